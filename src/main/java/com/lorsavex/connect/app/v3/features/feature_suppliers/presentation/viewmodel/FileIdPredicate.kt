/*
 * Function object that returns true for a File whose id equals the id given at construction.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import com.lorsavex.connect.app.core.model.File

internal class FileIdPredicate(
    private val fileId: String
) : (File) -> Boolean {
    override fun invoke(it: File): Boolean = it.id == fileId
}
