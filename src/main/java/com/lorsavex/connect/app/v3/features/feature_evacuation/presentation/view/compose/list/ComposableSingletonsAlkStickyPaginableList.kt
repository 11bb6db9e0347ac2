/*
 * Holds one shared composable lambda whose body emits no UI, so any caller needing an empty
 * content slot reuses this single instance. When tracing is active, the body only marks a start
 * and an end trace event.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsAlkStickyPaginableListKt {
  @JvmField
  val emptyContent: Function2<Composer, Int, Unit> = composableLambdaInstance(304710955, false, { composer: Composer, changed: Int ->
      if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(304710955, changed, -1, "com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.list.ComposableSingletons\$AlkStickyPaginableListKt.lambda-1.<anonymous> (AlkStickyPaginableList.kt:34)")
        }

        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        composer.skipToGroupEnd()
      }
    }
  ) as Function2<Composer, Int, Unit>

  /**
   * Returns the same shared instance on every call.
   */
  internal fun getEmptyContent(): Function2<Composer, Int, Unit> {
    return emptyContent
  }
}
