/*
 * Renders a chat row for a doctor ranking board read from the message's "customParameter" JSON
 * attribute: header texts, a list of doctors, a like button and a follow-all button.
 * onFindViewById fills the lateinit view fields, so it must run before onSetUpView reads them.
 * onSetUpView binds the data and wires both buttons; their network calls run on Dispatchers.IO
 * inside the row's own MainScope and report back on the main thread. onViewUpdate switches the
 * progress and status views by send status, and a successful send registers an ack listener that
 * updates the read count.
 */
package com.renbeno.wireless.patient.mvp.ui.chat.widget

import android.content.Context
import android.view.View
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.model.EaseDingMessageHelper
import com.hyphenate.easeui.widget.chatrow.EaseChatRow
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.succeeded
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity
import com.renbeno.wireless.patient.utils.ImageUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * Delegating to MainScope() makes the row its own CoroutineScope, so each launch in the click
 * handlers starts on the main dispatcher.
 */
class ChatRowDoctorBoard(
  context: Context,
  message: EMMessage,
  position: Int,
  adapter: BaseAdapter
) : EaseChatRow(context, message, position, adapter), CoroutineScope by MainScope() {

  /**
   * Touch-outside and back-press dismissal are both off, so the popup stays until the like
   * request's loading callback toggles it off.
   */
  private val loading by lazy { XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asLoading() }
  private val adapterDoctors by lazy {
    baseAdapter<JSONObject>(R.layout.item_im_doctor_board) { doctor ->
      with(getView<CheckedTextView>(R.id.textName)) {
        text = doctor.optString("name")
        // rankStatus 1 checks the name view, and any non-zero value shows the arrow drawable; for
        // example, 2 shows the arrow unchecked, and 0 clears the right drawable.
        val status = doctor.optInt("rankStatus")
        isChecked = status == 1
        setCompoundDrawables(right = if (status != 0) R.drawable.selector_index_search_arrow_state else 0)
      }
      setText(R.id.textHospital, doctor.optString("hospitalName"))
      // The raw avatar string goes through ImageUrl before loading and is drawn circle-cropped.
      getView<ImageView>(R.id.imageAvatar).load(ImageUrl(doctor.optString("avatar")).toString(), circleCrop = true)
      // A missing userId makes optLong return 0, which is passed to the profile screen as is.
      itemView.setOnClickListener { v ->
        v.context.startUserProfileActivity(doctor.optLong("userId"))
      }
    }
  }

  private lateinit var textProvinceName: TextView
  private lateinit var textDiseaseName: TextView
  private lateinit var textSpecialtyName: TextView
  private lateinit var textLikeCount: TextView
  private lateinit var listDoctors: RecyclerView
  private lateinit var buttonLike: CheckedTextView
  private lateinit var buttonFollow: View

  private val userUpdateListener: EaseDingMessageHelper.IAckUserUpdateListener = object : EaseDingMessageHelper.IAckUserUpdateListener {
    override fun onUpdate(ackUsers: MutableList<String>?) {
      // The listener passes only the size on, and the !! throws if a null list arrives.
      onAckUserUpdate(ackUsers!!.size)
    }
  }

  override fun onInflateView() {
    // Received messages get the received layout, and every other direction gets the sent layout.
    inflater.inflate(
      if (message.direct() == EMMessage.Direct.RECEIVE)
        R.layout.em_row_received_doctor_board_message
      else
        R.layout.em_row_sent_doctor_board_message, this
    )
  }

  override fun onFindViewById() {
    textProvinceName = findViewById(R.id.textProvinceName)
    textDiseaseName = findViewById(R.id.textDisease)
    textSpecialtyName = findViewById(R.id.textSpecial)
    textLikeCount = findViewById(R.id.textTotalVoters)
    buttonLike = findViewById(R.id.buttonLike)
    buttonFollow = findViewById(R.id.buttonFollow)
    listDoctors = findViewById(R.id.listDoctors)
  }

  override fun onSetUpView() {
    try {
      // If the attribute is absent, nothing is filled in, and any exception in this block is
      // caught and logged at the end.
      val msgAttr = message.getJSONObjectAttribute("customParameter")
      if (msgAttr != null) {
        textProvinceName.text = msgAttr.optString("provinceName")
        textDiseaseName.text = msgAttr.optString("diseaseName")
        textSpecialtyName.text = msgAttr.optString("specialtyName")
        // optString yields an empty string when likeCount is missing, so the label then ends with
        // a space.
        textLikeCount.text = "榜单支持者 ${msgAttr.optString("likeCount")}"

        // Turning off nested scrolling keeps the inner doctor list from scrolling on its own
        // inside the chat list.
        listDoctors.isNestedScrollingEnabled = false
        listDoctors.adapter = adapterDoctors

        val doctors = mutableListOf<JSONObject>()
        // When "doctors" is missing, the method returns here, so neither button gets a click
        // listener.
        msgAttr.optJSONArray("doctors")?.let { array ->
          (0 until array.length()).map { i ->
            val doctor = array.optJSONObject(i)
            doctors.add(doctor)
          }
          // This same list is read again later by the follow handler to build the id string.
          adapterDoctors.setNewData(doctors)
        } ?: return

        // The like state is reset on every setup and is set only by a successful like in this
        // view's lifetime.
        buttonLike.isChecked = false
        buttonLike.setOnClickListener { v ->
          launch {
            val result = withContext(Dispatchers.IO) {
              val service = v.context.apiService()
              // Network errors are logged and turned into a failed result
              try {
                // A missing diseaseId becomes 0 through optLong and is still sent.
                val diseaseId = msgAttr.optLong("diseaseId")
                val response = service.likeIndexSearchDiseases(diseaseId)
                if (response.succeeded) {
                  if (response.data != null) {
                    Result.success(response.data!!, response.message)
                  } else {
                    Result.complete(response.message)
                  }
                } else {
                  Result.failure(response.message)
                }
              } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                Result.failure(e)
              }
            }.loading {
              loading.toggle(it)
            }
            // A Result.complete with no data leaves the button unchecked, even though the server
            // reported success.
            if (result is Result.Success<*> && result.data != null) {
              buttonLike.isChecked = true
            }
            result.failed {
              v.context.toast(it.message)
            }
          }
        }

        buttonFollow.setOnClickListener { v ->
          launch {
            val result = withContext(Dispatchers.IO) {
              val service = v.context.apiService()
              try {
                // Users 12 and 34 give "12,34", and a doctor without userId adds an empty segment.
                val ids = doctors.joinToString(separator = ",") { doctor -> doctor.optString("userId") }
                val response = service.followUsers(ids)
                if (response.succeeded) {
                  if (response.data != null) {
                    Result.success(response.data!!, response.message)
                  } else {
                    Result.complete(response.message)
                  }
                } else {
                  Result.failure(response.message)
                }
              } catch (e: Exception) {
                Timber.tag("OkHttp").e(e)
                Result.failure(e)
              }
            }
            // Only completed results toast the success text, and this request shows no loading
            // popup.
            result.completed {
              v.context.toast("关注成功")
            }.failed {
              v.context.toast(it.message)
            }
          }
        }
      }
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  override fun onViewUpdate(msg: EMMessage?) {
    // A null message or any other status leaves the views unchanged.
    when (msg?.status()) {
      EMMessage.Status.CREATE -> onMessageCreate()
      EMMessage.Status.SUCCESS -> onMessageSuccess()
      EMMessage.Status.FAIL -> onMessageError()
      EMMessage.Status.INPROGRESS -> onMessageInProgress()
    }
  }

  fun onAckUserUpdate(count: Int) {
    if (ackedView != null) {
      // Posting defers the text change to the view's message queue rather than running it inside
      // the listener call.
      ackedView.post {
        ackedView.visibility = View.VISIBLE
        ackedView.text = String.format(context.getString(R.string.group_ack_read_count), count)
      }
    }
  }

  private fun onMessageCreate() {
    progressBar.visibility = View.VISIBLE
    statusView.visibility = View.GONE
  }

  private fun onMessageSuccess() {
    progressBar.visibility = View.GONE
    statusView.visibility = View.GONE
    // Only ding messages show the read count, which falls back to 0 when getAckUsers returns null.
    if (EaseDingMessageHelper.get().isDingMessage(message) && ackedView != null) {
      ackedView.visibility = View.VISIBLE
      val users = EaseDingMessageHelper.get().getAckUsers(message)
      val count = users?.size ?: 0
      ackedView.text = String.format(context.getString(R.string.group_ack_read_count), count)
    }
    // The listener is registered on every success update, including for messages that are not ding
    // messages.
    EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener)
  }

  private fun onMessageError() {
    // A failed send hides the spinner and shows the status view.
    progressBar.visibility = View.GONE
    statusView.visibility = View.VISIBLE
  }

  private fun onMessageInProgress() {
    // While sending, the spinner is shown and the status view is hidden, as in the create state.
    progressBar.visibility = View.VISIBLE
    statusView.visibility = View.GONE
  }
}
