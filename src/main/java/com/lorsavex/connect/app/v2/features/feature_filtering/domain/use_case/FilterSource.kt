/*
 * Turns a cursor-paginated loader into Paging's integer page keys. Each successful load stores the
 * returned end cursor, which the next page index then looks up. A refresh resets the stored
 * cursors to page 0, and error resources and IO exceptions become error results.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.domain.use_case

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.PaginatedQueryResult
import java.io.IOException

class FilterSource<T: Any>(
    val load: suspend (String?) -> Resource<PaginatedQueryResult<T>>
): PagingSource<Int, T>() {
    // Cursor to request for each page index; page 0 starts without a cursor
    private val cursors: MutableList<String?> = mutableListOf(null)
    /**
     * Clears the stored cursors so a refresh always starts again at page 0 with no cursor,
     * whatever the scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int {
        cursors.clear()
        cursors.add(null)
        return 0
    }

    private fun getCursor(currentPage: Int): String? {
        // An index with no stored cursor yet gives null, the same cursor page 0 uses.
        return if (cursors.size > currentPage) cursors[currentPage] else null
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val nextPage = params.key ?: 0
            val nextCursor = getCursor(nextPage)
            val resource = load(nextCursor)
            when(resource){
                is Resource.Error -> {
                    LoadResult.Error(throwable = Exception(resource.errorMessage))
                }
                is Resource.Success -> {
                    val data = resource.data
                    // Puts the end cursor at the next index, so loading page 0 stores page 1's
                    // cursor at index 1.
                    cursors.add(data?.pageInfo?.endCursor)
                    LoadResult.Page(
                        data = data?.nodes ?: listOf(),
                        prevKey = if (nextPage == 0) null else nextPage - 1,
                        nextKey = if (data?.pageInfo?.hasNextPage != false) nextPage + 1 else null
                    )
                }
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        }
    }
}
