/*
 * Pairs a mutable list of Cart with a list of Guess.
 */
package com.renbeno.wireless.patient.mvp.ui.shopping_car

import com.renbeno.wireless.patient.mvp.ui.goods.Guess

data class CartIndexsBean(
    val cart_list: MutableList<Cart>,
    val guess_list: List<Guess>
)
