/*
 * Bundles a url with two Int positions, start and end, as one value.
 */
package com.lorsavex.connect.app.ui.legacy.compose

data class LinkInfos(val url: String, val start: Int, val end: Int)
