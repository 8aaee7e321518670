// Stand-in backend routes of the shop host for a specialty owner's commerce tools: the goods
// promoted in the specialty's shop (spreadGoods), and marketing campaigns (spreads) with their orders,
// customers and paid talents. The shop is the RelationId header (the app's CurrentUser.specialty).
package com.renbeno.backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private fun yuan(v: Double) = String.format("%.2f", v)
private fun day(ms: Long, p: String = "yyyy-MM-dd") = DateTimeFormatter.ofPattern(p).format(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()))

/** The specialty whose shop the request is about; only its owner may manage it. */
private fun Req.shop(): JsonObject {
    val s = Db.need("specialties", headers["relationid"]?.toLongOrNull(), "科室")
    if (s.l("ownerUid") != uid) fail("只有科室创建者可以操作", 40300)
    return s
}

/** The campaign prices (seed.json spreadSettings): a promoter's share of each goods sold through the shop, a talent's fee a fan, the precise-customer unit price and the design fee. */
private fun settings() = rows("spreadSettings").first()
private fun commission(g: JsonObject) = yuan(g.d("price") * settings().d("commission_rate"))
private fun goodsItem(g: JsonObject, id: Long = g.l("id")) = o("id" to id, "goods_id" to g.l("id"), "title" to g.s("title"), "image" to g.s("image"),
    "price" to g.s("price"), "vip_price" to g.s("vip_price"), "commission" to commission(g), "sale" to g.i("sale"),
    "user" to Db.user(g.l("user_id")).let { o("id" to g.l("user_id"), "nickname" to (it?.s("nickname") ?: ""), "avatar" to (it?.s("avatar") ?: ""), "shop_score" to shopScore("user_id", g.l("user_id"))) })
private fun pageOf(total: Int, page: Int, size: Int) = o("currentPage" to page, "lastPage" to maxOf(1, (total + size - 1) / size), "perPage" to size, "total" to total)
private fun shopGoods(s: JsonObject) = rows("spreadGoods").filter { it.l("specialty_id") == s.l("id") }.sortedBy { it.i("sort") }

/** Campaign states: 0 awaiting payment, 1 in review, 2 running, 3 stopped, 4 cancelled, 5 rejected. */
private val spreadStatus = mapOf(0 to "待支付", 1 to "审核中", 2 to "投放中", 3 to "已停止", 4 to "已取消", 5 to "未通过")
private fun talents(me: Long) = rows("users").filter { it.i("type") in 1..8 && it.l("id") != me }
private fun talent(u: JsonObject) = Db.fans(u.l("id")).size.let { n -> val p = u.i("spreadPrice").takeIf { u.has("spreadPrice") } ?: settings().i("fan_price")
    o("user_id" to u.l("id"), "nickname" to Db.name(u), "avatar" to (u.s("avatar") ?: ""), "count" to n, "money" to p, "money_text" to "入驻费 ¥$p/粉丝", "field" to "[]") }
private val times = listOf(1 to "7天", 2 to "15天", 3 to "30天", 4 to "60天", 5 to "90天")

/** The paid shop orders of the campaign's goods, placed in its shop after it started. */
private fun orders(p: JsonObject) = rows("shopOrders").filter { o -> o.l("specialty_id") == p.l("specialty_id") && o.i("status") in 1..3 &&
    o.l("createTime") >= p.l("createTime") && o.ids("lines").any { p.ids("goods_ids").has(it.asJsonObject.l("goods_id")) } }

private fun spreadRow(p: JsonObject): JsonObject {
    val st = p.i("status"); val os = orders(p); val sum = os.sumOf { it.d("pay_money") }
    val count = if (p.i("type") == 1) os.size else os.map { it.l("user_id") }.distinct().size
    return o("id" to p.l("id"), "type" to p.i("type"), "start_time" to day(p.l("createTime")), "money" to p.s("money"), "status" to st,
        "time_title" to if (p.i("type") == 1) "${p.i("month")}个月" else (times.firstOrNull { it.first == p.i("time_id") }?.second ?: ""),
        "fans_count" to p.ids("doctor_ids").longs().sumOf { Db.fans(it).size }, "order_money" to yuan(sum), "order_count" to count,
        "modify_opinion" to (p.s("modify_opinion") ?: ""), "type_text" to if (p.i("type") == 1) "提升交易" else "精准获客",
        "status_text" to spreadStatus[st], "pay_roi" to if (p.d("money") > 0) yuan(sum / p.d("money")) else "0",
        "show_cancel_btn" to if (st <= 1) 1 else 0, "show_stop_btn" to if (st == 2) 1 else 0,
        "show_delete_btn" to when (st) { 3, 4 -> 1; 5 -> 2; else -> 0 },
        "doctor_list" to p.ids("doctor_ids").longs().mapNotNull { Db.user(it) }.map { o("id" to it.l("id"), "nickname" to Db.name(it), "avatar" to (it.s("avatar") ?: "")) })
}

private fun Req.mySpread(): JsonObject {
    val s = shop(); val id = long("id") ?: long("spread_id")
    return rows("spreads").firstOrNull { it.l("id") == id && it.l("specialty_id") == s.l("id") } ?: fail("推广不存在", 40400)
}

internal fun marketingRoutes() {
    // The shop's promoted goods
    route("POST /spread/goods2") {
        val s = shop(); val list = shopGoods(s)
        val earned = rows("shopOrders").filter { it.l("specialty_id") == s.l("id") && it.i("status") in 1..3 }.flatMap { it.ids("lines") }
            .map { it.asJsonObject }.filter { l -> list.any { it.l("goods_id") == l.l("goods_id") } }
            .sumOf { l -> (Db.byId("goods", l.l("goods_id"))?.d("price") ?: 0.0) * settings().d("commission_rate") * l.i("buy_number") }
        o("list" to list.mapNotNull { r -> Db.byId("goods", r.l("goods_id"))?.let { goodsItem(it, r.l("id")) } },
            "filter" to o("commission" to yuan(earned)), "page" to pageOf(list.size, 1, maxOf(list.size, 1)))
    }
    route("POST /spread/goods") {
        val s = shop(); val mine = shopGoods(s).map { it.l("goods_id") }
        // type 1: goods supplied with this specialty; type 2: the platform's selection, best sellers first
        val all = if (int("type") == 1) rows("goods").filter { it.l("specialty_id") == s.l("id") } else rows("goods").sortedByDescending { it.i("sale") }
        val part = all.drop((maxOf(page, 1) - 1) * 10).take(10)
        o("list" to part.map { goodsItem(it).with("checked" to mine.contains(it.l("id"))) }, "page" to pageOf(all.size, maxOf(page, 1), 10))
    }
    route("POST /spread/add") {
        val s = shop(); val g = Db.need("goods", long("goods_id"), "商品")
        if (shopGoods(s).any { it.l("goods_id") == g.l("id") }) fail("该商品已在您的商城中")
        rows("spreadGoods") += o("id" to Db.nextId("spreadGoods"), "specialty_id" to s.l("id"), "goods_id" to g.l("id"),
            "sort" to (shopGoods(s).maxOfOrNull { it.i("sort") } ?: 0) + 1, "type" to int("type"))
        Msg("添加成功", EMPTY)
    }
    route("POST /spread/op") {
        val s = shop(); val mine = shopGoods(s)
        val ids = str("id").split(',').mapNotNull { it.trim().toLongOrNull() }
        when (str("op")) {
            "sort" -> { if (ids.toSet() != mine.map { it.l("id") }.toSet()) fail("商品列表已变化，请刷新后重试")
                ids.forEachIndexed { i, id -> mine.first { it.l("id") == id }.put("sort", i + 1) }; Msg("排序已保存", o()) }
            "delete" -> { val r = mine.firstOrNull { it.l("id") == ids.singleOrNull() } ?: fail("商品不存在", 40400)
                rows("spreadGoods").remove(r); Msg("已移除", o()) }
            else -> fail("不支持的操作")
        }
    }
    // Campaigns, their customers and orders
    route("POST /spread/index") {
        val s = shop(); val all = rows("spreads").filter { it.l("specialty_id") == s.l("id") }.sortedByDescending { it.l("createTime") }
        val os = all.flatMap { orders(it) }.distinctBy { it.l("id") }; val sum = os.sumOf { it.d("pay_money") }
        val spent = all.filter { it.i("status") in 1..3 }.sumOf { it.d("money") }
        o("filter" to o("order_money" to yuan(sum), "order_count" to "${os.size}", "user_count" to "${os.map { it.l("user_id") }.distinct().size}",
            "roi" to if (spent > 0) yuan(sum / spent) else "0"),
            "page" to pageOf(all.size, maxOf(page, 1), 10), "list" to all.drop((maxOf(page, 1) - 1) * 10).take(10).map { spreadRow(it) })
    }
    route("POST /spread/op2") {
        val p = mySpread(); val st = p.i("status")
        when (str("type")) {
            "cancel" -> { if (st > 1) fail("推广已开始投放，不能取消"); p.put("status", 4); Msg("推广已取消", EMPTY) }
            "stop" -> { if (st != 2) fail("推广未在投放中"); p.put("status", 3); Msg("推广已停止", EMPTY) }
            "delete" -> { if (st !in 3..4) fail("推广进行中，不能删除"); rows("spreads").remove(p); Msg("删除成功", EMPTY) }
            else -> fail("不支持的操作")
        }
    }
    route("POST /banner/users") {
        val p = mySpread()
        orders(p).groupBy { it.l("user_id") }.mapNotNull { (u, os) -> Db.user(u)?.let { it to os } }.map { (u, os) ->
            o("user_id" to u.l("id"), "name" to Db.name(u), "avatar" to (u.s("avatar") ?: ""), "mobile" to (u.s("mobile") ?: ""),
                "desc" to "下单${os.size}笔，共¥${yuan(os.sumOf { it.d("pay_money") })}", "create_time" to day(os.minOf { it.l("createTime") }))
        }
    }
    route("POST /spread/order") {
        val p = mySpread()
        orders(p).flatMap { o -> o.ids("lines").map { it.asJsonObject }.filter { p.ids("goods_ids").has(it.l("goods_id")) }.map { o to it } }.map { (o, l) ->
            o("title" to l.s("title"), "image" to (Db.byId("goods", l.l("goods_id"))?.s("image") ?: ""), "price" to l.s("price"),
                "spec_name" to (l.s("spec_name") ?: ""), "buy_number" to l.i("buy_number"), "desc" to "买家：${Db.name(Db.user(o.l("user_id")))}",
                "create_time" to day(o.l("createTime")), "create_time2" to day(o.l("createTime"), "yyyy-MM-dd HH:mm"))
        }
    }
    // Publishing a campaign
    route("POST /spread/data") {
        shop()
        o("other" to o("accurate_customer_unit_price" to settings().i("accurate_customer_unit_price"), "design_fee" to settings().i("design_fee"), "time" to times.map { (id, t) -> o("id" to id, "title" to t) }),
            "userFollowList" to talents(uid).map { talent(it) })
    }
    route("POST /spread/choose") {
        val list = shopGoods(shop()).mapNotNull { Db.byId("goods", it.l("goods_id")) }
        o("list" to list.drop((maxOf(page, 1) - 1) * 10).take(10).map { goodsItem(it) }, "page" to pageOf(list.size, maxOf(page, 1), 10))
    }
    route("POST /spread/submit") {
        val s = shop(); val type = int("type")
        val doctors = str("doctor_ids").split(',').mapNotNull { it.trim().toLongOrNull() }
            .map { id -> talents(uid).firstOrNull { it.l("id") == id } ?: fail("推广达人不存在", 40400) }
        val goods = str("goods_ids").split(',').mapNotNull { it.trim().toLongOrNull() }
        if (type == 1 && goods.isEmpty()) fail("您还未添加商品，请选择商品")
        val mine = shopGoods(s).map { it.l("goods_id") }
        goods.firstOrNull { it !in mine }?.let { fail("商品${it}不在您的商城中") }
        val money = if (type == 1) doctors.sumOf { talent(it).i("count") * talent(it).i("money") }.toDouble()
            else str("money").toDoubleOrNull()?.takeIf { it > 0 } ?: fail("请选择投放金额")
        val p = o("id" to Db.nextId("spreads"), "specialty_id" to s.l("id"), "type" to type, "month" to maxOf(1, int("month", 1)),
            "time_id" to int("time_id"), "money" to yuan(money), "goods_ids" to goods, "doctor_ids" to doctors.map { it.l("id") },
            "status" to if (money > 0) 0 else 1, "createTime" to now(), "banner_image" to str("banner_image"), "content" to str("content"))
        rows("spreads") += p
        // The alipay value holds only the trade number, the amount and the subject, unsigned and
        // without the app id or biz_content of an Alipay app-payment order string, so the Alipay
        // SDK cannot pay it as a real order.
        if (money > 0) o("pay_status" to 2, "alipay" to "out_trade_no=SP${p.l("id")}&total_amount=${yuan(money)}&subject=推广")
        else Msg("发布成功，等待审核", o("pay_status" to 1, "alipay" to ""))
    }
}
