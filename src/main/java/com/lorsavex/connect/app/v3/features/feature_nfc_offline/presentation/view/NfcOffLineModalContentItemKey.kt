/*
 * Turns an (index, item) key function into an index-only one by fetching items[index] first; an
 * out-of-range index throws.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view

class NfcOffLineModalContentItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
