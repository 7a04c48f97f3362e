/*
 * Gives ViewPager2 one FeedBackFragment for each pair in list, built from the pair's first string;
 * the page count is the list size, and the second string is unused here.
 */
package com.xx.thy.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.xx.thy.home.ui.opinion.FeedBackFragment

import kotlin.Pair

class MainViewPagerAdapter(fragmentActivity: FragmentActivity, private val list:MutableList<Pair<String,String>>) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return FeedBackFragment(list[position].first)
    }
}
