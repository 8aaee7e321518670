package com.renbeno.core.libs.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

/**
 * The DataSource.Factory for LivePagedListBuilder: each data source it makes (one per
 * invalidate()) is posted to sourceLiveData, so observers follow the current one.
 */
class PageKeyedDataSourceFactory<Value>(
    private val factory: DataSourceFactory<Value>
) : DataSource.Factory<Int, Value>() {

    val sourceLiveData = MutableLiveData<ApiPageKeyedDataSource<Value>>()

    override fun create(): DataSource<Int, Value> {
        val source = factory.create()
        sourceLiveData.postValue(source)
        return source
    }
}
