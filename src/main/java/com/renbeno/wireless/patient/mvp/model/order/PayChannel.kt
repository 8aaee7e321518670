/*
 * Lists payment channels, each with a numeric value and a lowercase channel string.
 */
package com.renbeno.wireless.patient.mvp.model.order

enum class PayChannel(val value: Int, val channelString: String, ) {
    Free(value = 0, channelString = "free"),
    Alipay(value = 1, channelString = "alipay"),
    Wechat(value = 2, channelString = "wechat")
}
