/*
 * Renders the send-message hint as a Text with a fixed color, size, weight and line height.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R

internal object ComposableSingletonsAlkMentionInputKt {
  /**
   * The hint comes from a string resource read during composition, so it follows the locale.
   * Weight 400 is the normal weight. A 17.7sp line height on 13sp text adds about 4.7sp per line.
   */
  internal var sendMessageHint: @Composable () -> Unit = {
    val hint = stringResource(R.string.chat_send_message_hint)
    val fontSize = 13.sp
    val fontWeight = FontWeight(400)
    val lineHeight = 17.7.sp
    Text(text = hint, color = Color(4286414205), fontSize = fontSize,
        fontWeight = fontWeight, lineHeight = lineHeight)
  }
}
