/*
 * Five filter kinds the packs list can tell apart; no logic.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel

enum class PacksListFilterType {
    STATUS,
    CATEGORY,
    DATES,
    FEEDBACK,
    CHECKIN_STATUS
}
