/*
 * Serves a fixed list of fragments as pager pages, resuming only the visible one; the page count
 * follows the fragment list, while titles wrap around by index.
 */
package com.milaria.smartlogistics.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class PageAdapterWithFragment(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    val titles: List<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Titles repeat by modulo, so with three titles page 4 shows titles[1].
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position % titles.size]

    override fun getCount(): Int = fragments.size
}
