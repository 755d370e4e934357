/*
 * Binds the views of the dialog_choose_date1 layout, a ShapeConstraintLayout root holding six
 * WheelView wheels for year, month, day, hour, minute and second plus a top bar and three text
 * buttons. The inflate methods produce the layout and pass its root to bind, which resolves eleven
 * child views by ID and builds the binding only if all are present. The binding only holds
 * references; it gives the wheels no values and does not tie them together, so whatever ranges and
 * links they need are left to the dialog code that uses them. Any missing view makes bind throw
 * with that view's resource name.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.contrarywind.view.WheelView;
import com.lansadex.module_home.R;

public final class DialogChooseDate1Binding implements ViewBinding {
  /**
   * Dialog root, exposed through getRoot; the cast in bind requires it to be a
   * ShapeConstraintLayout.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ShapeLinearLayout llTop;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * Container holding the wheels, bound separately from them; the binding does not check that the
   * wheels sit inside it.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoTip;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelView year;

  private DialogChooseDate1Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull ShapeLinearLayout llTop,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second,
      @NonNull LinearLayout timepicker, @NonNull TextView tvCancel, @NonNull TextView tvNoTip,
      @NonNull TextView tvOk, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.llTop = llTop;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvNoTip = tvNoTip;
    this.tvOk = tvOk;
    this.year = year;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent create layout params for the root without adding
    // it; the optional add follows.
    View root = inflater.inflate(R.layout.dialog_choose_date1, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent causes a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDate1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups go in field order from day to year, with id updated before each; e.g. if the layout
    // lacks the second wheel, the block exits with id equal to R.id.second and year is never
    // searched.
    missingId: {
      id = R.id.day;
      // The search covers the views below rootView, not rootView itself.
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ShapeLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_tip;
      TextView tvNoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTip == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Only reached when all eleven views were found; a root that is not a ShapeConstraintLayout
      // throws ClassCastException at this cast.
      return new DialogChooseDate1Binding((ShapeConstraintLayout) rootView, day, hour, llTop, min,
          month, second, timepicker, tvCancel, tvNoTip, tvOk, year);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
