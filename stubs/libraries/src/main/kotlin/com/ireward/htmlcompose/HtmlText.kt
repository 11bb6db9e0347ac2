/*
 * Small stand-in for com.github.ireward:compose-html (no registry serves it): shows an HTML string
 * as styled text. The platform's Html parses it; bold, italic, underline, strike-through, colour,
 * relative size and links carry over into an AnnotatedString. Only what the app calls: HtmlText.
 */
package com.ireward.htmlcompose

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em

/**
 * Shows an HTML string as Compose text. The platform's Html parser gives a Spanned, and its
 * trailing whitespace is trimmed. Its bold, italic, underline, strike-through, colour, size and
 * link spans become styles over their ranges, clipped to the trimmed length, and links also get a
 * "URL" annotation.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
) {
    val annotated = remember(text) { htmlToAnnotatedString(text) }
    Text(text = annotated, modifier = modifier, style = style)
}

private fun htmlToAnnotatedString(html: String): AnnotatedString {
    val spanned: Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    val plain = spanned.toString().trimEnd()
    return buildAnnotatedString {
        append(plain)
        for (span in spanned.getSpans(0, spanned.length, Any::class.java)) {
            val start = spanned.getSpanStart(span).coerceAtMost(plain.length)
            val end = spanned.getSpanEnd(span).coerceAtMost(plain.length)
            if (start >= end) continue
            val spanStyle = when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                    else -> null
                }
                is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)
                is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
                is RelativeSizeSpan -> SpanStyle(fontSize = span.sizeChange.em)
                is URLSpan -> {
                    addStringAnnotation("URL", span.url, start, end)
                    SpanStyle(textDecoration = TextDecoration.Underline)
                }
                else -> null
            }
            if (spanStyle != null) addStyle(spanStyle, start, end)
        }
    }
}
