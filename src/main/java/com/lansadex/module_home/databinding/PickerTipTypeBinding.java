/*
 * Binds the picker_tip_type layout: a ShapeConstraintLayout root containing a ShapeLinearLayout, a
 * LinearLayout, two TextViews and a WheelView from the contrarywind picker library. The inflate
 * overloads build the tree and pass it to bind. bind finds all five children and returns them
 * together, or throws naming the first one missing.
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

public final class PickerTipTypeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout llTop;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private PickerTipTypeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeLinearLayout llTop, @NonNull LinearLayout timepicker,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerTipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerTipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false; any attaching is done by the explicit addView below, and the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.picker_tip_type, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerTipTypeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failed ID there; if ll_top and
    // wheel_view are both missing, ll_top is reported.
    missingId: {
      id = R.id.ll_top;
      ShapeLinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      // The type is inferred from the variable, so a view with this ID that is not a WheelView
      // throws ClassCastException here instead of reaching the null check.
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached with all five views found; the cast throws ClassCastException if the root is not a
      // ShapeConstraintLayout.
      return new PickerTipTypeBinding((ShapeConstraintLayout) rootView, llTop, timepicker, tvCancel,
          tvOk, wheelView);
    }
    // Resolves the failed ID to its resource name; an ID the resources do not know would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
