/*
 * Carries one poll option as GraphQL input: a required text and an int order, and the marshaller
 * always writes both. Builder gathers the two values, and build() rejects a missing text. equals
 * compares both fields, and hashCode caches its result.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class InputPollOption implements InputType {
  private final @NotNull String text;

  /**
   * A primitive, so an order never set on the builder is sent as 0 rather than being omitted.
   */
  private final int nOrder;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  InputPollOption(@NotNull String text, int nOrder) {
    this.text = text;
    this.nOrder = nOrder;
  }

  public static Builder builder() { return new Builder(); }

  public @NotNull String text() { return this.text; }

  public int nOrder() { return this.nOrder; }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("text", text);
        writer.writeInt("nOrder", nOrder);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPollOption) {
      InputPollOption that = (InputPollOption) o;
      return this.text.equals(that.text)
       && this.nOrder == that.nOrder;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and reused: 1 is multiplied by 1000003, XORed with the text's hash, multiplied
    // by 1000003 again with int wraparound, then XORed with nOrder.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= text.hashCode();
      h *= 1000003;
      h ^= nOrder;
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull String text;

    private int nOrder;

    Builder() {
    }

    public Builder text(@NotNull String text) {
      this.text = text;
      return this;
    }

    public Builder nOrder(int nOrder) {
      this.nOrder = nOrder;
      return this;
    }

    /**
     * Only text can be missing; nOrder needs no check.
     */
    public InputPollOption build() {
      Utils.checkNotNull(text, "text == null");
      return new InputPollOption(text, nOrder);
    }
  }
}
