/*
 * Backs a screen that creates or edits a news post. On construction it loads staff, hotels and
 * departments into LiveData lists, and it exposes a paged tag list that follows a search keyword
 * and marks each tag with the current selection. Create, update and upload calls go through the
 * news use cases inside viewModelScope. Each call first clears its error LiveData, then posts
 * either the returned News or File, or Unit to the matching error LiveData. The tag selection is
 * read only when a submission starts and is sent as a list of tag ids.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadDepartmentsUseCase
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadHotelsUseCase
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadStaffUseCase
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent.AttachmentState
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.NewsUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CreateNewsViewModel @Inject constructor(
    private val newsUseCases: NewsUseCases,
    private val loadStaffUseCase: LoadStaffUseCase,
    private val loadHotelsUseCase: LoadHotelsUseCase,
    private val loadDepartmentsUseCase: LoadDepartmentsUseCase
) : ViewModel() {

    /**
     * True while a create or update call is running; uploads do not touch it.
     */
    private val _showSpinner = MutableLiveData(false)
    val showSpinner: LiveData<Boolean> = _showSpinner

    /**
     * Starts as null, so observers get null until the first successful create.
     */
    private val _newsCreationState = MutableLiveData<News>(null)
    val newsCreationState: LiveData<News> = _newsCreationState

    /**
     * Used as an event flag: null means no failure is pending, and Unit means the last create
     * failed.
     */
    private val _newsCreationError = MutableLiveData<Unit>(null)
    val newsCreationError: LiveData<Unit> = _newsCreationError

    private val _newsUpdateState = MutableLiveData<News>(null)
    val newsUpdateState: LiveData<News> = _newsUpdateState

    private val _newsUpdateError = MutableLiveData<Unit>(null)
    val newsUpdateError: LiveData<Unit> = _newsUpdateError

    private val _fileUploadedState = MutableLiveData<File>(null)
    val fileUploadedState: LiveData<File> = _fileUploadedState

    private val _fileUploadedError = MutableLiveData<Unit>(null)
    val fileUploadedError: LiveData<Unit> = _fileUploadedError

    private val _staffState = MutableLiveData<List<User>>(listOf())
    val staffState: LiveData<List<User>> = _staffState

    private val _departmentsState = MutableLiveData<List<Department>>(listOf())
    val departmentsState: LiveData<List<Department>> = _departmentsState


    private val _hotelsState = MutableLiveData<List<Hotel>>(listOf())
    val hotelsState: LiveData<List<Hotel>> = _hotelsState

    /**
     * Changed only by setAttachment, which replaces the attachments list and keeps the other
     * fields of the state.
     */
    private val _attachmentState = MutableStateFlow(AttachmentState())
    val attachmentState: StateFlow<AttachmentState> = _attachmentState



    /**
     * Property initializers and init blocks run in declaration order, so this block has to stay
     * below the LiveData fields the loaders write.
     */
    init {
        loadStaff()
        loadHotels()
        loadDepartments()
    }

    /**
     * Selected tags. updateTagFilterState never keeps two entries with the same id.
     */
    private val _tagFilterState = MutableStateFlow<Set<FilterOption>>(emptySet())
    val tagsFilterState: StateFlow<Set<FilterOption>> = _tagFilterState

    /**
     * Each new value restarts tag paging through tagsFlow.
     */
    private val _tagFilterKeywordState = MutableStateFlow<String>("")
    val tagFilterKeywordState: StateFlow<String> = _tagFilterKeywordState

    /**
     * flatMapLatest cancels the paging flow for the previous keyword and starts a new one, so only
     * results for the newest keyword are emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val tagsFlow = tagFilterKeywordState.flatMapLatest { keyword ->
        flow {
            // coroutineScope gives cachedIn a scope that lives only as long as this keyword's
            // collection, so the page cache is dropped when the keyword changes.
            coroutineScope {
                emitAll(
                    newsUseCases.getTags.execute(keyword)
                        .cachedIn(this)
                        .map {
                            // A tag with a null id becomes an option with id "". The combine below
                            // sets isSelected when exactly one selected option has the same id.
                            // For example, with selection {id "a"}, option "a" is selected and
                            // option "b" is not.
                            it.map { tag ->
                                FilterOption(
                                    id = tag.id.orEmpty(),
                                    name = tag.name,
                                    color = tag.color
                                )
                            }
                        }.combine(tagsFilterState) { data, filterState ->
                            data.map { filterOption ->
                                filterOption.copy(isSelected = filterState.count { it.id == filterOption.id } == 1)
                            }
                        }
                )
            }
        }
    }

    /**
     * Only Success changes the list, and null data becomes an empty list. An error leaves the
     * current list, which is empty at first.
     */
    private fun loadDepartments() {
        viewModelScope.launch {
            val response = loadDepartmentsUseCase.invoke()
            if (response is Resource.Success) {
                _departmentsState.value = response.data ?: listOf()
            }
        }
    }


    /**
     * Same rules as loadDepartments, applied to hotels.
     */
    private fun loadHotels() {
        viewModelScope.launch {
            val response = loadHotelsUseCase.invoke()
            if (response is Resource.Success) {
                _hotelsState.value = response.data ?: listOf()
            }
        }
    }


    /**
     * Same rules as loadDepartments, applied to staff.
     */
    private fun loadStaff() {
        viewModelScope.launch {
            val response = loadStaffUseCase.invoke()
            if (response is Resource.Success) {
                _staffState.value = response.data ?: listOf()
            }
        }
    }

    fun createNews(
        title: String,
        text: String,
        hotels: List<String>,
        departments: List<String>,
        users: List<String>,
        files: List<File>,
        allowChatLink: Boolean,
        moment: String?,
        schedule: Date?
    ) {
        // Set before launch, so the spinner shows at once, before the request suspends.
        _showSpinner.value = true
        _newsCreationError.value = null  // Clear previous errors

        viewModelScope.launch {
            // Tag ids come from the selection as it is at this moment. For example, a selection of
            // {t1, t2} sends ["t1", "t2"].
            val response = newsUseCases.createNews(
                title,
                text,
                hotels,
                departments,
                users,
                files,
                allowChatLink,
                moment,
                schedule,
                tags = tagsFilterState.value.map { it.id }
            )
            // Cleared before the branch, so the spinner goes off after either an Error or a
            // Success response.
            _showSpinner.value = false

            when (response) {
                is Resource.Error -> {
                    _newsCreationError.value = Unit
                }

                is Resource.Success -> {
                    _newsCreationState.value = response.data
                }
            }
        }
    }

    /**
     * Replaces the whole attachments list rather than appending to it.
     */
    fun setAttachment(attachment: List<File>) {
        _attachmentState.update {
            it.copy(
                attachments = attachment
            )
        }
    }

    /**
     * newsId, title and text must not be null, because the !! operators inside the launched
     * coroutine throw otherwise. Unlike createNews, no moment is sent.
     */
    fun updateNews(
        newsId: String?,
        title: String?,
        text: String?,
        hotels: List<String>,
        departments: List<String>,
        users: List<String>,
        files: List<File>,
        allowChatLink: Boolean,
        schedule: Date?
    ) {
        _showSpinner.value = true
        _newsUpdateError.value = null  // Clear previous errors

        viewModelScope.launch {
            val response = newsUseCases.updateNews(
                newsId!!,
                title!!,
                text!!,
                hotels,
                departments,
                users,
                files,
                allowChatLink,
                schedule,
                tags = tagsFilterState.value.map { it.id })
            // Turned off after either result, in the same way as in createNews.
            _showSpinner.value = false

            when (response) {
                is Resource.Error -> {
                    _newsUpdateError.value = Unit
                }

                is Resource.Success -> {
                    _newsUpdateState.value = response.data
                }
            }
        }
    }

    /**
     * Toggles a tag by id. If a selected entry has the same id, that stored entry is removed,
     * otherwise the argument is added. For example, from {A}, toggling A gives {} and toggling B
     * gives {A, B}.
     */
    fun updateTagFilterState(tags: FilterOption) {
        val tempTags = tagsFilterState.value.toMutableSet()
        val tempSelectedItem = tempTags.firstOrNull { it.id == tags.id }
        if (tempSelectedItem != null) {
            tempTags.remove(tempSelectedItem)
        } else {
            tempTags.add(tags)
        }
        // A new set is assigned because StateFlow emits only when the value differs by equality.
        _tagFilterState.value = tempTags
    }


    /**
     * Method for uploading attachment to Lorsavex file system.
     */
    fun uploadAttachmentToLorsavex(file: File?) {

        // A null file is ignored, and no error is set.
        if (file == null) {
            return
        }

        // No spinner is shown for uploads, only the error flag is reset.
        _fileUploadedError.value = null  // Clear previous errors

        viewModelScope.launch {
            // On success the uploaded File goes to fileUploadedState. On error, Unit goes to
            // fileUploadedError.
            val response = newsUseCases.uploadImage(file)

            when (response) {
                is Resource.Error -> {
                    _fileUploadedError.value = Unit
                }

                is Resource.Success -> {
                    _fileUploadedState.value = response.data
                }
            }
        }
    }

}
