/*
 * Loads one page of moments for a paging list and picks the service endpoint by moments type.
 * Instances are function objects over PageKeyedDataSource's LoadParams and LoadCallback, so a
 * paging listing can call them for each later page. Each request runs in a coroutine on the view
 * model's scope, so invoke returns at once and emitMomentFeed feeds the callback later.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource

import com.renbeno.wireless.patient.mvp.model.moments.Moment

import kotlinx.coroutines.launch

/**
 * The type fixes which endpoint every page comes from, and the view model supplies both the
 * coroutine scope and apiService.
 */
class MomentPageLoader(
    private val type: MomentsType,
    private val viewModel: MomentsViewModel
) : (
    PageKeyedDataSource.LoadParams<Int>,
    PageKeyedDataSource.LoadCallback<Int, Moment>
) -> Unit {

    /**
     * params.key is the page number being requested, and it goes both to the endpoint and to
     * emitMomentFeed.
     */
    override fun invoke(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, Moment>
    ) {

        // Work launched here is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {

            // A type with no endpoint listed here gets an empty page and a null next key, which
            // ends paging.
            when(type){

                MomentsType.FEED -> {
                    emitMomentFeed(
                        viewModel.apiService.momentFeed(params.key),
                        params.key,
                        callback
                    )
                }

                MomentsType.FOLLOWED -> {
                    emitMomentFeed(
                        viewModel.apiService.momentFollowList(params.key),
                        params.key,
                        callback
                    )
                }

                MomentsType.FAN -> {
                    emitMomentFeed(
                        viewModel.apiService.momentFangList(params.key),
                        params.key,
                        callback
                    )
                }

                MomentsType.FRIEND -> {
                    emitMomentFeed(
                        viewModel.apiService.momentFriends(params.key),
                        params.key,
                        callback
                    )
                }

                MomentsType.ADMIN -> {
                    emitMomentFeed(
                        viewModel.apiService.momentAdmins(params.key),
                        params.key,
                        callback
                    )
                }

                MomentsType.MY -> {
                    emitMomentFeed(
                        viewModel.apiService.momentMine(params.key),
                        params.key,
                        callback
                    )
                }

                else -> callback.onResult(listOf(), null)
            }
        }
    }
}
