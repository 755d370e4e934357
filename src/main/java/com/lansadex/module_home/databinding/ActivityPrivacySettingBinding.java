/*
 * Holds typed references to the privacy-setting screen's views. Both inflate overloads inflate the
 * layout detached and pass its root to bind, which looks up the settings button, title bar and the
 * two state texts and builds the holder only when all four exist; a missing one ends in an
 * exception naming its id.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_home.R;

/** Binding for R.layout.activity_privacy_setting. */
public final class ActivityPrivacySettingBinding implements ViewBinding {
  /**
   * Root given to bind; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCalendarState;

  @NonNull
  public final TextView tvLocationState;

  /**
   * Private so that instances come only from bind, whose checks keep every field non-null.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSettings,
      @NonNull TitleBar titleBar, @NonNull TextView tvCalendarState,
      @NonNull TextView tvLocationState) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.titleBar = titleBar;
    this.tvCalendarState = tvCalendarState;
    this.tvLocationState = tvLocationState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first view not found.
    missingId: {
      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_calendar_state;
      TextView tvCalendarState = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarState == null) {
        break missingId;
      }

      id = R.id.tv_location_state;
      TextView tvLocationState = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationState == null) {
        break missingId;
      }

      // Requires a LinearLayout root; anything else throws ClassCastException.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, btnSettings, titleBar,
          tvCalendarState, tvLocationState);
    }
    // getResourceName gives the full name, e.g. "package:id/tv_location_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
