/*
 * Singleton function object whose invoke does nothing when called.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

object CommentComponent : () -> Unit {
    override fun invoke() {}
}
