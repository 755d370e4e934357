/*
 * Holds typed references to the children item_date, item_icon, item_min_nad_max and item_weekday
 * of the item_weather_day layout, under a ConstraintLayout root. bind finds them in that order and
 * builds the holder only when all four exist. Otherwise it throws NullPointerException naming the
 * first id with no view.
 */
package com.lansadex.module_tianxing_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_tianxing_weather.R;

public final class ItemWeatherDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemMinNadMax;

  @NonNull
  public final TextView itemWeekday;

  private ItemWeatherDayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemDate,
      @NonNull ImageView itemIcon, @NonNull TextView itemMinNadMax, @NonNull TextView itemWeekday) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemIcon = itemIcon;
    this.itemMinNadMax = itemMinNadMax;
    this.itemWeekday = itemWeekday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step, so the returned
    // binding always wraps the item root, never the parent.
    View root = inflater.inflate(R.layout.item_weather_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherDayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and leaves id on that failing id, so the code after
    // the block reports exactly that one.
    missingId: {
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_min_nad_max;
      TextView itemMinNadMax = ViewBindings.findChildViewById(rootView, id);
      if (itemMinNadMax == null) {
        break missingId;
      }

      id = R.id.item_weekday;
      TextView itemWeekday = ViewBindings.findChildViewById(rootView, id);
      if (itemWeekday == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new ItemWeatherDayBinding((ConstraintLayout) rootView, itemDate, itemIcon,
          itemMinNadMax, itemWeekday);
    }
    // For example, if item_date is found but item_icon is not, the message carries the resource
    // name of item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
