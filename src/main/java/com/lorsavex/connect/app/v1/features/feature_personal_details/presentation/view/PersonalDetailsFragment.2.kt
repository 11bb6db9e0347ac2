package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.widget.AutoCompleteTextView
import androidx.compose.runtime.internal.StabilityInferred
import butterknife.BindView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.Profile
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.JvmField

/**
 * Fragment to display Personal Details
 */
@StabilityInferred(parameters = 0)
class PersonalDetailsFragment : AlkBaseFragment()  {

    @BindView(R.id.citizenship)
    @JvmField
    var citizenship: TextInputEditText? = null

    @BindView(R.id.country)
    @JvmField
    var country: AutoCompleteTextView? = null

    @BindView(R.id.county)
    @JvmField
    var county: AutoCompleteTextView? = null

    @BindView(R.id.disability_status)
    @JvmField
    var disability: AutoCompleteTextView? = null

    @BindView(R.id.eircode)
    @JvmField
    var eircode: TextInputEditText? = null

    @BindView(R.id.ethnicity_status)
    @JvmField
    var ethnicity: AutoCompleteTextView? = null

    @BindView(R.id.gender)
    @JvmField
    var gender: AutoCompleteTextView? = null

    @BindView(R.id.marital_status)
    @JvmField
    var maritalStatus: AutoCompleteTextView? = null

    @BindView(R.id.nationality)
    @JvmField
    var nationality: AutoCompleteTextView? = null

    @BindView(R.id.postcode)
    @JvmField
    var postcode: TextInputEditText? = null

    @BindView(R.id.pps_number)
    @JvmField
    var ppsNumber: TextInputEditText? = null

    @BindView(R.id.stamp_type)
    @JvmField
    var stampType: AutoCompleteTextView? = null

    /**
     * Compares the request changes with the profile data to check if there are any changes
     * @param profile the profile data
     * @param clearExistingChanges a flag to determine if the request changes should be cleared before comparing
     * @return true when a requested value differs from the profile and the home phone, PPS number and eircode are valid
     * */
    private fun haveChanges(profile: Profile, clearExistingChanges: Boolean = false): Boolean {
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

}
