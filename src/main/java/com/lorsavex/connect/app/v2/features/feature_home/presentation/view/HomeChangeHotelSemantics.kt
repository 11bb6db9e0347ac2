package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class HomeChangeHotelSemantics(private val view: ComposeView) :
    (SemanticsPropertyReceiver) -> Unit {
        /**
         * This sets the description on the hotel switch button's own semantics each time it is
         * called.
         */
        override fun invoke(semantics: SemanticsPropertyReceiver) {
            semantics.contentDescription = "Change hotel"
        }
    }
