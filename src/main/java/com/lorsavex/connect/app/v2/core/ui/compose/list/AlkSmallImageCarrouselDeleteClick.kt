/*
 * Binds a delete callback to one fixed index and calls it with that index when invoked.
 */
package com.lorsavex.connect.app.v2.core.ui.compose.list

internal class AlkSmallImageCarrouselDeleteClick(
    private val onDeleteClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = onDeleteClick(index)
}
