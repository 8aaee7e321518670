// Stand-in backend routes: doctors' memberships and outpatients, service orders (main host) and the
// shop host's goods, orders, addresses and PLUS VIP. Orders stay unpaid until Backend.markPaid.
package com.renbeno.backend

import com.google.gson.JsonObject

/** Service order states as the app reads them: 100 unpaid, 200 paid (doctor reviewing), 300 effective, 400 used, 900 rated by the patient, 800 refund asked, 911 cancelled. */
internal const val UNPAID = 100; internal const val PAID = 200; private const val CLOSED = 911

private fun price(p: JsonObject, memId: Long) = o("id" to p.l("id"), "memId" to memId, "price" to p.d("price"),
    "actualPrice" to if (p.has("actualPrice")) p.d("actualPrice") else p.d("price"), "expireMonth" to p.i("expireMonth"), "recommended" to p.b("recommended"))

internal fun membership(m: JsonObject): JsonObject {
    val d = Db.user(m.l("doctorUid")) ?: JsonObject()
    return o("id" to m.l("id"), "creatorUid" to m.l("doctorUid"), "doctorUid" to m.l("doctorUid"), "type" to m.i("type"),
        "status" to m.i("status"), "title" to m.s("title"), "gmtCreated" to m.l("createTime"), "gmtModified" to m.l("createTime"),
        "purchaseCount" to rows("serviceOrders").count { it.l("commodityId") == m.l("id") && it.s("kind") == "member" && it.i("status") in PAID..400 },
        "prices" to m.ids("prices").map { price(it.asJsonObject, m.l("id")) }, "basicRights" to (m.get("basicRights") ?: EMPTY), "premiumRights" to (m.get("premiumRights") ?: EMPTY),
        "priceList" to m.ids("prices").map { price(it.asJsonObject, m.l("id")) }, "basicList" to (m.get("basicRights") ?: EMPTY), "premiumList" to (m.get("premiumRights") ?: EMPTY),
        "doctorName" to Db.name(d), "avatar" to d.s("avatar"), "specialty" to d.s("specialty"))
}

private fun outpatient(p: JsonObject) = p.copy().also {
    it.put("inventory", p.i("totalAmount") - p.i("confirmedAmount")); it.put("gmtCreated", p.l("createTime"))
}

/** A service order with the other party's card fields: the buyer's when the seller views it, else the seller's. */
private fun serviceOrder(s: JsonObject, viewer: Long = 0): JsonObject {
    val other = Db.user(s.l(if (viewer == s.l("sellerUid")) "buyerUid" else "sellerUid")) ?: JsonObject()
    return s.copy().also {
        for (k in listOf("name", "nickname", "avatar", "disease", "treatment", "score", "patientScore")) it.add(k, other.get(k))
        it.put("orderType", typeCode[s.s("orderTypeString")] ?: 0); it.put("orderTypeDesc", typeName[typeCode[s.s("orderTypeString")]])
        it.put("actualAmount", s.d("amount")); it.put("orderTime", s.l("createTime"))
        // The prepayid and nonceStr here are built from the order number, whereas WeChat Pay
        // issues a real prepay id from its own unified-order call, so the WeChat client is not
        // handed a payable request; the order leaves UNPAID only through payOrder.
        it.put("prepayid", "prepay_" + s.l("orderNumber")); it.put("nonceStr", s.l("orderNumber").toString())
        it.put("timestamp", (s.l("createTime") / 1000).toString())
        if (s.s("payChannel") == "alipay") it.put("alipayPrepayResult", alipayOrder(s.l("orderNumber").toString(), s.d("amount"), typeName[typeCode[s.s("orderTypeString")]] ?: ""))
    }
}

/** The order string that Alipay's PayTask.payV2 takes for an order; with no merchant key here its sign is empty, so the platform pays nothing. */
internal fun alipayOrder(no: String, amount: Double, subject: String): String {
    val biz = o("out_trade_no" to no, "total_amount" to money(amount), "subject" to subject, "product_code" to "QUICK_MSECURITY_PAY").toString()
    return listOf("app_id" to "", "biz_content" to biz, "charset" to "utf-8", "method" to "alipay.trade.app.pay", "sign_type" to "RSA2",
        "timestamp" to java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '), "version" to "1.0", "sign" to "")
        .joinToString("&") { (k, v) -> k + "=" + java.net.URLEncoder.encode(v, "UTF-8") }
}

/** OrderType of the app: typeString -> value, value -> title. */
private val typeCode = mapOf("outPatient" to 10, "memberOutPatient" to 12, "superMemberoutPatient" to 13, "member" to 20, "superMember" to 30)
private val typeName = mapOf(10 to "付费门诊", 12 to "免费门诊", 13 to "免费门诊", 20 to "普通会员", 30 to "超级会员")

/** One row of the order lists (OrderEntity): the other party is the user shown. */
private fun orderRow(s: JsonObject, other: Long) = serviceOrder(s).also {
    val u = Db.user(other) ?: JsonObject(); it.put("userId", other); it.put("userName", u.s("name")); it.put("userNickName", u.s("nickname")); it.put("userAvatar", u.s("avatar"))
}
private val refunds = 800..860

/** A bought membership's times and type (MemberInfo, MembershipInfoBean): it runs from payment for the price's expireMonth, which counts days (Price.timesString). */
private fun memberInfo(s: JsonObject): JsonObject {
    val days = Db.byId("memberships", s.l("commodityId"))?.arr("prices")?.map { it.asJsonObject }?.firstOrNull { it.l("id") == s.l("priceId") }?.l("expireMonth") ?: 0L
    return o("orderNumber" to s.l("orderNumber"), "effectiveTime" to s.l("paymentTime"), "expireTime" to s.l("paymentTime") + days * 86_400_000L,
        "membershipType" to (typeCode[s.s("orderTypeString")] ?: 20), "orderStatus" to s.i("status"), "price" to s.d("amount"))
}

/** The rights of a bought membership with what is left of each (leftTimes -1: unlimited); a use is a benefitUsages row (the team right: a teamUsages row). */
private fun benefits(s: JsonObject): List<JsonObject> = Db.byId("memberships", s.l("commodityId"))?.let { it.arr("basicRights") + it.arr("premiumRights") }.orEmpty().map { e ->
    val r = e.asJsonObject; val no = s.l("orderNumber")
    val used = rows("benefitUsages").count { it.l("orderNumber") == no && it.l("usersBenefitId") == r.l("id") } + if (r.s("title") == "医生团队") rows("teamUsages").count { it.l("orderNumber") == no } else 0
    o("id" to r.l("id"), "usersBenefitId" to r.l("id"), "category" to r.i("category"), "icon" to (r.s("icon") ?: ""), "bigIcon" to r.s("bigIcon"), "title" to r.s("title"),
        "benefitName" to r.s("title"), "subtitle" to r.s("subtitle"), "explanation" to r.s("explanation"), "status" to r.i("status"),
        "leftTimes" to if (r.i("times") == -1) -1 else r.i("times") - used, "usedTimes" to used)
}

/** A doctor's accepted team members. */
private fun team(doctor: Long) = rows("teamMembers").filter { it.l("leaderUid") == doctor && it.s("status") == "accepted" }.mapNotNull { Db.user(it.l("memberUid")) }

/** The doctor's marks on a patient (levelOfConcern, remark, diseaseIds), set by POST /membership/patients/mark. */
private fun mark(doctor: Long, patient: Long) = rows("patientMarks").firstOrNull { it.l("doctorUid") == doctor && it.l("patientId") == patient }

private fun myOrder(uid: Long, no: Long?) = rows("serviceOrders").firstOrNull { it.l("orderNumber") == no && (it.l("buyerUid") == uid || it.l("sellerUid") == uid) }
    ?: fail("订单不存在", 40400)

private fun Req.mine(table: String, kind: String = "", key: String = "id") = rows(table).firstOrNull { it.s(key) == need(key) && it.l("user_id") == uid }
    ?: fail("${kind}不存在", 40400)

// Shop
private fun goods(g: JsonObject) = g.copy().also { it.put("images", listOf(g.s("image"))) }
private fun goodsUser(id: Long) = Db.user(id).let { o("id" to id, "nickname" to it?.s("nickname"), "avatar" to it?.s("avatar"), "shop_score" to shopScore("user_id", id)) }
private fun spec(g: JsonObject, specId: Long?) = g.ids("specs").map { it.asJsonObject }.let { s -> s.firstOrNull { it.l("id") == specId } ?: s.firstOrNull() }
private fun money(v: Double) = String.format("%.2f", v)

/** The one line an order is made of: goods_id, spec_id, buy_number. */
private fun Req.line(): JsonObject {
    val g = Db.need("goods", long("goods_id"), "商品"); val sp = spec(g, long("spec_id")); val n = maxOf(1, int("buy_number", 1))
    val unit = (sp ?: g).d(if (vip(me)) "vip_price" else "price")
    return o("goods_id" to g.l("id"), "spec_id" to sp?.l("id"), "spec_name" to (sp?.s("name") ?: ""), "title" to g.s("title"), "image" to g.s("image"),
        "buy_number" to n, "price" to money(unit), "sum" to unit * n, "user_id" to g.l("user_id"), "specialty_id" to g.l("specialty_id"), "guarantee" to EMPTY)
}

private fun vip(u: JsonObject) = u.l("vipUntil") > now()

/** The pay data of order [s]: Alipay's order string when Alipay is asked, else WeChat's request. */
private fun payBean(s: JsonObject, driver: String?) = s.s("order_sn")!!.let { sn -> o("order_sn" to sn,
    "alipay" to if (driver == ALIPAY) "out_trade_no=$sn&total_amount=${s.s("pay_money")}&subject=商城订单" else "",
    "wechat" to o("appid" to "", "c_package" to "Sign=WXPay", "noncestr" to sn, "partnerid" to "", "prepayid" to "prepay_$sn", "sign" to "", "timestamp" to (now() / 1000).toString())) }
private const val ALIPAY = "payment.alipay.app"
private val driverText = mapOf(ALIPAY to "支付宝支付", "payment.wechat.app" to "微信支付")

private val statusText = mapOf(0 to "待付款", 1 to "待发货", 2 to "待收货", 3 to "已完成", 4 to "已取消")

private fun shopOrder(s: JsonObject): JsonObject {
    val st = s.i("status"); fun f(b: Boolean) = if (b) 1 else 0
    val lines = s.ids("lines").mapIndexed { i, e -> e.asJsonObject.copy().also { it.put("id", s.l("id") * 100 + i); it.put("order_id", s.l("id")) } }
    return s.copy().also {
        it.put("status_text", statusText[st]); it.put("order_goods_list", lines); it.put("merchant", goodsUser(s.l("merchant_user_id")))
        it.put("buttons", o("id" to s.l("id"), "order_sn" to s.s("order_sn"), "show_cancel_order" to f(st == 0), "show_continue_pay" to f(st == 0),
            "show_modify_address" to f(st == 1), "show_confirm_receipt" to f(st == 2), "show_view_logistics" to f(st == 2),
            "show_delete_order" to f(st >= 3), "show_buy_again" to f(st >= 3), "show_after_sale" to f(st in 1..3),
            "show_publish_evaluation" to o("list" to EMPTY, "status" to f(st == 3 && !s.b("commented")))))
        it.put("address", Db.byId("addresses", s.l("address_id")) ?: JsonObject())
        it.put("driver_text", driverText[s.s("driver")] ?: ""); if (!s.has("total_freight")) it.put("total_freight", "0.00")
        it.put("total_money", s.s("pay_money")); it.put("cancel_countdown_time", if (st == 0) maxOf(0L, s.l("createTime") + 1_800_000 - now()) / 1000 else 0L)
    }
}

internal fun payOrder(no: String): Boolean {
    rows("serviceOrders").firstOrNull { it.l("orderNumber").toString() == no && it.i("status") == UNPAID }?.let {
        it.put("status", PAID); it.put("paymentTime", now())
        if (it.s("kind") == "outPatient") Db.byId("outpatients", it.l("commodityId"))?.run { put("confirmedAmount", i("confirmedAmount") + 1) }
        else Db.notice(it.l("sellerUid"), 600, 600, "${Db.user(it.l("buyerUid"))?.s("nickname")}购买了${Db.byId("memberships", it.l("commodityId"))?.s("title")}。",
            "fromUid" to it.l("buyerUid"), "orderNumber" to it.l("orderNumber"))
        return true
    }
    rows("shopOrders").firstOrNull { it.s("order_sn") == no && it.i("status") == 0 }?.let {
        if (it.s("kind") == "vip") { val u = Db.user(it.l("user_id"))!!; u.put("vipUntil", maxOf(now(), u.l("vipUntil")) + it.l("day") * 86_400_000); it.put("status", 3) }
        else it.put("status", 1)
        it.put("pay_time", java.time.LocalDateTime.now().toString()); return true
    }
    return false
}

internal fun commerceRoutes() {
    // Memberships
    // The doctor-team right of an effective membership order: its balance, and a use of it that opens the team's group chat
    fun Req.teamRight(): Triple<JsonObject, JsonObject, Int> {
        val s = rows("serviceOrders").firstOrNull { it.l("orderNumber") == long("orderNumber") && it.l("buyerUid") == uid && it.s("kind") == "member" } ?: fail("订单不存在", 40400)
        if (s.i("status") != 300) fail("会员尚未生效", 20001)
        val r = Db.byId("memberships", s.l("commodityId"))?.arr("premiumRights")?.map { it.asJsonObject }?.firstOrNull { it.s("title") == "医生团队" } ?: fail("暂无医生团队权益", 20001)
        val used = rows("teamUsages").count { it.l("orderNumber") == s.l("orderNumber") }
        return Triple(s, r, if (r.i("times") == -1) -1 else r.i("times") - used)
    }
    fun Req.serviceMember(): JsonObject = rows("serviceMembers").firstOrNull { it.l("id") == long("id") && it.l("memberUid") == uid } ?: fail("邀请不存在", 40400)
    route("PUT /doctorTeamUsageRecords/serviceMembers/{id}/accept") {
        val sm = serviceMember(); if (sm.s("status") != "invited") fail("该邀请已处理")
        sm.put("status", "accepted"); rows("imGroups").firstOrNull { it.s("id") == sm.s("imGroupId") }?.ids("members")?.set(uid); Msg("已同意", sm.s("imGroupId"))
    }
    route("PUT /doctorTeamUsageRecords/serviceMembers/{id}/reject") {
        val sm = serviceMember(); if (sm.s("status") != "invited") fail("该邀请已处理"); sm.put("status", "rejected"); Msg("已拒绝")
    }
    route("GET /orders/{orderNumber}/benefits/doctorTeam") { val (_, r, left) = teamRight(); o("totalTimes" to r.i("times"), "availableTimes" to left, "availableMinutes" to -1) }
    route("POST /doctorTeamUsageRecords") {
        val (s, _, left) = teamRight(); if (left == 0) fail("医生团队服务次数已用完", 20001)
        val id = Db.nextId("teamUsages"); val gid = (500_000_000L + id).toString(); val name = Db.name(Db.user(s.l("sellerUid")) ?: JsonObject()) + "医生团队"
        rows("teamUsages") += o("id" to id, "orderNumber" to s.l("orderNumber"), "comment" to opt("comment"), "imGroupId" to gid, "createTime" to now())
        rows("imGroups") += o("id" to gid, "name" to name, "chatType" to 2, "typeOfConsultant" to 1, "orderNumber" to s.l("orderNumber"), "members" to listOf(uid, s.l("sellerUid")))
        // Each member of the doctor's team is asked to serve (an event, category 401) and joins the chat on accepting
        rows("teamMembers").filter { it.l("leaderUid") == s.l("sellerUid") && it.s("status") == "accepted" }.forEach { t ->
            val sm = Db.nextId("serviceMembers"); rows("serviceMembers") += o("id" to sm, "memberUid" to t.l("memberUid"), "imGroupId" to gid, "status" to "invited")
            Db.notice(t.l("memberUid"), 401, 401, "邀请您加入${Db.name(me)}的团队服务", "fromUid" to s.l("sellerUid"), "serviceMemberId" to sm)
        }
        o("imGroupId" to gid, "groupName" to name, "chatType" to 2, "typeOfConsultant" to 1, "orderNumber" to s.l("orderNumber"))
    }
    // The memberships a patient bought (their doctors), one of them in full; the doctor's members
    fun Req.bought(doctor: Boolean) = rows("serviceOrders").filter { it.s("kind") == "member" && (if (doctor) it.l("sellerUid") else it.l("buyerUid")) == uid && it.i("status") in PAID..860 }
    route("GET /orders/patient/memberships") {
        page(bought(false).sortedByDescending { it.l("createTime") }, page, size) { s ->
            val i = memberInfo(s)
            Db.card(Db.user(s.l("sellerUid")) ?: JsonObject(), uid).with("orderNumber" to s.l("orderNumber"), "sellerUid" to s.l("sellerUid"), "buyerUid" to uid,
                "status" to s.i("status"), "orderType" to i.get("membershipType"), "effectiveTime" to i.get("effectiveTime"), "expireTime" to i.get("expireTime"),
                "buyerCommented" to s.b("buyerCommented"), "sellerCommented" to s.b("sellerCommented"),
                "teamMembers" to team(s.l("sellerUid")).map { o("userId" to it.l("id"), "avatar" to it.s("avatar")) })
        }
    }
    route("GET /orders/doctor/memberships") {
        val k = str("keyword")
        val all = bought(true).filter { s -> val p = Db.user(s.l("buyerUid")) ?: JsonObject(); val m = mark(uid, s.l("buyerUid"))
            (k.isEmpty() || Db.name(p).contains(k) || p.s("nickname")?.contains(k) == true || m?.s("remark")?.contains(k) == true) &&
                (opt("orderType") == null || typeCode[s.s("orderTypeString")] == int("orderType")) &&
                (opt("levelOfConcern") == null || m?.i("levelOfConcern") == int("levelOfConcern")) &&
                (opt("diseaseId") == null || (m?.arr("diseaseIds")?.has(long("diseaseId")!!) ?: p.arr("diseaseIds").has(long("diseaseId")!!)))
        }.let { l -> if (int("sort") == 1) l.sortedBy { memberInfo(it).l("expireTime") } else l.sortedByDescending { it.l("createTime") } }
        page(all, page, size) { s ->
            val p = Db.user(s.l("buyerUid")) ?: JsonObject(); val i = memberInfo(s); val m = mark(uid, s.l("buyerUid"))
            o("id" to s.l("buyerUid"), "patientId" to s.l("buyerUid"), "buyerUid" to s.l("buyerUid"), "sellerUid" to uid, "name" to p.s("name"), "nickname" to p.s("nickname"),
                "avatar" to p.s("avatar"), "membershipType" to if (i.i("membershipType") == 30) 1 else 2, "type" to i.i("membershipType"), "status" to s.i("status"),
                "orderNumber" to s.l("orderNumber"), "effectiveTime" to i.l("effectiveTime").toString(), "expireTime" to i.l("expireTime").toString(),
                "handleTime" to s.l("paymentTime").toString(), "buyerCommented" to s.b("buyerCommented"), "sellerCommented" to s.b("sellerCommented"),
                "levelOfConcern" to (m?.i("levelOfConcern") ?: -1), "remark" to m?.s("remark"),
                "diseases" to (m?.arr("diseaseIds")?.mapNotNull { Db.disease(it.asLong)?.s("name") }?.joinToString(",") ?: p.s("disease")))
        }
    }
    fun Req.memberDetail(doctor: Boolean): JsonObject {
        val s = bought(doctor).firstOrNull { it.l("orderNumber") == long("orderNumber") } ?: fail("订单不存在", 40400)
        val other = if (doctor) s.l("buyerUid") else s.l("sellerUid"); val all = benefits(s)
        return o("userInfo" to Db.card(Db.user(other) ?: JsonObject(), uid), "membershipInfo" to memberInfo(s), "allBenefits" to all,
            "operatableBenefits" to all.filter { it.i("category") == 2 },
            "teamMembers" to team(s.l("sellerUid")).map { Db.card(it, uid).with("doctorUid" to it.l("id"), "status" to 1) },
            "patientsRemarks" to if (doctor) mark(uid, other)?.let { m -> m.copy().with("patientUid" to other, "gmtModified" to m.l("createTime"),
                "diseaseList" to m.arr("diseaseIds").map { o("diseaseId" to it.asLong, "diseaseName" to (Db.disease(it.asLong)?.s("name") ?: "")) }) } else null)
    }
    route("GET /orders/patient/memberships/{orderNumber}") { memberDetail(false) }
    route("GET /orders/doctor/memberships/{orderNumber}") { memberDetail(true) }
    // What is left of a patient's effective memberships with a doctor (BenefitTimeEntity), to book an outpatient with
    route("GET /membership/patients/benefits") {
        bought(false).filter { it.l("sellerUid") == long("doctorUid") && it.i("status") == 300 }.flatMap { s ->
            benefits(s).filter { it.i("leftTimes") != 0 }.map { b -> o("orderType" to (typeCode[s.s("orderTypeString")] ?: 20), "orderNumber" to s.l("orderNumber"),
                "benefitName" to b.s("benefitName"), "remainTimes" to b.i("leftTimes"), "remainServiceTime" to -1, "usersBenefitId" to b.l("usersBenefitId")) }
        }
    }
    route("GET /mscommon/memberships/doctors/{doctorUid}") { rows("memberships").filter { it.l("doctorUid") == long("doctorUid") && it.i("status") == 40 }.map { membership(it) } }

    // Outpatients
    route("GET /outpatients") {
        val from = opt("strStartDate")?.let { java.time.LocalDate.parse(it) }; val to = opt("strEndDate")?.let { java.time.LocalDate.parse(it) } ?: from
        val st = when (str("status")) { "available" -> listOf(1); "unavailable" -> listOf(0); else -> opt("status")?.split(',')?.mapNotNull { it.trim().toIntOrNull() } }
        rows("outpatients").filter { it.l("doctorUid") == (long("doctorUid") ?: uid) && (st.isNullOrEmpty() || it.i("status") in st) }
            .groupBy { java.time.Instant.ofEpochMilli(it.l("fromDateTime")).atZone(java.time.ZoneId.systemDefault()).toLocalDate() }
            .filterKeys { (from == null || !it.isBefore(from)) && (to == null || !it.isAfter(to)) }
            .entries.sortedBy { it.key }.associate { (k, v) -> k.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) to v.map { outpatient(it) } }
    }
    route("GET /orders/outPatients") {
        // paid: waiting for the doctor; effective: accepted, to consult; allComplete: used or closed
        val st = when (str("strStatus")) { "paid" -> PAID..PAID; "effective" -> 300..300; "allComplete" -> 400..CLOSED; else -> 0..Int.MAX_VALUE }
        page(rows("serviceOrders").filter { it.s("kind") == "outPatient" && (it.l("buyerUid") == uid || it.l("sellerUid") == uid) && it.i("status") in st }
            .sortedByDescending { it.l("createTime") }, page, size) { o ->
            serviceOrder(o, uid).also { s -> s.put("id", s.l("orderNumber")); s.put("type", 100)
                Db.byId("outpatients", o.l("commodityId"))?.let { p -> for (k in listOf("title", "fromDateTime", "toDateTime", "consultationType", "assignType")) s.add(k, p.get(k)) } }
        }
    }

    // Service orders: created unpaid; only Backend.markPaid pays them
    route("POST /orders/create") {
        if (!Db.tickets.remove(need("ticket"))) fail("订单票据无效，请重试")
        val kind = str("orderTypeString"); val cid = long("commodityId")!!
        val (seller, amount) = if (kind.contains("outPatient", true)) {
            val p = Db.need("outpatients", cid, "门诊")
            if (p.i("status") != 1 || p.i("confirmedAmount") >= p.i("totalAmount")) fail("该门诊已约满或已停诊")
            p.l("doctorUid") to p.d("actualPrice")
        } else {
            val m = Db.need("memberships", cid, "会员"); if (m.i("status") != 40) fail("该会员已下架")
            val p = m.ids("prices").map { it.asJsonObject }.firstOrNull { it.l("id") == long("priceId") } ?: fail("请选择价格")
            m.l("doctorUid") to (if (p.has("actualPrice")) p.d("actualPrice") else p.d("price"))
        }
        if (seller == uid) fail("不能购买自己的服务")
        val no = (rows("serviceOrders").maxOfOrNull { it.l("orderNumber") } ?: 100000L) + 1
        // A free booking uses up one time of a right of the patient's effective membership with the doctor
        val free = str("payChannelString") == "free"
        if (free) {
            val m = rows("serviceOrders").firstOrNull { it.l("orderNumber") == long("orderNumber") && it.l("buyerUid") == uid && it.l("sellerUid") == seller && it.i("status") == 300 }
                ?: fail("会员尚未生效")
            if (benefits(m).firstOrNull { it.l("usersBenefitId") == long("usersBenefitId") }?.i("leftTimes")?.let { it != 0 } != true) fail("该权益次数已用完")
            rows("benefitUsages") += o("id" to Db.nextId("benefitUsages"), "orderNumber" to m.l("orderNumber"), "usersBenefitId" to long("usersBenefitId"), "useOrderNumber" to no)
            Db.byId("outpatients", cid)?.run { put("confirmedAmount", i("confirmedAmount") + 1) }
        }
        val s = o("orderNumber" to no, "buyerUid" to uid, "sellerUid" to seller, "kind" to if (kind.contains("outPatient", true)) "outPatient" else "member",
            "orderTypeString" to kind, "commodityId" to cid, "priceId" to long("priceId"), "payChannel" to str("payChannelString"),
            "amount" to if (free) 0.0 else amount, "status" to if (free) PAID else UNPAID, "createTime" to now())
        if (free) s.put("paymentTime", now())
        rows("serviceOrders") += s; serviceOrder(s)
    }
    route("GET /orders/customer") {
        page(rows("serviceOrders").filter { it.l("buyerUid") == uid && (str("status") != "refund" || it.i("status") in refunds) }.sortedByDescending { it.l("createTime") }, page, size) { orderRow(it, it.l("sellerUid")) }
    }
    route("GET /orders/sales") {
        page(rows("serviceOrders").filter { it.l("sellerUid") == uid && (str("status") != "refund" || it.i("status") in refunds) }.sortedByDescending { it.l("createTime") }, page, size) { orderRow(it, it.l("buyerUid")) }
    }
    // The app reports a payment the platform said succeeded; only an order the platform paid (Backend.markPaid) passes.
    route("PUT /orders/{orderNumber}/paymentInProgress") {
        val s = myOrder(uid, long("orderNumber")); if (s.i("status") == UNPAID) fail("订单尚未支付成功，请稍后在订单中查看"); Msg("支付成功")
    }
    route("POST /mscommon/membershipSettingNotification") {
        val d = Db.user(long("doctorUid")) ?: fail("医生不存在", 40400)
        Db.notice(d.l("id"), 900, 300, "${Db.name(me)}希望您设置会员服务。", "fromUid" to uid); Msg("已提醒医生设置会员")
    }
    route("GET /outpatients/basicInfo/{doctorUid}") {
        val d = Db.user(long("doctorUid")) ?: fail("医生不存在", 40400)
        (rows("outpatientInfo").firstOrNull { it.l("doctorUid") == d.l("id") } ?: o("doctorUid" to d.l("id"))).copy().also { i ->
            for (k in listOf("introduction", "memberServiceTime", "vipMemberServiceTime", "preference", "telephone", "communicateWay", "transportGuide", "address"))
                if (!i.has(k)) i.put(k, "")
        }
    }
    route("POST /orders/reviews/doctors") {
        val s = myOrder(uid, long("orderNumber")); if (s.l("buyerUid") != uid) fail("只能评价自己购买的服务")
        if (s.b("buyerCommented")) fail("该订单已评价"); if (s.i("status") < PAID) fail("订单未支付，不能评价")
        val r = listOf("patience", "response", "explication").map { k -> k to int(k).takeIf { it in 1..100 } ?: fail("请选择评价项~") }
        rows("reviews") += o("id" to Db.nextId("reviews"), "orderNumber" to s.l("orderNumber"), "fromUid" to uid, "doctorUid" to s.l("sellerUid"),
            "comment" to str("comment"), "createTime" to now(), *r.toTypedArray())
        s.put("buyerCommented", true); if (s.i("status") == 400) s.put("status", 900); Msg("评价成功")
    }
    route("GET /orders/{orderNumber}") { serviceOrder(myOrder(uid, long("orderNumber")), uid) }
    route("PUT /orders/{orderNumber}/cancel") {
        val s = myOrder(uid, long("orderNumber")); if (s.i("status") != UNPAID) fail("只能取消待支付的订单"); s.put("status", CLOSED); Msg("订单已取消")
    }
    route("PUT /orders/{orderNumber}/refund") {
        val s = myOrder(uid, long("orderNumber")); if (s.l("buyerUid") != uid || s.i("status") !in PAID..300) fail("该订单不能退款"); s.put("status", 800); s.put("refundComment", str("comment")); Msg("退款申请已提交")
    }
    route("DELETE /orders/{orderNumber}") {
        val s = myOrder(uid, long("orderNumber")); if (s.i("status") in PAID..300 || s.i("status") in refunds) fail("进行中的订单不能删除"); rows("serviceOrders").remove(s); Msg("删除成功")
    }
    route("GET /complaintTypes") { rows("complaintTypes") }
    route("POST /complaints") {
        val to = Db.user(long("toUid")) ?: fail("被投诉用户不存在", 40400); Db.need("complaintTypes", long("complaintType"), "投诉类型")
        if (str("comment").isEmpty() && str("attachment").isEmpty()) fail("请输入要发布的内容")
        rows("userComplaints") += o("id" to Db.nextId("userComplaints"), "fromUid" to uid, "toUid" to to.l("id"), "complaintType" to long("complaintType"),
            "reasonValues" to str("reasonValues"), "comment" to str("comment"), "attachment" to str("attachment"), "createTime" to now())
        Msg("投诉已提交")
    }
    route("POST /common/pay/callback/mockCallback") { fail("支付结果以支付平台通知为准") }

    // Shop host
    route("POST /goods/index") {
        val k = str("keyword"); val all = rows("goods").filter { k.isEmpty() || it.s("title")!!.contains(k) }
        val p = page(all, page, 10) { goods(it) }
        o("filter" to EMPTY, "list" to p.get("list"), "page" to o("currentPage" to p.get("pageNum"), "lastPage" to maxOf(1, p.i("totalPage")), "perPage" to 10, "total" to all.size))
    }
    route("POST /goods/detail") {
        val g = Db.need("goods", long("id"), "商品"); val sp = Db.byId("specialties", g.l("specialty_id"))
        val reviews = rows("goodsComments").filter { it.l("goods_id") == g.l("id") }.reversed()
        o("goods" to goods(g).also { it.put("user", goodsUser(g.l("user_id"))); for (k in listOf("guarantee_list", "labels", "urls")) it.put(k, EMPTY)
                it.put("new_goods_comments", reviews.take(3).map { c -> goodsComment(c) }); it.put("goods_comments_count", reviews.size) },
            "specialty" to sp?.let { o("id" to it.l("id"), "name" to it.s("name"), "avatar" to it.s("avatar"), "score" to shopScore("specialty_id", it.l("id"))) },
            "guess_list" to rows("goods").filter { it.l("id") != g.l("id") }.take(4).map { goods(it) }, "is_vip" to if (vip(me)) 1 else 0)
    }
    route("POST /order/create") {
        val addr = rows("addresses").firstOrNull { it.l("id") == long("address_id") && it.l("user_id") == uid } ?: fail("请选择收货地址")
        val ls = if (opt("cart_ids") != null) cartLines(true) else listOf(line()); val l = ls[0]
        val sn = "S" + now() + Db.nextId("shopOrders")
        rows("shopOrders") += o("id" to Db.nextId("shopOrders"), "order_sn" to sn, "user_id" to uid, "merchant_user_id" to l.l("user_id"),
            "specialty_id" to l.l("specialty_id"), "address_id" to addr.l("id"), "lines" to ls, "pay_money" to money(ls.sumOf { it.d("sum") }),
            "total_freight" to "0.00", "remark" to str("remark"), "status" to 0, "create_time" to java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '), "createTime" to now())
        // payBean's WeChat request has an empty appid, partnerid and sign, and its Alipay string
        // carries no app_id or signature; both WeChat Pay and Alipay take only merchant-signed
        // requests, so neither platform pays this order, and it stays at status 0 until payOrder
        // changes it.
        payBean(rows("shopOrders").last(), opt("driver"))
    }
    route("POST /pay/pay") { val s = mine("shopOrders", "订单", "order_sn"); if (s.i("status") != 0) fail("订单状态已变化"); s.put("driver", str("driver")); payBean(s, str("driver")) }
    route("POST /order/my") {
        val mine = rows("shopOrders").filter { it.l("user_id") == uid && it.s("kind") != "vip" }
        // tabs: 0 全部, 1 待支付, 2 待发货, 3 待收货, 4 待评价 (order states 0..3; 4 is a completed order not yet reviewed)
        fun tab(n: Int, s: JsonObject) = n == 0 || s.i("status") == n - 1 && (n < 4 || !s.b("commented"))
        val st = opt("status")?.toIntOrNull()?.takeIf { it in 1..4 }; val all = mine.filter { st == null || tab(st, it) }.reversed()
        val p = page(all, page, size) { shopOrder(it) }
        o("filter" to o(*(0..4).map { n -> "count$n" to mine.count { tab(n, it) } }.toTypedArray()), "list" to p.get("list"),
            "page" to o("currentPage" to p.get("pageNum"), "lastPage" to maxOf(1, p.i("totalPage")), "perPage" to p.get("pageSize"), "total" to all.size))
    }
    route("POST /order/detail") { shopOrder(mine("shopOrders", "订单")) }
    route("POST /order/cancel") { val s = mine("shopOrders", "订单"); if (s.i("status") != 0) fail("只能取消待付款的订单"); s.put("status", 4); Msg("订单已取消", o("id" to s.l("id"), "status" to 4)) }
    route("POST /order/delete") { val s = mine("shopOrders", "订单"); if (s.i("status") < 3) fail("订单进行中，不能删除"); rows("shopOrders").remove(s); Msg("删除成功", o("id" to s.l("id"))) }
    route("POST /order/complete") { val s = mine("shopOrders", "订单"); if (s.i("status") != 2) fail("订单未发货"); s.put("status", 3); Msg("已确认收货") }
    route("POST /order/waitDeliverCount") { o("waitDeliverCount" to rows("shopOrders").count { it.l("user_id") == uid && it.i("status") == 1 }) }
    route("POST /address/index") { rows("addresses").filter { it.l("user_id") == uid } }
    route("POST /address/add") {
        if (int("is_default") == 1) rows("addresses").filter { it.l("user_id") == uid }.forEach { it.put("is_default", 0) }
        val a = o("id" to Db.nextId("addresses"), "user_id" to uid, "is_default" to int("is_default"),
            *listOf("name", "mobile", "address", "address_detail").map { it to need(it) }.toTypedArray()); rows("addresses") += a; Msg("保存成功", a)
    }
    route("POST /address/delete") { rows("addresses").remove(mine("addresses", "地址")); Msg("删除成功") }
    route("POST /user/vip") { o("vip" to if (vip(me)) 1 else 0, "shop_vip_end_time" to if (vip(me)) java.time.Instant.ofEpochMilli(me.l("vipUntil")).toString().take(10) else "") }
    route("POST /vip/recharge") {
        val sn = "V" + now() + Db.nextId("shopOrders")
        val v = rows("vipOffers").first()
        rows("shopOrders") += o("id" to Db.nextId("shopOrders"), "order_sn" to sn, "user_id" to uid, "kind" to "vip", "pay_money" to v.s("money"), "day" to v.l("day"), "status" to 0, "createTime" to now(), "driver" to str("driver"))
        payBean(rows("shopOrders").last(), str("driver"))
    }
}
