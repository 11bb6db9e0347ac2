/*
 * Which picker modal is open, with IDLE meaning none.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel

enum class LostAndFoundCreateItemModalType {
    IDLE, SITE, LOCATION, FOUND_BY
}
