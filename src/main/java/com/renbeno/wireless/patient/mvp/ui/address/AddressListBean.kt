/*
 * Serializable address record with server fields, passed between screens as an Intent extra, plus
 * a mutable isSelect flag.
 */
package com.renbeno.wireless.patient.mvp.ui.address

import java.io.Serializable

data class AddressListBean(
	val address: String,
	val address_detail: String,
	val create_time: String,
	val id: Int,
	val is_default: Int,
	val mobile: String,
	val name: String,
	val user_id: Int,
	var isSelect: Boolean,
) : Serializable
