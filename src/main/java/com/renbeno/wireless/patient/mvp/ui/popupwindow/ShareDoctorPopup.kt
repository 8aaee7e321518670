/*
 * Bottom sheet for sending a message to a fixed list of friends. It shows each recipient's avatar
 * in a six-column grid and keeps a live character counter under the message box. On send it passes
 * the caller's callback a map holding the trimmed remark and a comma-joined id string, then
 * closes. Recipients and callback are set only by the secondary constructor, which finishes before
 * onCreate reads them.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.entity.FriendEntity
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

class ShareDoctorPopup(context: Context) : BottomPopupView(context) {
    /**
     * Receives the send map. It defaults to a no-op, so a popup built with the primary constructor
     * alone sends nowhere.
     */
    private var mCallBack: (HashMap<String, Any>) -> Unit = {}
    /**
     * Defaults to an empty list. With no data the grid is empty, the label reads a count of 0 and
     * toUserIds is an empty string.
     */
    private var mDataList: List<FriendEntity> = arrayListOf()

    constructor(
        context: Context,
        data: List<FriendEntity>,
        callBack: (HashMap<String, Any>) -> Unit
    ) : this(context) {
        mCallBack = callBack
        mDataList = data
    }

    /**
     * A transparent ColorDrawable replaces the library's default backdrop behind the sheet.
     */
    override fun getBackground(): Drawable {
        return ColorDrawable(0)
    }

    override fun onCreate() {
        super.onCreate()
        val data = mDataList
        val view = findViewById<TextView>(R.id.tv_message_size)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_card)
        // Six avatars per row; a seventh recipient starts a second row.
        recyclerView.run {
            layoutManager =
                GridLayoutManager(this@ShareDoctorPopup.context, 6)
            addItemDecoration(CommonItemDecoration(20))
        }


        val adapter = ShareAvatarAdapter()
        adapter.setNewData(data)
        recyclerView.adapter = adapter

        val tvSend = findViewById<TextView>(R.id.tv_send)
        findViewById<EditText>(com.renbeno.wireless.patient.R.id.ed_friend_message).addTextChangedListener(object :
            BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Shows the untrimmed length against 200, for example "12/200". A null Editable
                // counts as 0.
                view.text = "${s?.length ?: 0}/200"
            }
        })

        // The send button label carries the recipient count, fixed at creation, for example 3
        // friends gives a count of 3.
        tvSend.text = "发送(${data.size})"

        // The id string is built once here, so the click handler reuses the ids as they were when
        // the popup was created.
        val sb = StringBuilder()

        data.forEach {
            sb.append(it.id).append(",")
        }

        tvSend.setOnClickListener(
            object :View.OnClickListener {
                override fun onClick(view: View) {
                    val ed = findViewById<EditText>(com.renbeno.wireless.patient.R.id.ed_friend_message)
                    val message = ed.text.trim().toString()
                    val map = hashMapOf<String, Any>()
                    // The remark key is present only when the text, after trimming, is not empty.
                    // Otherwise the map holds toUserIds alone.
                    if (!TextUtils.isEmpty(message)) {
                        map["remark"] = message
                    }
                    // Each id is followed by a comma, so ids 3 and 7 give "3,7,".
                    map["toUserIds"] = "${sb.toString()}"
                    mCallBack(map)
                    // The callback runs before the popup closes.
                    dismiss()
                }
            }
        )

        findViewById<TextView>(com.renbeno.R.id.tv_cancel).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    dismiss()
                }
            }
        )
    }

    /**
     * Binds only each friend's avatar image into item_share_avatar. Items have no click handling.
     */
    inner class ShareAvatarAdapter :
        BaseQuickAdapter<FriendEntity, com.chad.library.adapter.base.BaseViewHolder>(com.renbeno.wireless.patient.R.layout.item_share_avatar) {

        override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: FriendEntity) {
            ImageLoaderUtil.loadImg(mContext, helper.getView(R.id.iv_user_avatar), item.avatar)
        }
    }

    override fun getImplLayoutId(): Int = com.renbeno.wireless.patient.R.layout.layout_share_doctor_popup
}
