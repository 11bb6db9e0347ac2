/*
 * Builds and parses a GraphQL mutation that calls taskCommentDelete with a required task ID and an
 * optional comment ID, returning the call's status and any error messages. A caller makes an
 * instance through Builder or the constructor, which packs both values into Variables.
 * composeRequestBody hands this operation to OperationRequestBodyComposer, which reads the query
 * text, id and variables back through the accessors below. Replies go through parse to
 * SimpleOperationResponseParser, whose Data mapper walks down through Lorsavex, DynamicTasks and
 * TaskCommentDelete to a list of Error objects. Each reply class keeps a $responseFields array
 * whose index order its Mapper and marshaller share, and caches toString and hashCode after first
 * use.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.Status;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CRMRemoveTaskCommentMutation implements Mutation<CRMRemoveTaskCommentMutation.Data, CRMRemoveTaskCommentMutation.Data, CRMRemoveTaskCommentMutation.Variables> {
  /**
   * Constant handed out by operationId(), so every instance reports the same identifier alongside
   * the same QUERY_DOCUMENT text.
   */
  public static final String OPERATION_ID = "959202e311c0ba694c8732c58d075aeee125faebba665f10545c431499e0f2ab";

  /**
   * Minified once at class load and shared by all instances. The selection here, down to status
   * and the errors' message, must match the $responseFields arrays in the nested classes, because
   * the mappers read fields by those descriptors. task is declared as a required ID and comment as
   * a nullable ID, matching how Variables treats them.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CRMRemoveTaskComment($task: ID!, $comment: ID) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    dynamicTasks {\n"
        + "      __typename\n"
        + "      taskCommentDelete(task: $task, comment: $comment) {\n"
        + "        __typename\n"
        + "        status\n"
        + "        errors {\n"
        + "          __typename\n"
        + "          message\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared anonymous instance whose name matches the operation name written in
   * QUERY_DOCUMENT; name() returns this same object every time.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CRMRemoveTaskComment";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request body and every variables()
   * call sees the same values.
   */
  private final CRMRemoveTaskCommentMutation.Variables variables;

  /**
   * Both arguments must be non-null. A missing comment is expressed as Input.absent(), not as
   * null. checkNotNull throws NullPointerException carrying the given message when either argument
   * is null.
   */
  public CRMRemoveTaskCommentMutation(@NotNull String task, @NotNull Input<String> comment) {
    Utils.checkNotNull(task, "task == null");
    Utils.checkNotNull(comment, "comment == null");
    variables = new CRMRemoveTaskCommentMutation.Variables(task, comment);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Full-control overload: the two flags and the adapters pass straight through to the composer
    // together with this operation, from which it reads the id, query text and variables.
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Defaults are no automatic query persistence, the full query text included, and the default
    // scalar adapters.
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Same defaults as the no-argument overload but with caller-supplied adapters, which serialize
    // the CustomType.ID values task and comment.
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    );
  }

  @Override
  @NotNull
  public Response<CRMRemoveTaskCommentMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Delegates to the two-argument overload with the default adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<CRMRemoveTaskCommentMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser is given this operation, so it builds the reply with the Data.Mapper from
    // responseFieldMapper(), and wrapData passes the result through unchanged.
    return SimpleOperationResponseParser.parse(
      source,
      this,
      scalarTypeAdapters
    );
  }

  @Override
  @NotNull
  public Response<CRMRemoveTaskCommentMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<CRMRemoveTaskCommentMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so both ByteString
    // overloads end in the source-based parser.
    return parse(
      new Buffer().write(byteString),
      scalarTypeAdapters
    );
  }

  @Override
  public Variables variables() {
    // Returns the same Variables object built at construction, not a copy.
    return variables;
  }

  @Override
  public ResponseFieldMapper<CRMRemoveTaskCommentMutation.Data> responseFieldMapper() {
    // A new Data.Mapper on each call; each mapper creates its nested mappers once as fields and
    // reuses them for every object it reads.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(CRMRemoveTaskCommentMutation.Data data) {
    // Data is both the parsed type and the wrapped type here, so no conversion happens.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder with no synchronization. task starts null and must be set before build().
   * comment starts absent, so leaving it unset omits the comment variable entirely.
   */
  public static final class Builder {
    private @NotNull String task;

    private Input<String> comment = Input.absent();

    Builder() {
    }

    public Builder task(@NotNull String task) {
      this.task = task;
      return this;
    }

    public Builder comment(@Nullable String comment) {
      // Input.fromNullable marks the value as defined even when it is null, so comment(null) sends
      // an explicit null rather than leaving the variable out; commentInput(Input.absent()) is the
      // way to omit it again.
      this.comment = Input.fromNullable(comment);
      return this;
    }

    /**
     * Sets the input field for parameter {@link #comment} with explicit {@link Input} value.
     */
    public Builder commentInput(@NotNull Input<String> comment) {
      // Accepts any Input, including an absent one, but not a null reference.
      this.comment = Utils.checkNotNull(comment, "comment == null");
      return this;
    }

    public CRMRemoveTaskCommentMutation build() {
      // task has no default, so it is checked here; the constructor repeats the check for callers
      // that bypass the builder.
      Utils.checkNotNull(task, "task == null");
      return new CRMRemoveTaskCommentMutation(task, comment);
    }
  }

  /**
   * Holds the values sent with the request: task always, comment only when its Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String task;

    private final Input<String> comment;

    /**
     * Insertion-ordered, so valueMap() lists task before comment. It is transient, so Java
     * serialization leaves it out while keeping the task and comment fields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String task, Input<String> comment) {
      this.task = task;
      this.comment = comment;
      // Example: task "t1" with Input.absent() gives {task=t1}; with fromNullable(null) it gives
      // {task=t1, comment=null}; with fromNullable("c9") it gives {task=t1, comment=c9}.
      this.valueMap.put("task", task);
      if (comment.defined) {
        this.valueMap.put("comment", comment.value);
      }
    }

    public @NotNull String task() {
      return task;
    }

    public Input<String> comment() {
      return comment;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as CustomType.ID, so the configured scalar adapter decides how the value is
          // serialized.
          writer.writeCustom("task", CustomType.ID, task);
          // Follows the same defined check as the constructor, so the serialized variables and
          // valueMap() agree on whether comment is present. A defined null writes an explicit JSON
          // null.
          if (comment.defined) {
            writer.writeCustom("comment", CustomType.ID, comment.value != null ? comment.value : null);
          }
        }
      };
    }
  }

  /**
   * One entry of the errors list in a taskCommentDelete reply. Both fields are required, so an
   * item whose __typename or message reads as null makes the constructor throw.
   */
  public static class Error {
    /**
     * Index 0 is __typename and index 1 is message. The Mapper and marshaller read and write by
     * these same indexes, so reordering this array alone would swap the two fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String message;

    /**
     * Lazily filled caches. volatile makes a value written by one thread visible to the others,
     * and a race only means the same string or hash is computed twice from the final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true also sees the stored hash through
     * volatile ordering.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Error(@NotNull String __typename, @NotNull String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = Utils.checkNotNull(message, "message == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; for example, fields "Error" and "bad id" give
      // Error{__typename=Error, message=bad id}.
      if ($toString == null) {
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Because Error is not final, this instanceof test also accepts subclasses.
      if (o instanceof Error) {
        Error that = (Error) o;
        return ((this.__typename.equals(that.__typename)) && (this.message.equals(that.message)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with both string hashes 0: h becomes 1 * 1000003 = 1000003, XOR 0 leaves it, and
      // times 1000003 overflows int to -721379959, then XOR 0. Multiplying before each XOR makes
      // field order affect the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // If either read yields null, the constructor throws NullPointerException, since neither
        // field is optional.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }

  /**
   * Root of a parsed reply. It holds only the optional lorsavex object, from which dynamicTasks
   * and then taskCommentDelete lead to the status and errors.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * lorsavex is nullable, so a response with no lorsavex object still parses into a Data.
     */
    final @Nullable Lorsavex lorsavex;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    public @Nullable Lorsavex lorsavex() {
      return this.lorsavex;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null lorsavex is written as a null object rather than skipped, so the marshalled
          // output still carries the field.
          writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "lorsavex=" + lorsavex
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects whose lorsavex is null compare equal; otherwise the comparison goes to
        // Lorsavex.equals.
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked value: with lorsavex null, h is 1 * 1000003 XOR 0 = 1000003.
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every reply that mapper reads.
       */
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
          @Override
          public Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        // A null lorsavex passes straight through, since readObject returns null without calling
        // the nested mapper when the field is null.
        return new Data(lorsavex);
      }
    }
  }

  /**
   * Middle level of the reply, carrying its GraphQL type name and the optional dynamicTasks
   * object.
   */
  public static class Lorsavex {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("dynamicTasks", "dynamicTasks", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * dynamicTasks is nullable, so callers walking Data to TaskCommentDelete must check both
     * lorsavex and dynamicTasks for null.
     */
    final @Nullable DynamicTasks dynamicTasks;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lorsavex(@NotNull String __typename, @Nullable DynamicTasks dynamicTasks) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dynamicTasks = dynamicTasks;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable DynamicTasks dynamicTasks() {
      return this.dynamicTasks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Same null handling as in Data: a missing dynamicTasks is written as an explicit null
          // object.
          writer.writeObject($responseFields[1], dynamicTasks != null ? dynamicTasks.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lorsavex{"
          + "__typename=" + __typename + ", "
          + "dynamicTasks=" + dynamicTasks
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        return ((this.__typename.equals(that.__typename)) && ((this.dynamicTasks == null) ? (that.dynamicTasks == null) : this.dynamicTasks.equals(that.dynamicTasks)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (dynamicTasks == null) ? 0 : dynamicTasks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final DynamicTasks.Mapper dynamicTasksFieldMapper = new DynamicTasks.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject calls the nested mapper only for a non-null object, so a null dynamicTasks
        // reaches the constructor as null, which it accepts.
        final DynamicTasks dynamicTasks = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DynamicTasks>() {
          @Override
          public DynamicTasks read(ResponseReader reader) {
            return dynamicTasksFieldMapper.map(reader);
          }
        });
        return new Lorsavex(__typename, dynamicTasks);
      }
    }
  }

  /**
   * Holds the result of the taskCommentDelete field. Unlike the levels above it, that result is
   * required, so the constructor rejects null.
   */
  public static class DynamicTasks {
    /**
     * The argument map records task and comment as references to the operation's variables of
     * those names rather than as literal values, so their concrete values come from Variables and
     * not from this descriptor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("taskCommentDelete", "taskCommentDelete", new UnmodifiableMapBuilder<String, Object>(2)
        .put("task", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "task")
        .build())
        .put("comment", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "comment")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    @Deprecated
    final @NotNull TaskCommentDelete taskCommentDelete;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DynamicTasks(@NotNull String __typename, @NotNull @Deprecated TaskCommentDelete taskCommentDelete) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.taskCommentDelete = Utils.checkNotNull(taskCommentDelete, "taskCommentDelete == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    @Deprecated
    public @NotNull TaskCommentDelete taskCommentDelete() {
      return this.taskCommentDelete;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null check is needed here, unlike for the optional objects above, because the
          // constructor ensures taskCommentDelete is set.
          writer.writeObject($responseFields[1], taskCommentDelete.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DynamicTasks{"
          + "__typename=" + __typename + ", "
          + "taskCommentDelete=" + taskCommentDelete
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DynamicTasks) {
        DynamicTasks that = (DynamicTasks) o;
        return ((this.__typename.equals(that.__typename)) && (this.taskCommentDelete.equals(that.taskCommentDelete)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= taskCommentDelete.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DynamicTasks> {
      final TaskCommentDelete.Mapper taskCommentDeleteFieldMapper = new TaskCommentDelete.Mapper();

      @Override
      public DynamicTasks map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Should this read yield null for the required field, the constructor's checkNotNull
        // throws NullPointerException instead of building a partial object.
        final TaskCommentDelete taskCommentDelete = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TaskCommentDelete>() {
          @Override
          public TaskCommentDelete read(ResponseReader reader) {
            return taskCommentDeleteFieldMapper.map(reader);
          }
        });
        return new DynamicTasks(__typename, taskCommentDelete);
      }
    }
  }

  /**
   * Outcome of the delete call: a required status and an optional list of errors.
   */
  public static class TaskCommentDelete {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Status status;

    /**
     * Null when the reply carries null. An empty list stays distinct from null in equals and
     * hashCode.
     */
    final @Nullable List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TaskCommentDelete(@NotNull String __typename, @NotNull Status status,
        @Nullable List<Error> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.errors = errors;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Status status() {
      return this.status;
    }

    public @Nullable List<Error> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written back as its raw string, the same form the Mapper reads and passes to
          // Status.safeValueOf.
          writer.writeString($responseFields[1], status.rawValue());
          // Each Error is written through its own marshaller, so each list item follows the layout
          // in Error.$responseFields.
          writer.writeList($responseFields[2], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (Error item : (List<Error>) items) {
                itemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TaskCommentDelete{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "errors=" + errors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TaskCommentDelete) {
        TaskCommentDelete that = (TaskCommentDelete) o;
        // Lists compare element by element through Error.equals, so two replies with the same
        // messages in the same order are equal.
        return ((this.__typename.equals(that.__typename)) && (this.status.equals(that.status)))
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        // A null list contributes 0 while an empty list contributes its List hashCode of 1, so the
        // two cases hash differently.
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TaskCommentDelete> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public TaskCommentDelete map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String statusStr = reader.readString($responseFields[1]);
        // Only a non-null string is converted. A null status string leaves status null, and the
        // constructor then throws NullPointerException because status is required.
        final Status status = statusStr != null ? Status.safeValueOf(statusStr) : null;
        // Builds one Error per list item with the shared errorFieldMapper.
        final List<Error> errors = reader.readList($responseFields[2], new ResponseReader.ListReader<Error>() {
          @Override
          public Error read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Error>() {
              @Override
              public Error read(ResponseReader reader) {
                return errorFieldMapper.map(reader);
              }
            });
          }
        });
        return new TaskCommentDelete(__typename, status, errors);
      }
    }
  }
}
