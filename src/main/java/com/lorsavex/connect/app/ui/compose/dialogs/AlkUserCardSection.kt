/*
 * Lays out a padded vertical section: an optional semibold grey heading, then each caller-supplied
 * composable in list order.
 */
package com.lorsavex.connect.app.ui.compose.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkUserCardSection(
    title: String? = null,
    subitemsList: List<@Composable () -> Unit>? = null
) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        // A null title emits no Text, so the section holds only its subitems while keeping the
        // same 16 dp vertical padding.
        title?.let {
            Text(
                text = it,
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                letterSpacing = (-0.24).sp
            )
        }
        // Each lambda runs inside this Column, so the subitems stack below the heading; a null or
        // empty list adds nothing.
        subitemsList?.forEach { it()}
    }

}
