/*
 * Holds typed references to the city-adding views. Both inflate overloads inflate the layout
 * detached and give its root to bind; bind finds the five children by id, in order, and builds the
 * holder only if all exist, otherwise it throws with the first missing id.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar2;
import com.lansadex.module_tianxing_weather.R;

/**
 * Binding for R.layout.activity_city_add, also bound as the included city panel of
 * fragment_weather2; the root is taken as it is, so its own id does not matter.
 */
public final class ActivityCityAddBinding implements ViewBinding {
  /**
   * Whatever view bind received, typed as LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TitleBar2 titleBar;

  /**
   * Reachable only through bind, so each field here is non-null.
   */
  private ActivityCityAddBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull RecyclerView rv, @NonNull TextView search, @NonNull EditText searchEdit,
      @NonNull TitleBar2 titleBar) {
    this.rootView = rootView;
    this.ad = ad;
    this.rv = rv;
    this.search = search;
    this.searchEdit = searchEdit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params alone; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_city_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break carries the missing view's id to the throw.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The view under title_bar must be a TitleBar2; any other type makes this assignment throw
      // ClassCastException.
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws.
      return new ActivityCityAddBinding((LinearLayout) rootView, ad, rv, search, searchEdit,
          titleBar);
    }
    // The message uses the full resource name, e.g. "package:id/search_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
