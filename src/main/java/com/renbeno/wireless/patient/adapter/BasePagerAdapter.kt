/*
 * Pages a fixed list of fragments, with optional tab titles matched by position.
 */
package com.renbeno.wireless.patient.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BasePagerAdapter(
    private val fragmentList: List<Fragment>,
    var titleList: List<String> = arrayListOf(),
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence? {
        // With titles given, titleList needs an entry for every fragment position, or indexing
        // throws.
        if (titleList.isEmpty()) return null
        return titleList[position]
    }

}
