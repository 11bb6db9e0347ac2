package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import butterknife.BindView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.graphql.GetPendingChangesQuery
import com.google.android.material.textfield.TextInputEditText
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.text.Regex

class PersonalDetailsFragment: AlkBaseFragment() {

    @JvmField
    @BindView(R.id.driving_no_status)
    var statusDrivingNum: ImageView? = null

    @JvmField
    @BindView(R.id.driving_expiry_status)
    var statusDrivingExpiry: ImageView? = null

    @JvmField
    @BindView(R.id.eircode_status)
    var statusEircode: ImageView? = null

    @JvmField
    @BindView(R.id.eircode)
    var eircode: TextInputEditText? = null

    @JvmField
    @BindView(R.id.marital_status_icon)
    var statusMarital: ImageView? = null

    @JvmField
    @BindView(R.id.maiden_name_status)
    var maiden_name_status: ImageView? = null

    @JvmField
    @BindView(R.id.pps_number)
    var ppsNumber: TextInputEditText? = null

    @JvmField
    @BindView(R.id.gender_status)
    var statusGender: ImageView? = null

    @JvmField
    @BindView(R.id.dob_status)
    var statusDob: ImageView? = null

    @JvmField
    @BindView(R.id.passport_expiry_status)
    var statusPassportExpiry: ImageView? = null

    @JvmField
    @BindView(R.id.passport_num_status)
    var statusPassportNum: ImageView? = null

    @JvmField
    @BindView(R.id.birth_place_status)
    var birth_place_status: ImageView? = null


    @JvmField
    @BindView(R.id.gnib_num_status)
    var statusGnibNum: ImageView? = null

    @JvmField
    @BindView(R.id.gnib_issue_status)
    var statusGnibIssue: ImageView? = null

    @JvmField
    @BindView(R.id.gnib_expiry_status)
    var statusGnibExpiry: ImageView? = null

    @JvmField
    @BindView(R.id.pps_no_status)
    var statusPpsNum: ImageView? = null

    @JvmField
    @BindView(R.id.postcode_status)
    var statusPostcode: ImageView? = null

    @JvmField
    @BindView(R.id.stamp_status)
    var statusStamp: ImageView? = null

    @JvmField
    @BindView(R.id.home_phone_status)
    var statusHomePhone: ImageView? = null

    @JvmField
    @BindView(R.id.known_by_status)
    var statusKnownBy: ImageView? = null

    @JvmField
    @BindView(R.id.education_status_icon)
    var statusEducation: ImageView? = null

    @JvmField
    @BindView(R.id.address1_status)
    var statusAddressLine1: ImageView? = null

    @JvmField
    @BindView(R.id.address2_status)
    var statusAddressLine2: ImageView? = null

    @JvmField
    @BindView(R.id.address3_status)
    var statusAddressLine3: ImageView? = null

    @JvmField
    @BindView(R.id.address4_status)
    var statusAddressLine4: ImageView? = null

    @JvmField
    @BindView(R.id.address5_status)
    var statusAddressLine5: ImageView? = null

    @JvmField
    @BindView(R.id.county_status)
    var statusCounty: ImageView? = null

    @JvmField
    @BindView(R.id.country_status)
    var statusCountry: ImageView? = null

    @JvmField
    @BindView(R.id.nationality_status)
    var statusNationality: ImageView? = null

    @JvmField
    @BindView(R.id.county)
    var county: AutoCompleteTextView? = null

    /**
     * This list is the source handed to the county dropdown adapter in refreshCountiesLambda.
     */
    private var counties: ArrayList<String> = arrayListOf()

    /**
     * These properties are Compose state, so composables that read them recompose when they are
     * reassigned.
     */
    var isChanged: Boolean by mutableStateOf(false)

    private var selectedCountryId: String? by mutableStateOf(null)

    /**
     * Other classes can read the pending edit, but only this fragment replaces it.
     */
    var requestChanges: Profile? by mutableStateOf(null)
        private set

    private var isFirstTime: Boolean by mutableStateOf(true)

    // An empty value is accepted; otherwise it must match the pattern from the profile validation.
    private val isEircodeValid get(): Boolean {
        // If the host is not PersonalDetailMainActivity, mValidation is null and the pattern falls
        // back to the elvis default.
        val mActivity: PersonalDetailMainActivity? = if (activity is PersonalDetailMainActivity) activity as PersonalDetailMainActivity else null
        val mValidation: List<GetPendingChangesQuery.ProfileValidation>? = mActivity?.haveValidation("eircode")
        // Both null and "" skip the pattern, so a cleared field never fails; the !! below relies
        // on this check having excluded null.
        return if (requestChanges?.personalDetail?.address?.eircode != "" && requestChanges?.personalDetail?.address?.eircode != null){
            // Only the first validation entry's metadata is used, as a regular expression.
            // matches() needs the whole value to match, so Regex("[0-9]+") rejects "12a" even
            // though "12" would match a part of it.
            val pattern = Regex(mValidation?.get(0)?.metadata() ?: "")
            pattern.matches(requestChanges?.personalDetail?.address?.eircode!!)
        } else true
    }

    /**
     * Follows the eircode rule, using the "homephone" validation and the home telephone value.
     */
    private val isHomePhoneValid get(): Boolean {
        val mActivity: PersonalDetailMainActivity? = if (activity is PersonalDetailMainActivity) activity as PersonalDetailMainActivity else null
        val mValidation: List<GetPendingChangesQuery.ProfileValidation>? = mActivity?.haveValidation("homephone")
        return if (requestChanges?.personalDetail?.homeTelephone != "" && requestChanges?.personalDetail?.homeTelephone != null){
            val pattern = Regex(mValidation?.get(0)?.metadata() ?: "")
            pattern.matches(requestChanges?.personalDetail?.homeTelephone!!)
        } else true
    }

    /**
     * Follows the eircode rule, using the "pps_number" validation and the PPS number value.
     */
    private val isPPSNumberValid get(): Boolean {
        val mActivity: PersonalDetailMainActivity? = if (activity is PersonalDetailMainActivity) activity as PersonalDetailMainActivity else null
        val mValidation: List<GetPendingChangesQuery.ProfileValidation>? = mActivity?.haveValidation("pps_number")
        return if (requestChanges?.personalDetail?.ppsNumber != "" && requestChanges?.personalDetail?.ppsNumber != null){
            val pattern = Regex(mValidation?.get(0)?.metadata() ?: "")
            pattern.matches(requestChanges?.personalDetail?.ppsNumber!!)
        } else true
    }

    /**
     * Builds a new adapter over the current counties list each time it runs. requireActivity()
     * throws IllegalStateException when the fragment is detached, and county must already be
     * bound.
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
     * Clears the chosen country, then rebuilds the form from the activity's profile. It does
     * nothing if that profile is null. It throws if the fragment is detached (!!) or hosted by a
     * different activity type (the cast).
     */
    fun resetChanges() {
        selectedCountryId = null
        val mActivity = activity as PersonalDetailMainActivity?
        mActivity!!.profile?.let { initValues(it) }
    }

    /**
     * Sets each field's status icon from the profile's path strings. Statuses are applied in list
     * order, so a repeated path ends with its last entry's icon. Unknown paths are ignored, a null
     * path becomes "" and so matches no branch, and unbound icons are skipped.
     */
    private fun setStatuses(profile: Profile) {

        val statuses = profile.profileStatuses
        statuses?.forEach { st ->
            val status = st.status?.lowercase(Locale.getDefault()) ?: ""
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
}
