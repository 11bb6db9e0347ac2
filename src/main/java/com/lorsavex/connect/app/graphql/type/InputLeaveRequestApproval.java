/*
 * Immutable GraphQL input for a leave request decision, with a required id and status plus an
 * optional message, hour count and request type. The required fields are plain non-null values
 * checked in Builder.build(). The optional ones are Apollo Input wrappers that remember whether
 * they were set. marshaller() always writes id and status, then writes only the optional fields
 * that were set, with enums sent as their raw string values. equals and hashCode cover all five
 * fields, and the hash is cached after its first computation.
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

public final class InputLeaveRequestApproval implements InputType {
  private final @NotNull String id;

  private final @NotNull LeaveRequestStatusEnum status;

  private final @NotNull Input<String> message;

  private final @NotNull Input<Double> noOfHours;

  private final @NotNull Input<LeaveRequestType> requestType;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private; builder().build() is the path that checks id and status before this runs.
   */
  InputLeaveRequestApproval(@NotNull String id, @NotNull LeaveRequestStatusEnum status,
      @NotNull Input<String> message, @NotNull Input<Double> noOfHours,
      @NotNull Input<LeaveRequestType> requestType) {
    this.id = id;
    this.status = status;
    this.message = message;
    this.noOfHours = noOfHours;
    this.requestType = requestType;
  }

  public @NotNull String id() {
    return id;
  }

  public @NotNull LeaveRequestStatusEnum status() {
    return status;
  }

  public @Nullable String message() {
    return message.value;
  }

  public @Nullable Double noOfHours() {
    return noOfHours.value;
  }

  public @Nullable LeaveRequestType requestType() {
    return requestType.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // id and status are written unconditionally, which relies on build() having rejected
        // nulls; status goes out as the string from rawValue().
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeString("status", status.rawValue());
        if (message.defined) {
          writer.writeString("message", message.value);
        }
        if (noOfHours.defined) {
          writer.writeDouble("noOfHours", noOfHours.value);
        }
        if (requestType.defined) {
          // The enum is unwrapped to its raw string only when present; a defined null is written
          // as a null string.
          writer.writeString("requestType", requestType.value != null ? requestType.value.rawValue() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputLeaveRequestApproval) {
      InputLeaveRequestApproval that = (InputLeaveRequestApproval) o;
      return this.id.equals(that.id)
       && this.status.equals(that.status)
       && this.message.equals(that.message)
       && this.noOfHours.equals(that.noOfHours)
       && this.requestType.equals(that.requestType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step applies h = (h * 1000003) ^ next field's hash over id, status, message, noOfHours
    // and requestType in that order, so reordering the steps changes the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= message.hashCode();
      h *= 1000003;
      h ^= noOfHours.hashCode();
      h *= 1000003;
      h ^= requestType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String id;

    private @NotNull LeaveRequestStatusEnum status;

    /**
     * Unlike the other optional fields, message starts out defined, so marshal writes a message
     * even when message() is never called; messageInput(Input.absent()) removes it.
     */
    private @NotNull Input<String> message = Input.fromNullable("");

    private @NotNull Input<Double> noOfHours = Input.absent();

    private @NotNull Input<LeaveRequestType> requestType = Input.absent();

    Builder() {
    }

    /**
     * There is no null check here; a null id is caught only when build() runs.
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder status(@NotNull LeaveRequestStatusEnum status) {
      this.status = status;
      return this;
    }

    public Builder message(@Nullable String message) {
      this.message = Input.fromNullable(message);
      return this;
    }

    public Builder messageInput(@NotNull Input<String> message) {
      this.message = Utils.checkNotNull(message, "message == null");
      return this;
    }

    public Builder noOfHours(@Nullable Double noOfHours) {
      this.noOfHours = Input.fromNullable(noOfHours);
      return this;
    }

    public Builder noOfHoursInput(@NotNull Input<Double> noOfHours) {
      this.noOfHours = Utils.checkNotNull(noOfHours, "noOfHours == null");
      return this;
    }

    public Builder requestType(@Nullable LeaveRequestType requestType) {
      this.requestType = Input.fromNullable(requestType);
      return this;
    }

    public Builder requestTypeInput(@NotNull Input<LeaveRequestType> requestType) {
      this.requestType = Utils.checkNotNull(requestType, "requestType == null");
      return this;
    }

    /**
     * checkNotNull throws NullPointerException with the field's message, so a builder missing id
     * or status fails here rather than later during marshalling.
     */
    public InputLeaveRequestApproval build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(status, "status == null");
      return new InputLeaveRequestApproval(id, status, message, noOfHours, requestType);
    }
  }
}
