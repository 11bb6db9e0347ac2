/*
 * Holds two composable lambdas as single shared instances: one that renders nothing and a
 * no-results view. The no-results view stacks an image, a gap and centered text in a column. The
 * column is padded by 16dp, fixed at 84dp tall and fills the available width.
 */
package com.lorsavex.connect.app.ui.compose.filter.paginable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

internal object ComposableSingletons_AlkModalPaginatedSingleOptionFilterKt {
    /**
     * Draws nothing; it suits a composable slot that must be filled when no content is wanted.
     */
    internal val emptyContent: @Composable () -> Unit = { }

    // Empty state shown when the filter has no results
    internal val noResultsView: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp).height(84.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image comes from a drawable resource at a fixed 56dp square, and screen readers
            // receive the literal description rather than a localized string.
            Image(
                painter = painterResource(
                    id = R.drawable.empty_filter,
                ),
                contentDescription = "no data",
                modifier = Modifier.size(56.dp),
            )
            Spacer(modifier = Modifier.height(
                8.dp,
            ))
            // The string, color and font come from app resources and the theme. After the 56dp
            // image and 8dp spacer, 20dp of the 84dp column remain for this 16sp line.
            Text(
                text = stringResource(
                    id = R.string.no_results_found,
                ),
                color = colorResource(
                    id = R.color.v3_neutral_06,
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                textAlign = TextAlign.Center,
            )
        }
    }
}
