// Stand-in backend routes: health records (basic health info, its latest revisers, diagnostic records)
// and the doctor's suggestions for a patient.
package com.renbeno.backend

import com.google.gson.JsonObject

private val INFO = listOf("gender", "birthday", "mobile", "location", "diseaseRecord", "allergies", "medication", "diagnosis")

/** The patient whose record this is; readable and editable by the patient and by doctors. */
private fun Req.patient(key: String): JsonObject {
    val p = Db.user(long(key)) ?: fail("用户不存在", 40400)
    if (p.l("id") != uid && me.i("type") == 0) fail("无权查看该用户的档案", 40300)
    return p
}

private fun record(r: JsonObject): JsonObject {
    val w = Db.user(r.l("userId")) ?: JsonObject()
    return r.copy().with("name" to w.s("name"), "nickname" to w.s("nickname"), "avatar" to w.s("avatar"), "score" to w.i("score"),
        "disease" to w.s("disease"), "treatment" to w.s("treatment"), "gmtCreated" to r.l("createTime"),
        "gmtModified" to (r.get("gmtModified") ?: r.get("createTime")))
}

private fun Req.ownRecord(): JsonObject {
    val r = Db.need("diagnosticRecords", long("id") ?: long("recordId"), "病史记录")
    if (r.l("userId") != uid && r.l("patientUid") != uid) fail("无权修改该记录", 40300)
    return r
}

private fun Req.fill(r: JsonObject) = r.apply {
    put("situation", need("situation")); put("suggestion", need("suggestion"))
    put("attachments", str("attachments")); put("gmtModified", now())
}

internal fun healthRoutes() {
    route("GET /users/{userId}/basicInfo") {
        val p = patient("userId")
        o("id" to p.l("id"), "userId" to p.l("id"), "name" to p.s("name"), "nickname" to p.s("nickname"), "avatar" to p.s("avatar"),
            *INFO.map { it to p.get(it) }.toTypedArray())
    }
    route("PUT /users/{userId}/basicInfo") {
        val p = patient("userId")
        INFO.forEach { k -> opt(k)?.let { p.put(k, if (k == "gender" || k == "birthday") long(k) else it.trim()) } }
        p.ids("revisers").apply { drop(uid); add(uid) }; Unit
    }
    route("GET /users/{userId}/basicInfo/latestRevisers") {
        patient("userId").ids("revisers").longs().reversed().take(int("maxCount", 5)).mapNotNull { Db.user(it) }
            .map { o("userId" to it.l("id"), "name" to it.s("name"), "nickname" to it.s("nickname"), "avatar" to it.s("avatar")) }
    }
    route("GET /users/{userId}/diagnosticRecords") {
        val p = patient("userId")
        page(rows("diagnosticRecords").filter { it.l("patientUid") == p.l("id") }.sortedByDescending { it.l("id") }, page, size) { record(it) }
    }
    route("POST /users/{userId}/diagnosticRecords") {
        val p = patient("userId")
        if (long("id") != null) { fill(ownRecord()); return@route Msg("修改成功") }
        rows("diagnosticRecords") += fill(o("id" to Db.nextId("diagnosticRecords"), "patientUid" to p.l("id"), "patientId" to p.l("id"),
            "userId" to uid, "createTime" to now())); Msg("添加成功")
    }
    route("PUT /membership/patients/diagnosticRecords/{id}") { fill(ownRecord()); Msg("修改成功") }
    route("DELETE /membership/patients/diagnosticRecords/{recordId}") { rows("diagnosticRecords").remove(ownRecord()); Msg("删除成功") }

    // Doctor's suggestions: one row per doctor and patient
    route("GET /membership/patients/suggestion/viewByPatient") {
        if (long("patientId") != uid) fail("无权查看", 40300)
        rows("suggestions").firstOrNull { it.l("patientId") == uid && it.l("doctorUid") == long("doctorUid") } ?: o("patientId" to uid, "doctorUid" to long("doctorUid"))
    }
    route("GET /membership/patients/suggestion/viewByDoctor") {
        rows("suggestions").firstOrNull { it.l("patientId") == long("patientId") && it.l("doctorUid") == uid } ?: o("patientId" to long("patientId"), "doctorUid" to uid)
    }
    route("POST /membership/patients/suggestion") {
        if (me.i("type") == 0) fail("只有医生可以填写建议", 40300)
        val s = rows("suggestions").firstOrNull { it.l("patientId") == long("patientId") && it.l("doctorUid") == uid }
            ?: o("id" to Db.nextId("suggestions"), "patientId" to long("patientId"), "doctorUid" to uid).also { rows("suggestions") += it }
        listOf("medication", "attention", "foodSuggestion", "recoveryGuide", "otherSuggestion").forEach { k -> opt(k)?.let { s.put(k, it.trim()) } }
        s.put("gmtModified", now()); Unit
    }
}
