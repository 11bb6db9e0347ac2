/*
 * Pairs a predefined answer's id with a ranking for GraphQL input. Builder sets both values, and
 * build() requires the id string. marshaller() writes the id as the ID custom scalar and the
 * ranking as an int. equals compares both fields, and hashCode is computed once and then cached.
 */
package com.lorsavex.connect.app.graphql.type;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class InputPreDefinedRankedAnswer implements InputType {
  private final @NotNull String preDefinedAnswer;

  /**
   * Primitive int, so a ranking never set on the builder is sent as 0.
   */
  private final int ranking;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  InputPreDefinedRankedAnswer(@NotNull String preDefinedAnswer, int ranking) {
    this.preDefinedAnswer = preDefinedAnswer;
    this.ranking = ranking;
  }

  public static Builder builder() { return new Builder(); }

  /**
   * PreDefined Answer ID
   */
  public @NotNull String preDefinedAnswer() { return this.preDefinedAnswer; }

  /**
   * Choice Ranking
   */
  public int ranking() { return this.ranking; }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written through writeCustom with CustomType.ID rather than writeString, so it goes out
        // as the ID scalar type.
        writer.writeCustom("preDefinedAnswer", CustomType.ID, preDefinedAnswer);
        writer.writeInt("ranking", ranking);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPreDefinedRankedAnswer) {
      InputPreDefinedRankedAnswer that = (InputPreDefinedRankedAnswer) o;
      return this.preDefinedAnswer.equals(that.preDefinedAnswer)
       && this.ranking == that.ranking;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The value computed on the first call stays valid because both fields are final: 1 times
    // 1000003, XOR the id's hash, times 1000003, XOR ranking.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= preDefinedAnswer.hashCode();
      h *= 1000003;
      h ^= ranking;
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull String preDefinedAnswer;

    private int ranking;

    Builder() {
    }

    /**
     * PreDefined Answer ID
     */
    public Builder preDefinedAnswer(@NotNull String preDefinedAnswer) {
      this.preDefinedAnswer = preDefinedAnswer;
      return this;
    }

    /**
     * Choice Ranking
     */
    public Builder ranking(int ranking) {
      this.ranking = ranking;
      return this;
    }

    public InputPreDefinedRankedAnswer build() {
      // ranking needs no check, since it is a primitive that defaults to 0.
      Utils.checkNotNull(preDefinedAnswer, "preDefinedAnswer == null");
      return new InputPreDefinedRankedAnswer(preDefinedAnswer, ranking);
    }
  }
}
