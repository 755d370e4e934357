/*
 * Binds the views of the fragment_ls layout to typed fields on a ConstraintLayout root: a frame
 * named ad, a CalendarLayout and CalendarView from the haibin calendar library, a tip bar, a
 * memorandum RecyclerView, an add button and a week label. Either inflate method creates the
 * layout and hands the root to bind, and bind also accepts a root inflated elsewhere. bind
 * resolves the seven children by ID in field order and returns the binding only if every one
 * exists; otherwise it throws with the resource name of the first missing view.
 */
package com.lansadex.module_home.databinding;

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

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_home.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class FragmentLsBinding implements ViewBinding {
  /**
   * Layout root, set once and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ShapeLinearLayout llTip;

  @NonNull
  public final RecyclerView rvMemorandum;

  @NonNull
  public final ShapeTextView tvAddMemorandum;

  @NonNull
  public final TextView tvWeek;

  private FragmentLsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ShapeLinearLayout llTip, @NonNull RecyclerView rvMemorandum,
      @NonNull ShapeTextView tvAddMemorandum, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ad = ad;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.llTip = llTip;
    this.rvMemorandum = rvMemorandum;
    this.tvAddMemorandum = tvAddMemorandum;
    this.tvWeek = tvWeek;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the parent build the root's layout params while the
    // root stays detached; a fragment's view is often inflated this way and then attached by the
    // framework.
    View root = inflater.inflate(R.layout.fragment_ls, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so a break carries the first unresolved ID; e.g. if
    // rv_memorandum is missing, ad through ll_tip are found, the block exits with id equal to
    // R.id.rv_memorandum, and the last two views are not searched.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      ShapeLinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rv_memorandum;
      RecyclerView rvMemorandum = ViewBindings.findChildViewById(rootView, id);
      if (rvMemorandum == null) {
        break missingId;
      }

      id = R.id.tv_add_memorandum;
      ShapeTextView tvAddMemorandum = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMemorandum == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException unless the
      // layout root is a ConstraintLayout.
      return new FragmentLsBinding((ConstraintLayout) rootView, ad, calendarLayout, calendarView,
          llTip, rvMemorandum, tvAddMemorandum, tvWeek);
    }
    // Resolves the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
