/*
 * Groups a FilterSpread, a Page and a list of SpreadItemBean in one object.
 */
package com.renbeno.wireless.patient.mvp.ui.marketing

import com.renbeno.wireless.patient.mvp.ui.goods.viewmodel.Page

class SpreadBean(
        val filter: FilterSpread,
        val page: Page,
        val list: List<SpreadItemBean>
)
