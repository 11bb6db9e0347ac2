/*
 * Holds a date-time paired with a timezone name as an immutable GraphQL input object. A Builder
 * collects both values and build() rejects either one if it is null. marshaller() writes datetime
 * through the ISO8601DATETIME custom scalar, whose registered adapter decides how the Object is
 * encoded, and writes timezone as a plain string. Equality and the cached hash use both fields.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class InputDateTimeWithZone implements InputType {
  /**
   * Typed as Object so that any value the custom scalar adapter accepts can be stored; equals and
   * hashCode use that object's own methods.
   */
  private final @NotNull Object datetime;

  private final @NotNull String timezone;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputDateTimeWithZone(@NotNull Object datetime, @NotNull String timezone) {
    this.datetime = datetime;
    this.timezone = timezone;
  }

  public @NotNull Object datetime() {
    return this.datetime;
  }

  public @NotNull String timezone() {
    return this.timezone;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("datetime", CustomType.ISO8601DATETIME, datetime);
        writer.writeString("timezone", timezone);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof InputDateTimeWithZone) {
      InputDateTimeWithZone that = (InputDateTimeWithZone) o;
      return this.datetime.equals(that.datetime)
       && this.timezone.equals(that.timezone);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and XORs in a field's hash, wrapping on overflow; for
      // example, with both field hashes 0 the result is 1000003 squared wrapped to int,
      // -721379959.
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= datetime.hashCode();
      h$ *= 1000003;
      h$ ^= timezone.hashCode();
      // The value is stored before the flag is raised, so a thread that sees the flag also sees
      // the hash.
      $hashCode = h$;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull Object datetime;

    private @NotNull String timezone;

    Builder() {
    }

    public Builder datetime(@NotNull Object datetime) {
      this.datetime = datetime;
      return this;
    }

    public Builder timezone(@NotNull String timezone) {
      this.timezone = timezone;
      return this;
    }

    /**
     * Both fields are required, and the first null one causes a NullPointerException with its
     * message.
     */
    public InputDateTimeWithZone build() {
      Utils.checkNotNull(datetime, "datetime == null");
      Utils.checkNotNull(timezone, "timezone == null");
      return new InputDateTimeWithZone(datetime, timezone);
    }
  }
}
