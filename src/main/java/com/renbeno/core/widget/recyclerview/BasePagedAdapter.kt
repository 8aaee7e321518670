/*
 * Declares an empty class with no members, constructor or supertype.
 */
package com.renbeno.core.widget.recyclerview

class BasePagedAdapter
