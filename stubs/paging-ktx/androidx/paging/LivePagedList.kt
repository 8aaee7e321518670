/*
 * Stand-in for androidx.paging 2.x ktx's DataSource.Factory.toLiveData(...) (paging-runtime-ktx
 * 2.1.2), which no registry here serves: builds the LiveData with the served LivePagedListBuilder.
 * A null fetchExecutor keeps the builder's default (the arch IO executor).
 */
package androidx.paging

import androidx.lifecycle.LiveData
import java.util.concurrent.Executor

fun <Key : Any, Value : Any> DataSource.Factory<Key, Value>.toLiveData(
    config: PagedList.Config,
    initialLoadKey: Key? = null,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null,
    fetchExecutor: Executor? = null
): LiveData<PagedList<Value>> {
    val builder = LivePagedListBuilder(this, config)
        .setInitialLoadKey(initialLoadKey)
        .setBoundaryCallback(boundaryCallback)
    if (fetchExecutor != null) builder.setFetchExecutor(fetchExecutor)
    return builder.build()
}
