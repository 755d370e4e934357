/*
 * Holds typed references to the temperature fragment's views. The inflate overloads inflate the
 * layout detached and pass its root to bind; bind looks up the seven children in a fixed order and
 * constructs the holder only when every one is found, otherwise it throws with the first missing
 * id, so no public field is ever null. getRoot returns the root bind received.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_tianxing_weather.R;

/**
 * Binding for R.layout.fragment_temp: the city, the current, lowest and highest temperatures, the
 * change-city button and the ad container under a ConstraintLayout root.
 */
public final class FragmentTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvReplaceLocation;

  @NonNull
  public final TextView tvWdXz;

  @NonNull
  public final TextView tvWdZd;

  @NonNull
  public final TextView tvWdZg;

  /**
   * Private; bind is its only caller.
   */
  private FragmentTempBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull TextView tvCity, @NonNull TextView tvCurrentTemp,
      @NonNull TextView tvReplaceLocation, @NonNull TextView tvWdXz, @NonNull TextView tvWdZd,
      @NonNull TextView tvWdZg) {
    this.rootView = rootView;
    this.ad = ad;
    this.tvCity = tvCity;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvReplaceLocation = tvReplaceLocation;
    this.tvWdXz = tvWdXz;
    this.tvWdZd = tvWdZd;
    this.tvWdZg = tvWdZg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not resolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching is left to the check below; attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTempBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return; id was set just before the failed lookup, so it names that
    // view.
    missingId: {
      id = R.id.ad;
      // Lookup covers rootView's descendants, not rootView itself; a view of another type under
      // this id throws ClassCastException.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_current_temp;
      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tv_replace_location;
      TextView tvReplaceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceLocation == null) {
        break missingId;
      }

      id = R.id.tv_wd_xz;
      TextView tvWdXz = ViewBindings.findChildViewById(rootView, id);
      if (tvWdXz == null) {
        break missingId;
      }

      id = R.id.tv_wd_zd;
      TextView tvWdZd = ViewBindings.findChildViewById(rootView, id);
      if (tvWdZd == null) {
        break missingId;
      }

      id = R.id.tv_wd_zg;
      TextView tvWdZg = ViewBindings.findChildViewById(rootView, id);
      if (tvWdZg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else the cast throws; argument order must match the
      // constructor's.
      return new FragmentTempBinding((ConstraintLayout) rootView, ad, tvCity, tvCurrentTemp,
          tvReplaceLocation, tvWdXz, tvWdZd, tvWdZg);
    }
    // E.g. "package:id/tv_wd_zg" when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // No half-filled binding is returned: the first gap stops binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
