/*
 * Draws a filled back-arrow icon tinted with the v3_grey_10 colour, as an object that fits any
 * composable () -> Unit slot.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R

internal object MomentsListFragmentArrowBackIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null content description marks the icon as decorative for accessibility services.
        Icon(imageVector = Icons.Filled.ArrowBackIos, contentDescription = null, tint = colorResource(R.color.v3_grey_10))
    }
}
