/*
 * Turns a per-item content-type function into an index-based one by looking each index up in the
 * list.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

class ItemContentTypeSelector(
    private val contentType: (item: Any) -> Any?,
    private val items : List<Any>
) : Function1<Int,Any?> {
    /**
     * An index outside the list throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
