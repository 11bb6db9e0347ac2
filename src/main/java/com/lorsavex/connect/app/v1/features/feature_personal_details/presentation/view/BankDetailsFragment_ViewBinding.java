/*
 * Connects BankDetailsFragment's view fields to children of a given root view and later
 * disconnects them. The constructor finds each id under source with an optional lookup, so an id
 * absent from the layout leaves that field null instead of failing. A view of the wrong class
 * throws IllegalStateException naming the field string. The fields fall into four groups: text
 * inputs, their TextInputLayout wrappers, two ComposeView hosts, and one status ImageView per bank
 * field. unbind nulls every field and may run only once.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BankDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats a null value here as a
     * repeated call.
     */
    private BankDetailsFragment target;

    /**
     * Marked for the main thread, where the view hierarchy is read; lookups search only beneath
     * source.
     */
    @UiThread
    public BankDetailsFragment_ViewBinding(BankDetailsFragment target, View source) {
        this.target = target;

        // Editable inputs, one per bank field. Any of them may be null, so code that reads
        // accountName and the rest must check first; for example, a layout without R.id.iban
        // leaves iban null while the other fields still bind.
        target.accountName = Utils.findOptionalViewAsType(source, R.id.account_name, "field 'accountName'", TextInputEditText.class);
        target.accountNo = Utils.findOptionalViewAsType(source, R.id.account_no, "field 'accountNo'", TextInputEditText.class);
        target.iban = Utils.findOptionalViewAsType(source, R.id.iban, "field 'iban'", TextInputEditText.class);
        target.bic = Utils.findOptionalViewAsType(source, R.id.bic, "field 'bic'", TextInputEditText.class);
        target.payslipPin = Utils.findOptionalViewAsType(source, R.id.payslip_pin, "field 'payslipPin'", TextInputEditText.class);
        // The only switch in this group, read as SwitchCompat; its id, is_pay_slip_by_email, does
        // not match the field name, so search for that id when tracing it in layouts.
        target.payslipByEmail = Utils.findOptionalViewAsType(source, R.id.is_pay_slip_by_email, "field 'payslipByEmail'", SwitchCompat.class);
        target.bankName = Utils.findOptionalViewAsType(source, R.id.bank_name, "field 'bankName'", TextInputEditText.class);
        // address1 to address5 come from line_1 to line_5 in order, with postcode next; these ids
        // carry no bank prefix, while the matching status icons below use bank_address ids.
        target.address1 = Utils.findOptionalViewAsType(source, R.id.line_1, "field 'address1'", TextInputEditText.class);
        target.address2 = Utils.findOptionalViewAsType(source, R.id.line_2, "field 'address2'", TextInputEditText.class);
        target.address3 = Utils.findOptionalViewAsType(source, R.id.line_3, "field 'address3'", TextInputEditText.class);
        target.address4 = Utils.findOptionalViewAsType(source, R.id.line_4, "field 'address4'", TextInputEditText.class);
        target.address5 = Utils.findOptionalViewAsType(source, R.id.line_5, "field 'address5'", TextInputEditText.class);
        target.postcode = Utils.findOptionalViewAsType(source, R.id.postcode, "field 'postcode'", TextInputEditText.class);
        target.bankTelephone = Utils.findOptionalViewAsType(source, R.id.bank_telephone, "field 'bankTelephone'", TextInputEditText.class);
        target.bankFax = Utils.findOptionalViewAsType(source, R.id.bank_fax, "field 'bankFax'", TextInputEditText.class);
        // TextInputLayout wrappers, paired with their inputs by the _til id suffix; a missing
        // wrapper leaves its field null even when its input was found.
        target.accountNameTil = Utils.findOptionalViewAsType(source, R.id.account_name_til, "field 'accountNameTil'", TextInputLayout.class);
        target.accountNoTil = Utils.findOptionalViewAsType(source, R.id.account_no_til, "field 'accountNoTil'", TextInputLayout.class);
        target.ibanTil = Utils.findOptionalViewAsType(source, R.id.iban_til, "field 'ibanTil'", TextInputLayout.class);
        target.bicTil = Utils.findOptionalViewAsType(source, R.id.bic_til, "field 'bicTil'", TextInputLayout.class);
        target.payslipPinTil = Utils.findOptionalViewAsType(source, R.id.payslip_pin_til, "field 'payslipPinTil'", TextInputLayout.class);
        target.bankNameTil = Utils.findOptionalViewAsType(source, R.id.bank_name_til, "field 'bankNameTil'", TextInputLayout.class);
        target.sortcodeTil = Utils.findOptionalViewAsType(source, R.id.sortcode_til, "field 'sortcodeTil'", TextInputLayout.class);
        // The sortcode input is bound here among the wrappers rather than with the other inputs;
        // the order has no effect because each lookup is independent.
        target.sortcode = Utils.findOptionalViewAsType(source, R.id.sortcode, "field 'sortcode'", TextInputEditText.class);
        target.address1Til = Utils.findOptionalViewAsType(source, R.id.line_1_til, "field 'address1Til'", TextInputLayout.class);
        target.address2Til = Utils.findOptionalViewAsType(source, R.id.line_2_til, "field 'address2Til'", TextInputLayout.class);
        target.address3Til = Utils.findOptionalViewAsType(source, R.id.line_3_til, "field 'address3Til'", TextInputLayout.class);
        target.address4Til = Utils.findOptionalViewAsType(source, R.id.line_4_til, "field 'address4Til'", TextInputLayout.class);
        target.address5Til = Utils.findOptionalViewAsType(source, R.id.line_5_til, "field 'address5Til'", TextInputLayout.class);
        target.postcodeTil = Utils.findOptionalViewAsType(source, R.id.postcode_til, "field 'postcodeTil'", TextInputLayout.class);
        target.bankTelephoneTil = Utils.findOptionalViewAsType(source, R.id.bank_telephone_til, "field 'bankTelephoneTil'", TextInputLayout.class);
        target.bankFaxTil = Utils.findOptionalViewAsType(source, R.id.bank_fax_til, "field 'bankFaxTil'", TextInputLayout.class);
        // Compose hosts for the app bar and the updates button; this class only locates them and
        // sets no content.
        target.appBar = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBar'", ComposeView.class);
        target.buttonUpdates = Utils.findOptionalViewAsType(source, R.id.button_updates, "field 'buttonUpdates'", ComposeView.class);
        // Status icons, one per input, with ids ending in _status. statusAccountNumber pairs with
        // accountNo, and statusPhone and statusFax with bankTelephone and bankFax, because the
        // names do not match exactly.
        target.statusAccountName = Utils.findOptionalViewAsType(source, R.id.account_name_status, "field 'statusAccountName'", ImageView.class);
        target.statusAccountNumber = Utils.findOptionalViewAsType(source, R.id.account_number_status, "field 'statusAccountNumber'", ImageView.class);
        target.statusSortcode = Utils.findOptionalViewAsType(source, R.id.sortcode_status, "field 'statusSortcode'", ImageView.class);
        target.statusIban = Utils.findOptionalViewAsType(source, R.id.iban_status, "field 'statusIban'", ImageView.class);
        target.statusBic = Utils.findOptionalViewAsType(source, R.id.bic_status, "field 'statusBic'", ImageView.class);
        target.statusBankName = Utils.findOptionalViewAsType(source, R.id.bank_name_status, "field 'statusBankName'", ImageView.class);
        target.statusBankAddressLine1 = Utils.findOptionalViewAsType(source, R.id.bank_address1_status, "field 'statusBankAddressLine1'", ImageView.class);
        target.statusBankAddressLine2 = Utils.findOptionalViewAsType(source, R.id.bank_address2_status, "field 'statusBankAddressLine2'", ImageView.class);
        target.statusBankAddressLine3 = Utils.findOptionalViewAsType(source, R.id.bank_address3_status, "field 'statusBankAddressLine3'", ImageView.class);
        target.statusBankAddressLine4 = Utils.findOptionalViewAsType(source, R.id.bank_address4_status, "field 'statusBankAddressLine4'", ImageView.class);
        target.statusBankAddressLine5 = Utils.findOptionalViewAsType(source, R.id.bank_address5_status, "field 'statusBankAddressLine5'", ImageView.class);
        target.statusBankPostcode = Utils.findOptionalViewAsType(source, R.id.bank_postcode_status, "field 'statusBankPostcode'", ImageView.class);
        target.statusPhone = Utils.findOptionalViewAsType(source, R.id.phone_status, "field 'statusPhone'", ImageView.class);
        target.statusFax = Utils.findOptionalViewAsType(source, R.id.fax_status, "field 'statusFax'", ImageView.class);
        // statuPayslipPin keeps its spelling; the field on BankDetailsFragment has the same name,
        // so renaming one means renaming both.
        target.statuPayslipPin = Utils.findOptionalViewAsType(source, R.id.payslip_pin_status, "field 'statuPayslipPin'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before nulling the views, so a second
        // unbind hits the null check and throws instead of clearing twice.
        BankDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to these views so they are not kept alive through it;
        // the constructor attached no listeners, so none need removing.
        target.accountName = null;
        target.accountNo = null;
        target.iban = null;
        target.bic = null;
        target.payslipPin = null;
        target.payslipByEmail = null;
        target.bankName = null;
        target.address1 = null;
        target.address2 = null;
        target.address3 = null;
        target.address4 = null;
        target.address5 = null;
        target.postcode = null;
        target.bankTelephone = null;
        target.bankFax = null;
        target.accountNameTil = null;
        target.accountNoTil = null;
        target.ibanTil = null;
        target.bicTil = null;
        target.payslipPinTil = null;
        target.bankNameTil = null;
        target.sortcodeTil = null;
        target.sortcode = null;
        target.address1Til = null;
        target.address2Til = null;
        target.address3Til = null;
        target.address4Til = null;
        target.address5Til = null;
        target.postcodeTil = null;
        target.bankTelephoneTil = null;
        target.bankFaxTil = null;
        // ComposeView and status icon references are released the same way; any binding added
        // above needs a matching null here.
        target.appBar = null;
        target.buttonUpdates = null;
        target.statusAccountName = null;
        target.statusAccountNumber = null;
        target.statusSortcode = null;
        target.statusIban = null;
        target.statusBic = null;
        target.statusBankName = null;
        target.statusBankAddressLine1 = null;
        target.statusBankAddressLine2 = null;
        target.statusBankAddressLine3 = null;
        target.statusBankAddressLine4 = null;
        target.statusBankAddressLine5 = null;
        target.statusBankPostcode = null;
        target.statusPhone = null;
        target.statusFax = null;
        target.statuPayslipPin = null;
    }
}
