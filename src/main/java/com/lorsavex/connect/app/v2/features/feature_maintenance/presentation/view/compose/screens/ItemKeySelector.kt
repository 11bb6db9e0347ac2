/*
 * Turns a per-item key function into an index-based one, as lazy lists expect.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

class ItemKeySelector(
    private val key: ((item: Any) -> Any),
    private val items : List<Any>
) : Function1<Int,Any> {
    /**
     * The key comes from whatever item sits at the index.
     */
    override fun invoke(index: Int) = key(items[index])
}
