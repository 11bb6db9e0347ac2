/*
 * Click action for the department field. Unlike the category action, it has no precondition and
 * always requests the department filter sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import kotlin.reflect.KClass

internal class OpenDepartmentFilter(
    private val openFilterSheet: Function1<KClass<out Filter<*>>, Unit>,
) : Function0<Unit> {
    override fun invoke() {
        openFilterSheet.invoke(Filter.Department::class)
    }
}
