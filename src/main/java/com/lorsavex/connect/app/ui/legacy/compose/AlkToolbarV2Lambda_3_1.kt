package com.lorsavex.connect.app.ui.legacy.compose

/**
 * Ignores edits, so the query shown by AlkToolbarV2Lambda_3 never changes.
 */
internal val AlkToolbarV2Lambda_3_1 = { _: String? -> }
