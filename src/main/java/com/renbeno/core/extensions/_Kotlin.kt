package com.renbeno.core.extensions

import java.math.BigDecimal

/** The given texts that are neither null nor empty, in order: listOfNotEmpty("a", null, "", "b") is [a, b]. */
fun <T : CharSequence> listOfNotEmpty(vararg elements: T?): List<T> = elements.filterNot { it.isNullOrEmpty() }.map { it!! }

@JvmName("listOfNotEmptyOf")
fun <T : CharSequence> Array<out T?>.listOfNotEmpty(): List<T> = listOfNotEmpty(*this)

/** True for any zero value, whatever its scale (0, 0.0, 0.00). */
fun BigDecimal.isZero(): Boolean = signum() == 0

/** A Pair of this and that, as the standard `to`. */
infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)

/** A Triple from a Pair and a third value: `a to b to c` is Triple(a, b, c). */
infix fun <A, B, C> Pair<A, B>.to(that: C): Triple<A, B, C> = Triple(first, second, that)
