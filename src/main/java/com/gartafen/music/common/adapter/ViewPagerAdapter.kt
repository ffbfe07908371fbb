/*
 * Serves pager pages from fragments added in order with addFragment, each paired with the tab
 * title at the same index.
 */
package com.gartafen.music.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val fragmentTitles: MutableList<String> = ArrayList()
    override fun getItem(position: Int) = fragmentList[position]
    override fun getCount(): Int {
            return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? = fragmentTitles[position]

    /**
     * Adding to both lists together keeps titles aligned with fragments; getPageTitle depends on
     * the two lists having equal lengths.
     */
    fun addFragment(fragment: Fragment, name: String) {
        fragmentList.add(fragment)
        fragmentTitles.add(name)
    }

}
