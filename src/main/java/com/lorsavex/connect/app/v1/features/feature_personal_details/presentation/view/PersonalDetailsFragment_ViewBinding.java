/*
 * Connects the personal details fragment to the views of its layout, and later disconnects them.
 * The constructor looks up each view by resource id under the given root view. It stores each
 * result straight into a field of the target fragment, so the fragment reads its widgets from
 * those fields instead of searching the tree itself. unbind drops the stored reference to the
 * fragment, then sets each of those fields back to null, so no view of the old tree stays
 * reachable through the fragment. Each instance binds once in its constructor and can be unbound
 * once; a second unbind throws.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements Butter Knife's Unbinder, so whoever creates this binding can keep the returned object
 * and call unbind on it later. The class holds no state besides the target reference.
 */
public final class PersonalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until unbind and null
   * afterwards; unbind uses that null to detect a repeated call.
   */
  private PersonalDetailsFragment target;

  /**
   * Carries the main-thread annotation because it reads views. source should be the root of the
   * fragment's inflated layout, since every lookup searches beneath it.
   */
  @UiThread
  public PersonalDetailsFragment_ViewBinding(PersonalDetailsFragment target, View source) {
    // Kept so unbind can reach the same fragment later without the caller passing it again.
    this.target = target;

    // Every lookup uses the optional form: when the layout has no view with the id, the field is
    // set to null rather than failing, so the fragment must null-check any of these before use. If
    // a view with the id exists but is not of the requested class, the library throws an
    // IllegalStateException, and the quoted description, such as field 'firstName', names the
    // field in its message.
    target.firstName = Utils.findOptionalViewAsType(source, R.id.first_name, "field 'firstName'", TextInputEditText.class);
    target.lastName = Utils.findOptionalViewAsType(source, R.id.last_name, "field 'lastName'", TextInputEditText.class);
    target.knownBy = Utils.findOptionalViewAsType(source, R.id.known_by, "field 'knownBy'", TextInputEditText.class);
    // Choice inputs such as gender, marital status and nationality are bound as
    // AutoCompleteTextView rather than TextInputEditText. If the layout uses a different widget
    // type for one of them, the cast check above throws.
    target.gender = Utils.findOptionalViewAsType(source, R.id.gender, "field 'gender'", AutoCompleteTextView.class);
    target.maritalStatus = Utils.findOptionalViewAsType(source, R.id.marital_status, "field 'maritalStatus'", AutoCompleteTextView.class);
    target.dob = Utils.findOptionalViewAsType(source, R.id.dob, "field 'dob'", TextInputEditText.class);
    target.nationality = Utils.findOptionalViewAsType(source, R.id.nationality, "field 'nationality'", AutoCompleteTextView.class);
    target.ppsNumber = Utils.findOptionalViewAsType(source, R.id.pps_number, "field 'ppsNumber'", TextInputEditText.class);
    // Title labels are bound as plain TextView fields, separate from the input they sit beside.
    target.ppsNumberTitle = Utils.findOptionalViewAsType(source, R.id.pps_title, "field 'ppsNumberTitle'", TextView.class);
    target.drivingLicenseNo = Utils.findOptionalViewAsType(source, R.id.driving_license_no, "field 'drivingLicenseNo'", TextInputEditText.class);
    target.drivingExpiry = Utils.findOptionalViewAsType(source, R.id.driving_expiry, "field 'drivingExpiry'", TextInputEditText.class);
    target.passportNo = Utils.findOptionalViewAsType(source, R.id.passport_no, "field 'passportNo'", TextInputEditText.class);
    target.passportExpiry = Utils.findOptionalViewAsType(source, R.id.passport_expiry, "field 'passportExpiry'", TextInputEditText.class);
    target.gnibNo = Utils.findOptionalViewAsType(source, R.id.gnib_no, "field 'gnibNo'", TextInputEditText.class);
    target.gnibTitle = Utils.findOptionalViewAsType(source, R.id.gnib_title, "field 'gnibTitle'", TextView.class);
    target.gnibExpiry = Utils.findOptionalViewAsType(source, R.id.gnib_expiry, "field 'gnibExpiry'", TextInputEditText.class);
    target.gnibExpiryTitle = Utils.findOptionalViewAsType(source, R.id.gnib_expiry_title, "field 'gnibExpiryTitle'", TextView.class);
    target.gnibIssue = Utils.findOptionalViewAsType(source, R.id.gnib_issue, "field 'gnibIssue'", TextInputEditText.class);
    target.gnibIssueTitle = Utils.findOptionalViewAsType(source, R.id.gnib_issue_title, "field 'gnibIssueTitle'", TextView.class);
    // Stamp type is another AutoCompleteTextView, while the contact and address lines that follow
    // are TextInputEditText. Country and county return to AutoCompleteTextView.
    target.stampType = Utils.findOptionalViewAsType(source, R.id.stamp_type, "field 'stampType'", AutoCompleteTextView.class);
    target.email = Utils.findOptionalViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.mobile = Utils.findOptionalViewAsType(source, R.id.mobile, "field 'mobile'", TextInputEditText.class);
    target.homePhone = Utils.findOptionalViewAsType(source, R.id.home_phone, "field 'homePhone'", TextInputEditText.class);
    target.address1 = Utils.findOptionalViewAsType(source, R.id.address_1, "field 'address1'", TextInputEditText.class);
    target.address2 = Utils.findOptionalViewAsType(source, R.id.address_2, "field 'address2'", TextInputEditText.class);
    target.address3 = Utils.findOptionalViewAsType(source, R.id.address_3, "field 'address3'", TextInputEditText.class);
    target.address4 = Utils.findOptionalViewAsType(source, R.id.address_4, "field 'address4'", TextInputEditText.class);
    target.address5 = Utils.findOptionalViewAsType(source, R.id.address_5, "field 'address5'", TextInputEditText.class);
    target.postcode = Utils.findOptionalViewAsType(source, R.id.postcode, "field 'postcode'", TextInputEditText.class);
    target.country = Utils.findOptionalViewAsType(source, R.id.country, "field 'country'", AutoCompleteTextView.class);
    target.county = Utils.findOptionalViewAsType(source, R.id.county, "field 'county'", AutoCompleteTextView.class);
    // Container views are bound alongside the inputs they hold: LinearLayout and RelativeLayout
    // groups and TextInputLayout wrappers. This gives the fragment a handle on a whole group as
    // well as on the field inside it.
    target.gnibDetail = Utils.findOptionalViewAsType(source, R.id.gnib_detail, "field 'gnibDetail'", LinearLayout.class);
    target.eirHeaderTitle = Utils.findOptionalViewAsType(source, R.id.eir_header_title, "field 'eirHeaderTitle'", RelativeLayout.class);
    target.eircodeTil = Utils.findOptionalViewAsType(source, R.id.eircode_til, "field 'eircodeTil'", TextInputLayout.class);
    target.eircode = Utils.findOptionalViewAsType(source, R.id.eircode, "field 'eircode'", TextInputEditText.class);
    // appBar and buttonUpdates are ComposeView hosts, so these two fields reach places where
    // Compose content is set, not ordinary widgets.
    target.appBar = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBar'", ComposeView.class);
    target.buttonUpdates = Utils.findOptionalViewAsType(source, R.id.button_updates, "field 'buttonUpdates'", ComposeView.class);
    // From here on most fields are ImageView status icons, one per input. Their ids mostly follow
    // a name_status pattern, but not always: statusMarital uses marital_status_icon and
    // statusPpsNum uses pps_no_status. A rename in the layout must therefore be matched here by
    // id, not by field name.
    target.statusKnownBy = Utils.findOptionalViewAsType(source, R.id.known_by_status, "field 'statusKnownBy'", ImageView.class);
    target.statusDob = Utils.findOptionalViewAsType(source, R.id.dob_status, "field 'statusDob'", ImageView.class);
    target.statusGender = Utils.findOptionalViewAsType(source, R.id.gender_status, "field 'statusGender'", ImageView.class);
    target.statusNationality = Utils.findOptionalViewAsType(source, R.id.nationality_status, "field 'statusNationality'", ImageView.class);
    target.statusMarital = Utils.findOptionalViewAsType(source, R.id.marital_status_icon, "field 'statusMarital'", ImageView.class);
    target.statusHomePhone = Utils.findOptionalViewAsType(source, R.id.home_phone_status, "field 'statusHomePhone'", ImageView.class);
    target.statusPpsNum = Utils.findOptionalViewAsType(source, R.id.pps_no_status, "field 'statusPpsNum'", ImageView.class);
    target.statusDrivingNum = Utils.findOptionalViewAsType(source, R.id.driving_no_status, "field 'statusDrivingNum'", ImageView.class);
    target.statusDrivingExpiry = Utils.findOptionalViewAsType(source, R.id.driving_expiry_status, "field 'statusDrivingExpiry'", ImageView.class);
    target.statusPassportNum = Utils.findOptionalViewAsType(source, R.id.passport_num_status, "field 'statusPassportNum'", ImageView.class);
    target.statusPassportExpiry = Utils.findOptionalViewAsType(source, R.id.passport_expiry_status, "field 'statusPassportExpiry'", ImageView.class);
    target.statusGnibNum = Utils.findOptionalViewAsType(source, R.id.gnib_num_status, "field 'statusGnibNum'", ImageView.class);
    target.statusGnibExpiry = Utils.findOptionalViewAsType(source, R.id.gnib_expiry_status, "field 'statusGnibExpiry'", ImageView.class);
    target.statusGnibIssue = Utils.findOptionalViewAsType(source, R.id.gnib_issue_status, "field 'statusGnibIssue'", ImageView.class);
    target.statusStamp = Utils.findOptionalViewAsType(source, R.id.stamp_status, "field 'statusStamp'", ImageView.class);
    target.statusEircode = Utils.findOptionalViewAsType(source, R.id.eircode_status, "field 'statusEircode'", ImageView.class);
    target.statusAddressLine1 = Utils.findOptionalViewAsType(source, R.id.address1_status, "field 'statusAddressLine1'", ImageView.class);
    target.statusAddressLine2 = Utils.findOptionalViewAsType(source, R.id.address2_status, "field 'statusAddressLine2'", ImageView.class);
    target.statusAddressLine3 = Utils.findOptionalViewAsType(source, R.id.address3_status, "field 'statusAddressLine3'", ImageView.class);
    target.statusAddressLine4 = Utils.findOptionalViewAsType(source, R.id.address4_status, "field 'statusAddressLine4'", ImageView.class);
    target.statusAddressLine5 = Utils.findOptionalViewAsType(source, R.id.address5_status, "field 'statusAddressLine5'", ImageView.class);
    target.statusPostcode = Utils.findOptionalViewAsType(source, R.id.postcode_status, "field 'statusPostcode'", ImageView.class);
    target.statusCountry = Utils.findOptionalViewAsType(source, R.id.country_status, "field 'statusCountry'", ImageView.class);
    target.statusCounty = Utils.findOptionalViewAsType(source, R.id.county_status, "field 'statusCounty'", ImageView.class);
    // The ethnicity and disability groups each bind a box, an icon, a TextInputLayout and the
    // dropdown. The dropdown field ethnicity is read from the id ethnicity_status, while its icon
    // comes from ethnicity_status_icon. Disability and education use the same split between the
    // two ids.
    target.ethnicityBox = Utils.findOptionalViewAsType(source, R.id.ethnicity_box, "field 'ethnicityBox'", RelativeLayout.class);
    target.statusethnicity = Utils.findOptionalViewAsType(source, R.id.ethnicity_status_icon, "field 'statusethnicity'", ImageView.class);
    target.ethnicity_til = Utils.findOptionalViewAsType(source, R.id.ethnicity_til, "field 'ethnicity_til'", TextInputLayout.class);
    target.ethnicity = Utils.findOptionalViewAsType(source, R.id.ethnicity_status, "field 'ethnicity'", AutoCompleteTextView.class);
    target.disabilityBox = Utils.findOptionalViewAsType(source, R.id.disability_box, "field 'disabilityBox'", RelativeLayout.class);
    target.statusdisability = Utils.findOptionalViewAsType(source, R.id.disability_status_icon, "field 'statusdisability'", ImageView.class);
    target.disability_til = Utils.findOptionalViewAsType(source, R.id.disability_til, "field 'disability_til'", TextInputLayout.class);
    target.disability = Utils.findOptionalViewAsType(source, R.id.disability_status, "field 'disability'", AutoCompleteTextView.class);
    target.statusEducation = Utils.findOptionalViewAsType(source, R.id.education_status_icon, "field 'statusEducation'", ImageView.class);
    target.education = Utils.findOptionalViewAsType(source, R.id.education_status, "field 'education'", AutoCompleteTextView.class);
    // Citizenship, birth place and maiden name each pair a text input with a status icon. The last
    // two keep snake_case field names, which must match the fragment's fields exactly because
    // these lines assign them directly.
    target.citizenship = Utils.findOptionalViewAsType(source, R.id.citizenship, "field 'citizenship'", TextInputEditText.class);
    target.statuscitizenship = Utils.findOptionalViewAsType(source, R.id.citizenship_status, "field 'statuscitizenship'", ImageView.class);
    target.birth_place = Utils.findOptionalViewAsType(source, R.id.birth_place, "field 'birth_place'", TextInputEditText.class);
    target.birth_place_status = Utils.findOptionalViewAsType(source, R.id.birth_place_status, "field 'birth_place_status'", ImageView.class);
    target.maiden_name = Utils.findOptionalViewAsType(source, R.id.maiden_name, "field 'maiden_name'", TextInputEditText.class);
    target.maiden_name_status = Utils.findOptionalViewAsType(source, R.id.maiden_name_status, "field 'maiden_name_status'", ImageView.class);
  }

  /**
   * Releases the views bound in the constructor. It may be called only once per instance.
   */
  @Override
  public void unbind() {
    // Copied into a local so the fragment's fields can still be cleared after this instance's own
    // reference is set to null.
    PersonalDetailsFragment target = this.target;
    // Because the constructor always sets target, a null here can only mean unbind already ran. A
    // second call therefore fails with IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this instance drops its hold on the fragment, and any further call hits the
    // check above.
    this.target = null;

    // Each of the 77 fields set in the constructor is reset to null here, in the same order. Any
    // field added to the constructor needs a matching line in this list, or its view stays
    // reachable through the fragment after unbind.
    target.firstName = null;
    target.lastName = null;
    target.knownBy = null;
    target.gender = null;
    target.maritalStatus = null;
    target.dob = null;
    target.nationality = null;
    target.ppsNumber = null;
    target.ppsNumberTitle = null;
    target.drivingLicenseNo = null;
    target.drivingExpiry = null;
    target.passportNo = null;
    target.passportExpiry = null;
    target.gnibNo = null;
    target.gnibTitle = null;
    target.gnibExpiry = null;
    target.gnibExpiryTitle = null;
    target.gnibIssue = null;
    target.gnibIssueTitle = null;
    target.stampType = null;
    target.email = null;
    target.mobile = null;
    target.homePhone = null;
    target.address1 = null;
    target.address2 = null;
    target.address3 = null;
    target.address4 = null;
    target.address5 = null;
    target.postcode = null;
    target.country = null;
    target.county = null;
    target.gnibDetail = null;
    target.eirHeaderTitle = null;
    target.eircodeTil = null;
    target.eircode = null;
    target.appBar = null;
    target.buttonUpdates = null;
    target.statusKnownBy = null;
    target.statusDob = null;
    target.statusGender = null;
    target.statusNationality = null;
    target.statusMarital = null;
    target.statusHomePhone = null;
    target.statusPpsNum = null;
    target.statusDrivingNum = null;
    target.statusDrivingExpiry = null;
    target.statusPassportNum = null;
    target.statusPassportExpiry = null;
    target.statusGnibNum = null;
    target.statusGnibExpiry = null;
    target.statusGnibIssue = null;
    target.statusStamp = null;
    target.statusEircode = null;
    target.statusAddressLine1 = null;
    target.statusAddressLine2 = null;
    target.statusAddressLine3 = null;
    target.statusAddressLine4 = null;
    target.statusAddressLine5 = null;
    target.statusPostcode = null;
    target.statusCountry = null;
    target.statusCounty = null;
    target.ethnicityBox = null;
    target.statusethnicity = null;
    target.ethnicity_til = null;
    target.ethnicity = null;
    target.disabilityBox = null;
    target.statusdisability = null;
    target.disability_til = null;
    target.disability = null;
    target.statusEducation = null;
    target.education = null;
    target.citizenship = null;
    target.statuscitizenship = null;
    target.birth_place = null;
    target.birth_place_status = null;
    target.maiden_name = null;
    target.maiden_name_status = null;
  }
}
