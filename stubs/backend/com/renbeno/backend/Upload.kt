// Stand-in for the storage cloud that the app uploads pictures to (Qiniu's form upload) and the image host that
// serves them, which cannot be reached here: part of the local API server (Backend.kt). Upload tokens are in the
// form Qiniu's SDK reads (access key, signature, URL-safe base64 policy with scope and deadline, joined by ':');
// an upload keeps the file's bytes under its key for the run, and GET /files/<key> serves them, as it does the
// seeded pictures in stubs/backend/files/.
package com.renbeno.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal object Upload {
    private const val ACCESS_KEY = "local"
    private val secret = Db.token().toByteArray()
    /** Uploaded files, key -> bytes; seeded files are read from [seeded]. */
    private val stored = HashMap<String, ByteArray>()
    var seeded = File("stubs/backend/files")

    private fun sign(data: String) = Base64.getUrlEncoder().encodeToString(
        Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret, "HmacSHA1")) }.doFinal(data.toByteArray()))

    /** A token for uploads to the bucket, valid for an hour. */
    fun token(): String {
        val policy = Base64.getUrlEncoder().encodeToString(
            o("scope" to "renbeno", "deadline" to now() / 1000 + 3600).toString().toByteArray())
        return "$ACCESS_KEY:${sign(policy)}:$policy"
    }

    private fun seededFile(key: String) = File(seeded, key).takeIf { it.isFile && it.canonicalPath.startsWith(seeded.canonicalPath) }
    private fun bytes(key: String): ByteArray? = synchronized(stored) { stored[key] } ?: seededFile(key)?.readBytes()
    private fun has(key: String) = Regex("[\\w./-]+\\.\\w{2,4}").matches(key) && (synchronized(stored) { key in stored } || seededFile(key) != null)

    /** Qiniu's form upload: multipart token, key and file; answers {key, hash}. */
    fun upload(ex: HttpExchange, body: ByteArray) {
        val parts = multipart(body, ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"'))
        val token = parts["token"]?.toString(Charsets.UTF_8).orEmpty().split(':')
        val deadline = token.getOrNull(2)?.let { runCatching { String(Base64.getUrlDecoder().decode(it)) }.getOrNull() }
            ?.let { com.google.gson.JsonParser.parseString(it).asJsonObject.l("deadline") } ?: 0
        val key = parts["key"]?.toString(Charsets.UTF_8)
        val file = parts["file"]
        val (status, answer) = when {
            token.size != 3 || token[0] != ACCESS_KEY || token[1] != sign(token[2]) -> 401 to o("error" to "bad token")
            deadline < now() / 1000 -> 401 to o("error" to "expired token")
            key.isNullOrEmpty() || file == null -> 400 to o("error" to "no key or file")
            else -> {
                synchronized(stored) { stored[key] = file }
                200 to o("key" to key, "hash" to Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file)))
            }
        }
        Backend.log("UPLOAD ${key ?: ""} ${file?.size ?: 0} bytes -> $status")
        val out = answer.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.responseHeaders.add("X-Reqid", Db.token())
        ex.sendResponseHeaders(status, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    /** GET /files/<key>: a stored picture. */
    fun serve(ex: HttpExchange, key: String) {
        val data = bytes(key)
        if (data == null) {
            Backend.log("MISS GET /files/$key")
            ex.sendResponseHeaders(404, -1); ex.close(); return
        }
        Backend.log("GET /files/$key -> ${data.size} bytes")
        ex.responseHeaders.add("Content-Type", if (key.endsWith(".png")) "image/png" else "image/jpeg")
        ex.sendResponseHeaders(200, data.size.toLong())
        ex.responseBody.use { it.write(data) }
    }

    /** The uploaded bytes under [key] (for tests). */
    fun file(key: String): ByteArray? = synchronized(stored) { stored[key] }

    /** A copy of [e] in which each string that names stored pictures (comma-separated) is their full URL on [base]. */
    fun urls(e: JsonElement, base: String): JsonElement = when {
        e is JsonObject -> JsonObject().also { c -> e.entrySet().forEach { (k, v) -> c.add(k, urls(v, base)) } }
        e.isJsonArray -> com.google.gson.JsonArray().also { c -> e.asJsonArray.forEach { c.add(urls(it, base)) } }
        e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.isNotEmpty() && !e.asString.startsWith("http") &&
            e.asString.split(',').all { has(it) } ->
            JsonPrimitive(e.asString.split(',').joinToString(",") { "${base}files/$it" })
        else -> e
    }

    private fun multipart(body: ByteArray, boundary: String): Map<String, ByteArray> {
        val parts = HashMap<String, ByteArray>()
        val mark = "--$boundary".toByteArray()
        var at = indexOf(body, mark, 0)
        while (at >= 0) {
            val start = at + mark.size + 2 // past the boundary's CRLF
            val next = indexOf(body, mark, start)
            if (next < 0) break
            val head = indexOf(body, "\r\n\r\n".toByteArray(), start)
            if (head in 0 until next) {
                val name = Regex("name=\"([^\"]*)\"").find(String(body, start, head - start))?.groupValues?.get(1)
                if (name != null) parts[name] = body.copyOfRange(head + 4, next - 2) // less the CRLF before the boundary
            }
            at = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, what: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - what.size) {
            for (j in what.indices) if (data[i + j] != what[j]) continue@outer
            return i
        }
        return -1
    }
}
