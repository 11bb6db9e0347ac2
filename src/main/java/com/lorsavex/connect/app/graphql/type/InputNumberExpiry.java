/*
 * Carries a number paired with an expiry date as a GraphQL input object in which both parts are
 * optional. Builder setters wrap each value in an Input. build() does no validation, so an
 * instance with nothing set is valid and marshals no fields. marshaller() writes number as a plain
 * string and expiry through the DATE custom scalar, each only when its wrapper is defined.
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
public final class InputNumberExpiry implements InputType {
  private final Input<String> number;

  // Typed as Object because the DATE scalar adapter decides how the value is encoded; nothing here
  // checks its type.
  private final Input<Object> expiry;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputNumberExpiry(Input<String> number, Input<Object> expiry) {
    this.number = number;
    this.expiry = expiry;
  }

  public @Nullable String number() {
    return this.number.value;
  }

  public @Nullable Object expiry() {
    return this.expiry.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent fields are skipped. A field set through number(null) or expiry(null) counts as
        // defined, however, and is written as an explicit null.
        if (number.defined) {
          writer.writeString("number", number.value);
        }
        if (expiry.defined) {
          writer.writeCustom("expiry", CustomType.DATE, expiry.value != null ? expiry.value : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputNumberExpiry) {
      InputNumberExpiry that = (InputNumberExpiry) o;
      return ((this.number.equals(that.number)) && (this.expiry.equals(that.expiry)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Both wrappers feed this cached hash, so objects whose wrappers compare equal under equals
    // also produce the same hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= number.hashCode();
      h *= 1000003;
      h ^= expiry.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> number = Input.absent();

    private Input<Object> expiry = Input.absent();

    Builder() {
    }

    public Builder number(@Nullable String number) {
      this.number = Input.fromNullable(number);
      return this;
    }

    public Builder numberInput(@NotNull Input<String> number) {
      this.number = Utils.checkNotNull(number, "number == null");
      return this;
    }

    public Builder expiry(@Nullable Object expiry) {
      this.expiry = Input.fromNullable(expiry);
      return this;
    }

    public Builder expiryInput(@NotNull Input<Object> expiry) {
      this.expiry = Utils.checkNotNull(expiry, "expiry == null");
      return this;
    }

    /**
     * There are no required fields, so nothing is checked and the builder's current wrappers go
     * straight into the new instance.
     */
    public InputNumberExpiry build() {
      return new InputNumberExpiry(number, expiry);
    }
  }
}
