/*
 * Factory for AndroidView that builds a PlayerView attached to the given player, with its built-in
 * playback controls shown.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.content.Context
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Custom PlayerView factory for video player
 */
class PlayerViewFactory(
    private val player: SimpleExoPlayer
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        return PlayerView(context).apply {
            // Every view this factory creates shares this single player instance.
            this.player = this@PlayerViewFactory.player
            useController = true
        }
    }
}
