/*
 * Close-click handler for the two-toolbar composable; an empty lambda.
 */
package com.lorsavex.connect.app.ui.legacy.compose

internal val AlkToolbarV2BothVariantsOnCloseClick = {}
