/*
 * Composable full-width text button with the camera icon and the take-a-photo label, indented 20dp
 * at the start. Its click hands true for the shared camera-dialog flag through ShowCameraDialog.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.buttons.AlkTextButton

internal class TakePhotoButton(
    private val showCameraDialog: MutableState<Boolean>
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        AlkTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp),
            icon = R.drawable.v3_camera,
            text = stringResource(R.string.take_a_photo),
            onClick = remember(showCameraDialog) { ShowCameraDialog(showCameraDialog) }
        )
    }
}
