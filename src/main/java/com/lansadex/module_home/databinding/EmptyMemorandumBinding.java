/*
 * Wraps the empty_memorandum layout, whose root is a ShapeLinearLayout and which binds no child
 * views by ID. Both inflate methods end in bind, which only checks the root for null and casts it.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.module_home.R;

public final class EmptyMemorandumBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  private EmptyMemorandumBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMemorandumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMemorandumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; adding it is the separate step
    // below.
    View root = inflater.inflate(R.layout.empty_memorandum, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMemorandumBinding bind(@NonNull View rootView) {
    // Tests for null even though the parameter is marked @NonNull, failing early with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShapeLinearLayout or this cast throws ClassCastException.
    return new EmptyMemorandumBinding((ShapeLinearLayout) rootView);
  }
}
