/*
 * Factory for the Material text view that shows post text: grey text, with web URLs detected
 * automatically and shown as clickable blue links.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.content.Context
import android.text.util.Linkify

import com.lorsavex.connect.app.R
import com.google.android.material.textview.MaterialTextView

class NewsTextViewFactory(private val context: Context) : Function1<Context, MaterialTextView> {
  override fun invoke(it: Context): MaterialTextView {
    return MaterialTextView(context).apply {
      setTextColor(
          resources
              .getColor(R.color.v3_lorsavex_grey))
      // Only web URLs are linkified; other link types stay plain text.
      setAutoLinkMask(Linkify.WEB_URLS)
      setLinksClickable(true)
      setLinkTextColor(
          resources.getColor(R.color.v3_lorsavex_blue))
    }
  }
}
