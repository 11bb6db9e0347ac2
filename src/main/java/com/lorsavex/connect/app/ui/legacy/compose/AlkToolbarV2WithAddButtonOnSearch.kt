/*
 * Search callback for the Add-button toolbar; takes a nullable query and does nothing.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal val AlkToolbarV2WithAddButtonOnSearch = { _: String? -> }
