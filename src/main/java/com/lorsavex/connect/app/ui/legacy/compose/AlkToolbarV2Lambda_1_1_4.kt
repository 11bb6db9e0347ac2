package com.lorsavex.connect.app.ui.legacy.compose

/**
 * No-op close handler, so pressing close has no effect.
 */
internal val AlkToolbarV2Lambda_1_1_4 = {}
