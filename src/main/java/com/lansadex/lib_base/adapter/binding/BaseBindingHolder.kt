package com.lansadex.lib_base.adapter.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holds one row's binding. Inside a BindingRvAdapter (and the AdapterUtils bind blocks)
 * `holder.binding` gives it typed as the adapter's binding class.
 */
class BaseBindingHolder(val viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root)
