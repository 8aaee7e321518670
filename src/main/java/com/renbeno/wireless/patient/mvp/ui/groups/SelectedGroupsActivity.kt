/*
 * Lets the user pick one group from a searchable, pull-to-refresh list and hands it back to the
 * calling screen. Each successful myAllGroups result from the view model is copied into
 * tempGroups. The search box filters that copy by name into the adapter. A row is drawn checked
 * when it is the tapped position or matches the group id passed in by the caller. Tapping an
 * unselected row returns it under the "selectedGroup" extra and closes the screen, while tapping
 * the selected row again only clears the selection.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.GroupThin

class SelectedGroupsActivity : BaseActivity() {

    private val viewModel: GroupsViewModel by viewModels()

    /**
     * Adapter position of the tapped row, or -1 when none; it indexes the currently shown,
     * possibly filtered list.
     */
    private var selectedPosition = -1

    /**
     * Group id supplied by the caller through "selectedGroupId", -1 when the extra is absent.
     */
    private var selectedGroupId = -1L

    private val adapter: BaseQuickAdapter<GroupThin, BaseViewHolder> by lazy {
        baseAdapter<GroupThin>(R.layout.item_groups_selected) {
            getView<ImageView>(com.renbeno.wireless.doctor.R.id.imageAvatar).load(
                url = it.icon.toString(),
                placeholder = R.drawable.icon_default_avatar,
                isCircle = true,
            )
            setText(com.renbeno.wireless.doctor.R.id.textGroupName, it.name)
            setChecked(R.id.selected, selectedPosition == bindingAdapterPosition || it.id == selectedGroupId)
        }.apply {
            setOnItemClickListener { _, _, position ->
                val previousPosition = selectedPosition
                // Toggle: tapping the same position again resets it to -1.
                selectedPosition = if (selectedPosition == position) {
                    -1
                } else position
                // Both the old and new rows are rebound so their checked state is redrawn.
                notifyItemChanged(previousPosition)
                notifyItemChanged(position)
                // Only a selecting tap returns a result; for example, tapping row 2 while row 2 is
                // selected sets -1 and the screen stays open.
                if (selectedPosition != -1) {
                    setResult(Activity.RESULT_OK,
                        Intent().putExtra("selectedGroup", getItem(selectedPosition) as Parcelable))
                    finish()
                }
            }
        }
    }

    /**
     * Unfiltered copy of the latest successful load; searches always filter from this, so clearing
     * the keyword brings back the full list.
     */
    private val tempGroups = arrayListOf<GroupThin>()

    override fun getLayoutId(): Int = R.layout.activity_groups_selected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.navy_blue)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            viewModel.myAllGroups()
        }
        // Read before the first load so the preselected group is checked when rows bind.
        selectedGroupId = intent.getLongExtra("selectedGroupId", -1L)
        findViewById<RecyclerView>(R.id.listGroups).adapter = adapter
        findViewById<AppCompatEditText>(R.id.editSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                adapter.setNewData(filterGroups(tempGroups, s.toString()))
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        findViewById<AppCompatEditText>(R.id.editSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key reapplies the current text and hides the keyboard; returning true
                // consumes the action.
                adapter.setNewData(filterGroups(tempGroups, findViewById<AppCompatEditText>(R.id.editSearch).text.toString()))
                KeyboardUtils.hideSoftInput(this)
                true
            } else false
        }
        viewModel.myAllGroups.observe(this, Observer {
            // The refresh spinner shows only while loading; success or any other result stops it.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = it is Result.Loading
            if (it is Result.Success) {
                tempGroups.clear()
                tempGroups.addAll(it.data)
                // The new data is displayed with the default empty keyword.
                adapter.setNewData(filterGroups(it.data))
            }
        })
        // The observer is registered first, so this initial request's result reaches it.
        viewModel.myAllGroups()
    }

    private fun filterGroups(data: List<GroupThin>, keyword: String = ""): List<GroupThin> {
        var groups = data
        // A blank or whitespace-only keyword returns the data unchanged. Otherwise the match is a
        // case-sensitive substring test: "Nurse" matches "Night Nurse Team", but "nurse" does not.
        if (keyword.trim().isNotEmpty()) {
            groups = groups.filter {
                it.name.contains(keyword)
            }
        }
        return groups
    }
}
