/*
 * Immutable GraphQL input value holding three optional string fields, built through the nested
 * Builder and serialized by the marshaller. Each field is an Apollo Input, so it records both a
 * value and whether it was set at all, and the builder starts all three as absent. marshaller()
 * returns a writer callback that emits only the fields that were set. equals and hashCode compare
 * and combine the three Input wrappers.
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

public final class InputEducation implements InputType {
  private final @NotNull Input<String> id;

  private final @NotNull Input<String> title;

  private final @NotNull Input<String> subject;

  /**
   * Cached hash, meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so code outside this package creates instances through builder(); the
   * wrappers are stored as given.
   */
  InputEducation(@NotNull Input<String> id, @NotNull Input<String> title,
      @NotNull Input<String> subject) {
    this.id = id;
    this.title = title;
    this.subject = subject;
  }

  public @Nullable String id() {
    return id.value;
  }

  /**
   * Education title
   */
  public @Nullable String title() {
    return title.value;
  }

  /**
   * Education subject
   */
  public @Nullable String subject() {
    return subject.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent fields are skipped entirely; a field set to null is still defined and is written
        // with a null value.
        if (id.defined) {
          writer.writeCustom("id", CustomType.ID, id.value!= null ? id.value : null);
        }
        if (title.defined) {
          writer.writeString("title", title.value);
        }
        if (subject.defined) {
          writer.writeString("subject", subject.value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputEducation) {
      InputEducation that = (InputEducation) o;
      return this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.subject.equals(that.subject);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields are final, so threads that race here compute and store the same number.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field folds in as h = (h * 1000003) ^ field.hashCode(); this first step turns h from
      // 1 into 1000003 before id is mixed in.
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= subject.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * build() checks nothing, so any mix of set and unset fields produces an instance.
   */
  public static final class Builder {
    private @NotNull Input<String> id = Input.absent();

    private @NotNull Input<String> title = Input.absent();

    private @NotNull Input<String> subject = Input.absent();

    Builder() {
    }

    /**
     * Passing null makes id defined with a null value, unlike never calling this, which leaves it
     * absent.
     */
    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder idInput(@NotNull Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    /**
     * Education title
     */
    public Builder title(@Nullable String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    /**
     * Education title
     */
    public Builder titleInput(@NotNull Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    /**
     * Education subject
     */
    public Builder subject(@Nullable String subject) {
      this.subject = Input.fromNullable(subject);
      return this;
    }

    /**
     * Education subject
     */
    public Builder subjectInput(@NotNull Input<String> subject) {
      this.subject = Utils.checkNotNull(subject, "subject == null");
      return this;
    }

    public InputEducation build() {
      return new InputEducation(id, title, subject);
    }
  }
}
