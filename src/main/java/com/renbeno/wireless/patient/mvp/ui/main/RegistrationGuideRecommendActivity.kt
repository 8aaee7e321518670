/*
 * Shows paged lists of recommended groups and doctors and lets the user join a group or follow a
 * doctor from a row. A row click writes the changed item into the current list and asks a view
 * model to act. The observed result then replaces the matching item by id, or shows a toast on
 * failure. Swipe-to-refresh reloads both lists. The next button posts RefreshMomentsEvent on the
 * default EventBus and then closes the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.groups.GroupsViewModel
import com.renbeno.wireless.patient.mvp.ui.moments.RefreshMomentsEvent
import org.greenrobot.eventbus.EventBus

class RegistrationGuideRecommendActivity : BaseActivity() {
	private val viewModel: RegistrationGuideViewModel by viewModels()
	internal val groupsViewModel: GroupsViewModel by viewModels()

	private val groupsRecommendAdapter by lazy {
		RegistrationGuideRecommendGroupsAdapter { position, group ->
			groupsViewModel.groups.value?.list?.set(position, group)
			groupsViewModel.joinGroup(group)
		}
	}
	private val doctorsRecommendAdapter by lazy {
		RegistrationGuideRecommendDoctorsAdapter { position, doctor ->
			viewModel.recommendDoctors.value?.list?.set(position, doctor.copy(concerned = doctor.concerned?.not()))
			viewModel.followDoctor(doctor)
		}
	}

	override fun getStatusBarColor(): Int = Color.parseColor("#eff2fa")

	override fun getLayoutId(): Int = R.layout.activity_main_registration_guide_recommend

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
			finish()
		}
		// Refresh is allowed only while the app bar is fully expanded (offset 0); any collapse
		// gives a negative offset and disables it.
		findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
			findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = verticalOffset >= 0
		})
		findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.navy_blue)
		findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
			// The safe calls skip any listing that has not been set yet.
			groupsViewModel.groups.value?.refresh()
			viewModel.recommendDoctors.value?.refresh()
		}
		findViewById<FrameLayout>(R.id.buttonNext).setOnClickListener {
			EventBus.getDefault().post(RefreshMomentsEvent)
			finish()
		}

		groupsViewModel.joinGroup.observe(this) { result ->
			if (result is Result.Success) {
				// A success with null data leaves the list as it is; failures are handled
				// separately below.
				result.data?.let { joined ->
					groupsViewModel.groups.value?.list?.replace(joined) { group -> group.id == joined.id }
				}
			}
			result.failed {
				toast(it.message)
			}
		}
		viewModel.followDoctor.observe(this) { result ->
			if (result is Result.Success) {
				result.data?.let { followed ->
					viewModel.recommendDoctors.value?.list?.replace(followed) { doctor -> doctor.id == followed.id }
				}
			}
			result.failed {
				toast(it.message)
			}
		}
		findViewById<RecyclerView>(R.id.listRecommendGroups).adapter = groupsRecommendAdapter
		findViewById<RecyclerView>(R.id.listRecommendDoctors).adapter = doctorsRecommendAdapter
		// switchMap follows whichever listing groups currently holds, so a new listing replaces
		// the old pages in the adapter.
		groupsViewModel.groups.switchMap { it.pagedList }.observe(this) { pagedList ->
			groupsRecommendAdapter.submitList(pagedList)
		}

        groupsViewModel.recommendGroups("")
        // The spinner tracks only the doctors listing's Loading state; loading groups does not
        // show it.
        viewModel.recommendDoctors.switchMap { it.refreshState }.observe(this) { refreshState ->
            findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = refreshState is Result.Loading
        }
        viewModel.recommendDoctors.switchMap { it.pagedList }.observe(this) { pagedList ->
            doctorsRecommendAdapter.submitList(pagedList)
        }
    }
}
