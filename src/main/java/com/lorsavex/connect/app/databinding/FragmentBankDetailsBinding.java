/*
 * Connects the views of the bank details layout to typed fields so screen code can reach them
 * without its own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every required view under the root in a fixed order. Only when all of them are found does it
 * hand them to the private constructor, which stores them in final fields. If any lookup fails, no
 * binding is made and bind throws instead, naming the first missing id.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances cannot change once built, since every view reference is final and set exactly once. A
 * binding therefore stays tied to the one view tree it was made from, and inflating the layout
 * again needs a new binding. The references are strong, so a binding kept after its views are no
 * longer shown keeps the whole tree reachable.
 */
public final class FragmentBankDetailsBinding implements ViewBinding {
  /**
   * The layout's root, which bind casts to RelativeLayout. It is private and reached through
   * getRoot, which is what callers hand to whatever displays the layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most fields come in sets named after one stem: a TextInputEditText for input, a
   * TextInputLayout ending in Til, a TextView ending in Title and an ImageView ending in Status.
   * Not every stem has all four; for example, the only fields starting with bankTelephone are the
   * input and its Til, so check the exact field name before assuming a sibling exists. Each field
   * is non-null by construction, because bind builds a binding only after every lookup has
   * returned a view.
   */
  @NonNull
  public final TextInputEditText accountName;

  @NonNull
  public final ImageView accountNameStatus;

  @NonNull
  public final TextInputLayout accountNameTil;

  @NonNull
  public final TextView accountNameTitle;

  @NonNull
  public final TextInputEditText accountNo;

  @NonNull
  public final TextInputLayout accountNoTil;

  @NonNull
  public final ImageView accountNumberStatus;

  @NonNull
  public final TextView accountNumberTitle;

  /**
   * A ComposeView displays nothing until Compose content is set on it, and nothing in this class
   * sets any, so it stays empty unless the caller sets content.
   */
  @NonNull
  public final ComposeView appBar;

  @NonNull
  public final ImageView bankAddress1Status;

  @NonNull
  public final TextView bankAddress1Title;

  @NonNull
  public final ImageView bankAddress2Status;

  @NonNull
  public final TextView bankAddress2Title;

  @NonNull
  public final ImageView bankAddress3Status;

  @NonNull
  public final TextView bankAddress3Title;

  @NonNull
  public final ImageView bankAddress4Status;

  @NonNull
  public final TextView bankAddress4Title;

  @NonNull
  public final ImageView bankAddress5Status;

  @NonNull
  public final TextView bankAddress5Title;

  @NonNull
  public final TextInputEditText bankFax;

  @NonNull
  public final TextInputLayout bankFaxTil;

  @NonNull
  public final TextView bankFaxTitle;

  @NonNull
  public final TextInputEditText bankName;

  @NonNull
  public final ImageView bankNameStatus;

  @NonNull
  public final TextInputLayout bankNameTil;

  @NonNull
  public final TextView bankNameTitle;

  @NonNull
  public final TextView bankPhoneTitle;

  @NonNull
  public final ImageView bankPostcodeStatus;

  @NonNull
  public final TextView bankPostcodeTitle;

  @NonNull
  public final TextInputEditText bankTelephone;

  @NonNull
  public final TextInputLayout bankTelephoneTil;

  @NonNull
  public final TextInputEditText bic;

  @NonNull
  public final ImageView bicStatus;

  @NonNull
  public final TextInputLayout bicTil;

  @NonNull
  public final TextView bicTitle;

  /**
   * Like appBar, this ComposeView starts empty; the binding only locates it.
   */
  @NonNull
  public final ComposeView buttonUpdates;

  @NonNull
  public final ImageView faxStatus;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextInputEditText iban;

  @NonNull
  public final ImageView ibanStatus;

  @NonNull
  public final TextInputLayout ibanTil;

  @NonNull
  public final TextView ibanTitle;

  /**
   * This is the switch view itself, not a boolean, despite the is prefix. Its state is read with
   * isChecked and changed with setChecked.
   */
  @NonNull
  public final SwitchCompat isPaySlipByEmail;

  @NonNull
  public final TextInputEditText line1;

  @NonNull
  public final TextInputLayout line1Til;

  @NonNull
  public final TextInputEditText line2;

  @NonNull
  public final TextInputLayout line2Til;

  @NonNull
  public final TextInputEditText line3;

  @NonNull
  public final TextInputLayout line3Til;

  @NonNull
  public final TextInputEditText line4;

  @NonNull
  public final TextInputLayout line4Til;

  @NonNull
  public final TextInputEditText line5;

  @NonNull
  public final TextInputLayout line5Til;

  @NonNull
  public final TextInputEditText payslipPin;

  @NonNull
  public final ImageView payslipPinStatus;

  @NonNull
  public final TextInputLayout payslipPinTil;

  @NonNull
  public final TextView payslipPinTitle;

  @NonNull
  public final ImageView phoneStatus;

  @NonNull
  public final TextInputEditText postcode;

  @NonNull
  public final TextInputLayout postcodeTil;

  @NonNull
  public final TextInputEditText sortcode;

  @NonNull
  public final ImageView sortcodeStatus;

  @NonNull
  public final TextInputLayout sortcodeTil;

  @NonNull
  public final TextView sortcodeTitle;

  /**
   * These three TextViews have no Til or Status siblings among the fields, but they are required
   * like the rest, so removing one from the layout still makes bind throw.
   */
  @NonNull
  public final TextView yourAccount;

  @NonNull
  public final TextView yourBank;

  @NonNull
  public final TextView yourPayslip;

  /**
   * Private, so bind is the only way to build an instance and its null checks cannot be skipped.
   * The parameters must line up with the argument list in bind, position for position. Many
   * neighbours share a type, so swapping two TextInputEditText or TextView arguments would still
   * compile and silently bind the wrong views.
   */
  private FragmentBankDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText accountName, @NonNull ImageView accountNameStatus,
      @NonNull TextInputLayout accountNameTil, @NonNull TextView accountNameTitle,
      @NonNull TextInputEditText accountNo, @NonNull TextInputLayout accountNoTil,
      @NonNull ImageView accountNumberStatus, @NonNull TextView accountNumberTitle,
      @NonNull ComposeView appBar, @NonNull ImageView bankAddress1Status,
      @NonNull TextView bankAddress1Title, @NonNull ImageView bankAddress2Status,
      @NonNull TextView bankAddress2Title, @NonNull ImageView bankAddress3Status,
      @NonNull TextView bankAddress3Title, @NonNull ImageView bankAddress4Status,
      @NonNull TextView bankAddress4Title, @NonNull ImageView bankAddress5Status,
      @NonNull TextView bankAddress5Title, @NonNull TextInputEditText bankFax,
      @NonNull TextInputLayout bankFaxTil, @NonNull TextView bankFaxTitle,
      @NonNull TextInputEditText bankName, @NonNull ImageView bankNameStatus,
      @NonNull TextInputLayout bankNameTil, @NonNull TextView bankNameTitle,
      @NonNull TextView bankPhoneTitle, @NonNull ImageView bankPostcodeStatus,
      @NonNull TextView bankPostcodeTitle, @NonNull TextInputEditText bankTelephone,
      @NonNull TextInputLayout bankTelephoneTil, @NonNull TextInputEditText bic,
      @NonNull ImageView bicStatus, @NonNull TextInputLayout bicTil, @NonNull TextView bicTitle,
      @NonNull ComposeView buttonUpdates, @NonNull ImageView faxStatus,
      @NonNull LinearLayout footer, @NonNull TextInputEditText iban, @NonNull ImageView ibanStatus,
      @NonNull TextInputLayout ibanTil, @NonNull TextView ibanTitle,
      @NonNull SwitchCompat isPaySlipByEmail, @NonNull TextInputEditText line1,
      @NonNull TextInputLayout line1Til, @NonNull TextInputEditText line2,
      @NonNull TextInputLayout line2Til, @NonNull TextInputEditText line3,
      @NonNull TextInputLayout line3Til, @NonNull TextInputEditText line4,
      @NonNull TextInputLayout line4Til, @NonNull TextInputEditText line5,
      @NonNull TextInputLayout line5Til, @NonNull TextInputEditText payslipPin,
      @NonNull ImageView payslipPinStatus, @NonNull TextInputLayout payslipPinTil,
      @NonNull TextView payslipPinTitle, @NonNull ImageView phoneStatus,
      @NonNull TextInputEditText postcode, @NonNull TextInputLayout postcodeTil,
      @NonNull TextInputEditText sortcode, @NonNull ImageView sortcodeStatus,
      @NonNull TextInputLayout sortcodeTil, @NonNull TextView sortcodeTitle,
      @NonNull TextView yourAccount, @NonNull TextView yourBank, @NonNull TextView yourPayslip) {
    // Plain stores with no checks. The @NonNull annotations are not enforced at runtime, so
    // non-null values rest entirely on bind.
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameStatus = accountNameStatus;
    this.accountNameTil = accountNameTil;
    this.accountNameTitle = accountNameTitle;
    this.accountNo = accountNo;
    this.accountNoTil = accountNoTil;
    this.accountNumberStatus = accountNumberStatus;
    this.accountNumberTitle = accountNumberTitle;
    this.appBar = appBar;
    this.bankAddress1Status = bankAddress1Status;
    this.bankAddress1Title = bankAddress1Title;
    this.bankAddress2Status = bankAddress2Status;
    this.bankAddress2Title = bankAddress2Title;
    this.bankAddress3Status = bankAddress3Status;
    this.bankAddress3Title = bankAddress3Title;
    this.bankAddress4Status = bankAddress4Status;
    this.bankAddress4Title = bankAddress4Title;
    this.bankAddress5Status = bankAddress5Status;
    this.bankAddress5Title = bankAddress5Title;
    this.bankFax = bankFax;
    this.bankFaxTil = bankFaxTil;
    this.bankFaxTitle = bankFaxTitle;
    this.bankName = bankName;
    this.bankNameStatus = bankNameStatus;
    this.bankNameTil = bankNameTil;
    this.bankNameTitle = bankNameTitle;
    this.bankPhoneTitle = bankPhoneTitle;
    this.bankPostcodeStatus = bankPostcodeStatus;
    this.bankPostcodeTitle = bankPostcodeTitle;
    this.bankTelephone = bankTelephone;
    this.bankTelephoneTil = bankTelephoneTil;
    this.bic = bic;
    this.bicStatus = bicStatus;
    this.bicTil = bicTil;
    this.bicTitle = bicTitle;
    this.buttonUpdates = buttonUpdates;
    this.faxStatus = faxStatus;
    this.footer = footer;
    this.iban = iban;
    this.ibanStatus = ibanStatus;
    this.ibanTil = ibanTil;
    this.ibanTitle = ibanTitle;
    this.isPaySlipByEmail = isPaySlipByEmail;
    this.line1 = line1;
    this.line1Til = line1Til;
    this.line2 = line2;
    this.line2Til = line2Til;
    this.line3 = line3;
    this.line3Til = line3Til;
    this.line4 = line4;
    this.line4Til = line4Til;
    this.line5 = line5;
    this.line5Til = line5Til;
    this.payslipPin = payslipPin;
    this.payslipPinStatus = payslipPinStatus;
    this.payslipPinTil = payslipPinTil;
    this.payslipPinTitle = payslipPinTitle;
    this.phoneStatus = phoneStatus;
    this.postcode = postcode;
    this.postcodeTil = postcodeTil;
    this.sortcode = sortcode;
    this.sortcodeStatus = sortcodeStatus;
    this.sortcodeTil = sortcodeTil;
    this.sortcodeTitle = sortcodeTitle;
    this.yourAccount = yourAccount;
    this.yourBank = yourBank;
    this.yourPayslip = yourPayslip;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. Callers can rely on that type because
   * bind cast the root to it and would have failed earlier if it were anything else.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater builds no layout
   * params from the root's layout attributes, so the root gets params only when it is later added
   * to a container.
   */
  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. When false, parent may be null and is used only by the inflater to produce layout
   * params.
   */
  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even if the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the layout root, and bind would then search and
    // cast the wrong view. Attaching by hand afterwards keeps root equal to the inflated layout
    // root.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run by this point. If bind then throws on a missing view, the parent is
    // left holding the inflated tree.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as it is a RelativeLayout whose descendants include
   * every id below. Any failure here surfaces as an exception, never as a null return.
   */
  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the lookup that
    // failed, which the error message reports.
    int id;
    // A labelled block serves as the single exit for every failed lookup. Any break skips the
    // constructor call and falls through to the throw, so a partly filled binding is never
    // returned.
    missingId: {
      id = R.id.account_name;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none matches, including when rootView is not a ViewGroup. In that case this first
      // lookup fails and the error names account_name. Its generic result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // here rather than breaking out.
      TextInputEditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_status;
      ImageView accountNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountNameStatus == null) {
        // Lookups stop at the first miss. If account_name was found but this view is not, the
        // break leaves id equal to R.id.account_name_status, so the exception names this resource
        // and none of the later ids are checked. A second missing view shows up only after the
        // first is restored.
        break missingId;
      }

      id = R.id.account_name_til;
      TextInputLayout accountNameTil = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTil == null) {
        break missingId;
      }

      id = R.id.account_name_title;
      TextView accountNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTitle == null) {
        break missingId;
      }

      id = R.id.account_no;
      TextInputEditText accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.account_no_til;
      TextInputLayout accountNoTil = ViewBindings.findChildViewById(rootView, id);
      if (accountNoTil == null) {
        break missingId;
      }

      id = R.id.account_number_status;
      ImageView accountNumberStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberStatus == null) {
        break missingId;
      }

      id = R.id.account_number_title;
      TextView accountNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTitle == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours use underscores, and the R field must match the
      // layout's id exactly. Renaming the id in the layout alone either stops this line compiling
      // or, if another layout still declares appBar, makes bind throw at runtime.
      id = R.id.appBar;
      ComposeView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bank_address1_status;
      ImageView bankAddress1Status = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress1Status == null) {
        break missingId;
      }

      id = R.id.bank_address1_title;
      TextView bankAddress1Title = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress1Title == null) {
        break missingId;
      }

      id = R.id.bank_address2_status;
      ImageView bankAddress2Status = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress2Status == null) {
        break missingId;
      }

      id = R.id.bank_address2_title;
      TextView bankAddress2Title = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress2Title == null) {
        break missingId;
      }

      id = R.id.bank_address3_status;
      ImageView bankAddress3Status = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress3Status == null) {
        break missingId;
      }

      id = R.id.bank_address3_title;
      TextView bankAddress3Title = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress3Title == null) {
        break missingId;
      }

      id = R.id.bank_address4_status;
      ImageView bankAddress4Status = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress4Status == null) {
        break missingId;
      }

      id = R.id.bank_address4_title;
      TextView bankAddress4Title = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress4Title == null) {
        break missingId;
      }

      id = R.id.bank_address5_status;
      ImageView bankAddress5Status = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress5Status == null) {
        break missingId;
      }

      id = R.id.bank_address5_title;
      TextView bankAddress5Title = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress5Title == null) {
        break missingId;
      }

      id = R.id.bank_fax;
      TextInputEditText bankFax = ViewBindings.findChildViewById(rootView, id);
      if (bankFax == null) {
        break missingId;
      }

      id = R.id.bank_fax_til;
      TextInputLayout bankFaxTil = ViewBindings.findChildViewById(rootView, id);
      if (bankFaxTil == null) {
        break missingId;
      }

      id = R.id.bank_fax_title;
      TextView bankFaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankFaxTitle == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextInputEditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_status;
      ImageView bankNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankNameStatus == null) {
        break missingId;
      }

      id = R.id.bank_name_til;
      TextInputLayout bankNameTil = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTil == null) {
        break missingId;
      }

      id = R.id.bank_name_title;
      TextView bankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTitle == null) {
        break missingId;
      }

      id = R.id.bank_phone_title;
      TextView bankPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankPhoneTitle == null) {
        break missingId;
      }

      id = R.id.bank_postcode_status;
      ImageView bankPostcodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankPostcodeStatus == null) {
        break missingId;
      }

      id = R.id.bank_postcode_title;
      TextView bankPostcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankPostcodeTitle == null) {
        break missingId;
      }

      id = R.id.bank_telephone;
      TextInputEditText bankTelephone = ViewBindings.findChildViewById(rootView, id);
      if (bankTelephone == null) {
        break missingId;
      }

      id = R.id.bank_telephone_til;
      TextInputLayout bankTelephoneTil = ViewBindings.findChildViewById(rootView, id);
      if (bankTelephoneTil == null) {
        break missingId;
      }

      id = R.id.bic;
      TextInputEditText bic = ViewBindings.findChildViewById(rootView, id);
      if (bic == null) {
        break missingId;
      }

      id = R.id.bic_status;
      ImageView bicStatus = ViewBindings.findChildViewById(rootView, id);
      if (bicStatus == null) {
        break missingId;
      }

      id = R.id.bic_til;
      TextInputLayout bicTil = ViewBindings.findChildViewById(rootView, id);
      if (bicTil == null) {
        break missingId;
      }

      id = R.id.bic_title;
      TextView bicTitle = ViewBindings.findChildViewById(rootView, id);
      if (bicTitle == null) {
        break missingId;
      }

      id = R.id.button_updates;
      ComposeView buttonUpdates = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdates == null) {
        break missingId;
      }

      id = R.id.fax_status;
      ImageView faxStatus = ViewBindings.findChildViewById(rootView, id);
      if (faxStatus == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iban;
      TextInputEditText iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.iban_status;
      ImageView ibanStatus = ViewBindings.findChildViewById(rootView, id);
      if (ibanStatus == null) {
        break missingId;
      }

      id = R.id.iban_til;
      TextInputLayout ibanTil = ViewBindings.findChildViewById(rootView, id);
      if (ibanTil == null) {
        break missingId;
      }

      id = R.id.iban_title;
      TextView ibanTitle = ViewBindings.findChildViewById(rootView, id);
      if (ibanTitle == null) {
        break missingId;
      }

      // This id must resolve to a SwitchCompat or a subclass. A plain platform Switch or other
      // view under this id fails the cast on assignment.
      id = R.id.is_pay_slip_by_email;
      SwitchCompat isPaySlipByEmail = ViewBindings.findChildViewById(rootView, id);
      if (isPaySlipByEmail == null) {
        break missingId;
      }

      // These inputs use line_N ids, not the bank_addressN stem of the Status and Title views
      // looked up earlier, so both sets are required independently and must each stay in the
      // layout.
      id = R.id.line_1;
      TextInputEditText line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_1_til;
      TextInputLayout line1Til = ViewBindings.findChildViewById(rootView, id);
      if (line1Til == null) {
        break missingId;
      }

      id = R.id.line_2;
      TextInputEditText line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_2_til;
      TextInputLayout line2Til = ViewBindings.findChildViewById(rootView, id);
      if (line2Til == null) {
        break missingId;
      }

      id = R.id.line_3;
      TextInputEditText line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_3_til;
      TextInputLayout line3Til = ViewBindings.findChildViewById(rootView, id);
      if (line3Til == null) {
        break missingId;
      }

      id = R.id.line_4;
      TextInputEditText line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_4_til;
      TextInputLayout line4Til = ViewBindings.findChildViewById(rootView, id);
      if (line4Til == null) {
        break missingId;
      }

      id = R.id.line_5;
      TextInputEditText line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_5_til;
      TextInputLayout line5Til = ViewBindings.findChildViewById(rootView, id);
      if (line5Til == null) {
        break missingId;
      }

      id = R.id.payslip_pin;
      TextInputEditText payslipPin = ViewBindings.findChildViewById(rootView, id);
      if (payslipPin == null) {
        break missingId;
      }

      id = R.id.payslip_pin_status;
      ImageView payslipPinStatus = ViewBindings.findChildViewById(rootView, id);
      if (payslipPinStatus == null) {
        break missingId;
      }

      id = R.id.payslip_pin_til;
      TextInputLayout payslipPinTil = ViewBindings.findChildViewById(rootView, id);
      if (payslipPinTil == null) {
        break missingId;
      }

      id = R.id.payslip_pin_title;
      TextView payslipPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (payslipPinTitle == null) {
        break missingId;
      }

      id = R.id.phone_status;
      ImageView phoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (phoneStatus == null) {
        break missingId;
      }

      id = R.id.postcode;
      TextInputEditText postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = R.id.postcode_til;
      TextInputLayout postcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (postcodeTil == null) {
        break missingId;
      }

      id = R.id.sortcode;
      TextInputEditText sortcode = ViewBindings.findChildViewById(rootView, id);
      if (sortcode == null) {
        break missingId;
      }

      id = R.id.sortcode_status;
      ImageView sortcodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (sortcodeStatus == null) {
        break missingId;
      }

      id = R.id.sortcode_til;
      TextInputLayout sortcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (sortcodeTil == null) {
        break missingId;
      }

      id = R.id.sortcode_title;
      TextView sortcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortcodeTitle == null) {
        break missingId;
      }

      // These three are checked near the end. A layout missing several views reports only the
      // earliest in this order, so a problem here surfaces only once everything above is present.
      id = R.id.your_account;
      TextView yourAccount = ViewBindings.findChildViewById(rootView, id);
      if (yourAccount == null) {
        break missingId;
      }

      id = R.id.your_bank;
      TextView yourBank = ViewBindings.findChildViewById(rootView, id);
      if (yourBank == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every id was found, so every
      // constructor argument is non-null.
      id = R.id.your_payslip;
      TextView yourPayslip = ViewBindings.findChildViewById(rootView, id);
      if (yourPayslip == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // passes every lookup and throws ClassCastException at this point. The argument order is the
      // constructor's parameter order: adding a view means adding it at the same position in the
      // field list, the constructor and this call.
      return new FragmentBankDetailsBinding((RelativeLayout) rootView, accountName,
          accountNameStatus, accountNameTil, accountNameTitle, accountNo, accountNoTil,
          accountNumberStatus, accountNumberTitle, appBar, bankAddress1Status, bankAddress1Title,
          bankAddress2Status, bankAddress2Title, bankAddress3Status, bankAddress3Title,
          bankAddress4Status, bankAddress4Title, bankAddress5Status, bankAddress5Title, bankFax,
          bankFaxTil, bankFaxTitle, bankName, bankNameStatus, bankNameTil, bankNameTitle,
          bankPhoneTitle, bankPostcodeStatus, bankPostcodeTitle, bankTelephone, bankTelephoneTil,
          bic, bicStatus, bicTil, bicTitle, buttonUpdates, faxStatus, footer, iban, ibanStatus,
          ibanTil, ibanTitle, isPaySlipByEmail, line1, line1Til, line2, line2Til, line3, line3Til,
          line4, line4Til, line5, line5Til, payslipPin, payslipPinStatus, payslipPinTil,
          payslipPinTitle, phoneStatus, postcode, postcodeTil, sortcode, sortcodeStatus, sortcodeTil,
          sortcodeTitle, yourAccount, yourBank, yourPayslip);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException rather than returning if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so bind and both inflate methods declare
    // no checked exception. Callers need a try block only if they want to recover from a layout
    // that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
