// Stand-in backend routes: home search, doctors by disease and region, disease likes, favourite
// articles, the votes doctors give patients.
package com.renbeno.backend

import com.google.gson.JsonObject

private fun has(v: String?, k: String) = k.isNotEmpty() && v?.contains(k, true) == true

/** Region codes: 110000 takes every 11xxxx, 110100 every 1101xx; 100000 and what is no region code (全国 is -3, a phone area code) all. */
internal fun inRegion(u: JsonObject, code: String?): Boolean {
    val c = code?.trim()?.takeIf { it.length == 6 }?.toIntOrNull()?.takeIf { it > 100000 }?.toString()?.trimEnd('0') ?: return true
    return u.l("adcode").toString().startsWith(c.padEnd((c.length + 1) / 2 * 2, '0'))
}

private fun doctorsOf(diseaseId: Long, code: String?) = rows("users").filter { it.i("type") == 1 && it.arr("diseaseIds").has(diseaseId) && inRegion(it, code) }

private fun likes(diseaseId: Long) = rows("diseaseLikes").filter { it.l("diseaseId") == diseaseId }.map { it.l("userId") }

/** A disease with its doctors in the region, as IndexDiseaseDoctors (the screens take the disease from the first doctor). */
private fun Req.diseaseDoctors(d: JsonObject, code: String?) = o("diseaseId" to d.l("id"), "diseaseName" to d.s("name"), "specialtyName" to d.s("specialty"),
    "liked" to (uid in likes(d.l("id"))), "likeCount" to likes(d.l("id")).size, "doctors" to doctorsOf(d.l("id"), code).map { doctor(it, uid).with("diseaseId" to d.l("id"), "disease" to d.s("name")) },
    "treatmentMethods" to doctorsOf(d.l("id"), code).mapNotNull { it.s("treatment") }.distinct())

private fun Req.people(type: Int, k: String) = rows("users").filter { it.i("type") == type && it.l("id") != uid &&
    (has(Db.name(it), k) || has(it.s("nickname"), k) || has(it.s("hospital"), k) || has(it.s("disease"), k)) }

private fun <T> Req.slice(all: List<T>) = all.drop((maxOf(page, 1) - 1) * size).take(size)

/** Results of a type (1 doctors, 2 diseases, 3 specialties, 4 users, 5 groups), for SearchListBean and the searchAll beans. */
private fun Req.found(type: Int, k: String): List<JsonObject> {
    fun bean(id: Long, name: String?, avatar: String?, org: String?, follow: Boolean = false, nick: String? = "", more: Pair<String, Any?>? = null) =
        o("id" to id, "name" to (name ?: ""), "avatar" to (avatar ?: ""), "organization" to (org ?: ""), "hospital" to (org ?: ""),
            "follow" to if (follow) 1 else 0, "nickname" to (nick ?: ""), "privacy" to false).also { j -> more?.let { j.put(it.first, it.second) } }
    return when (type) {
        1, 4 -> people(if (type == 1) 1 else 0, k).map { bean(it.l("id"), if (type == 1) Db.name(it) else it.s("name"), it.s("avatar"),
            it.s(if (type == 1) "hospital" else "region"), Db.follows(uid, it.l("id")), it.s("nickname")) }
        2 -> Db.diseases.filter { has(it.s("name"), k) }.map { bean(it.l("id"), it.s("name"), "", it.s("specialty")) }
        3 -> rows("specialties").filter { has(it.s("name"), k) || has(it.s("hospitalName"), k) }
            .map { bean(it.l("id"), it.s("name"), it.s("avatar"), it.s("hospitalName"), it.arr("followers").has(uid)) }
        5 -> rows("groups").filter { has(it.s("name"), k) }.map { bean(it.l("id"), it.s("name"), it.s("pictureWall"), it.s("introduction"),
            it.arr("members").has(uid), more = "memberCount" to it.arr("members").size().toString()).with("privacy" to it.b("privacy")) }
        else -> fail("不支持的搜索类型")
    }
}

private fun Req.momentsWith(k: String) = rows("moments").filter { has(it.s("text"), k) && !it.arr("hiddenBy").has(uid) }.sortedByDescending { it.l("createTime") }

internal fun searchRoutes() {
    route("GET /home/v3/searchAll") {
        val k = need("keyword"); val n = int("pageSize", 3)
        o(*listOf("doctor", "disease", "specialty", "user", "association").mapIndexed { i, s -> s to found(i + 1, k).take(n) }.toTypedArray(),
            "moment" to momentsWith(k).take(n).map { o("id" to it.l("id"), "name" to it.s("text")) })
    }
    // Typed results (a list); type 6: moments (a page)
    route("GET /home/v3/search") {
        val k = need("keyword")
        if (int("type") == 6) page(momentsWith(k), page, size) { Db.moment(it, uid) } else slice(found(int("type"), k))
    }
    route("GET /home/v3/searchHistory") {
        rows("searchHistory").filter { it.l("userId") == uid }.reversed().take(int("count", 8)).map { o("type" to it.i("type"), "keyword" to it.s("keyword")) }
    }
    route("POST /home/v3/searchHistory") {
        val k = need("keyword"); rows("searchHistory").removeIf { it.l("userId") == uid && it.s("keyword") == k }
        rows("searchHistory") += o("userId" to uid, "type" to int("type"), "keyword" to k, "createTime" to now()); Unit
    }
    route("DELETE /home/v3/searchHistory") { rows("searchHistory").removeIf { it.l("userId") == uid }; Msg("已清空") }

    // Doctors by disease and region
    route("GET /home/v3/doctors") { val k = need("keyword"); Db.diseases.filter { has(it.s("name"), k) }.map { diseaseDoctors(it, opt("agencyCode")) } }
    route("GET /home/v3/doctors/recommendation") {
        val mine = me.arr("diseaseIds").longs()
        Db.diseases.sortedBy { if (it.l("id") in mine) 0 else 1 }.filter { doctorsOf(it.l("id"), opt("agencyCode")).isNotEmpty() }.map { diseaseDoctors(it, opt("agencyCode")) }
    }
    // The provinces with the most doctors: the hot doctors' areas list their cities (the app lists the regions under the codes)
    route("GET /statistics/top/adcodes") {
        rows("users").filter { it.i("type") == 1 && it.l("adcode") > 0 }.groupingBy { it.l("adcode") / 10000 * 10000 }.eachCount()
            .entries.sortedByDescending { it.value }.take(int("topCount", 5)).map { it.key }
    }
    route("GET /home/v2/doctors/{userId}") {
        val u = Db.user(long("userId"))?.takeIf { it.i("type") == 1 } ?: fail("医生不存在", 40400)
        val next = rows("outpatients").filter { it.l("doctorUid") == u.l("id") && it.i("status") == 1 && it.l("fromDateTime") > now() }.minByOrNull { it.l("fromDateTime") }
        o("userId" to u.l("id"), "name" to Db.name(u), "avatar" to u.s("avatar"), "hospitalName" to u.s("hospital"), "specialtyName" to u.s("specialty"),
            "majorDiseaseName" to u.s("disease"), "videoUrl" to u.arr("videoUrls"),
            "workingYears" to u.l("startWorkingTime").takeIf { it > 0 }?.let { ((now() - it) / (365L * 86_400_000)).toInt() },
            "latestOutpatient" to next?.let { java.text.SimpleDateFormat("MM-dd HH:mm").format(java.util.Date(it.l("fromDateTime"))) + "-" + it.s("to") })
    }
    route("GET /home/v3/diseases/{diseaseId}/like") {
        val d = long("diseaseId")!!; val k = str("keyword")
        slice(rows("users").filter { it.l("id") in likes(d) || it.arr("diseaseIds").has(d) }
            .filter { k.isEmpty() || has(Db.name(it), k) || has(it.s("nickname"), k) }).map { Db.card(it, uid).with("diseaseId" to d) }
    }
    route("POST /home/v3/diseases/{diseaseId}/like") {
        val d = Db.disease(long("diseaseId")) ?: fail("疾病不存在", 40400)
        if (uid !in likes(d.l("id"))) rows("diseaseLikes") += o("diseaseId" to d.l("id"), "userId" to uid); Unit
    }
    route("DELETE /home/v3/diseases/{diseaseId}/like") { rows("diseaseLikes").removeIf { it.l("diseaseId") == long("diseaseId") && it.l("userId") == uid }; Unit }
    route("POST /users/need") {
        val d = Db.disease(long("diseaseId")) ?: fail("疾病不存在", 40400)
        rows("needs") += o("userId" to uid, "diseaseId" to d.l("id"), "region" to str("region"), "createTime" to now())
        Msg("需求已提交，我们会尽快为您推荐医生")
    }
    route("GET /bms/diseases") { val k = str("keyword"); Db.diseases.filter { k.isEmpty() || has(it.s("name"), k) || has(it.s("en"), k) }.map { o("id" to it.l("id"), "cnFullName" to it.s("name"), "enFullName" to it.s("en")) } }

    // Favourite articles; articles are web pages, favourited there
    route("GET /articles/favorite") {
        page(rows("articles").filter { it.arr("favorites").has(uid) }, page, size) { a ->
            o("favoriteType" to "article", "favorite" to o("id" to a.l("id"), "articleId" to a.l("id"), "userId" to uid, "createTime" to a.l("createTime")),
                "articleDetail" to o("id" to a.l("id"), "title" to a.s("title"), "coverBig" to a.s("cover"), "coverSmall" to a.s("cover"),
                    "createTime" to a.l("createTime"), "status" to 1, "viewCount" to a.i("viewCount")))
        }
    }
    // The home page's banners (the newest articles) and recommended news (the most read), as IndexBanner and IndexRecommendNews
    route("GET /articles/homePageTop") { rows("articles").sortedByDescending { it.l("createTime") }.map { o("id" to it.l("id"), "title" to it.s("title"), "articlePicture" to it.s("cover"), "createTime" to it.l("createTime")) } }
    route("GET /articles/recommendations") {
        page(rows("articles").sortedByDescending { it.i("viewCount") }, page, size) { val u = Db.user(it.l("userId"))
            o("id" to it.l("id"), "title" to it.s("title"), "summary" to it.s("summary"), "userId" to u?.l("id"), "name" to u?.let { Db.name(it) }, "avatar" to u?.s("avatar"),
            "userType" to u?.i("type"), "coverBig" to it.s("cover"), "createTime" to it.l("createTime"), "status" to 1, "viewCount" to it.i("viewCount")) }
    }
    route("DELETE /articles/{articleId}/favorite") { Db.need("articles", long("articleId"), "文章").ids("favorites").drop(uid); Msg("已取消收藏") }

    // Votes doctors gave a patient, and replies (Mine tab, 投票)
    route("GET /orders/votes/patients/{patientUid}/statistics") {
        val v = rows("patientVotes").filter { it.l("patientUid") == long("patientUid") }
        val avg = listOf("Punctual", "Attitude", "Impression", "Cooperation").associate { k -> "avg$k" to if (v.isEmpty()) 0.0 else v.map { it.d(k.lowercase()) }.average() }
        o("id" to long("patientUid"), "patientUid" to long("patientUid"), "totalVoteCount" to v.size, "version" to 1, "avgTotal" to avg.values.average(), *avg.toList().toTypedArray())
    }
    route("GET /orders/votes/patients/{patientUid}") {
        page(rows("patientVotes").filter { it.l("patientUid") == long("patientUid") }.reversed(), page, size) { v ->
            val f = Db.user(v.l("fromUid"))
            v.copy().with("voteId" to v.l("id"), "fromUserName" to f?.s("name"), "fromUserNickname" to f?.s("nickname"), "fromUserAvatar" to f?.s("avatar"),
                "replies" to rows("voteReplies").filter { it.l("voteId") == v.l("id") }.take(2).map { reply(it) })
        }
    }
    route("GET /orders/votes/{voteId}/replies") { page(rows("voteReplies").filter { it.l("voteId") == long("voteId") }, page, size) { reply(it) } }
    route("POST /orders/votes/{voteId}/replies") {
        val v = Db.need("patientVotes", long("voteId"), "评价"); val text = need("content")
        if (text.length !in 6..127) fail("回复字数必须在6到127之间")
        rows("voteReplies") += o("id" to Db.nextId("voteReplies"), "voteId" to v.l("id"), "fromUid" to uid, "toUid" to (long("toUid") ?: v.l("fromUid")), "content" to text, "createTime" to now())
        Msg("回复成功")
    }
}

private fun reply(r: JsonObject) = r.copy().with("fromUserNickname" to Db.user(r.l("fromUid"))?.s("nickname"),
    "fromUserAvatar" to Db.user(r.l("fromUid"))?.s("avatar"), "toUserNickname" to Db.user(r.l("toUid"))?.s("nickname"), "gmtCreate" to r.l("createTime"))
