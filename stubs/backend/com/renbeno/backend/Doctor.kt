// Stand-in backend routes for the doctor-role tools: membership packages, outpatient info and slots,
// order review, quick-reply templates and the "allow patients to chat" switch.
package com.renbeno.backend

import com.google.gson.JsonObject

private fun Req.myMembership(id: Long?) = rows("memberships").firstOrNull { it.l("id") == id && it.l("doctorUid") == uid } ?: fail("会员不存在", 40400)

private fun Req.sold(): JsonObject = rows("serviceOrders").firstOrNull { it.l("orderNumber") == long("orderNumber") && it.l("sellerUid") == uid }
    ?: fail("订单不存在", 40400)

internal fun doctorRoutes() {
    // Membership packages
    route("GET /doctor/memberships/history") {
        page(rows("memberships").filter { it.l("doctorUid") == uid && it.i("type") == int("type") && it.i("status") != 90 }.reversed(), page, size) { membership(it) }
    }
    route("POST /doctor/memberships") {
        val type = int("membershipType").takeIf { it == 1 || it == 2 } ?: fail("会员类型错误")
        val m = o("id" to Db.nextId("memberships"), "doctorUid" to uid, "type" to type, "status" to 10, "title" to "", "prices" to com.google.gson.JsonArray(), "createTime" to now())
        rows("memberships") += m; membership(m)
    }
    route("GET /doctor/memberships/{membershipID}") { membership(myMembership(long("membershipID"))) }
    route("PUT /doctor/memberships/{membershipID}") {
        val m = myMembership(long("membershipID"))
        when (str("action")) {
            "onSale" -> { if (m.arr("prices").size() == 0) fail("请先设置会员价格"); m.put("status", 40); Msg("上架成功") }
            "offShelves" -> { m.put("status", 50); Msg("下架成功") }
            else -> fail("不支持的操作")
        }
    }
    // Title, prices and rights of a package
    route("PUT /doctor/memberships/{memId}/title") {
        val t = str("title"); if (t.length > 20) fail("标题最长20个字符"); myMembership(long("memId")).put("title", t); Msg("修改成功")
    }
    fun Req.priceFields(p: JsonObject) {
        val v = opt("price")?.toDoubleOrNull() ?: fail("请输入会员价格"); val m = int("expireMonth").takeIf { it > 0 } ?: fail("请选择会员时长")
        p.put("price", v); p.put("actualPrice", opt("actualPrice")?.toDoubleOrNull() ?: v); p.put("expireMonth", m); p.put("recommended", bool("recommended"))
    }
    route("POST /doctor/memberships/{membershipID}/prices") {
        val m = myMembership(long("membershipID"))
        val id = (rows("memberships").flatMap { it.arr("prices").map { p -> p.asJsonObject.l("id") } }.maxOrNull() ?: 0L) + 1
        m.ids("prices").add(o("id" to id).also { priceFields(it) }); Msg("保存成功", id)
    }
    route("PUT /doctor/memberships/{membershipID}/prices/{priceID}") {
        val p = myMembership(long("membershipID")).arr("prices").map { it.asJsonObject }.firstOrNull { it.l("id") == long("priceID") } ?: fail("价格不存在", 40400)
        priceFields(p); Msg("保存成功")
    }
    route("DELETE /doctor/memberships/{membershipID}/prices/{priceID}") {
        val ps = myMembership(long("membershipID")).ids("prices")
        val i = (0 until ps.size()).firstOrNull { ps[it].asJsonObject.l("id") == long("priceID") } ?: fail("价格不存在", 40400); ps.remove(i); Msg("删除成功")
    }
    route("PUT /doctor/memberships/{membershipID}/benefits") {
        myMembership(long("membershipID")).put("benefitIds", str("binefitIds").split(',').mapNotNull { it.trim().toLongOrNull() }); Msg("保存成功")
    }
    route("PUT /doctor/memberships/{membershipID}/benefits/{benefitID}") {
        val r = myMembership(long("membershipID")).let { m -> m.arr("basicRights") + m.arr("premiumRights") }.map { it.asJsonObject }
            .firstOrNull { it.l("id") == long("benefitID") } ?: fail("权益不存在", 40400)
        for (k in listOf("times", "minutesPerTime", "numberOfPeople")) opt(k)?.toIntOrNull()?.let { r.put(k, it) }
        for (k in listOf("price", "discountPrice")) opt(k)?.toDoubleOrNull()?.let { r.put(k, it) }
        opt("extendedParam")?.let { r.put("extendedParam", it) }; Msg("保存成功")
    }
    route("DELETE /doctor/memberships") {
        val ids = str("ids").split(',').mapNotNull { it.trim().toLongOrNull() }.map { myMembership(it) }
        if (ids.isEmpty()) fail("请选择会员"); rows("memberships").removeAll(ids); Msg("删除成功")
    }

    // Outpatient info, batch stop or start
    route("POST /outpatients/basicInfo") {
        val i = rows("outpatientInfo").firstOrNull { it.l("doctorUid") == uid } ?: o("doctorUid" to uid).also { rows("outpatientInfo") += it }
        for (k in listOf("introduction", "memberServiceTime", "vipMemberServiceTime", "preference", "telephone", "communicateWay", "transportGuide", "address", "latitude", "longitude", "adcode"))
            opt(k)?.let { i.put(k, it) }
        Msg("保存成功")
    }
    // A new outpatient slot
    route("POST /outpatients") {
        val f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        fun at(k: String) = runCatching { java.time.LocalDateTime.parse(need(k), f) }.getOrNull() ?: fail("时间格式错误")
        val from = at("strFromDateTime"); val to = at("strToDateTime"); if (!to.isAfter(from)) fail("结束时间必须晚于开始时间")
        val n = int("totalAmount").takeIf { it in 1..99 } ?: fail("可接诊人数超过限制")
        fun ms(t: java.time.LocalDateTime) = t.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val h = Db.byId("hospitals", long("hospitalId")?.takeIf { it > 0 })
        rows("outpatients") += o("id" to Db.nextId("outpatients"), "doctorUid" to uid, "title" to str("title"), "assignType" to int("assignType"),
            "consultationType" to int("consultationType"), "fromDateTime" to ms(from), "toDateTime" to ms(to), "totalAmount" to n, "confirmedAmount" to 0,
            "price" to (opt("price")?.toDoubleOrNull() ?: 0.0), "actualPrice" to (opt("actualPrice")?.toDoubleOrNull() ?: 0.0),
            "hospitalName" to (h?.s("name") ?: me.s("hospital")), "repeatType" to int("repeatType"), "status" to int("status", 1), "available" to int("available", 1), "createTime" to now())
        Msg("创建成功")
    }
    route("PUT /outpatients") {
        val st = int("status", -1).takeIf { it == 0 || it == 1 } ?: fail("状态错误")
        val ps = str("ids").split(',').mapNotNull { it.trim().toLongOrNull() }.map { id ->
            rows("outpatients").firstOrNull { it.l("id") == id && it.l("doctorUid") == uid } ?: fail("门诊不存在", 40400) }
        if (ps.isEmpty()) fail("请选择门诊"); ps.forEach { it.put("status", st) }; Msg("操作成功")
    }

    fun Req.slot(id: Long?) = rows("outpatients").firstOrNull { it.l("id") == id && it.l("doctorUid") == uid } ?: fail("门诊不存在", 40400)
    fun booked(p: JsonObject) = rows("serviceOrders").any { it.s("kind") == "outPatient" && it.l("commodityId") == p.l("id") && it.i("status") in PAID..300 }
    route("PUT /outpatients/{id}") {
        val st = int("status", -1).takeIf { it == 0 || it == 1 } ?: fail("状态错误"); slot(long("id")).put("status", st); Msg(if (st == 1) "已开诊" else "已停诊")
    }
    route("DELETE /outpatients/{id}") {
        val p = slot(long("id")); if (booked(p)) fail("该门诊已有预约，不能删除"); rows("outpatients").remove(p); Msg("删除成功")
    }
    route("DELETE /outpatients") {
        val n = rows("outpatients").size; rows("outpatients").removeIf { it.l("doctorUid") == uid && !booked(it) }; Msg("已删除${n - rows("outpatients").size}个排班")
    }
    route("GET /bms/hospitals") {
        page(rows("hospitals").filter { it.s("name")!!.contains(str("name")) && (long("regionId") == null || it.l("regionId") == long("regionId")) }, page, int("pageSize", 100)) { it }
    }

    // The doctor reviews a paid order
    route("PUT /orders/{orderNumber}/accept") { val s = sold(); if (s.i("status") != PAID) fail("该订单已处理"); s.put("status", 300); Msg("已同意") }
    route("PUT /orders/{orderNumber}/reject") { val s = sold(); if (s.i("status") != PAID) fail("该订单已处理"); s.put("status", 910); Msg("已拒绝") }
    route("PUT /orders/{orderNumber}/refundForOutPatient") {
        val s = sold(); if (s.s("kind") != "outPatient" || s.i("status") !in PAID..900) fail("该订单不能退款")
        Db.byId("outpatients", s.l("commodityId"))?.run { put("confirmedAmount", maxOf(0, i("confirmedAmount") - 1)) }
        s.put("status", 850); Msg("退款申请已提交，款项将原路退回")
    }
    route("PUT /orders/{orderNumber}/used") { val s = sold(); if (s.i("status") != 300) fail("订单未生效"); s.put("status", 400); Msg("操作成功") }

    // The doctor rates the patient of a served order
    route("POST /orders/votes/patients") {
        val s = sold(); if (s.i("status") < 300) fail("服务完成后才能评价")
        if (rows("patientVotes").any { it.l("orderNumber") == s.l("orderNumber") && it.l("fromUid") == uid }) fail("该订单已评价")
        val r = listOf("punctual", "attitude", "impression", "cooperation").map { k -> k to int(k).takeIf { it in 1..100 } ?: fail("请完成评价") }
        rows("patientVotes") += o("id" to Db.nextId("patientVotes"), "orderNumber" to s.l("orderNumber"), "patientUid" to s.l("buyerUid"), "fromUid" to uid,
            "comment" to str("comment"), "createTime" to now(), *r.toTypedArray()); s.put("sellerCommented", true); Msg("投票成功")
    }

    // Quick-reply templates
    route("GET /im/doctorSuggestions") { page(rows("templates").filter { it.l("doctorUid") == uid }, page, size) { o("id" to it.l("id"), "title" to it.s("title"), "content" to it.s("content")) } }
    route("POST /im/doctorSuggestions") {
        rows("templates") += o("id" to Db.nextId("templates"), "doctorUid" to uid, "title" to need("title"), "content" to need("content")); Msg("创建成功")
    }
    route("PUT /im/doctorSuggestions/{ID}") {
        val t = rows("templates").firstOrNull { it.l("id") == long("ID") && it.l("doctorUid") == uid } ?: fail("模板不存在", 40400)
        t.put("title", need("title")); t.put("content", need("content")); Msg("修改成功")
    }

    // My doctor team (one a leader; members are accepted teamMembers rows)
    route("GET /doctor/{doctorUid}/doctorTeams") {
        val d = long("doctorUid")
        fun members(t: JsonObject) = rows("teamMembers").filter { it.l("leaderUid") == t.l("leaderUid") && it.s("status") == "accepted" }.map { it.l("memberUid") }
        fun team(t: JsonObject) = o("id" to t.l("id"), "teamLeaderUid" to t.l("leaderUid"), "teamName" to t.s("name"), "icon" to t.s("teamPic"),
            "introduction" to t.s("description"), "memberCount" to members(t).size + 1,
            "avatarList" to (listOf(t.l("leaderUid")) + members(t)).mapNotNull { Db.user(it)?.s("avatar") })
        o("myTeam" to rows("teams").filter { it.l("leaderUid") == d }.map { team(it) },
            "joinedTeam" to rows("teams").filter { t -> d in members(t) }.map { team(it) })
    }
    route("PUT /doctor/{userId}/doctorTeams") {
        if (long("userId") != uid || me.i("type") != 1) fail("只有医生可以创建团队")
        val name = need("name"); if (name.length > 16) fail("团队名称必须小于16个字符")
        val t = rows("teams").firstOrNull { it.l("leaderUid") == uid } ?: o("id" to Db.nextId("teams"), "leaderUid" to uid).also { rows("teams") += it }
        t.put("name", name); t.put("description", str("description")); opt("teamPic")?.let { t.put("teamPic", it) }; Msg("保存成功")
    }

    // A team's members; a member quits (or the leader removes one)
    route("GET /doctor/memberships/teamMembers/accepted") {
        val t = rows("teams").firstOrNull { it.l("leaderUid") == (long("userId") ?: uid) } ?: fail("团队不存在", 40400)
        val ms = rows("teamMembers").filter { it.l("leaderUid") == t.l("leaderUid") && it.s("status") == "accepted" }
        fun bean(u: Long, row: Long) = (Db.user(u)?.let { Db.card(it, uid) } ?: JsonObject()).with("id" to u, "doctorUid" to u, "teamMemberId" to row, "status" to 1)
        o("teamDesc" to o("id" to t.l("id"), "teamLeaderUid" to t.l("leaderUid"), "teamName" to t.s("name"), "icon" to t.s("teamPic"),
            "introduction" to t.s("description"), "memberCount" to ms.size + 1),
            "teamMembers" to listOf(bean(t.l("leaderUid"), 0)) + ms.map { bean(it.l("memberUid"), it.l("id")) })
    }
    route("GET /mscommon/memberships/teamMembers/accepted") {
        val l = long("userId"); val ms = rows("teamMembers").filter { it.l("leaderUid") == l && it.s("status") == "accepted" }
        if (rows("teams").none { it.l("leaderUid") == l }) EMPTY
        else (listOf(l to 0L) + ms.map { it.l("memberUid") to it.l("id") }).mapNotNull { (u, row) ->
            Db.user(u)?.let { Db.card(it, uid).with("id" to u, "doctorUid" to u, "teamMemberId" to row, "status" to 1) } }
    }
    route("PUT /doctor/memberships/teamMembers/{ID}") {
        val m = rows("teamMembers").firstOrNull { it.l("id") == long("ID") && (it.l("memberUid") == uid || it.l("leaderUid") == uid) } ?: fail("团队成员不存在", 40400)
        // an invitation is answered by the invitee; a member quits, or the leader removes one
        if (str("action") == "accept") { if (m.s("status") != "invited" || m.l("memberUid") != uid) fail("该邀请已处理"); m.put("status", "accepted"); return@route Msg("已加入团队") }
        if (str("action") == "reject" && m.s("status") != "invited") fail("该邀请已处理")
        rows("teamMembers").remove(m); Msg(when (str("action")) { "quit" -> "已退出团队"; "reject" -> "已拒绝邀请"; else -> "已移出团队" })
    }
    // every doctor, status 2 when already in or invited to my team
    route("GET /doctor/memberships/teamMembers/all") {
        page(rows("users").filter { it.i("type") == 1 }, page, int("pageSize", 100)) { d ->
            o("status" to if (rows("teamMembers").any { it.l("leaderUid") == uid && it.l("memberUid") == d.l("id") && it.s("status") != "applied" }) 2 else 0,
                "member" to o(*listOf("name", "nickname", "avatar", "disease", "treatment", "hospital", "specialty").map { it to d.s(it) }.toTypedArray(), "id" to d.l("id"), "score" to d.i("score")))
        }
    }
    fun Req.join(leader: Long, member: Long, status: String, category: Int, to: Long, text: String) {
        val t = rows("teams").firstOrNull { it.l("leaderUid") == leader } ?: fail("团队不存在", 40400)
        if (Db.user(member)?.i("type") != 1) fail("只能邀请医生加入团队")
        if (rows("teamMembers").any { it.l("leaderUid") == leader && it.l("memberUid") == member }) fail("已在团队中或已发出申请")
        val row = o("id" to Db.nextId("teamMembers"), "leaderUid" to leader, "memberUid" to member, "status" to status).also { rows("teamMembers") += it }
        Db.notice(to, category, category, text.replace("{team}", t.s("name") ?: ""), "fromUid" to uid, "targetId" to row.l("id"))
    }
    route("POST /doctor/memberships/teamMembers") {
        val to = need("inviteeUid").toLong(); join(uid, to, "invited", 400, to, "${Db.name(me)}邀请您加入{team}"); Msg("邀请成功")
    }
    route("POST /doctor/memberships/doctorTeams") {
        val l = need("teamLeaderUid").toLong(); join(l, uid, "applied", 402, l, "${Db.name(me)}申请加入{team}"); Msg("申请已发送")
    }
    route("PUT /doctor/memberships/doctorTeams/{applicationFormId}") {
        val m = rows("teamMembers").firstOrNull { it.l("id") == long("applicationFormId") && it.l("leaderUid") == uid && it.s("status") == "applied" } ?: fail("该申请已处理", 40400)
        if (str("action") == "approved") { m.put("status", "accepted"); Msg("已同意") } else { rows("teamMembers").remove(m); Msg("已拒绝") }
    }
    // the team's group chat (leader and accepted members; a doctors' team chat is typeOfConsultant 13), made on first use
    route("GET /im/msteam/{teamLeaderUid}/groupChat") {
        val l = long("teamLeaderUid")!!; val t = rows("teams").firstOrNull { it.l("leaderUid") == l } ?: fail("团队不存在", 40400)
        val members = listOf(l) + rows("teamMembers").filter { it.l("leaderUid") == l && it.s("status") == "accepted" }.map { it.l("memberUid") }
        if (uid !in members) fail("您不是该团队成员")
        val gid = (710_000_000L + t.l("id")).toString()
        imGroup((rows("imGroups").firstOrNull { it.s("id") == gid } ?: o("id" to gid, "chatType" to 2, "typeOfConsultant" to 13).also { rows("imGroups") += it })
            .with("name" to t.s("name"), "members" to members))
    }

    // Mute a patient in a consultation chat (the chat's IM group carries its chatRecordId)
    fun Req.consult(): JsonObject = rows("imGroups").firstOrNull { it.has("chatRecordId") && it.l("chatRecordId") == long("chatRecordId") } ?: fail("咨询不存在", 40400)
    route("GET /im/{chatRecordId}/prohibitedUsers/{userId}") {
        consult(); rows("prohibited").firstOrNull { it.l("chatRecordId") == long("chatRecordId") && it.l("prohibitedUserId") == long("userId") }
    }
    route("POST /im/{chatRecordId}/prohibitedUsers") {
        if (me.i("type") != 1 || !consult().arr("members").has(uid)) fail("无权禁言")
        str("userIds").split(',').mapNotNull { it.trim().toLongOrNull() }.filter { u -> rows("prohibited").none { it.l("chatRecordId") == long("chatRecordId") && it.l("prohibitedUserId") == u } }.forEach {
            rows("prohibited") += o("id" to Db.nextId("prohibited"), "chatRecordId" to long("chatRecordId"), "prohibitedUserId" to it, "gmtCreated" to now()) }
        true
    }
    route("DELETE /im/{chatRecordId}/prohibitedUsers") {
        if (me.i("type") != 1 || !consult().arr("members").has(uid)) fail("无权解除禁言")
        val ids = str("userIds").split(',').mapNotNull { it.trim().toLongOrNull() }; rows("prohibited").removeIf { it.l("chatRecordId") == long("chatRecordId") && it.l("prohibitedUserId") in ids }; true
    }

    fun Req.orders(kind: String) = rows("serviceOrders").filter { it.l("buyerUid") == long("buyerUid") && it.l("sellerUid") == long("sellerUid") && it.s("kind") == kind && it.i("status") == 300 }
    route("GET /mscommon/memberships") {
        val s = orders("member").lastOrNull(); o("isMember" to (s != null), "orderNumber" to s?.l("orderNumber"), "membershipType" to Db.byId("memberships", s?.l("commodityId"))?.i("type"))
    }
    route("GET /users/hasAvailableOutPatientOrders") { o("hasOutPatientOrderInProgress" to orders("outPatient").isNotEmpty()) }

    // A doctor's marks on a patient: level of concern, remark, diseases (patientMarks, which the members list reads too)
    fun Req.mark(patient: Long?) = rows("patientMarks").firstOrNull { it.l("doctorUid") == uid && it.l("patientId") == patient }
    route("GET /membership/patients/mark") {
        val m = mark(long("patientId")) ?: return@route null
        m.copy().with("patientUid" to m.l("patientId"), "gmtModified" to m.l("createTime"),
            "diseaseList" to m.arr("diseaseIds").map { it.asLong }.map { o("diseaseId" to it, "diseaseName" to Db.disease(it)?.s("name")) })
    }
    route("POST /membership/patients/mark") {
        val p = Db.user(long("patientId")) ?: fail("患者不存在", 40400)
        if (str("remark").length > 200) fail("备注最长200个字符")
        val m = mark(p.l("id")) ?: o("id" to Db.nextId("patientMarks"), "doctorUid" to uid, "patientId" to p.l("id")).also { rows("patientMarks") += it }
        opt("remark")?.let { m.put("remark", it) }; opt("levelOfConcern")?.toIntOrNull()?.let { m.put("levelOfConcern", it) }
        opt("diseaseIds")?.let { ids -> m.put("diseaseIds", ids.split(',').mapNotNull { it.trim().toLongOrNull() }) }; m.put("createTime", now()); Msg("保存成功")
    }

    // Allow patients to chat (1 on, 0 off)
    route("GET /doctors/{doctorUid}/imStatus") { (Db.user(long("doctorUid")) ?: fail("医生不存在", 40400)).let { if (it.has("imStatus")) it.i("imStatus") else 1 } }
    route("PUT /doctors/{doctorUid}/imStatus") {
        if (long("doctorUid") != uid || me.i("type") != 1) fail("无权修改")
        val st = int("newStatus", -1).takeIf { it == 0 || it == 1 } ?: fail("状态错误"); me.put("imStatus", st); st
    }
}
