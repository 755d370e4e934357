/*
 * Holds typed references to the views of the fragment_weather2 layout, so callers need no repeated
 * id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id in a fixed order and binds the included subtree through
 * ActivityCityAddBinding. It constructs the holder only after every lookup has succeeded. The
 * first id that finds no view stops the search and is reported by resource name in a
 * NullPointerException, so a layout that lacks an id fails at bind time rather than later, when a
 * field is used.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_tianxing_weather.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, so a holder stays tied to the one view tree it was bound from.
 */
public final class FragmentWeather2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flCity;

  @NonNull
  public final Flow flow;

  /**
   * Unlike the other fields, this is a binding object rather than a view: it wraps the subtree
   * found under R.id.included.
   */
  @NonNull
  public final ActivityCityAddBinding included;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View llEmpty;

  @NonNull
  public final View llEmpty1;

  @NonNull
  public final LinearLayout llFd;

  @NonNull
  public final LinearLayout llNjd;

  @NonNull
  public final LinearLayout llSd;

  @NonNull
  public final RecyclerView rvFuture;

  @NonNull
  public final TextView tvFd;

  @NonNull
  public final TextView tvFl;

  @NonNull
  public final TextView tvFuture;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNjd;

  @NonNull
  public final TextView tvReplaceLocation;

  @NonNull
  public final TextView tvSd;

  private FragmentWeather2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull Banner banner, @NonNull FrameLayout flCity, @NonNull Flow flow,
      @NonNull ActivityCityAddBinding included, @NonNull View llEmpty, @NonNull View llEmpty1,
      @NonNull LinearLayout llFd, @NonNull LinearLayout llNjd, @NonNull LinearLayout llSd,
      @NonNull RecyclerView rvFuture, @NonNull TextView tvFd, @NonNull TextView tvFl,
      @NonNull TextView tvFuture, @NonNull TextView tvLocation, @NonNull TextView tvNjd,
      @NonNull TextView tvReplaceLocation, @NonNull TextView tvSd) {
    this.rootView = rootView;
    this.ad = ad;
    this.banner = banner;
    this.flCity = flCity;
    this.flow = flow;
    this.included = included;
    this.llEmpty = llEmpty;
    this.llEmpty1 = llEmpty1;
    this.llFd = llFd;
    this.llNjd = llNjd;
    this.llSd = llSd;
    this.rvFuture = rvFuture;
    this.tvFd = tvFd;
    this.tvFl = tvFl;
    this.tvFuture = tvFuture;
    this.tvLocation = tvLocation;
    this.tvNjd = tvNjd;
    this.tvReplaceLocation = tvReplaceLocation;
    this.tvSd = tvSd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeather2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeather2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root and
    // not the parent. The parent is still used to build the root's layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_weather2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeather2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. That skips the return and reaches the error code after the block.
    missingId: {
      id = R.id.ad;
      // The result is assigned to the declared type, so a view with this id but another class
      // fails with ClassCastException rather than with the missing-id error.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_city;
      FrameLayout flCity = ViewBindings.findChildViewById(rootView, id);
      if (flCity == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Any exception thrown inside this nested bind propagates out of this method directly, not
      // through the missing-id path below.
      ActivityCityAddBinding binding_included = ActivityCityAddBinding.bind(included);

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty1;
      View llEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty1 == null) {
        break missingId;
      }

      id = R.id.ll_fd;
      LinearLayout llFd = ViewBindings.findChildViewById(rootView, id);
      if (llFd == null) {
        break missingId;
      }

      id = R.id.ll_njd;
      LinearLayout llNjd = ViewBindings.findChildViewById(rootView, id);
      if (llNjd == null) {
        break missingId;
      }

      id = R.id.ll_sd;
      LinearLayout llSd = ViewBindings.findChildViewById(rootView, id);
      if (llSd == null) {
        break missingId;
      }

      id = R.id.rv_future;
      RecyclerView rvFuture = ViewBindings.findChildViewById(rootView, id);
      if (rvFuture == null) {
        break missingId;
      }

      id = R.id.tv_fd;
      TextView tvFd = ViewBindings.findChildViewById(rootView, id);
      if (tvFd == null) {
        break missingId;
      }

      id = R.id.tv_fl;
      TextView tvFl = ViewBindings.findChildViewById(rootView, id);
      if (tvFl == null) {
        break missingId;
      }

      id = R.id.tv_future;
      TextView tvFuture = ViewBindings.findChildViewById(rootView, id);
      if (tvFuture == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_njd;
      TextView tvNjd = ViewBindings.findChildViewById(rootView, id);
      if (tvNjd == null) {
        break missingId;
      }

      id = R.id.tv_replace_location;
      TextView tvReplaceLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceLocation == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = ViewBindings.findChildViewById(rootView, id);
      if (tvSd == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root must itself be a ConstraintLayout, or
      // this cast throws ClassCastException after every child was found.
      return new FragmentWeather2Binding((ConstraintLayout) rootView, ad, banner, flCity, flow,
          binding_included, llEmpty, llEmpty1, llFd, llNjd, llSd, rvFuture, tvFd, tvFl, tvFuture,
          tvLocation, tvNjd, tvReplaceLocation, tvSd);
    }
    // Reached only through a break. If a layout lacks both tv_fl and tv_sd, only tv_fl is
    // reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
