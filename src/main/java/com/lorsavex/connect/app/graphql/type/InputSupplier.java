/*
 * Carries a supplier record as a GraphQL input object and serializes it through Apollo's
 * input-field marshaller. Only category and name are required: they are plain strings checked in
 * Builder.build() and written on every marshal, category as the ID custom scalar and name as a
 * string. The other eight fields are Input wrappers written only when defined. Nested address and
 * phone-number objects and each attachment are written through their own marshallers. Callers fill
 * the Builder, and build() hands its state to the package-private constructor; equality and the
 * cached hash cover all ten fields.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InputSupplier implements InputType {
  /**
   * Optional fields are Input wrappers so an unset field, which is left out on the wire, differs
   * from one set to null, which is sent as null; getters return only the inner value.
   */
  private final Input<InputAddress> address;

  /**
   * Required and stored bare, not wrapped; build() ensures it is non-null, so the getter, equals
   * and hashCode can dereference it directly.
   */
  @NotNull
  private final String category;

  private final Input<String> emailAddress;

  private final Input<InputPhoneNumber> landLine;

  private final Input<InputPhoneNumber> mobileNumber;

  @NotNull
  private final String name;

  private final Input<InputPhoneNumber> emergencyPhoneNumber;

  private final Input<String> emergencyEmail;

  private final Input<String> notes;

  /**
   * Unlike the other optional fields, the builder starts this one defined with an empty list, so
   * it is sent as an empty list unless the caller replaces it.
   */
  private final Input<List<InputPreparedAttachment>> attachments;

  /**
   * Cache for hashCode(); the flag is written after the value, and both are volatile, so seeing
   * the flag set means seeing the hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Reached only through Builder.build(), which has already checked category and name; the
   * wrappers are stored as given.
   */
  InputSupplier(Input<InputAddress> address, @NotNull String category,
      Input<String> emailAddress, Input<InputPhoneNumber> landLine,
      Input<InputPhoneNumber> mobileNumber, @NotNull String name,
      Input<InputPhoneNumber> emergencyPhoneNumber, Input<String> emergencyEmail, Input<String> notes,
      Input<List<InputPreparedAttachment>> attachments) {
    this.address = address;
    this.category = category;
    this.emailAddress = emailAddress;
    this.landLine = landLine;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.emergencyPhoneNumber = emergencyPhoneNumber;
    this.emergencyEmail = emergencyEmail;
    this.notes = notes;
    this.attachments = attachments;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Nullable
  public InputAddress address() {
    return this.address.value;
  }

  @NotNull
  public String category() {
    return this.category;
  }

  @Nullable
  public String emailAddress() {
    return this.emailAddress.value;
  }

  @Nullable
  public InputPhoneNumber landLine() {
    return this.landLine.value;
  }

  @Nullable
  public InputPhoneNumber mobileNumber() {
    return this.mobileNumber.value;
  }

  @NotNull
  public String name() {
    return this.name;
  }

  @Nullable
  public InputPhoneNumber emergencyPhoneNumber() {
    return this.emergencyPhoneNumber.value;
  }

  @Nullable
  public String emergencyEmail() {
    return this.emergencyEmail.value;
  }

  @Nullable
  public String notes() {
    return this.notes.value;
  }

  @Nullable
  public List<InputPreparedAttachment> attachments() {
    return this.attachments.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (address.defined) {
          // Nested input types are written by handing their own marshaller to writeObject, which
          // writes their fields in turn; a defined null becomes a null object field.
          writer.writeObject("address", address.value != null ? address.value.marshaller() : null);
        }
        // Written unconditionally because category is required, and it goes through the ID custom
        // scalar rather than writeString.
        writer.writeCustom("category", CustomType.ID, category);
        if (emailAddress.defined) {
          writer.writeString("emailAddress", emailAddress.value);
        }
        if (landLine.defined) {
          writer.writeObject("landLine", landLine.value != null ? landLine.value.marshaller() : null);
        }
        if (mobileNumber.defined) {
          writer.writeObject("mobileNumber", mobileNumber.value != null ? mobileNumber.value.marshaller() : null);
        }
        // Name is the other required field and is always written as a plain string.
        writer.writeString("name", name);
        if (emergencyPhoneNumber.defined) {
          writer.writeObject("emergencyPhoneNumber", emergencyPhoneNumber.value != null ? emergencyPhoneNumber.value.marshaller() : null);
        }
        if (emergencyEmail.defined) {
          writer.writeString("emergencyEmail", emergencyEmail.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (attachments.defined) {
          // Each attachment is written through its own marshaller and a null element stays a null
          // entry, while an explicitly null list writes the field itself as null.
          writer.writeList("attachments", attachments.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (InputPreparedAttachment $item : attachments.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputSupplier) {
      InputSupplier that = (InputSupplier) o;
      // Compares all ten fields: the wrappers through their own equals and the two required
      // strings by value.
      return this.address.equals(that.address)
       && this.category.equals(that.category)
       && this.emailAddress.equals(that.emailAddress)
       && this.landLine.equals(that.landLine)
       && this.mobileNumber.equals(that.mobileNumber)
       && this.name.equals(that.name)
       && this.emergencyPhoneNumber.equals(that.emergencyPhoneNumber)
       && this.emergencyEmail.equals(that.emergencyEmail)
       && this.notes.equals(that.notes)
       && this.attachments.equals(that.attachments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Cached after the first call; all inputs are final, so concurrent first calls compute the
    // same number. The multiply-by-1000003-then-xor chain makes the result depend on field order,
    // so swapping the hashes of landLine and mobileNumber generally changes h.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= category.hashCode();
      h *= 1000003;
      h ^= emailAddress.hashCode();
      h *= 1000003;
      h ^= landLine.hashCode();
      h *= 1000003;
      h ^= mobileNumber.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= emergencyPhoneNumber.hashCode();
      h *= 1000003;
      h ^= emergencyEmail.hashCode();
      h *= 1000003;
      h ^= notes.hashCode();
      h *= 1000003;
      h ^= attachments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private Input<InputAddress> address = Input.absent();

    /**
     * No default: stays null until category() is called, and build() then fails with "category ==
     * null".
     */
    private @NotNull String category;

    private Input<String> emailAddress = Input.absent();

    private Input<InputPhoneNumber> landLine = Input.absent();

    private Input<InputPhoneNumber> mobileNumber = Input.absent();

    private @NotNull String name;

    private Input<InputPhoneNumber> emergencyPhoneNumber = Input.absent();

    private Input<String> emergencyEmail = Input.absent();

    private Input<String> notes = Input.absent();

    /**
     * Defaults to a defined empty list rather than absent; to omit the field from the request,
     * pass Input.absent() to attachmentsInput.
     */
    private Input<List<InputPreparedAttachment>> attachments = Input.<List<InputPreparedAttachment>>fromNullable(Arrays.asList(new InputPreparedAttachment[0]));

    Builder() {
    }

    public Builder address(@Nullable InputAddress address) {
      this.address = Input.fromNullable(address);
      return this;
    }

    public Builder addressInput(@NotNull Input<InputAddress> address) {
      this.address = Utils.checkNotNull(address, "address == null");
      return this;
    }

    /**
     * Unlike the optional setters, this assigns the raw value with no check; a null here is caught
     * only later, by build().
     */
    public Builder category(@NotNull String category) {
      this.category = category;
      return this;
    }

    public Builder emailAddress(@Nullable String emailAddress) {
      this.emailAddress = Input.fromNullable(emailAddress);
      return this;
    }

    /**
     * Takes the wrapper directly, for instance Input.absent() to unset an email set earlier; a
     * null wrapper is rejected at once with the given message.
     */
    public Builder emailAddressInput(@NotNull Input<String> emailAddress) {
      this.emailAddress = Utils.checkNotNull(emailAddress, "emailAddress == null");
      return this;
    }

    public Builder landLine(@Nullable InputPhoneNumber landLine) {
      this.landLine = Input.fromNullable(landLine);
      return this;
    }

    public Builder landLineInput(@NotNull Input<InputPhoneNumber> landLine) {
      this.landLine = Utils.checkNotNull(landLine, "landLine == null");
      return this;
    }

    public Builder mobileNumber(@Nullable InputPhoneNumber mobileNumber) {
      this.mobileNumber = Input.fromNullable(mobileNumber);
      return this;
    }

    public Builder mobileNumberInput(@NotNull Input<InputPhoneNumber> mobileNumber) {
      this.mobileNumber = Utils.checkNotNull(mobileNumber, "mobileNumber == null");
      return this;
    }

    public Builder name(@NotNull String name) {
      this.name = name;
      return this;
    }

    public Builder emergencyPhoneNumber(@Nullable InputPhoneNumber emergencyPhoneNumber) {
      this.emergencyPhoneNumber = Input.fromNullable(emergencyPhoneNumber);
      return this;
    }

    public Builder emergencyPhoneNumberInput(@NotNull Input<InputPhoneNumber> emergencyPhoneNumber) {
      this.emergencyPhoneNumber = Utils.checkNotNull(emergencyPhoneNumber, "emergencyPhoneNumber == null");
      return this;
    }

    public Builder emergencyEmail(@Nullable String emergencyEmail) {
      this.emergencyEmail = Input.fromNullable(emergencyEmail);
      return this;
    }

    public Builder emergencyEmailInput(@NotNull Input<String> emergencyEmail) {
      this.emergencyEmail = Utils.checkNotNull(emergencyEmail, "emergencyEmail == null");
      return this;
    }

    public Builder notes(@Nullable String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    public Builder notesInput(@NotNull Input<String> notes) {
      this.notes = Utils.checkNotNull(notes, "notes == null");
      return this;
    }

    /**
     * Passing null gives a defined null, so the field is sent as null rather than omitted or sent
     * as an empty list.
     */
    public Builder attachments(@Nullable List<InputPreparedAttachment> attachments) {
      this.attachments = Input.fromNullable(attachments);
      return this;
    }

    public Builder attachmentsInput(@NotNull Input<List<InputPreparedAttachment>> attachments) {
      this.attachments = Utils.checkNotNull(attachments, "attachments == null");
      return this;
    }

    /**
     * Checks the two required strings in field order, so when both are missing the error names
     * category; no other field is validated.
     */
    public InputSupplier build() {
      Utils.checkNotNull(category, "category == null");
      Utils.checkNotNull(name, "name == null");
      return new InputSupplier(address, category, emailAddress, landLine, mobileNumber, name, emergencyPhoneNumber, emergencyEmail, notes, attachments);
    }
  }
}
