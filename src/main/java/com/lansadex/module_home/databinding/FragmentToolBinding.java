/*
 * Binds the fragment_tool layout: a FrameLayout, three ShapeConstraintLayout blocks, six
 * ImageViews, a spacer view and six TextViews, all looked up under the root. The fields come in
 * sets numbered 1, 3 and 4: a cl block, an ivImg and an ivUse image, and a pair of text views,
 * tv11/tv12, tv31/tv32 and tv41/tv42. Both inflate paths end in bind. bind fills all seventeen
 * fields in one constructor call or throws, so a caller never receives a partly filled binding.
 */
package com.lansadex.module_home.databinding;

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

import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.module_home.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ShapeConstraintLayout cl1;

  @NonNull
  public final ShapeConstraintLayout cl3;

  @NonNull
  public final ShapeConstraintLayout cl4;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final ImageView ivUse1;

  @NonNull
  public final ImageView ivUse3;

  @NonNull
  public final ImageView ivUse4;

  @NonNull
  public final View llEmpty;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv42;

  /**
   * Private; only bind calls it, and it does so after every one of the seventeen lookups has
   * returned a non-null view.
   */
  private FragmentToolBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull ShapeConstraintLayout cl1, @NonNull ShapeConstraintLayout cl3,
      @NonNull ShapeConstraintLayout cl4, @NonNull ImageView ivImg1, @NonNull ImageView ivImg3,
      @NonNull ImageView ivImg4, @NonNull ImageView ivUse1, @NonNull ImageView ivUse3,
      @NonNull ImageView ivUse4, @NonNull View llEmpty, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv31, @NonNull TextView tv32,
      @NonNull TextView tv41, @NonNull TextView tv42) {
    this.rootView = rootView;
    this.ad = ad;
    this.cl1 = cl1;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.ivImg1 = ivImg1;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivUse1 = ivUse1;
    this.ivUse3 = ivUse3;
    this.ivUse4 = ivUse4;
    this.llEmpty = llEmpty;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv41 = tv41;
    this.tv42 = tv42;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the ConstraintLayout root held since bind.
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated tree stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false; any attaching happens through the explicit addView below, and
    // the parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each step records its ID before searching, so after a break id identifies the failed view;
    // the search order, ad first and tv42 last, decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.ad;
      // findChildViewById returns a generic type that is inferred from the variable, so a view
      // with this ID but of another class throws ClassCastException at this assignment rather than
      // reaching the null check.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.cl1;
      ShapeConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ShapeConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl4;
      ShapeConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img4;
      ImageView ivImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_use1;
      ImageView ivUse1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUse1 == null) {
        break missingId;
      }

      id = R.id.iv_use3;
      ImageView ivUse3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUse3 == null) {
        break missingId;
      }

      id = R.id.iv_use4;
      ImageView ivUse4 = ViewBindings.findChildViewById(rootView, id);
      if (ivUse4 == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying the ll_empty ID is accepted here.
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv31;
      TextView tv31 = ViewBindings.findChildViewById(rootView, id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv32;
      TextView tv32 = ViewBindings.findChildViewById(rootView, id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv41;
      TextView tv41 = ViewBindings.findChildViewById(rootView, id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv42;
      TextView tv42 = ViewBindings.findChildViewById(rootView, id);
      if (tv42 == null) {
        break missingId;
      }

      // Only reached after all seventeen checks pass; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentToolBinding((ConstraintLayout) rootView, ad, cl1, cl3, cl4, ivImg1, ivImg3,
          ivImg4, ivUse1, ivUse3, ivUse4, llEmpty, tv11, tv12, tv31, tv32, tv41, tv42);
    }
    // Resolves the numeric ID to its resource name for the exception text; an ID unknown to the
    // resources would instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
