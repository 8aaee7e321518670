/*
 * Callback reporting an amount for the item at a position.
 */
package com.renbeno.wireless.patient.mvp.ui.shopping_car

interface AllAmountListener {
    fun onAmountListener(position: Int, amount: Int)
}
