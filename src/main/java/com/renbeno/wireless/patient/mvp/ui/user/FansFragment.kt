/*
 * Shows one user's list in a tab chosen by the position argument: 0 loads the user's fans, and 1
 * loads followed specials plus followers. All state lives in the activity-scoped UserViewModel.
 * The fragment starts loads with userId, watches paged LiveData through switchMap and submits
 * pages to FansAdapter. Follow actions go out through followUser or followSpecial, and their
 * results come back on separate LiveData that replace the changed row in place. Each branch
 * registers its observers first and then issues its initial load calls.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.activityViewModels
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.core.widget.recyclerview.multiItem
import com.renbeno.core.widget.recyclerview.setNewData
import com.renbeno.service.api.failed
import com.renbeno.service.api.isLoading
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.ui.specials.FollowSpecialsActivity
import com.renbeno.wireless.patient.mvp.ui.specials.SpecialActivity

class FansFragment : BaseFragment(R.layout.fragment_fans) {
    /**
     * Scoped to the activity, so follow results and listings are shared with any other fragment of
     * the same activity that uses UserViewModel.
     */
    private val viewModel by activityViewModels<UserViewModel>()
    /**
     * requireArguments throws when no arguments bundle was set; a missing key falls back to 0 for
     * both userId and position.
     */
    private val userId by lazy { requireArguments().getInt("userId", 0) }
    private val position by lazy { requireArguments().getInt("position", 0) }
    /**
     * Row follow clicks go to followUser, and the outcome is handled by the followUser observer
     * registered in onViewCreated.
     */
    private val adapter by lazy {
        FansAdapter {
            viewModel.followUser(it)
        }
    }
    private val specialsAdapter by lazy {
        baseAdapter {
            // Row types are keyed by data class: SpecialDetails.Simple for a special, Unit for the
            // more row and String for a title row.
            addItemType<SpecialDetails.Simple>(R.layout.item_user_fans) { item ->
                val imageAvatar = getView<ImageView>(R.id.imageAvatar)
                imageAvatar.load(item.avatar.toString(), radius = 10.dp)

                setText(R.id.textUserName, item.name)
                setText(R.id.textUserEntity, item.hospitalName)
                setGone(R.id.textUserEntity, item.hospitalName.isNotEmpty())
                setGone(R.id.layoutRating, false)

                // If the layout has no checkInvite view, the button setup is skipped.
                getView<CheckedTextView>(R.id.checkInvite)?.let { v ->
                    v.text = if (item.follow == 1) "已关注" else "+ 关注"
                    // The checked state is the inverse of follow == 1, so follow 0 or any other
                    // value shows as checked.
                    v.isChecked = item.follow != 1
                    v.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // With follow == 1 the user must confirm before followSpecial runs;
                            // any other value calls it at once, and the result arrives on the
                            // followSpecial observer.
                            if (item.follow == 1) {
                                itemView.context.showConfirmPopup(
                                    content = "您确定要取消关注吗?",
                                    onConfirm = { _ ->
                                        viewModel.followSpecial(item)
                                    })
                            } else {
                                viewModel.followSpecial(item)
                            }
                        }
                    })
                }

                itemView.setOnClickListener {
                    SpecialActivity.start(it.context, item.id)
                }
            }
            // The Unit row opens FollowSpecialsActivity for the same userId.
            addItemType<Unit>(R.layout.item_special_group_more) {
                itemView.setOnClickListener { v ->
                    FollowSpecialsActivity.start(v.context, userId)
                }
            }
            addItemType<String>(R.layout.item_special_group_title) { item ->
                setText(R.id.text, item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setColorSchemeResources(R.color.color_black)
        // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0; any
        // collapse gives a negative offset and disables it, so the refresh gesture does not
        // compete with the scrolling header.
        requireView().findViewById<AppBarLayout>(R.id.appbarLayout)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled =
                    verticalOffset >= 0
            })
        val list = requireView().findViewById<RecyclerView>(R.id.list)
        // Both tabs show users through this same FansAdapter, and only tab 1 also fills
        // listSpecials.
        list.adapter = adapter

        // position 0 shows the fans, position 1 the followed specials and followers
        if (position == 0) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
                // The value is null until userFans(userId) has produced a listing, and in that
                // case a pull does nothing.
                viewModel.userFans.value?.refresh()
            }
            // switchMap follows the refreshState of whichever listing userFans currently holds, so
            // a listing from a later userFans call is picked up automatically.
            viewModel.userFans.switchMap { it.refreshState }.observe(this, Observer {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                    it.isLoading
            })
            viewModel.userFans.switchMap { it.pagedList }.observe(this) {
                // The empty check runs in the commit callback, so itemCount reflects the submitted
                // list rather than the previous one.
                adapter.submitList(it) {
                    requireView().findViewById<ImageView>(R.id.emptyView).visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
            // The returned user replaces the entry with the matching id in the current fans list,
            // which updates that row without reloading the page.
            viewModel.followUser.observe(this) {
                it.success {
                    data?.also { d ->
                        viewModel.userFans.value?.list?.replace(d) {
                            d.id == it.id
                        }
                    }
                }

                it.failed {
                    toast(it.message)
                }
            }
            viewModel.userFans(userId)
        } else if(position==1) {
            val listSpecials = requireView().findViewById<RecyclerView>(R.id.listSpecials)
            listSpecials.adapter=specialsAdapter
            // One pull reloads both sections: followSpecials refetches the specials, and the
            // current followers listing refreshes.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
                viewModel.followSpecials(userId)
                viewModel.userFollowers.value?.refresh()
            }

            // Only success is handled, so a failed specials load leaves the section unchanged.
            viewModel.followSpecials.observe(this, Observer {
              it.success {
                  data?.also {
                      setupSpecials(it)
                  }
              }
            })

            viewModel.userFollowers.switchMap { it.refreshState }.observe(this, Observer {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                    it.isLoading
            })
            viewModel.userFollowers.switchMap { it.pagedList }.observe(this) {
                adapter.submitList(it) {
                    requireView().findViewById<ImageView>(R.id.emptyView).visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
            // This is the same in-place replacement as on the fans tab, applied to the followers
            // listing.
            viewModel.followUser.observe(this) {
                it.success {
                    data?.also { d ->
                        viewModel.userFollowers.value?.list?.replace(d) {
                            d.id == it.id
                        }
                    }
                }

                it.failed {
                    toast(it.message)
                }
            }
            // loading, success and failed are chained on one result; the loading step toggles the
            // host's indicator only when the activity is a BaseActivity.
            viewModel.followSpecial.observe(this) {
                it.loading {
                    (activity as? BaseActivity)?.loading?.toggle(it)
                }.success {
                    data?.apply {
                        // This local position shadows the tab position; it is the index of the
                        // item_user_fans row whose special id matches the returned data, and that
                        // row is overwritten with the updated special.
                        var position =
                            specialsAdapter.data.indexOfFirst {
                                it.itemViewType==R.layout.item_user_fans && (it.data as? SpecialDetails.Simple)?.id == this.id
                            }
                        specialsAdapter.setData(
                            position,
                            multiItem(R.layout.item_user_fans, this)
                        )
                    }
                }.failed {
                    toast(it.message)
                }
            }
            viewModel.followSpecials(userId)
            viewModel.userFollowers(userId)
        }
    }

    /**
     * Rebuilds the specials section. For example, total 6 with 6 items keeps 4 rows via take(4),
     * adds the more row since 6 > 4 and adds the title row since 6 > 0; with total 0 neither extra
     * row is added.
     */
    private fun setupSpecials(it: Pageable<SpecialDetails.Simple>) {
        specialsAdapter.setNewData(
            R.layout.item_user_fans,
            it.list.take(4).toMutableList())
        // The extra rows depend on total, not on the size of list.
        if (it.total > 4) {
            specialsAdapter.addData(R.layout.item_special_group_more, Unit)
        }
        if (it.total > 0) {
            specialsAdapter.addData(R.layout.item_special_group_title, "我的关注")
        }
    }
}
