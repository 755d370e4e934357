// Stand-in for com.haibin.calendarview (CalendarView library, not served by the registry), written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A month grid (6 rows, Sunday first) or a week row, drawn through the MonthView / WeekView class
 * named by app:month_view / app:week_view. A tap selects the day under it, a horizontal swipe turns
 * the page. Days outside 1900..2100 are out of range.
 */
public class CalendarView extends View {
  /**
   * The day range is fixed at 1900 to 2100 in this stub, unlike the library, which takes its range
   * from the min_year and max_year attributes.
   */
  private static final int MIN_YEAR = 1900;
  private static final int MAX_YEAR = 2100;
  int curMonthColor;
  int otherMonthColor;
  int curDayColor;
  int selectedTextColor;
  int selectedThemeColor;
  /**
   * The scheme text colour, scheme theme colour and day text size are fixed values here, while the
   * library reads them from its scheme_text_color, scheme_theme_color and day_text_size
   * attributes.
   */
  final int schemeTextColor = 0xFFFFFFFF;
  final int schemeThemeColor = 0x50CFCFCF;
  final float dayTextSize = sp(16);
  private final int itemHeight;
  private final boolean weekMode;
  private final BaseView pageView;
  /** First day of the shown month, or first day (Sunday) of the shown week. */
  private java.util.Calendar page;
  private Calendar selected;
  private OnCalendarSelectListener listener;
  private float downX;
  private float downY;

  public CalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    curMonthColor = color(attrs, "current_month_text_color", 0xFF111111);
    otherMonthColor = color(attrs, "other_month_text_color", 0xFFE1E1E1);
    curDayColor = color(attrs, "current_day_text_color", 0xFFFF0000);
    selectedTextColor = color(attrs, "selected_text_color", 0xFF111111);
    selectedThemeColor = color(attrs, "selected_theme_color", 0x50CFCFCF);
    TypedArray a = attrs(attrs, "calendar_height");
    itemHeight = a.getDimensionPixelSize(0, (int) (56 * getResources().getDisplayMetrics().density));
    a.recycle();
    a = attrs(attrs, "calendar_show_mode");
    weekMode = a.getInt(0, 0) == 1;
    a.recycle();
    a = attrs(attrs, weekMode ? "week_view" : "month_view");
    String cls = a.getString(0);
    a.recycle();
    if (cls == null) {
      throw new IllegalStateException("CalendarView needs app:" + (weekMode ? "week_view" : "month_view"));
    }
    try {
      pageView = (BaseView) Class.forName(cls).getConstructor(Context.class).newInstance(context);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + cls, e);
    }
    pageView.style(this);
    java.util.Calendar now = java.util.Calendar.getInstance();
    selected = make(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
        now.get(java.util.Calendar.DAY_OF_MONTH));
    movePage(selected);
  }

  private TypedArray attrs(AttributeSet set, String name) {
    int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
    return getContext().obtainStyledAttributes(set, new int[] {id});
  }

  private int color(AttributeSet set, String name, int def) {
    TypedArray a = attrs(set, name);
    int c = a.getColor(0, def);
    a.recycle();
    return c;
  }

  private float sp(float v) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
  }

  public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
    this.listener = listener;
  }

  public Calendar getSelectedCalendar() {
    return make(selected.getYear(), selected.getMonth(), selected.getDay());
  }

  public void scrollToCalendar(int year, int month, int day) {
    scrollToCalendar(year, month, day, false);
  }

  /** Shows the page holding the day and selects it (reported with isClick false); smooth is ignored. */
  public void scrollToCalendar(int year, int month, int day, boolean smooth) {
    java.util.Calendar c = java.util.Calendar.getInstance();
    c.clear();
    c.setLenient(false);
    c.set(year, month - 1, day);
    try {
      c.getTimeInMillis();
    } catch (IllegalArgumentException e) {
      return;
    }
    if (year >= MIN_YEAR && year <= MAX_YEAR) {
      select(make(year, month, day), false);
    }
  }

  private void select(Calendar day, boolean isClick) {
    if (day.getYear() < MIN_YEAR || day.getYear() > MAX_YEAR) {
      if (listener != null) {
        listener.onCalendarOutOfRange(day);
      }
      return;
    }
    selected = day;
    movePage(day);
    invalidate();
    if (listener != null) {
      listener.onCalendarSelect(make(day.getYear(), day.getMonth(), day.getDay()), isClick);
    }
  }

  private void movePage(Calendar day) {
    page = day.toJava();
    if (weekMode) {
      // Weeks always start on Sunday in this stub, and any week_start attribute is ignored; the
      // library lets that attribute move the first day to Monday or Saturday.
      page.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - page.get(java.util.Calendar.DAY_OF_WEEK));
    } else {
      page.set(java.util.Calendar.DAY_OF_MONTH, 1);
    }
  }

  /** A day with its flags for the shown page. */
  private Calendar make(int y, int m, int d) {
    Calendar c = new Calendar(y, m, d);
    java.util.Calendar now = java.util.Calendar.getInstance();
    c.currentDay = y == now.get(java.util.Calendar.YEAR) && m == now.get(java.util.Calendar.MONTH) + 1
        && d == now.get(java.util.Calendar.DAY_OF_MONTH);
    int pm = page == null ? m : page.get(java.util.Calendar.MONTH) + 1;
    c.currentMonth = weekMode ? (selected == null || selected.getMonth() == m) : pm == m;
    return c;
  }

  private Calendar cell(int index) {
    java.util.Calendar c = (java.util.Calendar) page.clone();
    if (!weekMode) {
      c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
    }
    c.add(java.util.Calendar.DAY_OF_MONTH, index);
    return make(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
        c.get(java.util.Calendar.DAY_OF_MONTH));
  }

  private int rows() {
    return weekMode ? 1 : 6;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w = resolveSize(itemHeight * 7 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
    int h = resolveSize(itemHeight * rows() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
    setMeasuredDimension(w, h);
  }

  private int itemWidth() {
    return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    pageView.measureCells(itemWidth(), itemHeight);
    pageView.onPreviewHook();
    canvas.save();
    canvas.translate(getPaddingLeft(), getPaddingTop());
    for (int i = 0; i < rows() * 7; i++) {
      Calendar c = cell(i);
      pageView.drawCell(canvas, c, i % 7 * pageView.mItemWidth, i / 7 * itemHeight, c.equals(selected));
    }
    canvas.restore();
  }

  /** A tap selects the day under it (isClick true); a horizontal swipe shows the next or previous page. */
  @Override
  public boolean onTouchEvent(MotionEvent e) {
    // Pages change at once when the finger lifts, with no sliding pager and no animation, unlike
    // the library, which turns months and weeks through a swiping pager.
    if (e.getAction() == MotionEvent.ACTION_DOWN) {
      downX = e.getX();
      downY = e.getY();
    } else if (e.getAction() == MotionEvent.ACTION_UP) {
      float dx = e.getX() - downX;
      int w = itemWidth();
      if (Math.abs(dx) > w && Math.abs(dx) > Math.abs(e.getY() - downY)) {
        turnPage(dx < 0 ? 1 : -1);
      } else if (w > 0) {
        int col = (int) ((e.getX() - getPaddingLeft()) / w);
        int row = (int) ((e.getY() - getPaddingTop()) / itemHeight);
        if (col >= 0 && col < 7 && row >= 0 && row < rows()) {
          performClick();
          select(cell(row * 7 + col), true);
        }
      }
    }
    return true;
  }

  /** Selects today on the new page if it is there, else the page's first day (isClick false). */
  private void turnPage(int step) {
    java.util.Calendar c = (java.util.Calendar) page.clone();
    c.add(weekMode ? java.util.Calendar.DAY_OF_MONTH : java.util.Calendar.MONTH, weekMode ? 7 * step : step);
    java.util.Calendar end = (java.util.Calendar) c.clone();
    end.add(weekMode ? java.util.Calendar.DAY_OF_MONTH : java.util.Calendar.MONTH, weekMode ? 7 : 1);
    long now = System.currentTimeMillis();
    if (now >= c.getTimeInMillis() && now < end.getTimeInMillis()) {
      c.setTimeInMillis(now);
    }
    select(new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
        c.get(java.util.Calendar.DAY_OF_MONTH)), false);
  }

  public interface OnCalendarSelectListener {
    void onCalendarOutOfRange(Calendar calendar);

    void onCalendarSelect(Calendar calendar, boolean isClick);
  }
}
