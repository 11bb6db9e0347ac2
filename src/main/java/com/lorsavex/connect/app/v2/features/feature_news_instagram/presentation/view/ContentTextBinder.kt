/*
 * Update callback that sets the given styled text, trimmed of leading and trailing whitespace, on
 * a Material text view.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.text.Spanned

import com.google.android.material.textview.MaterialTextView

class ContentTextBinder(private val contentText: Spanned) : Function1<MaterialTextView, Unit> {
    override fun invoke(materialTextView: MaterialTextView) {
        materialTextView.text = contentText.trim()
    }
}
