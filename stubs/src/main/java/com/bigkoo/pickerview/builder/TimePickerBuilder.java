// Stand-in for com.bigkoo:pickerview (Android-PickerView, not served by the registry), written from this project's callers.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.Gravity;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;

/** Collects the options of a TimePickerView; the fields are read by TimePickerView. */
public class TimePickerBuilder {
  public final Context context;
  public final OnTimeSelectListener timeSelectListener;
  public int layoutRes;
  public CustomListener customListener;
  /** Shown columns: year, month, day, hour, minute, second. */
  public boolean[] type = {true, true, true, false, false, false};
  public Calendar startDate;
  public Calendar endDate;
  public Calendar date;
  public boolean outSideCancelable = true;
  public int textSizeContent = 18;
  public boolean centerLabel = true;
  public int textColorCenter = 0xFF2A2A2A;
  public int bgColor = 0xFFFFFFFF;
  public float lineSpacingMultiplier = 1.6f;
  public int gravity = Gravity.CENTER;
  public boolean dialog;
  public boolean cyclic;

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    this.context = context;
    this.timeSelectListener = listener;
  }

  /** The layout must hold WheelViews with ids year, month, day, hour, min and second. */
  public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
    this.layoutRes = res;
    this.customListener = customListener;
    return this;
  }

  public TimePickerBuilder setType(boolean[] type) {
    this.type = type;
    return this;
  }

  public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
    return this;
  }

  public TimePickerBuilder setDate(Calendar date) {
    this.date = date;
    return this;
  }

  public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
    this.outSideCancelable = cancelable;
    return this;
  }

  /** Size in sp. */
  public TimePickerBuilder setContentTextSize(int textSize) {
    this.textSizeContent = textSize;
    return this;
  }

  public TimePickerBuilder isCenterLabel(boolean centerLabel) {
    this.centerLabel = centerLabel;
    return this;
  }

  public TimePickerBuilder setTextColorCenter(int color) {
    this.textColorCenter = color;
    return this;
  }

  public TimePickerBuilder setBgColor(int color) {
    this.bgColor = color;
    return this;
  }

  public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
    this.lineSpacingMultiplier = multiplier;
    return this;
  }

  /** Where the picker sits when shown as a dialog (isDialog true). */
  public TimePickerBuilder setGravity(int gravity) {
    this.gravity = gravity;
    return this;
  }

  /** False (the default) shows the picker along the bottom of the screen. */
  public TimePickerBuilder isDialog(boolean dialog) {
    this.dialog = dialog;
    return this;
  }

  public TimePickerBuilder isCyclic(boolean cyclic) {
    this.cyclic = cyclic;
    return this;
  }

  public TimePickerView build() {
    return new TimePickerView(this);
  }
}
