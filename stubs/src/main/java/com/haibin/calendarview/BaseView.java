// Stand-in for com.haibin.calendarview (CalendarView library, not served by the registry), written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

/** Cell geometry and paints shared by MonthView and WeekView; CalendarView sets them before each draw. */
public abstract class BaseView extends View {
  protected int mItemWidth;
  protected int mItemHeight;
  protected float mTextBaseLine;
  protected Paint mCurMonthTextPaint = text();
  protected Paint mOtherMonthTextPaint = text();
  protected Paint mCurDayTextPaint = text();
  protected Paint mSelectTextPaint = text();
  protected Paint mSchemeTextPaint = text();
  protected Paint mCurMonthLunarTextPaint = text();
  protected Paint mOtherMonthLunarTextPaint = text();
  protected Paint mSchemeLunarTextPaint = text();
  protected Paint mSchemePaint = fill();
  protected Paint mSelectedPaint = fill();
  private int schemeThemeColor;

  public BaseView(Context context) {
    super(context);
  }

  private static Paint text() {
    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    p.setTextAlign(Paint.Align.CENTER);
    return p;
  }

  private static Paint fill() {
    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    p.setStyle(Paint.Style.FILL);
    return p;
  }

  /** Hook called before each page is drawn, after the cell size is known; subclasses override it. */
  protected void onPreviewHook() {}

  void style(CalendarView v) {
    mCurMonthTextPaint.setColor(v.curMonthColor);
    mOtherMonthTextPaint.setColor(v.otherMonthColor);
    mCurDayTextPaint.setColor(v.curDayColor);
    mSelectTextPaint.setColor(v.selectedTextColor);
    mSchemeTextPaint.setColor(v.schemeTextColor);
    for (Paint p : new Paint[] {mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint,
        mSelectTextPaint, mSchemeTextPaint}) {
      p.setTextSize(v.dayTextSize);
    }
    for (Paint p : new Paint[] {mCurMonthLunarTextPaint, mOtherMonthLunarTextPaint,
        mSchemeLunarTextPaint}) {
      // All three lunar paints use other_month_text_color and five eighths of the day text size
      // here, whereas the library sets them from its own lunar colour attributes and
      // lunar_text_size.
      p.setTextSize(v.dayTextSize * 0.625f);
      p.setColor(v.otherMonthColor);
    }
    mSelectedPaint.setColor(v.selectedThemeColor);
    schemeThemeColor = v.schemeThemeColor;
    mSchemePaint.setColor(schemeThemeColor);
  }

  void measureCells(int width, int height) {
    mItemWidth = width;
    mItemHeight = height;
    Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
    mTextBaseLine = height / 2f - m.descent + (m.bottom - m.top) / 2;
  }

  /** Draws one cell the way the library does: selection, then scheme, then text. */
  final void drawCell(android.graphics.Canvas canvas, Calendar c, int x, int y, boolean selected) {
    boolean scheme = c.hasScheme();
    boolean drawScheme = scheme;
    if (selected) {
      drawScheme = selected(canvas, c, x, y, scheme) && scheme;
    }
    if (drawScheme) {
      mSchemePaint.setColor(c.getSchemeColor() != 0 ? c.getSchemeColor() : schemeThemeColor);
      scheme(canvas, c, x, y);
    }
    text(canvas, c, x, y, scheme, selected);
  }

  abstract boolean selected(android.graphics.Canvas canvas, Calendar c, int x, int y, boolean scheme);

  abstract void scheme(android.graphics.Canvas canvas, Calendar c, int x, int y);

  abstract void text(android.graphics.Canvas canvas, Calendar c, int x, int y, boolean scheme, boolean selected);
}
