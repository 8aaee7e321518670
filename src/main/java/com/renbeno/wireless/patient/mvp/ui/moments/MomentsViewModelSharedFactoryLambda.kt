/*
 * Supplies the application-wide shared moments view model. It builds a provider over the
 * application view model store, whose factory creates SharedMomentsViewModel from the application.
 * It then fetches the instance and registers the calling view model as a source before returning
 * it.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renbeno.core.extensions.applicationViewModelStore

private class MomentsViewModelSharedFactoryLambda(
        private val viewModel: MomentsViewModel,
        private val application: Application
) : Function0<MomentsViewModel.SharedMomentsViewModel> {
    override fun invoke(): MomentsViewModel.SharedMomentsViewModel {
        val sharedMomentsViewModels = ViewModelProvider(
                applicationViewModelStore,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return MomentsViewModel.SharedMomentsViewModel(application) as T
                    }
                }
        )
        // The provider returns the instance already held in the store for this class, so the
        // factory only runs when none exists yet.
        val sharedViewModel = sharedMomentsViewModels[MomentsViewModel.SharedMomentsViewModel::class.java]
        sharedViewModel.addMomentsViewModelSources(viewModel)
        return sharedViewModel
    }
}
