// Stand-in for com.haibin.calendarview (CalendarView library, not served by the registry), written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Draws the one row of a week page; x is the cell's left edge. */
public abstract class WeekView extends BaseView {
  public WeekView(Context context) {
    super(context);
  }

  /** Returns whether the scheme is still drawn for a selected day that has one. */
  protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

  protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

  protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

  @Override
  final boolean selected(Canvas canvas, Calendar c, int x, int y, boolean scheme) {
    return onDrawSelected(canvas, c, x, scheme);
  }

  @Override
  final void scheme(Canvas canvas, Calendar c, int x, int y) {
    onDrawScheme(canvas, c, x);
  }

  @Override
  final void text(Canvas canvas, Calendar c, int x, int y, boolean scheme, boolean selected) {
    onDrawText(canvas, c, x, scheme, selected);
  }
}
