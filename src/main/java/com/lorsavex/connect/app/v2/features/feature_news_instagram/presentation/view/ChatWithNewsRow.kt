/*
 * Renders one horizontal row that looks up the selected news item by id and shows a localized
 * prefix joined to that item's author's first name, with a fixed-size icon after it. The state's
 * value is read during composition, so the row recomposes whenever the news list or the selection
 * changes.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState

@Composable
fun ChatWithNewsRow(newsState: State<NewsState>) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Author of the currently selected news item
        val firstName: String? = newsState.value.news
            .find { it.id == newsState.value.selectedNews }
            ?.user?.profile?.firstName
        // Weight 1f gives the label all the width left after the 24dp icon, and a long name is cut
        // to one ellipsized line. When no item matches, or any link in the chain is null, the
        // label is the prefix plus a trailing space.
        Text(
            text = stringResource(R.string.news_chat_with) + " " + firstName.orEmpty(),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.v3_neutral_06),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            letterSpacing = (-0.43).sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Icon(
            painter = painterResource(R.drawable.message),
            contentDescription = "chat",
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.v3_neutral_06)
        )
    }
}
