/*
 * Defines a GraphQL mutation that sends an optional email and a required SMS confirmation code,
 * and reads back a confirmation status plus an optional set-password token. Callers create it
 * through the Builder or the constructor, which wrap the inputs in Variables. The Apollo runtime
 * reads operationId, queryDocument and variables to compose the request body, then parse hands the
 * response to SimpleOperationResponseParser, which starts at Data.Mapper and descends through
 * Public and SmsActivationConfirm. Each mapper reads fields by index from its class's
 * $responseFields array, and the marshallers walk the same arrays to write objects back out, so
 * array order and index use must stay in step.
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

public final class LorsavexAppMyLorsavexUserVerifyPasscodeMutation implements Mutation<LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Data, LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Data, LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Variables> {
  /**
   * Sent in place of the query text when a request is composed with autoPersistQueries; it must
   * match the document the server has registered for this operation.
   */
  public static final String OPERATION_ID = "a33d22e8f8567818963bd12512adfa4d1729f556a3a419ec1b5df27034cd6159";

  /**
   * Declares $email as nullable String and $smsCode as required String!, and passes $smsCode to
   * the server argument confirmCode; Public's $responseFields repeats this binding, so a rename
   * must change both.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation LorsavexAppMyLorsavexUserVerifyPasscode($email: String, $smsCode: String!) {\n"
        + "  public {\n"
        + "    __typename\n"
        + "    smsActivationConfirm(email: $email, confirmCode: $smsCode) {\n"
        + "      __typename\n"
        + "      status\n"
        + "      setPasswordToken\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LorsavexAppMyLorsavexUserVerifyPasscode";
    }
  };

  private final LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Variables variables;

  /**
   * Both arguments must be non-null; an email with no value is expressed as Input.absent(), not as
   * a null reference.
   */
  public LorsavexAppMyLorsavexUserVerifyPasscodeMutation(@NotNull Input<String> email,
      @NotNull String smsCode) {
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(smsCode, "smsCode == null");
    variables = new LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Variables(email, smsCode);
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
  public LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Data> responseFieldMapper(
      ) {
    return new LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Default request body: no query persistence, query text included, default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Data> parse(
      @NotNull final BufferedSource source, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Data> parse(
      @NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexUserVerifyPasscodeMutation.Data> parse(
      @NotNull final ByteString byteString, @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects arguments before build(); email starts absent so it is left out of the variables
   * unless set.
   */
  public static final class Builder {
    private Input<String> email = Input.absent();

    private @NotNull String smsCode;

    Builder() {
    }

    /**
     * Wraps a possibly null String via Input.fromNullable, so calling this with null is not the
     * same as never calling it.
     */
    public Builder email(@Nullable String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    /**
     * Takes an already built Input, letting the caller pass Input.absent() explicitly; a null
     * Input is rejected here.
     */
    public Builder emailInput(@NotNull Input<String> email) {
      this.email = Utils.checkNotNull(email, "email == null");
      return this;
    }

    public Builder smsCode(@NotNull String smsCode) {
      // Not checked here; a missing code is caught only when build() runs.
      this.smsCode = smsCode;
      return this;
    }

    public LorsavexAppMyLorsavexUserVerifyPasscodeMutation build() {
      // Fails if smsCode() was never called, since the field starts out null.
      Utils.checkNotNull(smsCode, "smsCode == null");
      return new LorsavexAppMyLorsavexUserVerifyPasscodeMutation(email, smsCode);
    }
  }

  /**
   * Holds the operation's inputs and exposes them both as a map and through a marshaller, which
   * must agree on which keys are present.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> email;

    private final @NotNull String smsCode;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() yields email (when present) before
     * smsCode; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> email, @NotNull String smsCode) {
      this.email = email;
      this.smsCode = smsCode;
      // An absent email adds no key at all, so the server sees the variable as not provided rather
      // than as null.
      if (email.defined) {
        valueMap.put("email", email.value);
      }
      valueMap.put("smsCode", smsCode);
    }

    public Input<String> email() {
      return this.email;
    }

    public @NotNull String smsCode() {
      return this.smsCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map; callers cannot add or drop variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the constructor's rule: email is written only when defined, smsCode always.
          if (email.defined) {
            writer.writeString("email", email.value);
          }
          writer.writeString("smsCode", smsCode);
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * The only top-level field is the nullable "public" object; its index 0 is what the mapper and
     * marshaller use.
     */
    @NotNull
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("public", "public", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Named public_ because public is a Java keyword; null when the response carries no "public"
     * object.
     */
    @Nullable
    final Public public_;

    public Data(@Nullable Public public_) {
      this.public_ = public_;
    }

    public @Nullable Public public_() {
      return this.public_;
    }

    @NotNull
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when public_ is null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], public_ != null ? public_.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.public_ == null) ? (that.public_ == null) : this.public_.equals(that.public_);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Lazily computed and cached; the fields are final, so the cached value stays valid.
      // Example: with public_ null, h = 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (public_ == null) ? 0 : public_.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      // Built once and cached in a volatile field; a race only builds the same string twice.
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("public_=").append(public_);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is kept per Data.Mapper and reused for every read.
       */
      final Public.Mapper publicFieldMapper = new Public.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader callback hands the nested reader to Public.Mapper, which parses the
        // fields inside "public".
        final Public public_ = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Public>() {
          @Override
          public Public read(ResponseReader reader) {
            return publicFieldMapper.map(reader);
          }
        });
        return new Data(public_);
      }
    }
  }

  public static class Public {
    /**
     * Index 0 is __typename and index 1 is smsActivationConfirm, both required; the argument map
     * binds email to $email and confirmCode to $smsCode as Variable references, resolved from the
     * operation's variables.
     */
    @NotNull
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("smsActivationConfirm", "smsActivationConfirm", new UnmodifiableMapBuilder<String, Object>(2)
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
      .put("confirmCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "smsCode")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final SmsActivationConfirm smsActivationConfirm;

    /**
     * Both values must be non-null, so a response missing either field fails here during parsing.
     */
    public Public(@NotNull String __typename, @NotNull SmsActivationConfirm smsActivationConfirm) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.smsActivationConfirm = Utils.checkNotNull(smsActivationConfirm, "smsActivationConfirm == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull SmsActivationConfirm smsActivationConfirm() {
      return this.smsActivationConfirm;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // smsActivationConfirm is required, so its marshaller is called directly without a null
          // check.
          writer.writeObject($responseFields[1], smsActivationConfirm.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Public{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("smsActivationConfirm=").append(smsActivationConfirm);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Public) {
        Public that = (Public) o;
        return (this.__typename.equals(that.__typename))
         && (this.smsActivationConfirm.equals(that.smsActivationConfirm));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same scheme as Data.hashCode: multiply by 1000003 and XOR in each field's hash in
        // declaration order.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= smsActivationConfirm.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Public> {
      final SmsActivationConfirm.Mapper smsActivationConfirmFieldMapper = new SmsActivationConfirm.Mapper();

      @Override
      public Public map(ResponseReader reader) {
        // A missing __typename comes back as null and is rejected by the constructor below.
        final String __typename = reader.readString($responseFields[0]);
        final SmsActivationConfirm smsActivationConfirm = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SmsActivationConfirm>() {
          @Override
          public SmsActivationConfirm read(ResponseReader reader) {
            return smsActivationConfirmFieldMapper.map(reader);
          }
        });
        return new Public(__typename, smsActivationConfirm);
      }
    }
  }

  public static class SmsActivationConfirm {
    /**
     * status and __typename are required; setPasswordToken is the only optional field and may be
     * null.
     */
    @NotNull
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("setPasswordToken", "setPasswordToken", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final Status status;

    @Nullable
    final String setPasswordToken;

    public SmsActivationConfirm(@NotNull String __typename, @NotNull Status status,
        @Nullable String setPasswordToken) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
      // Stored without a check because the schema allows null here.
      this.setPasswordToken = setPasswordToken;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Status status() {
      return this.status;
    }

    public @Nullable String setPasswordToken() {
      return this.setPasswordToken;
    }

    @NotNull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the enum's rawValue(), the string form the response carries, so mapping it back
          // goes through Status.safeValueOf.
          writer.writeString($responseFields[1], status.rawValue());
          writer.writeString($responseFields[2], setPasswordToken);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("SmsActivationConfirm{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("status=").append(status).append(", ");
        builder.append("setPasswordToken=").append(setPasswordToken);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SmsActivationConfirm) {
        SmsActivationConfirm that = (SmsActivationConfirm) o;
        return (this.__typename.equals(that.__typename))
         && (this.status.equals(that.status))
         && ((this.setPasswordToken == null) ? (that.setPasswordToken == null) : this.setPasswordToken.equals(that.setPasswordToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields are folded in, so the multiply-and-XOR step runs three times; a null token
      // contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (setPasswordToken == null) ? 0 : setPasswordToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<SmsActivationConfirm> {
      @Override
      public SmsActivationConfirm map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Status status;
        // Status arrives as a string and is turned into the enum only when present.
        final String statusStr = reader.readString($responseFields[1]);
        // A null string leaves status null, which the constructor then rejects, so a missing
        // status fails the whole parse.
        status = statusStr != null ? Status.safeValueOf(statusStr) : null;
        // Read as a plain nullable string; null passes through to the constructor unchanged.
        final String setPasswordToken = reader.readString($responseFields[2]);
        return new SmsActivationConfirm(__typename, status, setPasswordToken);
      }
    }
  }
}
