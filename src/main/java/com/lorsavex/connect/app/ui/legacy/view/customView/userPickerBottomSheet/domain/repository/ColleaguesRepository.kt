/*
 * Defines the contract for paging through colleagues, with an optional search query.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.model.ColleaguesPagedResponse

interface ColleaguesRepository {
    /**
     * Pass the cursor from the previous ColleaguesPagedResponse to get the next page; query may be
     * left out and defaults to null.
     */
    suspend fun getColleagues(cursor: String?, pageSize: Int, query: String? = null): Resource<ColleaguesPagedResponse>

}
