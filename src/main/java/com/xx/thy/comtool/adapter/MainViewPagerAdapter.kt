/*
 * ViewPager2 adapter that creates pages lazily from a map of position to fragment factory. The
 * page count is the map size, so keys must run from 0 to size minus 1.
 */
package com.xx.thy.comtool.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: Map<Int, () -> Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each call runs the factory and returns a new fragment. A gap in the keys throws: keys 0,
        // 1 and 3 give size 3, so position 2 fails.
        return fragments[position]?.invoke()
            ?: throw IndexOutOfBoundsException("viewpager2的index越界")
    }

}
