/*
 * Shows a scrollable list of radio buttons, one per loggable user passed in and labelled with that
 * user's hotel name, and acts on a tap. If both email and password were given, the tap calls the
 * presenter's attemptLogin with the chosen user id. Otherwise it either restarts into
 * MainTabActivity, when the chosen id is the current session user, or asks the presenter to switch
 * user. The fragment registers itself with the presenter when it is built, and its view callbacks
 * have empty bodies or only log.
 */
package com.lorsavex.connect.app.v1.features.feature_login.presentation.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation
import com.lorsavex.connect.app.ui.legacy.compose.FilterItemRadioButton
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.IChangeOrganizationViews
import com.lorsavex.connect.app.v1.features.feature_login.presentation.interfaces.ILoginViews
import com.lorsavex.connect.app.v1.features.feature_login.presentation.presenter.LoginPresenter
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabListener

/**
 * Every constructor argument has a default. With the default empty loggableUsers no rows are
 * drawn, and with a null presenter a tap only updates the selection and calls showSpinner.
 */
class ChooseOrganizationFragment(private val presenter: LoginPresenter? = null,
                                 private val activityViews: ILoginViews? = null,
                                 private val mainTabListener: MainTabListener? = null,
                                 private val loggableUsers: List<LorsavexAppMyLorsavexUserLoginMutation.LoggableUser> = emptyList(),
                                 private val email: String? = null,
                                 private val password: String? = null):
    AlkBaseFragment(),
    IChangeOrganizationViews, ILoginViews {

    /**
     * Stays null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.organizations_rv) @JvmField var organizations_rv: RecyclerView? = null

    init {
        // Runs at construction, before any view exists, so the presenter can hold this fragment as
        // its change-organization view before onCreateView has inflated anything.
        presenter?.setChangeOrganizationViews(this)
    }

    override fun genericError() {
    }

    override fun showError(error: String) {
    }

    override fun showSpinner() {
    }

    override fun hideSpinner() {
    }

    override fun changeFragment(fragment: Fragment, fullscreen: Boolean) {
    }

    override fun onMultipleUsers(
        loggableUsers: List<LorsavexAppMyLorsavexUserLoginMutation.LoggableUser>?,
        email: String?,
        password: String?,
        comeFromCreatePassword: Boolean?,
        comeFromCreatePasswordToken: String?
    ) {

    }

    override fun showSuccess(success: String) {
    }

    override fun loginSuccess(passFlow: Boolean) {
        // Writes an empty log entry and nothing else, so a successful login does not navigate from
        // here.
        Log.e("", "")
    }

    override fun onSwitchUserOK() {
        Log.e("", "")
    }

    override fun onSwitchUserKO() {
        Log.e("", "")
    }

    override fun hideKeyboard() {
    }

    override fun hideBubble() {
    }

    override fun animateDialogViews(whereTo: Int) {
    }

    override fun animateLogos(phase: Int) {
    }

    override fun onLoginOK() {
    }

    override fun onLoginKO() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.fragment_choose_organization, container, false)
        // Must follow inflate, because binding resolves organizations_rv from the inflated view.
        ButterKnife.bind(this, view)
        // Hides the spinner through the activity's views, not this fragment's showSpinner or
        // hideSpinner, which do nothing.
        activityViews?.hideSpinner()


        view.findViewById<ComposeView>(R.id.compose_view).apply {
            setContent {
                val radioOptions = loggableUsers
                // The selection is stored as a user id string. Starting from "" means no row is
                // selected until the first tap, unless a user's id is itself "".
                val (selectedOption, onOptionSelected) = remember { mutableStateOf("") }

                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topEnd = 16.dp, topStart = 16.dp,
                                bottomEnd = 0.dp, bottomStart = 0.dp
                            )
                        )
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()), //Column Scrollable
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Rows follow the order of loggableUsers. Two users with the same id would
                        // both appear selected when either is tapped.
                        radioOptions.forEach { user ->

                            FilterItemRadioButton(
                                title = user.hotel()?.name() ?: "",
                                statusSelected = selectedOption == user.id(),
                                onClick = {
                                    onOptionSelected(user.id())

                                    activityViews?.showSpinner()
                                    if (email != null && password != null) {
                                        // Only the credentials path passes the chosen user id into
                                        // the login attempt. The spinner shown just above is left
                                        // for later callbacks to hide.
                                        presenter?.attemptLogin(email, password, user.id())
                                    } else {
                                        // For example, if the session user's id equals the tapped
                                        // id, no switch is needed and the app just reopens the
                                        // main tabs. Any other id goes to switchUser.
                                        if (UserSession.currentUser.id == user.id())
                                        {
                                            val intent = Intent(context, MainTabActivity::class.java)
                                            // CLEAR_TASK together with NEW_TASK empties the
                                            // current task, so MainTabActivity starts as the only
                                            // activity and Back does not return to this screen.
                                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                            requireContext().startActivity(intent)
                                        }
                                        else
                                        {
                                            // mainTabListener may be null here, because it
                                            // defaults to null in the constructor.
                                            presenter?.switchUser(user.id(), mainTabListener)
                                        }
                                    }

                                }
                            )

                        }

                        // Adds bottom padding after the last row, sized by the spacing_m dimension
                        // resource.
                        Spacer(
                            modifier = Modifier
                                .height(dimensionResource(id = R.dimen.spacing_m))
                        )

                    }
                }
            }
        }

        return view
    }
}
