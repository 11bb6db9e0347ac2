/*
 * Assembles the GraphQL input for a moment entry from four required values (title, date, type,
 * user) and two optional ones (notes and a repeat interval). Required values are held directly and
 * checked in Builder.build(). Optional ones are held as Input wrappers so marshaller() can leave
 * out any that were never set. During marshalling the date goes through the ISO8601DATE custom
 * scalar, the user through the ID scalar, and both enums as their raw string values. Equality and
 * the memoized hash cover all six fields.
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
public final class InputMomentConfig implements InputType {
  @NotNull
  private final String title;

  // Typed as Object because the value is handed straight to the ISO8601DATE scalar adapter at
  // marshal time; nothing here checks its class.
  @NotNull
  private final Object momentDate;

  @NotNull
  private final MomentType momentType;

  @NotNull
  private final String user;

  // The optional fields are Input wrappers so that an unset value and a value set to null stay
  // distinct until marshalling.
  private final Input<String> notes;

  private final Input<MomentConfigEvery> every;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputMomentConfig(@NotNull String title, @NotNull Object momentDate,
      @NotNull MomentType momentType, @NotNull String user, Input<String> notes,
      Input<MomentConfigEvery> every) {
    this.title = title;
    this.momentDate = momentDate;
    this.momentType = momentType;
    this.user = user;
    this.notes = notes;
    this.every = every;
  }

  public @NotNull String title() {
    return this.title;
  }

  public @NotNull Object momentDate() {
    return this.momentDate;
  }

  public @NotNull MomentType momentType() {
    return this.momentType;
  }

  public @NotNull String user() {
    return this.user;
  }

  public @Nullable String notes() {
    return this.notes.value;
  }

  public @Nullable MomentConfigEvery every() {
    return this.every.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The first four fields are required and are written on every call. momentType is sent as
        // its rawValue() string, not as the enum constant.
        writer.writeString("title", title);
        writer.writeCustom("momentDate", CustomType.ISO8601DATE, momentDate);
        writer.writeString("momentType", momentType.rawValue());
        writer.writeCustom("user", CustomType.ID, user);
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (every.defined) {
          // A defined but null every is written as an explicit null; otherwise the enum's raw
          // string value is sent.
          writer.writeString("every", every.value != null ? every.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputMomentConfig) {
      InputMomentConfig that = (InputMomentConfig) o;
      return ((this.title.equals(that.title)) && (this.momentDate.equals(that.momentDate)) && (this.momentType.equals(that.momentType)) && (this.user.equals(that.user)) && (this.notes.equals(that.notes)) && (this.every.equals(that.every)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is fixed at the first call. If the momentDate object's own hashCode changes
    // afterwards, the cached value will not reflect that change.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= momentDate.hashCode();
      h *= 1000003;
      h ^= momentType.hashCode();
      h *= 1000003;
      h ^= user.hashCode();
      h *= 1000003;
      h ^= notes.hashCode();
      h *= 1000003;
      h ^= every.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required fields start null, and their setters accept any value, so missing values are caught
     * only in build().
     */
    private @NotNull String title;

    private @NotNull Object momentDate;

    private @NotNull MomentType momentType;

    private @NotNull String user;

    private Input<String> notes = Input.absent();

    private Input<MomentConfigEvery> every = Input.absent();

    Builder() {
    }

    public Builder title(@NotNull String title) {
      this.title = title;
      return this;
    }

    public Builder momentDate(@NotNull Object momentDate) {
      this.momentDate = momentDate;
      return this;
    }

    public Builder momentType(@NotNull MomentType momentType) {
      this.momentType = momentType;
      return this;
    }

    public Builder user(@NotNull String user) {
      this.user = user;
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
     * Passing null marks every as defined-null, which is then sent as null. To omit the field,
     * either do not call this setter or pass Input.absent() to everyInput.
     */
    public Builder every(@Nullable MomentConfigEvery every) {
      this.every = Input.fromNullable(every);
      return this;
    }

    public Builder everyInput(@NotNull Input<MomentConfigEvery> every) {
      this.every = Utils.checkNotNull(every, "every == null");
      return this;
    }

    public InputMomentConfig build() {
      // The checks run in this order, so when several required values are missing, the exception
      // names the first missing one among title, momentDate, momentType and user.
      Utils.checkNotNull(title, "title == null");
      Utils.checkNotNull(momentDate, "momentDate == null");
      Utils.checkNotNull(momentType, "momentType == null");
      Utils.checkNotNull(user, "user == null");
      return new InputMomentConfig(title, momentDate, momentType, user, notes, every);
    }
  }
}
