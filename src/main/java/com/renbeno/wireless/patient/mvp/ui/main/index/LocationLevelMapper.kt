/*
 * Turns a region level into a LiveData of the City found, by ad code and that level, in the view
 * model's local regions database.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.wireless.patient.mvp.model.main.City
import com.renbeno.wireless.patient.utils.Token

class LocationLevelMapper(private val viewModel: IndexViewModel) : Function<City.Level, LiveData<City?>> {
    override fun apply(level: City.Level): LiveData<City?> {
        return liveData {
            // Returns null when the database or DAO is absent or no region matches, and that null
            // is still emitted; toInt() throws on a non-numeric ad code.
            suspend fun queryCity(adCode:String):City?{
                return viewModel.database?.regionsDao()?.queryRegionFromAdCode(adCode.toInt(), level.level)?.let{
                    City(agencyCode = it.agencyCode, name = it.name, parentAgencyCode = it.parentAgencyCode,level = it.level,pinyin = "")
                }
            }
            // Emits the city of the stored ad code first, then the one of the current location.
            Token.locationAdCode?.takeIf { it.isNotEmpty() }?.let{adCode->
                emit(queryCity(adCode))
            }
            // This suspends until the current location is known; a null or empty ad code skips
            // this emit.
            viewModel.suspendCurrentLocation().adCode?.takeIf { it.isNotEmpty() }?.let{adCode->
                emit(queryCity(adCode))
            }
        }
    }
}
