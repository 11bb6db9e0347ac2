/*
 * Holds four composable lambdas for the concierge details toolbar: a title text and back, edit and
 * rotate icons. Each is an object property, so it is built once and the same instance is reused
 * wherever it is referenced. All four share the same blue color resource.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.toolbar

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Suppress("ObjectPropertyName")
object ComposableSingletons_ConciergeDetailsToolbarKt {
  /**
   * The title is capped to one line and ellipsized when too long. Weight 600 is semi-bold, at 16sp
   * on a 24sp line height.
   */
  internal val title: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.concierge_title),
            style = TextStyle(color = colorResource(id = R.color.v3_lorsavex_blue),
            fontSize = 16.sp, fontWeight = FontWeight(weight = 600), fontFamily =
            openSansFamily, lineHeight = 24.sp), overflow = TextOverflow.Ellipsis,
            maxLines = 1)
    }

  /**
   * Same drawable, tint and description as the default toolbar's back icon, but a separate
   * instance.
   */
  internal val backIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.arrow_left_1),
            contentDescription = "back", tint = colorResource(id = R.color.v3_lorsavex_blue))
    }

  internal val editIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.edit_2),
            contentDescription = "edit", tint = colorResource(id = R.color.v3_lorsavex_blue))
    }

  /**
   * Like the edit icon, its description is a fixed English literal rather than a string resource.
   */
  internal val rotateIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.rotate_left), contentDescription = "rotate",
            tint = colorResource(id = R.color.v3_lorsavex_blue))
    }
}
