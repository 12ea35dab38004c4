package com.milaria.smartlogistics.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the login screen's ViewPager2 (SMS login, password login). The list's order is the
 * page index; the same fragment instances are handed out, so the activity can query them.
 */
class LoginAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the caller's own instance for that index. position must be below fragments.size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
