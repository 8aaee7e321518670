package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.LiveDataScope
import com.renbeno.service.api.Result

/** One request run inside a liveData builder: it emits its own loading, result and completion. */
interface Block<T> {
    suspend fun invoke(scope: LiveDataScope<Result<T>>)
}
