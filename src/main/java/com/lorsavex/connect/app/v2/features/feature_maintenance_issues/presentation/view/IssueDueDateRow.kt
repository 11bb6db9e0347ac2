/*
 * Composable that shows a due-date line through the shared subject/content row item, with a
 * localized label.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import kotlin.jvm.internal.Ref

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText

/**
 * Holds a mutable reference instead of a String, so the text shown is whatever element holds when
 * the row composes.
 */
internal class IssueDueDateRow(private val dueDate: Ref.ObjectRef<String>) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p0: Composer, p1: Int) {
        AlkRowItemText(
            subject = stringResource(id = R.string.due_date),
            content = dueDate.element
        )
    }
}
