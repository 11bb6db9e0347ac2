/*
 * Shows the paper-trail history for one concierge package by wrapping the given id in a
 * ConciergePackage history type for the shared history view.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.history

import androidx.compose.runtime.Composable

import com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model.PaperTrailHistoryModelType
import com.lorsavex.connect.app.v3.features.paper_trail_history.presentation.view.AlkPaperTrailHistoryView

@Composable
fun ConciergeHistoryScreen(id: String) {
    AlkPaperTrailHistoryView(PaperTrailHistoryModelType.ConciergePackage(id))
}
