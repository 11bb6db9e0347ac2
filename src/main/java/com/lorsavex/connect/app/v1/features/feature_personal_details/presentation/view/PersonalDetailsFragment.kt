/*
 * Shows a person's personal details as an editable form, keeps every edit in a separate request
 * Profile, and hands the edited values to the host PersonalDetailMainActivity for saving.
 * initValues(profile) resets the request, fills each field from the profile, builds the dropdown
 * adapters from PersonalDetailsDataManager, marks the per-field approval icons and then calls
 * setupView, which attaches the text watchers, focus listeners, dropdown listeners and date
 * pickers. Those callbacks write into requestChanges and recompute haveChanges, whose result, held
 * in Compose state, enables the update button built in onCreateView. Pressing it runs
 * validateChangesToSend, which drops values equal to the profile before saveChanges, while county
 * lists reach the county field through refreshCounties and a LiveData observer.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.app.DatePickerDialog
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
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
import android.view.View
import android.widget.ArrayAdapter
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.v1.features.feature_personal_details.data.dataManager.PersonalDetailsDataManager
import com.lorsavex.connect.app.graphql.GetPendingChangesQuery
import kotlin.text.Regex
import android.widget.AdapterView
import com.lorsavex.connect.app.v2.features.feature_personal_details.CitizenshipBottomSheet
import kotlin.jvm.internal.Ref
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import butterknife.ButterKnife
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.AdapterView.OnItemClickListener
import com.lorsavex.connect.app.v2.features.feature_personal_details.OnOptionSelectedListener
import java.text.DateFormat
import java.util.Date

/**
 * The host activity must be a PersonalDetailMainActivity: many methods cast activity to it without
 * a check, and that cast fails when the fragment has no activity or a different one. Edits live
 * only in requestChanges until they are sent, so anything that resets the request drops them.
 */
class PersonalDetailsFragment : AlkBaseFragment() {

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

    /**
     * Each dialog is built in setupView, and the show helpers and click listeners use !!, so
     * opening a picker before setupView has run throws.
     */
    private var dobDatePickerDialog: DatePickerDialog? = null
    private var gnibIssueDialog: DatePickerDialog? = null
    private var gnibExpiryDialog: DatePickerDialog? = null
    private var passportPickerDialog: DatePickerDialog? = null
    private var drivingDatePickerDialog: DatePickerDialog? = null
    /**
     * Filled in initValues by copying names from the matching PersonalDetailsDataManager list in
     * the same order. The selection handlers index that manager list by the clicked position, so
     * the two must stay aligned: position 3 in the country adapter stands for
     * PersonalDetailsDataManager.countries[3].
     */
    private val countries = ArrayList<String>()
    private val nationalities = ArrayList<String>()
    private val stamps = ArrayList<String>()
    private val ethnicities = ArrayList<String>()
    private val disabilities = ArrayList<String>()
    private val educations = ArrayList<String>()

    /**
     * Replaced, not cleared, by refreshCounties; refreshCountiesLambda builds a new adapter from
     * whichever list this field holds when the _county observer fires.
     */
    private var counties = ArrayList<String>()

    /** Residency county name found once the counties are known; shown in the county field. */
    private val _personRes = MutableLiveData<String?>()

    /** Each new county list rebuilds the county field's adapter. */
    private val _county = MutableLiveData<GetCounties>()

    /**
     * Carries a county list through the _county LiveData. The observer in onCreateView ignores the
     * carried list and reads the counties field instead, so only the arrival of a new value
     * matters.
     */
    class GetCounties(val counties: List<String>)
    /**
     * Each date field keeps its own calendar. The picker dialog takes its starting day from the
     * calendar when setupView builds it, and the set listener writes the picked year, month and
     * day back into it. initValues replaces the passport, driving and both gnib calendars with the
     * current moment before setupView runs; the dob calendar is a val and is never replaced.
     */
    private var passportCalender = Calendar.getInstance()

    private var gnibExpiryCalender = Calendar.getInstance()

    private var gnibIssueCalender = Calendar.getInstance()

    private var drivingCalender = Calendar.getInstance()

    private val dobCalender = Calendar.getInstance()

    /**
     * Dates are shown as dd/MM/yyyy and stored as yyyy-MM-dd: stored text is parsed with
     * formatterInput and shown through formatterOutput, so day 5 of March is stored with MM as 03
     * and dd as 05, and shown as 05/03 followed by the year.
     */
    private val displayDateFormat = "dd/MM/yyyy"

    private val serverDateFormat = "yyyy-MM-dd"

    /**
     * simpleDateFormat and serverSimpleDateFormat use Locale.UK and are read only by the listener
     * factories onDobSet, onDrivingExpirySet, onPassportExpirySet, onGnibExpirySet and
     * onGnibIssueSet; the pickers built in setupView use df and formatterOutput instead.
     * SimpleDateFormat instances are not thread safe, so these shared ones should only be used on
     * the UI thread.
     */
    private val simpleDateFormat = SimpleDateFormat(displayDateFormat, Locale.UK)

    private val serverSimpleDateFormat = SimpleDateFormat(serverDateFormat, Locale.UK)

    /**
     * df and formatterInput share one pattern and locale. df formats picked dates into the stored
     * form and parses the date bounds from the profile validations, while formatterInput parses
     * the stored profile dates during the form fill.
     */
    private var df = SimpleDateFormat(serverDateFormat, Locale.ENGLISH)

    /**
     * Uses the device's default locale both to show dates and to parse the shown text back in
     * setupView's click listeners; going through the same instance both ways keeps the shown text
     * and the parsed text in one form.
     */
    private var formatterOutput = SimpleDateFormat(displayDateFormat, Locale.getDefault())

    private var formatterInput = SimpleDateFormat(serverDateFormat, Locale.ENGLISH)

    // Compose state observed by the screen
    private val isChangedState = mutableStateOf(false)

    /**
     * Holds only the user's edits: emptyRequestChanges replaces it with a Profile whose nested
     * objects exist but whose values keep the model's defaults, and each listener writes its
     * edited field into it. As Compose state, assigning a new Profile notifies readers, but
     * changing a field inside the current Profile does not.
     */
    private val requestChangesState = mutableStateOf<Profile?>(null)

    /**
     * Decides which county list refreshCounties publishes; null means no country chosen, and
     * refreshCounties then publishes an empty list.
     */
    private val selectedCountryIdState = mutableStateOf<String?>(null)

    /**
     * Lets the form fill show the activity's info alert only once; the flag lives only in this
     * fragment instance, so a new instance starts at true again.
     */
    private val isFirstTimeState = mutableStateOf(true)

    /**
     * Replaces the whole request with a fresh Profile, so any edits made so far are discarded. The
     * nested address, licence, passport, gnib and payment objects are created here because the
     * listeners and haveChanges reach them through !! and plain property access; personalDetail
     * has to be assigned first for the !! lines below to pass.
     */
    fun emptyRequestChanges() {
        val pd = PersonalDetail()
        val paymentDetail = PaymentDetail()
        requestChanges = Profile()
        requestChanges?.let {
            it.personalDetail = pd
        }
        requestChanges?.personalDetail!!.address = AddressLegacy()
        requestChanges?.personalDetail!!.drivingLicense = Card()
        requestChanges?.personalDetail!!.passport = Card()
        requestChanges?.personalDetail!!.gnib = Gnib()
        requestChanges?.personalDetail!!.gnib.gnib = Card()
        requestChanges?.paymentDetail = paymentDetail
    }

    /**
     * Picks the label prefix for the gnib fields from a country code: "IE" gives "GNIB/IRP", "DE"
     * gives "Aufenthaltstitel", and any other code, including the "" the form fill passes when the
     * hotel's country is unknown, gives "Visa". The fill then appends the card, expiry or issue
     * resource text, so "DE" becomes "Aufenthaltstitel" followed by a space and the card_no
     * string.
     */
    private fun getGNIBLocalizedString(c: String): String {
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

    /**
     * Other code in the module may read the request, but only this class can replace it. The
     * setter writes the Compose state, so composables reading requestChanges recompose when a new
     * Profile is assigned.
     */
    internal var requestChanges: Profile?
        get() = requestChangesState.value
        private set(value) {
            requestChangesState.value = value
        }

    /**
     * Normally a country id. Inside onCountrySelected it briefly holds the chosen country's name
     * until the loop there swaps in the id, and it stays a name if no country in the list matches.
     * resetChanges sets it to null before refilling the form.
     */
    private var selectedCountryId: String?
        get() = selectedCountryIdState.value
        set(value) {
            selectedCountryIdState.value = value
        }

    /**
     * Chooses the label for the social security number field from the hotel's country code: "IE",
     * "DE", "NL" and "GB" have fixed texts, and every other code, including "", falls back to the
     * enter_pps_number string resource.
     */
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
                LorsavexApplication.getContext().getString(R.string.enter_pps_number)
            }
        }
    }

    /**
     * Compose state accessors in the form the form handlers call them (isChanged() and
     * setChanged(...), isFirstTime() and setFirstTime(...)).
     */
    fun isChanged(): Boolean = isChangedState.value

    /**
     * Writing this state recomposes the update button, whose enabled flag calls isChanged(); the
     * edit callbacks end by passing haveChanges(profile) here.
     */
    fun setChanged(changed: Boolean) {
        isChangedState.value = changed
    }

    /**
     * Read and cleared only by the form fill, which uses it to show the info alert a single time.
     */
    private fun isFirstTime(): Boolean = isFirstTimeState.value

    private fun setFirstTime(firstTime: Boolean) {
        isFirstTimeState.value = firstTime
    }

    /**
     * Compares the request changes with the profile data to check if there are any changes
     * @param profile the profile data
     * @param clearExistingChanges a flag to determine if the request changes should be cleared before comparing
     * @return true when a requested value differs from the profile and the home phone, PPS number and eircode are valid
     * */
    private fun haveChanges(profile: Profile, clearExistingChanges: Boolean = false): Boolean {
        // With true the request is replaced first, so the comparison runs against a request
        // holding no edits. Each clause needs a differing and non-null requested value, so a field
        // left null counts as untouched. Example: profile knownBy "Sam" with requested "Sam" gives
        // false for that clause, "Sammy" gives true. Citizenship is compared by id only, its name
        // ignored. Even with a change, the result is false while the requested home phone, PPS
        // number or eircode fails its pattern, which keeps the update button disabled.
        if (clearExistingChanges) emptyRequestChanges() // reset changes
        // a field counts as changed when the requested value is set and differs from the profile
        return ((requestChanges?.personalDetail!!.knownBy != profile.personalDetail!!.knownBy
                && requestChanges?.personalDetail!!.knownBy != null)
                || (requestChanges?.personalDetail!!.ppsNumber != profile.personalDetail!!.ppsNumber
                && requestChanges?.personalDetail!!.ppsNumber != null)
                || (requestChanges?.personalDetail!!.drivingLicense.number != profile.personalDetail!!.drivingLicense.number
                && requestChanges?.personalDetail!!.drivingLicense.number != null)
                || (requestChanges?.personalDetail!!.passport.number != profile.personalDetail!!.passport.number
                && requestChanges?.personalDetail!!.passport.number != null)
                || (requestChanges?.personalDetail!!.homeTelephone != profile.personalDetail!!.homeTelephone
                && requestChanges?.personalDetail!!.homeTelephone != null)
                || (requestChanges?.personalDetail!!.address.line1 != profile.personalDetail!!.address.line1
                && requestChanges?.personalDetail!!.address.line1 != null)
                || (requestChanges?.personalDetail!!.address.line2 != profile.personalDetail!!.address.line2
                && requestChanges?.personalDetail!!.address.line2 != null)
                || (requestChanges?.personalDetail!!.address.line3 != profile.personalDetail!!.address.line3
                && requestChanges?.personalDetail!!.address.line3 != null)
                || (requestChanges?.personalDetail!!.address.line4 != profile.personalDetail!!.address.line4
                && requestChanges?.personalDetail!!.address.line4 != null)
                || (requestChanges?.personalDetail!!.address.line5 != profile.personalDetail!!.address.line5
                && requestChanges?.personalDetail!!.address.line5 != null)
                || (requestChanges?.personalDetail!!.address.postcode != profile.personalDetail!!.address.postcode
                && requestChanges?.personalDetail!!.address.postcode != null)
                || (requestChanges?.personalDetail!!.address.eircode != profile.personalDetail!!.address.eircode
                && requestChanges?.personalDetail!!.address.eircode != null)
                || (requestChanges?.personalDetail!!.gender != profile.personalDetail!!.gender
                && requestChanges?.personalDetail!!.gender != null)
                || (requestChanges?.personalDetail!!.maritalStatus != profile.personalDetail!!.maritalStatus
                && requestChanges?.personalDetail!!.maritalStatus != null)
                || (requestChanges?.personalDetail!!.ethnicity != profile.personalDetail!!.ethnicity
                && requestChanges?.personalDetail!!.ethnicity != null)
                || (requestChanges?.personalDetail!!.disability != profile.personalDetail!!.disability
                && requestChanges?.personalDetail!!.disability != null)
                || (requestChanges?.personalDetail!!.educationalAttainment != profile.personalDetail!!.educationalAttainment
                && requestChanges?.personalDetail!!.educationalAttainment != null)
                || (requestChanges?.personalDetail!!.citizenship != null
                && requestChanges?.personalDetail?.citizenship?.id != profile.personalDetail?.citizenship?.id)
                || (requestChanges?.personalDetail!!.birthPlace != profile.personalDetail?.birthPlace
                && requestChanges?.personalDetail?.birthPlace != null)
                || (requestChanges?.personalDetail!!.maidenName != profile.personalDetail?.maidenName
                && requestChanges?.personalDetail?.maidenName != null)
                || (requestChanges?.personalDetail!!.nationality != profile.personalDetail!!.nationality
                && requestChanges?.personalDetail!!.nationality != null)
                || (requestChanges?.personalDetail!!.address.country != profile.personalDetail!!.address.country
                && requestChanges?.personalDetail!!.address.country != null)
                || (requestChanges?.personalDetail!!.address.county != profile.personalDetail!!.address.county
                && requestChanges?.personalDetail!!.address.county != null)
                || (requestChanges?.personalDetail!!.gnib.stampType != profile.personalDetail!!.gnib.stampType
                && requestChanges?.personalDetail!!.gnib.stampType != null)
                || (requestChanges?.personalDetail!!.drivingLicense.expiry != profile.personalDetail!!.drivingLicense.expiry
                && requestChanges?.personalDetail!!.drivingLicense.expiry != null)
                || (requestChanges?.personalDetail!!.passport.expiry != profile.personalDetail!!.passport.expiry
                && requestChanges?.personalDetail!!.passport.expiry != null)
                || (requestChanges?.personalDetail!!.gnib.gnib.expiry != profile.personalDetail!!.gnib.gnib.expiry
                && requestChanges?.personalDetail!!.gnib.gnib.expiry != null)
                || (requestChanges?.personalDetail!!.gnib.issueDate != profile.personalDetail!!.gnib.issueDate
                && requestChanges?.personalDetail!!.gnib.issueDate != null)
                || (requestChanges?.personalDetail!!.gnib.gnib.number != profile.personalDetail!!.gnib.gnib.number
                && requestChanges?.personalDetail!!.gnib.gnib.number != null))
                && isHomePhoneValid()
                && isPPSNumberValid()
                && isEircodeValid()
    }

    // Fills the form from the profile and sets up the dropdown adapters.
    private fun initValues(view: View, profile: Profile) {
        // The fill is posted to the view's queue, so it runs on the UI thread after the caller
        // returns; code that reads the form right after initValues still sees the old values. It
        // starts by resetting requestChanges, so edits in progress are dropped whenever the form
        // is refilled.
        view.post {
            emptyRequestChanges()
            firstName!!.setText(profile.personalDetail!!.firstName)
            lastName!!.setText(profile.personalDetail!!.lastName)
            knownBy!!.setText(profile.personalDetail!!.knownBy)
            knownBy!!.clearFocus()
            // Turns an enum-style value into display text: underscores become spaces, the first
            // letter is upper-cased and the rest lower-cased, so "NOT_SPECIFIED" shows as "Not
            // specified". The value must hold at least one character for substring(0, 1), and a
            // null gender or marital status throws here before any later field is filled.
            gender!!.setText(profile.personalDetail!!.gender.replace("_", " ").substring(0, 1).uppercase(
                Locale.getDefault()) + profile.personalDetail!!.gender.replace("_", " ").substring(1).lowercase(
                Locale.getDefault()))
            maritalStatus!!.setText( profile.personalDetail!!.maritalStatus.replace("_", " ").substring(0, 1).uppercase(
                Locale.getDefault()) + profile.personalDetail!!.maritalStatus.replace("_", " ").substring(1).lowercase(
                Locale.getDefault()))


            if (profile.personalDetail!!.nationality != null)
                nationality!!.setText(profile.personalDetail!!.nationality.name)


            // A known country fixes selectedCountryId and asks the presenter for its counties, and
            // only the country code "IE" shows the eircode input and its header. With no country
            // the field is emptied while selectedCountryId keeps whatever value it had.
            if (profile.personalDetail!!.address.country != null) {
                country!!.setText(profile.personalDetail!!.address.country.name)
                selectedCountryId = profile.personalDetail!!.address.country.id
                (activity as PersonalDetailMainActivity).presenter?.let {
                    it.getCounties(profile.personalDetail!!.address.country.id)
                }

                if (profile.personalDetail!!.address.country.countryCode == "IE") {
                    eircodeTil!!.visibility = View.VISIBLE
                    eirHeaderTitle!!.visibility = View.VISIBLE
                } else {
                    eircodeTil!!.visibility = View.GONE
                    eirHeaderTitle!!.visibility = View.GONE
                }

            } else {
                country!!.setText("")
            }
            if (profile.personalDetail!!.address.county != null) {
                county!!.setText(profile.personalDetail!!.address.county.name)
            } else {
                // With no county, refreshCounties runs; it publishes the manager's county list
                // only when a country id is selected, and an empty list otherwise.
                refreshCounties()
                county!!.setText("")
            }
            ppsNumber!!.setText(profile.personalDetail!!.ppsNumber)
            ppsNumber!!.clearFocus()

            address1!!.setText(profile.personalDetail!!.address.line1)
            address1!!.clearFocus()
            address2!!.setText(profile.personalDetail!!.address.line2)
            address2!!.clearFocus()
            address3!!.setText(profile.personalDetail!!.address.line3)
            address3!!.clearFocus()
            address4!!.setText(profile.personalDetail!!.address.line4)
            address4!!.clearFocus()
            address5!!.setText(profile.personalDetail!!.address.line5)
            address5!!.clearFocus()
            postcode!!.setText(profile.personalDetail!!.address.postcode)
            eircode!!.setText(profile.personalDetail!!.address.eircode)
            eircode!!.clearFocus()
            drivingLicenseNo!!.setText(profile.personalDetail!!.drivingLicense.number)
            drivingLicenseNo!!.clearFocus()
            // Each refill resets this calendar to the current moment before setupView builds the
            // driving picker from it.
            drivingCalender = Calendar.getInstance()

            // The three gnib titles share one prefix derived from the hotel's country code; a
            // missing hotel or country gives "" and so the "Visa" prefix.
            gnibTitle?.let {
                it.text =
                    this@PersonalDetailsFragment.getGNIBLocalizedString(UserSession.currentUser.hotel?.country?.code ?: "") + " ${resources.getString(R.string.card_no)}"
            }
            gnibExpiryTitle?.let {
                it.text =
                    this@PersonalDetailsFragment.getGNIBLocalizedString(UserSession.currentUser.hotel?.country?.code ?: "") + " ${resources.getString(R.string.expiry)}"
            }
            gnibIssueTitle?.let {
                it.text =
                    this@PersonalDetailsFragment.getGNIBLocalizedString(UserSession.currentUser.hotel?.country?.code ?: "") + " ${resources.getString(R.string.issue)}"
            }

            ppsNumberTitle?.let {
                it.text = this@PersonalDetailsFragment.getSocialSecurityNumberLocalizedString(UserSession.currentUser.hotel?.country?.code ?: "")
            }

            // formatterInput.parse throws on a null or malformed value, and the catch clears the
            // field, so a missing or badly formed expiry shows as empty text instead of stopping
            // the rest of the fill.
            try {
                val date = formatterInput.parse(profile.personalDetail!!.drivingLicense.expiry)
                drivingExpiry!!.setText(formatterOutput.format(date))
            } catch (e: Exception) {
                drivingExpiry!!.setText("")
                e.printStackTrace()
            }

            // Unlike the other dates, a failed birthday parse leaves the dob field holding
            // whatever text it already had.
            try {
                val date = formatterInput.parse(profile.personalDetail!!.birthday)
                dob!!.setText(formatterOutput.format(date))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            passportNo!!.setText(profile.personalDetail!!.passport.number)
            passportNo!!.clearFocus()
            passportCalender = Calendar.getInstance()
            try {
                val date = formatterInput.parse(profile.personalDetail!!.passport.expiry)
                passportExpiry!!.setText(formatterOutput.format(date))
            } catch (e: Exception) {
                passportExpiry!!.setText("")
                e.printStackTrace()
            }

            email!!.setText(profile.personalDetail!!.personalEmail)
            mobile!!.setText(profile.personalDetail!!.mobile)
            homePhone!!.setText(profile.personalDetail!!.homeTelephone)
            homePhone!!.clearFocus()
            // Built from PersonalDetailsDataManager.gender in order, so the position
            // onGenderSelected receives indexes back into that same manager list. Each item gets
            // its underscores turned into spaces and a capital first letter, for example
            // "not_specified" becomes "Not specified"; the cast requires every entry to be a
            // String.
            val genderList = PersonalDetailsDataManager.gender.map {
                (it as String).replace("_", " ").substring(0, 1).uppercase(Locale.getDefault()) + it.replace("_", " ").substring(1)
            }.toMutableList()
            val genderAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, genderList)
            gender!!.setAdapter(genderAdapter)
            gender!!.setDropDownBackgroundResource(R.color.white)

            val maritalStatusList = PersonalDetailsDataManager.maritalStatus.map {
                (it as String).replace("_", " ").substring(0, 1)
                    .uppercase(Locale.getDefault()) + it.replace("_", " ").substring(1)
            }.toMutableList()

            val maritalStatusAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, maritalStatusList)
            maritalStatus!!.setAdapter(maritalStatusAdapter)
            maritalStatus!!.setDropDownBackgroundResource(R.color.white)

            // Clearing before refilling keeps a single copy of each name when the form is filled
            // again.
            countries.clear()
            PersonalDetailsDataManager.countries.forEach {
                countries.add(it.name)
            }
            val countryAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, countries)
            country!!.setAdapter(countryAdapter)
            country!!.setDropDownBackgroundResource(R.color.white)


            nationalities.clear()
            PersonalDetailsDataManager.nationalities.forEach {
                nationalities.add(it.name)
            }
            val nationalityAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, nationalities)
            nationality!!.setAdapter(nationalityAdapter)
            nationality!!.setDropDownBackgroundResource(R.color.white)

            // The gnib block's visibility starts from the profile's gnib.required flag;
            // onNationalitySelected and gnibVisibility can change it later.
            if (profile.personalDetail!!.gnib.required) {
                gnibDetail!!.visibility = View.VISIBLE
            } else {
                gnibDetail!!.visibility = View.GONE
            }
            if (profile.personalDetail!!.gnib.gnib.number != null) {
                gnibNo!!.setText(profile.personalDetail!!.gnib.gnib.number)
            } else {
                gnibNo!!.setText("")
            }

            gnibNo!!.clearFocus()
            gnibExpiryCalender = Calendar.getInstance()
            try {
                val date = formatterInput.parse(profile.personalDetail!!.gnib.gnib.expiry)
                gnibExpiry!!.setText(formatterOutput.format(date))
            } catch (e: Exception) {
                gnibExpiry!!.setText("")
                e.printStackTrace()
            }
            gnibIssueCalender = Calendar.getInstance()
            try {
                val date = formatterInput.parse(profile.personalDetail!!.gnib.issueDate)
                gnibIssue!!.setText(formatterOutput.format(date))
            } catch (e: Exception) {
                gnibIssue!!.setText("")
                e.printStackTrace()
            }
            if (profile.personalDetail!!.gnib.stampType != null) {
                stampType!!.setText(profile.personalDetail!!.gnib.stampType.name)
            } else {
                stampType!!.setText("")
            }

            stamps.clear()
            PersonalDetailsDataManager.stamps.forEach {
                stamps.add(it.name)
            }
            val stampTypeAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, stamps)
            stampType!!.setAdapter(stampTypeAdapter)
            stampType!!.setDropDownBackgroundResource(R.color.white)


            // Approval icons are set only when the profile carries a status list; icons already
            // shown from an earlier fill are not hidden here.
            profile.profileStatuses?.let {
                setStatuses(profile)
            }

            // The alert appears at most once per fragment instance, and only while the activity's
            // statusPersonal flag is set; the first fill that shows it clears the flag.
            if ((activity as PersonalDetailMainActivity).statusPersonal) {
                if (isFirstTime()) {
                    setFirstTime(false)
                    (activity as PersonalDetailMainActivity).showAlertInfo()
                }
            }

            // On the first fill the setText calls above run before any watcher exists, so they do
            // not touch requestChanges. On a later fill, such as one from resetChanges, the
            // watchers attached by the earlier setupView are already in place and fire for every
            // setText above.
            setupView(profile)



            // The change state is taken with clearExistingChanges = true before ethnicity, disability,
            // education, citizenship, birth place and maiden name are filled below.
            setChanged(haveChanges(profile, clearExistingChanges = true))
            // A missing ethnicity, disability or education value shows as empty text.
            ethnicity!!.setText(profile.personalDetail?.ethnicity?.name ?: "")
            ethnicity!!.clearFocus()
            disability!!.setText(profile.personalDetail?.disability?.name ?: "")
            disability!!.clearFocus()
            education!!.setText(profile.personalDetail?.educationalAttainment?.name ?: "")
            education!!.clearFocus()


            // The citizenship field only displays the name; it has no text watcher, so the
            // requested citizenship stays as the reset left it until a pick in the bottom sheet.
            citizenship?.let {
                it.setText(profile.personalDetail?.citizenship?.name ?: "")
                it.clearFocus()
            }

            // setText here fires the watcher setupView has just attached; it copies the text into
            // the request and turns a null profile value into "", so the request equals the
            // profile and haveChanges finds no difference for this field. The same holds for
            // maiden_name below.
            birth_place?.let {
                it.setText(profile.personalDetail?.birthPlace?:"")
                it.clearFocus()
            }

            maiden_name?.let {
                it.setText(profile.personalDetail?.maidenName?:"")
                it.clearFocus()
            }

            // The ethnicity and disability rows are hidden unless the organisation's team profile
            // config turns them on; a missing config hides them too. Their adapters, and in
            // setupView their click listeners, are set up only when the row is shown, while
            // education has no such switch.
            if (UserSession.currentUser.organisation?.teamProfileConfig?.ethnicity != true){
                ethnicityBox?.let {
                    it.visibility = View.GONE
                }
                ethnicity_til?.let {
                    it.visibility = View.GONE
                }
            }else{
                ethnicities.clear()
                PersonalDetailsDataManager.ethnicities.forEach {
                    ethnicities.add(it.name)
                }
                val eithnicityAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, ethnicities)
                ethnicity!!.setAdapter(eithnicityAdapter)
                ethnicity!!.setDropDownBackgroundResource(R.color.white)
            }

            if (UserSession.currentUser.organisation?.teamProfileConfig?.disability != true){
                disabilityBox?.let {
                    it.visibility = View.GONE
                }

                disability_til?.let {
                    it.visibility = View.GONE
                }
            }else {
                disabilities.clear()
                PersonalDetailsDataManager.disabilities.forEach {
                    disabilities.add(it.name)
                }
                val disabilityAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, disabilities)
                disability!!.setAdapter(disabilityAdapter)
                disability!!.setDropDownBackgroundResource(R.color.white)
            }

            // Education is always offered, whatever the organisation's team profile config holds.
            educations.clear()
            PersonalDetailsDataManager.educations.forEach {
                educations.add(it.name)
            }
            val educationAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, educations)
            education!!.setAdapter(educationAdapter)
            education!!.setDropDownBackgroundResource(R.color.white)

        }
    }

    // An empty value is accepted; otherwise it must match the pattern from the profile validation.
    private fun isEircodeValid(): Boolean {
        // Accepts an empty or null requested eircode. Otherwise the first "eircode" validation's
        // metadata is the pattern and must match the whole value: a pattern of "[A-Z0-9]+" accepts
        // "AB12" but not "AB-12". With no such validation the pattern is Regex(""), which matches
        // only the empty string, so any non-empty eircode fails; a validation list that exists but
        // is empty throws at get(0).
        val mActivity: PersonalDetailMainActivity? = if (activity is PersonalDetailMainActivity) activity as PersonalDetailMainActivity else null
        val mValidation: List<GetPendingChangesQuery.ProfileValidation>? = mActivity?.haveValidation("eircode")
        return if (requestChanges?.personalDetail?.address?.eircode != "" && requestChanges?.personalDetail?.address?.eircode != null){
            val pattern = Regex(mValidation?.get(0)?.metadata() ?: "")
            pattern.matches(requestChanges?.personalDetail?.address?.eircode!!)
        } else true
    }

    /**
     * Applies the same rule as isEircodeValid to the requested home phone, taking its pattern from
     * the "homephone" validation, the key the home phone watcher in setupView also reads.
     */
    private fun isHomePhoneValid(): Boolean {
        val mActivity: PersonalDetailMainActivity? = if (activity is PersonalDetailMainActivity) activity as PersonalDetailMainActivity else null
        val mValidation: List<GetPendingChangesQuery.ProfileValidation>? = mActivity?.haveValidation("homephone")
        return if (requestChanges?.personalDetail?.homeTelephone != "" && requestChanges?.personalDetail?.homeTelephone != null){
            val pattern = Regex(mValidation?.get(0)?.metadata() ?: "")
            pattern.matches(requestChanges?.personalDetail?.homeTelephone!!)
        } else true
    }

    /**
     * Applies the same rule to the requested PPS number with the "pps_number" validation, the key
     * the PPS watcher in setupView uses for its error text.
     */
    private fun isPPSNumberValid(): Boolean {
        val mActivity: PersonalDetailMainActivity? = if (activity is PersonalDetailMainActivity) activity as PersonalDetailMainActivity else null
        val mValidation: List<GetPendingChangesQuery.ProfileValidation>? = mActivity?.haveValidation("pps_number")
        return if (requestChanges?.personalDetail?.ppsNumber != "" && requestChanges?.personalDetail?.ppsNumber != null){
            val pattern = Regex(mValidation?.get(0)?.metadata() ?: "")
            pattern.matches(requestChanges?.personalDetail?.ppsNumber!!)
        } else true
    }

    /**
     * Called from the _county observer. The adapter is built around the counties list as it
     * stands, and refreshCounties swaps in a new list each time, so each update needs this new
     * adapter to show.
     */
    private fun refreshCountiesLambda() {
        val adapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_list_item_1,
            counties
        )
        adapter.run {
            county!!.setAdapter(this)
        }

        county!!.setDropDownBackgroundResource(R.color.white)
    }

    /**
     * The !! makes this throw when the fragment is detached. With a profile present the form is
     * refilled through initValues, which discards the request and recomputes the change state;
     * with none, only selectedCountryId is cleared.
     */
    fun resetChanges() {
        selectedCountryId = null
        val mActivity = activity as PersonalDetailMainActivity?
        mActivity!!.profile?.let { initValues(it) }
    }

    /**
     * Maps each status path to the icon beside its field; unknown paths and a null path are
     * ignored. Statuses are lower-cased first, so "PENDING" and "pending" act alike, and a null
     * status becomes "", which statusImage ignores. When two entries share a path the later
     * recognised status wins: pending then applied leaves the approved icon.
     */
    private fun setStatuses(profile: Profile) {

        val statuses = profile.profileStatuses
        statuses?.forEach { st ->
            val status = st.status?.lowercase(Locale.getDefault()) ?: ""
            // Paths mix the "personalDetail.", "employmentDetail." and "profile." prefixes and
            // must match exactly, case included.
            when(st.path ?: "") {

                "personalDetail.drivingLicenseNo" ->
                    statusDrivingNum?.let { statusImage(it, status) }

                "personalDetail.drivingExpiryDate" ->
                    statusDrivingExpiry?.let { statusImage(it, status) }

                "employmentDetail.ppsNumber" ->
                    statusPpsNum?.let { statusImage(it, status) }

                "profile.birthDate" ->
                    statusDob?.let { statusImage(it, status) }

                "personalDetail.gender" ->
                    statusGender?.let { statusImage(it, status) }

                "personalDetail.maritalStatus" ->
                    statusMarital?.let { statusImage(it, status) }

                "personalDetail.maidenName" ->
                    maiden_name_status?.let { statusImage(it, status) }

                "personalDetail.passportNo" ->
                    statusPassportNum?.let { statusImage(it, status) }

                "personalDetail.birthPlace" ->
                    birth_place_status?.let { statusImage(it, status) }

                "personalDetail.passportExpiryDate" ->
                    statusPassportExpiry?.let { statusImage(it, status) }

                "personalDetail.address.eircode" ->
                    statusEircode?.let { statusImage(it, status) }

                "personalDetail.address.line1" ->
                    statusAddressLine1?.let { statusImage(it, status) }

                "personalDetail.address.line2" ->
                    statusAddressLine2?.let { statusImage(it, status) }

                "personalDetail.address.line3" ->
                    statusAddressLine3?.let { statusImage(it, status) }

                "personalDetail.address.line4" ->
                    statusAddressLine4?.let { statusImage(it, status) }

                "personalDetail.address.line5" ->
                    statusAddressLine5?.let { statusImage(it, status) }

                "personalDetail.address.countryId" ->
                    statusCountry?.let { statusImage(it, status) }

                "personalDetail.citizenshipId" ->
                    statuscitizenship?.let { statusImage(it, status) }

                "personalDetail.ethnicityId" ->
                    statusethnicity?.let { statusImage(it, status) }

                "personalDetail.disabilityId" ->
                    statusdisability?.let { statusImage(it, status) }

                "personalDetail.address.countyId" ->
                    statusCounty?.let { statusImage(it, status) }

                "personalDetail.address.postcode" ->
                    statusPostcode?.let { statusImage(it, status) }

                "employmentDetail.gnibStampType" ->
                    statusStamp?.let { statusImage(it, status) }

                "personalDetail.homeTelephone" ->
                    statusHomePhone?.let { statusImage(it, status) }

                "personalDetail.knownBy" ->
                    statusKnownBy?.let { statusImage(it, status) }

                "personalDetail.educationalAttainmentId" ->
                    statusEducation?.let { statusImage(it, status) }

                "employmentDetail.gnibCardNumber" ->
                    statusGnibNum?.let { statusImage(it, status) }

                "employmentDetail.gnibIssueDate" ->
                    statusGnibIssue?.let { statusImage(it, status) }

                "employmentDetail.gnibExpiryDate" ->
                    statusGnibExpiry?.let { statusImage(it, status) }

                "personalDetail.nationalityId" ->
                    statusNationality?.let { statusImage(it, status) }
            }
        }
    }


    /**
     * On gaining focus, an empty or null requested name is replaced by the profile's value and
     * written into the field, so editing starts from the stored name; with a watcher attached,
     * that setText also recomputes the change state.
     */
    private fun onKnownByFocusChanged(profile: Profile, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (requestChanges?.personalDetail!!.knownBy == "" || requestChanges?.personalDetail!!.knownBy == null) {
                requestChanges?.personalDetail!!.knownBy = profile.personalDetail!!.knownBy
            }
            knownBy!!.setText(requestChanges?.personalDetail!!.knownBy)
        }    }
    /**
     * Same as the name case: on gaining focus an empty or null requested PPS number falls back to
     * the profile's value before it is shown.
     */
    private fun onPpsNumberFocusChanged(profile: Profile, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (requestChanges?.personalDetail!!.ppsNumber == "" || requestChanges?.personalDetail!!.ppsNumber == null) {
                requestChanges?.personalDetail!!.ppsNumber = profile.personalDetail!!.ppsNumber
            }
            ppsNumber!!.setText(requestChanges?.personalDetail!!.ppsNumber)
        }
    }
    /**
     * On gaining focus the field is rewritten with the requested licence number; when setupView's
     * watcher is attached, that setText stores the same value again and recomputes the change
     * state.
     */
    private fun onDrivingLicenseFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (requestChanges?.personalDetail!!.drivingLicense.number == "") {
            }
            drivingLicenseNo!!.setText(requestChanges?.personalDetail!!.drivingLicense.number)
        }
    }

    private fun onPassportFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (requestChanges?.personalDetail!!.passport.number == "") {
            }
            passportNo!!.setText(requestChanges?.personalDetail!!.passport.number)
        }
    }

    private fun onHomePhoneFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (requestChanges?.personalDetail!!.homeTelephone == "") {
            }
            homePhone!!.setText(requestChanges?.personalDetail!!.homeTelephone)
        }
    }

    /**
     * Gaining focus empties both the requested first address line and the field, so with
     * setupView's watcher attached the request line ends as "" and haveChanges compares "" with
     * the profile line.
     */
    private fun onAddress1FocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requestChanges?.personalDetail!!.address.line1 = ""
            address1!!.setText(requestChanges?.personalDetail!!.address.line1)
        }    }

    private fun onAddress2FocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requestChanges?.personalDetail!!.address.line2 = ""
            address2!!.setText(requestChanges?.personalDetail!!.address.line2)
        }
    }

    private fun onAddress3FocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requestChanges?.personalDetail!!.address.line3 = ""
            address3!!.setText(requestChanges?.personalDetail!!.address.line3)
        }
    }

    private fun onAddress4FocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requestChanges?.personalDetail!!.address.line4 = ""
            address4!!.setText(requestChanges?.personalDetail!!.address.line4)
        }
    }

    private fun onAddress5FocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requestChanges?.personalDetail!!.address.line5 = ""
            address5!!.setText(requestChanges?.personalDetail!!.address.line5)
        }
    }

    /**
     * Like the name case: an empty or null requested postcode takes the profile's postcode when
     * the field gains focus.
     */
    private fun onPostcodeFocusChanged(profile: Profile, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (requestChanges?.personalDetail!!.address.postcode == "" || requestChanges?.personalDetail!!.address.postcode == null) {
                requestChanges?.personalDetail!!.address.postcode = profile.personalDetail!!.address.postcode
            }
            postcode!!.setText(requestChanges?.personalDetail!!.address.postcode)
        }
    }

    /**
     * Gaining focus empties the requested eircode and the field; isEircodeValid accepts "", so an
     * emptied eircode never blocks the update button.
     */
    private fun onEircodeFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requestChanges?.personalDetail!!.address.eircode = ""
            eircode!!.setText(requestChanges?.personalDetail!!.address.eircode)
        }
    }

    /**
     * The position indexes PersonalDetailsDataManager.gender directly, relying on the form fill
     * building the adapter list from that list in the same order.
     */
    private fun onGenderSelected(profile: Profile, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        requestChanges?.personalDetail!!.gender = PersonalDetailsDataManager.gender[position]
        setChanged(haveChanges(profile))
    }

    private fun onMaritalStatusSelected(profile: Profile, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        requestChanges?.personalDetail!!.maritalStatus = PersonalDetailsDataManager.maritalStatus[position]
        setChanged(haveChanges(profile))
    }

    /**
     * Selecting a nationality also shows or hides the gnib block by that nationality's
     * isGnibRequired flag, overriding the visibility the form fill took from the profile.
     */
    private fun onNationalitySelected(profile: Profile, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        requestChanges?.personalDetail!!.nationality = PersonalDetailsDataManager.nationalities[position]
        if (PersonalDetailsDataManager.nationalities[position].isGnibRequired) {
            gnibDetail!!.visibility = View.VISIBLE
        } else {
            gnibDetail!!.visibility = View.GONE
        }
        setChanged(haveChanges(profile))
    }

    // This section of PersonalDetailsFragment holds the callbacks for the profile form
    // (country, county, stamp, ethnicity, date pickers and the GNIB number focus change) and the
    // handling of the values they set. setupView, in another section, wires these callbacks with the
    // profile it shows. simpleDateFormat and serverSimpleDateFormat get their values in another section.
    // The members used here but declared in the other sections are:
    //   val requestChanges: Profile?
    //   private var selectedCountryId: String?
    //   fun haveChanges(profile: Profile, z: Boolean): Boolean, where z has a default value
    //   fun setChanged(z: Boolean)

    private fun onCountrySelected(profile: Profile, parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // getItemAtPosition returns the adapter entry, a country name taken from countries; the
        // loop below swaps it for the id.
        selectedCountryId = parent.getItemAtPosition(position).toString()
        println("country $selectedCountryId")
        // The stored country comes from the manager list at the same position, so it is the object
        // whose name was clicked.
        requestChanges!!.personalDetail!!.address.country = PersonalDetailsDataManager.countries[position]
        if (PersonalDetailsDataManager.countries[position].countryCode == "IE") {
            eircodeTil!!.visibility = View.VISIBLE
            eirHeaderTitle!!.visibility = View.VISIBLE
        } else {
            // Outside "IE" the eircode is hidden and its requested value set to "", which
            // isEircodeValid accepts, so an eircode that failed its pattern cannot keep the button
            // disabled after the country changes.
            eircodeTil!!.visibility = View.GONE
            eirHeaderTitle!!.visibility = View.GONE
            requestChanges!!.personalDetail!!.address.eircode = ""
        }
        // The adapter gives the country's name; swap it for the country's id
        for (i in countries.indices)
            // countries and PersonalDetailsDataManager.countries have the same length because the
            // form fill builds one from the other; the first name that matches wins.
            if (selectedCountryId == PersonalDetailsDataManager.countries[i].name) {
                selectedCountryId = PersonalDetailsDataManager.countries[i].id
                break
            }

        // A new country invalidates the old county, so both the field and the requested county are
        // cleared before the presenter is asked for the new country's counties.
        county!!.setText("")
        requestChanges!!.personalDetail!!.address.county = null
        if (selectedCountryId != null)
            (activity as PersonalDetailMainActivity?)!!.presenter?.getCounties(selectedCountryId)

        val change = haveChanges(profile)
        setChanged(change)
    }

    /**
     * Indexes PersonalDetailsDataManager.counties, the list refreshCounties copies names from in
     * order.
     */
    private fun onCountySelected(profile: Profile, view: AdapterView<*>?, view1: View?, position: Int, id: Long) {
        requestChanges!!.personalDetail!!.address.county = PersonalDetailsDataManager.counties[position]
        val change = haveChanges(profile)
        setChanged(change)
    }

    /**
     * Indexes PersonalDetailsDataManager.stamps, the list the stamp adapter is built from in the
     * same order.
     */
    private fun onStampSelected(profile: Profile, view: AdapterView<*>?, view1: View?, position: Int, id: Long) {
        requestChanges!!.personalDetail!!.gnib.stampType = PersonalDetailsDataManager.stamps[position]
        val change = haveChanges(profile)
        setChanged(change)
    }

    /**
     * Returns a listener that copies the picked day into dobCalender, shows it as dd/MM/yyyy and
     * stores yyyy-MM-dd text in the request. DatePicker months are zero-based like Calendar.MONTH,
     * so month 2 is March and shows as 03.
     */
    private fun onDobSet(profile: Profile) = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        dobCalender[Calendar.YEAR] = year
        dobCalender[Calendar.MONTH] = month
        dobCalender[Calendar.DAY_OF_MONTH] = day

        dob!!.setText(simpleDateFormat.format(dobCalender.time))
        requestChanges!!.personalDetail!!.dob = serverSimpleDateFormat.format(dobCalender.time)

        if (requestChanges!!.personalDetail!!.dob == null)
            requestChanges?.personalDetail!!.dob = profile.personalDetail!!.dob
    }

    /**
     * Each show helper relies on setupView having built its dialog; the !! throws otherwise.
     */
    private fun showDobPicker(view: View?) {
        dobDatePickerDialog!!.show()
    }

    /**
     * After storing the expiry, a null requested licence number takes the profile's number, so a
     * change made only to the date still carries the existing number. haveChanges sees that number
     * equal to the profile and counts only the date.
     */
    private fun onDrivingExpirySet(profile: Profile) = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        drivingCalender[Calendar.YEAR] = year
        drivingCalender[Calendar.MONTH] = month
        drivingCalender[Calendar.DAY_OF_MONTH] = day

        drivingExpiry!!.setText(simpleDateFormat.format(drivingCalender.time))
        requestChanges!!.personalDetail!!.drivingLicense.expiry = serverSimpleDateFormat.format(drivingCalender.time)

        if (requestChanges!!.personalDetail!!.drivingLicense.number == null)
            requestChanges?.personalDetail!!.drivingLicense.number = profile.personalDetail!!.drivingLicense.number

        val change = haveChanges(profile)
        setChanged(change)
    }

    private fun showDrivingPicker(view: View?) {
        drivingDatePickerDialog!!.show()
    }

    /**
     * Same as the driving licence listener: picked day into the calendar, shown as dd/MM/yyyy,
     * stored as yyyy-MM-dd, and a null requested passport number filled from the profile.
     */
    private fun onPassportExpirySet(profile: Profile) = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        passportCalender[Calendar.YEAR] = year
        passportCalender[Calendar.MONTH] = month
        passportCalender[Calendar.DAY_OF_MONTH] = day

        passportExpiry!!.setText(simpleDateFormat.format(passportCalender.time))
        requestChanges!!.personalDetail!!.passport.expiry = serverSimpleDateFormat.format(passportCalender.time)

        if (requestChanges!!.personalDetail!!.passport.number == null)
            requestChanges?.personalDetail!!.passport.number = profile.personalDetail!!.passport.number

        val change = haveChanges(profile)
        setChanged(change)
    }

    private fun showPassportPicker(view: View?) {
        passportPickerDialog!!.show()
    }

    /**
     * Same pattern for the gnib card expiry, filling a null requested card number from the
     * profile.
     */
    private fun onGnibExpirySet(profile: Profile) = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        gnibExpiryCalender[Calendar.YEAR] = year
        gnibExpiryCalender[Calendar.MONTH] = month
        gnibExpiryCalender[Calendar.DAY_OF_MONTH] = day

        gnibExpiry!!.setText(simpleDateFormat.format(gnibExpiryCalender.time))
        requestChanges!!.personalDetail!!.gnib.gnib.expiry = serverSimpleDateFormat.format(gnibExpiryCalender.time)

        if (requestChanges!!.personalDetail!!.gnib.gnib.number == null)
            requestChanges?.personalDetail!!.gnib.gnib.number = profile.personalDetail!!.gnib.gnib.number

        val change = haveChanges(profile)
        setChanged(change)
    }

    private fun showGnibExpiryPicker(view: View?) {
        gnibExpiryDialog!!.show()
    }

    /**
     * Stores the issue date the same way; unlike the expiry listeners it copies no card number.
     */
    private fun onGnibIssueSet(profile: Profile) = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        gnibIssueCalender[Calendar.YEAR] = year
        gnibIssueCalender[Calendar.MONTH] = month
        gnibIssueCalender[Calendar.DAY_OF_MONTH] = day

        gnibIssue!!.setText(simpleDateFormat.format(gnibIssueCalender.time))
        requestChanges!!.personalDetail!!.gnib.issueDate = serverSimpleDateFormat.format(gnibIssueCalender.time)

        val change = haveChanges(profile)
        setChanged(change)
    }

    private fun showGnibIssuePicker(view: View?) {
        gnibIssueDialog!!.show()
    }

    /**
     * Gaining focus empties the requested gnib number and the field.
     */
    private fun onGnibNoFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            requestChanges!!.personalDetail!!.gnib.gnib.number = ""
            gnibNo!!.setText(requestChanges?.personalDetail!!.gnib.gnib.number)
        }
    }

    /**
     * Indexes PersonalDetailsDataManager.ethnicities, matching the order of the ethnicity adapter.
     */
    private fun onEthnicitySelected(profile: Profile, view: AdapterView<*>?, view1: View?, position: Int, id: Long) {
        requestChanges!!.personalDetail!!.ethnicity= PersonalDetailsDataManager.ethnicities[position]
        val change = haveChanges(profile)
        setChanged(change)
    }

    /**
     * Works through the passed fragment rather than this; the position indexes
     * PersonalDetailsDataManager.disabilities, in the order the disability adapter is built.
     */
    private fun onDisabilitySelected(fragment: PersonalDetailsFragment, profile: Profile,
                                     parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.requestChanges?.personalDetail!!.disability = PersonalDetailsDataManager.disabilities.get(position)
        fragment.setChanged(fragment.haveChanges(profile))
    }

    /**
     * Same as the disability case, indexing PersonalDetailsDataManager.educations.
     */
    private fun onEducationSelected(fragment: PersonalDetailsFragment, profile: Profile,
                                    parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.requestChanges?.personalDetail!!.educationalAttainment = PersonalDetailsDataManager.educations.get(position)
        fragment.setChanged(fragment.haveChanges(profile))
    }

    /**
     * The reference must hold a CitizenshipBottomSheet, or the cast throws; the sheet is shown on
     * the activity's fragment manager under the "CitizenshipBottomSheet" tag.
     */
    private fun onCitizenshipClick(fragment: PersonalDetailsFragment,
                                   citizenBottomSheetDialog: Ref.ObjectRef<*>, it: View?) {
        val activity = fragment.requireActivity()
        val manager = activity.supportFragmentManager
        (citizenBottomSheetDialog.element as CitizenshipBottomSheet)
                .show(manager, "CitizenshipBottomSheet")
    }

    /**
     * On gaining focus an empty or null requested birth place takes the profile's value, which is
     * then shown in the field when it is bound.
     */
    private fun onBirthPlaceFocusChanged(fragment: PersonalDetailsFragment, profile: Profile,
                                         view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val birthPlace = fragment.requestChanges?.personalDetail?.birthPlace
            if (birthPlace == "" || birthPlace == null) {
                fragment.requestChanges?.personalDetail?.birthPlace = profile.personalDetail?.birthPlace
            }
            val birth_place: TextView? = fragment?.birth_place
            if (birth_place != null) {
                birth_place.text = fragment.requestChanges?.personalDetail?.birthPlace
            }
        }
    }

    /**
     * Same fallback as the birth place, applied to the maiden name.
     */
    private fun onMaidenNameFocusChanged(fragment: PersonalDetailsFragment, profile: Profile,
                                         view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val maidenName = fragment.requestChanges?.personalDetail?.maidenName
            if (maidenName == "" || maidenName == null) {
                fragment.requestChanges?.personalDetail?.maidenName = profile.personalDetail?.maidenName
            }
            val maiden_name: TextView? = fragment?.maiden_name
            if (maiden_name != null) {
                maiden_name.text = fragment.requestChanges?.personalDetail?.maidenName
            }
        }
    }

    /**
     * Only "pending", "applied" and "resubmit" change the icon, each also making it visible; any
     * other value leaves the image and its visibility as they were. Matching is exact, so callers
     * lower-case the status first, as setStatuses does.
     */
    private fun statusImage(image: ImageView, status: String?) {
        if (status == "pending") {
            image.setImageResource(R.drawable.approvals_pending)
            image.visibility = View.VISIBLE
        }
        if (status == "applied") {
            image.setImageResource(R.drawable.approvals_approved)
            image.visibility = View.VISIBLE
        }
        if (status == "resubmit") {
            image.setImageResource(R.drawable.approvals_declined)
            image.visibility = View.VISIBLE
        }
    }

    // Clears every requested value that equals the current profile value, then hands the request to the activity.
    fun validateChangesToSend(requestChanges: Profile) {
        // The !! makes this throw when detached. Each pair below clears a requested value equal to
        // the current profile value, so only differing values go on to saveChanges. With a null
        // profile every current value is null, so only requested values that are already null get
        // cleared. Object fields such as nationality and ethnicity compare through their equals,
        // so whether two matching values count as equal depends on those types.
        val activity = getActivity() as PersonalDetailMainActivity?
        val profile = activity!!.profile
        val requestedKnownBy = requestChanges.personalDetail?.knownBy
        val currentKnownBy = profile?.personalDetail?.knownBy
        // From sendProfileUpdate the argument is the fragment's own requestChanges, so these null
        // assignments also change the live request. Address lines, the home phone, the licence,
        // passport and gnib numbers, the eircode, citizenship, birth place, maiden name and stamp
        // type are not compared here and are sent as they are.
        if (requestedKnownBy == currentKnownBy) {
            requestChanges.personalDetail?.knownBy = null
        }
        val requestedGender = requestChanges.personalDetail?.gender
        val currentGender = profile?.personalDetail?.gender
        if (requestedGender == currentGender) {
            requestChanges.personalDetail?.gender = null
        }
        val requestedMaritalStatus = requestChanges.personalDetail?.maritalStatus
        val currentMaritalStatus = profile?.personalDetail?.maritalStatus
        if (requestedMaritalStatus == currentMaritalStatus) {
            requestChanges.personalDetail?.maritalStatus = null
        }
        val requestedEthnicity = requestChanges.personalDetail?.ethnicity
        val currentEthnicity = profile?.personalDetail?.ethnicity
        if (requestedEthnicity == currentEthnicity) {
            requestChanges.personalDetail?.ethnicity = null
        }
        val requestedDisability = requestChanges.personalDetail?.disability
        val currentDisability = profile?.personalDetail?.disability
        if (requestedDisability == currentDisability) {
            requestChanges.personalDetail?.disability = null
        }
        val requestedEducationalAttainment = requestChanges.personalDetail?.educationalAttainment
        val currentEducationalAttainment = profile?.personalDetail?.educationalAttainment
        if (requestedEducationalAttainment == currentEducationalAttainment) {
            requestChanges.personalDetail?.educationalAttainment = null
        }
        val requestedNationality = requestChanges.personalDetail?.nationality
        val currentNationality = profile?.personalDetail?.nationality
        if (requestedNationality == currentNationality) {
            requestChanges.personalDetail?.nationality = null
        }
        val requestedPpsNumber = requestChanges.personalDetail?.ppsNumber
        val currentPpsNumber = profile?.personalDetail?.ppsNumber
        if (requestedPpsNumber == currentPpsNumber) {
            requestChanges.personalDetail?.ppsNumber = null
        }
        val requestedDrivingLicenseExpiry = requestChanges.personalDetail?.drivingLicense?.expiry
        val currentDrivingLicenseExpiry = profile?.personalDetail?.drivingLicense?.expiry
        if (requestedDrivingLicenseExpiry == currentDrivingLicenseExpiry) {
            requestChanges.personalDetail?.drivingLicense?.expiry = null
        }
        val requestedPassportExpiry = requestChanges.personalDetail?.passport?.expiry
        val currentPassportExpiry = profile?.personalDetail?.passport?.expiry
        if (requestedPassportExpiry == currentPassportExpiry) {
            requestChanges.personalDetail?.passport?.expiry = null
        }
        val requestedPostcode = requestChanges.personalDetail?.address?.postcode
        val currentPostcode = profile?.personalDetail?.address?.postcode
        if (requestedPostcode == currentPostcode) {
            requestChanges.personalDetail?.address?.postcode = null
        }
        val requestedCountry = requestChanges.personalDetail?.country
        val currentCountry = profile?.personalDetail?.country
        if (requestedCountry == currentCountry) {
            requestChanges.personalDetail?.country = null
        }
        val requestedCounty = requestChanges.personalDetail?.county
        val currentCounty = profile?.personalDetail?.county
        if (requestedCounty == currentCounty) {
            requestChanges.personalDetail?.county = null
        }
        val requestedGnibExpiry = requestChanges.personalDetail?.gnib?.gnib?.expiry
        val currentGnibExpiry = profile?.personalDetail?.gnib?.gnib?.expiry
        if (requestedGnibExpiry == currentGnibExpiry) {
            requestChanges.personalDetail?.gnib?.gnib?.expiry = null
        }

        val requestedGnibIssueDate = requestChanges.personalDetail?.gnib?.issueDate
        val currentGnibIssueDate = profile?.personalDetail?.gnib?.issueDate
        if (requestedGnibIssueDate == currentGnibIssueDate) {
            requestChanges.personalDetail?.gnib?.issueDate = null
        }

        (getActivity() as PersonalDetailMainActivity?)?.saveChanges(requestChanges)
    }

    /**
     * Empties the given view's text; the view must be a TextInputEditText or the cast throws.
     */
    fun clear(v: View) {
        (v as TextInputEditText).setText("")
    }

    // ------------ GNIB VISIBILITY ------------
    fun gnibVisibility(value: Boolean?){
        // Only true shows the gnib block; false and null hide it. The spinner is hidden in every
        // case, ending the wait that the citizenship pick in setupView starts with showSpinner.
        if (value == true){
            gnibDetail?.visibility = View.VISIBLE
        } else {
            gnibDetail?.visibility = View.GONE
        }
        (activity as? PersonalDetailMainActivity)?.hideSpinner()
    }

    fun initValues(profile: Profile) {
        // Before the fragment is added requireActivity would throw, so the call returns at once
        // and the profile is not kept for later.
        if (!isAdded) return
        // Runs at once when already on the UI thread, otherwise queued there. view is null before
        // onCreateView and after the view is destroyed; then the form fill is skipped but the
        // residency work below still runs.
        requireActivity().runOnUiThread{
            // The form's fields from the profile (queued on the view), then the residency below.
            view?.let { initValues(it, profile) }

            //STATE SECTION
            if(profile.residencyCountryId !== null){
                //Makes it nullable again
                profile.residencyCountryId = null
            }else{
                // Each call flips the country id: a set id is cleared, and a null one is looked up
                // by the residencyCountry name, where a match also refreshes the counties. Two
                // calls in a row therefore leave it null again.
                PersonalDetailsDataManager.countries.forEach{ country: CommonStructure ->
                    if (profile?.residencyCountry == country.name) {
                        refreshCounties()
                        profile.residencyCountryId = country.id
                    }
                }
            }

            //COUNTY SECTION
            if(profile.residencyCountyId !== null){
                //Makes it nullable again
                profile.residencyCountyId = null
            }else {
                // Looks the county up by name in the manager's current county list, which may
                // still hold an earlier country's counties.
                PersonalDetailsDataManager.counties.forEach{ county: CommonStructure ->
                    if (profile.residencyCounty == county.name) {
                        profile.residencyCountyId = county.id
                    }
                }
            }
            // postValue delivers on the main thread later; the observer writes the county name
            // with filtering off, so the dropdown does not open for it.
            _personRes.postValue(profile.residencyCounty)
            // The county id is null every time this block ends.
            profile.residencyCountyId = null

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_personal_details, container, false)
        // Binding must come first: every view field and both observers below depend on it.
        ButterKnife.bind(this, rootView)
        // Both observers follow the view lifecycle, so values that arrive after the view is
        // destroyed are not applied to detached fields.
        _personRes.observe(viewLifecycleOwner) { county?.setText(it, false) }
        _county.observe(viewLifecycleOwner) { refreshCountiesLambda() }
        // The toolbar is drawn with Compose inside the bound appBar view; a missing appBar skips
        // it.
        appBar?.setContent {
            LorsavexTheme {
                AppBarContentMoreOptions(stringResource(R.string.v3_label_personal_information))
            }
        }
        // The button's enabled flag reads isChanged() during composition, so Compose tracks
        // isChangedState and redraws the button whenever setChanged writes a new value.
        buttonUpdates?.setContent {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AlkButton(
                    text = stringResource(R.string.update_details),
                    enabled = isChanged(),
                    onClick = {
                        sendProfileUpdate()
                    }
                )
                Spacer(Modifier.height(8.dp))
                // The cancel row goes back through the activity's back handling; nothing in
                // requestChanges is sent.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable(
                            onClick = {
                                requireActivity().onBackPressed()
                            },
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
        return rootView
    }

    @Composable
    private fun AppBarContentMoreOptions(title: String) {
        AlkToolbarV2(title = title, activity = requireActivity(), parentView = requireView())
    }

    /**
     * Nothing is sent while requestChanges is null; otherwise validateChangesToSend trims and
     * forwards it.
     */
    private fun sendProfileUpdate() {
        requestChanges?.let { validateChangesToSend(it) }
    }

    /**
     * A new list on each call means adapters built earlier keep the old one. Without a selected
     * country the published list is empty. LiveData.value may only be set on the main thread,
     * which is why runOnUiThread wraps it; it runs at once when already there.
     */
    fun refreshCounties() {
        counties = arrayListOf()
        if (selectedCountryId != null) {
            PersonalDetailsDataManager.counties.forEach { _county ->
                counties.add(_county.name)
            }
        }
        requireActivity().runOnUiThread{
            _county.value = GetCounties(counties)
        }
    }


    /**
     * Called from each form fill. Focus, click and item listeners replace earlier ones, while
     * addTextChangedListener adds another watcher on each call.
     */
    fun setupView(profile: Profile) {

        // Turning off focus in touch mode keeps taps from opening the keyboard on the date and
        // dropdown fields, so their values come from the pickers and dropdowns; name, email,
        // mobile and dob are disabled.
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
        this.firstName!!.isEnabled = false
        this.lastName!!.isEnabled = false
        this.email!!.isEnabled = false
        this.mobile!!.isEnabled = false
        this.dob!!.isEnabled = false
        // Focus loss recomputes the change state only when the text differs from the profile
        // value.
        knownBy!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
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
                // Each keystroke stores the full text. A null profile value becomes "" so that an
                // emptied field matches it: with profile knownBy null, typing "A" and deleting it
                // leaves request "" equal to profile "", so no change. This edits the shown
                // profile object itself.
                requestChanges?.personalDetail!!.knownBy = s.toString()
                if (profile.personalDetail!!.knownBy == null){
                    profile.personalDetail!!.knownBy = ""
                }
                setChanged(haveChanges(profile))
            }
        })

        // Same focus-loss rule as the name field, comparing with the profile's PPS number.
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
                // The activity supplies the validations by key, and only the first entry's pattern
                // and message are used. An empty field is accepted. The verdict is also stored on
                // the shared InputValidations instance, and setting nothing there when
                // getInstance() returns null.
                val activity = activity as PersonalDetailMainActivity
                val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("pps_number")
                if (validations != null) {
                    if (ppsNumber!!.text.toString() != "" &&
                        ppsNumber!!.text.toString()
                            .matches(validations[0].metadata().toRegex()) == false
                    ) {
                        ppsNumber!!.error = validations[0].text()
                        PersonalDetailMainActivity.InputValidations.getInstance()?.ppsNumber = false
                    } else {
                        ppsNumber!!.error = null
                        PersonalDetailMainActivity.InputValidations.getInstance()?.ppsNumber = true
                    }
                    setChanged(haveChanges(profile))
                }
            }
        })

        // Focus loss stores the current text again, the same value the watcher stores on each
        // change.
        drivingLicenseNo!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    requestChanges?.personalDetail?.drivingLicense?.number = drivingLicenseNo?.text.toString()
                }
            }
        drivingLicenseNo!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Same checks as the PPS watcher under "driving_license_number": the error text shows
            // on a failing non-empty value, the verdict goes to InputValidations, and the change
            // state is recomputed afterwards.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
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

        // Focus loss stores the phone text; the watcher below checks it under "homephone", the
        // same key isHomePhoneValid uses inside haveChanges.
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


        // The address lines have no pattern check: each watcher stores the text, turns a null
        // profile line into "" and recomputes the change state.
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

        // Focus loss recomputes only when the text differs; the watcher below checks the postcode
        // under "user_postcode".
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

        // Focus loss stores the eircode text; the watcher below shows its error from the
        // "eircode_number" validation.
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

        // Dropdown selections write the chosen value into requestChanges and refresh the change
        // state.
        this.gender!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    onGenderSelected(profile, parent, view, position, id)
                }
        this.maritalStatus!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    onMaritalStatusSelected(profile, parent, view, position, id)
                }
        this.nationality!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    onNationalitySelected(profile, parent, view, position, id)
                }
        this.country!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    onCountrySelected(profile, parent, view, position, id)
                }
        this.county!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    onCountySelected(profile, parent, view, position, id)
                }
        this.stampType!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    onStampSelected(profile, parent, view, position, id)
                }
        // The shown text uses formatterOutput, as the form fill does, so the click handler below
        // can parse it back with formatterOutput; the stored value uses df.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            dobCalender.set(Calendar.YEAR, year)
            dobCalender.set(Calendar.MONTH, monthOfYear)
            dobCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            dob?.setText(formatterOutput.format(dobCalender.time))
            profile.personalDetail!!.dob = df.format(dobCalender.time)
            setChanged(haveChanges(profile))
        }

        // The dialog starts at dobCalender's date as it stands when setupView runs.
        dobDatePickerDialog = DatePickerDialog(requireActivity(), dateSetListener, dobCalender.get(Calendar.YEAR),
                dobCalender.get(Calendar.MONTH), dobCalender.get(Calendar.DAY_OF_MONTH))

        // Reused by every date bound lookup below; the cast fails when the host is not a
        // PersonalDetailMainActivity.
        val activity = activity as PersonalDetailMainActivity
        // Limit each picker to the date bounds given by the profile validations
        val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("birth_date")
        var minDate: Date? = null
        var maxDate: Date? = null
        // Bounds come as up to two validation entries: the first is read as the minimum and the
        // second as the maximum, both as yyyy-MM-dd text through df. If the first is later than
        // the second they are swapped. Bounds are applied only when both parse, so a single entry
        // sets nothing, and a parse failure is logged and leaves the picker without bounds.
        if (validations != null) {
            try {
                if (validations.isNotEmpty()) {
                    minDate = df.parse(validations[0].metadata())
                }
                if (validations.size > 1) {
                    maxDate = df.parse(validations[1].metadata())
                }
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

        // With text present the calendar moves to the shown date, and parse throws on text not in
        // dd/MM/yyyy form; with empty text the calendar keeps its date.
        dob!!.setOnClickListener { view ->
            if (dob!!.text.toString().isEmpty()) {
                dobCalender.set(Calendar.YEAR, dobCalender.get(Calendar.YEAR))
                dobCalender.set(Calendar.MONTH, dobCalender.get(Calendar.MONTH))
                dobCalender.set(Calendar.DAY_OF_MONTH, dobCalender.get(Calendar.DAY_OF_MONTH))
            } else {
                // A non-empty field moves the calendar to the shown date, parsed with formatterOutput.
                dobCalender.time = formatterOutput.parse(dob?.text.toString())!!
            }
            dobDatePickerDialog!!.show()
        }
        // The picked date is stored in requestChanges as df text and shown in the field with
        // formatterOutput, the same format the form fill uses.
        val drivingExpiryListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            drivingCalender.set(Calendar.YEAR, year)
            drivingCalender.set(Calendar.MONTH, monthOfYear)
            drivingCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            drivingExpiry!!.setText(formatterOutput.format(drivingCalender.time))
            requestChanges?.personalDetail!!.drivingLicense.expiry = df.format(drivingCalender.time)
            setChanged(haveChanges(profile))
        }

        // Built like the birth date picker, starting from drivingCalender as it stands here.
        drivingDatePickerDialog = DatePickerDialog(requireActivity(), drivingExpiryListener, drivingCalender.get(Calendar.YEAR),
                drivingCalender.get(Calendar.MONTH), drivingCalender.get(Calendar.DAY_OF_MONTH))

        // Same bound rules as the birth date, read from "driving_expiry_date".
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

        // Same click handling as the birth date: shown text is parsed with formatterOutput, empty
        // text keeps the calendar's date.
        drivingExpiry!!.setOnClickListener { view ->
            if (drivingExpiry!!.text.toString().isEmpty()) {
                drivingCalender.set(Calendar.YEAR, drivingCalender.get(Calendar.YEAR))
                drivingCalender.set(Calendar.MONTH, drivingCalender.get(Calendar.MONTH))
                drivingCalender.set(Calendar.DAY_OF_MONTH, drivingCalender.get(Calendar.DAY_OF_MONTH))
            } else {
                drivingCalender.time = formatterOutput.parse(drivingExpiry?.text.toString())!!
            }

            drivingDatePickerDialog!!.show()
        }
        val dateSetPassportListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            passportCalender.set(Calendar.YEAR, year)
            passportCalender.set(Calendar.MONTH, monthOfYear)
            passportCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            passportExpiry!!.setText(formatterOutput.format(passportCalender.time))
            requestChanges?.personalDetail!!.passport.expiry = df.format(passportCalender.time)
            setChanged(haveChanges(profile))
        }
        // Passport expiry bounds arrive as yyyy-MM-dd, for example "2030-12-31". They are parsed
        // with this fixed English format rather than df, so the result does not depend on the
        // device locale. The stored expiry uses df and the shown one uses formatterOutput.
        val sdc: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        passportPickerDialog = DatePickerDialog(requireActivity(), dateSetPassportListener, passportCalender.get(Calendar.YEAR),
                passportCalender.get(Calendar.MONTH), passportCalender.get(Calendar.DAY_OF_MONTH))

        // Same bound rules as the birth date under "passport_expiry_date", parsed with sdc.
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
                passportCalender.time = formatterOutput.parse(passportExpiry?.text.toString())!!
            }
            passportPickerDialog!!.show()
        }
        val gnibExpiryPickerListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            gnibExpiryCalender.set(Calendar.YEAR, year)
            gnibExpiryCalender.set(Calendar.MONTH, monthOfYear)
            gnibExpiryCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            gnibExpiry!!.setText(formatterOutput.format(gnibExpiryCalender.time))
            requestChanges?.personalDetail!!.gnib.gnib.expiry = df.format(gnibExpiryCalender.time)
            setChanged(haveChanges(profile))
        }
        // Built like the other pickers, starting from gnibExpiryCalender as it stands here.
        gnibExpiryDialog = DatePickerDialog(requireActivity(), gnibExpiryPickerListener, gnibExpiryCalender.get(Calendar.YEAR),
                gnibExpiryCalender.get(Calendar.MONTH), gnibExpiryCalender.get(Calendar.DAY_OF_MONTH))

        // Same bound rules as the birth date, read from "gnib_expiry_date".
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
                gnibExpiryCalender.time = formatterOutput.parse(gnibExpiry?.text.toString())!!
            }

            gnibExpiryDialog!!.show()
        }
        val gnibIssueListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            gnibIssueCalender.set(Calendar.YEAR, year)
            gnibIssueCalender.set(Calendar.MONTH, monthOfYear)
            gnibIssueCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            gnibIssue!!.setText(formatterOutput.format(gnibIssueCalender.time))
            requestChanges?.personalDetail!!.gnib.issueDate = df.format(gnibIssueCalender.time)
            setChanged(haveChanges(profile))
        }

        gnibIssueDialog = DatePickerDialog(requireActivity(), gnibIssueListener, gnibIssueCalender.get(Calendar.YEAR),
                gnibIssueCalender.get(Calendar.MONTH), gnibIssueCalender.get(Calendar.DAY_OF_MONTH))

        // The issue date has a single bound: the first "gnib_issue_date" entry becomes the latest
        // selectable day, and there is no minimum.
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
        // other text is parsed with formatterOutput.
        this.gnibIssue!!.setOnClickListener { view ->
            if (gnibIssue!!.text.toString().isEmpty()) {
                gnibIssueCalender.set(Calendar.YEAR, gnibIssueCalender.get(Calendar.YEAR))
                gnibIssueCalender.set(Calendar.MONTH, gnibIssueCalender.get(Calendar.MONTH))
                gnibIssueCalender.set(Calendar.DAY_OF_MONTH, gnibIssueCalender.get(Calendar.DAY_OF_MONTH))
            } else {
                gnibIssueCalender.time = formatterOutput.parse(gnibIssue?.text.toString())!!
            }

            gnibIssueDialog!!.show()
        }
        // Focus loss stores the card number text, the same value the watcher stores on each
        // change.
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
                val activity = this@PersonalDetailsFragment.activity as PersonalDetailMainActivity
                val validations: List<GetPendingChangesQuery.ProfileValidation>? = activity.haveValidation("gnib_card_number")

                // A failing non-empty number sets the error, records false and returns early,
                // after refreshing the change state itself; so every path through this method ends
                // with setChanged.
                if (validations != null) {
                    if (gnibNo!!.text.toString() != "") {
                        if (gnibNo!!.text.toString()
                                .matches(validations[0].metadata().toRegex()) == false
                        ) {
                            gnibNo!!.error = validations[0].text()
                            PersonalDetailMainActivity.InputValidations.getInstance()?.gnibNo = false
                            setChanged(haveChanges(profile))
                            return
                        }
                    }
                    gnibNo!!.error = null
                    PersonalDetailMainActivity.InputValidations.getInstance()?.gnibNo = true
                }
                setChanged(haveChanges(profile))
            }
        })

        // The ethnicity and disability listeners only recompute the change state from what
        // requestChanges already holds; they are attached only when the organisation shows those
        // rows, matching the adapters set in the form fill.
        if (UserSession.currentUser.organisation?.teamProfileConfig?.ethnicity == true) {
            ethnicity!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }
        }

        if (UserSession.currentUser.organisation?.teamProfileConfig?.disability == true) {
            disability!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }
        }

        // Attached on every call, since education has no organisation switch.
        this.education!!.onItemClickListener =
                OnItemClickListener { parent, view, position, id ->
                    setChanged(haveChanges(profile))
                }

        // Stores the chosen citizenship and asks whether it needs a visa
        var citizenBottomSheetDialog: CitizenshipBottomSheet? = null
        // Declared before assignment so the listener can reach the sheet and dismiss it after a
        // pick.
        citizenBottomSheetDialog = CitizenshipBottomSheet(object : OnOptionSelectedListener {
            override fun onOptionSelected(id: String, name: String) {
                // A missing citizenship object is created before id and name are set, so a pick
                // works on a request fresh from emptyRequestChanges; haveChanges then compares the
                // id with the profile's.
                if (requestChanges?.personalDetail?.citizenship == null) {
                    requestChanges?.personalDetail?.citizenship = CommonStructure()
                }
                requestChanges?.personalDetail?.citizenship?.id = id
                requestChanges?.personalDetail?.citizenship?.name = name
                if (citizenship != null ) {
                    citizenship!!.setText(requestChanges?.personalDetail?.citizenship?.name)
                }
                setChanged(haveChanges(profile))
                (this@PersonalDetailsFragment.activity as? PersonalDetailMainActivity)?.showSpinner()
                (this@PersonalDetailsFragment.activity as? PersonalDetailMainActivity)?.presenter?.getCitizenshipVisaRequired(requestChanges?.personalDetail?.citizenship?.id)
                // Dismissing after the request is sent leaves the spinner as the only sign of the
                // pending visa check until gnibVisibility hides it.
                citizenBottomSheetDialog?.dismiss()
            }
        })
        // Each tap shows the one sheet instance built above.
        citizenship?.setOnClickListener {
            citizenBottomSheetDialog!!.show(requireActivity().supportFragmentManager, citizenBottomSheetDialog!!.tag)
        }
        (birth_place)?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Focus loss recomputes the change state only when the text differs from the
                // profile's birth place.
                if  (birth_place?.text.toString() != profile.personalDetail?.birthPlace) {
                    setChanged(haveChanges(profile))
                }
            }
        }
        // The watcher gets the profile and this fragment passed in and writes through them.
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
     * A nested, not inner, class, so it reaches the fragment only through the reference it is
     * given. Each text change is written into the requested birth place and the change state
     * recomputed.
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
            // A null profile birth place becomes "" so an emptied field counts as unchanged.
            if (profile.personalDetail?.birthPlace == null){
                profile.personalDetail?.birthPlace = ""
            }
            personalDetailsFragment.setChanged(personalDetailsFragment.haveChanges(profile))
        }
    }


    /**
     * Same as BirthPlaceTextWatcher, for the maiden name.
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
            // A null profile maiden name becomes "" so an emptied field counts as unchanged.
            if (profile.personalDetail?.maidenName == null) {
                profile.personalDetail?.maidenName = ""
            }
            personalDetailsFragment.setChanged(personalDetailsFragment.haveChanges(profile))
        }
    }
}
