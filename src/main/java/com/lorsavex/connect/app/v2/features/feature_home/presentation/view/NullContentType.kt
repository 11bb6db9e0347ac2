/*
 * Gives every item a null content type, so all share one type.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

internal object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
