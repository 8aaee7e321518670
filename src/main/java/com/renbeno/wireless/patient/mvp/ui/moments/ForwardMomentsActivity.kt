/*
 * Lets the user forward the moment passed in the launch intent, optionally into a group and with a
 * location attached, and then publish it through the view model. The publish button builds a
 * ForwardMoment from the typed text plus three pieces of mutable state: selectedGroupId, type and
 * locationAddress. The popup entries, the group picker result, the location picker result and the
 * clear button each update that state. The view model's forwardMoment stream reports the outcome:
 * success shows a toast and closes the screen, and failure shows the error message. When launched
 * with isSharedToGroup, the group picker opens immediately.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.observe
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.LocationEntity
import com.renbeno.wireless.patient.mvp.model.groups.GroupThin
import com.renbeno.wireless.patient.mvp.model.moments.ForwardMoment
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.ui.activity.LocationMapActivity
import com.renbeno.wireless.patient.mvp.ui.groups.SelectedGroupsActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.BaseAttachPopup

class ForwardMomentsActivity : BaseActivity() {

    companion object {

        /**
         * Both request codes are matched in onActivityResult to tell the group picker's result
         * apart from the location picker's.
         */
        const val REQUEST_CODE_SELECT_GROUP = 1
        const val REQUEST_CODE_LOCATION = 2

        @JvmStatic
        fun start(context: Context, moment: Moment, isSharedToGroup: Boolean = false) {
            context.startActivity(
                Intent(context, ForwardMomentsActivity::class.java)
                    .putExtra("moments.Moment", moment)
                    .putExtra("isSharedToGroup", isSharedToGroup)
            )
        }
    }


    /**
     * A null value means the moment goes to the user's own feed. It is sent to the picker as -1
     * when nothing is selected.
     */
    private var selectedGroupId: Long? = null
    private val viewModel: MomentsViewModel by viewModels()

    private val isSharedToGroup: Boolean by lazy {
        intent.getBooleanExtra("isSharedToGroup", false)
    }

    private val concernedMoment: Moment? by lazy {
        intent.getParcelableExtra("moments.Moment")
    }


    /**
     * This value stays -1 while selectedGroupId is null. Otherwise it holds the picked group's
     * type, and both are sent together on publish.
     */
    private var type: Int = -1

    /**
     * The popup is built on first tap and anchored to textGroupName. BaseAttachPopup reports the
     * tapped index, and that index selects the entry whose action runs: 0 resets to the own feed,
     * and 1 opens the group picker.
     */
    private val sharedPopup by lazy {
        val list = arrayListOf<ItemDataEntity>()
        list.add(ItemDataEntity(R.drawable.icon_share_to_dynamic, "分享到我的动态") {
            findViewById<AppCompatTextView>(R.id.textGroupName).text = "分享到我的动态"
            // The group id and type are cleared together so they never describe different targets.
            selectedGroupId = null
            type = -1
        })
        list.add(ItemDataEntity(R.drawable.icon_share_to_groups, "发布到社群") {
            startActivityForResult(Intent(this, SelectedGroupsActivity::class.java).apply {
                putExtra("selectedGroupId", selectedGroupId ?: -1L)
            }, REQUEST_CODE_SELECT_GROUP)
        })
        XPopup.Builder(this)
            .atView(findViewById(R.id.textGroupName))
            .hasShadowBg(false)
            .asCustom(BaseAttachPopup(this, list) {
                list[it].action()
            })
    }

    override fun getLayoutId(): Int = R.layout.activity_moments_forward

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        // The observer is registered before any publish can happen, so the result of every publish
        // tap is delivered here.
        viewModel.forwardMoment.observe(this) {
            it.completed {
                toast("转发成功")
                finish()
            }.failed {
                toast(it.message)
            }
        }

        // selectedGroupId is still null at this point, so the picker receives -1. If the user
        // cancels it, the default label set below stays.
        if (isSharedToGroup) {
            startActivityForResult(Intent(this, SelectedGroupsActivity::class.java).apply {
                putExtra("selectedGroupId", selectedGroupId ?: -1L)
            }, REQUEST_CODE_SELECT_GROUP)
        }
        findViewById<AppCompatTextView>(R.id.textGroupName).text = "分享到我的动态"
        findViewById<AppCompatTextView>(R.id.textGroupName).setOnClickListener {
            sharedPopup.toggle()
        }

        findViewById<AppCompatTextView>(R.id.buttonLocation).setOnClickListener {
            startActivityForResult(Intent(this, LocationMapActivity::class.java), REQUEST_CODE_LOCATION)
        }

        // Clearing the location hides this button, greys the icon and empties the address, so the
        // next publish sends an empty location.
        findViewById<ImageView>(R.id.buttonClearLocation).setOnClickListener {
            it.visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.buttonLocation).apply {
                DrawableCompat.setTint(compoundDrawables[0], Color.parseColor("#a4a4a4"))
                text = "添加地点"
            }
            locationAddress = ""
        }

        findViewById<AppCompatTextView>(R.id.buttonPublish).setOnClickListener {
            // The request captures the state at tap time. A later change of group or location only
            // affects the next tap.
            viewModel.forwardMoment(
                ForwardMoment(
                    concernedMoment!!.id,
                    findViewById<EditText>(R.id.editContent).text.toString(),
                    selectedGroupId,
                    concernedMoment!!.voteId,
                    locationAddress,
                    type,
                    emptyList()
                )
            )
        }

        // The header is filled only when the intent carried a moment. The nickname is shown when
        // the name is null.
        concernedMoment?.apply {
            findViewById<ImageView>(R.id.imageAvatar).load(userHeader.avatar.toString(), placeholder = R.drawable.icon_default_avatar, radius = 25)
            findViewById<TextView>(R.id.textUserName).text = userHeader.name ?: userHeader.nickname
            findViewById<TextView>(R.id.textContent).text = content.myContent?.text
        }

    }

    /**
     * An empty string stands for no location in the publish request and in the label logic below.
     */
    private var locationAddress = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when {
            // A cancelled pick, or a result without a group, leaves the current selection
            // unchanged.
            requestCode == REQUEST_CODE_SELECT_GROUP && resultCode == Activity.RESULT_OK && data != null -> {
                data.getParcelableExtra<GroupThin>("selectedGroup")?.also {
                    findViewById<AppCompatTextView>(R.id.textGroupName).text = it.name
                    selectedGroupId = it.id
                    type = it.type
                }
            }

            // 1098: result code sent back by LocationMapActivity when a location was picked
            requestCode == REQUEST_CODE_LOCATION && resultCode == 1098 && data != null -> {
                val entity = data.getSerializableExtra("key_location_entity") as LocationEntity
                locationAddress = entity.address
                if (!TextUtils.isEmpty(locationAddress)) {
                    findViewById<ImageView>(R.id.buttonClearLocation).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.buttonLocation).apply {
                        DrawableCompat.setTint(compoundDrawables[0], resources.getColor(R.color.navy_blue))
                        text = SpannedString(SpannableStringBuilder().apply {
                            // Only the first 8 characters of the address are shown. A 12-character
                            // address shows 8 characters plus "...", while an address of 8
                            // characters or fewer is shown whole.
                            append(locationAddress.take(8))
                            if (locationAddress.length > 8) {
                                append("...")
                            }
                        })
                    }
                } else {
                    // A picked location with an empty address hides the clear button and greys the
                    // icon. The label it sets differs from the one the clear button restores.
                    findViewById<ImageView>(R.id.buttonClearLocation).visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.buttonLocation).apply {
                        DrawableCompat.setTint(compoundDrawables[0], Color.parseColor("#a4a4a4"))
                        text = "不显示位置"
                    }
                }
            }
        }
        // The base class is called after local handling so it still sees every result.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
