/*
 * Binds the activity_shi_ci_xiang_qing layout to typed fields for its container, scroll view,
 * title bar and a set of text views. The inflate overloads build the tree and pass it to bind.
 * bind checks eleven required IDs one after another and returns a binding holding all of them plus
 * the ConstraintLayout root. The first ID that cannot be found stops the chain and is reported by
 * name in a NullPointerException. Callers read and update the public fields directly; the object
 * holds no other state.
 */
package com.example.module.shige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar2;
import com.example.module.shige.R;

public final class ActivityShiCiXiangQingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFlow;

  @NonNull
  public final LinearLayout lTab;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar2 titleBar;

  @NonNull
  public final TextView tvBiaoTi;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFanYi;

  @NonNull
  public final TextView tvShangXi;

  @NonNull
  public final TextView tvZhengWen;

  @NonNull
  public final TextView tvZuShi;

  @NonNull
  public final TextView tvZuoZe;

  private ActivityShiCiXiangQingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlow, @NonNull LinearLayout lTab,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar2 titleBar, @NonNull TextView tvBiaoTi,
      @NonNull TextView tvDetail, @NonNull TextView tvFanYi, @NonNull TextView tvShangXi,
      @NonNull TextView tvZhengWen, @NonNull TextView tvZuShi, @NonNull TextView tvZuoZe) {
    this.rootView = rootView;
    this.adFlow = adFlow;
    this.lTab = lTab;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvBiaoTi = tvBiaoTi;
    this.tvDetail = tvDetail;
    this.tvFanYi = tvFanYi;
    this.tvShangXi = tvShangXi;
    this.tvZhengWen = tvZhengWen;
    this.tvZuShi = tvZuShi;
    this.tvZuoZe = tvZuoZe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShiCiXiangQingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no layout params from a container and must be
    // added elsewhere by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShiCiXiangQingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching; a non-null parent still shapes the root's layout
    // params, and the explicit addView below requires that parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shi_ci_xiang_qing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiCiXiangQingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break jumps out, id names the view that
    // failed and every earlier check has already passed.
    missingId: {
      id = R.id.ad_flow;
      FrameLayout adFlow = ViewBindings.findChildViewById(rootView, id);
      if (adFlow == null) {
        break missingId;
      }

      id = R.id.l_tab;
      LinearLayout lTab = ViewBindings.findChildViewById(rootView, id);
      if (lTab == null) {
        break missingId;
      }

      // findChildViewById searches each child subtree of rootView, so views nested inside
      // scrollView or lTab are found by the later lookups as well; only rootView itself is not
      // matched.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_biaoTi;
      TextView tvBiaoTi = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoTi == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_fanYi;
      TextView tvFanYi = ViewBindings.findChildViewById(rootView, id);
      if (tvFanYi == null) {
        break missingId;
      }

      id = R.id.tv_shangXi;
      TextView tvShangXi = ViewBindings.findChildViewById(rootView, id);
      if (tvShangXi == null) {
        break missingId;
      }

      id = R.id.tv_zhengWen;
      TextView tvZhengWen = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengWen == null) {
        break missingId;
      }

      id = R.id.tv_zuShi;
      TextView tvZuShi = ViewBindings.findChildViewById(rootView, id);
      if (tvZuShi == null) {
        break missingId;
      }

      id = R.id.tv_zuoZe;
      TextView tvZuoZe = ViewBindings.findChildViewById(rootView, id);
      if (tvZuoZe == null) {
        break missingId;
      }

      // All eleven lookups succeeded here; the cast still requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityShiCiXiangQingBinding((ConstraintLayout) rootView, adFlow, lTab,
          scrollView, titleBar, tvBiaoTi, tvDetail, tvFanYi, tvShangXi, tvZhengWen, tvZuShi,
          tvZuoZe);
    }
    // For example, if tv_fanYi and tv_zuoZe are both missing, tv_fanYi is checked earlier, so only
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
