/*
 * Top-level helpers shared by the patient app's screens: log gates, toasts, fragment switching,
 * list chunking, weekday lookups, RecyclerView scrolling and grid spans, date pickers,
 * relative-time text, permission requests and gallery picking. The session helpers share global
 * state. loginEMToMain fills Token and CurrentUser before the IM login, showVerifiedPopup reads
 * and refreshes Token.certificated, and logout clears both before returning to SplashActivity.
 * shareUserCard hands showSharedFriendsPopup one action per share target. Each receiver form
 * carries its own @JvmName so that its JVM signature does not clash with the plain function it
 * forwards to, as String.loge() would with loge(msg).
 */
package com.renbeno.wireless.patient.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.hjq.toast.ToastUtils
import com.hyphenate.chat.EMClient
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tendcloud.tenddata.TCAgent
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.toast
import com.renbeno.core.utils.compress
import com.renbeno.core.utils.loadBitmap
import com.renbeno.push.unionPush
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.safeIOApiCalling
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.app.GlobApplication
import com.renbeno.wireless.patient.app.im.IM
import com.renbeno.wireless.patient.mvp.model.api.service.CommonService
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.entity.BaseResponse
import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity
import com.renbeno.wireless.patient.mvp.model.user.UserType
import com.renbeno.wireless.patient.mvp.ui.main.MainActivity
import com.renbeno.wireless.patient.mvp.ui.main.SplashActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.VerifiedPopup
import com.renbeno.wireless.patient.mvp.ui.share.showSharedFriendsPopup
import com.renbeno.wireless.patient.wxapi.WXApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.PermissionUtil
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import timber.log.Timber
import com.renbeno.wireless.patient.app.constant.HttpCode

/** 打印日志 */
val isPrintLog = false

/**
 * isPrintLog is a false constant, so these log helpers return without logging; when enabled, every
 * one of them logs at error level through LogUtils.eTag.
 */
fun loge(tag: String, msg: String) {
  if (isPrintLog) LogUtils.eTag(tag, msg)
}

fun logd(tag: String, msg: String) {
  if (isPrintLog) LogUtils.eTag(tag, msg)
}

/**
 * Uses the fixed tag "ZBB"; the receiver form String.loge() forwards here.
 */
fun loge(msg: String) {
  if (isPrintLog) LogUtils.eTag("ZBB",msg)
}

/** The same log, called on the message. */
@JvmName("logeReceiver")
fun String.loge() = loge(this)




/** 从assets里面读取 */
fun getFromAssets(fileName: String): String {
  // A missing asset makes open throw an IOException to the caller; the bytes are decoded with the
  // platform default charset.
  val fileInputStream = GlobApplication.instance.resources.assets.open(fileName)
  val bytes = ByteArray(fileInputStream.available())
  fileInputStream.read(bytes)
  return String(bytes)
}


/** 更新fragment */
fun replaceFragment(contentLayoutId: Int, fragment: Fragment, fragmentManager: FragmentManager) {
  // Every fragment the manager holds is hidden first, the target included, so after commit only
  // the target is visible while the others stay attached with their state.
  val fragmentTransaction = fragmentManager.beginTransaction()
  fragmentManager.fragments.forEach {
    fragmentTransaction.hide(it)
  }

  // A fragment not yet added is added into contentLayoutId, otherwise it is only shown again; as
  // with any commit, this must run before the host saves its instance state.
  if (!fragment.isAdded) {
    fragmentTransaction
      .add(contentLayoutId, fragment)
      .commit()
  } else {
    fragmentTransaction.show(fragment).commit()
  }
}

/** toast包装 */
fun showCenterToast(res: String) {
  // Gravity is global in ToastUtils, so each helper sets it before showing; the Int overloads take
  // a string resource id.
  ToastUtils.setGravity(Gravity.CENTER, 0, 0)
  ToastUtils.show(res)
}

fun showCenterToast(res: Int) {
  ToastUtils.setGravity(Gravity.CENTER, 0, 0)
  ToastUtils.show(res)
}

/** Receiver form: "text".showCenterToast(). */
@JvmName("showCenterToastOf")
fun String.showCenterToast() = showCenterToast(this)

fun showBottomToast(res: String) {
  ToastUtils.setGravity(Gravity.BOTTOM, 0, 0)
  ToastUtils.show(res)
}

fun showBottomToast(res: Int) {
  ToastUtils.setGravity(Gravity.BOTTOM, 0, 0)
  ToastUtils.show(res)
}

/** 列表分割 根据固定数量进行分组分割 */
fun <T> averageAssignFixLength(source: List<T>?, splitItemNum: Int): List<List<T>> {
  // Splits source into consecutive chunks of splitItemNum, the last holding the remainder; null,
  // empty or a non-positive size gives an empty list.
  val result = ArrayList<List<T>>()
  if (source.isNullOrEmpty()) return result
  if (splitItemNum <= 0) return result
  if (source.size <= splitItemNum) {
    // 源List元素数量小于等于目标分组数量
    result.add(source)
    // When the whole list fits, the source itself is the single chunk.
    return result
  } else {
    // 计算拆分后list数量
    val size = if (source.size % splitItemNum == 0) {
      source.size / splitItemNum
    } else {
      source.size / splitItemNum + 1
    }
    for (i in 0 until size) {
      if (i < size - 1) {
        result.add(source.slice(i * splitItemNum until (i + 1) * splitItemNum))
      } else {
        result.add(source.slice(i * splitItemNum until source.size))
      }
    }
  }

  return result
}

//星期对应
fun enWeekToCh(week: String): String? {
  // The map is rebuilt on every call; any key other than these exact abbreviations, case included,
  // returns null.
  val weekMap = HashMap<String, String>()
  weekMap["Mon"] = "星期一"
  weekMap["Tue"] = "星期二"
  weekMap["Wed"] = "星期三"
  weekMap["Thu"] = "星期四"
  weekMap["Fri"] = "星期五"
  weekMap["Sat"] = "星期六"
  weekMap["Sun"] = "星期日"

  return weekMap[week]
}

//星期对应
fun enChWeekToMouth(week: String): String? {
  // Strips the 周 prefix by lookup; unmatched input returns null.
  val weekMap = HashMap<String, String>()
  weekMap["周一"] = "一"
  weekMap["周二"] = "二"
  weekMap["周三"] = "三"
  weekMap["周四"] = "四"
  weekMap["周五"] = "五"
  weekMap["周六"] = "六"
  weekMap["周日"] = "日"

  return weekMap[week]
}

/** 滑动到特定item */
fun centerToPosition(layoutManager: LinearLayoutManager, recyclerView: RecyclerView, position: Int) {
  // Subtracting first from an adapter position gives its index among the RecyclerView's attached
  // children, so position should lie in the visible range for getChildAt to find a child.
  val first = layoutManager.findFirstVisibleItemPosition()
  val last = layoutManager.findLastVisibleItemPosition()
  /** 左侧列表 */
  val leftX = recyclerView.getChildAt(position - first).left
  /** 右侧列表 */
  val rightX = recyclerView.getChildAt(last - position).left
  // Scrolls horizontally by half the difference between the two children's left edges;
  // vertialToPosition does the same with top edges and a vertical scroll.
  recyclerView.smoothScrollBy((leftX - rightX) / 2, 0)
}

fun vertialToPosition(layoutManager: LinearLayoutManager, recyclerView: RecyclerView, position: Int) {
  val first = layoutManager.findFirstVisibleItemPosition()
  val last = layoutManager.findLastVisibleItemPosition()
  /** 左侧列表 */
  val leftY = recyclerView.getChildAt(position - first).top
  /** 右侧列表 */
  val rightY = recyclerView.getChildAt(last - position).top
  recyclerView.smoothScrollBy(0, (leftY - rightY) / 2)
}

/** 时间选择 */
fun showWheelView(
  context: Context, callback: OnTimeSelectListener,
  startCalendar: Calendar = Calendar.getInstance()
  ) {

  // The range's upper bound is fixed here; the lower bound is startCalendar, which defaults to
  // now, so earlier times cannot be picked.
  val endCalendar = Calendar.getInstance()
  endCalendar.set(2050, 0, 1)
  // Year, month, day, hour and minute wheels are shown, seconds hidden; the chosen time reaches
  // callback.onTimeSelect.
  TimePickerBuilder(context, callback)
    .isCyclic(true)
    .setType(booleanArrayOf(true, true, true, true, true, false))
    .setCancelText("取消")
    .setSubmitText("确定")
    .setLineSpacingMultiplier(2.7f)
    .setCancelColor(ContextCompat.getColor(context, R.color.color_sub_txt))
    .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
    .setTitleText("选择时间")
    .setLunarCalendar(false)
    .setContentTextSize(18)//滚轮文字大小
    .setTitleSize(20)//标题文字大小
    .isCyclic(true)//循环与否
    .setDate(startCalendar)
    .setRangDate(startCalendar, endCalendar)
    .setTitleColor(context.resources.getColor(R.color.color_main_txt))
    .isCenterLabel(false)//是否显示中心label
    .isDialog(false)
    .build()
    .show()
}

/** 出生日期选择 */
fun showAgreeWheelView(
  context: Context, callback: OnTimeSelectListener,
  startCalendar: Calendar = Calendar.getInstance()
  ) {

  // Shows only year, month and day wheels with empty unit labels; the wheel opens on today while
  // the range begins at startCalendar.
  val endCalendar = Calendar.getInstance()
  endCalendar.set(2090, 12, 24)
  TimePickerBuilder(context, callback)
    .isCyclic(true)
    .setType(booleanArrayOf(true, true, true, false, false, false))
    .setCancelText("取消")
    .setSubmitText("确定")
    .setCancelColor(ContextCompat.getColor(context, R.color.color_sub_txt))
    .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
    .setTitleText("选择时间")
    .setContentTextSize(18)//滚轮文字大小
    .setTitleSize(20)//标题文字大小
    .isCyclic(true)//循环与否
    .setRangDate(startCalendar, endCalendar)
    .setDate(Calendar.getInstance())
    .setLabel("", "", "", "", "", "")
    .setTitleColor(context.resources.getColor(R.color.color_main_txt))
    .isCenterLabel(false)//是否显示中心label
    .isDialog(false)
    .build()
    .show()
}

/** 计算时间差 */
fun getDistanceTime(time: Long): String {
  var diff: Long
  var sign: String

  // Works on the absolute distance to now; sign picks 前 for past and 后 for future times.
  val now = System.currentTimeMillis()

  if (time < now) {
    diff = now - time
    sign = "前"
  } else {
    diff = time - now
    sign = "后"
  }

  // Each unit is the total in that unit minus the larger units already counted, so 90,061,000 ms
  // gives 1 day, 1 hour, 1 minute, 1 second; the Int product 86,400,000 fits without overflow.
  val days = diff / (1000 * 60 * 60 * 24)
  val hours = diff / (1000 * 60 * 60) - days * 24
  val min = diff / (1000 * 60) - days * 24 * 60 - hours * 60
  val s = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - min * 60

  // Only the largest non-zero unit is shown, so that example reads 1天前; under one second gives 刚刚.
  return when {
    days != 0L -> "${days}天$sign"
    hours != 0L -> "${hours}小时$sign"
    min != 0L -> "${min}分钟$sign"
    s != 0L -> "${s}秒$sign"
    else -> "刚刚"
  }
}




/** 动态设置 gridlayoutmanager */
fun setDynamicLayoutManager(recyclerView: RecyclerView, imageCount: Int) {
  // Six spans let a row hold one, two or three items evenly.
  val mGridLayoutManager = GridLayoutManager(recyclerView.context, 6)
  mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
      // With 3 images the first is full width and the rest halves, with 4 the first is full and
      // the rest thirds, with 5 two halves then thirds; other counts give each item the full row.
      return when (imageCount) {
        1 -> 6
        2 -> 6
        3 -> if (position == 0) 6 else 3
        4 -> if (position == 0) 6 else 2
        5 -> if (position == 0 || position == 1) 3 else 2
        else -> 6
      }
    }

  }
  recyclerView.layoutManager = mGridLayoutManager
}

/**
 * 登录环信到首页
 * @param mobile 用户手机号
 */
fun loginEMToMain(
  context: Activity, data: UserInfoEntity,
  mobile: String? = data.mobile, callBack: (String?) -> Unit,
) {
  // Token is filled before CurrentUser and the IM login; certificated is true only when the server
  // value is 9.
  Token.userType = data.type
  Token.doctorId = data.doctorId
  Token.userId = data.id
  Token.patientId = data.patientId
  Token.userAvatar = data.avatar
  Token.certificated = data.certificated == 9
  Token.userMobile = mobile ?: ""

  // The display name falls back to nickname when name is null or empty.
  Token.userName = if (!TextUtils.isEmpty(data.name)) data.name!! else data.nickname

  CurrentUser.login(
    userType = UserType.valueOf(data.type), id = data.id,
    mobile = mobile ?: "", name = data.name.isNullOrEmpty().let { if (it) data.nickname else data.name }.toString(),
    avatar = data.avatar, certificated = data.certificated == 9)
  CurrentUser.newToken(data.accessToken, data.refreshToken)
  // IM credentials come from InstantMessagingUtil, built from the user id and the mobile number
  // chosen above.
  val username = InstantMessagingUtil.getImUserName(data.id)
  val password = InstantMessagingUtil.getImUserPassword(data.id, mobile)
  // callBack receives a message on failure and null on success; only success updates the push
  // nickname, registers push, opens MainActivity and finishes the given activity.
  IM.login(username, password, true,
    onError = { code, error ->
      Timber.tag("IM").e("code: $code, message: $error")
      callBack("消息服务登录失败，请稍后再试")
    },
    onSuccess = {
      callBack(null)
      EMClient.getInstance().pushManager().updatePushNickname(data.nickname)
      unionPush.register()
      MainActivity.actionIndex(context)
      context.finish()
    })
 }

/** The form called on the login screen itself: it is the context that finishes. */
@JvmName("loginEMToMainFrom")
fun Activity.loginEMToMain(data: UserInfoEntity, mobile: String? = data.mobile, callBack: (String?) -> Unit) =
  loginEMToMain(this, data, mobile, callBack)

/** 0 退出登录 */
fun logout(context: Context) {
  // Local session state is cleared before the IM logout, so it is gone however that call ends.
  TCAgent.onEvent(context, "退出")
  Token.clear()
  CurrentUser.logout()
  // Both IM callbacks launch SplashActivity, so navigation happens on failure too; NEW_TASK allows
  // a non-activity context and CLEAR_TASK drops the old back stack.
  IM.logout(true, {_, _ ->
    val intent = Intent(context, SplashActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context.startActivity(intent)
  }, {
    val intent = Intent(context, SplashActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    context.startActivity(intent)
  })
}

/** The same check on a context receiver. */
@JvmName("showVerifiedPopupFrom")
fun Context.showVerifiedPopup(callBack: () -> Unit) = showVerifiedPopup(this, callBack)

/** 1 检测实名认证 */
fun showVerifiedPopup(context: Context, callBack: () -> Unit) {
  // A cached verified flag skips the network; an unverified one triggers a fresh check.
  if (Token.certificated) {
    callBack.invoke()
    return
  }

  val component = ArtUtils.obtainAppComponentFromContext(context)
  val apiService = component.repositoryManager().createRetrofitService(CommonService::class.java)
  // The request runs on io and the reply is handled on the main thread, where the popup is built;
  // onError is not overridden, so errors go to the component's rxErrorHandler and neither the
  // popup nor callBack runs.
  apiService.loadUserCertificated(Token.userId)
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(object : ErrorHandleSubscriber<BaseResponse<Int>>(
      component.rxErrorHandler()) {

      override fun onNext(t: BaseResponse<Int>) {
        // A successful reply refreshes the cached flag, 9 meaning verified; the popup is handed
        // callBack.
        if (t.code == HttpCode.SUCCESS_CODE) {
          Token.certificated = (t.data == 9)
          if (!Token.certificated!!) { //未认证
            XPopup.Builder(context)
              .asCustom(VerifiedPopup(context, callBack))
              .show()
          } else callBack.invoke()
        } else {
          // A non-success code shows the popup without touching the cached flag.
          XPopup.Builder(context)
            .asCustom(VerifiedPopup(context, callBack))
            .show()
        }
      }

    })
}

/** 从本地相册选择 */
fun selectPicFromLocal(activity: Activity, requestCode: Int) {
  // The picked image arrives in the activity's onActivityResult under requestCode.
  activity.startActivityForResult(
    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    requestCode
  )
}

/** 权限请求 */
fun requestAppPermissions(
  activity: FragmentActivity,
  rxErrorHandler: RxErrorHandler?,
  goSetting: Boolean,
  vararg permissions: String,
  callBack: (Boolean) -> Unit,
) {
  // Full grant passes true and a plain denial false; since permissions is a vararg before
  // callBack, callers and the wrappers below pass callBack by name or as a trailing lambda.
  PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
    override fun onRequestPermissionSuccess() {
      callBack(true)
    }

    override fun onRequestPermissionFailure(permissions: List<String>) {
      callBack(false)
    }

    override fun onRequestPermissionFailureWithAskNeverAgain(
      permissions: List<String>
    ) {
      // On a never-ask-again denial with goSetting set, the app details settings open and callBack
      // is never called.
      if (goSetting) PermissionUtils.launchAppDetailsSettings()
      else callBack(false)
    }

  }, RxPermissions(activity), rxErrorHandler, *permissions)
}

/** 权限请求, on the activity itself; [statePermission] opens the app settings as goSetting does. */
@JvmName("requestAppPermissionsOn")
fun FragmentActivity.requestAppPermissions(
  rxErrorHandler: RxErrorHandler?,
  statePermission: Boolean,
  vararg permissions: String,
  callBack: (Boolean) -> Unit,
) = requestAppPermissions(this, rxErrorHandler, statePermission, *permissions, callBack = callBack)

/** 权限请求 with the permissions in one array. */
@JvmName("requestAppPermissionsArray")
fun requestAppPermissions(
  activity: FragmentActivity,
  rxErrorHandler: RxErrorHandler?,
  goSetting: Boolean,
  permissions: Array<String>,
  callBack: (Boolean) -> Unit,
) = requestAppPermissions(activity, rxErrorHandler, goSetting, *permissions, callBack = callBack)

/** 权限请求 on the activity itself, with the permissions in one array. */
@JvmName("requestAppPermissionsArrayOn")
fun FragmentActivity.requestAppPermissions(
  rxErrorHandler: RxErrorHandler?,
  statePermission: Boolean,
  permissions: Array<String>,
  callBack: (Boolean) -> Unit,
) = requestAppPermissions(this, rxErrorHandler, statePermission, *permissions, callBack = callBack)

/** 分享名片 */
fun shareUserCard(context: Context, userId: Int) {
  // One action per target in the popup: a WeChat chat, picked users sent by id, or conversations
  // sent by conversation id.
  context.showSharedFriendsPopup("分享名片",
    shareCard = suspend {
      val apiService = context.apiService()
      // The WeChat message is built only when the lookup succeeds and returns at least one user.
      val result = safeIOApiCalling { apiService.emUserInfoByIds(userId.toString()) }
      if (result is Result.Success) {
        result.data?.firstOrNull()?.let { user ->
          WXApi.getSharedWXApi(context).run {
            val req = SendMessageToWX.Req()
            // The current time makes transaction distinct per send.
            req.transaction = "webpage:${System.currentTimeMillis()}"
            req.message = WXMediaMessage(WXWebpageObject("http://api.clinic-app.example:8989/doctor_info?userType=1&userId=${user.id}"))
            // The title falls back to nickname when name is null; the description joins the
            // non-empty disease and treatment fields with &.
            req.message.title = user.name ?: user.nickname
            req.message.description = listOfNotEmpty(user.disease, user.treatment).joinToString("&")
            // The avatar is loaded at 100x100 and compressed to JPEG with the 30000 argument; if
            // loading returns null the message goes without a thumbnail.
            context.loadBitmap(user.avatar.toString(), 100, 100)?.let {
              req.message.thumbData = it.compress(30000, Bitmap.CompressFormat.JPEG)
            }
            // WXSceneSession targets a WeChat chat; the success toast runs from sendRequest's
            // callback.
            req.scene = SendMessageToWX.Req.WXSceneSession
            sendRequest(req) {
              context.toast("分享成功")
            }
          }
        }
      }
      // A failed lookup toasts its message; a success with no user does nothing.
      result.failed {
        context.toast(it.message)
      }
    },
    shareGroup = {
      val apiService = context.apiService()
      val remark = trim().ifEmpty { null } // the message typed in the send popup, left out when blank
      val result = safeIOApiCalling {
        // Picked users' ids go comma-joined in the second argument and the third stays null;
        // completed shows the success toast, failed the error.
        apiService.shareUserCard(userId,
          it.joinToString(",") { it.id.toString() }, null, remark)
      }
          .completed {
            showCenterToast("分享成功")
          }
      result.failed { showCenterToast(it.message) }
    },
    shareSession = {
      val apiService = context.apiService()
      val remark = trim().ifEmpty { null } // the message typed in the send popup, as for contacts
      val result =
        safeIOApiCalling {
          // Mirrors the user share with conversation ids comma-joined in the third argument and
          // null in the second.
          apiService.shareUserCard(userId, null, it.joinToString(",") { it.conversationId() }, remark)
        }
          .completed {
            showCenterToast("分享成功")
          }
      result.failed { showCenterToast(it.message) }
    })
}

/** Receiver form of [enChWeekToMouth]. */
@JvmName("enChWeekToMouthOf")
fun String.enChWeekToMouth(): String? = enChWeekToMouth(this)

/** Receiver form of [centerToPosition]. */
@JvmName("centerToPositionOf")
fun LinearLayoutManager.centerToPosition(recyclerView: RecyclerView, position: Int) = centerToPosition(this, recyclerView, position)

/** Receiver form of [vertialToPosition]. */
@JvmName("vertialToPositionOf")
fun LinearLayoutManager.vertialToPosition(recyclerView: RecyclerView, position: Int) = vertialToPosition(this, recyclerView, position)
