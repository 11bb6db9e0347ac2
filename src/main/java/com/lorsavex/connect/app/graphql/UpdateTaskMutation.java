/*
 * Builds one GraphQL mutation that updates a checklist task by id and reads back the task's status
 * and any error messages. The optional done, warning, notes, not-applicable and NFC inputs are
 * left out of the request unless they are marked defined. Callers create it through Builder or the
 * constructor, and both paths end in a Variables object whose valueMap and marshaller carry the
 * request arguments. The Apollo runtime calls composeRequestBody and parse. Parsing walks the
 * response through nested Mapper classes, from Data to Lorsavex to DynamicChecklists to TaskUpdate
 * to Error, and each class reads the fields declared in its own $responseFields array. The
 * response classes are immutable and cache toString and hashCode in transient volatile fields.
 */
package com.lorsavex.connect.app.graphql;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData hands back exactly what the
 * mapper built.
 */
public final class UpdateTaskMutation implements Mutation<UpdateTaskMutation.Data, UpdateTaskMutation.Data, UpdateTaskMutation.Variables> {
  public static final String OPERATION_ID = "cadd5bf43959afd3011c02b4ab7d1f3230dae5d12ece3fb52d4e50a31d0d5943";

  /**
   * The document is minified once, at class load. Its argument names must match the keys Variables
   * writes, and its selection set must match the nested $responseFields arrays, because the
   * mappers look up only the fields those arrays declare.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateTask($id: ID!, $done: Boolean, $warning: Boolean, $notes: String, $isNotApplicable: Boolean, $nfcIdentity: String) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    dynamicChecklists {\n"
        + "      __typename\n"
        + "      taskUpdate(id: $id, done: $done, warning: $warning, notes: $notes, isNotApplicable: $isNotApplicable, nfcIdentity: $nfcIdentity) {\n"
        + "        __typename\n"
        + "        errors {\n"
        + "          __typename\n"
        + "          message\n"
        + "        }\n"
        + "        status\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, so every UpdateTaskMutation reports the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateTask";
    }
  };

  private final UpdateTaskMutation.Variables variables;

  /**
   * Every Input must be a non-null object even when unused, because checkNotNull throws on a null
   * argument. Pass Input.absent() to leave a field out of the request. id is checked as well,
   * since it is the one required variable.
   */
  public UpdateTaskMutation(@NotNull String id, @NotNull Input<Boolean> done,
      @NotNull Input<Boolean> warning, @NotNull Input<String> notes,
      @NotNull Input<Boolean> isNotApplicable, @NotNull Input<String> nfcIdentity) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(done, "done == null");
    Utils.checkNotNull(warning, "warning == null");
    Utils.checkNotNull(notes, "notes == null");
    Utils.checkNotNull(isNotApplicable, "isNotApplicable == null");
    Utils.checkNotNull(nfcIdentity, "nfcIdentity == null");
    variables = new UpdateTaskMutation.Variables(id, done, warning, notes, isNotApplicable, nfcIdentity);
  }

  /**
   * The returned Builder starts each optional input as absent, so only the setters that are called
   * add keys to the request.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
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
  public UpdateTaskMutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is made per call, and it holds only child mappers, so no parsed state carries
   * over from one response to the next.
   */
  @Override
  public ResponseFieldMapper<UpdateTaskMutation.Data> responseFieldMapper() {
    return new UpdateTaskMutation.Data.Mapper();
  }

  @Override
  public UpdateTaskMutation.Data wrapData(UpdateTaskMutation.Data data) {
    return data;
  }

  /**
   * Same as the three-argument form with autoPersistQueries false and withQueryDocument true,
   * using ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same as the default form, but uses the caller's scalar adapters, which matter for the id
   * variable written as CustomType.ID.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Every composeRequestBody overload ends here, passing this operation so the composer can read
   * its name, document and variables.
   */
  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * All four parse overloads funnel into the BufferedSource form that takes adapters, which hands
   * this operation, and so its responseFieldMapper, to SimpleOperationResponseParser.
   */
  @Override
  public @NotNull Response<UpdateTaskMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<UpdateTaskMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<UpdateTaskMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The bytes are copied into an okio Buffer so that the ByteString forms reuse the stream parser
   * rather than a separate path.
   */
  @Override
  public @NotNull Response<UpdateTaskMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Root of the response tree, and the only level without a __typename field.
   */
  public static class Data implements Operation.Data {
    /**
     * Optional, so a response without lorsavex maps to Data with a null field rather than failing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stays null when the response has no lorsavex object.
     */
    final @Nullable Lorsavex lorsavex;

    /**
     * Filled on the first toString call. Since every field is final, the cached text never goes
     * stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    public @Nullable Lorsavex lorsavex() {
      return this.lorsavex;
    }

    /**
     * Each call returns a fresh marshaller that writes this object back in the shape the Mapper
     * reads.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null lorsavex is written as a null object rather than skipped.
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
      if (o instanceof UpdateTaskMutation.Data) {
        UpdateTaskMutation.Data that = (UpdateTaskMutation.Data) o;
        // Two Data objects with null lorsavex are equal.
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is kept because 0 is a valid hash and cannot double as "not computed". Two
      // threads may both compute it, but they get the same value, since every field is final. With
      // lorsavex null: h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Lorsavex.Mapper in a field, so a single child mapper serves every read this
     * Data.Mapper performs.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
          @Override
          public Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new Data(lorsavex);
      }
    }
  }

  /**
   * Second response level. __typename is required and checked on construction, while
   * dynamicChecklists may be null.
   */
  public static class Lorsavex {
    /**
     * Order matters: marshaller and Mapper address these fields by index, with 0 for __typename
     * and 1 for dynamicChecklists.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("dynamicChecklists", "dynamicChecklists", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable DynamicChecklists dynamicChecklists;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws if __typename is null, so a response without it fails mapping instead of yielding a
     * partial object.
     */
    public Lorsavex(@NotNull String __typename, @Nullable DynamicChecklists dynamicChecklists) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dynamicChecklists = dynamicChecklists;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable DynamicChecklists dynamicChecklists() {
      return this.dynamicChecklists;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], dynamicChecklists != null ? dynamicChecklists.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lorsavex{"
          + "__typename=" + __typename + ", "
          + "dynamicChecklists=" + dynamicChecklists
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
        // __typename is compared directly because the constructor guarantees it is non-null.
        // dynamicChecklists uses a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.dynamicChecklists == null) ? (that.dynamicChecklists == null) : this.dynamicChecklists.equals(that.dynamicChecklists));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003-then-xor fold as Data, over __typename and then
      // dynamicChecklists. Swapping the field order would change the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (dynamicChecklists == null) ? 0 : dynamicChecklists.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final DynamicChecklists.Mapper dynamicChecklistsFieldMapper = new DynamicChecklists.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
        // A null __typename read here reaches the constructor and makes it throw.
        final String __typename = reader.readString($responseFields[0]);
        final DynamicChecklists dynamicChecklists = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DynamicChecklists>() {
          @Override
          public DynamicChecklists read(ResponseReader reader) {
            return dynamicChecklistsFieldMapper.map(reader);
          }
        });
        return new Lorsavex(__typename, dynamicChecklists);
      }
    }
  }

  /**
   * Third response level, holding the taskUpdate result for the arguments sent.
   */
  public static class DynamicChecklists {
    /**
     * The taskUpdate entry carries an unmodifiable argument map with six entries. Each entry is a
     * two-key map of kind Variable and variableName, naming the variable of the same name declared
     * in QUERY_DOCUMENT. If an argument is added to the document, it needs an entry here too.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("taskUpdate", "taskUpdate", new UnmodifiableMapBuilder<String, Object>(6)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("done", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "done")
        .build())
        .put("warning", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "warning")
        .build())
        .put("notes", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "notes")
        .build())
        .put("isNotApplicable", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isNotApplicable")
        .build())
        .put("nfcIdentity", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "nfcIdentity")
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable TaskUpdate taskUpdate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * taskUpdate may be null. __typename is checked and throws if null.
     */
    public DynamicChecklists(@NotNull String __typename, @Nullable TaskUpdate taskUpdate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.taskUpdate = taskUpdate;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable TaskUpdate taskUpdate() {
      return this.taskUpdate;
    }

    /**
     * A null taskUpdate is written as a null object, the same way Data writes a missing lorsavex.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], taskUpdate != null ? taskUpdate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DynamicChecklists{"
          + "__typename=" + __typename + ", "
          + "taskUpdate=" + taskUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DynamicChecklists) {
        DynamicChecklists that = (DynamicChecklists) o;
        return this.__typename.equals(that.__typename)
         && ((this.taskUpdate == null) ? (that.taskUpdate == null) : this.taskUpdate.equals(that.taskUpdate));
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
        h ^= (taskUpdate == null) ? 0 : taskUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DynamicChecklists> {
      final TaskUpdate.Mapper taskUpdateFieldMapper = new TaskUpdate.Mapper();

      /**
       * Reads __typename first, then delegates the taskUpdate object to the shared
       * taskUpdateFieldMapper.
       */
      @Override
      public DynamicChecklists map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final TaskUpdate taskUpdate = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TaskUpdate>() {
          @Override
          public TaskUpdate read(ResponseReader reader) {
            return taskUpdateFieldMapper.map(reader);
          }
        });
        return new DynamicChecklists(__typename, taskUpdate);
      }
    }
  }

  /**
   * Result of the update: the server's status plus an optional list of error entries.
   */
  public static class TaskUpdate {
    /**
     * Index 0 is __typename, 1 is errors (a nullable list), and 2 is status (non-null, read as a
     * string and turned into Status).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Error> errors;

    /**
     * Enum form of the status string. The constructor keeps it non-null.
     */
    final @NotNull Status status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * errors may be null and is stored as given, while __typename and status must be non-null or
     * the constructor throws.
     */
    public TaskUpdate(@NotNull String __typename, @Nullable List<Error> errors,
        @NotNull Status status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = errors;
      this.status = Utils.checkNotNull(status, "status == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Error> errors() {
      return this.errors;
    }

    public @NotNull Status status() {
      return this.status;
    }

    /**
     * Writes the three fields in index order, and status goes out as a string, not as the enum.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeList receives the errors list itself. The ListWriter below gives each element's
          // marshaller to the item writer, so errors are written one by one in list order.
          writer.writeList($responseFields[1], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Unchecked cast: items is the errors list passed to writeList just above.
              for (Error error : (List<Error>) items) {
                listItemWriter.writeObject(error.marshaller());
              }
            }
          });
          // Status is written back through rawValue(), the string form the Mapper reads at index
          // 2.
          writer.writeString($responseFields[2], status.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TaskUpdate{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "status=" + status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TaskUpdate) {
        TaskUpdate that = (TaskUpdate) o;
        return this.__typename.equals(that.__typename)
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors))
         && this.status.equals(that.status);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields are folded: for __typename hash a, errors hash b and status hash c, h =
      // ((((1000003 ^ a) * 1000003) ^ b) * 1000003) ^ c, with b = 0 when errors is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : errors.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * errorFieldMapper is created once per TaskUpdate.Mapper and reused for every element of the
     * errors list.
     */
    public static final class Mapper implements ResponseFieldMapper<TaskUpdate> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public TaskUpdate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and mapped by errorFieldMapper, and the element
        // order follows the response.
        final List<Error> errors = reader.readList($responseFields[1], new ResponseReader.ListReader<Error>() {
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
        // If the response has no status, statusStr is null, so status stays null and the
        // TaskUpdate constructor's check throws. A present string goes through Status.safeValueOf.
        final String statusStr = reader.readString($responseFields[2]);
        final Status status = statusStr != null ? Status.safeValueOf(statusStr) : null;
        return new TaskUpdate(__typename, errors, status);
      }
    }
  }

  /**
   * One error entry, holding a type name and a message text.
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required, so an entry missing either one makes the constructor throw.
     */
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
      if (o instanceof Error) {
        Error that = (Error) o;
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message);
      }
      return false;
    }

    /**
     * With __typename hash a and message hash b, h = ((1000003 ^ a) * 1000003) ^ b.
     */
    @Override
    public int hashCode() {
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

    /**
     * Reads __typename and then message. A null for either makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }

  /**
   * Holds id plus five optional Input values, and a valueMap that is filled once in the
   * constructor and never changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String id;

    private final Input<Boolean> done;

    private final Input<Boolean> warning;

    private final Input<String> notes;

    private final Input<Boolean> isNotApplicable;

    private final Input<String> nfcIdentity;

    /**
     * LinkedHashMap keeps insertion order, so keys appear as id, done, warning, notes,
     * isNotApplicable, nfcIdentity, with any undefined ones skipped. transient keeps the map out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String id, Input<Boolean> done, Input<Boolean> warning,
        Input<String> notes, Input<Boolean> isNotApplicable, Input<String> nfcIdentity) {
      this.id = id;
      this.done = done;
      this.warning = warning;
      this.notes = notes;
      this.isNotApplicable = isNotApplicable;
      this.nfcIdentity = nfcIdentity;
      // id is always put. Each of the others is put only when its Input is defined, so a defined
      // Input holding null adds the key with a null value, while an absent one adds no key at all.
      this.valueMap.put("id", id);
      if (done.defined) {
        this.valueMap.put("done", done.value);
      }
      if (warning.defined) {
        this.valueMap.put("warning", warning.value);
      }
      if (notes.defined) {
        this.valueMap.put("notes", notes.value);
      }
      if (isNotApplicable.defined) {
        this.valueMap.put("isNotApplicable", isNotApplicable.value);
      }
      if (nfcIdentity.defined) {
        this.valueMap.put("nfcIdentity", nfcIdentity.value);
      }
    }

    public @NotNull String id() {
      return id;
    }

    public Input<Boolean> done() {
      return done;
    }

    public Input<Boolean> warning() {
      return warning;
    }

    public Input<String> notes() {
      return notes;
    }

    public Input<Boolean> isNotApplicable() {
      return isNotApplicable;
    }

    public Input<String> nfcIdentity() {
      return nfcIdentity;
    }

    /**
     * Returns a read-only view, so callers cannot change the map filled in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same keys as valueMap, in the same order and under the same defined checks. The
     * two must stay in step, or the sent arguments and the reported values would differ.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id is written through the ID custom type rather than as a plain string, so the scalar
          // adapters in use decide how it is encoded.
          writer.writeCustom("id", CustomType.ID, id);
          if (done.defined) {
            writer.writeBoolean("done", done.value);
          }
          if (warning.defined) {
            writer.writeBoolean("warning", warning.value);
          }
          if (notes.defined) {
            writer.writeString("notes", notes.value);
          }
          if (isNotApplicable.defined) {
            writer.writeBoolean("isNotApplicable", isNotApplicable.value);
          }
          if (nfcIdentity.defined) {
            writer.writeString("nfcIdentity", nfcIdentity.value);
          }
        }
      };
    }
  }

  /**
   * Collects the inputs for the mutation. id must be set before build, and each optional input
   * starts as Input.absent().
   */
  public static final class Builder {
    private @NotNull String id;

    /**
     * Absent by default, so a Builder on which only id is set sends just the id argument.
     */
    private Input<Boolean> done = Input.absent();

    private Input<Boolean> warning = Input.absent();

    private Input<String> notes = Input.absent();

    private Input<Boolean> isNotApplicable = Input.absent();

    private Input<String> nfcIdentity = Input.absent();

    Builder() {
    }

    /**
     * There is no null check here. A missing id is caught only in build().
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    /**
     * Input.fromNullable keeps a null as a defined input, so done(null) sends done as an explicit
     * null. To leave done out, don't call this, or pass Input.absent() to doneInput. The other
     * plain setters behave the same way.
     */
    public Builder done(@Nullable Boolean done) {
      this.done = Input.fromNullable(done);
      return this;
    }

    /**
     * Takes the Input as given, for callers who need to choose between absent and null themselves.
     * A null Input itself throws.
     */
    public Builder doneInput(@NotNull Input<Boolean> done) {
      this.done = Utils.checkNotNull(done, "done == null");
      return this;
    }

    public Builder warning(@Nullable Boolean warning) {
      this.warning = Input.fromNullable(warning);
      return this;
    }

    public Builder warningInput(@NotNull Input<Boolean> warning) {
      this.warning = Utils.checkNotNull(warning, "warning == null");
      return this;
    }

    public Builder notes(@Nullable String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    public Builder notesInput(@NotNull Input<String> notes) {
      this.notes = Utils.checkNotNull(notes, "notes == null");
      return this;
    }

    public Builder isNotApplicable(@Nullable Boolean isNotApplicable) {
      this.isNotApplicable = Input.fromNullable(isNotApplicable);
      return this;
    }

    public Builder isNotApplicableInput(@NotNull Input<Boolean> isNotApplicable) {
      this.isNotApplicable = Utils.checkNotNull(isNotApplicable, "isNotApplicable == null");
      return this;
    }

    public Builder nfcIdentity(@Nullable String nfcIdentity) {
      this.nfcIdentity = Input.fromNullable(nfcIdentity);
      return this;
    }

    public Builder nfcIdentityInput(@NotNull Input<String> nfcIdentity) {
      this.nfcIdentity = Utils.checkNotNull(nfcIdentity, "nfcIdentity == null");
      return this;
    }

    /**
     * Throws if id was never set. The optional inputs default to absent, which the constructor
     * accepts.
     */
    public UpdateTaskMutation build() {
      Utils.checkNotNull(id, "id == null");
      return new UpdateTaskMutation(id, done, warning, notes, isNotApplicable, nfcIdentity);
    }
  }
}
