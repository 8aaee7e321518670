/*
 * Holds one search suggestion; every field is nullable with a null default, so any subset may be
 * given.
 */
package com.renbeno.wireless.patient.mvp.model.main

data class IndexSearchSuggestion(
    val name: String? = null,
    val nickname : String? = null,
    val associatedWord: String? = null,
    val avatar : String? = null,
    val id: Long? = null,
    val type: Int? = null
)
