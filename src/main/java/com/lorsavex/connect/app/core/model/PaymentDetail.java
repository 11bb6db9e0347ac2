package com.lorsavex.connect.app.core.model;

import com.lorsavex.connect.app.graphql.type.InputPaymentDetail;

import java.io.Serializable;

/** How the employee is paid: the bank account, and whether payslips come by e-mail with a password. */
public class PaymentDetail implements Serializable {

    private BankDetail bankDetail;
    private Boolean paySlipByEmail;
    private String payslipEmailPassword;

    public BankDetail getBankDetail() { return bankDetail; }

    public void setBankDetail(BankDetail bankDetail) { this.bankDetail = bankDetail; }

    public Boolean getPaySlipByEmail() { return paySlipByEmail; }

    public void setPaySlipByEmail(Boolean paySlipByEmail) { this.paySlipByEmail = paySlipByEmail; }

    public String getPayslipEmailPassword() { return payslipEmailPassword; }

    public void setPayslipEmailPassword(String payslipEmailPassword) { this.payslipEmailPassword = payslipEmailPassword; }

    /** The payment details as the profile change request sends them; unset fields are left out. */
    public InputPaymentDetail createPaymentDetailBuilder() {
        InputPaymentDetail.Builder builder = InputPaymentDetail.builder();
        if (bankDetail != null) builder.bankDetail(bankDetail.createBankDetailBuilder());
        if (paySlipByEmail != null) builder.isPaySlipByEmail(paySlipByEmail);
        if (payslipEmailPassword != null) builder.payslipEmailPassword(payslipEmailPassword);
        return builder.build();
    }
}
