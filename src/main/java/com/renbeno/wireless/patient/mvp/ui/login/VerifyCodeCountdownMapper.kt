/*
 * Each apply call ignores its input and returns a new LiveData that counts from 60 down to 0. That
 * makes 61 emissions, one second apart.
 */
package com.renbeno.wireless.patient.mvp.ui.login

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import kotlinx.coroutines.delay

/**
 * 验证码倒计时，每秒发出一次剩余秒数（60 到 0）
 */
class VerifyCodeCountdownMapper : Function<Any, LiveData<*>> {

    override fun apply(input: Any): LiveData<*> {
        return liveData<Int> {
            for (second in 60 downTo 0) {
                emit(second)
                delay(1000L)
            }
        }
    }
}
