/*
 * Serializes one answer to a check-in question as a GraphQL input object. A Builder sets the
 * required question ID and an optional string or integer value, and build() rejects a missing
 * question. The marshaller always writes the question and writes each value only when its Input is
 * defined. Both values start out absent, so only the ones that are set are sent.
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

public final class InputPerformCheckInAnswer implements InputType {
  private final @NotNull String question;

  private final Input<String> stringValue;

  private final Input<Integer> intValue;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  InputPerformCheckInAnswer(@NotNull String question, Input<String> stringValue,
      Input<Integer> intValue) {
    this.question = question;
    this.stringValue = stringValue;
    this.intValue = intValue;
  }

  public @NotNull String question() {
    return this.question;
  }

  public @Nullable String stringValue() {
    return this.stringValue.value;
  }

  public @Nullable Integer intValue() {
    return this.intValue.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The question is written as the ID custom scalar, so it goes through the adapter
        // registered for CustomType.ID rather than being written as a plain string.
        writer.writeCustom("question", CustomType.ID, question);
        // Both stringValue and intValue may be defined at once; each is checked on its own, and a
        // value defined as null is written as an explicit null.
        if (stringValue.defined) {
          writer.writeString("stringValue", stringValue.value);
        }
        if (intValue.defined) {
          writer.writeInt("intValue", intValue.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPerformCheckInAnswer) {
      InputPerformCheckInAnswer that = (InputPerformCheckInAnswer) o;
      return this.question.equals(that.question)
       && this.stringValue.equals(that.stringValue)
       && this.intValue.equals(that.intValue);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three field hashes in order, multiplying by 1000003 before each XOR. The result is
    // cached because every field is final.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= question.hashCode();
      h *= 1000003;
      h ^= stringValue.hashCode();
      h *= 1000003;
      h ^= intValue.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull String question;

    /**
     * Both values start out absent, so an answer built with only a question sends just the
     * question field.
     */
    private Input<String> stringValue = Input.absent();

    private Input<Integer> intValue = Input.absent();

    Builder() {
    }

    public Builder question(@NotNull String question) {
      this.question = question;
      return this;
    }

    public Builder stringValue(@Nullable String stringValue) {
      this.stringValue = Input.fromNullable(stringValue);
      return this;
    }

    public Builder stringValueInput(@NotNull Input<String> stringValue) {
      this.stringValue = Utils.checkNotNull(stringValue, "stringValue == null");
      return this;
    }

    public Builder intValue(@Nullable Integer intValue) {
      this.intValue = Input.fromNullable(intValue);
      return this;
    }

    public Builder intValueInput(@NotNull Input<Integer> intValue) {
      this.intValue = Utils.checkNotNull(intValue, "intValue == null");
      return this;
    }

    public InputPerformCheckInAnswer build() {
      // question has no default; leaving it unset makes build() throw a NullPointerException with
      // the message "question == null".
      Utils.checkNotNull(question, "question == null");
      return new InputPerformCheckInAnswer(question, stringValue, intValue);
    }
  }
}
