/*
 * Request and delete outcomes; MomentsState.requestStates and deletedState start at IDDLE.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel

enum class RequestStates {
    ERROR,IDDLE,SUCCESS,ERROR_LOADING,SUCCESS_DELETE,ERROR_DELETE
}
