/*
 * Callback for item clicks, used by BindingRvAdapter.setOnClickListener.
 */
package com.lansadex.lib_base.adapter.listener

interface OnItemClickListener<T> {
    fun onClick(item: T)
}
