/*
 * Supplies a ViewPager2 with one RepairFragment per entry in list. Each fragment is built from the
 * first string of its pair, which it uses as its type.
 */
package com.xx.thy.repair.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val list: List<Pair<String, String>>
) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment = RepairFragment(list[position].first)
}
