/*
 * Shows a searchable list of doctor team members the user can invite, and marks each one as
 * invited once the presenter reports success. initData asks the presenter for the members, and its
 * callbacks feed results back. The full member list, without the current user, is kept in list.
 * The adapter shows either that list or a filtered copy of it, so positions sent to the presenter
 * are indexes into list. A status of 2 means already invited, both for row drawing and for click
 * handling.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.InviteDoctorContract
import com.renbeno.wireless.patient.mvp.model.entity.DoctorTeamMemberEntity
import com.renbeno.wireless.patient.mvp.presenter.InviteDoctorPresenter
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import kotlinx.android.synthetic.main.activity_invite_doctor.*
import me.jessyan.art.utils.ArtUtils

class InviteDoctorActivity : BaseMVPActivity<InviteDoctorPresenter>(), InviteDoctorContract.View {

    companion object {
        /**
         * Opens this screen without extras; its data is loaded after it starts.
         */
        fun actionInviteDoctor(activity: Activity) {
            activity.startActivity(Intent(activity, InviteDoctorActivity::class.java))
        }
    }

    /**
     * Builds the presenter from the app component, with this activity as the view that receives
     * its callbacks.
     */
    override fun obtainPresenter(): InviteDoctorPresenter {
        return InviteDoctorPresenter(ArtUtils.obtainAppComponentFromContext(this), this@InviteDoctorActivity)
    }

    private lateinit var mInviteAdapter: InviteAdapter

    /**
     * Holds every loaded member except the current user; search results and invite updates are
     * matched against it.
     */
    private val list = ArrayList<DoctorTeamMemberEntity>()

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_doctor
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = resources.getString(R.string.txt_invite_doctor)

        recycler_view_invite.layoutManager = LinearLayoutManager(this)
        recycler_view_invite.addItemDecoration(CommonItemDecoration(0,40,20,20))

        mInviteAdapter = InviteAdapter()
        recycler_view_invite.adapter = mInviteAdapter
        // The adapter position indexes the shown rows, which may be a search subset, so the member
        // is taken from the adapter and then found in list by equality.
        mInviteAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mInviteAdapter.data[position]
            when (view.id) {
                R.id.tv_invite_add -> {
                    // Taps on the add button of a member already at status 2 send no second
                    // invitation.
                    if (item.status != 2) {
                        mPresenter?.inviteTeamMember(list.indexOf(item), item.member.id)
                    }
                }
                // Tapping the avatar opens the member's profile, whatever their invite status.
                com.renbeno.wireless.doctor.R.id.iv_doctor_avatar -> {
                    this@InviteDoctorActivity.startUserProfileActivity(item.member.id)
                }
            }
        }

        ed_search_doctor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the search restores every member. Otherwise only members whose name or
                // nickname contains the typed text are shown, matching case, so typing "Li" keeps
                // "Li Wei" but not "li".
                if (s?.isEmpty() == true) {
                    mInviteAdapter.setNewData(list)
                } else {
                    mInviteAdapter.setNewData(list.filter { it.member.name.contains(s.toString()) || it.member.nickname.contains(s.toString()) })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter?.loadDoctorMembers()
    }

    /**
     * position is the list index passed to inviteTeamMember. The member is set to status 2, and if
     * it is shown only its row is redrawn, so its button switches to the added look.
     */
    override fun operateSuccess(position: Int) {
        showCenterToast("邀请成功,等待医生确认中~")
        val item = list[position]
        item.status = 2
        // A member hidden by the current search gives -1, so no row is refreshed.
        val index = mInviteAdapter.data.indexOf(item)
        if (index >= 0) {
            mInviteAdapter.notifyItemChanged(index)
        }
    }

    override fun operateFailed(message: String) {
        showMessage(message)
    }

    /**
     * Replaces any earlier members. If the result is empty, list stays empty and the adapter shows
     * an EmptyView.
     */
    override fun loadSuccess(data: List<DoctorTeamMemberEntity>) {
        list.clear()
        if (data.isNotEmpty()) {
            // The current user cannot invite themselves
            list.addAll(data.filter { it.member.id != Token.userId })
            mInviteAdapter.setNewData(list.filter { it.member.id != Token.userId })
        } else {
            mInviteAdapter.setEmptyView(EmptyView(this@InviteDoctorActivity))
        }
    }

    override fun loadFailed(message: String) {
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * Binds one member row; the avatar and the add button pass their clicks to the listener set in
     * initView.
     */
    inner class InviteAdapter : BaseQuickAdapter<DoctorTeamMemberEntity, BaseViewHolder>(R.layout.item_invite_doctor) {

        override fun convert(helper: BaseViewHolder, item: DoctorTeamMemberEntity) {
            when {
                item.status != 2 -> {
                    helper.setTextColor(R.id.tv_invite_add, ContextCompat.getColor(mContext!!, R.color.color_5584ea))
                    helper.setBackgroundRes(R.id.tv_invite_add, R.drawable.shape_unadded)
                    helper.setText(R.id.tv_invite_add, "添加")
                }
                else -> {
                    helper.setTextColor(R.id.tv_invite_add, ContextCompat.getColor(mContext!!, R.color.color_7))
                    helper.setBackgroundRes(R.id.tv_invite_add, R.drawable.shape_added)
                    helper.setText(R.id.tv_invite_add, "已添加")
                }
            }

            helper.addOnClickListener(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar)
            helper.addOnClickListener(R.id.tv_invite_add)

            ImageLoaderUtil.loadCircleImg(mContext!!, helper.getView(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar), item.member.avatar)
            val rank = item.member.score
            // Stars show only the part of the score above 7. A score of 10 gives a bar of 3 stars,
            // all filled, and the rank text shows 10. A score of 7 or less hides the bar and
            // clears the rank text.
            with(rank - 7) {
                if (this > 0) {
                    helper.setGone(com.renbeno.wireless.doctor.R.id.rating_bar_doctor, true)
                    (helper.getView<View>(com.renbeno.wireless.doctor.R.id.rating_bar_doctor) as AppCompatRatingBar).numStars = this
                    helper.setRating(com.renbeno.wireless.doctor.R.id.rating_bar_doctor, this.toFloat())

                    helper.setText(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, "星禾${item.member.score}级")
                } else {
                    helper.setGone(com.renbeno.wireless.doctor.R.id.rating_bar_doctor, false)
                    helper.setText(com.renbeno.wireless.doctor.R.id.tv_doctor_rank, "")
                }
            }

            // Shows the nickname when the name is empty.
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_doctor_name, if (!TextUtils.isEmpty(item.member.name)) item.member.name else item.member.nickname)

            // Joins the non-empty disease and treatment fields with "&". "A" and "B" give "A&B", a
            // single field shows alone, and neither leaves the text empty.
            val speciality = ArrayList<String>()
            val disease = item.member.disease
            if (disease?.isNotEmpty() == true) {
                speciality.add(disease)
            }

            val treatment = item.member.treatment
            if (treatment?.isNotEmpty() == true) {
                speciality.add(treatment)
            }
            helper.setText(com.renbeno.wireless.doctor.R.id.tv_doctor_disease, speciality.joinToString("&"))
        }
    }
}
