/*
 * Binds the item_emo_selection layout, a ConstraintLayout holding an ImageView and a
 * ShapeLinearLayout. The inflate overloads create the tree and bind finds both children. A binding
 * is returned only when both are present; otherwise bind throws with the ID of the first one
 * missing, checking iv_emo before ll_stroke.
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

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.module_home.R;

public final class ItemEmoSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmo;

  @NonNull
  public final ShapeLinearLayout llStroke;

  /**
   * Private; reached only from bind once both views have been found.
   */
  private ItemEmoSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmo,
      @NonNull ShapeLinearLayout llStroke) {
    this.rootView = rootView;
    this.ivEmo = ivEmo;
    this.llStroke = llStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false; the parent only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_emo_selection, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmoSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id holds the ID of the current lookup, so a break leaves it naming the missing view: iv_emo
    // if both are absent.
    missingId: {
      id = R.id.iv_emo;
      ImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.ll_stroke;
      ShapeLinearLayout llStroke = ViewBindings.findChildViewById(rootView, id);
      if (llStroke == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a ConstraintLayout.
      return new ItemEmoSelectionBinding((ConstraintLayout) rootView, ivEmo, llStroke);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
