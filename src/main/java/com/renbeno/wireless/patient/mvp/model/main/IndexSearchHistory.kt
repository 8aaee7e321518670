/*
 * Holds one search history entry as a mutable pair of type code and keyword.
 */
package com.renbeno.wireless.patient.mvp.model.main

data class IndexSearchHistory(var type:Int,var keyword: String)
