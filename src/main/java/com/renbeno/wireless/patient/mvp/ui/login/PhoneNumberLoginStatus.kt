package com.renbeno.wireless.patient.mvp.ui.login

/**
 * 状态码	描述	建议
600000	获取token成功	无
600001	唤起授权页成功	无
600002	唤起授权页失败	建议切换到其他登录方式
600004	获取运营商配置信息失败	创建工单联系工程师
600005	手机终端不安全	切换到其他登录方式
600007	未检测到sim卡	提示用户检查 SIM 卡后重试
600008	蜂窝网络未开启	提示用户开启移动网络后重试
600009	无法判断运营商	创建工单联系工程师
600010	未知异常	创建工单联系工程师
600011	获取token失败	切换到其他登录方式
600012	预取号失败	无
600013	运营商维护升级，该功能不可用	创建工单联系工程师
600014	运营商维护升级，该功能已达最大调用次数	创建工单联系工程师
600015	接口超时	切换到其他登录方式
600017	AppID、Appkey解析失败	秘钥未设置或者设置错误，请先检查秘钥信息，如秘钥无问题创建工单联系工程师
600021	点击登录时检测到运营商已切换	切换到其他登录方式
600023	加载⾃定义控件异常	检查⾃定义控件添加是否正确
600024	终端环境检查⽀持认证	⽆
600025	终端检测参数错误	检查传⼊参数类型与范围是否正确
700000	点击返回，⽤户取消免密登录	无
700001	点击切换按钮，⽤户取消免密登录	无
700002	点击登录按钮事件	无
700003	点击check box事件	无
700004	点击协议富文本文字事件	无
 */
enum class PhoneNumberLoginStatus(val statusCode: Int, val description: String, val suggestion: String) {

    /**
     * 6xxxxx codes are SDK results and 7xxxxx codes are user actions on the authorization page.
     */
    GetTokenSuccess(600000, "获取token成功", "无"),
    StartAuthPageSuccess(600001, "唤起授权页成功", "无"),
    StartAuthPageError(600002, "唤起授权页失败", "建议切换到其他登录方式"),
    GetConfigError(600004, "获取运营商配置信息失败", "创建工单联系工程师"),
    PhoneUnsafe(600005, "手机终端不安全", "切换到其他登录方式"),
    NotFoundSIMCard(600007, "未检测到sim卡", "提示用户检查 SIM 卡后重试"),
    NotMobileNetwork(600008,"蜂窝网络未开启", "提示用户开启移动网络后重试"),
    OperatorUnknown(600009,"无法判断运营商", "创建工单联系工程师"),
    Unknown(600010,"未知异常", "创建工单联系工程师"),
    GetTokenError(600011, "获取token失败", "切换到其他登录方式"),
    PreGetError(600012, "预取号失败", "无"),
    SystemError(600013,"运营商维护升级，该功能不可用", "创建工单联系工程师"),
    LimitOut(600014, "运营商维护升级，该功能已达最大调用次数", "创建工单联系工程师"),
    TimeOut(600015,"接口超时", "切换到其他登录方式"),
    AppError(600017,"AppID、Appkey解析失败", "秘钥未设置或者设置错误，请先检查秘钥信息，如秘钥无问题创建工单联系工程师"),
    ChangedSIMCard(600021,"点击登录时检测到运营商已切换", "切换到其他登录方式"),
    LoadCustomViewError(600023,"加载⾃定义控件异常", "检查⾃定义控件添加是否正确"),
    /**
     * Despite sitting among the error codes, 600024 means the environment check passed.
     */
    EnvCheckSuccess(600024,"终端环境检查⽀持认证", "⽆"),
    EvnParamCheckError(600025, "终端检测参数错误", "检查传⼊参数类型与范围是否正确"),
    /**
     * These codes come from user actions, so they are not failures.
     */
    UserCanceled(700000, "点击返回，⽤户取消免密登录", "无"),
    UserSwitched(700001, "点击切换按钮，⽤户取消免密登录", "无"),
    ClickLoginButtonView(700002,"点击登录按钮事件", "无"),
    ClickCheckBoxView(700003,"点击check box事件", "无"),
    ClickProtocolView(700004,"点击协议富文本文字事件", "无");

    companion object {
        /**
         * Any unlisted code, such as 600003, falls back to Unknown (600010), so the two can't be
         * told apart. This Int overload is separate from the enum's built-in valueOf(String).
         */
        fun valueOf(value: Int): PhoneNumberLoginStatus {
            return values().firstOrNull {
                value == it.statusCode
            } ?: Unknown
        }
    }

    /**
     * Gives three lines. For GetTokenSuccess that is "状态码：600000", "描述:获取token成功" and "建议:无".
     * trimIndent strips the shared indentation and the blank first and last lines.
     */
    override fun toString(): String {
        return """
            状态码：$statusCode
            描述:$description
            建议:$suggestion
            """.trimIndent()
    }

}
