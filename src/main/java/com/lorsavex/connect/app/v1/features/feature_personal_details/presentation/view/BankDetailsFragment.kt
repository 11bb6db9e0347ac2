/*
 * Shows and edits a person's bank and payslip details inside PersonalDetailMainActivity, binding
 * the XML inputs with ButterKnife and hosting a Compose toolbar and an update/cancel block.
 * initValues fills the inputs from a stored Profile, marks review statuses with icons, then calls
 * setupView. setupView's focus listeners and text watchers copy each edit into requestChanges, a
 * separate Profile used as an edit buffer. After each edit, haveChanges compares that buffer with
 * the stored profile and checks several inputs against patterns supplied by the activity; its
 * result is written to the Compose state isChanged, which enables or disables the update button.
 * Update passes the buffer through validateChangesToSend to the activity's saveChanges, and cancel
 * reloads the stored profile through initValues.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import butterknife.BindView
import butterknife.ButterKnife
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.BankDetail
import com.lorsavex.connect.app.core.model.PaymentDetail
import com.lorsavex.connect.app.core.model.PersonalDetail
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.model.legacy_java.AddressLegacy
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import kotlin.text.Regex

/**
 * Every bound view stays null until onCreateView runs ButterKnife.bind, and most methods here
 * dereference the views with !!. initValues, setupView and haveChanges must therefore run only
 * while the view exists. Most methods also cast activity to PersonalDetailMainActivity followed by
 * !!, so they throw when the fragment is detached or hosted by another activity type.
 */
class BankDetailsFragment : AlkBaseFragment() {
    @JvmField
    @BindView(R.id.appBar)
    var appBar: ComposeView? = null

    /**
     * Hosts the Compose update button and cancel row that onCreateView builds, so the button's
     * enabled flag can follow the isChanged state.
     */
    @JvmField
    @BindView(R.id.button_updates)
    var buttonUpdates: ComposeView? = null

    /**
     * Each input comes as a TextInputLayout (the Til suffix) plus the TextInputEditText inside it.
     * Text, errors and listeners in this class are set on the inner edit texts.
     */
    @JvmField
    @BindView(R.id.account_name_til)
    var accountNameTil: TextInputLayout? = null

    @JvmField
    @BindView(R.id.account_name)
    var accountName: TextInputEditText? = null

    @JvmField
    @BindView(R.id.account_no_til)
    var accountNoTil: TextInputLayout? = null

    /**
     * The account number is checked against the bank_account_number pattern in its watcher, and
     * its result is stored in the shared InputValidations flag accountNo.
     */
    @JvmField
    @BindView(R.id.account_no)
    var accountNo: TextInputEditText? = null

    @JvmField
    @BindView(R.id.iban_til)
    var ibanTil: TextInputLayout? = null

    /**
     * Text containing an asterisk skips the IBAN pattern, both in this field's watcher and in
     * haveChanges.
     */
    @JvmField
    @BindView(R.id.iban)
    var iban: TextInputEditText? = null

    @JvmField
    @BindView(R.id.sortcode_til)
    var sortcodeTil: TextInputLayout? = null

    /**
     * The sort code is stored in bankDetail.bankCode and checked with the validation key bankCode.
     */
    @JvmField
    @BindView(R.id.sortcode)
    var sortcode: TextInputEditText? = null

    @JvmField
    @BindView(R.id.bic_til)
    var bicTil: TextInputLayout? = null

    @JvmField
    @BindView(R.id.bic)
    var bic: TextInputEditText? = null

    @JvmField
    @BindView(R.id.payslip_pin_til)
    var payslipPinTil: TextInputLayout? = null

    /**
     * Holds paymentDetail.payslipEmailPassword. It is checked against the payslip_email_password
     * pattern, with no asterisk exemption.
     */
    @JvmField
    @BindView(R.id.payslip_pin)
    var payslipPin: TextInputEditText? = null

    /**
     * The checked state is copied into paymentDetail.paySlipByEmail on every toggle. initValues
     * sets the switch only when the stored value is non-null.
     */
    @JvmField
    @BindView(R.id.is_pay_slip_by_email)
    var payslipByEmail: SwitchCompat? = null

    @JvmField
    @BindView(R.id.bank_name_til)
    var bankNameTil: TextInputLayout? = null

    @JvmField
    @BindView(R.id.bank_name)
    var bankName: TextInputEditText? = null

    @JvmField
    @BindView(R.id.line_1_til)
    var address1Til: TextInputLayout? = null

    @JvmField
    @BindView(R.id.line_1)
    var address1: TextInputEditText? = null

    @JvmField
    @BindView(R.id.line_2_til)
    var address2Til: TextInputLayout? = null

    @JvmField
    @BindView(R.id.line_2)
    var address2: TextInputEditText? = null

    @JvmField
    @BindView(R.id.line_3_til)
    var address3Til: TextInputLayout? = null

    @JvmField
    @BindView(R.id.line_3)
    var address3: TextInputEditText? = null

    @JvmField
    @BindView(R.id.line_4_til)
    var address4Til: TextInputLayout? = null

    @JvmField
    @BindView(R.id.line_4)
    var address4: TextInputEditText? = null

    @JvmField
    @BindView(R.id.line_5_til)
    var address5Til: TextInputLayout? = null

    @JvmField
    @BindView(R.id.line_5)
    var address5: TextInputEditText? = null

    @JvmField
    @BindView(R.id.postcode_til)
    var postcodeTil: TextInputLayout? = null

    @JvmField
    @BindView(R.id.postcode)
    var postcode: TextInputEditText? = null

    @JvmField
    @BindView(R.id.bank_telephone_til)
    var bankTelephoneTil: TextInputLayout? = null

    @JvmField
    @BindView(R.id.bank_telephone)
    var bankTelephone: TextInputEditText? = null

    @JvmField
    @BindView(R.id.bank_fax_til)
    var bankFaxTil: TextInputLayout? = null

    @JvmField
    @BindView(R.id.bank_fax)
    var bankFax: TextInputEditText? = null

    /**
     * The status icons beside the inputs are changed only by statusImage, through the path-to-view
     * mapping in setStatuses. Until then they keep whatever image and visibility the layout gives
     * them.
     */
    @JvmField
    @BindView(R.id.account_name_status)
    var statusAccountName: ImageView? = null

    @JvmField
    @BindView(R.id.account_number_status)
    var statusAccountNumber: ImageView? = null

    @JvmField
    @BindView(R.id.iban_status)
    var statusIban: ImageView? = null

    @JvmField
    @BindView(R.id.sortcode_status)
    var statusSortcode: ImageView? = null

    @JvmField
    @BindView(R.id.bic_status)
    var statusBic: ImageView? = null

    /**
     * Matched in setStatuses by the path employmentDetail.payslipEmailPassword, which is the only
     * path there that does not start with bankDetail.
     */
    @JvmField
    @BindView(R.id.payslip_pin_status)
    var statuPayslipPin: ImageView? = null

    @JvmField
    @BindView(R.id.bank_name_status)
    var statusBankName: ImageView? = null

    @JvmField
    @BindView(R.id.bank_address1_status)
    var statusBankAddressLine1: ImageView? = null

    @JvmField
    @BindView(R.id.bank_address2_status)
    var statusBankAddressLine2: ImageView? = null

    @JvmField
    @BindView(R.id.bank_address3_status)
    var statusBankAddressLine3: ImageView? = null

    @JvmField
    @BindView(R.id.bank_address4_status)
    var statusBankAddressLine4: ImageView? = null

    @JvmField
    @BindView(R.id.bank_address5_status)
    var statusBankAddressLine5: ImageView? = null

    @JvmField
    @BindView(R.id.bank_postcode_status)
    var statusBankPostcode: ImageView? = null

    @JvmField
    @BindView(R.id.phone_status)
    var statusPhone: ImageView? = null

    @JvmField
    @BindView(R.id.fax_status)
    var statusFax: ImageView? = null

    /**
     * isChanged is Compose state read by the update button during composition, so each assignment
     * from haveChanges recomposes the button with the new enabled value.
     */
    var isChanged by mutableStateOf(false)
    /**
     * The edit buffer the listeners write into, built by emptyRequestChanges. Nearly every
     * listener and haveChanges reach its paymentDetail through !!, so it must be set before any
     * listener fires. It is Compose state, so the button's onClick always reads the current
     * object.
     */
    var requestChanges: Profile? by mutableStateOf(null)
    /**
     * Limits the activity's info alert to the first initValues run that finds statusBank set.
     * Later reloads, such as a cancel, skip the alert.
     */
    var isFirstTime by mutableStateOf(true)


    /**
     * Inflates without attaching to the container, binds the annotated fields, then gives both
     * ComposeViews their content. None of the bound fields can be used until this has returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bank_details, container, false).also { view ->
            ButterKnife.bind(this, view)
            // Builds the toolbar content from this fragment and invokes the result as a composable
            // inside the app theme.
            appBar?.setContent {
                LorsavexTheme {
                    BankDetailsToolbarContent(this@BankDetailsFragment)()
                }
            }
            // The update button and the cancel row share one column, padded 16dp at the sides and
            // top.
            buttonUpdates?.setContent {
                Column(
                    Modifier
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp), // Add padding at the top
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Because enabled reads isChanged during composition, the button changes state
                    // whenever haveChanges assigns a new value. The onClick does nothing while
                    // requestChanges is null, and otherwise hands the current buffer to
                    // validateChangesToSend.
                    AlkButton(
                        text = stringResource(R.string.update_details),
                        enabled = isChanged,
                        onClick = { requestChanges?.let { validateChangesToSend(it) } }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The whole full-width row is the click target for cancel, not only the text.
                    // Cancel discards edits through resetChanges.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = { resetChanges() }
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.cancel),
                            color = colorResource(R.color.v3_blue_06),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = openSansFamily,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces requestChanges with a new Profile whose PersonalDetail, PaymentDetail, BankDetail
     * and address are all new objects. Any values held in the previous buffer are dropped.
     * haveChanges and every listener reach through paymentDetail.bankDetail.address, so this
     * nesting is what keeps their !! chains from throwing.
     */
    fun emptyRequestChanges() {
        val personalDetail = PersonalDetail()
        val paymentDetails = PaymentDetail()
        requestChanges = Profile()
        requestChanges?.personalDetail = personalDetail
        // bankDetail has to be attached to paymentDetails before the next line can give it an
        // address.
        paymentDetails.bankDetail = BankDetail()
        paymentDetails.bankDetail.address = AddressLegacy()
        requestChanges?.paymentDetail = paymentDetails
    }

    // A field counts as changed when the request holds a non-null value that differs from the profile;
    // changes are only valid when every filled-in field matches its server-side pattern.
    private fun haveChanges(
        profile: Profile?,
        resetRequestChanges: Boolean = false
    ): Boolean {
        // The validation patterns are fetched from the activity by key on every call, so a change
        // on the activity's side is seen at the next keystroke. This method checks telephone and
        // fax with the keys bank_telephone and bank_fax. The telephone and fax watchers in
        // setupView use the key homephone instead.
        val ibanValidations = (activity as PersonalDetailMainActivity?)!!.haveValidation("iban")
        val bicValidations = (activity as PersonalDetailMainActivity?)!!.haveValidation("bic")
        val payslipPinValidations =
            (activity as PersonalDetailMainActivity?)!!.haveValidation("payslip_email_password")
        val telephoneValidations =
            (activity as PersonalDetailMainActivity?)!!.haveValidation("bank_telephone")
        val faxValidations =
            (activity as PersonalDetailMainActivity?)!!.haveValidation("bank_fax")
        // With reset set, the buffer is replaced before the comparison runs. initValues passes
        // true after its setText calls, so text that the watchers copied into the buffer while the
        // form was being refilled does not count.
        if (resetRequestChanges)
            emptyRequestChanges()
        // && binds tighter than ||, so each pair reads: the buffer value differs from the stored
        // value and is not null. Example: stored accountName "Ann". A buffer value of "Ann" makes
        // the pair false, "Bob" makes it true, and null makes it false whatever is stored, so
        // untouched fields never count. A null profile or a null paymentDetail on either side
        // throws at the first !!.
        return if (
            requestChanges?.paymentDetail!!.bankDetail.accountName != profile?.paymentDetail!!.bankDetail.accountName &&
            requestChanges?.paymentDetail!!.bankDetail.accountName != null ||

            requestChanges?.paymentDetail!!.bankDetail.account != profile?.paymentDetail!!.bankDetail.account &&
            requestChanges?.paymentDetail!!.bankDetail.account != null ||

            requestChanges?.paymentDetail!!.bankDetail.iban != profile?.paymentDetail!!.bankDetail.iban &&
            requestChanges?.paymentDetail!!.bankDetail.iban != null ||

            requestChanges?.paymentDetail!!.bankDetail.bankCode != profile?.paymentDetail!!.bankDetail.bankCode &&
            requestChanges?.paymentDetail!!.bankDetail.bankCode != null ||

            requestChanges?.paymentDetail!!.bankDetail.bic != profile?.paymentDetail!!.bankDetail.bic &&
            requestChanges?.paymentDetail!!.bankDetail.bic != null ||

            requestChanges?.paymentDetail!!.payslipEmailPassword != profile?.paymentDetail!!.payslipEmailPassword &&
            requestChanges?.paymentDetail!!.payslipEmailPassword != null ||

            requestChanges?.paymentDetail!!.paySlipByEmail != profile?.paymentDetail!!.paySlipByEmail &&
            requestChanges?.paymentDetail!!.paySlipByEmail != null ||

            requestChanges?.paymentDetail!!.bankDetail.name != profile?.paymentDetail!!.bankDetail.name &&
            requestChanges?.paymentDetail!!.bankDetail.name != null ||

            requestChanges?.paymentDetail!!.bankDetail.address.line1 != profile?.paymentDetail!!.bankDetail.address.line1 &&
            requestChanges?.paymentDetail!!.bankDetail.address.line1 != null ||

            requestChanges?.paymentDetail!!.bankDetail.address.line2 != profile?.paymentDetail!!.bankDetail.address.line2 &&
            requestChanges?.paymentDetail!!.bankDetail.address.line2 != null ||

            requestChanges?.paymentDetail!!.bankDetail.address.line3 != profile?.paymentDetail!!.bankDetail.address.line3 &&
            requestChanges?.paymentDetail!!.bankDetail.address.line3 != null ||

            requestChanges?.paymentDetail!!.bankDetail.address.line4 != profile?.paymentDetail!!.bankDetail.address.line4 &&
            requestChanges?.paymentDetail!!.bankDetail.address.line4 != null ||

            requestChanges?.paymentDetail!!.bankDetail.address.line5 != profile?.paymentDetail!!.bankDetail.address.line5 &&
            requestChanges?.paymentDetail!!.bankDetail.address.line5 != null ||

            requestChanges?.paymentDetail!!.bankDetail.address.postcode != profile?.paymentDetail!!.bankDetail.address.postcode &&
            requestChanges?.paymentDetail!!.bankDetail.address.postcode != null ||

            requestChanges?.paymentDetail!!.bankDetail.telephone != profile?.paymentDetail!!.bankDetail.telephone &&
            requestChanges?.paymentDetail!!.bankDetail.telephone != null ||

            requestChanges?.paymentDetail!!.bankDetail.fax != profile?.paymentDetail!!.bankDetail.fax &&
            requestChanges?.paymentDetail!!.bankDetail.fax != null
        ) {
            // These checks run only when some field differs, and they read the live edit text
            // rather than the buffer. Empty text skips its check, so clearing an input never fails
            // validation.
            if (iban!!.text.toString() != "") {
                if (!iban!!.text.toString().contains("*")) {
                    // Regex.matches needs the whole text to match the pattern. If the activity has
                    // no iban validation, or its metadata() is null, the chain yields null. Null
                    // is not == false, so the field passes. Example: with a pattern of two capital
                    // letters followed by digits, "GB12" passes and "gb12" makes the whole result
                    // false.
                    if (ibanValidations?.get(0)?.metadata()?.let { Regex(it) }
                                ?.matches(iban!!.text.toString()) == false
                    ) {
                        return false
                    }
                }
            }
            // The BIC follows the same rules as the IBAN: empty text or text containing an
            // asterisk is not checked.
            if (bic!!.text.toString() != "") {
                if (!bic!!.text.toString().contains("*")) {
                    if (bicValidations?.get(0)?.metadata()?.let { Regex(it) }
                                ?.matches(bic!!.text.toString()) == false
                    ) {
                        return false
                    }
                }
            }
            // Payslip PIN, telephone and fax have no asterisk exemption, so any non-empty text
            // must fully match its pattern, if one exists.
            if (payslipPin!!.text.toString() != "") {
                if (payslipPinValidations?.get(0)?.metadata()?.let { Regex(it) }
                            ?.matches(payslipPin!!.text.toString()) == false
                ) {
                    return false
                }
            }
            if (bankTelephone!!.text.toString() != "") {
                if (telephoneValidations?.get(0)?.metadata()?.let { Regex(it) }
                            ?.matches(bankTelephone!!.text.toString()) == false
                ) {
                    return false
                }
            }
            if (bankFax!!.text.toString() != "") {
                if (faxValidations?.get(0)?.metadata()?.let { Regex(it) }
                            ?.matches(bankFax!!.text.toString()) == false
                ) {
                    return false
                }
            }
            // Reached only when at least one field differs and no filled, checked input fails. A
            // failing pattern returns false even when other fields changed, which keeps the update
            // button disabled.
            true
        } else {
            false
        }
    }

    /**
     * Refills the whole form from profile and rewires the listeners. resetChanges also calls it to
     * throw away edits. It returns at once when the fragment has no activity. Otherwise it posts
     * the work through runOnUiThread, which runs immediately when already on the UI thread.
     */
    fun initValues(profile: Profile) {
        if (activity == null) return
        requireActivity().runOnUiThread {
            requestChanges = (activity as PersonalDetailMainActivity?)!!.requestChanges
            // The buffer must be fresh before any setText below. On a repeat call, the watchers
            // attached by the earlier setupView fire on each setText and write into
            // requestChanges.paymentDetail through !!.
            emptyRequestChanges()
            // Each input is filled from the stored profile and then unfocused. Clearing focus
            // makes the user's next tap a real focus gain, and that gain is what triggers the wipe
            // or refill focus listeners set up in setupView.
            accountName!!.setText(profile.paymentDetail!!.bankDetail.accountName)
            accountName!!.clearFocus()
            accountNo!!.setText(profile.paymentDetail!!.bankDetail.account)
            accountNo!!.clearFocus()
            iban!!.setText(profile.paymentDetail!!.bankDetail.iban)
            iban!!.clearFocus()
            bic!!.setText(profile.paymentDetail!!.bankDetail.bic)
            bic!!.clearFocus()
            payslipPin!!.setText(profile.paymentDetail!!.payslipEmailPassword)
            payslipPin!!.clearFocus()
            bankName!!.setText(profile.paymentDetail!!.bankDetail.name)
            bankName!!.clearFocus()
            sortcode!!.setText(profile.paymentDetail!!.bankDetail.bankCode)
            sortcode!!.clearFocus()
            address1!!.setText(profile.paymentDetail!!.bankDetail.address.line1)
            address1!!.clearFocus()
            address2!!.setText(profile.paymentDetail!!.bankDetail.address.line2)
            address2!!.clearFocus()
            address3!!.setText(profile.paymentDetail!!.bankDetail.address.line3)
            address3!!.clearFocus()
            address4!!.setText(profile.paymentDetail!!.bankDetail.address.line4)
            address4!!.clearFocus()
            address5!!.setText(profile.paymentDetail!!.bankDetail.address.line5)
            address5!!.clearFocus()
            postcode!!.setText(profile.paymentDetail!!.bankDetail.address.postcode)
            postcode!!.clearFocus()
            bankTelephone!!.setText(profile.paymentDetail!!.bankDetail.telephone)
            bankTelephone!!.clearFocus()
            bankFax!!.setText(profile.paymentDetail!!.bankDetail.fax)
            bankFax!!.clearFocus()
            // With a null stored value, the switch keeps its current state. On a repeat call, a
            // real change of state here fires the checked listener from the earlier setupView.
            if (profile.paymentDetail!!.paySlipByEmail != null)
                payslipByEmail!!.isChecked = profile.paymentDetail!!.paySlipByEmail!!

            // Icons are touched only when the profile carries a status list. Icons shown by an
            // earlier call are not hidden here.
            profile.profileStatuses?.let { setStatuses(profile) }

            // The info alert appears once per fragment instance, on the first refill where the
            // activity reports statusBank.
            if ((activity as PersonalDetailMainActivity?)!!.statusBank && isFirstTime) {
                isFirstTime = false
                (activity as PersonalDetailMainActivity?)!!.showAlertInfo()
            }
            // setupView comes after the setText calls. On the first call no watcher exists yet, so
            // filling the form is not recorded as an edit.
            setupView(profile)
            // The button state is recomputed against a newly emptied buffer rather than against
            // values the watchers may have copied during the refill.
            isChanged = haveChanges(profile, true)
        }
    }

    /**
     * The cancel action reloads the activity's stored profile, which resets both the buffer and
     * the text. It does nothing when the activity holds no profile, and it throws when the
     * fragment is detached because of the !! on the cast.
     */
    fun resetChanges() {
        val profile = (activity as PersonalDetailMainActivity?)!!.profile
        if (profile != null)
            initValues(profile)
    }

    /**
     * Routes each status entry to an icon by its dotted path and lowercases the status with the
     * default locale before statusImage compares it. A null path becomes "" and falls to else, and
     * unknown paths are ignored. return@forEach only skips the current entry when its view is
     * null. Example: path bankDetail.address.line2 with status "Resubmit" becomes "resubmit" and
     * shows the declined icon on statusBankAddressLine2. A later entry with a recognised status
     * replaces an earlier icon.
     */
    private fun setStatuses(profile: Profile) {
        profile.profileStatuses?.forEach {
            when (it.path ?: "") {
                "bankDetail.accountName" -> statusImage(statusAccountName ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.account" -> statusImage(statusAccountNumber ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.iban" -> statusImage(statusIban ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.bankCode" -> statusImage(statusSortcode ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.bic" -> statusImage(statusBic ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.name" -> statusImage(statusBankName ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.address.line1" -> statusImage(statusBankAddressLine1 ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.address.line2" -> statusImage(statusBankAddressLine2 ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.address.line3" -> statusImage(statusBankAddressLine3 ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.address.line4" -> statusImage(statusBankAddressLine4 ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.address.line5" -> statusImage(statusBankAddressLine5 ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.address.postcode" -> statusImage(statusBankPostcode ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "employmentDetail.payslipEmailPassword" -> statusImage(statuPayslipPin ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.telephone" -> statusImage(statusPhone ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                "bankDetail.fax" -> statusImage(statusFax ?: return@forEach, it.status?.lowercase(Locale.getDefault()) ?: "")
                else -> {}
            }
        }
    }

    /**
     * Wires every input so that edits flow into requestChanges and recompute isChanged. Focus and
     * checked listeners are assigned, so a repeat call replaces them. addTextChangedListener adds
     * instead, so each call leaves one more watcher per input, each closing over the profile it
     * was given. The watchers also write "" into that profile's null fields, changing the passed
     * object in place.
     */
    fun setupView(profile: Profile) {

        // Gaining focus wipes this input: the buffer value is set to "" and the text is cleared,
        // which fires the watcher. Example: stored account name "Ann". Focusing the input makes
        // the buffer "", which differs from "Ann" and is non-null, so haveChanges reports a change
        // even before anything is typed.
        accountName!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd =
                        requestChanges?.paymentDetail!!
                pd.bankDetail.accountName = ""
                accountName!!.setText(pd.bankDetail.accountName)
            }
        }

        accountName!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // Copies every keystroke into the buffer. A null stored value is first turned
                    // into "", so typing and then erasing compares "" with "" and is not counted.
                    // Left null, "" would differ from it and count as a change.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.accountName = s.toString()
                        if (profile.paymentDetail!!.bankDetail.accountName == null)
                            profile.paymentDetail!!.bankDetail.accountName = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        accountNo!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd =
                        requestChanges?.paymentDetail!!
                pd.bankDetail.account = ""
                accountNo!!.setText(pd.bankDetail.account)
            }
        }

        accountNo!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.account = s.toString()
                        if (profile.paymentDetail!!.bankDetail.account == null)
                            profile.paymentDetail!!.bankDetail.account = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )

                        // The pattern check runs after isChanged is set. A mismatch shows the
                        // validation's text() as the input error and sets accountNo false on the
                        // shared InputValidations instance. Empty text or a match clears the error
                        // and sets the flag true. metadata() is dereferenced with !!, so a
                        // validation without a pattern throws here, unlike in haveChanges. Nothing
                        // runs when the activity has no validation for the key.
                        val validations =
                                (activity as PersonalDetailMainActivity?)!!.haveValidation("bank_account_number")
                        validations?.let {
                            if (accountNo!!.text.toString() != "") {
                                if (!Regex(it[0].metadata()!!)
                                        .matches(accountNo!!.text.toString())) {
                                    accountNo!!.error = it[0].text()
                                    PersonalDetailMainActivity.InputValidations.getInstance()
                                        ?.accountNo= false
                                    // Leaves onTextChanged early. Nothing follows in this watcher,
                                    // so no later step is skipped.
                                    return
                                }
                            }
                            accountNo!!.error = null
                            PersonalDetailMainActivity.InputValidations.getInstance()
                                ?.accountNo= true
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        iban!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd = requestChanges?.paymentDetail!!
                pd.bankDetail.iban = ""
                iban!!.setText(pd.bankDetail.iban)
            }
        }

        iban!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.iban = s.toString()
                        if (profile.paymentDetail!!.bankDetail.iban == null)
                            profile.paymentDetail!!.bankDetail.iban = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )

                        // Same flow as the account number, using the iban key and the iban flag.
                        // Text containing an asterisk skips the match and falls through to
                        // clearing the error and setting the flag true.
                        val validations =
                                (activity as PersonalDetailMainActivity?)!!.haveValidation("iban")
                        validations?.let {
                            if (iban!!.text.toString() != "") {
                                if (!iban!!.text.toString().contains("*")) {
                                    if (!Regex(it[0].metadata()!!)
                                            .matches(iban!!.text.toString())) {
                                        iban!!.error = it[0].text()
                                        PersonalDetailMainActivity.InputValidations.getInstance()
                                            ?.iban = false
                                        return
                                    }
                                }
                            }
                            iban!!.error = null
                            PersonalDetailMainActivity.InputValidations.getInstance()
                                ?.iban = true
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        sortcode!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd =
                        requestChanges?.paymentDetail!!
                pd.bankDetail.bankCode = ""
                sortcode!!.setText(pd.bankDetail.bankCode)
            }
        }

        sortcode!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.bankCode = s.toString()
                        if (profile.paymentDetail!!.bankDetail.bankCode == null)
                            profile.paymentDetail!!.bankDetail.bankCode = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )

                        // The sort code is checked with the key bankCode, and its result goes to
                        // the InputValidations flag of the same name.
                        val validations =
                                (activity as PersonalDetailMainActivity?)!!.haveValidation("bankCode")
                        validations?.let {
                            if (sortcode!!.text.toString() != "") {
                                if (!Regex(it[0].metadata()!!)
                                        .matches(sortcode!!.text.toString())) {
                                    sortcode!!.error = it[0].text()
                                    PersonalDetailMainActivity.InputValidations.getInstance()
                                        ?.bankCode= false
                                    return
                                }
                            }
                            sortcode!!.error = null
                            PersonalDetailMainActivity.InputValidations.getInstance()
                                ?.bankCode= true
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        bic!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd = requestChanges?.paymentDetail!!
                pd.bankDetail.bic = ""
                bic!!.setText(pd.bankDetail.bic)
            }
        }

        bic!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.bic = s.toString()
                        if (profile.paymentDetail!!.bankDetail.bic == null)
                            profile.paymentDetail!!.bankDetail.bic = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )

                        // The BIC has the same asterisk exemption as the IBAN, so text containing
                        // an asterisk clears the error and sets the bic flag true.
                        val validations =
                                (activity as PersonalDetailMainActivity?)!!.haveValidation("bic")
                        validations?.let {
                            if (bic!!.text.toString() != "") {
                                if (!bic!!.text.toString().contains("*")) {
                                    if (!Regex(it[0].metadata()!!)
                                            .matches(bic!!.text.toString())) {
                                        bic!!.error = it[0].text()
                                        PersonalDetailMainActivity.InputValidations.getInstance()
                                            ?.bic= false
                                        return
                                    }
                                }
                            }
                            bic!!.error = null
                            PersonalDetailMainActivity.InputValidations.getInstance()
                                ?.bic= true
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        // Unlike the inputs above, focusing here does not wipe. When the buffer is empty or null
        // it is refilled from the stored profile and shown, and a value the user already typed is
        // kept. Bank name, postcode, telephone and fax follow the same rule. A refilled value
        // equals the stored one, so haveChanges does not count it.
        payslipPin!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd =
                        requestChanges?.paymentDetail!!
                if (pd.payslipEmailPassword == "" || requestChanges?.paymentDetail!!.payslipEmailPassword == null)
                    requestChanges?.paymentDetail!!.payslipEmailPassword =
                            profile.paymentDetail!!.payslipEmailPassword
                payslipPin!!.setText(requestChanges?.paymentDetail!!.payslipEmailPassword)
            }
        }

        payslipPin!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.payslipEmailPassword = s.toString()
                        if (profile.paymentDetail!!.payslipEmailPassword == null)
                            profile.paymentDetail!!.payslipEmailPassword = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )

                        // Any non-empty payslip PIN must match the payslip_email_password pattern,
                        // and the result is stored in the InputValidations flag payslipPin.
                        val validations =
                                (activity as PersonalDetailMainActivity?)!!.haveValidation("payslip_email_password")
                        validations?.let {
                            if (payslipPin!!.text.toString() != "") {
                                if (!Regex(it[0].metadata()!!)
                                        .matches(payslipPin!!.text.toString())) {
                                    payslipPin!!.error = it[0].text()
                                    PersonalDetailMainActivity.InputValidations.getInstance()
                                        ?.payslipPin= false
                                    return
                                }
                            }
                            payslipPin!!.error = null
                            PersonalDetailMainActivity.InputValidations.getInstance()
                                ?.payslipPin= true
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        // Every toggle is stored in the buffer. Flipping and flipping back leaves the buffer equal
        // to the stored value, which haveChanges does not count. Unlike the text inputs, a null
        // stored value is not replaced, so with nothing stored any toggle counts as a change.
        payslipByEmail!!.setOnCheckedChangeListener { buttonView, isChecked ->
            requestChanges?.paymentDetail!!.paySlipByEmail = isChecked
            this@BankDetailsFragment.isChanged = haveChanges(
                    profile
            )
        }

        bankName!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd =
                        requestChanges?.paymentDetail!!
                if (pd.bankDetail.name == "" || requestChanges?.paymentDetail!!.bankDetail.name == null)
                    requestChanges?.paymentDetail!!.bankDetail.name =
                            profile.paymentDetail!!.bankDetail.name
                bankName!!.setText(requestChanges?.paymentDetail!!.bankDetail.name)
            }
        }

        bankName!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    // Bank name and the address lines are only compared, not pattern-checked, so
                    // they never set an error or an InputValidations flag.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.name = s.toString()
                        if (profile.paymentDetail!!.bankDetail.name == null)
                            profile.paymentDetail!!.bankDetail.name = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        // Each address line wipes its buffer value and its text on focus, the same way the account
        // name does.
        address1!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd = requestChanges?.paymentDetail!!
                pd.bankDetail.address.line1 = ""
                address1!!.setText(pd.bankDetail.address.line1)
            }
        }

        address1!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.address.line1 = s.toString()
                        if (profile.paymentDetail!!.bankDetail.address.line1 == null)
                            profile.paymentDetail!!.bankDetail.address.line1 = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        address2!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd = requestChanges?.paymentDetail!!
                pd.bankDetail.address.line2 = ""
                address2!!.setText(pd.bankDetail.address.line2)
            }
        }

        address2!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.address.line2 = s.toString()
                        if (profile.paymentDetail!!.bankDetail.address.line2 == null)
                            profile.paymentDetail!!.bankDetail.address.line2 = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        address3!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd = requestChanges?.paymentDetail!!
                pd.bankDetail.address.line3 = ""
                address3!!.setText(pd.bankDetail.address.line3)
            }
        }

        address3!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.address.line3 = s.toString()
                        if (profile.paymentDetail!!.bankDetail.address.line3 == null)
                            profile.paymentDetail!!.bankDetail.address.line3 = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        address4!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd = requestChanges?.paymentDetail!!
                pd.bankDetail.address.line4 = ""
                address4!!.setText(pd.bankDetail.address.line4)
            }
        }

        address4!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.address.line4 = s.toString()
                        if (profile.paymentDetail!!.bankDetail.address.line4 == null)
                            profile.paymentDetail!!.bankDetail.address.line4 = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        address5!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd = requestChanges?.paymentDetail!!
                pd.bankDetail.address.line5 = ""
                address5!!.setText(pd.bankDetail.address.line5)
            }
        }

        address5!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.address.line5 = s.toString()
                        if (profile.paymentDetail!!.bankDetail.address.line5 == null)
                            profile.paymentDetail!!.bankDetail.address.line5 = ""
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        // The postcode refills from the stored value on focus rather than wiping.
        postcode!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd =
                        requestChanges?.paymentDetail!!
                if (pd.bankDetail.address.postcode == "" || requestChanges?.paymentDetail!!.bankDetail.address.postcode == null)
                    requestChanges?.paymentDetail!!.bankDetail.address.postcode =
                            profile.paymentDetail!!.bankDetail.address.postcode
                postcode!!.setText(requestChanges?.paymentDetail!!.bankDetail.address.postcode)
            }
        }

        postcode!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.address.postcode = s.toString()
                        if (profile.paymentDetail!!.bankDetail.address.postcode == null) {
                            profile.paymentDetail!!.bankDetail.address.postcode = ""
                        }
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )

                        // Checked with the key bank_postcode. The result is stored in the
                        // InputValidations flag bankpostcode, spelled in lower case.
                        val validations =
                                (activity as PersonalDetailMainActivity?)!!.haveValidation("bank_postcode")
                        validations?.let {
                            if (postcode!!.text.toString() != "") {
                                if (!Regex(it[0].metadata()!!)
                                        .matches(postcode!!.text.toString())) {
                                    postcode!!.error = it[0].text()
                                    PersonalDetailMainActivity.InputValidations.getInstance()
                                        ?.bankpostcode= false
                                    return
                                }
                            }
                            postcode!!.error = null
                            PersonalDetailMainActivity.InputValidations.getInstance()
                                ?.bankpostcode= true
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        bankTelephone!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd =
                        requestChanges?.paymentDetail!!
                // An empty or null buffer value takes the stored telephone. A stored null shows as
                // empty text.
                if (pd.bankDetail.telephone == "" || requestChanges?.paymentDetail!!.bankDetail.telephone == null)
                    requestChanges?.paymentDetail!!.bankDetail.telephone =
                            profile.paymentDetail!!.bankDetail.telephone
                bankTelephone!!.setText(requestChanges?.paymentDetail!!.bankDetail.telephone)
            }
        }

        bankTelephone!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.telephone = s.toString()
                        if (profile.paymentDetail!!.bankDetail.telephone == null)
                            profile.paymentDetail!!.bankDetail.telephone = ""

                        // Here the pattern check runs before the change check, using the homephone
                        // key.
                        val validations =
                                (activity as PersonalDetailMainActivity?)!!.haveValidation("homephone")
                        validations?.let {
                            if (bankTelephone!!.text.toString() != "") {
                                if (!Regex(it[0].metadata()!!)
                                        .matches(bankTelephone!!.text.toString())) {
                                    bankTelephone!!.error = it[0].text()
                                    PersonalDetailMainActivity.InputValidations.getInstance()
                                        ?.bankTelephone= false
                                    // The failing branch returns early, so it recomputes isChanged
                                    // itself first. Without this, the button would keep the state
                                    // it had before this keystroke.
                                    this@BankDetailsFragment.isChanged =
                                        haveChanges(
                                            profile
                                        )
                                    return
                                }
                            }
                            bankTelephone!!.error = null
                            PersonalDetailMainActivity.InputValidations.getInstance()
                                ?.bankTelephone= true
                        }
                        // Reached on a match, on empty text, or when no validation exists, so
                        // every path through this watcher updates isChanged exactly once.
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )

        bankFax!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pd =
                        requestChanges?.paymentDetail!!
                if (pd.bankDetail.fax == "" || requestChanges?.paymentDetail!!.bankDetail.fax == null)
                    requestChanges?.paymentDetail!!.bankDetail.fax =
                            profile.paymentDetail!!.bankDetail.fax
                bankFax!!.setText(requestChanges?.paymentDetail!!.bankDetail.fax)
            }
        }

        bankFax!!.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        val pd = requestChanges?.paymentDetail!!
                        pd.bankDetail.fax = s.toString()
                        if (profile.paymentDetail!!.bankDetail.fax == null)
                            profile.paymentDetail!!.bankDetail.fax = ""

                        // Fax also uses the homephone pattern but has no early return: both
                        // branches set the error and the bankFax flag.
                        val validations =
                                (activity as PersonalDetailMainActivity?)!!.haveValidation("homephone")
                        validations?.let {
                            if (bankFax!!.text.toString() != "") {
                                if (!Regex(it[0].metadata()!!)
                                        .matches(bankFax!!.text.toString())) {
                                    bankFax!!.error = it[0].text()
                                    PersonalDetailMainActivity.InputValidations.getInstance()
                                        ?.bankFax= false
                                } else {
                                    bankFax!!.error = null
                                    PersonalDetailMainActivity.InputValidations.getInstance()
                                        ?.bankFax= true
                                }
                            } else {
                                bankFax!!.error = null
                                PersonalDetailMainActivity.InputValidations.getInstance()
                                    ?.bankFax= true
                            }
                            (activity as PersonalDetailMainActivity?)!!.checkValidData()
                        }
                        this@BankDetailsFragment.isChanged =
                                haveChanges(
                                        profile
                                )
                    }

                    override fun afterTextChanged(s: Editable) {}
                }
        )
    }

    /**
     * Only "pending", "applied" and "resubmit" change the icon, and each also makes the view
     * visible. Any other text leaves the image and visibility untouched, including the "" that
     * setStatuses passes for a null status, so an icon already shown stays.
     */
    private fun statusImage(status: ImageView, text: String) {
        if (text == "pending") {
            status.setImageResource(R.drawable.approvals_pending)
            status.visibility = View.VISIBLE
        }
        if (text == "applied") {
            status.setImageResource(R.drawable.approvals_approved)
            status.visibility = View.VISIBLE
        }
        if (text == "resubmit") {
            status.setImageResource(R.drawable.approvals_declined)
            status.visibility = View.VISIBLE
        }
    }


    /**
     * Before saving, name, telephone, fax, postcode and payslip password are set to null when they
     * equal the stored value. These are the five inputs whose focus listeners copy the stored
     * value into the buffer, so merely focusing one would otherwise send an unchanged value. The
     * other fields go out as they stand. Example: stored telephone "0123" with buffer "0123"
     * becomes null, and "0124" is kept. The passed buffer is changed in place.
     */
    fun validateChangesToSend(requestChanges: Profile) {
        val profile = (activity as PersonalDetailMainActivity?)!!.profile
        if (requestChanges.paymentDetail?.bankDetail?.name == profile?.paymentDetail?.bankDetail?.name)
            requestChanges.paymentDetail?.bankDetail?.name = null
        if (requestChanges.paymentDetail?.bankDetail?.telephone == profile?.paymentDetail?.bankDetail?.telephone)
            requestChanges.paymentDetail?.bankDetail?.telephone = null
        if (requestChanges.paymentDetail?.bankDetail?.fax == profile?.paymentDetail?.bankDetail?.fax)
            requestChanges.paymentDetail?.bankDetail?.fax = null
        if (requestChanges.paymentDetail?.bankDetail?.address?.postcode == profile?.paymentDetail?.bankDetail?.address?.postcode)
            requestChanges.paymentDetail?.bankDetail?.address?.postcode = null
        if (requestChanges.paymentDetail?.payslipEmailPassword == profile?.paymentDetail?.payslipEmailPassword)
            requestChanges.paymentDetail?.payslipEmailPassword = null

        (activity as PersonalDetailMainActivity?)?.saveChanges(requestChanges)
    }
}
