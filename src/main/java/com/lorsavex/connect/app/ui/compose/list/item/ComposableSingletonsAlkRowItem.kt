/*
 * Holds composable lambdas, kept as top-level values, that build sample list rows from text
 * entries, status entries and a letter image. The smaller lambdas are passed into AlkRowItemText
 * as comments and into AlkRowItem as data and imageContent, so the full rows are built from the
 * pieces above them. No state is kept; each lambda only emits UI when a composition invokes it.
 */
package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Same label and date as lambda5; both go into sampleRowItem's data list.
 */
internal val lambda1: @Composable () -> Unit =
    { AlkRowItemText(label = "Date", text = "01/02/2023") }

/**
 * Status entry with comment "0" and the success icon and tint; one of the two comments in
 * sampleDateComments.
 */
internal val sampleStatusZero: @Composable () -> Unit = {
    AlkRowItemStatus(
        comment = "0", resourceId = R.drawable.success_filled, colorTint = R.color.v3_success
    )
}

internal val sampleStatusOne: @Composable () -> Unit = {
    AlkRowItemStatus(
        comment = "1",
        resourceId = R.drawable.success_filled,
        colorTint = R.color.v3_success
    )
}

/**
 * Top-level vals initialise in declaration order, so sampleStatusZero and sampleStatusOne must stay above this line
 * or the list would hold nulls.
 */
internal val sampleDateComments: @Composable () -> Unit =
    { AlkRowItemText(label = "Date", comments = listOf(sampleStatusZero, sampleStatusOne)) }

internal val lambda5: @Composable () -> Unit = { AlkRowItemText(label = "Date", text = "01/02/2023") }

/**
 * Letter "A" with slightly negative letter spacing; it is sampleRowItem's imageContent, paired
 * with an empty imageUrl.
 */
internal val sampleImageLetter: @Composable () -> Unit = {
    Text(
        text = "A",
        color = colorResource(id = R.color.v3_neutral_06),
        fontSize = 16.sp,
        fontFamily = openSansFamily,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (-0.24).sp
    )
}

/**
 * Reads lambda1, sampleDateComments, lambda5 and sampleImageLetter at initialisation, so all four must be declared
 * earlier in this file.
 */
internal val sampleRowItem: @Composable () -> Unit = {
    AlkRowItem(
        title = stringResource(id = R.string.app_name),
        headline = stringResource(id = R.string.app_name),
        imageUrl = "",
        imageContent = sampleImageLetter,
        data = listOf(lambda1, sampleDateComments, lambda5),
        rightContent = {}
    )
}

/**
 * Passes only title, headline and an empty rightContent, so every other AlkRowItem parameter keeps
 * its default.
 */
internal val sampleMinimalRowItem: @Composable () -> Unit = {
    AlkRowItem(
        title = stringResource(id = R.string.app_name),
        headline = "peripeornfieo",
        rightContent = {}
    )
}
