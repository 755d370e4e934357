package com.lansadex.lib_base

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectAdapterTest {
    private class RowBinding(val tv: TextView) : ViewBinding {
        override fun getRoot(): View = tv
    }

    private val bound = mutableListOf<Int>()
    private val adapter = object : BindingRvSelectAdapter<String, RowBinding>() {
        override fun getItemBinding(parent: ViewGroup) = RowBinding(TextView(parent.context))
        override fun onBind(holder: BaseBindingHolder, item: String) {
            bound += holder.bindingAdapterPosition
            holder.binding.tv.text = item
            holder.binding.tv.isSelected = isSelected(holder.bindingAdapterPosition)
        }
    }
    private val list = RecyclerView(ApplicationProvider.getApplicationContext()).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = this@SelectAdapterTest.adapter
    }

    private fun layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 2000)
    }

    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView as TextView

    @Test
    fun clickMovesTheSingleSelectionAndRedrawsOldAndNewRows() {
        val clicks = mutableListOf<Pair<String, Int>>()
        adapter.setOnClickListener2 { item, position -> clicks += item to position }
        adapter.setNewData(listOf("a", "b", "c", "d"))
        adapter.setSelectItem(0)
        layout()
        assertTrue(row(0).isSelected)

        bound.clear()
        row(2).performClick()
        layout()
        assertEquals(listOf("c" to 2), clicks)
        assertTrue(adapter.isSelected(2))
        assertFalse(adapter.isSelected(0))
        assertEquals(setOf(0, 2), bound.toSet())
        assertTrue(row(2).isSelected)
        assertFalse(row(0).isSelected)
    }

    @Test
    fun emptyViewShowsOnlyWithoutData() {
        adapter.setEmptyView(android.R.layout.simple_list_item_1)
        assertEquals(1, adapter.itemCount)
        adapter.setNewData(listOf("a", "b"))
        assertEquals(2, adapter.itemCount)
        adapter.setNewData(emptyList())
        assertEquals(1, adapter.itemCount)
    }
}
