// Stand-in for the backend's storage: the in-memory state of the local API server (Backend.kt),
// seeded from stubs/backend/seed.json, plus the JSON views the app's entity classes parse.
package com.renbeno.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

internal val gson = Gson()
internal val EMPTY = JsonArray()
internal fun now() = System.currentTimeMillis()
internal fun rows(name: String) = Db.rows(name)

class ApiError(val code: Int, msg: String) : RuntimeException(msg)
/** A handler result that carries its own success message. */
class Msg(val text: String, val data: Any? = null)

internal fun fail(msg: String, code: Int = 40000): Nothing = throw ApiError(code, msg)

internal fun js(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(js(it)) } }
    else -> gson.toJsonTree(v)
}

internal fun o(vararg kv: Pair<String, Any?>) = JsonObject().also { j -> kv.forEach { (k, v) -> if (v != null) j.add(k, js(v)) } }

internal fun JsonObject.s(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.l(k: String): Long = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toLong() ?: 0L
internal fun JsonObject.i(k: String): Int = l(k).toInt()
internal fun JsonObject.d(k: String): Double = get(k)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull() ?: 0.0
internal fun JsonObject.b(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
internal fun JsonObject.put(k: String, v: Any?) = add(k, js(v))
/** A JSON array of ids, made empty on first use. */
internal fun JsonObject.ids(k: String): JsonArray = getAsJsonArray(k) ?: JsonArray().also { add(k, it) }
/** A JSON array field, or an empty one (not stored). */
internal fun JsonObject.arr(k: String): JsonArray = getAsJsonArray(k) ?: JsonArray()
internal fun JsonArray.has(id: Long) = any { it.asLong == id }
internal fun JsonArray.drop(id: Long) { for (k in size() - 1 downTo 0) if (get(k).asLong == id) remove(k) }
internal fun JsonArray.longs() = map { it.asLong }
internal fun JsonArray.set(id: Long, on: Boolean = true): Boolean { if (!on) drop(id) else if (!has(id)) add(id); return on }
internal fun JsonObject.with(vararg kv: Pair<String, Any?>) = apply { kv.forEach { (k, v) -> add(k, js(v)) } }
internal fun JsonObject.copy(): JsonObject = deepCopy()

internal fun assetJson(name: String): JsonObject? = File(System.getProperty("user.dir"), "src/main/assets/$name")
    .takeIf { it.isFile }?.let { JsonParser.parseString(it.readText()).asJsonObject }

internal object Db {
    val t = HashMap<String, MutableList<JsonObject>>()
    /** phone -> (code, issued at) */
    val sms = HashMap<String, Pair<String, Long>>()
    /** access token -> user id, refresh token -> user id */
    val access = HashMap<String, Long>()
    val refresh = HashMap<String, Long>()
    val tickets = HashSet<String>()
    var version = JsonObject()

    fun rows(name: String): MutableList<JsonObject> = t.getOrPut(name) { ArrayList() }

    fun load(file: File) {
        t.clear(); sms.clear(); access.clear(); refresh.clear(); tickets.clear()
        val root = JsonParser.parseString(file.readText()).asJsonObject
        val now = now()
        for ((k, v) in root.entrySet()) {
            if (k == "version") { version = v.asJsonObject; continue }
            rows(k).addAll(v.asJsonArray.map { e ->
                e.asJsonObject.also { r ->
                    // "ago" (minutes before start; a ballot's gives its time) and "day" (days after today) make times relative to the run
                    if (r.has("ago")) r.put("createTime", now - r.l("ago") * 60_000)
                    r.arr("ballots").forEach { b -> b.asJsonObject.run { put("time", now - l("ago") * 60_000) } }
                    if (r.has("day")) {
                        val day = java.time.LocalDate.now().plusDays(r.l("day"))
                        for (f in listOf("from", "to")) r.s(f)?.let {
                            r.put(f + "DateTime", java.time.LocalDateTime.of(day, java.time.LocalTime.parse(it))
                                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())
                        }
                    }
                    if (!r.has("createTime")) r.put("createTime", now)
                    if (k == "serviceOrders" && r.i("status") >= PAID) r.put("paymentTime", r.l("createTime"))
                }
            })
        }
    }

    fun nextId(table: String, key: String = "id"): Long = (rows(table).maxOfOrNull { it.l(key) } ?: 0L) + 1

    fun byId(table: String, id: Long?, key: String = "id"): JsonObject? = rows(table).firstOrNull { it.l(key) == id }
    fun need(table: String, id: Long?, what: String) = byId(table, id) ?: fail("${what}不存在", 40400)

    fun user(id: Long?) = byId("users", id)
    fun userByMobile(m: String) = rows("users").firstOrNull { it.s("mobile") == m }

    fun follows(a: Long, b: Long) = rows("follows").any { it.l("from") == a && it.l("to") == b }
    fun fans(id: Long) = rows("follows").filter { it.l("to") == id }.map { it.l("from") }
    fun following(id: Long) = rows("follows").filter { it.l("from") == id }.map { it.l("to") }

    fun name(u: JsonObject?) = u?.s("name")?.takeIf { it.isNotEmpty() } ?: u?.s("nickname") ?: ""

    /** The cover pictures (PUT /users/{id} bgPic: paths joined by commas). */
    fun covers(u: JsonObject) = (u.s("bgPic") ?: "").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** One user card; its union of fields serves SimpleUserInfo, GroupUser, UserFans, Doctor and UserHeader. */
    fun card(u: JsonObject, viewer: Long = 0): JsonObject = o(
        "id" to u.l("id"), "userId" to u.l("id"), "type" to u.i("type"), "userType" to u.i("type"),
        "bgPic" to covers(u).joinToString(",").ifEmpty { null }, "banner" to covers(u).mapIndexed { i, c ->
            o("id" to i + 1, "userId" to u.l("id"), "sort" to "$i", "status" to 1, "type" to "img", "url" to c, "createTime" to "") },
        "name" to u.s("name"), "nickname" to u.s("nickname"), "avatar" to u.s("avatar"),
        "certificated" to u.i("certificated"), "disease" to u.s("disease"), "treatment" to u.s("treatment"),
        "specialty" to u.s("specialty"), "region" to u.s("region"), "score" to u.i("score"),
        "patientScore" to u.i("patientScore"), "hospital" to u.s("hospital"), "title" to u.s("title"),
        "concerned" to follows(viewer, u.l("id")),
        "concernedEachOther" to (follows(viewer, u.l("id")) && follows(u.l("id"), viewer))
    )

    fun loginInfo(u: JsonObject): JsonObject {
        val acc = token(); val ref = token()
        access[acc] = u.l("id"); refresh[ref] = u.l("id")
        val doctor = u.i("type") != 0
        return o(
            "id" to u.l("id"), "type" to u.i("type"), "mobile" to u.s("mobile"), "name" to u.s("name"),
            "nickname" to u.s("nickname"), "avatar" to (u.s("avatar") ?: ""), "certificated" to u.i("certificated"),
            "doctorId" to if (doctor) u.l("id") else 0L, "patientId" to if (doctor) 0L else u.l("id"),
            "accessToken" to acc, "refreshToken" to ref, "openId" to ""
        )
    }

    /** The IM user name of a user, as InstantMessagingUtil makes it, and back. */
    fun imName(id: Long) = "abcdefghjkmnpqrstuvwxyz"[(id % 23).toInt()] + (id + 999999).toString()
    fun imUser(name: String) = name.drop(1).toLongOrNull()?.minus(999999)?.takeIf { it > 0 && imName(it) == name }

    /** Adds a message-center message. */
    fun notice(to: Long, category: Int, type: Int, content: String, vararg more: Pair<String, Any?>) {
        rows("messages") += o("id" to nextId("messages"), "toUid" to to, "category" to category, "type" to type,
            "content" to content, "read" to false, "createTime" to now(), *more)
    }

    /** The diseases of the bundled specials.json. */
    val diseases: List<JsonObject> by lazy {
        (assetJson("specials.json")?.getAsJsonArray("data") ?: JsonArray()).flatMap { it.asJsonObject.arr("children") }.flatMap { s ->
            s.asJsonObject.arr("diseases").map { it.asJsonObject }.map {
                o("id" to it.l("id"), "name" to it.s("cnFullName"), "en" to it.s("enFullName"), "specialty" to s.asJsonObject.s("name")) }
        }
    }
    fun disease(id: Long?) = diseases.firstOrNull { it.l("id") == id }

    fun token() = java.util.UUID.randomUUID().toString().replace("-", "")

    fun moment(m: JsonObject, viewer: Long): JsonObject {
        val u = user(m.l("userId")) ?: JsonObject()
        fun content(x: JsonObject) = o(
            "imgUrls" to x.arr("imgUrls"), "momentId" to x.l("id"),
            "nickname" to u.s("nickname"), "status" to 1, "text" to (x.s("text") ?: ""),
            "userId" to x.l("userId"), "videoUrl" to x.s("videoUrl"), "linkUrls" to x.arr("linkUrls")
        )
        val fwd = byId("moments", m.l("forwardOf").takeIf { it > 0 })
        val group = byId("groups", m.l("associationId").takeIf { it > 0 })
        return o(
            "id" to m.l("id"), "content" to o("myContent" to content(m), "forwardChain" to JsonArray()),
            "forwardContent" to fwd?.let { content(it).also { c -> c.put("nickname", user(it.l("userId"))?.s("nickname")) } },
            "createTime" to m.l("createTime"), "forwardCount" to rows("moments").count { it.l("forwardOf") == m.l("id") },
            "like" to m.ids("likes").has(viewer), "likeCount" to m.ids("likes").size(), "location" to m.s("location"),
            "readCount" to m.i("readCount"), "replyCount" to rows("comments").count { it.l("momentId") == m.l("id") },
            "shareCount" to m.i("shareCount"), "userHeader" to card(u), "userId" to m.l("userId"), "userType" to u.i("type"),
            "deleteable" to (m.l("userId") == viewer), "associationId" to m.l("associationId"), "associationName" to group?.s("name"),
            "favorite" to m.ids("favorites").has(viewer), "momentType" to m.get("type"), "voteId" to m.l("voteId")
        )
    }

    fun group(g: JsonObject, viewer: Long, detail: Boolean = false): JsonObject {
        val f = user(g.l("founderUid")) ?: JsonObject()
        val members = g.ids("members")
        val last = rows("moments").filter { it.l("associationId") == g.l("id") }.maxOfOrNull { it.l("createTime") }
        val j = o(
            "id" to g.l("id"), "name" to g.s("name"), "introduction" to g.s("introduction"),
            "categoryId" to g.get("categoryId"), "categoryName" to byId("groupCategories", g.l("categoryId"))?.s("name"),
            "applicableId" to g.get("applicableId"), "applicableName" to byId("groupApplicables", g.l("applicableId"))?.s("name"),
            "foundersAvatar" to f.s("avatar"), "foundersName" to name(f), "foundersUserId" to g.l("founderUid"),
            "founderUid" to g.l("founderUid"), "pendingAuditCount" to g.ids("applications").size(),
            "pictureWall" to g.s("pictureWall"), "pictureWallSquare" to g.s("pictureWall"), "pictureWallThumbnail" to g.s("pictureWall"),
            "privacy" to g.b("privacy"), "joined" to members.has(viewer), "applied" to g.ids("applications").has(viewer),
            "memberCount" to members.size(), "latestPublishTime" to last, "type" to g.i("type"),
            "gmtCreated" to g.l("createTime"), "gmtModified" to g.l("createTime"), "status" to 1, "sortNo" to 0
        )
        if (detail) {
            j.put("founder", card(f, viewer))
            j.put("latestMembers", members.longs().takeLast(8).mapNotNull { user(it) }.map { card(it, viewer) })
        }
        return j
    }
}

/** One page of rows in the shapes Pageable and BaseData read. */
internal fun <T> page(all: List<T>, page: Int, size: Int, map: (T) -> Any?): JsonObject {
    val p = maxOf(page, 1); val s = if (size <= 0) 10 else size
    val part = all.drop((p - 1) * s).take(s).map(map)
    return o("list" to part, "total" to all.size, "pageNum" to p, "pageSize" to s, "totalPage" to (all.size + s - 1) / s)
}
