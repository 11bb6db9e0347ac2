/*
 * Builds the input object for creating or updating an attachment. It has three fields, each
 * wrapped in Input so that "not set" can be told apart from "set to null". The Builder starts
 * every field absent, and build() passes the current Inputs to the package-private constructor.
 * marshaller() writes only the fields that are defined.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.FileUpload;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Attributes for creating or updating an attachment
 */
public final class AttachmentInput implements InputType {
  /**
   * A defined Input may still carry a null value.
   */
  private final Input<String> id;

  private final Input<String> name;

  private final Input<FileUpload> attachment;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  AttachmentInput(Input<String> id, Input<String> name, Input<FileUpload> attachment) {
    this.id = id;
    this.name = name;
    this.attachment = attachment;
  }

  /**
   * The id of the attachment
   */
  public @Nullable String id() {
    // Returns null both when id is absent and when it was explicitly set to null, and only the
    // marshaller sees the difference.
    return this.id.value;
  }

  /**
   * The name to assign to the attachment
   */
  public @Nullable String name() {
    return this.name.value;
  }

  /**
   * The attachment file
   */
  public @Nullable FileUpload attachment() {
    return this.attachment.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An undefined field leaves its key out entirely, while a defined null field is sent as an
        // explicit null.
        if (id.defined) {
          // id is sent as the ID custom scalar and attachment as the UPLOAD scalar, while name is
          // a plain string.
          writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (attachment.defined) {
          writer.writeCustom("attachment", CustomType.UPLOAD, attachment.value != null ? attachment.value : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttachmentInput) {
      AttachmentInput that = (AttachmentInput) o;
      return this.id.equals(that.id)
       && this.name.equals(that.name)
       && this.attachment.equals(that.attachment);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over the three Input wrappers, so a
    // defined field and an absent one can hash differently.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= attachment.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> id = Input.absent();

    private Input<String> name = Input.absent();

    private Input<FileUpload> attachment = Input.absent();

    Builder() {
    }

    /**
     * The id of the attachment
     */
    public Builder id(@Nullable String id) {
      // fromNullable marks the field as defined even for null, so id(null) sends an explicit null
      // instead of leaving the field out.
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * The id of the attachment
     */
    public Builder idInput(@NotNull Input<String> id) {
      // Passing Input.absent() here resets the field to unset.
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    /**
     * The name to assign to the attachment
     */
    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    /**
     * The name to assign to the attachment
     */
    public Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    /**
     * The attachment file
     */
    public Builder attachment(@Nullable FileUpload attachment) {
      this.attachment = Input.fromNullable(attachment);
      return this;
    }

    /**
     * The attachment file
     */
    public Builder attachmentInput(@NotNull Input<FileUpload> attachment) {
      this.attachment = Utils.checkNotNull(attachment, "attachment == null");
      return this;
    }

    public AttachmentInput build() {
      return new AttachmentInput(id, name, attachment);
    }
  }
}
