// Stand-in backend routes: the message center (categories, notices, event and new-member messages),
// moment notifications, IM conversation partners and the customer-service group chat.
package com.renbeno.backend

import com.google.gson.JsonObject

/** Categories: 900-904 notices, 400-599 events, 600 new members. */
private const val NEW_MEMBER = 600

private fun Req.mine() = rows("messages").filter { it.l("toUid") == uid }.sortedByDescending { it.l("createTime") }
private fun Req.msg() = rows("messages").firstOrNull { it.l("id") == long("id") && it.l("toUid") == uid } ?: fail("消息不存在", 40400)

/** A message as IndexMessageData, EventRemindMessage and NewMemberMessage read it. */
private fun message(m: JsonObject): JsonObject {
    val f = Db.user(m.l("fromUid")); val s = rows("serviceOrders").firstOrNull { it.l("orderNumber") == m.l("orderNumber") }
    return m.copy().with("name" to (m.s("name") ?: f?.let { Db.name(it) }), "nickname" to f?.s("nickname"), "avatar" to f?.s("avatar"),
        "orderStatus" to s?.i("status"), "effectiveTime" to s?.l("paymentTime"), "strOrderStatus" to s?.let { if (it.i("status") >= PAID) "已支付" else "待支付" })
}

/** A moment notification as UnreadMomentsEntity. */
private fun momentMessage(n: JsonObject): JsonObject {
    val f = Db.user(n.l("fromUid")); val m = Db.byId("moments", n.l("momentId"))
    return o("id" to n.l("id"), "type" to n.i("type"), "momentId" to n.l("momentId"), "fromUid" to n.l("fromUid"),
        "fromUserNickname" to f?.s("nickname"), "fromUserAvatar" to f?.s("avatar"), "content" to n.s("content"),
        "momentContent" to (m?.s("text") ?: "该动态已删除"), "momentImgUrl" to m?.arr("imgUrls")?.firstOrNull()?.asString,
        "momentVideoUrl" to m?.s("videoUrl"), "createTime" to n.l("createTime"), "read" to n.b("read"))
}

internal fun messageRoutes() {
    route("GET /messages/categories") {
        rows("messageCategories").filter { me.i("type") != 0 || !it.b("doctor") }.map { c ->
            val mine = mine().filter { it.i("category") in c.l("category")..c.l("to").coerceAtLeast(c.l("category")) }
            o("category" to c.i("category"), "title" to c.s("title"), "icon" to c.s("icon"), "unreadCount" to mine.count { !it.b("read") },
                "content" to mine.firstOrNull()?.s("content"), "updateTime" to mine.firstOrNull()?.l("createTime"))
        }
    }
    route("GET /messages/statistics") {
        val unread = mine().filter { !it.b("read") }
        fun n(r: IntRange) = unread.count { it.i("category") in r }
        o("total" to mine().size, "unreadCount" to unread.size, "systemCount" to n(900..904), "eventCount" to n(400..599),
            "newMemberCount" to n(NEW_MEMBER..NEW_MEMBER), "orderCount" to n(300..399), "momentsCount" to momentUnread(uid))
    }
    route("GET /messages") { page(mine().filter { opt("category") == null || it.i("category") == int("category") }, page, size) { message(it) } }
    route("GET /messages/event") { page(mine().filter { it.i("category") != NEW_MEMBER }, page, size) { message(it) } }
    route("GET /messages/newMember") { page(mine().filter { it.i("category") == NEW_MEMBER }, page, size) { message(it) } }
    route("GET /messages/{id}") {
        val m = msg().also { it.put("read", true) }; val s = rows("serviceOrders").firstOrNull { it.l("orderNumber") == m.l("orderNumber") }
        val months = Db.byId("memberships", s?.l("commodityId"))?.arr("prices")?.map { it.asJsonObject }?.firstOrNull { it.l("id") == s?.l("priceId") }?.l("expireMonth") ?: 0
        (Db.user(m.l("fromUid"))?.let { Db.card(it) } ?: JsonObject()).with("id" to m.l("id"), "content" to m.s("content"), "orderNumber" to s?.l("orderNumber"),
            "orderType" to if (s?.s("kind") == "outPatient") 100 else 0, "status" to s?.i("status"), "actualAmount" to s?.d("amount"), "effectiveTime" to s?.l("paymentTime"),
            "expireTime" to s?.let { it.l("paymentTime") + months * 2_592_000_000L }, "benefits" to EMPTY,
            "serviceMemberId" to m.get("serviceMemberId"),
            "processed" to if (m.has("serviceMemberId")) rows("serviceMembers").none { it.l("id") == m.l("serviceMemberId") && it.s("status") == "invited" } else if (m.has("targetId")) rows("teamMembers").none { it.l("id") == m.l("targetId") && it.s("status") in listOf("invited", "applied") } else s?.i("status") != PAID)
    }
    route("PUT /messages/readStatus") {
        val ids = str("msgIds").split(',').mapNotNull { it.trim().toLongOrNull() }
        mine().filter { it.l("id") in ids }.forEach { it.put("read", opt("isRead") != "false") }; Unit
    }
    route("DELETE /messages") {
        val ids = str("msgIds").split(',').mapNotNull { it.trim().toLongOrNull() }
        if (!rows("messages").removeIf { it.l("toUid") == uid && it.l("id") in ids }) fail("消息不存在", 40400); Msg("删除成功")
    }

    // Moment notifications
    route("GET /moments/messages/unreadCount") {
        val n = momentUnread(uid)
        val last = rows("momentMessages").lastOrNull { it.l("toUid") == uid && !it.b("read") }
        o("count" to n, "unreadCount" to n, "total" to n, "avatar" to Db.user(last?.l("fromUid"))?.s("avatar"))
    }
    route("GET /moments/messages") {
        page(rows("momentMessages").filter { it.l("toUid") == uid && (!bool("unread") || !it.b("read")) }.reversed(), page, size) { momentMessage(it) }
    }
    route("PUT /moments/messages") { rows("momentMessages").filter { it.l("toUid") == uid && !it.b("read") }.onEach { it.put("read", true) }.size }
    route("DELETE /moments/messages") { rows("momentMessages").run { val n = size; removeIf { it.l("toUid") == uid }; n - size } }

    // Who is behind each IM conversation id (a user name or a group id)
    route("GET /im/imGroups/users") {
        str("imGroupIds").split(',').map { it.trim() }.filter { it.isNotEmpty() }.mapNotNull { id ->
            Db.imUser(id)?.let { Db.user(it) }?.let { Db.card(it, uid).with("chatGroupId" to id, "chatGroupName" to Db.name(it), "chatType" to 1) }
                ?: rows("imGroups").firstOrNull { it.s("id") == id }?.let { g ->
                    // a one-to-one chat group is named after the other member
                    val peer = if (g.i("chatType") == 1) g.arr("members").longs().firstOrNull { it != uid }?.let { Db.user(it) } else null
                    peer?.let { Db.card(it, uid).with("chatGroupId" to id, "chatGroupName" to Db.name(it), "chatType" to 1, "typeOfConsultant" to g.get("typeOfConsultant")) }
                        ?: o("chatGroupId" to id, "chatGroupName" to g.s("name"), "name" to g.s("name"), "chatType" to 2, "typeOfConsultant" to g.get("typeOfConsultant")) }
        }
    }
    // The user's customer-service group (a customer-service chat is typeOfConsultant 14), made on first use
    route("GET /home/v3/groupChat") {
        val staff = rows("users").firstOrNull { it.i("type") == 9 } ?: fail("客服暂不可用")
        val gid = (900_000_000L + uid).toString()
        imGroup(rows("imGroups").firstOrNull { it.s("id") == gid } ?: o("id" to gid, "name" to "专人服务", "typeOfConsultant" to 14, "members" to listOf(uid, staff.l("id"))).also { rows("imGroups") += it })
    }
    // A one-to-one chat (the profile's chat button): a two-member IM group, made on first use; a doctor's chat
    // with a patient is a consultation (typeOfConsultant 10) with a chat record of its own
    route("GET /im/imGroups/oneToOneChat") {
        val ids = listOf(uid, (Db.user(long("targetUserId")) ?: fail("用户不存在", 40400)).l("id")).sorted()
        val gid = "8" + ids.joinToString("0"); val consult = ids.map { Db.user(it)!!.i("type") }.sorted() == listOf(0, 1)
        imGroup(rows("imGroups").firstOrNull { it.s("id") == gid } ?: o("id" to gid, "name" to "单聊", "chatType" to 1, "members" to ids, "typeOfConsultant" to if (consult) 10 else null,
            "chatRecordId" to if (consult) Db.nextId("imGroups", "chatRecordId") else null).also { rows("imGroups") += it })
    }
    // The assistant chat of a bought membership (consultation type 12): its buyer, its doctor and the doctor's team, made on first use
    route("GET /im/assistantChatGroup") {
        val s = rows("serviceOrders").firstOrNull { it.l("orderNumber") == long("orderNumber") && it.s("kind") == "member" && uid in listOf(it.l("buyerUid"), it.l("sellerUid")) }
            ?: fail("订单不存在", 40400)
        val gid = (600_000_000L + s.l("orderNumber")).toString(); val seller = s.l("sellerUid")
        val team = rows("teamMembers").filter { it.l("leaderUid") == seller && it.s("status") == "accepted" }.map { it.l("memberUid") }
        imGroup(rows("imGroups").firstOrNull { it.s("id") == gid } ?: o("id" to gid, "name" to Db.name(Db.user(seller)) + "医生助理", "chatType" to 2, "typeOfConsultant" to 12, "orderNumber" to s.l("orderNumber"),
            "members" to listOf(s.l("buyerUid"), seller) + team).also { rows("imGroups") += it }).with("orderNumber" to s.l("orderNumber"), "orderStatus" to s.i("status"))
    }
    // Likes of a user from the chat header: one like per liker every 5 minutes, each worth one coin
    route("POST /users/like/{userId}") {
        val to = (Db.user(long("userId")) ?: fail("用户不存在", 40400)).l("id")
        if (to == uid) fail("不能给自己点赞")
        if (rows("userLikes").any { it.l("userId") == to && it.l("likeUserId") == uid && now() - it.l("createTime") < 300_000 }) fail("5分钟后才能再次点赞哦")
        rows("userLikes") += o("id" to Db.nextId("userLikes"), "userId" to to, "likeUserId" to uid, "createTime" to now()); 1
    }
    route("DELETE /users/like/{userId}") {
        val mine = rows("userLikes").lastOrNull { it.l("userId") == long("userId") && it.l("likeUserId") == uid } ?: fail("还没有点赞")
        rows("userLikes").remove(mine); rows("userLikes").count { it.l("userId") == long("userId") }
    }
    route("GET /users/like/{userId}/details") {
        val all = rows("userLikes").filter { it.l("userId") == long("userId") }; val mine = all.filter { it.l("likeUserId") == uid }
        o("count" to all.size, "userLikeCount" to mine.size, "latestLike" to mine.lastOrNull()?.let {
            o("id" to it.l("id"), "userId" to it.l("userId"), "likeUserId" to uid, "gmtCreated" to it.l("createTime")) })
    }
    // A user's card shared to users or chat groups: the server posts the card into each chat
    route("POST /users/{userId}/share") {
        val u = Db.user(long("userId")) ?: fail("用户不存在", 40400)
        val groups = str("chatGroupIds").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val users = str("toUserIds").split(',').mapNotNull { it.trim().toLongOrNull() }
        if (groups.isEmpty() && users.isEmpty()) fail("请选择分享对象")
        val text = "[名片] ${Db.name(u)}" + str("remark").let { if (it.isEmpty()) "" else " $it" }
        for (g in groups) com.hyphenate.chat.ImServer.send(Db.imName(uid), com.hyphenate.chat.EMMessage.createTxtSendMessage(text, g).apply {
            chatType = if (Db.imUser(g) != null) com.hyphenate.chat.EMMessage.ChatType.Chat else com.hyphenate.chat.EMMessage.ChatType.GroupChat })
        for (id in users) com.hyphenate.chat.ImServer.send(Db.imName(uid), com.hyphenate.chat.EMMessage.createTxtSendMessage(text, Db.imName(id)))
        u.put("shareCount", u.i("shareCount") + 1); Msg("分享成功")
    }
    // The members of a membership's assistant chat: the buyer, the doctor and the doctor's team
    route("GET /im/assistantChat/{orderNumber}/members") {
        val s = rows("serviceOrders").firstOrNull { it.l("orderNumber") == long("orderNumber") && uid in listOf(it.l("buyerUid"), it.l("sellerUid")) } ?: fail("订单不存在", 40400)
        val team = rows("teamMembers").filter { it.l("leaderUid") == s.l("sellerUid") && it.s("status") == "accepted" }.map { it.l("memberUid") }
        page((listOf(s.l("buyerUid"), s.l("sellerUid")) + team).mapNotNull { Db.user(it) }, page, size) { Db.card(it, uid) }
    }
    // A patient's consultation form: one row per patient and consultation (chatRecordId)
    route("GET /im/usersSymptoms") { rows("usersSymptoms").firstOrNull { it.l("userId") == uid && it.l("chatRecordId") == long("chatRecordId") } }
    route("POST /im/usersSymptoms") {
        val f = rows("usersSymptoms").firstOrNull { it.l("userId") == uid && it.l("chatRecordId") == long("chatRecordId") }
            ?: o("id" to Db.nextId("usersSymptoms"), "userId" to uid, "chatRecordId" to long("chatRecordId")).also { rows("usersSymptoms") += it }
        f.with("orderNumber" to long("orderNumber"), "doctorUid" to long("doctorUid"), "symptom" to need("symptom"), "purpose" to need("purpose"), "attachment" to str("attachment"))
    }
    // A custom message (a shared board, goods, ...) posted by the server into each chosen chat, as the sender's own
    // sendCustomMessage builds it: the title as text, "customType" and "customParameter" (the given JSON with content and title)
    route("POST /im/messages") {
        val groups = str("recipientChatGroupIds").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val users = str("recipientUserIds").split(',').mapNotNull { it.trim().toLongOrNull() }.map { Db.imName((Db.user(it) ?: fail("用户不存在", 40400)).l("id")) }
        if (groups.isEmpty() && users.isEmpty()) fail("请选择分享对象")
        val params = (opt("customerParameterMapJson")?.takeIf { it.isNotBlank() }?.let { com.google.gson.JsonParser.parseString(it).asJsonObject } ?: JsonObject())
            .with("content" to str("title"), "title" to str("title"))
        fun send(to: String, chat: Boolean) = com.hyphenate.chat.ImServer.send(Db.imName(uid), com.hyphenate.chat.EMMessage.createTxtSendMessage(str("title"), to).apply {
            chatType = if (chat) com.hyphenate.chat.EMMessage.ChatType.Chat else com.hyphenate.chat.EMMessage.ChatType.GroupChat
            setAttribute("customType", str("customType")); setAttribute("customParameter", params.toString())
            setAttribute("avatarUrl", me.s("avatar") ?: ""); setAttribute("nameStr", Db.name(me)); setAttribute("userType", me.i("type")); setAttribute("userID", uid)
        })
        for (g in groups) send(g, Db.imUser(g) != null)
        for (u in users) send(u, true)
        Msg("分享成功")
    }
    // Chat ads: the banners and the floating spreads shown in a consultation chat
    route("POST /banner/index2") {
        // the floating spreads: running campaigns (status 2), each with its first goods
        o("banner_list" to rows("chatBanners"), "suspension_list" to rows("spreads").filter { it.i("status") == 2 }.mapNotNull { p ->
            Db.byId("goods", p.arr("goods_ids").firstOrNull()?.asLong)?.let { g ->
                o("spread_id" to p.l("id"), "image" to g.s("image"), "title" to g.s("title"), "goods_id" to g.l("id").toString(), "content" to EMPTY) } })
    }
    // A lead left for an ad (jump type 4): the name and phone the patient gave
    route("POST /banner/submit") {
        val b = Db.need("chatBanners", long("banner_id"), "广告")
        rows("bannerLeads") += o("id" to Db.nextId("bannerLeads"), "banner_id" to b.l("id"), "userId" to uid, "name" to need("name"), "mobile" to need("mobile"), "createTime" to now())
        Msg("提交成功", EMPTY)
    }
    route("POST /spread/click") { Db.need("spreads", long("spread_id"), "推广").apply { put("clicks", i("clicks") + 1) }; EMPTY }
    route("GET /im/imGroups/{imGroupId}") { imGroup(rows("imGroups").firstOrNull { it.s("id") == str("imGroupId") && it.arr("members").has(uid) } ?: fail("群聊不存在", 40400)) }
}

/**
 * An IM group as EMChatOneToOneEntity; the IM stand-in's server gets the group too. Patients take chat role 0, doctors
 * and staff 1; the chat is owned by its staff member or its first doctor (a consultation's doctor, a membership's seller).
 */
internal fun imGroup(g: JsonObject): JsonObject {
    val members = g.arr("members").longs().mapNotNull { Db.user(it) }
    com.hyphenate.chat.ImServer.createGroup(g.s("id"), g.s("name"), members.map { Db.imName(it.l("id")) })
    return o("imGroupId" to g.s("id"), "groupName" to g.s("name"), "chatType" to (g.i("chatType").takeIf { it > 0 } ?: 2),
        "orderStatus" to rows("serviceOrders").firstOrNull { it.l("orderNumber") == g.l("orderNumber") }?.i("status"),
        "chatRecordId" to g.get("chatRecordId"), "typeOfConsultant" to g.get("typeOfConsultant"), "orderNumber" to g.get("orderNumber"), "members" to members.map {
        o("userId" to it.l("id"), "avatar" to (it.s("avatar") ?: ""), "name" to it.s("name"), "nickname" to (it.s("nickname") ?: ""),
            "imUsername" to Db.imName(it.l("id")), "owner" to (it.i("type") == 9 || it === members.firstOrNull { m -> m.i("type") == 1 }),
            "userType" to it.i("type"), "chatRole" to if (it.i("type") == 0) 0 else 1)
    })
}
