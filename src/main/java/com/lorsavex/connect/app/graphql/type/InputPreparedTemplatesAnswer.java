/*
 * Holds one answer to a template question as GraphQL input. It has a required questionConfig, an
 * optional id and four optional typed value slots: boolean, datetime, integer and text. Builder
 * starts every optional field absent, and build() requires only questionConfig. marshaller()
 * always writes questionConfig and writes each other field only when its Input is defined. Nothing
 * limits how many value slots are set, and every defined slot is written. equals compares all six
 * fields, and hashCode caches a hash over them.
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

public final class InputPreparedTemplatesAnswer implements InputType {
  private final @NotNull Input<String> id;

  /**
   * Sent by the marshaller as the ID custom scalar; it is the only field build() requires.
   */
  private final @NotNull String questionConfig;

  private final @NotNull Input<Boolean> booleanValue;

  /**
   * Typed as Object, and the marshaller passes it to writeCustom with the ISO8601DATETIME scalar
   * type.
   */
  private final @NotNull Input<Object> datetimeValue;

  private final @NotNull Input<Integer> integerValue;

  private final @NotNull Input<String> textValue;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  InputPreparedTemplatesAnswer(@NotNull Input<String> id, @NotNull String questionConfig,
      @NotNull Input<Boolean> booleanValue, @NotNull Input<Object> datetimeValue,
      @NotNull Input<Integer> integerValue, @NotNull Input<String> textValue) {
    this.id = id;
    this.questionConfig = questionConfig;
    this.booleanValue = booleanValue;
    this.datetimeValue = datetimeValue;
    this.integerValue = integerValue;
    this.textValue = textValue;
  }

  public static Builder builder() { return new Builder(); }

  /**
   * Question ID
   */
  public @NotNull String questionConfig() { return this.questionConfig; }

  public @Nullable String id() { return this.id.value; }

  public @Nullable Boolean booleanValue() { return this.booleanValue.value; }

  /**
   * Returns the raw object stored for the datetime, or null when the slot is absent or was set to
   * null.
   */
  public @Nullable Object datetimeValue() { return this.datetimeValue.value; }

  public @Nullable Integer integerValue() { return this.integerValue.value; }

  public @Nullable String textValue() { return this.textValue.value; }

  /**
   * Builds a new marshaller on each call; fields are written in the order id, questionConfig,
   * booleanValue, datetimeValue, integerValue, textValue.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (id.defined) {
          writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
        }
        // Written unconditionally, because build() has already rejected a null questionConfig.
        writer.writeCustom("questionConfig", CustomType.ID, questionConfig);
        if (booleanValue.defined) {
          writer.writeBoolean("booleanValue", booleanValue.value);
        }
        if (datetimeValue.defined) {
          writer.writeCustom("datetimeValue", CustomType.ISO8601DATETIME, datetimeValue.value != null ? datetimeValue.value : null);
        }
        if (integerValue.defined) {
          // An integerValue defined as null is passed on as null, which gives an explicit null
          // field rather than an omitted one.
          writer.writeInt("integerValue", integerValue.value);
        }
        if (textValue.defined) {
          writer.writeString("textValue", textValue.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPreparedTemplatesAnswer) {
      InputPreparedTemplatesAnswer that = (InputPreparedTemplatesAnswer) o;
      return this.id.equals(that.id) && this.questionConfig.equals(that.questionConfig)
       && this.booleanValue.equals(that.booleanValue) && this.datetimeValue.equals(that.datetimeValue)
       && this.integerValue.equals(that.integerValue) && this.textValue.equals(that.textValue);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs six multiply-by-1000003-then-XOR rounds in field order, starting from 1; the result is
    // cached because every field is final.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= questionConfig.hashCode();
      h *= 1000003;
      h ^= booleanValue.hashCode();
      h *= 1000003;
      h ^= datetimeValue.hashCode();
      h *= 1000003;
      h ^= integerValue.hashCode();
      h *= 1000003;
      h ^= textValue.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull Input<String> id = Input.absent();

    private @NotNull String questionConfig;

    private @NotNull Input<Boolean> booleanValue = Input.absent();

    private @NotNull Input<Object> datetimeValue = Input.absent();

    private @NotNull Input<Integer> integerValue = Input.absent();

    private @NotNull Input<String> textValue = Input.absent();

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

    /**
     * Question ID
     */
    public Builder questionConfig(@NotNull String questionConfig) {
      this.questionConfig = questionConfig;
      return this;
    }

    public Builder booleanValue(@Nullable Boolean booleanValue) {
      this.booleanValue = Input.fromNullable(booleanValue);
      return this;
    }

    public Builder booleanValueInput(@NotNull Input<Boolean> booleanValue) {
      this.booleanValue = Utils.<Input<Boolean>>checkNotNull(booleanValue, "booleanValue == null");
      return this;
    }

    /**
     * As with the other plain setters, null here marks the slot defined and produces an explicit
     * null in the output, while never calling it omits the field.
     */
    public Builder datetimeValue(@Nullable Object datetimeValue) {
      this.datetimeValue = Input.fromNullable(datetimeValue);
      return this;
    }

    /**
     * Passing Input.absent() removes a datetime set earlier; a null wrapper throws immediately.
     */
    public Builder datetimeValueInput(@NotNull Input<Object> datetimeValue) {
      this.datetimeValue = Utils.<Input<Object>>checkNotNull(datetimeValue, "datetimeValue == null");
      return this;
    }

    public Builder integerValue(@Nullable Integer integerValue) {
      this.integerValue = Input.fromNullable(integerValue);
      return this;
    }

    public Builder integerValueInput(@NotNull Input<Integer> integerValue) {
      this.integerValue = Utils.<Input<Integer>>checkNotNull(integerValue, "integerValue == null");
      return this;
    }

    public Builder textValue(@Nullable String textValue) {
      this.textValue = Input.fromNullable(textValue);
      return this;
    }

    public Builder textValueInput(@NotNull Input<String> textValue) {
      this.textValue = Utils.<Input<String>>checkNotNull(textValue, "textValue == null");
      return this;
    }

    public InputPreparedTemplatesAnswer build() {
      // Only questionConfig is checked; every other field may stay absent and is then left out
      // when marshaled.
      Utils.checkNotNull(questionConfig, "questionConfig == null");
      return new InputPreparedTemplatesAnswer(id, questionConfig, booleanValue, datetimeValue, integerValue, textValue);
    }
  }
}
