package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows are inflated from [getLayoutId] and bound through their view. */
abstract class BaseRvAdapter<T> : DataRvAdapter<T>() {

    abstract fun getLayoutId(): Int

    abstract fun onBind(itemView: View, item: T, position: Int)

    override fun createItemHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)) {}

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) =
        onBind(holder.itemView, data[position], position)
}
