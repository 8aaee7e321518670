/*
 * Turns a (list position, doctor) pair into a LiveData stream that follows or unfollows that
 * doctor. It reports progress as loading, then either success with the updated pair followed by
 * complete, or failure.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.service.api.successOrThrow
import com.renbeno.wireless.patient.mvp.model.api.service.success
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import timber.log.Timber

internal class ConcernToggleMapper(private val model: DoctorMembersViewModel) :
    Function<Pair<Int, Doctor>, LiveData<Result<Any>>> {

    /**
     * The liveData block runs when the result is observed. The success data pairs the incoming
     * position with the toggled copy of the doctor.
     */
    override fun apply(input: Pair<Int, Doctor>): LiveData<Result<Any>> {
        val (position, doctor) = input
        return liveData {
            try {
                emit(Result.loading())
                // Only concerned == true takes the unfollow call; false and null both take the
                // follow call.
                val response = if (doctor.concerned == true)
                    model.apiService.unFollowUser(doctor.id).successOrThrow()
                else
                    model.apiService.followUser(doctor.id).successOrThrow()
                // The emitted doctor is a copy with concerned negated, so true becomes false,
                // while null stays null.
                success(position to doctor.copy(concerned = doctor.concerned?.not())).also {
                    if (!it.succeeded)
                        emit(Result.failure(it.message, it.code))
                    else {
                        // Success is emitted only for non-null data; complete is sent either way.
                        it.data?.also { data ->
                            emit(Result.success(data, it.message))
                        }
                        emit(Result.complete(it.message))
                    }
                }
            } catch (e: Exception) {
                // An exception from either service call is logged and ends the stream with one
                // failure after loading.
                Timber.tag("OkHttp").e(e)
                emit(Result.failure(e))
            }
        }
    }
}
