/*
 * Sealed hierarchy of evacuation list filters; Department is its only subclass.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.viewmodel

sealed class EvacuationListFilterType {
    class Department: EvacuationListFilterType()
}
