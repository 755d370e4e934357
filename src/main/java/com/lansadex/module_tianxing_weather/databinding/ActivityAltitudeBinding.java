/*
 * Holds typed references to the altitude screen's views. The inflate overloads inflate the layout
 * detached and pass its root to bind; bind looks up the six child views in a fixed order and calls
 * the private constructor only when all are found, otherwise it throws naming the first id
 * missing, so a built instance has no null field.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_tianxing_weather.R;

/**
 * Binding for R.layout.activity_altitude: the back icon, the altitude and place texts, the locate
 * and city-picker buttons and the ad container under a ConstraintLayout root.
 */
public final class ActivityAltitudeBinding implements ViewBinding {
  /**
   * Root given to bind, exposed by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvReplaceLocation;

  /**
   * Only bind calls this, with views it has already checked.
   */
  private ActivityAltitudeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView ivBack, @NonNull TextView tvAltitude, @NonNull TextView tvDw,
      @NonNull TextView tvLocal, @NonNull TextView tvReplaceLocation) {
    this.rootView = rootView;
    this.ad = ad;
    this.ivBack = ivBack;
    this.tvAltitude = tvAltitude;
    this.tvDw = tvDw;
    this.tvLocal = tvLocal;
    this.tvReplaceLocation = tvReplaceLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; when attachToParent is set, the add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_altitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAltitudeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the view that was not found.
    missingId: {
      id = R.id.ad;
      // The lookup searches below rootView, not rootView itself; a view of another type under this
      // id throws ClassCastException here.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_altitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tv_dw;
      TextView tvDw = ViewBindings.findChildViewById(rootView, id);
      if (tvDw == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_replace_location;
      TextView tvReplaceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceLocation == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, else the cast throws.
      return new ActivityAltitudeBinding((ConstraintLayout) rootView, ad, ivBack, tvAltitude, tvDw,
          tvLocal, tvReplaceLocation);
    }
    // E.g. "package:id/tv_replace_location" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
