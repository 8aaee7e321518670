package com.renbeno.wireless.patient.mvp.ui.goods

/** One guarantee shown on a goods (icon, title and explanation in [guarantee]). */
data class GuaranteeListBean(val id: Int = 0, val guarantee: GuaranteeBean)

/** A goods recommended beside another ("猜你喜欢"). */
data class Guess(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",
    val price: String = "",
    val vip_price: String = ""
)

/** A label of a goods' comments, with the number of comments carrying it. */
data class Label(val label_id: Int = 0, val name: String = "", val count: Int = 0)

/** A label shown on a goods. */
data class LabelsBean(val id: Int = 0, val name: String = "")
