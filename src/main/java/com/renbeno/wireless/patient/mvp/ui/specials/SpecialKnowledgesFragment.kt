/*
 * Hosts the paged special-knowledge list. It reads SpecialDetails from the fragment arguments and
 * shares SpecialViewModel with the activity. It observes that model's paged list and feeds it to
 * the adapter, then asks for data for the special's id. onRefresh reloads the current listing, and
 * onResume and onPause are forwarded to the adapter so inline video follows the fragment
 * lifecycle.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.BaseFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment

class SpecialKnowledgesFragment : BaseFragment(R.layout.fragment_moments_special), RefreshFragment {
    /**
     * Read lazily on first use. requireArguments throws if the fragment was created without
     * arguments.
     */
    private val specialDetails by lazy {
        requireArguments().getParcelable<SpecialDetails>("specialDetails")
    }

    private val viewModel: SpecialViewModel by activityViewModels()

    private val adapter by lazy {
        SpecialKnowledgesAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.listSpecialMoments).apply {
            layoutManager = LinearLayoutManager(requireContext())

            adapter = this@SpecialKnowledgesFragment.adapter
        }


        // switchMap follows each new listing's pagedList, so a new request replaces the list the
        // adapter receives.
        viewModel.specialKnowledges.switchMap { it.pagedList }.observe(this) {
            adapter.submitList(it)
        }

        // A missing SpecialDetails requests id 0.
        viewModel.specialKnowledges(specialDetails?.id ?: 0L)
    }

    override fun onRefresh() {
        // Does nothing when no listing has been loaded yet.
        viewModel.specialKnowledges.value?.refresh()
    }

    override fun onResume() {
        super.onResume()
        adapter.onResume()
    }

    override fun onPause() {
        super.onPause()
        adapter.onPause()
    }
}
