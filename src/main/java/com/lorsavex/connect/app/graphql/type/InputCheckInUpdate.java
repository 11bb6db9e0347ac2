/*
 * Carries the fields for updating a check-in as one GraphQL input value and writes them into a
 * request. Every field is optional and wrapped in Input. The Builder starts each field absent
 * except probationInterval, and build() passes them to the package-private constructor without any
 * checks. marshaller() walks the fields in a fixed order and writes only those whose Input is
 * defined, so an update can leave a field untouched, set it, or clear it with an explicit null.
 * Nested question and goal lists delegate to each item's own marshaller, and equals plus a cached
 * hashCode compare all twelve wrapped fields.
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

public final class InputCheckInUpdate implements InputType {
    private final Input<String> template;

    private final Input<String> title;

    /**
     * Typed as Object; marshal sends it as the ISO8601DATETIME custom scalar, so the writer's
     * handling of that type decides how the value becomes text.
     */
    private final Input<Object> checkInDate;

    private final Input<String> meetingUrl;

    private final Input<String> appraiser;

    /**
     * Nested inputs: marshal serializes each InputCheckInQuestion through its own marshaller
     * inside the list.
     */
    private final Input<List<InputCheckInQuestion>> questions;

    private final Input<String> questionsDescription;

    private final Input<List<InputCheckInGoal>> goals;

    private final Input<String> goalsDescription;

    /**
     * Plain strings here, but marshal writes each entry as an ID custom scalar.
     */
    private final Input<List<String>> competencies;

    private final Input<String> competenciesDescription;

    private final Input<ProbationIntervalEnum> probationInterval;

    /**
     * Cached result of hashCode(), meaningful only once $hashCodeMemoized is true; transient, so
     * it is not serialized.
     */
    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Builder.build() is the way in from other packages. Builder never passes a null wrapper,
     * because each ...Input setter rejects null and the other setters always create an Input.
     */
    InputCheckInUpdate(final Input<String> template, final Input<String> title,
      final Input<Object> checkInDate, final Input<String> meetingUrl, final Input<String> appraiser,
      final Input<List<InputCheckInQuestion>> questions, final Input<String> questionsDescription,
      final Input<List<InputCheckInGoal>> goals, final Input<String> goalsDescription,
      final Input<List<String>> competencies, final Input<String> competenciesDescription,
      final Input<ProbationIntervalEnum> probationInterval) {
        this.template = template;
        this.title = title;
        this.checkInDate = checkInDate;
        this.meetingUrl = meetingUrl;
        this.appraiser = appraiser;
        this.questions = questions;
        this.questionsDescription = questionsDescription;
        this.goals = goals;
        this.goalsDescription = goalsDescription;
        this.competencies = competencies;
        this.competenciesDescription = competenciesDescription;
        this.probationInterval = probationInterval;
    }

    /**
     * Like every getter here, this returns null both for an absent field and for one explicitly
     * set to null; only the Input wrapper tells them apart.
     */
    public @Nullable String template() {
        return template.value;
    }

    public @Nullable String title() {
        return title.value;
    }

    public @Nullable Object checkInDate() {
        return checkInDate.value;
    }

    public @Nullable String meetingUrl() {
        return meetingUrl.value;
    }

    public @Nullable String appraiser() {
        return appraiser.value;
    }

    public @Nullable List<InputCheckInQuestion> questions() {
        return questions.value;
    }

    public @Nullable String questionsDescription() {
        return questionsDescription.value;
    }

    public @Nullable List<InputCheckInGoal> goals() {
        return goals.value;
    }

    public @Nullable String goalsDescription() {
        return goalsDescription.value;
    }

    public @Nullable List<String> competencies() {
        return competencies.value;
    }

    public @Nullable String competenciesDescription() {
        return competenciesDescription.value;
    }

    public @Nullable ProbationIntervalEnum probationInterval() {
        return probationInterval.value;
    }

    public static Builder builder() {
        return new Builder();
    }

    public @NotNull InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(final InputFieldWriter writer) throws IOException {
                // Each block writes its key only when the Input is defined: title(null) sends
                // title as null, while never calling title(...) sends no title key at all.
                if (template.defined) {
                    writer.writeCustom("template", CustomType.ID, template.value != null ? template.value : null);
                }
                if (title.defined) {
                    writer.writeString("title", title.value);
                }
                if (checkInDate.defined) {
                    writer.writeCustom("checkInDate", CustomType.ISO8601DATETIME, checkInDate.value != null ? checkInDate.value : null);
                }
                if (meetingUrl.defined) {
                    writer.writeString("meetingUrl", meetingUrl.value);
                }
                if (appraiser.defined) {
                    writer.writeCustom("appraiser", CustomType.ID, appraiser.value != null ? appraiser.value : null);
                }
                // A defined but null list is sent as null with no ListWriter. A non-null list is
                // written through the callback with one entry per element, so an empty list yields
                // an empty list. A null element becomes a null object entry.
                if (questions.defined) {
                    writer.writeList("questions", questions.value != null ? new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            // Reads questions.value again inside the callback; it is the same
                            // final field already checked non-null just above.
                            for (InputCheckInQuestion $item : questions.value) {
                                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                            }
                        }
                    } : null);
                }
                if (questionsDescription.defined) {
                    writer.writeString("questionsDescription", questionsDescription.value);
                }
                if (goals.defined) {
                    writer.writeList("goals", goals.value != null ? new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (InputCheckInGoal $item : goals.value) {
                                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                            }
                        }
                    } : null);
                }
                if (goalsDescription.defined) {
                    writer.writeString("goalsDescription", goalsDescription.value);
                }
                // Competency entries are written as ID custom scalars rather than plain strings,
                // and each element, null or not, is handed to writeCustom unchanged.
                if (competencies.defined) {
                    writer.writeList("competencies", competencies.value != null ? new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (String $item : competencies.value) {
                                listItemWriter.writeCustom(CustomType.ID, $item);
                            }
                        }
                    } : null);
                }
                if (competenciesDescription.defined) {
                    writer.writeString("competenciesDescription", competenciesDescription.value);
                }
                // The enum is sent as its raw string value, or as null when it was explicitly
                // cleared.
                if (probationInterval.defined) {
                    writer.writeString("probationInterval", probationInterval.value != null ? probationInterval.value.rawValue() : null);
                }
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof InputCheckInUpdate) {
            InputCheckInUpdate that = (InputCheckInUpdate) o;
            // Compares the twelve wrapped fields in declaration order with Input.equals and stops
            // at the first mismatch; any other type, including null, gives false.
            return this.template.equals(that.template)
             && this.title.equals(that.title)
             && this.checkInDate.equals(that.checkInDate)
             && this.meetingUrl.equals(that.meetingUrl)
             && this.appraiser.equals(that.appraiser)
             && this.questions.equals(that.questions)
             && this.questionsDescription.equals(that.questionsDescription)
             && this.goals.equals(that.goals)
             && this.goalsDescription.equals(that.goalsDescription)
             && this.competencies.equals(that.competencies)
             && this.competenciesDescription.equals(that.competenciesDescription)
             && this.probationInterval.equals(that.probationInterval);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computed once and cached, which holds because the fields are final. It uses the same
        // multiply-by-1000003-then-XOR scheme over all twelve fields in the order equals uses, so
        // equal objects hash equally; int overflow simply wraps. The flag is written after the
        // value, and both are volatile.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= template.hashCode();
            h *= 1000003;
            h ^= title.hashCode();
            h *= 1000003;
            h ^= checkInDate.hashCode();
            h *= 1000003;
            h ^= meetingUrl.hashCode();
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
            h ^= probationInterval.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    public static final class Builder {
        /**
         * Every field but probationInterval starts absent, so an untouched builder produces an
         * update whose marshal writes only probationInterval.
         */
        private Input<String> template = Input.absent();

        private Input<String> title = Input.absent();

        private Input<Object> checkInDate = Input.absent();

        private Input<String> meetingUrl = Input.absent();

        private Input<String> appraiser = Input.absent();

        private Input<List<InputCheckInQuestion>> questions = Input.absent();

        private Input<String> questionsDescription = Input.absent();

        private Input<List<InputCheckInGoal>> goals = Input.absent();

        private Input<String> goalsDescription = Input.absent();

        private Input<List<String>> competencies = Input.absent();

        private Input<String> competenciesDescription = Input.absent();

        /**
         * Unlike the other fields, this one is defined from the start through fromNullable, so it
         * is sent even when the caller never sets it. If safeValueOf returns null, the request
         * carries an explicit null. probationIntervalInput(Input.absent()) is the way to omit it.
         */
        private Input<ProbationIntervalEnum> probationInterval = Input.<ProbationIntervalEnum>fromNullable(ProbationIntervalEnum.safeValueOf("general"));

        Builder() {
        }

        /**
         * The plain setter marks the field defined even for null, which means clearing the value.
         * The ...Input variant takes a ready Input, such as Input.absent() to go back to omitting
         * the field, and rejects a null wrapper.
         */
        public Builder template(@Nullable String template) {
            this.template = Input.fromNullable(template);
            return this;
        }

        public Builder templateInput(@NotNull Input<String> template) {
            this.template = Utils.checkNotNull(template, "template == null");
            return this;
        }

        public Builder title(@Nullable String title) {
            this.title = Input.fromNullable(title);
            return this;
        }

        public Builder titleInput(@NotNull Input<String> title) {
            this.title = Utils.checkNotNull(title, "title == null");
            return this;
        }

        public Builder checkInDate(@Nullable Object checkInDate) {
            this.checkInDate = Input.fromNullable(checkInDate);
            return this;
        }

        public Builder checkInDateInput(@NotNull Input<Object> checkInDate) {
            this.checkInDate = Utils.checkNotNull(checkInDate, "checkInDate == null");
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

        public Builder appraiser(@Nullable String appraiser) {
            this.appraiser = Input.fromNullable(appraiser);
            return this;
        }

        public Builder appraiserInput(@NotNull Input<String> appraiser) {
            this.appraiser = Utils.checkNotNull(appraiser, "appraiser == null");
            return this;
        }

        /**
         * A null list is sent as an explicit null, and an empty list as an empty list; each
         * element is later written by its own marshaller.
         */
        public Builder questions(@Nullable List<InputCheckInQuestion> questions) {
            this.questions = Input.fromNullable(questions);
            return this;
        }

        public Builder questionsInput(@NotNull Input<List<InputCheckInQuestion>> questions) {
            this.questions = Utils.checkNotNull(questions, "questions == null");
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

        public Builder goals(@Nullable List<InputCheckInGoal> goals) {
            this.goals = Input.fromNullable(goals);
            return this;
        }

        public Builder goalsInput(@NotNull Input<List<InputCheckInGoal>> goals) {
            this.goals = Utils.checkNotNull(goals, "goals == null");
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

        /**
         * Passing null here replaces the "general" default with an explicit null rather than
         * omitting the field.
         */
        public Builder probationInterval(@Nullable ProbationIntervalEnum probationInterval) {
            this.probationInterval = Input.fromNullable(probationInterval);
            return this;
        }

        public Builder probationIntervalInput(@NotNull Input<ProbationIntervalEnum> probationInterval) {
            this.probationInterval = Utils.checkNotNull(probationInterval, "probationInterval == null");
            return this;
        }

        /**
         * No field is required, so nothing is checked: any combination builds, including all
         * fields absent.
         */
        public InputCheckInUpdate build() {
            return new InputCheckInUpdate(template, title, checkInDate, meetingUrl, appraiser, questions, questionsDescription, goals, goalsDescription, competencies, competenciesDescription, probationInterval);
        }
    }
}
