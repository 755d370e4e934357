/*
 * Binds the item_video layout: a ShapeImageView image and two text views, one for the read count
 * and one for the title, under a ConstraintLayout root. inflate creates the view and passes it to
 * bind. bind looks up the three ids in order and builds the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galvivex.module_draw_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.forward.androids.views.ShapeImageView;

import com.galvivex.module_draw_video.R;

public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeImageView ivImg;

    @NonNull
    public final TextView tvReadNumber;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and only stores references, so every instance comes from bind after its three
     * lookups succeed.
     */
    private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeImageView ivImg,
            @NonNull TextView tvReadNumber, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvReadNumber = tvReadNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the item root itself, which bind needs; a non-null parent
        // still sets its layout params, and attachToParent true with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_img;
            // The generic lookup assigns to ShapeImageView, so if iv_img is declared as another
            // class, this line throws ClassCastException rather than reporting the view as
            // missing.
            ShapeImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_read_number;
            TextView tvReadNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvReadNumber == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens last, so a root of another type fails only
            // after all three ids are found.
            return new ItemVideoBinding((ConstraintLayout) rootView, ivImg, tvReadNumber, tvTitle);
        }
        // Example: if tv_read_number is absent but iv_img exists, id holds R.id.tv_read_number and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
