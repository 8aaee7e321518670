// Stand-in backend routes: sign-in, SMS codes, tokens, account settings, user profiles, uploads,
// version, popups, regions, specialties.
package com.renbeno.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Serves the account and profile routes from the in-memory Db. SMS codes are six digits from
 * 100000 to 999999, printed and logged, and kept per mobile with their send time. Sign-up, WeChat
 * registration, password reset and code sign-in consume a code, while the verify route only checks
 * it. Token refresh maps a refresh token to a fresh access token, and logout or account deletion
 * removes every access and refresh entry that points at the user. The details route files the
 * intro under doctorIntroduction for any non-zero stored type and under patientIntroduction
 * otherwise.
 */
private val mobileRe = Regex("^1\\d{10}$")

internal fun sendSms(mobile: String): String {
    if (!mobileRe.matches(mobile)) fail("手机号格式不正确")
    val code = (100000 + java.util.Random().nextInt(900000)).toString()
    Db.sms[mobile] = code to now()
    println("SMS code for $mobile: $code")
    Backend.log("SMS code for $mobile: $code")
    return code
}

/** Checks the code sent to this phone (10 minutes); [use] consumes it. */
internal fun checkSms(mobile: String, code: String, use: Boolean) {
    val (c, at) = Db.sms[mobile] ?: fail("请先获取验证码", 20201)
    if (now() - at > 600_000) fail("验证码已过期", 20202)
    if (c != code.trim()) fail("验证码错误", 20203)
    if (use) Db.sms.remove(mobile)
}

private fun checkPassword(p: String) { if (p.length !in 6..18) fail("密码长度应为6-18位") }

/**
 * Every sign-up path of this app sends type (or userType) 1: the app's id, not the account's role. In the
 * app's own code (UserType, Token.userType) 0 is a patient and 1 a doctor, so new accounts are patients.
 */
private fun newUser(mobile: String, nickname: String?, password: String?): JsonObject {
    val u = o("id" to Db.nextId("users"), "mobile" to mobile, "type" to 0, "password" to (password ?: ""),
        "nickname" to (nickname?.takeIf { it.isNotBlank() } ?: "用户" + mobile.takeLast(4)), "name" to "",
        "avatar" to "", "certificated" to 0, "createTime" to now())
    rows("users") += u; return u
}

private val introKeys = listOf("briefIntroduction", "title", "occupation", "hobby", "nativePlaceName", "languages",
    "graduatedFrom", "currentOrg", "formerOrg", "treatment", "startWorkingTime")

private fun userDetails(u: JsonObject, viewer: Long): JsonObject {
    val id = u.l("id"); val doctor = u.i("type") != 0
    val intro = o("id" to id, "userId" to id, "hospitalName" to u.s("hospital"), "specialtyName" to u.s("specialty"),
        "diseaseName" to u.s("disease"), "placeOfResidenceName" to u.s("region"), "score" to u.i("score"), "remark" to rows("remarks").firstOrNull { it.l("userId") == viewer && it.l("remarkUserId") == id },
        "diseases" to u.arr("diseaseIds").longs().mapNotNull { Db.disease(it) }.map { o("id" to it.l("id"), "diseaseId" to it.l("id"), "diseaseName" to it.s("name")) })
    introKeys.forEach { k -> u.get(k)?.let { intro.add(k, it) } }
    return o("concerned" to Db.follows(viewer, id), "myCaptain" to false, "myTeamMember" to false,
        "doctorIntroduction" to if (doctor) intro else null, "patientIntroduction" to if (doctor) null else intro,
        "pictureWall" to Db.covers(u), "simpleInfo" to Db.card(u, viewer),
        "statistics" to o("consulationCount" to rows("serviceOrders").count { it.l("sellerUid") == id && it.i("status") in PAID..900 },
            "fans" to Db.fans(id).size, "follows" to Db.following(id).size,
            "membershipCount" to rows("memberships").count { it.l("doctorUid") == id && it.i("status") == 40 }),
        "userType" to u.i("type"), "doctorChatEnable" to (doctor && (!u.has("imStatus") || u.i("imStatus") == 1)))
}

internal fun momentUnread(uid: Long) = rows("momentMessages").count { it.l("toUid") == uid && !it.b("read") }

internal fun accountRoutes() {
    route("POST /common/smsVerifyCode/send", true) {
        val m = need("mobile")
        if (int("typeCode") == 3 && Db.userByMobile(m) == null) fail("该手机号未注册", 20104)
        sendSms(m); Msg("验证码已发送")
    }
    route("POST /common/smsVerifyCode/verify", true) { checkSms(need("mobile"), need("code"), false); Msg("验证成功") }
    route("GET /common/apk/latestVersion", true) { Db.version }
    route("GET /common/ticket") { Db.token().also { Db.tickets += it } }

    // Registration, or sign-in with an SMS code when the phone is known
    route("POST /users", true) {
        val m = need("mobile"); checkSms(m, need("verifyCode"), true)
        val u = Db.userByMobile(m) ?: newUser(m, opt("nickname"), opt("password")?.also { checkPassword(it) })
        u.put("fromUserId", opt("fromUserId"))
        Msg("登录成功", Db.loginInfo(u))
    }
    route("POST /users/registerWithWechat", true) {
        val m = need("mobile"); checkSms(m, need("verifyCode"), true)
        val open = need("openId")
        if (rows("users").any { it.s("wxOpenId") == open && it.s("mobile") != m }) fail("该微信已绑定其他账号")
        val u = Db.userByMobile(m) ?: newUser(m, null, null)
        u.put("wxOpenId", open); u.put("wxNickname", "微信用户"); Db.loginInfo(u)
    }
    route("POST /users/findPassword", true) {
        val m = need("mobile"); val p = need("newPassword"); checkPassword(p)
        val u = Db.userByMobile(m) ?: fail("该手机号未注册", 20104)
        checkSms(m, need("verifyCode"), true); u.put("password", p); Msg("密码重置成功")
    }
    // Password sign-in; loginType 1, or a verifyCode field, signs in with an SMS code instead
    route("POST /auth/login", true) {
        val m = need("mobile")
        val u = Db.userByMobile(m) ?: fail("该手机号未注册", 20104)
        val code = opt("verifyCode") ?: if (int("loginType") == 1) opt("password") else null
        if (code != null) checkSms(m, code, true)
        else if (u.s("password").isNullOrEmpty() || u.s("password") != str("password")) fail("密码错误", 20103)
        Msg("登录成功", Db.loginInfo(u))
    }
    route("POST /auth/loginWithWechat", true) {
        val open = "wx_" + need("code")
        rows("users").firstOrNull { it.s("wxOpenId") == open }?.let { Db.loginInfo(it) }
            ?: o("openId" to open, "accessToken" to "wxat_" + need("code"))
    }
    route("POST /auth/loginWithoutCredential", true) { fail("本机号码一键登录不可用，请使用其他方式登录", 20110) }
    route("POST /auth/token", true) {
        val id = Db.refresh[str("refreshToken")] ?: fail("登录已过期，请重新登录", 20106)
        Db.token().also { Db.access[it] = id }
    }
    route("GET /auth/logout") {
        Db.access.entries.removeIf { it.value == uid }; Db.refresh.entries.removeIf { it.value == uid }; Msg("已退出登录")
    }
    route("POST /users/pushAccount") { me.put("platform", str("platform")); me.put("registrationId", str("registrationId")); Unit }

    // Account settings
    route("PUT /users/{id}/password") {
        val old = need("oldPassword"); val new = need("newPassword")
        if (me.s("password") != old) fail("原密码错误", 20103)
        if (opt("retryPassword") != null && str("retryPassword") != new) fail("两次输入的密码不一致")
        checkPassword(new); me.put("password", new); Msg("密码修改成功")
    }
    route("PUT /users/{id}") {
        if (long("id") != uid) fail("无权修改", 40300)
        for ((k, v) in form) if (k !in setOf("id", "mobile", "password", "type", "certificated")) me.put(k, v.trim())
        Msg("修改成功")
    }
    route("GET /users/wxAccounts/{userId}") {
        Db.user(long("userId"))?.takeIf { it.s("wxOpenId") != null }?.let {
            o("userId" to it.l("id"), "wxOpenId" to it.s("wxOpenId"), "wxNickname" to it.s("wxNickname"), "wxAvatar" to "")
        }
    }
    route("POST /users/wxAccounts") {
        val open = "wx_" + need("code")
        if (rows("users").any { it.s("wxOpenId") == open && it.l("id") != uid }) fail("该微信已绑定其他账号")
        me.put("wxOpenId", open); me.put("wxNickname", "微信用户"); Msg("绑定成功")
    }
    route("DELETE /users/wxAccounts/{userId}") { me.remove("wxOpenId"); Msg("解绑成功") }
    // Account cancellation: the row and its sessions go, so the mobile no longer signs in
    route("DELETE /users/{id}") {
        if (long("id") != uid) fail("无权注销", 40300)
        rows("users").remove(me); Db.access.entries.removeIf { it.value == uid }; Db.refresh.entries.removeIf { it.value == uid }
        Msg("账号已注销")
    }
    route("GET /users/{userId}/certificated") { Db.user(long("userId"))?.i("certificated") ?: 0 }
    route("PUT /users/{userId}/idCertification") {
        if (str("name").isEmpty()) fail("真实姓名不能为空")
        me.put("name", str("name")); me.put("cid", str("cid")); me.put("certificated", 1)
        for (k in listOf("idPicFront", "idPicBack", "qualificationPic", "licensePic")) me.put(k, opt(k)); Msg("已提交，等待审核")
    }
    // Upload keys for the files the app puts to the storage host (Qiniu)
    route("GET /cloud/qiniu/batchUploadTokens") {
        val names = str("fileName").split(',').filter { it.isNotBlank() }
        if (names.isEmpty()) fail("缺少参数fileName")
        o("token" to Upload.token(), "keyPairs" to names.map { o("originalFileName" to it, "uploadFileName" to "m${str("moduleCode")}/$uid/${now()}_$it") })
    }
    // ID-card OCR is a remote service: nothing is read from the picture here
    route("GET /users/IdCardInfo") { need("imgUrl"); o("success" to false, "name" to me.s("name")?.ifEmpty { null }, "cid" to me.s("cid")) }
    route("POST /sys/feedback") {
        rows("feedback") += o("id" to Db.nextId("feedback"), "userId" to uid, "content" to need("content"), "attachment" to opt("attachment"))
        Msg("感谢您的反馈")
    }
    // The guide shows until diseases are posted: a new account has none (an empty list means the guide was done)
    route("GET /users/{userId}/showGuidePage") { (Db.user(long("userId")) ?: me).getAsJsonArray("diseaseIds") == null }
    route("POST /users/{userId}/diseases") {
        me.put("diseaseIds", str("diseaseIds").split(',').filter { it.isNotBlank() }.map { it.trim().toLong() })
        me.put("specialtyIds", str("specialtyIds").split(',').filter { it.isNotBlank() }.map { it.trim().toLong() }); Unit
    }
    route("GET /orders/patient/isShow") {
        if (me.i("type") != 0 || rows("serviceOrders").any { it.l("buyerUid") == uid && it.i("status") in PAID..900 }) 1 else 0
    }

    // Profiles
    route("GET /users/{userId}/simpleInfo") { Db.card(Db.user(long("userId")) ?: fail("用户不存在", 40400), uid) }
    route("GET /users/{userId}/details") { userDetails(Db.user(long("userId")) ?: fail("用户不存在", 40400), uid) }
    route("GET /users") { str("ids").split(',').mapNotNull { Db.user(it.trim().toLongOrNull()) }.map { Db.card(it, uid) } }

    route("GET /home/activities") { rows("activities") }
    route("GET /home/activities/popups") { rows("activities").filter { it.b("popup") && it.i("place") == int("place") } }
    route("GET /sys/regions/tree", true) { assetJson("regions.json")?.get("data") }
    route("GET /bms/specialties/all", true) { Msg(Db.version.s("specialtiesVersion") ?: "1", assetJson("specials.json")?.get("data") ?: JsonArray()) }
}
