/*
 * Holds a GraphQL input object with two optional ID-typed values and serializes it for Apollo
 * requests. Callers fill a Builder, and build() passes its two Input wrappers unchanged into the
 * package-private constructor. marshaller() later walks those wrappers and writes only the ones
 * marked defined. An unset field is therefore left out of the request, while one set to null is
 * sent as null. Instances are immutable; equals and a lazily cached hashCode compare the wrappers
 * themselves.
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
public final class InputMention implements InputType {
  // The Input wrapper records both the value and whether it was set at all, but the getter below
  // exposes only the value, so absent and explicit null both read as null.
  private final Input<String> id;

  private final Input<String> targetedAt;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputMention(Input<String> id, Input<String> targetedAt) {
    this.id = id;
    this.targetedAt = targetedAt;
  }

  public @Nullable String id() {
    return this.id.value;
  }

  public @Nullable String targetedAt() {
    return this.targetedAt.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Both fields go through the ID custom scalar adapter rather than writeString, and a field
        // still absent from the builder is skipped entirely.
        if (id.defined) {
          writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
        }
        if (targetedAt.defined) {
          writer.writeCustom("targetedAt", CustomType.ID, targetedAt.value != null ? targetedAt.value : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputMention) {
      InputMention that = (InputMention) o;
      return ((this.id.equals(that.id)) && (this.targetedAt.equals(that.targetedAt)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed once per instance, and the value is stored before the flag. Because
    // both fields are volatile, a thread that reads the flag as true also sees the finished hash.
    // Two threads racing here simply compute it twice.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= targetedAt.hashCode();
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

    private Input<String> targetedAt = Input.absent();

    Builder() {
    }

    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder idInput(@NotNull Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder targetedAt(@Nullable String targetedAt) {
      this.targetedAt = Input.fromNullable(targetedAt);
      return this;
    }

    public Builder targetedAtInput(@NotNull Input<String> targetedAt) {
      this.targetedAt = Utils.checkNotNull(targetedAt, "targetedAt == null");
      return this;
    }

    public InputMention build() {
      return new InputMention(id, targetedAt);
    }
  }
}
