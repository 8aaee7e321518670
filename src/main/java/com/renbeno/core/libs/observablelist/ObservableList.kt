/*
 * Wraps a mutable list so that changes made through its mutating methods or its iterators are
 * reported to weakly held callbacks. Each mutating call goes to the wrapped list first, and only
 * when that call reports a change does the matching notify method walk the callbacks from newest
 * to oldest. Iterators handed out by the wrapper forward their add, set and remove events into the
 * same notify methods through an internal Callback. Reads, equality and hashing delegate to the
 * wrapped list. SubList is a separate offset view that keeps its own size, updated as it is
 * changed through itself.
 */
package com.renbeno.core.libs.observablelist

import java.lang.ref.WeakReference
import java.util.RandomAccess

/**
 * A [RandomAccess] [MutableList] implementation that wrap another [MutableList].
 */
@Suppress("RemoveExplicitTypeArguments", "SENSELESS_COMPARISON")
class ObservableList<E, out C : MutableList<E>>(
  private val base: C
) : RandomAccess, MutableList<E> by base {
  /**
   * Receives change events; onRemoved carries only the removed elements and no positions, and
   * onCleared carries nothing.
   */
  interface Callback<E> {
    fun onAdded(index: Int, elements: Collection<E>)
    fun onChanged(index: Int, old: E, new: E)
    fun onRemoved(elements: Collection<E>)
    fun onCleared()
  }

  /**
   * Funnels all four events into a single onChanged() for listeners that only need to know that
   * something changed.
   */
  abstract class ChangedCallback<E> : Callback<E> {
    override fun onAdded(index: Int, elements: Collection<E>) {
      onChanged()
    }

    override fun onChanged(index: Int, old: E, new: E) {
      onChanged()
    }

    override fun onRemoved(elements: Collection<E>) {
      onChanged()
    }

    override fun onCleared() {
      onChanged()
    }

    abstract fun onChanged()
  }

  /**
   * The reported index is lastIndex read after the append, which is the new element's position:
   * size 3 becomes 4, so the index is 3.
   */
  override fun add(element: E): Boolean {
    return base.add(element).also {
      if (it)
        notifyAdded(index = lastIndex, elements = listOf(element))
    }
  }

  /**
   * Listeners get the argument, and only if the wrapped list actually removed an element equal to
   * it.
   */
  override fun remove(element: E): Boolean {
    return base.remove(element).also {
      if (it)
        notifyRemoved(elements = listOf(element))
    }
  }

  override fun addAll(elements: Collection<E>): Boolean {
    // Captured before adding because size grows afterwards; with 3 elements and 2 added, listeners
    // get index 3.
    val fromIndex = size
    return base.addAll(elements).also {
      if (it)
        notifyAdded(index = fromIndex, elements = elements)
    }
  }

  override fun addAll(index: Int, elements: Collection<E>): Boolean {
    return base.addAll(index, elements).also {
      if (it)
        notifyAdded(index = index, elements = elements)
    }
  }

  override fun removeAll(elements: Collection<E>): Boolean {
    return base.removeAll(elements).also {
      if (it)
        notifyRemoved(elements = elements)
    }
  }

  /**
   * Matches are collected first so the wrapped list is not modified while this loop iterates it,
   * and listeners get one onRemoved holding every match.
   */
  fun removeAll(predicate: (E) -> Boolean): Boolean {
    return removeAll(elements = mutableListOf<E>().apply {
      for (element in this@ObservableList)
        if (predicate(element))
          add(element)
    })
  }

  /**
   * Done as removal of the elements absent from the argument, so listeners see an onRemoved event
   * rather than a separate retain event.
   */
  override fun retainAll(elements: Collection<E>): Boolean {
    return removeAll(elements = mutableListOf<E>().apply {
      for (element in this@ObservableList)
        if (element !in elements)
          add(element)
    })
  }

  override fun clear() {
    // An empty list skips both the clear and the onCleared event.
    if (size > 0) {
      base.clear()
      notifyCleared()
    }
  }

  override fun set(index: Int, element: E): E {
    // Listeners are told only when the replaced value differs by equals from the new one.
    return checkIndex(index) {
      base.set(index, element).also {
        if (it != element)
          notifyChanged(index, it, element)
      }
    } ?: element
  }

  override fun add(index: Int, element: E) {
    base.add(index, element)
    notifyAdded(index = index, elements = listOf(element))
  }

  override fun removeAt(index: Int): E {
    // An out-of-range index throws before the wrapped list is touched.
    return checkIndex(index) {
      base.removeAt(index).also {
        notifyRemoved(elements = listOf(it))
      }
    } ?: throw IndexOutOfBoundsException()
  }

  fun indexOf(predicate: (E) -> Boolean): Int {
    forEachIndexed { index, element ->
      if (predicate(element))
        return index
    }
    return -1
  }

  fun lastIndexOf(predicate: (E) -> Boolean): Int {
    // Starts past the last element; after previous() returns an element, nextIndex() is that
    // element's index, for example 2 in a list of 3.
    val iterator = listIterator(size)
    while (iterator.hasPrevious()) {
      if (predicate(iterator.previous()))
        return iterator.nextIndex()
    }
    return -1
  }

  /**
   * When nothing matches, indexOf gives -1, set's index check fails, and the argument is returned
   * with no change and no event.
   */
  fun replace(element: E, predicate: (E) -> Boolean): E {
    return set(index = indexOf(predicate), element = element)
  }

  override fun listIterator(): Iterator<E> {
    return listIterator(index = 0)
  }

  override fun listIterator(index: Int): Iterator<E> {

    // Routes events raised by the iterator into this list's notify methods; the iterator class
    // never raises onCleared, so that handler is empty.
    val callback = object : Callback<E> {

      override fun onAdded(index: Int, elements: Collection<E>) {
        notifyAdded(index, elements)
      }

      override fun onChanged(index: Int, old: E, new: E) {
        notifyChanged(index, old, new)
      }

      override fun onRemoved(elements: Collection<E>) {
        notifyRemoved(elements)
      }

      override fun onCleared() {}

    }

    // Iterator here resolves to the nested ObservableList.Iterator, not
    // kotlin.collections.Iterator.
    return Iterator(base.listIterator(index), callback)
  }

  override fun iterator(): Iterator<E> {
    return listIterator()
  }

  override fun toString(): String {
    return base.toString()
  }

  override fun hashCode(): Int {
    return base.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    return base == other
  }

  private fun <T> checkIndex(index: Int, block: () -> T): T? {
    // For an empty list this is 0..-1, which contains no index.
    val indices = 0..lastIndex
    return if (index in indices)
      block()
    else null
  }

  /**
   * Weak references let a callback with no other strong reference be collected; cleared entries
   * are skipped when notifying and pruned on the next addCallback or removeCallback.
   */
  private val callbacks: MutableList<WeakReference<Callback<E>>> = mutableListOf()

  fun addCallback(callback: Callback<E>) {
    // Walks backwards so that removing an entry does not shift the indices still to be visited.
    for (i in callbacks.indices.reversed())
      if (callbacks.getOrNull(i)?.get() == null)
        callbacks.removeAt(i)
    callbacks.add(WeakReference(callback))
  }

  fun removeCallback(callback: Callback<E>) {
    for (i in callbacks.indices.reversed()) {
      val ref = callbacks.getOrNull(i)?.get()
      // Compares by identity, and drops every registration of this callback along with any
      // collected entries.
      if (ref == null || ref === callback)
        callbacks.removeAt(i)
    }
  }

  private fun notifyAdded(index: Int, elements: Collection<E>) {
    // The newest registration is notified first; getOrNull returns null instead of throwing if a
    // callback shrank the list meanwhile.
    for (i in callbacks.indices.reversed()) {
      callbacks.getOrNull(i)?.get()?.onAdded(index, elements)
    }
  }

  private fun notifyChanged(index: Int, old: E, new: E) {
    for (i in callbacks.indices.reversed()) {
      callbacks.getOrNull(i)?.get()?.onChanged(index, old, new)
    }
  }

  private fun notifyRemoved(elements: Collection<E>) {
    for (i in callbacks.indices.reversed()) {
      callbacks.getOrNull(i)?.get()?.onRemoved(elements)
    }
  }

  private fun notifyCleared() {
    for (i in callbacks.indices.reversed()) {
      callbacks.getOrNull(i)?.get()?.onCleared()
    }
  }

  /**
   * Offset view over base: view index i maps to base[offset + i], and size is held locally,
   * changed only by mutations made through this view or its iterators.
   */
  class SubList<E>(
    private val base: MutableList<E>,
    fromIndex: Int,
    toIndex: Int
  ) : RandomAccess, MutableList<E> by base {
    override var size = toIndex - fromIndex
      private set
    private val offset = fromIndex

    /**
     * Checked in order: negative start, then end past base.size, then start after end.
     */
    init {
      when {
        fromIndex < 0 -> throw IndexOutOfBoundsException("fromIndex($fromIndex) < 0")
        toIndex > base.size -> throw IndexOutOfBoundsException("toIndex($toIndex) > size(${base.size})")
        fromIndex > toIndex -> throw IllegalArgumentException("fromIndex($fromIndex) > toIndex($toIndex)")
        else -> size = toIndex - fromIndex
      }
    }

    override fun get(index: Int): E {
      checkIndexAndThrow(index)
      return base[offset + index]
    }

    override fun indexOf(element: E): Int {
      val iterator = listIterator()
      while (iterator.hasNext()) {
        if (element == iterator.next())
          return iterator.previousIndex()
      }
      return -1
    }

    override fun lastIndexOf(element: E): Int {
      val iterator = listIterator(size)
      while (iterator.hasPrevious()) {
        if (element == iterator.previous())
          return iterator.nextIndex()
      }
      return -1
    }

    /**
     * Positions 0..size are accepted, so appending at size is allowed.
     */
    override fun add(index: Int, element: E) {
      checkPositionAndThrow(index)
      base.add(offset + index, element)
      size++
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
      checkPositionAndThrow(index)
      return base.addAll(offset + index, elements).also {
        size += elements.size
      }
    }

    override fun addAll(elements: Collection<E>): Boolean {
      return addAll(size, elements)
    }

    override fun set(index: Int, element: E): E {
      checkIndexAndThrow(index)
      return base.set(offset + index, element)
    }

    override fun removeAt(index: Int): E {
      checkIndexAndThrow(index)
      return base.removeAt(offset + index).also {
        size -= 1
      }
    }

    override fun iterator(): MutableIterator<E> {
      return listIterator()
    }

    override fun listIterator(): MutableListIterator<E> {
      return listIterator(index = 0)
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
      checkPositionAndThrow(index)
      return object : MutableListIterator<E> {
        val baseIterator = base.listIterator(offset + index)
        override fun hasNext(): Boolean {
          // Bounds the walk to the view: with offset 2 and size 3, base position 5 gives nextIndex
          // 3, which lies outside 0..2, so hasNext is false.
          return checkIndex(nextIndex()) && baseIterator.hasNext()
        }

        override fun hasPrevious(): Boolean {
          return checkIndex(previousIndex()) && baseIterator.hasPrevious()
        }

        override fun next(): E {
          if (!hasNext()) throw NoSuchElementException()
          return baseIterator.next()
        }

        override fun nextIndex(): Int {
          // Converts the base position into a view position by subtracting offset.
          return baseIterator.nextIndex() - offset
        }

        override fun previous(): E {
          if (!hasPrevious()) throw NoSuchElementException()
          return baseIterator.previous()
        }

        override fun previousIndex(): Int {
          return baseIterator.previousIndex() - offset
        }

        override fun add(element: E) {
          baseIterator.add(element)
          // Keeps the view's size in step with insertions made through the iterator.
          size += 1
        }

        override fun remove() {
          baseIterator.remove()
          size -= 1
        }

        override fun set(element: E) {
          baseIterator.set(element)
        }
      }
    }

    override fun subList(fromIndex: Int, toIndex: Int): SubList<E> {
      // Nested views stack their offsets, because this view translates indices before they reach
      // the outer base.
      return SubList(this, fromIndex, toIndex)
    }

    private fun checkIndex(index: Int): Boolean {
      // Only element indices are accepted, so an empty view accepts none. Size 3 allows 0..2.
      return index in 0 until size
    }

    private fun checkIndexAndThrow(index: Int) {
      if (!checkIndex(index))
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /**
     * Includes size, unlike checkIndex, because an insertion or an iterator start may sit just
     * past the last element.
     */
    private fun checkPositionAndThrow(index: Int) {
      if (index !in 0..size)
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
  }

  @Suppress("UNCHECKED_CAST")
  class Iterator<E>(
    private val base: MutableListIterator<E>,
    private val callback: Callback<E>
  ) : MutableListIterator<E> by base {
    /**
     * Remember the element last returned and its index so that set and remove can report them.
     */
    private var lastElement: E? = null
    private var lastElementIndex: Int = -1

    override fun next(): E {
      // Read before moving, because nextIndex() at this point is the index of the element next()
      // returns.
      lastElementIndex = nextIndex()
      return base.next().also {
        lastElement = it
      }
    }

    override fun previous(): E {
      lastElementIndex = previousIndex()
      return base.previous().also {
        lastElement = it
      }
    }

    override fun set(element: E) {
      base.set(element)
      // No event is raised when the new value equals the old one by equals.
      if (lastElement != element)
        callback.onChanged(lastElementIndex, lastElement as E, element)
    }

    override fun add(element: E) {
      base.add(element)
      // Reports the index where the element was inserted.
      callback.onAdded(base.previousIndex(), listOf(element))
    }

    override fun remove() {
      base.remove()
      // Reports the element last returned by next or previous, which is the one the base iterator
      // removed.
      callback.onRemoved(listOf(lastElement as E))
    }
  }
}
