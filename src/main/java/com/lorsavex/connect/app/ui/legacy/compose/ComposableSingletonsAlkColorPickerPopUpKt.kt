/*
 * Shows the color picker pop-up already open, with a fixed list of colors that are each paired
 * with a localized name. The pop-up's width is limited to a fraction of the space it is given.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R

internal object ComposableSingletonsAlkColorPickerPopUpKt {
  /**
   * The pop-up takes 40% of the available width, for example 400 px out of 1000. The eleven
   * options appear in list order. Each name is read with stringResource during composition, so the
   * names follow the current locale.
   */
  internal var sampleOpenPicker: @Composable () -> Unit = {
    AlkColorPickerPopUp(modifier = Modifier.fillMaxWidth(fraction = 0.4F),
        colorPopUpOpen = true, options =
        listOf(Color(4281952511) to stringResource(
        R.string.color_blue), Color(4285581567) to stringResource(
        R.string.color_light_blue), Color(4294288931) to stringResource(
        R.string.color_yellow), Color(4287632382) to stringResource(
        R.string.color_purple), Color(4278235057) to stringResource(
        R.string.color_indigo), Color(4294072151) to stringResource(
        R.string.color_red), Color(4291277544) to stringResource(
        R.string.color_violet), Color(4294733227) to stringResource(
        R.string.color_pink), Color(4281877201) to stringResource(
        R.string.color_dark_blue), Color(4283491266) to stringResource(
        R.string.color_green), Color(4285624689) to stringResource(
        R.string.color_grey)))
  }
}
