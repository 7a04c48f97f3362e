/*
 * Supplies ViewPager2 with pages from a map of fragment factories keyed by position, and the page
 * count is the map size.
 */
package com.xx.thy.comtool

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 主页面中ViewPager的适配器
 */
class MainViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: Map<Int, () -> Fragment>
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Keys must be 0 until size for every position to resolve. For example, keys 0, 1, 2 with
        // size 3 work, and any gap throws.
        return fragments[position]?.invoke() ?: throw IndexOutOfBoundsException("viewpager2的index越界")
    }
}
