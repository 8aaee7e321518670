/*
 * Turns a failed request's throwable into a Chinese message and logs it at warning level together
 * with the throwable. The throwable is sorted into one of three groups: network (unknown host or
 * timeout), parsing (Gson, org.json or android.net parse errors) or HttpException. An
 * HttpException is then mapped further through its status code; anything unmatched gets the
 * generic unknown-error message.
 */
package com.renbeno.wireless.patient.app

import android.content.Context
import android.net.ParseException
import android.util.Log
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import org.json.JSONException
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ResponseErrorListenerImpl : ResponseErrorListener {

    /**
     * A null t matches none of the checks, so it is logged with the default unknown-error message.
     */
    override fun handleResponseError(context: Context?, t: Throwable?) {
        // Each failure type is mapped to a message, which is then logged.
        var msg = "未知错误"
        if (t is UnknownHostException || t is SocketTimeoutException) {//无网络错误
            msg = "网络不可用"
        } else if (t is JsonParseException
            || t is ParseException
            || t is JSONException
            || t is JsonIOException
        ) {//解析错误
            msg = "数据解析错误"
        } else if (t is HttpException) { //服务器返回的错误
            msg = convertStatusCode(t)
        }
        Log.w("ResponseErrorListener", msg, t)
    }

    /**
     * 将服务器返回的错误码转换为提示信息
     */
    private fun convertStatusCode(httpException: HttpException): String {
        var errorMsg = ""
        // A code outside the table gets the same text as an unknown error; for example, 20101 maps
        // to the message for a wrong username or password, while 404 falls through to the default.
        errorMsg = when (httpException.code()) {
            10401 -> "Token失效或者校验失败"
            10403 -> "没有权限执行此操作"
            10404 -> "资源未找到"
            10408 -> "请求超时"
            10500 -> "服务器内部错误"
            10400 -> "提交的数据参数或语法错误"

            20006 -> "短信验证码发送失败"
            20007 -> "短信验证码不存在或已过期，请重新获取"
            20002 -> "验证码有误，请重新输入"
            20004 -> "短信验证码有误，请重新输入"
            20003 -> "获取图形验证码失败"
            20001 -> "操作失败"
            20100 -> "Access token已过期, 请刷新"
            20101 -> "登录失败，用户名或密码错误"
            20102 -> "登录失败，账户已锁定"
            20103 -> "注册失败，手机号码已存在"
            20104 -> "需要实名认证"

            else -> "未知错误"
        }
        return errorMsg
    }
}
