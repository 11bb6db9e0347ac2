/*
 * Builds the GraphQL input object for one tab's menu preference: a required tab ID plus an
 * optional enabled flag and position. The Builder gathers values, build() rejects a missing tabId,
 * and the constructor keeps the Input wrappers as given. marshaller() always writes tabId first,
 * then writes enabled and pos only when their wrappers are defined. This lets an unset field be
 * told apart from one explicitly set to null. equals and the cached hashCode cover all three
 * fields.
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
public final class InputMenuPreference implements InputType {
  private final Input<Boolean> enabled;

  private final Input<Integer> pos;

  // This is a plain String rather than an Input because the field is required; build() ensures it
  // is non-null before any instance exists.
  @NotNull
  private final String tabId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  InputMenuPreference(@NotNull String tabId, Input<Boolean> enabled, Input<Integer> pos) {
    this.tabId = tabId;
    this.enabled = enabled;
    this.pos = pos;
  }

  public @Nullable Boolean enabled() {
    return this.enabled.value;
  }

  public @Nullable Integer pos() {
    return this.pos.value;
  }

  public @NotNull String tabId() {
    return this.tabId;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The required field is written unconditionally. enabled and pos follow only when defined,
        // and a defined null reaches writeBoolean or writeInt as null.
        writer.writeString("tabId", tabId);
        if (enabled.defined) {
          writer.writeBoolean("enabled", enabled.value);
        }
        if (pos.defined) {
          writer.writeInt("pos", pos.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputMenuPreference) {
      InputMenuPreference that = (InputMenuPreference) o;
      return ((this.tabId.equals(that.tabId)) && (this.enabled.equals(that.enabled)) && (this.pos.equals(that.pos)));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and XORs in the next field's hash, and int overflow wraps
      // silently. For example, after the first field h is 1000003 XOR tabId.hashCode(); the later
      // fields are mixed in the same way.
      h *= 1000003;
      h ^= tabId.hashCode();
      h *= 1000003;
      h ^= enabled.hashCode();
      h *= 1000003;
      h ^= pos.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<Boolean> enabled = Input.absent();

    private Input<Integer> pos = Input.absent();

    /**
     * Starts null, and the tabId setter does not check its argument, so a missing or null value
     * only surfaces in build().
     */
    private @NotNull String tabId;

    Builder() {
    }

    public Builder enabled(@Nullable Boolean enabled) {
      this.enabled = Input.fromNullable(enabled);
      return this;
    }

    public Builder enabledInput(@NotNull Input<Boolean> enabled) {
      this.enabled = Utils.checkNotNull(enabled, "enabled == null");
      return this;
    }

    public Builder pos(@Nullable Integer pos) {
      this.pos = Input.fromNullable(pos);
      return this;
    }

    public Builder posInput(@NotNull Input<Integer> pos) {
      this.pos = Utils.checkNotNull(pos, "pos == null");
      return this;
    }

    public Builder tabId(@NotNull String tabId) {
      this.tabId = tabId;
      return this;
    }

    public InputMenuPreference build() {
      // Throws NullPointerException with this message when tabId was never set or was set to null.
      Utils.checkNotNull(tabId, "tabId == null");
      return new InputMenuPreference(tabId, enabled, pos);
    }
  }
}
