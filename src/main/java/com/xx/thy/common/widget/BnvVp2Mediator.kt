package com.xx.thy.common.widget

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Keeps a bottom navigation and a pager in step: the n-th menu item shows the n-th page, and a
 * page shown by code checks its item.
 */
class BnvVp2Mediator(private val bnv: BottomNavigationView, private val vp2: ViewPager2) {
    fun attach() {
        bnv.setOnNavigationItemSelectedListener { item ->
            val index = (0 until bnv.menu.size()).first { bnv.menu.getItem(it) == item }
            vp2.setCurrentItem(index, false)
            true
        }
        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                bnv.menu.getItem(position).isChecked = true
            }
        })
    }
}
