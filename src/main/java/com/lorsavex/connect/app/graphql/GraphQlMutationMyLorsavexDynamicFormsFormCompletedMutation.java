/*
 * Describes one GraphQL mutation that sends two ID variables, packId and formId, and reads back a
 * nested status result, converting between this Java model and the wire format through the Apollo
 * runtime. A caller builds an instance through the constructor or Builder, which stores both
 * values in Variables. The request composer then pairs QUERY_DOCUMENT with the Variables
 * marshaller to form the body. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper so that Data.Mapper descends through the Myalkimii, DynamicForms,
 * FormCompleted and Error mappers, each reading fields in the order of its own $responseFields
 * array. Every response class is immutable and caches its toString and hashCode after first use.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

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

public final class GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation implements Mutation<GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data, GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data, GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Variables> {
  /**
   * Returned unchanged by operationId and kept as an opaque string; nothing in this class derives
   * it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "c39e2783935f4a507a8f93e6593ca96d3828cf3230c8c4d1e68e8fb240db17c1";

  /**
   * Minified once at class load so every request reuses the same text; the selection asks for
   * __typename at each object level, which the mappers below read as a required string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation GraphQlMutationMyLorsavexDynamicFormsFormCompleted($packId: ID!, $formId: ID!) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    dynamicForms {\n"
        + "      __typename\n"
        + "      formCompleted(packId: $packId, formId: $formId) {\n"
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
   * Shared by every instance and returned by name(); its string matches the operation name written
   * inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GraphQlMutationMyLorsavexDynamicFormsFormCompleted";
    }
  };

  private final GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Variables variables;

  /**
   * Rejects null for either ID before building Variables, so an instance always carries both
   * values; Utils.checkNotNull throws NullPointerException carrying the given message.
   */
  public GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation(@NotNull String packId,
      @NotNull String formId) {
    Utils.checkNotNull(packId, "packId == null");
    Utils.checkNotNull(formId, "formId == null");
    variables = new Variables(packId,formId);
  }

  @Override
  @NotNull
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  @NotNull
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Variables variables() {
    return variables;
  }

  @Override
  @NotNull
  public ResponseFieldMapper<GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data> responseFieldMapper(
      ) {
    // Creates a fresh Data.Mapper on each call, and its nested mapper fields are built along with
    // it, so two parses never share mapper objects.
    return new GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type in this Mutation's type parameters, so the parsed
   * object passes through as is.
   */
  @Override
  public GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data wrapData(
      GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data data) {
    return data;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Fixes autoPersistQueries to false and withQueryDocument to true, so the full query text goes
    // into the body, with the default scalar adapters encoding the ID values.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Same flags as the no-argument form, but the caller's adapters decide how the two ID
    // variables are encoded.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags; the other two pass fixed values to
    // the same compose call.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data> parse(
      @NotNull BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT so the result matches a body composed with the
    // no-argument composeRequestBody.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data> parse(
      @NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data> parse(
      @NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so byte input takes the same path as stream input in the
    // source-based overload below.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data> parse(
      @NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser reads the response envelope and builds Data
    // through this operation's responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two IDs in any order through chained setters; the fields stay null until set, so
   * a missing ID is only reported when build() runs its checks.
   */
  public static final class Builder {
    @NotNull
    private String packId;

    @NotNull
    private String formId;

    Builder() {
    }

    public Builder packId(@NotNull String packId) {
      this.packId = packId;
      return this;
    }

    public Builder formId(@NotNull String formId) {
      this.formId = formId;
      return this;
    }

    public GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation build() {
      Utils.checkNotNull(packId, "packId == null");
      Utils.checkNotNull(formId, "formId == null");
      return new GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation(packId, formId);
    }
  }

  /**
   * Holds the variables twice: as typed fields for the accessors and marshaller, and in valueMap
   * for lookup by name.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String packId;

    @NotNull
    private final String formId;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists packId before formId; transient keeps
     * it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String packId, @NotNull String formId) {
      this.packId = packId;
      this.formId = formId;
      this.valueMap.put("packId", packId);
      this.valueMap.put("formId", formId);
    }

    @NotNull
    public String packId() {
      return packId;
    }

    @NotNull
    public String formId() {
      return formId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add, replace or remove variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both IDs go through writeCustom with CustomType.ID, so the scalar adapters handed to
          // composeRequestBody decide their JSON encoding.
          writer.writeCustom("packId", CustomType.ID, packId);
          writer.writeCustom("formId", CustomType.ID, formId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
          ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections
              .<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Myalkimii myalkimii;

    /**
     * Cached text for toString; because every field is final, the text computed on the first call
     * stays correct for the object's lifetime.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a computed hash may itself be 0, so $hashCode alone cannot
     * tell a stored result from an unset one.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Myalkimii myalkimii) {
      this.myalkimii = myalkimii;
    }

    @Nullable
    public Myalkimii myalkimii() {
      return this.myalkimii;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when myalkimii is absent, since calling marshaller() on a
          // null reference would throw.
          writer.writeObject($responseFields[0], myalkimii != null ? myalkimii.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "myalkimii=" + myalkimii
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data) {
        GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data that = (GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data) o;
        // Null-aware comparison: two Data objects are equal when both myalkimii values are null or
        // when the non-null one equals the other.
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example for a Data whose myalkimii is null: h = 1 * 1000003 = 1000003, XOR 0 leaves
      // 1000003, which is stored and returned by every later call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data> {
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data map(ResponseReader reader) {
        // When the field value is null, readObject returns null without calling the inner reader,
        // which is how Data ends up with a null myalkimii.
        final Myalkimii myalkimii = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Myalkimii>() {
          @Override
          public Myalkimii read(ResponseReader reader) {
            return myalkimiiFieldMapper.map(reader);
          }
        });
        return new GraphQlMutationMyLorsavexDynamicFormsFormCompletedMutation.Data(myalkimii);
      }
    }
  }

  /**
   * Object under the mutation root holding a required __typename and an optional dynamicForms
   * object.
   */
  public static class Myalkimii {
    static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections
              .<ResponseField.Condition>emptyList()),
          ResponseField.forObject("dynamicForms", "dynamicForms", null, true, Collections
              .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final DynamicForms dynamicForms;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Myalkimii(@NotNull String __typename, @Nullable DynamicForms dynamicForms) {
      // checkNotNull returns its argument after the check, so validation and assignment happen in
      // one step.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dynamicForms = dynamicForms;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public DynamicForms dynamicForms() {
      return this.dynamicForms;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // dynamicForms is optional, so a null value is written with a null marshaller instead of
          // calling marshaller() on it.
          writer.writeObject($responseFields[1], dynamicForms != null ? dynamicForms.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Myalkimii{"
          + "__typename=" + __typename + ", "
          + "dynamicForms=" + dynamicForms
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Myalkimii) {
        Myalkimii that = (Myalkimii) o;
        return this.__typename.equals(that.__typename)
         && ((this.dynamicForms == null) ? (that.dynamicForms == null) : this.dynamicForms.equals(that.dynamicForms));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiplying before each XOR makes the result depend on field position: h = ((1000003 ^
        // typenameHash) * 1000003) ^ dynamicFormsHash, with 0 used when dynamicForms is null.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (dynamicForms == null) ? 0 : dynamicForms.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
      final DynamicForms.Mapper dynamicFormsFieldMapper = new DynamicForms.Mapper();

      @Override
      public Myalkimii map(ResponseReader reader) {
        // Reads __typename first and then dynamicForms, following the index order of
        // $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final DynamicForms dynamicForms = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DynamicForms>() {
          @Override
          public DynamicForms read(ResponseReader reader) {
            return dynamicFormsFieldMapper.map(reader);
          }
        });
        return new Myalkimii(__typename, dynamicForms);
      }
    }
  }

  public static class DynamicForms {
    /**
     * The formCompleted arguments map names operation variables instead of holding literal values,
     * so each argument is looked up by name in Variables.valueMap when the field is resolved.
     */
    static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections
              .<ResponseField.Condition>emptyList()),
          ResponseField.forObject("formCompleted", "formCompleted", new UnmodifiableMapBuilder<String, Object>(2)
            .put("packId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "packId")
            .build())
            .put("formId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "formId")
            .build())
          .build(), false, Collections
              .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final FormCompleted formCompleted;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * formCompleted is required here, unlike the optional objects above it, so a null value fails
     * in this constructor.
     */
    public DynamicForms(@NotNull String __typename, @NotNull FormCompleted formCompleted) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.formCompleted = Utils.checkNotNull(formCompleted, "formCompleted == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public FormCompleted formCompleted() {
      return this.formCompleted;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null check is needed because the constructor already guarantees that formCompleted
          // is non-null.
          writer.writeObject($responseFields[1], formCompleted.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DynamicForms{"
          + "__typename=" + __typename + ", "
          + "formCompleted=" + formCompleted
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DynamicForms) {
        DynamicForms that = (DynamicForms) o;
        return this.__typename.equals(that.__typename)
         && this.formCompleted.equals(that.formCompleted);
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
        h ^= formCompleted.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one FormCompleted.Mapper for its lifetime and reuses it each time map runs.
     */
    public static final class Mapper implements ResponseFieldMapper<DynamicForms> {
      final FormCompleted.Mapper formCompletedFieldMapper = new FormCompleted.Mapper();

      @Override
      public DynamicForms map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final FormCompleted formCompleted = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<FormCompleted>() {
          @Override
          public FormCompleted read(ResponseReader reader) {
            return formCompletedFieldMapper.map(reader);
          }
        });
        return new DynamicForms(__typename, formCompleted);
      }
    }
  }

  public static class FormCompleted {
    /**
     * status is declared as a string field and converted to the Status enum by the mapper; errors
     * uses forList and is the only optional field in this object.
     */
    static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections
              .<ResponseField.Condition>emptyList()),
          ResponseField.forString("status", "status", null, false, Collections
              .<ResponseField.Condition>emptyList()),
          ResponseField.forList("errors", "errors", null, true, Collections
              .<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final Status status;

    @Nullable
    final List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FormCompleted(@NotNull String __typename, @NotNull Status status,
        @Nullable List<Error> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Status is required, so any path that produces a null status stops here with
      // NullPointerException.
      this.status = Utils.checkNotNull(status, "status == null");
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
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the enum back through rawValue, so the output carries the string form used on
          // the wire rather than the Java constant name.
          writer.writeString($responseFields[1], status.rawValue());
          // Casts the raw list to Error items and writes each through its own marshaller, so the
          // written list keeps the order of errors.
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
        $toString = "FormCompleted{"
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
      if (o instanceof FormCompleted) {
        FormCompleted that = (FormCompleted) o;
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
        // A null errors list contributes 0, so null and a list whose hash is 0 give the same hash;
        // equals still tells them apart.
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FormCompleted> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public FormCompleted map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String statusStr = reader.readString($responseFields[1]);
        // A missing status string maps to null here, which the FormCompleted constructor then
        // rejects through checkNotNull.
        final Status status = statusStr != null ? Status.safeValueOf(statusStr) : null;
        // Each element is read as an object through errorFieldMapper, keeping response order; a
        // null list value makes errors null.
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
        return new FormCompleted(__typename, status, errors);
      }
    }
  }

  /**
   * One error entry with a required __typename and message; the constructor throws if either is
   * missing.
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections
              .<ResponseField.Condition>emptyList()),
          ResponseField.forString("message", "message", null, false, Collections
              .<ResponseField.Condition>emptyList())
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
      return this.__typename;
    }

    @NotNull
    public String message() {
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
        // Both strings are non-null after construction, so equals can be called on them directly
        // without null guards.
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message);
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
        // With two required fields the hash is ((1000003 ^ typenameHash) * 1000003) ^ messageHash,
        // and no null branch is needed.
        h ^= message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // Reads __typename before message, matching the indexes 0 and 1 in $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }
}
