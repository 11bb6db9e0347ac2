/*
 * Provides one shared callback that does nothing when invoked.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
