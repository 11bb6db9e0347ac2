/*
 * Shows the terms and conditions in a WebView and lets the user accept them through the presenter.
 * The "showTutorial" intent extra picks the mode. When it is false, the screen is view-only: the
 * checkbox bar is hidden, sending is enabled from the start, the toolbar shows an up button and
 * back closes the screen. When it is true, the user must tick the box, back is ignored, and a
 * successful send starts the ActivityNavigator flow. TermsPresenter reports the result through
 * termsSentOK or termsSentKO.
 */
package com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.utils.ActivityNavigator
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces.IActivityNavigator
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.interfaces.ITermsViews
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.presenter.TermsPresenter

class TermsActivity : BaseActivity(), ITermsViews, IActivityNavigator {
    @BindView(R.id.send_terms)
    @JvmField
    var sendTerms: AppCompatButton? = null

    @BindView(R.id.term_checkbox)
    @JvmField
    var checkBox: CheckBox? = null

    @BindView(R.id.webView)
    @JvmField
    var webView: WebView? = null

    @BindView(R.id.bottomview)
    @JvmField
    var bottomview: ConstraintLayout? = null

    @BindView(R.id.toolbar_composable)
    @JvmField
    var toolbar: ComposeView? = null

    private var presenter: TermsPresenter? = null

    private var showCheck: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.terms_screen)
        // Binding must follow setContentView, or the views dereferenced with !! below would still
        // be null.
        ButterKnife.bind(this)
        webView!!.loadUrl("https://terms.example/docs/t_c.html")
        // The presenter keeps this activity as its ITermsViews callback.
        presenter = TermsPresenter(this)
        // The local is captured by the toolbar composable, so it must be settled before setContent
        // runs.
        var showUpButton = false
        showCheck = intent.getBooleanExtra("showTutorial", false)
        if (!showCheck) {
            bottomview!!.visibility = View.GONE
            sendTerms!!.isEnabled = true
            showUpButton = true
        }
        toolbar?.setContent {
            LorsavexTheme {
                AlkToolbarV2(
                    title = getString(R.string.terms_conditions),
                    upButton = showUpButton,
                    onUpClicked = {
                        finish()
                    }
                )
            }
        }
    }

    /**
     * In accept mode a back press does nothing and super is not called, so the user cannot leave
     * without sending.
     */
    override fun onBackPressed() {
        if (!showCheck) {
            finish()
        }
    }

    @OnClick(R.id.send_terms)
    fun sendTerms() {
        // An unticked box blocks sending only in accept mode; in view-only mode the send goes
        // ahead regardless.
        if (!checkBox!!.isChecked && showCheck) {
            checkBox!!.error = getString(R.string.accept_declaration)
        } else {
            presenter?.sendAcceptedTerm()
        }
    }

    @OnCheckedChanged(R.id.term_checkbox)
    fun onAcceptedTerms(button: CompoundButton?, checked: Boolean) {
        // The button follows the checkbox state; in view-only mode the bar is hidden and onCreate
        // has already enabled it.
        sendTerms!!.isEnabled = checked
    }

    override fun termsSentKO() {
        // Posting to the UI thread lets the error box show whatever thread the presenter calls
        // from.
        runOnUiThread { showErrorBox(getString(R.string.error), getString(R.string.please_try_again)) }
    }

    override fun termsSentOK() {
        if(showCheck) {
            // This activity is passed both as the context and as the IActivityNavigator.
            ActivityNavigator(lorsavexUserManager).startFlow(this, this, null)
        }
        // The screen closes after a successful send in both modes.
        finish()
    }

    /**
     * The navigator callback replaces this screen with the next one rather than stacking it.
     */
    override fun nextActivity(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
