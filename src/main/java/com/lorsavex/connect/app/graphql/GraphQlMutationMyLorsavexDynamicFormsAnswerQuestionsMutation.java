/*
 * Defines one GraphQL mutation for the Apollo client that submits answers for a pack user and
 * reads back what the server saved. A caller builds it through the constructor or Builder, which
 * store the pack-user ID, the answer inputs and an optional validate flag in a Variables object.
 * Apollo then calls composeRequestBody to write those variables, together with QUERY_DOCUMENT or
 * OPERATION_ID, into the request. Any parse overload passes the reply to Data.Mapper, whose nested
 * Mappers build the tree Data, Myalkimii, DynamicForms, AnswerQuestions and then the Answer, Error
 * and ValidationError lists. Each value class can write itself back out through its marshaller,
 * caches its toString and hashCode, and compares its fields by value.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.InputAnswerQuestion;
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
 * Data serves as both the raw and the wrapped result type of the Mutation, so callers receive
 * exactly the object the mappers built.
 */
@SuppressWarnings("ALL")
public final class GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation implements Mutation<GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data, GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data, GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Variables> {
  /**
   * Fixed identifier returned by operationId() and paired with the text of QUERY_DOCUMENT; editing
   * the document without changing this value leaves the two out of step for any request that sends
   * only the identifier.
   */
  public static final String OPERATION_ID = "c3ca2b30caafd1202be24903054ec1bf9e861832f8058cc24ab3c5d28c21358f";

  /**
   * Minified once when the class loads. Every selection set asks for __typename because each
   * nested Mapper except Data's reads it as a required field. The selected fields must match the
   * $responseFields arrays of the value classes by name, or the mappers will not find values in
   * the reply.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation GraphQlMutationMyLorsavexDynamicFormsAnswerQuestions($packUser: ID!, $answers: [InputAnswerQuestion!]!, $validate: Boolean) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    dynamicForms {\n"
        + "      __typename\n"
        + "      answerQuestions(packUser: $packUser, answers: $answers, validate: $validate) {\n"
        + "        __typename\n"
        + "        answers {\n"
        + "          __typename\n"
        + "          id\n"
        + "          booleanValue\n"
        + "          dateValue\n"
        + "          intValue\n"
        + "          preDefinedAnswerId\n"
        + "          stringValue\n"
        + "          timeValue\n"
        + "          attachment {\n"
        + "            __typename\n"
        + "            id\n"
        + "            name\n"
        + "            thumb\n"
        + "            url\n"
        + "          }\n"
        + "          question {\n"
        + "            __typename\n"
        + "            id\n"
        + "          }\n"
        + "        }\n"
        + "        errors {\n"
        + "          __typename\n"
        + "          message\n"
        + "          path\n"
        + "        }\n"
        + "        validationErrors {\n"
        + "          __typename\n"
        + "          question {\n"
        + "            __typename\n"
        + "            id\n"
        + "            text\n"
        + "          }\n"
        + "          messages\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here is the same one written after the mutation keyword in QUERY_DOCUMENT,
   * so the request body and the document agree.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GraphQlMutationMyLorsavexDynamicFormsAnswerQuestions";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request composed from this instance
   * uses the same Variables object.
   */
  private final GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Variables variables;

  /**
   * All three arguments must be non-null. To leave validate out of the request, pass
   * Input.absent(); Variables checks the defined flag, not the value, when deciding whether to
   * send it.
   */
  public GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation(@NotNull String packUser,
      @NotNull List<InputAnswerQuestion> answers, @NotNull Input<Boolean> validate) {
    Utils.checkNotNull(packUser, "packUser == null");
    Utils.checkNotNull(answers, "answers == null");
    // Only the Input wrapper must be non-null here; the Boolean inside it may still be null or
    // absent.
    Utils.checkNotNull(validate, "validate == null");
    // Arguments go in the Variables constructor order: packUser, answers, validate.
    variables = new GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Variables(packUser, answers, validate);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * No unwrapping is needed because the parsed type and the result type are the same class.
   */
  @Override
  public GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data wrapData(GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data data) {
    return data;
  }

  @Override
  public GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. Each Data.Mapper builds its own chain of nested
   * mappers when it is created.
   */
  @Override
  public ResponseFieldMapper<GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data> responseFieldMapper() {
    return new GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data.Mapper();
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Uses the default scalar adapters, leaves automatic persisted queries off and includes the full
   * document text, so this overload always sends QUERY_DOCUMENT.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags straight to the composer. With withQueryDocument false, the body carries no
   * document text, only the operation details and variables.
   */
  @Override
  public ByteString composeRequestBody(
      boolean autoPersistQueries,
      boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Same flags as the no-argument form, but the caller's adapters decide how the ID custom type of
   * packUser is written.
   */
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Delegates to the two-argument form with the default adapters. An answer whose date or time
    // fields need a custom adapter must use that form instead.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Every parse overload ends here. SimpleOperationResponseParser reads the JSON, builds Data
   * through responseFieldMapper(), and returns it in a Response together with any errors the
   * server reported.
   */
  @Override
  @NotNull
  public Response<GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the BufferedSource path can read them. The Buffer
    // is consumed while the reply is parsed.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable, unsynchronized holder for the three inputs. The setters for packUser and answers
   * accept null; the check comes only in build(), so a missing value fails there.
   */
  public static final class Builder {
    @NotNull
    private String packUser;

    @NotNull
    private List<InputAnswerQuestion> answers;

    /**
     * Starts absent, so a builder that never calls validate or validateInput leaves the variable
     * out of both valueMap and the request JSON.
     */
    private Input<Boolean> validate = Input.absent();

    Builder() {
    }

    public Builder packUser(@NotNull String packUser) {
      this.packUser = packUser;
      return this;
    }

    /**
     * Keeps the caller's list object itself. Later changes to that list show up in the built
     * mutation's Variables and in its valueMap.
     */
    public Builder answers(@NotNull List<InputAnswerQuestion> answers) {
      this.answers = answers;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. So validate(null) sends
     * an explicit null rather than leaving the variable out; use validateInput(Input.absent()) to
     * omit it.
     */
    public Builder validate(@Nullable Boolean validate) {
      this.validate = Input.fromNullable(validate);
      return this;
    }

    /**
     * Gives full control over the defined flag. A null wrapper throws at once, which keeps the
     * later validate.defined checks from failing.
     */
    public Builder validateInput(@NotNull Input<Boolean> validate) {
      this.validate = Utils.checkNotNull(validate, "validate == null");
      return this;
    }

    /**
     * Only packUser and answers need checking, because validate starts absent and validateInput
     * refuses null.
     */
    public GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation build() {
      Utils.checkNotNull(packUser, "packUser == null");
      Utils.checkNotNull(answers, "answers == null");
      return new GraphQlMutationMyLorsavexDynamicFormsAnswerQuestionsMutation(packUser, answers, validate);
    }
  }

  /**
   * Holds the mutation inputs and exposes them in two ways: valueMap for code that looks variables
   * up by name, and marshaller for writing them into the request JSON. Both leave out validate
   * when its Input is absent.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String packUser;

    @NotNull
    private final List<InputAnswerQuestion> answers;

    private final Input<Boolean> validate;

    /**
     * Insertion-ordered, so entries come out as packUser, answers, validate. Marked transient, so
     * Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String packUser, @NotNull List<InputAnswerQuestion> answers,
        Input<Boolean> validate) {
      this.packUser = packUser;
      this.answers = answers;
      this.validate = validate;
      this.valueMap.put("packUser", packUser);
      this.valueMap.put("answers", answers);
      // Only a defined Input adds the key. An absent validate leaves no entry, while a defined
      // null is stored as a key mapped to null.
      if (validate.defined) {
        this.valueMap.put("validate", validate.value);
      }
    }

    @NotNull
    public String packUser() {
      return packUser;
    }

    @NotNull
    public List<InputAnswerQuestion> answers() {
      return answers;
    }

    public Input<Boolean> validate() {
      return validate;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map. The answers list inside it is the same object held by
      // this instance, so changes to that list still show through.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller is made per call. It writes fields in the order packUser, answers,
      // validate, reading the final fields of this Variables object.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // packUser is written through the ID custom type, so the scalar adapters passed to
          // composeRequestBody decide its JSON form.
          writer.writeCustom("packUser", CustomType.ID, packUser);
          writer.writeList("answers", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each input object writes itself through its own marshaller. A null entry in the
              // list is written as a JSON null instead.
              for (InputAnswerQuestion $item : answers) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
          // An absent validate is skipped entirely. A defined null reaches writeBoolean as null.
          if (validate.defined) {
            writer.writeBoolean("validate", validate.value);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed reply. It holds one optional top-level object, so a reply where that field
   * is null still produces a Data with a null child.
   */
  @SuppressWarnings("ALL")
  public static class Data implements Operation.Data {
    /**
     * One entry per selected field, marked optional. The array index is what ties Mapper and
     * marshaller together, so adding a field means updating this array, the Mapper and the
     * marshaller in the same order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Myalkimii myalkimii;

    /**
     * Cache for hashCode. Both fields are volatile and the flag is written after the hash, so a
     * thread that sees the flag set also sees the stored hash.
     */
    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * Cache for toString. If two threads race, the string is simply built more than once.
     */
    private volatile transient String $toString;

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
          // A null child writes a JSON null for the field instead of calling a marshaller.
          writer.writeObject($responseFields[0], myalkimii != null ? myalkimii.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. Changes made later inside nested lists
      // further down the tree will not show in the cached text.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the child's hash. With a null child the
      // result is 1 * 1000003 ^ 0 = 1000003, the same as for a child whose hashCode is 0.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Myalkimii.Mapper and reuses it for every map call on this instance.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the reply holds an object for this field. A
        // JSON null leaves myalkimii null.
        final Myalkimii myalkimii = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Myalkimii>() {
          @Override
          public Myalkimii read(ResponseReader reader) {
            return myalkimiiFieldMapper.map(reader);
          }
        });
        return new Data(myalkimii);
      }
    }
  }

  /**
   * Middle layer between Data and DynamicForms. Only __typename is required; a null dynamicForms
   * is stored as null.
   */
  @SuppressWarnings("ALL")
  public static class Myalkimii {
    /**
     * __typename is declared non-optional and dynamicForms optional, matching the null checks in
     * the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("dynamicForms", "dynamicForms", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final DynamicForms dynamicForms;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    private volatile transient String $toString;

    public Myalkimii(@NotNull String __typename, @Nullable DynamicForms dynamicForms) {
      // Utils.checkNotNull throws NullPointerException with the given message, so a reply missing
      // __typename fails while it is being mapped.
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
          // A null dynamicForms writes a JSON null instead of calling a marshaller.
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
      // Same scheme as Data, over two fields in order: h = ((1 * 1000003) ^ hash(__typename)) *
      // 1000003 ^ hash(dynamicForms), where a null dynamicForms counts as 0. The int arithmetic
      // wraps silently.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (dynamicForms == null) ? 0 : dynamicForms.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
      final DynamicForms.Mapper dynamicFormsFieldMapper = new DynamicForms.Mapper();

      @Override
      public Myalkimii map(ResponseReader reader) {
        // Fields are read in the same index order as $responseFields, then passed to the
        // constructor, which enforces the non-null __typename.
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

  /**
   * Unlike the levels above it, this class requires answerQuestions: the constructor throws if the
   * reply holds null for it.
   */
  @SuppressWarnings("ALL")
  public static class DynamicForms {
    /**
     * The answerQuestions entry records its three arguments as variable references. Each is a
     * two-entry map of kind and variableName, so Apollo can resolve them against the Variables
     * values when it keys this field. Renaming a variable in QUERY_DOCUMENT requires the same
     * change here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("answerQuestions", "answerQuestions", new UnmodifiableMapBuilder<String, Object>(3)
        .put("packUser", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "packUser")
        .build())
        .put("answers", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "answers")
        .build())
        .put("validate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "validate")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final AnswerQuestions answerQuestions;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    private volatile transient String $toString;

    public DynamicForms(@NotNull String __typename, @NotNull AnswerQuestions answerQuestions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A reply with a null answerQuestions stops mapping here with a NullPointerException.
      this.answerQuestions = Utils.checkNotNull(answerQuestions, "answerQuestions == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public AnswerQuestions answerQuestions() {
      return this.answerQuestions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null guard is needed, because the constructor has already rejected a null
          // answerQuestions.
          writer.writeObject($responseFields[1], answerQuestions.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DynamicForms{"
          + "__typename=" + __typename + ", "
          + "answerQuestions=" + answerQuestions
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
        // Compares answerQuestions directly without a null branch, which is sound because both
        // sides passed the constructor's null check.
        DynamicForms that = (DynamicForms) o;
        return this.__typename.equals(that.__typename)
         && this.answerQuestions.equals(that.answerQuestions);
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
        h$ ^= answerQuestions.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DynamicForms> {
      final AnswerQuestions.Mapper answerQuestionsFieldMapper = new AnswerQuestions.Mapper();

      @Override
      public DynamicForms map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // If the reply holds null here, the ObjectReader is not called and the null reaches the
        // constructor, which throws.
        final AnswerQuestions answerQuestions = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<AnswerQuestions>() {
          @Override
          public AnswerQuestions read(ResponseReader reader) {
            return answerQuestionsFieldMapper.map(reader);
          }
        });
        return new DynamicForms(__typename, answerQuestions);
      }
    }
  }

  /**
   * Result of the submission: the saved answers plus two separate error lists, errors and
   * validationErrors. Each of the three lists may be null, so callers must check each one before
   * use.
   */
  @SuppressWarnings("ALL")
  public static class AnswerQuestions {
    /**
     * All three list fields are marked optional, so readList may return null for each one when the
     * reply holds null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("answers", "answers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("validationErrors", "validationErrors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<Answer> answers;

    @Nullable
    final List<Error> errors;

    @Nullable
    final List<ValidationError> validationErrors;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    private volatile transient String $toString;

    /**
     * Stores the three lists exactly as given, with no copy, so this object shares them with
     * whoever built it.
     */
    public AnswerQuestions(@NotNull String __typename, @Nullable List<Answer> answers,
        @Nullable List<Error> errors, @Nullable List<ValidationError> validationErrors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.answers = answers;
      this.errors = errors;
      this.validationErrors = validationErrors;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Answer> answers() {
      return this.answers;
    }

    @Nullable
    public List<Error> errors() {
      return this.errors;
    }

    @Nullable
    public List<ValidationError> validationErrors() {
      return this.validationErrors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The loop calls item.marshaller() on every element without a null check, so every
          // element in the list must be non-null when this runs.
          writer.writeList($responseFields[1], answers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Answer item : (List<Answer>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Error item : (List<Error>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], validationErrors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ValidationError item : (List<ValidationError>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Cached on the first call. If one of the shared lists is changed later, the cached text
      // keeps showing the old contents.
      if ($toString == null) {
        $toString = "AnswerQuestions{"
          + "__typename=" + __typename + ", "
          + "answers=" + answers + ", "
          + "errors=" + errors + ", "
          + "validationErrors=" + validationErrors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AnswerQuestions) {
        AnswerQuestions that = (AnswerQuestions) o;
        // Lists are compared with List.equals, so order matters: the same answers in a different
        // order make two results unequal.
        return this.__typename.equals(that.__typename)
         && ((this.answers == null) ? (that.answers == null) : this.answers.equals(that.answers))
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors))
         && ((this.validationErrors == null) ? (that.validationErrors == null) : this.validationErrors.equals(that.validationErrors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null list adds 0 to the hash, while an empty list adds its List.hashCode of 1. So null
      // and empty lists give different hashes, consistent with equals treating them as different.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (answers == null) ? 0 : answers.hashCode();
        h$ *= 1000003;
        h$ ^= (errors == null) ? 0 : errors.hashCode();
        h$ *= 1000003;
        h$ ^= (validationErrors == null) ? 0 : validationErrors.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one mapper per element type and reuses it for every item of its list.
     */
    public static final class Mapper implements ResponseFieldMapper<AnswerQuestions> {
      final Answer.Mapper answerFieldMapper = new Answer.Mapper();

      final Error.Mapper errorFieldMapper = new Error.Mapper();

      final ValidationError.Mapper validationErrorFieldMapper = new ValidationError.Mapper();

      @Override
      public AnswerQuestions map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element and returns the items in reply order. A
        // null list in the reply gives null, not an empty list.
        final List<Answer> answers = reader.readList($responseFields[1], new ResponseReader.ListReader<Answer>() {
          @Override
          public Answer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Answer>() {
              @Override
              public Answer read(ResponseReader reader) {
                return answerFieldMapper.map(reader);
              }
            });
          }
        });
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
        final List<ValidationError> validationErrors = reader.readList($responseFields[3], new ResponseReader.ListReader<ValidationError>() {
          @Override
          public ValidationError read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ValidationError>() {
              @Override
              public ValidationError read(ResponseReader reader) {
                return validationErrorFieldMapper.map(reader);
              }
            });
          }
        });
        return new AnswerQuestions(__typename, answers, errors, validationErrors);
      }
    }
  }

  /**
   * Pairs one question, as Question1, which also carries the question text, with its messages. All
   * three fields are required and checked in the constructor.
   */
  @SuppressWarnings("ALL")
  public static class ValidationError {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("question", "question", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("messages", "messages", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Uses Question1, not Question, because this selection also asks for text. The two classes
     * never compare equal, even when their ids match.
     */
    @NotNull
    final Question1 question;

    @NotNull
    final List<String> messages;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    private volatile transient String $toString;

    public ValidationError(@NotNull String __typename, @NotNull Question1 question,
        @NotNull List<String> messages) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.question = Utils.checkNotNull(question, "question == null");
      // A reply with a null messages list fails here. An empty list is accepted.
      this.messages = Utils.checkNotNull(messages, "messages == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Question1 question() {
      return this.question;
    }

    @NotNull
    public List<String> messages() {
      return this.messages;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], question.marshaller());
          writer.writeList($responseFields[2], messages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is cast to String. The Mapper only ever puts strings in this list, so
              // the cast holds for lists it built.
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ValidationError{"
          + "__typename=" + __typename + ", "
          + "question=" + question + ", "
          + "messages=" + messages
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ValidationError) {
        ValidationError that = (ValidationError) o;
        // Field-by-field comparison with no null branches, since the constructor guarantees all
        // three fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.question.equals(that.question)
         && this.messages.equals(that.messages);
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
        h$ ^= question.hashCode();
        h$ *= 1000003;
        h$ ^= messages.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ValidationError> {
      final Question1.Mapper question1FieldMapper = new Question1.Mapper();

      @Override
      public ValidationError map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Question1 question = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Question1>() {
          @Override
          public Question1 read(ResponseReader reader) {
            return question1FieldMapper.map(reader);
          }
        });
        // Each message is read as a plain string, in reply order.
        final List<String> messages = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new ValidationError(__typename, question, messages);
      }
    }
  }

  /**
   * One problem reported by the server inside the result: a required message and an optional path
   * given as string segments.
   */
  @SuppressWarnings("ALL")
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("path", "path", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String message;

    /**
     * Null when the reply has no path. An empty path stays an empty list, which equals and
     * hashCode treat as different from null.
     */
    @Nullable
    final List<String> path;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    private volatile transient String $toString;

    public Error(@NotNull String __typename, @NotNull String message, @Nullable List<String> path) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = Utils.checkNotNull(message, "message == null");
      this.path = path;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String message() {
      return this.message;
    }

    @Nullable
    public List<String> path() {
      return this.path;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
          // For a null path the writer emits a JSON null and the loop below does not run.
          writer.writeList($responseFields[2], path, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "path=" + path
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
        // message takes part in equality, so two errors with the same path but different wording
        // are not equal.
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message)
         && ((this.path == null) ? (that.path == null) : this.path.equals(that.path));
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
        h$ *= 1000003;
        h$ ^= (path == null) ? 0 : path.hashCode();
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
        // Path segments are read as strings, one per list item, in reply order.
        final List<String> path = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Error(__typename, message, path);
      }
    }
  }

  /**
   * Question with its id and optional text, used only under ValidationError.
   */
  @SuppressWarnings("ALL")
  public static class Question1 {
    /**
     * id is declared with forCustomType, which is why the marshaller and Mapper can cast index 1
     * to CustomTypeField; moving entries would break those casts.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String text;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    private volatile transient String $toString;

    public Question1(@NotNull String __typename, @NotNull String id, @Nullable String text) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.text = text;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String text() {
      return this.text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds only while index 1 stays the forCustomType entry; the ID adapter
          // decides how the value is written.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], text);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Question1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "text=" + text
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof Question1 means a Question with the same __typename and id is never equal to
      // this object.
      if (o instanceof Question1) {
        Question1 that = (Question1) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiply-and-XOR; a null text adds 0, so only __typename and id affect the
      // hash when text is missing.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (text == null) ? 0 : text.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Question1> {
      @Override
      public Question1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns whatever the ID adapter produces. Assigning it to String assumes
        // that adapter returns a String, or a ClassCastException follows.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String text = reader.readString($responseFields[2]);
        return new Question1(__typename, id, text);
      }
    }
  }

  /**
   * One saved answer. id and question are required, and each value field may be null
   * independently; the class does not check how many of them are set.
   */
  @SuppressWarnings("ALL")
  public static class Answer {
    /**
     * Ten entries. Indices 1, 3, 5 and 7 are custom types and must be cast to CustomTypeField
     * wherever they are read or written. dateValue and timeValue use the date and date-time custom
     * types, so their Java type depends on the adapters in use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("booleanValue", "booleanValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("dateValue", "dateValue", null, true, CustomType.ISO8601DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("intValue", "intValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("preDefinedAnswerId", "preDefinedAnswerId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stringValue", "stringValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timeValue", "timeValue", null, true, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("attachment", "attachment", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("question", "question", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final Boolean booleanValue;

    /**
     * Typed Object because the value is whatever the ISO8601DATE adapter returns. equals and
     * hashCode therefore rely on that type's own methods.
     */
    @Nullable
    final Object dateValue;

    @Nullable
    final Integer intValue;

    /**
     * Marked deprecated, yet it is still selected, read and written like the other ID fields, so
     * removing it means changing QUERY_DOCUMENT, the array, the constructor and the mapper
     * together.
     */
    @Deprecated
    @Nullable
    final String preDefinedAnswerId;

    @Nullable
    final String stringValue;

    /**
     * Object for the same reason as dateValue, here filled by the ISO8601DATETIME adapter.
     */
    @Nullable
    final Object timeValue;

    @Nullable
    final Attachment attachment;

    @NotNull
    final Question question;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    private volatile transient String $toString;

    /**
     * Parameter order follows $responseFields. The Mapper passes values positionally, so
     * reordering here without updating map() would swap same-typed values silently.
     */
    public Answer(@NotNull String __typename, @NotNull String id, @Nullable Boolean booleanValue,
        @Nullable Object dateValue, @Nullable Integer intValue,
        @Deprecated @Nullable String preDefinedAnswerId, @Nullable String stringValue,
        @Nullable Object timeValue, @Nullable Attachment attachment, @NotNull Question question) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.booleanValue = booleanValue;
      this.dateValue = dateValue;
      this.intValue = intValue;
      this.preDefinedAnswerId = preDefinedAnswerId;
      this.stringValue = stringValue;
      this.timeValue = timeValue;
      this.attachment = attachment;
      // question is checked last, after all nullable fields are assigned. A reply without a
      // question object therefore fails only at this point.
      this.question = Utils.checkNotNull(question, "question == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public Boolean booleanValue() {
      return this.booleanValue;
    }

    @Nullable
    public Object dateValue() {
      return this.dateValue;
    }

    @Nullable
    public Integer intValue() {
      return this.intValue;
    }

    @Deprecated
    @Nullable
    public String preDefinedAnswerId() {
      return this.preDefinedAnswerId;
    }

    @Nullable
    public String stringValue() {
      return this.stringValue;
    }

    @Nullable
    public Object timeValue() {
      return this.timeValue;
    }

    @Nullable
    public Attachment attachment() {
      return this.attachment;
    }

    @NotNull
    public Question question() {
      return this.question;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes all ten fields in array order. Custom types go through casts whose index must
          // match a forCustomType entry.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], booleanValue);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], dateValue);
          writer.writeInt($responseFields[4], intValue);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], preDefinedAnswerId);
          writer.writeString($responseFields[6], stringValue);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], timeValue);
          // Attachment is optional, so null is written as JSON null. question needs no guard
          // because the constructor requires it.
          writer.writeObject($responseFields[8], attachment != null ? attachment.marshaller() : null);
          writer.writeObject($responseFields[9], question.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Answer{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "booleanValue=" + booleanValue + ", "
          + "dateValue=" + dateValue + ", "
          + "intValue=" + intValue + ", "
          + "preDefinedAnswerId=" + preDefinedAnswerId + ", "
          + "stringValue=" + stringValue + ", "
          + "timeValue=" + timeValue + ", "
          + "attachment=" + attachment + ", "
          + "question=" + question
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Answer) {
        Answer that = (Answer) o;
        // dateValue and timeValue compare with the equals of whatever type the adapters produced,
        // so values parsed by different adapters may not match.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.booleanValue == null) ? (that.booleanValue == null) : this.booleanValue.equals(that.booleanValue))
         && ((this.dateValue == null) ? (that.dateValue == null) : this.dateValue.equals(that.dateValue))
         && ((this.intValue == null) ? (that.intValue == null) : this.intValue.equals(that.intValue))
         && ((this.preDefinedAnswerId == null) ? (that.preDefinedAnswerId == null) : this.preDefinedAnswerId.equals(that.preDefinedAnswerId))
         && ((this.stringValue == null) ? (that.stringValue == null) : this.stringValue.equals(that.stringValue))
         && ((this.timeValue == null) ? (that.timeValue == null) : this.timeValue.equals(that.timeValue))
         && ((this.attachment == null) ? (that.attachment == null) : this.attachment.equals(that.attachment))
         && this.question.equals(that.question);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Ten rounds of multiply-by-1000003 and XOR in field order, with each null contributing 0.
      // The int result wraps on overflow, which only spreads the bits and never fails.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (booleanValue == null) ? 0 : booleanValue.hashCode();
        h$ *= 1000003;
        h$ ^= (dateValue == null) ? 0 : dateValue.hashCode();
        h$ *= 1000003;
        h$ ^= (intValue == null) ? 0 : intValue.hashCode();
        h$ *= 1000003;
        h$ ^= (preDefinedAnswerId == null) ? 0 : preDefinedAnswerId.hashCode();
        h$ *= 1000003;
        h$ ^= (stringValue == null) ? 0 : stringValue.hashCode();
        h$ *= 1000003;
        h$ ^= (timeValue == null) ? 0 : timeValue.hashCode();
        h$ *= 1000003;
        h$ ^= (attachment == null) ? 0 : attachment.hashCode();
        h$ *= 1000003;
        h$ ^= question.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Answer> {
      /**
       * Reuses one Attachment.Mapper and one Question.Mapper for every answer in the list.
       */
      final Attachment.Mapper attachmentFieldMapper = new Attachment.Mapper();

      final Question.Mapper questionFieldMapper = new Question.Mapper();

      @Override
      public Answer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean booleanValue = reader.readBoolean($responseFields[2]);
        // Kept as Object, so whatever the ISO8601DATE adapter returns is stored without a cast.
        final Object dateValue = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Integer intValue = reader.readInt($responseFields[4]);
        // Assigned to String, which assumes the ID adapter returns a String for this field as it
        // does for id.
        final String preDefinedAnswerId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String stringValue = reader.readString($responseFields[6]);
        final Object timeValue = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        final Attachment attachment = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Attachment>() {
          @Override
          public Attachment read(ResponseReader reader) {
            return attachmentFieldMapper.map(reader);
          }
        });
        // A null question in the reply skips the ObjectReader and then makes the constructor
        // throw.
        final Question question = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Question>() {
          @Override
          public Question read(ResponseReader reader) {
            return questionFieldMapper.map(reader);
          }
        });
        return new Answer(__typename, id, booleanValue, dateValue, intValue, preDefinedAnswerId, stringValue, timeValue, attachment, question);
      }
    }
  }

  /**
   * File linked to an answer: a required id plus optional name, thumb and url strings, kept
   * exactly as received.
   */
  @SuppressWarnings("ALL")
  public static class Attachment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumb", "thumb", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String name;

    @Nullable
    final String thumb;

    @Nullable
    final String url;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    private volatile transient String $toString;

    public Attachment(@NotNull String __typename, @NotNull String id, @Nullable String name,
        @Nullable String thumb, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is the only required value besides __typename. name, thumb and url may each be null and
      // are written back as JSON null.
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.thumb = thumb;
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String thumb() {
      return this.thumb;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], thumb);
          writer.writeString($responseFields[4], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Attachment{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "thumb=" + thumb + ", "
          + "url=" + url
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
        // All five fields take part, so an attachment whose url changes between two replies is no
        // longer equal to its earlier copy.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.thumb == null) ? (that.thumb == null) : this.thumb.equals(that.thumb))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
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
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (thumb == null) ? 0 : thumb.hashCode();
        h$ *= 1000003;
        h$ ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Attachment> {
      @Override
      public Attachment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String thumb = reader.readString($responseFields[3]);
        final String url = reader.readString($responseFields[4]);
        return new Attachment(__typename, id, name, thumb, url);
      }
    }
  }

  /**
   * Short question reference inside Answer that holds only the type name and ID. Question1 is the
   * fuller form used by ValidationError.
   */
  @SuppressWarnings("ALL")
  public static class Question {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    private volatile transient String $toString;

    public Question(@NotNull String __typename, @NotNull String id) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Question{"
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
      if (o instanceof Question) {
        Question that = (Question) o;
        // Both fields are required, so equality comes down to the same type name and the same ID
        // string.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h = ((1 * 1000003) ^ hash(__typename)) * 1000003 ^ hash(id), in wrapping int arithmetic.
      // If both hashes were 0, the result would be 1000003 * 1000003 = 1000006000009, which wraps
      // to -721379959.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Question> {
      @Override
      public Question map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID is read through the custom-type adapter and assigned to String, the same
        // assumption the other ID fields make.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Question(__typename, id);
      }
    }
  }
}
