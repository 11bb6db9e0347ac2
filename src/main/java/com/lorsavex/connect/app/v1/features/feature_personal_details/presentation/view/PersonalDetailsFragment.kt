package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.app.DatePickerDialog
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import butterknife.BindView
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.Card
import com.lorsavex.connect.app.core.model.Gnib
import com.lorsavex.connect.app.core.model.PaymentDetail
import com.lorsavex.connect.app.core.model.PersonalDetail
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.model.legacy_java.AddressLegacy
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmField

/**
 * Form screen for a profile's personal details. Edits collect in requestChanges, and the
 * per-country labels come from the helpers below.
 */
class PersonalDetailsFragment : AlkBaseFragment() {

    /**
     * ButterKnife injects these at bind time, which needs plain JVM fields. Each stays null until
     * the view is bound.
     */
    @BindView(R.id.button_updates)
    @JvmField
    var buttonUpdates: ComposeView? = null

    @BindView(R.id.appBar)
    @JvmField
    var appBar: ComposeView? = null

    @BindView(R.id.ethnicity_til)
    @JvmField
    var ethnicity_til: TextInputLayout? = null

    @BindView(R.id.ethnicity_status)
    @JvmField
    var ethnicity: AutoCompleteTextView? = null

    @BindView(R.id.ethnicity_status_icon)
    @JvmField
    var statusethnicity: ImageView? = null

    @BindView(R.id.ethnicity_box)
    @JvmField
    var ethnicityBox: RelativeLayout? = null

    @BindView(R.id.disability_til)
    @JvmField
    var disability_til: TextInputLayout? = null

    @BindView(R.id.disability_status)
    @JvmField
    var disability: AutoCompleteTextView? = null

    @BindView(R.id.disability_status_icon)
    @JvmField
    var statusdisability: ImageView? = null

    @BindView(R.id.disability_box)
    @JvmField
    var disabilityBox: RelativeLayout? = null

    @BindView(R.id.education_status)
    @JvmField
    var education: AutoCompleteTextView? = null

    @BindView(R.id.education_status_icon)
    @JvmField
    var statusEducation: ImageView? = null

    @BindView(R.id.county)
    @JvmField
    var county: AutoCompleteTextView? = null

    @BindView(R.id.stamp_type)
    @JvmField
    var stampType: AutoCompleteTextView? = null

    @BindView(R.id.gnib_detail)
    @JvmField
    var gnibDetail: LinearLayout? = null

    @BindView(R.id.gnib_title)
    @JvmField
    var gnibTitle: TextView? = null

    @BindView(R.id.gnib_issue_title)
    @JvmField
    var gnibIssueTitle: TextView? = null

    @BindView(R.id.gnib_issue)
    @JvmField
    var gnibIssue: TextInputEditText? = null

    @BindView(R.id.gnib_issue_status)
    @JvmField
    var statusGnibIssue: ImageView? = null

    @BindView(R.id.gnib_expiry_title)
    @JvmField
    var gnibExpiryTitle: TextView? = null

    @BindView(R.id.gnib_expiry)
    @JvmField
    var gnibExpiry: TextInputEditText? = null

    @BindView(R.id.gnib_expiry_status)
    @JvmField
    var statusGnibExpiry: ImageView? = null

    @BindView(R.id.pps_title)
    @JvmField
    var ppsNumberTitle: TextView? = null

    @BindView(R.id.pps_number)
    @JvmField
    var ppsNumber: TextInputEditText? = null

    @BindView(R.id.pps_no_status)
    @JvmField
    var statusPpsNum: ImageView? = null

    @BindView(R.id.gender)
    @JvmField
    var gender: AutoCompleteTextView? = null

    @BindView(R.id.gender_status)
    @JvmField
    var statusGender: ImageView? = null

    @BindView(R.id.known_by)
    @JvmField
    var knownBy: TextInputEditText? = null

    @BindView(R.id.known_by_status)
    @JvmField
    var statusKnownBy: ImageView? = null

    @BindView(R.id.first_name)
    @JvmField
    var firstName: TextInputEditText? = null

    @BindView(R.id.last_name)
    @JvmField
    var lastName: TextInputEditText? = null

    @BindView(R.id.maiden_name_status)
    @JvmField
    var maiden_name_status: ImageView? = null

    @BindView(R.id.maiden_name)
    @JvmField
    var maiden_name: TextInputEditText? = null

    @BindView(R.id.citizenship_status)
    @JvmField
    var statuscitizenship: ImageView? = null

    @BindView(R.id.citizenship)
    @JvmField
    var citizenship: TextInputEditText? = null

    @BindView(R.id.marital_status_icon)
    @JvmField
    var statusMarital: ImageView? = null

    @BindView(R.id.marital_status)
    @JvmField
    var maritalStatus: AutoCompleteTextView? = null

    @BindView(R.id.country_status)
    @JvmField
    var statusCountry: ImageView? = null

    @BindView(R.id.country)
    @JvmField
    var country: AutoCompleteTextView? = null

    @BindView(R.id.nationality_status)
    @JvmField
    var statusNationality: ImageView? = null

    @BindView(R.id.nationality)
    @JvmField
    var nationality: AutoCompleteTextView? = null

    @BindView(R.id.passport_num_status)
    @JvmField
    var statusPassportNum: ImageView? = null

    @BindView(R.id.passport_no)
    @JvmField
    var passportNo: TextInputEditText? = null

    @BindView(R.id.passport_expiry_status)
    @JvmField
    var statusPassportExpiry: ImageView? = null

    @BindView(R.id.passport_expiry)
    @JvmField
    var passportExpiry: TextInputEditText? = null

    @BindView(R.id.driving_no_status)
    @JvmField
    var statusDrivingNum: ImageView? = null

    @BindView(R.id.driving_license_no)
    @JvmField
    var drivingLicenseNo: TextInputEditText? = null

    @BindView(R.id.driving_expiry_status)
    @JvmField
    var statusDrivingExpiry: ImageView? = null

    @BindView(R.id.driving_expiry)
    @JvmField
    var drivingExpiry: TextInputEditText? = null

    @BindView(R.id.gnib_num_status)
    @JvmField
    var statusGnibNum: ImageView? = null

    @BindView(R.id.gnib_no)
    @JvmField
    var gnibNo: TextInputEditText? = null

    @BindView(R.id.eir_header_title)
    @JvmField
    var eirHeaderTitle: RelativeLayout? = null

    @BindView(R.id.address1_status)
    @JvmField
    var statusAddressLine1: ImageView? = null

    @BindView(R.id.address_1)
    @JvmField
    var address1: TextInputEditText? = null

    @BindView(R.id.address2_status)
    @JvmField
    var statusAddressLine2: ImageView? = null

    @BindView(R.id.address_2)
    @JvmField
    var address2: TextInputEditText? = null

    @BindView(R.id.address3_status)
    @JvmField
    var statusAddressLine3: ImageView? = null

    @BindView(R.id.address_3)
    @JvmField
    var address3: TextInputEditText? = null

    @BindView(R.id.address4_status)
    @JvmField
    var statusAddressLine4: ImageView? = null

    @BindView(R.id.address_4)
    @JvmField
    var address4: TextInputEditText? = null

    @BindView(R.id.address5_status)
    @JvmField
    var statusAddressLine5: ImageView? = null

    @BindView(R.id.address_5)
    @JvmField
    var address5: TextInputEditText? = null

    @BindView(R.id.county_status)
    @JvmField
    var statusCounty: ImageView? = null

    @BindView(R.id.postcode_status)
    @JvmField
    var statusPostcode: ImageView? = null

    @BindView(R.id.postcode)
    @JvmField
    var postcode: TextInputEditText? = null

    @BindView(R.id.eircode_status)
    @JvmField
    var statusEircode: ImageView? = null

    @BindView(R.id.eircode_til)
    @JvmField
    var eircodeTil: TextInputLayout? = null

    @BindView(R.id.eircode)
    @JvmField
    var eircode: TextInputEditText? = null

    @BindView(R.id.dob_status)
    @JvmField
    var statusDob: ImageView? = null

    @BindView(R.id.dob)
    @JvmField
    var dob: TextInputEditText? = null

    @BindView(R.id.birth_place_status)
    @JvmField
    var birth_place_status: ImageView? = null

    @BindView(R.id.birth_place)
    @JvmField
    var birth_place: TextInputEditText? = null

    @BindView(R.id.home_phone_status)
    @JvmField
    var statusHomePhone: ImageView? = null

    @BindView(R.id.home_phone)
    @JvmField
    var homePhone: TextInputEditText? = null

    @BindView(R.id.mobile)
    @JvmField
    var mobile: TextInputEditText? = null

    @BindView(R.id.email)
    @JvmField
    var email: TextInputEditText? = null

    @BindView(R.id.stamp_status)
    @JvmField
    var statusStamp: ImageView? = null

    private var dobDatePickerDialog: DatePickerDialog? = null
    private var gnibIssueDialog: DatePickerDialog? = null
    private var gnibExpiryDialog: DatePickerDialog? = null
    private var passportPickerDialog: DatePickerDialog? = null
    private var drivingDatePickerDialog: DatePickerDialog? = null
    private val countries = ArrayList<String>()
    private val nationalities = ArrayList<String>()
    private val stamps = ArrayList<String>()
    private val ethnicities = ArrayList<String>()
    private val disabilities = ArrayList<String>()
    private val educations = ArrayList<String>()

    private var counties = ArrayList<String>()
    /**
     * Each date field has its own Calendar, starting at the current time, so picking one date
     * leaves the others unchanged.
     */
    private var passportCalender = Calendar.getInstance()

    private var gnibExpiryCalender = Calendar.getInstance()

    private var gnibIssueCalender = Calendar.getInstance()

    private var drivingCalender = Calendar.getInstance()

    private val dobCalender = Calendar.getInstance()

    /**
     * Display text is day first and server text is year first. SimpleDateFormat is lenient by
     * default, so parsing text with the other pattern can give a wrong date instead of an error.
     */
    private val displayDateFormat = "dd/MM/yyyy"

    private val serverDateFormat = "yyyy-MM-dd"

    /**
     * A fixed locale keeps the output the same whatever the device settings are.
     */
    private val simpleDateFormat = SimpleDateFormat(displayDateFormat, Locale.UK)

    private val serverSimpleDateFormat = SimpleDateFormat(serverDateFormat, Locale.UK)

    private var df = SimpleDateFormat(serverDateFormat, Locale.ENGLISH)

    /**
     * Unlike the other formatters, this one follows the device locale.
     */
    private var formatterOutput = SimpleDateFormat(displayDateFormat, Locale.getDefault())

    private var formatterInput = SimpleDateFormat(serverDateFormat, Locale.ENGLISH)

    // Compose state observed by the screen
    private val isChangedState = mutableStateOf(false)

    private val requestChangesState = mutableStateOf<Profile?>(null)

    private val selectedCountryIdState = mutableStateOf<String?>(null)

    /**
     * Starts true. Because it is Compose state, the screen reacts when it changes.
     */
    private val isFirstTimeState = mutableStateOf(true)

    /**
     * Replaces any pending edits with a fresh Profile. Its personal and payment sections, address,
     * passport, driving licence and visa card are all non-null.
     */
    fun emptyRequestChanges() {
        val pd = PersonalDetail()
        val paymentDetail = PaymentDetail()
        requestChanges = Profile()
        requestChanges?.let {
            it.personalDetail = pd
        }
        // The !! assertions hold because personalDetail was assigned just above. Each nested
        // object is created here so later code can write fields into it without null checks.
        requestChanges?.personalDetail!!.address = AddressLegacy()
        requestChanges?.personalDetail!!.drivingLicense = Card()
        requestChanges?.personalDetail!!.passport = Card()
        requestChanges?.personalDetail!!.gnib = Gnib()
        // This must follow the Gnib assignment above, because it writes into that new object.
        requestChanges?.personalDetail!!.gnib.gnib = Card()
        requestChanges?.paymentDetail = paymentDetail
    }

    private fun getGNIBLocalizedString(c: String): String {
        // Codes are matched exactly and case-sensitively. Any other value, including a lower-case
        // code, gets the generic label.
        return when (c) {
            "IE" -> {
                "GNIB/IRP"
            }
            "DE" -> {
                "Aufenthaltstitel"
            }
            else -> {
                "Visa"
            }
        }
    }

    internal var requestChanges: Profile?
        get() = requestChangesState.value
        /**
         * Writing through Compose state makes the screen recompose when a new Profile is assigned.
         * Other classes can read it, but only this fragment can replace it.
         */
        private set(value) {
            requestChangesState.value = value
        }

    private var selectedCountryId: String?
        get() = selectedCountryIdState.value
        set(value) {
            // Kept in Compose state so anything reading the country in composition redraws when it
            // changes.
            selectedCountryIdState.value = value
        }

    private fun getSocialSecurityNumberLocalizedString(countryCode: String): String {
        return when (countryCode) {
            "IE" -> {
                "PPS Number"
            }
            "DE" -> {
                "Sozialversicherungsnummer"
            }
            "NL" -> {
                "BSN"
            }
            "GB" -> {
                "NI Number"
            }
            else -> {
                // Only this fallback comes from resources, so it follows the app language. The
                // listed countries always get fixed, untranslated labels.
                LorsavexApplication.getContext().getString(R.string.enter_pps_number)
            }
        }
    }
}
