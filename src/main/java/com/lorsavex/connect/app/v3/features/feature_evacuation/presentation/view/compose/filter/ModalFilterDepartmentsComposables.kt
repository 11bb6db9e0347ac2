/*
 * Supplies three ready-made composable lambdas for a department filter screen: a back arrow icon,
 * a search placeholder text and a search icon. Each one is a no-argument @Composable slot, so it
 * can be passed straight into Material parameters that take @Composable () -> Unit. Colours, the
 * text and the search image are read from app resources at composition time. The placeholder uses
 * the app's openSansFamily font.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.filter

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

object ModalFilterDepartmentsComposables {
    /**
     * With a null contentDescription, accessibility services treat the arrow as decorative. Any
     * spoken label must come from the element that wraps it.
     */
    val backIcon: @Composable (() -> Unit) =
        @Composable {
            Icon(
                imageVector = Icons.Filled.ArrowBackIos,
                contentDescription = null,
                tint = colorResource(id = R.color.v3_grey_10)
            )
        }
    /**
     * The text is looked up from R.string.search on each composition, so it follows the current
     * locale. It is drawn at 16sp with a 17.7sp line height and normal weight (400).
     */
    val searchPlaceholder: @Composable (() -> Unit) =
        @Composable {
            Text(
                text = stringResource(id = R.string.search),
                color = colorResource(id = R.color.v3_grey_09),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                lineHeight = 17.7.sp,
            )
        }
    /**
     * An empty contentDescription, unlike null, still gives the icon image semantics, but with a
     * blank label. The icon is drawn at a fixed 18dp square whatever the drawable's own size.
     */
    val searchIcon: @Composable (() -> Unit) =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.search_normal_1),
                tint = colorResource(id = R.color.v3_grey_09),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
            )
        }
}
