/*
 * Serializable group of cart entries, with optional user and selection flag.
 */
package com.renbeno.wireless.patient.mvp.ui.shopping_car

import java.io.Serializable
import java.util.ArrayList

data class Cart(
    var list: ArrayList<CartIndexBean>,
    var user: CartUser? = null,
    var isSelect:Boolean=false

) :Serializable
