/*
 * Holds one outpatient order as parsed data, with every field nullable and defaulting to null. Its
 * nested callback lets a RecyclerView list adapter tell which rows moved and which changed.
 */
package com.renbeno.wireless.patient.mvp.model.outpatient

import androidx.recyclerview.widget.DiffUtil
import com.renbeno.wireless.patient.mvp.model.user.UserType
import com.renbeno.wireless.patient.utils.ImageUrl

data class Outpatient(

	val actualAmount: Double? = null,

	val amount: Double? = null,

	val avatar: ImageUrl? = null,

	val buyerCommented: Boolean? = null,

	val buyerUid: Int? = null,

	val consultationType: Int? = null,

	val disease: String? = null,

	val extension: String? = null,

	val fromDateTime: Long? = null,

	val id: Long? = null,

	val name: String? = null,

	val nickname: String? = null,

	val orderNumber: Long? = null,

	val orderTime: Long? = null,

	val patientScore: Int? = null,

	val paymentTime: Long? = null,

	val score: Int? = null,

	val sellerCommented: Boolean? = null,

	val sellerUid: Int? = null,

	val status: Int? = null,

	val title: String? = null,

	val toDateTime: Long? = null,

	val treatment: String? = null,

	val type: UserType? = null

) {
	object Diff : DiffUtil.ItemCallback<Outpatient>() {
		override fun areItemsTheSame(oldItem: Outpatient, newItem: Outpatient): Boolean {
			// Rows match by id alone, so two items that both have a null id count as the same row.
			return oldItem.id == newItem.id
		}

		override fun areContentsTheSame(oldItem: Outpatient, newItem: Outpatient): Boolean {
			// Data-class equality compares every constructor field, so a change in any one of them
			// redraws the row.
			return oldItem == newItem
		}
	}
}
