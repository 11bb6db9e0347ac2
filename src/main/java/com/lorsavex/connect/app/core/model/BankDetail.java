/*
 * Holds a bank account's fields as nullable properties set one by one. createBankDetailBuilder
 * turns them into an InputBankDetail for a profile change. PaymentDetail nests one of these and
 * calls that method from its own builder.
 */
package com.lorsavex.connect.app.core.model;

import com.lorsavex.connect.app.core.model.legacy_java.AddressLegacy;
import com.lorsavex.connect.app.graphql.type.InputBankDetail;

import java.io.Serializable;

/** The bank account wages are paid into, with the bank's address and contact numbers. */
public class BankDetail implements Serializable {

    /**
     * Every field starts null. createBankDetailBuilder skips a null field, but an empty string is
     * still passed on.
     */
    private String name;
    private AddressLegacy address;
    private String accountName;
    private String account;
    private String bankCode;
    private String iban;
    private String bic;
    private String telephone;
    private String fax;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public AddressLegacy getAddress() { return address; }

    public void setAddress(AddressLegacy address) { this.address = address; }

    public String getAccountName() { return accountName; }

    public void setAccountName(String accountName) { this.accountName = accountName; }

    public String getAccount() { return account; }

    public void setAccount(String account) { this.account = account; }

    public String getBankCode() { return bankCode; }

    public void setBankCode(String bankCode) { this.bankCode = bankCode; }

    public String getIban() { return iban; }

    public void setIban(String iban) { this.iban = iban; }

    public String getBic() { return bic; }

    public void setBic(String bic) { this.bic = bic; }

    public String getTelephone() { return telephone; }

    public void setTelephone(String telephone) { this.telephone = telephone; }

    public String getFax() { return fax; }

    public void setFax(String fax) { this.fax = fax; }

    /** The account as the profile change request sends it; unset fields are left out. */
    public InputBankDetail createBankDetailBuilder() {
        // A field is handed to the builder only when it is non-null. For example, an account with
        // only iban set yields an input on which only iban was given; the other setters are never
        // called.
        InputBankDetail.Builder builder = InputBankDetail.builder();
        if (name != null) builder.name(name);
        // The address goes through its own builder method, so it is nested in its input form
        // rather than as the raw object.
        if (address != null) builder.address(address.createAddressBuilder());
        if (accountName != null) builder.accountName(accountName);
        if (account != null) builder.account(account);
        if (bankCode != null) builder.bankCode(bankCode);
        if (iban != null) builder.iban(iban);
        if (bic != null) builder.bic(bic);
        if (telephone != null) builder.telephone(telephone);
        if (fax != null) builder.fax(fax);
        // This still runs when every field is null and gives an input with nothing set.
        return builder.build();
    }
}
