/*
 * Keeps attachment state in one StateFlow, and each change publishes a copied AttachmentState
 * through update. Lists are copied but File objects are shared, so in-place edits reach every
 * state that holds them.
 */
package com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent

import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.lorsavex.connect.app.core.model.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AttachmentV3ViewModel @Inject constructor() : ViewModel() {

    private val _attachmentState = MutableStateFlow(AttachmentState())
    val attachmentState: StateFlow<AttachmentState> = _attachmentState

    fun addItem(item: File) {
        val mutableList = _attachmentState.value.attachments.toMutableList()
        mutableList.add(item)
        _attachmentState.update {
            it.copy(attachments = mutableList)
        }
    }

    /**
     * Drops every entry with this id, so duplicates all go. An unknown id leaves an equal list,
     * and the StateFlow does not re-emit.
     */
    fun deleteItem(id: String) {
        val mutableList = _attachmentState.value.attachments.toMutableList().filter {
            it.id != id
        }
        _attachmentState.update {
            it.copy(attachments = mutableList)
        }
    }

    fun getFiles(): List<File> {
        return _attachmentState.value.attachments
    }

    /**
     * Marks the caller's File objects LORSAVEX in place; only the list is copied.
     */
    fun setAllItems(attachment: List<File>) {
        val mutableList = attachment.toMutableList()
        mutableList.forEach { file ->
            file.status = File.Status.LORSAVEX
        }
        _attachmentState.update {
            it.copy(attachments = mutableList)
        }
    }

    fun setPhotoURI(uri: Uri?) {
        _attachmentState.update {
            it.copy(photoURI = uri)
        }
    }

    @SuppressLint("NewApi")
    fun updateSelectedFiles(file: File, id: String) {
        val mutableList = _attachmentState.value.attachments.toMutableList()
        // The entry is matched by its old id and then edited in place. This File object is shared
        // with the list of the state currently published.
        val firstOrNull = _attachmentState.value.attachments.firstOrNull { it.id == id }
        firstOrNull?.id = file.id
        firstOrNull?.preview = file.preview
        firstOrNull?.url = file.url
        firstOrNull?.uri = file.uri
        firstOrNull?.status = File.Status.LORSAVEX
        // After the edit the entry carries file.id, so this matches it by its new id; for example,
        // an entry with id "tmp" updated with id "42" is found here as "42".
        mutableList.replaceAll {
            if (it.id == file.id)
                firstOrNull!!
            else it
        }
        // The elements were mutated in place, so the old and new lists compare equal. Flipping
        // refresh makes the states unequal, so StateFlow emits.
        _attachmentState.update {
            it.copy(attachments = mutableList, refresh = !it.refresh)
        }
    }
}
