/*
 * Wraps an item_city_add layout whose root is a single ShapeTextView. No child lookups are made,
 * and the root is the only view exposed.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_tianxing_weather.R;

public final class ItemCityAddBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  private ItemCityAddBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityAddBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull but is still checked. Without this check, a null from a
    // caller that ignores the annotation would pass the cast and yield a holder with a null root,
    // since casting null does not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCityAddBinding((ShapeTextView) rootView);
  }
}
