/*
 * Builds and serializes the GraphQL input object for an appraiser's check-in. A Builder collects a
 * required list of goals plus optional notes, flags and competencies. build() checks that goals
 * was set, and the resulting immutable object hands a marshaller to the Apollo runtime. The
 * marshaller always writes goals, passing each item to InputPerformCheckInGoal's own marshaller,
 * and writes every other field only when its Input wrapper is defined. equals and hashCode compare
 * the wrappers rather than the bare values, and the hash is computed once and then cached.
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

public final class InputPerformAppraiserCheckIn implements InputType {
  /**
   * The only required field: build() rejects null, and marshal writes it on every call, so an
   * empty list still goes out as an empty list rather than being omitted.
   */
  private final @NotNull List<InputPerformCheckInGoal> goals;

  /**
   * Each Input field carries a defined flag as well as a value. The marshaller writes a field only
   * when it is defined, so an absent field is left out of the request, while a field defined as
   * null is written as an explicit null.
   */
  private final Input<String> appraiserNotes;

  private final Input<String> appraiserQuestionsNotes;

  private final Input<String> appraiserGoalsNotes;

  private final Input<String> appraiserCompetenciesNotes;

  private final Input<Boolean> showAssessmentToEmployee;

  private final Input<List<InputPerformCoreCompetency>> competencies;

  private final Input<Boolean> draft;

  /**
   * This flag and $hashCode cache the result of hashCode(); being transient, the cache is not
   * serialized and is rebuilt on first use.
   */
  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  /**
   * Package-private, so instances come only from Builder.build(), which has already checked goals;
   * the builder's defaults keep every Input argument non-null.
   */
  InputPerformAppraiserCheckIn(@NotNull List<InputPerformCheckInGoal> goals,
      Input<String> appraiserNotes, Input<String> appraiserQuestionsNotes,
      Input<String> appraiserGoalsNotes, Input<String> appraiserCompetenciesNotes,
      Input<Boolean> showAssessmentToEmployee, Input<List<InputPerformCoreCompetency>> competencies,
      Input<Boolean> draft) {
    this.goals = goals;
    this.appraiserNotes = appraiserNotes;
    this.appraiserQuestionsNotes = appraiserQuestionsNotes;
    this.appraiserGoalsNotes = appraiserGoalsNotes;
    this.appraiserCompetenciesNotes = appraiserCompetenciesNotes;
    this.showAssessmentToEmployee = showAssessmentToEmployee;
    this.competencies = competencies;
    this.draft = draft;
  }

  public @NotNull List<InputPerformCheckInGoal> goals() {
    return this.goals;
  }

  /**
   * Returns only the wrapped value, so an absent field and one explicitly set to null both read as
   * null here; equals still tells them apart.
   */
  public @Nullable String appraiserNotes() {
    return this.appraiserNotes.value;
  }

  public @Nullable String appraiserQuestionsNotes() {
    return this.appraiserQuestionsNotes.value;
  }

  public @Nullable String appraiserGoalsNotes() {
    return this.appraiserGoalsNotes.value;
  }

  public @Nullable String appraiserCompetenciesNotes() {
    return this.appraiserCompetenciesNotes.value;
  }

  public @Nullable Boolean showAssessmentToEmployee() {
    return this.showAssessmentToEmployee.value;
  }

  public @Nullable List<InputPerformCoreCompetency> competencies() {
    return this.competencies.value;
  }

  public @Nullable Boolean draft() {
    return this.draft.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeList("goals", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // A null element is written as a null list entry; each non-null goal is serialized as
            // a nested object by InputPerformCheckInGoal's marshaller.
            for (InputPerformCheckInGoal $item : goals) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        if (appraiserNotes.defined) {
          writer.writeString("appraiserNotes", appraiserNotes.value);
        }
        if (appraiserQuestionsNotes.defined) {
          writer.writeString("appraiserQuestionsNotes", appraiserQuestionsNotes.value);
        }
        if (appraiserGoalsNotes.defined) {
          writer.writeString("appraiserGoalsNotes", appraiserGoalsNotes.value);
        }
        if (appraiserCompetenciesNotes.defined) {
          writer.writeString("appraiserCompetenciesNotes", appraiserCompetenciesNotes.value);
        }
        if (showAssessmentToEmployee.defined) {
          writer.writeBoolean("showAssessmentToEmployee", showAssessmentToEmployee.value);
        }
        if (competencies.defined) {
          // When competencies is defined but its value is null, a null ListWriter is passed, so
          // the field is sent as an explicit null instead of a list.
          writer.writeList("competencies", competencies.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (InputPerformCoreCompetency $item : competencies.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (draft.defined) {
          writer.writeBoolean("draft", draft.value);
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
    if (o instanceof InputPerformAppraiserCheckIn) {
      InputPerformAppraiserCheckIn that = (InputPerformAppraiserCheckIn) o;
      // Compares the Input wrappers, which check both value and defined flag, so an absent field
      // does not equal one set to null even though their getters return the same null.
      return this.goals.equals(that.goals)
       && this.appraiserNotes.equals(that.appraiserNotes)
       && this.appraiserQuestionsNotes.equals(that.appraiserQuestionsNotes)
       && this.appraiserGoalsNotes.equals(that.appraiserGoalsNotes)
       && this.appraiserCompetenciesNotes.equals(that.appraiserCompetenciesNotes)
       && this.showAssessmentToEmployee.equals(that.showAssessmentToEmployee)
       && this.competencies.equals(that.competencies)
       && this.draft.equals(that.draft);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, wrapping on int overflow.
    // For example, it starts at 1 * 1000003 = 1000003, and an empty goals list has hashCode 1,
    // giving 1000003 ^ 1 = 1000002 before the next field is mixed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= goals.hashCode();
      h *= 1000003;
      h ^= appraiserNotes.hashCode();
      h *= 1000003;
      h ^= appraiserQuestionsNotes.hashCode();
      h *= 1000003;
      h ^= appraiserGoalsNotes.hashCode();
      h *= 1000003;
      h ^= appraiserCompetenciesNotes.hashCode();
      h *= 1000003;
      h ^= showAssessmentToEmployee.hashCode();
      h *= 1000003;
      h ^= competencies.hashCode();
      h *= 1000003;
      h ^= draft.hashCode();
      // The hash is stored before the flag is set, so a thread that sees the volatile flag as true
      // reads the finished value; two threads racing here just compute the same number.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull List<InputPerformCheckInGoal> goals;

    private Input<String> appraiserNotes = Input.absent();

    private Input<String> appraiserQuestionsNotes = Input.absent();

    private Input<String> appraiserGoalsNotes = Input.absent();

    private Input<String> appraiserCompetenciesNotes = Input.absent();

    /**
     * Defaults to a defined false, so the field is sent as false unless it is overridden; passing
     * Input.absent() to showAssessmentToEmployeeInput leaves it out entirely.
     */
    private Input<Boolean> showAssessmentToEmployee = Input.fromNullable(false);

    private Input<List<InputPerformCoreCompetency>> competencies = Input.absent();

    /**
     * Like showAssessmentToEmployee, draft is sent as false by default rather than omitted.
     */
    private Input<Boolean> draft = Input.fromNullable(false);

    Builder() {
    }

    public Builder goals(@NotNull List<InputPerformCheckInGoal> goals) {
      this.goals = goals;
      return this;
    }

    /**
     * Input.fromNullable marks the field as defined even when given null, so calling this with
     * null sends an explicit null rather than leaving the field out.
     */
    public Builder appraiserNotes(@Nullable String appraiserNotes) {
      this.appraiserNotes = Input.fromNullable(appraiserNotes);
      return this;
    }

    /**
     * The Input variant is the only way to make a field absent again; a null wrapper is rejected
     * with a NullPointerException carrying the given message.
     */
    public Builder appraiserNotesInput(@NotNull Input<String> appraiserNotes) {
      this.appraiserNotes = Utils.checkNotNull(appraiserNotes, "appraiserNotes == null");
      return this;
    }

    public Builder appraiserQuestionsNotes(@Nullable String appraiserQuestionsNotes) {
      this.appraiserQuestionsNotes = Input.fromNullable(appraiserQuestionsNotes);
      return this;
    }

    public Builder appraiserQuestionsNotesInput(@NotNull Input<String> appraiserQuestionsNotes) {
      this.appraiserQuestionsNotes = Utils.checkNotNull(appraiserQuestionsNotes, "appraiserQuestionsNotes == null");
      return this;
    }

    public Builder appraiserGoalsNotes(@Nullable String appraiserGoalsNotes) {
      this.appraiserGoalsNotes = Input.fromNullable(appraiserGoalsNotes);
      return this;
    }

    public Builder appraiserGoalsNotesInput(@NotNull Input<String> appraiserGoalsNotes) {
      this.appraiserGoalsNotes = Utils.checkNotNull(appraiserGoalsNotes, "appraiserGoalsNotes == null");
      return this;
    }

    public Builder appraiserCompetenciesNotes(@Nullable String appraiserCompetenciesNotes) {
      this.appraiserCompetenciesNotes = Input.fromNullable(appraiserCompetenciesNotes);
      return this;
    }

    public Builder appraiserCompetenciesNotesInput(@NotNull Input<String> appraiserCompetenciesNotes) {
      this.appraiserCompetenciesNotes = Utils.checkNotNull(appraiserCompetenciesNotes, "appraiserCompetenciesNotes == null");
      return this;
    }

    public Builder showAssessmentToEmployee(@Nullable Boolean showAssessmentToEmployee) {
      this.showAssessmentToEmployee = Input.fromNullable(showAssessmentToEmployee);
      return this;
    }

    public Builder showAssessmentToEmployeeInput(@NotNull Input<Boolean> showAssessmentToEmployee) {
      this.showAssessmentToEmployee = Utils.checkNotNull(showAssessmentToEmployee, "showAssessmentToEmployee == null");
      return this;
    }

    public Builder competencies(@Nullable List<InputPerformCoreCompetency> competencies) {
      this.competencies = Input.fromNullable(competencies);
      return this;
    }

    public Builder competenciesInput(@NotNull Input<List<InputPerformCoreCompetency>> competencies) {
      this.competencies = Utils.checkNotNull(competencies, "competencies == null");
      return this;
    }

    public Builder draft(@Nullable Boolean draft) {
      this.draft = Input.fromNullable(draft);
      return this;
    }

    public Builder draftInput(@NotNull Input<Boolean> draft) {
      this.draft = Utils.checkNotNull(draft, "draft == null");
      return this;
    }

    public InputPerformAppraiserCheckIn build() {
      // goals has no default, so it is the only field that can still be null here; a missing list
      // fails with a NullPointerException before any object is created.
      Utils.checkNotNull(goals, "goals == null");
      return new InputPerformAppraiserCheckIn(goals, appraiserNotes, appraiserQuestionsNotes, appraiserGoalsNotes, appraiserCompetenciesNotes, showAssessmentToEmployee, competencies, draft);
    }
  }
}
