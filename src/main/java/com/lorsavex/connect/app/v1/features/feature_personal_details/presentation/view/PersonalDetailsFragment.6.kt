package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.app.DatePickerDialog
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout

import butterknife.BindView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.v1.features.feature_personal_details.data.dataManager.PersonalDetailsDataManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.JvmField

// This file holds one section of PersonalDetailsFragment: the callbacks for the profile form
// (country, county, stamp, ethnicity, date pickers and the GNIB number focus change) and the
// handling of the values they set. setupView, in another section, wires these callbacks with the
// profile it shows. simpleDateFormat and serverSimpleDateFormat get their values in another section.
// The members used here but declared in the other sections are:
//   val requestChanges: Profile?
//   private var selectedCountryId: String?
//   fun haveChanges(profile: Profile, z: Boolean): Boolean, where z has a default value
//   fun setChanged(z: Boolean)
class PersonalDetailsFragment : AlkBaseFragment() {

    @BindView(R.id.eir_header_title) @JvmField var eirHeaderTitle: RelativeLayout? = null
    @BindView(R.id.eircode_til) @JvmField var eircodeTil: TextInputLayout? = null
    @BindView(R.id.county) @JvmField var county: AutoCompleteTextView? = null
    @BindView(R.id.driving_expiry) @JvmField var drivingExpiry: TextInputEditText? = null
    @BindView(R.id.passport_expiry) @JvmField var passportExpiry: TextInputEditText? = null
    @BindView(R.id.gnib_issue) @JvmField var gnibIssue: TextInputEditText? = null
    @BindView(R.id.gnib_no) @JvmField var gnibNo: TextInputEditText? = null
    @BindView(R.id.dob) @JvmField var dob: TextInputEditText? = null
    @BindView(R.id.gnib_expiry) @JvmField var gnibExpiry: TextInputEditText? = null

    private val countries = ArrayList<String>()
    private val stamps = ArrayList<String>()
    private val ethnicities = ArrayList<String>()
    private var counties = ArrayList<String>()

    private fun onCountrySelected(profile: Profile, parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        selectedCountryId = parent.getItemAtPosition(position).toString()
        println("country $selectedCountryId")
        // The adapter position indexes PersonalDetailsDataManager.countries directly, so the
        // dropdown must list countries in that same order.
        requestChanges!!.personalDetail!!.address.country = PersonalDetailsDataManager.countries[position]
        // The Eircode field and header show only for country code "IE". Any other country hides
        // them and blanks the Eircode, so a code typed for Ireland is not kept.
        if (PersonalDetailsDataManager.countries[position].countryCode == "IE") {
            eircodeTil!!.visibility = View.VISIBLE
            eirHeaderTitle!!.visibility = View.VISIBLE
        } else {
            eircodeTil!!.visibility = View.GONE
            eirHeaderTitle!!.visibility = View.GONE
            requestChanges!!.personalDetail!!.address.eircode = ""
        }
        // The adapter gives the country's name; swap it for the country's id
        for (i in countries.indices)
            if (selectedCountryId == PersonalDetailsDataManager.countries[i].name) {
                selectedCountryId = PersonalDetailsDataManager.countries[i].id
                break
            }

        // Any county picked before belongs to the old country, so it is cleared before the new
        // country's counties are requested.
        county!!.setText("")
        requestChanges!!.personalDetail!!.address.county = null
        if (selectedCountryId != null)
            (activity as PersonalDetailMainActivity?)!!.presenter?.getCounties(selectedCountryId)

        // Uses the default for haveChanges' second argument.
        val change = haveChanges(profile)
        setChanged(change)
    }

    private fun onCountySelected(profile: Profile, view: AdapterView<*>?, view1: View?, position: Int, id: Long) {
        // position indexes PersonalDetailsDataManager.counties, so the adapter must list counties
        // in that order.
        requestChanges!!.personalDetail!!.address.county = PersonalDetailsDataManager.counties[position]
        val change = haveChanges(profile)
        setChanged(change)
    }

    private fun onStampSelected(profile: Profile, view: AdapterView<*>?, view1: View?, position: Int, id: Long) {
        // position indexes PersonalDetailsDataManager.stamps, so the adapter must list stamps in
        // the same order.
        requestChanges!!.personalDetail!!.gnib.stampType = PersonalDetailsDataManager.stamps[position]
        val change = haveChanges(profile)
        setChanged(change)
    }

    /**
     * The calendars are kept as fields, so each pick changes only year, month and day. Any other
     * fields keep their values from creation.
     */
    private val dobCalender: Calendar = Calendar.getInstance()
    private val simpleDateFormat: SimpleDateFormat
    private val serverSimpleDateFormat: SimpleDateFormat
    /**
     * DatePickerDialog gives a zero-based month, as Calendar.MONTH expects, so it is stored as is:
     * March arrives as 2.
     */
    private fun onDobSet(profile: Profile) = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        dobCalender[Calendar.YEAR] = year
        dobCalender[Calendar.MONTH] = month
        dobCalender[Calendar.DAY_OF_MONTH] = day

        // The field shows simpleDateFormat, while the request gets serverSimpleDateFormat, so the
        // two strings for one date can differ.
        dob!!.setText(simpleDateFormat.format(dobCalender.time))
        requestChanges!!.personalDetail!!.dob = serverSimpleDateFormat.format(dobCalender.time)

        if (requestChanges!!.personalDetail!!.dob == null)
            requestChanges?.personalDetail!!.dob = profile.personalDetail!!.dob
    }

    private var dobDatePickerDialog: DatePickerDialog? = null
    private fun showDobPicker(view: View?) {
        // The dialog must be built before this runs, otherwise the !! throws.
        dobDatePickerDialog!!.show()
    }

    private var drivingCalender: Calendar = Calendar.getInstance()
    private var drivingDatePickerDialog: DatePickerDialog? = null
    private fun onDrivingExpirySet(profile: Profile) = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        drivingCalender[Calendar.YEAR] = year
        drivingCalender[Calendar.MONTH] = month
        drivingCalender[Calendar.DAY_OF_MONTH] = day

        drivingExpiry!!.setText(simpleDateFormat.format(drivingCalender.time))
        requestChanges!!.personalDetail!!.drivingLicense.expiry = serverSimpleDateFormat.format(drivingCalender.time)

        // If the request has no licence number yet, the profile's number is copied in, so the new
        // expiry is sent together with a number.
        if (requestChanges!!.personalDetail!!.drivingLicense.number == null)
            requestChanges?.personalDetail!!.drivingLicense.number = profile.personalDetail!!.drivingLicense.number

        val change = haveChanges(profile)
        setChanged(change)
    }

    private fun showDrivingPicker(view: View?) {
        drivingDatePickerDialog!!.show()
    }

    private var passportCalender: Calendar = Calendar.getInstance()
    private var passportPickerDialog: DatePickerDialog? = null
    private fun onPassportExpirySet(profile: Profile) = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        passportCalender[Calendar.YEAR] = year
        passportCalender[Calendar.MONTH] = month
        passportCalender[Calendar.DAY_OF_MONTH] = day

        passportExpiry!!.setText(simpleDateFormat.format(passportCalender.time))
        requestChanges!!.personalDetail!!.passport.expiry = serverSimpleDateFormat.format(passportCalender.time)

        // If the request has no passport number yet, the profile's number is copied in next to the
        // new expiry.
        if (requestChanges!!.personalDetail!!.passport.number == null)
            requestChanges?.personalDetail!!.passport.number = profile.personalDetail!!.passport.number

        val change = haveChanges(profile)
        setChanged(change)
    }

    private fun showPassportPicker(view: View?) {
        passportPickerDialog!!.show()
    }

    private var gnibExpiryCalender: Calendar = Calendar.getInstance()
    private var gnibExpiryDialog: DatePickerDialog? = null
    private fun onGnibExpirySet(profile: Profile) = DatePickerDialog.OnDateSetListener { view, year, month, day ->
        gnibExpiryCalender[Calendar.YEAR] = year
        gnibExpiryCalender[Calendar.MONTH] = month
        gnibExpiryCalender[Calendar.DAY_OF_MONTH] = day

        gnibExpiry!!.setText(simpleDateFormat.format(gnibExpiryCalender.time))
        requestChanges!!.personalDetail!!.gnib.gnib.expiry = serverSimpleDateFormat.format(gnibExpiryCalender.time)

        // If the request has no GNIB number yet, the profile's number is copied in next to the new
        // expiry.
        if (requestChanges!!.personalDetail!!.gnib.gnib.number == null)
            requestChanges?.personalDetail!!.gnib.gnib.number = profile.personalDetail!!.gnib.gnib.number

        val change = haveChanges(profile)
        setChanged(change)
    }

    private fun showGnibExpiryPicker(view: View?) {
        gnibExpiryDialog!!.show()
    }

    private var gnibIssueCalender: Calendar = Calendar.getInstance()
    private var gnibIssueDialog: DatePickerDialog? = null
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
     * Each time the field gains focus, the stored GNIB number and the field's text are reset to an
     * empty string.
     */
    private fun onGnibNoFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            requestChanges!!.personalDetail!!.gnib.gnib.number = ""
            gnibNo!!.setText(requestChanges?.personalDetail!!.gnib.gnib.number)
        }
    }

    private fun onEthnicitySelected(profile: Profile, view: AdapterView<*>?, view1: View?, position: Int, id: Long) {
        // position indexes PersonalDetailsDataManager.ethnicities, so the adapter must list
        // ethnicities in that order.
        requestChanges!!.personalDetail!!.ethnicity= PersonalDetailsDataManager.ethnicities[position]
        val change = haveChanges(profile)
        setChanged(change)
    }

}
