/*
 * Wraps one title-and-author row. inflate creates item_shi_chi_pager3 and calls bind, which
 * resolves the two TextViews. Giving the list as parent with attachToParent false supplies layout
 * params without attaching the row, as RecyclerView item creation requires.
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

/**
 * Binding for item_shi_chi_pager3: a title and its author.
 */
public final class ItemShiChiPager3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBiaoTi;

  @NonNull
  public final TextView tvZuoZe;

  /**
   * Private, so an instance exists only once bind has found both TextViews.
   */
  private ItemShiChiPager3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBiaoTi, @NonNull TextView tvZuoZe) {
    this.rootView = rootView;
    this.tvBiaoTi = tvBiaoTi;
    this.tvZuoZe = tvZuoZe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiChiPager3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params, which a list row usually needs to
    // size itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiChiPager3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below is the single attach.
    View root = inflater.inflate(R.layout.item_shi_chi_pager3, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiChiPager3Binding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the first missing view, which the exception names.
    missingId: {
      // tv_biaoTi is looked up before tv_zuoZe, so when both are absent the exception names
      // tv_biaoTi.
      id = R.id.tv_biaoTi;
      TextView tvBiaoTi = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoTi == null) {
        break missingId;
      }

      id = R.id.tv_zuoZe;
      TextView tvZuoZe = ViewBindings.findChildViewById(rootView, id);
      if (tvZuoZe == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemShiChiPager3Binding((ConstraintLayout) rootView, tvBiaoTi, tvZuoZe);
    }
    // Names the first missing view as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
