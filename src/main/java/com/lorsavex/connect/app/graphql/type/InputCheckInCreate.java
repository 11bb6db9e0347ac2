/*
 * Holds the arguments for creating a check-in as an immutable GraphQL input object and serializes
 * them through Apollo's InputFieldWriter. Callers fill a Builder, whose build() rejects missing
 * required fields before it calls the package-private constructor. The resulting object offers
 * plain getters and a marshaller() that writes each field by name. Optional fields are wrapped in
 * Input, so a field never set is left out of the request, while a field set to null is sent as an
 * explicit null. equals and hashCode compare every field, and the hash is cached after its first
 * computation.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InputCheckInCreate implements InputType {
    /**
     * Each Input-typed field is optional: when defined is false the field is omitted from the
     * marshalled output, and when defined is true with a null value an explicit null is written.
     */
    private final Input<String> template;

    private final @NotNull String title;

    private final @NotNull List<String> employees;

    private final @NotNull String appraiser;

    private final @NotNull List<InputCheckInQuestion> questions;

    private final Input<String> questionsDescription;

    private final @NotNull List<String> goals;

    private final Input<String> goalsDescription;

    private final Input<List<String>> competencies;

    private final Input<String> competenciesDescription;

    private final @NotNull List<InputCheckInCreateEmployeeDetails> checkInDetails;

    private final Input<ProbationIntervalEnum> probationInterval;

    /**
     * These fields cache the result of hashCode. transient keeps them out of Java serialization,
     * and volatile lets a hash computed on one thread be seen by others. Two racing threads
     * compute from the same final fields and store the same value. The cache does not follow later
     * changes to a list that was passed in.
     */
    private transient volatile boolean $hashCodeMemoized;

    private transient volatile int $hashCode;

    /**
     * The constructor is package-private, so instances come from Builder.build(), which does the
     * null checks. The constructor checks nothing itself and keeps the list references it is given
     * rather than copying them.
     */
    InputCheckInCreate(Input<String> template, @NotNull String title,
            @NotNull List<String> employees, @NotNull String appraiser,
            @NotNull List<InputCheckInQuestion> questions, Input<String> questionsDescription,
            @NotNull List<String> goals, Input<String> goalsDescription,
            Input<List<String>> competencies, Input<String> competenciesDescription,
            @NotNull List<InputCheckInCreateEmployeeDetails> checkInDetails,
            Input<ProbationIntervalEnum> probationInterval) {
        this.template = template;
        this.title = title;
        this.employees = employees;
        this.appraiser = appraiser;
        this.questions = questions;
        this.questionsDescription = questionsDescription;
        this.goals = goals;
        this.goalsDescription = goalsDescription;
        this.competencies = competencies;
        this.competenciesDescription = competenciesDescription;
        this.checkInDetails = checkInDetails;
        this.probationInterval = probationInterval;
    }

    /**
     * Getters backed by Input return only the value, so an absent field and an explicit null both
     * read as null here. Compare through equals or the marshalled output when that difference
     * matters.
     */
    public @Nullable String template() {
        return this.template.value;
    }

    public @NotNull String title() {
        return this.title;
    }

    public @NotNull List<String> employees() {
        return this.employees;
    }

    public @NotNull String appraiser() {
        return this.appraiser;
    }

    public @NotNull List<InputCheckInQuestion> questions() {
        return this.questions;
    }

    public @Nullable String questionsDescription() {
        return this.questionsDescription.value;
    }

    public @NotNull List<String> goals() {
        return this.goals;
    }

    public @Nullable String goalsDescription() {
        return this.goalsDescription.value;
    }

    public @Nullable List<String> competencies() {
        return this.competencies.value;
    }

    public @Nullable String competenciesDescription() {
        return this.competenciesDescription.value;
    }

    public @NotNull List<InputCheckInCreateEmployeeDetails> checkInDetails() {
        return this.checkInDetails;
    }

    public @Nullable ProbationIntervalEnum probationInterval() {
        return this.probationInterval.value;
    }

    /**
     * Each call returns a new anonymous marshaller that reads the fields when marshal runs and
     * writes them in declaration order. Required fields are always written; optional ones only
     * when defined.
     */
    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            public void marshal(InputFieldWriter writer) throws IOException {
                // template is sent as an ID custom scalar; if it was set to null, an explicit null
                // is written.
                if (template.defined) {
                    writer.writeCustom("template", CustomType.ID, template.value != null ? template.value : null);
                }
                writer.writeString("title", title);
                // Each employee goes out as an ID custom scalar. The list itself is required, so
                // an empty list is sent as [] rather than omitted.
                writer.writeList("employees", new InputFieldWriter.ListWriter() {
                    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                        for (String $item : employees) {
                            listItemWriter.writeCustom(CustomType.ID, $item);
                        }
                    }
                });
                writer.writeCustom("appraiser", CustomType.ID, appraiser);
                writer.writeList("questions", new InputFieldWriter.ListWriter() {
                    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                        for (InputCheckInQuestion $item : questions) {
                            // A null element writes a null object entry instead of failing;
                            // non-null elements marshal through their own marshaller.
                            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                        }
                    }
                });
                if (questionsDescription.defined) {
                    writer.writeString("questionsDescription", (String) questionsDescription.value);
                }
                // Unlike employees and competencies, goals are written as plain strings, not ID
                // scalars.
                writer.writeList("goals", new InputFieldWriter.ListWriter() {
                    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                        for (String $item : goals) {
                            listItemWriter.writeString($item);
                        }
                    }
                });
                if (goalsDescription.defined) {
                    writer.writeString("goalsDescription", (String) goalsDescription.value);
                }
                if (competencies.defined) {
                    // A defined Input with a null value passes a null ListWriter, which sends an
                    // explicit null list; an absent Input skips the field entirely.
                    writer.writeList("competencies", competencies.value != null ? new InputFieldWriter.ListWriter() {
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (String $item : competencies.value) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    } : null);
                }
                if (competenciesDescription.defined) {
                    writer.writeString("competenciesDescription", (String) competenciesDescription.value);
                }
                writer.writeList("checkInDetails", new InputFieldWriter.ListWriter() {
                    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                        for (InputCheckInCreateEmployeeDetails $item : checkInDetails) {
                            listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                        }
                    }
                });
                if (probationInterval.defined) {
                    // The enum is sent by its rawValue string; a defined null sends null.
                    writer.writeString("probationInterval", probationInterval.value != null ? probationInterval.value.rawValue() : null);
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
        if (o instanceof InputCheckInCreate) {
            InputCheckInCreate that = (InputCheckInCreate) o;
            // Every field is compared, and the Input wrappers are compared through Input.equals.
            return this.template.equals(that.template)
            && this.title.equals(that.title)
            && this.employees.equals(that.employees)
            && this.appraiser.equals(that.appraiser)
            && this.questions.equals(that.questions)
            && this.questionsDescription.equals(that.questionsDescription)
            && this.goals.equals(that.goals)
            && this.goalsDescription.equals(that.goalsDescription)
            && this.competencies.equals(that.competencies)
            && this.competenciesDescription.equals(that.competenciesDescription)
            && this.checkInDetails.equals(that.checkInDetails)
            && this.probationInterval.equals(that.probationInterval);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The mix starts at 1, then for each field multiplies by 1000003 and XORs in that field's
        // hash, with int overflow wrapping silently. For example, after the first step h is
        // 1000003 XOR template.hashCode(). Field order matters, so reordering these steps changes
        // every hash.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= template.hashCode();
            h *= 1000003;
            h ^= title.hashCode();
            h *= 1000003;
            h ^= employees.hashCode();
            h *= 1000003;
            h ^= appraiser.hashCode();
            h *= 1000003;
            h ^= questions.hashCode();
            h *= 1000003;
            h ^= questionsDescription.hashCode();
            h *= 1000003;
            h ^= goals.hashCode();
            h *= 1000003;
            h ^= goalsDescription.hashCode();
            h *= 1000003;
            h ^= competencies.hashCode();
            h *= 1000003;
            h ^= competenciesDescription.hashCode();
            h *= 1000003;
            h ^= checkInDetails.hashCode();
            h *= 1000003;
            h ^= probationInterval.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Fields without an initializer are required and stay null until they are set; optional fields
     * start absent.
     */
    public static final class Builder {
        private Input<String> template = Input.absent();

        private @NotNull String title;

        private @NotNull List<String> employees;

        private @NotNull String appraiser;

        private @NotNull List<InputCheckInQuestion> questions;

        private Input<String> questionsDescription = Input.absent();

        private @NotNull List<String> goals;

        private Input<String> goalsDescription = Input.absent();

        private Input<List<String>> competencies = Input.absent();

        private Input<String> competenciesDescription = Input.absent();

        private @NotNull List<InputCheckInCreateEmployeeDetails> checkInDetails;

        /**
         * The default is a defined Input, so probationInterval is written even when its setter is
         * never called. If safeValueOf returns null, an explicit null is sent.
         */
        private Input<ProbationIntervalEnum> probationInterval = Input.fromNullable(ProbationIntervalEnum.safeValueOf("general"));

        Builder() {
        }

        /**
         * The plain setter wraps the value with Input.fromNullable, so passing null marks the
         * field defined and marshals an explicit null. To omit the field again, call
         * templateInput(Input.absent()).
         */
        public Builder template(@Nullable String template) {
            this.template = Input.fromNullable(template);
            return this;
        }

        /**
         * The Input setters take a prepared Input, so callers can restore absence. A null Input
         * throws immediately, unlike the required-field setters, which defer their checks to
         * build().
         */
        public Builder templateInput(@NotNull Input<String> template) {
            this.template = Utils.checkNotNull(template, "template == null");
            return this;
        }

        /**
         * Required setters store the value unchecked, so a null passes here and fails only in
         * build().
         */
        public Builder title(@NotNull String title) {
            this.title = title;
            return this;
        }

        public Builder employees(@NotNull List<String> employees) {
            this.employees = employees;
            return this;
        }

        public Builder appraiser(@NotNull String appraiser) {
            this.appraiser = appraiser;
            return this;
        }

        public Builder questions(@NotNull List<InputCheckInQuestion> questions) {
            this.questions = questions;
            return this;
        }

        public Builder questionsDescription(@Nullable String questionsDescription) {
            this.questionsDescription = Input.fromNullable(questionsDescription);
            return this;
        }

        public Builder questionsDescriptionInput(@NotNull Input<String> questionsDescription) {
            this.questionsDescription = Utils.checkNotNull(questionsDescription, "questionsDescription == null");
            return this;
        }

        public Builder goals(@NotNull List<String> goals) {
            this.goals = goals;
            return this;
        }

        public Builder goalsDescription(@Nullable String goalsDescription) {
            this.goalsDescription = Input.fromNullable(goalsDescription);
            return this;
        }

        public Builder goalsDescriptionInput(@NotNull Input<String> goalsDescription) {
            this.goalsDescription = Utils.checkNotNull(goalsDescription, "goalsDescription == null");
            return this;
        }

        public Builder competencies(@Nullable List<String> competencies) {
            this.competencies = Input.fromNullable(competencies);
            return this;
        }

        public Builder competenciesInput(@NotNull Input<List<String>> competencies) {
            this.competencies = Utils.checkNotNull(competencies, "competencies == null");
            return this;
        }

        public Builder competenciesDescription(@Nullable String competenciesDescription) {
            this.competenciesDescription = Input.fromNullable(competenciesDescription);
            return this;
        }

        public Builder competenciesDescriptionInput(@NotNull Input<String> competenciesDescription) {
            this.competenciesDescription = Utils.checkNotNull(competenciesDescription, "competenciesDescription == null");
            return this;
        }

        public Builder checkInDetails(@NotNull List<InputCheckInCreateEmployeeDetails> checkInDetails) {
            this.checkInDetails = checkInDetails;
            return this;
        }

        public Builder probationInterval(@Nullable ProbationIntervalEnum probationInterval) {
            this.probationInterval = Input.fromNullable(probationInterval);
            return this;
        }

        public Builder probationIntervalInput(@NotNull Input<ProbationIntervalEnum> probationInterval) {
            this.probationInterval = Utils.checkNotNull(probationInterval, "probationInterval == null");
            return this;
        }

        /**
         * Only the six required fields are checked, in this order, and a NullPointerException
         * names the first one missing. List contents such as null elements are not checked.
         * Optional Input fields cannot be null here because they start absent and their setters
         * reject null Inputs.
         */
        public InputCheckInCreate build() {
            Utils.checkNotNull(title, "title == null");
            Utils.checkNotNull(employees, "employees == null");
            Utils.checkNotNull(appraiser, "appraiser == null");
            Utils.checkNotNull(questions, "questions == null");
            Utils.checkNotNull(goals, "goals == null");
            Utils.checkNotNull(checkInDetails, "checkInDetails == null");
            return new InputCheckInCreate(template, title, employees, appraiser, questions, questionsDescription, goals, goalsDescription, competencies, competenciesDescription, checkInDetails, probationInterval);
        }
    }
}
