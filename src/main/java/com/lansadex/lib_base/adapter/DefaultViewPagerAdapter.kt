package com.lansadex.lib_base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages over a fixed list of fragments; [behavior] is a FragmentPagerAdapter BEHAVIOR_* value. */
class DefaultViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    behavior: Int
) : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
