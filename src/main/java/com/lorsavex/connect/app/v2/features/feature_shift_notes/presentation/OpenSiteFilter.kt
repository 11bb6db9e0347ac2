/*
 * Click handler that calls the shared openFilterSheet callback with the site filter class, so the
 * sheet opens for sites.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter

import kotlin.reflect.KClass

internal class OpenSiteFilter(private val openFilterSheet: (KClass<out Filter<*>>) -> Unit) : () -> Unit {

    override fun invoke() {
        openFilterSheet(Filter.Site::class)
    }
}
