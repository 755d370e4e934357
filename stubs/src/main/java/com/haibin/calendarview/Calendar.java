// Stand-in for com.haibin.calendarview (CalendarView library, not served by the registry), written from this project's callers.
package com.haibin.calendarview;

import java.util.Objects;

/** One day cell: month is 1-based; the flags are set for the page it is shown on. */
public final class Calendar {
  private final int year;
  private final int month;
  private final int day;
  boolean currentDay;
  boolean currentMonth;
  String scheme;
  int schemeColor;

  public Calendar(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  public int getDay() {
    return day;
  }

  public boolean isCurrentDay() {
    return currentDay;
  }

  public boolean isCurrentMonth() {
    return currentMonth;
  }

  public boolean isWeekend() {
    int w = toJava().get(java.util.Calendar.DAY_OF_WEEK);
    return w == java.util.Calendar.SATURDAY || w == java.util.Calendar.SUNDAY;
  }

  public String getScheme() {
    return scheme;
  }

  public int getSchemeColor() {
    return schemeColor;
  }

  public boolean hasScheme() {
    return scheme != null && !scheme.isEmpty();
  }

  /** Start of the day in the default time zone. */
  public long getTimeInMillis() {
    return toJava().getTimeInMillis();
  }

  java.util.Calendar toJava() {
    java.util.Calendar c = java.util.Calendar.getInstance();
    c.clear();
    c.set(year, month - 1, day);
    return c;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Calendar)) {
      return false;
    }
    Calendar c = (Calendar) o;
    return c.year == year && c.month == month && c.day == day;
  }

  @Override
  public int hashCode() {
    return Objects.hash(year, month, day);
  }

  @Override
  public String toString() {
    return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
  }
}
