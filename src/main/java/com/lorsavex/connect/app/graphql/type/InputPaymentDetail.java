/*
 * Builds the GraphQL input for payment details: an optional nested bank-detail object, an optional
 * flag for receiving payslips by email, and an optional payslip password string. The Builder fills
 * all three Input wrappers, and build() checks nothing. marshaller() writes only defined fields.
 * For the bank detail it hands over the nested object's own marshaller, so that object's fields
 * are written inside this one. equals and the memoized hashCode compare all three wrappers.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings({"WeakerAccess", "unchecked", "cast"})
public final class InputPaymentDetail implements InputType {
  // Held as an Input so the nested object can be absent, explicitly null, or present, and each
  // case marshals differently.
  private final Input<InputBankDetail> bankDetail;

  private final Input<Boolean> isPaySlipByEmail;

  private final Input<String> payslipEmailPassword;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputPaymentDetail(Input<InputBankDetail> bankDetail, Input<Boolean> isPaySlipByEmail,
      Input<String> payslipEmailPassword) {
    this.bankDetail = bankDetail;
    this.isPaySlipByEmail = isPaySlipByEmail;
    this.payslipEmailPassword = payslipEmailPassword;
  }

  public @Nullable InputBankDetail bankDetail() {
    return this.bankDetail.value;
  }

  public @Nullable Boolean isPaySlipByEmail() {
    return this.isPaySlipByEmail.value;
  }

  public @Nullable String payslipEmailPassword() {
    return this.payslipEmailPassword.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (bankDetail.defined) {
          // When the wrapper is defined but holds null, writeObject receives null instead of a
          // marshaller. Otherwise the nested marshaller writes its own fields under the bankDetail
          // key.
          writer.writeObject("bankDetail", bankDetail.value != null ? bankDetail.value.marshaller() : null);
        }
        if (isPaySlipByEmail.defined) {
          // The value may be null here if it was set through isPaySlipByEmail(null); the writer
          // then receives a null Boolean.
          writer.writeBoolean("isPaySlipByEmail", isPaySlipByEmail.value);
        }
        if (payslipEmailPassword.defined) {
          writer.writeString("payslipEmailPassword", payslipEmailPassword.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPaymentDetail) {
      InputPaymentDetail that = (InputPaymentDetail) o;
      return ((this.bankDetail.equals(that.bankDetail)) && (this.isPaySlipByEmail.equals(that.isPaySlipByEmail)) && (this.payslipEmailPassword.equals(that.payslipEmailPassword)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Same scheme as the other input types: start at 1, then for each field multiply by 1000003
      // and XOR in that field's hash, letting int overflow wrap.
      int h = 1;
      h *= 1000003;
      h ^= bankDetail.hashCode();
      h *= 1000003;
      h ^= isPaySlipByEmail.hashCode();
      h *= 1000003;
      h ^= payslipEmailPassword.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<InputBankDetail> bankDetail = Input.absent();

    private Input<Boolean> isPaySlipByEmail = Input.absent();

    private Input<String> payslipEmailPassword = Input.absent();

    Builder() {
    }

    /**
     * As with the other setters, null becomes a defined null that is sent rather than omitted;
     * bankDetailInput(Input.absent()) resets the field to omitted.
     */
    public Builder bankDetail(@Nullable InputBankDetail bankDetail) {
      this.bankDetail = Input.fromNullable(bankDetail);
      return this;
    }

    public Builder bankDetailInput(@NotNull Input<InputBankDetail> bankDetail) {
      this.bankDetail = Utils.checkNotNull(bankDetail, "bankDetail == null");
      return this;
    }

    public Builder isPaySlipByEmail(@Nullable Boolean isPaySlipByEmail) {
      this.isPaySlipByEmail = Input.fromNullable(isPaySlipByEmail);
      return this;
    }

    public Builder isPaySlipByEmailInput(@NotNull Input<Boolean> isPaySlipByEmail) {
      this.isPaySlipByEmail = Utils.checkNotNull(isPaySlipByEmail, "isPaySlipByEmail == null");
      return this;
    }

    public Builder payslipEmailPassword(@Nullable String payslipEmailPassword) {
      this.payslipEmailPassword = Input.fromNullable(payslipEmailPassword);
      return this;
    }

    public Builder payslipEmailPasswordInput(@NotNull Input<String> payslipEmailPassword) {
      this.payslipEmailPassword = Utils.checkNotNull(payslipEmailPassword, "payslipEmailPassword == null");
      return this;
    }

    /**
     * No field is required, so nothing is validated; an empty builder yields an object whose
     * marshaller writes no fields.
     */
    public InputPaymentDetail build() {
      return new InputPaymentDetail(bankDetail, isPaySlipByEmail, payslipEmailPassword);
    }
  }
}
