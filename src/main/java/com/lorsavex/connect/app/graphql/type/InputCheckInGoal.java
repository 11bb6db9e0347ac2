/*
 * Represents a check-in goal as a GraphQL input object with required goal text and an optional ID.
 * build() rejects a missing goal, and marshaller() writes the ID only when it was set. equals and
 * hashCode compare both fields and cache the hash.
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

public final class InputCheckInGoal implements InputType {
    /**
     * id is absent by default, so a goal built without an ID marshals only "goal"; id(null)
     * instead sends an explicit null ID.
     */
    private final Input<String> id;

    private final @NotNull String goal;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    InputCheckInGoal(Input<String> id, @NotNull String goal) {
        this.id = id;
        this.goal = goal;
    }

    public @Nullable String id() {
        return this.id.value;
    }

    public @NotNull String goal() {
        return this.goal;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            public void marshal(InputFieldWriter writer) throws IOException {
                // id is written as an ID custom scalar, while goal is written as a plain string.
                if (id.defined) {
                    writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
                }
                writer.writeString("goal", goal);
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
        if (o instanceof InputCheckInGoal) {
            InputCheckInGoal that = (InputCheckInGoal) o;
            return this.id.equals(that.id)
            && this.goal.equals(that.goal);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked through: h = 1 * 1000003, XOR id.hashCode(), multiply by 1000003 again, then XOR
        // goal.hashCode(). int overflow wraps without error.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= goal.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Builder {
        private Input<String> id = Input.absent();

        private @NotNull String goal;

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

        public Builder goal(@NotNull String goal) {
            this.goal = goal;
            return this;
        }

        /**
         * The goal() setter stores null without complaint, so this check is where a missing goal
         * throws NullPointerException with the message "goal == null".
         */
        public InputCheckInGoal build() {
            Utils.checkNotNull(goal, "goal == null");
            return new InputCheckInGoal(id, goal);
        }
    }
}
