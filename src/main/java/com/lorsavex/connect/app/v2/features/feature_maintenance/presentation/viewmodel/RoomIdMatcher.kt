/*
 * Function object that returns true for a RoomChecklist whose id equals the room id given at
 * construction.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.viewmodel

import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.RoomChecklist

internal class RoomIdMatcher(
    private val roomId: String
) : (RoomChecklist) -> Boolean {
    override fun invoke(item: RoomChecklist): Boolean = item.id == roomId
}
