/*
 * Backs the shift notes screens with a paged list of notes and one note being viewed or edited.
 * Each time the pager builds a paging source, it turns the current `filtersState` into query
 * params, so invalidating the stored source reloads the list with the latest filters. The note
 * being edited lives in `detailsShiftNote`, and every `update*` method replaces it with a modified
 * copy. `saveShiftNote` checks that note and sends it to create or update depending on whether its
 * id is empty. Successful writes reload the list and are announced on both `shiftNoteEvent` and
 * `shiftNoteBanner`.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.RxBusKt
import com.lorsavex.connect.app.core.utils.toLastTime
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.RefreshShiftNotesEvent
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNoteTemplate
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNotesQueryParams
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.use_case.ShiftNotesUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShiftNotesViewModel @Inject constructor(private val shiftNotesUseCases: ShiftNotesUseCases) :
    ViewModel() {


    /**
     * With no replay or buffer, `emit` suspends until current collectors receive the event, and
     * the event is lost if nobody is collecting.
     */
    val shiftNoteEvent: MutableSharedFlow<Event> = MutableSharedFlow()
    /**
     * Unlike `shiftNoteEvent`, this keeps the last event as state, so a collector that starts
     * later still sees it; nothing here resets it to IDLE.
     */
    var shiftNoteBanner = MutableStateFlow(Event.IDLE)
    var showErrors by mutableStateOf(false)
        private set
    /**
     * Null means no note is loaded; every edit method goes through `?.copy`, so edits do nothing
     * while this is null.
     */
    var detailsShiftNote by mutableStateOf<ShiftNote?>(null)


    enum class Event { CREATED, DELETED, EDITED, IDLE }

    /**
     * The list starts with the date filter preselected at `Date().toLastTime()` and no hotel;
     * `init` swaps in the user's hotel when there is one.
     */
    var filtersState by mutableStateOf(
        FilterState(
            dateFilter = Filter.Date(listOf(Date().toLastTime())),
            hotelFilter = Filter.Hotel(emptyList())
        )
    )
        private set
    /**
     * Holds the most recent source created by the pager factory, so create, update and delete can
     * invalidate it and force a reload.
     */
    private var pagingSource: PagingSource<Int, ShiftNote>? = null

    /**
     * Each filter is reduced to at most its first selected value, and an empty selection becomes
     * null. For example, tags [A, B] send only A's id. Tag and room selections may hold null
     * entries, so a null first entry sends null. Creator ids use `mapNotNull`, so null ids are
     * skipped.
     */
    private fun buildListingParams(): ShiftNotesQueryParams {

        val date = filtersState.dateFilter.selected.firstOrNull()

        val tag = filtersState.tagFilter.selected.map { it?.id }.firstOrNull()

        val hotel = filtersState.hotelFilter.selected.firstOrNull()?.id
        val user = filtersState.creatorFilter.selected.mapNotNull { it.id }.firstOrNull()

        val room = filtersState.roomFilter.selected.map { it?.id }.firstOrNull()


        val departmentId = filtersState.departmentFilter.selected.firstOrNull()?.id

        val templateId = filtersState.templateFilter.selected.firstOrNull()?.id

        val searchQuery = filtersState.searchQuery

        return ShiftNotesQueryParams(
            beforeDate = date,
            staff = user,
            tag = tag,
            keyword = searchQuery,
            hotel = hotel,
            department = departmentId,
            propertyRoom = room,
            template = templateId


        )
    }

    /**
     * Paging asks for pages of 20. The factory runs again on every invalidation and rereads
     * `filtersState`, so changed filters only apply after the next invalidation. `cachedIn` keeps
     * loaded pages for collectors until `viewModelScope` ends.
     */
    val shiftNotes = Pager(
        PagingConfig(20),

        ) {
        pagingSource = shiftNotesUseCases.getShiftNotes(buildListingParams())
        pagingSource!!

    }.flow.cachedIn(viewModelScope)

    private val removedNotes = arrayListOf<String>()
    private val updatedNotes = mutableMapOf<String, ShiftNote>()

    var refreshing by mutableStateOf(false)
    var loading by mutableStateOf(false)
    var openDeleteDialog by mutableStateOf(false)
    var commentSelected: Comment? by mutableStateOf(null)
    var commentSelectedParent: Comment? by mutableStateOf(null)

    var isReplying by mutableStateOf(false)
    var isEditing by mutableStateOf(false)


    /**
     * Builds a filter of the requested class, prefilled from the loaded note's current values, so
     * a picker opens with them already selected. A null or unlisted class returns null. With no
     * note loaded, the lists are empty.
     */
    fun getFilter(
        currentFilter: KClass<out Filter<*>>?
    ): Filter<*>? {
        return when (currentFilter) {
            Filter.Room::class -> Filter.Room(
                detailsShiftNote?.propertyRooms.orEmpty(),
                true
            )
            Filter.Department::class -> Filter.Department(
                listOfNotNull(detailsShiftNote?.department)
            )
            Filter.Tag::class -> Filter.Tag(detailsShiftNote?.tags.orEmpty(), true)

            Filter.Category::class -> Filter.Category(
                listOfNotNull(detailsShiftNote?.category)
            )
            Filter.Template::class -> Filter.Template(listOfNotNull(detailsShiftNote?.templateConfig))
            Filter.User::class -> Filter.User(detailsShiftNote?.colleagues.orEmpty())
            Filter.Group::class -> Filter.Group(detailsShiftNote?.groups.orEmpty())
            Filter.Site::class -> Filter.Site(detailsShiftNote?.sites.orEmpty())
            else -> null
        }

    }

    val selectedHotel : Hotel?
        get() = detailsShiftNote?.hotel


    fun updateNoteDate(date: Date, isUpdate: Boolean) {
        detailsShiftNote = detailsShiftNote?.copy(
            date = date
        )
    }

    val selectedDepartment : Department?
        get() = detailsShiftNote?.department


    val currentTemplate : ShiftNoteTemplate?
        get() = detailsShiftNote?.templateConfig


    fun isDateFilterActive() = filtersState.dateFilter.selected.isNotEmpty()

    /**
     * This runs before the pager flow is first collected, so the first page request already uses
     * the user's hotel. A user without a hotel leaves the hotel param null.
     */
    init {
        UserSession.currentUser.hotel?.let {
            filtersState = filtersState.copy(
                hotelFilter = Filter.Hotel(listOf(it))
            )
        }
    }

    /**
     * On failure the error is only logged, and no event or banner is produced.
     */
    internal fun createShiftNote(shiftNote: ShiftNote) {
        viewModelScope.launch {
            when (val response = shiftNotesUseCases.createShiftNote(shiftNote)) {
                is Resource.Error -> {
                    Log.e("ShiftNotesViewModel", "createShiftNote: ${response.errorMessage}")

                }
                is Resource.Success -> {
                    pagingSource?.invalidate()
                    shiftNoteEvent.emit(Event.CREATED)
                    shiftNoteBanner.value = Event.CREATED
                }
            }
        }
    }

    private var updateJob: Job? = null


    /**
     * `isCorrectlyFilled() == false` rejects only an explicit false, and the rejection happens
     * silently.
     */
    internal fun updateShiftNote(shiftNote: ShiftNote) {
        if (shiftNote.isCorrectlyFilled() == false) {
            return
        }
        // Cancelling the previous request means that when updates come quickly, only the latest
        // one has its result handled.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            when (val response = shiftNotesUseCases.updateShiftNote(
                shiftNote
            )) {
                is Resource.Error -> {
                    Log.e("ShiftNotesViewModel", "updateShiftNote: ${response.errorMessage}")
                }
                is Resource.Success -> {
                    // Other listeners on the bus are told to refresh before this model records the
                    // change and reloads its own list.
                    RxBusKt.send(RefreshShiftNotesEvent())
                    updatedNotes[shiftNote.id] = shiftNote
                    pagingSource?.invalidate()
                    shiftNoteEvent.emit(Event.EDITED)
                    shiftNoteBanner.value = Event.EDITED
                }
            }
        }
    }


    fun updateColor(stringColor: String?, isUpdate: Boolean) {
        detailsShiftNote = detailsShiftNote?.copy(
            color = stringColor
        )
    }


    fun updateNote(it: String, isUpdate: Boolean) {
        detailsShiftNote = detailsShiftNote?.copy(
            note = it
        )
    }


    /**
     * No-op when no note or template is loaded. The answer is set on a copy of the template, and
     * lastUpdate is stamped in milliseconds.
     */
    fun updateQuestion(questionId: String, value: Any?, isUpdate: Boolean) {
        val currentTemplate = currentTemplate?.copy()
        currentTemplate?.setQuestionAnswer(questionId, value)
        detailsShiftNote = detailsShiftNote?.copy(
            templateConfig = currentTemplate,
            lastUpdate = System.currentTimeMillis()
        )
    }

    fun updateSelectedTemplate(newTemplate: ShiftNoteTemplate?) {
        detailsShiftNote = detailsShiftNote?.copy(
            templateConfig = newTemplate
        )
    }


    /**
     * Merges by id. Unknown ids are appended, and a known id only has its status copied onto the
     * existing element. For example, current [a(pending)] plus input [a(done), b] gives [a(done),
     * b]. The list is copied, but the File elements are the same objects the previous note holds.
     */
    fun updateAttachments(
        attachments: List<File>,
        isUpdate: Boolean
    ) {
        //check if exist the attachment in detailsShiftNote, if not add
        val currentAttachments = detailsShiftNote?.attachments?.toMutableList()
        attachments.forEach { attachment ->
            val indexAttachment = currentAttachments?.indexOfFirst {
                it.id == attachment.id
            } ?: -1
            if (indexAttachment == -1) {
                currentAttachments?.add(attachment)
                return@forEach
            }
            currentAttachments?.get(indexAttachment)?.status = attachment.status
        }
        detailsShiftNote = detailsShiftNote?.copy(
            attachments = currentAttachments
        )
    }

    /**
     * Removes the first attachment matching each given id. Ids that are not present are ignored.
     */
    fun deleteAttachment(attachments: List<File>) {
        val currentAttachments = detailsShiftNote?.attachments?.toMutableList()
        attachments.forEach { attachment ->
            val indexAttachment = currentAttachments?.indexOfFirst {
                it.id == attachment.id
            } ?: -1
            if (indexAttachment != -1) {
                currentAttachments?.removeAt(
                    indexAttachment
                )
            }
        }
        detailsShiftNote = detailsShiftNote?.copy(
            attachments = currentAttachments
        )
    }

    /**
     * Only stores the query; it is sent as `keyword` the next time a paging source is built.
     */
    fun search(query: String?) {
        filtersState = filtersState.copy(searchQuery = query)
    }

    /**
     * Applies a picker's selection to the edited note. Choosing a department also clears the
     * category. Department and category take only the first selection, rooms and tags drop null
     * entries, and other filter types are ignored.
     */
    fun updateFormSelectedValues(
        filter: Filter<*>, isUpdate: Boolean
    ) {
        when (filter) {
            is Filter.Department ->
                detailsShiftNote = detailsShiftNote?.copy(
                    department = filter.selected.firstOrNull(),
                    category = null
                )
            is Filter.Room -> detailsShiftNote = detailsShiftNote?.copy(
                propertyRooms = filter.selected.filterNotNull()
            )
            is Filter.Tag -> detailsShiftNote = detailsShiftNote?.copy(
                tags = filter.selected.filterNotNull()
            )
            is Filter.Category -> detailsShiftNote = detailsShiftNote?.copy(
                category = filter.selected.firstOrNull()
            )

            is Filter.User -> detailsShiftNote = detailsShiftNote?.copy(
                colleagues = filter.selected
            )
            is Filter.Group -> detailsShiftNote = detailsShiftNote?.copy(
                groups = filter.selected
            )
            is Filter.Site ->
                detailsShiftNote = detailsShiftNote?.copy(
                    sites = filter.selected
                )
            else -> {}
        }

    }

    /**
     * Only the filter types present in the list are replaced, and only the first instance of each
     * type is used. Types not passed keep their current values. This does not invalidate the
     * paging source itself.
     */
    fun updateFilters(filters: List<Filter<*>>) {
        filters.filterIsInstance<Filter.Date>().firstOrNull()?.let {
            filtersState = filtersState.copy(dateFilter = it)
        }

        filters.filterIsInstance<Filter.Tag>().firstOrNull()?.let {
            filtersState = filtersState.copy(tagFilter = it)
        }

        filters.filterIsInstance<Filter.Hotel>().firstOrNull()?.let {
            filtersState = filtersState.copy(hotelFilter = it)
        }

        filters.filterIsInstance<Filter.Creator>().firstOrNull()?.let {
            filtersState = filtersState.copy(creatorFilter = it)
        }

        filters.filterIsInstance<Filter.Room>().firstOrNull()?.let {
            filtersState = filtersState.copy(roomFilter = it)
        }

        filters.filterIsInstance<Filter.Department>().firstOrNull()?.let {
            filtersState = filtersState.copy(departmentFilter = it)
        }

        filters.filterIsInstance<Filter.Template>().firstOrNull()?.let {
            filtersState = filtersState.copy(templateFilter = it)
        }
    }

    /**
     * Here the banner is set before the list is invalidated and the event emitted, which is the
     * reverse of create and update.
     */
    fun deleteShiftNote(shiftNote: ShiftNote) {
        viewModelScope.launch {
            val response = shiftNotesUseCases.deleteShiftNote(shiftNote)
            when (response) {
                is Resource.Error -> {
                    Log.e("ShiftNotesViewModel", "deleteShiftNote: ${response.errorMessage}")

                }
                is Resource.Success -> {
                    shiftNoteBanner.value = Event.DELETED
                    removedNotes.add(shiftNote.id)
                    pagingSource?.invalidate()
                    shiftNoteEvent.emit(Event.DELETED)
                }
            }
        }
    }

    /**
     * Templates are paged separately and cached for the lifetime of `viewModelScope`.
     */
    val templates = shiftNotesUseCases.getShiftNotesTemplatesUseCase().flow.cachedIn(viewModelScope)

    /**
     * `showErrors` is cleared first so a valid retry hides earlier errors. A null or incomplete
     * note sets it and stops. An empty id, as produced by `blankShiftNote`, means create. Create
     * and update launch their own coroutines, so `closeScreen` runs right after the request
     * starts, before its result is known.
     */
    fun saveShiftNote(
        closeScreen: (() -> (Unit))? = null
    ) {
        showErrors = false

        if (detailsShiftNote?.isCorrectlyFilled() != true) {
            showErrors = true
            return
        }
        detailsShiftNote?.let {
            viewModelScope.launch {
                if (it.id.isNotEmpty()) {
                    this@ShiftNotesViewModel.updateShiftNote(it)
                    closeScreen?.invoke()
                } else {
                    this@ShiftNotesViewModel.createShiftNote(it)
                    closeScreen?.invoke()
                }
            }
        }


    }

    /**
     * A null id is ignored. The current note is cleared and `loading` is set while fetching. On
     * error the note stays null and `loading` goes back to false.
     */
    fun shiftNoteById(shiftNoteId: String?) {
        if (shiftNoteId == null) return
        detailsShiftNote = null
        loading = true
        viewModelScope.launch {
            val response = shiftNotesUseCases.getShiftNoteById(shiftNoteId)
            loading = false
            when (response) {
                is Resource.Error -> {

                }

                is Resource.Success -> {
                    detailsShiftNote = response.data
                }
            }
        }
    }

    /**
     * The empty id is what makes `saveShiftNote` create rather than update. The date defaults to
     * now and the department comes from the user's profile.
     */
    fun blankShiftNote() {
        detailsShiftNote = ShiftNote(
            id = "",
            note = "",
            date = Date(),
            department = UserSession.currentUser.profile?.department,
            user = UserSession.currentUser
        )
    }


}
