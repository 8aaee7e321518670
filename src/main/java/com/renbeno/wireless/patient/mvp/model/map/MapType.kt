/*
 * Fixed integer codes for the Baidu, AMap and Tencent map kinds.
 */
package com.renbeno.wireless.patient.mvp.model.map

enum class MapType(val type: Int) {
    Baidu(1),
    AMap(2),
    Tencent(3),
    ;
}
