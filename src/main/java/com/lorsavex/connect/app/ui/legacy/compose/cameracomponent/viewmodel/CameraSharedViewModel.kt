/*
 * Keeps two observable file lists, one for camera files and one for carrousel files, and exposes
 * each only as read-only LiveData. Callers change them only through the select methods, which post
 * the new list to observers.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorsavex.connect.app.core.model.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CameraSharedViewModel @Inject constructor() : ViewModel() {
    private val cameraFiles = MutableLiveData<List<File>>()
    private val carrouselFiles = MutableLiveData<List<File>>()

    val selectedCameraFiles: LiveData<List<File>>
        get() = cameraFiles

    fun selectCameraFiles(items: List<File>) {
        // postValue can be called from any thread, but observers get the value later on the main
        // thread, and rapid posts may collapse to the last one.
        cameraFiles.postValue(items)
    }

    val selectedCarrouselFiles: LiveData<List<File>>
        get() = carrouselFiles

    fun selectCarrouselFiles(items: List<File>?) {
        // A null list is accepted and passed on, so observers must handle null.
        carrouselFiles.postValue(items)
    }
}
