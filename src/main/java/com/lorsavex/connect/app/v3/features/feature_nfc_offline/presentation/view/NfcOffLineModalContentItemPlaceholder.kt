package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view

class NfcOffLineModalContentItemPlaceholder(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Items have no content type; the item is only looked up.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here instead of returning null.
        items[index]
        return null
    }
}
