/*
 * Two clock states a filter can select: clocked in or out.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.model

enum class ClockStatus {
    CLOCK_IN, CLOCK_OUT
}
