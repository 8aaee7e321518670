/*
 * Pairs a token string with a key string; both are mutable and non-null.
 */
package com.renbeno.wireless.patient.mvp.model.entity.qiniu

data class QiniuParamsInfo (
        var token: String,
        var key: String
)
