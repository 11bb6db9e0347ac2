package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.graphql.type.LostItemStatus

/** The text of a status option in the status filters (the picker prints it nicely). */
fun LostItemStatusLabel(status: LostItemStatus): String = status.rawValue()

fun ConciergePackageStatusLabel(status: ConciergePackageStatus): String = status.rawValue()
