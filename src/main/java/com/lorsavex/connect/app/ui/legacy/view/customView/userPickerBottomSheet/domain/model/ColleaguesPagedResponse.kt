/*
 * Holds one page of colleague results: the users, the cursor for the next request, and whether
 * more pages remain.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User

data class ColleaguesPagedResponse(
    var users: List<User>?,
    var cursor: String?,
    var hasMore: Boolean,
    var loading: Boolean,

    )
