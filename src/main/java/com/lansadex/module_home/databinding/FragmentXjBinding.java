/*
 * Binds the fragment_xj layout, whose root is a NestedScrollView. Under that root bind looks up a
 * FrameLayout, an EditText, a RecyclerView, an inner ScrollView, three TextViews and two
 * ShapeTextViews. The inflate overloads produce the view tree and hand it to bind. bind either
 * returns all nine views, each non-null, or throws naming the first one missing.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_home.R;

public final class FragmentXjBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvEmoImg;

  @NonNull
  public final ScrollView scv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final ShapeTextView tvCommit;

  @NonNull
  public final ShapeTextView tvDate;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentXjBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout ad,
      @NonNull EditText etContent, @NonNull RecyclerView rvEmoImg, @NonNull ScrollView scv,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull ShapeTextView tvCommit, @NonNull ShapeTextView tvDate) {
    this.rootView = rootView;
    this.ad = ad;
    this.etContent = etContent;
    this.rvEmoImg = rvEmoImg;
    this.scv = scv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCommit = tvCommit;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, the same object passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentXjBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always with false, so layout params come from the parent while
    // attaching stays with the check below.
    View root = inflater.inflate(R.layout.fragment_xj, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXjBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Setting id before each search means that after a break it names the view that was not found;
    // with both rv_emo_img and tv_date absent, the rv_emo_img ID is reported because it is
    // searched first.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_emo_img;
      // The inferred type means a view with this ID that is not a RecyclerView throws
      // ClassCastException here.
      RecyclerView rvEmoImg = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoImg == null) {
        break missingId;
      }

      id = R.id.scv;
      ScrollView scv = ViewBindings.findChildViewById(rootView, id);
      if (scv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      ShapeTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // All nine views exist at this point; the cast throws ClassCastException if the root is not
      // a NestedScrollView.
      return new FragmentXjBinding((NestedScrollView) rootView, ad, etContent, rvEmoImg, scv, tv1,
          tv2, tv3, tvCommit, tvDate);
    }
    // Converts the failed numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
