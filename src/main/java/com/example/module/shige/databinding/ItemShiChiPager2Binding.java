/*
 * Binds the item_shi_chi_pager2 layout. It exposes the ConstraintLayout root under two names and
 * one required text view found by ID. The inflate overloads build the tree and pass it to bind,
 * and bind throws a NullPointerException naming tv when that view is missing.
 */
package com.example.module.shige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module.shige.R;

public final class ItemShiChiPager2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tv;

  private ItemShiChiPager2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tv) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiChiPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiChiPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shi_chi_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiChiPager2Binding bind(@NonNull View rootView) {
    // titleBar is the root itself rather than a lookup, so titleBar and getRoot() return the same
    // object; a non-ConstraintLayout root throws ClassCastException here, before any ID check.
    ConstraintLayout titleBar = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Only descendants are searched, so tv must be a child of the root, not the root itself.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemShiChiPager2Binding((ConstraintLayout) rootView, titleBar, tv);
    }
    // Only tv can be missing, so this path always reports the resource name for R.id.tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
