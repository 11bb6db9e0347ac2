package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

/**
 * Proporciona el tipo de contenido para cada ítem del calendario.
 * Siempre devuelve `null`.
 */
internal class ItemsIndexedContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an out-of-range index, even though every item shares a null
        // type.
        items[index]
        return null
    }
}
