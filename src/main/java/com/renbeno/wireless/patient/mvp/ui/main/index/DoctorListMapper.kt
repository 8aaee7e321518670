package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import kotlinx.coroutines.async

class DoctorListMapper(private val viewModel: IndexViewModel) : Function<List<Doctor>, LiveData<List<Doctor>>> {
    override fun apply(input: List<Doctor>): LiveData<List<Doctor>> {
        // Loads each doctor's job info one after another and emits the completed list.
        return liveData {
            // An empty input emits an empty list without any request.
            try {
            input.map {
                it.copy(
                        jobInfo = viewModel.viewModelScope.async {
                            // A failed request throws here, so the whole list is dropped and
                            // nothing is emitted.
                            viewModel.apiService.doctorJobInfo(it.userId).successOrThrow().data
                        }.await()
                )
            }.also {
                emit(it)
            }
            } catch (e: Exception) {
                // The list is dropped and nothing is emitted.
            }
        }
    }
}
