/*
 * Serializes one goal entry of a check-in as a GraphQL input object. It holds a required goal ID
 * plus optional employee and appraiser answers and comments. A Builder fills the fields, build()
 * rejects a missing goal, and the marshaller writes the goal every time and each other field only
 * when its Input is defined. InputPerformAppraiserCheckIn writes a list of these through this
 * marshaller.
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

public final class InputPerformCheckInGoal implements InputType {
  /**
   * Required and sent on every marshal call; all the other fields are optional.
   */
  private final @NotNull String goal;

  private final Input<CheckInGoalEmployeeAnswerType> employeeAnswer;

  private final Input<String> employeeAdditionalComments;

  private final Input<CheckInGoalAppraiserAnswerType> appraiserAnswer;

  private final Input<String> appraiserAdditionalComments;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  InputPerformCheckInGoal(@NotNull String goal,
      Input<CheckInGoalEmployeeAnswerType> employeeAnswer,
      Input<String> employeeAdditionalComments,
      Input<CheckInGoalAppraiserAnswerType> appraiserAnswer,
      Input<String> appraiserAdditionalComments) {
    this.goal = goal;
    this.employeeAnswer = employeeAnswer;
    this.employeeAdditionalComments = employeeAdditionalComments;
    this.appraiserAnswer = appraiserAnswer;
    this.appraiserAdditionalComments = appraiserAdditionalComments;
  }

  public @NotNull String goal() {
    return this.goal;
  }

  public @Nullable CheckInGoalEmployeeAnswerType employeeAnswer() {
    return this.employeeAnswer.value;
  }

  public @Nullable String employeeAdditionalComments() {
    return this.employeeAdditionalComments.value;
  }

  public @Nullable CheckInGoalAppraiserAnswerType appraiserAnswer() {
    return this.appraiserAnswer.value;
  }

  public @Nullable String appraiserAdditionalComments() {
    return this.appraiserAdditionalComments.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The goal is written through the ID custom scalar adapter rather than as a plain string.
        writer.writeCustom("goal", CustomType.ID, goal);
        if (employeeAnswer.defined) {
          // The enum is sent as its rawValue() string; if the field is defined but null, an
          // explicit null string is written instead of calling rawValue on null.
          writer.writeString("employeeAnswer", employeeAnswer.value != null ? employeeAnswer.value.rawValue() : null);
        }
        if (employeeAdditionalComments.defined) {
          writer.writeString("employeeAdditionalComments", employeeAdditionalComments.value);
        }
        if (appraiserAnswer.defined) {
          // Same handling as employeeAnswer: the appraiser answer enum is sent as its raw string,
          // or as an explicit null when defined without a value.
          writer.writeString("appraiserAnswer", appraiserAnswer.value != null ? appraiserAnswer.value.rawValue() : null);
        }
        if (appraiserAdditionalComments.defined) {
          writer.writeString("appraiserAdditionalComments", appraiserAdditionalComments.value);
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
    if (o instanceof InputPerformCheckInGoal) {
      InputPerformCheckInGoal that = (InputPerformCheckInGoal) o;
      // Compares the Input wrappers, so an unset comment and a comment explicitly set to null make
      // two goals unequal.
      return this.goal.equals(that.goal)
       && this.employeeAnswer.equals(that.employeeAnswer)
       && this.employeeAdditionalComments.equals(that.employeeAdditionalComments)
       && this.appraiserAnswer.equals(that.appraiserAnswer)
       && this.appraiserAdditionalComments.equals(that.appraiserAdditionalComments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the five field hashes in declaration order, multiplying by 1000003 before each XOR.
    // The result is computed once, then stored in $hashCode before $hashCodeMemoized is set.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= goal.hashCode();
      h *= 1000003;
      h ^= employeeAnswer.hashCode();
      h *= 1000003;
      h ^= employeeAdditionalComments.hashCode();
      h *= 1000003;
      h ^= appraiserAnswer.hashCode();
      h *= 1000003;
      h ^= appraiserAdditionalComments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull String goal;

    /**
     * Every optional field starts out absent, so a goal built with only its ID sends just the goal
     * field; unlike the appraiser check-in's flags, nothing has a non-absent default.
     */
    private Input<CheckInGoalEmployeeAnswerType> employeeAnswer = Input.absent();

    private Input<String> employeeAdditionalComments = Input.absent();

    private Input<CheckInGoalAppraiserAnswerType> appraiserAnswer = Input.absent();

    private Input<String> appraiserAdditionalComments = Input.absent();

    Builder() {
    }

    public Builder goal(@NotNull String goal) {
      this.goal = goal;
      return this;
    }

    /**
     * A null argument still marks the answer as defined, so the marshaller writes an explicit
     * null; use employeeAnswerInput(Input.absent()) to omit it.
     */
    public Builder employeeAnswer(@Nullable CheckInGoalEmployeeAnswerType employeeAnswer) {
      this.employeeAnswer = Input.fromNullable(employeeAnswer);
      return this;
    }

    /**
     * Rejects a null wrapper with a NullPointerException; an absent wrapper is accepted and leaves
     * the field out of the request.
     */
    public Builder employeeAnswerInput(@NotNull Input<CheckInGoalEmployeeAnswerType> employeeAnswer) {
      this.employeeAnswer = Utils.checkNotNull(employeeAnswer, "employeeAnswer == null");
      return this;
    }

    public Builder employeeAdditionalComments(@Nullable String employeeAdditionalComments) {
      this.employeeAdditionalComments = Input.fromNullable(employeeAdditionalComments);
      return this;
    }

    public Builder employeeAdditionalCommentsInput(@NotNull Input<String> employeeAdditionalComments) {
      this.employeeAdditionalComments = Utils.checkNotNull(employeeAdditionalComments, "employeeAdditionalComments == null");
      return this;
    }

    public Builder appraiserAnswer(@Nullable CheckInGoalAppraiserAnswerType appraiserAnswer) {
      this.appraiserAnswer = Input.fromNullable(appraiserAnswer);
      return this;
    }

    public Builder appraiserAnswerInput(@NotNull Input<CheckInGoalAppraiserAnswerType> appraiserAnswer) {
      this.appraiserAnswer = Utils.checkNotNull(appraiserAnswer, "appraiserAnswer == null");
      return this;
    }

    public Builder appraiserAdditionalComments(@Nullable String appraiserAdditionalComments) {
      this.appraiserAdditionalComments = Input.fromNullable(appraiserAdditionalComments);
      return this;
    }

    public Builder appraiserAdditionalCommentsInput(@NotNull Input<String> appraiserAdditionalComments) {
      this.appraiserAdditionalComments = Utils.checkNotNull(appraiserAdditionalComments, "appraiserAdditionalComments == null");
      return this;
    }

    public InputPerformCheckInGoal build() {
      // goal is the only field without a default, so this check is the single point where a
      // builder can fail; it throws a NullPointerException naming the field.
      Utils.checkNotNull(goal, "goal == null");
      return new InputPerformCheckInGoal(goal, employeeAnswer, employeeAdditionalComments, appraiserAnswer, appraiserAdditionalComments);
    }
  }
}
