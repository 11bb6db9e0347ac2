/*
 * One page of RoomIssue results, with a nullable cursor and a hasMore flag.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.domain.model

data class IssuesPagedResponse(
    var issues: List<RoomIssue>?,
    var cursor: String?,
    var hasMore: Boolean,
)
