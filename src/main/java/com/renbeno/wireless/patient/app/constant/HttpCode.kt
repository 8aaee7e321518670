/*
 * Names the numeric result codes the server returns. The 2xxxx values cover success, failure,
 * verification, password, account and token outcomes. The 1xxxx values cover request errors such
 * as bad parameters, missing authorization, permission, not found, timeout and server error.
 */
package com.renbeno.wireless.patient.app.constant

object HttpCode {

    /**
     * 成功
     */
    const val SUCCESS_CODE: Int = 20000
    /**
     * 失败
     */
    const val FAILED_CODE: Int = 20001
    /**
     * 图形验证失败
     */
    const val IMG_VERIFY_FAILDED: Int = 20003

    /**
     * 图形验证错误
     */
    const val VERIFY_ERROR: Int = 20002


    /**
     * 短信验证错误
     */
    const val MSG_VERIFY_ERROR: Int = 20004

    /**
     * 验证码请求失败
     */
    const val MSG_VERIFY_SEND_FAILED: Int = 20006


    /**
     * 验证码不存在，已失效，请重新获取
     */
    const val NOT_EXITIST_MSG_CODE: Int = 20007

    /**
     * 密码错误
     */
    const val PASSWORD_ERROR: Int = 20101


    /**
     * 账户锁定
     */
    const val ACOUNT_LOCKED: Int = 20102
    /**
     * 手机号已存在
     */
    const val PHONE_NUM_EXITIST: Int = 20103


    /**
     * 手机号不存在
     */
    const val TRUE_VERIFY: Int = 20104

    /**
     * 其他地方登录
     */
    const val LOGIN_IN_OTHER: Int = 20105

    /**
     * 无效的Refresh token
     */
    const val VAILD_REFRESH_TOKEN: Int = 20106

    /**
     * 请求失败
     */
    const val BAD_PARAMS: Int = 10400//请求失败

    /**
     * token 过期
     */
    const val ACCESS_TOKEN_EXPIRED: Int = 20100

    /**
     * 无验证
     */
    const val VAILD_TOKEN: Int = 10401//无验证

    /**
     * 权限不够
     */
    const val NO_PREMISSION: Int = 10403//权限不够


    /**
     * 无服务访问，资源找不到
     */
    const val NO_RESOURCE: Int = 10404//无服务访问，资源找不到

    /**
     * 请求超时
     */
    const val REQUEST_TIME_OUT: Int = 10408//请求超时


    /**
     * 服务器处理请求遇到错误
     */
    const val SERVICE_ERROR: Int = 10500

    /**
     * This is the same number as ACCESS_TOKEN_EXPIRED written as text, for matching a code that
     * arrives as a String, since Kotlin rejects == between a String and an Int.
     */
    const val ACCESS_TOKEN_EXPIRED_CODE: String = "20100"//token 过期

}
