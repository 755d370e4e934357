/*
 * Wraps the empty_event layout, whose root is a ShapeLinearLayout with no child views bound by ID.
 * Inflating goes through bind, which only checks and casts the root.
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

public final class EmptyEventBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  private EmptyEventBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_event, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyEventBinding bind(@NonNull View rootView) {
    // Checks for null at runtime despite the @NonNull annotation, so a null root fails here with
    // the message rootView instead of at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShapeLinearLayout.
    return new EmptyEventBinding((ShapeLinearLayout) rootView);
  }
}
