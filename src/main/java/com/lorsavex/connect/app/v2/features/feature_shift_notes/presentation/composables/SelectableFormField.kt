/*
 * Draws a tappable, bordered form row that shows a value or else a label or placeholder, with an
 * optional leading icon or colour dot and a trailing dropdown arrow. A tap hides the software
 * keyboard and forwards to onClick unless the field is read-only, which also dims the whole row to
 * half opacity. isError only changes the border colour. Whether text is empty decides both the
 * string shown and its colour. The composable keeps no state of its own, so the caller must supply
 * a new text or dropdownOpened after onClick for the row to change.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.if_
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun SelectableFormField(
    text: String?,
    placeholder: String? = "",
    semanticsLabel: String,
    isError: Boolean = false,
    readOnly: Boolean = false,
    label: String? = null,
    dropdownIcon: Boolean? = false,
    dropdownOpened: Boolean? = false,
    iconBegining: Int? = null,
    iconBeginingColor: Color? = null,
    colorBegining: Color? = null,
    onClick: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // A null placeholder becomes "", so the Text always receives a string even when text, label
    // and placeholder are all null.
    val textDisplay = placeholder ?: ""
    val shape = RoundedCornerShape(8.dp)

    // clip comes before border and background so both follow the rounded corners, and clickable
    // comes before padding so the whole padded area takes taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape)
            .alpha(if (readOnly) 0.5f else 1f)
            .border(
                1.dp,
                colorResource(id = if (isError) R.color.v3_error else R.color.v3_grey_08),
                shape
            )
            .clickable {
                // The keyboard is hidden even when readOnly is true, so tapping a disabled field
                // still dismisses a keyboard opened by another input.
                keyboardController?.hide()
                if (!readOnly) {
                    onClick()
                }
            }
            .background(Color.White)
            .padding(16.dp)
            .semantics {
                contentDescription = semanticsLabel
            },
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With a tint colour, the icon is drawn into an offscreen layer and a SrcAtop
            // rectangle recolours only its non-transparent pixels. The offscreen layer keeps the
            // blend from touching what lies behind the row.
            iconBegining?.let { icon ->
                Image(
                    painter =
                    painterResource(
                        id = icon
                    ),
                    contentDescription = null,
                    modifier =
                    Modifier.size(24.dp).if_(iconBeginingColor != null) {
                        this.graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                            .drawWithContent {
                            drawContent()
                            drawRect(iconBeginingColor!!, alpha = 1.0f, blendMode = BlendMode.SrcAtop)
                        }
                    }
                )
                // An empty Spacer padded 5dp on every side is 10dp wide, so this leaves a 10dp gap
                // before the next element.
                Spacer(modifier = Modifier.padding(5.dp))
            }
            // The 32dp corner radius is more than half of the 20dp size, so the dot renders as a
            // full circle. It can appear together with the icon and then follows it.
            colorBegining?.let {
                Box(
                    modifier =
                    Modifier
                        .size(size = 20.dp)
                        .background(color = it, shape = RoundedCornerShape(32.dp))
                )
                Spacer(modifier = Modifier.padding(5.dp))
            }
            // weight(1f) lets the text take the remaining width, which pushes the dropdown arrow
            // to the end. For example, text "Ann" shows in grey_10, while text "" with label
            // "Client" shows "Client" in grey_08.
            Text(
                modifier = Modifier.weight(1f),
                // Falls back to the label, then the placeholder, when no text is set
                text = if (text.isNullOrEmpty()) label ?: textDisplay else text,
                color = colorResource(
                    id = if (text.isNullOrEmpty()) R.color.v3_grey_08 else R.color.v3_grey_10
                ),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                letterSpacing = (-0.24).sp,
            )
            // Comparing with true treats a null dropdownIcon as false. When it is true,
            // dropdownOpened must not be null or the !! throws.
            if (dropdownIcon == true) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(
                        id = if (dropdownOpened!!) R.drawable.ic_dropdown_up
                        else R.drawable.ic_dropdown
                    ),
                    contentDescription = null
                )
            }
        }
    }
}
