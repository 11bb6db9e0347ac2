/*
 * Builds the employee's part of a check-in as a GraphQL input object. It holds a required list of
 * answers plus optional goals, a feedback flag, three notes fields and a list of competencies. All
 * fields except answers are wrapped in Input to tell an unset field from one set to null. Builder
 * fills these fields and build() enforces that answers is present. marshaller writes answers
 * unconditionally, then each defined optional field in declaration order. List items delegate to
 * their own marshallers, so the nested answer, goal and competency objects serialize recursively.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InputPerformEmployeeCheckIn implements InputType {
  /**
   * Required and not wrapped in Input, so it is always marshalled; null is ruled out by the check
   * in Builder.build().
   */
  @NotNull
  private final List<InputPerformCheckInAnswer> answers;

  private final Input<List<InputPerformCheckInGoal>> goals;

  private final Input<Boolean> submitFeedback;

  private final Input<String> employeeQuestionsNotes;

  private final Input<String> employeeGoalsNotes;

  private final Input<String> employeeCompetenciesNotes;

  private final Input<List<InputPerformCoreCompetency>> competencies;

  /**
   * Hash cache, filled on the first hashCode call and reused afterwards.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so instances come from Builder. Every Input argument must be non-null,
   * because equals, hashCode and marshal dereference them directly.
   */
  InputPerformEmployeeCheckIn(@NotNull List<InputPerformCheckInAnswer> answers,
                              Input<List<InputPerformCheckInGoal>> goals, Input<Boolean> submitFeedback,
                              Input<String> employeeQuestionsNotes, Input<String> employeeGoalsNotes,
                              Input<String> employeeCompetenciesNotes,
                              Input<List<InputPerformCoreCompetency>> competencies) {
    this.answers = answers;
    this.goals = goals;
    this.submitFeedback = submitFeedback;
    this.employeeQuestionsNotes = employeeQuestionsNotes;
    this.employeeGoalsNotes = employeeGoalsNotes;
    this.employeeCompetenciesNotes = employeeCompetenciesNotes;
    this.competencies = competencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the stored list reference exactly as passed to the builder.
   */
  @NotNull public List<InputPerformCheckInAnswer> answers() {
    return this.answers;
  }

  @Nullable public List<InputPerformCoreCompetency> competencies() {
    return this.competencies.value;
  }

  @Nullable public String employeeCompetenciesNotes() {
    return this.employeeCompetenciesNotes.value;
  }

  @Nullable public String employeeGoalsNotes() {
    return this.employeeGoalsNotes.value;
  }

  @Nullable public String employeeQuestionsNotes() {
    return this.employeeQuestionsNotes.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPerformEmployeeCheckIn) {
      InputPerformEmployeeCheckIn that = (InputPerformEmployeeCheckIn) o;
      // All seven fields must match. The answers lists are compared with List.equals, so element
      // order matters.
      return answers.equals(that.answers)
               && goals.equals(that.goals)
               && submitFeedback.equals(that.submitFeedback)
               && employeeQuestionsNotes.equals(that.employeeQuestionsNotes)
               && employeeGoalsNotes.equals(that.employeeGoalsNotes)
               && employeeCompetenciesNotes.equals(that.employeeCompetenciesNotes)
               && competencies.equals(that.competencies);
    }
    return false;
  }

  @Nullable public List<InputPerformCheckInGoal> goals() {
    return this.goals.value;
  }

  @Override
  public int hashCode() {
    // Same scheme as the other input types: start at 1, then for each of the seven fields multiply
    // by 1000003 and XOR in its hash. The result is cached.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= answers.hashCode();
      h *= 1000003;
      h ^= goals.hashCode();
      h *= 1000003;
      h ^= submitFeedback.hashCode();
      h *= 1000003;
      h ^= employeeQuestionsNotes.hashCode();
      h *= 1000003;
      h ^= employeeGoalsNotes.hashCode();
      h *= 1000003;
      h ^= employeeCompetenciesNotes.hashCode();
      h *= 1000003;
      h ^= competencies.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Answers are always written. A null element becomes writeObject(null), and each non-null
        // element supplies its own marshaller for the nested object.
        writer.writeList("answers", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (InputPerformCheckInAnswer $item : answers) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        if (goals.defined) {
          // Passing a null ListWriter makes writeList emit an explicit null when goals was set to
          // null. A non-null list is written item by item.
          writer.writeList("goals", goals.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (InputPerformCheckInGoal $item : goals.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (submitFeedback.defined) {
          // The value may be null here if the field was set through submitFeedback(null).
          writer.writeBoolean("submitFeedback", submitFeedback.value);
        }
        if (employeeQuestionsNotes.defined) {
          writer.writeString("employeeQuestionsNotes", employeeQuestionsNotes.value);
        }
        if (employeeGoalsNotes.defined) {
          writer.writeString("employeeGoalsNotes", employeeGoalsNotes.value);
        }
        if (employeeCompetenciesNotes.defined) {
          writer.writeString("employeeCompetenciesNotes", employeeCompetenciesNotes.value);
        }
        // Each competency writes only its own defined fields, because it is marshalled through
        // InputPerformCoreCompetency's own marshaller.
        if (competencies.defined) {
          writer.writeList("competencies", competencies.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (InputPerformCoreCompetency $item : competencies.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  @Nullable public Boolean submitFeedback() {
    return this.submitFeedback.value;
  }

  public static final class Builder {
    /**
     * Has no default and stays null until answers() is called; build() rejects it if it is still
     * null.
     */
    @NotNull
    private List<InputPerformCheckInAnswer> answers;

    /**
     * Unlike the notes fields, goals starts defined as an empty list. An unset goals is therefore
     * sent as [] rather than omitted. For example, builder().answers(list).build() marshals
     * answers, goals as [] and submitFeedback as false, and nothing else.
     */
    private Input<List<InputPerformCheckInGoal>> goals = Input.<List<InputPerformCheckInGoal>>fromNullable(Arrays.<InputPerformCheckInGoal>asList());

    /**
     * Starts defined as false, so the flag is always sent unless it is replaced with an absent
     * Input.
     */
    private Input<Boolean> submitFeedback = Input.<Boolean>fromNullable(false);

    private Input<String> employeeQuestionsNotes = Input.absent();

    private Input<String> employeeGoalsNotes = Input.absent();

    private Input<String> employeeCompetenciesNotes = Input.absent();

    /**
     * Starts absent, so competencies is omitted from the request unless it is set.
     */
    private Input<List<InputPerformCoreCompetency>> competencies = Input.absent();

    Builder() {
    }

    /**
     * Stores the list without a null check; the check happens in build().
     */
    public Builder answers(@NotNull List<InputPerformCheckInAnswer> answers) {
      this.answers = answers;
      return this;
    }

    public InputPerformEmployeeCheckIn build() {
      // Throws NullPointerException with "answers == null" when answers was never set or was set
      // to null. Every other field already holds a non-null Input.
      Utils.checkNotNull(answers, "answers == null");
      return new InputPerformEmployeeCheckIn(answers, goals, submitFeedback, employeeQuestionsNotes, employeeGoalsNotes, employeeCompetenciesNotes, competencies);
    }

    public Builder competencies(@Nullable List<InputPerformCoreCompetency> competencies) {
      this.competencies = Input.fromNullable(competencies);
      return this;
    }

    public Builder competenciesInput(@NotNull Input<List<InputPerformCoreCompetency>> competencies) {
      this.competencies = Utils.checkNotNull(competencies, "competencies == null");
      return this;
    }

    public Builder employeeCompetenciesNotes(@Nullable String employeeCompetenciesNotes) {
      this.employeeCompetenciesNotes = Input.fromNullable(employeeCompetenciesNotes);
      return this;
    }

    public Builder employeeCompetenciesNotesInput(@NotNull Input<String> employeeCompetenciesNotes) {
      this.employeeCompetenciesNotes = Utils.checkNotNull(employeeCompetenciesNotes, "employeeCompetenciesNotes == null");
      return this;
    }

    public Builder employeeGoalsNotes(@Nullable String employeeGoalsNotes) {
      this.employeeGoalsNotes = Input.fromNullable(employeeGoalsNotes);
      return this;
    }

    public Builder employeeGoalsNotesInput(@NotNull Input<String> employeeGoalsNotes) {
      this.employeeGoalsNotes = Utils.checkNotNull(employeeGoalsNotes, "employeeGoalsNotes == null");
      return this;
    }

    public Builder employeeQuestionsNotes(@Nullable String employeeQuestionsNotes) {
      this.employeeQuestionsNotes = Input.fromNullable(employeeQuestionsNotes);
      return this;
    }

    public Builder employeeQuestionsNotesInput(@NotNull Input<String> employeeQuestionsNotes) {
      this.employeeQuestionsNotes = Utils.checkNotNull(employeeQuestionsNotes, "employeeQuestionsNotes == null");
      return this;
    }

    /**
     * Calling goals(null) replaces the default empty list with an explicit null. To leave the
     * field out instead, pass Input.absent() to goalsInput.
     */
    public Builder goals(@Nullable List<InputPerformCheckInGoal> goals) {
      this.goals = Input.fromNullable(goals);
      return this;
    }

    public Builder goalsInput(@NotNull Input<List<InputPerformCheckInGoal>> goals) {
      this.goals = Utils.checkNotNull(goals, "goals == null");
      return this;
    }

    /**
     * Calling submitFeedback(null) sends an explicit null instead of the default false.
     */
    public Builder submitFeedback(@Nullable Boolean submitFeedback) {
      this.submitFeedback = Input.fromNullable(submitFeedback);
      return this;
    }

    public Builder submitFeedbackInput(@NotNull Input<Boolean> submitFeedback) {
      this.submitFeedback = Utils.checkNotNull(submitFeedback, "submitFeedback == null");
      return this;
    }
  }
}
