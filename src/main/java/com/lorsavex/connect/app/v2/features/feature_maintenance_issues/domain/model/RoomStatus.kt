/*
 * Converts the GraphQL room status enum into the domain RoomStatus by mapping each value to the
 * constant of the same name.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model

import com.lorsavex.connect.app.graphql.type.PropertyRoomStatusEnum

enum class RoomStatus{
    UNKNOWN,
    CLEAN,
    OUT_OF_ORDER,
    OUT_OF_SERVICE,
    INSPECTED,
    DIRTY,
    PICKUP;

    companion object {
        /**
         * Any constant without its own branch, such as a value added to the generated enum later,
         * falls back to UNKNOWN instead of failing.
         */
        fun fromApolloEnum(apolloEnum: PropertyRoomStatusEnum): RoomStatus {
            return when (apolloEnum) {
                PropertyRoomStatusEnum.CLEAN -> CLEAN
                PropertyRoomStatusEnum.OUT_OF_ORDER -> OUT_OF_ORDER
                PropertyRoomStatusEnum.OUT_OF_SERVICE -> OUT_OF_SERVICE
                PropertyRoomStatusEnum.INSPECTED -> INSPECTED
                PropertyRoomStatusEnum.DIRTY -> DIRTY
                PropertyRoomStatusEnum.PICKUP -> PICKUP
                else -> UNKNOWN
            }
        }
    }
}
