/*
 * Immutable GraphQL input value made of a nested InputNumberExpiry object, an issue date and a
 * stamp type, each optional and wrapped in an Apollo Input that tracks whether it was set. The
 * Builder collects the three values, and build() passes them straight to the constructor with no
 * checks. marshaller() emits only the set fields and delegates the nested object to its own
 * marshaller. equals and hashCode compare and combine the three wrappers, with the hash cached
 * after first use.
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

public final class InputGnib implements InputType {
  private final @NotNull Input<InputNumberExpiry> gnib;

  private final @NotNull Input<Object> issueDate;

  private final @NotNull Input<String> stampType;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputGnib(@NotNull Input<InputNumberExpiry> gnib, @NotNull Input<Object> issueDate,
      @NotNull Input<String> stampType) {
    this.gnib = gnib;
    this.issueDate = issueDate;
    this.stampType = stampType;
  }

  /**
   * gnib object.
   */
  public @Nullable InputNumberExpiry gnib() {
    return gnib.value;
  }

  /**
   * gnib issue date.
   */
  public @Nullable Object issueDate() {
    return issueDate.value;
  }

  /**
   * gnib stamp type.
   */
  public @Nullable String stampType() {
    return stampType.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (gnib.defined) {
          // The nested object is written through its own marshaller, so InputNumberExpiry decides
          // its fields; a defined null is written as a null object.
          writer.writeObject("gnib", gnib.value != null ? gnib.value.marshaller() : null);
        }
        if (issueDate.defined) {
          // issueDate is held as Object and written under the DATE custom scalar, so turning it
          // into wire form is left to whatever handles that scalar.
          writer.writeCustom("issueDate", CustomType.DATE, issueDate.value!= null ? issueDate.value : null);
        }
        if (stampType.defined) {
          // stampType is a String but is sent as the ID custom scalar rather than through
          // writeString.
          writer.writeCustom("stampType", CustomType.ID, stampType.value!= null ? stampType.value : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputGnib) {
      InputGnib that = (InputGnib) o;
      return this.gnib.equals(that.gnib)
       && this.issueDate.equals(that.issueDate)
       && this.stampType.equals(that.stampType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and cached; because the fields are final, any recomputation gives the same
    // number.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= gnib.hashCode();
      h *= 1000003;
      h ^= issueDate.hashCode();
      h *= 1000003;
      h ^= stampType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every field starts absent, so an untouched builder yields an instance whose marshaller writes
   * nothing.
   */
  public static final class Builder {
    private @NotNull Input<InputNumberExpiry> gnib = Input.absent();

    private @NotNull Input<Object> issueDate = Input.absent();

    private @NotNull Input<String> stampType = Input.absent();

    Builder() {
    }

    /**
     * gnib object.
     */
    public Builder gnib(@Nullable InputNumberExpiry gnib) {
      this.gnib = Input.fromNullable(gnib);
      return this;
    }

    /**
     * gnib object.
     */
    public Builder gnibInput(@NotNull Input<InputNumberExpiry> gnib) {
      // Takes an Input directly, so a caller can pass Input.absent() to unset the field again;
      // only a null Input itself is rejected, by checkNotNull.
      this.gnib = Utils.checkNotNull(gnib, "gnib == null");
      return this;
    }

    /**
     * gnib issue date.
     */
    public Builder issueDate(@Nullable Object issueDate) {
      this.issueDate = Input.fromNullable(issueDate);
      return this;
    }

    /**
     * gnib issue date.
     */
    public Builder issueDateInput(@NotNull Input<Object> issueDate) {
      this.issueDate = Utils.checkNotNull(issueDate, "issueDate == null");
      return this;
    }

    /**
     * gnib stamp type.
     */
    public Builder stampType(@Nullable String stampType) {
      this.stampType = Input.fromNullable(stampType);
      return this;
    }

    /**
     * gnib stamp type.
     */
    public Builder stampTypeInput(@NotNull Input<String> stampType) {
      this.stampType = Utils.checkNotNull(stampType, "stampType == null");
      return this;
    }

    public InputGnib build() {
      return new InputGnib(gnib, issueDate, stampType);
    }
  }
}
