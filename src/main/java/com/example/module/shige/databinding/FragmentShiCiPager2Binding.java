/*
 * Wraps the fragment_shi_ci_pager2 view tree and exposes its list as rv. inflate creates the tree
 * and calls bind; bind can also be given a tree built elsewhere and throws, naming the ID, when
 * the list cannot be found below the root.
 */
package com.example.module.shige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.module.shige.R;

/**
 * Binding for fragment_shi_ci_pager2, the dynasty tiles: one list under a ConstraintLayout root.
 */
public final class FragmentShiCiPager2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so instances exist only after bind has confirmed the list is present.
   */
  private FragmentShiCiPager2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiCiPager2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiCiPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below is the single attach.
    View root = inflater.inflate(R.layout.fragment_shi_ci_pager2, parent, false);
    // Precondition: a non-null parent is needed when attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiCiPager2Binding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the first missing view, which the exception names.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentShiCiPager2Binding((ConstraintLayout) rootView, rv);
    }
    // Resolves the ID to its package:id/rv name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
