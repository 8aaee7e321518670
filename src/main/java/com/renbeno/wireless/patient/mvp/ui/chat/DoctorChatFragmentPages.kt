package com.renbeno.wireless.patient.mvp.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.OrderConfirmActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OrderDetailActivity

/** Opens the page named by a navigation id, with [bundle] as the intent's extras. */
internal fun Fragment.openPage(pageId: Int, bundle: Bundle) {
    val target = when (pageId) {
        R.id.orderConfirmAct -> OrderConfirmActivity::class.java
        else -> return
    }
    startActivity(Intent(requireContext(), target).putExtras(bundle))
}

/** Stops a card's button from acting again once its action ran. */
internal fun Fragment.removeEvent(view: View?) {
    view?.setOnClickListener(null)
    view?.isEnabled = false
}

/** Takes the patient back to the consultation order so it can be chosen again. */
internal fun Fragment.doSubmitOrder(orderNumber: Long, goods: TempGoodsEntity) {
    OrderDetailActivity.actionOrderDetail(requireActivity(), if (orderNumber != 0L) orderNumber else goods.orderNumber)
}

/** Closes the chat screen, handing [data] back to the screen that opened it. */
internal fun Fragment.finishActivity(data: Intent) {
    activity?.run {
        setResult(android.app.Activity.RESULT_OK, data)
        finish()
    }
}
