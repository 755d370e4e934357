/*
 * Binds the views of the activity_wait_do_event_activity layout to typed fields on a
 * ConstraintLayout root. Both inflate overloads inflate that layout and then delegate to bind,
 * which can also be called on a root the caller already has. bind finds nine child views by ID,
 * among them a CalendarLayout and CalendarView from the haibin calendar library, a RecyclerView
 * and the year-month controls. It succeeds only if every lookup returns a view and throws naming
 * the first one missing.
 */
package com.lansadex.module_home.databinding;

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

import com.allen.library.shape.ShapeLinearLayout;
import com.lansadex.module_home.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ActivityWaitDoEventActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned as-is by getRoot; set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  /**
   * calendarLayout and calendarView are looked up as separate views; the binding does not check
   * how they are nested or link them to each other.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivYearMonth;

  @NonNull
  public final ShapeLinearLayout llYearMonth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvYearMonth;

  private ActivityWaitDoEventActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ad, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivYearMonth, @NonNull ShapeLinearLayout llYearMonth,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.ad = ad;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivYearMonth = ivYearMonth;
    this.llYearMonth = llYearMonth;
    this.recyclerView = recyclerView;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitDoEventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitDoEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root; false
    // keeps inflate from adding the root, which is done below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wait_do_event_activity, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent; passing null with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitDoEventActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The lookups run in field order and id is set before each one, so on a break id holds the
    // first unresolved ID; e.g. if only tv_year_month is missing, all eight earlier views are
    // found and the message names tv_year_month.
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

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_year_month;
      ImageView ivYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivYearMonth == null) {
        break missingId;
      }

      id = R.id.ll_year_month;
      ShapeLinearLayout llYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (llYearMonth == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Only reached once all nine views exist; casting rootView throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityWaitDoEventActivityBinding((ConstraintLayout) rootView, ad, calendarLayout,
          calendarView, ivAdd, ivBack, ivYearMonth, llYearMonth, recyclerView, tvYearMonth);
    }
    // Builds a readable name such as package:id/entry from the stored ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
