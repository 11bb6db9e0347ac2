package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Which element of the toolbar a node is (its position among the bar's controls), for tests. */
val DecorationElementKey = SemanticsPropertyKey<Int>("decorationElement")

var SemanticsPropertyReceiver.decorationElement_ by DecorationElementKey
