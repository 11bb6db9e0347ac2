/*
 * Describes one GraphQL mutation that sends a token, a new password and its confirmation, then
 * turns the JSON reply into a tree of immutable value classes. A caller creates an instance
 * through the constructor or the Builder. The Variables object then supplies both a name-to-value
 * map and a marshaller that writes the three strings under the names the query document declares.
 * composeRequestBody hands the operation to the Apollo request composer, and every parse overload
 * ends in SimpleOperationResponseParser, which drives Data.Mapper and, through it, the child
 * mappers. Each response class pairs a mapper that reads its fields in the order of its
 * $responseFields array with a marshaller that writes them back in that same order, and caches its
 * toString and hashCode.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation implements Mutation<LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Data, LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Data, LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Variables> {
  /**
   * Opaque identifier sent with the request. operationId() returns its own copy of this literal
   * instead of reading the constant, so the two strings must be changed together or the body and
   * the declared id will disagree.
   */
  public static final String OPERATION_ID = "53dfa78454a014fa0be7ef3d890714e5edef263529462d7c59e71ad7419914b2";
  
  /**
   * The query text is minified once, when the class loads. The variable names $token, $password
   * and $passwordConfirmation must match the keys that Variables puts in its map and writes in its
   * marshaller. The selected fields must also match the $responseFields arrays of the nested
   * classes, since the mappers read exactly those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation LorsavexAppMyLorsavexUserChangePasswordWithToken($token: String!, $password: String!, $passwordConfirmation: String!) {\n  public {\n    __typename\n    changePasswordWithToken(token: $token, password: $password, passwordConfirmation: $passwordConfirmation) {\n      __typename\n      status\n      user {\n        __typename\n        id\n        email\n        hotel {\n          __typename\n          id\n          name\n          startOfWeek\n        }\n        profile {\n          __typename\n          firstName\n          lastName\n          avatar {\n            __typename\n            thumb\n            full\n          }\n          department {\n            __typename\n            id\n            name\n          }\n        }\n      }\n      errors {\n        __typename\n        message\n      }\n    }\n  }\n}");
  
  /**
   * Shared anonymous OperationName whose name() returns the operation name as it appears after the
   * mutation keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
      public String name() {
        return "LorsavexAppMyLorsavexUserChangePasswordWithToken";
      }
    };
  
  /**
   * Built once in the constructor from the three checked strings and never replaced, so an
   * instance always describes one fixed set of inputs.
   */
  private final Variables variables;
  
  /**
   * Returns the literal directly rather than OPERATION_ID, so the two values match only while both
   * copies are edited together.
   */
  public String operationId() {
    return "53dfa78454a014fa0be7ef3d890714e5edef263529462d7c59e71ad7419914b2";
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * With no options this passes false for withQueryDocument and true for autoPersistQueries, going
   * by the parameter names of the three-argument overload. The default body is therefore composed
   * without the query text and with persisted-query support switched on, using the default scalar
   * adapters.
   */
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose((Operation)this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * Same flags as the no-argument form, but it uses the caller's scalar adapters, which govern how
   * custom scalars such as the ID type are encoded.
   */
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose((Operation)this, false, true, scalarTypeAdapters);
  }
  
  /**
   * Every composeRequestBody overload funnels into this single composer call; only this one lets
   * the caller choose whether the query text is included.
   */
  @NotNull
  public ByteString composeRequestBody(boolean withQueryDocument, boolean autoPersistQueries, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose((Operation)this, withQueryDocument, autoPersistQueries, scalarTypeAdapters);
  }
  
  public Variables variables() {
    return this.variables;
  }
  
  /**
   * Convenience form that supplies ScalarTypeAdapters.DEFAULT, so custom scalars in the reply are
   * decoded with the default adapters.
   */
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  /**
   * Delegates with default adapters to the ByteString form below, which wraps the bytes in an okio
   * Buffer.
   */
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into an in-memory okio Buffer because the parser reads from a
    // BufferedSource. The reply is then parsed by the same path as the stream overloads.
    Buffer buffer = new Buffer();
    buffer.write(byteString);
    return parse((BufferedSource)buffer, scalarTypeAdapters);
  }
  
  /**
   * Data serves as both the raw and the wrapped result type in the Mutation type parameters, so no
   * conversion is needed and the parsed value is returned as is.
   */
  public Data wrapData(Data data) {
    return data;
  }
  
  /**
   * All three inputs are required. Each null check runs before Variables is built, so a null fails
   * with a message naming the argument, such as "token == null", and no half-built instance
   * escapes. An equal password and confirmation are not checked here; both are forwarded
   * unchanged.
   */
  public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation(@NotNull String token, @NotNull String password, @NotNull String passwordConfirmation) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(passwordConfirmation, "passwordConfirmation == null");
    this.variables = new Variables(token, password, passwordConfirmation);
  }
  
  /**
   * The Builder constructor is package-private, so code outside this package gets a Builder only
   * through this factory.
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * A fresh Data.Mapper is returned on each call. Its child mappers hang off it, so parsing a
   * whole reply flows from this root object downward.
   */
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }
  
  /**
   * Holds the three input strings in two forms. There are typed accessors for callers, and a map
   * plus a marshaller used when the request body is composed.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String token;
    
    @NotNull
    private final String password;
    
    @NotNull
    private final String passwordConfirmation;
    
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists token, password and
     * passwordConfirmation in that fixed order. It is transient, so Java serialization leaves it
     * out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    /**
     * No null checks are done here; both paths that reach this constructor check all three strings
     * first. The map is filled in the same order the marshaller writes the fields.
     */
    Variables(@NotNull String token, @NotNull String password, @NotNull String passwordConfirmation) {
      this.token = token;
      this.password = password;
      this.passwordConfirmation = passwordConfirmation;
      this.valueMap.put("token", token);
      this.valueMap.put("password", password);
      this.valueMap.put("passwordConfirmation", passwordConfirmation);
    }
    
    @NotNull
    public String token() {
      return this.token;
    }
    
    @NotNull
    public String password() {
      return this.password;
    }
    
    @NotNull
    public String passwordConfirmation() {
      return this.passwordConfirmation;
    }
    
    /**
     * Callers get an unmodifiable view. Writes through it fail, while the backing map stays owned
     * by this object.
     */
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(this.valueMap);
    }
    
    /**
     * Writes each variable as a string under the exact name declared in QUERY_DOCUMENT. It reads
     * the final fields, not valueMap, but both hold the same three values set in the constructor.
     */
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
          public void marshal(InputFieldWriter writer) throws IOException {
            writer.writeString("token", LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Variables.this.token);
            writer.writeString("password", LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Variables.this.password);
            writer.writeString("passwordConfirmation", LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Variables.this.passwordConfirmation);
          }
        };
    }
  }
  
  public static final class Builder {
    @NotNull
    private String token;
    
    @NotNull
    private String password;
    
    @NotNull
    private String passwordConfirmation;
    
    /**
     * Package-private, so outside code must start from the outer class's builder() method.
     */
    Builder() {}
    
    /**
     * Each setter stores its value and returns the same Builder, so calls can be chained. Calling
     * a setter twice keeps only the last value, and no check runs until build.
     */
    public Builder token(@NotNull String token) {
      this.token = token;
      return this;
    }
    
    public Builder password(@NotNull String password) {
      this.password = password;
      return this;
    }
    
    public Builder passwordConfirmation(@NotNull String passwordConfirmation) {
      this.passwordConfirmation = passwordConfirmation;
      return this;
    }
    
    /**
     * These checks make build fail fast when a setter was never called. The outer constructor
     * repeats the same checks, so a Builder can never yield an instance with null variables.
     */
    public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation build() {
      Utils.checkNotNull(this.token, "token == null");
      Utils.checkNotNull(this.password, "password == null");
      Utils.checkNotNull(this.passwordConfirmation, "passwordConfirmation == null");
      return new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation(this.token, this.password, this.passwordConfirmation);
    }
  }
  
  /**
   * Root of the parsed reply. Its one field is read from the top-level "public" object, which is
   * declared optional, so a reply without that object still maps to a Data whose public_ is null.
   */
  public static class Data implements Operation.Data {
    /**
     * The fourth argument, true, marks "public" as nullable. Index 0 is the only entry, and both
     * the marshaller and the mapper address it by that index.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forObject("public", "public", null, true, Collections.emptyList()) };
    
    @Nullable
    final Public public_;
    
    /**
     * Lazily filled cache for toString. Because it is volatile, a finished string written by one
     * thread is seen whole by the others; two threads may both build it, but they produce equal
     * strings because the fields are final.
     */
    private transient volatile String $toString;
    
    /**
     * The hash is stored first and the volatile flag below is set after it. A reader that sees the
     * flag as true therefore also sees the finished hash.
     */
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(@Nullable Public public_) {
      this.public_ = public_;
    }
    
    @Nullable
    public Public public_() {
      return this.public_;
    }
    
    /**
     * A null public_ is passed to the writer as a null marshaller, so an absent object is written
     * back as absent rather than failing on the missing child.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Data.$responseFields[0], (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Data.this.public_ != null) ? LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Data.this.public_.marshaller() : null);
          }
        };
    }
    
    /**
     * Built on first use from the child's own toString and then reused, so the text reflects the
     * values that existed at that first call.
     */
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Data{public_=" + this.public_ + "}"; 
      return this.$toString;
    }
    
    /**
     * Null-safe comparison of the single field. Two Data objects that both lack "public" are
     * equal.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Data) {
        Data that = (Data)o;
        return (this.public_ == null) ? ((that.public_ == null)) : this.public_.equals(that.public_);
      } 
      return false;
    }
    
    /**
     * Starts from 1 * 1000003 and XORs in the child's hash, using 0 for a null child. With public_
     * null the result is 1000003. The flag is set only after the hash is stored, so later calls
     * reuse it.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        this.$hashCode = 1 * 1000003 ^ ((this.public_ == null) ? 0 : this.public_.hashCode());
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    /**
     * Turns one reader position into a Data by delegating the nested object to a Public.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Data.Mapper and reused for every "public" object this
       * mapper reads, instead of allocating a new one each time.
       */
      final Public.Mapper publicFieldMapper = new Public.Mapper();
      
      /**
       * readObject receives the field descriptor at index 0 and a callback. The callback runs the
       * Public mapper on the nested reader, so parsing descends one level per object in the reply.
       */
      public Data map(ResponseReader reader) {
        Public public_ = (Public)reader.readObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<Public>() {
              public Public read(ResponseReader reader) {
                return LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Data.Mapper.this.publicFieldMapper.map(reader);
              }
            });
        return new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Data(public_);
      }
    }
  }
  
  /**
   * Wrapper for the top-level "public" object. It holds the type name and the required result of
   * the password change.
   */
  public static class Public {
    /**
     * Index 1 carries the field's arguments as a map from each argument name to a {kind: Variable,
     * variableName: ...} entry, so the request refers to the operation variables instead of
     * inlining their values. The three names must match the Variables keys, and the map sizes, 3
     * and 2, match the entries added.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("changePasswordWithToken", "changePasswordWithToken", (Map)new UnmodifiableMapBuilder(3).put("token", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "token").build()).put("password", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "password").build()).put("passwordConfirmation", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "passwordConfirmation").build()).build(), false, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final ChangePasswordWithToken changePasswordWithToken;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both fields are required. A reply whose __typename or changePasswordWithToken came back null
     * fails here with a message such as "changePasswordWithToken == null" instead of producing a
     * partial object.
     */
    public Public(@NotNull String __typename, @NotNull ChangePasswordWithToken changePasswordWithToken) {
      this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
      this.changePasswordWithToken = (ChangePasswordWithToken)Utils.checkNotNull(changePasswordWithToken, "changePasswordWithToken == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @NotNull
    public ChangePasswordWithToken changePasswordWithToken() {
      return this.changePasswordWithToken;
    }
    
    /**
     * Writes index 0 and then index 1, the same order the mapper reads. The child marshaller is
     * used without a null check because the constructor already ruled out a null child.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Public.$responseFields[0], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Public.this.__typename);
            writer.writeObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Public.$responseFields[1], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Public.this.changePasswordWithToken.marshaller());
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Public{__typename=" + this.__typename + ", changePasswordWithToken=" + this.changePasswordWithToken + "}"; 
      return this.$toString;
    }
    
    /**
     * Both fields are known to be non-null, so equals can be called on them directly without null
     * guards.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Public) {
        Public that = (Public)o;
        return (this.__typename.equals(that.__typename) && this.changePasswordWithToken.equals(that.changePasswordWithToken));
      } 
      return false;
    }
    
    /**
     * 0xF4243 equals 1000003, so this is (T ^ 1000003) * 1000003 ^ C with int overflow wrapping.
     * For example, a typename hash T of 0 gives 1000003 * 1000003, which is 1000006000009 and
     * wraps to -721379959 before C is XORed in.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        this.$hashCode = (this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.changePasswordWithToken.hashCode();
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    /**
     * Reuses one ChangePasswordWithToken.Mapper for every "public" object this mapper handles.
     */
    public static final class Mapper implements ResponseFieldMapper<Public> {
      final LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.Mapper changePasswordWithTokenFieldMapper = new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.Mapper();
      
      /**
       * Reads the type name first and then the nested result, following $responseFields order.
       * Null values are not checked here; the Public constructor rejects them.
       */
      public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Public map(ResponseReader reader) {
        String __typename = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Public.$responseFields[0]);
        LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken changePasswordWithToken = (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken)reader.readObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Public.$responseFields[1], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken>() {
              public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken read(ResponseReader reader) {
                return LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Public.Mapper.this.changePasswordWithTokenFieldMapper.map(reader);
              }
            });
        return new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Public(__typename, changePasswordWithToken);
      }
    }
  }
  
  /**
   * Outcome of the password change. It holds a required status, an optional user and an optional
   * list of error messages, all taken from the changePasswordWithToken selection in the query.
   */
  public static class ChangePasswordWithToken {
    /**
     * Only __typename and status are declared non-nullable; "user" and "errors" are marked
     * nullable. Status travels as a plain string and is converted to the Status type by the
     * mapper.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forObject("user", "user", null, true, Collections.emptyList()), ResponseField.forList("errors", "errors", null, true, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final Status status;
    
    @Nullable
    final User user;
    
    @Nullable
    final List<Error> errors;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * status must be non-null, so a reply whose status string is missing ends with a "status ==
     * null" failure here. user and errors are kept as given, including null.
     */
    public ChangePasswordWithToken(@NotNull String __typename, @NotNull Status status, @Nullable User user, @Nullable List<Error> errors) {
      this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
      this.status = (Status)Utils.checkNotNull(status, "status == null");
      this.user = user;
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
    public User user() {
      return this.user;
    }
    
    @Nullable
    public List<Error> errors() {
      return this.errors;
    }
    
    /**
     * Writes the four fields in $responseFields order. Nullable object and list fields are handed
     * to the writer as they are, with a null marshaller standing for a missing user.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.$responseFields[0], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.this.__typename);
            // The status goes back out as its raw string, the same form the mapper read before
            // converting it to Status.
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.$responseFields[1], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.this.status.rawValue());
            writer.writeObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.$responseFields[2], (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.this.user != null) ? LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.this.user.marshaller() : null);
            // The anonymous ListWriter walks the list in order and writes each Error through its
            // own marshaller, so element order is preserved on output.
            writer.writeList(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.$responseFields[3], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.this.errors, new ResponseWriter.ListWriter() {
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                    Iterator<Error> iterator = items.iterator();
                    while (iterator.hasNext()) {
                      // Inside this class the simple name Error means the nested Error class, not
                      // java.lang.Error, because the member type shadows the java.lang one.
                      Error item = (Error)iterator.next();
                      listItemWriter.writeObject(item.marshaller());
                    } 
                  }
                });
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "ChangePasswordWithToken{__typename=" + this.__typename + ", status=" + this.status + ", user=" + this.user + ", errors=" + this.errors + "}"; 
      return this.$toString;
    }
    
    /**
     * Field-by-field comparison. user and errors are compared null-safely, and the two lists are
     * equal only when they hold equal Error objects in the same order.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof ChangePasswordWithToken) {
        ChangePasswordWithToken that = (ChangePasswordWithToken)o;
        return (this.__typename.equals(that.__typename) && this.status.equals(that.status) && ((this.user == null) ? ((that.user == null)) : this.user.equals(that.user)) && ((this.errors == null) ? ((that.errors == null)) : this.errors.equals(that.errors)));
      } 
      return false;
    }
    
    /**
     * Same 1000003 mixing scheme as the other classes, applied to four fields in declaration
     * order; a null user or a null errors list contributes 0.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        this.$hashCode = (((this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.status.hashCode()) * 1000003 ^ ((this.user == null) ? 0 : this.user.hashCode())) * 1000003 ^ ((this.errors == null) ? 0 : this.errors.hashCode());
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    /**
     * Holds the two child mappers, one for the user object and one for each entry of the errors
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<ChangePasswordWithToken> {
      final LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.Mapper userFieldMapper = new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.Mapper();
      
      final LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error.Mapper errorFieldMapper = new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error.Mapper();
      
      public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken map(ResponseReader reader) {
        String __typename = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.$responseFields[0]);
        // The status is read as a raw string and converted by Status.safeValueOf. A null raw value
        // skips the conversion and stays null, which the constructor then rejects.
        String status = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.$responseFields[1]);
        Status status1 = (status != null) ? Status.safeValueOf(status) : null;
        LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User user = (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User)reader.readObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.$responseFields[2], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User>() {
              public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User read(ResponseReader reader) {
                return LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.Mapper.this.userFieldMapper.map(reader);
              }
            });
        // readList calls this ListReader once per element. Each element is read as an object and
        // decoded by the one shared Error.Mapper, so the resulting list keeps the reply's order.
        List<Error> errors = reader.readList(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.$responseFields[3], new ResponseReader.ListReader<Error>() {
              public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error read(ResponseReader.ListItemReader listItemReader) {
                return (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error)listItemReader.readObject(new ResponseReader.ObjectReader<LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error>() {
                      public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error read(ResponseReader reader) {
                        return LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken.Mapper.this.errorFieldMapper.map(reader);
                      }
                    });
              }
            });
        // Fields read as null flow straight into the constructor, which is the single place where
        // the required ones are enforced.
        return new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.ChangePasswordWithToken(__typename, status1, user, errors);
      }
    }
  }
  
  /**
   * Account data returned with the result. The hotel is required, while email and profile may be
   * absent.
   */
  public static class User {
    /**
     * "id" is read through the CustomType.ID scalar, so its decoding depends on the
     * ScalarTypeAdapters passed to parse. hotel is non-nullable, while email and profile are
     * nullable.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("email", "email", null, true, Collections.emptyList()), ResponseField.forObject("hotel", "hotel", null, false, Collections.emptyList()), ResponseField.forObject("profile", "profile", null, true, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String id;
    
    @Nullable
    final String email;
    
    @NotNull
    final Hotel hotel;
    
    @Nullable
    final Profile profile;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * __typename, id and hotel are checked for null; email and profile may be null and are stored
     * as given.
     */
    public User(@NotNull String __typename, @NotNull String id, @Nullable String email, @NotNull Hotel hotel, @Nullable Profile profile) {
      this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
      this.id = (String)Utils.checkNotNull(id, "id == null");
      this.email = email;
      this.hotel = (Hotel)Utils.checkNotNull(hotel, "hotel == null");
      this.profile = profile;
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
    public String email() {
      return this.email;
    }
    
    @NotNull
    public Hotel hotel() {
      return this.hotel;
    }
    
    @Nullable
    public Profile profile() {
      return this.profile;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.$responseFields[0], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.this.__typename);
            // The id is written through writeCustom using the ID custom-type descriptor, mirroring
            // how the mapper reads it, so both directions use the same scalar adapter.
            writer.writeCustom((ResponseField.CustomTypeField)LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.$responseFields[1], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.this.id);
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.$responseFields[2], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.this.email);
            writer.writeObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.$responseFields[3], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.this.hotel.marshaller());
            // profile is optional, so it gets a null check before its marshaller is used; hotel,
            // on the line above, is used directly because the constructor guarantees it.
            writer.writeObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.$responseFields[4], (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.this.profile != null) ? LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.this.profile.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "User{__typename=" + this.__typename + ", id=" + this.id + ", email=" + this.email + ", hotel=" + this.hotel + ", profile=" + this.profile + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof User) {
        User that = (User)o;
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.email == null) ? ((that.email == null)) : this.email.equals(that.email)) && this.hotel.equals(that.hotel) && ((this.profile == null) ? ((that.profile == null)) : this.profile.equals(that.profile)));
      } 
      return false;
    }
    
    /**
     * Folds five fields into the hash in declaration order, using 0 for a null email or profile,
     * with the same wrapping int arithmetic as the other classes.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        this.$hashCode = ((((this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.id.hashCode()) * 1000003 ^ ((this.email == null) ? 0 : this.email.hashCode())) * 1000003 ^ this.hotel.hashCode()) * 1000003 ^ ((this.profile == null) ? 0 : this.profile.hashCode());
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<User> {
      final LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.Mapper hotelFieldMapper = new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.Mapper();
      
      final LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.Mapper profileFieldMapper = new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.Mapper();
      
      public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User map(ResponseReader reader) {
        String __typename = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.$responseFields[0]);
        // readCustomType returns whatever the adapter for the ID scalar produced, and the cast to
        // String assumes that adapter yields a String.
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.$responseFields[1]);
        String email = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.$responseFields[2]);
        LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel hotel = (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel)reader.readObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.$responseFields[3], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel>() {
              public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel read(ResponseReader reader) {
                return LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.Mapper.this.hotelFieldMapper.map(reader);
              }
            });
        // A missing profile reaches the constructor as null, which is allowed; a missing hotel,
        // read just above, makes the constructor throw.
        LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile profile = (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile)reader.readObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.$responseFields[4], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile>() {
              public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile read(ResponseReader reader) {
                return LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User.Mapper.this.profileFieldMapper.map(reader);
              }
            });
        return new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.User(__typename, id, email, hotel, profile);
      }
    }
  }
  
  /**
   * Person details for the user. Apart from __typename, every field is optional: names, avatar and
   * department may all be absent.
   */
  public static class Profile {
    /**
     * Index 0 is the only non-nullable entry. The avatar at index 3 and the department at index 4
     * are nested objects with their own mappers.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("firstName", "firstName", null, true, Collections.emptyList()), ResponseField.forString("lastName", "lastName", null, true, Collections.emptyList()), ResponseField.forObject("avatar", "avatar", null, true, Collections.emptyList()), ResponseField.forObject("department", "department", null, true, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    @Nullable
    final String firstName;
    
    @Nullable
    final String lastName;
    
    @Nullable
    final Avatar avatar;
    
    @Nullable
    final Department department;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Only __typename is checked; the four optional fields are stored even when null.
     */
    public Profile(@NotNull String __typename, @Nullable String firstName, @Nullable String lastName, @Nullable Avatar avatar, @Nullable Department department) {
      this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
      this.avatar = avatar;
      this.department = department;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Nullable
    public String firstName() {
      return this.firstName;
    }
    
    @Nullable
    public String lastName() {
      return this.lastName;
    }
    
    @Nullable
    public Avatar avatar() {
      return this.avatar;
    }
    
    @Nullable
    public Department department() {
      return this.department;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.$responseFields[0], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.this.__typename);
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.$responseFields[1], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.this.firstName);
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.$responseFields[2], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.this.lastName);
            // The avatar and department marshallers are looked up only when the object is present,
            // so an absent child is written as a null object rather than failing.
            writer.writeObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.$responseFields[3], (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.this.avatar != null) ? LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.this.avatar.marshaller() : null);
            writer.writeObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.$responseFields[4], (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.this.department != null) ? LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.this.department.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Profile{__typename=" + this.__typename + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", avatar=" + this.avatar + ", department=" + this.department + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Profile) {
        Profile that = (Profile)o;
        // Each optional field is compared null-safely, so two profiles with no names and no avatar
        // are equal when their type names match.
        return (this.__typename.equals(that.__typename) && ((this.firstName == null) ? ((that.firstName == null)) : this.firstName.equals(that.firstName)) && ((this.lastName == null) ? ((that.lastName == null)) : this.lastName.equals(that.lastName)) && ((this.avatar == null) ? ((that.avatar == null)) : this.avatar.equals(that.avatar)) && ((this.department == null) ? ((that.department == null)) : this.department.equals(that.department)));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Each null optional field contributes 0 at its step, so a profile with only __typename
        // set hashes as the mixed typename value followed by four multiply-and-XOR rounds with 0.
        this.$hashCode = ((((this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ ((this.firstName == null) ? 0 : this.firstName.hashCode())) * 1000003 ^ ((this.lastName == null) ? 0 : this.lastName.hashCode())) * 1000003 ^ ((this.avatar == null) ? 0 : this.avatar.hashCode())) * 1000003 ^ ((this.department == null) ? 0 : this.department.hashCode());
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Profile> {
      final LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.Mapper avatarFieldMapper = new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.Mapper();
      
      final LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.Mapper departmentFieldMapper = new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.Mapper();
      
      /**
       * Reads the fields in $responseFields order: two plain strings, then the two optional
       * objects through the reused child mappers.
       */
      public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile map(ResponseReader reader) {
        String __typename = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.$responseFields[0]);
        String firstName = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.$responseFields[1]);
        String lastName = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.$responseFields[2]);
        LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar avatar = (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar)reader.readObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.$responseFields[3], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar>() {
              public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar read(ResponseReader reader) {
                return LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.Mapper.this.avatarFieldMapper.map(reader);
              }
            });
        LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department department = (LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department)reader.readObject(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.$responseFields[4], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department>() {
              public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department read(ResponseReader reader) {
                return LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile.Mapper.this.departmentFieldMapper.map(reader);
              }
            });
        return new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Profile(__typename, firstName, lastName, avatar, department);
      }
    }
  }
  
  /**
   * Department attached to a profile. All three fields are required.
   */
  public static class Department {
    /**
     * The id uses the ID custom scalar like the other id fields; the name is a plain, non-nullable
     * string.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String id;
    
    @NotNull
    final String name;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Every field is checked, so a department object that arrives without an id or name fails when
     * it is built instead of yielding a partial value.
     */
    public Department(@NotNull String __typename, @NotNull String id, @NotNull String name) {
      this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
      this.id = (String)Utils.checkNotNull(id, "id == null");
      this.name = (String)Utils.checkNotNull(name, "name == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @NotNull
    public String id() {
      return this.id;
    }
    
    @NotNull
    public String name() {
      return this.name;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.$responseFields[0], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.this.__typename);
            writer.writeCustom((ResponseField.CustomTypeField)LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.$responseFields[1], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.this.id);
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.$responseFields[2], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.this.name);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Department{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Department) {
        Department that = (Department)o;
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.name.equals(that.name));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Three fields mixed with the same constant; with all three required, no null branch is
        // needed.
        this.$hashCode = ((this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.id.hashCode()) * 1000003 ^ this.name.hashCode();
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Department> {
      /**
       * Reads three values in index order with no checks; the constructor rejects any that are
       * missing.
       */
      public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department map(ResponseReader reader) {
        String __typename = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.$responseFields[0]);
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.$responseFields[1]);
        String name = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department.$responseFields[2]);
        return new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Department(__typename, id, name);
      }
    }
  }
  
  /**
   * Avatar image references, held as two required strings.
   */
  public static class Avatar {
    /**
     * thumb and full are both declared non-nullable, so an avatar object in the reply must carry
     * both strings.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("thumb", "thumb", null, false, Collections.emptyList()), ResponseField.forString("full", "full", null, false, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String thumb;
    
    @NotNull
    final String full;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * A missing thumb or full fails here, even though the avatar object itself is optional in
     * Profile.
     */
    public Avatar(@NotNull String __typename, @NotNull String thumb, @NotNull String full) {
      this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
      this.thumb = (String)Utils.checkNotNull(thumb, "thumb == null");
      this.full = (String)Utils.checkNotNull(full, "full == null");
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @NotNull
    public String thumb() {
      return this.thumb;
    }
    
    @NotNull
    public String full() {
      return this.full;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.$responseFields[0], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.this.__typename);
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.$responseFields[1], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.this.thumb);
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.$responseFields[2], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.this.full);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Avatar{__typename=" + this.__typename + ", thumb=" + this.thumb + ", full=" + this.full + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Avatar) {
        Avatar that = (Avatar)o;
        return (this.__typename.equals(that.__typename) && this.thumb.equals(that.thumb) && this.full.equals(that.full));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Mixes __typename, thumb and full in that order with the shared 1000003 scheme.
        this.$hashCode = ((this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.thumb.hashCode()) * 1000003 ^ this.full.hashCode();
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Avatar> {
      /**
       * Three plain string reads in index order; null handling is left to the constructor.
       */
      public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar map(ResponseReader reader) {
        String __typename = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.$responseFields[0]);
        String thumb = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.$responseFields[1]);
        String full = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar.$responseFields[2]);
        return new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Avatar(__typename, thumb, full);
      }
    }
  }
  
  /**
   * Hotel tied to the user. Its startOfWeek is a primitive int, so it can never hold null.
   */
  public static class Hotel {
    /**
     * startOfWeek is read with forInt and declared non-nullable, which matches the primitive int
     * field below.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList()), ResponseField.forInt("startOfWeek", "startOfWeek", null, false, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String id;
    
    @NotNull
    final String name;
    
    /**
     * No null check exists for this field because a primitive cannot be null; the mapper unboxes
     * it while reading.
     */
    final int startOfWeek;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Hotel(@NotNull String __typename, @NotNull String id, @NotNull String name, int startOfWeek) {
      this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
      this.id = (String)Utils.checkNotNull(id, "id == null");
      this.name = (String)Utils.checkNotNull(name, "name == null");
      this.startOfWeek = startOfWeek;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @NotNull
    public String id() {
      return this.id;
    }
    
    @NotNull
    public String name() {
      return this.name;
    }
    
    public int startOfWeek() {
      return this.startOfWeek;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.$responseFields[0], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.this.__typename);
            writer.writeCustom((ResponseField.CustomTypeField)LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.$responseFields[1], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.this.id);
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.$responseFields[2], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.this.name);
            // The primitive is boxed with Integer.valueOf because the writer takes an Integer.
            writer.writeInt(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.$responseFields[3], Integer.valueOf(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.this.startOfWeek));
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Hotel{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", startOfWeek=" + this.startOfWeek + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Hotel) {
        Hotel that = (Hotel)o;
        // startOfWeek is compared with ==, as it is a primitive; the three strings are compared
        // with equals.
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.name.equals(that.name) && this.startOfWeek == that.startOfWeek);
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // The int value is XORed in directly at the last step. For example, startOfWeek 1 flips
        // only the lowest bit of the product of the earlier steps.
        this.$hashCode = (((this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.id.hashCode()) * 1000003 ^ this.name.hashCode()) * 1000003 ^ this.startOfWeek;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Hotel> {
      public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel map(ResponseReader reader) {
        String __typename = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.$responseFields[0]);
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.$responseFields[1]);
        String name = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.$responseFields[2]);
        // The Integer returned by readInt is unboxed with intValue(), so a null value here throws
        // a NullPointerException before the constructor runs.
        int startOfWeek = reader.readInt(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel.$responseFields[3]).intValue();
        return new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Hotel(__typename, id, name, startOfWeek);
      }
    }
  }
  
  /**
   * One error message from the result's errors list, with a required type name and message.
   */
  public static class Error {
    /**
     * Both entries are non-nullable strings, read and written at indexes 0 and 1.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("message", "message", null, false, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String message;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both strings are required, so an error entry without a message fails here.
     */
    public Error(@NotNull String __typename, @NotNull String message) {
      this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
      this.message = (String)Utils.checkNotNull(message, "message == null");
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
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error.$responseFields[0], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error.this.__typename);
            writer.writeString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error.$responseFields[1], LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error.this.message);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Error{__typename=" + this.__typename + ", message=" + this.message + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Error) {
        Error that = (Error)o;
        return (this.__typename.equals(that.__typename) && this.message.equals(that.message));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Two fields, so a single mixing round: (T ^ 1000003) * 1000003 ^ M, where T is the
        // typename hash and M is the message hash.
        this.$hashCode = (this.__typename.hashCode() ^ 0xF4243) * 1000003 ^ this.message.hashCode();
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Error> {
      /**
       * Called once per list element by the ListReader in ChangePasswordWithToken.Mapper, and
       * shared across all of them.
       */
      public LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error map(ResponseReader reader) {
        String __typename = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error.$responseFields[0]);
        String message = reader.readString(LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error.$responseFields[1]);
        return new LorsavexAppMyLorsavexUserChangePasswordWithTokenMutation.Error(__typename, message);
      }
    }
  }
}
