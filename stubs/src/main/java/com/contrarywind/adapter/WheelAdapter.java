// Stand-in for com.contrarywind:wheelview (not served by the registry), written from this project's callers.
package com.contrarywind.adapter;

/** Items shown by a WheelView. */
public interface WheelAdapter<T> {
  int getItemsCount();

  T getItem(int index);
}
