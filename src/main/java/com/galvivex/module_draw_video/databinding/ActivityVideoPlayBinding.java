/*
 * Binds the activity_video_play layout: an ad container, the video player widget, catalogue and
 * video RecyclerViews and four text views, all under a ConstraintLayout root. inflate builds the
 * tree and calls bind. bind checks each required id in a fixed order and constructs the binding
 * only after all of them are found; otherwise it throws with the first missing resource name. The
 * same root object is exposed both through getRoot and through the public main field.
 */
package com.galvivex.module_draw_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivex.module_draw_video.R;
import com.galvivex.module_draw_video.widget.CoverVideo;

public final class ActivityVideoPlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout ad;

    /**
     * Not looked up by id: bind assigns the root view itself here, so main and getRoot() refer to
     * the same object.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView rvCatalogue;

    @NonNull
    public final RecyclerView rvVideo;

    @NonNull
    public final TextView tvCatalogue;

    @NonNull
    public final TextView tvLearnNumber;

    @NonNull
    public final TextView tvLesson;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CoverVideo video;

    /**
     * Arguments are stored as given. Because the constructor is private, only bind creates
     * instances, and only after every lookup has succeeded.
     */
    private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
            @NonNull ConstraintLayout main, @NonNull RecyclerView rvCatalogue,
            @NonNull RecyclerView rvVideo, @NonNull TextView tvCatalogue,
            @NonNull TextView tvLearnNumber, @NonNull TextView tvLesson, @NonNull TextView tvTitle,
            @NonNull CoverVideo video) {
        this.rootView = rootView;
        this.ad = ad;
        this.main = main;
        this.rvCatalogue = rvCatalogue;
        this.rvVideo = rvVideo;
        this.tvCatalogue = tvCatalogue;
        this.tvLearnNumber = tvLearnNumber;
        this.tvLesson = tvLesson;
        this.tvTitle = tvTitle;
        this.video = video;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root rather than the parent, which bind
        // requires; a non-null parent still provides layout params. attachToParent true needs a
        // non-null parent, or addView below fails.
        View root = inflater.inflate(R.layout.activity_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ad;
            FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            // The root is cast here rather than searched for, because the child lookup only looks
            // below rootView. A root that is not a ConstraintLayout throws ClassCastException at
            // this point, before the remaining lookups run.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rv_catalogue;
            RecyclerView rvCatalogue = ViewBindings.findChildViewById(rootView, id);
            if (rvCatalogue == null) {
                break missingId;
            }

            id = R.id.rv_video;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            id = R.id.tv_catalogue;
            TextView tvCatalogue = ViewBindings.findChildViewById(rootView, id);
            if (tvCatalogue == null) {
                break missingId;
            }

            id = R.id.tv_learn_number;
            TextView tvLearnNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLearnNumber == null) {
                break missingId;
            }

            id = R.id.tv_lesson;
            TextView tvLesson = ViewBindings.findChildViewById(rootView, id);
            if (tvLesson == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The lookup is generic, so if the view with id video is not a CoverVideo, the
            // assignment throws ClassCastException instead of the missing-view error.
            id = R.id.video;
            CoverVideo video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            return new ActivityVideoPlayBinding((ConstraintLayout) rootView, ad, main, rvCatalogue,
                    rvVideo, tvCatalogue, tvLearnNumber, tvLesson, tvTitle, video);
        }
        // The order of the checks decides which id is reported. For example, with both tv_lesson
        // and video absent, id holds R.id.tv_lesson when the block is left, so only tv_lesson
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
