/*
 * Feeds the ViewPager2 one page per pair, creating each InspectFragment from that pair's first
 * element as its type.
 */
package com.xx.thy.inspect.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainViewPagerAdapter(fragmentActivity: FragmentActivity, private val list: List<Pair<String, String>>) : FragmentStateAdapter(fragmentActivity){
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return InspectFragment(list[position].first)
    }
}
