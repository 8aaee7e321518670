// Stand-in for the app's backend API (main host and shop host), which cannot be reached here: a
// small HTTP server on 127.0.0.1 that keeps its state in memory (Db.kt), seeded from seed.json.
// Answers {code, message, data}; code 20000 is success. Test-only: compiled with the tests.
package com.renbeno.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

typealias Handler = Req.() -> Any?

class Req(val method: String, val path: String, val query: Map<String, String>, val form: Map<String, String>,
          val headers: Map<String, String>) {
    /** The body was JSON (the screens' @Body calls), not a form. */
    val json get() = headers["content-type"]?.contains("json") == true
    val params = HashMap<String, String>()
    var uid = 0L
    fun opt(k: String): String? = params[k] ?: form[k] ?: query[k]
    fun str(k: String) = opt(k)?.trim() ?: ""
    fun need(k: String) = opt(k)?.trim()?.takeIf { it.isNotEmpty() } ?: fail("缺少参数$k")
    fun long(k: String) = opt(k)?.trim()?.toDoubleOrNull()?.toLong()
    fun int(k: String, def: Int = 0) = opt(k)?.trim()?.toDoubleOrNull()?.toInt() ?: def
    fun bool(k: String) = opt(k).let { it == "true" || it == "1" }
    val page get() = int("page", 1)
    val size get() = int("pageSize", int("perPage", int("prePage", 10)))
    val me: JsonObject get() = Db.user(uid) ?: fail("用户不存在", 20101)
}

class Route(spec: String, val open: Boolean, val h: Handler) {
    val method = spec.substringBefore(' ')
    val segs = spec.substringAfter(' ').trim('/').split('/')
    val vars = segs.count { it.startsWith("{") }
    fun match(m: String, p: List<String>, into: MutableMap<String, String>): Boolean {
        if (m != method || p.size != segs.size) return false
        for ((a, b) in segs.zip(p)) if (a.startsWith("{")) into[a.trim('{', '}')] = b else if (a != b) return false
        return true
    }
}

/** A route's answer that is not JSON: an image. */
class Raw(val type: String, val bytes: ByteArray)

internal val routes = ArrayList<Route>()
internal fun route(spec: String, open: Boolean = false, h: Handler) { routes += Route(spec, open, h) }

object Backend {
    private var server: HttpServer? = null
    private var base = ""
    private val busy = AtomicInteger()
    @Volatile private var lastDone = 0L
    /** Requests to answer as failed, once each: a path and the fields the request must hold. */
    private val failing = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    private val log by lazy { File(System.getProperty("user.dir"), "target/backend.log").apply { parentFile.mkdirs() } }

    @JvmStatic @Synchronized
    fun start(): String {
        server?.let { return base }
        if (routes.isEmpty()) { accountRoutes(); messageRoutes(); socialRoutes(); searchRoutes(); profileRoutes(); commerceRoutes(); specialtyRoutes(); marketingRoutes(); shopRoutes(); healthRoutes(); walletRoutes(); doctorRoutes() }
        synchronized(Db) { Db.load(seedFile()) }
        Upload.seeded = File(seedFile().parentFile, "files")
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex ->
            busy.incrementAndGet()
            try { serve(ex) } catch (e: Throwable) { log("ERROR ${e}"); ex.close() } finally { lastDone = System.currentTimeMillis(); busy.decrementAndGet() }
        }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.start()
        server = s
        base = "http://127.0.0.1:${s.address.port}/"
        System.setProperty("renbeno.api.url", base)
        System.setProperty("renbeno.shop.url", base)
        System.setProperty("renbeno.upload.host", "127.0.0.1:${s.address.port}")
        System.setProperty("renbeno.image.url", "${base}files/")
        log("START $base")
        return base
    }

    @JvmStatic @Synchronized
    fun stop() { server?.stop(0); server = null }

    /** Milliseconds since the last request was answered; 0 while one is being served. */
    @JvmStatic
    fun quietFor(): Long = if (busy.get() > 0) 0 else System.currentTimeMillis() - lastDone

    /** Marks a service order (orderNumber) or a shop order (order_sn) paid, as a payment platform would. */
    @JvmStatic
    fun markPaid(orderNo: String): Boolean = synchronized(Db) { payOrder(orderNo) }

    @JvmStatic
    fun lastSmsCode(phone: String): String? = synchronized(Db) { Db.sms[phone]?.first }

    /** Forgets every access token, so the next call gets 401 and the app must refresh. */
    @JvmStatic
    fun expireTokens() = synchronized(Db) { Db.access.clear() }

    /** The next request to [path] whose fields hold all of [where] is answered as a failed one (code 50000), once. */
    @JvmStatic
    fun failNext(path: String, vararg where: Pair<String, String>) { failing += path to where.toMap() }

    internal fun log(line: String) = synchronized(log) { log.appendText("${java.time.LocalTime.now()} $line\n") }

    /** System property renbeno.backend.seed, else stubs/backend/seed.json under the working directory (the project root under Maven). */
    private fun seedFile() = File(System.getProperty("renbeno.backend.seed") ?: File(System.getProperty("user.dir"), "stubs/backend/seed.json").path)

    private fun fields(s: String): Map<String, String> {
        if (s.isBlank()) return emptyMap()
        if (s.trimStart().startsWith("{")) return JsonParser.parseString(s).asJsonObject.entrySet()
            .filter { !it.value.isJsonNull }.associate { (k, v) -> k to (if (v.isJsonPrimitive) v.asString else v.toString()) }
        return s.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun serve(ex: HttpExchange) {
        val path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8").trim().replace(Regex("/+"), "/")
        val bytes = ex.requestBody.readBytes()
        if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("multipart/form-data") == true) return Upload.upload(ex, bytes)
        if (ex.requestMethod == "GET" && path.startsWith("/files/")) return Upload.serve(ex, path.removePrefix("/files/"))
        val req = Req(ex.requestMethod, path, fields(ex.requestURI.rawQuery ?: ""),
            fields(bytes.toString(Charsets.UTF_8)),
            ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() })
        val segs = path.trim('/').split('/')
        val hit = routes.filter { it.match(req.method, segs, HashMap()) }.minByOrNull { it.vars }
        if (hit == null) {
            log("MISS ${req.method} $path")
            return send(ex, 404, o("code" to 404, "message" to "接口未实现: ${req.method} $path"))
        }
        hit.match(req.method, segs, req.params)
        failing.firstOrNull { (p, w) -> p == path && w.all { (k, v) -> req.opt(k) == v } }?.takeIf { failing.remove(it) }?.let {
            log("FAIL ${req.method} $path")
            return send(ex, 200, o("code" to 50000, "message" to "服务器繁忙，请稍后再试"))
        }
        val body = synchronized(Db) {
            val token = req.headers["authorization"]?.removePrefix("Bearer")?.trim().orEmpty()
            Db.access[token]?.let { req.uid = it }
            if (!hit.open && req.uid == 0L) {
                log("401 ${req.method} $path")
                ex.responseHeaders.add("Renbeno-Error-Code", "20101")
                return send(ex, 401, o("code" to 20101, "message" to "登录已失效，请重新登录"))
            }
            try {
                when (val r = req.(hit.h)()) {
                    is Raw -> { log("${req.method} $path ${req.query} -> ${r.type}"); return send(ex, r) }
                    is Msg -> o("code" to 20000, "message" to r.text, "status" to 200, "data" to r.data)
                    is Unit -> o("code" to 20000, "message" to "操作成功", "status" to 200)
                    else -> o("code" to 20000, "message" to "操作成功", "status" to 200, "data" to r)
                }
            } catch (e: ApiError) {
                o("code" to e.code, "message" to e.message)
            }
        }
        log("${req.method} $path ${(req.query + req.form).mapValues { (k, v) -> if (k.contains("assword")) "***" else v }} -> ${body.get("code")} ${body.s("message")}")
        send(ex, 200, body)
    }

    private fun send(ex: HttpExchange, raw: Raw) {
        ex.responseHeaders.add("Content-Type", raw.type)
        ex.sendResponseHeaders(200, raw.bytes.size.toLong())
        ex.responseBody.use { it.write(raw.bytes) }
    }

    private fun send(ex: HttpExchange, status: Int, body: JsonObject) {
        val bytes = gson.toJson(Upload.urls(body, base)).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
