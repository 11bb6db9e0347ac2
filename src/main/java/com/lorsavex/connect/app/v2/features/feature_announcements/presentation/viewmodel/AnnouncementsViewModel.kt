/*
 * Holds the announcement list for the screen and loads it in pages of showFirst items through the
 * use case. getAnnouncements clears the list and fetches from the start, while
 * getMoreAnnouncements fetches with the stored cursor and appends. Every change goes through one
 * AnnouncementsState flow, with isLoading for the first page and isLoadingMore for later ones.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.Announcement
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.PaginatedAnnouncement
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.use_case.AnnouncementsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AnnouncementsViewModel @Inject constructor(
    private val announcementsUseCases: AnnouncementsUseCases
): ViewModel() {

    /**
     * Only this class writes the mutable flow; observers get the read-only view of the same
     * instance.
     */
    private val _announcementsState= MutableStateFlow(AnnouncementsState())
    val announcementsState: StateFlow<AnnouncementsState> = _announcementsState

    val showFirst = 10

    /**
     * Starts the first page load as soon as the view model is built.
     */
    init {
        getAnnouncements()
    }

    fun getAnnouncements(){
        // This reset runs before the coroutine starts, so the request below reads the emptied
        // cursor.
        _announcementsState.update {
             it.copy(
                isLoading = true,
                announcements = PaginatedAnnouncement(
                    emptyList(),
                    "",
                    false
                )
            )
        }

        // Fetch the first page of announcements
        viewModelScope.launch {

            // A null cursor is sent as an empty string.
            when(val resource = announcementsUseCases.getAnnouncements(
                first = showFirst,
                cursor = announcementsState.value.announcements.cursor ?: ""
            )){

                is Resource.Success -> {
                    // Update view with retrieved data
                    _announcementsState.update {
                        // This replaces the whole page state, and the non-null assertion throws if
                        // a success carries no data.
                        it.copy(
                            isLoading = false,
                            announcements = resource.data!!
                        )
                    }
                }

                is Resource.Error -> {
                    // On failure the list stays empty from the reset, and only the loading flag is
                    // cleared.
                    _announcementsState.update { it.copy(isLoading = false) }
                }
            }
        }

    }

    fun getMoreAnnouncements(){

        _announcementsState.update { it.copy(isLoadingMore = true)}

        // Fetch the next page of announcements
        viewModelScope.launch {

            // Reads the cursor saved from the last successful page, so each call continues from
            // there.
            when(val resource = announcementsUseCases.getAnnouncements(
                first = showFirst,
                cursor = announcementsState.value.announcements.cursor ?: ""
            )){

                is Resource.Success -> {
                    // A returned page that contains the first held item is dropped: held [A, B]
                    // with page [A, B] keeps [A, B], while page [C, D] gives [A, B, C, D] and the
                    // new cursor.
                    val list = resource.data?.announcements!!
                    val listToAdd = _announcementsState.value.announcements.announcements
                    // Skip the page if it already holds the first loaded announcement
                    if(!list.contains(listToAdd?.firstOrNull())){

                        val currentList : MutableList<Announcement>? = listToAdd?.toMutableList()
                        currentList?.addAll(resource.data.announcements!!)
                        val paginatedAnnouncement = PaginatedAnnouncement(
                            announcements = currentList,
                            cursor = resource.data.cursor,
                            hasMore = resource.data.hasMore
                        )

                        // Update view with retrieved data
                        _announcementsState.update {
                            // isLoading is cleared here as well, and the cursor and hasMore come
                            // from the newest page.
                            it.copy(
                                isLoading = false,
                                isLoadingMore = false,
                                announcements = paginatedAnnouncement
                            )
                        }
                    } else {
                        _announcementsState.update { it.copy(isLoadingMore = false) }
                    }

                }

                is Resource.Error -> {
                    // A failed page leaves the list and cursor unchanged, so a later call asks for
                    // the same cursor again.
                    _announcementsState.update { it.copy(isLoadingMore = false) }
                }
            }
        }

    }
}
