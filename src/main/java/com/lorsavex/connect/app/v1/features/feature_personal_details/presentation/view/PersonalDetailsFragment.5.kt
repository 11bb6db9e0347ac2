package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import butterknife.BindView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.v1.features.feature_personal_details.data.dataManager.PersonalDetailsDataManager
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList
import kotlin.jvm.JvmField

/**
 * Edit form for personal details. Each handler writes into requestChanges.personalDetail, which
 * must be non-null; the !! throws otherwise.
 */
class PersonalDetailsFragment : AlkBaseFragment() {

    @JvmField
    @BindView(R.id.gender)
    var gender: AutoCompleteTextView? = null
    @JvmField
    @BindView(R.id.marital_status)
    var maritalStatus: AutoCompleteTextView? = null
    @JvmField
    @BindView(R.id.home_phone)
    var homePhone: TextInputEditText? = null
    @JvmField
    @BindView(R.id.known_by)
    var knownBy: TextInputEditText? = null
    @JvmField
    @BindView(R.id.address_1)
    var address1: TextInputEditText? = null
    @JvmField
    @BindView(R.id.address_2)
    var address2: TextInputEditText? = null
    @JvmField
    @BindView(R.id.address_3)
    var address3: TextInputEditText? = null
    @JvmField
    @BindView(R.id.address_4)
    var address4: TextInputEditText? = null
    @JvmField
    @BindView(R.id.address_5)
    var address5: TextInputEditText? = null
    @JvmField
    @BindView(R.id.postcode)
    var postcode: TextInputEditText? = null
    @JvmField
    @BindView(R.id.eircode)
    var eircode: TextInputEditText? = null

    @JvmField
    @BindView(R.id.driving_license_no)
    var drivingLicenseNo: TextInputEditText? = null

    @JvmField
    @BindView(R.id.passport_no)
    var passportNo: TextInputEditText? = null

    @JvmField
    @BindView(R.id.pps_number)
    var ppsNumber: TextInputEditText? = null

    @JvmField
    @BindView(R.id.gnib_detail)
    var gnibDetail: LinearLayout? = null

    private val nationalities = ArrayList<String>()

    /**
     * Acts only on focus gain. If the pending value is empty or null, it is seeded from the loaded
     * profile, so editing starts from the saved value rather than blank.
     */
    private fun onKnownByFocusChanged(profile: Profile, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (requestChanges?.personalDetail!!.knownBy == "" || requestChanges?.personalDetail!!.knownBy == null) {
                requestChanges?.personalDetail!!.knownBy = profile.personalDetail!!.knownBy
            }
            knownBy!!.setText(requestChanges?.personalDetail!!.knownBy)
        }    }
    /**
     * Uses the same rule as knownBy: an empty or null pending PPS number falls back to the
     * profile's value before it is shown.
     */
    private fun onPpsNumberFocusChanged(profile: Profile, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (requestChanges?.personalDetail!!.ppsNumber == "" || requestChanges?.personalDetail!!.ppsNumber == null) {
                requestChanges?.personalDetail!!.ppsNumber = profile.personalDetail!!.ppsNumber
            }
            ppsNumber!!.setText(requestChanges?.personalDetail!!.ppsNumber)
        }
    }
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
     * Uses the same seeding rule for the postcode; profile.personalDetail must be non-null, or the
     * !! throws.
     */
    private fun onPostcodeFocusChanged(profile: Profile, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (requestChanges?.personalDetail!!.address.postcode == "" || requestChanges?.personalDetail!!.address.postcode == null) {
                requestChanges?.personalDetail!!.address.postcode = profile.personalDetail!!.address.postcode
            }
            postcode!!.setText(requestChanges?.personalDetail!!.address.postcode)
        }
    }

    private fun onEircodeFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            requestChanges?.personalDetail!!.address.eircode = ""
            eircode!!.setText(requestChanges?.personalDetail!!.address.eircode)
        }
    }

    /**
     * position indexes PersonalDetailsDataManager.gender directly, so the dropdown must list
     * entries in the same order. Position 2 picks the third entry, and a position past the end
     * throws.
     */
    private fun onGenderSelected(profile: Profile, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        requestChanges?.personalDetail!!.gender = PersonalDetailsDataManager.gender[position]
        // The flag is recomputed against the profile on every selection instead of being set to
        // true.
        setChanged(haveChanges(profile))
    }

    /**
     * position maps straight into PersonalDetailsDataManager.maritalStatus, with the same ordering
     * rule as gender.
     */
    private fun onMaritalStatusSelected(profile: Profile, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        requestChanges?.personalDetail!!.maritalStatus = PersonalDetailsDataManager.maritalStatus[position]
        setChanged(haveChanges(profile))
    }

    private fun onNationalitySelected(profile: Profile, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        requestChanges?.personalDetail!!.nationality = PersonalDetailsDataManager.nationalities[position]
        // The GNIB block is shown only for nationalities flagged isGnibRequired. GONE, unlike
        // INVISIBLE, also frees its layout space.
        if (PersonalDetailsDataManager.nationalities[position].isGnibRequired) {
            gnibDetail!!.visibility = View.VISIBLE
        } else {
            gnibDetail!!.visibility = View.GONE
        }
        setChanged(haveChanges(profile))
    }

}
