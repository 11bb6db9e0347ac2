/*
 * Pages shift note templates by keeping a list whose position n holds the cursor for page n. Page
 * 0 has a null cursor. Each successful load appends the returned end cursor, and a refresh empties
 * the list again.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository
import java.io.IOException

class TemplatesSource(
   val repository: ShiftNotesRepository,
) : PagingSource<Int, ShiftNoteTemplate>() {

   // Cursor for each loaded page, the first page has none
   private val cursors: MutableList<String?> = mutableListOf(null)

   /**
    * Restarting from the first page with a fresh list keeps the cursor positions in step with the
    * page numbers.
    */
   override fun getRefreshKey(state: PagingState<Int, ShiftNoteTemplate>): Int {
      cursors.clear()
      cursors.add(null)
      return 0
   }

   /**
    * An index past the list's end gives a null cursor, which is the same cursor page 0 uses.
    */
   private fun getCursor(currentPage: Int): String? = if (cursors.size > currentPage) {
      cursors[currentPage]
   } else {
      null
   }

   override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShiftNoteTemplate> = try {
      val page = params.key ?: 0
      val cursor = getCursor(page)
      val response = repository.getShiftNotesTemplates(cursor)
      when (response) {
         is Resource.Error -> LoadResult.Error(Exception(response.errorMessage))
         is Resource.Success -> {
            val data = response.data
            if (data?.pageInfo?.endCursor != null) {
               // Suppose page 0 returns an end cursor and hasNextPage is true. The list then holds
               // null plus that cursor, nextKey is 1, and the load for key 1 reads that cursor.
               cursors.add(data.pageInfo.endCursor)
            }
            val entities = data?.nodes.orEmpty()
            LoadResult.Page(
               data = entities,
               prevKey = if (page == 0) null else page - 1,
               nextKey = if (data?.pageInfo == null || data.pageInfo.hasNextPage) page + 1 else null
            )
         }
      }
   } catch (e: IOException) {
      LoadResult.Error(e)
   }
}
