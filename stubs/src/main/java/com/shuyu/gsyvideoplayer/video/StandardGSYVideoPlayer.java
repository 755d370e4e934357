// Stand-in for the GSYVideoPlayer base (library not served here), written from VideoPlayActivity's and
// CoverVideo's calls: it holds the url and title, shows thumbnail, title, back and fullscreen buttons and
// tracks the play state; it decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
  private static final int CURRENT_STATE_NORMAL = 0;
  private static final int CURRENT_STATE_PLAYING = 2;
  private static final int CURRENT_STATE_PAUSE = 5;

  private final RelativeLayout thumbImageViewLayout;
  private final TextView titleTextView;
  private final ImageView backButton;
  private final ImageView fullscreenButton;
  private boolean thumbPlay;
  private String url;
  private int currentState = CURRENT_STATE_NORMAL;

  public StandardGSYVideoPlayer(Context context) {
    this(context, null);
  }

  public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
    int size = (int) (40 * getResources().getDisplayMetrics().density);
    thumbImageViewLayout = new RelativeLayout(context);
    addView(thumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    thumbImageViewLayout.setOnClickListener(v -> {
      if (thumbPlay) {
        startPlayLogic();
      }
    });
    backButton = new ImageView(context);
    backButton.setImageResource(android.R.drawable.ic_menu_revert);
    addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
    titleTextView = new TextView(context);
    titleTextView.setTextColor(Color.WHITE);
    titleTextView.setGravity(Gravity.CENTER_VERTICAL);
    LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
    titleParams.leftMargin = size;
    addView(titleTextView, titleParams);
    fullscreenButton = new ImageView(context);
    fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
    addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
  }

  public TextView getTitleTextView() {
    return titleTextView;
  }

  public ImageView getBackButton() {
    return backButton;
  }

  public ImageView getFullscreenButton() {
    return fullscreenButton;
  }

  public RelativeLayout getThumbImageViewLayout() {
    return thumbImageViewLayout;
  }

  public void setThumbImageView(View view) {
    thumbImageViewLayout.removeAllViews();
    thumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
  }

  public void setThumbPlay(boolean thumbPlay) {
    this.thumbPlay = thumbPlay;
  }

  /**
   * Only the url and title are kept in this stub, and cacheWithPlay, cachePath and mapHeadData are
   * ignored; the library uses them for caching and request headers.
   */
  public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath,
      Map<String, String> mapHeadData, String title) {
    this.url = url;
    titleTextView.setText(title);
    setState(CURRENT_STATE_NORMAL);
    return true;
  }

  public String getUrl() {
    return url;
  }

  /**
   * This only marks the state as playing and hides the thumbnail, while the library prepares and
   * starts the video.
   */
  public void startPlayLogic() {
    if (url != null && !url.isEmpty()) {
      setState(CURRENT_STATE_PLAYING);
    }
  }

  /**
   * Pause, resume and release change only the state and the thumbnail's visibility here, with no
   * playback to stop or media player to free, unlike the library.
   */
  public void onVideoPause() {
    if (currentState == CURRENT_STATE_PLAYING) {
      setState(CURRENT_STATE_PAUSE);
    }
  }

  public void onVideoResume() {
    if (currentState == CURRENT_STATE_PAUSE) {
      setState(CURRENT_STATE_PLAYING);
    }
  }

  public void release() {
    setState(CURRENT_STATE_NORMAL);
  }

  private void setState(int state) {
    currentState = state;
    thumbImageViewLayout.setVisibility(state == CURRENT_STATE_PLAYING ? GONE : VISIBLE);
  }
}
