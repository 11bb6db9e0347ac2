/*
 * Shows either the personal-details or the bank-details fragment and acts as the IProfileView that
 * ProfilePresenter reports back to. onCreate binds the views, reads the "viewType" extra, attaches
 * one fragment, prepares the empty requestChanges profile, creates the presenter and calls
 * getStatus. The getStatus callback stores two flags and asks for pending changes. getProfileOK
 * then hands the profile to whichever fragment was attached. The save button and saveChanges each
 * open a confirmation dialog that submits profile details through the presenter. checkValidData
 * turns the shared InputValidations flags into the save button's enabled state and color.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.model.BankDetail
import com.lorsavex.connect.app.core.model.Card
import com.lorsavex.connect.app.core.model.Gnib
import com.lorsavex.connect.app.core.model.PaymentDetail
import com.lorsavex.connect.app.core.model.PersonalDetail
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.model.legacy_java.AddressLegacy
import com.lorsavex.connect.app.graphql.GetPendingChangesQuery
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.interfaces.IProfileView
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.presenter.ProfilePresenter
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.JvmField

/**
 * Naming BaseActivity in the annotation makes the generated Hilt_ superclass extend it.
 * showErrorBox, showInfoBox and showSuccessBox reach this class through that chain.
 */
@AndroidEntryPoint(BaseActivity::class)
class PersonalDetailMainActivity : Hilt_PersonalDetailMainActivity(), IProfileView {
    @BindView(R.id.frame_container)
    @JvmField
    var frameContainer: FrameLayout? = null

    @BindView(R.id.loading_layout)
    @JvmField
    var loadingLayout: RelativeLayout? = null

    @BindView(R.id.save_changes_btn)
    @JvmField
    var saveChangesBtn: ExtendedFloatingActionButton? = null

    /**
     * Comes from the "viewType" intent extra. A null or unknown value leads setupView to the bank
     * branch.
     */
    private var viewType: String? = null
    var bankDetailsFragment: BankDetailsFragment? = null
    var personalDetailsFragment: PersonalDetailsFragment? = null

    /**
     * Last profile passed to getProfileOK, which overwrites it even with null.
     */
    var profile: Profile? = null
    /**
     * Starts with empty nested objects built in setupEmptyProfile, so later code can set nested
     * fields on it directly. onSaveChangesBtnClick submits its details.
     */
    val requestChanges = Profile()

    /**
     * Written only by getStatus and not read anywhere in this class.
     */
    var statusPersonal = false
    var statusBank = false
    /**
     * Pending-change entries from getProfileOK. haveValidation dereferences this with !!, so it
     * throws until a non-null list arrives.
     */
    var validations: List<GetPendingChangesQuery.ProfileValidation>? = null
    /**
     * Created in onCreate after the fragment and requestChanges are ready. The !! calls elsewhere
     * assume onCreate has run.
     */
    var presenter: ProfilePresenter? = null

    /**
     * Second link in the startup chain. presenter.getStatus() leads here, and this callback then
     * requests pending changes, whose result arrives through getProfileOK.
     */
    override fun getStatus(statusPersonal: Boolean, statusBank: Boolean) {
        this.statusPersonal = statusPersonal
        this.statusBank = statusBank

        presenter!!.getPendingChanges()
    }

    /**
     * Only one fragment is attached, chosen by viewType. Any value other than "personalDetails"
     * shows the bank details screen. personalDetailsFragment is only set in the personal branch,
     * and bankDetailsFragment is only set in the bank branch.
     */
    private fun setupView() {
        // One transaction replaces whatever is in frame_container and is committed at the end of
        // the method.
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (viewType == "personalDetails") {
            personalDetailsFragment = PersonalDetailsFragment()
            if (personalDetailsFragment != null) fragmentTransaction.replace(
                R.id.frame_container,
                personalDetailsFragment!!
            )
        } else {
            bankDetailsFragment = BankDetailsFragment()
            fragmentTransaction.replace(
                R.id.frame_container,
                bankDetailsFragment!!
            )
        }

        fragmentTransaction.commit()
    }


    /**
     * Enables the button only when all fifteen flags are true. For example, if iban is false, the
     * button is disabled and tinted with the disabled color. Every flag starts true, so the button
     * stays enabled until some flag is cleared.
     */
    fun checkValidData() {
        val validations: InputValidations? = InputValidations.getInstance()
        if (validations!!.ppsNumber && validations.drivingLicenseNo && validations.passportNo && validations.homePhone
            && validations.postcode && validations.eircode && validations.gnibNo && validations.accountNo
            && validations.bankCode && validations.iban && validations.bic && validations.payslipPin && validations.bankpostcode
            && validations.bankTelephone && validations.bankFax
        ) {
            saveChangesBtn!!.isEnabled = true
            saveChangesBtn!!.backgroundTintList = ColorStateList.valueOf(getColor(R.color.v3_lorsavex_blue))
        } else {
            saveChangesBtn!!.isEnabled = false
            saveChangesBtn!!.backgroundTintList = ColorStateList.valueOf(getColor(R.color.new_structure_disabled_input))
        }
    }

    /**
     * A null profile is stored but not forwarded. A non-null profile goes to whichever of the two
     * fragments exists, and only one is created in setupView.
     */
    override fun getProfileOK(
        profile: Profile?,
        validations: List<GetPendingChangesQuery.ProfileValidation>?
    ) {
        this.profile = profile
        this.validations = validations
        if (personalDetailsFragment != null && profile != null) {
            personalDetailsFragment?.initValues(profile)

        }
        if (bankDetailsFragment != null && profile != null) {
            bankDetailsFragment?.initValues(profile)
        }
    }

    /**
     * Wrapped in runOnUiThread so it can be called from a non-UI thread. In the bank view there is
     * no personal fragment, so this does nothing.
     */
    override fun shouldHideGNIB(value: Boolean?) {
        runOnUiThread {
            if (personalDetailsFragment != null) {
                personalDetailsFragment!!.gnibVisibility(value)
            }
        }
    }


    /**
     * Scans linearly and keeps every entry whose attributeName equals input. It returns null
     * instead of an empty list when nothing matches. For example, with entries "a", "b", "a",
     * input "a" gives two entries and input "c" gives null.
     */
    fun haveValidation(input: String): List<GetPendingChangesQuery.ProfileValidation>? {
        val profileValidationList: MutableList<GetPendingChangesQuery.ProfileValidation> =
            ArrayList()
        for (i in validations!!.indices) {
            if (validations!![i].attributeName() == input) {
                profileValidationList.add(validations!![i])
            }
        }
        return if (profileValidationList.size <= 0) {
            null
        } else profileValidationList
    }

    override fun hideSpinner() {
        runOnUiThread { loadingLayout!!.visibility = View.GONE }
    }

    /**
     * setContentView must precede ButterKnife.bind so the bound views exist. getStatus goes last
     * so its callbacks find the fragment and requestChanges already set up. intent.extras!! throws
     * when the intent carries no extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_detail_main)
        ButterKnife.bind(this)
        viewType = intent.extras!!.getString("viewType")
        setupView()
        setupEmptyProfile()

        presenter = ProfilePresenter(applicationContext, this)
        presenter!!.getStatus()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Builds a confirmation dialog. Accept submits the accumulated requestChanges and closes the
     * dialog. Close and cancel only dismiss. Touching outside does not dismiss it. Unlike
     * saveChanges, this does not call getStatus afterwards.
     */
    @OnClick(R.id.save_changes_btn)
    fun onSaveChangesBtnClick() {
        val customDialog: AlertDialog =
            AlertDialog.Builder(this@PersonalDetailMainActivity, R.style.CustomAlertDialog).create()
        val customDialogView = layoutInflater.inflate(R.layout.custom_dialog, null)
        val closeImg = customDialogView.findViewById<ImageView>(R.id.close)
        closeImg.setOnClickListener { customDialog.dismiss() }
        val textViewHeader = customDialogView.findViewById<TextView>(R.id.dialogTitle_textView)
        textViewHeader.text = getString(R.string.submit_hr)
        val infoTextVView = customDialogView.findViewById<TextView>(R.id.dialogMessage_textView)
        infoTextVView.text = getString(R.string.submitting_hr)
        val acceptBtn = customDialogView.findViewById<Button>(R.id.button_fill)
        acceptBtn.text = getString(R.string.submit)
        acceptBtn.setOnClickListener {
            presenter!!.submitProfileChanges(
                requestChanges.personalDetail,
                requestChanges.paymentDetail
            )
            customDialog.dismiss()
        }
        val cancelBtn = customDialogView.findViewById<Button>(R.id.button_plain)
        cancelBtn.setOnClickListener { customDialog.dismiss() }
        customDialog.setView(customDialogView)
        customDialog.setCanceledOnTouchOutside(false)
        customDialog.show()
    }

    /**
     * Forwards to the personal fragment without runOnUiThread, unlike the other view callbacks
     * here.
     */
    override fun refershCounties() {
        if (personalDetailsFragment != null) {
            personalDetailsFragment!!.refreshCounties()
        }
    }

    /**
     * Same dialog as onSaveChangesBtnClick, but it submits the profile passed in. After
     * dismissing, it calls presenter.getStatus() again, which restarts the status and
     * pending-changes chain.
     */
    fun saveChanges(profileChanges: Profile) {
        val customDialog: AlertDialog =
            AlertDialog.Builder(this@PersonalDetailMainActivity, R.style.CustomAlertDialog).create()
        val customDialogView = layoutInflater.inflate(R.layout.custom_dialog, null)
        val closeImg = customDialogView.findViewById<ImageView>(R.id.close)
        closeImg.setOnClickListener { customDialog.dismiss() }
        val textViewHeader = customDialogView.findViewById<TextView>(R.id.dialogTitle_textView)
        textViewHeader.text = getString(R.string.submit_hr)
        val infoTextVView = customDialogView.findViewById<TextView>(R.id.dialogMessage_textView)
        infoTextVView.text = getString(R.string.submitting_hr)
        val acceptBtn = customDialogView.findViewById<Button>(R.id.button_fill)
        acceptBtn.text = getString(R.string.submit)
        acceptBtn.setOnClickListener {
            presenter!!.submitProfileChanges(
                profileChanges.personalDetail,
                profileChanges.paymentDetail
            )
            customDialog.dismiss()
            // Issued right after the submit call, without waiting for that call's result.
            presenter!!.getStatus()
        }
        val cancelBtn = customDialogView.findViewById<Button>(R.id.button_plain)
        cancelBtn.setOnClickListener { customDialog.dismiss() }
        customDialog.setView(customDialogView)
        customDialog.setCanceledOnTouchOutside(false)
        customDialog.show()
    }

    /**
     * A null message falls back to the generic please_try_again string.
     */
    override fun sendErrorMessage(message: String?) {
        runOnUiThread {
            showErrorBox(
                null,
                message ?: getString(R.string.please_try_again)
            )
        }
    }

    /**
     * Gives requestChanges a PersonalDetail with an address, driving license card, passport card
     * and a Gnib holding its own Card. It also gives it a PaymentDetail whose BankDetail has an
     * address. Calling it again replaces any edits already collected.
     */
    fun setupEmptyProfile() {
        val personalDetails = PersonalDetail()
        requestChanges.personalDetail = personalDetails
        requestChanges.personalDetail!!.address = AddressLegacy()
        requestChanges.personalDetail!!.drivingLicense = Card()
        requestChanges.personalDetail!!.passport = Card()
        requestChanges.personalDetail!!.gnib = Gnib()
        requestChanges.personalDetail!!.gnib.gnib = Card()
        val paymentDetail = PaymentDetail()
        paymentDetail.bankDetail = BankDetail()
        paymentDetail.bankDetail.address = AddressLegacy()
        requestChanges.paymentDetail = paymentDetail
    }

    /**
     * Posted to the UI thread so callers need not be on it.
     */
    fun showAlertInfo() {
        runOnUiThread {
            showInfoBox(
                null,
                getString(R.string.information_updated_hr)
            )
        }
    }

    override fun showSpinner() {
        runOnUiThread { loadingLayout!!.visibility = View.VISIBLE }
    }

    /**
     * The message argument is ignored; a fixed success string is shown instead.
     */
    override fun submitProfileChangeRequestOK(message: String) {
        runOnUiThread {
            showSuccessBox(
                null,
                getString(R.string.request_success_profile)
            )
        }
    }

    /**
     * Not wrapped in runOnUiThread. Toast.makeText needs a thread with a Looper, so this must be
     * called from the main thread.
     */
    override fun validationDataKO() {
        Toast.makeText(this@PersonalDetailMainActivity, getString(R.string.error), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Per-field validity flags, all true at first. getInstance creates one object on first call
     * and returns that same object afterwards, so every caller shares the flags. Values set here
     * persist as long as the companion's static field holds them, across activity instances.
     */
    class InputValidations {
        var ppsNumber = true
        var drivingLicenseNo = true
        var passportNo = true
        var homePhone = true
        var postcode = true
        var eircode = true
        var gnibNo = true
        var accountNo = true
        var iban = true
        var bic = true
        var bankCode = true
        var payslipPin = true
        var bankpostcode = true
        var bankTelephone = true
        var bankFax = true

        companion object {
            private var inputValidations: InputValidations? = null

            fun getInstance(): InputValidations? {
                    if (inputValidations == null) {
                        inputValidations = InputValidations()
                    }
                    return inputValidations
                }
        }
    }
}
