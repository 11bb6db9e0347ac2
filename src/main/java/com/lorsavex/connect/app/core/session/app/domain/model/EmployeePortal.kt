/*
 * Holds an optional portal text and URL, both null by default.
 */
package com.lorsavex.connect.app.core.session.app.domain.model

data class EmployeePortal(
    val employeePortalText: String? = null,
    val employeePortalUrl: String? = null
)
