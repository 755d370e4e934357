/*
 * Holds typed references to the add-event screen's views. The inflate overloads inflate the layout
 * without attaching it and pass its root to bind, which fills all eleven fields and constructs the
 * holder only when every lookup succeeds; a layout missing any id makes bind throw instead, so
 * none of the public fields is ever null. getRoot returns the ConstraintLayout that bind was
 * given.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_home.R;

/**
 * Typed handles to the views of R.layout.activity_add_event: the title field, the four picker
 * rows with their labels, the save button and the ad container.
 */
public final class ActivityAddEventBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ShapeLinearLayout ll2;

  @NonNull
  public final ShapeLinearLayout ll3;

  @NonNull
  public final ShapeLinearLayout ll4;

  @NonNull
  public final ShapeLinearLayout ll5;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipType;

  /**
   * Private: bind is the only caller, and it passes only views it has checked for null.
   */
  private ActivityAddEventBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull EditText etTitle, @NonNull ShapeLinearLayout ll2, @NonNull ShapeLinearLayout ll3,
      @NonNull ShapeLinearLayout ll4, @NonNull ShapeLinearLayout ll5, @NonNull TextView tvEndTime,
      @NonNull ShapeTextView tvSave, @NonNull TextView tvStartTime, @NonNull TextView tvTip,
      @NonNull TextView tvTipType) {
    this.rootView = rootView;
    this.ad = ad;
    this.etTitle = etTitle;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.tvEndTime = tvEndTime;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
    this.tvTipType = tvTipType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have nothing to resolve against and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call; when attachToParent is set the root is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEventBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still set
    // to the failed lookup.
    missingId: {
      id = R.id.ad;
      // The lookup searches below rootView, not rootView itself; a view of another type under this
      // id makes the assignment throw ClassCastException.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll2;
      ShapeLinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      ShapeLinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      ShapeLinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      ShapeLinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_type;
      TextView tvTipType = ViewBindings.findChildViewById(rootView, id);
      if (tvTipType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the argument order follows the constructor's
      // parameters, so reordering either must change both.
      return new ActivityAddEventBinding((ConstraintLayout) rootView, ad, etTitle, ll2, ll3, ll4,
          ll5, tvEndTime, tvSave, tvStartTime, tvTip, tvTipType);
    }
    // The message carries the full resource name, e.g. "package:id/tv_tip_type", when that view is
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a layout that lacks a required view; the binding is never built
    // half-filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
