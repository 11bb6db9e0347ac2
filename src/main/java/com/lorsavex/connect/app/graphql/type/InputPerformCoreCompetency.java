/*
 * Holds one competency entry for a GraphQL input: a competency ID, a scale ID and free-text
 * comments. Each field is wrapped in Apollo's Input so that a field left unset can be told apart
 * from one set to null. Instances come from Builder, which starts every field absent. marshaller
 * then writes only the defined fields, so absent ones are left out of the request and explicit
 * nulls are sent.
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

public final class InputPerformCoreCompetency implements InputType {
  private final Input<String> competencyId;

  private final Input<String> competencyScaleId;

  private final Input<String> additionalComments;

  /**
   * Cached hash, read only after $hashCodeMemoized is true. Transient keeps it out of serialized
   * state, and volatile makes the stored value visible across threads.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so callers go through builder(). Every argument must be a non-null Input,
   * because equals, hashCode and marshal dereference them without checks.
   */
  InputPerformCoreCompetency(Input<String> competencyId, Input<String> competencyScaleId,
                             Input<String> additionalComments) {
    this.competencyId = competencyId;
    this.competencyScaleId = competencyScaleId;
    this.additionalComments = additionalComments;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns null both when the field was never set and when it was set to null; the two cases
   * differ only in what marshaller writes.
   */
  @Nullable public String additionalComments() {
    return this.additionalComments.value;
  }

  @Nullable public String competencyId() {
    return this.competencyId.value;
  }

  @Nullable public String competencyScaleId() {
    return this.competencyScaleId.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPerformCoreCompetency) {
      InputPerformCoreCompetency that = (InputPerformCoreCompetency) o;
      return competencyId.equals(that.competencyId)
               && competencyScaleId.equals(that.competencyScaleId)
               && additionalComments.equals(that.additionalComments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and then reused. It starts at 1, and for each field in declaration order it
    // multiplies by 1000003 and then XORs in that field's hash. The first round therefore gives
    // 1000003 before competencyId's hash is mixed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= competencyId.hashCode();
      h *= 1000003;
      h ^= competencyScaleId.hashCode();
      h *= 1000003;
      h ^= additionalComments.hashCode();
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
        // A field set through competencyId(null) is defined with a null value, so it is written as
        // an explicit null. An absent field is skipped entirely.
        if (competencyId.defined) {
          // Both IDs are written through writeCustom as the ID custom scalar, while the comments
          // go out as a plain string.
          writer.writeCustom("competencyId", CustomType.ID, competencyId.value != null ? competencyId.value : null);
        }
        if (competencyScaleId.defined) {
          writer.writeCustom("competencyScaleId", CustomType.ID, competencyScaleId.value != null ? competencyScaleId.value : null);
        }
        if (additionalComments.defined) {
          writer.writeString("additionalComments", additionalComments.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Every field starts absent, so a bare build() gives an object that marshals to no fields at
     * all.
     */
    private Input<String> competencyId = Input.absent();

    private Input<String> competencyScaleId = Input.absent();

    private Input<String> additionalComments = Input.absent();

    Builder() {
    }

    /**
     * fromNullable marks the field defined even for null. The ...Input variant takes a ready
     * Input, so Input.absent() can restore omission, and it rejects a null wrapper with a
     * NullPointerException.
     */
    public Builder additionalComments(@Nullable String additionalComments) {
      this.additionalComments = Input.fromNullable(additionalComments);
      return this;
    }

    public Builder additionalCommentsInput(@NotNull Input<String> additionalComments) {
      this.additionalComments = Utils.checkNotNull(additionalComments, "additionalComments == null");
      return this;
    }

    /**
     * No validation is needed here, since every field is optional and already holds a non-null
     * Input.
     */
    public InputPerformCoreCompetency build() {
      return new InputPerformCoreCompetency(competencyId, competencyScaleId, additionalComments);
    }

    public Builder competencyId(@Nullable String competencyId) {
      this.competencyId = Input.fromNullable(competencyId);
      return this;
    }

    public Builder competencyIdInput(@NotNull Input<String> competencyId) {
      this.competencyId = Utils.checkNotNull(competencyId, "competencyId == null");
      return this;
    }

    public Builder competencyScaleId(@Nullable String competencyScaleId) {
      this.competencyScaleId = Input.fromNullable(competencyScaleId);
      return this;
    }

    public Builder competencyScaleIdInput(@NotNull Input<String> competencyScaleId) {
      this.competencyScaleId = Utils.checkNotNull(competencyScaleId, "competencyScaleId == null");
      return this;
    }
  }
}
