/*
 * Holds reusable composable lambdas for a simple paginated lazy list: three no-op placeholders and
 * two loading rows typed on LazyItemScope. The fields are internal vars on a singleton, so a
 * reassignment applies to every caller in the module.
 */
package com.lorsavex.connect.app.ui.compose.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowLoadingItem

object ComposableSingletons_AlkSimplePaginableListKt {
    internal var lambda_1: @Composable () -> Unit = {}

    internal var lambda_2: @Composable () -> Unit = {}

    /**
     * The String argument is ignored and nothing is drawn.
     */
    internal var emptyTextContent: @Composable (String) -> Unit = {}

    // Full-width loading row with a centred spinner
    internal var loadingSpinnerItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .background(Color.Transparent)
        ) {
            // This uses the androidx.compose.material indicator rather than material3. Because of
            // wrapContentHeight, the row height is the spinner's own height plus 16dp of padding
            // above and below, not a fixed value.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.v3_lorsavex_blue)
            )
        }
    }

    /**
     * Delegates entirely to AlkRowLoadingItem, so loading-row changes made there also appear here.
     */
    internal var rowLoadingItem: @Composable LazyItemScope.() -> Unit = {
        AlkRowLoadingItem()
    }
}
