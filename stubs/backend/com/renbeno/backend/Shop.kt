// Stand-in backend routes of the shop host: home by category, cart, order confirmation,
// buy again, reviews, refunds, address editing, an order's address change and the VIP offer.
package com.renbeno.backend

import com.google.gson.JsonObject

private fun fmt(v: Double) = String.format("%.2f", v)
private fun isVip(u: JsonObject) = u.l("vipUntil") > now()
private fun pageOf(all: List<JsonObject>, p: Int, size: Int, map: (JsonObject) -> Any?) = page(all, p, size, map).let {
    o("list" to it.get("list"), "page" to o("currentPage" to it.get("pageNum"), "lastPage" to maxOf(1, it.i("totalPage")), "perPage" to it.get("pageSize"), "total" to all.size))
}
private fun card(g: JsonObject) = o("id" to g.l("id"), "title" to g.s("title"), "image" to g.s("image"), "price" to g.s("price"),
    "vip_price" to g.s("vip_price"), "sale" to g.i("sale"), "user_id" to g.l("user_id"))
private fun specOf(g: JsonObject, id: Long?) = g.ids("specs").map { it.asJsonObject }.let { s -> s.firstOrNull { it.l("id") == id } ?: s.firstOrNull() }
private fun shopOf(specialtyId: Long) = Db.byId("specialties", specialtyId).let {
    o("id" to specialtyId, "nickname" to (it?.s("name") ?: ""), "avatar" to (it?.s("avatar") ?: ""), "shop_score" to shopScore("specialty_id", specialtyId))
}

/** A shop's score: the average shop stars (merchant_star) of the stored reviews of the goods whose [key] is [id], one decimal. */
internal fun shopScore(key: String, id: Long): String {
    val goods = rows("goods").filter { it.l(key) == id }.map { it.l("id") }
    val stars = rows("goodsComments").filter { it.l("goods_id") in goods }.map { it.arr("stars")[2].asDouble }
    return String.format("%.1f", if (stars.isEmpty()) 0.0 else stars.average())
}

/** A review as GoodsComment and the review list read it: an anonymous one hides its writer's nickname. */
internal fun goodsComment(c: JsonObject): JsonObject {
    val u = Db.user(c.l("user_id")); val anon = c.i("is_anonymous") == 1
    return c.copy().with("user" to o("id" to c.l("user_id"), "nickname" to if (anon) "匿名用户" else u?.s("nickname"), "avatar" to u?.s("avatar"), "shop_vip_end_time" to 0),
        "is_vip" to if (u != null && isVip(u)) 1 else 0, "order_goods_list_count" to 1, "reply_content" to "")
}
private fun Req.cart() = rows("carts").filter { it.l("user_id") == uid }
private fun Req.myOrder() = rows("shopOrders").firstOrNull { it.l("id") == long("id") && it.l("user_id") == uid } ?: fail("订单不存在", 40400)

/** The lines of a new order from the caller's cart rows named in cart_ids (ids joined by commas); they leave the cart. */
internal fun Req.cartLines(take: Boolean): List<JsonObject> {
    val ids = str("cart_ids").split(',').mapNotNull { it.trim().toLongOrNull() }
    val rows = cart().filter { it.l("id") in ids }.ifEmpty { fail("请选择商品") }
    val vip = isVip(me)
    return rows.map { c ->
        val g = Db.need("goods", c.l("goods_id"), "商品"); val sp = specOf(g, c.l("spec_id")); val n = c.i("buy_number")
        val unit = (sp ?: g).d(if (vip) "vip_price" else "price")
        o("goods_id" to g.l("id"), "spec_id" to sp?.l("id"), "spec_name" to (sp?.s("name") ?: ""), "title" to g.s("title"), "image" to g.s("image"),
            "buy_number" to n, "price" to fmt(unit), "sum" to unit * n, "user_id" to g.l("user_id"), "specialty_id" to g.l("specialty_id"), "guarantee" to EMPTY)
    }.also { if (take) rows("carts").removeAll(rows) }
}

internal fun shopRoutes() {
    route("POST /summary/index") {
        val cats = rows("goodsCategories"); val cat = long("first_category_id") ?: cats.firstOrNull()?.l("id")
        val mine = rows("shopOrders").filter { it.l("user_id") == uid && it.s("kind") != "vip" }
        pageOf(rows("goods").filter { it.l("category_id") == cat }, page, size) { card(it) }.with(
            "filter" to o("categories" to cats, "first_category_id" to (cat ?: 0L), "cart_goods_count" to cart().sumOf { it.i("buy_number") },
                "wait_deliver_count" to mine.count { it.i("status") == 1 }, "wait_pay_count" to mine.count { it.i("status") == 0 },
                "wait_comment_count" to mine.count { it.i("status") == 3 && !it.b("commented") }))
    }

    // Cart
    route("POST /cart/add") {
        val g = Db.need("goods", long("goods_id"), "商品"); val sp = specOf(g, long("spec_id")) ?: fail("请选择规格")
        val n = int("buy_number", 1).also { if (it < 1) fail("购买数量不正确") }
        val row = cart().firstOrNull { it.l("spec_id") == sp.l("id") }
        val c = row?.also { it.put("buy_number", it.i("buy_number") + n) }
            ?: o("id" to Db.nextId("carts"), "user_id" to uid, "goods_id" to g.l("id"), "spec_id" to sp.l("id"), "buy_number" to n).also { rows("carts") += it }
        Msg("添加成功", o("id" to c.l("id"), "cart_number" to cart().sumOf { it.i("buy_number") }))
    }
    route("POST /cart/index") {
        val list = cart().groupBy { Db.byId("goods", it.l("goods_id"))?.l("specialty_id") ?: 0L }.map { (sid, rs) ->
            o("user" to shopOf(sid), "list" to rs.mapNotNull { c ->
                val g = Db.byId("goods", c.l("goods_id")) ?: return@mapNotNull null
                c.copy().with("goods" to card(g), "spec" to specOf(g, c.l("spec_id")))
            })
        }
        o("cart_list" to list, "guess_list" to rows("goods").take(4).map { card(it) })
    }
    route("POST /cart/number") {
        val c = cart().firstOrNull { it.l("id") == long("id") } ?: fail("购物车商品不存在", 40400)
        c.put("buy_number", int("buy_number").also { if (it < 1) fail("购买数量不正确") }); Msg("修改成功")
    }
    route("POST /cart/delete") { rows("carts").remove(cart().firstOrNull { it.l("id") == long("id") } ?: fail("购物车商品不存在", 40400)); Msg("删除成功") }

    // Order confirmation: what order/create would make, without making it
    route("POST /order/sure") {
        val lines = if (opt("cart_ids") != null) cartLines(false) else {
            val g = Db.need("goods", long("goods_id"), "商品"); val sp = specOf(g, long("spec_id")); val n = maxOf(1, int("buy_number", 1))
            val unit = (sp ?: g).d(if (isVip(me)) "vip_price" else "price")
            listOf(o("goods_id" to g.l("id"), "spec_id" to sp?.l("id"), "spec_name" to (sp?.s("name") ?: ""), "title" to g.s("title"),
                "image" to g.s("image"), "buy_number" to n, "price" to fmt(unit), "sum" to unit * n, "specialty_id" to g.l("specialty_id"), "user_id" to g.l("user_id")))
        }
        val addr = rows("addresses").filter { it.l("user_id") == uid }.let { a -> a.firstOrNull { it.i("is_default") == 1 } ?: a.firstOrNull() }
        o("address" to (addr ?: JsonObject()), "money" to o("pay_money" to fmt(lines.sumOf { it.d("sum") }), "total_freight" to "0.00", "vip" to if (isVip(me)) 1 else 0),
            "list" to lines.groupBy { it.l("specialty_id") }.map { (sid, ls) ->
                o("user" to shopOf(sid), "user_id" to ls[0].l("user_id"), "buy_number" to ls.sumOf { it.i("buy_number") }, "total_freight" to 0.0,
                    "list" to ls.map { l -> val g = Db.byId("goods", l.l("goods_id"))!!
                        o("id" to l.l("spec_id"), "goods_id" to l.l("goods_id"), "buy_number" to l.i("buy_number"), "freight" to "0.00", "image" to l.s("image"),
                            "name" to l.s("spec_name"), "price" to l.s("price"), "title" to l.s("title"), "user_id" to l.l("user_id"),
                            "vip_price" to (specOf(g, l.l("spec_id")) ?: g).s("vip_price")) })
            })
    }
    route("POST /order/cart") {
        val s = myOrder()
        s.ids("lines").map { it.asJsonObject }.forEach { l ->
            val row = cart().firstOrNull { it.l("spec_id") == l.l("spec_id") }
            if (row != null) row.put("buy_number", row.i("buy_number") + l.i("buy_number"))
            else rows("carts") += o("id" to Db.nextId("carts"), "user_id" to uid, "goods_id" to l.l("goods_id"), "spec_id" to l.l("spec_id"), "buy_number" to l.i("buy_number"))
        }
        Msg("已加入购物车")
    }
    route("POST /order/address/update") {
        // id is the order's own address record (GoodsOrderDetailBean.address_id)
        val s = rows("shopOrders").lastOrNull { it.l("user_id") == uid && it.l("address_id") == long("id") } ?: fail("订单不存在", 40400)
        if (s.i("status") > 1) fail("订单已发货，不能修改地址")
        val a = o("id" to Db.nextId("addresses"), "user_id" to 0L, *listOf("name", "mobile", "address", "address_detail").map { it to need(it) }.toTypedArray())
        rows("addresses") += a; s.put("address_id", a.l("id")); EMPTY
    }

    // Reviews
    route("POST /comment/add") {
        val s = rows("shopOrders").firstOrNull { it.l("id") == long("order_id") && it.l("user_id") == uid } ?: fail("订单不存在", 40400)
        if (s.i("status") != 3) fail("订单未完成，不能评价")
        if (s.b("commented")) fail("该订单已评价")
        val gid = long("goods_id") ?: s.ids("lines")[0].asJsonObject.l("goods_id")
        val c = o("id" to Db.nextId("goodsComments"), "goods_id" to gid, "user_id" to uid, "order_id" to s.l("id"),
            "content" to need("content"), "images" to str("images").split(',').filter { it.isNotBlank() }, "is_anonymous" to int("is_anonymous"),
            "stars" to listOf(int("description_match"), int("logistics_star"), int("merchant_star")),
            "create_time" to java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
        rows("goodsComments") += c; s.put("commented", true); Msg("评价成功", c)
    }
    route("POST /comment/index") {
        val all = rows("goodsComments").filter { it.l("goods_id") == long("goods_id") }.reversed()
        pageOf(all, page, int("perPage", 10)) { goodsComment(it) }.with("filter" to o("labels" to EMPTY, "tabs" to listOf(o("count" to all.size, "name" to "全部", "type" to 0))))
    }

    // After-sales
    route("POST /order/refund/page") {
        val s = myOrder()
        o("goods_status" to listOf("未收到货", "已收到货"), "reason_list" to listOf("不想要了", "商品与描述不符", "质量问题", "其他"), "pay_money" to s.s("pay_money"),
            "order_goods_list" to s.ids("lines").mapIndexed { i, e -> e.asJsonObject.copy().with("id" to s.l("id") * 100 + i, "order_id" to s.l("id")) })
    }
    route("POST /order/refund/submit") {
        val s = myOrder(); if (s.i("status") !in 1..3) fail("该订单不能申请售后")
        if (s.has("refund")) fail("已申请售后，请耐心等待")
        s.put("refund", o("goods_status" to need("refund_goods_status"), "reason" to need("refund_select_reason"), "text" to str("refund_reason"),
            "images" to str("refund_images"), "time" to now())); Msg("申请已提交", s.getAsJsonObject("refund"))
    }

    // Addresses
    route("POST /address/edit") {
        val a = rows("addresses").firstOrNull { it.l("id") == long("id") && it.l("user_id") == uid } ?: fail("地址不存在", 40400)
        if (int("is_default") == 1) rows("addresses").filter { it.l("user_id") == uid }.forEach { it.put("is_default", 0) }
        for (k in listOf("name", "mobile", "address", "address_detail")) a.put(k, need(k))
        a.put("is_default", int("is_default")); Msg("保存成功", a)
    }

    // PLUS VIP
    route("POST /vip/interest") {
        val v = rows("vipOffers").first()
        o("is_vip" to if (isVip(me)) 1 else 0, "setting" to o("day" to v.i("day"), "money" to v.s("money"), "images" to v.arr("images")), "list" to v.arr("benefits"))
    }
}
