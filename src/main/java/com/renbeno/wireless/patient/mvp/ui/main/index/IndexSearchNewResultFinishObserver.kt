package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.lifecycle.Observer
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading

/**
 * Follows a request that ends the result screen (the quick recommendation): the loading popup
 * mirrors it, completion shows its message and closes the screen 3 s later, failure shows the
 * message.
 */
class IndexSearchNewResultFinishObserver(internal val activity: IndexSearchNewResultActivity) :
    Observer<Result<Any?>> {
    override fun onChanged(result: Result<Any?>) {
        result.loading(IndexSearchNewResultFinishLoadingHandler(this))
            .completed(IndexSearchNewResultFinishSuccessHandler(result, this))
            .failed(IndexSearchNewResultFinishErrorHandler(result, this))
    }
}
