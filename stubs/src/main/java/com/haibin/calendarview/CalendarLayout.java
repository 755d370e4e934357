// Stand-in for com.haibin.calendarview (CalendarView library, not served by the registry), written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Vertical container holding the CalendarView and the content under it (no shrinking). */
public class CalendarLayout extends LinearLayout {
  public CalendarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }
}
