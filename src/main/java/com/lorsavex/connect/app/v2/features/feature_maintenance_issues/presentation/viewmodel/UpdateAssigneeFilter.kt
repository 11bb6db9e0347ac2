/*
 * Predicate over User that is true when the user's id equals the captured assignee's id.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel

import com.lorsavex.connect.app.core.session.app.domain.model.User

class UpdateAssigneeFilter(
    private val assignee: User
) : (User) -> Boolean {
    override fun invoke(user: User): Boolean {
        return user.id == assignee.id
    }
}
