/*
 * Declares a paging RecyclerView adapter over Outpatient items. It uses Outpatient.Diff to decide
 * which rows changed between page lists, and it keeps the type string given when it is built.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.wireless.patient.mvp.model.outpatient.Outpatient

class MemberOutpatientListAdapter(
    private val type: String
) : PagedListAdapter<Outpatient, RecyclerView.ViewHolder>(Outpatient.Diff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

}
