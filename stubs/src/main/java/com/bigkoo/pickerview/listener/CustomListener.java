// Stand-in for com.bigkoo:pickerview (Android-PickerView, not served by the registry), written from this project's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the inflated custom layout so the caller can wire its buttons. */
public interface CustomListener {
  void customLayout(View v);
}
