/*
 * Search handler that takes a nullable query string and ignores it.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal val AlkToolbarV2BothVariantsOnSearch = { _: String? -> }
