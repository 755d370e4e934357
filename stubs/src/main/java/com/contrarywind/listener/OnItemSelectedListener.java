// Stand-in for com.contrarywind:wheelview (not served by the registry), written from this project's callers.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
  void onItemSelected(int index);
}
