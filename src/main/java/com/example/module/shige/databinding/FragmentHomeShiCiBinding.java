/*
 * Gives typed access to the fragment_home_shi_ci layout, whose root is a CoordinatorLayout. The
 * inflate overloads create the tree and pass it to bind. bind looks up five required children,
 * namely the frame, two image views, the tab strip and the pager, and stores them. bind only
 * stores references; it sets no adapters and does not link tab with viewPager, which is left to
 * the caller. A missing child stops the lookups with a NullPointerException naming it.
 */
package com.example.module.shige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module.shige.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeShiCiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final ImageView ivBanner0;

  @NonNull
  public final ImageView ivBanner1;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeShiCiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull ImageView ivBanner0, @NonNull ImageView ivBanner1,
      @NonNull TabLayout tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.ivBanner0 = ivBanner0;
    this.ivBanner1 = ivBanner1;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShiCiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, as a fragment would before returning getRoot() as
    // its view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShiCiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment happens only through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_shi_ci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShiCiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and break at the first null, leaving id on that view's ID
    // for the error message below.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.iv_banner0;
      ImageView ivBanner0 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner0 == null) {
        break missingId;
      }

      id = R.id.iv_banner1;
      ImageView ivBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; a different root type throws
      // ClassCastException.
      return new FragmentHomeShiCiBinding((CoordinatorLayout) rootView, adFlow, ivBanner0,
          ivBanner1, tab, viewPager);
    }
    // For example, if iv_banner1 is missing, id still equals R.id.iv_banner1 and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
