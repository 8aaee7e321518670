/*
 * Immutable payment request that travels between activities through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same fixed order. Each nullable field
 * gets an int presence flag before its value. Enums travel as their names and come back through
 * valueOf, while the BigDecimal price goes through Java serialization.
 */
package com.renbeno.wireless.patient.mvp.ui.order

import android.os.Parcel
import android.os.Parcelable
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import com.renbeno.wireless.patient.mvp.model.order.PayChannel
import java.math.BigDecimal

data class PayOrder(
    val commodityId : Int,
    val orderType : OrderType,
    val actualPrice : BigDecimal,
    val priceId : Int? = null,
    val orderNumber : Long? = null,
    val usersBenefitId : Int? = null,
    val payChannel : PayChannel = PayChannel.Free,
    val orderTime : Long? = null
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayOrder> = object : Parcelable.Creator<PayOrder> {
            // Reads must follow writeToParcel step for step: a null priceId was written as a
            // single 0, so the flag read returns 0 and the value read is skipped, which keeps the
            // following fields aligned.
            override fun createFromParcel(parcel: Parcel): PayOrder {
                // nullable values are preceded by a presence flag (0 = null)
                return PayOrder(commodityId = parcel.readInt(),
                    orderType = OrderType.valueOf(parcel.readString()!!),
                    actualPrice = parcel.readSerializable() as BigDecimal,
                    priceId = if (parcel.readInt()!= 0) parcel.readInt() else null,
                    orderNumber = if (parcel.readInt()!= 0) parcel.readLong() else null,
                    usersBenefitId = if (parcel.readInt()!= 0) parcel.readInt() else null,
                    payChannel = PayChannel.valueOf(parcel.readString()!!),
                    orderTime = if (parcel.readInt()!= 0) parcel.readLong() else null
                )
            }
            // Empty slots for typed Parcelable arrays; Android fills them in afterwards.
            override fun newArray(size: Int): Array<PayOrder?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(commodityId)
            writeString(orderType.name)
            writeSerializable(actualPrice)
            // Example: priceId = 7 writes 1 then 7, while null writes only 0; the reader uses the
            // flag to decide whether to read a value.
            if (priceId != null) {
                writeInt(1)
                writeInt(priceId)
            } else {
                writeInt(0)
            }
            if (orderNumber != null) {
                writeInt(1)
                writeLong(orderNumber)
            } else {
                writeInt(0)
            }
            if (usersBenefitId != null) {
                writeInt(1)
                writeInt(usersBenefitId)
            } else {
                writeInt(0)
            }
            // Written by name, so a name the reading side's PayChannel enum doesn't know makes
            // valueOf throw IllegalArgumentException.
            writeString(payChannel.name)
            if (orderTime != null) {
                writeInt(1)
                writeLong(orderTime)
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


}
