/*
 * Binds the activity_shi_ci_pager2_chao_dai layout to typed fields. The inflate overloads create
 * the view tree and hand it to bind. bind resolves five required children by ID and stores them
 * alongside the ConstraintLayout root. Lookups run in a fixed order and stop at the first view
 * that is absent, which is then named in a NullPointerException, so a binding object only exists
 * with every field set.
 */
package com.example.module.shige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar2;
import com.example.module.shige.R;

public final class ActivityShiCiPager2ChaoDaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ConstraintLayout lChaoDai;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar2 titleBar;

  @NonNull
  public final ShapeTextView tvChaoDai;

  private ActivityShiCiPager2ChaoDaiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull ConstraintLayout lChaoDai, @NonNull RecyclerView rv,
      @NonNull TitleBar2 titleBar, @NonNull ShapeTextView tvChaoDai) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.lChaoDai = lChaoDai;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvChaoDai = tvChaoDai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiCiPager2ChaoDaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself when one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiCiPager2ChaoDaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done explicitly below, and doing it
    // before bind means the lookups run on the same tree either way.
    View root = inflater.inflate(R.layout.activity_shi_ci_pager2_chao_dai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiCiPager2ChaoDaiBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the descendants of rootView, not rootView itself, and returns
    // null when rootView is not a ViewGroup, so in that case the first lookup already breaks out.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.l_chaoDai;
      ConstraintLayout lChaoDai = ViewBindings.findChildViewById(rootView, id);
      if (lChaoDai == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_chaoDai;
      ShapeTextView tvChaoDai = ViewBindings.findChildViewById(rootView, id);
      if (tvChaoDai == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityShiCiPager2ChaoDaiBinding((ConstraintLayout) rootView, adFlow, lChaoDai,
          rv, titleBar, tvChaoDai);
    }
    // Reached only through a break. If both l_chaoDai and tv_chaoDai are missing, l_chaoDai is
    // checked first, so it is the only one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
