/*
 * Builds RecyclerView adapters from lambdas instead of subclasses. The binding variants capture
 * the reified binding class and pass it to bindingAdapter. bindingAdapter inflates each row
 * through the class's static inflate method and sends every bind call to the caller's lambda.
 * createRvAdapter wraps a layout id and a bind lambda in an anonymous BaseRvAdapter.
 */
package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

object AdapterUtils {

    /** A binding adapter whose rows are VB, inflated through VB's static inflate. */
    inline fun <T, reified VB : ViewBinding> createBindingAdapter(
        noinline bind: BindingRvAdapter<T, VB>.(holder: BaseBindingHolder, item: T) -> Unit
    ): BindingRvAdapter<T, VB> = bindingAdapter(VB::class.java) { _, holder, item -> bind(holder, item) }

    /** As above, with the adapter itself handed to [bind]. */
    inline fun <T, reified VB : ViewBinding> createBindingAdapter(
        noinline bind: BindingRvAdapter<T, VB>.(adapter: BindingRvAdapter<T, VB>, holder: BaseBindingHolder, item: T) -> Unit
    ): BindingRvAdapter<T, VB> = bindingAdapter(VB::class.java, bind)

    @PublishedApi
    internal fun <T, VB : ViewBinding> bindingAdapter(
        bindingClass: Class<VB>,
        bind: BindingRvAdapter<T, VB>.(BindingRvAdapter<T, VB>, BaseBindingHolder, T) -> Unit
    ): BindingRvAdapter<T, VB> = object : BindingRvAdapter<T, VB>() {
        // Reflection looks up the static inflate(LayoutInflater, ViewGroup, Boolean) that
        // generated bindings declare. A class without it throws when the first row is created.
        // Passing false leaves attaching the row to RecyclerView.
        override fun getItemBinding(parent: ViewGroup): VB = bindingClass.cast(
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, LayoutInflater.from(parent.context), parent, false)
        )!!

        // The adapter is both the receiver and the first argument, and the first
        // createBindingAdapter overload drops the extra argument.
        override fun onBind(holder: BaseBindingHolder, item: T) = bind(this, this, holder, item)
    }

    /** A layout adapter whose rows are bound by [bind] with the adapter, row view, item and position. */
    fun <T> createRvAdapter(
        @LayoutRes layoutRes: Int,
        bind: (adapter: BaseRvAdapter<T>, itemView: View, item: T, position: Int) -> Unit
    ): BaseRvAdapter<T> = object : BaseRvAdapter<T>() {
        override fun getLayoutId() = layoutRes

        override fun onBind(itemView: View, item: T, position: Int) = bind(this, itemView, item, position)
    }
}
