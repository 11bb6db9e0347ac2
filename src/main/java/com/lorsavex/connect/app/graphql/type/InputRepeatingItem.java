/*
 * Holds the optional settings of a repeating schedule as a GraphQL input object and writes them
 * out through Apollo's input-field marshaller. Callers fill a Builder, whose fields all start
 * absent, and build() passes the six Input wrappers unchanged to the package-private constructor.
 * At marshal time a field is written only when its wrapper is defined, so an unset field is left
 * out while a field set to null is written with a null value. Instances do not change after
 * construction apart from the cached hash, and equality and hashing both work over the wrappers
 * rather than the unwrapped values.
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

public final class InputRepeatingItem implements InputType {
  /**
   * Each field is an Input wrapper so that "never set" (defined false) can be told apart from "set
   * to null"; the getters below drop that distinction and return only the inner value.
   */
  private final Input<RepeatScheduleEnum> repeatSchedule;

  private final Input<Integer> repeatEvery;

  private final Input<List<RepeatWeeklyEnum>> weeklyRepeatOnDays;

  private final Input<RepeatMonthlyEnum> monthlyRepeatOn;

  private final Input<Integer> endsAfter;

  /**
   * Typed as Object because it is written as the ISO8601DATE custom scalar, so turning it into its
   * wire form is left to the writer's custom-type handling.
   */
  private final Input<Object> endsOnDate;

  /**
   * Cache for hashCode(); both fields are volatile and the flag is written after the value, so a
   * thread that sees the flag true also sees the stored hash.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private: instances come from Builder.build(), which never passes a null wrapper
   * because every builder field starts as Input.absent() and the *Input setters reject null.
   */
  InputRepeatingItem(Input<RepeatScheduleEnum> repeatSchedule, Input<Integer> repeatEvery,
      Input<List<RepeatWeeklyEnum>> weeklyRepeatOnDays, Input<RepeatMonthlyEnum> monthlyRepeatOn,
      Input<Integer> endsAfter, Input<Object> endsOnDate) {
    this.repeatSchedule = repeatSchedule;
    this.repeatEvery = repeatEvery;
    this.weeklyRepeatOnDays = weeklyRepeatOnDays;
    this.monthlyRepeatOn = monthlyRepeatOn;
    this.endsAfter = endsAfter;
    this.endsOnDate = endsOnDate;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Nullable
  public RepeatScheduleEnum repeatSchedule() {
    // Returns null both when the field was never set and when it was set to null; this getter
    // cannot tell the two apart.
    return this.repeatSchedule.value;
  }

  @Nullable
  public Integer repeatEvery() {
    return this.repeatEvery.value;
  }

  @Nullable
  public List<RepeatWeeklyEnum> weeklyRepeatOnDays() {
    return this.weeklyRepeatOnDays.value;
  }

  @Nullable
  public RepeatMonthlyEnum monthlyRepeatOn() {
    return this.monthlyRepeatOn.value;
  }

  @Nullable
  public Integer endsAfter() {
    return this.endsAfter.value;
  }

  @Nullable
  public Object endsOnDate() {
    return this.endsOnDate.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent fields are skipped entirely; a defined field whose value is null is still
        // written, so the key appears with a null value.
        if (repeatSchedule.defined) {
          // Enums go over the wire as their rawValue string, not their Java constant name.
          writer.writeString("repeatSchedule", repeatSchedule.value != null ? repeatSchedule.value.rawValue() : null);
        }
        if (repeatEvery.defined) {
          writer.writeInt("repeatEvery", repeatEvery.value);
        }
        if (weeklyRepeatOnDays.defined) {
          // A null list is written as a null field; otherwise the ListWriter callback streams the
          // elements, so the list is read when marshal runs, not when the marshaller is created.
          writer.writeList("weeklyRepeatOnDays", weeklyRepeatOnDays.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (RepeatWeeklyEnum $item : weeklyRepeatOnDays.value) {
                // Null elements inside the list are kept as null entries rather than dropped.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          } : null);
        }
        if (monthlyRepeatOn.defined) {
          writer.writeString("monthlyRepeatOn", monthlyRepeatOn.value != null ? monthlyRepeatOn.value.rawValue() : null);
        }
        if (endsAfter.defined) {
          writer.writeInt("endsAfter", endsAfter.value);
        }
        if (endsOnDate.defined) {
          writer.writeCustom("endsOnDate", CustomType.ISO8601DATE, endsOnDate.value != null ? endsOnDate.value : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputRepeatingItem) {
      InputRepeatingItem that = (InputRepeatingItem) o;
      // Compares the Input wrappers, not the unwrapped values, across all six fields, the same
      // fields that feed hashCode.
      return this.repeatSchedule.equals(that.repeatSchedule)
       && this.repeatEvery.equals(that.repeatEvery)
       && this.weeklyRepeatOnDays.equals(that.weeklyRepeatOnDays)
       && this.monthlyRepeatOn.equals(that.monthlyRepeatOn)
       && this.endsAfter.equals(that.endsAfter)
       && this.endsOnDate.equals(that.endsOnDate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and then cached; threads racing on a first call derive the same value from the
    // final fields, so the duplicate work changes nothing.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Multiply-then-xor mixing with 1000003: the first step turns h = 1 into 1000003 before
      // repeatSchedule's hash is xored in, and int overflow in later steps simply wraps.
      h *= 1000003;
      h ^= repeatSchedule.hashCode();
      h *= 1000003;
      h ^= repeatEvery.hashCode();
      h *= 1000003;
      h ^= weeklyRepeatOnDays.hashCode();
      h *= 1000003;
      h ^= monthlyRepeatOn.hashCode();
      h *= 1000003;
      h ^= endsAfter.hashCode();
      h *= 1000003;
      h ^= endsOnDate.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so a builder with nothing set builds an object that marshals to
     * an empty input object.
     */
    private Input<RepeatScheduleEnum> repeatSchedule = Input.absent();

    private Input<Integer> repeatEvery = Input.absent();

    private Input<List<RepeatWeeklyEnum>> weeklyRepeatOnDays = Input.absent();

    private Input<RepeatMonthlyEnum> monthlyRepeatOn = Input.absent();

    private Input<Integer> endsAfter = Input.absent();

    private Input<Object> endsOnDate = Input.absent();

    Builder() {
    }

    public Builder repeatSchedule(@Nullable RepeatScheduleEnum repeatSchedule) {
      this.repeatSchedule = Input.fromNullable(repeatSchedule);
      return this;
    }

    /**
     * The *Input variants take the wrapper itself, which allows passing Input.absent() to unset a
     * value set earlier; a null wrapper is rejected at once with the given message.
     */
    public Builder repeatScheduleInput(@NotNull Input<RepeatScheduleEnum> repeatSchedule) {
      this.repeatSchedule = Utils.checkNotNull(repeatSchedule, "repeatSchedule == null");
      return this;
    }

    public Builder repeatEvery(@Nullable Integer repeatEvery) {
      this.repeatEvery = Input.fromNullable(repeatEvery);
      return this;
    }

    public Builder repeatEveryInput(@NotNull Input<Integer> repeatEvery) {
      this.repeatEvery = Utils.checkNotNull(repeatEvery, "repeatEvery == null");
      return this;
    }

    public Builder weeklyRepeatOnDays(@Nullable List<RepeatWeeklyEnum> weeklyRepeatOnDays) {
      this.weeklyRepeatOnDays = Input.fromNullable(weeklyRepeatOnDays);
      return this;
    }

    public Builder weeklyRepeatOnDaysInput(
        @NotNull Input<List<RepeatWeeklyEnum>> weeklyRepeatOnDays) {
      this.weeklyRepeatOnDays = Utils.checkNotNull(weeklyRepeatOnDays, "weeklyRepeatOnDays == null");
      return this;
    }

    public Builder monthlyRepeatOn(@Nullable RepeatMonthlyEnum monthlyRepeatOn) {
      this.monthlyRepeatOn = Input.fromNullable(monthlyRepeatOn);
      return this;
    }

    public Builder monthlyRepeatOnInput(@NotNull Input<RepeatMonthlyEnum> monthlyRepeatOn) {
      this.monthlyRepeatOn = Utils.checkNotNull(monthlyRepeatOn, "monthlyRepeatOn == null");
      return this;
    }

    public Builder endsAfter(@Nullable Integer endsAfter) {
      this.endsAfter = Input.fromNullable(endsAfter);
      return this;
    }

    public Builder endsAfterInput(@NotNull Input<Integer> endsAfter) {
      this.endsAfter = Utils.checkNotNull(endsAfter, "endsAfter == null");
      return this;
    }

    public Builder endsOnDate(@Nullable Object endsOnDate) {
      this.endsOnDate = Input.fromNullable(endsOnDate);
      return this;
    }

    public Builder endsOnDateInput(@NotNull Input<Object> endsOnDate) {
      this.endsOnDate = Utils.checkNotNull(endsOnDate, "endsOnDate == null");
      return this;
    }

    /**
     * No field is required, so nothing is checked; later builds from the same builder reuse the
     * same wrapper objects.
     */
    public InputRepeatingItem build() {
      return new InputRepeatingItem(repeatSchedule, repeatEvery, weeklyRepeatOnDays, monthlyRepeatOn, endsAfter, endsOnDate);
    }
  }
}
