package com.lorsavex.connect.app.core.session.app.domain.model

import com.lorsavex.connect.app.core.utils.helpers.Tab

import java.io.Serializable

/**
 * Tabs stay private so callers only reach them through getTabs, which filters on every call.
 */
data class AppMenu(
    var enabled: Boolean = false,
    private val tabs: List<Tab> = emptyList()
) : Serializable {
    // Only tabs of a known type are exposed
    fun getTabs(): List<Tab> = tabs.filter { it.type != Tab.TabType.UNKNOWN }
}
