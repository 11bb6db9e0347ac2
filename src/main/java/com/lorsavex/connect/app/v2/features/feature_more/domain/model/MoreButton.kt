/*
 * Menu button model; the repository fills every field but title, left 0.
 */
package com.lorsavex.connect.app.v2.features.feature_more.domain.model

data class MoreButton(
    var tabId: String = "",
    var enabled: Boolean = false,
    var description: String? = "",
    var pos: Int = 0,
    var title: Int = 0,
)
