/*
 * Holds one answer to a question as an immutable GraphQL input value and turns it into request
 * fields. Only the question id is required. Answer data can go in nine optional Apollo Input
 * fields (boolean, integer, id, id list, ranked list, string, date, time, attachment), each of
 * which records whether it was set as well as its value; nothing here requires exactly one of
 * them. The Builder collects these, build() checks that question was given and calls the
 * constructor, and marshaller() writes question followed by every defined optional field. Nested
 * input objects are handed to their own marshallers, and equals and a cached hashCode cover all
 * ten fields.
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

public final class InputAnswerQuestion implements InputType {
  /**
   * A plain String rather than an Input, so it is never absent and is always written; build()
   * refuses a null question.
   */
  private final @NotNull String question;

  private final Input<Boolean> booleanValue;

  private final Input<Integer> intValue;

  private final Input<String> preDefinedAnswerId;

  private final Input<List<String>> preDefinedAnswers;

  private final Input<List<InputPreDefinedRankedAnswer>> preDefinedRankedAnswers;

  private final Input<String> stringValue;

  private final Input<InputDateTimeWithZone> dateValue;

  private final Input<InputDateTimeWithZone> timeValue;

  private final Input<AttachmentInput> attachment;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile int $hashCode;

  /**
   * Package-private. Arguments are stored as given, so a non-null question depends on
   * Builder.build() having checked it.
   */
  InputAnswerQuestion(@NotNull String question, Input<Boolean> booleanValue, Input<Integer> intValue,
      Input<String> preDefinedAnswerId, Input<List<String>> preDefinedAnswers,
      Input<List<InputPreDefinedRankedAnswer>> preDefinedRankedAnswers, Input<String> stringValue,
      Input<InputDateTimeWithZone> dateValue, Input<InputDateTimeWithZone> timeValue,
      Input<AttachmentInput> attachment) {
    this.question = question;
    this.booleanValue = booleanValue;
    this.intValue = intValue;
    this.preDefinedAnswerId = preDefinedAnswerId;
    this.preDefinedAnswers = preDefinedAnswers;
    this.preDefinedRankedAnswers = preDefinedRankedAnswers;
    this.stringValue = stringValue;
    this.dateValue = dateValue;
    this.timeValue = timeValue;
    this.attachment = attachment;
  }

  public static Builder builder() {
    return new Builder();
  }

  public @Nullable AttachmentInput attachment() {
    return this.attachment.value;
  }

  public @Nullable Boolean booleanValue() {
    return this.booleanValue.value;
  }

  public @Nullable InputDateTimeWithZone dateValue() {
    return this.dateValue.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof InputAnswerQuestion) {
      InputAnswerQuestion that = (InputAnswerQuestion) o;
      // question comes first and is compared with String.equals; the nine Inputs follow in
      // declaration order.
      return this.question.equals(that.question)
       && this.booleanValue.equals(that.booleanValue)
       && this.intValue.equals(that.intValue)
       && this.preDefinedAnswerId.equals(that.preDefinedAnswerId)
       && this.preDefinedAnswers.equals(that.preDefinedAnswers)
       && this.preDefinedRankedAnswers.equals(that.preDefinedRankedAnswers)
       && this.stringValue.equals(that.stringValue)
       && this.dateValue.equals(that.dateValue)
       && this.timeValue.equals(that.timeValue)
       && this.attachment.equals(that.attachment);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and cached. Starting from h = 1, each step multiplies by 1000003 and XORs in
    // the next field's hash, beginning with question, so h becomes 1000003 ^ question.hashCode()
    // after the first field.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= question.hashCode();
      h *= 1000003;
      h ^= booleanValue.hashCode();
      h *= 1000003;
      h ^= intValue.hashCode();
      h *= 1000003;
      h ^= preDefinedAnswerId.hashCode();
      h *= 1000003;
      h ^= preDefinedAnswers.hashCode();
      h *= 1000003;
      h ^= preDefinedRankedAnswers.hashCode();
      h *= 1000003;
      h ^= stringValue.hashCode();
      h *= 1000003;
      h ^= dateValue.hashCode();
      h *= 1000003;
      h ^= timeValue.hashCode();
      h *= 1000003;
      h ^= attachment.hashCode();
      // Stores the hash before the flag; since both are volatile, a reader that sees the flag as
      // true also sees this value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public @Nullable Integer intValue() {
    return this.intValue.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // question has no defined flag, so it is written every time, as an ID.
        writer.writeCustom("question", CustomType.ID, question);
        if (booleanValue.defined) {
          writer.writeBoolean("booleanValue", booleanValue.value);
        }
        if (intValue.defined) {
          writer.writeInt("intValue", intValue.value);
        }
        if (preDefinedAnswerId.defined) {
          writer.writeCustom("preDefinedAnswerId", CustomType.ID, preDefinedAnswerId.value != null ? preDefinedAnswerId.value : null);
        }
        // For list fields, a defined Input with a null value passes a null ListWriter. A non-null
        // list gets a writer that emits its items in list order when the field writer invokes it.
        if (preDefinedAnswers.defined) {
          writer.writeList("preDefinedAnswers", preDefinedAnswers.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : preDefinedAnswers.value) {
                // Each answer id is written as an ID custom scalar.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (preDefinedRankedAnswers.defined) {
          writer.writeList("preDefinedRankedAnswers", preDefinedRankedAnswers.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (InputPreDefinedRankedAnswer $item : preDefinedRankedAnswers.value) {
                // Null elements in the ranked list are written as null items; every other element
                // is written through its own marshaller.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (stringValue.defined) {
          writer.writeString("stringValue", stringValue.value);
        }
        if (dateValue.defined) {
          // A nested input object is written through its own marshaller, and a defined null is
          // passed to the writer as null.
          writer.writeObject("dateValue", dateValue.value != null ? dateValue.value.marshaller() : null);
        }
        if (timeValue.defined) {
          writer.writeObject("timeValue", timeValue.value != null ? timeValue.value.marshaller() : null);
        }
        if (attachment.defined) {
          writer.writeObject("attachment", attachment.value != null ? attachment.value.marshaller() : null);
        }
      }
    };
  }

  public @Nullable String preDefinedAnswerId() {
    return this.preDefinedAnswerId.value;
  }

  public @Nullable List<String> preDefinedAnswers() {
    return this.preDefinedAnswers.value;
  }

  public @Nullable List<InputPreDefinedRankedAnswer> preDefinedRankedAnswers() {
    return this.preDefinedRankedAnswers.value;
  }

  public @NotNull String question() {
    return this.question;
  }

  public @Nullable String stringValue() {
    return this.stringValue.value;
  }

  public @Nullable InputDateTimeWithZone timeValue() {
    return this.timeValue.value;
  }

  public static final class Builder {
    /**
     * Has no default, so it stays null until question() is called, and build() fails if it is
     * still null.
     */
    private @NotNull String question;

    private Input<Boolean> booleanValue = Input.absent();

    private Input<Integer> intValue = Input.absent();

    private Input<String> preDefinedAnswerId = Input.absent();

    private Input<List<String>> preDefinedAnswers = Input.absent();

    /**
     * Unlike the other optional fields, this one starts defined with an empty list. For example,
     * builder().question(q).build() marshals question plus preDefinedRankedAnswers as an empty
     * list, and nothing else. Passing Input.absent() to preDefinedRankedAnswersInput leaves the
     * field out.
     */
    private Input<List<InputPreDefinedRankedAnswer>> preDefinedRankedAnswers = Input.fromNullable(Arrays.<InputPreDefinedRankedAnswer>asList());

    private Input<String> stringValue = Input.absent();

    private Input<InputDateTimeWithZone> dateValue = Input.absent();

    private Input<InputDateTimeWithZone> timeValue = Input.absent();

    private Input<AttachmentInput> attachment = Input.absent();

    Builder() {
    }

    /**
     * Null is not rejected here; it is caught only when build() runs.
     */
    public Builder question(@NotNull String question) {
      this.question = question;
      return this;
    }

    /**
     * A null argument still marks the field defined, so the marshaller writes it as null; pass
     * Input.absent() to booleanValueInput to omit the field instead.
     */
    public Builder booleanValue(@Nullable Boolean booleanValue) {
      this.booleanValue = Input.fromNullable(booleanValue);
      return this;
    }

    public Builder booleanValueInput(@NotNull Input<Boolean> booleanValue) {
      // A null Input fails with the given message, but an Input whose value is null is accepted.
      this.booleanValue = Utils.checkNotNull(booleanValue, "booleanValue == null");
      return this;
    }

    public Builder intValue(@Nullable Integer intValue) {
      this.intValue = Input.fromNullable(intValue);
      return this;
    }

    public Builder intValueInput(@NotNull Input<Integer> intValue) {
      this.intValue = Utils.checkNotNull(intValue, "intValue == null");
      return this;
    }

    public Builder preDefinedAnswerId(@Nullable String preDefinedAnswerId) {
      this.preDefinedAnswerId = Input.fromNullable(preDefinedAnswerId);
      return this;
    }

    public Builder preDefinedAnswerIdInput(@NotNull Input<String> preDefinedAnswerId) {
      this.preDefinedAnswerId = Utils.checkNotNull(preDefinedAnswerId, "preDefinedAnswerId == null");
      return this;
    }

    public Builder preDefinedAnswers(@Nullable List<String> preDefinedAnswers) {
      this.preDefinedAnswers = Input.fromNullable(preDefinedAnswers);
      return this;
    }

    public Builder preDefinedAnswersInput(@NotNull Input<List<String>> preDefinedAnswers) {
      this.preDefinedAnswers = Utils.checkNotNull(preDefinedAnswers, "preDefinedAnswers == null");
      return this;
    }

    /**
     * Passing null replaces the empty-list default with a defined null, which the marshaller sends
     * as a null list instead of an empty one.
     */
    public Builder preDefinedRankedAnswers(@Nullable List<InputPreDefinedRankedAnswer> preDefinedRankedAnswers) {
      this.preDefinedRankedAnswers = Input.fromNullable(preDefinedRankedAnswers);
      return this;
    }

    public Builder preDefinedRankedAnswersInput(
        @NotNull Input<List<InputPreDefinedRankedAnswer>> preDefinedRankedAnswers) {
      this.preDefinedRankedAnswers = Utils.checkNotNull(preDefinedRankedAnswers, "preDefinedRankedAnswers == null");
      return this;
    }

    public Builder stringValue(@Nullable String stringValue) {
      this.stringValue = Input.fromNullable(stringValue);
      return this;
    }

    public Builder stringValueInput(@NotNull Input<String> stringValue) {
      this.stringValue = Utils.checkNotNull(stringValue, "stringValue == null");
      return this;
    }

    public Builder dateValue(@Nullable InputDateTimeWithZone dateValue) {
      this.dateValue = Input.fromNullable(dateValue);
      return this;
    }

    public Builder dateValueInput(@NotNull Input<InputDateTimeWithZone> dateValue) {
      this.dateValue = Utils.checkNotNull(dateValue, "dateValue == null");
      return this;
    }

    public Builder timeValue(@Nullable InputDateTimeWithZone timeValue) {
      this.timeValue = Input.fromNullable(timeValue);
      return this;
    }

    public Builder timeValueInput(@NotNull Input<InputDateTimeWithZone> timeValue) {
      this.timeValue = Utils.checkNotNull(timeValue, "timeValue == null");
      return this;
    }

    public Builder attachment(@Nullable AttachmentInput attachment) {
      this.attachment = Input.fromNullable(attachment);
      return this;
    }

    public Builder attachmentInput(@NotNull Input<AttachmentInput> attachment) {
      this.attachment = Utils.checkNotNull(attachment, "attachment == null");
      return this;
    }

    /**
     * Fails with the message "question == null" if question() was never called or was given null.
     * The optional fields need no check, because each starts as a non-null Input and the Input
     * setters reject null.
     */
    public InputAnswerQuestion build() {
      Utils.checkNotNull(question, "question == null");
      return new InputAnswerQuestion(question, booleanValue, intValue, preDefinedAnswerId, preDefinedAnswers, preDefinedRankedAnswers, stringValue, dateValue, timeValue, attachment);
    }
  }
}
