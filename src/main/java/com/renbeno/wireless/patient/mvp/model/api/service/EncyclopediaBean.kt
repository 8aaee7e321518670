/*
 * Immutable data holder for a list of EncyclopediaItemBean entries plus four Int paging fields.
 */
package com.renbeno.wireless.patient.mvp.model.api.service

data class EncyclopediaBean(
    val list: List<EncyclopediaItemBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
