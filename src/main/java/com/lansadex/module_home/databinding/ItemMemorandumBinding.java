/*
 * Binds the item_memorandum layout, whose root is itself a ShapeLinearLayout holding an ImageView
 * and a TextView. The inflate overloads create the tree, and bind finds both children under the
 * root. bind returns a binding only if both exist and throws otherwise, naming iv_emo first if
 * both are absent.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.module_home.R;

public final class ItemMemorandumBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivEmo;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; only bind builds instances, after confirming both children exist.
   */
  private ItemMemorandumBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivEmo,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivEmo = ivEmo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemorandumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemorandumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_memorandum, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemorandumBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The ID is recorded before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.iv_emo;
      ImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeLinearLayout.
      return new ItemMemorandumBinding((ShapeLinearLayout) rootView, ivEmo, tvContent);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
