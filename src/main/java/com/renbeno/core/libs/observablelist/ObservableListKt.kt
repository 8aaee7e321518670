/*
 * Provides an extension and a vararg factory that wrap a mutable list in an ObservableList.
 */
@file:JvmName("ObservableListKt")

package com.renbeno.core.libs.observablelist

fun <E, C : MutableList<E>> C.observableList(): ObservableList<E, C> = ObservableList(this)

fun <E> observableListOf(vararg elements: E): ObservableList<E, MutableList<E>> {
  return mutableListOf(*elements).observableList()
}
