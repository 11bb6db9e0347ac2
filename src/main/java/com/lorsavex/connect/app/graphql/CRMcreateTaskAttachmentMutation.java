/*
 * Builds and decodes one GraphQL mutation that adds an attachment to a task, using the Apollo
 * runtime interfaces. A caller creates it directly or through Builder, and the id and attachment
 * end up in Variables. composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer, which reads the document, name and variables from it. On the way
 * back, parse runs SimpleOperationResponseParser, which calls responseFieldMapper and walks the
 * Mapper chain from Data through Lorsavex, DynamicTasks and TaskCreateAttachment down to Error,
 * Task and Attachment. Each response type holds final fields, caches its toString and hashCode
 * after first use, and can write itself back out through marshaller using the same field table its
 * Mapper reads.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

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
 * Every nested type below mirrors one level of the selection in QUERY_DOCUMENT: Data, Lorsavex,
 * DynamicTasks, TaskCreateAttachment, then Error and Task, then Attachment.
 */
@SuppressWarnings("all")
public final class CRMcreateTaskAttachmentMutation implements Mutation<CRMcreateTaskAttachmentMutation.Data, CRMcreateTaskAttachmentMutation.Data, CRMcreateTaskAttachmentMutation.Variables> {
  /**
   * Returned as is by operationId(); the request composer reads it through that method rather than
   * from this constant.
   */
  public static final String OPERATION_ID = "f55e00f642ba4d0714647b0fc9b4940cf8076641866e17574e8b4687dc028a11";

  /**
   * Minified once when the class loads. The variable names $id and $attachment must match the keys
   * put into Variables.valueMap and the variableName entries in DynamicTasks.$responseFields. Each
   * selected field also needs an entry in the matching nested type's $responseFields, because the
   * mappers read only the fields listed there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CRMcreateTaskAttachment($id: ID!, $attachment: AttachmentInput!) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    dynamicTasks {\n"
        + "      __typename\n"
        + "      taskCreateAttachment(id: $id, attachment: $attachment) {\n"
        + "        __typename\n"
        + "        status\n"
        + "        errors {\n"
        + "          __typename\n"
        + "          message\n"
        + "        }\n"
        + "        task {\n"
        + "          __typename\n"
        + "          id\n"
        + "          attachments {\n"
        + "            __typename\n"
        + "            id\n"
        + "            url\n"
        + "            preview\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance returned by name(); the string equals the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CRMcreateTaskAttachment";
    }
  };

  private final CRMcreateTaskAttachmentMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built, so a mutation made through this
   * constructor or through Builder.build() never carries a null id or attachment.
   */
  public CRMcreateTaskAttachmentMutation(@NotNull String id, @NotNull AttachmentInput attachment) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(attachment, "attachment == null");
    variables = new CRMcreateTaskAttachmentMutation.Variables(id, attachment);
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
  public CRMcreateTaskAttachmentMutation.Variables variables() {
    // Returns the same Variables instance on every call; its fields are final, so the variables of
    // a mutation cannot change after construction.
    return variables;
  }

  /**
   * A fresh Data.Mapper is returned on each call. Its field initializer creates Lorsavex.Mapper,
   * which creates the next mapper, and so on, so this one call sets up the whole mapper chain down
   * to Attachment.
   */
  @Override
  public ResponseFieldMapper<CRMcreateTaskAttachmentMutation.Data> responseFieldMapper() {
    return new CRMcreateTaskAttachmentMutation.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type in the Mutation signature, so wrapping is the
   * identity.
   */
  @Override
  public Data wrapData(CRMcreateTaskAttachmentMutation.Data data) {
    return data;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags are passed through unchanged; the shorter overloads below fix autoPersistQueries
    // to false and withQueryDocument to true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Same as the overload above but with ScalarTypeAdapters.DEFAULT, which then handles the
    // custom ID value that Variables.marshaller() writes.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<CRMcreateTaskAttachmentMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON from source and hands the data object to the mapper from
    // responseFieldMapper(); an IOException from the source reaches the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<CRMcreateTaskAttachmentMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<CRMcreateTaskAttachmentMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is written into a new okio Buffer so the BufferedSource overload can read it.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<CRMcreateTaskAttachmentMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor: set id and attachment in any order, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @NotNull
    private String id;

    @NotNull
    private AttachmentInput attachment;

    Builder() {
    }

    /**
     * A null passes through unchanged here and is caught only when build() runs.
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    /**
     * Like id(), this setter accepts null; calling it again replaces the earlier value.
     */
    public Builder attachment(@NotNull AttachmentInput attachment) {
      this.attachment = attachment;
      return this;
    }

    /**
     * The builder is not reset, so calling build() twice gives two separate mutations with the
     * same values.
     */
    public CRMcreateTaskAttachmentMutation build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(attachment, "attachment == null");
      return new CRMcreateTaskAttachmentMutation(id, attachment);
    }
  }

  /**
   * Holds the two inputs both as typed fields and in valueMap. LinkedHashMap keeps insertion
   * order, so valueMap() lists id before attachment. Because valueMap is transient, Java
   * serialization leaves it out, and it is filled only in the constructor.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String id;

    @NotNull
    private final AttachmentInput attachment;

    Variables(@NotNull String id, @NotNull AttachmentInput attachment) {
      this.id = id;
      this.attachment = attachment;
      this.valueMap.put("id", id);
      this.valueMap.put("attachment", attachment);
    }

    @NotNull
    public String id() {
      return id;
    }

    @NotNull
    public AttachmentInput attachment() {
      return attachment;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; writing through it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call makes a new marshaller that reads the final fields when marshal runs. id goes
      // through writeCustom with CustomType.ID, so the scalar adapters decide its wire form.
      // attachment is written as a nested object by AttachmentInput's own marshaller. Variables is
      // built here only by the checked mutation constructor, so attachment is non-null when
      // marshal runs.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeObject("attachment", attachment.marshaller());
        }
      };
    }
  }

  /**
   * Top of the response. Only lorsavex is read, and it may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The only entry is at index 0, and both the marshaller and Mapper address it by position, so
     * adding a field means changing all three. The fourth argument, true, marks lorsavex as
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.emptyList())
    };

    @Nullable
    final Lorsavex lorsavex;

    /**
     * Filled on first use. The field is volatile so that other threads see a value written by one
     * thread. Two threads racing here may each build the string, and both get the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so $hashCode == 0 alone cannot mean
     * "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    @Nullable
    public Lorsavex lorsavex() {
      return lorsavex;
    }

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
      // The cached text includes lorsavex.toString(), so the whole nested tree is rendered once
      // and then reused.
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
      // Data is not final, so instanceof also accepts subclasses, and equality rests on lorsavex
      // alone.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        // With lorsavex null this gives h$ = 1 * 1000003 ^ 0 = 1000003. A null field adds 0, which
        // matches equals treating two nulls as equal.
        h$ *= 1000003;
        h$ ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The child mapper is created once per Data.Mapper and reused on every map call, so one mapper
     * can decode any number of responses.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A null lorsavex in the response is kept as null, since the field is optional.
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

  public static class Lorsavex {
    /**
     * __typename is marked required (false) and dynamicTasks optional (true); the constructor
     * checks only the required one.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("dynamicTasks", "dynamicTasks", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final DynamicTasks dynamicTasks;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lorsavex(@NotNull String __typename, @Nullable DynamicTasks dynamicTasks) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dynamicTasks = dynamicTasks;
    }

    @NotNull
    public String __typename() {
      return __typename;
    }

    @Nullable
    public DynamicTasks dynamicTasks() {
      return dynamicTasks;
    }

    /**
     * Writes in $responseFields order: __typename first, then dynamicTasks as an object, or a null
     * object when it is absent.
     */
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
        // __typename is compared directly because the constructor guarantees it is non-null;
        // dynamicTasks needs the null-aware check.
        return this.__typename.equals(that.__typename)
          && ((this.dynamicTasks == null) ? (that.dynamicTasks == null) : this.dynamicTasks.equals(that.dynamicTasks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field's hash, in field order.
      // Int overflow wraps silently, and that is expected here: for example, 1000003 * 1000003 =
      // 1000006000009 comes out as -721379959 in an int.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (dynamicTasks == null) ? 0 : dynamicTasks.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final DynamicTasks.Mapper dynamicTasksFieldMapper = new DynamicTasks.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
        // readString may return null here. The Lorsavex constructor then rejects it, because
        // __typename is required.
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
     * The arguments map tells the reader and writer that taskCreateAttachment takes arguments id
     * and attachment, each taken from the operation variable of the same name. These variableName
     * values must equal the keys in Variables.valueMap. Unlike lorsavex, this field is marked
     * non-optional (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("taskCreateAttachment", "taskCreateAttachment", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("attachment", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "attachment")
        .build())
      .build(), false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final TaskCreateAttachment taskCreateAttachment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required, so a response whose taskCreateAttachment is null fails here
     * instead of producing a DynamicTasks.
     */
    public DynamicTasks(@NotNull String __typename,
        @NotNull TaskCreateAttachment taskCreateAttachment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.taskCreateAttachment = Utils.checkNotNull(taskCreateAttachment, "taskCreateAttachment == null");
    }

    @NotNull
    public String __typename() {
      return __typename;
    }

    @NotNull
    public TaskCreateAttachment taskCreateAttachment() {
      return taskCreateAttachment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null check is needed, because the constructor already guarantees
          // taskCreateAttachment is non-null.
          writer.writeObject($responseFields[1], taskCreateAttachment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DynamicTasks{"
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
      if (o instanceof DynamicTasks) {
        DynamicTasks that = (DynamicTasks) o;
        return this.__typename.equals(that.__typename)
          && this.taskCreateAttachment.equals(that.taskCreateAttachment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= taskCreateAttachment.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DynamicTasks> {
      final TaskCreateAttachment.Mapper taskCreateAttachmentFieldMapper = new TaskCreateAttachment.Mapper();

      @Override
      public DynamicTasks map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // If readObject yields null for this field, the constructor call below throws, because
        // taskCreateAttachment is required.
        final TaskCreateAttachment taskCreateAttachment = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TaskCreateAttachment>() {
          @Override
          public TaskCreateAttachment read(ResponseReader reader) {
            return taskCreateAttachmentFieldMapper.map(reader);
          }
        });
        return new DynamicTasks(__typename, taskCreateAttachment);
      }
    }
  }

  /**
   * Result of the mutation call. status is required, while errors and task may each be absent, so
   * callers must check both for null.
   */
  public static class TaskCreateAttachment {
    /**
     * status is declared as a plain string field. The conversion to the Status enum happens in
     * Mapper and its reversal in the marshaller, not in the reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.emptyList()),
      ResponseField.forObject("task", "task", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final Status status;

    @Nullable
    final List<Error> errors;

    @Nullable
    final Task task;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TaskCreateAttachment(@NotNull String __typename, @NotNull Status status,
        @Nullable List<Error> errors, @Nullable Task task) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.errors = errors;
      this.task = task;
    }

    @NotNull
    public String __typename() {
      return __typename;
    }

    @NotNull
    public Status status() {
      return status;
    }

    @Nullable
    public List<Error> errors() {
      return errors;
    }

    @Nullable
    public Task task() {
      return task;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // status is written back as its rawValue string, which mirrors the Status.safeValueOf
          // conversion in Mapper.
          writer.writeString($responseFields[1], status.rawValue());
          // errors is passed to writeList even when it is null. The ListWriter casts each item to
          // this file's nested Error type, so the list may hold only those objects.
          writer.writeList($responseFields[2], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Error) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[3], task != null ? task.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TaskCreateAttachment{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "errors=" + errors + ", "
          + "task=" + task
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
        // List.equals compares the errors element by element and in order, so the same errors in a
        // different order make two results unequal.
        return this.__typename.equals(that.__typename)
          && this.status.equals(that.status)
          && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors))
          && ((this.task == null) ? (that.task == null) : this.task.equals(that.task));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= status.hashCode();
        h$ *= 1000003;
        h$ ^= (errors == null) ? 0 : errors.hashCode();
        h$ *= 1000003;
        h$ ^= (task == null) ? 0 : task.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TaskCreateAttachment> {
      /**
       * One Error.Mapper and one Task.Mapper are created per TaskCreateAttachment.Mapper and
       * shared by every element and every call.
       */
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      final Task.Mapper taskFieldMapper = new Task.Mapper();

      @Override
      public TaskCreateAttachment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String statusStr = reader.readString($responseFields[1]);
        // A missing status string stays null and is not converted, and the constructor below then
        // rejects it. Any non-null string goes through Status.safeValueOf.
        final Status status = statusStr != null ? Status.safeValueOf(statusStr) : null;
        // Each list element is decoded by listItemReader.readObject with the shared
        // errorFieldMapper.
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
        final Task task = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Task>() {
          @Override
          public Task read(ResponseReader reader) {
            return taskFieldMapper.map(reader);
          }
        });
        // The arguments follow the $responseFields order: __typename, status, errors, task.
        return new TaskCreateAttachment(__typename, status, errors, task);
      }
    }
  }

  /**
   * Inside this file the name Error means this nested class, which shadows java.lang.Error; the
   * full name is needed to reach the JVM type here. Both fields are required, so a response error
   * without a message makes the constructor throw.
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(@NotNull String __typename, @NotNull String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = Utils.checkNotNull(message, "message == null");
    }

    @NotNull
    public String __typename() {
      return __typename;
    }

    @NotNull
    public String message() {
      return message;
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
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= message.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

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
   * One task as returned by the mutation. id uses the custom ID scalar, so it is read and written
   * through CustomType.ID, yet it is held as a String.
   */
  public static class Task {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forList("attachments", "attachments", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final List<Attachment> attachments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Task(@NotNull String __typename, @NotNull String id,
        @Nullable List<Attachment> attachments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.attachments = attachments;
    }

    @NotNull
    public String __typename() {
      return __typename;
    }

    @NotNull
    public String id() {
      return id;
    }

    @Nullable
    public List<Attachment> attachments() {
      return attachments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because $responseFields is typed as ResponseField[]. Index 1 was
          // created with forCustomType, so the cast holds; moving another entry to that index
          // would make it throw ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Each item is cast to Attachment and written through that object's own marshaller, one
          // nested object per list element.
          writer.writeList($responseFields[2], attachments, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Attachment) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Task{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "attachments=" + attachments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Task) {
        Task that = (Task) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null; attachments uses the null-aware check and List.equals, which depends on order.
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && ((this.attachments == null) ? (that.attachments == null) : this.attachments.equals(that.attachments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (attachments == null) ? 0 : attachments.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Task> {
      final Attachment.Mapper attachmentFieldMapper = new Attachment.Mapper();

      @Override
      public Task map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType turns the raw value into the ID type through the scalar adapters. A null
        // result is rejected by the Task constructor, because id is required.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final List<Attachment> attachments = reader.readList($responseFields[2], new ResponseReader.ListReader<Attachment>() {
          @Override
          public Attachment read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Attachment>() {
              @Override
              public Attachment read(ResponseReader reader) {
                return attachmentFieldMapper.map(reader);
              }
            });
          }
        });
        return new Task(__typename, id, attachments);
      }
    }
  }

  /**
   * One element of Task.attachments. url and preview are optional, so they may be null both after
   * reading and when written back.
   */
  public static class Attachment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.emptyList()),
      ResponseField.forString("preview", "preview", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String url;

    @Nullable
    final String preview;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Attachment(@NotNull String __typename, @NotNull String id, @Nullable String url,
        @Nullable String preview) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
      this.preview = preview;
    }

    @NotNull
    public String __typename() {
      return __typename;
    }

    @NotNull
    public String id() {
      return id;
    }

    @Nullable
    public String url() {
      return url;
    }

    @Nullable
    public String preview() {
      return preview;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Like Task's id, this relies on index 1 being the forCustomType entry for the cast to
          // succeed.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeString($responseFields[3], preview);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Attachment{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "preview=" + preview
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Attachment) {
        Attachment that = (Attachment) o;
        // url and preview are compared null-aware, so two attachments that both lack a url still
        // match on that field.
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
          && ((this.preview == null) ? (that.preview == null) : this.preview.equals(that.preview));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With url and preview both null, each of the last two steps reduces to a multiply by
      // 1000003, because XOR with 0 leaves h unchanged.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (url == null) ? 0 : url.hashCode();
        h$ *= 1000003;
        h$ ^= (preview == null) ? 0 : preview.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in array order. url and preview come through as null when absent,
     * while a null __typename or id makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Attachment> {
      @Override
      public Attachment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final String preview = reader.readString($responseFields[3]);
        return new Attachment(__typename, id, url, preview);
      }
    }
  }
}
