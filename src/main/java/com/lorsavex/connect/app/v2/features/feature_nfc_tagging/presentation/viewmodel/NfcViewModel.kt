/*
 * Holds the screen state for binding NFC tags or QR codes to items, resolving a scanned tag back
 * to its item, and completing a checklist task by tag. Linking needs newItemToLink first, which
 * stores the pending NfcTag; linkNfcTag or linkQrCode then set its uri and send it through
 * NfcUseCases.linkTag, and the result goes into nfcLinkState. findTag resolves a scanned uri into
 * nfcFindState and tagIdentity. completeChecklistTask relies on checklist loaded by loadChecklist
 * and on taskId being set beforehand, and reports through taskCompleted.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.use_case.ChecklistUseCases
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcError
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcTag
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.use_case.NfcUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NfcViewModel @Inject constructor(
    private val checklistUseCases: ChecklistUseCases,
    private val nfcUseCases: NfcUseCases
    ) : ViewModel() {
    /**
     * Pending item to link; it stays null until newItemToLink runs, and then each link call
     * rewrites its uri.
     */
    private var nfcTag: NfcTag? = null
    var tagIdentity: String? = null
    private val _taskCompleted: MutableLiveData<Boolean> = MutableLiveData(false)
    val taskCompleted: LiveData<Boolean> = _taskCompleted
    var scanEnabled by mutableStateOf(true)

    var loading by mutableStateOf(false)
        private set

    var checklist : LogbooksChecklist? by mutableStateOf(null)

    /**
     * Must hold the target task's id before completeChecklistTask is called; the empty default
     * matches no task.
     */
    var taskId: String = ""

    fun newItemToLink(type: NfcItemType, itemId: String) {
        nfcTag = NfcTag(
            type = type,
            contentId = itemId
        )

        // Drops any earlier link result so the new item starts from a fresh state.
        nfcLinkState = NfcLinkState()
    }

    var nfcLinkState by mutableStateOf(NfcLinkState())
        private set

    private val _nfcFindState = MutableLiveData(NfcFindState())
    val nfcFindState: LiveData<NfcFindState> = _nfcFindState

    /**
     * Unlike reset, this also clears the find result and tagIdentity and turns scanning back on.
     */
    fun clean() {
        nfcLinkState = NfcLinkState()
        _nfcFindState.value = NfcFindState()
        tagIdentity = null
        scanEnabled = true
    }

    fun reset() {
        nfcLinkState = NfcLinkState()
    }

    fun linkNfcTag(nfcMessages: List<String>) {
        // nfcMessages must not be empty, because first() throws NoSuchElementException on an empty
        // list; only the first record is used.
        Log.d("NFC", "Link NFC ${nfcTag?.type?.name} item ${nfcTag?.contentId} to ID: ${nfcMessages.first()}")
        nfcTag?.uri = nfcMessages.first()

        linkTag(nfcTag)
    }

    fun linkQrCode(code: String){
        Log.d("NFC", "Link QR ${nfcTag?.type?.name} item ${nfcTag?.contentId} to ID: $code")
        nfcTag?.uri = code

        linkTag(nfcTag)
    }

    private fun linkTag(nfcTag: NfcTag?){
        // With no pending tag, loading stays false and no request starts, but the tick below still
        // changes.
        loading = nfcTag != null
        // A new timestamp makes the copied state unequal to the old one, so observers see a change
        // even when the result repeats.
        nfcLinkState = nfcLinkState.copy(tickRefresh = System.currentTimeMillis().toString())
        nfcTag?.let {
            viewModelScope.launch {
                // On success the state carries the tag's getUid() value; on error it carries
                // INVALID_TAG. Both stamp a fresh tick through the positional arguments.
                with(nfcUseCases.linkTag(it)) {
                    loading = false
                    nfcLinkState =
                        when (this) {
                            is Resource.Success -> NfcLinkState(
                                true,
                                null,
                                it.getUid(),
                                true,
                                System.currentTimeMillis().toString()
                            )

                            is Resource.Error -> NfcLinkState(
                                false,
                                NfcError.INVALID_TAG,
                                null,
                                true,
                                System.currentTimeMillis().toString()
                            )
                        }
                }
            }
        }
    }

    fun findTag(tag: String) {
        // Clears any earlier completion so observers do not act on a stale true while the lookup
        // runs.
        _taskCompleted.value = false
        val nfcTag = NfcTag(uri = tag)
        // A uri that yields no uid skips the request and sets INVALID_TAG at once.
        nfcTag.getUid()?.let { uid ->
            viewModelScope.launch {
                with(nfcUseCases.findTag(uid)) {
                    _nfcFindState.value = when (this) {
                        is Resource.Success -> {
                            // Expected data: [itemId, itemType]
                            if (this.data is List<*> && (this.data as List<*>).size == 2) {
                                // The second element is the item type and the first is the item
                                // itself.
                                val type = (this.data as List<*>)[1] as NfcItemType

                                // An UNKNOWN type is reported as ITEM_NOT_FOUND under the
                                // CHECKLIST type rather than exposing UNKNOWN.
                                if (type == NfcItemType.UNKNOWN) {
                                    NfcFindState(
                                        nfcItemType = NfcItemType.CHECKLIST,
                                        error = NfcError.ITEM_NOT_FOUND,
                                        item = null
                                    )
                                } else {
                                    NfcFindState(
                                        nfcItemType = type,
                                        item = (this.data as List<*>)[0]
                                    )
                                }
                            } else {
                                NfcFindState(
                                    nfcItemType = NfcItemType.CHECKLIST,
                                        item = null,
                                        error = NfcError.ITEM_NOT_FOUND
                                )
                            }
                        }

                        is Resource.Error -> {
                            // A failed lookup also drops any loaded checklist, so
                            // completeChecklistTask cannot act on an old one.
                            checklist = null

                            NfcFindState(
                                nfcItemType = NfcItemType.CHECKLIST,
                                item = null,
                                error = NfcError.ITEM_NOT_FOUND
                            )
                        }
                    }

                    tagIdentity = tag.substringAfter("//")
                }
            }
        } ?: run {
            _nfcFindState.value = NfcFindState(error = NfcError.INVALID_TAG)
        }
    }


    fun loadChecklist(checklistId: String) {
        loading = true
        viewModelScope.launch {
            with(checklistUseCases.getChecklist(checklistId)) {
                loading = false
                if (this is Resource.Success) {
                    // On error the previous checklist is kept; only loading is cleared.
                    checklist = this.data
                }
            }
        }
    }

    fun completeChecklistTask(identity: String, markAsNA: Boolean) {
        loading = true
        if(markAsNA){
            // The task is marked in memory before the request and is not rolled back if the update
            // fails.
            checklist?.setTaskNA(taskId, true, UserSession.currentUser)
        } else {
            checklist?.setTaskCompleted(taskId, true, UserSession.currentUser)
        }
        viewModelScope.launch {
            checklist?.getTask(taskId)?.let {
                with(checklistUseCases.updateTaskNfc(it, identity)) {
                    loading = false
                    when (this) {
                        is Resource.Success -> {
                            _taskCompleted.value = true
                        }

                        is Resource.Error -> {
                            _taskCompleted.value = false
                        }
                    }
                }
            } ?: run { loading = false }
        }
    }
}
