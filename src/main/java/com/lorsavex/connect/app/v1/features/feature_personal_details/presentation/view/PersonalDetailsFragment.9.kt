package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.AutoCompleteTextView
import butterknife.BindView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.GetPendingChangesQuery
import com.lorsavex.connect.app.v2.features.feature_personal_details.CitizenshipBottomSheet
import com.lorsavex.connect.app.v2.features.feature_personal_details.OnOptionSelectedListener
import com.google.android.material.textfield.TextInputEditText
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmField

/**
 * Form for the user's personal details. setupView wires each field so that edits are written into
 * requestChanges, and every edit calls setChanged(haveChanges(profile)). Regex checks record a
 * pass or fail flag per field in PersonalDetailMainActivity.InputValidations.
 */
class PersonalDetailsFragment : AlkBaseFragment() {

    @JvmField @BindView(R.id.first_name) var firstName: TextInputEditText? = null
    @JvmField @BindView(R.id.last_name) var lastName: TextInputEditText? = null
    @JvmField @BindView(R.id.known_by) var knownBy: TextInputEditText? = null
    @JvmField @BindView(R.id.mobile) var mobile: TextInputEditText? = null
    @JvmField @BindView(R.id.email) var email: TextInputEditText? = null
    @JvmField @BindView(R.id.home_phone) var homePhone: TextInputEditText? = null
    @JvmField @BindView(R.id.disability_status) var disability: AutoCompleteTextView? = null
    @JvmField @BindView(R.id.education_status) var education: AutoCompleteTextView? = null
    @JvmField @BindView(R.id.birth_place) var birth_place: TextInputEditText? = null
    @JvmField @BindView(R.id.maiden_name) var maiden_name: TextInputEditText? = null
    @JvmField @BindView(R.id.dob) var dob: TextInputEditText? = null
    @JvmField @BindView(R.id.gender) var gender: AutoCompleteTextView? = null
    @JvmField @BindView(R.id.nationality) var nationality: AutoCompleteTextView? = null
    @JvmField @BindView(R.id.country) var country: AutoCompleteTextView? = null
    @JvmField @BindView(R.id.address_1) var address1: TextInputEditText? = null
    @JvmField @BindView(R.id.address_2) var address2: TextInputEditText? = null
    @JvmField @BindView(R.id.address_3) var address3: TextInputEditText? = null
    @JvmField @BindView(R.id.address_4) var address4: TextInputEditText? = null
    @JvmField @BindView(R.id.address_5) var address5: TextInputEditText? = null
    @JvmField @BindView(R.id.eircode) var eircode: TextInputEditText? = null
    @JvmField @BindView(R.id.marital_status) var maritalStatus: AutoCompleteTextView? = null
    @JvmField @BindView(R.id.ethnicity_status) var ethnicity: AutoCompleteTextView? = null
    @JvmField @BindView(R.id.citizenship) var citizenship: TextInputEditText? = null
    @JvmField @BindView(R.id.county) var county: AutoCompleteTextView? = null
    @JvmField @BindView(R.id.passport_no) var passportNo: TextInputEditText? = null
    @JvmField @BindView(R.id.passport_expiry) var passportExpiry: TextInputEditText? = null
    @JvmField @BindView(R.id.driving_license_no) var drivingLicenseNo: TextInputEditText? = null
    @JvmField @BindView(R.id.driving_expiry) var drivingExpiry: TextInputEditText? = null
    @JvmField @BindView(R.id.gnib_no) var gnibNo: TextInputEditText? = null
    @JvmField @BindView(R.id.gnib_issue) var gnibIssue: TextInputEditText? = null
    @JvmField @BindView(R.id.gnib_expiry) var gnibExpiry: TextInputEditText? = null
    /**
     * These are built in setupView. The date fields' click listeners show them with !!, so a click
     * before setupView has run would throw.
     */
    private var passportPickerDialog: DatePickerDialog? = null
    private var dobDatePickerDialog: DatePickerDialog? = null
    private var gnibIssueDialog: DatePickerDialog? = null
    private var gnibExpiryDialog: DatePickerDialog? = null
    private var drivingDatePickerDialog: DatePickerDialog? = null


    /**
     * Preconditions: the views are bound, the host activity is a PersonalDetailMainActivity (the
     * hard casts throw otherwise), and profile.personalDetail is not null. Calling this twice adds
     * a second set of text watchers, because addTextChangedListener appends rather than replaces.
     */
    fun setupView(profile: Profile) {

        // These fields are not focusable on touch, so a tap fires their click listener (a date
        // picker or the citizenship sheet) instead of opening the keyboard. The dropdown fields
        // can then only be set by picking an item.
        this.drivingExpiry!!.isFocusableInTouchMode = false
        this.dob!!.isFocusableInTouchMode = false
        this.passportExpiry!!.isFocusableInTouchMode = false
        this.gnibExpiry!!.isFocusableInTouchMode = false
        this.gnibIssue!!.isFocusableInTouchMode = false
        this.citizenship?.isFocusableInTouchMode = false
        this.gender!!.isFocusableInTouchMode = false
        this.maritalStatus!!.isFocusableInTouchMode = false
        this.nationality!!.isFocusableInTouchMode = false
        this.country!!.isFocusableInTouchMode = false
        this.county!!.isFocusableInTouchMode = false
        // These fields are shown but cannot be edited from this screen.
        this.firstName!!.isEnabled = false
        this.lastName!!.isEnabled = false
        this.email!!.isEnabled = false
        this.mobile!!.isEnabled = false
        this.dob!!.isEnabled = false
        knownBy!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // On leaving the field, the state is refreshed only if the text differs from
                    // the loaded value. Typing already refreshes it through the watcher below.
                    if (knownBy?.text.toString() != profile.personalDetail!!.knownBy) {
                        setChanged(haveChanges(profile))
                    }
                }
            }
        knownBy!!.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
                // Every keystroke copies the whole text into requestChanges, so the stored value
                // always mirrors the field. The !! throws if requestChanges or its personalDetail
                // is null.
                requestChanges?.personalDetail!!.knownBy = s.toString()
                // A null original becomes "", so a field that was missing and is still empty
                // compares as empty rather than null.
                if (profile.personalDetail!!.knownBy == null){
                    profile.personalDetail!!.knownBy = ""
                }
                setChanged(haveChanges(profile))
            }
        })

        ppsNumber!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    if  (ppsNumber?.text.toString() != profile.personalDetail!!.ppsNumber) {
                        setChanged(haveChanges(profile))
                    }
                }
            }
        ppsNumber!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                requestChanges?.personalDetail!!.ppsNumber = s.toString()
                if (profile.personalDetail!!.ppsNumber == null) {
                    profile.personalDetail!!.ppsNumber = ""
                }
                // This is a hard cast, so a different host activity throws ClassCastException on
                // the first keystroke.
                val activity = activity as PersonalDetailMainActivity
                // haveValidation returns null when there is no rule for the key, and then nothing
                // is checked. Otherwise the first rule's metadata is a regex that must match the
                // whole text. For example, "[0-9]+" accepts "123" but rejects "123A". The rule's
                // text is shown as the error.
                val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("pps_number")
                if (validations != null) {
                    // Empty text always passes, so clearing the field removes the error and sets
                    // the flag to true.
                    if (ppsNumber!!.text.toString() != "" &&
                        ppsNumber!!.text.toString()
                            .matches(validations[0].metadata().toRegex()) == false
                    ) {
                        ppsNumber!!.error = validations[0].text()
                        // getInstance() may return null; in that case the flag is simply not
                        // recorded.
                        PersonalDetailMainActivity.InputValidations.getInstance()?.ppsNumber = false
                    } else {
                        ppsNumber!!.error = null
                        PersonalDetailMainActivity.InputValidations.getInstance()?.ppsNumber = true
                    }
                    setChanged(haveChanges(profile))
                }
            }
        })

        drivingLicenseNo!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // On focus loss the text is stored again through a null-safe chain. Unlike the
                    // watcher, this does nothing when personalDetail is missing and does not
                    // refresh the change state.
                    requestChanges?.personalDetail?.drivingLicense?.number = drivingLicenseNo?.text.toString()
                }
            }
        drivingLicenseNo!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // drivingLicense is reached directly after the !!, so it is expected to be present
                // whenever personalDetail is.
                requestChanges?.personalDetail!!.drivingLicense.number = s.toString()
                if (profile.personalDetail!!.drivingLicense.number == null) {
                    profile.personalDetail!!.drivingLicense.number = ""
                }
                val activity = activity as PersonalDetailMainActivity
                val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("driving_license_number")
                if (validations != null) {
                    if (drivingLicenseNo!!.text.toString() != "" &&
                        drivingLicenseNo!!.text.toString()
                            .matches(validations[0].metadata().toRegex()) == false
                    ) {
                        drivingLicenseNo!!.error = validations[0].text()
                        PersonalDetailMainActivity.InputValidations.getInstance()?.drivingLicenseNo = false
                    } else {
                        drivingLicenseNo!!.error = null
                        PersonalDetailMainActivity.InputValidations.getInstance()?.drivingLicenseNo = true
                    }
                }

                setChanged(haveChanges(profile))
            }
        })

        passportNo!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    requestChanges?.personalDetail?.passport?.number = passportNo?.text.toString()
                }
            }
        passportNo!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                requestChanges?.personalDetail!!.passport.number = s.toString()
                if (profile.personalDetail!!.passport.number == null) {
                    profile.personalDetail!!.passport.number = ""
                }
                val activity = activity as PersonalDetailMainActivity
                val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("passport_number")
                if (validations != null) {
                    if (passportNo!!.text.toString() != "" &&
                        passportNo!!.text.toString()
                            .matches(validations[0].metadata().toRegex()) == false
                    ) {
                        passportNo!!.error = validations[0].text()
                        PersonalDetailMainActivity.InputValidations.getInstance()?.passportNo = false
                    } else {
                        passportNo!!.error = null
                        PersonalDetailMainActivity.InputValidations.getInstance()?.passportNo = true
                    }
                }

                setChanged(haveChanges(profile))
            }
        })

        homePhone!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    requestChanges?.personalDetail?.homeTelephone = homePhone?.text.toString()
                }
            }
        homePhone!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                requestChanges?.personalDetail!!.homeTelephone = s.toString()
                if (profile.personalDetail!!.homeTelephone == null) {
                    profile.personalDetail!!.homeTelephone = ""
                }
                val activity = activity as PersonalDetailMainActivity
                val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("homephone")
                if (validations != null) {
                    // A masked number (containing "*") is not checked against the pattern
                    if (homePhone!!.text.toString() != "" && !homePhone!!.text.toString().contains("*") &&
                        homePhone!!.text.toString()
                            .matches(validations[0].metadata().toRegex()) == false
                    ) {
                        homePhone!!.error = validations[0].text()
                        PersonalDetailMainActivity.InputValidations.getInstance()?.homePhone = false
                    } else {
                        homePhone!!.error = null
                        PersonalDetailMainActivity.InputValidations.getInstance()?.homePhone = true
                    }
                }

                setChanged(haveChanges(profile))
            }
        })


        this.address1!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    requestChanges?.personalDetail?.address?.line1 = address1?.text.toString()
                }
            }
        this.address1!!.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
            ) {
                requestChanges?.personalDetail!!.address.line1 = s.toString()
                if (profile.personalDetail!!.address.line1 == null) {
                    profile.personalDetail!!.address.line1 = ""
                }
                setChanged(haveChanges(profile))
            }
        })

        this.address2!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    requestChanges?.personalDetail?.address?.line2 = address2?.text.toString()
                }
            }
        this.address2!!.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
            ) {
                requestChanges?.personalDetail!!.address.line2 = s.toString()
                if (profile.personalDetail!!.address.line2 == null) {
                    profile.personalDetail!!.address.line2 = ""
                }
                setChanged(haveChanges(profile))
            }
        })

        this.address3!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    requestChanges?.personalDetail?.address?.line3 = address3?.text.toString()
                }
            }
        this.address3!!.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
            ) {
                requestChanges?.personalDetail!!.address.line3 = s.toString()
                if (profile.personalDetail!!.address.line3 == null) {
                    profile.personalDetail!!.address.line3 =""
                }
                setChanged(haveChanges(profile))
            }
        })

        this.address4!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    requestChanges?.personalDetail?.address?.line4 = address4?.text.toString()
                }
            }
        this.address4!!.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
            ) {
                requestChanges?.personalDetail!!.address.line4 = s.toString()
                if (profile.personalDetail!!.address.line4 == null) {
                    profile.personalDetail!!.address.line4 = ""
                }
                setChanged(haveChanges(profile))
            }
        })

        this.address5!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    requestChanges?.personalDetail?.address?.line5 = address5?.text.toString()
                }
            }
        this.address5!!.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
            ) {
                requestChanges?.personalDetail!!.address.line5 = s.toString()
                if (profile.personalDetail!!.address.line5 == null) {
                    profile.personalDetail!!.address.line5 = ""
                }
                setChanged(haveChanges(profile))
            }
        })

        this.postcode!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    if  (postcode?.text.toString() != profile.personalDetail!!.address.postcode) {
                        setChanged(haveChanges(profile))
                    }
                }
            }
        this.postcode!!.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
            ) {
                requestChanges?.personalDetail!!.address.postcode = s.toString()
                if (profile.personalDetail!!.address.postcode == null) {
                    profile.personalDetail!!.address.postcode = ""
                }
                val activity = activity as PersonalDetailMainActivity
                val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("user_postcode")
                if (validations != null) {
                    if (postcode!!.text.toString() != "" &&
                        postcode!!.text.toString()
                            .matches(validations[0].metadata().toRegex()) == false
                    ) {
                        postcode!!.error = validations[0].text()
                        PersonalDetailMainActivity.InputValidations.getInstance()?.postcode = false
                    } else {
                        postcode!!.error = null
                        PersonalDetailMainActivity.InputValidations.getInstance()?.postcode = true
                    }
                }
                setChanged(haveChanges(profile))
            }
        })

        eircode!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    requestChanges?.personalDetail?.address?.eircode = eircode?.text.toString()
                }
            }
        eircode!!.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
            ) {
                requestChanges?.personalDetail!!.address.eircode = s.toString()
                if (profile.personalDetail!!.address.eircode == null) {
                    profile.personalDetail!!.address.eircode = ""
                }
                val activity = activity as PersonalDetailMainActivity
                val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("eircode_number")
                if (validations != null) {
                    if (eircode!!.text.toString() != "" &&
                        eircode!!.text.toString()
                            .matches(validations[0].metadata().toRegex()) == false
                    ) {
                        eircode!!.error = validations[0].text()
                        PersonalDetailMainActivity.InputValidations.getInstance()?.eircode = false
                    } else {
                        eircode!!.error = null
                        PersonalDetailMainActivity.InputValidations.getInstance()?.eircode = true
                    }
                }

                setChanged(haveChanges(profile))
            }
        })

        // Dropdown selections only refresh the change state. These listeners do not copy the
        // chosen value anywhere.
        this.gender!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }
        this.maritalStatus!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }
        this.nationality!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }
        this.country!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }
        this.county!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }
        this.stampType!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }
        // The same df formats both the shown text and the stored value, so the click handler below
        // can parse the text back with df.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            dobCalender.set(Calendar.YEAR, year)
            dobCalender.set(Calendar.MONTH, monthOfYear)
            dobCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            dob?.setText(df.format(dobCalender.time))
            profile.personalDetail!!.dob = df.format(dobCalender.time)
            setChanged(haveChanges(profile))
        }

        // The dialog's starting date is read from dobCalender once, when setupView runs.
        dobDatePickerDialog = DatePickerDialog(requireActivity(), dateSetListener, dobCalender.get(Calendar.YEAR),
                dobCalender.get(Calendar.MONTH), dobCalender.get(Calendar.DAY_OF_MONTH))

        val activity = activity as PersonalDetailMainActivity
        // Limit each picker to the date bounds given by the profile validations
        val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("birth_date")
        var minDate: Date? = null
        var maxDate: Date? = null
        if (validations != null) {
            try {
                if (validations.isNotEmpty()) {
                    // If either date fails to parse, control jumps to the catch and the picker
                    // keeps no limits. This holds even when the first date had already parsed.
                    minDate = df.parse(validations[0].metadata())
                }
                if (validations.size > 1) {
                    maxDate = df.parse(validations[1].metadata())
                }
                // Limits are applied only when both dates exist, and they are swapped if given in
                // reverse order. For example, a first date in 2010 and a second in 1920 give a
                // picker range of 1920 to 2010. A single rule leaves the picker unbounded.
                if (minDate != null && maxDate != null) {
                    if (minDate.after(maxDate)) {
                        dobDatePickerDialog!!.datePicker.minDate = maxDate.time
                        dobDatePickerDialog!!.datePicker.maxDate = minDate.time
                    } else {
                        dobDatePickerDialog!!.datePicker.maxDate = maxDate.time
                        dobDatePickerDialog!!.datePicker.minDate = minDate.time
                    }
                }
            } catch (e: Exception) {
                Log.e("Error", e.message!!)
            }
        }

        dob!!.setOnClickListener { view ->
            if (dob!!.text.toString().isEmpty()) {
                // An empty field leaves the calendar on whatever date it already holds. These
                // three calls set each field to its own current value.
                dobCalender.set(Calendar.YEAR, dobCalender.get(Calendar.YEAR))
                dobCalender.set(Calendar.MONTH, dobCalender.get(Calendar.MONTH))
                dobCalender.set(Calendar.DAY_OF_MONTH, dobCalender.get(Calendar.DAY_OF_MONTH))
            } else {
                // A non-empty field moves the calendar to the shown date. Text that is not in df's
                // format makes parse throw ParseException out of this click handler.
                dobCalender.time = df.parse(dob?.text.toString())!!
            }
            dobDatePickerDialog!!.show()
        }
        // The picked date is stored in requestChanges as df text, in the same format that is shown
        // in the field.
        val drivingExpiryListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            drivingCalender.set(Calendar.YEAR, year)
            drivingCalender.set(Calendar.MONTH, monthOfYear)
            drivingCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            drivingExpiry!!.setText(df.format(drivingCalender.time))
            requestChanges?.personalDetail!!.drivingLicense.expiry = df.format(drivingCalender.time)
            setChanged(haveChanges(profile))
        }

        drivingDatePickerDialog = DatePickerDialog(requireActivity(), drivingExpiryListener, drivingCalender.get(Calendar.YEAR),
                drivingCalender.get(Calendar.MONTH), drivingCalender.get(Calendar.DAY_OF_MONTH))

        // Same rule as the birth date: [0] and [1] bound the expiry, reversed bounds are swapped,
        // and a parse failure leaves the picker unbounded.
        val validationsDriving: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("driving_expiry_date")
        var minDriving: Date? = null
        var maxDriving: Date? = null
        if (validationsDriving != null) {
            try {
                if (validationsDriving.size > 0) {
                    minDriving = df.parse(validationsDriving[0].metadata())
                }
                if (validationsDriving.size > 1) {
                    maxDriving = df.parse(validationsDriving[1].metadata())
                }
                if (minDriving != null && maxDriving != null) {
                    if (minDriving.after(maxDriving)) {
                        drivingDatePickerDialog!!.datePicker.minDate = maxDriving.time
                        drivingDatePickerDialog!!.datePicker.maxDate = minDriving.time
                    } else {
                        drivingDatePickerDialog!!.datePicker.minDate = minDriving.time
                        drivingDatePickerDialog!!.datePicker.maxDate = maxDriving.time
                    }
                }
            } catch (e: Exception) {
                Log.e("Error", e.message!!)
            }
        }

        drivingExpiry!!.setOnClickListener { view ->
            if (drivingExpiry!!.text.toString().isEmpty()) {
                drivingCalender.set(Calendar.YEAR, drivingCalender.get(Calendar.YEAR))
                drivingCalender.set(Calendar.MONTH, drivingCalender.get(Calendar.MONTH))
                drivingCalender.set(Calendar.DAY_OF_MONTH, drivingCalender.get(Calendar.DAY_OF_MONTH))
            } else {
                drivingCalender.time = df.parse(drivingExpiry?.text.toString())!!
            }

            drivingDatePickerDialog!!.show()
        }
        val dateSetPassportListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            passportCalender.set(Calendar.YEAR, year)
            passportCalender.set(Calendar.MONTH, monthOfYear)
            passportCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            passportExpiry!!.setText(df.format(passportCalender.time))
            requestChanges?.personalDetail!!.passport.expiry = df.format(passportCalender.time)
            setChanged(haveChanges(profile))
        }
        // Passport expiry bounds arrive as yyyy-MM-dd, for example "2030-12-31". They are parsed
        // with this fixed English format rather than df, so the result does not depend on the
        // device locale. The shown and stored expiry still use df.
        val sdc: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        passportPickerDialog = DatePickerDialog(requireActivity(), dateSetPassportListener, passportCalender.get(Calendar.YEAR),
                passportCalender.get(Calendar.MONTH), passportCalender.get(Calendar.DAY_OF_MONTH))

        // Bounds follow the same two-rule and swap logic as above, but are parsed with sdc.
        val validationsPassport: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("passport_expiry_date")
        var minPassport: Date? = null
        var maxPassport: Date? = null
        if (validationsPassport != null) {
            try {
                if (validationsPassport.size > 0) {
                    minPassport = sdc.parse(validationsPassport[0].metadata())
                }
                if (validationsPassport.size > 1) {
                    maxPassport = sdc.parse(validationsPassport[1].metadata())
                }
                if (minPassport != null && maxPassport != null) {
                    if (minPassport.after(maxPassport)) {
                        passportPickerDialog!!.datePicker.minDate = maxPassport.time
                        passportPickerDialog!!.datePicker.maxDate = minPassport.time
                    } else {
                        passportPickerDialog!!.datePicker.maxDate = maxPassport.time
                        passportPickerDialog!!.datePicker.minDate = minPassport.time
                    }
                }
            } catch (e: Exception) {
                Log.e("Error", e.message!!)
            }
        }

        passportExpiry!!.setOnClickListener { view ->
            if (passportExpiry!!.text.toString().isEmpty()) {
                passportCalender.set(Calendar.YEAR, passportCalender.get(Calendar.YEAR))
                passportCalender.set(Calendar.MONTH, passportCalender.get(Calendar.MONTH))
                passportCalender.set(Calendar.DAY_OF_MONTH, passportCalender.get(Calendar.DAY_OF_MONTH))
            } else {
                passportCalender.time = df.parse(passportExpiry?.text.toString())!!
            }
            passportPickerDialog!!.show()
        }
        val gnibExpiryPickerListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            gnibExpiryCalender.set(Calendar.YEAR, year)
            gnibExpiryCalender.set(Calendar.MONTH, monthOfYear)
            gnibExpiryCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            gnibExpiry!!.setText(df.format(gnibExpiryCalender.time))
            requestChanges?.personalDetail!!.gnib.gnib.expiry = df.format(gnibExpiryCalender.time)
            setChanged(haveChanges(profile))
        }
        gnibExpiryDialog = DatePickerDialog(requireActivity(), gnibExpiryPickerListener, gnibExpiryCalender.get(Calendar.YEAR),
                gnibExpiryCalender.get(Calendar.MONTH), gnibExpiryCalender.get(Calendar.DAY_OF_MONTH))

        // The GNIB expiry uses the same two-rule, swap-if-reversed limits, parsed with df.
        val validationsGnibExpiry: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("gnib_expiry_date")
        var minGnibExpiry: Date? = null
        var maxGnibExpiry: Date? = null
        if (validationsGnibExpiry != null) {
            try {
                if (validationsGnibExpiry.size > 0) {
                    minGnibExpiry = df.parse(validationsGnibExpiry[0].metadata())
                }
                if (validationsGnibExpiry.size > 1) {
                    maxGnibExpiry = df.parse(validationsGnibExpiry[1].metadata())
                }
                if (minGnibExpiry != null && maxGnibExpiry != null) {
                    if (minGnibExpiry.after(maxGnibExpiry)) {
                        gnibExpiryDialog!!.datePicker.minDate = maxGnibExpiry.time
                        gnibExpiryDialog!!.datePicker.maxDate = minGnibExpiry.time
                    } else {
                        gnibExpiryDialog!!.datePicker.maxDate = maxGnibExpiry.time
                        gnibExpiryDialog!!.datePicker.minDate = minGnibExpiry.time
                    }
                }
            } catch (e: Exception) {
                Log.e("Error", e.message!!)
            }
        }
        gnibExpiry!!.setOnClickListener { view ->
            if (gnibExpiry!!.text.toString().isEmpty()) {
                gnibExpiryCalender.set(Calendar.YEAR, gnibExpiryCalender.get(Calendar.YEAR))
                gnibExpiryCalender.set(Calendar.MONTH, gnibExpiryCalender.get(Calendar.MONTH))
                gnibExpiryCalender.set(Calendar.DAY_OF_MONTH, gnibExpiryCalender.get(Calendar.DAY_OF_MONTH))
            } else {
                gnibExpiryCalender.time = df.parse(gnibExpiry?.text.toString())!!
            }

            gnibExpiryDialog!!.show()
        }
        val gnibIssueListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            gnibIssueCalender.set(Calendar.YEAR, year)
            gnibIssueCalender.set(Calendar.MONTH, monthOfYear)
            gnibIssueCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            gnibIssue!!.setText(df.format(gnibIssueCalender.time))
            requestChanges?.personalDetail!!.gnib.gnib.issue = df.format(gnibIssueCalender.time)
            setChanged(haveChanges(profile))
        }

        gnibIssueDialog = DatePickerDialog(requireActivity(), gnibIssueListener, gnibIssueCalender.get(Calendar.YEAR),
                gnibIssueCalender.get(Calendar.MONTH), gnibIssueCalender.get(Calendar.DAY_OF_MONTH))

        // The issue date has only one limit: the first rule's date becomes the latest selectable
        // day, and no minimum is set.
        val validationsGnibIssue: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("gnib_issue_date")
        var maxGnibIssue: Date? = null
        if (validationsGnibIssue != null) {
            try {
                if (validationsGnibIssue.size > 0) {
                    maxGnibIssue = df.parse(validationsGnibIssue[0].metadata())
                }
                if (maxGnibIssue != null) {
                    gnibIssueDialog!!.datePicker.maxDate = maxGnibIssue.time
                }
            } catch (e: Exception) {
                Log.e("Error", e.message!!)
            }
        }

        // This mirrors the other date fields. An empty field keeps the calendar's date, and any
        // other text is parsed with df.
        this.gnibIssue!!.setOnClickListener { view ->
            if (gnibIssue!!.text.toString().isEmpty()) {
                gnibIssueCalender.set(Calendar.YEAR, gnibIssueCalender.get(Calendar.YEAR))
                gnibIssueCalender.set(Calendar.MONTH, gnibIssueCalender.get(Calendar.MONTH))
                gnibIssueCalender.set(Calendar.DAY_OF_MONTH, gnibIssueCalender.get(Calendar.DAY_OF_MONTH))
            } else {
                gnibIssueCalender.time = df.parse(gnibIssue?.text.toString())!!
            }

            gnibIssueDialog!!.show()
        }
        gnibNo!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    requestChanges?.personalDetail?.gnib?.gnib?.number = gnibNo?.text.toString()
                }
            }
        gnibNo!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                requestChanges?.personalDetail!!.gnib.gnib.number = s.toString()
                if (profile.personalDetail!!.gnib.gnib.number == null) {
                    profile.personalDetail!!.gnib.gnib.number = ""
                }
                // The qualifier reads the fragment's activity at the time of typing. A bare name
                // here would resolve to the local value cast earlier in setupView.
                val activity = this@PersonalDetailsFragment.activity as PersonalDetailMainActivity
                val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("gnib_card_number")

                if (validations != null) {
                    // Empty text skips the pattern and falls through to clear the error.
                    if (gnibNo!!.text.toString() != "") {
                        if (gnibNo!!.text.toString()
                                .matches(validations[0].metadata().toRegex()) == false
                        ) {
                            gnibNo!!.error = validations[0].text()
                            PersonalDetailMainActivity.InputValidations.getInstance()?.gnibNo = false
                            setChanged(haveChanges(profile))
                            // This returns after flagging the failure so the lines below do not
                            // clear the error and reset the flag to true. setChanged is called
                            // first, so the change state still refreshes on this path.
                            return
                        }
                    }
                    gnibNo!!.error = null
                    PersonalDetailMainActivity.InputValidations.getInstance()?.gnibNo = true
                }
                setChanged(haveChanges(profile))
            }
        })

        // The listener is attached only when the organisation's team profile config enables
        // ethnicity. Otherwise, picking a value does not refresh the change state.
        if (UserSession.getCurrentUser().organisation?.teamProfileConfig?.ethnicity == true) {
            ethnicity!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }
        }

        // Same condition as ethnicity, using the disability flag.
        if (UserSession.getCurrentUser().organisation?.teamProfileConfig?.disability == true) {
            disability!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }
        }

        this.education!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }

        // Stores the chosen citizenship and asks whether it needs a visa
        var citizenBottomSheetDialog: CitizenshipBottomSheet? = null
        // The variable is declared before the sheet is built so that the listener can dismiss the
        // sheet that owns it.
        citizenBottomSheetDialog = CitizenshipBottomSheet(object : OnOptionSelectedListener {
            override fun onOptionSelected(id: String, name: String) {
                // A missing citizenship object is created first so that the id and name have
                // somewhere to go. If requestChanges or its personalDetail is null, every step
                // here is skipped.
                if (requestChanges?.personalDetail?.citizenship == null) {
                    requestChanges?.personalDetail?.citizenship = CommonStructure()
                }
                requestChanges?.personalDetail?.citizenship?.id = id
                requestChanges?.personalDetail?.citizenship?.name = name
                if (citizenship != null ) {
                    citizenship!!.setText(requestChanges?.personalDetail?.citizenship?.name)
                }
                // The change state is refreshed before the visa lookup runs for the id just
                // stored. Both activity calls use safe casts, so nothing happens with a different
                // host. The sheet is closed last.
                setChanged(haveChanges(profile))
                (this@PersonalDetailsFragment.activity as? PersonalDetailMainActivity)?.showSpinner()
                (this@PersonalDetailsFragment.activity as? PersonalDetailMainActivity)?.presenter?.getCitizenshipVisaRequired(requestChanges?.personalDetail?.citizenship?.id)
                citizenBottomSheetDialog?.dismiss()
            }
        })
        citizenship?.setOnClickListener {
            // The sheet shows under its own tag from the activity's fragment manager.
            citizenBottomSheetDialog!!.show(requireActivity().supportFragmentManager, citizenBottomSheetDialog!!.tag)
        }
        (birth_place)?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Uses ?. unlike the fields above, so a missing personalDetail makes this compare
                // against null rather than throw.
                if  (birth_place?.text.toString() != profile.personalDetail?.birthPlace) {
                    setChanged(haveChanges(profile))
                }
            }
        }
        // The watcher is given the profile and the fragment explicitly because it is a nested
        // class, not an inner one.
        birth_place?.addTextChangedListener(BirthPlaceTextWatcher(profile, this))
        (maiden_name)?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if  (maiden_name?.text.toString() != profile.personalDetail?.maidenName) {
                    setChanged(haveChanges(profile))
                }
            }
        }
        maiden_name?.addTextChangedListener(MaidenNameTextWatcher(profile, this))
    }


    /**
     * A nested (not inner) watcher, so it reaches requestChanges and the change-state methods
     * through the fragment it receives. Each edit copies the full text into
     * requestChanges.birthPlace and refreshes the change state. Nothing happens if personalDetail
     * is null, because every access here is null-safe.
     */
    private class BirthPlaceTextWatcher(
        val profile: Profile,
        private val personalDetailsFragment: PersonalDetailsFragment
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            personalDetailsFragment.requestChanges?.personalDetail?.birthPlace = s.toString()
            // A null original birth place becomes "" so an empty field compares as empty.
            if (profile.personalDetail?.birthPlace == null){
                profile.personalDetail?.birthPlace = ""
            }
            personalDetailsFragment.setChanged(personalDetailsFragment.haveChanges(profile))
        }
    }


    /**
     * Same pattern as BirthPlaceTextWatcher, for maidenName.
     */
    private class MaidenNameTextWatcher(
        val profile: Profile,
        private val personalDetailsFragment: PersonalDetailsFragment
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            personalDetailsFragment.requestChanges?.personalDetail?.maidenName = s.toString()
            // A null original maiden name becomes "" so an empty field compares as empty.
            if (profile.personalDetail?.maidenName == null) {
                profile.personalDetail?.maidenName = ""
            }
            personalDetailsFragment.setChanged(personalDetailsFragment.haveChanges(profile))
        }
    }
}
