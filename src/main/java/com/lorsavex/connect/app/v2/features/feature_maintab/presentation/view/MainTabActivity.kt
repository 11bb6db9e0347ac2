/*
 * Runs the app's main tabbed screen. It swaps one fragment at a time into the main content area
 * from the bottom bar, routes incoming intents (notifications, NFC tags, QR links, shared images,
 * chat deep links) to the right screen, and handles NFC tags read in reader mode. manageIntents
 * only parks NFC and share intents in nfcIntent and shareImageIntent. createMenu, which needs the
 * user session, and onNewIntent later consume them through checkNfcIntent and
 * checkNewsImageIntent, and each of those clears its field so an intent is handled once. The
 * static position chooses the first tab, and a user switch rewrites the stored session values and
 * relaunches the activity on a cleared task.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.events.ChangeOrganisationEvent
import com.lorsavex.connect.app.core.events.HideMainTabSpinnerEvent
import com.lorsavex.connect.app.core.events.InAppLoginRequestEvent
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.GetNewsCount
import com.lorsavex.connect.app.core.model.Subscriptions
import com.lorsavex.connect.app.core.model.comms.MatisseImagesSelected
import com.lorsavex.connect.app.core.receivers.file.FileUploadBroadcastListener
import com.lorsavex.connect.app.core.receivers.file.FileUploadReceiver
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.core.utils.BadgeManager
import com.lorsavex.connect.app.core.utils.RxBusKt
import com.lorsavex.connect.app.core.utils.helpers.Tab
import com.lorsavex.connect.app.core.utils.toPx
import com.lorsavex.connect.app.core.utils.vibrate
import com.lorsavex.connect.app.databinding.ActivityMaintabBinding
import com.lorsavex.connect.app.graphql.SwitchUserMutation
import com.lorsavex.connect.app.network.apollo.GraphqlUserSessionManager
import com.lorsavex.connect.app.network.apollo.commonservices.CommonQueries
import com.lorsavex.connect.app.network.websocket.GetSetSubscription
import com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view.ClockInFragment
import com.lorsavex.connect.app.v1.features.feature_get_team_pro.presentation.view.GetTeamProFragment
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.ChangeOrganizationFragment
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view.ProfileTabFragment
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.view.TermsActivity
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalHolidaysFragment
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.view.ChatRoomList
import com.lorsavex.connect.app.v2.features.feature_chat.presentation.viewmodel.ChatViewModel
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsDetailFragment
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsFragment
import com.lorsavex.connect.app.v2.features.feature_home.presentation.view.HomeFragment
import com.lorsavex.connect.app.v2.features.feature_maintab.analytics.MainTabAnalyticsInteractor
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.enums.MainIntents
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.viewmodel.MainTabViewModel
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.legacy.MaintenanceReviewLegacyFragment
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.MaintenanceIssueListV2Fragment
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsListFragment
import com.lorsavex.connect.app.v2.features.feature_more.presentation.view.MoreFragment
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view.NewsFeedFragment
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.NfcLinkBottomSheet
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.NfcOfflineReads
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.readNfcIntent
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.readQrIntent
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.viewmodel.NfcViewModel
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.legacy.MyScheduleLegacyFragment
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.ShiftNotesFragment
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.TasksListFragment
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.LoginRequestInfo
import com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.legacy.InAppLoginBottomSheetFragment
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zhihu.matisse.Matisse
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.URISyntaxException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Implementing NfcAdapter.ReaderCallback lets onResume pass this activity to enableReaderMode,
 * which makes onTagDiscovered receive scanned tags directly.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainTabActivity : Hilt_MainTabActivity(),
    MainTabListener,
    FileUploadBroadcastListener, NfcAdapter.ReaderCallback {
    /**
     * lateinit and assigned in onCreate before setContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMaintabBinding

    @Inject
    lateinit var analyticsInteractor: MainTabAnalyticsInteractor
    private val viewmodel: MainTabViewModel by viewModels()
    /**
     * Kept separately from the badge so that a count set before createMenu creates newsBadge is
     * not lost; createMenu reapplies it.
     */
    private var newsBadgeCount = 0
    /**
     * Assigned in onCreate from the activity-scoped ViewModelProvider, so fragments given this
     * instance (such as the maintenance review tab) share its scan state with this activity.
     */
    lateinit var nfcViewModel: NfcViewModel

    /**
     * Parked by manageIntents and always cleared by checkNewsImageIntent.
     */
    private var shareImageIntent: Intent? = null
    private var shareNewsImageUri: String? = null
    private var shareChatImageUri: String? = null
    /**
     * Parked by manageIntents or onResume and always cleared by checkNfcIntent.
     */
    private var nfcIntent: Intent? = null
    /**
     * Stays null until createMenu creates the newsfeed badge, so changeNewsCount before then only
     * stores the number.
     */
    private var newsBadge: BadgeDrawable? = null
    private var clockInBadge: BadgeDrawable? = null
    /**
     * The delayed redirect started by onDisconnected; onConnected cancels it if the connection
     * returns in time.
     */
    private var job: Job? = null
    private var inAppRequestJob: Job? = null
    private var isVisible = false
    /**
     * Decides in postTagContent whether a scanned tag is looked up online or saved as an offline
     * read.
     */
    private var isConnected = false
    private val getSetSubscription = GetSetSubscription()
    private var hasMenu = false
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Built once in setUpNfc and handed to enableForegroundDispatch on every resume.
     */
    private var nfcPendingIntent: PendingIntent? = null
    /**
     * Stored by setInAppLoginRequestData alongside the request it forwards to the view model.
     */
    var onLoginApproved: ((Boolean) -> Unit)? = null
    /**
     * Bus subscription created in onCreate; disposed both before the relaunch in onUserSwitch and
     * in onDestroy.
     */
    private var disposable: Disposable? = null
    private var fileUploadReceiver: FileUploadReceiver? = null
    /**
     * Guards onResume so the NFC action of the launch intent is acted on only once per activity
     * instance.
     */
    private var launchNfcIntentHandled = false

    var inAppLoginBottomSheet: InAppLoginBottomSheetFragment? = null

    /**
     * Non-null while a link sheet is showing; postTagContent then links the scanned tag instead of
     * looking it up.
     */
    var nfcLinkBottomSheet: NfcLinkBottomSheet? = null

    var nfcOfflineReadsBottomSheet: NfcOfflineReads? = null

    var currentDialogRequestToken: String? = null

    override fun showNfcBottomView(type: NfcItemType, identityId: String) {
        // The dismissal callback clears the reference, so later scans go back to plain lookups.
        nfcLinkBottomSheet = NfcLinkBottomSheet.newInstance(type, identityId) {
            nfcLinkBottomSheet = null
        }
        nfcLinkBottomSheet?.show(supportFragmentManager, null)
    }

    override fun showNfcBottomView(
        type: NfcItemType,
        itemId: String,
        contentName: String,
        onDone: ((Boolean) -> Unit)?
    ) {
        nfcLinkBottomSheet =
            NfcLinkBottomSheet.newInstance(type, itemId, contentName) { success ->
                nfcLinkBottomSheet = null
                // A null result from the sheet is reported to the caller as false.
                onDone?.invoke(success ?: false)
            }
        nfcLinkBottomSheet?.show(supportFragmentManager, null)
    }

    /**
     * Posts to the UI thread so callers on any thread can update the badge. For example 3 makes
     * the badge visible showing 3, while 0 or a negative number hides it; the count is stored
     * either way.
     */
    private fun changeNewsCount(number: Int) {
        this.runOnUiThread {
            newsBadgeCount = number
            if (number > 0) {
                newsBadge?.setVisible(true)
                newsBadge?.number = number
            } else {
                newsBadge?.setVisible(false)
            }
        }
    }

    /**
     * Builds the screen, starts the collectors and subscriptions, then handles the launch intent.
     * nfcViewModel must be assigned before its LiveData is observed below.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMaintabBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        nfcViewModel = ViewModelProvider(this)[NfcViewModel::class.java]
        // ChatViewModel is scoped to this activity, so the rooms requested here stay loaded for
        // the activity's lifetime.
        ViewModelProvider(this)[ChatViewModel::class.java].getRooms("", 20, "")
        setUpNfc()

        // Notification launches go to handleNotificationIntent, and manageIntents still runs
        // further down for the same intent.
        if (intent.action == "LORSAVEX_NOTIFICATION" && intent.extras?.getString("kind") != null) {
            handleNotificationIntent(intent)
        }

        // flowWithLifecycle with CREATED keeps collecting while the activity is in the background
        // and stops only once it is destroyed.
        lifecycleScope.launch {
            viewmodel.userSession.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { userSession ->
                    UserSessionCollector(this@MainTabActivity).emit(userSession)
                }
        }

        // Kept in a field so onDestroy can cancel it explicitly.
        inAppRequestJob = lifecycleScope.launch {
            // Equal requests per InAppLoginTokenComparator are dropped. collectLatest cancels
            // handling of a request as soon as a newer one arrives.
            viewmodel.onNewInAppRequest
                .distinctUntilChanged(InAppLoginTokenComparator)
                .collectLatest { inAppLoginData ->
                    handleInAppLoginRequest(inAppLoginData)
                }
        }

        // scanEnabled works as a one-shot gate: it is cleared before navigating so a repeated
        // emission cannot open the result screen twice. Results of any other item type close the
        // gate without navigating.
        nfcViewModel.nfcFindState.observe(this) {
            if ((it.error != null || it.item != null) && nfcViewModel.scanEnabled) {
                nfcViewModel.scanEnabled = false
                if (it.nfcItemType == NfcItemType.CHECKLIST) {
                    goToNfcFindChecklistResult()
                } else if (it.nfcItemType == NfcItemType.MAINTENANCE) {
                    goToNfcFindMaintenanceResult()
                }
            }
        }


        // Resetting the flag right after showing the dialog means one raised flag produces one
        // dialog.
        viewmodel.needsUpdateState.observe(this) { needsUpdateState ->
            if (needsUpdateState) {
                updateDialog()
                viewmodel.resetNeedsUpdateState()
            }
        }

        // Permission prompts are skipped when the activity was opened by an NFC tag or QR link.
        if (!isNfcIntent(intent)) viewmodel.managePermissionList(this)

        // Badge does not exist yet, so this only seeds newsBadgeCount for createMenu.
        changeNewsCount(GetNewsCount().count)

        manageIntents(intent)

        lifecycleScope.launch {
            // Bus events can arrive on any thread, so each handler is moved onto the UI thread.
            // This subscription is disposed in onUserSwitch before the activity is relaunched,
            // and in onDestroy.
            disposable = (LorsavexApplication.getContext() as LorsavexApplication).bus()
                .toObservable().subscribe { `object` ->
                    if (`object`.javaClass == ChangeOrganisationEvent::class.java)
                        this@MainTabActivity.runOnUiThread {
                            onUserSwitch((`object` as ChangeOrganisationEvent).organisation)
                        }
                    if (`object`.javaClass == HideMainTabSpinnerEvent::class.java)
                        this@MainTabActivity.runOnUiThread { hideSpinner(true) }
                    if (`object`.javaClass == InAppLoginRequestEvent::class.java)
                        this@MainTabActivity.runOnUiThread {
                            (`object` as? InAppLoginRequestEvent)?.inAppLoginData?.let {
                                viewmodel.onNewInAppRequestReceived(it)
                            }
                        }
                }
        }
        // Held in a field so onDestroy can unregister the same receiver instance.
        val receiver = FileUploadReceiver(this)
        fileUploadReceiver = receiver
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("packageName.file_broadcast"))

        CommonQueries().getEnumValues("ChecklistFrequency")

        // Unlike the session collector, this collection is not tied to a lifecycle state and runs
        // until lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            LorsavexKotlinApp.sharedViewModel.sharedState.collect { state ->
                SharedStateBadgeCollector(this@MainTabActivity).emit(state)
            }
        }


    }


    /**
     * While the group is exclusive the menu keeps one item checked, so exclusivity is switched off
     * to clear every item and then switched back on.
     */
    private fun uncheckAllItems(bottomNav: BottomNavigationView) {
        bottomNav.menu.setGroupCheckable(0, true, false)
        for (i in 0 until bottomNav.menu.size()) {
            bottomNav.menu.getItem(i).isChecked = false
        }
        bottomNav.menu.setGroupCheckable(0, true, true)
    }

    private fun updateSelection(bottomNav: BottomNavigationView, tab: Tab) {
        // Tab types are mapped to the bottom bar's menu item ids. A type with no matching item
        // leaves the selection unchanged.
        val itemId = when (tab.type) {
            Tab.TabType.CHAT -> R.id.chat
            Tab.TabType.HOME -> R.id.home
            Tab.TabType.NEWS -> R.id.newsfeed
            Tab.TabType.MORE -> R.id.more
            Tab.TabType.ROSTER -> R.id.schedule
            else -> return
        }
        bottomNav.menu.findItem(itemId)?.isChecked = true
    }

    //Function to change the color of the clock in fragment badge accordingly to the
    //state of the user (On break, clocked in, clocked out)
    fun changeClockColor(onBreak: Boolean, clockedIn: Boolean) {
        clockInBadge?.setVisible(true)
        // Worked cases: clockedIn false gives the offline colour whatever onBreak is; clockedIn
        // true with onBreak true gives the pending colour; clockedIn true with onBreak false gives
        // the approved colour.
        val color = if (!clockedIn) {
            R.color.status_offline
        } else {
            if (onBreak) {
                R.color.new_structure_profile_status_pending
            } else {
                R.color.new_structure_profile_status_approved
            }
        }
        // If clockInBadge is null, nothing is shown or recoloured.
        clockInBadge?.backgroundColor = getColor(color)
    }

    override fun onFileUploadProgressUpdated(file: File) {
    }

    /**
     * Setting selectedItemId fires the listener from setupNewBottomBar, which opens the tab
     * through showFragmentByTag. The tab is selected only if the view model returns a bar tab of
     * that type.
     */
    private fun checkNewsImageIntent() {
        if (shareImageIntent != null) {
            val shareIntent = shareImageIntent!!.getStringExtra(SHARE_IMAGE_EXTENSION)
            if (shareIntent != null) {
                // Any other share value leaves the selection alone, and the parked intent is still
                // cleared below.
                when (shareIntent) {
                    MESSAGE_SHARED_EXTENSION -> {
                        viewmodel.getBottomBarTab(Tab.TabType.CHAT)?.let { sharedTab ->
                            binding.v3BottomNavigationView.selectedItemId = R.id.chat
                        }

                    }

                    NEWSFEED_SHARED_EXTENSION -> {
                        viewmodel.getBottomBarTab(Tab.TabType.NEWS)?.let { sharedTab ->
                            binding.v3BottomNavigationView.selectedItemId = R.id.newsfeed
                        }

                    }
                }
            }
        }
        shareImageIntent = null
    }

    /**
     * An NDEF-discovered action is read as an NFC tag; otherwise data with the app's NFC URI
     * scheme is read as a QR code. The intent passed in is the one handed to the reader.
     */
    private fun checkNfcIntent(intent: Intent) {
        if (nfcIntent != null) {
            if (nfcIntent?.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
                this.readNfcIntent(intent)
            } else if (nfcIntent?.data?.scheme == "alkimiinfc") {
                this.readQrIntent(intent)
            }
        }
        nfcIntent = null
    }

    /**
     * Opens the starting tab unless the launch came from a tag or QR link. position 1 opens chat
     * and any other value opens home, for example position 3 still yields a home Tab carrying 3.
     * Then the badges are created and the parked intents are consumed.
     */
    internal fun createMenu(userSession: UserSession) {
        if (!isNfcIntent(intent)) {
            showFragmentByTag(
                if (position != 1) Tab(true, position, "home", "") else Tab(true, position, "chat", ""),
                true
            )
        }
        binding.v3BottomNavigationView.getOrCreateBadge(R.id.chat)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.v3_error))
        // The offset is in pixels and moves the chat badge down within the bar.
        binding.v3BottomNavigationView.getOrCreateBadge(R.id.chat).verticalOffset = 20
        newsBadge = binding.v3BottomNavigationView.getOrCreateBadge(R.id.newsfeed)
        // Applies any count stored before newsBadge existed.
        changeNewsCount(newsBadgeCount)
        hasMenu = userSession.appMenu?.enabled == true
        checkNfcIntent(intent)
        checkNewsImageIntent()
    }


    /**
     * Without a call to setIntent the activity's intent property keeps returning the launch
     * intent, so createMenu, hideSpinner and onResume still read the original intent.
     * Non-notification intents are parked by manageIntents and consumed straight away.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == "LORSAVEX_NOTIFICATION") {
            if (intent.extras?.getString("kind") != null) {
                handleNotificationIntent(intent)
            }
        } else {
            manageIntents(intent)
            checkNfcIntent(intent)
            checkNewsImageIntent()
        }
    }

    /**
     * True for an NDEF-discovered dispatch or for any intent whose data uses the app's NFC URI
     * scheme.
     */
    private fun isNfcIntent(intent: Intent): Boolean {
        return (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED ||
                intent.data?.scheme == "alkimiinfc")
    }

    private fun isShareNewsImageIntent(intent: Intent): Boolean {
        return (intent.getStringExtra(SHARE_IMAGE_EXTENSION) == NEWSFEED_SHARED_EXTENSION)
    }

    private fun isShareChatImageIntent(intent: Intent): Boolean {
        return (intent.getStringExtra(SHARE_IMAGE_EXTENSION) == MESSAGE_SHARED_EXTENSION)
    }

    /**
     * Only one intent is parked per call, with NFC taking priority over a news share and a news
     * share over a chat share. The remaining steps run for every intent.
     */
    private fun manageIntents(intent: Intent) {
        if (isNfcIntent(intent)) {
            nfcIntent = intent
        } else if (isShareNewsImageIntent(intent)) {
            shareImageIntent = intent
            shareNewsImageUri = intent?.getStringExtra(SHARE_IMAGE_EXTENSION_URI)
        } else if (isShareChatImageIntent(intent)) {
            shareImageIntent = intent
            shareChatImageUri = intent?.getStringExtra(SHARE_IMAGE_EXTENSION_URI)
        }
        // The key "sucess" is read as it stands, and a missing extra counts as false.
        if (intent?.getBooleanExtra("sucess", false) == true) {
            showSuccessBox(
                getString(R.string.success), getString(R.string.dynform_completed)
            )
        }

        // Resets position from the extra on every call (default 0). A valid chat notification or
        // chat_with request then overrides it to 1, so POSITION=3 plus a chat room id ends at 1.
        position = intent.getIntExtra(MainIntents.POSITION.intent, 0)
        if (intent.getBooleanExtra("chat_notification", false)) {
            // A missing room id is reported to Crashlytics without throwing, and the room is
            // simply not opened.
            if (intent.getStringExtra("chat_notification_room_id")
                    .isNullOrEmpty()
            ) {
                FirebaseCrashlytics.getInstance().recordException(
                    (RuntimeException(
                        "MainTabActivity: INTENT_COME_FROM_CHAT_NOTIFICATION_ROOM_ID is null"
                    ))
                )
            }
            val roomId = intent.getStringExtra("chat_notification_room_id")
            if (!roomId.isNullOrEmpty()) {
                val viewModel = LorsavexKotlinApp.sharedViewModel
                viewModel.getRoom(roomId, supportFragmentManager)
                position = 1
            }
        }
        if (intent.getBooleanExtra("chat_with", false)) {
            if (intent.getStringExtra("chat_with_user_id")
                    .isNullOrEmpty()
            ) {
                FirebaseCrashlytics.getInstance().recordException(
                    (RuntimeException(
                        "MainTabActivity: INTENT_COME_FROM_CHAT_WITH_USER_ID is null"
                    ))
                )
            }
            val userId = intent.getStringExtra("chat_with_user_id")
            if (!userId.isNullOrEmpty()) {
                val viewModel = LorsavexKotlinApp.sharedViewModel
                viewModel.openRoomWith(userId, supportFragmentManager)
                position = 1
            }
        }
        // REQUEST equal to 1 pushes the schedule screen onto the back stack, over whatever tab is
        // shown.
        if (intent.getIntExtra(MainIntents.REQUEST.intent, 0) == 1) {
            val myScheduleSecondFragment =
                MyScheduleLegacyFragment()
            supportFragmentManager.beginTransaction().apply {
                addToBackStack(null)
                replace(
                    R.id.main_content,
                    myScheduleSecondFragment,
                    myScheduleSecondFragment.tag
                )
            }.commit()
        }
        // Notification intents carry the deep link under notification_url; all others carry it
        // under DEEPLINK_ARG.
        if (intent.action == "LORSAVEX_NOTIFICATION") {
            val deep = intent.extras?.getString("notification_url")
            deep?.let { checkDeepLink(it) }
        } else {
            intent.getStringExtra(DEEPLINK_ARG)?.let { checkDeepLink(it) }
        }
    }


    /**
     * The job is cancelled on the UI thread, the same thread on which onDisconnected assigns it,
     * so the two never race over the field.
     */
    override fun onConnected() {
        super.onConnected()
        isConnected = true
        runOnUiThread { job?.cancel() }
    }

    /**
     * Starts a delayed redirect to the splash screen that runs unless onConnected cancels it
     * first.
     */
    override fun onDisconnected() {
        super.onDisconnected()
        isConnected = false
        runOnUiThread {
            job = lifecycleScope.launch {
                redirectToSplashAfterDelay()
            }
        }
    }


    /**
     * The pending login request is checked on every resume. Devices without NFC return before
     * reader mode, the launch-intent check and foreground dispatch.
     */
    override fun onResume() {
        super.onResume()
        viewmodel.getPendingLoginRequest()
        if (NfcAdapter.getDefaultAdapter(this) == null) return
        val options = Bundle()
        // The presence-check delay is given in milliseconds, so a tag left on the reader is probed
        // every 2000 ms.
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 2000)
        // Reader mode delivers tags of the listed technologies, plus NFC barcodes, to
        // onTagDiscovered on a binder thread instead of through intents.
        NfcAdapter.getDefaultAdapter(this)
            .enableReaderMode(
                this, this,
                NfcAdapter.FLAG_READER_NFC_A or
                        NfcAdapter.FLAG_READER_NFC_B or
                        NfcAdapter.FLAG_READER_NFC_F or
                        NfcAdapter.FLAG_READER_NFC_V or
                        NfcAdapter.FLAG_READER_NFC_BARCODE, options
            )

        // The launch intent is checked on the first resume only. checkNfcIntent clears nfcIntent,
        // but the activity's intent keeps its NFC action.
        if (!launchNfcIntentHandled && this.isNfcIntent(this.intent)) {
            launchNfcIntentHandled = true
            nfcIntent = this.intent
            this.checkNfcIntent(this.intent)
        }

        // With null filters and tech lists, every NFC intent is sent to nfcPendingIntent while
        // this activity is in front. It must be turned off again in onPause.
        nfcAdapter?.enableForegroundDispatch(this, nfcPendingIntent, null, null);
    }

    override fun onPause() {
        super.onPause()
        nfcAdapter?.disableForegroundDispatch(this)
    }

    /*MainTabListener*/

    override fun onUserSwitch(switchUser: SwitchUserMutation.Data) {
        // The spinner stays up until the relaunch. A user missing at either step logs the user out
        // and returns before any state changes.
        binding.spinnerLayout.visibility = View.VISIBLE
        Log.e("MainActivity", "onUserSwitch")
        val customUser = converToCustomUser(
            switchUser.myalkimii()?.user()?.switchUser()?.user() ?: run {
                lorsavexUserManager.manageLogoutUser()
                return
            }
        ) ?: run {
            lorsavexUserManager.manageLogoutUser()
            return
        }

        UserSession.currentUser = customUser
        // Subscriptions must be stored before saveSharedPreferencesFromLogin, which reads them
        // back for the org_hotel and hotel_token keys. A null subscription list throws here.
        this.setSubscription(switchUser.myalkimii()?.user()?.switchUser()?.subscriptions()!!)

        saveSharedPreferencesFromLogin(switchUser)

        try {
            BadgeManager.getInstance().setNotificationsCount(0)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // The relaunch waits for the current-user request to call back. The bus subscription is
        // disposed first so this instance no longer reacts to events once the new one starts.
        lorsavexUserManager.requestCurrentUser(object :
            LorsavexUserManager.IRequestCurrentUser {
            override fun requestCurrentUser() {
                disposable?.dispose()

                val intent = if (UserSession.hasAcceptedTerms) {
                    Intent(this@MainTabActivity, MainTabActivity::class.java)
                } else {
                    Intent(this@MainTabActivity, TermsActivity::class.java).apply {
                        putExtra("showTutorial", true)
                    }
                }

                // CLEAR_TASK with NEW_TASK drops every activity in the task, so the new screen
                // starts with no back stack.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                startActivity(intent)
                finish()
            }
        })
    }

    /**
     * Each key is applied in its own edit, so if a later !! throws, the keys written before it
     * stay saved.
     */
    private fun saveSharedPreferencesFromLogin(switchUser: SwitchUserMutation.Data) {
        val prefs = LorsavexApplication.getContext()
            .getSharedPreferences("SETTINGS_PREFERENCE", MODE_PRIVATE)!!

        prefs.edit().putString(
            "userId",
            switchUser.myalkimii()!!.user()!!.switchUser().user()!!.id()
        )
            .apply()
        prefs.edit().putString(
            "hotelId",
            switchUser.myalkimii()!!.user()!!.switchUser().user()!!.hotel().id()
        )
            .apply()
        prefs.edit().putString(
            "hotel_name",
            switchUser.myalkimii()!!.user()!!.switchUser().user()!!.hotel().name()
        )
            .apply()

        prefs.edit().putString(
            "userName",
            switchUser.myalkimii()!!.user()!!.switchUser().user()!!.profile()!!.firstName()
        )
            .apply()

        prefs.edit().putString(
            "userLastname",
            switchUser.myalkimii()!!.user()!!.switchUser().user()!!.profile()!!.lastName()
        )
            .apply()

        prefs.edit().putString(
            "departmentId",
            switchUser.myalkimii()!!.user()!!.switchUser().user()!!.profile()!!.department()!!.id()
        )
            .apply()

        prefs.edit().putString(
            "departmentName",
            switchUser.myalkimii()!!.user()!!.switchUser().user()!!.profile()!!.department()!!.name()
        )
            .apply()

        prefs.edit().putString(
            "SHARED_PREFERENCE_X_USER_ID",
            switchUser.myalkimii()!!.user()!!.switchUser().authentication()!!.id()
        )
            .apply()

        prefs.edit().putString(
            "SHARED_PREFERENCE_USER_GRAPHQL_TOKEN",
            switchUser.myalkimii()!!.user()!!.switchUser().authentication()!!.token()
        )
            .apply()

        // When the organisation token is null, putString with null is treated as a removal of the
        // key.
        prefs.edit().putString(
            "org_hotel",
            getSetSubscription.subscriptions?.organisation_token
        )
            .apply()

        prefs.edit().putString(
            "verfiedUserId",
            switchUser.myalkimii()!!.user()!!.switchUser().user()!!.id()
        )
            .apply()

        // Only the first hotel token is stored, and an empty or missing list leaves the old value
        // in place.
        if (getSetSubscription.subscriptions?.hotel_tokens?.isNotEmpty() == true) {
            prefs.edit().putString(
                "hotel_token", getSetSubscription.subscriptions?.hotel_tokens?.get(
                    0
                )
            )
                .apply()
        }

        prefs.edit().putString(
            "avatar",
            switchUser.myalkimii()!!.user()!!.switchUser().user()!!.profile()!!.avatar()!!.full()
        )
            .apply()
    }


    /**
     * Single-token kinds take the first token and skip empty lists, list kinds are copied whole,
     * and unknown kinds are ignored. If a kind appears twice, the later entry wins, for example a
     * second hotel_tokens entry replaces the first list.
     */
    private fun setSubscription(subscriptionList: List<SwitchUserMutation.Subscription>) {
        val subscriptions = Subscriptions()
        for (receivedSub in subscriptionList) {
            when (receivedSub.subscription()) {
                "organisation_token" -> if (receivedSub.tokens().isNotEmpty()) {
                    subscriptions.organisation_token = receivedSub.tokens()[0]
                }
                "notification_token" -> if (receivedSub.tokens().isNotEmpty()) {
                    subscriptions.notification_token = receivedSub.tokens()[0]
                }
                "department_tokens" -> subscriptions.department_tokens =
                    ArrayList(receivedSub.tokens())
                "hotel_tokens" -> {
                    subscriptions.hotel_tokens = ArrayList(receivedSub.tokens())
                }
                "room_tokens" -> subscriptions.room_tokens = ArrayList(receivedSub.tokens())
                "announcement_token" -> if (receivedSub.tokens().isNotEmpty()) {
                    subscriptions.announcement_token = receivedSub.tokens()[0]
                }
                "user_token" ->                     if (receivedSub.tokens().isNotEmpty()) {
                    subscriptions.user_token = receivedSub.tokens()[0]
                }
            }
        }
        getSetSubscription.subscriptions = subscriptions
    }

    /**
     * Repeated getOrCreateBadge calls return the same chat badge created in createMenu instead of
     * creating a new one.
     */
    fun setChatBadge(number: Int) {
        if (number > 0) {
            binding.v3BottomNavigationView.getOrCreateBadge(R.id.chat).setVisible(true)
            binding.v3BottomNavigationView.getOrCreateBadge(R.id.chat).number = number
        } else {
            binding.v3BottomNavigationView.getOrCreateBadge(R.id.chat).setVisible(false)
        }
    }

    /**
     * The callback is stored first, then the request goes into the same view-model flow as bus
     * events, so it passes through the same de-duplication.
     */
    fun setInAppLoginRequestData(
        inAppLoginRequestData: LoginRequestInfo,
        onLoginApproved: (Boolean) -> Unit
    ) {
        this.onLoginApproved = onLoginApproved
        viewmodel.onNewInAppRequestReceived(
            InAppLoginRequestData(
                inAppLoginRequestData.token,
                inAppLoginRequestData.expiresAt,
                inAppLoginRequestData.createdAt
            )

        )
    }

    override fun showNfcOffLineReads() {
        nfcOfflineReadsBottomSheet = NfcOfflineReads(
            { nfcItemType: NfcItemType, id: String ->
                when (nfcItemType) {
                    NfcItemType.MAINTENANCE -> {
                        nfcOfflineReadsBottomSheet?.dismiss()
                        nfcOfflineReadsBottomSheet = null
                        val nfcCode =
                            if (id.contains("alkimiinfc://")) id else "alkimiinfc://${id}"

                        nfcViewModel.findTag(nfcCode)
                    }

                    NfcItemType.CHECKLIST -> {
                        nfcOfflineReadsBottomSheet?.dismiss()
                        nfcOfflineReadsBottomSheet = null
                        navigateToTaskDetails(id)
                    }

                    else -> {}
                }
            },
            {
                nfcOfflineReadsBottomSheet?.dismiss()
                nfcOfflineReadsBottomSheet = null
                goToFragment(HomeFragment())
            })

        nfcOfflineReadsBottomSheet?.show(supportFragmentManager, null)
    }

    /**
     * The 20 extra units converted by toPx keep the content clear of the bar and are removed when
     * the bar is hidden.
     */
    override fun showTabBar(show: Boolean) {
        binding.v3Bottombar.visibility = if (show) View.VISIBLE else View.GONE
        val params = binding.mainContent.layoutParams as CoordinatorLayout.LayoutParams
        val baseBottomMargin = if (show) 20.toPx else 0
        params.bottomMargin = baseBottomMargin
        binding.mainContent.layoutParams = params
    }

    /**
     * A non-forced call is ignored when the launch intent came from a chat notification; the bus
     * HideMainTabSpinnerEvent passes true to hide it anyway.
     */
    fun hideSpinner(forceHide: Boolean? = false) {
        if (forceHide == false && intent.getBooleanExtra("chat_notification", false)) {
            return
        }
        val anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out)
        binding.spinnerLayout.startAnimation(anim)
        binding.spinnerLayout.visibility = View.GONE
    }

    private fun navigateToTaskDetails(checklistId: String) {
        this.goToFragment(
            ChecklistsDetailFragment.newInstance(
                checklistId
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request code 2034 are handled. The picked paths are turned
        // into Uris and broadcast on RxBusKt for whichever screen asked for them.
        if (requestCode == 2034 && resultCode == RESULT_OK) {
            val selectedImages: List<String> = Matisse.obtainPathResult(data)
            val pictures = ArrayList<Uri>()
            for (url in selectedImages) pictures.add(Uri.parse(url))
            val matisse =
                MatisseImagesSelected(
                    pictures
                )
            RxBusKt.send(matisse)
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        Log.e("MainActivity", "onBackPressed")
        supportFragmentManager.backStackEntryCount
        Log.e("MainActivity", "onBackPressed")
    }

    /**
     * Every call replaces the main content and adds a back-stack entry, so Back returns through
     * earlier tabs and screens.
     */
    private fun goToFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.mainContent.id, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Releases the collector job, the bus subscription and the local broadcast receiver registered
     * in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        inAppRequestJob?.cancel()
        disposable?.dispose()
        fileUploadReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
    }

    override fun onStart() {
        super.onStart()
        isVisible = true
    }

    override fun onStop() {
        super.onStop()
        isVisible = false
    }

    /**
     * SINGLE_TOP makes a dispatched tag reuse this running instance through onNewIntent.
     * FLAG_MUTABLE is needed so the system can add the tag extras to the intent.
     */
    private fun setUpNfc() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Intent(this, MainTabActivity::class.java)
        } else {
            Intent(this, MainTabActivity::class.java)
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        nfcPendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Runs on a binder thread, so every UI call is posted with runOnUiThread. A tag without NDEF
     * support is rejected with a toast.
     */
    override fun onTagDiscovered(tag: Tag?) {
        var tagContent: String? = null
        val ndef = Ndef.get(tag)
        if (ndef == null) {
            runOnUiThread { Toast.makeText(this, getString(R.string.invalid_tag), Toast.LENGTH_SHORT).show() }
            return
        }

        try {
            ndef.connect()
            val ndefMessage = ndef.ndefMessage
            val records = ndef.ndefMessage.records
            // A tag with no records posts nothing and shows no toast.
            if (records.isNotEmpty()) {
                val ndefRecord = ndef.ndefMessage.records[0]
                val payload = ndefRecord.payload
                // The payload is decoded with the platform default charset.
                val fullNfcTag = String(payload)
                val actualContent = "alkimiinfc://" + fullNfcTag.substringAfter("alkimiinfc://")
                tagContent = actualContent
            }
        } catch (e: Exception) {
            Log.e("Error", e.toString())
            runOnUiThread { Toast.makeText(this, getString(R.string.invalid_tag), Toast.LENGTH_SHORT).show() }
        } finally {
            try {
                ndef.close()
                // Posting happens only after close succeeds; if close throws IOException, the read
                // content is dropped and a retry toast is shown.
                if (tagContent != null) runOnUiThread { postTagContent(tagContent) }
            } catch (e: IOException) {
                runOnUiThread {
                    Toast.makeText(this, getString(R.string.please_try_again), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * When online with no link sheet open, the tag is looked up. With a sheet open, a tag that
     * does not match the expected tagIdentity clears it and shows wrongTag; otherwise, including
     * when tagIdentity is null, the tag is linked. When offline, it is saved as an offline read.
     */
    private fun postTagContent(tagContent: String?) {
        if (isConnected) {
            if (nfcLinkBottomSheet == null) {
                nfcViewModel.findTag(tagContent!!)
            } else {
                if (nfcViewModel.tagIdentity != null && tagContent != "alkimiinfc://${nfcViewModel.tagIdentity}") {
                    nfcViewModel.tagIdentity = null
                    wrongTag()
                } else {
                    nfcViewModel.linkNfcTag(listOf(tagContent!!))
                }
            }
        } else {
            showSuccessBox("Success", "Successfully saved NFC tag for later")
            viewmodel.saveNfcOfflineRead(tagContent!!)
        }
    }

    /**
     * Each menu id maps to a Tab with a fixed position (home 0, chat 1, news 2, roster 3, more 4).
     * An unknown id returns true without navigating.
     */
    internal fun setupNewBottomBar() {
        binding.v3BottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            binding.v3BottomNavigationView.vibrate()
            val tab: Tab = when (item.itemId) {
                R.id.chat -> Tab(true, 1, "chat", "")
                R.id.home -> Tab(true, 0, "home", "")

                R.id.newsfeed -> {
                    Tab(true, 2, "news", "")
                }

                R.id.more -> {
                    Tab(true, 4, "more", "")
                }

                R.id.schedule -> Tab(true, 3, "roster", "")
                else -> return@setOnNavigationItemSelectedListener true
            }

            showFragmentByTag(tab, true)
            true
        }
    }

    /**
     * Selection is updated first, then access is checked. From the bottom bar, a tab is enabled
     * unless its tabbar entry says false, and a missing entry counts as enabled. From elsewhere,
     * an appMenu entry decides; otherwise the tabbar entry must be explicitly true, so a HOME
     * request with neither entry opens GetTeamProFragment.
     */
    private fun showFragmentByTag(
        tab: Tab,
        fromBottomNavigationView: Boolean = false,
    ) {
        val bottomNavigationView = binding.v3BottomNavigationView
        updateSelection(bottomNavigationView, tab)
        val main = viewmodel.getUserSession()
        val enabled = when (fromBottomNavigationView) {
            true -> {
                val tabbar = main.tabbar
                val innerTab = tabbar?.getTabs()?.find { it.type == tab.type }

                if (innerTab?.enabled != null)
                    innerTab.enabled
                else
                    true
            }
            false -> {
                val menu = main.appMenu

                val tabMenu = menu?.getTabs()?.find { it.type == tab.type }

                if (tabMenu != null)
                    tabMenu.enabled
                else
                    main.tabbar?.getTabs()?.find { it.type == tab.type }?.enabled == true

            }
        }

        val fragment: Fragment
        // Disabled tabs stop here, before any type is matched; a type with no branch below also
        // falls through to GetTeamProFragment.
        fragment = if (!enabled) {
            GetTeamProFragment()
        } else if (tab.type == Tab.TabType.ORGANIZATIONS) {
            val loginPresenter = LoginPresenter(this)
            val loggableUsers =
                GraphqlUserSessionManager.parsingLoggableUserList(UserSession.loggableUsers)

            ChangeOrganizationFragment(
                loginPresenter,
                null,
                this,
                loggableUsers,
                null,
                null
            )
        } else if (tab.type == Tab.TabType.MORE) {
            MoreFragment()
        } else if (tab.type == Tab.TabType.HOME) {

            HomeFragment()

        } else if ((!enabled && tab.type != Tab.TabType.PROFILE) && tab.type != Tab.TabType.CHAT) {
            GetTeamProFragment()
        } else if (tab.type == Tab.TabType.CHAT) {
            ChatRoomList()
        } else if (tab.type == Tab.TabType.APPROVALS) {
            ApprovalHolidaysFragment(true)
        } else if (tab.type == Tab.TabType.NEWS) {
            NewsFeedFragment()
        } else if (tab.type == Tab.TabType.ROSTER) {
            MyScheduleLegacyFragment()
        } else if (tab.type == Tab.TabType.CLOCK) {
            ClockInFragment()
        } else if (tab.type == Tab.TabType.PROFILE) {
            ProfileTabFragment()
        } else if (tab.type == Tab.TabType.CHECKLISTS) {
            // The checklists list is wrapped in GeneralHostFragment instead of being placed in the
            // main content directly.
            com.lorsavex.connect.app.core.legacy.architecture.base.GeneralHostFragment.newInstance(ChecklistsFragment(true))
        } else if (tab.type == Tab.TabType.TASKS) {
            TasksListFragment()
        } else if (tab.type == Tab.TabType.MAINTENANCE_ROOMS) {
            // Receives the activity's NfcViewModel so scans made here reach that screen's state.
            MaintenanceReviewLegacyFragment(nfcViewModel)
        } else if (tab.type == Tab.TabType.MAINTENANCE_ISSUES) {
            MaintenanceIssueListV2Fragment()
        } else if (tab.type == Tab.TabType.SHIFT_NOTES) {
            ShiftNotesFragment()
        } else if (tab.type == Tab.TabType.MOMENTS) {
            MomentsListFragment()
        } else {
            GetTeamProFragment()
        }
        this.goToFragment(fragment)
    }

    /**
     * OK closes both the dialog and any open link sheet, so the next scan goes back to plain
     * lookups.
     */
    fun wrongTag() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.nfc_scan_duplicated_title))
        builder.setMessage(getString(R.string.nfc_scan_duplicated_content))
        builder.setCancelable(true)
        builder.setNegativeButton(getString(R.string.ok)) { dialog, _ ->
            nfcLinkBottomSheet?.dismiss()
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * A previous sheet is dismissed allowing state loss so that two requests never show at once.
     * The new sheet is shown only while the activity is alive, and an IllegalStateException from
     * the fragment manager is logged rather than thrown.
     */
    internal fun showInAppLoginBottomSheet(inAppLoginData: InAppLoginRequestData) {
        try {
            if (inAppLoginBottomSheet?.isAdded == true) {
                inAppLoginBottomSheet?.dismissAllowingStateLoss()
            }
            inAppLoginBottomSheet = InAppLoginBottomSheetFragment.newInstance(inAppLoginData)
            if (!isFinishing && !isDestroyed) {
                if (supportFragmentManager.isStateSaved) {
                    supportFragmentManager.executePendingTransactions()
                }
                inAppLoginBottomSheet?.show(
                    supportFragmentManager,
                    InAppLoginBottomSheetFragment.TAG
                )
            }
        } catch (e: IllegalStateException) {
            Log.e("MainActivity", "Error with InAppLogin dialog: ${e.message}", e)
        }
    }

    /**
     * Update opens the store page for this package through a market: URI; Cancel only closes the
     * dialog.
     */
    fun updateDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.youAreNotUpdatedTitle))
        builder.setMessage(getString(R.string.youAreNotUpdatedMessage))
        builder.setCancelable(true)

        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }

        builder.setPositiveButton(R.string.update) { dialog, _ ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + LorsavexApplication.getContext().packageName)
                )
            )
            dialog.cancel()
        }

        builder.show()
    }

    companion object {
        /**
         * Static, so it is shared by every instance and survives the relaunch in onUserSwitch
         * until manageIntents resets it from the next intent.
         */
        @JvmField
        var position = 0
        /**
         * These constants are the extra keys and values that share intents and deep links use to
         * reach manageIntents.
         */
        const val NEWSFEED_SHARED_EXTENSION = "newsfeed_shared_extension"
        const val MESSAGE_SHARED_EXTENSION = "message_shared_extension"
        const val SHARE_IMAGE_EXTENSION = "share_extension_extra"
        const val SHARE_IMAGE_EXTENSION_URI = "share_extension_uri"
        const val DEEPLINK_ARG = "deeplinkArg"
    }
}
