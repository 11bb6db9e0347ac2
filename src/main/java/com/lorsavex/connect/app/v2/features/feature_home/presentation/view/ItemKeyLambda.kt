/*
 * Turns a grid index into the key function's result for items[index].
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

internal class ItemKeyLambda<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any = key(items[index])
}
