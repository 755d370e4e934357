// Stand-in for com.github.gzuliyujiang:WheelView (not served by the registry here), written from
// this project's callers (lib_picker.TimePickerBuilder).
package com.github.gzuliyujiang.wheelview.contract

import com.github.gzuliyujiang.wheelview.widget.WheelView

interface OnWheelChangedListener<T> {
    /** Called when the user moves the wheel to another item. */
    fun onSelectedChanged(wheelView: WheelView, data: T, position: Int, longClick: Boolean)
}
