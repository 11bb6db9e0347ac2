/*
 * Carries the per-employee details of a check-in, namely an employee ID, a check-in date and an
 * optional meeting URL, as a GraphQL input object. build() enforces the two required fields, and
 * marshaller() writes those two as custom scalars. equals and hashCode follow the same
 * field-by-field pattern with a cached hash.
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

public final class InputCheckInCreateEmployeeDetails implements InputType {
    private final @NotNull String employeeId;

    /**
     * The field is typed Object, so whatever the writer's ISO8601DATETIME handling accepts can be
     * stored. Nothing here checks its type, so a mismatch only shows up when marshalling. equals
     * and hashCode rely on this object's own equals and hashCode.
     */
    private final @NotNull Object checkInDate;

    private final Input<String> meetingUrl;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    InputCheckInCreateEmployeeDetails(@NotNull String employeeId, @NotNull Object checkInDate,
                                      Input<String> meetingUrl) {
        this.employeeId = employeeId;
        this.checkInDate = checkInDate;
        this.meetingUrl = meetingUrl;
    }

    public @NotNull String employeeId() {
        return this.employeeId;
    }

    public @NotNull Object checkInDate() {
        return this.checkInDate;
    }

    public @Nullable String meetingUrl() {
        return this.meetingUrl.value;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            // employeeId and checkInDate are always written. meetingUrl is written only when
            // defined, and it is written as null if it was set through meetingUrl(null).
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeCustom("employeeId", CustomType.ID, employeeId);
                writer.writeCustom("checkInDate", CustomType.ISO8601DATETIME, checkInDate);
                if (meetingUrl.defined) {
                    writer.writeString("meetingUrl", (String) meetingUrl.value);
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
        if (o instanceof InputCheckInCreateEmployeeDetails) {
            InputCheckInCreateEmployeeDetails that = (InputCheckInCreateEmployeeDetails) o;
            return this.employeeId.equals(that.employeeId)
            && this.checkInDate.equals(that.checkInDate)
            && this.meetingUrl.equals(that.meetingUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This uses the same multiply-by-1000003-then-XOR mix over the three fields in order,
        // cached after the first call.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= employeeId.hashCode();
            h *= 1000003;
            h ^= checkInDate.hashCode();
            h *= 1000003;
            h ^= meetingUrl.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Builder {
        private @NotNull String employeeId;

        private @NotNull Object checkInDate;

        private Input<String> meetingUrl = Input.absent();

        Builder() {
        }

        public Builder employeeId(@NotNull String employeeId) {
            this.employeeId = employeeId;
            return this;
        }

        public Builder checkInDate(@NotNull Object checkInDate) {
            this.checkInDate = checkInDate;
            return this;
        }

        public Builder meetingUrl(@Nullable String meetingUrl) {
            this.meetingUrl = Input.fromNullable(meetingUrl);
            return this;
        }

        public Builder meetingUrlInput(@NotNull Input<String> meetingUrl) {
            this.meetingUrl = Utils.checkNotNull(meetingUrl, "meetingUrl == null");
            return this;
        }

        /**
         * Only employeeId and checkInDate are checked here, since their setters accept null.
         * meetingUrl starts absent and its Input setter rejects null, so it is never null at this
         * point.
         */
        public InputCheckInCreateEmployeeDetails build() {
            Utils.checkNotNull(employeeId, "employeeId == null");
            Utils.checkNotNull(checkInDate, "checkInDate == null");
            return new InputCheckInCreateEmployeeDetails(employeeId, checkInDate, meetingUrl);
        }
    }
}
