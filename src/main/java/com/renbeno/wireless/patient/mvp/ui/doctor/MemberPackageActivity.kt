/*
 * Shows membership packages in tabs. A ViewPager2 is backed by a FragmentStateAdapter that creates
 * one MemberPackagesFragment per membership type, and a TabLayout bound to that pager takes its
 * labels from the adapter. The companion method starts the screen with no extras.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.renbeno.core.extensions.attach
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

class MemberPackageActivity : BaseActivity() {

    /**
     * Lazy, so the adapter is built on first use in onCreate; the tab-label callback reads this
     * same instance.
     */
    private val adapter by lazy { PackagersAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { finish() }
        }
        findViewById<ViewPager2>(R.id.pager).apply {
            this.adapter = this@MemberPackageActivity.adapter
        }
        // Labels are looked up by position in the adapter, so tab N always names page N while both
        // read the same list.
        findViewById<TabLayout>(R.id.tabs).attach(
            findViewById(R.id.pager)
        ) { tab, position -> tab.text = adapter.getPageTitle(position) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doctor_member_packages
    }

    companion object {
        fun actionMemberShips(context: Context) {
            context.startActivity(Intent(context, MemberPackageActivity::class.java))
        }
    }

    private class PackagersAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        /**
         * This order sets page order: Vip is at position 0 and SuperVip at 1, so getItemCount
         * returns 2.
         */
        private val list = mutableListOf(DoctorMember.Type.Vip, DoctorMember.Type.SuperVip)
        override fun getItemCount(): Int {
            return list.size
        }

        override fun createFragment(position: Int): MemberPackagesFragment {
            return MemberPackagesFragment.create(list[position])
        }

        fun getPageTitle(position: Int): String {
            return list[position].title
        }
    }
}
