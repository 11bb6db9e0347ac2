package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus

/**
 * Valor crudo del estado, o cadena vacía si no hay.
 */
private object ConciergeStatusName : (ConciergePackageStatus) -> String {
    /**
     * A null rawValue becomes an empty string, so this never returns null.
     */
    override fun invoke(status: ConciergePackageStatus): String = status.rawValue() ?: ""
}
