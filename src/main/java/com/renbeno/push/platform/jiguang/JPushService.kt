package com.renbeno.push.platform.jiguang

import cn.jpush.android.service.JCommonService

/**
 * @ClassName JPushService
 * @Description 极光推送的service
 */
class JPushService : JCommonService()
