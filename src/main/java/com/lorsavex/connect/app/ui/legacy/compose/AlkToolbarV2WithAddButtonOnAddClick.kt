package com.lorsavex.connect.app.ui.legacy.compose

/**
 * No-op click handler for the Add button in AlkToolbarV2WithAddButton.
 */
internal val AlkToolbarV2WithAddButtonOnAddClick = {}
