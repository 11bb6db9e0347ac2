package com.lorsavex.connect.app.ui.legacy.compose

/**
 * Ignores edits, so the query shown by AlkToolbarV2SearchBar never changes.
 */
internal val AlkToolbarV2SearchBarOnQueryChange = { _: String? -> }
