package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

internal object ComposableSingletonsAlkFormFieldKt {
  /**
   * Both parameters are ignored, so it always renders an empty field whatever value or preview
   * flag arrives.
   */
  internal var emptySelectableField: @Composable (Any?, Boolean) -> Unit = { it: Any?, isPreview: Boolean ->
    SelectableFormField(null, value = "")
  }

  /**
   * emptySelectableField is read when this runs, not when it is declared, so reassigning it changes what
   * renders here.
   */
  internal var sampleFormField: @Composable () -> Unit = {
    AlkFormField(Modifier.fillMaxWidth(), "Label", false, null,
        content = ComposableSingletonsAlkFormFieldKt.emptySelectableField)
  }
}
