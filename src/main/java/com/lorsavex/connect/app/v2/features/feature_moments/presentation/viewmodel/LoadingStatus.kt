/*
 * Four-value status enum; MomentsState.createMomentStatus starts at IDLE.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel

enum class LoadingStatus {
    LOADING, IDLE, SUCCESS, ERROR
}
