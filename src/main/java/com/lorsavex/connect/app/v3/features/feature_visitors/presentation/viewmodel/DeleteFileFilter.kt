/*
 * Predicate object that matches any File whose id equals the stored fileId, so it can be used as a
 * (File) -> Boolean.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel

import com.lorsavex.connect.app.core.model.File

internal class DeleteFileFilter(private val fileId: String) :
  (File) -> Boolean {
  override fun invoke(file: File): Boolean {
    return file.id == fileId
  }
}
