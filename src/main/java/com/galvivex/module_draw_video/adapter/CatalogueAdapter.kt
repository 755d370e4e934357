/*
 * Shows a list of integers and highlights one chosen by value. setSelectedItem remembers the old
 * and new values and redraws both rows, and onBind marks a row selected when its number equals the
 * stored value.
 */
package com.galvivex.module_draw_video.adapter

import android.view.View
import com.galvivex.module_draw_video.R
import com.galvivex.module_draw_video.databinding.ItemCatalogueBinding
import com.lansadex.lib_base.adapter.BaseRvAdapter

class CatalogueAdapter : BaseRvAdapter<Int>() {
    /**
     * -1 means nothing is selected. The selection is kept by item value, not by position, so
     * data.indexOf maps it back to a row.
     */
    private var selectedItem = -1
    private var preSelectedItem = -1

    /**
     * 设置选中的item
     */
    fun setSelectedItem(selectedItem: Int) {
        preSelectedItem = this.selectedItem
        this.selectedItem = selectedItem
        if (preSelectedItem != -1) {
            notifyItemChanged(data.indexOf(preSelectedItem))
        }
        notifyItemChanged(data.indexOf(selectedItem))
    }


    override fun onBind(itemView: View, item: Int, position: Int) {
        ItemCatalogueBinding.bind(itemView).apply {
            tvNumber.text = item.toString()
            tvNumber.isSelected = selectedItem == item
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_catalogue
    }
}
