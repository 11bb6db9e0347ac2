/*
 * Holds three reusable composable lambdas for the team organisation list: a 16 dp gap between lazy
 * list items, an empty state pairing the filter image with the team-org empty text, and a section
 * header that draws a given title. Each is a property of an object, so it is built once and
 * callers share the same lambda instance instead of creating a new one on each recomposition.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.theme.openSansFamily

object ComposableSingletonsTeamOrgListKt {
    /**
     * The LazyItemScope receiver means this can only be invoked as content of a lazy list item.
     */
    internal val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Adds 16 dp horizontal padding, unlike FilterEmptySpace, which shows the same image with the
     * generic empty-state text.
     */
    internal val emptyView: @Composable () -> Unit = {
        AlkEmptyView(
            Modifier.padding(horizontal = 16.dp),
            R.drawable.empty_filter,
            R.string.teamorg_empty_text
        )
    }

    /**
     * The title is padded 16 dp at start, end and bottom, but not at the top.
     */
    internal val sectionTitle: @Composable (String) -> Unit = { title ->
        Box(
            Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            )
        ) {
            // FontWeight(700) is the bold weight.
            Text(
                text = title,
                style = TextStyle(
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp
                )
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
