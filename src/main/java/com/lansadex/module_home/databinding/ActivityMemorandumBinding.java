/*
 * Gives typed access to the memorandum screen's views. The inflate overloads inflate the layout
 * without attaching it and pass the root to bind; bind fills the four view fields and calls the
 * private constructor only when all were found, otherwise it throws with the missing id, so a
 * built instance never holds null.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lansadex.module_home.R;

/**
 * Typed handles to the views of R.layout.activity_memorandum: the back button, the read and
 * write page switches and the pager that holds both pages.
 */
public final class ActivityMemorandumBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLs;

  @NonNull
  public final ImageView ivXj;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMemorandumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLs, @NonNull ImageView ivXj, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLs = ivLs;
    this.ivXj = ivXj;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemorandumBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorandumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the add below happens only on request; attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_memorandum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorandumBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out skips the return and reaches the throw with id still holding the failed
    // lookup's id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ls;
      ImageView ivLs = ViewBindings.findChildViewById(rootView, id);
      if (ivLs == null) {
        break missingId;
      }

      id = R.id.iv_xj;
      ImageView ivXj = ViewBindings.findChildViewById(rootView, id);
      if (ivXj == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // If the view with this id is not a ViewPager, this assignment throws ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new ActivityMemorandumBinding((ConstraintLayout) rootView, ivBack, ivLs, ivXj,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
