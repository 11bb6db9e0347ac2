/*
 * Describes an attachment for GraphQL input with three optional fields: an id, a name and an
 * uploaded file. Each field is wrapped in Input and starts absent in the Builder, so build() has
 * nothing to validate. A builder left untouched yields an object whose marshaller writes no
 * fields. The plain setters mark a field defined even when given null, which makes marshal send an
 * explicit null. equals and hashCode cover the three wrappers, and the hash is cached after its
 * first use.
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

public final class InputPreparedAttachment implements InputType {
  private final @NotNull Input<String> id;

  private final @NotNull Input<String> name;

  private final @NotNull Input<FileUpload> attachment;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  InputPreparedAttachment(@NotNull Input<String> id, @NotNull Input<String> name,
      @NotNull Input<FileUpload> attachment) {
    this.id = id;
    this.name = name;
    this.attachment = attachment;
  }

  public static Builder builder() { return new Builder(); }

  public @Nullable String id() { return this.id.value; }

  public @Nullable String name() { return this.name.value; }

  /**
   * Returns null both when no file was set and when one was explicitly set to null.
   */
  public @Nullable FileUpload attachment() { return this.attachment.value; }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each field is written only when its Input is defined, so absent fields are left out and
        // fields set to null are sent as null.
        if (id.defined) {
          writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (attachment.defined) {
          // The file goes out as the UPLOAD custom scalar rather than as a plain value.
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
    if (o instanceof InputPreparedAttachment) {
      InputPreparedAttachment that = (InputPreparedAttachment) o;
      return this.id.equals(that.id) && this.name.equals(that.name)
       && this.attachment.equals(that.attachment);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs three multiply-then-XOR rounds, one per field in declaration order, starting from 1;
    // the result is computed once and reused.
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

  public static final class Builder {
    private @NotNull Input<String> id = Input.absent();

    private @NotNull Input<String> name = Input.absent();

    private @NotNull Input<FileUpload> attachment = Input.absent();

    Builder() {
    }

    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder idInput(@NotNull Input<String> id) {
      this.id = Utils.<Input<String>>checkNotNull(id, "id == null");
      return this;
    }

    public Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.<Input<String>>checkNotNull(name, "name == null");
      return this;
    }

    /**
     * Wraps the value with fromNullable, so calling this with null differs from never calling it:
     * the field becomes defined and is marshaled as null.
     */
    public Builder attachment(@Nullable FileUpload attachment) {
      this.attachment = Input.fromNullable(attachment);
      return this;
    }

    /**
     * Call this with Input.absent() to clear an attachment set earlier; a null wrapper throws.
     */
    public Builder attachmentInput(@NotNull Input<FileUpload> attachment) {
      this.attachment = Utils.<Input<FileUpload>>checkNotNull(attachment, "attachment == null");
      return this;
    }

    /**
     * No checks are needed, since every field is optional and starts as Input.absent().
     */
    public InputPreparedAttachment build() {
      return new InputPreparedAttachment(id, name, attachment);
    }
  }
}
