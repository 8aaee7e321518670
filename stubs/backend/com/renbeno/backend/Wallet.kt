// Stand-in backend routes: the wallet: balance, income and withdrawal logs, payout account binding and withdrawals.
// A user's wallet lives on the user row: available, freeze, alipay/wechat (bound payout accounts).
package com.renbeno.backend

/** Log types as the app reads them: 1 income, 2 refund, 4 withdrawal (2 and 4 shown as outgoing). */
private const val WITHDRAWAL = 4

private fun log(l: com.google.gson.JsonObject) = l.copy().also { it.put("applyTime", l.l("createTime")); it.put("gmtCreated", l.l("createTime")) }

private fun log(uid: Long, type: Int, title: String, amount: Double, channel: Int = 0, status: Int = 1) {
    rows("walletLogs") += o("id" to Db.nextId("walletLogs"), "userId" to uid, "type" to type, "title" to title, "amount" to String.format("%.2f", amount),
        "payChannel" to channel, "status" to status, "applyTime" to now(), "gmtCreated" to now(), "createTime" to now())
}

internal fun walletRoutes() {
    route("GET /users/fsAccount") {
        o("balance" to me.d("available") + me.d("freeze"), "available" to me.d("available"), "freeze" to me.d("freeze"), "mobile" to me.s("mobile"),
            "paymentAccountBindMap" to o("wechat" to me.b("wechat"), "alipay" to me.b("alipay")))
    }
    route("GET /users/fsAccountLogs") {
        page(rows("walletLogs").filter { it.l("userId") == uid && (opt("type") == null || it.i("type") == int("type")) }.sortedByDescending { it.l("createTime") }, page, size) { log(it) }
    }
    route("GET /users/withdrawals") { page(rows("walletLogs").filter { it.l("userId") == uid && it.i("type") == WITHDRAWAL }.sortedByDescending { it.l("createTime") }, page, size) { log(it) } }
    route("GET /users/{userId}/payments/authToken") { "apiname=com.alipay.account.auth&target_id=${uid}_${now()}" }
    route("PUT /users/{id}/fsAccount") {
        val ch = need("payChannel"); if (ch != "alipay" && ch != "wechat") fail("不支持的账户类型"); need("account")
        me.put(ch, true); Msg("绑定成功")
    }
    route("POST /users/withdrawals") {
        val ch = need("payChannel"); val amount = opt("amount")?.toDoubleOrNull()?.takeIf { it > 0 } ?: fail("提现金额不正确")
        if (!me.b(ch)) fail(if (ch == "alipay") "请先绑定支付宝账户" else "请先绑定微信账户")
        checkSms(me.s("mobile") ?: "", need("verifyCode"), true)
        if (amount > me.d("available")) fail("提现金额不能超过可用金额~")
        me.put("available", me.d("available") - amount); me.put("freeze", me.d("freeze") + amount)
        log(uid, WITHDRAWAL, "提现", amount, if (ch == "alipay") 1 else 2, 0); Msg("提现申请已提交")
    }
}
