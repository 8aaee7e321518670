/*
 * Top-level factory that forwards its arguments to the KeyPaginator constructor with the same
 * defaults; the JvmName makes Java callers see it as a static method of KeyPaginatorKt.
 */
@file:JvmName("KeyPaginatorKt")

package com.renbeno.core.libs.paging

import androidx.paging.PageKeyedDataSource

/**
 * The require check in KeyPaginator still throws when both initialLoadKey and loadInitial are
 * null.
 */
fun <Key : Any, Value : Any> keyPaginator(requestedLoadSize: Int = 30,
                                           initialLoadKey: Key? = null,
                                           loadInitial: ((PageKeyedDataSource.LoadInitialParams<Key>, PageKeyedDataSource.LoadInitialCallback<Key, Value>) -> Unit)? = null,
                                           loadBefore: ((PageKeyedDataSource.LoadParams<Key>, PageKeyedDataSource.LoadCallback<Key, Value>) -> Unit)? = null,
                                           loadAfter: (PageKeyedDataSource.LoadParams<Key>, PageKeyedDataSource.LoadCallback<Key, Value>) -> Unit): KeyPaginator<Key, Value> =
        KeyPaginator(requestedLoadSize, initialLoadKey, loadInitial, loadBefore, loadAfter)
