/*
 * Runs the screen where a user changes the login email and the mobile number. onCreate binds the
 * views with ButterKnife, creates the presenter with this activity, and adds text watchers that
 * turn the update buttons on or off. It also fills the current email and number from a private
 * preferences file. The presenter reports results through the ILoginSettingsView callbacks, and
 * each callback posts its UI work with runOnUiThread. Changing the mobile number has two steps:
 * changeMobileOK locks the new-number and password fields and shows the SMS code field, and
 * changeMobileConfirmationOK hides that field and unlocks them again.
 */
package com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.interfaces.ILoginSettingsView
import com.lorsavex.connect.app.v1.features.feature_login_settings.presentation.presenter.LoginSettingsPresenter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.JvmField

class LoginSettingsActivity: BaseActivity(),
    ILoginSettingsView {

    /**
     * Created in onCreate and null before it runs; the email click listener dereferences it with
     * !!, so it depends on onCreate having set it.
     */
    var presenter: LoginSettingsPresenter? = null

    @BindView(R.id.current_email_input)
    @JvmField
    var currentEmailInput: TextInputEditText? = null
    @BindView(R.id.new_email_input)
    @JvmField
    var newEmailInput: TextInputEditText? = null
    @BindView(R.id.repeat_new_email_input)
    @JvmField
    var repeatNewEmailInput: TextInputEditText? = null
    @BindView(R.id.password_email_input)
    @JvmField
    var passwordEmailInput: TextInputEditText? = null
    @BindView(R.id.update_email)
    @JvmField
    var updateEmailButton: AppCompatButton? = null

    @BindView(R.id.current_mobile_input)
    @JvmField
    var currentMobileInput: TextInputEditText? = null
    @BindView(R.id.new_mobile_input)
    @JvmField
    var newMobileInput: TextInputEditText? = null
    @BindView(R.id.password_mobile_input)
    @JvmField
    var passwordMobileInput: TextInputEditText? = null
    @BindView(R.id.update_mobile)
    @JvmField
    var updateMobilelButton: MaterialButton? = null

    /**
     * Holds the SMS code input. It is shown by changeMobileOK and hidden again by
     * changeMobileConfirmationOK.
     */
    @BindView(R.id.sms_mobile)
    @JvmField
    var smsMobile: TextInputLayout? = null
    @BindView(R.id.new_mobile)
    @JvmField
    var newMobile: TextInputLayout? = null
    @BindView(R.id.password_mobile)
    @JvmField
    var passwordMobile: TextInputLayout? = null
    @BindView(R.id.sms_mobile_input)
    @JvmField
    var smsMobileInput: TextInputEditText? = null

    @BindView(R.id.loading_layout)
    @JvmField
    var loading: RelativeLayout? = null

    @BindView(R.id.form)
    @JvmField
    var form: ConstraintLayout? = null

    @BindView(R.id.appbar)
    @JvmField
    var appbar: ComposeView? = null

    /**
     * A null message falls back to the please_try_again string, so the error box never shows an
     * empty body.
     */
    override fun changeEmailKO(message: String?) {
        runOnUiThread{ showErrorBox(resources.getString(com.lorsavex.connect.app.R.string.error), message ?: getString(
            com.lorsavex.connect.app.R.string.please_try_again)) }
    }

    override fun changeEmailOK() {
        runOnUiThread{ showSuccessBox(resources.getString(com.lorsavex.connect.app.R.string.email_updated), "") }
    }

    /**
     * Unlike changeEmailKO, there is no fallback here, so a null message is passed straight to
     * showErrorBox.
     */
    override fun changeMobileConfirmationKO(message: String?) {
        runOnUiThread { showErrorBox(resources.getString(com.lorsavex.connect.app.R.string.error), message) }
    }

    /**
     * Ends the two-step mobile change by undoing changeMobileOK: the SMS field is hidden, and the
     * new-number and password inputs are enabled again with a white box background.
     */
    override fun changeMobileConfirmationOK() {
        runOnUiThread {
            showSuccessBox(resources.getString(com.lorsavex.connect.app.R.string.mobile_updated), "")
            smsMobile?.visibility = View.GONE
            this.newMobileInput?.setEnabled(true)
            this.newMobile?.setBoxBackgroundColor(resources.getColor(com.lorsavex.connect.app.R.color.white))
            this.passwordMobileInput?.setEnabled(true)
            this.passwordMobile?.setBoxBackgroundColor(resources.getColor(com.lorsavex.connect.app.R.color.white))
        }
    }

    override fun changeMobileKO(message: String?) {
        runOnUiThread { showErrorBox(resources.getString(com.lorsavex.connect.app.R.string.error), message) }
    }

    /**
     * First step of the mobile change: the user is told an SMS code was sent. The new-number and
     * password inputs are frozen with the disabled colour so they cannot change while the code is
     * pending, and the SMS field is shown.
     */
    override fun changeMobileOK() {
        runOnUiThread {
            showSuccessBox(resources.getString(com.lorsavex.connect.app.R.string.sms_code), resources.getString(
                com.lorsavex.connect.app.R.string.sms_code_message))
            this.newMobileInput?.setEnabled(false)
            this.newMobile?.setBoxBackgroundColor(resources.getColor(com.lorsavex.connect.app.R.color.new_structure_disabled_input))
            this.passwordMobileInput?.setEnabled(false)
            this.passwordMobile?.setBoxBackgroundColor(resources.getColor(com.lorsavex.connect.app.R.color.new_structure_disabled_input))
            smsMobile?.visibility = View.VISIBLE
        }
    }

    private fun emailButtonEnable() {
        updateEmailButton!!.isEnabled = (newEmailInput!!.text.toString() != ""
                && repeatNewEmailInput!!.text.toString() != ""
                && passwordEmailInput!!.text.toString() != ""
                && repeatNewEmailInput!!.text.toString() == newEmailInput!!.text.toString())
    }

    /**
     * Needs only the new number and the password; the SMS code field plays no part. The tint is
     * swapped together with isEnabled, so the button looks active with colorPrimary and inactive
     * with gray_03.
     */
    private fun mobileButtonEnable() {
        if (newMobileInput!!.text.toString() != "" && passwordMobileInput!!.text.toString() !="") {
            updateMobilelButton!!.isEnabled = true
            updateMobilelButton!!.setBackgroundTintList(resources.getColorStateList(
                com.lorsavex.connect.app.R.color.colorPrimary));
        } else {
            updateMobilelButton!!.isEnabled = false
            updateMobilelButton!!.setBackgroundTintList(resources.getColorStateList(
                com.lorsavex.connect.app.R.color.gray_03));
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.lorsavex.connect.app.R.layout.activity_login_settings)
        ButterKnife.bind(this)
        presenter = LoginSettingsPresenter(this,this)
        // Both buttons start disabled because the watchers only run when text changes, and the
        // fields start with no text.
        updateEmailButton!!.isEnabled = false
        updateMobilelButton!!.isEnabled = false
        updateMobilelButton!!.setBackgroundTintList(resources.getColorStateList(
            com.lorsavex.connect.app.R.color.gray_03));

        // Each of the three email watchers re-checks the full enabling rule after any edit, so
        // changing any one field can turn the button on or off.
        newEmailInput!!.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                emailButtonEnable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        repeatNewEmailInput!!.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                emailButtonEnable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        passwordEmailInput!!.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                emailButtonEnable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // The new-number and password watchers feed mobileButtonEnable in the same way.
        newMobileInput!!.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mobileButtonEnable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        passwordMobileInput!!.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                mobileButtonEnable()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Compose toolbar inside the XML layout; its up arrow finishes the activity.
        appbar!!.setContent {
            LorsavexTheme {
                AlkToolbarV2(
                    title = getString(R.string.lorsavex_login_title),
                    upButton = true,
                    onUpClicked = { finish() }
                )
            }
        }

        // Nothing is loaded asynchronously here, so the loading overlay is hidden and the form is
        // shown at once.
        loading!!.visibility = View.GONE
        form!!.visibility = View.VISIBLE

        // Missing keys default to "", so with no stored phone the field shows "+ ". With country
        // code "44" and number "7700900000" it shows "+44 7700900000".
        val sharedPref: SharedPreferences = getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
        currentEmailInput!!.setText(sharedPref.getString("SHARED_PREFERENCE_USER_EMAIL", ""))
        currentMobileInput!!.setText("+" +
                sharedPref.getString("SHARED_PREFERENCE_USER_COUNTRYCODE", "") + " " +
                sharedPref.getString("SHARED_PREFERENCE_USER_PHONENUMBER", ""))

        // Only the new email and the password are sent; the repeated email is checked solely by
        // emailButtonEnable before the button can be tapped.
        updateEmailButton!!.setOnClickListener{
            presenter!!.changeEmail(newEmailInput!!.text.toString(),passwordEmailInput!!.text.toString())
        }

    }
}
