package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class HomeChangeHotelSemantics(private val view: ComposeView) :
    (SemanticsPropertyReceiver) -> Unit {
        /**
         * This writes the description onto the hosting ComposeView each time it is called. The
         * semantics receiver itself is left unchanged.
         */
        override fun invoke(semantics: SemanticsPropertyReceiver) {
            view.contentDescription = "Change hotel"
        }
    }
