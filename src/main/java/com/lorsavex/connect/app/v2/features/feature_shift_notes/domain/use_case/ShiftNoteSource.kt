/*
 * Pages shift notes for one filter set by mapping page indexes to server cursors. Each load reads
 * the cursor stored for its index and stores the returned end cursor under the next index, so
 * pages are reached in order from 0. Every source built with equal filters shares that map, so a
 * source made after a refresh can start at a middle page.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNotesQueryParams
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.repository.ShiftNotesRepository
import java.io.IOException
import java.util.Collections

class ShiftNoteSource(
   val repository: ShiftNotesRepository,
   val filters: ShiftNotesQueryParams,
) : PagingSource<Int, ShiftNote>() {

   /**
    * The lock on the companion map keeps two sources with equal filters from each creating their
    * own inner map.
    */
   private val pageCursors: MutableMap<Int, String?> = synchronized(cursors) {
      cursors.getOrPut(filters) { Collections.synchronizedMap(mutableMapOf()) }
   }

   /**
    * Returns the index of the page nearest the anchor: with prevKey 2 it gives 3, and on page 0 it
    * takes nextKey 1 minus 1, which is 0.
    */
   override fun getRefreshKey(state: PagingState<Int, ShiftNote>): Int? = state.anchorPosition
      ?.let(state::closestPageToPosition)
      ?.let { page -> page.prevKey?.plus(1) ?: page.nextKey?.minus(1) }

   override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShiftNote> = try {
      val page = params.key ?: 0
      val cursor = pageCursors[page]

      val queryParams = filters.copy(after = cursor)
      val response = repository.getShiftNotes(queryParams)
      // A failed response becomes a load error, and only an IOException is caught, so other
      // exceptions propagate.
      when (response) {
         is Resource.Error -> LoadResult.Error(Exception(response.errorMessage))
         is Resource.Success -> {
            val data = response.data
            val prevKey = if (page > 0) page - 1 else null
            val nextKey = if (data?.pageInfo?.hasNextPage == true) page + 1 else null

            pageCursors[page] = cursor
            // After page 2 loads, its end cursor is stored under key 3 for the next load.
            data?.pageInfo?.endCursor?.let { cursor ->
               pageCursors[page + 1] = cursor
            }

            val entities = data?.nodes.orEmpty()
            LoadResult.Page(
               data = entities,
               prevKey = prevKey,
               nextKey = nextKey
            )
         }
      }
   } catch (e: IOException) {
      LoadResult.Error(e)
   }

   companion object {

      // Cursor for each page index, kept separately for each filter set
      private val cursors = mutableMapOf<ShiftNotesQueryParams, MutableMap<Int, String?>>()
   }
}
