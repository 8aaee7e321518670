// Stand-in backend routes: doctors' ratings (profile 评级 tab and its ranking), business cards, remarks.
package com.renbeno.backend

private fun ratingsOf(doctor: Long?) = rows("ratings").filter { it.l("doctorUid") == doctor }

internal fun profileRoutes() {
    remarkRoutes()
    // Specialties a user follows (the profile's follow tab and its full list), matched by name or hospital
    route("GET /users/follow/specialties") {
        val who = long("userId") ?: uid; val k = str("keyword")
        page(rows("specialties").filter { it.arr("followers").has(who) && (k.isEmpty() || it.s("name")!!.contains(k) || (it.s("hospitalName") ?: "").contains(k)) }, page, size) {
            o("id" to it.l("id"), "name" to it.s("name"), "avatar" to it.s("avatar"), "hospitalName" to it.s("hospitalName"), "follow" to if (it.arr("followers").has(uid)) 1 else 0)
        }
    }
    // A user's contacts to share to: the users they follow and their fans, by name or nickname
    route("GET /users/{userId}/fansAndFollows") {
        val who = long("userId") ?: uid; val k = str("keyword"); val ex = long("exclusiveUserType")?.toInt()
        page((Db.following(who) + Db.fans(who)).distinct().mapNotNull { Db.user(it) }.filter { u -> u.i("type") != ex &&
            (k.isEmpty() || Db.name(u).contains(k) || (u.s("nickname") ?: "").contains(k)) }, page, size) { Db.card(it) }
    }
    // A doctor's business card, as DoctorInfoCard
    route("GET /doctors/{userId}/businessCard") {
        val u = Db.user(long("userId"))?.takeIf { it.i("type") == 1 } ?: fail("医生不存在", 40400)
        o("userId" to u.l("id"), "name" to Db.name(u), "pinyin" to u.s("pinyin"), "avatar" to u.s("avatar"), "hospitalName" to u.s("hospital"),
            "specialtyName" to u.s("specialty"), "title" to u.s("title"),
            "diseases" to u.arr("diseaseIds").longs().mapNotNull { Db.disease(it) }.map { o("id" to it.l("id"), "diseaseId" to it.l("id"), "diseaseName" to it.s("name")) })
    }
    // The QR image on a doctor's card: the scanner's link to the doctor's page (loaded without the token)
    route("GET /home/qrcode/create/{file}", open = true) {
        val u = Db.user(long("userId"))?.takeIf { it.i("type") == 1 } ?: fail("医生不存在", 40400)
        val m = com.google.zxing.qrcode.QRCodeWriter().encode("renbeno://user?usertype=1&userid=${u.l("id")}", com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
        val img = java.awt.image.BufferedImage(m.width, m.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0 else 0xffffff)
        Raw("image/png", java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray())
    }
    route("GET /doctors/{userId}/ratings/preference") { ratingsOf(long("userId")).let { r -> r.firstOrNull { it.i("preferred") == 1 } ?: r.firstOrNull() } }
    route("GET /doctors/{userId}/ratings/all") { ratingsOf(long("userId")) }
    // Rank by score among the disease's rated doctors inside the region (adcode prefix as in Search.kt)
    route("GET /doctors/{doctorUid}/ratings/rank") {
        val d = long("diseaseId"); val code = need("adcode").trimEnd('0').let { it.padEnd((it.length + 1) / 2 * 2, '0') }
        val all = rows("ratings").filter { it.l("diseaseId") == d && it.l("adcode").toString().startsWith(code) }.sortedByDescending { it.d("score") }
        o("userId" to long("doctorUid"), "adcode" to need("adcode"), "diseaseId" to d, "rank" to all.indexOfFirst { it.l("doctorUid") == long("doctorUid") } + 1)
    }
}

// Remarks a user keeps on another user: name, description, phone, free tags, disease tags
private fun Req.remark() = rows("remarks").firstOrNull { it.l("userId") == uid && it.l("remarkUserId") == long("remarkUserId") }

internal fun remarkRoutes() {
    route("GET /users/remark") {
        remark()?.let { r -> r.copy().with("diseaseTag" to (r.s("diseaseTag") ?: "").split(',').mapNotNull { Db.disease(it.trim().toLongOrNull()) }
            .map { o("id" to it.l("id"), "cnFullName" to it.s("name")) }) }
    }
    route("POST /users/remark") {
        val to = (Db.user(long("remarkUserId")) ?: fail("用户不存在", 40400)).l("id")
        val name = need("remarkName")
        val r = remark() ?: o("userId" to uid, "remarkUserId" to to).also { rows("remarks") += it }
        r.with("remarkName" to name, "description" to str("description"), "phone" to str("phone"), "tag" to str("tag"), "diseaseTag" to str("diseaseTag"))
        Msg("保存成功")
    }
}
