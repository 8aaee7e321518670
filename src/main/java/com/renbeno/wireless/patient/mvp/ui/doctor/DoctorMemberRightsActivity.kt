/*
 * Shows the DoctorMember.Rights list from the launching intent one page at a time, opening at a
 * given index. start writes the list and index into the "rights" and "position" extras, and the
 * lazy properties read them back on first use in onCreate. A ScaleLayoutManager with minScale 0.9
 * and a PagerSnapHelper make the RecyclerView snap from item to item. DoctorMemberRightsAdapter in
 * Detail mode draws each entry.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.leochuan.ScaleLayoutManager
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

/**
 * 医生会员专属权益
 */
class DoctorMemberRightsActivity : BaseActivity() {

    /**
     * Throws IllegalArgumentException if the "rights" extra is absent, which happens on first
     * access when onCreate sets the adapter.
     */
    private val rights: ArrayList<DoctorMember.Rights> by lazy {
        intent.getParcelableArrayListExtra<DoctorMember.Rights>(
                "rights") ?: throw IllegalArgumentException()
    }

    private val currentPosition: Int by lazy {
        intent.getIntExtra("position", 0)
    }

    private val adapter: DoctorMemberRightsAdapter by lazy {
        DoctorMemberRightsAdapter(DoctorMemberRightsAdapter.AdapterType.Detail).apply {
            submitList(rights)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // Layout Manager
        val lm = ScaleLayoutManager(this, ScaleLayoutManager.HORIZONTAL).apply {
            minScale = 0.9f
        }
        findViewById<RecyclerView>(R.id.list).also {
            it.layoutManager = lm
            it.adapter = adapter
        }


        PagerSnapHelper().attachToRecyclerView(findViewById(R.id.list))
        // Runs after the adapter is set, so the list already holds the items when it jumps to the
        // requested index.
        findViewById<RecyclerView>(R.id.list).scrollToPosition(currentPosition)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doctor_member_rights
    }

    companion object {
        fun start(context: Context, rights: List<DoctorMember.Rights>, position: Int = 0) {
            context.startActivity(Intent(context, DoctorMemberRightsActivity::class.java).apply {
                // The list is copied into an ArrayList because putParcelableArrayListExtra
                // requires one.
                putParcelableArrayListExtra("rights", ArrayList(rights))
                putExtra("position", position)
            })
        }
    }
}
