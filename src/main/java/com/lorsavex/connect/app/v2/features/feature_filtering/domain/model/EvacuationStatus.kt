/*
 * Evacuation states offered as filter values, including an ALL option.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.model

enum class EvacuationStatus {
    ALL, EVACUATED, NOT_EVACUATED
}
