/*
 * Gives typed access to the picker's views. inflate builds the lib_picker_base tree and hands it
 * to bind. bind can also take a tree created elsewhere; it finds each view by ID and keeps it in a
 * final field. Callers then read the wheels, unit labels and buttons from one object instead of
 * searching the tree, and getRoot returns the LinearLayout to be shown or attached.
 */
package com.dratevio.lib_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.dratevio.lib_picker.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Holds the views of lib_picker_base: the title, one wheel and unit label per column, and the
 * cancel and OK buttons, under a LinearLayout root. All fields are set only by bind.
 */
public final class LibPickerBaseBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final ShapeTextView tvOk;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Every wheel_* view is required by bind, so a layout lacking any of the six wheels fails to
   * bind even if a picker would not show that column.
   */
  @NonNull
  public final WheelView wheelDay;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMinute;

  @NonNull
  public final WheelView wheelMonth;

  @NonNull
  public final WheelView wheelSecond;

  @NonNull
  public final WheelView wheelYear;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private LibPickerBaseBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvCancel,
      @NonNull TextView tvDay, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvMonth, @NonNull ShapeTextView tvOk, @NonNull TextView tvSecond,
      @NonNull TextView tvTitle, @NonNull TextView tvYear, @NonNull WheelView wheelDay,
      @NonNull WheelView wheelHour, @NonNull WheelView wheelMinute, @NonNull WheelView wheelMonth,
      @NonNull WheelView wheelSecond, @NonNull WheelView wheelYear) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvOk = tvOk;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.wheelDay = wheelDay;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
    this.wheelMonth = wheelMonth;
    this.wheelSecond = wheelSecond;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * to nothing.
   */
  @NonNull
  public static LibPickerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static LibPickerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // bind needs that root to find the children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.lib_picker_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView, so rootView itself must be the
   * layout root and not a child of it.
   */
  @NonNull
  public static LibPickerBaseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // The lookup is generic, so a view of another class under tv_cancel would throw
      // ClassCastException at this assignment rather than take the missing-view path.
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.wheel_day;
      WheelView wheelDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_hour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheel_minute;
      WheelView wheelMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinute == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelView wheelMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_second;
      WheelView wheelSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelSecond == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelView wheelYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      // Throws ClassCastException if lib_picker_base's root is not a LinearLayout.
      return new LibPickerBaseBinding((LinearLayout) rootView, tvCancel, tvDay, tvHour, tvMinute,
          tvMonth, tvOk, tvSecond, tvTitle, tvYear, wheelDay, wheelHour, wheelMinute, wheelMonth,
          wheelSecond, wheelYear);
    }
    // getResourceName turns the numeric ID into a package:id/name string. For example, if every
    // view up to wheel_minute is found but wheel_month is absent, id still holds R.id.wheel_month
    // and the message ends in id/wheel_month.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a view fails here at bind time, so no caller ever holds a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
