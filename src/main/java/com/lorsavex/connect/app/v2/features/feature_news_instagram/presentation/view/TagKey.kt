/*
 * Builds a list key from "tag", the index and the current time in milliseconds.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import java.util.Date

object TagKey : Function1<Int, Any> {
  override fun invoke(index: Int): Any {
    val key = StringBuilder().append("tag").append(index).append(Date().time).toString()
    return key.toString()
  }
}
