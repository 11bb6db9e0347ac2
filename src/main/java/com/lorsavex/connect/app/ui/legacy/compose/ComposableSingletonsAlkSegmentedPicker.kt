/*
 * Holds composable lambdas stored as values: two label renderers that draw a segment string as
 * centred, padded text, a sample column with two AlkSegmentedPicker instances, and a wrapper that
 * puts that column on a Surface. Each picker gets its list, its current selection and a label
 * renderer. The picker reports a tap through onSelectionChanged, the lambda writes remembered
 * state, and recomposition passes the new selection back in.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// ─── ComposableSingletonsAlkSegmentedPicker ──────────────────────────────────────────────────────

object ComposableSingletons_AlkSegmentedPickerKt {

  /**
   * Shows each segment label centred with 8dp padding. threeSegmentLabel renders labels the same way.
   */
  internal val twoSegmentLabel =
      @Composable { segment: String ->
        Text(
            text = segment,
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Center,
        )
      }

  internal val threeSegmentLabel =
      @Composable { segment: String ->
        Text(
            text = segment,
            modifier = Modifier.padding(8.dp),
            textAlign = TextAlign.Center,
        )
      }

  internal val samplePickers =
      @Composable {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(16.dp),
        ) {
          Text(text = "SEGMENTS", style = MaterialTheme.typography.caption)

          // remember keeps one list instance across recompositions, so the picker is not handed a
          // new list on every pass.
          val twoSegments = remember { listOf("Foo", "Bar") }

          // Selection starts at the first entry, "Foo"; first() throws on an empty list, so the
          // list must stay non-empty.
          var twoSegmentSelection by remember { mutableStateOf(twoSegments.first()) }
          // The picker holds no selection of its own, and without the state write in
          // onSelectionChanged a tap would not change what is shown.
          AlkSegmentedPicker(
              segments = twoSegments,
              selection = twoSegmentSelection,
              onSelectionChanged = { selection -> twoSegmentSelection = selection },
              segment = twoSegmentLabel,
          )

          val threeSegments = remember { listOf("Foo", "Bar", "Some very long string") }

          // Separate state lets each picker change without affecting the other.
          var threeSegmentSelection by remember { mutableStateOf(threeSegments.first()) }

          AlkSegmentedPicker(
              segments = threeSegments,
              selection = threeSegmentSelection,
              onSelectionChanged = { selection -> threeSegmentSelection = selection },
              segment = threeSegmentLabel,
          )
        }
      }

  internal val samplePickersOnSurface =
      @Composable {
            // Surface gives the column the theme's surface background and a matching content
            // colour.
            Surface(
            content = samplePickers,
        )
          }
}
