/*
 * Key function that ignores its argument and always returns null.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal object DefaultItemKey2 : (Any?) -> Void? {
    override fun invoke(it: Any?): Void? = null
}
