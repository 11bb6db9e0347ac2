/*
 * A no-argument click handler that asks the supplied callback to open the filter sheet for
 * Filter.Room, used by the location field.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import kotlin.reflect.KClass

internal class OpenRoomFilterAction(
    private val openFilterSheet: (KClass<out Filter<*>>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        openFilterSheet(Filter.Room::class)
    }
}
