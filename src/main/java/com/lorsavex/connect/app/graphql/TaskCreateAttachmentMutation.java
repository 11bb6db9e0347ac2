/*
 * Defines a GraphQL mutation that sends a task ID and an attachment input and reads back a nested
 * result with errors and a status. A caller builds the operation through the constructor or the
 * Builder, and both pack the two arguments into Variables. The Apollo runtime then asks for the
 * query document, the operation ID and the variables to compose a request body. Responses come
 * back through parse, which hands the reader to Data.Mapper; that mapper descends through
 * Lorsavex, DynamicChecklists and TaskCreateAttachment down to Error. Each response class can also
 * write itself back out through a marshaller that uses the same $responseFields array, and it
 * caches its toString and hashCode after first use.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.AttachmentInput;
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

public final class TaskCreateAttachmentMutation implements Mutation<TaskCreateAttachmentMutation.Data, TaskCreateAttachmentMutation.Data, TaskCreateAttachmentMutation.Variables> {
  /**
   * Returned by operationId(), so request composition can name the operation by this value
   * alongside or instead of the full document text.
   */
  public static final String OPERATION_ID = "cdbec829fc53c4271904a1d82358546faa6f2d99d13f4669acef6f0ce142244b";

  /**
   * Minified once at class load. The selection set here fixes the shape the nested Mapper classes
   * read, so adding or dropping a field here needs the matching ResponseField entry and mapper
   * change below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation TaskCreateAttachment($taskId: ID!, $attachment: AttachmentInput!) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    dynamicChecklists {\n"
        + "      __typename\n"
        + "      taskCreateAttachment(id: $taskId, attachment: $attachment) {\n"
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
   * The returned name matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TaskCreateAttachment";
    }
  };

  /**
   * Set once in the constructor and never replaced, so an instance's arguments stay fixed for its
   * lifetime.
   */
  private final TaskCreateAttachmentMutation.Variables variables;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public TaskCreateAttachmentMutation.Data wrapData(TaskCreateAttachmentMutation.Data data) {
    return data;
  }

  @Override
  public TaskCreateAttachmentMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TaskCreateAttachmentMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call; it holds its child mappers as fields, so one instance serves a
    // whole parse.
    return new TaskCreateAttachmentMutation.Data.Mapper();
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The full overload passes both flags straight through; the two shorter overloads below fill
    // in defaults.
    return OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to sending the full document and not using automatic persisted queries.
    return OperationRequestBodyComposer.compose(this,false,true,scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    // Same defaults as above, plus the default scalar adapters.
    return OperationRequestBodyComposer.compose(this,false,true,ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<TaskCreateAttachmentMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here. The parser reads the source and builds Data through
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source,this,scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<TaskCreateAttachmentMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source,ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<TaskCreateAttachmentMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString),scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<TaskCreateAttachmentMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString,ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Both arguments are checked before Variables is built, so a null fails at construction rather
   * than later, while the request body is composed.
   */
  public TaskCreateAttachmentMutation(@NotNull String taskId, @NotNull AttachmentInput attachment) {
    Utils.checkNotNull(taskId, "taskId == null");
	  Utils.checkNotNull(attachment, "attachment == null");
	  this.variables = new TaskCreateAttachmentMutation.Variables(taskId, attachment);
  }

  /**
   * The Builder lets the two values be set in any order; build() applies the same null checks as
   * the constructor.
   */
  public static TaskCreateAttachmentMutation.Builder builder() {
    return new TaskCreateAttachmentMutation.Builder();
  }

  /**
   * Keeps the two arguments in two forms: typed fields, which the marshaller writes, and a
   * name-keyed map, which valueMap() exposes.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String taskId;

    private final @NotNull AttachmentInput attachment;

    Variables(@NotNull String taskId, @NotNull AttachmentInput attachment) {
      this.taskId = taskId;
      this.attachment = attachment;
      // valueMap is declared further down, but field initializers run before a constructor body,
      // so the map is already non-null here. LinkedHashMap keeps taskId ahead of attachment in
      // iteration order.
      valueMap.put("taskId", taskId);
      valueMap.put("attachment", attachment);
    }

    public @NotNull String taskId() {
      return taskId;
    }

    public @NotNull AttachmentInput attachment() {
      return attachment;
    }

    /**
     * Marked transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers can neither add nor remove arguments.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // taskId is written as the custom ID scalar, matching $taskId: ID! in the document, so
          // the scalar adapters decide its wire form. attachment delegates to AttachmentInput's
          // own marshaller.
          writer.writeCustom("taskId", CustomType.ID, taskId);
          writer.writeObject("attachment", attachment.marshaller());
        }
      };
    }
  }

  /**
   * One entry in the errors list under taskCreateAttachment. The constructor null-checks both of
   * its fields.
   */
  public static class Error {
    /**
     * Index 0 is __typename and index 1 is message. The marshaller and the Mapper both address
     * fields by these indexes, so reordering the array means updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String message;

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
      // Built on the first call and cached in a volatile field. Two threads may both build it, but
      // they produce the same text.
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
      // Computed once and then memoized, which is sound because every field is final. Worked
      // through: h starts at 1 and becomes 1000003 after the multiply; __typename's hash is XORed
      // in, the result is multiplied by 1000003 again, and message's hash is XORed in.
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
     * This field and the two below are caches. They are transient, so serialization skips them,
     * and volatile, so a value written by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and so cannot mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        // Both values come from fields marked non-null, and the constructor rejects a null for
        // either one.
        return new Error(__typename, message);
      }
    }
  }

  /**
   * The mutation's own result: an optional list of Error entries plus a required status.
   */
  public static class TaskCreateAttachment {
    /**
     * errors is the only optional entry here, matching the document. status is read as a string
     * and converted to the Status enum by the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Error> errors;

    final @NotNull Status status;

    public TaskCreateAttachment(@NotNull String __typename, @Nullable List<Error> errors,
        @NotNull Status status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // errors is stored as given, with no copy and no check, so null means no list was present.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeList receives the possibly null errors list; the ListWriter writes each Error
          // through that Error's own marshaller.
          writer.writeList($responseFields[1], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Error $item : (List<Error>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // The status is written back as its raw string, the same form the Mapper reads in.
          writer.writeString($responseFields[2], status.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TaskCreateAttachment{"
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
      if (o instanceof TaskCreateAttachment) {
        TaskCreateAttachment that = (TaskCreateAttachment) o;
        return this.__typename.equals(that.__typename)
         && (this.errors == null ? that.errors == null : this.errors.equals(that.errors))
         && this.status.equals(that.status);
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
        // A null list XORs in 0, while an empty list's hashCode is 1. The two therefore hash
        // differently, which is consistent with equals treating them as unequal.
        h ^= (errors == null) ? 0 : errors.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<TaskCreateAttachment> {
      /**
       * Created once per TaskCreateAttachment.Mapper and reused for every list element.
       */
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public TaskCreateAttachment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as a nested object and handed to the shared Error mapper.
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
        final Status status;
        String statusRaw = reader.readString($responseFields[2]);
        // Only a non-null raw string goes through Status.safeValueOf. A null raw value stays null
        // and is passed to the constructor, whose checkNotNull then applies.
        status = statusRaw != null ? Status.safeValueOf(statusRaw) : null;
        return new TaskCreateAttachment(__typename, errors, status);
      }
    }
  }

  /**
   * Wraps the optional taskCreateAttachment result together with its __typename.
   */
  public static class DynamicChecklists {
    /**
     * The argument map binds the field's id argument to the variable taskId and its attachment
     * argument to the variable attachment. This mirrors taskCreateAttachment(id: $taskId,
     * attachment: $attachment) in the document, and the variable names match the keys Variables
     * puts in valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("taskCreateAttachment", "taskCreateAttachment", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "taskId")
        .build())
        .put("attachment", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "attachment")
        .build())
      .build(), true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable TaskCreateAttachment taskCreateAttachment;

    public DynamicChecklists(@NotNull String __typename,
        @Nullable TaskCreateAttachment taskCreateAttachment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.taskCreateAttachment = taskCreateAttachment;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable TaskCreateAttachment taskCreateAttachment() {
      return this.taskCreateAttachment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // When the child is null, a null object is written instead of calling the child's
          // marshaller.
          writer.writeObject($responseFields[1], taskCreateAttachment != null ? taskCreateAttachment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DynamicChecklists{"
          + "__typename=" + __typename + ", "
          + "taskCreateAttachment=" + taskCreateAttachment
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
         && (this.taskCreateAttachment == null ? that.taskCreateAttachment == null : this.taskCreateAttachment.equals(that.taskCreateAttachment));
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
        // Worked case with a null result: h = 1 * 1000003 = 1000003; __typename's hash is XORed
        // in, the result is multiplied by 1000003, and 0 is XORed in.
        h ^= (taskCreateAttachment == null) ? 0 : taskCreateAttachment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<DynamicChecklists> {
      /**
       * A single child mapper is shared across calls of this Mapper.
       */
      final TaskCreateAttachment.Mapper taskCreateAttachmentFieldMapper = new TaskCreateAttachment.Mapper();

      @Override
      public DynamicChecklists map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject calls the inner reader for the nested object, and that reader simply forwards
        // to the shared child mapper.
        final TaskCreateAttachment taskCreateAttachment = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TaskCreateAttachment>() {
          @Override
          public TaskCreateAttachment read(ResponseReader reader) {
            return taskCreateAttachmentFieldMapper.map(reader);
          }
        });
        return new DynamicChecklists(__typename, taskCreateAttachment);
      }
    }
  }

  /**
   * Outermost object under the response root. It carries only its __typename and the optional
   * dynamicChecklists.
   */
  public static class Lorsavex {
    /**
     * dynamicChecklists takes no arguments, so its argument map is null, unlike
     * taskCreateAttachment's.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("dynamicChecklists", "dynamicChecklists", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable DynamicChecklists dynamicChecklists;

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
          // A null dynamicChecklists writes a null object instead of being marshalled.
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
        return this.__typename.equals(that.__typename)
         && (this.dynamicChecklists == null ? that.dynamicChecklists == null : this.dynamicChecklists.equals(that.dynamicChecklists));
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
        // A null dynamicChecklists contributes 0, so two instances with equal __typename and both
        // children null produce the same hash.
        h ^= (dynamicChecklists == null) ? 0 : dynamicChecklists.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      /**
       * Holds the next mapper down the chain, so the nesting in the Mapper classes mirrors the
       * nesting in the document.
       */
      final DynamicChecklists.Mapper dynamicChecklistsFieldMapper = new DynamicChecklists.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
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
   * Root of the response. lorsavex is optional, so a null here means every nested result is absent.
   */
  public static class Data implements Operation.Data {
    /**
     * The single root field. Unlike the nested classes, Data has no __typename because the
     * document selects none at the root.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.emptyList())
    };

    final @Nullable Lorsavex lorsavex;

    public Data(@Nullable Lorsavex lorsavex) {
      // No check here, since a null lorsavex means every nested result is absent.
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
          // Starts the nested write: each level writes its own fields and then calls its child's
          // marshaller, down to each Error.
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
        return (this.lorsavex == null ? that.lorsavex == null : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For Data with a null lorsavex: h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Data.Mapper holds a Lorsavex.Mapper, which holds a DynamicChecklists.Mapper, and so on
       * down to Error.Mapper. Each one is created once per parent mapper.
       */
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // parse reaches this method through responseFieldMapper(), and it is the entry point for
        // reading the whole response tree.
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
   * Collects the two arguments step by step. Each setter returns the same Builder, so calls can be
   * chained.
   */
  public static final class Builder {
    private @NotNull String taskId;

    private @NotNull AttachmentInput attachment;

    Builder() {
    }

    public @NotNull TaskCreateAttachmentMutation.Builder taskId(@NotNull String taskId) {
      this.taskId = taskId;
      return this;
    }

    public @NotNull TaskCreateAttachmentMutation.Builder attachment(@NotNull AttachmentInput attachment) {
      this.attachment = attachment;
      return this;
    }

    public TaskCreateAttachmentMutation build() {
      // Checked here and again in the constructor, so a missing setter call fails at build time
      // with the named message.
      Utils.checkNotNull(taskId, "taskId == null");
      Utils.checkNotNull(attachment, "attachment == null");
      return new TaskCreateAttachmentMutation(taskId, attachment);
    }
  }
}
