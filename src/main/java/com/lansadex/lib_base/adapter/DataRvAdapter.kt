/*
 * Holds the list data shared by the layout and binding adapters. It decides whether RecyclerView
 * sees the data rows or a single empty-view row. Subclasses supply createItemHolder and bindItem,
 * which this class wraps with view type checks. Every data row gets a click listener that sends
 * its current position to onItemClick, which subclasses may override.
 */
package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Shared part of the list adapters: the data, item clicks and an optional empty view shown as the
 * only row while [data] is empty.
 */
abstract class DataRvAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable. Direct changes here are not announced to RecyclerView the way setNewData
     * announces them.
     */
    val data = mutableListOf<T>()
    @LayoutRes
    private var emptyLayout = 0
    protected var itemClick: ((item: T, position: Int) -> Unit)? = null

    protected abstract fun createItemHolder(parent: ViewGroup): RecyclerView.ViewHolder

    protected abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

    fun setNewData(list: List<T>) {
        // Copying first keeps setNewData(data) from clearing its own source before addAll runs.
        val copy = list.toList()
        data.clear()
        data.addAll(copy)
        notifyDataSetChanged()
    }

    fun setEmptyView(@LayoutRes layoutRes: Int) {
        emptyLayout = layoutRes
        notifyDataSetChanged()
    }

    /**
     * Replaces any listener set earlier, because all click setters share itemClick.
     */
    fun setOnClickListener(listener: (item: T) -> Unit) {
        itemClick = { item, _ -> listener(item) }
    }

    protected open fun onItemClick(position: Int) {
        itemClick?.invoke(data[position], position)
    }

    /**
     * The empty row appears only once a layout is set. With emptyLayout 0, an empty list gives
     * zero rows.
     */
    private fun showEmpty() = data.isEmpty() && emptyLayout != 0

    /**
     * Example: empty data with an empty layout gives 1 row, at position 0, of type TYPE_EMPTY.
     * Three items give 3 rows.
     */
    override fun getItemCount() = if (showEmpty()) 1 else data.size

    override fun getItemViewType(position: Int) = if (showEmpty()) TYPE_EMPTY else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(emptyLayout, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }
        return createItemHolder(parent).also { holder ->
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition can be NO_POSITION (-1) while the row is being removed,
                // and the range check drops such clicks.
                val position = holder.bindingAdapterPosition
                if (position in data.indices) onItemClick(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row has nothing to bind, and data[position] would fail on an empty list.
        if (holder.itemViewType != TYPE_EMPTY) bindItem(holder, position)
    }

    private companion object {
        /**
         * A negative value, so it cannot clash with the 0 used for data rows.
         */
        const val TYPE_EMPTY = -1
    }
}
