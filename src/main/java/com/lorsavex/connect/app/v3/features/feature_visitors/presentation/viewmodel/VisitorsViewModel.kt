/*
 * Backs the visitors screens: a paged, filterable visitor list and a create-or-edit form for one
 * visitor. The list is built from triggerRefresh and baseFilterListState through
 * getVisitorsListUseCase, and ids in deletedList are removed after each successful deleteVisitor.
 * The form keeps an editable copy in _selectedVisitor and, when editing, an unchanged snapshot
 * loaded by getVisitor. Each update method changes one field, then recomputes the save button and
 * the empty-field flags in _detailsUiState. initForm sets isCreate, which manageSave reads to
 * choose between create and update; save outcomes are reported as DetailsState feedback and
 * deletions as ListState.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.compose.filter.base.BaseListFilterViewModel
import com.lorsavex.connect.app.ui.compose.filter.base.FilterUseCases
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.model.VisitorModel
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase.CreateVisitorUseCase
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase.DeleteVisitorUseCase
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase.GetVisitorUseCase
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase.GetVisitorsListUseCase
import com.lorsavex.connect.app.v3.features.feature_visitors.domain.usecase.UpdateVisitorUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the use cases. filterUseCases is also passed to BaseListFilterViewModel, whose
 * filter state and refresh trigger drive listItems.
 */
@HiltViewModel
class VisitorsViewModel @Inject constructor(
  internal val getVisitorsListUseCase: GetVisitorsListUseCase,
  private val deleteVisitorUseCase: DeleteVisitorUseCase,
  private val getVisitorUseCase: GetVisitorUseCase,
  private val createVisitorUseCase: CreateVisitorUseCase,
  private val updateVisitorUseCase: UpdateVisitorUseCase,
  private val filterUseCases: FilterUseCases
) : BaseListFilterViewModel<Flow<PagingData<VisitorModel>>>(filterUseCases) {

  /**
   * The five filter kinds offered for the visitor list. This class never writes to the flow, so
   * the list stays fixed.
   */
  override val filters: StateFlow<List<FilterType>> = MutableStateFlow(
    listOf(
      FilterType.Keyword,
      FilterType.DateRange,
      FilterType.AuthorisedBy,
      FilterType.GivenBy,
      FilterType.ReturnedTo
    )
  )

  /**
   * Snapshot that is compared with _selectedVisitor to tell whether an edit changed anything. Only
   * getVisitor replaces it, so after a save it still holds the last loaded visitor.
   */
  private val _selectedVisitorWithoutChanges = MutableStateFlow<VisitorModel?>(VisitorModel())
  val selectedVisitorWithoutChanges: StateFlow<VisitorModel?> = _selectedVisitorWithoutChanges

  /**
   * Working copy that the update methods edit and manageSave sends. Every update uses ?.copy, so
   * once this holds null, no edit takes effect until a new value is assigned.
   */
  internal val _selectedVisitor = MutableStateFlow<VisitorModel?>(VisitorModel())
  val selectedVisitor: StateFlow<VisitorModel?> = _selectedVisitor

  /**
   * Ids removed by successful deleteVisitor calls; listItems combines this list to hide those
   * rows. The list only grows, and a repeated id appears twice without changing the result.
   */
  private val _deletedList = MutableStateFlow<List<String>>(listOf())
  internal val deletedList: StateFlow<List<String>> = _deletedList

  /**
   * Form UI state. As with _selectedVisitor, every write is a ?.copy, so a null value here would
   * swallow later updates.
   */
  internal val _detailsUiState: MutableStateFlow<VisitorUIState?> =
    MutableStateFlow(VisitorUIState())
  val detailsUiState: StateFlow<VisitorUIState?> = _detailsUiState

  // Visitors deleted in this session are hidden from the paged list
  @OptIn(ExperimentalCoroutinesApi::class)
  override val listItems: Flow<PagingData<VisitorModel>> =
    triggerRefresh.flatMapLatest {
      // Each refresh and each applied or reset filter starts a new query with the current filter
      // state. The pages are cached before the combine, so deletedList re-filters the loaded pages
      // on each deletion without a new fetch, and cachedIn after flatMapLatest lets every
      // collector share one paging stream.
      baseFilterListState.flatMapLatest { filterState ->
        flow {
          coroutineScope {
            emitAll(
              getVisitorsListUseCase.execute(filterState)
                .cachedIn(this)
                .combine(deletedList) { pagingData, deletedIds ->
                  pagingData.filter { visitor -> visitor.id !in deletedIds }
                }
            )
          }
        }
      }
    }.cachedIn(viewModelScope)

  /**
   * Which create modal is shown. It starts IDLE and changes only through updateModalType.
   */
  private val _createItemModalType = MutableStateFlow(ItemModal.IDLE)
  val createItemModalType: StateFlow<ItemModal> = _createItemModalType

  /**
   * The visitor is updated before refreshSaveButton because the check reads selectedVisitor.value;
   * reversing the order would judge the old value. Every update method keeps this order.
   */
  fun updateHotWorkPermit(value: Boolean) {
    _selectedVisitor.update { it?.copy(hotWorkPermit = value) }
    refreshSaveButton()
  }

  /**
   * Used by fields that have no empty-field flag. Fields with a flag recompute enableButton inside
   * the same copy that sets the flag.
   */
  private fun refreshSaveButton() {
    _detailsUiState.update { it?.copy(enableButton = checkIfSaveButtonMustBeEnabled()) }
  }

  /**
   * nameEmpty follows the typed text: clearing the field sets it, and typing clears a flag raised
   * earlier by manageSave. updateCompany and updateReason do the same for their flags.
   */
  fun updateName(name: String) {
    _selectedVisitor.update { it?.copy(name = name) }
    _detailsUiState.update { newState ->
      newState?.copy(
        enableButton = checkIfSaveButtonMustBeEnabled(),
        nameEmpty = name.isEmpty()
      )
    }
  }

  fun updateCompany(value: String) {
    _selectedVisitor.update { it?.copy(company = value) }
    _detailsUiState.update { newState ->
      newState?.copy(
        enableButton = checkIfSaveButtonMustBeEnabled(),
        companyEmpty = value.isEmpty()
      )
    }
  }

  fun updateReason(value: String) {
    _selectedVisitor.update { it?.copy(reason = value) }
    _detailsUiState.update { newState ->
      newState?.copy(
        enableButton = checkIfSaveButtonMustBeEnabled(),
        reasonEmpty = value.isEmpty()
      )
    }
  }

  /**
   * With no stored date, the picked value is stored whole. Otherwise the picked day is combined
   * with the stored hour and minute: a stored 1 March 10:30 and a picked 5 April give 5 April
   * 10:30. The validTo, givenAt and returnedAt date setters use the same pattern.
   */
  fun updateValidFromDate(value: Date) {
    if (_selectedVisitor.value?.validFromDate == null) {
      _selectedVisitor.update { it?.copy(validFromDate = value) }
    } else {
      val currentCalendar = Calendar.getInstance()
      val calendar = Calendar.getInstance()
      calendar.time = value
      // set(year, month, day) leaves the hour and minute of the current time in place, and the
      // next two lines overwrite them with the stored time.
      currentCalendar.set(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
      )
      currentCalendar.set(Calendar.HOUR_OF_DAY, _selectedVisitor.value?.validFromDate?.hours ?: 0)
      currentCalendar.set(Calendar.MINUTE, _selectedVisitor.value?.validFromDate?.minutes ?: 0)
      _selectedVisitor.update { it?.copy(validFromDate = currentCalendar.time) }
    }
    _detailsUiState.update { newState ->
      newState?.copy(
        enableButton = checkIfSaveButtonMustBeEnabled(),
        fromDateEmpty = false
      )
    }
  }

  /**
   * Keeps the stored day and replaces only the hour and minute: a stored 1 March 10:30 and a
   * picked 14:15 give 1 March 14:15. With no stored date, the picked value, including its own day,
   * is taken whole.
   */
  fun updateValidFromTime(value: Date) {
    if (_selectedVisitor.value?.validFromDate == null) {
      _selectedVisitor.update { it?.copy(validFromDate = value) }
    } else {
      val currentCalendar = Calendar.getInstance()
      currentCalendar.time = _selectedVisitor.value?.validFromDate ?: value
      currentCalendar.set(Calendar.HOUR_OF_DAY, value.hours)
      currentCalendar.set(Calendar.MINUTE, value.minutes)
      _selectedVisitor.update { it?.copy(validFromDate = currentCalendar.time) }
    }
    _detailsUiState.update { newState ->
      newState?.copy(
        enableButton = checkIfSaveButtonMustBeEnabled(),
        fromDateEmpty = false
      )
    }
  }

  fun updateValidToDate(value: Date) {
    if (_selectedVisitor.value?.validToDate == null) {
      _selectedVisitor.update { it?.copy(validToDate = value) }
    } else {
      val currentCalendar = Calendar.getInstance()
      val calendar = Calendar.getInstance()
      calendar.time = value
      currentCalendar.set(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
      )
      currentCalendar.set(Calendar.HOUR_OF_DAY, _selectedVisitor.value?.validToDate?.hours ?: 0)
      currentCalendar.set(Calendar.MINUTE, _selectedVisitor.value?.validToDate?.minutes ?: 0)
      _selectedVisitor.update { it?.copy(validToDate = currentCalendar.time) }
    }
    _detailsUiState.update { newState ->
      newState?.copy(
        enableButton = checkIfSaveButtonMustBeEnabled(),
        toDateEmpty = false
      )
    }
  }

  fun updateValidToTime(value: Date) {
    if (_selectedVisitor.value?.validToDate == null) {
      _selectedVisitor.update { it?.copy(validToDate = value) }
    } else {
      val currentCalendar = Calendar.getInstance()
      currentCalendar.time = _selectedVisitor.value?.validToDate ?: value
      currentCalendar.set(Calendar.HOUR_OF_DAY, value.hours)
      currentCalendar.set(Calendar.MINUTE, value.minutes)
      _selectedVisitor.update { it?.copy(validToDate = currentCalendar.time) }
    }
    _detailsUiState.update { newState ->
      newState?.copy(
        enableButton = checkIfSaveButtonMustBeEnabled(),
        toDateEmpty = false
      )
    }
  }

  /**
   * Uses the same day merge as updateValidFromDate. givenAt is not part of the save check and has
   * no empty flag, so only the button is refreshed.
   */
  fun updateGivenAtDate(value: Date) {
    if (_selectedVisitor.value?.givenAt == null) {
      _selectedVisitor.update { it?.copy(givenAt = value) }
    } else {
      val currentCalendar = Calendar.getInstance()
      val calendar = Calendar.getInstance()
      calendar.time = value
      currentCalendar.set(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
      )
      currentCalendar.set(Calendar.HOUR_OF_DAY, _selectedVisitor.value?.givenAt?.hours ?: 0)
      currentCalendar.set(Calendar.MINUTE, _selectedVisitor.value?.givenAt?.minutes ?: 0)
      _selectedVisitor.update { it?.copy(givenAt = currentCalendar.time) }
    }
    refreshSaveButton()
  }

  /**
   * Uses the same hour-and-minute merge as updateValidFromTime, applied to givenAt.
   */
  fun updateGivenAtTime(value: Date) {
    if (_selectedVisitor.value?.givenAt == null) {
      _selectedVisitor.update { it?.copy(givenAt = value) }
    } else {
      val currentCalendar = Calendar.getInstance()
      currentCalendar.time = _selectedVisitor.value?.givenAt ?: value
      currentCalendar.set(Calendar.HOUR_OF_DAY, value.hours)
      currentCalendar.set(Calendar.MINUTE, value.minutes)
      _selectedVisitor.update { it?.copy(givenAt = currentCalendar.time) }
    }
    refreshSaveButton()
  }

  /**
   * Uses the same day merge for returnedAt. Like givenAt, it only refreshes the save button.
   */
  fun updateReturnedAtDate(value: Date) {
    if (_selectedVisitor.value?.returnedAt == null) {
      _selectedVisitor.update { it?.copy(returnedAt = value) }
    } else {
      val currentCalendar = Calendar.getInstance()
      val calendar = Calendar.getInstance()
      calendar.time = value
      currentCalendar.set(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
      )
      currentCalendar.set(Calendar.HOUR_OF_DAY, _selectedVisitor.value?.returnedAt?.hours ?: 0)
      currentCalendar.set(Calendar.MINUTE, _selectedVisitor.value?.returnedAt?.minutes ?: 0)
      _selectedVisitor.update { it?.copy(returnedAt = currentCalendar.time) }
    }
    refreshSaveButton()
  }

  /**
   * Uses the same hour-and-minute merge, applied to returnedAt.
   */
  fun updateReturnedAtTime(value: Date) {
    if (_selectedVisitor.value?.returnedAt == null) {
      _selectedVisitor.update { it?.copy(returnedAt = value) }
    } else {
      val currentCalendar = Calendar.getInstance()
      currentCalendar.time = _selectedVisitor.value?.returnedAt ?: value
      currentCalendar.set(Calendar.HOUR_OF_DAY, value.hours)
      currentCalendar.set(Calendar.MINUTE, value.minutes)
      _selectedVisitor.update { it?.copy(returnedAt = currentCalendar.time) }
    }
    refreshSaveButton()
  }

  fun updateGivenTo(value: User) {
    _selectedVisitor.update { it?.copy(givenBy = value) }
    refreshSaveButton()
  }

  fun updateReturnedBy(value: User) {
    _selectedVisitor.update { it?.copy(returnedBy = value) }
    refreshSaveButton()
  }

  /**
   * Clears givenBy, and deleteReturnedTo clears returnedBy. Neither field is part of the
   * required-field check, so the button changes only through the snapshot comparison.
   */
  fun deleteGivenBy() {
    _selectedVisitor.update { it?.copy(givenBy = null) }
    refreshSaveButton()
  }

  fun deleteReturnedTo() {
    _selectedVisitor.update { it?.copy(returnedBy = null) }
    refreshSaveButton()
  }

  /**
   * Removes every attachment with this id, so duplicates go together. If attachments is null, the
   * list becomes empty instead of staying null, and that matters because null attachments keep
   * save disabled.
   */
  fun deleteFile(fileId: String) {
    val mutableFiles = _selectedVisitor.value?.attachments?.toMutableList()
    mutableFiles?.removeAll { it.id == fileId }
    _selectedVisitor.update { it?.copy(attachments = mutableFiles.orEmpty()) }
    refreshSaveButton()
  }

  /**
   * Resets the listed fields on the existing object, so hotWorkPermit keeps its value, and a null
   * visitor stays null. The UI flags and the snapshot are left as they are.
   */
  fun cleanSelectedVisitor() {
    _selectedVisitor.update {
      it?.copy(
        id = null,
        name = null,
        company = null,
        attachments = emptyList(),
        validFromDate = null,
        validToDate = null,
        givenAt = null,
        givenBy = null,
        returnedAt = null,
        returnedBy = null,
        reason = null
      )
    }
  }

  /**
   * The new files are appended and the save button is recomputed before uploadPhotosSequentially
   * runs, so the button reflects the statuses the files have when added. Because the method
   * suspends, it returns only after that call does.
   */
  suspend fun addMoreFiles(files: List<File>) {
    val mutableFiles = _selectedVisitor.value?.attachments?.toMutableList()
    mutableFiles?.let {
      it.addAll(files)
    }
    _selectedVisitor.update {
      it?.copy(attachments = mutableFiles.orEmpty())
    }
    _detailsUiState.update { newState ->
      newState?.copy(
        enableButton = checkIfSaveButtonMustBeEnabled()
      )
    }
    uploadPhotosSequentially(files)
  }

  /**
   * Resets listState to NONE, clearing the delete outcome that deleteVisitor set.
   */
  fun cleanListState() {
    _detailsUiState.update { newState ->
      newState?.copy(
        listState = ListState.NONE
      )
    }
  }

  fun updateDeleteDialog(show: Boolean) {
    _detailsUiState.update { newState ->
      newState?.copy(
        showDeleteDialog = show
      )
    }
  }

  fun updateUiExitDialog(show: Boolean) {
    _detailsUiState.update { newState ->
      newState?.copy(
        showExitDialog = show
      )
    }
  }

  /**
   * Only records the id in UI state. The deletion happens when deleteVisitor is called with that
   * id.
   */
  fun updateToDeleteId(id: String) {
    _detailsUiState.update { newState ->
      newState?.copy(
        toDeleteId = id
      )
    }
  }

  fun updateCardDialog(show: Boolean) {
    _detailsUiState.update { newState ->
      newState?.copy(
        showCardDialog = show
      )
    }
  }

  fun updateModalType(type: ItemModal) {
    _createItemModalType.value = type
  }

  /**
   * Reads both the working copy and the snapshot, so it must run after the field update it is
   * meant to reflect.
   */
  internal fun checkIfSaveButtonMustBeEnabled(): Boolean {
    val visitor = selectedVisitor.value
    // Save is enabled only when creating, or when the edited visitor differs from the snapshot
    // taken by getVisitor, by VisitorModel equality. Every attachment must be in LORSAVEX or
    // ATTACHED status, so any other status keeps save disabled, and so do null attachments.
    if (_detailsUiState.value?.isCreate == true || selectedVisitor.value != selectedVisitorWithoutChanges.value) {
      // all on an empty list is true, so a visitor with no attachments passes this test. Example:
      // name, company and reason filled, both valid dates set and attachments empty give true.
      if (visitor == null ||
        visitor.attachments == null ||
        (!(visitor.attachments.all { it.status == File.Status.LORSAVEX || it.status == File.Status.ATTACHED })) ||
        visitor.name.isNullOrEmpty() ||
        visitor.company.isNullOrEmpty() ||
        visitor.reason.isNullOrEmpty() ||
        visitor.validFromDate == null ||
        visitor.validToDate == null
      ) {
        return false
      }
      return true
    }
    return false
  }

  /**
   * Raises one flag for each missing required field so the form can mark all of them at once, then
   * stops if any is missing. These checks test only for null; empty text is handled by
   * checkIfSaveButtonMustBeEnabled and the update flags.
   */
  fun manageSave() {
    // Clears loading and any earlier feedback before validating.
    cleanStates()
    val visitor = selectedVisitor.value
    if (visitor?.name == null) {
      _detailsUiState.update { newState ->
        newState?.copy(
          nameEmpty = true
        )
      }
    }
    if (visitor?.company == null) {
      _detailsUiState.update { newState ->
        newState?.copy(
          companyEmpty = true
        )
      }
    }
    if (visitor?.reason == null) {
      _detailsUiState.update { newState ->
        newState?.copy(
          reasonEmpty = true
        )
      }
    }
    if (visitor?.validFromDate == null) {
      _detailsUiState.update { newState ->
        newState?.copy(
          fromDateEmpty = true
        )
      }
    }
    if (visitor?.validToDate == null) {
      _detailsUiState.update { newState ->
        newState?.copy(
          toDateEmpty = true
        )
      }
    }
    if (visitor == null ||
      visitor.name == null ||
      visitor.company == null ||
      visitor.reason == null ||
      visitor.validFromDate == null ||
      visitor.validToDate == null
    ) return
    // Loading is set before the launch, and each result branch clears it and sets its own
    // feedback.
    cleanStates(true, DetailsState.NONE)
    // isCreate is set by initForm and decides whether the visitor is created or updated.
    if (_detailsUiState.value?.isCreate == true) {
      viewModelScope.launch {
        val resource = createVisitorUseCase.executeAsync(visitor)
        if (resource is Resource.Error) {
          _detailsUiState.update { newState ->
            newState?.copy(
              errorMessage = resource.errorMessage
            )
          }
          cleanStates(false, DetailsState.ERROR_CREATING)
        } else if (resource is Resource.Success) {
          // On success the working copy is replaced with a blank VisitorModel. On Error it is
          // kept, so the entered values remain for another attempt.
          _selectedVisitor.value = VisitorModel()
          cleanStates(false, DetailsState.SUCCESS_CREATING)
        }
      }
    } else {
      viewModelScope.launch {
        val resource = updateVisitorUseCase.executeAsync(visitor)
        if (resource is Resource.Error) {
          _detailsUiState.update { newState ->
            newState?.copy(
              errorMessage = resource.errorMessage
            )
          }
          cleanStates(false, DetailsState.ERROR_UPDATING)
        } else if (resource is Resource.Success) {
          _selectedVisitor.value = VisitorModel()
          cleanStates(false, DetailsState.SUCCESS_UPDATING)
        }
      }
    }

  }

  /**
   * The defaults reset both fields. Called with (true, NONE) to start a request and with (false,
   * outcome) to finish one.
   */
  fun cleanStates(loading: Boolean = false, error: DetailsState = DetailsState.NONE) {
    _detailsUiState.update { newState ->
      newState?.copy(
        isLoading = loading,
        feedback = error
      )
    }
  }

  /**
   * Both copies receive the same loaded data, so save stays disabled until a field differs. On
   * Error neither copy changes, and the form keeps whatever it held before.
   */
  fun getVisitor(id: String) {
    cleanStates(true, DetailsState.NONE)
    viewModelScope.launch {
      val resource = getVisitorUseCase.executeAsync(id)
      if (resource is Resource.Error) {
        cleanStates(false, DetailsState.ERROR_RETRIEVING_VISITOR)
      } else if (resource is Resource.Success) {
        _selectedVisitor.value = resource.data
        _selectedVisitorWithoutChanges.value = resource.data
        cleanStates(false, DetailsState.NONE)
      }
    }
  }

  /**
   * On success the id is added to _deletedList, which re-filters the cached pages in listItems
   * without a new fetch, and SUCCESS_DELETING is reported. An Error only sets ERROR_DELETING.
   */
  fun deleteVisitor(id: String) {
    viewModelScope.launch {
      val resource = deleteVisitorUseCase.executeAsync(id)
      if (resource is Resource.Error) {
        _detailsUiState.update { newState ->
          newState?.copy(
            listState = ListState.ERROR_DELETING
          )
        }
      } else if (resource is Resource.Success) {
        _deletedList.update { newList ->
          newList + id
        }
        _detailsUiState.update { newState ->
          newState?.copy(
            listState = ListState.SUCCESS_DELETING
          )
        }
      }
    }
  }

  /**
   * Must run before editing or saving, because it sets the mode that
   * checkIfSaveButtonMustBeEnabled and manageSave read, and it starts the form with save disabled.
   */
  fun initForm(isCreate: Boolean) {
    _detailsUiState.update { newState ->
      newState?.copy(
        isCreate = isCreate,
        enableButton = false
      )
    }
  }

  /**
   * A keyword counts only if it is non-empty; each of the other four filters counts when its value
   * is not empty. Example: an empty keyword and one entry in rangeDate give true.
   */
  fun isAnyFilterApplied(): Boolean {
    return !baseFilterListState.value.keywordFilter.isNullOrEmpty() ||
      baseFilterListState.value.rangeDate.isNotEmpty() ||
      baseFilterListState.value.authorisedByFilter.isNotEmpty() ||
      baseFilterListState.value.givenByFilter.isNotEmpty() ||
      baseFilterListState.value.returnedToFilter.isNotEmpty()
  }

}
