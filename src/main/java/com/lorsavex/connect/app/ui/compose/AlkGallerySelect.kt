/*
 * Opens the system document picker from a composable and reports the chosen URIs through
 * callbacks. On entering composition, an effect checks ACCESS_MEDIA_LOCATION on API 29 and up, and
 * asks for it through one launcher when it is denied. Once it is granted, or when no request is
 * needed, an ACTION_OPEN_DOCUMENT intent filtered by the allowed MIME types is started through a
 * second launcher. That launcher's callback sends ClipData items to onMultipleUri, a single data
 * URI to onImageUri, and any other outcome to onCanceled.
 */
package com.lorsavex.connect.app.ui.compose

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * maxItemsSelected of 0 or less means no limit; onCanceled has no default, so callers must handle
 * dismissal.
 */
@Composable
fun AlkGallerySelect(
    allowPictures: Boolean = true,
    allowVideos: Boolean = false,
    allowDocuments: Boolean = false,
    onlyOneSelection: Boolean = true,
    onPermissionDenied: () -> Unit = {},
    onImageUri: (imageUri: Uri) -> Unit = {},
    onMultipleUri: (multipleUris: List<Uri>) -> Unit = {},
    maxItemsSelected: Int = 0,
    onLimitSurpassed: () -> Unit = {},
    onCanceled: () -> Unit
) {
    val context = LocalContext.current

    // Recoger el resultado de la selección
    val multipleSelection =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // When clipData is absent and intent.data is null, this block yields null, so
                // onCanceled also fires for an OK result carrying no URI.
                result.data?.let { intent: Intent ->
                    intent.clipData?.let { clipData: ClipData ->
                        // Multiples archivos seleccionados
                        // Procesar clipData para múltiples archivos
                        // Convertir los datos del portapapeles en una lista de URIs
                        val uris = mutableListOf<Uri>()
                        // Only the item URIs are copied, in picker order.
                        for (i in 0 until clipData.itemCount) {
                            val uri = clipData.getItemAt(i).uri
                            uris.add(uri)
                        }
                        if (maxItemsSelected > 0 && uris.size > maxItemsSelected) {
                            onLimitSurpassed.invoke()
                            // Removes the leading items and keeps the last maxItemsSelected ones:
                            // with 5 URIs and a limit of 3, indices 0 and 1 are cleared and the
                            // last 3 remain.
                            uris.subList(0, uris.size - maxItemsSelected).clear()
                        }
                        // Called after onLimitSurpassed when trimming happened, so the list holds
                        // at most maxItemsSelected items.
                        onMultipleUri.invoke(uris)
                    } ?: intent.data?.also { uri ->
                        // Un archivo seleccionado
                        // Procesar URI único (documento o imagen)
                        onImageUri.invoke(uri)
                    }
                } ?: onCanceled.invoke()
            } else {
                onCanceled.invoke()
            }
        }

    // A grant goes straight on to the picker, while a denial ends the flow without opening it.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show()
                launchActivityForResult(
                    multipleSelection,
                    allowPictures,
                    allowVideos,
                    allowDocuments,
                    onlyOneSelection
                )
            } else {
                Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show()
                onPermissionDenied.invoke()
            }
        }

    // Keyed on Unit, so the check and launch run once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        checkPermissionAndLaunch(
            context,
            requestPermissionLauncher,
            multipleSelection,
            allowPictures,
            allowVideos,
            allowDocuments,
            onlyOneSelection
        )
    }
}



private fun checkPermissionAndLaunch(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    multipleSelection: ManagedActivityResultLauncher<Intent, ActivityResult>,
    allowPictures: Boolean,
    allowVideos: Boolean,
    allowDocuments: Boolean,
    onlyOneSelection: Boolean
) {
    // ACCESS_MEDIA_LOCATION exists only from API 29, so older devices skip the request and open
    // the picker directly.
    if (Build.VERSION.SDK_INT >= 29 && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_MEDIA_LOCATION
        ) == PackageManager.PERMISSION_DENIED
    ) {
        permissionLauncher.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
    } else {
        launchActivityForResult(
            multipleSelection,
            allowPictures,
            allowVideos,
            allowDocuments,
            onlyOneSelection
        )
    }
}

private fun launchActivityForResult(
    multipleSelection: ActivityResultLauncher<Intent>,
    allowPictures: Boolean,
    allowVideos: Boolean,
    allowDocuments: Boolean,
    onlyOneSelection: Boolean
) {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE) // Filtra por archivos que se pueden abrir
        // The wildcard type is narrowed by EXTRA_MIME_TYPES below.
        type = "*/*"
        // EXTRA_ALLOW_MULTIPLE is the inverse of onlyOneSelection, which decides whether results
        // arrive as clipData or as data.
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, onlyOneSelection.not())
        val mimeTypes = mutableListOf<String>().apply {
            if (allowPictures) add("image/*")
            if (allowVideos) add("video/*")
            if (allowDocuments) addAll(
                arrayOf(
                    "application/pdf",
                    "application/msword",
                    "application/vnd.ms-excel",
                    "application/vnd.ms-powerpoint"
                )
            )
        }
        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
    }

    // In single mode multiple selection is turned off, so the single URI comes back in the
    // intent data.
    multipleSelection.launch(intent)
}
