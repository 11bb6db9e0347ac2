/*
 * Holds a phone number as a GraphQL input object with a required number and optional country and
 * dial codes. The number is a plain String; the optional codes are wrapped in Input so that unset
 * codes are omitted while codes set to null are sent as null. Builder collects the values and
 * build() rejects a missing number. marshaller writes countryCode, phoneNumber and dialCode in
 * that order.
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

public final class InputPhoneNumber implements InputType {
  private final Input<String> countryCode;

  @NotNull
  private final String phoneNumber;

  private final Input<String> dialCode;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private; both Input arguments must be non-null because equals, hashCode and marshal
   * dereference them.
   */
  InputPhoneNumber(Input<String> countryCode, @NotNull String phoneNumber, Input<String> dialCode) {
    this.countryCode = countryCode;
    this.phoneNumber = phoneNumber;
    this.dialCode = dialCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Nullable public String countryCode() {
    return this.countryCode.value;
  }

  @Nullable public String dialCode() {
    return this.dialCode.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPhoneNumber) {
      InputPhoneNumber that = (InputPhoneNumber) o;
      return countryCode.equals(that.countryCode)
               && phoneNumber.equals(that.phoneNumber)
               && dialCode.equals(that.dialCode);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once by multiplying by 1000003 and XOR-ing in each field's hash in declaration
    // order, then cached.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= countryCode.hashCode();
      h *= 1000003;
      h ^= phoneNumber.hashCode();
      h *= 1000003;
      h ^= dialCode.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (countryCode.defined) {
          writer.writeString("countryCode", countryCode.value);
        }
        // Written unconditionally, between the two optional codes.
        writer.writeString("phoneNumber", phoneNumber);
        if (dialCode.defined) {
          writer.writeString("dialCode", dialCode.value);
        }
      }
    };
  }

  @NotNull public String phoneNumber() {
    return this.phoneNumber;
  }

  public static final class Builder {
    /**
     * Both codes start absent, so they are left out of the request unless a setter is called.
     */
    private Input<String> countryCode = Input.absent();

    @NotNull
    private String phoneNumber;

    private Input<String> dialCode = Input.absent();

    Builder() {
    }

    public Builder countryCode(@Nullable String countryCode) {
      this.countryCode = Input.fromNullable(countryCode);
      return this;
    }

    public Builder countryCodeInput(@NotNull Input<String> countryCode) {
      this.countryCode = Utils.checkNotNull(countryCode, "countryCode == null");
      return this;
    }

    public Builder dialCode(@Nullable String dialCode) {
      this.dialCode = Input.fromNullable(dialCode);
      return this;
    }

    public Builder dialCodeInput(@NotNull Input<String> dialCode) {
      this.dialCode = Utils.checkNotNull(dialCode, "dialCode == null");
      return this;
    }

    /**
     * There is no null check here; build() performs it.
     */
    public Builder phoneNumber(@NotNull String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    public InputPhoneNumber build() {
      // Throws NullPointerException with "phoneNumber == null" if the number was never set or was
      // set to null.
      Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      return new InputPhoneNumber(countryCode, phoneNumber, dialCode);
    }
  }
}
