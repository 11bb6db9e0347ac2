/*
 * Drives the profile tab through ProfileTabPresenter: onCreateView binds the views, fills the user
 * from UserSession, registers a back-stack listener and asks the presenter for the review status
 * and the packs. The presenter answers through the IProfileTabView overrides, and each of them
 * posts to the UI thread before touching views, so they can be called from any thread. Clicks
 * either start other activities, push a fragment into this fragment's own container, or flip
 * showHelpDesk, a Compose state that the modals view reads to show the help desk sheet. What
 * onCreateView registers is released in onDestroyView.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorsavex.connect.app.BuildConfig
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.graphql.GetStatusQuery
import com.lorsavex.connect.app.v1.features.feature_id_card.presentation.view.IdCardActivity
import com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.view.LoginSettingsActivity
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view.PersonalDetailMainActivity
import com.lorsavex.connect.app.v1.features.feature_privacy_policy.presentation.view.PrivacyPolicyActivity
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.interfaces.IProfileTabView
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.presenter.ProfileTabPresenter
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.view.TermsActivity
import com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view.AnnouncementsActivity
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessageDao
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.screens.HelpDeskModal
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.legacy.ReportAProblemLegacyFragment
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.legacy.PushNotificationsSettingsLegacyActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import java.util.UUID
import javax.inject.Inject

/**
 * Profile tab: the signed-in user's avatar, name and organisation, and the cards that open personal
 * and bank details, the ID card, login settings, terms, privacy policy, push settings, announcements,
 * the employee portal, the help desk sheet and logout. Views are bound by ProfileTabFragment_ViewBinding.
 */
@AndroidEntryPoint(Fragment::class)
class ProfileTabFragment : Hilt_ProfileTabFragment(), IProfileTabView {

    /**
     * Injected by Hilt before onCreateView; used only to run the logout once the presenter reports
     * success.
     */
    @Inject
    lateinit var lorsavexUserManager: LorsavexUserManager

    /**
     * Handed to the presenter when it is created in onCreateView.
     */
    @Inject
    lateinit var draftMessageDao: DraftMessageDao

    /**
     * These view fields are filled by the ButterKnife binding in onCreateView, and every use goes
     * through a safe call, so a missing view is skipped rather than crashing.
     */
    @JvmField var currentUserLabel: TextView? = null
    @JvmField var currentUserOrgLabel: TextView? = null
    @JvmField var currentUserHotelLabel: TextView? = null
    @JvmField var avatar: CircleImageView? = null
    @JvmField var portal_button: RelativeLayout? = null
    @JvmField var avatarReview: RelativeLayout? = null
    @JvmField var avatarReviewText: TextView? = null
    @JvmField var appVersionLabel: TextView? = null
    @JvmField var fab_idcard: FloatingActionButton? = null
    @JvmField var fab: FloatingActionButton? = null
    @JvmField var appBar: ComposeView? = null
    @JvmField var cardviewPersonalDetails: CardView? = null
    @JvmField var pushNotificationsText: TextView? = null
    @JvmField var personalDetailText: TextView? = null
    @JvmField var cardText: TextView? = null
    @JvmField var lorsavexLoginText: TextView? = null
    @JvmField var privacyPolicyText: TextView? = null
    @JvmField var editProfileImage: ImageView? = null
    @JvmField var personalDetails: RelativeLayout? = null
    @JvmField var bankDetails: RelativeLayout? = null
    @JvmField var arrowImage: ImageView? = null
    @JvmField var pendingPhoto: ComposeView? = null
    @JvmField var bankArrowImage: ImageView? = null
    @JvmField var pendingPersonalDetailsImage: ImageView? = null
    @JvmField var pendingBankDetailsImage: ImageView? = null
    @JvmField var idCard: RelativeLayout? = null
    @JvmField var modalsView: ComposeView? = null

    private var unbinder: Unbinder? = null
    private var presenter: ProfileTabPresenter? = null
    /**
     * Kept so that onDestroyView removes exactly the listener it added; each view creation adds a
     * new one.
     */
    private var backStackListener: ProfileTabBackStackListener? = null
    /**
     * Compose state read inside modalsView, so setting it recomposes that view and shows or hides
     * HelpDeskModal without touching the other views.
     */
    private val showHelpDesk = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_tab_v2, container, false)
        unbinder = ButterKnife.bind(this, view)
        // A new presenter for each view; onDestroyView calls its onDestroy.
        presenter = ProfileTabPresenter(this, requireContext(), draftMessageDao)

        appBar?.setContent { ProfileTabTopBar(this) }
        modalsView?.setContent {
            // Reading value here subscribes this content to showHelpDesk, so
            // onCardviewHelpDeskClick and hideBottomSheet toggle the sheet.
            if (showHelpDesk.value) {
                HelpDeskModal(
                    onDismiss = DismissBugReportAction(HideBottomSheetAction(this)),
                    onReportProblem = { openFragment(ReportAProblemLegacyFragment(), ReportAProblemLegacyFragment::class.simpleName) },
                    onHelpDesk = { onCardviewAdareManorClick() },
                    onToggle = { (activity as? BaseActivity)?.updateShakeDetection(it) },
                )
            }
        }
        // Pending marks stay hidden until the status and pack requests report something pending.
        listOf(fab_idcard, avatarReview, pendingPhoto, pendingPersonalDetailsImage, pendingBankDetailsImage)
            .forEach { it?.visibility = View.GONE }
        // Reads UserSession once per view creation; later changes to the session appear only when
        // the view is built again.
        fillUser()

        // Registered on the parent manager, which is where openFragment pushes screens, so the
        // listener hears each push over this tab and each pop back to it.
        backStackListener = ProfileTabBackStackListener(this).also { parentFragmentManager.addOnBackStackChangedListener(it) }
        // Both requests answer through the overrides below; nothing here orders their replies.
        presenter?.getStatus()
        presenter?.getPacks()
        return view
    }

    override fun onDestroyView() {
        // Removes the listener before the view goes, so the old listener is not left registered
        // while a new one is added on the next onCreateView.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        presenter?.onDestroy()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    private fun fillUser() {
        val user = UserSession.currentUser
        val name = user.profile?.fullName ?: user.fullName ?: ""
        // Each space-separated word goes through CapitalizeName and the words are rejoined with
        // single spaces; an empty name gives an empty label.
        currentUserLabel?.text = name.split(" ").joinToString(" ", transform = CapitalizeName)
        // Falls back from the user's organisation to the session's, then to an empty string.
        currentUserOrgLabel?.text = (user.organisation?.name ?: UserSession.organisation ?: "")
            .split(" ").joinToString(" ", transform = CapitalizeLabel)
        // The session's current hotel is the fallback when the user has none.
        currentUserHotelLabel?.text = (user.hotel?.name ?: UserSession.currentHotel.name)
            .split(" ").joinToString(" ", transform = CapitalizeTitle)
        appVersionLabel?.text = getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME
        // Glide shows the placeholder avatar while the thumb loads.
        avatar?.let { view ->
            Glide.with(this).load(user.profile?.avatar?.thumb).placeholder(R.drawable.placeholder_avatar).into(view)
        }
        // The portal card shows only when the hotel has a portal URL, the same test
        // onCardviewAdareManorClick makes before opening it.
        portal_button?.visibility =
            if (UserSession.currentHotel.employeePortal.employeePortalUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Pushes a screen over this one in the same container. */
    private fun openFragment(fragment: Fragment, tag: String?) {
        // replace takes every fragment in this container out, this tab included, so its view is
        // destroyed and onCreateView runs again when back pops to it; the tag serves as both the
        // back-stack name and the fragment tag.
        parentFragmentManager.beginTransaction()
            .addToBackStack(tag)
            .replace(id, fragment, tag)
            .commit()
    }

    fun hideBottomSheet() {
        // Setting the state removes the sheet on the next recomposition of modalsView.
        showHelpDesk.value = false
    }

    /**
     * The avatar and the edit icon share one picker flow.
     */
    fun onAvatarClick(view: View?) = onEditProfileClick(view)

    fun onEditProfileClick(view: View?) {
        try {
            // Opens the gallery picker for a single image; the pick comes back in onActivityResult
            // under AVATAR_REQUEST.
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(false)
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .forResult(AVATAR_REQUEST)
        } catch (e: Exception) {
            // A picker that fails to start is reported to the user the same way as a failed
            // upload.
            uploadAvatarKO()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancel or a null intent is ignored.
        if (requestCode == AVATAR_REQUEST && resultCode == android.app.Activity.RESULT_OK && data != null) {
            // Only the first path is used, since maxSelectable is 1. The new image is shown before
            // the upload finishes, and uploadAvatarOK or uploadAvatarKO follows.
            Matisse.obtainPathResult(data).firstOrNull()?.let { path ->
                avatar?.let { Glide.with(this).load(path).into(it) }
                presenter?.uploadAvatar(path)
            }
        }
    }

    /**
     * Opens the employee portal in a WebViewFragment pushed over this tab, and does nothing
     * without a URL; the help desk sheet calls it too.
     */
    fun onCardviewAdareManorClick() {
        val portal = UserSession.currentHotel.employeePortal
        val url = portal.employeePortalUrl
        if (!url.isNullOrEmpty()) {
            openFragment(WebViewFragment.newInstance(url, portal.employeePortalText ?: ""), WebViewFragment.TAG)
        }
    }

    fun onCardIdClick(view: View?) = onIdCardClick(view)

    fun onIdCardClick(view: View?) {
        startActivity(Intent(requireContext(), IdCardActivity::class.java))
    }

    /** The main button shows or hides the ID card shortcut beside it. */
    fun onFabClick(view: View?) {
        // A null fab_idcard reads as not visible, and the safe call then sets nothing.
        fab_idcard?.visibility = if (fab_idcard?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Both cards open the same activity; the viewType extra selects the section it shows.
     */
    fun onCardviewPersonalDetailsClick(view: View?) = openDetails("personalDetails")

    fun onCardviewBankDetailsClick(view: View?) = openDetails("bankDetails")

    private fun openDetails(viewType: String) {
        startActivity(Intent(requireContext(), PersonalDetailMainActivity::class.java).putExtra("viewType", viewType))
    }

    fun onCardviewPushNotificationsClick(view: View?) {
        startActivity(Intent(requireContext(), PushNotificationsSettingsLegacyActivity::class.java))
    }

    /** Terms opened from here are only shown; acceptance is asked for by the login flow. */
    fun onCardviewTyCClick(view: View?) {
        startActivity(Intent(requireContext(), TermsActivity::class.java).putExtra("showTutorial", false))
    }

    fun onCardviewPrivacyPolicyClick(view: View?) {
        startActivity(Intent(requireContext(), PrivacyPolicyActivity::class.java))
    }

    fun onCardviewHelpDeskClick(view: View?) {
        // Shows the help desk sheet through the Compose state read by modalsView.
        showHelpDesk.value = true
    }

    fun onCardviewLogoutClick(view: View?) {
        // The result comes back through logoutOK or logoutKO.
        presenter?.logout()
    }

    fun onCardviewLoginClick(view: View?) {
        startActivity(Intent(requireContext(), LoginSettingsActivity::class.java))
    }

    fun onCardviewAnnouncementsClick() {
        startActivity(Intent(requireContext(), AnnouncementsActivity::class.java))
    }

    override fun logoutOK() {
        // runOnUiThread is reached only while the fragment has an activity; once it is detached,
        // the logout is not run from here.
        activity?.runOnUiThread { lorsavexUserManager.manageLogoutUser() }
    }

    override fun logoutKO() {
        activity?.runOnUiThread {
            (activity as? BaseActivity)?.showErrorBox(getString(R.string.error), getString(R.string.please_try_again))
        }
    }

    /** avatarStatus is the profile picture's review status, profileStatus that of the other fields. */
    override fun getStatus(avatarStatus: String?, profileStatus: String?, statuses: List<GetStatusQuery.ProfileStatus>?) {
        activity?.runOnUiThread {
            // Any non-empty avatar status counts as pending, whatever its text.
            val pending = !avatarStatus.isNullOrEmpty()
            avatarReview?.visibility = if (pending) View.VISIBLE else View.GONE
            // Lowercased first, so "PENDING" reaches CapitalizeLabel as "pending".
            avatarReviewText?.text = avatarStatus?.lowercase()?.let(CapitalizeLabel)
            pendingPhoto?.visibility = if (pending) View.VISIBLE else View.GONE
            // Each reply sets the content again, replacing what the previous one showed.
            pendingPhoto?.setContent {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = avatarStatus?.lowercase()?.let(CapitalizeLabel)?.toString() ?: "")
                    IconButton(onClick = HidePendingPhotoAction(this@ProfileTabFragment)) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            }
            // A path under paymentDetail flags the bank card; any other path flags personal
            // details except the profile picture, which the avatar mark covers. For example,
            // "paymentDetail.iban" flags bank only, "personalDetail.address" flags personal only,
            // and "personalDetail.profilePicture" flags neither.
            val personalPending = statuses.orEmpty().any { !it.path().startsWith("paymentDetail") && it.path() != "personalDetail.profilePicture" }
            val bankPending = statuses.orEmpty().any { it.path().startsWith("paymentDetail") }
            // Marks are only turned on here, never off; onCreateView hides them again each time
            // the view is built.
            if (personalPending) pendingPersonalDetailsImage?.visibility = View.VISIBLE
            if (bankPending) pendingBankDetailsImage?.visibility = View.VISIBLE
        }
    }

    override fun packsRetrievedPersonal(havePacks: Boolean?) {
        activity?.runOnUiThread {
            // Null and false leave the card as it is; with packs the pending mark takes the place
            // of the arrow.
            if (havePacks == true) {
                pendingPersonalDetailsImage?.visibility = View.VISIBLE
                arrowImage?.visibility = View.GONE
            }
        }
    }

    override fun packsRetrievedBank(havePacks: Boolean?) {
        activity?.runOnUiThread {
            // Same rule as the personal card: only true shows the mark and hides the bank arrow.
            if (havePacks == true) {
                pendingBankDetailsImage?.visibility = View.VISIBLE
                bankArrowImage?.visibility = View.GONE
            }
        }
    }

    override fun uploadAvatarOK() {
        activity?.runOnUiThread {
            (activity as? BaseActivity)?.showSuccessBox(getString(R.string.success), getString(R.string.clockin_profile_pending_message))
            // Asks for the status again so the new photo's review mark appears.
            presenter?.getStatus()
        }
    }

    override fun uploadAvatarKO() {
        activity?.runOnUiThread {
            (activity as? BaseActivity)?.showErrorBox(getString(R.string.error), getString(R.string.please_try_again))
        }
    }

    companion object {
        /**
         * Request code that ties the picker's result to onActivityResult.
         */
        private const val AVATAR_REQUEST = 41

        @JvmStatic
        fun generateUUID(): String = UUID.randomUUID().toString()

        /** Shows the top bar only while no other screen stands over the tab in its container. */
        @JvmStatic
        fun showAppBarIfNoFragment(fragment: ProfileTabFragment) {
            // A fragment that is not added has no parent manager to ask, so it returns early.
            if (!fragment.isAdded) return
            val top = fragment.parentFragmentManager.findFragmentById(fragment.id)
            // top is whatever stands in this tab's container: after the web view is opened it is
            // the WebViewFragment and the bar is hidden; once that is popped, top is this fragment
            // again and the bar shows.
            fragment.appBar?.visibility = if (top == null || top === fragment) View.VISIBLE else View.GONE
        }
    }
}
