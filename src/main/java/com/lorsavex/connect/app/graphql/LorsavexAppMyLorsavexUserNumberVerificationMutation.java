/*
 * Defines one GraphQL mutation that sends an optional email variable, asks for the smsActivation
 * result under the public field, and turns the JSON reply into an immutable Data → Public →
 * SmsActivation tree. A caller fills a Builder, whose build() wraps the email Input in Variables,
 * and the operation object is then handed to Apollo, which calls composeRequestBody to write the
 * document plus variables. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser, which uses responseFieldMapper(); each nested Mapper reads its
 * fields by index from its class's $responseFields array. The value classes build toString and
 * hashCode on first use and keep the result.
 */
package com.lorsavex.connect.app.graphql;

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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ALL")
public final class LorsavexAppMyLorsavexUserNumberVerificationMutation implements Mutation<LorsavexAppMyLorsavexUserNumberVerificationMutation.Data, LorsavexAppMyLorsavexUserNumberVerificationMutation.Data, LorsavexAppMyLorsavexUserNumberVerificationMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is kept as a constant, unrelated to the
   * variables, so every instance of this mutation reports the same value.
   */
  public static final String OPERATION_ID = "2990ae41d9ada24aa9e77bb7b2138e8114c2e69f860f0f0b66fd13a0a1de4605";

  /**
   * Minified once at class load. The selection set here must stay in step with the $responseFields
   * arrays of Data, Public and SmsActivation, since the mappers read results by those entries;
   * adding a field to the document without adding it there leaves it unread.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation LorsavexAppMyLorsavexUserNumberVerification($email: String) {\n"
        + "  public {\n"
        + "    __typename\n"
        + "    smsActivation(email: $email) {\n"
        + "      __typename\n"
        + "      status\n"
        + "      confirmed\n"
        + "      email\n"
        + "      maskedPhone\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here matches the operation name written in QUERY_DOCUMENT; a single shared
   * instance serves every mutation object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LorsavexAppMyLorsavexUserNumberVerification";
    }
  };

  private final LorsavexAppMyLorsavexUserNumberVerificationMutation.Variables variables;

  /**
   * The Input itself must not be null, but it may be absent or hold a null value; Variables keeps
   * that difference so an absent email is left out of the request while a null one is sent as
   * null.
   */
  public LorsavexAppMyLorsavexUserNumberVerificationMutation(@NotNull Input<String> email) {
    Utils.checkNotNull(email, "email == null");
    variables = new LorsavexAppMyLorsavexUserNumberVerificationMutation.Variables(email);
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
   * Data is both the raw and the wrapped result type, so no conversion is needed and the parsed
   * object is returned unchanged.
   */
  @Override
  public LorsavexAppMyLorsavexUserNumberVerificationMutation.Data wrapData(LorsavexAppMyLorsavexUserNumberVerificationMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<LorsavexAppMyLorsavexUserNumberVerificationMutation.Data> responseFieldMapper() {
    return new LorsavexAppMyLorsavexUserNumberVerificationMutation.Data.Mapper();
  }

  @Override
  public LorsavexAppMyLorsavexUserNumberVerificationMutation.Variables variables() {
    return variables;
  }

  /**
   * Defaults to no automatic persisted queries and to including the full query document, with the
   * default scalar adapters.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * The other two overloads delegate here in effect, passing fixed flags; this one lets the caller
   * choose whether to send the document and whether to use persisted queries.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Both stream and ByteString parsing end in SimpleOperationResponseParser; the overloads without
   * adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexUserNumberVerificationMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexUserNumberVerificationMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexUserNumberVerificationMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexUserNumberVerificationMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is written into a new okio Buffer so it can be read as a BufferedSource by
    // the stream overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts absent, so a mutation built without calling either setter sends no email variable at
     * all.
     */
    private Input<String> email = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null here
     * sends email as an explicit null rather than omitting it.
     */
    public Builder email(@Nullable String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    /**
     * Sets the {@code email} input variable. An explicit null value is sent as null, while an
     * absent input is not sent at all.
     */
    public Builder emailInput(@NotNull Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    /**
     * Each call creates a new mutation from the Builder's current Input, so one Builder can
     * produce several mutations.
     */
    public LorsavexAppMyLorsavexUserNumberVerificationMutation build() {
      return new LorsavexAppMyLorsavexUserNumberVerificationMutation(email);
    }
  }

  /**
   * Holds the operation's variables in two forms: the Input for marshalling and a name-to-value
   * map for valueMap(). The map is transient, so it is skipped by Java serialization.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> email;

    Variables(Input<String> email) {
      this.email = email;
      // Only a defined Input gets a map entry; an absent email leaves the map empty, while a
      // defined null stores the key "email" with a null value.
      if (email.defined) {
        this.valueMap.put("email", email.value);
      }
    }

    public Input<String> email() {
      return email;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same rule as the constructor: absent writes nothing, defined writes the value, which
          // may be null.
          if (email.defined) {
            writer.writeString("email", email.value);
          }
        }
      };
    }

    /**
     * Returns a read-only view of the internal map, so callers cannot add or remove variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the parsed reply; public_ may be null because its response field is declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The fourth argument true marks the public field optional, which is why Data accepts and
     * stores a null public_.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("public", "public", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Public public_;

    /**
     * The three volatile fields cache toString and hashCode; two threads may both compute them,
     * but the inputs are final, so they get the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Public public_) {
      this.public_ = public_;
    }

    @Nullable
    public Public public_() {
      return this.public_;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null public_ is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], public_ != null ? public_.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "public_=" + public_
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexUserNumberVerificationMutation.Data) {
        LorsavexAppMyLorsavexUserNumberVerificationMutation.Data that = (LorsavexAppMyLorsavexUserNumberVerificationMutation.Data) o;
        return ((this.public_ == null) ? (that.public_ == null) : this.public_.equals(that.public_));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the flag, so a thread that sees the flag set also sees the
      // stored hash. Example: with public_ null, h = 1 × 1000003 = 1000003, XOR 0, giving 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (public_ == null) ? 0 : public_.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexUserNumberVerificationMutation.Data> {
      final Public.Mapper publicFieldMapper = new Public.Mapper();

      @Override
      public LorsavexAppMyLorsavexUserNumberVerificationMutation.Data map(ResponseReader reader) {
        // The nested Public mapper is created once per Data.Mapper and reused for every read
        // through this anonymous ObjectReader.
        final Public public_ = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Public>() {
          @Override
          public Public read(ResponseReader reader) {
            return publicFieldMapper.map(reader);
          }
        });
        return new LorsavexAppMyLorsavexUserNumberVerificationMutation.Data(public_);
      }
    }
  }

  public static class Public {
    /**
     * smsActivation carries an argument map stating that its email argument is the $email
     * variable, the same binding as in QUERY_DOCUMENT; both fields here are non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("smsActivation", "smsActivation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final SmsActivation smsActivation;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required; a reply missing __typename or smsActivation makes
     * Utils.checkNotNull throw here, so parsing fails instead of yielding a partial object.
     */
    public Public(@NotNull String __typename, @NotNull SmsActivation smsActivation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.smsActivation = Utils.checkNotNull(smsActivation, "smsActivation == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public SmsActivation smsActivation() {
      return this.smsActivation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // smsActivation is never null here, so its marshaller is called directly, unlike the
          // null check in Data.
          writer.writeObject($responseFields[1], smsActivation.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Public{"
          + "__typename=" + __typename + ", "
          + "smsActivation=" + smsActivation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexUserNumberVerificationMutation.Public) {
        LorsavexAppMyLorsavexUserNumberVerificationMutation.Public that = (LorsavexAppMyLorsavexUserNumberVerificationMutation.Public) o;
        return this.__typename.equals(that.__typename)
         && this.smsActivation.equals(that.smsActivation);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is mixed in by multiply-then-XOR: h = (1000003 ^ typename hash) × 1000003 ^
        // smsActivation hash, so field order changes the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= smsActivation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Public> {
      final SmsActivation.Mapper smsActivationFieldMapper = new SmsActivation.Mapper();

      @Override
      public Public map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final SmsActivation smsActivation = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SmsActivation>() {
          @Override
          public SmsActivation read(ResponseReader reader) {
            return smsActivationFieldMapper.map(reader);
          }
        });
        return new Public(__typename, smsActivation);
      }
    }
  }

  public static class SmsActivation {
    /**
     * __typename, status and confirmed are required fields; email and maskedPhone are marked
     * optional and may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("confirmed", "confirmed", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("maskedPhone", "maskedPhone", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final Status status;

    final boolean confirmed;

    @Nullable
    final String email;

    @Nullable
    final String maskedPhone;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and status are checked for null; confirmed is a primitive, and email and
     * maskedPhone are stored as given.
     */
    public SmsActivation(@NotNull String __typename, @NotNull Status status, boolean confirmed,
        @Nullable String email, @Nullable String maskedPhone) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.confirmed = confirmed;
      this.email = email;
      this.maskedPhone = maskedPhone;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Status status() {
      return this.status;
    }

    public boolean confirmed() {
      return this.confirmed;
    }

    @Nullable
    public String email() {
      return this.email;
    }

    @Nullable
    public String maskedPhone() {
      return this.maskedPhone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Status is written as its raw string, the same form the Mapper reads back through
          // Status.safeValueOf.
          writer.writeString($responseFields[1], status.rawValue());
          writer.writeBoolean($responseFields[2], confirmed);
          writer.writeString($responseFields[3], email);
          writer.writeString($responseFields[4], maskedPhone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SmsActivation{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "confirmed=" + confirmed + ", "
          + "email=" + email + ", "
          + "maskedPhone=" + maskedPhone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexUserNumberVerificationMutation.SmsActivation) {
        LorsavexAppMyLorsavexUserNumberVerificationMutation.SmsActivation that = (LorsavexAppMyLorsavexUserNumberVerificationMutation.SmsActivation) o;
        // The two nullable fields are compared null-safely; two objects that both lack an email
        // are equal on that field.
        return this.__typename.equals(that.__typename)
         && this.status.equals(that.status)
         && this.confirmed == that.confirmed
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.maskedPhone == null) ? (that.maskedPhone == null) : this.maskedPhone.equals(that.maskedPhone));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so confirmed changes the hash.
        h ^= Boolean.valueOf(confirmed).hashCode();
        h *= 1000003;
        // A null email or maskedPhone adds 0 at its step, yet the multiply before it still moves
        // later fields.
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (maskedPhone == null) ? 0 : maskedPhone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SmsActivation> {
      @Override
      public SmsActivation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Status status;
        String statusValue = reader.readString($responseFields[1]);
        // A null status string gives a null status, which the SmsActivation constructor then
        // rejects; a non-null one is converted by Status.safeValueOf.
        status = statusValue != null ? Status.safeValueOf(statusValue) : null;
        final boolean confirmed = reader.readBoolean($responseFields[2]);
        final String email = reader.readString($responseFields[3]);
        final String maskedPhone = reader.readString($responseFields[4]);
        // Fields are read in the same index order as $responseFields, then passed to the
        // constructor, which applies the null checks.
        return new SmsActivation(__typename, status, confirmed, email, maskedPhone);
      }
    }
  }
}
