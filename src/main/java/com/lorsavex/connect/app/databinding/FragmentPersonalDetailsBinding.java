/*
 * Wraps the view tree inflated from R.layout.fragment_personal_details and exposes its named child
 * views as final fields, so calling code reaches them without doing its own lookups. Control runs
 * from inflate, to bind, to the private constructor. Inflate builds the tree, bind finds each
 * required child by resource ID, and the constructor stores what bind found. A binding comes into
 * being only when every looked-up child is present. The first absent ID stops bind with a
 * NullPointerException that names that ID. Once built, the object holds no state but the root and
 * these references, and getRoot returns that same root on each call.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once by the private constructor, so a binding's references never
 * change after bind returns. Holding a binding keeps each referenced view reachable. Code that
 * stores one past the life of its views therefore keeps the whole tree in memory until the binding
 * itself is dropped.
 */
public final class FragmentPersonalDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed only through getRoot. Bind casts the view it
   * receives to RelativeLayout, so a root of any other type fails with ClassCastException when the
   * constructor is called, after all the child lookups have already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text entry for the first address line, found by R.id.address_1. Its status image and layout
   * use address1_status and address_1_til, so the three IDs do not share one underscore pattern,
   * and renaming any of them in the layout means editing the matching lookup in bind.
   */
  @NonNull
  public final TextInputEditText address1;

  /**
   * Image for the first address line, found by R.id.address1_status. Nothing in this class sets
   * its drawable or visibility; that is left to whatever code holds the binding.
   */
  @NonNull
  public final ImageView address1Status;

  /**
   * TextInputLayout for the first address line, found by its own ID rather than reached through
   * address1. The binding hands out the layout and the edit field as two separate objects, so code
   * can act on either one directly.
   */
  @NonNull
  public final TextInputLayout address1Til;

  /**
   * Address lines two to five repeat the trio used for line one: an edit field, a status image and
   * a TextInputLayout, each with IDs in the same mixed underscore scheme.
   */
  @NonNull
  public final TextInputEditText address2;

  @NonNull
  public final ImageView address2Status;

  @NonNull
  public final TextInputLayout address2Til;

  @NonNull
  public final TextInputEditText address3;

  @NonNull
  public final ImageView address3Status;

  @NonNull
  public final TextInputLayout address3Til;

  @NonNull
  public final TextInputEditText address4;

  @NonNull
  public final ImageView address4Status;

  @NonNull
  public final TextInputLayout address4Til;

  @NonNull
  public final TextInputEditText address5;

  @NonNull
  public final ImageView address5Status;

  @NonNull
  public final TextInputLayout address5Til;

  /**
   * The five address titles are plain TextViews held apart from the trios above. Bind looks them
   * up by R.id.address_title_1 through address_title_5, after all five trios.
   */
  @NonNull
  public final TextView addressTitle1;

  @NonNull
  public final TextView addressTitle2;

  @NonNull
  public final TextView addressTitle3;

  @NonNull
  public final TextView addressTitle4;

  @NonNull
  public final TextView addressTitle5;

  /**
   * A ComposeView, so this slot hosts Compose content inside the classic view tree. The binding
   * only finds it; setting its content has to happen in the code that uses the binding.
   */
  @NonNull
  public final ComposeView appBar;

  /**
   * Birth place uses four views: an edit field, a status image, a TextInputLayout and a title
   * TextView. Citizenship, dob, gnib expiry and issue, known by, maiden name, passport expiry and
   * postcode are laid out the same way.
   */
  @NonNull
  public final TextInputEditText birthPlace;

  @NonNull
  public final ImageView birthPlaceStatus;

  @NonNull
  public final TextInputLayout birthPlaceTil;

  @NonNull
  public final TextView birthPlaceTitle;

  /**
   * A second ComposeView, found by R.id.button_updates. Like appBar, it is only located here, and
   * its content comes from elsewhere.
   */
  @NonNull
  public final ComposeView buttonUpdates;

  @NonNull
  public final TextInputEditText citizenship;

  @NonNull
  public final ImageView citizenshipStatus;

  @NonNull
  public final TextInputLayout citizenshipTil;

  @NonNull
  public final TextView citizenshipTitle;

  /**
   * Country and county are AutoCompleteTextView rather than TextInputEditText, so code filling
   * them can attach a suggestion adapter. The binding attaches none, and the field type must match
   * the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView country;

  @NonNull
  public final ImageView countryStatus;

  @NonNull
  public final TextInputLayout countryTil;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final AutoCompleteTextView county;

  @NonNull
  public final ImageView countyStatus;

  @NonNull
  public final TextInputLayout countyTil;

  @NonNull
  public final TextView countyTitle;

  /**
   * RelativeLayout container bound by R.id.disability_box. The binding does not record which of
   * the other views, if any, sit inside it, so showing or hiding it is up to the caller.
   */
  @NonNull
  public final RelativeLayout disabilityBox;

  /**
   * Here the name ending in Status is the AutoCompleteTextView entry itself, and the image is
   * disabilityStatusIcon. Education, ethnicity and marital status follow the same naming, which
   * differs from fields such as countryStatus, where Status is the image.
   */
  @NonNull
  public final AutoCompleteTextView disabilityStatus;

  @NonNull
  public final ImageView disabilityStatusIcon;

  @NonNull
  public final TextInputLayout disabilityTil;

  @NonNull
  public final TextView disabilityTitle;

  /**
   * Date-of-birth group, bound by R.id.dob, dob_status, dob_til and dob_title, using the four-view
   * layout of birth place.
   */
  @NonNull
  public final TextInputEditText dob;

  @NonNull
  public final ImageView dobStatus;

  @NonNull
  public final TextInputLayout dobTil;

  @NonNull
  public final TextView dobTitle;

  /**
   * The two driving titles are named drive, while their edit fields are named driving. The expiry
   * title is R.id.drive_expire_title and the number title is R.id.drive_title.
   */
  @NonNull
  public final TextView driveExpireTitle;

  @NonNull
  public final TextView driveTitle;

  @NonNull
  public final TextInputEditText drivingExpiry;

  @NonNull
  public final ImageView drivingExpiryStatus;

  @NonNull
  public final TextInputLayout drivingExpiryTil;

  @NonNull
  public final TextInputEditText drivingLicenseNo;

  @NonNull
  public final TextInputLayout drivingLicenseNoTil;

  /**
   * Status image for drivingLicenseNo, found by R.id.driving_no_status. Its name does not share
   * the license-number stem, so search by ID when tracing it.
   */
  @NonNull
  public final ImageView drivingNoStatus;

  /**
   * A TextView found by R.id.education_header, separate from educationTitle below. The binding
   * keeps both, so text set on one does not affect the other.
   */
  @NonNull
  public final TextView educationHeader;

  @NonNull
  public final AutoCompleteTextView educationStatus;

  @NonNull
  public final ImageView educationStatusIcon;

  @NonNull
  public final TextInputLayout educationTil;

  @NonNull
  public final TextView educationTitle;

  /**
   * Despite its name, this is a RelativeLayout, not a TextView. Calling text methods on it will
   * not compile; eirTitle is the TextView for that part of the form.
   */
  @NonNull
  public final RelativeLayout eirHeaderTitle;

  @NonNull
  public final TextView eirTitle;

  /**
   * Eircode uses an edit field, a status image and a layout, with its title held separately in
   * eirTitle.
   */
  @NonNull
  public final TextInputEditText eircode;

  @NonNull
  public final ImageView eircodeStatus;

  @NonNull
  public final TextInputLayout eircodeTil;

  /**
   * Email has an edit field, layout and title, but no status image field. Mobile has the same
   * three-view shape.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final TextView emailTitle;

  /**
   * RelativeLayout container for the ethnicity entry, bound like disabilityBox. The entry itself
   * is the AutoCompleteTextView ethnicityStatus, with the image in ethnicityStatusIcon.
   */
  @NonNull
  public final RelativeLayout ethnicityBox;

  @NonNull
  public final AutoCompleteTextView ethnicityStatus;

  @NonNull
  public final ImageView ethnicityStatusIcon;

  @NonNull
  public final TextInputLayout ethnicityTil;

  @NonNull
  public final TextView ethnicityTitle;

  /**
   * First name has only an edit field and its layout: no status image and no title field. Last
   * name is bound the same way.
   */
  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameTil;

  /**
   * LinearLayout found by R.id.footer. No child of it is tied to it in this class.
   */
  @NonNull
  public final LinearLayout footer;

  /**
   * Gender uses an AutoCompleteTextView entry with a status image, layout and title, in the same
   * four-view shape as country.
   */
  @NonNull
  public final AutoCompleteTextView gender;

  @NonNull
  public final ImageView genderStatus;

  @NonNull
  public final TextInputLayout genderTil;

  @NonNull
  public final TextView genderTitle;

  /**
   * LinearLayout bound by R.id.gnib_detail. The gnib entry fields below are separate fields, and
   * nothing here links them to this container.
   */
  @NonNull
  public final LinearLayout gnibDetail;

  @NonNull
  public final TextInputEditText gnibExpiry;

  @NonNull
  public final ImageView gnibExpiryStatus;

  @NonNull
  public final TextInputLayout gnibExpiryTil;

  @NonNull
  public final TextView gnibExpiryTitle;

  @NonNull
  public final TextInputEditText gnibIssue;

  @NonNull
  public final ImageView gnibIssueStatus;

  @NonNull
  public final TextInputLayout gnibIssueTil;

  @NonNull
  public final TextView gnibIssueTitle;

  /**
   * The gnib number entry and its layout use no, while its image is gnibNumStatus, found by
   * R.id.gnib_num_status.
   */
  @NonNull
  public final TextInputEditText gnibNo;

  @NonNull
  public final TextInputLayout gnibNoTil;

  @NonNull
  public final ImageView gnibNumStatus;

  @NonNull
  public final TextView gnibTitle;

  /**
   * Home phone's title is homeTitle, found by R.id.home_title, not a name built on homePhone.
   */
  @NonNull
  public final TextInputEditText homePhone;

  @NonNull
  public final ImageView homePhoneStatus;

  @NonNull
  public final TextInputLayout homePhoneTil;

  @NonNull
  public final TextView homeTitle;

  /**
   * Known-by group: edit field, status image, layout and title.
   */
  @NonNull
  public final TextInputEditText knownBy;

  @NonNull
  public final ImageView knownByStatus;

  @NonNull
  public final TextInputLayout knownByTil;

  @NonNull
  public final TextView knownByTitle;

  /**
   * Last name pairs only an edit field and a layout, like firstName. The surname TextView further
   * down is a different view.
   */
  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameTil;

  @NonNull
  public final TextInputEditText maidenName;

  @NonNull
  public final ImageView maidenNameStatus;

  @NonNull
  public final TextInputLayout maidenNameTil;

  @NonNull
  public final TextView maidenNameTitle;

  /**
   * Marital status is the AutoCompleteTextView entry, and maritalStatusIcon is its image,
   * following the disability naming.
   */
  @NonNull
  public final AutoCompleteTextView maritalStatus;

  @NonNull
  public final ImageView maritalStatusIcon;

  @NonNull
  public final TextInputLayout maritalStatusTil;

  @NonNull
  public final TextView maritalStatusTitle;

  /**
   * Mobile has no status image, only the entry, its layout and a title.
   */
  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileTil;

  @NonNull
  public final TextView mobileTitle;

  /**
   * A plain TextView found by R.id.name. It is distinct from the firstName and lastName edit
   * fields, and nothing here copies text between them.
   */
  @NonNull
  public final TextView name;

  /**
   * Nationality has an AutoCompleteTextView entry, a status image and a title, but no
   * TextInputLayout field, unlike country and county.
   */
  @NonNull
  public final AutoCompleteTextView nationality;

  @NonNull
  public final ImageView nationalityStatus;

  @NonNull
  public final TextView nationalityTitle;

  @NonNull
  public final TextInputEditText passportExpiry;

  @NonNull
  public final ImageView passportExpiryStatus;

  @NonNull
  public final TextInputLayout passportExpiryTil;

  @NonNull
  public final TextView passportExpiryTitle;

  /**
   * The passport number edit field and its layout end in No, while the image ends in NumStatus,
   * found by R.id.passport_num_status.
   */
  @NonNull
  public final TextInputEditText passportNo;

  @NonNull
  public final TextInputLayout passportNoTil;

  @NonNull
  public final ImageView passportNumStatus;

  @NonNull
  public final TextView passportTitle;

  @NonNull
  public final TextInputEditText postcode;

  @NonNull
  public final ImageView postcodeStatus;

  @NonNull
  public final TextInputLayout postcodeTil;

  @NonNull
  public final TextView postcodeTitle;

  /**
   * The status image for the pps number is declared, looked up and passed before the entry itself,
   * so keep that position if the constructor's parameter order is ever edited.
   */
  @NonNull
  public final ImageView ppsNoStatus;

  @NonNull
  public final TextInputEditText ppsNumber;

  @NonNull
  public final TextInputLayout ppsNumberTil;

  @NonNull
  public final TextView ppsTitle;

  /**
   * Stamp has a status image, a title, an AutoCompleteTextView entry and its layout, each bound by
   * its own stamp_ ID.
   */
  @NonNull
  public final ImageView stampStatus;

  @NonNull
  public final TextView stampTitle;

  @NonNull
  public final AutoCompleteTextView stampType;

  @NonNull
  public final TextInputLayout stampTypeTil;

  /**
   * A TextView found by R.id.surname, separate from the lastName edit field.
   */
  @NonNull
  public final TextView surname;

  /**
   * The five TextViews from yourAddress to yourSocialDetail are bound by the your_ IDs. This class
   * sets no text on them.
   */
  @NonNull
  public final TextView yourAddress;

  @NonNull
  public final TextView yourContact;

  @NonNull
  public final TextView yourPersonalDetails;

  @NonNull
  public final TextView yourProfile;

  @NonNull
  public final TextView yourSocialDetail;

  /**
   * Private, so bind is the only way to build a binding. Many parameters share a type, so swapping
   * two of them still compiles but silently stores one view in another's field. The call at the
   * end of bind must keep this exact order.
   */
  private FragmentPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText address1, @NonNull ImageView address1Status,
      @NonNull TextInputLayout address1Til, @NonNull TextInputEditText address2,
      @NonNull ImageView address2Status, @NonNull TextInputLayout address2Til,
      @NonNull TextInputEditText address3, @NonNull ImageView address3Status,
      @NonNull TextInputLayout address3Til, @NonNull TextInputEditText address4,
      @NonNull ImageView address4Status, @NonNull TextInputLayout address4Til,
      @NonNull TextInputEditText address5, @NonNull ImageView address5Status,
      @NonNull TextInputLayout address5Til, @NonNull TextView addressTitle1,
      @NonNull TextView addressTitle2, @NonNull TextView addressTitle3,
      @NonNull TextView addressTitle4, @NonNull TextView addressTitle5, @NonNull ComposeView appBar,
      @NonNull TextInputEditText birthPlace, @NonNull ImageView birthPlaceStatus,
      @NonNull TextInputLayout birthPlaceTil, @NonNull TextView birthPlaceTitle,
      @NonNull ComposeView buttonUpdates, @NonNull TextInputEditText citizenship,
      @NonNull ImageView citizenshipStatus, @NonNull TextInputLayout citizenshipTil,
      @NonNull TextView citizenshipTitle, @NonNull AutoCompleteTextView country,
      @NonNull ImageView countryStatus, @NonNull TextInputLayout countryTil,
      @NonNull TextView countryTitle, @NonNull AutoCompleteTextView county,
      @NonNull ImageView countyStatus, @NonNull TextInputLayout countyTil,
      @NonNull TextView countyTitle, @NonNull RelativeLayout disabilityBox,
      @NonNull AutoCompleteTextView disabilityStatus, @NonNull ImageView disabilityStatusIcon,
      @NonNull TextInputLayout disabilityTil, @NonNull TextView disabilityTitle,
      @NonNull TextInputEditText dob, @NonNull ImageView dobStatus, @NonNull TextInputLayout dobTil,
      @NonNull TextView dobTitle, @NonNull TextView driveExpireTitle, @NonNull TextView driveTitle,
      @NonNull TextInputEditText drivingExpiry, @NonNull ImageView drivingExpiryStatus,
      @NonNull TextInputLayout drivingExpiryTil, @NonNull TextInputEditText drivingLicenseNo,
      @NonNull TextInputLayout drivingLicenseNoTil, @NonNull ImageView drivingNoStatus,
      @NonNull TextView educationHeader, @NonNull AutoCompleteTextView educationStatus,
      @NonNull ImageView educationStatusIcon, @NonNull TextInputLayout educationTil,
      @NonNull TextView educationTitle, @NonNull RelativeLayout eirHeaderTitle,
      @NonNull TextView eirTitle, @NonNull TextInputEditText eircode,
      @NonNull ImageView eircodeStatus, @NonNull TextInputLayout eircodeTil,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailTil,
      @NonNull TextView emailTitle, @NonNull RelativeLayout ethnicityBox,
      @NonNull AutoCompleteTextView ethnicityStatus, @NonNull ImageView ethnicityStatusIcon,
      @NonNull TextInputLayout ethnicityTil, @NonNull TextView ethnicityTitle,
      @NonNull TextInputEditText firstName, @NonNull TextInputLayout firstNameTil,
      @NonNull LinearLayout footer, @NonNull AutoCompleteTextView gender,
      @NonNull ImageView genderStatus, @NonNull TextInputLayout genderTil,
      @NonNull TextView genderTitle, @NonNull LinearLayout gnibDetail,
      @NonNull TextInputEditText gnibExpiry, @NonNull ImageView gnibExpiryStatus,
      @NonNull TextInputLayout gnibExpiryTil, @NonNull TextView gnibExpiryTitle,
      @NonNull TextInputEditText gnibIssue, @NonNull ImageView gnibIssueStatus,
      @NonNull TextInputLayout gnibIssueTil, @NonNull TextView gnibIssueTitle,
      @NonNull TextInputEditText gnibNo, @NonNull TextInputLayout gnibNoTil,
      @NonNull ImageView gnibNumStatus, @NonNull TextView gnibTitle,
      @NonNull TextInputEditText homePhone, @NonNull ImageView homePhoneStatus,
      @NonNull TextInputLayout homePhoneTil, @NonNull TextView homeTitle,
      @NonNull TextInputEditText knownBy, @NonNull ImageView knownByStatus,
      @NonNull TextInputLayout knownByTil, @NonNull TextView knownByTitle,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameTil,
      @NonNull TextInputEditText maidenName, @NonNull ImageView maidenNameStatus,
      @NonNull TextInputLayout maidenNameTil, @NonNull TextView maidenNameTitle,
      @NonNull AutoCompleteTextView maritalStatus, @NonNull ImageView maritalStatusIcon,
      @NonNull TextInputLayout maritalStatusTil, @NonNull TextView maritalStatusTitle,
      @NonNull TextInputEditText mobile, @NonNull TextInputLayout mobileTil,
      @NonNull TextView mobileTitle, @NonNull TextView name,
      @NonNull AutoCompleteTextView nationality, @NonNull ImageView nationalityStatus,
      @NonNull TextView nationalityTitle, @NonNull TextInputEditText passportExpiry,
      @NonNull ImageView passportExpiryStatus, @NonNull TextInputLayout passportExpiryTil,
      @NonNull TextView passportExpiryTitle, @NonNull TextInputEditText passportNo,
      @NonNull TextInputLayout passportNoTil, @NonNull ImageView passportNumStatus,
      @NonNull TextView passportTitle, @NonNull TextInputEditText postcode,
      @NonNull ImageView postcodeStatus, @NonNull TextInputLayout postcodeTil,
      @NonNull TextView postcodeTitle, @NonNull ImageView ppsNoStatus,
      @NonNull TextInputEditText ppsNumber, @NonNull TextInputLayout ppsNumberTil,
      @NonNull TextView ppsTitle, @NonNull ImageView stampStatus, @NonNull TextView stampTitle,
      @NonNull AutoCompleteTextView stampType, @NonNull TextInputLayout stampTypeTil,
      @NonNull TextView surname, @NonNull TextView yourAddress, @NonNull TextView yourContact,
      @NonNull TextView yourPersonalDetails, @NonNull TextView yourProfile,
      @NonNull TextView yourSocialDetail) {
    // Plain stores with no checks. The NonNull annotations are not enforced here, and the
    // guarantee that no field is null comes from bind's lookups.
    this.rootView = rootView;
    this.address1 = address1;
    this.address1Status = address1Status;
    this.address1Til = address1Til;
    this.address2 = address2;
    this.address2Status = address2Status;
    this.address2Til = address2Til;
    this.address3 = address3;
    this.address3Status = address3Status;
    this.address3Til = address3Til;
    this.address4 = address4;
    this.address4Status = address4Status;
    this.address4Til = address4Til;
    this.address5 = address5;
    this.address5Status = address5Status;
    this.address5Til = address5Til;
    this.addressTitle1 = addressTitle1;
    this.addressTitle2 = addressTitle2;
    this.addressTitle3 = addressTitle3;
    this.addressTitle4 = addressTitle4;
    this.addressTitle5 = addressTitle5;
    this.appBar = appBar;
    this.birthPlace = birthPlace;
    this.birthPlaceStatus = birthPlaceStatus;
    this.birthPlaceTil = birthPlaceTil;
    this.birthPlaceTitle = birthPlaceTitle;
    this.buttonUpdates = buttonUpdates;
    this.citizenship = citizenship;
    this.citizenshipStatus = citizenshipStatus;
    this.citizenshipTil = citizenshipTil;
    this.citizenshipTitle = citizenshipTitle;
    this.country = country;
    this.countryStatus = countryStatus;
    this.countryTil = countryTil;
    this.countryTitle = countryTitle;
    this.county = county;
    this.countyStatus = countyStatus;
    this.countyTil = countyTil;
    this.countyTitle = countyTitle;
    this.disabilityBox = disabilityBox;
    this.disabilityStatus = disabilityStatus;
    this.disabilityStatusIcon = disabilityStatusIcon;
    this.disabilityTil = disabilityTil;
    this.disabilityTitle = disabilityTitle;
    this.dob = dob;
    this.dobStatus = dobStatus;
    this.dobTil = dobTil;
    this.dobTitle = dobTitle;
    this.driveExpireTitle = driveExpireTitle;
    this.driveTitle = driveTitle;
    this.drivingExpiry = drivingExpiry;
    this.drivingExpiryStatus = drivingExpiryStatus;
    this.drivingExpiryTil = drivingExpiryTil;
    this.drivingLicenseNo = drivingLicenseNo;
    this.drivingLicenseNoTil = drivingLicenseNoTil;
    this.drivingNoStatus = drivingNoStatus;
    this.educationHeader = educationHeader;
    this.educationStatus = educationStatus;
    this.educationStatusIcon = educationStatusIcon;
    this.educationTil = educationTil;
    this.educationTitle = educationTitle;
    this.eirHeaderTitle = eirHeaderTitle;
    this.eirTitle = eirTitle;
    this.eircode = eircode;
    this.eircodeStatus = eircodeStatus;
    this.eircodeTil = eircodeTil;
    this.email = email;
    this.emailTil = emailTil;
    this.emailTitle = emailTitle;
    this.ethnicityBox = ethnicityBox;
    this.ethnicityStatus = ethnicityStatus;
    this.ethnicityStatusIcon = ethnicityStatusIcon;
    this.ethnicityTil = ethnicityTil;
    this.ethnicityTitle = ethnicityTitle;
    this.firstName = firstName;
    this.firstNameTil = firstNameTil;
    this.footer = footer;
    this.gender = gender;
    this.genderStatus = genderStatus;
    this.genderTil = genderTil;
    this.genderTitle = genderTitle;
    this.gnibDetail = gnibDetail;
    this.gnibExpiry = gnibExpiry;
    this.gnibExpiryStatus = gnibExpiryStatus;
    this.gnibExpiryTil = gnibExpiryTil;
    this.gnibExpiryTitle = gnibExpiryTitle;
    this.gnibIssue = gnibIssue;
    this.gnibIssueStatus = gnibIssueStatus;
    this.gnibIssueTil = gnibIssueTil;
    this.gnibIssueTitle = gnibIssueTitle;
    this.gnibNo = gnibNo;
    this.gnibNoTil = gnibNoTil;
    this.gnibNumStatus = gnibNumStatus;
    this.gnibTitle = gnibTitle;
    this.homePhone = homePhone;
    this.homePhoneStatus = homePhoneStatus;
    this.homePhoneTil = homePhoneTil;
    this.homeTitle = homeTitle;
    this.knownBy = knownBy;
    this.knownByStatus = knownByStatus;
    this.knownByTil = knownByTil;
    this.knownByTitle = knownByTitle;
    this.lastName = lastName;
    this.lastNameTil = lastNameTil;
    this.maidenName = maidenName;
    this.maidenNameStatus = maidenNameStatus;
    this.maidenNameTil = maidenNameTil;
    this.maidenNameTitle = maidenNameTitle;
    this.maritalStatus = maritalStatus;
    this.maritalStatusIcon = maritalStatusIcon;
    this.maritalStatusTil = maritalStatusTil;
    this.maritalStatusTitle = maritalStatusTitle;
    this.mobile = mobile;
    this.mobileTil = mobileTil;
    this.mobileTitle = mobileTitle;
    this.name = name;
    this.nationality = nationality;
    this.nationalityStatus = nationalityStatus;
    this.nationalityTitle = nationalityTitle;
    this.passportExpiry = passportExpiry;
    this.passportExpiryStatus = passportExpiryStatus;
    this.passportExpiryTil = passportExpiryTil;
    this.passportExpiryTitle = passportExpiryTitle;
    this.passportNo = passportNo;
    this.passportNoTil = passportNoTil;
    this.passportNumStatus = passportNumStatus;
    this.passportTitle = passportTitle;
    this.postcode = postcode;
    this.postcodeStatus = postcodeStatus;
    this.postcodeTil = postcodeTil;
    this.postcodeTitle = postcodeTitle;
    this.ppsNoStatus = ppsNoStatus;
    this.ppsNumber = ppsNumber;
    this.ppsNumberTil = ppsNumberTil;
    this.ppsTitle = ppsTitle;
    this.stampStatus = stampStatus;
    this.stampTitle = stampTitle;
    this.stampType = stampType;
    this.stampTypeTil = stampTypeTil;
    this.surname = surname;
    this.yourAddress = yourAddress;
    this.yourContact = yourContact;
    this.yourPersonalDetails = yourPersonalDetails;
    this.yourProfile = yourProfile;
    this.yourSocialDetail = yourSocialDetail;
  }

  /**
   * Overrides ViewBinding's getRoot with a narrower RelativeLayout return type, so callers get the
   * layout type without casting. The same instance is returned each time.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used while inflating to build the root's layout params.
   * Attaching only happens when attachToParent is true, and then the parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to. Attaching is done
    // just below with addView, so it happens once and the inflated root, not the parent, is passed
    // to bind.
    View root = inflater.inflate(R.layout.fragment_personal_details, parent, false);
    // With attachToParent true, the root is added to the parent before bind runs. If bind then
    // throws because a view is missing, the root stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is left to bind, so a view tree inflated elsewhere can be bound the same way, as
    // long as it contains every required ID.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree without inflating anything. A view with visibility GONE
   * is still found, so hiding a view does not make it missing; it has to be absent from the tree
   * for bind to fail.
   */
  @NonNull
  public static FragmentPersonalDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one ends the search with its ID.
    int id;
    // Labeled block: any break jumps past the return to the exception code below. Falling off the
    // end is impossible because the block finishes with a return, so the code after it runs only
    // for a missing view.
    missingId: {
      // The id is stored before each lookup so that, at any break, it still holds the ID that was
      // not found. That is the one the exception reports.
      id = R.id.address_1;
      // The result is assigned straight to the field's type. If the layout holds a view of another
      // class under this ID, the assignment throws ClassCastException rather than the missing-view
      // exception.
      TextInputEditText address1 = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID was found, so the search stops here. Later IDs
      // are never tried.
      if (address1 == null) {
        break missingId;
      }

      // Every later lookup repeats this pattern of setting the ID, finding the view and breaking
      // on null. A new required view needs all three steps, plus a constructor parameter and a
      // field.
      id = R.id.address1_status;
      ImageView address1Status = ViewBindings.findChildViewById(rootView, id);
      if (address1Status == null) {
        break missingId;
      }

      id = R.id.address_1_til;
      TextInputLayout address1Til = ViewBindings.findChildViewById(rootView, id);
      if (address1Til == null) {
        break missingId;
      }

      id = R.id.address_2;
      TextInputEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2_status;
      ImageView address2Status = ViewBindings.findChildViewById(rootView, id);
      if (address2Status == null) {
        break missingId;
      }

      id = R.id.address_2_til;
      TextInputLayout address2Til = ViewBindings.findChildViewById(rootView, id);
      if (address2Til == null) {
        break missingId;
      }

      id = R.id.address_3;
      TextInputEditText address3 = ViewBindings.findChildViewById(rootView, id);
      if (address3 == null) {
        break missingId;
      }

      id = R.id.address3_status;
      ImageView address3Status = ViewBindings.findChildViewById(rootView, id);
      if (address3Status == null) {
        break missingId;
      }

      id = R.id.address_3_til;
      TextInputLayout address3Til = ViewBindings.findChildViewById(rootView, id);
      if (address3Til == null) {
        break missingId;
      }

      id = R.id.address_4;
      TextInputEditText address4 = ViewBindings.findChildViewById(rootView, id);
      if (address4 == null) {
        break missingId;
      }

      id = R.id.address4_status;
      ImageView address4Status = ViewBindings.findChildViewById(rootView, id);
      if (address4Status == null) {
        break missingId;
      }

      id = R.id.address_4_til;
      TextInputLayout address4Til = ViewBindings.findChildViewById(rootView, id);
      if (address4Til == null) {
        break missingId;
      }

      id = R.id.address_5;
      TextInputEditText address5 = ViewBindings.findChildViewById(rootView, id);
      if (address5 == null) {
        break missingId;
      }

      id = R.id.address5_status;
      ImageView address5Status = ViewBindings.findChildViewById(rootView, id);
      if (address5Status == null) {
        break missingId;
      }

      id = R.id.address_5_til;
      TextInputLayout address5Til = ViewBindings.findChildViewById(rootView, id);
      if (address5Til == null) {
        break missingId;
      }

      // The address titles are looked up only after all five address trios. If, for example, both
      // address_3 and address_title_1 were missing, the exception would name address_3, and only
      // after that was fixed would the next bind name address_title_1.
      id = R.id.address_title_1;
      TextView addressTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle1 == null) {
        break missingId;
      }

      id = R.id.address_title_2;
      TextView addressTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle2 == null) {
        break missingId;
      }

      id = R.id.address_title_3;
      TextView addressTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle3 == null) {
        break missingId;
      }

      id = R.id.address_title_4;
      TextView addressTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle4 == null) {
        break missingId;
      }

      id = R.id.address_title_5;
      TextView addressTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle5 == null) {
        break missingId;
      }

      // A ComposeView is looked up like any other view. If the layout declared a plain View under
      // this ID, the assignment would throw ClassCastException.
      id = R.id.appBar;
      ComposeView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.birth_place;
      TextInputEditText birthPlace = ViewBindings.findChildViewById(rootView, id);
      if (birthPlace == null) {
        break missingId;
      }

      id = R.id.birth_place_status;
      ImageView birthPlaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceStatus == null) {
        break missingId;
      }

      id = R.id.birth_place_til;
      TextInputLayout birthPlaceTil = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceTil == null) {
        break missingId;
      }

      id = R.id.birth_place_title;
      TextView birthPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceTitle == null) {
        break missingId;
      }

      // Second ComposeView, checked just before the citizenship group.
      id = R.id.button_updates;
      ComposeView buttonUpdates = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdates == null) {
        break missingId;
      }

      id = R.id.citizenship;
      TextInputEditText citizenship = ViewBindings.findChildViewById(rootView, id);
      if (citizenship == null) {
        break missingId;
      }

      id = R.id.citizenship_status;
      ImageView citizenshipStatus = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipStatus == null) {
        break missingId;
      }

      id = R.id.citizenship_til;
      TextInputLayout citizenshipTil = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipTil == null) {
        break missingId;
      }

      id = R.id.citizenship_title;
      TextView citizenshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipTitle == null) {
        break missingId;
      }

      // Country and county are found as AutoCompleteTextView, so the layout must declare views of
      // that class, or a subclass, under these IDs.
      id = R.id.country;
      AutoCompleteTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_status;
      ImageView countryStatus = ViewBindings.findChildViewById(rootView, id);
      if (countryStatus == null) {
        break missingId;
      }

      id = R.id.country_til;
      TextInputLayout countryTil = ViewBindings.findChildViewById(rootView, id);
      if (countryTil == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.county;
      AutoCompleteTextView county = ViewBindings.findChildViewById(rootView, id);
      if (county == null) {
        break missingId;
      }

      id = R.id.county_status;
      ImageView countyStatus = ViewBindings.findChildViewById(rootView, id);
      if (countyStatus == null) {
        break missingId;
      }

      id = R.id.county_til;
      TextInputLayout countyTil = ViewBindings.findChildViewById(rootView, id);
      if (countyTil == null) {
        break missingId;
      }

      id = R.id.county_title;
      TextView countyTitle = ViewBindings.findChildViewById(rootView, id);
      if (countyTitle == null) {
        break missingId;
      }

      // The container is looked up before its entry and icon. If the container and the entry were
      // both missing, the container's ID is the one reported.
      id = R.id.disability_box;
      RelativeLayout disabilityBox = ViewBindings.findChildViewById(rootView, id);
      if (disabilityBox == null) {
        break missingId;
      }

      // Even though the name ends in status, this lookup expects an AutoCompleteTextView. An
      // ImageView under this ID would fail the assignment.
      id = R.id.disability_status;
      AutoCompleteTextView disabilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (disabilityStatus == null) {
        break missingId;
      }

      id = R.id.disability_status_icon;
      ImageView disabilityStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (disabilityStatusIcon == null) {
        break missingId;
      }

      id = R.id.disability_til;
      TextInputLayout disabilityTil = ViewBindings.findChildViewById(rootView, id);
      if (disabilityTil == null) {
        break missingId;
      }

      id = R.id.disability_title;
      TextView disabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (disabilityTitle == null) {
        break missingId;
      }

      id = R.id.dob;
      TextInputEditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dob_status;
      ImageView dobStatus = ViewBindings.findChildViewById(rootView, id);
      if (dobStatus == null) {
        break missingId;
      }

      id = R.id.dob_til;
      TextInputLayout dobTil = ViewBindings.findChildViewById(rootView, id);
      if (dobTil == null) {
        break missingId;
      }

      id = R.id.dob_title;
      TextView dobTitle = ViewBindings.findChildViewById(rootView, id);
      if (dobTitle == null) {
        break missingId;
      }

      id = R.id.drive_expire_title;
      TextView driveExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (driveExpireTitle == null) {
        break missingId;
      }

      id = R.id.drive_title;
      TextView driveTitle = ViewBindings.findChildViewById(rootView, id);
      if (driveTitle == null) {
        break missingId;
      }

      id = R.id.driving_expiry;
      TextInputEditText drivingExpiry = ViewBindings.findChildViewById(rootView, id);
      if (drivingExpiry == null) {
        break missingId;
      }

      id = R.id.driving_expiry_status;
      ImageView drivingExpiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (drivingExpiryStatus == null) {
        break missingId;
      }

      id = R.id.driving_expiry_til;
      TextInputLayout drivingExpiryTil = ViewBindings.findChildViewById(rootView, id);
      if (drivingExpiryTil == null) {
        break missingId;
      }

      id = R.id.driving_license_no;
      TextInputEditText drivingLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseNo == null) {
        break missingId;
      }

      id = R.id.driving_license_no_til;
      TextInputLayout drivingLicenseNoTil = ViewBindings.findChildViewById(rootView, id);
      if (drivingLicenseNoTil == null) {
        break missingId;
      }

      id = R.id.driving_no_status;
      ImageView drivingNoStatus = ViewBindings.findChildViewById(rootView, id);
      if (drivingNoStatus == null) {
        break missingId;
      }

      id = R.id.education_header;
      TextView educationHeader = ViewBindings.findChildViewById(rootView, id);
      if (educationHeader == null) {
        break missingId;
      }

      id = R.id.education_status;
      AutoCompleteTextView educationStatus = ViewBindings.findChildViewById(rootView, id);
      if (educationStatus == null) {
        break missingId;
      }

      id = R.id.education_status_icon;
      ImageView educationStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (educationStatusIcon == null) {
        break missingId;
      }

      id = R.id.education_til;
      TextInputLayout educationTil = ViewBindings.findChildViewById(rootView, id);
      if (educationTil == null) {
        break missingId;
      }

      id = R.id.education_title;
      TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      // Bound as RelativeLayout, which matches the field's type, even though the name suggests a
      // title.
      id = R.id.eir_header_title;
      RelativeLayout eirHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (eirHeaderTitle == null) {
        break missingId;
      }

      id = R.id.eir_title;
      TextView eirTitle = ViewBindings.findChildViewById(rootView, id);
      if (eirTitle == null) {
        break missingId;
      }

      id = R.id.eircode;
      TextInputEditText eircode = ViewBindings.findChildViewById(rootView, id);
      if (eircode == null) {
        break missingId;
      }

      id = R.id.eircode_status;
      ImageView eircodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (eircodeStatus == null) {
        break missingId;
      }

      id = R.id.eircode_til;
      TextInputLayout eircodeTil = ViewBindings.findChildViewById(rootView, id);
      if (eircodeTil == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_til;
      TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.ethnicity_box;
      RelativeLayout ethnicityBox = ViewBindings.findChildViewById(rootView, id);
      if (ethnicityBox == null) {
        break missingId;
      }

      id = R.id.ethnicity_status;
      AutoCompleteTextView ethnicityStatus = ViewBindings.findChildViewById(rootView, id);
      if (ethnicityStatus == null) {
        break missingId;
      }

      id = R.id.ethnicity_status_icon;
      ImageView ethnicityStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ethnicityStatusIcon == null) {
        break missingId;
      }

      id = R.id.ethnicity_til;
      TextInputLayout ethnicityTil = ViewBindings.findChildViewById(rootView, id);
      if (ethnicityTil == null) {
        break missingId;
      }

      id = R.id.ethnicity_title;
      TextView ethnicityTitle = ViewBindings.findChildViewById(rootView, id);
      if (ethnicityTitle == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_til;
      TextInputLayout firstNameTil = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTil == null) {
        break missingId;
      }

      // Footer is required like any field. A layout variant without it fails bind here, not later
      // when the footer is used.
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.gender;
      AutoCompleteTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_status;
      ImageView genderStatus = ViewBindings.findChildViewById(rootView, id);
      if (genderStatus == null) {
        break missingId;
      }

      id = R.id.gender_til;
      TextInputLayout genderTil = ViewBindings.findChildViewById(rootView, id);
      if (genderTil == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      // The container is required even if the code using the binding hides it. Hidden views still
      // count as present.
      id = R.id.gnib_detail;
      LinearLayout gnibDetail = ViewBindings.findChildViewById(rootView, id);
      if (gnibDetail == null) {
        break missingId;
      }

      id = R.id.gnib_expiry;
      TextInputEditText gnibExpiry = ViewBindings.findChildViewById(rootView, id);
      if (gnibExpiry == null) {
        break missingId;
      }

      id = R.id.gnib_expiry_status;
      ImageView gnibExpiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (gnibExpiryStatus == null) {
        break missingId;
      }

      id = R.id.gnib_expiry_til;
      TextInputLayout gnibExpiryTil = ViewBindings.findChildViewById(rootView, id);
      if (gnibExpiryTil == null) {
        break missingId;
      }

      id = R.id.gnib_expiry_title;
      TextView gnibExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (gnibExpiryTitle == null) {
        break missingId;
      }

      id = R.id.gnib_issue;
      TextInputEditText gnibIssue = ViewBindings.findChildViewById(rootView, id);
      if (gnibIssue == null) {
        break missingId;
      }

      id = R.id.gnib_issue_status;
      ImageView gnibIssueStatus = ViewBindings.findChildViewById(rootView, id);
      if (gnibIssueStatus == null) {
        break missingId;
      }

      id = R.id.gnib_issue_til;
      TextInputLayout gnibIssueTil = ViewBindings.findChildViewById(rootView, id);
      if (gnibIssueTil == null) {
        break missingId;
      }

      id = R.id.gnib_issue_title;
      TextView gnibIssueTitle = ViewBindings.findChildViewById(rootView, id);
      if (gnibIssueTitle == null) {
        break missingId;
      }

      id = R.id.gnib_no;
      TextInputEditText gnibNo = ViewBindings.findChildViewById(rootView, id);
      if (gnibNo == null) {
        break missingId;
      }

      id = R.id.gnib_no_til;
      TextInputLayout gnibNoTil = ViewBindings.findChildViewById(rootView, id);
      if (gnibNoTil == null) {
        break missingId;
      }

      id = R.id.gnib_num_status;
      ImageView gnibNumStatus = ViewBindings.findChildViewById(rootView, id);
      if (gnibNumStatus == null) {
        break missingId;
      }

      id = R.id.gnib_title;
      TextView gnibTitle = ViewBindings.findChildViewById(rootView, id);
      if (gnibTitle == null) {
        break missingId;
      }

      id = R.id.home_phone;
      TextInputEditText homePhone = ViewBindings.findChildViewById(rootView, id);
      if (homePhone == null) {
        break missingId;
      }

      id = R.id.home_phone_status;
      ImageView homePhoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneStatus == null) {
        break missingId;
      }

      id = R.id.home_phone_til;
      TextInputLayout homePhoneTil = ViewBindings.findChildViewById(rootView, id);
      if (homePhoneTil == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.known_by;
      TextInputEditText knownBy = ViewBindings.findChildViewById(rootView, id);
      if (knownBy == null) {
        break missingId;
      }

      id = R.id.known_by_status;
      ImageView knownByStatus = ViewBindings.findChildViewById(rootView, id);
      if (knownByStatus == null) {
        break missingId;
      }

      id = R.id.known_by_til;
      TextInputLayout knownByTil = ViewBindings.findChildViewById(rootView, id);
      if (knownByTil == null) {
        break missingId;
      }

      id = R.id.known_by_title;
      TextView knownByTitle = ViewBindings.findChildViewById(rootView, id);
      if (knownByTitle == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_til;
      TextInputLayout lastNameTil = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTil == null) {
        break missingId;
      }

      id = R.id.maiden_name;
      TextInputEditText maidenName = ViewBindings.findChildViewById(rootView, id);
      if (maidenName == null) {
        break missingId;
      }

      id = R.id.maiden_name_status;
      ImageView maidenNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (maidenNameStatus == null) {
        break missingId;
      }

      id = R.id.maiden_name_til;
      TextInputLayout maidenNameTil = ViewBindings.findChildViewById(rootView, id);
      if (maidenNameTil == null) {
        break missingId;
      }

      id = R.id.maiden_name_title;
      TextView maidenNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (maidenNameTitle == null) {
        break missingId;
      }

      id = R.id.marital_status;
      AutoCompleteTextView maritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatus == null) {
        break missingId;
      }

      id = R.id.marital_status_icon;
      ImageView maritalStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusIcon == null) {
        break missingId;
      }

      id = R.id.marital_status_til;
      TextInputLayout maritalStatusTil = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusTil == null) {
        break missingId;
      }

      id = R.id.marital_status_title;
      TextView maritalStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusTitle == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_til;
      TextInputLayout mobileTil = ViewBindings.findChildViewById(rootView, id);
      if (mobileTil == null) {
        break missingId;
      }

      id = R.id.mobile_title;
      TextView mobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitle == null) {
        break missingId;
      }

      // A required TextView. Its lookup comes after mobileTitle and before nationality in the
      // sequence.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Nationality is followed directly by its status and title lookups, since there is no layout
      // ID to look up for this entry.
      id = R.id.nationality;
      AutoCompleteTextView nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.nationality_status;
      ImageView nationalityStatus = ViewBindings.findChildViewById(rootView, id);
      if (nationalityStatus == null) {
        break missingId;
      }

      // If nationality_title were the only missing ID, the message would end with its resource
      // name; the entry and status above would already have been found.
      id = R.id.nationality_title;
      TextView nationalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTitle == null) {
        break missingId;
      }

      id = R.id.passport_expiry;
      TextInputEditText passportExpiry = ViewBindings.findChildViewById(rootView, id);
      if (passportExpiry == null) {
        break missingId;
      }

      id = R.id.passport_expiry_status;
      ImageView passportExpiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (passportExpiryStatus == null) {
        break missingId;
      }

      id = R.id.passport_expiry_til;
      TextInputLayout passportExpiryTil = ViewBindings.findChildViewById(rootView, id);
      if (passportExpiryTil == null) {
        break missingId;
      }

      id = R.id.passport_expiry_title;
      TextView passportExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportExpiryTitle == null) {
        break missingId;
      }

      id = R.id.passport_no;
      TextInputEditText passportNo = ViewBindings.findChildViewById(rootView, id);
      if (passportNo == null) {
        break missingId;
      }

      id = R.id.passport_no_til;
      TextInputLayout passportNoTil = ViewBindings.findChildViewById(rootView, id);
      if (passportNoTil == null) {
        break missingId;
      }

      id = R.id.passport_num_status;
      ImageView passportNumStatus = ViewBindings.findChildViewById(rootView, id);
      if (passportNumStatus == null) {
        break missingId;
      }

      id = R.id.passport_title;
      TextView passportTitle = ViewBindings.findChildViewById(rootView, id);
      if (passportTitle == null) {
        break missingId;
      }

      id = R.id.postcode;
      TextInputEditText postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = R.id.postcode_status;
      ImageView postcodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (postcodeStatus == null) {
        break missingId;
      }

      id = R.id.postcode_til;
      TextInputLayout postcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (postcodeTil == null) {
        break missingId;
      }

      id = R.id.postcode_title;
      TextView postcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (postcodeTitle == null) {
        break missingId;
      }

      // The pps status image is checked before the pps number, matching the field order, so a
      // missing status image is reported ahead of a missing number.
      id = R.id.pps_no_status;
      ImageView ppsNoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ppsNoStatus == null) {
        break missingId;
      }

      id = R.id.pps_number;
      TextInputEditText ppsNumber = ViewBindings.findChildViewById(rootView, id);
      if (ppsNumber == null) {
        break missingId;
      }

      id = R.id.pps_number_til;
      TextInputLayout ppsNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (ppsNumberTil == null) {
        break missingId;
      }

      id = R.id.pps_title;
      TextView ppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ppsTitle == null) {
        break missingId;
      }

      id = R.id.stamp_status;
      ImageView stampStatus = ViewBindings.findChildViewById(rootView, id);
      if (stampStatus == null) {
        break missingId;
      }

      id = R.id.stamp_title;
      TextView stampTitle = ViewBindings.findChildViewById(rootView, id);
      if (stampTitle == null) {
        break missingId;
      }

      // Stamp type is found as AutoCompleteTextView, and its layout is checked next.
      id = R.id.stamp_type;
      AutoCompleteTextView stampType = ViewBindings.findChildViewById(rootView, id);
      if (stampType == null) {
        break missingId;
      }

      id = R.id.stamp_type_til;
      TextInputLayout stampTypeTil = ViewBindings.findChildViewById(rootView, id);
      if (stampTypeTil == null) {
        break missingId;
      }

      id = R.id.surname;
      TextView surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.your_address;
      TextView yourAddress = ViewBindings.findChildViewById(rootView, id);
      if (yourAddress == null) {
        break missingId;
      }

      id = R.id.your_contact;
      TextView yourContact = ViewBindings.findChildViewById(rootView, id);
      if (yourContact == null) {
        break missingId;
      }

      id = R.id.your_personal_details;
      TextView yourPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (yourPersonalDetails == null) {
        break missingId;
      }

      id = R.id.your_profile;
      TextView yourProfile = ViewBindings.findChildViewById(rootView, id);
      if (yourProfile == null) {
        break missingId;
      }

      // The last lookup. Only when this succeeds is every field in hand and the return reached.
      id = R.id.your_social_detail;
      TextView yourSocialDetail = ViewBindings.findChildViewById(rootView, id);
      if (yourSocialDetail == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all the lookups. A root of another
      // type passes every lookup and then throws ClassCastException, not the missing-view
      // exception.
      return new FragmentPersonalDetailsBinding((RelativeLayout) rootView, address1, address1Status,
          address1Til, address2, address2Status, address2Til, address3, address3Status, address3Til,
          address4, address4Status, address4Til, address5, address5Status, address5Til,
          addressTitle1, addressTitle2, addressTitle3, addressTitle4, addressTitle5, appBar,
          birthPlace, birthPlaceStatus, birthPlaceTil, birthPlaceTitle, buttonUpdates, citizenship,
          citizenshipStatus, citizenshipTil, citizenshipTitle, country, countryStatus, countryTil,
          countryTitle, county, countyStatus, countyTil, countyTitle, disabilityBox, disabilityStatus,
          disabilityStatusIcon, disabilityTil, disabilityTitle, dob, dobStatus, dobTil, dobTitle,
          driveExpireTitle, driveTitle, drivingExpiry, drivingExpiryStatus, drivingExpiryTil,
          drivingLicenseNo, drivingLicenseNoTil, drivingNoStatus, educationHeader, educationStatus,
          educationStatusIcon, educationTil, educationTitle, eirHeaderTitle, eirTitle, eircode,
          eircodeStatus, eircodeTil, email, emailTil, emailTitle, ethnicityBox, ethnicityStatus,
          ethnicityStatusIcon, ethnicityTil, ethnicityTitle, firstName, firstNameTil, footer, gender,
          genderStatus, genderTil, genderTitle, gnibDetail, gnibExpiry, gnibExpiryStatus,
          gnibExpiryTil, gnibExpiryTitle, gnibIssue, gnibIssueStatus, gnibIssueTil, gnibIssueTitle,
          gnibNo, gnibNoTil, gnibNumStatus, gnibTitle, homePhone, homePhoneStatus, homePhoneTil,
          homeTitle, knownBy, knownByStatus, knownByTil, knownByTitle, lastName, lastNameTil,
          maidenName, maidenNameStatus, maidenNameTil, maidenNameTitle, maritalStatus,
          maritalStatusIcon, maritalStatusTil, maritalStatusTitle, mobile, mobileTil, mobileTitle,
          name, nationality, nationalityStatus, nationalityTitle, passportExpiry,
          passportExpiryStatus, passportExpiryTil, passportExpiryTitle, passportNo, passportNoTil,
          passportNumStatus, passportTitle, postcode, postcodeStatus, postcodeTil, postcodeTitle,
          ppsNoStatus, ppsNumber, ppsNumberTil, ppsTitle, stampStatus, stampTitle, stampType,
          stampTypeTil, surname, yourAddress, yourContact, yourPersonalDetails, yourProfile,
          yourSocialDetail);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName turns it into
    // the full package:type/entry form, and throws Resources.NotFoundException if the ID is not
    // known to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException whose message is this prefix followed
    // by the resource name. For the address_3 case above, the message ends with that ID's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
