/*
 * Builds a list screen of organizations from credentials and users passed into the constructor.
 * The fragment registers itself with the presenter as soon as it is constructed. When the view is
 * created, the fragment binds its views, sets up a Compose toolbar and attaches an adapter whose
 * tap callback picks what to do. Most of the ILoginViews methods are empty, so calls through that
 * interface have no effect here.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation.LoggableUser
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IChangeOrganizationViews
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.adapter.ChangeOrganizationsAdapter
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabListener

import kotlin.jvm.JvmField

/**
 * Lists the organizations the user can log into. A tap either logs in again with the given
 * credentials or switches the current session. When the system recreates it, the no-argument path
 * has no presenter and lists no organizations.
 */
class ChangeOrganizationFragment(
    private val presenter: LoginPresenter? = null,
    private val activityViews: ILoginViews? = null,
    private val mainTabListener: MainTabListener? = null,
    private val loggableUsers: List<LoggableUser> = emptyList(),
    private val email: String? = null,
    private val password: String? = null
) : AlkBaseFragment(),
    IChangeOrganizationViews, ILoginViews {

    @BindView(R.id.organizations_rv)
    @JvmField
    var organizations_rv: RecyclerView? = null

    @BindView(R.id.appbar)
    @JvmField
    var appbar: ComposeView? = null

    private var adapter: ChangeOrganizationsAdapter? = null

    /**
     * Registration happens at construction, before any view exists. An instance built without a
     * presenter receives no switch-user callbacks.
     */
    init {
        presenter?.setChangeOrganizationViews(this)
    }

    /**
     * Both switch-user outcomes only write an empty log entry; nothing here hides the spinner
     * shown when a row is tapped.
     */
    override fun onSwitchUserOK() {
        Log.e("", "")
    }

    override fun onSwitchUserKO() {
        Log.e("", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_change_organization, container, false)
        // This call must run before the !! uses of appbar and organizations_rv below; without it
        // those fields are still null and throw.
        ButterKnife.bind(this, root)

        // The toolbar's organization picker restarts MainTabActivity in a fresh task, the same as
        // tapping the current organization without credentials.
        appbar!!.setContent {
            LorsavexTheme {
                AlkToolbar(title = stringResource(id = R.string.change_hotel_topbar),
                    activity = requireActivity(),
                    parentView = requireView(),
                    onOrganizationPickerClicked = {
                        val resetV2 = Intent(context, MainTabActivity::class.java)
                        resetV2.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        requireContext().startActivity(resetV2)
                    })
            }
        }

        // Hides the host's spinner once the list is built; each tap shows it again through the
        // same activityViews.
        activityViews?.hideSpinner()

        organizations_rv!!.layoutManager = LinearLayoutManager(requireContext())
        adapter = ChangeOrganizationsAdapter(loggableUsers, requireContext()) { loggableUser, isCurrentOrg ->
            activityViews?.showSpinner()
            // Stored credentials mean a fresh login: the fragment logs in with the chosen
            // organization's id whether or not it is current. Without credentials, the current
            // organization restarts the main tab and any other organization is switched to through
            // the presenter.
            if (email != null && password != null) {
                presenter?.attemptLogin(email, password, loggableUser.id())
            } else {
                if (isCurrentOrg) {
                    // CLEAR_TASK combined with NEW_TASK removes the existing activities in the
                    // task, including this fragment's host, before MainTabActivity starts.
                    val resetV2 = Intent(context, MainTabActivity::class.java)
                    resetV2.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    requireContext().startActivity(resetV2)
                } else {
                    presenter?.switchUser(loggableUser.id(), mainTabListener)
                }
            }
        }

        organizations_rv!!.adapter = adapter

        return root
    }

    /**
     * All the methods from here down are empty, so the presenter's login results have no visible
     * effect on this screen.
     */
    override fun loginSuccess(passFlow: Boolean) {
    }

    override fun showSuccess(success: String) {

    }

    override fun showError(error: String) {
    }

    override fun showSpinner() {
    }

    override fun hideSpinner() {
    }

    override fun onMultipleUsers(
        loggableUsers: List<LoggableUser>,
        email: String,
        password: String,
        comeFromCreatePassword: Boolean,
        comeFromCreatePasswordToken: String
    ) {
    }

    override fun onLoginOK() {
    }

    override fun onLoginKO() {
    }

    override fun genericError() {
    }

    override fun changeFragment(fragment: Fragment, fullscreen: Boolean) {
    }

    override fun animateDialogViews(whereTo: Int) {
    }

    override fun animateLogos(phase: Int) {
    }

    override fun hideBubble() {
    }

    override fun hideKeyboard() {
    }

}
