/*
 * Binds a file-click callback to one fixed index and calls it with that index when invoked.
 */
package com.lorsavex.connect.app.v2.core.ui.compose.list

internal class AlkSmallImageCarrouselFileClick(
    private val onFileClick: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = onFileClick(index)
}
