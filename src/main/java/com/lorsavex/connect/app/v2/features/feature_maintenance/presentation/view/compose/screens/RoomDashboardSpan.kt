/*
 * Wraps calculateSpan as a plain (RoomChecklist?) -> Int function object, so it can be passed
 * wherever such a function is expected, with null passed through to calculateSpan.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist

internal object RoomDashboardSpan : (
    RoomChecklist?,
) -> Int {
    override operator fun invoke(checklist: RoomChecklist?): Int {
        return checklist.calculateSpan()
    }
}
