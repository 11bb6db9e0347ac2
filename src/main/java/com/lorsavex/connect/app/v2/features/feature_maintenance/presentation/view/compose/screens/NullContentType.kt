/*
 * A content-type function that gives every item a null type.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

object NullContentType : Function1<Any?,Any?> {
    override fun invoke(item: Any?) = null

}
