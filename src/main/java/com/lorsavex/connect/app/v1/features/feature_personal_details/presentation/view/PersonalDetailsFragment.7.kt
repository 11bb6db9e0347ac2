package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.v1.features.feature_personal_details.data.dataManager.PersonalDetailsDataManager
import com.lorsavex.connect.app.v2.features.feature_personal_details.CitizenshipBottomSheet
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList
import kotlin.jvm.JvmField
import kotlin.jvm.internal.Ref

class PersonalDetailsFragment : AlkBaseFragment() {



    private val  disabilities = ArrayList<String>()
    private val  educations  = ArrayList<String>()

    @BindView(R.id.address_2) @JvmField var address2: TextInputEditText? = null

    @BindView(R.id.birth_place) @JvmField var birth_place: TextInputEditText? = null

    @BindView(R.id.maiden_name) @JvmField var maiden_name: TextInputEditText? = null

    private fun onDisabilitySelected(fragment: PersonalDetailsFragment, profile: Profile,
                                     parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val requestChanges1 = fragment.getRequestChanges()
        // The position must match the order of PersonalDetailsDataManager.disabilities, so the
        // spinner entries have to be built from that list. A null request or personalDetail throws
        // here.
        requestChanges1?.personalDetail!!.disability = PersonalDetailsDataManager.disabilities.get(position)
        // The changed flag is recomputed against the profile after every selection, so picking the
        // original value again clears it.
        fragment.setChanged(fragment.haveChanges(profile))
    }

    private fun onEducationSelected(fragment: PersonalDetailsFragment, profile: Profile,
                                    parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val requestChanges1 = fragment.getRequestChanges()
        // The position must match the order of PersonalDetailsDataManager.educations.
        requestChanges1?.personalDetail!!.educationalAttainment = PersonalDetailsDataManager.educations.get(position)
        fragment.setChanged(fragment.haveChanges(profile))
    }

    private fun onCitizenshipClick(fragment: PersonalDetailsFragment,
                                   citizenBottomSheetDialog: Ref.ObjectRef<*>, it: View?) {
        val activity = fragment.requireActivity()
        val manager = activity.supportFragmentManager
        (citizenBottomSheetDialog.element as CitizenshipBottomSheet)
                .show(manager, "CitizenshipBottomSheet")
    }

    private fun onBirthPlaceFocusChanged(fragment: PersonalDetailsFragment, profile: Profile,
                                         view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val requestChanges1 = fragment.getRequestChanges()
            val birthPlace = requestChanges1?.personalDetail?.birthPlace
            // When the field gains focus and the request holds no value yet, the profile's value
            // is copied in, so editing starts from the current data.
            if (birthPlace == "" || birthPlace == null) {
                val requestChanges2 = fragment.getRequestChanges()
                requestChanges2?.personalDetail?.birthPlace = profile.personalDetail?.birthPlace
            }
            val birth_place: TextView? = fragment?.birth_place
            if (birth_place != null) {
                val requestChanges3 = fragment.getRequestChanges()
                // The text is always taken from the request, which may still be null if the
                // profile also has none.
                birth_place.text = requestChanges3?.personalDetail?.birthPlace
            }
        }
    }

    private fun onMaidenNameFocusChanged(fragment: PersonalDetailsFragment, profile: Profile,
                                         view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val requestChanges1 = fragment.getRequestChanges()
            val maidenName = requestChanges1?.personalDetail?.maidenName
            // Same rule as birth place: an empty or null requested maiden name is filled from the
            // profile when the field gains focus.
            if (maidenName == "" || maidenName == null) {
                val requestChanges2 = fragment.getRequestChanges()
                requestChanges2?.personalDetail?.maidenName = profile.personalDetail?.maidenName
            }
            val maiden_name: TextView? = fragment?.maiden_name
            if (maiden_name != null) {
                val requestChanges3 = fragment.getRequestChanges()
                maiden_name.text = requestChanges3?.personalDetail?.maidenName
            }
        }
    }

    private fun statusImage(image: ImageView, status: String?) {
        // Any other status, including null, leaves the image and its visibility as they were.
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
        // Precondition: the fragment must be attached to a PersonalDetailMainActivity. If it is
        // detached, the `!!` on the next line throws.
        val activity = getActivity() as PersonalDetailMainActivity?
        val profile = activity!!.profile
        val kb1 = requestChanges.personalDetail?.knownBy
        val kb2 = profile?.personalDetail?.knownBy
        // A field is cleared only when both sides are equal, including both null. If the profile
        // or its personalDetail is null, every non-null requested value is kept.
        if (kb1 == kb2) {
            requestChanges.personalDetail?.knownBy = null
        }
        val ge1 = requestChanges.personalDetail?.gender
        val ge2 = profile?.personalDetail?.gender
        if (ge1 == ge2) {
            requestChanges.personalDetail?.gender = null
        }
        val eth1 = requestChanges.personalDetail?.maritalStatus
        val eth2 = profile?.personalDetail?.maritalStatus
        if (eth1 == eth2) {
            requestChanges.personalDetail?.maritalStatus = null
        }
        val eth3 = requestChanges.personalDetail?.ethnicity
        val eth4 = profile?.personalDetail?.ethnicity
        if (eth3 == eth4) {
            requestChanges.personalDetail?.ethnicity = null
        }
        val dis1 = requestChanges.personalDetail?.disability
        val dis2 = profile?.personalDetail?.disability
        if (dis1 == dis2) {
            requestChanges.personalDetail?.disability = null
        }
        val ed1 = requestChanges.personalDetail?.educationalAttainment
        val ed2 = profile?.personalDetail?.educationalAttainment
        if (ed1 == ed2) {
            requestChanges.personalDetail?.educationalAttainment = null
        }
        val nat1 = requestChanges.personalDetail?.nationality
        val nat2 = profile?.personalDetail?.nationality
        if (nat1 == nat2) {
            requestChanges.personalDetail?.nationality = null
        }
        val pp1 = requestChanges.personalDetail?.ppsNumber
        val pp2 = profile?.personalDetail?.ppsNumber
        if (pp1 == pp2) {
            requestChanges.personalDetail?.ppsNumber = null
        }
        // Only the expiry is compared here. If the request has no drivingLicense object, nothing
        // is cleared, and its other fields are never touched.
        val dl1 = requestChanges.personalDetail?.drivingLicense?.expiry
        val dl2 = profile?.personalDetail?.drivingLicense?.expiry
        if (dl1 == dl2) {
            requestChanges.personalDetail?.drivingLicense?.expiry = null
        }
        val pass1 = requestChanges.personalDetail?.passport?.expiry
        val pass2 = profile?.personalDetail?.passport?.expiry
        if (pass1 == pass2) {
            requestChanges.personalDetail?.passport?.expiry = null
        }
        val pc1 = requestChanges.personalDetail?.address?.postcode
        val pc2 = profile?.personalDetail?.address?.postcode
        if (pc1 == pc2) {
            requestChanges.personalDetail?.address?.postcode = null
        }
        val country1 = requestChanges.personalDetail?.country
        val country2 = profile?.personalDetail?.country
        if (country1 == country2) {
            requestChanges.personalDetail?.country = null
        }
        val ct1 = requestChanges.personalDetail?.county
        val ct2 = profile?.personalDetail?.county
        if (ct1 == ct2) {
            requestChanges.personalDetail?.county = null
        }
        // The expiry sits two levels deep (gnib.gnib), while issueDate is read from the outer gnib
        // object.
        val gn1 = requestChanges.personalDetail?.gnib?.gnib?.expiry
        val gn2 = profile?.personalDetail?.gnib?.gnib?.expiry
        if (gn1 == gn2) {
            requestChanges.personalDetail?.gnib?.gnib?.expiry = null
        }

        val gn3 = requestChanges.personalDetail?.gnib?.issueDate
        val gn4 = profile?.personalDetail?.gnib?.issueDate
        if (gn3 == gn4) {
            requestChanges.personalDetail?.gnib?.issueDate = null
        }

        // The same request object, already mutated above, is passed on. The caller's instance
        // therefore loses the unchanged fields too.
        val persD = requestChanges
        (getActivity() as PersonalDetailMainActivity?)?.saveChanges(persD)
    }

    /**
     * The view must be a TextInputEditText, or the cast throws.
     */
    fun clear(v: View) {
        (v as TextInputEditText).setText("")
    }
}
