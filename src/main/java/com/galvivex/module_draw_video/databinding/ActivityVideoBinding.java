/*
 * Holds typed references to the views of the activity_video layout so callers do not repeat id
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind finds the ad
 * container, the video RecyclerView and the title bar under the root and stores them in an
 * immutable instance. getRoot returns the root LinearLayout for setContentView or a parent. bind
 * throws with the name of the first missing id, so a layout mismatch shows up at bind time rather
 * than as a later null dereference.
 */
package com.galvivex.module_draw_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivex.module_draw_video.R;
import com.lansadex.lib_base.widget.TitleBar;

/**
 * All fields are final and set once by the private constructor, so an instance stays tied to the
 * view tree it was bound from.
 */
public final class ActivityVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final RecyclerView rvVideo;

    @NonNull
    public final TitleBar titleBar;

    private ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
            @NonNull RecyclerView rvVideo, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.ad = ad;
        this.rvVideo = rvVideo;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself, which bind needs, while a non-null
        // parent still supplies its layout params; attaching is done explicitly below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.rv_video;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException even when all three ids are present.
            return new ActivityVideoBinding((LinearLayout) rootView, ad, rvVideo, titleBar);
        }
        // Example: if rv_video is absent, id still holds R.id.rv_video when the block is left, so
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
