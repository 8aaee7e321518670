/*
 * Feeds a fixed list of fragments to a pager and gives each page the label at the same index in a
 * five-entry title array.
 */
package com.renbeno.wireless.patient.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A null FragmentManager throws at construction because of the !! operator.
 */
class GoodsFragmentPagerAdapter (fm: FragmentManager?, var mFragments: ArrayList<Fragment>):FragmentPagerAdapter(fm!!) {

    private val mTitles = arrayOf("全部", "待支付", "待发货", "待收货", "待评价")

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are matched to fragments by position, so the list should hold at most five
        // fragments.
        return mTitles[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }


}
