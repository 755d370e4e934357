// Stand-in for com.bigkoo:pickerview (Android-PickerView, not served by the registry), written from this project's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
  void onTimeSelect(Date date, View v);
}
