/*
 * Yields sp that cancel system font scaling; for example, 16 at fontScale 1.3 gives about 12.3sp.
 */
package com.lorsavex.connect.app.core.utils.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

@get:Composable
val Int.nonScaledSp
    get() = (this / LocalDensity.current.fontScale).sp
