/*
 * Holds one check-in question as a GraphQL input value and turns it into request fields. A caller
 * fills a Builder, whose build() requires questionType and question and hands every field to the
 * package-private constructor. The optional id, template and nOrder stay wrapped in Input, so the
 * object remembers whether each was set at all, not just its value. marshaller() then always
 * writes the two required fields and writes each optional one only when its Input is defined.
 * Unset fields are left out of the request, while fields set to null are sent as null. equals and
 * a cached hashCode compare all five wrapped fields.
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

public final class InputCheckInQuestion implements InputType {
    private final Input<String> id;

    private final Input<String> template;

    private final @NotNull CheckInQuestionType questionType;

    private final @NotNull String question;

    private final Input<Integer> nOrder;

    /**
     * Cached result of hashCode(), meaningful only once $hashCodeMemoized is true; transient, so
     * it is not serialized with the object.
     */
    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    InputCheckInQuestion(final Input<String> id, final Input<String> template,
                         final @NotNull CheckInQuestionType questionType, final @NotNull String question,
      final Input<Integer> nOrder) {
        this.id = id;
        this.template = template;
        this.questionType = questionType;
        this.question = question;
        this.nOrder = nOrder;
    }

    /**
     * Returns null both when id was never set and when it was set to null; only the Input wrapper
     * keeps that difference, and marshaller() relies on it.
     */
    public @Nullable String id() {
        return id.value;
    }

    public @Nullable String template() {
        return template.value;
    }

    public @NotNull CheckInQuestionType questionType() {
        return questionType;
    }

    public @NotNull String question() {
        return question;
    }

    public @Nullable Integer nOrder() {
        return nOrder.value;
    }

    public static Builder builder() {
        return new Builder();
    }

    public @NotNull InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(final InputFieldWriter writer) throws IOException {
                // Skipping an undefined Input omits the key entirely: builder().id(null) makes id
                // defined, so this writes id as null, while never calling id(...) writes no id
                // key.
                if (id.defined) {
                    writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
                }
                if (template.defined) {
                    writer.writeCustom("template", CustomType.ID, template.value != null ? template.value : null);
                }
                // Required fields are written unconditionally because build() has already rejected
                // null for both; questionType goes out as its raw string value.
                writer.writeString("questionType", questionType.rawValue());
                writer.writeString("question", question);
                if (nOrder.defined) {
                    writer.writeInt("nOrder", nOrder.value);
                }
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof InputCheckInQuestion) {
            InputCheckInQuestion that = (InputCheckInQuestion) o;
            // Compares the five wrapped fields with Input.equals and stops at the first mismatch;
            // any other type, including null, falls through to false.
            return this.id.equals(that.id)
             && this.template.equals(that.template)
             && this.questionType.equals(that.questionType)
             && this.question.equals(that.question)
             && this.nOrder.equals(that.nOrder);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computed once and cached, which holds because every field is final. Each step multiplies
        // by 1000003 and XORs in the next field's hash, with int overflow wrapping; starting from
        // 1, the first step gives 1000003 ^ id.hashCode(). The value is stored before the volatile
        // flag, so a reader that sees the flag true also sees the stored hash.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= template.hashCode();
            h *= 1000003;
            h ^= questionType.hashCode();
            h *= 1000003;
            h ^= question.hashCode();
            h *= 1000003;
            h ^= nOrder.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Builder {
        /**
         * Optional fields start absent, so anything the caller never sets is left out by marshal.
         */
        private Input<String> id = Input.absent();

        private Input<String> template = Input.absent();

        /**
         * No default here: build() fails if questionType or question is still null.
         */
        private @NotNull CheckInQuestionType questionType;

        private @NotNull String question;

        private Input<Integer> nOrder = Input.absent();

        Builder() {
        }

        /**
         * Wraps the value with Input.fromNullable, so passing null still marks id as set and sends
         * an explicit null. Calling idInput(Input.absent()) turns it back into an omitted field.
         */
        public Builder id(@Nullable String id) {
            this.id = Input.fromNullable(id);
            return this;
        }

        public Builder idInput(@NotNull Input<String> id) {
            this.id = Utils.checkNotNull(id, "id == null");
            return this;
        }

        public Builder template(@Nullable String template) {
            this.template = Input.fromNullable(template);
            return this;
        }

        public Builder templateInput(@NotNull Input<String> template) {
            this.template = Utils.checkNotNull(template, "template == null");
            return this;
        }

        public Builder questionType(@NotNull CheckInQuestionType questionType) {
            this.questionType = questionType;
            return this;
        }

        public Builder question(@NotNull String question) {
            this.question = question;
            return this;
        }

        public Builder nOrder(@Nullable Integer nOrder) {
            this.nOrder = Input.fromNullable(nOrder);
            return this;
        }

        public Builder nOrderInput(@NotNull Input<Integer> nOrder) {
            this.nOrder = Utils.checkNotNull(nOrder, "nOrder == null");
            return this;
        }

        /**
         * Checks only the two required fields; Utils.checkNotNull throws with the given message
         * when either is null.
         */
        public InputCheckInQuestion build() {
            Utils.checkNotNull(questionType, "questionType == null");
            Utils.checkNotNull(question, "question == null");
            return new InputCheckInQuestion(id, template, questionType, question, nOrder);
        }
    }
}
