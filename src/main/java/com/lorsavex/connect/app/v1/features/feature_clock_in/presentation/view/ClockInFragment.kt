/*
 * Runs the clock-in screen. It checks camera permission, location permission and network state,
 * then turns a button press into a punch sent through ClockInPresenter with latitude, longitude,
 * an optional front-camera photo and a PunchType. Results come back through the IClockViews
 * overrides, which redraw the status texts, buttons and slider messages; the presenter is created
 * with this fragment as its view. Coordinates are kept in latitude and longitude, where 0.0 means
 * no fix yet, and a punch asked for before any fix is parked in the punchWhenLocationIsAvailable
 * fields until gpsConfig sends it. CameraX preview and capture are bound only when setInfo has
 * stored that a photo is required.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.camera2.CameraAccessException
import android.location.Location
import android.media.Image
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.AlkSliderMessage
import com.lorsavex.connect.app.core.utils.LocationUtils
import com.lorsavex.connect.app.databinding.FragmentClockinBinding
import com.lorsavex.connect.app.graphql.type.PunchType
import com.lorsavex.connect.app.ui.legacy.compose.components.BackTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.components.NewStructureTopBar
import com.lorsavex.connect.app.ui.legacy.compose.components.SliderMessage
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.LocalScreenSizeInfo
import com.lorsavex.connect.app.v1.features.feature_clock_in.Interfaces.IClockViews
import com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.presenter.ClockInPresenter
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Implements IClockViews, so the presenter built in onCreateView receives this instance and
 * updates the screen through the override methods below. Most of those methods return early once
 * the fragment is no longer added, because requireActivity would throw, and post their work with
 * runOnUiThread so calls from any thread end up on the UI thread.
 */
@AndroidEntryPoint(Fragment::class)
class ClockInFragment : Hilt_ClockInFragment() ,  IClockViews {

    /**
     * Set in onCreateView; binding throws if it is read before that, so every view-touching method
     * assumes the view already exists.
     */
    private var _binding: FragmentClockinBinding? = null
    val binding: FragmentClockinBinding
        get() = _binding!!
    /**
     * Created only in setInfo when a photo is required; being lateinit, it throws if read before
     * that call.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Null until onCreateView, and every call goes through ?., so presenter calls made earlier are
     * skipped rather than failing.
     */
    var presenter: ClockInPresenter? = null
    /**
     * 0.0 means no fix has been stored yet; locationCallback and gpsConfig overwrite it only with
     * non-zero values, and preparePunch treats both coordinates at 0.0 as the signal to look up a
     * location before punching.
     */
    var latitude = 0.0
    var longitude = 0.0
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Mirrors the last state passed to setInfo; the clock button reads it to choose "clockout"
     * over "clockin", and enableProfileButton reads it to redraw the texts.
     */
    var clockIn: Boolean = false
    var onBreak: Boolean = false
    /**
     * Set when preparePunch finds no last location. gpsConfig's lastLocation listener then sends
     * the punch once both coordinates are non-zero and resets this flag, so the stored punch goes
     * out at most once per flag set.
     */
    var punchWhenLocationIsAvailable = false
    /**
     * Stays null in the no-photo path, so the deferred punch is then sent without an image.
     */
    var punchWhenLocationIsAvailableBitmap: Bitmap? = null
    var punchWhenLocationIsAvailableType: PunchType? = null
    /**
     * Stored by setInfo. It decides whether the camera preview or a background image is shown,
     * whether onShow insists on a camera, whether preparePunch takes a photo and whether
     * requestCameraXpermission binds the camera.
     */
    private var requirePhotoForClocking: Boolean = false
    /**
     * Filled by the "profile" capture in checkDone, uploaded by the upload button and cleared by
     * the retake button.
     */
    private var profileImage: Bitmap? = null

    /**
     * The upper bound is exclusive, so the value is 1, 2, 3 or 4, picked once per fragment instance.
     */
    val randomImage = Random.nextInt(1, 5)

    /**
     * Becomes true at the end of the first onResume, so the extra setup step in onResume runs only
     * on later resumes.
     */
    var firstTimeCreated = false

    /**
     * Both use cases are built once per fragment; setInfo attaches the preview surface and
     * startCameraX binds them together, so the same objects are rebound after every stop.
     */
    private val previewUseCase = Preview.Builder().build()
    /**
     * CAPTURE_MODE_MINIMIZE_LATENCY makes CameraX favour capture speed over image quality.
     */
    private val imageCaptureUseCase = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()

    /**
     * The Compose content in setUpClockInMessage reads this state, so assigning a list shows the
     * slider messages and assigning null removes them. showSuccessMessage fills it; preparePunch
     * and a clock-in tap clear it.
     */
    var clockInMessage: MutableState<List<AlkSliderMessage>?> = mutableStateOf(null)
    /**
     * Current slider page. It is reset to 0 whenever the messages are cleared and raised by one in
     * voteOk; selectedPage exposes it read-only to SliderMessage.
     */
    val _selectedPage = MutableStateFlow(0)
    val selectedPage: StateFlow<Int> = _selectedPage

    /**
     * Passed as the duration to every showErrorBox and showSuccessBox call on MainTabActivity.
     */
    private val ALERT_DURATION = 1000L

    /**
     * Encodes the whole bitmap in memory as JPEG at quality 100, the highest setting. The
     * "profile" capture uses it to re-encode a frame before decoding it again.
     */
    private fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Builds the Compose overlay that shows clockInMessage. It must run after binding is inflated,
     * and it reads the state on each recomposition rather than once.
     */
    private fun setUpClockInMessage() {

        binding.infoMessage.apply {

            // Ties the composition to the view tree lifecycle, so the Compose content is disposed
            // together with the fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LorsavexTheme {

                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Forces left-to-right layout for the messages whatever the device locale
                        // is.
                        CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Ltr
                        ) {
                            // Draws nothing while the state is null; a list of any size, including
                            // an empty one, is handed to SliderMessage.
                            clockInMessage.value?.let {
                                // The three action objects are each constructed with this
                                // fragment, and selectedPage lets SliderMessage follow the page
                                // index that voteOk advances.
                                it.SliderMessage(
                                    modifier = Modifier
                                        .zIndex(2f)
                                        .fillMaxWidth()
                                        .padding(
                                            top = 24.dp,
                                            start = 16.dp,
                                            end = 16.dp,
                                            bottom = 16.dp
                                        ),
                                    selectedPage = selectedPage,
                                    onSendAnswer = VoteAction(this@ClockInFragment),
                                    onFinish = ResetSelectionAction(this@ClockInFragment),
                                    onSkipPage = NextPageAction(this@ClockInFragment),
                                )
                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * The permission lint is silenced because gpsConfig checks both location permissions before it
     * requests updates. With &&, the network is tested only after gpsConfig passes, and checkDone
     * runs only when both pass. For example, with no network, gpsConfig still starts location
     * updates, networkCheck shows the refresh button and no punch or fetch happens.
     */
    @SuppressLint("MissingPermission")
    private fun setupFragment(action: String) {
        if (gpsConfig() && networkCheck())
            checkDone(action)
    }

    /**
     * Called when the fragment is hidden. It hides the action buttons, unbinds the camera and
     * removes location updates, so the callback stops writing coordinates while the screen is not
     * visible.
     */
    private fun onHide() {
        if (activity != null) {
            // Hide lorsavex buttons
            setVisibility(View.GONE)
            // Stop Camera
            stopCameraX()
            // Remove Location listener
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * When a photo is required, the screen stops at a warning unless camera hardware exists and
     * cameraConfig passes; cameraConfig also binds the camera when permission is granted.
     * Otherwise, and in the no-photo case, the "setup" mode runs, which only asks the presenter to
     * fetch info.
     */
    private fun onShow() {

        if (requirePhotoForClocking) {

            binding.imagebuttonClockinRefresh.visibility = View.GONE
            // If there is camera hardware AND we have permission  ==> checkDone("setup")
            if (!hasCameraHardware() || !cameraConfig()) {
                binding.checkStatus.text = getString(R.string.warning)
                binding.bannerInfo.text = getString(R.string.clockin_nocamera)
                return
            }
        }
        setupFragment("setup")
    }

    /**
     * Wires the buttons. The punch buttons disable all three actions first, so a second tap cannot
     * start another punch; setInfo, enableProfileButton, retake and the capture error handler
     * enable them again.
     */
    private fun setUpEvents() {
        // Retries the whole permission, network and setup sequence; networkCheck shows this button
        // again if the network is still missing.
        binding.imagebuttonClockinRefresh.setOnClickListener {
            binding.imagebuttonClockinRefresh.visibility = View.GONE
            setupFragment("setup")
        }
        binding.buttonClockin.setOnClickListener {
            setEnable(false)
            var action = "clockin"
            // The action follows the last known state: clockIn true sends "clockout". Only a
            // clock-in clears old slider messages and resets the page to 0 here.
            if (clockIn) {
                action = "clockout"
            } else {
                clockInMessage.value = null
                _selectedPage.value = 0
            }
            setupFragment(action)
        }
        // "break" maps to PUNCH_4 in checkDone, whether or not the user is already on break.
        binding.buttonBreak.setOnClickListener {
            setEnable(false)
            setupFragment("break")
        }
        binding.buttonTakeProfilePicture.setOnClickListener {
            setupFragment("profile")
        }
        // Unbinds and, if a photo is required, rebinds the camera so a fresh preview replaces the
        // frozen one; then it drops the captured image and swaps the containers back.
        binding.buttonRetake.setOnClickListener {
            // Stop Camera
            stopCameraX()
            // Check camera permission
            requestCameraXpermission()
            profileImage = null
            binding.profileContainer.visibility = View.GONE
            binding.firstContainer.visibility = View.VISIBLE
            setEnable(true)
        }
        // profileImage is passed as it stands, so an upload after a failed decode sends null to
        // the presenter.
        binding.buttonUpload.setOnClickListener {
            binding.profileContainer.visibility = View.GONE
            binding.checkStatus.text = getString(R.string.clockin_profile_info_title)
            binding.bannerInfo.text = getString(R.string.clockin_profile_info_message)
            showSpinner()
            presenter?.setProfilePic(profileImage)
        }
    }

    /**
     * Changes only whether the three action buttons are enabled; visibility is handled separately
     * by setVisibility and per-button calls.
     */
    private fun setEnable(enable: Boolean) {
        binding.buttonBreak.isEnabled = enable
        binding.buttonClockin.isEnabled = enable
        binding.buttonTakeProfilePicture.isEnabled = enable
    }

    /**
     * The isAdded check comes first because requireActivity throws once the fragment is detached.
     */
    override fun showSpinner() {
        if(!isAdded) return
        requireActivity().runOnUiThread{
            binding.newStructureLoading.newStructureLoading.visibility = View.VISIBLE
        }
    }

    override fun hideSpinner() {
        if(!isAdded) return
        requireActivity().runOnUiThread{
            binding.newStructureLoading.newStructureLoading.visibility = View.GONE
        }
    }

    /**
     * Unlike the other UI helpers it has no isAdded check, so it relies on preparePunch being
     * called while the fragment is attached.
     */
    private fun showInfo(title: String, subtitle: String) {
        requireActivity().runOnUiThread {
            binding.imagebuttonClockinRefresh.visibility = View.GONE
            binding.checkStatus.text = title
            binding.bannerInfo.text = subtitle
        }
    }

    /**
     * Shows the error only when the host is MainTabActivity; with any other host nothing is
     * displayed. The banner is hidden and clearScreen is passed as the callback, so when the box
     * invokes it the screen resets and the setup sequence runs again.
     */
    override fun showErrorMessageWithButton(title: String, message: String) {
        if (!isAdded) {
            return
        }

        requireActivity().runOnUiThread {
            if (activity is MainTabActivity) {
                binding.bannerInfo.visibility = View.GONE
                (requireActivity() as MainTabActivity).showErrorBox(
                    title,
                    message,
                    ALERT_DURATION
                ) { clearScreen() }
            }
        }
    }

    /**
     * Same flow as showErrorMessageWithButton with the fixed warning title, but it guards on
     * activity being null rather than on isAdded.
     */
    override fun setRefreshWithKO(message: String) {
        if (activity == null) return
        requireActivity().runOnUiThread {
            if (activity is MainTabActivity) {
                binding.bannerInfo.visibility = View.GONE
                (requireActivity() as MainTabActivity).showErrorBox(
                    getString(R.string.warning),
                    message,
                    ALERT_DURATION
                ) { clearScreen() }
            }
        }
    }

    /**
     * A null message falls back to the please_try_again text. It also hides the spinner, and the
     * as? cast means a non-MainTabActivity host gets no box.
     */
    override fun showErrorBox(message: String?) {
        if (!isAdded || activity == null) {
            return
        }

        requireActivity().runOnUiThread {
            hideSpinner()
            binding.bannerInfo.visibility = View.GONE
            requireActivity().let { activity ->
                (activity as? MainTabActivity)?.let { mainTabActivity ->
                    val title = requireActivity().getString(R.string.error)
                    val errorBody = message ?: requireActivity().getString(R.string.please_try_again)
                    mainTabActivity.showErrorBox(title, errorBody, ALERT_DURATION) {
                        clearScreen()
                    }
                }
            }
        }
    }

    /**
     * The success box is shown only for a MainTabActivity host, but the messages are stored after
     * the block on the calling thread for any host, so the slider appears even without a box. For
     * a list of two messages, SliderMessage starts at page 0, because preparePunch reset the page
     * before the punch.
     */
    override fun showSuccessMessage(message: String, clockInMessage: List<AlkSliderMessage>?) {
        if (!isAdded) {
            return
        }

        requireActivity().runOnUiThread {
            if (activity is MainTabActivity) {
                binding.bannerInfo.visibility = View.GONE
                (requireActivity() as MainTabActivity).showSuccessBox(
                    getString(R.string.success),
                    message,
                    ALERT_DURATION
                ) { clearScreen() }
            }
        }
        this.clockInMessage.value = clockInMessage
    }

    // Move to the next message page after a successful vote
    override fun voteOk() {
        // The new index reaches SliderMessage through selectedPage; after the first answer it
        // moves from 0 to 1.
        _selectedPage.value += 1
        hideSpinner()
    }

    override fun clearScreen() {
        // Helper to clear screen and restart scan
        if (!isAdded) {
            return
        }

        // Order matters: stopCameraX unbinds everything, then requestCameraXpermission rebinds
        // preview and capture if a photo is required, and only then does the "setup" mode re-run
        // the permission and network checks and the fetch.
        requireActivity().runOnUiThread {
            // Stop CameraX
            stopCameraX()
            // Check camera permission
            requestCameraXpermission()

            hideSpinner()
            binding.firstContainer.visibility = View.VISIBLE
            setupFragment("setup")
        }
    }

    /**
     * Restarts the camera like clearScreen does, then redraws texts and buttons from the clockIn
     * and onBreak fields instead of from a fresh presenter call.
     */
    override fun enableProfileButton() {
        if (!isAdded) return
        requireActivity().runOnUiThread {
            // Stop CameraX
            stopCameraX()
            // Check camera permission
            requestCameraXpermission()

            // When clocked in, all three buttons are made visible and enabled, and the subtitle
            // points to either ending the break or clocking out.
            if (clockIn) {
                setVisibility(View.VISIBLE)
                setEnable(true)

                if (onBreak) {
                    binding.checkStatus.text = getString(R.string.clockin_text_onbreak)
                    binding.bannerInfo.setText(R.string.clockin_subtitle_break_out)
                } else {
                    binding.checkStatus.text = getString(R.string.clockin_text_clockin)
                    binding.bannerInfo.setText(R.string.clockin_subtitle_clock_out)
                }

            } else {
                binding.checkStatus.text = getString(R.string.clockin_text_clockout)
                binding.bannerInfo.setText(R.string.clockin_subtitle_clock_in)
                setEnable(true)
                binding.buttonClockin.visibility = View.VISIBLE
                if (!clockIn) binding.buttonTakeProfilePicture.visibility = View.VISIBLE

            }
            hideSpinner()
        }
    }

    /**
     * The flags are stored before the isAdded check, so a detached fragment still keeps the latest
     * state for its next onShow or punch. The first UI block chooses between the camera and a
     * background image; the second sets the texts and buttons.
     */
    override fun setInfo(
        clockIn: Boolean,
        onBreak: Boolean,
        hasPendingStarterPack: Boolean,
        hasProfilePicturePendingValidation: Boolean,
        hasValidatedProfilePicture: Boolean,
        requiresProfilePicture: Boolean
    ) {
        this.requirePhotoForClocking = requiresProfilePicture
        this.clockIn = clockIn
        this.onBreak = onBreak

        if (!isAdded) {
            return
        }

        ThreadUtils.runOnUiThread {
            // Show the camera preview or a background image
            if (requirePhotoForClocking) {
                binding.ivBackgroundImage.visibility = View.GONE
                binding.cameraxPreview.visibility = View.VISIBLE
                // A new single-thread executor is created on every setInfo call that requires a
                // photo.
                cameraExecutor = Executors.newSingleThreadExecutor()
                // The preview surface must be set before startCameraX binds the use case, which
                // happens through requestCameraXpermission on the next line.
                previewUseCase.setSurfaceProvider(binding.cameraxPreview.surfaceProvider)

                requestCameraXpermission()
            } else {
                // Without a photo requirement the camera is unbound and one of the four background
                // drawables is shown instead.
                stopCameraX()
                binding.ivBackgroundImage.visibility = View.VISIBLE
                binding.cameraxPreview.visibility = View.GONE
                setupBackgroundImage()
            }
        }

        // Set view
        requireActivity().runOnUiThread {
            setEnable(true)

            // For a user who is not clocked in, the first matching case wins: pending starter
            // pack, then picture pending validation, then no validated picture, then ready to
            // clock in. For example, hasPendingStarterPack false and
            // hasProfilePicturePendingValidation true hides all buttons and shows the
            // pending-validation texts.
            if (!clockIn) {
                if (hasPendingStarterPack) {
                    setVisibility(View.GONE)
                    binding.checkStatus.setText(R.string.clockin_packpending_title)
                    binding.bannerInfo.setText(R.string.clockin_packpending_message)
                } else if (hasProfilePicturePendingValidation) {
                    setVisibility(View.GONE)
                    binding.checkStatus.setText(R.string.clockin_profile_pending_title)
                    binding.bannerInfo.setText(R.string.clockin_profile_pending_message)
                } else if (!hasValidatedProfilePicture) {
                    binding.checkStatus.setText(R.string.clockin_profile_needed_title)
                    binding.bannerInfo.setText(R.string.clockin_profile_needed_info_message)
                    binding.buttonTakeProfilePicture.visibility = View.VISIBLE
                    binding.buttonClockin.visibility = View.GONE
                    binding.buttonBreak.visibility = View.GONE
                } else {
                    binding.buttonClockin.visibility = View.VISIBLE
                    // INVISIBLE keeps the break button's layout space while it is hidden, unlike
                    // GONE, so the clock button keeps its position.
                    binding.buttonBreak.visibility = View.INVISIBLE
                    binding.checkStatus.text = getString(R.string.clockin_text_clockout)
                    binding.buttonClockin.setText(R.string.clockin_clockin)
                    // requiresProfilePicture equals requirePhotoForClocking here, because the
                    // field was assigned from it at the top of the method.
                    val str = if (requiresProfilePicture) R.string.clockin_subtitle_clock_in else R.string.clockin_subtitle_clock_in_no_picture
                    binding.bannerInfo.setText(str)
                }
            } else {
                // When clocked in, the break button label switches between break and break-out,
                // and the clock button always becomes clock-out.
                binding.buttonClockin.visibility = View.VISIBLE
                binding.buttonBreak.visibility = View.VISIBLE
                if (onBreak) {
                    binding.checkStatus.text = getString(R.string.clockin_text_onbreak)
                    binding.buttonBreak.setText(R.string.clockin_breakout)
                    binding.bannerInfo.setText(R.string.clockin_subtitle_break_out)
                } else {
                    binding.checkStatus.text = getString(R.string.clockin_text_clockin)
                    binding.buttonBreak.setText(R.string.clockin_break)
                    val str = if (requirePhotoForClocking) {
                        R.string.clockin_subtitle_clock_out
                    } else {
                        R.string.clockin_subtitle_clock_out_no_picture
                    }
                    binding.bannerInfo.setText(str)
                }
                binding.buttonClockin.setText(R.string.clockin_clockout)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment reaches STARTED, which
        // is why this is done in onCreate. A grant starts the camera; a denial shows the
        // permission error box.
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                startCameraX()
            } else {
                ThreadUtils.runOnUiThread {
                    showErrorMessageWithButton(
                        getString(R.string.error),
                        getString(R.string.please_allow_the_camera_permission)
                    )
                }
            }
        }
    }

    /**
     * Inflates the binding before anything reads it, then creates the presenter and the location
     * client, sets up the message overlay and the buttons, and shows the spinner until later
     * presenter results hide it. The tab bar of a MainTabActivity host is hidden while this screen
     * is shown.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentClockinBinding.inflate(inflater, container, false)
        presenter = ClockInPresenter(requireActivity().applicationContext, this)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        setUpClockInMessage()
        setUpEvents()
        showSpinner()
        if (requireActivity() is MainTabActivity) {
            (requireActivity() as MainTabActivity).showTabBar(false)
        }

        // The callback is tied to the fragment's view lifecycle, so it is removed with the view. The
        // isAdded check stops a detached fragment from popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // isEnabled stays true because the callback is created with true and never
                    // disabled, so each back press that reaches it pops the activity's back stack.
                    if (isEnabled && isAdded) {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            })

        // The back arrow is hidden through isBackVisible, and the Scaffold body is empty, so only
        // the top bar is drawn in this view.
        binding.appBar.setContent {
            LorsavexTheme {

                Surface {

                    Scaffold(
                        topBar = {
                            BackTopAppBar(
                                backTitle = {
                                    Text(
                                        text = stringResource(id = R.string.clockin_breakout)
                                    )
                                },
                                title = {
                                    Text(
                                        text = stringResource(id = R.string.clockin_breakout),
                                        style = MaterialTheme.typography.h5,
                                        color = MaterialTheme.colors.onPrimary,
                                        modifier = Modifier
                                            .padding(
                                                start = NewStructureTopBar()
                                                    .appBarParameters(LocalScreenSizeInfo.current)
                                                    .startSpace
                                            )
                                    )
                                },
                                isBackVisible = false,
                                onBackClick = {
                                    requireActivity().supportFragmentManager.popBackStack()
                                },
                                topAppBarParameters = NewStructureTopBar()
                                    .appBarParameters(LocalScreenSizeInfo.current),
                            )

                        }
                    ) {

                    }
                }

            }
        }

        return binding.root
    }

    /**
     * On the first resume only onShow runs. On later resumes, with camera hardware present,
     * cameraConfig runs as well; it binds the camera when permission is granted and otherwise
     * writes the permission message, and when it passes the setup sequence runs here too.
     */
    override fun onResume() {
        super.onResume()
        onShow()
        if (firstTimeCreated && hasCameraHardware()) {
            if (cameraConfig()) {
                setupFragment("setup")
            }
        }
        firstTimeCreated = true
    }

    override fun onPause() {
        // The camera is unbound before super.onPause, so it never stays bound while the fragment
        // is paused.
        stopCameraX()
        super.onPause()
    }

    /**
     * Maps the mode strings built by setupFragment: "clockin" to PUNCH_1, "clockout" to PUNCH_2,
     * "break" to PUNCH_4, "profile" to a still capture, and any other value, such as "setup", to
     * presenter.startFetchingInfo.
     */
    private fun checkDone(mode: String) {
        when (mode) {
            "clockin" -> {
                val title = getString(R.string.clockin_text_processing)
                val subtitle = getString(R.string.clockin_subtitle_process_clockin)
                preparePunch(PunchType.PUNCH_1, title, subtitle)
            }
            "clockout" -> {
                val title = getString(R.string.clockin_text_processing)
                val subtitle = getString(R.string.clockin_subtitle_process_clockout)
                preparePunch(PunchType.PUNCH_2, title, subtitle)
            }
            "break" -> {
                val title = getString(R.string.clockin_text_processing_break_title)
                val subtitle = getString(R.string.clockin_text_processing_break)
                preparePunch(PunchType.PUNCH_4, title, subtitle)
            }
            "profile" -> {
                showSpinner()
                setEnable(false)
                // Unbinds only the preview use case; image capture stays bound, so takePicture can
                // still run.
                freezePreview()
                try {
                    // The callbacks run on the main executor, so the view updates inside them
                    // already happen on the main thread.
                    imageCaptureUseCase.takePicture(ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageCapturedCallback() {
                        @OptIn(ExperimentalGetImage::class)
                        override fun onCaptureSuccess(imageProxy: ImageProxy) {
                            // The JPEG plane is decoded into a bitmap, re-encoded, decoded again
                            // and passed to presenter.rotateImage with -90f. If the first decode
                            // yields null, only the error log runs and the spinner stays visible.
                            imageProxy.image?.toBitmap()?.let { bitmap ->
                                profileImage = presenter?.rotateImage(
                                    BitmapFactory.decodeByteArray(
                                        bitmapToByteArray(bitmap),
                                        0,
                                        bitmapToByteArray(bitmap).size
                                    ), -90f
                                )
                                profileImage.let {
                                    requireActivity().runOnUiThread {
                                        hideSpinner()
                                        binding.firstContainer.visibility = View.GONE
                                        binding.profileContainer.visibility = View.VISIBLE
                                    }
                                }
                            } ?: Log.e("image", "Error converting image to bitmap")

                            Log.e("image", "image")
                            // Closing the ImageProxy gives its buffer back to CameraX, which it
                            // needs before it can deliver further images; it runs after the bitmap
                            // has been built.
                            imageProxy.close()
                        }

                        // Rebinds the camera, which also brings back the preview that
                        // freezePreview unbound, and re-enables the buttons. The isAdded check
                        // guards the UI calls after the screen has gone.
                        override fun onError(exception: ImageCaptureException) {
                            Log.e("image", exception.toString())
                            if (!isAdded) return
                            hideSpinner()
                            requestCameraXpermission()
                            setEnable(true)
                        }
                    })
                } catch (exception: CameraAccessException) {
                    exception.printStackTrace()
                }
            }
            else -> {
                // POLL
                presenter?.startFetchingInfo()

            }
        }
    }

    /**
     * Receives the periodic updates that gpsConfig requests and keeps only non-zero coordinates.
     * It never sends the deferred punch; only gpsConfig's lastLocation listener does. onHide
     * removes it.
     */
    var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)
        }

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            Objects.requireNonNull(locationResult)
            if (locationResult.lastLocation!!.longitude != 0.0) {
                longitude = locationResult.lastLocation!!.longitude
            }
            if (locationResult.lastLocation!!.latitude != 0.0) {
                latitude = locationResult.lastLocation!!.latitude
            }
        }
    }

    /**
     * Resets the slider messages and shows the processing texts and spinner. In the photo path it
     * captures to a temporary JPEG, decodes it through the content resolver, deletes the file and
     * then resolves the location. Known coordinates punch at once; when both are 0.0, it either
     * asks for permission, uses lastLocation, defers the punch, or resets with a location error.
     * For example, latitude 0.0 and longitude 0.0 with location on and permission granted but no
     * last location stores the punch for gpsConfig.
     */
    private fun preparePunch(punchType: PunchType, title: String, subtitle: String) {
        clockInMessage.value = null
        _selectedPage.value = 0
        showInfo(title, subtitle)
        showSpinner()
        val currentTimeMillis = System.currentTimeMillis()
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, currentTimeMillis)
        if (requirePhotoForClocking) {

            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

            // Create a temporary file
            val outputDirectory = LorsavexApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // createTempFile adds a unique part between the prefix and the suffix, so repeated
            // punches do not collide on a file name.
            val photoFile = File.createTempFile("temp_", ".jpg", outputDirectory)

            try {
                imageCaptureUseCase.takePicture(
                    ImageCapture.OutputFileOptions.Builder(photoFile).build(),
                    ContextCompat.getMainExecutor(requireContext()),
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onError(exception: ImageCaptureException) {
                            photoFile.delete()
                            showErrorMessageWithButton(getString(R.string.error), getString(R.string.error_taking_photo) + exception.message)
                        }

                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // The !! throws if CameraX reports no Uri for the saved file.
                            val savedUri = outputFileResults.savedUri!!

                            val bitmap = requireContext().contentResolver.openInputStream(savedUri)?.use { BitmapFactory.decodeStream(it) }
                            // The temp file is removed once it has been decoded, so only the
                            // in-memory bitmap is kept for the punch.
                            photoFile.delete()


                            bitmap?.let {bitmap2send ->
                                if (latitude == 0.0 && longitude == 0.0) {
                                    if (LocationUtils.isLocationEnabled(requireContext())) {
                                        if (ContextCompat.checkSelfPermission(requireContext(),
                                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(),
                                                Manifest.permission.ACCESS_COARSE_LOCATION
                                            ) != PackageManager.PERMISSION_GRANTED) {
                                            // This branch only asks for the permissions and sends
                                            // no punch.
                                            ActivityCompat.requestPermissions(
                                                requireActivity(),
                                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                                                123
                                            )
                                        } else {
                                            fusedLocationClient?.lastLocation?.addOnSuccessListener { location: Location? ->
                                                if (location != null) {
                                                    latitude = location.latitude
                                                    longitude = location.longitude
                                                    presenter?.punchClock(latitude, longitude, bitmap2send, punchType)
                                                } else {
                                                    // No last location is known yet, so the bitmap and
                                                    // type are kept until gpsConfig obtains non-zero
                                                    // coordinates.
                                                    punchWhenLocationIsAvailable = true
                                                    punchWhenLocationIsAvailableBitmap = bitmap2send
                                                    punchWhenLocationIsAvailableType = punchType
                                                }
                                            }
                                        }
                                    } else {
                                        clearScreen()
                                        showErrorMessageWithButton(getString(R.string.error), getString(R.string.location_error))
                                    }
                                } else {
                                    presenter?.punchClock(latitude, longitude, bitmap2send, punchType)
                                }
                            } ?: Log.e("image", "Error converting image to bitmap")
                        }
                    }
                )
            } catch (exception: CameraAccessException) {
                exception.printStackTrace()
            }

        } else {

                // Same location decision as the photo path, but the punch carries a null bitmap.
                if (latitude == 0.0 && longitude == 0.0) {
                    if (LocationUtils.isLocationEnabled(requireContext())) {
                        if (ContextCompat.checkSelfPermission(requireContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                                123
                            )
                        } else {
                            fusedLocationClient?.lastLocation?.addOnSuccessListener { location: Location? ->
                                if (location != null) {
                                    latitude = location.latitude
                                    longitude = location.longitude
                                    presenter?.punchClock(latitude, longitude, null, punchType)
                                } else {
                                    punchWhenLocationIsAvailable = true
                                    punchWhenLocationIsAvailableType = punchType
                                }
                            }
                        }
                    } else {
                        clearScreen()
                        showErrorMessageWithButton(getString(R.string.error), getString(R.string.location_error))
                    }
                } else {
                    presenter?.punchClock(latitude, longitude, null, punchType)
                }

        }
    }

    /**
     * getInstance returns a future, and get blocks the calling thread until the provider is ready;
     * any failure is only logged.
     */
    private fun freezePreview() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        try {
            // Unbind the preview use case
            cameraProviderFuture.get().unbind(previewUseCase)
        } catch (exception: Exception) {
            Log.e("CameraX", "Error freezing preview", exception)
        }
    }

    /**
     * FEATURE_CAMERA_ANY is true for any camera on the device, front or back, although
     * startCameraX binds the front camera.
     */
    private fun hasCameraHardware(): Boolean {
        val pm = requireContext().packageManager
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    /***
     * Check if the camera permission is already granted.
     */
    private fun cameraConfig(): Boolean {
        // When the permission is granted this also binds the camera through
        // requestCameraXpermission, so calling it has that side effect; when it is denied it
        // writes the permission texts.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraXpermission()
        } else {
            binding.checkStatus.text = getString(R.string.attention_required)
            binding.bannerInfo.text = getString(R.string.clockin_needpermission_camera)
            return false
        }
        return true
    }

    /***
     * Start the camera when a photo is required for clocking and the camera permission is granted
     */
    private fun requestCameraXpermission() {
        // Does nothing when no photo is required, so no camera is bound for those accounts.
        if (requirePhotoForClocking) {
            requestCameraXpermissionIfMissing { hasPermission ->
                if (hasPermission) {
                    // The permission is granted, start the camera
                    startCameraX()
                } else {
                    // The user did not grant the permission, show error message
                    ThreadUtils.runOnUiThread {
                        showErrorMessageWithButton(getString(R.string.error), getString(R.string.please_allow_the_camera_permission))
                    }
                }
            }
        }
    }

    /**
     * Calls onResult(true) only when CAMERA is already granted; in every other case it returns
     * without calling onResult and shows no system dialog.
     */
    private fun requestCameraXpermissionIfMissing(onResult: ((Boolean) -> Unit)) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
            // The permission is already granted
            onResult(true)
        }
    }

    // Attempt to initialize an instance of CameraProvider and access to camera hardware.
    // The use cases are bound as soon as the instance is obtained
    private fun startCameraX() {

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // The listener runs on the main executor once the provider is ready. unbindAll comes first
        // so that binding again does not clash with an earlier binding, and the front camera with
        // both use cases is tied to viewLifecycleOwner, so CameraX stops it when the view is
        // destroyed. Any failure shows the camera-start error box.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                cameraProvider.unbindAll()

                cameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.DEFAULT_FRONT_CAMERA,
                    previewUseCase,
                    imageCaptureUseCase
                )
            } catch (exception: Exception) {
                ThreadUtils.runOnUiThread {
                    showErrorMessageWithButton(getString(R.string.error), getString(R.string.error_starting_camera))
                }
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Blocks on the provider future and unbinds every use case; errors are only logged, so callers
     * carry on.
     */
    private fun stopCameraX() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        try {
            // Unbind all use cases
            cameraProviderFuture.get().unbindAll()
        } catch (exception: Exception) {
            Log.e("CameraX", "Error stopping camera", exception)
        }
    }

    /***
     * Check if the location permissions are granted and start location updates.
     * If not, show error message and return false.
     */
    private fun gpsConfig(): Boolean {
        // Coarse permission is checked before fine. For example, coarse granted but fine denied
        // shows the precise-location message and hides the buttons.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.checkStatus.text = getString(R.string.attention_required)
            binding.bannerInfo.text = getString(R.string.clockin_needpermission_location)
            setVisibility(View.GONE)
            return false
        }
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.checkStatus.text = getString(R.string.attention_required)
            binding.bannerInfo.text = getString(R.string.clockin_needpermission_precise)
            setVisibility(View.GONE)
            return false
        }
        // Asks for high-accuracy updates with an interval of 5000 ms and a fastest interval of
        // 1000 ms, delivered on the main looper to locationCallback.
        fusedLocationClient?.requestLocationUpdates(
            LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5000).setFastestInterval(1000), locationCallback, Looper.getMainLooper()
        )

        // Besides seeding the coordinates, this listener is the only place where a deferred punch
        // is sent.
        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            location?.let {
                if (it.longitude != 0.0) {
                    longitude = it.longitude
                }
                if (it.latitude != 0.0) {
                    latitude = it.latitude
                }
                // Both coordinates must be non-zero before the stored punch is sent; the flag is
                // reset before the call, so a second fix does not send it again.
                if (longitude != 0.0 && latitude != 0.0) {
                    if (punchWhenLocationIsAvailable) {
                        punchWhenLocationIsAvailable = false
                        presenter?.punchClock(
                            latitude,
                            longitude,
                            punchWhenLocationIsAvailableBitmap,
                            punchWhenLocationIsAvailableType
                        )
                    }
                }
            }
        }
        return true
    }

    /**
     * Uses the active NetworkInfo and reports true only when a network exists and says it is
     * connected; it does not test whether a server can be reached.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /***
     * Check if network is available.
     * If not, show error message and return false.
     */
    private fun networkCheck(): Boolean {
        // The refresh button shown here re-runs setupFragment("setup") when tapped.
        if (!isNetworkAvailable()) {
            // Show error message and return false
            binding.imagebuttonClockinRefresh.visibility = View.VISIBLE
            binding.checkStatus.text = getString(R.string.attention_required)
            binding.bannerInfo.text = getString(R.string.clockin_nonetwork)
            return false
        }
        return true
    }

    // Helper function: convert image to bitmap
    private fun Image.toBitmap(): Bitmap {
        val bBuffer = planes[0].buffer.apply { rewind() } // jpeg format only has one plane 0
        // rewind resets the buffer position so the whole buffer is read, and capacity sets the
        // byte count that is copied and decoded.
        val bytes = ByteArray(bBuffer.capacity())
        bBuffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Maps randomImage 1 to 4 onto the four drawables; the else branch leaves the method without
     * setting any image.
     */
    private fun setupBackgroundImage() {
        binding.ivBackgroundImage.setImageResource(
            when (randomImage) {
                1 -> R.drawable.clockin_bg_01
                2 -> R.drawable.clockin_bg_02
                3 -> R.drawable.clockin_bg_03
                4 -> R.drawable.clockin_bg_04
                else -> return // Handle case when the random number doesn't match any image
            }
        )
    }

    /**
     * Takes one of the View visibility constants and applies it to all three action buttons at
     * once.
     */
    private fun setVisibility(visibility: Int) {
        binding.buttonBreak.visibility = visibility
        binding.buttonClockin.visibility = visibility
        binding.buttonTakeProfilePicture.visibility = visibility

    }

    /**
     * When the fragment is hidden or shown with a fragment transaction, onPause and onResume do
     * not run, so this mirrors them through onHide and onShow. Hidden clears the system UI flags
     * and sets a dark blue status bar; shown asks for dark icons on a white status bar.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            this.onHide()
            requireActivity().window.decorView.systemUiVisibility = 0
            requireActivity().window.statusBarColor = requireActivity().getColor(R.color.new_structure_lorsavex_blue_dark)
        } else {
            this.onShow()
            // use dark status bar icons
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            requireActivity().window.statusBarColor = requireActivity().getColor(R.color.white)
        }
    }

    /**
     * Returns the value last passed to setInfo, not a freshly fetched one.
     */
    override fun isOnBreak(): Boolean {
        return onBreak
    }

}
