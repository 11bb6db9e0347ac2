/*
 * Holds one shared lazy-list item lambda that adds an 8dp horizontal gap. It is created once, so
 * callers reuse the same instance.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons_MaintenanceIssueListV2FragmentKt {
    /**
     * The LazyItemScope receiver lets it be passed directly as item content in a lazy list.
     */
    internal val leadingSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(modifier = Modifier.width(8.dp))
    }

}
