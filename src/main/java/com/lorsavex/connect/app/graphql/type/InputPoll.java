/*
 * Holds a poll as GraphQL input: a required title and option list, plus an optional id and two
 * optional flags. Each optional value is wrapped in Input, so it can be absent, set to null or set
 * to a value. Builder collects the values, and build() checks the two required ones before calling
 * the package-private constructor. marshaller() later writes the fields to an InputFieldWriter and
 * skips any Input that is not defined. equals and hashCode cover all five fields, and the hash is
 * cached after its first use.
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

public final class InputPoll implements InputType {
  private final @NotNull String title;

  private final @NotNull List<InputPollOption> options;

  private final @NotNull Input<String> id;

  private final @NotNull Input<Boolean> isAnonymous;

  private final @NotNull Input<Boolean> isMultiVote;

  /**
   * Cached result of hashCode, which is trusted only once $hashCodeMemoized has been set to true.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * Package-private, so instances come from Builder.build(), which has already rejected a null
   * title or options; the list is stored as passed in.
   */
  InputPoll(@NotNull Input<String> id, @NotNull String title,
      @NotNull List<InputPollOption> options, @NotNull Input<Boolean> isAnonymous,
      @NotNull Input<Boolean> isMultiVote) {
    this.id = id;
    this.title = title;
    this.options = options;
    this.isAnonymous = isAnonymous;
    this.isMultiVote = isMultiVote;
  }

  public static Builder builder() { return new Builder(); }

  /**
   * Poll Title
   */
  public @NotNull String title() { return this.title; }

  /**
   * Poll Options
   */
  public @NotNull List<InputPollOption> options() { return this.options; }

  /**
   * Returns the wrapped value, so it gives null both when no id was set and when id(null) was
   * called; only id.defined tells these two cases apart.
   */
  public @Nullable String id() { return this.id.value; }

  public @Nullable Boolean isAnonymous() { return this.isAnonymous.value; }

  public @Nullable Boolean isMultiVote() { return this.isMultiVote.value; }

  /**
   * Returns a new marshaller on each call; it reads the final fields when marshal runs and writes
   * id, title, options, isAnonymous and isMultiVote in that order.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // An absent id is left out of the output entirely, while an id set through id(null) is
        // defined and so is written as an explicit null.
        if (id.defined) {
          writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
        }
        writer.writeString("title", title);
        writer.writeList("options", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Each option writes itself through its own marshaller as a nested object; a null
            // element becomes a null item, and an empty list yields an empty list field.
            for (InputPollOption $item : options) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        if (isAnonymous.defined) {
          writer.writeBoolean("isAnonymous", isAnonymous.value);
        }
        if (isMultiVote.defined) {
          writer.writeBoolean("isMultiVote", isMultiVote.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputPoll) {
      InputPoll that = (InputPoll) o;
      return this.id.equals(that.id) && this.title.equals(that.title)
       && this.options.equals(that.options) && this.isAnonymous.equals(that.isAnonymous) && this.isMultiVote.equals(that.isMultiVote);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes the hash once and then returns the cached value, so it reflects the options list as
    // it was on the first call. For each field the running value is multiplied by 1000003,
    // wrapping on int overflow, then XORed with that field's hash. Starting from 1, the first
    // round gives 1000003 ^ id.hashCode().
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= options.hashCode();
      h *= 1000003;
      h ^= isAnonymous.hashCode();
      h *= 1000003;
      h ^= isMultiVote.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Builder {
    private @NotNull Input<String> id = Input.absent();

    private @NotNull String title;

    private @NotNull List<InputPollOption> options;

    /**
     * Unlike id, both flags start out defined as false, so a poll built without setting them still
     * sends isAnonymous and isMultiVote as false.
     */
    private @NotNull Input<Boolean> isAnonymous = Input.fromNullable(false);

    private @NotNull Input<Boolean> isMultiVote = Input.fromNullable(false);

    Builder() {
    }

    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder idInput(@NotNull Input<String> id) {
      // Takes a ready Input, so a caller can pass Input.absent() to drop the field again; a null
      // wrapper is rejected at once.
      this.id = Utils.<Input<String>>checkNotNull(id, "id == null");
      return this;
    }

    /**
     * Poll Title
     */
    public Builder title(@NotNull String title) {
      this.title = title;
      return this;
    }

    /**
     * Poll Options
     */
    public Builder options(@NotNull List<InputPollOption> options) {
      this.options = options;
      return this;
    }

    public Builder isAnonymous(@Nullable Boolean isAnonymous) {
      this.isAnonymous = Input.fromNullable(isAnonymous);
      return this;
    }

    public Builder isAnonymousInput(@NotNull Input<Boolean> isAnonymous) {
      this.isAnonymous = Utils.<Input<Boolean>>checkNotNull(isAnonymous, "isAnonymous == null");
      return this;
    }

    public Builder isMultiVote(@Nullable Boolean isMultiVote) {
      this.isMultiVote = Input.fromNullable(isMultiVote);
      return this;
    }

    public Builder isMultiVoteInput(@NotNull Input<Boolean> isMultiVote) {
      this.isMultiVote = Utils.<Input<Boolean>>checkNotNull(isMultiVote, "isMultiVote == null");
      return this;
    }

    public InputPoll build() {
      // Only title and options are required; their setters accept null, so a missing value first
      // surfaces here as an exception.
      Utils.checkNotNull(title, "title == null");
      Utils.checkNotNull(options, "options == null");
      return new InputPoll(id, title, options, isAnonymous, isMultiVote);
    }
  }
}
