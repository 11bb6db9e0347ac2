/*
 * Holds ready-made composable lambdas for the news feed: two that draw nothing, a grey "more"
 * icon, and a delete row that pairs a label with a trash icon. Each is a val of an object, so
 * every reference returns the same lambda instance. Strings, colours and drawables are looked up
 * from resources only when a lambda runs inside a composition, so they follow the current locale
 * and theme.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Composable lambdas of the news feed screen, held as singletons.
 */
object ComposableSingletons_NewsFeedFragmentKt {
    /**
     * Takes a News item but ignores it and emits no UI.
     */
    internal val `lambda-1`: @Composable (News) -> Unit = { _ ->

    }
    /**
     * Uses the Material Icon, not the Material3 one aliased above, and draws it at a fixed 24dp
     * tinted grey.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.v3_more),
            contentDescription = "view",
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = R.color.v3_grey_10)
        )
    }
    /**
     * Emits nothing when composed.
     */
    internal val `lambda-3`: @Composable () -> Unit = {

    }
    /**
     * Fills its parent and centres its children vertically, so the label and icon line up at any
     * row height.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // Weight 1f gives the label all width the icon leaves free, which pushes the icon to
            // the end, and a single ellipsized line keeps a long label from pushing the icon out.
            Text(
                text = stringResource(id = R.string.delete),
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.v3_neutral_06),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                letterSpacing = -0.43.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Shares the label's colour so the text and icon read as one delete action.
            Material3Icon(
                painter = painterResource(id = R.drawable.trash),
                contentDescription = "delete",
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.v3_neutral_06)
            )
        }
    }
}
