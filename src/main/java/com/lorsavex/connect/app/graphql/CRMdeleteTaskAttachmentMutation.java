/*
 * Sends a GraphQL mutation that removes one attachment from a task, then reads the outcome back as
 * a tree of immutable objects. The outer class holds the fixed query text, the operation id and
 * name, and a Variables object with the two required ID arguments. Apollo's request composer and
 * response parser pull these from it. Parsing runs through the nested Mapper classes from Data
 * down to Lorsavex, DynamicTasks, TaskDeleteAttachment and Error, and each one reads its fields in
 * the order of its $responseFields array. The same arrays drive each marshaller when an object is
 * written back out, so reading and writing must keep the same field order.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.Status;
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
 * An instance's only per-object state is the final Variables object built in the constructor, so
 * an instance never changes after it is created.
 */
public final class CRMdeleteTaskAttachmentMutation implements Mutation<CRMdeleteTaskAttachmentMutation.Data, CRMdeleteTaskAttachmentMutation.Data, CRMdeleteTaskAttachmentMutation.Variables> {
  /**
   * Returned by operationId() and passed to the request composer along with the query text. The
   * value is kept as given and is not computed from QUERY_DOCUMENT anywhere in this class.
   */
  public static final String OPERATION_ID = "0c7d38ed31ed16aecbb444cfa7bd162db14ee4be9f5f5d4b28150cc16c4ef1dd";

  /**
   * Minified once when the class loads. Every selection set asks for __typename, and each nested
   * constructor rejects a null __typename, so a reply that omits it fails to map. The names $id
   * and $attachmentId must match the keys in Variables.valueMap and the variableName entries in
   * DynamicTasks.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CRMdeleteTaskAttachment($id: ID!, $attachmentId: ID!) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    dynamicTasks {\n"
        + "      __typename\n"
        + "      taskDeleteAttachment(id: $id, attachmentId: $attachmentId) {\n"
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
   * Reports the same name that the query text declares after the mutation keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CRMdeleteTaskAttachment";
    }
  };

  /**
   * Set once in the constructor and returned unchanged by variables(), which the request composer
   * uses to write the variables JSON.
   */
  private final CRMdeleteTaskAttachmentMutation.Variables variables;

  /**
   * Both ids are checked before Variables is built, because Variables does no checking of its own.
   * The argument order is id first and attachmentId second, which is easy to swap by mistake since
   * both are plain strings.
   */
  public CRMdeleteTaskAttachmentMutation(@NotNull String id, @NotNull String attachmentId) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(attachmentId, "attachmentId == null");
    variables = new CRMdeleteTaskAttachmentMutation.Variables(id, attachmentId);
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
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public CRMdeleteTaskAttachmentMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. The parser applies it to the response's data object to
   * build the Data tree.
   */
  @Override
  public ResponseFieldMapper<CRMdeleteTaskAttachmentMutation.Data> responseFieldMapper() {
    return new CRMdeleteTaskAttachmentMutation.Data.Mapper();
  }

  /**
   * Data is both the operation's data type and its result type, so no conversion is needed here.
   */
  @Override
  public CRMdeleteTaskAttachmentMutation.Data wrapData(CRMdeleteTaskAttachmentMutation.Data data) {
    return data;
  }

  /**
   * Uses the default scalar adapters. Call the two-argument overload when custom scalars need
   * their own adapters.
   */
  @Override
  @NotNull
  public Response<CRMdeleteTaskAttachmentMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * All four parse overloads end here. The helper parser reads the JSON, applies
   * responseFieldMapper() to its data part, and uses the given adapters for custom scalars.
   */
  @Override
  @NotNull
  public Response<CRMdeleteTaskAttachmentMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<CRMdeleteTaskAttachmentMutation.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource path handles the parsing.
   */
  @Override
  @NotNull
  public Response<CRMdeleteTaskAttachmentMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults are automatic persisted queries off and the full query document included, so the
    // body carries QUERY_DOCUMENT and does not rely on OPERATION_ID alone.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  /**
   * The composer reads this operation's name, query document, id and variables marshaller to build
   * the JSON body.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
        );
  }

  /**
   * Entry point for the fluent form. Each call returns a new, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A fluent alternative to the constructor. Fields start as null, and each setter overwrites the
   * previous value without checking it, so nothing is validated until build().
   */
  public static final class Builder {
    private @NotNull String id;

    private @NotNull String attachmentId;

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder attachmentId(@NotNull String attachmentId) {
      this.attachmentId = attachmentId;
      return this;
    }

    /**
     * A field that was never set is still null here, so build() fails with the matching message.
     * For example, builder().id("7").build() throws for attachmentId.
     */
    public CRMdeleteTaskAttachmentMutation build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(attachmentId, "attachmentId == null");
      return new CRMdeleteTaskAttachmentMutation(id, attachmentId);
    }
  }

  /**
   * Holds the two ids in two forms: plain fields for the getters and the marshaller, and a
   * name-to-value map for valueMap(). The constructor fills both, and nothing changes them
   * afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists id before attachmentId. The field
     * is transient, so it is left out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String id;

    private final @NotNull String attachmentId;

    Variables(@NotNull String id, @NotNull String attachmentId) {
      this.id = id;
      this.attachmentId = attachmentId;
      // These keys must match the variable names in QUERY_DOCUMENT and the variableName entries in
      // DynamicTasks.$responseFields.
      this.valueMap.put("id", id);
      this.valueMap.put("attachmentId", attachmentId);
    }

    public @NotNull String id() {
      return id;
    }

    public @NotNull String attachmentId() {
      return attachmentId;
    }

    /**
     * Callers get a read-only view, and any put on it throws UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call builds a new marshaller that reads this instance's fields when marshal runs. Both
     * values are written as the ID custom type, which matches the ID! declarations in the query.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The order of these writes sets the key order in the variables JSON: id first, then
          // attachmentId.
          writer.writeCustom("id", CustomType.ID, idOf(CRMdeleteTaskAttachmentMutation.Variables.this));
          writer.writeCustom("attachmentId", CustomType.ID, attachmentIdOf(CRMdeleteTaskAttachmentMutation.Variables.this));
        }
      };
    }

    /**
     * These static accessors read the private fields of the instance passed in. The marshaller
     * passes the enclosing object through Variables.this.
     */
    private static String attachmentIdOf(CRMdeleteTaskAttachmentMutation.Variables variables) {
      return variables.attachmentId;
    }

    private static String idOf(CRMdeleteTaskAttachmentMutation.Variables variables) {
      return variables.id;
    }
  }

  public static class Data implements Operation.Data {
    /**
     * lorsavex is optional (the true flag). A null root object maps to Data with lorsavex == null
     * rather than failing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Lorsavex lorsavex;

    /**
     * toString and hashCode cache their results in these volatile fields. All inputs are final, so
     * if two threads race, both compute the same value and the later write changes nothing.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Written after $hashCode, so under volatile ordering a thread that reads true here also sees
     * the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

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
          // Passes a null marshaller when lorsavex is absent, because calling marshaller() on null
          // would throw.
          writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on the first call. The nested objects' own toString output is included, so the
      // text shows the whole tree down to each error message.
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
      if (o instanceof CRMdeleteTaskAttachmentMutation.Data) {
        CRMdeleteTaskAttachmentMutation.Data that = (CRMdeleteTaskAttachmentMutation.Data) o;
        // Two Data objects are equal when both lorsavex values are null or the two Lorsavex
        // objects are equal, and that comparison runs through the whole nested tree.
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With lorsavex null the result is 1 * 1000003 ^ 0 = 1000003.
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
     * Entry point for parsing. It holds one Lorsavex.Mapper and reuses it for the nested object,
     * and each deeper mapper holds the next level's mapper in the same way.
     */
    public static final class Mapper implements ResponseFieldMapper<CRMdeleteTaskAttachmentMutation.Data> {
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public CRMdeleteTaskAttachmentMutation.Data map(ResponseReader reader) {
        // readObject hands the nested JSON object to the anonymous ObjectReader, which forwards it
        // to the shared child mapper and returns the resulting Lorsavex.
        final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
          @Override
          public Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new CRMdeleteTaskAttachmentMutation.Data(lorsavex);
      }
    }
  }

  /**
   * Wraps the root field of the response. dynamicTasks may be null, but __typename is required.
   */
  public static class Lorsavex {
    /**
     * Index 0 is __typename and index 1 is dynamicTasks. The marshaller and the Mapper both use
     * these fixed indices, so the array order and those indices must change together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("dynamicTasks", "dynamicTasks", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable DynamicTasks dynamicTasks;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * __typename is checked during construction, so a response that lacks it fails inside
     * Lorsavex.Mapper and leaves no null field behind.
     */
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
        return this.__typename.equals(that.__typename)
         && ((this.dynamicTasks == null) ? (that.dynamicTasks == null) : this.dynamicTasks.equals(that.dynamicTasks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the fields in order by multiplying by 1000003 and XORing in each field's hash,
      // and int overflow wraps silently. When dynamicTasks is null the last step XORs 0, so the
      // result is ((1000003 ^ __typename.hashCode()) * 1000003).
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
        // The read order follows $responseFields: __typename first, then dynamicTasks.
        final String __typename = reader.readString($responseFields[0]);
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

  public static class DynamicTasks {
    /**
     * The argument map for taskDeleteAttachment ties each argument to an operation variable by
     * name, mirroring taskDeleteAttachment(id: $id, attachmentId: $attachmentId) in
     * QUERY_DOCUMENT. The false flag marks the field as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("taskDeleteAttachment", "taskDeleteAttachment",
          new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("attachmentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "attachmentId")
        .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Never null once the object is built. Both the marshaller and equals call methods on it
     * without a null check.
     */
    final @NotNull TaskDeleteAttachment taskDeleteAttachment;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DynamicTasks(@NotNull String __typename, @NotNull TaskDeleteAttachment taskDeleteAttachment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.taskDeleteAttachment = Utils.checkNotNull(taskDeleteAttachment, "taskDeleteAttachment == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull TaskDeleteAttachment taskDeleteAttachment() {
      return this.taskDeleteAttachment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null guard is needed here, unlike at the parent levels, because the constructor
          // already rejects a null taskDeleteAttachment.
          writer.writeObject($responseFields[1], taskDeleteAttachment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DynamicTasks{"
          + "__typename=" + __typename + ", "
          + "taskDeleteAttachment=" + taskDeleteAttachment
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
        return this.__typename.equals(that.__typename)
         && this.taskDeleteAttachment.equals(that.taskDeleteAttachment);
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
        h ^= taskDeleteAttachment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DynamicTasks> {
      final TaskDeleteAttachment.Mapper taskDeleteAttachmentFieldMapper = new TaskDeleteAttachment.Mapper();

      @Override
      public DynamicTasks map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final TaskDeleteAttachment taskDeleteAttachment = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TaskDeleteAttachment>() {
          @Override
          public TaskDeleteAttachment read(ResponseReader reader) {
            return taskDeleteAttachmentFieldMapper.map(reader);
          }
        });
        // taskDeleteAttachment is required here, unlike lorsavex and dynamicTasks above. A null
        // from the reader makes the DynamicTasks constructor throw, and the whole response fails
        // to map.
        return new DynamicTasks(__typename, taskDeleteAttachment);
      }
    }
  }

  /**
   * The mutation's payload: a required status plus an optional list of error objects.
   */
  public static class TaskDeleteAttachment {
    /**
     * status is read as a string and converted to Status in the Mapper. errors is the only
     * optional entry, and it is a list of objects that Error.Mapper reads one by one.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Status status;

    final @Nullable List<Error> errors;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public TaskDeleteAttachment(@NotNull String __typename, @NotNull Status status,
        @Nullable List<Error> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null status coming from the Mapper throws here, and the whole parse fails.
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
          // status is stored as a Status but written out as the string returned by rawValue().
          writer.writeString($responseFields[1], status.rawValue());
          // The ListWriter receives the raw list and casts it back to List<Error>. Each item
          // writes itself through its own marshaller, and the list order is kept.
          writer.writeList($responseFields[2], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Error item : (List<Error>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TaskDeleteAttachment{"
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
      if (o instanceof TaskDeleteAttachment) {
        TaskDeleteAttachment that = (TaskDeleteAttachment) o;
        // status is compared with equals, and errors uses list equality, which compares the
        // elements in order.
        return this.__typename.equals(that.__typename)
         && this.status.equals(that.status)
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
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TaskDeleteAttachment> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public TaskDeleteAttachment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String statusStr = reader.readString($responseFields[1]);
        // A missing status string stays null and is not passed to safeValueOf, so the constructor
        // below rejects it.
        final Status status = statusStr != null ? Status.safeValueOf(statusStr) : null;
        // Each list element is read as an object through errorFieldMapper. A null list is allowed,
        // but a null message in any element makes the Error constructor throw and stops the parse.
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
        return new TaskDeleteAttachment(__typename, status, errors);
      }
    }
  }

  /**
   * One error entry from the payload, with both fields required.
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String message;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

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

    @Override
    public int hashCode() {
      // Uses the same scheme as the other classes. For a __typename hash t and a message hash m,
      // the result is ((1000003 ^ t) * 1000003) ^ m with int wrap-around, and equals compares the
      // same two fields, so equal objects always produce the same hash.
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
     * A stateless leaf mapper. It reads two strings in $responseFields order and leaves the null
     * checks to the constructor.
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
}
