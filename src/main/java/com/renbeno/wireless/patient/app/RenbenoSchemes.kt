/*
 * Turns a deep-link Intent's URI into the Intents that open the matching screens.
 * resolveActivities is the only public entry point. It reads intent.data and compares uri.path
 * exactly against the MODULE_ constants. Each matching path goes to one private resolver, which
 * reads query parameters and returns an explicit Intent, or null when a required parameter is
 * missing. Most paths give a one-element array; the moment-detail path gives two Intents. The
 * object keeps no mutable state, so its methods can be called in any order.
 */
package com.renbeno.wireless.patient.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorSuggestActivity
import com.renbeno.wireless.patient.mvp.ui.activity.IndexMsgListActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MessageDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.MineOrderActivity
import com.renbeno.wireless.patient.mvp.ui.activity.RenbenoNewsActivity
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.MemberPackageActivity
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.moments.MomentDetailActivity
import com.renbeno.wireless.patient.mvp.ui.patient.MedicalHistoryActivity
import com.renbeno.wireless.patient.mvp.ui.user.UserProfileActivity

import timber.log.Timber

object RenbenoSchemes {

    private const val TAG = "RenbenoSchemes"

    private const val MODULE_ORDER_ACCEPT = "/orderAccept"

    private const val MODULE_ORDER_REJECT = "/orderReject"

    private const val MODULE_ORDER_REFUND = "/orderRefund"

    private const val MODULE_APPLY_FOR_ORDER = "/applyForOrder"

    /**
     * Paths are compared with equality, so this matches only when the path ends with the slash; a
     * path of "/d" falls through to null. The same holds for MODULE_PATIENT.
     */
    private const val MODULE_DOCTOR = "/d/"

    private const val MODULE_PATIENT = "/p/"

    private const val MODULE_PROHIBITED = "/prohibitUser"

    private const val MODULE_MESSAGE_RENBENO = "/platformNotice"

    private const val MODULE_MESSAGE_COMPLAIN = "/complaintNotice"

    private const val MODULE_ARTICLE_DETAIL = "/articleDetail"

    private const val MODULE_OUTPATIENT_NOTIFY = "/outpatientNotification"

    private const val MODULE_MOMENT_DETAIL = "/dynamicDetail"

    private const val MODULE_MESSAGE_SYSTEM = "/systemInfo"

    private const val MODULE_DOCTOR_INFO = "/doctor_info"

    private const val MODULE_PATIENT_HISTORY_RECORD = "/patientHistoryRecord"//添加就诊人历史记录的scheme

    private const val MODULE_DOCTOR_SUGGEST_RECORD = "/doctorSuggestRecord"//Add doctor suggest record

    /**
     * Returns null when the intent is null, has no data URI, or its path matches no constant.
     * Otherwise it returns an array whose single element can itself be null when a resolver
     * rejects the query, so callers must check both levels. For example, "/p/?m=9" yields an array
     * holding one null.
     */
    fun resolveActivities(context: Context, intent: Intent?): Array<out Intent?>? {
        if (intent == null) return null
        val uri = intent.data ?: return null
        Timber.tag(TAG).d("resolveIntent -> uri: $uri, path: ${uri.path} ")
        when (uri.path) {
            // All five order paths share resolveOrder, which switches on the path a second time to
            // choose the target and state.
            MODULE_ORDER_ACCEPT,
            MODULE_ORDER_REFUND,
            MODULE_APPLY_FOR_ORDER,
            MODULE_ORDER_REJECT,
            MODULE_OUTPATIENT_NOTIFY -> {
                return arrayOf(resolveOrder(context, uri))
            }
            MODULE_DOCTOR -> {
                return arrayOf(resolveDoctorIntent(context, uri))
            }

            MODULE_PATIENT -> {
                return arrayOf(resolvePatientIntent(context, uri))
            }

            MODULE_MOMENT_DETAIL -> {
                // Returned as is, not wrapped, because this resolver already builds the whole
                // array; it is null when the id parameter is absent.
                return resolveMomentDetail(context, uri)
            }

            MODULE_ARTICLE_DETAIL -> {
                return arrayOf(resolveArticleDetail(context, uri))
            }

            MODULE_PROHIBITED -> {
                return arrayOf(resolveProhibited(context, uri))
            }

            MODULE_MESSAGE_COMPLAIN -> {
                return arrayOf(resolveMessageComplain(context, uri))
            }

            MODULE_MESSAGE_SYSTEM -> {
                return arrayOf(resolveMessageSystem(context, uri))
            }

            MODULE_MESSAGE_RENBENO -> {
                return arrayOf(resolveMessageRenbeno(context, uri))
            }

            MODULE_DOCTOR_INFO -> {
                return arrayOf(resolveDoctorInfo(context, uri))
            }

            MODULE_PATIENT_HISTORY_RECORD -> {
                return arrayOf(resolvePatientHistoryRecord(context, uri))
            }

            MODULE_DOCTOR_SUGGEST_RECORD -> {
                return arrayOf(resolveDoctorSuggestRecord(context, uri))
            }

        }
        return null
    }

    /**
     * The three message resolvers open the same activity and differ only in extra_category and
     * extra_title; none of them reads the URI.
     */
    private fun resolveMessageComplain(context: Context, uri: Uri): Intent {
        return Intent(context, IndexMsgListActivity::class.java)
                .putExtra("extra_category", 903)
                .putExtra("extra_title", "投诉通知")
    }

    private fun resolveMessageSystem(context: Context, uri: Uri): Intent {
        return Intent(context, IndexMsgListActivity::class.java)
                .putExtra("extra_category", 900)
                .putExtra("extra_title", "系统消息")
    }

    private fun resolveMessageRenbeno(context: Context, uri: Uri): Intent {
        return Intent(context, IndexMsgListActivity::class.java)
                .putExtra("extra_category", 902)
                .putExtra("extra_title", "示例官方")
    }

    private fun resolveDoctorSuggestRecord(context: Context, uri: Uri): Intent? {
        // All three parameters must be present; if any is missing, no Intent is built and the
        // caller gets an array holding null.
        val patientId = uri.getQueryParameter("patientId")?.toInt()

        val doctorId = uri.getQueryParameter("doctorId")?.toInt()

        val orderNumber = uri.getQueryParameter("orderNumber")?.toLong()

        if(patientId!=null&&doctorId!=null&&orderNumber!=null){
            return Intent(context, DoctorSuggestActivity::class.java)
                .putExtra("patientId",patientId)
                .putExtra("doctorId",doctorId)
                .putExtra("orderNumber",orderNumber)
        }
        return null
    }


    private fun resolvePatientHistoryRecord(context: Context, uri: Uri): Intent? {
        val patientId = uri.getQueryParameter("patientId")?.toInt()
        val orderNumber = uri.getQueryParameter("orderNumber")?.toLong()
        // The patient id travels under the extra key "userId", not "patientId".
        if(patientId!=null && orderNumber!=null){
            return Intent(context, MedicalHistoryActivity::class.java)
                    .putExtra("userId",patientId)
                    .putExtra("orderNumber",orderNumber)
                    .putExtra("key_extra_chat",true)//作为chat界面进入
        }
        return null
    }


    /**
     * The moments screen comes first and the detail second, so a caller that starts the array as a
     * stack lands on the detail with the moments screen beneath it. The id is converted to Long
     * for the detail extra.
     */
    private fun resolveMomentDetail(context: Context, uri: Uri): Array<Intent>? {
        val momentId = uri.getQueryParameter("id") ?: return null
        return arrayOf(
                MainActivity.momentsIntent(context),
                Intent(context, MomentDetailActivity::class.java)
                        .putExtra("moments.Moment#id", momentId.toLong())
                        .putExtra("taskId", uri.getQueryParameter("taskId") ?: "")
        )
    }

    private fun resolvePatientIntent(context: Context, uri: Uri): Intent? {
        // The value of m picks the target. "2" opens MainActivity.membersIntent and "3" opens the
        // order list. "101" opens pageUrl in RenbenoNewsActivity, but only when pageUrl is
        // present. Any other value gives null.
        val m = uri.getQueryParameter("m") ?: return null
        return when (m) {
            "2" -> MainActivity.membersIntent(context)
            "3" -> Intent(context, MineOrderActivity::class.java)
            "101" -> uri.getQueryParameter("pageUrl")?.let {
                Intent(context, RenbenoNewsActivity::class.java)
                        .putExtra("url", it)
            }
            else -> null
        }
    }

    private fun resolveDoctorIntent(context: Context, uri: Uri): Intent? {
        // Only m = "1" is recognised here; a missing m or any other value gives null.
        val m = uri.getQueryParameter("m") ?: return null
        return when (m) {
            "1" -> Intent(context, MemberPackageActivity::class.java)
            else -> null
        }
    }

    /**
     * chatGroupId must be present and non-empty before ChatActivity.startIntent builds the Intent;
     * otherwise the result is null.
     */
    private fun resolveProhibited(context: Context, uri: Uri): Intent? {
        return uri.getQueryParameter("chatGroupId")?.let {
            if (it.isNullOrEmpty()) null else it
        }?.let {
            ChatActivity.startIntent(context, it.toString())
        }
    }

    /**
     * The url parameter must be present and non-empty. taskId defaults to an empty string, as in
     * the moment detail.
     */
    private fun resolveArticleDetail(context: Context, uri: Uri): Intent? {
        return uri.getQueryParameter("url")?.let {
            if (it.isNullOrEmpty()) null else it
        }?.let {
            Intent(context, RenbenoNewsActivity::class.java)
                    .putExtra("url", it)
                    .putExtra("taskId", uri.getQueryParameter("taskId") ?: "")
        }
    }

    private fun resolveDoctorInfo(context: Context, uri: Uri): Intent? {
        // query keys are matched case-insensitively; the web fallback keeps the original url
        val lowerUri = Uri.parse(uri.toString().toLowerCase())
        return lowerUri?.let {
            // Reading happens on the lowercased copy, so "?userId=42" and "?USERID=42" both find
            // "userid". Digits are unchanged by lowercasing.
            val userId = it.getQueryParameter("userid") ?: ""
            // Example: "?userId=42" opens UserProfileActivity with Long 42. A missing, empty or
            // non-digit value such as "abc" falls back to CommonWebActivity.
            if (userId.isNotEmpty() && TextUtils.isDigitsOnly(userId)) {
                Intent(context, UserProfileActivity::class.java).putExtra("userId", userId.toLong())
            } else {
                Intent(context, CommonWebActivity::class.java).putExtra("extra_web_url", uri.toString())
            }
        }
    }

    private fun resolveOrder(context: Context, uri: Uri): Intent? {

        fun mineOrderIntent(): Intent {
            return Intent(context, MineOrderActivity::class.java)
        }

        // Builds MessageDetailActivity with an Int message_id when messageId is non-empty and all
        // digits. A missing, empty or non-digit messageId gives the order list instead.
        fun messageDetailIntent(): Intent {
            return uri.getQueryParameter("messageId")?.let {
                if (it.isNotEmpty() && TextUtils.isDigitsOnly(it)) {
                    Intent(context, MessageDetailActivity::class.java)
                            .putExtra("message_id", it.toInt())
                } else {
                    mineOrderIntent()
                }
            } ?: mineOrderIntent()

        }

        // Passes type and state straight through to MainActivity.membersIntent; the branches below
        // choose the pair.
        fun membersIntent(type: Int, state: Int): Intent {
            return MainActivity.membersIntent(context, type, state)
        }

        // When orderType is absent it becomes 0, which always takes the else branch. Accept and
        // outpatient give (1,1) for 10, 12 or 13, else null. Reject gives (1,2), else null. Refund
        // gives (1,2), else the message detail. Apply gives (1,0), else (0,0).
        return when (uri.path) {
            MODULE_ORDER_ACCEPT -> {
                when (uri.getQueryParameter("orderType")?.toInt() ?: 0) {
                    10, 12, 13 -> membersIntent(1, 1)
                    else -> null
                }
            }
            MODULE_OUTPATIENT_NOTIFY -> {
                when (uri.getQueryParameter("orderType")?.toInt() ?: 0) {
                    10, 12, 13 -> membersIntent(1, 1)
                    else -> null
                }
            }
            MODULE_ORDER_REJECT -> {
                when (uri.getQueryParameter("orderType")?.toInt() ?: 0) {
                    10, 12, 13 -> membersIntent(1, 2)
                    else -> null
                }
            }
            // Example: "/orderRefund?orderType=5&messageId=7" skips the members branch and yields
            // MessageDetailActivity with message_id 7. Without messageId, it yields
            // MineOrderActivity.
            MODULE_ORDER_REFUND -> {
                when (uri.getQueryParameter("orderType")?.toInt() ?: 0) {
                    10, 12, 13 -> membersIntent(1, 2)
                    else -> messageDetailIntent()
                }
            }
            // This is the only order path that never returns null: every orderType maps to a
            // members Intent.
            MODULE_APPLY_FOR_ORDER -> {
                when (uri.getQueryParameter("orderType")?.toInt() ?: 0) {
                    10, 12, 13 -> membersIntent(1, 0)
                    else -> membersIntent(0, 0)
                }
            }
            else -> null
        }
    }

}
