/*
 * Tags a payload of any type T with an integer type code.
 */
package com.renbeno.wireless.patient.mvp.model.entity

data class PackageTypeEntity<T>(var type:Int, var data:T)
