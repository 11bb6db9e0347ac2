/*
 * Maps typer data to its name, or an empty string when the name is null.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import com.lorsavex.connect.app.core.model.TyperData

object TyperNameMapper : (TyperData) -> CharSequence {
  override fun invoke(it: TyperData): CharSequence {
    return it.name ?: ""
  }
}
