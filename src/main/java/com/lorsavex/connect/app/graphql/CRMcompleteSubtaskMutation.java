/*
 * Sends one GraphQL mutation that marks a subtask complete or not complete by id, and reads back a
 * status plus an optional list of error messages. A caller builds the operation with the
 * constructor or the Builder, both of which store the two arguments in an immutable Variables
 * object. composeRequestBody hands the whole operation to Apollo's OperationRequestBodyComposer,
 * which writes the minified document and marshals the variables. On the way back, parse runs the
 * response through SimpleOperationResponseParser, which gets the root mapper from
 * responseFieldMapper; that mapper then walks the nested Mappers Data, Lorsavex, DynamicTasks,
 * SubtaskComplete and Error, each reading the fields listed in its own $responseFields array. Each
 * nested class can also write itself back out through its marshaller, and each caches its toString
 * and hashCode after first use.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CRMcompleteSubtaskMutation implements Mutation<CRMcompleteSubtaskMutation.Data, CRMcompleteSubtaskMutation.Data, CRMcompleteSubtaskMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); nothing in this class derives it from
   * QUERY_DOCUMENT, so editing the document leaves it unchanged.
   */
  public static final String OPERATION_ID = "a7e3e5a1acc82d11de1f3f9332c550918499fd343ab8acbb9a136b29265c62f0";
  
  /**
   * The selection set must stay in step with the $responseFields arrays below, because each Mapper
   * reads only the fields named in its own array; a field added here without a matching entry
   * there never reaches the Java objects. Whitespace is collapsed once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CRMcompleteSubtask($id: ID!, $complete: Boolean!) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    dynamicTasks {\n"
        + "      __typename\n"
        + "      subtaskComplete(id: $id, complete: $complete) {\n"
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
   * Shared by every instance through name(); the string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "CRMcompleteSubtask";
    }
  };
  
  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final CRMcompleteSubtaskMutation.Variables variables;
  
  /**
   * Only id needs a null check; complete is a primitive, so any boolean is accepted.
   */
  public CRMcompleteSubtaskMutation(@NotNull String id, boolean complete) {
    Utils.<String>checkNotNull(id, "id == null");
    variables = new CRMcompleteSubtaskMutation.Variables(id, complete);
  }
  
  public String operationId() {
    return OPERATION_ID;
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public CRMcompleteSubtaskMutation.Variables variables() {
    return variables;
  }
  
  /**
   * Returns a new root Mapper on each call, and that mapper creates its own child mappers, so no
   * mapper state is shared between parses.
   */
  public ResponseFieldMapper<CRMcompleteSubtaskMutation.Data> responseFieldMapper() {
    return new CRMcompleteSubtaskMutation.Data.Mapper();
  }
  
  /**
   * Data is both the parsed type and the result type, so wrapping returns its input unchanged.
   */
  public CRMcompleteSubtaskMutation.Data wrapData(CRMcompleteSubtaskMutation.Data data) {
    return data;
  }
  
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  @NotNull
  public ByteString composeRequestBody() {
    // Default body: persisted-query mode off, the full query document included, and the default
    // scalar adapters used to write the ID variable.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The shorter overloads delegate here with false for autoPersistQueries and true for
    // withQueryDocument.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  @NotNull
  public Response<CRMcompleteSubtaskMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  public Response<CRMcompleteSubtaskMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the ByteString overloads share the
    // BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  @NotNull
  public Response<CRMcompleteSubtaskMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  public Response<CRMcompleteSubtaskMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser reads the response and builds Data through
    // responseFieldMapper, while the adapters decide how custom scalars are read.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Mutable collector for the two arguments; if complete() is never called, complete keeps the
   * Java default of false.
   */
  public static final class Builder {
    @NotNull
    private String id;
    
    private boolean complete;
    
    Builder() {
    }
    
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }
    
    public Builder complete(boolean complete) {
      this.complete = complete;
      return this;
    }
    
    /**
     * Fails when id() was never called or was given null; each call creates a new operation, so
     * one Builder can produce several.
     */
    public CRMcompleteSubtaskMutation build() {
      Utils.<String>checkNotNull(id, "id == null");
      return new CRMcompleteSubtaskMutation(id, complete);
    }
  }
  
  /**
   * Immutable holder of the two arguments; the request composer reads them through valueMap and
   * marshaller.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String id;
    
    private final boolean complete;
    
    /**
     * LinkedHashMap keeps the keys in insertion order, id before complete; transient keeps the map
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    Variables(@NotNull String id, boolean complete) {
      this.id = id;
      this.complete = complete;
      // These keys must match the $id and $complete variables in QUERY_DOCUMENT and the
      // variableName entries in DynamicTasks.$responseFields.
      valueMap.put("id", id);
      valueMap.put("complete", complete);
    }
    
    @NotNull
    public String id() {
      return id;
    }
    
    public boolean complete() {
      return complete;
    }
    
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the arguments after construction.
      return Collections.unmodifiableMap(valueMap);
    }
    
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // id is written as the custom ID scalar, so the ScalarTypeAdapters given to
          // composeRequestBody decide how it is encoded; complete is written as a plain boolean.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeBoolean("complete", complete);
        }
      };
    }
  }
  
  /**
   * One entry in the errors list, made of a type name and a message, both required.
   */
  public static class Error {
    /**
     * Both entries are declared non-optional (fourth argument false), which matches the null
     * checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String message;
    
    /**
     * Lazily filled caches marked volatile, so a value written by one thread is visible to others.
     * Two threads may race and each compute the result, but both get the same value because the
     * fields it comes from are final.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    /**
     * A separate flag is needed because 0 is a legal hash value and so cannot mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;
    
    public Error(@NotNull String __typename, @NotNull String message) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      this.message = Utils.<String>checkNotNull(message, "message == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @NotNull
    public String message() {
      return this.message;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same order, and with the same ResponseField descriptors, that
          // the Mapper uses to read them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }
    
    public String toString() {
      if ($toString == null) {
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }
    
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, since Error is not final; the two objects are then
      // compared field by field.
      if (o instanceof Error) {
        Error that = (Error) o;
        return (this.__typename.equals(that.__typename))
         && (this.message.equals(that.message));
      }
      return false;
    }
    
    /**
     * Example: if __typename hashed to 2 and message to 3, h would become 1000003 ^ 2 = 1000001.
     * That is then multiplied by 1000003, which wraps around in int arithmetic, before 3 is XORed
     * in.
     */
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
    
    public static final class Mapper implements ResponseFieldMapper<Error> {
      /**
       * Reads the fields in array order; a null from either read reaches the constructor, whose
       * checks reject it.
       */
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }
  
  /**
   * Result of the subtaskComplete field, made of a required status and an optional list of errors.
   */
  public static class SubtaskComplete {
    /**
     * errors is the only optional field here (fourth argument true), so a response without it
     * gives a null list, which the constructor accepts.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final Status status;
    
    /**
     * Null means the response carried no errors list. An empty list is a different value for both
     * equals and hashCode.
     */
    @Nullable
    final List<Error> errors;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public SubtaskComplete(@NotNull String __typename, @NotNull Status status, @Nullable List<Error> errors) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      this.status = Utils.<Status>checkNotNull(status, "status == null");
      this.errors = errors;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @NotNull
    public Status status() {
      return this.status;
    }
    
    @Nullable
    public List<Error> errors() {
      return this.errors;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Status is written as the string from its rawValue(), because the field is declared
          // with forString.
          writer.writeString($responseFields[1], status.rawValue());
          writer.writeList($responseFields[2], errors, new ResponseWriter.ListWriter() {
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // A raw Iterator and a cast are used because ListWriter passes the items untyped;
              // each element is treated as an Error and written as a nested object through its own
              // marshaller.
              for (Iterator iterator = items.iterator(); iterator.hasNext();) {
                Error item = (Error) iterator.next();
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }
    
    public String toString() {
      if ($toString == null) {
        $toString = "SubtaskComplete{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "errors=" + errors
          + "}";
      }
      return $toString;
    }
    
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubtaskComplete) {
        SubtaskComplete that = (SubtaskComplete) o;
        // Null-aware comparison for errors: two null lists are equal, but a null list and an empty
        // list are not.
        return (this.__typename.equals(that.__typename))
         && (this.status.equals(that.status))
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
      }
      return false;
    }
    
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        // A null errors list adds 0 here, so it hashes the same as a list whose own hash is 0,
        // although equals still tells them apart.
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<SubtaskComplete> {
      /**
       * A single Error.Mapper per SubtaskComplete.Mapper, reused for every element of every list
       * this mapper reads.
       */
      final Error.Mapper errorFieldMapper = new Error.Mapper();
      
      public SubtaskComplete map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Status status;
        final String $status = reader.readString($responseFields[1]);
        // A missing status becomes null here and then fails the non-null check in the constructor;
        // a present string is converted by Status.safeValueOf.
        status = $status == null ? null : Status.safeValueOf($status);
        // The ListReader runs once per element and reads each one as a nested object through the
        // shared errorFieldMapper.
        final List<Error> errors = reader.readList($responseFields[2], new ResponseReader.ListReader<Error>() {
          public Error read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Error>() {
              public Error read(ResponseReader reader) {
                return Mapper.this.errorFieldMapper.map(reader);
              }
            });
          }
        });
        return new SubtaskComplete(__typename, status, errors);
      }
    }
  }
  
  /**
   * Middle level of the response, holding the required subtaskComplete result.
   */
  public static class DynamicTasks {
    /**
     * The argument map binds the field's id and complete arguments to the operation variables of
     * the same names (kind Variable), so their values come from Variables rather than being fixed
     * here; subtaskComplete is declared non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subtaskComplete", "subtaskComplete", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("complete", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "complete")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final SubtaskComplete subtaskComplete;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both values are required; a null subtaskComplete coming from the Mapper stops construction
     * here.
     */
    public DynamicTasks(@NotNull String __typename, @NotNull SubtaskComplete subtaskComplete) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      this.subtaskComplete = Utils.<SubtaskComplete>checkNotNull(subtaskComplete, "subtaskComplete == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @NotNull
    public SubtaskComplete subtaskComplete() {
      return this.subtaskComplete;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // subtaskComplete cannot be null after construction, so its marshaller is called
          // directly, without the null branch used in Lorsavex and Data.
          writer.writeObject($responseFields[1], subtaskComplete.marshaller());
        }
      };
    }
    
    public String toString() {
      if ($toString == null) {
        $toString = "DynamicTasks{"
          + "__typename=" + __typename + ", "
          + "subtaskComplete=" + subtaskComplete
          + "}";
      }
      return $toString;
    }
    
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DynamicTasks) {
        DynamicTasks that = (DynamicTasks) o;
        return (this.__typename.equals(that.__typename))
         && (this.subtaskComplete.equals(that.subtaskComplete));
      }
      return false;
    }
    
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= subtaskComplete.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<DynamicTasks> {
      /**
       * A single SubtaskComplete.Mapper per DynamicTasks.Mapper, reused on each call to map.
       */
      final SubtaskComplete.Mapper subtaskCompleteFieldMapper = new SubtaskComplete.Mapper();
      
      public DynamicTasks map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates the nested object to the shared child mapper; the result must be non-null to
        // pass the constructor check.
        final SubtaskComplete subtaskComplete = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SubtaskComplete>() {
          public SubtaskComplete read(ResponseReader reader) {
            return subtaskCompleteFieldMapper.map(reader);
          }
        });
        return new DynamicTasks(__typename, subtaskComplete);
      }
    }
  }
  
  /**
   * Top selection under the root: a type name and an optional dynamicTasks object.
   */
  public static class Lorsavex {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("dynamicTasks", "dynamicTasks", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @Nullable
    final DynamicTasks dynamicTasks;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Lorsavex(@NotNull String __typename, @Nullable DynamicTasks dynamicTasks) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      // Stored without a check because dynamicTasks is declared optional in $responseFields.
      this.dynamicTasks = dynamicTasks;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Nullable
    public DynamicTasks dynamicTasks() {
      return this.dynamicTasks;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null dynamicTasks is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[1], dynamicTasks != null ? dynamicTasks.marshaller() : null);
        }
      };
    }
    
    public String toString() {
      if ($toString == null) {
        $toString = "Lorsavex{"
          + "__typename=" + __typename + ", "
          + "dynamicTasks=" + dynamicTasks
          + "}";
      }
      return $toString;
    }
    
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        // Null-aware equality for dynamicTasks: two nulls are equal, and otherwise the nested
        // objects are compared.
        return (this.__typename.equals(that.__typename))
         && ((this.dynamicTasks == null) ? (that.dynamicTasks == null) : this.dynamicTasks.equals(that.dynamicTasks));
      }
      return false;
    }
    
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null dynamicTasks adds 0, following the same multiply-then-XOR scheme as the other
        // classes.
        h ^= (dynamicTasks == null) ? 0 : dynamicTasks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      /**
       * Child mapper created once and reused on every call to map.
       */
      final DynamicTasks.Mapper dynamicTasksFieldMapper = new DynamicTasks.Mapper();
      
      public Lorsavex map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final DynamicTasks dynamicTasks = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DynamicTasks>() {
          public DynamicTasks read(ResponseReader reader) {
            return dynamicTasksFieldMapper.map(reader);
          }
        });
        return new Lorsavex(__typename, dynamicTasks);
      }
    }
  }
  
  /**
   * Root result of the operation; its single field, lorsavex, may be null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    @Nullable
    final Lorsavex lorsavex;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * No null check here, because lorsavex is allowed to be null.
     */
    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }
    
    @Nullable
    public Lorsavex lorsavex() {
      return this.lorsavex;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Writes a null object when lorsavex is absent, instead of calling a marshaller on null.
          writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
        }
      };
    }
    
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "lorsavex=" + lorsavex
          + "}";
      }
      return $toString;
    }
    
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equal when both lorsavex values are null, or when both are present and equal.
        return (this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex);
      }
      return false;
    }
    
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with lorsavex null, h = 1 * 1000003 ^ 0 = 1000003. Each further field
        // multiplies by 1000003 and then XORs in its own hash.
        int h = 1;
        h *= 1000003;
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();
      
      public Data map(ResponseReader reader) {
        // lorsavex is the only root field and is nullable, so a response whose root field is null
        // still parses into Data with a null lorsavex.
        final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
          public Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new Data(lorsavex);
      }
    }
  }
}
