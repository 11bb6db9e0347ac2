/*
 * Holds one Task's selected fields as an immutable value: Mapper reads it from a response and
 * marshaller() writes it back. $responseFields lists nine fields in one fixed order, and the
 * Mapper's reads, the marshaller's writes and the constructor's arguments all follow that order by
 * index. Parent repeats the same pattern for the nested two-field parent object. toString and
 * hashCode store their results in transient volatile fields, and that cache stays valid because
 * every data field is final.
 */
package com.lorsavex.connect.app.graphql.fragment;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TaskSmallFragment implements GraphqlFragment {
  /**
   * The marshaller and Mapper pick entries by position 0 to 8, so adding or reordering a field
   * means updating both index lists. The fourth argument marks a field optional: id, text, done
   * and warning are required, while nOrder, completedAt, notes and parent may be null.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("nOrder", "nOrder", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("done", "done", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("completedAt", "completedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("warning", "warning", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("parent", "parent", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The selection names must match $responseFields, and parent's sub-selection must match
   * Parent.$responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TaskSmallFragment on Task {\n"
      + "  __typename\n"
      + "  id\n"
      + "  text\n"
      + "  nOrder\n"
      + "  done\n"
      + "  completedAt\n"
      + "  warning\n"
      + "  notes\n"
      + "  parent {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}";

  @NotNull
   final String __typename;

  @NotNull
   final String id;

  @NotNull
   final String text;

  @Nullable
   final Integer nOrder;

  /**
   * Kept as a primitive, which matches its non-optional entry in $responseFields.
   */
  @Deprecated
   final boolean done;

  /**
   * Typed as Object because it comes from the DATETIME custom-type read, and the adapter
   * registered for that scalar decides the Java type.
   */
  @Nullable
   final Object completedAt;

   final boolean warning;

  @Nullable
   final String notes;

  @Nullable
   final Parent parent;

  /**
   * A null value means the string has not been built yet.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a legitimate hash and cannot mean "not computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public TaskSmallFragment(@NotNull String __typename, @NotNull String id, @NotNull String text,
      @Nullable Integer nOrder, @Deprecated boolean done, @Nullable Object completedAt,
      boolean warning, @Nullable String notes, @Nullable Parent parent) {
    // Only the three required string fields are null-checked here; all the other arguments may be
    // null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.text = Utils.checkNotNull(text, "text == null");
    this.nOrder = nOrder;
    this.done = done;
    this.completedAt = completedAt;
    this.warning = warning;
    this.notes = notes;
    this.parent = parent;
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @NotNull
  public String id() {
    return this.id;
  }

  @NotNull
  public String text() {
    return this.text;
  }

  @Nullable
  public Integer nOrder() {
    return this.nOrder;
  }

  @Deprecated
  public boolean done() {
    return this.done;
  }

  @Nullable
  public Object completedAt() {
    return this.completedAt;
  }

  public boolean warning() {
    return this.warning;
  }

  @Nullable
  public String notes() {
    return this.notes;
  }

  @Nullable
  public Parent parent() {
    return this.parent;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each call returns a new marshaller that reads this instance's fields when it runs.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], TaskSmallFragment.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], TaskSmallFragment.this.id);
        writer.writeString($responseFields[2], TaskSmallFragment.this.text);
        writer.writeInt($responseFields[3], TaskSmallFragment.this.nOrder);
        writer.writeBoolean($responseFields[4], TaskSmallFragment.this.done);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], TaskSmallFragment.this.completedAt);
        writer.writeBoolean($responseFields[6], TaskSmallFragment.this.warning);
        writer.writeString($responseFields[7], TaskSmallFragment.this.notes);
        // A null parent is written as a null object rather than a nested marshaller.
        writer.writeObject($responseFields[8], TaskSmallFragment.this.parent != null ? TaskSmallFragment.this.parent.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Concurrent first calls may each build the string, but they produce equal results, so
    // whichever write wins does not matter.
    if ($toString == null) {
      $toString = "TaskSmallFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "text=" + text + ", "
        + "nOrder=" + nOrder + ", "
        + "done=" + done + ", "
        + "completedAt=" + completedAt + ", "
        + "warning=" + warning + ", "
        + "notes=" + notes + ", "
        + "parent=" + parent
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TaskSmallFragment) {
      TaskSmallFragment that = (TaskSmallFragment) o;
      // Nullable fields count as equal when both are null, and otherwise use equals.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.text.equals(that.text)
       && (this.nOrder == null ? that.nOrder == null : this.nOrder.equals(that.nOrder))
       && this.done == that.done
       && (this.completedAt == null ? that.completedAt == null : this.completedAt.equals(that.completedAt))
       && this.warning == that.warning
       && (this.notes == null ? that.notes == null : this.notes.equals(that.notes))
       && (this.parent == null ? that.parent == null : this.parent.equals(that.parent));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by the prime 1000003 and then XORs in the next field's hash, and int
    // overflow simply wraps. For example, the value starts at 1, becomes 1000003, and is then
    // XORed with __typename's hash. Null fields add 0, and booleans add 1231 for true or 1237 for
    // false.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= text.hashCode();
      h *= 1000003;
      h ^= (nOrder == null) ? 0 : nOrder.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(done).hashCode();
      h *= 1000003;
      h ^= (completedAt == null) ? 0 : completedAt.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(warning).hashCode();
      h *= 1000003;
      h ^= (notes == null) ? 0 : notes.hashCode();
      h *= 1000003;
      h ^= (parent == null) ? 0 : parent.hashCode();
      $hashCode = h;
      // The flag is set after $hashCode is stored, so a thread that sees the volatile flag as true
      // also sees the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<TaskSmallFragment> {
    /**
     * One Parent.Mapper is created per Mapper and reused for every nested parent read.
     */
    final Parent.Mapper parentFieldMapper = new Parent.Mapper();

    @Override
    public TaskSmallFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String text = reader.readString($responseFields[2]);
      final Integer nOrder = reader.readInt($responseFields[3]);
      final boolean done = reader.readBoolean($responseFields[4]);
      final Object completedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      final boolean warning = reader.readBoolean($responseFields[6]);
      final String notes = reader.readString($responseFields[7]);
      // readObject hands the nested parent object to this reader, which delegates to
      // Parent.Mapper.
      final Parent parent = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Parent>() {
        @Override
        public Parent read(ResponseReader reader) {
          return parentFieldMapper.map(reader);
        }
      });
      // The argument order must match the constructor, and the constructor's null checks reject a
      // response that lacks __typename, id or text.
      return new TaskSmallFragment(__typename, id, text, nOrder, done, completedAt, warning, notes, parent);
    }
  }

  /**
   * Holds the parent's __typename and id, with the same field-index, caching and equality scheme
   * as the outer class.
   */
  public static class Parent {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
     final String __typename;

    @NotNull
     final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Parent(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * The outer marshaller passes this to writeObject for the parent field.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Parent.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Parent.this.id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Parent{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Parent) {
        Parent that = (Parent) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR scheme over its two required fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Parent> {
      @Override
      public Parent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The constructor throws if either value is missing from the response.
        return new Parent(__typename, id);
      }
    }
  }
}
