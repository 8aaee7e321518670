/*
 * Runs the screen for creating or editing a special group, meaning its name and member list. start
 * opens it for a new group with preset members, and startForResult opens it for an existing group.
 * The member grid comes from SpecialGroupEditAdapter. Its add tile opens the member selection
 * screen with request code 1, and onActivityResult swaps in the returned members. Save, load and
 * delete each go through SpecialViewModel LiveData. A successful save or delete sets RESULT_OK,
 * finishes and posts SpecialGroupUpdated on EventBus.
 */
package com.renbeno.wireless.patient.mvp.ui.specials

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.observe
import com.blankj.utilcode.util.ScreenUtils
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.orEmpty
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.message
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.model.specials.SpecialGroup
import com.renbeno.wireless.patient.mvp.model.specials.SpecialMember
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import kotlinx.android.synthetic.main.activity_special_group.*
import org.greenrobot.eventbus.EventBus

class SpecialGroupActivity : BaseActivity() {
    /**
     * Read once, on first access, from the intent extras, whose keys must match those written in
     * the companion's start methods.
     */
    private val specialDetails : SpecialDetails? by lazy { intent?.getParcelableExtra<SpecialDetails?>("specialDetails") }
    private val specialGroup : SpecialGroup? by lazy { intent?.getParcelableExtra<SpecialGroup?>("specialGroup") }
    val viewModel : SpecialViewModel by viewModels()
    private val initialMembers : ArrayList<SpecialMember>? by lazy { intent?.getParcelableArrayListExtra<SpecialMember>("initialMembers") }
    override fun getLayoutId(): Int = R.layout.activity_special_group
    private lateinit var adapter : SpecialGroupEditAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later code force-unwraps specialDetails, so without it the screen shows a non-cancelable
        // error popup and skips all setup.
        if (specialDetails == null) {
            showConfirmPopup(message = "数据发生错误，请稍后再试", cancelable = null) {
                onBackPressed()
            }
            return
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The request code 1 matches the check in onActivityResult. For a new group specialGroup
        // is null, so the selection screen gets a null group rather than the current members.
        adapter = SpecialGroupEditAdapter {
            SpecialGroupSelectionMembersActivity.startForResult(
                this,
                1,
                specialDetails = specialDetails!!,
                group = specialGroup?.copy(members = adapter.members)
            )
        }
        listMembers.adapter = adapter
        buttonClear.setOnClickListener { editName.setText("") }
        editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                buttonClear.visibility = if (s?.isNotBlank() == true) View.VISIBLE else View.GONE
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        buttonCreateGroup.setOnClickListener {
            viewModel.specialGroup(
                specialDetails = specialDetails!!,
                specialGroup = if (specialGroup != null) specialGroup!!.copy(members = adapter.members, name = editName.text.toString())
                else {
                    SpecialGroup(
                        id = -1,
                        members = adapter.members,
                        name = editName.text.toString(),
                        specialtyId = specialDetails!!.id
                    )
                }
            )
        }

        // On success the loaded page replaces the members that setupSpecialGroup showed from the
        // intent. On failure the popup's confirm closes the screen.
        viewModel.allSpecialGroupMembers.observe(this) {
            it.loading { loading.toggle(it) }
            if (it is Result.Success) {
                it.data?.let { pageable -> adapter.members(pageable.list) }
            }
            it.failed {
                showConfirmPopup(message = it.message, cancelable = null) {
                    onBackPressed()
                }
            }
        }

        // The activity finishes only when the success carries data; a success with null data
        // leaves the screen open.
        viewModel.specialGroup.observe(this) {
            it.loading { loading.toggle(it) }
            if (it is Result.Success) {
                it.data?.let { item ->
                    toast(it.message)
                    setResult(Activity.RESULT_OK)
                    finish()
                    EventBus.getDefault().post(SpecialGroupUpdated)
                }
            }
            it.failed { toast(it.message) }
        }

        // Handled the same way as a save result, so a deleted group also returns RESULT_OK and
        // posts SpecialGroupUpdated.
        viewModel.deleteSpecialGroup.observe(this) {
            it.loading { loading.toggle(it) }
            if (it is Result.Success) {
                it.data?.let { item ->
                    toast(it.message)
                    setResult(Activity.RESULT_OK)
                    finish()
                    EventBus.getDefault().post(SpecialGroupUpdated)
                }
            }
            it.failed { toast(it.message) }
        }

        setupSpecialGroup()

        // Touching outside the member items leaves remove mode
        arrayOf<View>(scrollView, listMembers).forEach {
            // Returning false leaves the touch unconsumed, so the scroll view and list still
            // scroll and handle it normally.
            it.setOnTouchListener { it, event ->
                adapter.removeMode = false
                it.performClick()
                return@setOnTouchListener false
            }
        }
    }

    /**
     * With a group in the intent this is edit mode. It shows the cached members at once, asks the
     * view model for the full list, and shows a delete button behind a confirm popup. Without a
     * group it starts from initialMembers, or from an empty list.
     */
    private fun setupSpecialGroup() {
        specialGroup?.let { group ->
            toolbar.title = "编辑标签"
            editName.setText(group.name.orEmpty())
            viewModel.allSpecialGroupMembers(group)
            adapter.members(specialGroup?.members ?: emptyList())
            buttonDelete.visibility = View.VISIBLE
            buttonDelete.setOnClickListener {
                showConfirmPopup(message = "标签中的联系人不会被删除，是否删除标签？") {
                    viewModel.deleteSpecialGroup(group)
                }
            }
        } ?: run { adapter.members(initialMembers ?: emptyList()) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result from request 1 that carries a specialGroup extra replaces the members.
        // Every other result goes to super.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("specialGroup")) {
            val specialGroup : SpecialGroup? = data.getParcelableExtra("specialGroup")
            adapter.members(specialGroup!!.members ?: emptyList())
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Holds the member list itself and rebuilds all rows from it on every change, instead of
     * editing rows in place.
     */
    private class SpecialGroupEditAdapter(private val startGroupSelectionMembersActivity: () -> Unit) : BaseAdapter() {
        /**
         * Rows are one edit tile per member, then an add tile and, if members exist, a remove
         * tile. Remove mode hides both extra tiles. For example, 3 members give 5 rows normally
         * and 3 rows in remove mode.
         */
        fun members(members : List<SpecialMember>) {
            this.members = members
            this.setNewData(arrayListOf())
            addData(R.layout.item_special_group_member_edit, members)
            if (!removeMode) {
                addData(R.layout.item_special_group_member_add, Unit)
                if (members.isNotEmpty()) { addData(R.layout.item_special_group_member_remove, Unit) }
            }
        }

        /**
         * The private setter means the list changes only through members(), so the list that is
         * saved always matches the rows shown.
         */
        var members : List<SpecialMember> = emptyList()
            private set

        var removeMode : Boolean = false
            set(value) {
                field = value
                members(members)
            }

        init {
            addItemType<SpecialMember>(R.layout.item_special_group_member_edit) { member ->
                setText(R.id.textName, member.name.orEmpty(member.nickname))
                getView<ImageView>(R.id.imageAvatar).also {
                    it.load(member.avatar.toString(), circleCrop = true)
                }
                setGone(R.id.buttonDelete, removeMode)
                itemView.layoutParams = (itemView.layoutParams as ViewGroup.LayoutParams).also {
                    // Five tiles fill the screen width minus 32 dp of padding. For example, on a
                    // 1080-wide screen where getDp(32) is 96, each tile is (1080 - 96) / 5 = 196
                    // wide.
                    it.width = (ScreenUtils.getScreenWidth() - getDp(32)) / 5
                }
                itemView.setOnClickListener {
                    // In remove mode a tap drops the member; otherwise it opens that user's
                    // profile.
                    if (removeMode) remove(member)
                    else it.context.startUserProfileActivity(member.userId)
                }
            }

            addItemType(R.layout.item_special_group_member_add) {
                itemView.setOnClickListener {
                    startGroupSelectionMembersActivity()
                }
            }

            addItemType(R.layout.item_special_group_member_remove) {
                itemView.setOnClickListener { removeMode = true }
            }

            members(emptyList())
        }

        private fun remove(member: SpecialMember) {
            // Matches by userId, so every entry with that id is removed. When the list becomes
            // empty the adapter leaves remove mode, which brings back the add tile.
            val list = members.filter { it.userId != member.userId }
            if (list.isEmpty()) removeMode = false
            members(list)
        }
    }

    companion object {
        @JvmStatic
        fun startForResult(
            context: Activity,
            specialDetails: SpecialDetails,
            specialGroup: SpecialGroup,
            requestCode: Int = 1
        ) {
            // The requestCode given here is the one the caller receives with this screen's
            // RESULT_OK.
            context.startActivityForResult(
                Intent(context, SpecialGroupActivity::class.java)
                    .putExtra("specialDetails", specialDetails)
                    .putExtra("specialGroup", specialGroup),
                requestCode
            )
        }

        @JvmStatic
        fun start(
            context: Context,
            specialDetails: SpecialDetails,
            initialMembers: List<SpecialMember>
        ) {
            context.startActivity(
                Intent(context, SpecialGroupActivity::class.java)
                    .putExtra("specialDetails", specialDetails)
                    .putExtra("initialMembers", ArrayList(initialMembers))
            )
        }
    }
}
