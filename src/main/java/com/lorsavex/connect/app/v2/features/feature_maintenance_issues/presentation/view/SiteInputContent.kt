/*
 * Builds the content of the site picker sheet on the issue detail screen: a centred column that
 * shows a single-site filter with the current issue's hotel preselected. Picking a site goes to
 * SiteInputSelectLambda, which gets the fragment and the isSiteMenuOpen flag, and dismissing goes
 * to SiteInputDismissLambda with the same flag. That shared MutableState links this content to the
 * code that shows and hides the sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState
import com.lorsavex.connect.app.v3.features.filters.presentation.site.view.AlkModalSingleSiteFilter
import com.lorsavex.connect.app.v3.features.filters.presentation.site.viewmodel.SiteFilteringViewModel

internal class SiteInputContent(
    private val siteFilteringViewModel: SiteFilteringViewModel,
    private val listState: LazyListState,
    private val state: MaintenanceIssuesState,
    private val isSiteMenuOpen: MutableState<Boolean>,
    private val fragment: MaintenanceIssueDetailV2Fragment
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The two bottom paddings add up: 2dp plus the navigation bar inset. With a 48dp bar, for
        // example, the list ends 50dp above the screen bottom.
        Column(
            modifier =
            Modifier
                .padding(bottom = 2.dp)
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The hotel id is null while no issue is loaded, and is then passed as the selected
            // id.
            val hotelId = state.currentIssue?.hotelId

            // The dismiss callback is remembered with isSiteMenuOpen as its key, so one instance
            // survives recomposition until that state object changes. The select callback is
            // created anew on each recomposition.
            AlkModalSingleSiteFilter(
                siteFilteringViewModel = siteFilteringViewModel,
                listState = listState,
                selectedHotelId = hotelId,
                onSelect = SiteInputSelectLambda(
                    fragment = fragment,
                    isSiteMenuOpen = isSiteMenuOpen
                ),
                onDismiss = remember(isSiteMenuOpen){
                    SiteInputDismissLambda(isSiteMenuOpen)
                }
            )
        }
    }
}
