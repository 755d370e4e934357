/*
 * Fits DataRvAdapter to rows held as view bindings. createItemHolder wraps getItemBinding's result
 * in a BaseBindingHolder. bindItem casts the holder back and passes it, with the item at that
 * position, to onBind. Every click setter here writes the same itemClick slot, so the last one set
 * wins.
 */
package com.lansadex.lib_base.adapter.binding

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.DataRvAdapter
import com.lansadex.lib_base.adapter.listener.OnItemClickListener

/** A list adapter whose rows are view bindings made by [getItemBinding]. */
abstract class BindingRvAdapter<T, VB : ViewBinding> : DataRvAdapter<T>() {

    abstract fun getItemBinding(parent: ViewGroup): VB

    abstract fun onBind(holder: BaseBindingHolder, item: T)

    /** The row's binding as this adapter's binding class. */
    @Suppress("UNCHECKED_CAST")
    val BaseBindingHolder.binding: VB
        get() = viewBinding as VB

    fun setOnClickListener(listener: OnItemClickListener<T>) = setOnClickListener { listener.onClick(it) }

    /**
     * Unlike setOnClickListener, this also passes the clicked position.
     */
    fun setOnClickListener2(listener: (item: T, position: Int) -> Unit) {
        itemClick = listener
    }

    override fun createItemHolder(parent: ViewGroup): RecyclerView.ViewHolder = BaseBindingHolder(getItemBinding(parent))

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) = onBind(holder as BaseBindingHolder, data[position])
}
