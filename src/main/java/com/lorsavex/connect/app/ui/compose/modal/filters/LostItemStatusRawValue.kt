/*
 * Gives a status's raw string value, and falls back to an empty string when rawValue() returns
 * null.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.graphql.type.LostItemStatus

private object LostItemStatusRawValue : (LostItemStatus) -> String {
    override fun invoke(it: LostItemStatus): String = it.rawValue() ?: ""
}
