// Stand-in for com.bigkoo:pickerview (Android-PickerView, not served by the registry), written from this project's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A dialog holding the builder's layout, whose wheels (year, month, day, hour, min, second) offer
 * the values inside the range; columns not in the type are hidden but keep the set date's value.
 */
public class TimePickerView {
  private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
  private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
  private final TimePickerBuilder options;
  private final WheelView[] wheels = new WheelView[6];
  private final int[] values = new int[6];
  private final Calendar start;
  private final Calendar end;
  private final Dialog dialog;

  public TimePickerView(TimePickerBuilder options) {
    this.options = options;
    Context context = options.context;
    start = options.startDate != null ? options.startDate : year(1900, 0, 1);
    end = options.endDate != null ? options.endDate : year(2100, 11, 31);
    FrameLayout box = new FrameLayout(context);
    box.setBackgroundColor(options.bgColor);
    LayoutInflater.from(context).inflate(options.layoutRes, box, true);
    if (options.customListener != null) {
      options.customListener.customLayout(box);
    }
    for (int i = 0; i < 6; i++) {
      int id = context.getResources().getIdentifier(IDS[i], "id", context.getPackageName());
      View v = id == 0 ? null : box.findViewById(id);
      if (v instanceof WheelView) {
        WheelView w = (WheelView) v;
        wheels[i] = w;
        w.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        w.setCyclic(options.cyclic);
        w.setTextSize(options.textSizeContent);
        w.setTextColorCenter(options.textColorCenter);
        w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        w.setLabel(LABELS[i]);
        w.isCenterLabel(options.centerLabel);
      }
    }
    Calendar date = options.date != null ? options.date : Calendar.getInstance();
    if (date.before(start)) {
      date = start;
    } else if (date.after(end)) {
      date = end;
    }
    int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
        Calendar.MINUTE, Calendar.SECOND};
    for (int i = 0; i < 6; i++) {
      values[i] = date.get(fields[i]) + (i == 1 ? 1 : 0);
    }
    set(3, 0, 23, values[3]);
    set(4, 0, 59, values[4]);
    set(5, 0, 59, values[5]);
    fill();
    for (int i = 0; i < 2; i++) {
      if (wheels[i] != null) {
        wheels[i].setOnItemSelectedListener(index -> fill());
      }
    }
    // A Dialog is used here even when isDialog is false, placed at the bottom of the screen;
    // Android-PickerView in that mode instead adds the picker's view to the activity's decor view.
    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(box);
    dialog.setCanceledOnTouchOutside(options.outSideCancelable);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(options.dialog ? options.gravity : Gravity.BOTTOM);
    }
  }

  private static Calendar year(int y, int m, int d) {
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(y, m, d);
    return c;
  }

  /** Reads the column's value from its wheel, or the kept value when the layout has no such wheel. */
  private int value(int i) {
    if (wheels[i] != null && wheels[i].getAdapter() != null) {
      Object item = wheels[i].getAdapter().getItem(wheels[i].getCurrentItem());
      if (item != null) {
        values[i] = (Integer) item;
      }
    }
    return values[i];
  }

  private void set(int i, int from, int to, int value) {
    values[i] = Math.max(from, Math.min(to, value));
    if (wheels[i] != null) {
      List<Integer> items = new ArrayList<>();
      for (int v = from; v <= to; v++) {
        items.add(v);
      }
      wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
      wheels[i].setCurrentItem(values[i] - from);
    }
  }

  /** Refills year, month and day with the values the range allows, keeping the chosen ones where it can. */
  private void fill() {
    int sy = start.get(Calendar.YEAR);
    int ey = end.get(Calendar.YEAR);
    set(0, sy, ey, value(0));
    int y = values[0];
    int m0 = y == sy ? start.get(Calendar.MONTH) + 1 : 1;
    int m1 = y == ey ? end.get(Calendar.MONTH) + 1 : 12;
    set(1, m0, m1, value(1));
    int m = values[1];
    int d0 = y == sy && m == m0 ? start.get(Calendar.DAY_OF_MONTH) : 1;
    int d1 = y == ey && m == m1 ? end.get(Calendar.DAY_OF_MONTH)
        : year(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    set(2, d0, d1, value(2));
  }

  public void show() {
    dialog.show();
  }

  public void dismiss() {
    dialog.dismiss();
  }

  /** Hands the picked date and time to the builder's listener. */
  public void returnData() {
    fill();
    for (int i = 3; i < 6; i++) {
      value(i);
    }
    Calendar c = year(values[0], values[1] - 1, values[2]);
    c.set(Calendar.HOUR_OF_DAY, values[3]);
    c.set(Calendar.MINUTE, values[4]);
    c.set(Calendar.SECOND, values[5]);
    options.timeSelectListener.onTimeSelect(c.getTime(), null);
  }
}
