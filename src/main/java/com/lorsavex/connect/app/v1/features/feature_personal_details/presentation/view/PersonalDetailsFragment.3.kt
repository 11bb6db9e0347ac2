package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v1.features.feature_personal_details.data.dataManager.PersonalDetailsDataManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmField

class PersonalDetailsFragment : AlkBaseFragment() {


    @BindView(R.id.first_name)
    @JvmField
    var firstName: TextInputEditText? = null

    @BindView(R.id.gender)
    @JvmField
    var gender: AutoCompleteTextView? = null

    @BindView(R.id.country)
    @JvmField
    var country: AutoCompleteTextView? = null

    @BindView(R.id.eir_header_title)
    @JvmField
    var eirHeaderTitle: RelativeLayout? = null

    @BindView(R.id.eircode_til)
    @JvmField
    var eircodeTil: TextInputLayout? = null

    @BindView(R.id.county)
    @JvmField
    var county: AutoCompleteTextView? = null

    @BindView(R.id.address_1)
    @JvmField
    var address1: TextInputEditText? = null

    @BindView(R.id.address_2)
    @JvmField
    var address2: TextInputEditText? = null

    @BindView(R.id.address_3)
    @JvmField
    var address3: TextInputEditText? = null

    @BindView(R.id.address_4)
    @JvmField
    var address4: TextInputEditText? = null

    @BindView(R.id.address_5)
    @JvmField
    var address5: TextInputEditText? = null

    @BindView(R.id.eircode)
    @JvmField
    var eircode: TextInputEditText? = null

    @BindView(R.id.driving_license_no)
    @JvmField
    var drivingLicenseNo: TextInputEditText? = null

    @BindView(R.id.driving_expiry)
    @JvmField
    var drivingExpiry: TextInputEditText? = null

    @BindView(R.id.dob)
    @JvmField
    var dob: TextInputEditText? = null

    @BindView(R.id.gnib_no)
    @JvmField
    var gnibNo: TextInputEditText? = null

    @BindView(R.id.gnib_expiry)
    @JvmField
    var gnibExpiry: TextInputEditText? = null

    @BindView(R.id.gnib_expiry_title)
    @JvmField
    var gnibExpiryTitle: TextView? = null

    @BindView(R.id.gnib_issue)
    @JvmField
    var gnibIssue: TextInputEditText? = null

    @BindView(R.id.gnib_issue_title)
    @JvmField
    var gnibIssueTitle: TextView? = null

    @BindView(R.id.gnib_title)
    @JvmField
    var gnibTitle: TextView? = null

    @BindView(R.id.email)
    @JvmField
    var email: TextInputEditText? = null

    @BindView(R.id.home_phone)
    @JvmField
    var homePhone: TextInputEditText? = null

    @BindView(R.id.gnib_detail)
    @JvmField
    var gnibDetail: LinearLayout? = null

    @BindView(R.id.ethnicity_box)
    @JvmField
    var ethnicityBox: RelativeLayout? = null

    @BindView(R.id.ethnicity_til)
    @JvmField
    var ethnicity_til: TextInputLayout? = null

    @BindView(R.id.disability_box)
    @JvmField
    var disabilityBox: RelativeLayout? = null

    @BindView(R.id.disability_til)
    @JvmField
    var disability_til: TextInputLayout? = null

    @BindView(R.id.ethnicity_status)
    @JvmField
    var ethnicity: AutoCompleteTextView? = null

    @BindView(R.id.disability_status)
    @JvmField
    var disability: AutoCompleteTextView? = null

    @BindView(R.id.education_status)
    @JvmField
    var education: AutoCompleteTextView? = null

    @BindView(R.id.birth_place)
    @JvmField
    var birth_place: TextInputEditText? = null

    @BindView(R.id.citizenship)
    @JvmField
    var citizenship: TextInputEditText? = null

    // Fills the form from the profile and sets up the dropdown adapters.
    private fun initValues(view: View, profile: Profile) {
        // The whole fill is queued on the view's message queue, so it runs after the current call
        // returns rather than inline.
        view.post {
            emptyRequestChanges()
            firstName!!.setText(profile.personalDetail!!.firstName)
            lastName!!.setText(profile.personalDetail!!.lastName)
            knownBy!!.setText(profile.personalDetail!!.knownBy)
            knownBy!!.clearFocus()
            // Turns the stored value into a label: underscores become spaces, the first letter is
            // upper-cased and the rest lower-cased, e.g. "SOME_VALUE" becomes "Some value". The
            // value must be non-empty, or substring(0, 1) throws.
            gender!!.setText(profile.personalDetail!!.gender.replace("_", " ").substring(0, 1).toUpperCase(
                Locale.getDefault()) + profile.personalDetail!!.gender.replace("_", " ").substring(1).toLowerCase(
                Locale.getDefault()))
            // Same conversion as gender, with the same non-empty requirement.
            maritalStatus!!.setText( profile.personalDetail!!.maritalStatus.replace("_", " ").substring(0, 1).toUpperCase(
                Locale.getDefault()) + profile.personalDetail!!.maritalStatus.replace("_", " ").substring(1).toLowerCase(
                Locale.getDefault()))


            if (profile.personalDetail!!.nationality != null)
                nationality!!.setText(profile.personalDetail!!.nationality.name)


            if (profile.personalDetail!!.address.country != null) {
                country!!.setText(profile.personalDetail!!.address.country.name)
                setSelectedCountryId(profile.personalDetail!!.address.country.id)
                (activity as PersonalDetailMainActivity).presenter?.let {
                    it.getCounties(profile.personalDetail!!.address.country.id)
                }

                // Only the country code "IE" shows the Eircode input and its header. Any other
                // country hides both. With no country, their visibility is left unchanged.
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
                // With no county on the profile, the county list is refreshed and the field
                // cleared instead.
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
            // Date pickers start from the current time, not from the stored dates.
            drivingCalender = Calendar.getInstance()

            // The card labels are built from the current user's hotel country code, or "" when it
            // is missing, plus a fixed suffix string.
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

            // A missing or unparseable expiry leaves the field empty. The exception is only
            // logged, so the rest of the fill still runs.
            try {
                val date = formatterInput.parse(profile.personalDetail!!.drivingLicense.expiry)
                drivingExpiry!!.setText(formatterOutput.format(date))
            } catch (e: Exception) {
                drivingExpiry!!.setText("")
                e.printStackTrace()
            }

            // Unlike the other dates, a failed birthday parse does not clear the field, so any
            // earlier text stays.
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
            // Each entry must be a non-empty String: the cast throws on any other type, and
            // substring(0, 1) throws on "". Only the first letter is upper-cased here and the rest
            // keeps its case.
            val genderAdapter = PersonalDetailsDataManager.gender.map {
                (it as String).replace("_", " ").substring(0, 1).toUpperCase(Locale.getDefault()) + it.replace("_", " ").substring(1)
            }.toMutableList()
            val maritalStatusAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, genderAdapter)
            gender!!.setAdapter(maritalStatusAdapter)
            gender!!.setDropDownBackgroundResource(R.color.white)

            val maritalStatusList = PersonalDetailsDataManager.maritalStatus.map {
                (it as String).replace("_", " ").substring(0, 1)
                    .toUpperCase(Locale.getDefault()) + it.replace("_", " ").substring(1)
            }.toMutableList()

            val maritalStatusAdapter2 = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, maritalStatusList)
            maritalStatus!!.setAdapter(maritalStatusAdapter2)
            maritalStatus!!.setDropDownBackgroundResource(R.color.white)

            PersonalDetailsDataManager.countries.forEach {
                countries.add(it.name)
            }
            val countryAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, countries)
            country!!.setAdapter(countryAdapter)
            country!!.setDropDownBackgroundResource(R.color.white)


            PersonalDetailsDataManager.nationalities.forEach {
                nationalities.add(it.name)
            }
            val nationalityAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, nationalities)
            nationality!!.setAdapter(nationalityAdapter)
            nationality!!.setDropDownBackgroundResource(R.color.white)

            // The card section is shown only when the profile marks it as required. The number and
            // dates below are filled either way.
            if (profile.personalDetail!!.gnib.required) {
                gnibDetail!!.visibility = View.VISIBLE
            } else {
                gnibDetail!!.visibility = View.GONE
            }
            // A null card number is shown as an empty field.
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

            PersonalDetailsDataManager.stamps.forEach {
                stamps.add(it.name)
            }
            val stampTypeAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, stamps)
            stampType!!.setAdapter(stampTypeAdapter)
            stampType!!.setDropDownBackgroundResource(R.color.white)


            // Statuses are applied only when the profile has them.
            profile.profileStatuses?.let {
                setStatuses(profile)
            }

            // The info alert appears once. The first-time flag is cleared before it is shown, and
            // only when statusPersonal is set.
            if ((activity as PersonalDetailMainActivity).statusPersonal) {
                if (isFirstTime()) {
                    setFirstTime(false)
                    (activity as PersonalDetailMainActivity).showAlertInfo()
                }
            }

            // setupView runs before the change check, so its effects are included in that
            // baseline.
            setupView(profile)



            // The change state is taken with firstLoad = true before ethnicity, disability,
            // education, citizenship, birth place and maiden name are filled below.
            setChanged(haveChanges(profile, firstLoad = true))
            // Missing values show as an empty field.
            ethnicity!!.setText(profile.personalDetail?.ethnicity?.name ?: "")
            ethnicity!!.clearFocus()
            disability!!.setText(profile.personalDetail?.disability?.name ?: "")
            disability!!.clearFocus()
            education!!.setText(profile.personalDetail?.educationalAttainment?.name ?: "")
            education!!.clearFocus()


            citizenship?.let {
                it.setText(profile.personalDetail?.citizenship?.name ?: "")
                it.clearFocus()
            }

            birth_place?.let {
                it.setText(profile.personalDetail?.birthPlace?:"")
                it.clearFocus()
            }

            maiden_name?.let {
                it.setText(profile.personalDetail?.maidenName?:"")
                it.clearFocus()
            }

            // "!= true" treats a missing organisation or config the same as false, which hides
            // both the ethnicity box and its input. The dropdown list is only loaded when the flag
            // is exactly true.
            if (UserSession.currentUser.organisation?.teamProfileConfig?.ethnicity != true){
                ethnicityBox?.let {
                    it.visibility = View.GONE
                }
                ethnicity_til?.let {
                    it.visibility = View.GONE
                }
            }else{
                PersonalDetailsDataManager.ethnicities.forEach {
                    ethnicities.add(it.name)
                }
                val eithnicityAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, ethnicities)
                ethnicity!!.setAdapter(eithnicityAdapter)
                ethnicity!!.setDropDownBackgroundResource(R.color.white)
            }

            // Same rule as ethnicity: disability is shown and loaded only when the flag is exactly
            // true.
            if (UserSession.currentUser.organisation?.teamProfileConfig?.disability != true){
                disabilityBox?.let {
                    it.visibility = View.GONE
                }

                disability_til?.let {
                    it.visibility = View.GONE
                }
            }else {
                PersonalDetailsDataManager.disabilities.forEach {
                    disabilities.add(it.name)
                }
                val disabilityAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, disabilities)
                disability!!.setAdapter(disabilityAdapter)
                disability!!.setDropDownBackgroundResource(R.color.white)
            }

            // The education dropdown is always loaded, with no organisation flag check.
            PersonalDetailsDataManager.educations.forEach {
                educations.add(it.name)
            }
            val educationAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, educations)
            education!!.setAdapter(educationAdapter)
            education!!.setDropDownBackgroundResource(R.color.white)

        }
    }
}
