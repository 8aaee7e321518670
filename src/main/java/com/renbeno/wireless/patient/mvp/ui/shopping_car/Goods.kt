/*
 * Serializable goods record with id, image, title and user_id.
 */
package com.renbeno.wireless.patient.mvp.ui.shopping_car

import java.io.Serializable

data class Goods(
    val id: Int,
    val image: String,
    val title: String,
    val user_id: Int
):Serializable
