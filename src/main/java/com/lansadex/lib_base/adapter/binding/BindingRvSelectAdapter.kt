package com.lansadex.lib_base.adapter.binding

import androidx.viewbinding.ViewBinding

/** A binding adapter with one selected row; a click moves the selection to the clicked row. */
abstract class BindingRvSelectAdapter<T, VB : ViewBinding> : BindingRvAdapter<T, VB>() {
    private var selectedPosition = -1

    fun isSelected(position: Int) = position == selectedPosition

    /** Selects [position] and redraws the previously selected row and the new one. */
    fun setSelectItem(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        if (old >= 0 && old != position) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun onItemClick(position: Int) {
        setSelectItem(position)
        super.onItemClick(position)
    }
}
