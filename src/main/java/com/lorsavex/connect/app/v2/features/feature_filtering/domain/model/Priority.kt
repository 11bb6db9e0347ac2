/*
 * Priority levels; ordinal order runs from LOW at 0 to URGENT at 3.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.model

enum class Priority {

    LOW,
    MEDIUM,
    HIGH,
    URGENT;

}
