// Stand-in backend routes: moments, comments, follows, groups, specialties and doctor lists.
package com.renbeno.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

private fun Req.visible() = rows("moments").filter { !it.arr("hiddenBy").has(uid) }.sortedByDescending { it.l("createTime") }
private fun Req.moments(rows: List<JsonObject>) = page(rows, page, size) { Db.moment(it, uid) }
private fun Req.by(ids: Collection<Long>) = moments(visible().filter { it.l("userId") in ids })
private fun Req.mom() = Db.need("moments", long("momentId"), "动态")
private fun csvIds(s: String) = s.split(',').mapNotNull { it.trim().toLongOrNull() }

/** A moment notification: type 1 like, 2 comment, 3 reply, 4 forward, 5 vote. */
private fun notify(to: Long, from: Long, type: Int, momentId: Long, content: String) {
    if (to == from) return
    rows("momentMessages") += o("id" to Db.nextId("momentMessages"), "toUid" to to, "fromUid" to from,
        "type" to type, "momentId" to momentId, "content" to content, "read" to false, "createTime" to now())
}

private fun comment(c: JsonObject, viewer: Long): JsonObject {
    val u = Db.user(c.l("userId")) ?: JsonObject()
    val replies = rows("replies").filter { it.l("commentId") == c.l("id") }
    return o("id" to c.l("id"), "momentId" to c.l("momentId"), "content" to c.s("content"), "createTime" to c.l("createTime"),
        "like" to c.ids("likes").has(viewer), "likeCount" to c.ids("likes").size(), "avatar" to u.s("avatar"),
        "nickname" to u.s("nickname"), "userId" to u.l("id"), "userType" to u.i("type"),
        "replies" to replies.take(2).map { reply(it) }, "replyCount" to replies.size)
}

private fun commentId() = maxOf(Db.nextId("comments"), Db.nextId("replies"))

private fun Req.dropReply(id: Long?): Msg {
    val r = Db.need("replies", id, "评论"); if (r.l("fromUserId") != uid) fail("只能删除自己的回复", 40300)
    rows("replies").remove(r); return Msg("删除成功")
}

private fun reply(r: JsonObject): JsonObject {
    val f = Db.user(r.l("fromUserId")) ?: JsonObject(); val t = Db.user(r.l("toUserId")) ?: JsonObject()
    return o("id" to r.l("id"), "commentId" to r.l("commentId"), "content" to r.s("content"), "createTime" to r.l("createTime"),
        "fromUserId" to f.l("id"), "fromUserAvatar" to f.s("avatar"), "fromUserNickname" to f.s("nickname"), "fromUserType" to f.i("type"),
        "toUserId" to t.l("id"), "toUserAvatar" to t.s("avatar"), "toUserNickname" to t.s("nickname"), "toUserType" to t.i("type"))
}

/** A comma list (form) or a JSON array (body). */
private fun list(v: String?) = v?.trim()?.takeIf { it.isNotEmpty() }?.let { s ->
    if (s.startsWith("[")) JsonParser.parseString(s).asJsonArray.toList() else s.split(',').filter { it.isNotBlank() }.map { JsonPrimitive(it.trim()) } } ?: emptyList()

/** Publishes (or forwards) a moment; JSON callers (forward) get the moment back, form callers its id. */
private fun Req.publish(forwardOf: Long): Any {
    val id = Db.nextId("moments"); val vote = long("voteId")?.takeIf { it > 0 }?.also { Db.need("votes", it, "投票") }
    val imgs = list(opt("imgUrls")).map { it.asString }
    if (forwardOf == 0L && str("content").isEmpty() && imgs.isEmpty() && str("videoUrl").isEmpty()) fail("请输入动态内容")
    rows("moments") += o("id" to id, "userId" to uid, "text" to str("content"), "location" to opt("location")?.ifBlank { null },
        "associationId" to (long("associationIds") ?: long("groupId") ?: 0L), "type" to int("type"), "specialtyId" to (if (int("type") == 1) long("associationIds") else null), "flag" to long("flag"), "forwardOf" to forwardOf, "imgUrls" to imgs,
        "videoUrl" to opt("videoUrl")?.ifBlank { null }, "voteId" to vote, "createTime" to now(),
        "linkUrls" to list(opt("linkUrls")).map { if (it.isJsonObject) it else o("url" to it.asString) })
    if (forwardOf > 0) notify(Db.byId("moments", forwardOf)!!.l("userId"), uid, 4, forwardOf, str("content"))
    return if (json) Db.moment(Db.byId("moments", id)!!, uid) else id
}

/** A vote as MomentVoteDetail: items with counts, the viewer's choice, the voters (none without a moment). */
private fun voteDetail(m: JsonObject?, viewer: Long, v: JsonObject = Db.need("votes", m?.l("voteId"), "投票")): JsonObject {
    val ballots = m?.arr("ballots")?.map { it.asJsonObject }.orEmpty(); val mine = ballots.firstOrNull { it.l("userId") == viewer }
    val voters = ballots.sortedByDescending { it.l("time") }.mapNotNull { b -> Db.user(b.l("userId"))?.let { voter(b, it, viewer) } }
    return o("voteId" to v.l("id"), "momentId" to m?.l("id"), "title" to v.s("title"), "voted" to (mine != null), "ableToVote" to (m != null && mine == null),
        "voteItemId" to (mine?.l("itemId") ?: 0L), "items" to v.arr("items").map { it.asJsonObject }.map { i ->
            val n = ballots.count { it.l("itemId") == i.l("id") }
            o("voteId" to v.l("id"), "voteItemId" to i.l("id"), "content" to i.s("content"), "itemVotes" to n,
                "itemVoteRate" to if (ballots.isEmpty()) 0f else n * 100f / ballots.size) },
        "statistics" to o("momentId" to m?.l("id"), "totalVoters" to ballots.size, "latestVoters" to voters.take(5),
            "highestRankVoters" to voters.sortedByDescending { it.i("score") }.take(5), "remainintVoters" to maxOf(0, ballots.size - 5)))
}

private fun voter(b: JsonObject, u: JsonObject, viewer: Long) = o("userId" to u.l("id"), "name" to Db.name(u), "avatar" to u.s("avatar"),
    "concerned" to Db.follows(viewer, u.l("id")), "voteTime" to b.l("time"), "type" to u.i("type"), "score" to u.i("score"))

/** The difficulty rating of a moment as MomentRating (values 30, 20, 10). */
private fun rating(m: JsonObject, viewer: Long): JsonObject {
    val r = m.arr("ratings").map { it.asJsonObject }
    return o("momentId" to m.l("id"), "itemValue" to r.firstOrNull { it.l("userId") == viewer }?.i("value"),
        "ratingStatistics" to listOf(30, 20, 10).map { v -> o("itemValue" to v, "ratingCount" to r.count { it.i("value") == v }) })
}

private fun follow(me: Long, to: Long) {
    Db.user(to) ?: fail("用户不存在", 40400)
    if (to == me) fail("不能关注自己")
    if (Db.follows(me, to)) return
    rows("follows") += o("from" to me, "to" to to, "createTime" to now())
    val u = Db.user(me)!!
    Db.notice(to, 900, 900, "「${u.s("nickname")}」关注了你", "fromUid" to me, "extended" to gson.toJson(o("userId" to me, "type" to u.i("type"))))
}

private fun Req.people(ids: List<Long>) = page(ids.mapNotNull { Db.user(it) }
    .filter { u -> str("keyword").let { k -> k.isEmpty() || Db.name(u).contains(k) || (u.s("nickname") ?: "").contains(k) } }, page, size) { Db.card(it, uid) }

internal fun doctor(u: JsonObject, viewer: Long) = Db.card(u, viewer).also { d ->
    d.put("hospitalName", u.s("hospital")); d.put("lat", u.get("lat")); d.put("lng", u.get("lng"))
    d.put("outPatients", rows("outpatients").filter { it.l("doctorUid") == u.l("id") && it.i("status") == 1 }
        .map { o("outPatientId" to it.l("id"), "doctorUid" to it.l("doctorUid"), "time" to it.s("from") + "-" + it.s("to")) })
}

private fun Req.doctors(rows: List<JsonObject>) = page(rows.filter { it.i("type") == 1 }, page, size) { doctor(it, uid) }

private fun special(s: JsonObject, viewer: Long): JsonObject {
    fun members(k: String) = s.ids(k).longs().mapNotNull { Db.user(it) }.map { member(s, it) }
    return o("id" to s.l("id"), "name" to s.s("name"), "avatar" to s.s("avatar"), "hospitalName" to s.s("hospitalName"), "follow" to if (s.ids("followers").has(viewer)) 1 else 0,
        "categoryName" to s.s("categoryName"), "specialtyName" to s.s("specialtyName"), "organizationName" to s.s("organization"),
        "followCount" to s.ids("followers").size(), "owner" to if (s.l("ownerUid") == viewer) 1 else 0, "join" to if (s.ids("members").has(viewer)) 1 else if (s.ids("applications").has(viewer)) 0 else -1,
        "status" to 1, "createTime" to s.l("createTime"), "experts" to members("experts"), "members" to members("members"), "features" to EMPTY,
        "introduction" to o("id" to s.l("id"), "specialtyId" to s.l("id"), "introduction" to s.s("intro")), "userInfo" to Db.user(s.l("ownerUid"))?.let { Db.card(it, viewer) },
        "pictureWall" to s.s("pictureWall"), "pictureWallSquare" to s.s("pictureWallSquare"), "pictureWallThumbnail" to s.s("pictureWallThumbnail"))
}

private fun member(s: JsonObject, u: JsonObject) = Db.card(u).with("specialtyId" to s.l("id"), "isOwner" to if (s.l("ownerUid") == u.l("id")) 1 else 0,
    "follow" to if (s.ids("followers").has(u.l("id"))) 1 else 0, "status" to if (s.ids("members").has(u.l("id"))) 1 else 0, "diseaseName" to u.s("disease"))

internal fun socialRoutes() {
    // Moments
    route("GET /moments") { moments(visible()) }
    route("GET /moments/concerned") { by(Db.following(uid) + uid) }
    route("GET /moments/mine") { by(listOf(long("userId") ?: uid)) }
    route("GET /moments/favorite") { moments(visible().filter { it.arr("favorites").has(uid) }) }
    route("POST /moments/{momentId}/favorite") { mom().ids("favorites").set(uid); Msg("收藏成功") }
    route("DELETE /moments/{momentId}/favorite") { mom().ids("favorites").drop(uid); Msg("已取消收藏") }
    route("POST /moments/{momentId}/invisible") { mom().ids("hiddenBy").set(uid); Msg("已屏蔽该动态") }
    route("GET /moments/all/complainReasons") { rows("complainReasons") }
    route("POST /moments/{momentId}/complaints") {
        val m = mom(); rows("complaints") += o("momentId" to m.l("id"), "userId" to uid, "reason" to need("reason"), "content" to str("content"))
        Db.notice(uid, 903, 903, "您对动态「${m.s("text")?.take(10)}」的举报已受理，我们会尽快处理。", "name" to "举报受理通知"); Msg("举报成功")
    }
    route("POST /moments/{momentId}/share") { mom().run { put("shareCount", i("shareCount") + 1) }; Msg("分享成功") }
    route("GET /moments/availableSystemVote") { rows("votes").lastOrNull()?.let { voteDetail(null, uid, it) } }
    route("GET /moments/{momentId}/votes/{voteId}") { voteDetail(mom(), uid) }
    route("POST /moments/{momentId}/votes") {
        val m = mom(); val item = long("voteItemId")
        if (voteDetail(m, uid).arr("items").none { it.asJsonObject.l("voteItemId") == item }) fail("请选择投票选项")
        if (m.arr("ballots").any { it.asJsonObject.l("userId") == uid }) fail("您已经投过票了")
        m.ids("ballots").add(o("userId" to uid, "itemId" to item, "time" to now())); notify(m.l("userId"), uid, 5, m.l("id"), "")
        voteDetail(m, uid)
    }
    route("GET /moments/{momentId}/votes/{voteId}/voters") {
        val m = mom(); val k = str("keyword")
        page(m.arr("ballots").map { it.asJsonObject }.sortedByDescending { it.l("time") }.mapNotNull { b -> Db.user(b.l("userId"))?.let { b to it } }
            .filter { k.isEmpty() || Db.name(it.second).contains(k) }, page, size) { (b, u) -> voter(b, u, uid) }
    }
    route("GET /moments/{momentId}/rating") { rating(mom(), uid) }
    route("POST /moments/{momentId}/rating") {
        val m = mom(); val v = int("itemValue"); if (v !in listOf(10, 20, 30)) fail("请选择难度")
        m.ids("ratings").run { removeAll { it.asJsonObject.l("userId") == uid }; add(o("userId" to uid, "value" to v)) }; rating(m, uid)
    }
    route("GET /moments/recommendedPatients") {
        page(rows("users").filter { it.i("type") == 0 && it.l("id") != uid && !Db.follows(uid, it.l("id")) }, page, size) { u ->
            val d = Db.disease(u.arr("diseaseIds").firstOrNull()?.asLong)
            Db.card(u).with("patientId" to u.l("id"), "followed" to false, "diseaseId" to d?.l("id")?.toString(),
                "diseaseCnName" to (d?.s("name") ?: u.s("disease")), "bgPic" to Db.covers(u).firstOrNull())
        }
    }
    route("PUT /common/pushLogReadCount/{taskId}") { rows("pushReads") += o("taskId" to str("taskId")); Unit }
    route("GET /moments/{momentId}") { val m = mom(); Db.moment(m, uid).with("voteDetail" to m.l("voteId").takeIf { it > 0 }?.let { voteDetail(m, uid) }, "rating" to rating(m, uid)) }
    route("PUT /moments/{momentId}/viewCount") { mom().run { put("readCount", i("readCount") + 1); i("readCount") } }
    route("POST /moments") { publish(0) }
    route("POST /moments/{momentId}/forward") { mom(); publish(long("momentId")!!) }
    route("DELETE /moments/{momentId}") {
        val m = mom()
        if (m.l("userId") != uid) fail("只能删除自己的动态", 40300)
        rows("moments").remove(m); rows("comments").removeIf { it.l("momentId") == m.l("id") }; Msg("删除成功")
    }
    route("POST /moments/{momentId}/like") {
        val m = mom(); if (bool("like") && !m.ids("likes").has(uid)) notify(m.l("userId"), uid, 1, m.l("id"), "")
        m.ids("likes").set(uid, bool("like"))
    }
    route("GET /moments/comments") { page(rows("comments").filter { it.l("momentId") == long("momentId") }.reversed(), page, size) { comment(it, uid) } }
    route("POST /moments/comments") {
        val m = mom(); val text = need("content")
        val c = o("id" to commentId(), "momentId" to m.l("id"), "userId" to uid, "content" to text, "createTime" to now()); rows("comments") += c
        notify(m.l("userId"), uid, 2, m.l("id"), text); Msg("评论成功", comment(c, uid))
    }
    // Comments and replies share ids: the app deletes both here
    route("DELETE /moments/comments/{commentId}") {
        val c = Db.byId("comments", long("commentId")) ?: return@route dropReply(long("commentId"))
        if (c.l("userId") != uid && Db.byId("moments", c.l("momentId"))?.l("userId") != uid) fail("无权删除", 40300)
        rows("comments").remove(c); rows("replies").removeIf { it.l("commentId") == c.l("id") }; Msg("删除成功")
    }
    route("POST /moments/comments/{commentId}/like") {
        Db.need("comments", long("commentId"), "评论").ids("likes").set(uid, bool("like"))
    }
    route("DELETE /moments/replies/{replyId}") { dropReply(long("replyId")) }
    route("GET /moments/replies") { page(rows("replies").filter { it.l("commentId") == long("commentId") }, page, size) { reply(it) } }
    route("POST /moments/replies") {
        val c = Db.need("comments", long("commentId"), "评论")
        val r = o("id" to commentId(), "commentId" to c.l("id"), "fromUserId" to uid,
            "toUserId" to (long("toUserId") ?: c.l("userId")), "content" to need("content"), "createTime" to now()); rows("replies") += r
        notify(long("toUserId") ?: c.l("userId"), uid, 3, c.l("momentId"), str("content")); Msg("回复成功", reply(r))
    }

    // Follows and fans
    route("POST /moments/users/follow") { follow(uid, long("followUserId") ?: fail("缺少参数followUserId")); Msg("关注成功") }
    route("POST /moments/users/follows") { csvIds(str("followUserIds")).forEach { follow(uid, it) }; Msg("关注成功") }
    route("DELETE /moments/users/follow") {
        val ids = csvIds(str("followUserId")); rows("follows").removeIf { it.l("from") == uid && it.l("to") in ids }; Msg("已取消关注")
    }
    route("GET /moments/users/follow") { people(Db.following(uid)) }
    route("GET /moments/users/fans") { people(Db.fans(uid)) }
    route("GET /moments/users/{userId}/follow") { people(Db.following(long("userId")!!)) }
    route("GET /moments/users/{userId}/fans") { people(Db.fans(long("userId")!!)) }

    // Groups
    fun Req.groups(rows: List<JsonObject>) = rows.filter { g -> str("keyword").let { it.isEmpty() || g.s("name")!!.contains(it) } }
        .drop((maxOf(page, 1) - 1) * size).take(size).map { Db.group(it, uid) }
    fun Req.group(owner: Boolean = false) = Db.need("groups", long("groupId"), "群组").also { if (owner && it.l("founderUid") != uid) fail("只有群主可以操作", 40300) }
    for (p in listOf("", "/more")) route("GET /sns/associations/recommended$p") { groups(rows("groups").filter { !it.ids("members").has(uid) }) }
    route("GET /sns/associations/more/joined") { groups(rows("groups").filter { it.ids("members").has(uid) && it.l("founderUid") != uid }) }
    route("GET /sns/associations/more/owned") { groups(rows("groups").filter { it.l("founderUid") == uid }) }
    route("GET /sns/associations") { page(rows("groups").filter { it.ids("members").has(uid) }, page, size) { Db.group(it, uid) } }
    route("GET /sns/associations/userCreated") { page(rows("groups").filter { it.l("founderUid") == (long("userId") ?: uid) }, page, size) { Db.group(it, uid) } }
    route("GET /sns/associations/all") {
        rows("groups").filter { it.ids("members").has(uid) }.map { o("id" to it.l("id"), "name" to it.s("name"), "icon" to it.s("pictureWall"), "ownAssociation" to (it.l("founderUid") == uid), "type" to it.i("type")) }
    }
    route("GET /sns/associations/all/categories") { rows("groupCategories") }
    route("GET /sns/associations/all/applicables") { rows("groupApplicables") }
    route("GET /sns/associations/moments") { moments(visible().filter { m -> Db.byId("groups", m.l("associationId"))?.ids("members")?.has(uid) == true }) }
    route("GET /sns/associations/{groupId}") { Db.group(group(), uid, true) }
    route("GET /sns/associations/{groupId}/moments") { moments(visible().filter { it.l("associationId") == long("groupId") }) }
    route("POST /sns/associations") {
        val id = Db.nextId("groups"); val name = need("name")
        if (rows("groups").any { it.s("name") == name }) fail("群组名称已存在")
        rows("groups") += o("id" to id, "name" to name, "introduction" to str("introduction"), "pictureWall" to str("pictureWall"),
            "privacy" to (int("privacy") == 1), "applicableId" to long("applicableId"), "categoryId" to long("categoryId"), "founderUid" to uid,
            "members" to (listOf(uid) + csvIds(str("memberIds"))).distinct(), "createTime" to now())
        id
    }
    route("PUT /sns/associations/{groupId}") {
        val g = group(true)
        for (k in listOf("name", "introduction", "pictureWall")) opt(k)?.let { g.put(k, it) }
        opt("privacy")?.let { g.put("privacy", it == "1") }; long("categoryId")?.let { g.put("categoryId", it) }
        long("applicableId")?.let { g.put("applicableId", it) }; Msg("修改成功")
    }
    route("DELETE /sns/associations/{groupId}") { rows("groups").remove(group(true)); Msg("群组已解散") }
    route("POST /sns/associations/{groupId}/applications") {
        val g = group()
        if (g.ids("members").has(uid)) fail("已经是群成员")
        if (!g.b("privacy")) { g.ids("applications").set(uid); Msg("申请已提交") }
        else { g.ids("members").add(uid); Msg("加入成功") }
    }
    route("DELETE /sns/associations/{groupId}/applications") { group().ids("applications").drop(uid); Msg("已取消申请") }
    route("GET /sns/associations/{groupId}/applications") {
        val g = group(true)
        g.ids("applications").longs().mapNotNull { Db.user(it) }.drop((maxOf(page, 1) - 1) * size).take(size).map {
            o("id" to it.l("id"), "applyUid" to it.l("id"), "applyUser" to Db.card(it, uid), "associationId" to g.l("id"), "status" to 0)
        }
    }
    route("PUT /sns/associations/{groupId}/applications/{applicationID}") {
        val g = group(true); val who = long("applicationID")!!
        if (!g.ids("applications").has(who)) fail("申请不存在", 40400)
        g.ids("applications").drop(who); if (bool("approved")) g.ids("members").add(who); Msg("操作成功")
    }
    route("GET /sns/associations/{groupId}/members") { group().ids("members").longs().mapNotNull { Db.user(it) }.drop((maxOf(page, 1) - 1) * size).take(size).map { Db.card(it, uid) } }
    // Whom a member can invite: the people they follow and their fans, marked joined or applied
    route("GET /sns/associations/{groupId}/members/inviteList") {
        val g = group(); if (!g.ids("members").has(uid)) fail("只有群成员可以邀请", 40300)
        (Db.following(uid) + Db.fans(uid)).distinct().mapNotNull { Db.user(it) }.filter { u -> str("keyword").let { it.isEmpty() || Db.name(u).contains(it) } }
            .drop((maxOf(page, 1) - 1) * size).take(size).map { Db.card(it, uid).with("joined" to g.ids("members").has(it.l("id")), "applied" to g.ids("applications").has(it.l("id"))) }
    }
    route("POST /sns/associations/{groupId}/members") {
        val g = group(); val who = long("userId") ?: fail("缺少参数userId"); Db.user(who) ?: fail("用户不存在", 40400)
        if (!g.ids("members").has(uid)) fail("只有群成员可以邀请", 40300)
        g.ids("applications").drop(who); g.ids("members").set(who); Msg("邀请成功")
    }
    route("DELETE /sns/associations/{groupId}/members/{userId}") {
        val g = group(); val who = long("userId")!!
        if (who != uid && g.l("founderUid") != uid) fail("只有群主可以移除成员", 40300)
        if (who == g.l("founderUid")) fail("群主不能退出，请解散群组")
        g.ids("members").drop(who); Msg("操作成功")
    }

    // Specialties
    fun Req.sp() = Db.need("specialties", long("specialId"), "专科")
    route("GET /bms/v4/specialty/{specialId}") { special(sp(), uid) }
    route("GET /bms/v4/specialty/moments/{specialId}") { moments(visible().filter { it.l("specialtyId") == sp().l("id") }) }
    route("POST /bms/v4/specialty/{specialId}/follow") {
        val f = sp().ids("followers"); Msg(if (f.set(uid, !f.has(uid))) "关注成功" else "已取消关注")
    }

    // Doctors
    route("GET /doctors") { doctors(rows("users").filter { inRegion(it, opt("adCode")) && (long("diseaseId") == null || it.arr("diseaseIds").has(long("diseaseId")!!)) }) }
    route("GET /doctors/recommendation") { doctors(rows("users")) }
    route("GET /users/doctors/recommendation") { doctors(rows("users").filter { !Db.follows(uid, it.l("id")) }) }
}
