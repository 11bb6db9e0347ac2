/*
 * Reconciles NFC tag reads stored while offline with the tags the backend knows, and lets the user
 * finish checklist tasks for them. getNfcOfflineTags resolves the stored reads through
 * findTagsUseCase and publishes them as nfcTagList. onItemClicked either drops a
 * maintenance-linked read or opens a checklist-linked read by filling checklistsState,
 * selectedTasks and selectedSubTasks. The screen edits those task flows, and saveAndContinue sends
 * them to the backend and removes the read. It then either reloads the remaining reads or clears
 * the pending flag and raises lastLinked. tagIdentity is set on selection and read by
 * updateSubTask and saveAndContinue, so a checklist-linked tag must be clicked before saving.
 */
package com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.MyChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.SubTasks
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model.TaskNode
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.use_case.ChecklistUseCases
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetNfcOfflineReadsUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.RemoveAllNfcOfflineReadsUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.RemoveNfcOfflineReadUseCase
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.domain.usecase.FindTagsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

@HiltViewModel
class ModalNfcOfflineViewModel @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    internal val checklistUseCases: ChecklistUseCases,
    private val getNfcOfflineReadsUseCase: GetNfcOfflineReadsUseCase,
    private val removeNfcOfflineTagUseCase: RemoveNfcOfflineReadUseCase,
    private val removeAllNfcOfflineReadsUseCase: RemoveAllNfcOfflineReadsUseCase,
    private val findTagsUseCase: FindTagsUseCase
) : ViewModel() {

    private var _selectedNfcTag = MutableStateFlow<NfcTag?>(null)
    val selectedNfcTag: StateFlow<NfcTag?> = _selectedNfcTag

    internal var _checklistsState = MutableStateFlow(ChecklistsState())
    val checklistsState: StateFlow<ChecklistsState> = _checklistsState

    private var _selectedTasks = MutableStateFlow<TaskNode?>(null)
    val selectedTasks: StateFlow<TaskNode?> = _selectedTasks

    private var _selectedSubTasks = MutableStateFlow<MutableList<SubTasks>>(mutableListOf())
    val selectedSubTasks: StateFlow<MutableList<SubTasks>> = _selectedSubTasks

    private var _nfcTagList = MutableStateFlow<MutableList<NfcTag?>>(mutableListOf())
    val nfcTagList: StateFlow<MutableList<NfcTag?>> = _nfcTagList

    private var _checklist = MutableStateFlow<LogbooksChecklist?>(null)
    val checklist: StateFlow<LogbooksChecklist?> = _checklist

    private val _isLoading = MutableStateFlow<Boolean>(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    private var _lastLinked = MutableStateFlow<Boolean>(false)
    val lastLinked: StateFlow<Boolean> = _lastLinked

    /**
     * Holds the part of the selected tag after "//", for example "x//ABC" gives "ABC", and a tag
     * without "//" is kept whole. It is empty until a checklist-linked item is clicked, and reset
     * does not clear it.
     */
    var tagIdentity = ""

    /**
     * Counts finished update requests. saveAndContinue sets it back to 0, and each sub-task update
     * and each updateTask call adds one, so observers can compare it with the number of requests
     * they expect.
     */
    internal val _tasksUpdated = MutableStateFlow(0)
    var tasksUpdated: StateFlow<Int> = _tasksUpdated

    /**
     * Returns null when there is no selected checklist, it has no task nodes, or no node id equals
     * selectedChecklistTask.
     */
    internal fun getSelectedTask(): TaskNode? {
        return checklistsState.value.selectedChecklist?.tasks?.nodes?.find { it.id == _checklistsState.value.selectedChecklistTask }
    }

    /**
     * Adds the current user only when completedBy is empty or no entry has the same initialized
     * full name, so the same user is not added twice. It builds a copied list and assigns that
     * list back.
     */
    internal fun setCompletedBy() {
        val isEmpty = checklistsState.value.selectedChecklist?.completedBy?.isEmpty() == true
        // The current user is matched by the initialized full name of the profile
        if (isEmpty || checklistsState.value.selectedChecklist?.completedBy?.find {
                it.profile?.fullNameInitialized == UserSession.currentUser.profile?.fullNameInitialized
            } == null
        ) {
            val completedByData = checklistsState.value.selectedChecklist?.completedBy
                ?.toMutableList()
            completedByData!!.add(UserSession.currentUser)

            checklistsState.value.selectedChecklist?.completedBy = completedByData
        }
    }

    private fun setSelectedNfcOfflineTag(nfcTag: NfcTag) {
        _selectedNfcTag.value = nfcTag
        tagIdentity = nfcTag.tag.substringAfter("//")
    }

    /**
     * The counter is incremented inside the coroutine after updateChecklist returns, so it
     * reflects completed calls.
     */
    internal fun updateSubTask(subTasks: SubTasks) {
        viewModelScope.launch {
            checklistUseCases.updateChecklist(subTasks.id, subTasks.done, subTasks.warning, subTasks.notes, tagIdentity, subTasks.notApplicable)
            _tasksUpdated.value = _tasksUpdated.value + 1
        }
    }

    fun getNfcOfflineTags() {
        // Stored reads are read synchronously, before the coroutine starts.
        val tagList = getNfcOfflineReadsUseCase.executeSync(Unit)
        viewModelScope.launch {
            _isLoading.value = true
            // The list is emptied while loading so no stale entries show. On Resource.Error it
            // stays empty and only isLoading is cleared.
            _nfcTagList.value = mutableListOf()
            // Offline reads keep the tag id with the app's NFC scheme prefix
            when (val result = findTagsUseCase.executeAsync(
                tagList?.map { it.tagId.removePrefix("alkimiinfc://") } ?: listOf()
            )) {
                is Resource.Error -> {
                    _isLoading.value = false
                }
                is Resource.Success -> {
                    // Checklist-linked tags are kept as they are and maintenance-linked tags are
                    // copied. Unlinked tags get the time of the stored read whose prefix-stripped
                    // id equals the tag, or null if no read matches.
                    _nfcTagList.value = result.data?.map { nfcTag ->
                        when (nfcTag.nfcLinkState) {
                            NfcReadLinkState.LinkedToChecklist ->
                                nfcTag
                            NfcReadLinkState.LinkedToMaintenance ->
                                nfcTag.copy()
                            NfcReadLinkState.Unlinked ->
                                nfcTag.copy(time = tagList?.find { it.tagId.removePrefix("alkimiinfc://") == nfcTag.tag }?.time)
                        }
                    }?.toMutableList() ?: mutableListOf()
                    _isLoading.value = false
                    // Clears the pending flag and deletes every stored read when all resolved tags
                    // are unlinked. Example: 3 of 3 unlinked gives 3 == 3. An empty result also
                    // qualifies, because 0 == 0.
                    if (nfcTagList.value.count { it?.nfcLinkState == NfcReadLinkState.Unlinked } == nfcTagList.value.size) {
                        sharedPreferencesRepository.saveBoolean("PENDING_NFC_OFFLINE_TAG", false)
                        removeAllNfcOfflineReadsUseCase.executeSync(Unit)
                    }
                }
            }
        }
    }

    fun onItemClicked(itemClicked: NfcTag) {
        when (itemClicked.nfcLinkState) {
            NfcReadLinkState.LinkedToMaintenance -> {
                // Resolved tags carry the id without the scheme prefix, so the prefix is added
                // back to match the stored read.
                removeNfcOfflineTagUseCase.executeSync("alkimiinfc://${itemClicked.tag}")
                // A new list is assigned, so the flow emits this removal.
                _nfcTagList.value = _nfcTagList.value.toMutableList().apply { remove(find { it?.tag == itemClicked.tag }) }
                // While any linked tag remains, the pending flag stays set. Only when none remain
                // are the leftover unlinked reads deleted and lastLinked raised.
                if (_nfcTagList.value.any {
                        it?.nfcLinkState == NfcReadLinkState.LinkedToChecklist ||
                            it?.nfcLinkState == NfcReadLinkState.LinkedToMaintenance
                    }
                ) {
                    return
                }
                sharedPreferencesRepository.saveBoolean("PENDING_NFC_OFFLINE_TAG", false)
                removeAllNfcOfflineReadsUseCase.executeSync(Unit)
                _lastLinked.value = true
            }
            NfcReadLinkState.LinkedToChecklist -> {
                setSelectedNfcOfflineTag(itemClicked)
                // Builds a minimal checklist from only the tag's id and name. selectedChecklistId
                // is read from _selectedNfcTag, so the call above must come first.
                _checklistsState.value = checklistsState.value.copy(
                    isLoading = false,
                    selectedChecklist = MyChecklist(
                        id = itemClicked.checkListId,
                        name = itemClicked.checklistName
                    ),
                    selectedChecklistId = _selectedNfcTag.value?.checkListId,
                    selectedTask = itemClicked.task
                )
                _selectedTasks.value = itemClicked.task
                // The sub-task list is a copy of the task's children, or empty when the task has
                // none.
                _selectedSubTasks.value = _selectedTasks.value?.children?.toMutableList() ?: mutableListOf()
                _isLoading.value = false
            }
            // Unlinked reads ignore clicks.
            NfcReadLinkState.Unlinked -> {
                return
            }
        }
    }

    /**
     * Returns every flow to its starting value. isLoading goes back to true, matching its initial
     * value.
     */
    fun reset() {
        _selectedNfcTag.value = null
        _nfcTagList.value = mutableListOf()
        _checklist.value = null
        _selectedTasks.value = null
        _selectedSubTasks.value = mutableListOf()
        _checklistsState.value = ChecklistsState()
        _isLoading.value = true
        _lastLinked.value = false
    }

    /**
     * Runs the task update and the sub-task updates as two parallel child jobs. The sub-tasks
     * inside their job are sent one after another. With 3 sub-tasks the counter reaches 3 from the
     * sub-tasks, plus the count updateTaskState adds for the task.
     */
    suspend fun saveAndContinue() {
        viewModelScope.launch {
            _isLoading.value = true
            _tasksUpdated.value = 0
            val jobs = listOf(
                launch {
                    // updateTaskState counts the task itself once the request ends.
                    _selectedTasks.value?.let { task -> updateTaskState(0, task, tagIdentity).join() }
                },
                launch {
                    _selectedSubTasks.value.forEach { subTasks ->
                        checklistUseCases.updateChecklist(subTasks.id, subTasks.done, subTasks.warning, subTasks.notes, tagIdentity, subTasks.notApplicable)
                        _tasksUpdated.value = _tasksUpdated.value + 1
                    }
                }
            )
            // Both jobs must finish before the stored read is removed, so the read is only removed
            // after every update call has returned.
            jobs.joinAll()

            removeNfcOfflineTagUseCase.executeSync("alkimiinfc://$tagIdentity")
            // Removes the saved tag from the in-memory list by matching its tag against
            // tagIdentity.
            _nfcTagList.value.remove(_nfcTagList.value.find { it?.tag == tagIdentity })
            // If linked tags remain, the state is reset and the list reloaded from storage.
            // Otherwise the pending flag is cleared, stored reads deleted and lastLinked raised.
            if (_nfcTagList.value.any {
                    it?.nfcLinkState == NfcReadLinkState.LinkedToChecklist ||
                        it?.nfcLinkState == NfcReadLinkState.LinkedToMaintenance
                }
            ) {
                reset()
                getNfcOfflineTags()
                return@launch
            }
            sharedPreferencesRepository.saveBoolean("PENDING_NFC_OFFLINE_TAG", false)
            removeAllNfcOfflineReadsUseCase.executeSync(Unit)
            _lastLinked.value = true
        }
    }

    fun setSubTaskCompleted(childId: String, completed: Boolean) {
        // Replaces only the sub-task with a matching id, using a copy that has the new done value.
        _selectedSubTasks.value = _selectedSubTasks.value.map {
            if (it.id == childId) it.copy(done = completed) else it
        }.toMutableList()

        _selectedSubTasks.value = _selectedSubTasks.value

        // The parent's done is derived from its children. For example, [true, false] gives false
        // and [true, true] gives true. An empty list gives true, because all() holds on no
        // elements.
        _selectedTasks.value = _selectedTasks.value?.copy(
            children = _selectedSubTasks.value,
            done = _selectedSubTasks.value.all { it.done }
        )
    }

    fun setTaskCompleted(isDone: Boolean) {

        _selectedTasks.value = _selectedTasks.value?.copy(
            done = isDone
        )

        // Each setSubTaskCompleted call recomputes the parent's done from the children. When the
        // task has children, the last call decides the final value, and children without an id
        // keep their old state.
        _selectedTasks.value?.children?.forEach {
            it.id?.let { childId ->
                setSubTaskCompleted(childId, isDone)
            }
        }
    }

    /**
     * type is passed through unchanged, and saveAndContinue passes 0. A null tagIdentity becomes
     * an empty string.
     */
    fun updateTask(task: TaskNode, type: Int, tagIdentity: String?) {
        viewModelScope.launch {
            updateTaskState(type, task, tagIdentity.orEmpty())
            _tasksUpdated.value = _tasksUpdated.value + 1
        }
    }
}
