/*
 * Shows a special's introduction header followed by its moments, both in one list backed by a
 * ConcatAdapter. The special comes from the "specialDetails" argument. Follow taps in the header
 * go to SpecialViewModel. Each follow result toggles the activity's loading indicator, updates the
 * header on success and shows a toast on failure. The moments load when the view is created and
 * again on each onRefresh.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.recyclerview.widget.ConcatAdapter
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.activityViewModels
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsAdapter
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsType
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsViewModel
import kotlinx.android.synthetic.main.fragment_moments_special.*

class SpecialIntroductionFragment : BaseFragment(R.layout.fragment_moments_special),RefreshFragment {


    // Read lazily, so requireArguments runs only on first use; the result is null when the
    // argument holds no SpecialDetails.
    internal val specialDetails by lazy { requireArguments().getParcelable<SpecialDetails>("specialDetails") }
    private val momentsViewModel by viewModels<MomentsViewModel>()
    internal val specialViewModel by activityViewModels<SpecialViewModel>()

    private val momentsAdapter by lazy {
        // Moments are scoped to this special's id, falling back to 0 when details are null.
        MomentsAdapter(momentsViewModel, this, MomentsType.Special(specialDetails?.id ?: 0L))
    }

    internal val specialIntroductionAdapter by lazy {
        SpecialIntroductionAdapter(specialDetails!!) {
            specialViewModel.followMember(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        specialViewModel.followMember.observe(this) { result ->
            val loaded = result.loading {
                (activity as? BaseActivity)?.loading?.toggle(it)
            }
            // Only a success carrying non-null data updates the header's member state.
            if (loaded is Result.Success) {
                loaded.data?.let { specialMember ->
                    specialIntroductionAdapter.onSpecialMemberChanged(specialMember)
                }
            }
            loaded.failed {
                toast(it.message)
            }
        }
        // Header rows come first, then the moments rows.
        listSpecialMoments.adapter = ConcatAdapter(specialIntroductionAdapter, momentsAdapter)
        momentsAdapter.refresh()
    }

    override fun onRefresh() {
        momentsAdapter.refresh()
    }
}
