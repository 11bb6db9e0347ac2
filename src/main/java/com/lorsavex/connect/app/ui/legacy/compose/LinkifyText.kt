package com.lorsavex.connect.app.ui.legacy.compose

import android.util.Patterns
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.UserMention

/**
 * A chat message's text with its web links underlined and the people it mentions ("@Name") in bold
 * blue. A tap on a link opens it; in a text with links any other tap calls onClick, a long press
 * onLongClick.
 */
@Composable
fun LinkifyText(
    text: String?,
    mentions: List<UserMention>?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
) {
    val content = text ?: ""
    val uriHandler = LocalUriHandler.current
    val linkColor = colorResource(id = R.color.v3_lorsavex_blue)
    val links = remember(content) {
        val matcher = Patterns.WEB_URL.matcher(content)
        val found = mutableListOf<LinkInfos>()
        while (matcher.find()) found.add(LinkInfos(matcher.group(), matcher.start(), matcher.end()))
        found
    }
    val annotated = buildAnnotatedString {
        append(content)
        links.forEach {
            addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), it.start, it.end)
        }
        mentions.orEmpty().mapNotNull { it.targetedAt?.fullName }.forEach { name ->
            var index = content.indexOf("@$name")
            while (index >= 0) {
                addStyle(SpanStyle(color = linkColor, fontWeight = FontWeight.Bold), index, index + name.length + 1)
                index = content.indexOf("@$name", index + 1)
            }
        }
    }
    var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = annotated,
        // Only a text with links takes taps and presses; any other leaves them to what holds it
        // (a chat message's long press opens its menu).
        modifier = if (links.isEmpty()) modifier else modifier.pointerInput(links) {
            detectTapGestures(
                onTap = { position ->
                    val offset = layout?.getOffsetForPosition(position)
                    val link = offset?.let { o -> links.firstOrNull { o in it.start until it.end } }
                    if (link != null) {
                        uriHandler.openUri(if (link.url.contains("://")) link.url else "https://${link.url}")
                    } else {
                        onClick()
                    }
                },
                onLongPress = { onLongClick() }
            )
        },
        onTextLayout = { layout = it }
    )
}
