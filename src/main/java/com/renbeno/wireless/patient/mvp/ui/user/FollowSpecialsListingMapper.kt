/*
 * Maps a (userId, keyword) pair to a page-keyed listing of followed specials that starts at key 1
 * and fetches each page through the view model's loadSpecialsPage.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import androidx.arch.core.util.Function
import com.renbeno.core.libs.paging.PageKeyedListing
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import kotlin.Pair

class FollowSpecialsListingMapper<I, O>(private val model: UserViewModel) : Function<I, O> {
    override fun apply(o: I): O {
        // Input that is not a Pair fails this cast at runtime.
        val (userId, keyword) = o as Pair<Int, String>
        return PageKeyedListing<Int, SpecialDetails.Simple>(initialKey = 1, callback = { params, callback ->
            model.`loadSpecialsPage`(userId, keyword, params, callback)
        }) as O
    }
}
