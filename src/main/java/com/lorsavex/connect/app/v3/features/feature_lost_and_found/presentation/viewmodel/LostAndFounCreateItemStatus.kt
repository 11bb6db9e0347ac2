/*
 * Four states a create-item request moves through, from idle to an outcome.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel

enum class LostAndFounCreateItemStatus {
    IDLE, LOADING, SUCCESS, ERROR
}
