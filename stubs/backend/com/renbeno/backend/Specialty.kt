// Stand-in backend routes for specialties: knowledges, members and their sub-groups, join
// requests and quitting, followers, member follows, and the owner's cover/avatar.
package com.renbeno.backend

import com.google.gson.JsonObject

private fun Req.spec() = Db.need("specialties", long("specialId"), "专科")
private fun Req.owned() = spec().also { if (it.l("ownerUid") != uid) fail("只有科室创建者可以操作", 40300) }
private fun JsonObject.groups() = ids("groups").map { it.asJsonObject }

private fun Req.mem(s: JsonObject, u: JsonObject, group: Long? = null) = Db.card(u, uid).with(
    "specialtyId" to s.l("id"), "isOwner" to if (s.l("ownerUid") == u.l("id")) 1 else 0, "follow" to if (Db.follows(uid, u.l("id"))) 1 else 0,
    "status" to if (s.ids("members").has(u.l("id"))) 1 else 0, "invite" to if (s.ids("members").has(u.l("id"))) 1 else 0, "diseaseName" to u.s("disease"), "groupId" to group)

private fun Req.people(s: JsonObject, ids: List<Long>, group: Long? = null) = ids.mapNotNull { Db.user(it) }
    .filter { str("name").let { k -> k.isEmpty() || Db.name(it).contains(k) || (it.s("nickname") ?: "").contains(k) } }
    .let { all -> page(all, page, size) { mem(s, it, group) } }

private fun setFollow(me: Long, to: Long, on: Boolean) {
    rows("follows").removeIf { it.l("from") == me && it.l("to") == to }
    if (on) rows("follows") += o("from" to me, "to" to to, "createTime" to now())
}

internal fun specialtyRoutes() {
    // The QR card: a QR code of the scene asked for, as an image (loaded without the token)
    route("GET /home/mkdirSpecialtyQR", open = true) {
        val scene = need("scene"); Db.need("specialties", scene.substringAfter("specialtyId=").toLongOrNull(), "专科")
        val m = com.google.zxing.qrcode.QRCodeWriter().encode(scene, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
        val img = java.awt.image.BufferedImage(m.width, m.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0 else 0xffffff)
        Raw("image/png", java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray())
    }
    route("GET /bms/v4/specialty/knowledges/{specialId}") {
        val s = spec()
        page(rows("moments").filter { it.l("specialtyId") == s.l("id") && (it.arr("imgUrls").size() > 0 || it.s("videoUrl") != null) }
            .sortedByDescending { it.l("createTime") }, page, size) {
            val video = it.s("videoUrl"); o("id" to it.l("id"), "picCount" to it.arr("imgUrls").size(), "type" to if (video != null) 1 else 0,
                "url" to (video ?: it.arr("imgUrls")[0].asString))
        }
    }
    route("GET /bms/v4/specialty/{specialId}/members") {
        val s = spec(); val k = str("name")
        fun show(id: Long, name: String, ids: List<Long>) = ids.mapNotNull { Db.user(it) }.filter { k.isEmpty() || Db.name(it).contains(k) }
            .let { o("id" to id, "name" to name, "specialtyId" to s.l("id"), "members" to it.take(3).map { u -> mem(s, u, id) }, "more" to if (it.size > 3) 1 else 0) }
        (if (s.l("ownerUid") == uid) listOf(show(-1, "新成员申请", s.ids("applications").longs())) else emptyList()) +
            s.groups().map { show(it.l("id"), it.s("name") ?: "", it.ids("members").longs()) }
    }
    route("GET /bms/v4/specialty/{specialId}/members/{groupIds}") {
        val s = spec(); val want = str("groupIds").split(',').mapNotNull { it.trim('[', ']', ' ').toLongOrNull() }
        val ids = if (want.any { it == 0L }) s.ids("members").longs()
            else s.groups().filter { it.l("id") in want }.flatMap { it.ids("members").longs() }.distinct()
        people(s, ids, want.singleOrNull())
    }
    route("GET /bms/v4/specialty/experts/{specialId}") { val s = spec(); people(s, s.ids("experts").longs()) }
    route("GET /bms/v4/specialty/{specialId}/follow") { val s = spec(); people(s, s.ids("followers").longs()) }
    route("GET /bms/v4/specialty/{specialId}/apply") { val s = owned(); people(s, s.ids("applications").longs(), -1) }
    route("POST /bms/v4/specialty/{specialId}/apply") {
        val s = spec()
        if (s.ids("members").has(uid)) fail("您已是科室成员")
        if (s.ids("applications").has(uid)) fail("已提交申请，请勿重复提交~")
        s.ids("applications").add(uid); Msg("申请已提交")
    }
    route("PUT /bms/v4/specialty/{specialId}/check/{userId}") {
        val s = owned(); val who = long("userId")!!
        if (!s.ids("applications").has(who)) fail("该申请不存在", 40400)
        s.ids("applications").drop(who); if (int("status") == 1) s.ids("members").set(who); Msg("操作成功")
    }
    route("DELETE /bms/v4/specialty/{specialId}/quit/{userId}") {
        val s = spec(); val who = long("userId")!!
        if (who != uid && s.l("ownerUid") != uid) fail("只有科室创建者可以移除成员", 40300)
        if (who == s.l("ownerUid")) fail("创建者不能退出科室")
        for (k in listOf("members", "experts", "followers", "applications")) s.ids(k).drop(who)
        s.groups().forEach { it.ids("members").drop(who) }; Msg("操作成功")
    }
    route("POST /bms/v4/specialty/{specialId}/member") {
        val s = owned(); val who = long("userId")!!; Db.user(who) ?: fail("用户不存在", 40400)
        if (s.ids("members").has(who)) fail("该用户已是科室成员")
        s.ids("applications").drop(who); s.ids("members").add(who); Msg("邀请成功")
    }
    route("POST /bms/v4/specialty/{specialId}/member/update") {
        val s = owned(); val g = s.groups().firstOrNull { it.l("id") == long("groupId") } ?: fail("分组不存在", 40400)
        g.ids("members").drop(long("userId")!!); Msg("操作成功")
    }
    route("POST /bms/v4/specialty/{specialId}/group") {
        val s = owned(); val name = need("groupName")
        val ids = str("userIds").split(',').mapNotNull { it.trim('[', ']', ' ').toLongOrNull() }.filter { s.ids("members").has(it) }
        val g = long("groupId")?.takeIf { it > 0 }?.let { id -> s.groups().firstOrNull { it.l("id") == id } ?: fail("分组不存在", 40400) }
            ?: o("id" to (rows("specialties").flatMap { it.groups() }.maxOfOrNull { it.l("id") } ?: 0L) + 1).also { s.ids("groups").add(it) }
        g.put("name", name); g.put("members", ids); Msg("保存成功")
    }
    route("DELETE /bms/v4/specialty/{specialId}/group/{groupId}") {
        val s = owned(); val a = s.ids("groups")
        val i = (0 until a.size()).firstOrNull { a[it].asJsonObject.l("id") == long("groupId") } ?: fail("分组不存在", 40400)
        a.remove(i); Msg("删除成功")
    }
    route("PUT /bms/v4/specialty/{specialId}/picture") {
        val s = owned(); s.put("pictureWall", need("pictureWall")); for (k in listOf("pictureWallSquare", "pictureWallThumbnail")) s.put(k, opt(k)); Msg("封面设置成功")
    }
    route("PUT /bms/v4/specialty/{specialId}/avatar") { owned().put("avatar", need("avatar")); Msg("头像设置成功") }
    route("POST /bms/v4/specialty/members/{userId}/follow") {
        val u = Db.user(long("userId")) ?: fail("用户不存在", 40400)
        if (u.l("id") == uid) fail("不能关注自己")
        setFollow(uid, u.l("id"), !bool("followed"))
        rows("specialties").firstOrNull { it.ids("members").has(u.l("id")) }?.let { mem(it, u) }
            ?: Db.card(u, uid).with("follow" to if (Db.follows(uid, u.l("id"))) 1 else 0, "diseaseName" to u.s("disease"))
    }
}
