package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

/**
 * Función auxiliar para generar las claves de los elementos en el listado del calendario.
 * Asigna a cada ítem la clave calculada a partir de su índice y su valor.
 */
internal class ItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * The key depends on both the index and the item, and an index outside items throws.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
