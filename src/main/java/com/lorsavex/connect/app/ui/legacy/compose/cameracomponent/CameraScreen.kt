/*
 * Shows a full-screen camera dialog behind the camera permission, where the user either takes a
 * photo with CameraX or picks one from the gallery. AlkCameraDialog passes the dialog to
 * RequiredCameraPermissionWrapper, which requests the permission, shows a settings rationale or
 * renders CameraView. CameraView reads the lens from CameraViewModel state and switches between
 * the gallery picker and the live capture screen. CameraCapture binds a preview and an
 * ImageCapture use case to the lifecycle and turns a tap into a temporary file through the
 * suspending takePicture extension. Either path reports the image to the view model, hands its
 * file list to CameraSharedViewModel and closes the dialog.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.AlkGallerySelect
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Dialog is composed only while the permission is granted; until then onDismissRequest goes to
 * the rationale dialog instead. usePlatformDefaultWidth = false lets the camera content fill the
 * screen width rather than the platform's narrower dialog width.
 */
@Composable
fun AlkCameraDialog(cameraSharedViewModel: CameraSharedViewModel,model: CameraViewModel = hiltViewModel(), onDismissRequest: () -> Unit) {
  RequiredCameraPermissionWrapper(
    onDismiss = onDismissRequest,
    view = {
      Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
          usePlatformDefaultWidth = false,
        )
      ) {
        CameraView(model,cameraSharedViewModel,onDismissRequest)
      }
    }
  )
}

/**
 * One piece of local state, isChoosingImageFromGallery, swaps the camera screen for the gallery
 * picker. While it is true, CameraCapture and the buttons leave composition. The picker's cancel
 * callback sets it back to false, which brings the camera screen back.
 */
@Composable
internal fun CameraView(model: CameraViewModel, sharedViewModel: CameraSharedViewModel, onDismiss: () -> Unit) {
  val cameraImageUriState = model.cameraState.collectAsStateWithLifecycle()
  val context = LocalContext.current
  var isChoosingImageFromGallery by remember { mutableStateOf(false) }

  if (isChoosingImageFromGallery){
    // The four positional flags go to AlkGallerySelect as they stand, and a permission denial
    // there closes the whole camera dialog. On a picked image, selectCameraFiles reads
    // cameraState.value.files only after addFileAndSelectIt has run, so it gets whatever list that
    // call left behind.
    AlkGallerySelect(true, false, false, true, onPermissionDenied = { onDismiss() }, onImageUri = { imageUri ->
        (context.findActivity() as? MainTabActivity)?.showSuccessBox("", context.getString(R.string.image_saved))
        isChoosingImageFromGallery = false
       model.changeCameraPreviewState()
        model.changeImageUri(imageUri)
        model.addFileAndSelectIt(imageUri,context,true)
        sharedViewModel.selectCameraFiles(model.cameraState.value.files)
        onDismiss()
      }, onCanceled = { isChoosingImageFromGallery = false })
  }else{
    Box(
      modifier = Modifier
        .fillMaxSize()
        .background(Color.White),
      contentAlignment = Alignment.TopStart,
    ) {
      // The lens from view-model state becomes CameraCapture's selector, so a lens change reaches
      // the camera through recomposition. Two different files are used for a capture:
      // changeImageUri gets the URI of getCompressedFile(imageFile, 70, context), while
      // addFileAndSelectIt gets the URI of the original imageFile.
      CameraCapture (
        cameraImageUriState.value.cameraLense,
        onImageFile = {imageFile ->
          (context.findActivity() as? MainTabActivity)?.showSuccessBox("", context.getString(R.string.image_saved))
          model.changeImageUri(Uri.fromFile(getCompressedFile(imageFile, 70, context)))
          model.changeCameraPreviewState()
          model.addFileAndSelectIt(Uri.fromFile(imageFile),context,true)
          sharedViewModel.selectCameraFiles(model.cameraState.value.files)
          onDismiss()
        }, onDismiss)

      BackCameraButton(
        modifier = Modifier
          .align(Alignment.TopStart)
          .padding(start = 16.dp, top = 16.dp),
        onBackCameraClicked = onDismiss
      )

      GalleryButton(
        modifier = Modifier
          .align(Alignment.BottomStart)
          .padding(start = 28.dp, bottom = 16.dp),
        model,
        onGalleryClicked = {
          isChoosingImageFromGallery = true
        }
      )

      SwitchCameraButton(
        modifier = Modifier
          .align(Alignment.BottomEnd)
          .padding(end = 28.dp, bottom = 16.dp),
        model
      )
    }
  }
}
/**
 * The primary button invokes the action returned by OpenAppSettingsAction(context). setShowDialog
 * is a no-op, so this dialog goes away only when the caller stops composing it, which happens
 * through onDismiss from the cancel button or from the surrounding Dialog's dismiss request.
 */
@Composable
fun PermissionRationaleDialog(
  title:String,
  subTitle:String,
  onDismiss: () -> Unit
) {
  val context = LocalContext.current
  Dialog(
    onDismissRequest = onDismiss,
    ) {
    val goToSettingsText = stringResource(R.string.go_to_settings)
    val cancelText = stringResource(R.string.cancel)
    AlkAlertDialog(
      title,
      subTitle,
      goToSettingsText,
      {
        OpenAppSettingsAction(context)()
      },
      R.drawable.setting,
      secondaryButtonText = cancelText,
      secondaryButtonAction = {
        onDismiss()
      },
      setShowDialog = { }
    )
  }
}
/**
 * Cases traced: on a first show, the status is denied with no rationale and no answer yet, so the
 * request launches. If the user was refused before, rationale is already true and the dialog
 * appears without a request. After any answer, requestAnswered is true, so a denial keeps showing
 * the dialog rather than relaunching. A grant switches to view().
 */
@Composable
fun RequiredCameraPermissionWrapper(
  view: @Composable () -> Unit,
  onDismiss: () -> Unit,
) {
  // Set once the system request has answered, so a refusal that asks not to be asked again
  // (rationale false) shows the dialog instead of a request that returns at once.
  var requestAnswered by remember { mutableStateOf(false) }
  // The callback receives the system's answer. Writing state here recomposes the wrapper, so the
  // branches below are evaluated again with the new status.
  val cameraPermissionState =
    rememberPermissionState(
      android.Manifest.permission.CAMERA,
    ) { requestAnswered = true }

  if (cameraPermissionState.status.isGranted) {
    // If the permission is granted, show the content
    view()
  } else {
    // if user did not allow permission to be granted, request it
    if (!cameraPermissionState.status.shouldShowRationale && !requestAnswered) {
      // Keyed on Unit, the request launches once each time this branch enters composition, not on
      // every recomposition.
      LaunchedEffect(Unit) {
        cameraPermissionState.launchPermissionRequest()
      }
    } else {
      PermissionRationaleDialog(
        title = "Camera permission required",
        subTitle = "This is required in order for the app to take pictures",
        onDismiss
      )
    }
  }
}
/**
 * Round 48dp translucent button that only forwards the tap. RoundedCornerShape(48.dp) on a 48dp
 * box clips to a circle, because the corner radius is at least half of each side.
 */
@Composable
private fun BackCameraButton(modifier: Modifier, onBackCameraClicked: () -> Unit) {
  Box(
    modifier = modifier
      .size(48.dp)
      .clip(RoundedCornerShape(48.dp))
      .background(Color.Black.copy(alpha = 0.5f))
      .clickable { onBackCameraClicked() },
    contentAlignment = Alignment.TopStart,
  ) {
    Icon(
      painter = painterResource(id = R.drawable.v3_chevron_blue_left),
      contentDescription = "Switch camera",
      modifier = Modifier
        .align(Alignment.Center)
        .background(Color.Transparent)
        .clip(CircleShape)
        .fillMaxSize()
        .padding(12.dp),
      tint = Color.White,
    )
  }
}

/**
 * getLastImageFromGallery and the decode are not remembered, so both run again on every
 * recomposition. The thumbnail is the fully decoded image, which Image crops into the 58dp circle.
 * When no URI comes back or decoding throws, the translucent gallery icon is shown instead.
 */
@Composable
private fun GalleryButton(modifier: Modifier, model: CameraViewModel, onGalleryClicked: () -> Unit) {
  val context = LocalContext.current
  val urisList = model.getLastImageFromGallery(context)
  val image = urisList?.toImageBitmap(context.contentResolver)

  if (image != null) {
    image.let { bitmap ->
      Image(
        bitmap = bitmap,
        contentDescription = "gallery",
        modifier = modifier
          .size(58.dp)
          .background(Color.Transparent)
          .clip(CircleShape)
          .clickable { onGalleryClicked() },
        contentScale = ContentScale.Crop,
      )
    }
  } else {
    // Corner radii larger than half the side are clamped, so 45dp on a 58dp box gives a circle
    // with radius 29dp.
    Box(
      modifier = modifier
        .size(58.dp)
        .clip(RoundedCornerShape(45.dp))
        .background(Color.Black.copy(alpha = 0.5f))
        .clickable { onGalleryClicked() },
      contentAlignment = Alignment.TopStart,
    ) {
      Icon(
        painter = painterResource(id = R.drawable.v3_gallery),
        contentDescription = "gallery",
        modifier = Modifier
          .align(Alignment.Center)
          .background(Color.Transparent)
          .clip(CircleShape)
          .fillMaxSize()
          .padding(12.dp),
        tint = Color.White,
      )
    }
  }
}

/**
 * Only flips the lens in the view model. Rebinding happens in CameraCapture when the new selector
 * arrives as its effect key.
 */
@Composable
private fun SwitchCameraButton(modifier: Modifier, model: CameraViewModel) {

  Box(
    modifier = modifier
      .size(58.dp)
      .clip(RoundedCornerShape(45.dp))
      .background(Color.Black.copy(alpha = 0.5f))
      .clickable { model.changeCameraLense() },
    contentAlignment = Alignment.TopStart,
  ) {
    Icon(
      painter = painterResource(id = R.drawable.v3_sync),
      contentDescription = "Switch camera",
      modifier = Modifier
        .align(Alignment.Center)
        .background(Color.Transparent)
        .clip(CircleShape)
        .fillMaxSize()
        .padding(12.dp),
      tint = Color.White,
    )
  }
}

/**
 * Keeps the preview and capture use cases in remembered state, so they survive recomposition.
 * Binding runs in a LaunchedEffect keyed on the preview use case and the selector. It therefore
 * reruns when CameraPreview supplies its surface-backed Preview and whenever the lens changes.
 */
@Composable
private fun CameraCapture(
  selector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
  onImageFile: (File) -> Unit = { },
  onDismiss: () -> Unit
) {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  // Starts as a Preview with no surface provider. CameraPreview replaces it once its view exists,
  // which changes the effect key and rebinds with the displayable preview.
  val previewUseCase = remember {
    mutableStateOf<UseCase>(Preview.Builder().build())
  }
  // Read through by, so the single ImageCapture built here serves every bind and every capture.
  val imageCaptureUseCase by remember {
    mutableStateOf(
      ImageCapture.Builder()
        .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
        .build()
    )
  }
  // Failures in getting the provider or in binding are logged and leave the screen without a live
  // camera. One such failure is a selector that matches no camera on the device, which makes
  // bindToLifecycle throw.
  LaunchedEffect(previewUseCase.value, selector) {
    try {
      val cameraProvider = context.getCameraProvider()
      // Must unbind the use-cases before rebinding them.
      cameraProvider.unbindAll()
      cameraProvider.bindToLifecycle(
        lifecycleOwner,
        selector,
        previewUseCase.value,
        imageCaptureUseCase
      )
    } catch (ex: Exception) {
      Log.e("CameraCapture", "Failed to bind camera use cases", ex)
    }
  }

  val coroutineScope = rememberCoroutineScope()
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart,
  ) {
    CameraPreview(
      modifier = Modifier
        .fillMaxSize(),
      onUseCase = {
        previewUseCase.value = it
      }
    )
    // Each capture ends either in onImageFile, whose handler calls onDismiss, or in onError, which
    // calls onDismiss. The flag is never set back to true, so one screen takes at most one photo.
    val enableTakePhotoButton = remember{ mutableStateOf(true) }
    Icon(
      painter = painterResource(id = R.drawable.v3_camera_button),
      contentDescription = "take picture",
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .padding(bottom = 16.dp)
        .size(58.dp)
        .clickable {
          // Ignore further taps once a capture has been started
          if (enableTakePhotoButton.value) {
            enableTakePhotoButton.value = false
            // Runs on the main dispatcher because onImageFile touches Compose state and the
            // activity. takePicture moves to IO only for creating the file.
            coroutineScope.launch(Dispatchers.Main) {
              val imageFile = imageCaptureUseCase.takePicture(context.getExecutor(), onDismiss)
              onImageFile(imageFile)
            }
          }
        },
      tint = Color.White,
    )
  }
}

/**
 * The factory runs once per AndroidView instance. A new Preview wired to this PreviewView's
 * surface is therefore built and reported only when the view is created, and this is how
 * CameraCapture receives a visible preview.
 */
@Composable
private fun CameraPreview(
  modifier: Modifier = Modifier,
  scaleType: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER,
  onUseCase: (UseCase) -> Unit = { },
) {
  AndroidView(
    modifier = modifier,
    factory = { context ->
      val previewView = PreviewView(context).apply {
        this.scaleType = scaleType
        layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT,
        )
      }

      // CameraX Preview UseCase
      val previewUseCase = Preview.Builder()
        .build()
        .also {
          it.setSurfaceProvider(previewView.surfaceProvider)
        }

      onUseCase(previewUseCase)

      previewView
    },
  )
}

/**
 * Turns the ProcessCameraProvider future into a suspend call. The listener runs on the main
 * executor when the future completes. runCatching turns a failing get() into a resumed exception,
 * which CameraCapture's try/catch then logs.
 */
private suspend fun Context.getCameraProvider(): ProcessCameraProvider =
  suspendCoroutine { continuation ->
    ProcessCameraProvider.getInstance(this).also { cameraProvider ->
      cameraProvider.addListener({
        continuation.resumeWith(runCatching { cameraProvider.get() })
      }, getExecutor())
    }
  }

/**
 * Main-thread executor, used both by the provider listener and by the capture callbacks.
 */
private fun Context.getExecutor(): Executor {
  return ContextCompat.getMainExecutor(this)
}

/**
 * Creates a temp file off the main thread, then suspends until CameraX has written the capture
 * into it, and returns that same file. If createTempFile throws, the failure is logged and
 * File("/dev/null") becomes the output target. On a capture error the exception is logged and
 * onDismiss is called.
 */
private suspend fun ImageCapture.takePicture(executor: Executor, onDismiss: () -> Unit): File {

  val photoFile = withContext(Dispatchers.IO) {
    kotlin.runCatching {
      File.createTempFile("image", "jpg")
    }.onFailure {
      Log.e("TakePicture", "Failed to create temporary file", it)
    }.getOrElse {
      File("/dev/null")
    }
  }

  val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

  return suspendCoroutine { continuation ->
    takePicture(outputFileOptions, executor, object : ImageCapture.OnImageSavedCallback {
      override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        continuation.resume(photoFile)
      }

      override fun onError(exception: ImageCaptureException) {
        Log.e("TakePicture", "Image capture failed", exception)
        onDismiss()
      }
    })
  }
}

/**
 * Below API 28, where ImageDecoder does not exist, decoding uses
 * MediaStore.Images.Media.getBitmap. From 28 on it uses ImageDecoder. Any exception from either
 * path leaves result null.
 */
private fun Uri.toImageBitmap(contentResolver: ContentResolver) : ImageBitmap?{
  var result : ImageBitmap? = null
  try {
    val bitmap : Bitmap = if (Build.VERSION.SDK_INT < 28) {
      MediaStore.Images.Media.getBitmap(contentResolver, this)
    } else {
      val source = ImageDecoder.createSource(contentResolver, this)
      ImageDecoder.decodeBitmap(source)
    }
    result = bitmap.asImageBitmap()
    return result
  }catch (e: Exception){
    // An unreadable image simply yields no thumbnail
  }
  return result
}
