/*
 * Gives typed access to the twelve views of the fragment_draw_video layout: an ad container, a
 * banner image, lesson and sketch RecyclerViews, six text views and two plain views named v1 and
 * v2. inflate creates the tree and passes it to bind. bind resolves each id in declaration order
 * and stops at the first one not found, reporting its resource name in a NullPointerException.
 * Only when all twelve are present does the private constructor store them together with the
 * ConstraintLayout root.
 */
package com.galvivex.module_draw_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivex.module_draw_video.R;

public final class FragmentDrawVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout ad;

    @NonNull
    public final ImageView ivBanner;

    /**
     * Typed as TextView, and bind assigns the iv_home view to this type, so the layout must
     * declare that view as a TextView or a subclass, or binding throws ClassCastException.
     */
    @NonNull
    public final TextView ivHome;

    @NonNull
    public final RecyclerView rvLesson;

    @NonNull
    public final RecyclerView rvSketch;

    @NonNull
    public final TextView tvDrawScene;

    @NonNull
    public final TextView tvDrawSkill;

    @NonNull
    public final TextView tvLesson;

    @NonNull
    public final TextView tvMatchColor;

    @NonNull
    public final TextView tvSketch;

    /**
     * Typed as plain View, so v1 and v2 accept whatever widget class the layout uses; no type
     * mismatch can make their lookups fail.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    /**
     * Only stores references. Because it is private, every instance comes from bind after all
     * twelve lookups have returned non-null views.
     */
    private FragmentDrawVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
            @NonNull ImageView ivBanner, @NonNull TextView ivHome, @NonNull RecyclerView rvLesson,
            @NonNull RecyclerView rvSketch, @NonNull TextView tvDrawScene,
            @NonNull TextView tvDrawSkill, @NonNull TextView tvLesson, @NonNull TextView tvMatchColor,
            @NonNull TextView tvSketch, @NonNull View v1, @NonNull View v2) {
        this.rootView = rootView;
        this.ad = ad;
        this.ivBanner = ivBanner;
        this.ivHome = ivHome;
        this.rvLesson = rvLesson;
        this.rvSketch = rvSketch;
        this.tvDrawScene = tvDrawScene;
        this.tvDrawSkill = tvDrawSkill;
        this.tvLesson = tvLesson;
        this.tvMatchColor = tvMatchColor;
        this.tvSketch = tvSketch;
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDrawVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload: the root is not attached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrawVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind needs, while a
        // non-null parent still sets its layout params; attachToParent true with a null parent
        // fails in addView.
        View root = inflater.inflate(R.layout.fragment_draw_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDrawVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step sets id before its lookup, so on break, id always names the view that was just
        // found missing.
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_home;
            TextView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.rv_lesson;
            RecyclerView rvLesson = ViewBindings.findChildViewById(rootView, id);
            if (rvLesson == null) {
                break missingId;
            }

            id = R.id.rv_sketch;
            RecyclerView rvSketch = ViewBindings.findChildViewById(rootView, id);
            if (rvSketch == null) {
                break missingId;
            }

            id = R.id.tv_draw_scene;
            TextView tvDrawScene = ViewBindings.findChildViewById(rootView, id);
            if (tvDrawScene == null) {
                break missingId;
            }

            id = R.id.tv_draw_skill;
            TextView tvDrawSkill = ViewBindings.findChildViewById(rootView, id);
            if (tvDrawSkill == null) {
                break missingId;
            }

            id = R.id.tv_lesson;
            TextView tvLesson = ViewBindings.findChildViewById(rootView, id);
            if (tvLesson == null) {
                break missingId;
            }

            id = R.id.tv_match_color;
            TextView tvMatchColor = ViewBindings.findChildViewById(rootView, id);
            if (tvMatchColor == null) {
                break missingId;
            }

            id = R.id.tv_sketch;
            TextView tvSketch = ViewBindings.findChildViewById(rootView, id);
            if (tvSketch == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups succeed, so a root of
            // another type throws ClassCastException even when every id exists.
            return new FragmentDrawVideoBinding((ConstraintLayout) rootView, ad, ivBanner, ivHome,
                    rvLesson, rvSketch, tvDrawScene, tvDrawSkill, tvLesson, tvMatchColor, tvSketch,
                    v1, v2);
        }
        // Example: if tv_match_color is the first absent view, id holds R.id.tv_match_color and
        // the message ends with its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
