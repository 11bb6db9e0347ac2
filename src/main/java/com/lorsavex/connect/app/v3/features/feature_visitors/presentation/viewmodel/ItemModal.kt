/*
 * Enumerates the modal states IDLE, GIVENBY and RETURNEDBY for the visitors screens.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel

enum class ItemModal {
    IDLE,
    GIVENBY,
    RETURNEDBY,
}
