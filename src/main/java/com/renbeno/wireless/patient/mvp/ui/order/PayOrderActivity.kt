package com.renbeno.wireless.patient.mvp.ui.order

import android.app.Activity
import android.content.Intent
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import java.math.BigDecimal

/**
 * Results from PayOrderActivity come back to onActivityResult under this code.
 */
const val REQUEST_PAY_ORDER = 0x101

fun Activity.payMemberOrder(member: DoctorMember, price: DoctorMember.Price) {
    val intent = Intent(this, PayOrderActivity::class.java)
    intent.putExtra("payOrder", PayOrder(
            member.id, when (member.type) {
                DoctorMember.Type.Vip -> OrderType.Member
                DoctorMember.Type.SuperVip -> OrderType.SuperMember
                DoctorMember.Type.Unknown -> OrderType.Unknown
            },
            price.actualPrice, price.id
        ))
    startActivityForResult(intent, REQUEST_PAY_ORDER)
}

fun Activity.payOutpatientOrder(commodityId:Int,actualPrice:String){
    val intent = Intent(this, PayOrderActivity::class.java)
    // BigDecimal(String) throws NumberFormatException when actualPrice is not numeric, and keeps
    // its written scale.
    intent.putExtra("payOrder", PayOrder(commodityId, OrderType.OutPatient,
            BigDecimal(actualPrice)))
    startActivityForResult(intent, REQUEST_PAY_ORDER)
}

fun Activity.payOrder(orderType: OrderType,orderNumber:Long,commodityId:Int,actualPrice:String,orderTime: Long){
    val intent = Intent(this, PayOrderActivity::class.java)
    intent.putExtra("payOrder", PayOrder(commodityId = commodityId, orderType = orderType,
            actualPrice = BigDecimal(actualPrice),orderNumber = orderNumber,orderTime = orderTime))
    startActivityForResult(intent, REQUEST_PAY_ORDER)
}
