package com.lorsavex.connect.app.ui.legacy.compose

/**
 * No-op click handler for the Add button in AlkToolbarV2Lambda_2.
 */
internal val AlkToolbarV2Lambda_2_1 = {}
