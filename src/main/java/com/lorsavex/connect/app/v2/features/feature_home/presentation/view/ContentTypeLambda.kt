/*
 * Turns a per-item content-type function into an index lookup by reading items[index].
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

internal class ContentTypeLambda<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // index must lie within items.
        return contentType(items[index])
    }
}
