/*
 * Builds one GraphQL mutation for Apollo and decodes its reply: a token string goes out as the
 * $token variable, and the response is mapped into nested immutable value classes. A caller
 * creates the operation through the constructor or the Builder. Variables then supplies the token
 * both as a map and through its marshaller when composeRequestBody writes the request. On the way
 * back, parse hands the bytes to Apollo's response parser, which drives Data.Mapper, and that
 * mapper calls the Public, MagicLinkVerify, Authentication and Subscription mappers down the tree.
 * Each value class can write itself back out through a marshaller, and each caches its toString
 * and hashCode after first use.
 */
package com.lorsavex.connect.app.graphql;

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

/*
mutation LorsavexAppMyLorsavexUserMagicLinkVerify($token: String!) {
  public {
    __typename
    magicLinkVerify(token: $token) {
      __typename
      status
      authentication {
        __typename
        email
        token
      }
      subscriptions {
        __typename
        subscription
        tokens
      }
    }
  }
}*/

public final class LorsavexAppMyLorsavexUserMagicLinkVerifyMutation implements Mutation<LorsavexAppMyLorsavexUserMagicLinkVerifyMutation.Data, LorsavexAppMyLorsavexUserMagicLinkVerifyMutation.Data, LorsavexAppMyLorsavexUserMagicLinkVerifyMutation.Variables> {
  /**
   * Returned by operationId() for the request composer. It identifies the query text below, so
   * editing QUERY_DOCUMENT without updating this id leaves the two out of step.
   */
  public static final String OPERATION_ID = "33ac7cd088627e55c8467adef9bc5a8d6e26411313f1762a81a4932ce0c74807";

  /**
   * Minified once, when the class loads. The selection set here must match the $responseFields
   * arrays below, because the mappers read only the fields named there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation LorsavexAppMyLorsavexUserMagicLinkVerify($token: String!) {\n"
        + "  public {\n"
        + "    __typename\n"
        + "    magicLinkVerify(token: $token) {\n"
        + "      __typename\n"
        + "      status\n"
        + "      authentication {\n"
        + "        __typename\n"
        + "        email\n"
        + "        token\n"
        + "      }\n"
        + "      subscriptions {\n"
        + "        __typename\n"
        + "        subscription\n"
        + "        tokens\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance so that name() always returns the same object. The string matches the
   * operation name declared in the mutation text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LorsavexAppMyLorsavexUserMagicLinkVerify";
    }
  };

  /**
   * Built once in the constructor from the token and never replaced, so every call to variables()
   * returns the same object.
   */
  private final Variables variables;

  /**
   * Rejects a null token at once, rather than failing later when the request body is written.
   */
  public LorsavexAppMyLorsavexUserMagicLinkVerifyMutation(@NotNull String token) {
    Utils.checkNotNull(token, "token == null");
    variables = new Variables(token);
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
   * Data serves as both the raw and the wrapped result type, so nothing is converted.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh root mapper on each call. The response parser uses it to build Data from the
   * JSON data object.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Uses the default scalar adapters, which are enough because the only variable is a plain
   * String.
   */
  @Override
  public @NotNull ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes autoPersistQueries=false and withQueryDocument=true, so the body carries the full query
   * text instead of relying on the operation id alone.
   */
  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The composer writes the operation name, the query and the variables into one JSON byte
    // string. It obtains the variables through variables().marshaller().
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull BufferedSource bufferedSource) throws
      IOException {
    return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull BufferedSource bufferedSource, @NotNull
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the GraphQL JSON envelope and applies responseFieldMapper() to its data
    // object. Any errors come back in the Response alongside the data.
    return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull ByteString byteString, @NotNull
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, so that this overload reuses the stream-based parse
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until token() is called, and build() refuses to go on without it.
     */
    private @NotNull String token;

    Builder() {
    }

    public Builder token(@NotNull String token) {
      this.token = token;
      return this;
    }

    public LorsavexAppMyLorsavexUserMagicLinkVerifyMutation build() {
      // The same check also runs in the constructor. Doing it here reports a forgotten token()
      // call before any object is created.
      Utils.checkNotNull(token, "token == null");
      return new LorsavexAppMyLorsavexUserMagicLinkVerifyMutation(token);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String token;

    /**
     * Insertion-ordered map filled once in the constructor, alongside the token field. Marking it
     * transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String token) {
      this.token = token;
      this.valueMap.put("token", token);
    }

    public @NotNull String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns an unmodifiable view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The request composer writes the variables JSON through this marshaller, not through
      // valueMap. A new variable therefore has to be added in both places.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The root reads only the optional public field. The marshaller and the mapper refer to it by
     * index 0, so the order of entries matters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("public", "public", null, true, Collections.emptyList())
    };

    /**
     * May be null, because the response field is declared optional.
     */
    final @Nullable Public public_;

    /**
     * Built on the first toString() call and then reused. The object never changes, so the cached
     * text stays valid.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 would otherwise look like "not yet
     * computed". The fields are volatile so other threads see the stored value, and a race only
     * repeats the same computation.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Public public_) {
      this.public_ = public_;
    }

    public @Nullable Public public_() {
      return this.public_;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null public_ is written as a JSON null rather than being left out.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects whose public_ is null compare equal; otherwise the comparison falls
        // through to Public.equals.
        return (this.public_ == null) ? (that.public_ == null) : this.public_.equals(that.public_);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then xors in each field's hash. With public_ null
        // the result is 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (public_ == null) ? 0 : public_.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read of the nested object.
       */
      final Public.Mapper publicFieldMapper = new Public.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // If the JSON holds no object under "public", public_ stays null. Otherwise the shared
        // Public mapper builds it.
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
     * The magicLinkVerify entry carries its argument map, {token: {kind: Variable, variableName:
     * token}}. This marks the argument as bound to the $token variable rather than to a literal
     * value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("magicLinkVerify", "magicLinkVerify", new UnmodifiableMapBuilder<String, Object>(1)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
      .build(), false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull MagicLinkVerify magicLinkVerify;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Public(@NotNull String __typename, @NotNull MagicLinkVerify magicLinkVerify) {
      // Both fields are required, so a response lacking either one throws here when the mapper
      // builds the object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.magicLinkVerify = Utils.checkNotNull(magicLinkVerify, "magicLinkVerify == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull MagicLinkVerify magicLinkVerify() {
      return this.magicLinkVerify;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // magicLinkVerify cannot be null after construction, so its marshaller is called without
          // the null guard that Data uses.
          writer.writeObject($responseFields[1], magicLinkVerify.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Public{"
          + "__typename=" + __typename + ", "
          + "magicLinkVerify=" + magicLinkVerify
          + "}";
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
        // Calls equals directly, because the constructor guarantees that neither field is null.
        return (this.__typename.equals(that.__typename))
         && (this.magicLinkVerify.equals(that.magicLinkVerify));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        // int overflow simply wraps around here. The multiply between steps makes the result
        // depend on field order, so swapping the two field hashes gives a different value.
        h *= 1000003;
        h ^= magicLinkVerify.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Public> {
      /**
       * One Mapper instance is kept and reused for each nested magicLinkVerify object read.
       */
      final MagicLinkVerify.Mapper magicLinkVerifyFieldMapper = new MagicLinkVerify.Mapper();

      @Override
      public Public map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final MagicLinkVerify magicLinkVerify = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MagicLinkVerify>() {
          @Override
          public MagicLinkVerify read(ResponseReader reader) {
            return magicLinkVerifyFieldMapper.map(reader);
          }
        });
        return new Public(__typename, magicLinkVerify);
      }
    }
  }

  public static class MagicLinkVerify {
    /**
     * Only __typename and status are required. authentication and subscriptions are optional and
     * may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forObject("authentication", "authentication", null, true, Collections.emptyList()),
      ResponseField.forList("subscriptions", "subscriptions", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    /**
     * Held as a Status enum value, not as raw text. The marshaller turns it back into a string
     * with rawValue().
     */
    final @NotNull Status status;

    final @Nullable Authentication authentication;

    final @Nullable List<Subscription> subscriptions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MagicLinkVerify(@NotNull String __typename, @NotNull Status status,
        @Nullable Authentication authentication, @Nullable List<Subscription> subscriptions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.authentication = authentication;
      this.subscriptions = subscriptions;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Status status() {
      return this.status;
    }

    public @Nullable Authentication authentication() {
      return this.authentication;
    }

    public @Nullable List<Subscription> subscriptions() {
      return this.subscriptions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // rawValue() supplies the text form that is written into the JSON.
          writer.writeString($responseFields[1], status.rawValue());
          // An absent authentication is written as a JSON null.
          writer.writeObject($responseFields[2], authentication != null ? authentication.marshaller() : null);
          // The ListWriter turns each Subscription into a nested object through that element's own
          // marshaller.
          writer.writeList($responseFields[3], subscriptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The callback receives a raw List, which is the subscriptions field passed in just
              // above, so casting it back to Subscription items holds.
              for (final Subscription item : (List<Subscription>) items) {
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
        $toString = "MagicLinkVerify{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "authentication=" + authentication + ", "
          + "subscriptions=" + subscriptions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MagicLinkVerify) {
        MagicLinkVerify that = (MagicLinkVerify) o;
        // The two optional fields count as equal when both are null; otherwise their own equals
        // decides.
        return (this.__typename.equals(that.__typename))
         && (this.status.equals(that.status))
         && ((this.authentication == null) ? (that.authentication == null) : this.authentication.equals(that.authentication))
         && ((this.subscriptions == null) ? (that.subscriptions == null) : this.subscriptions.equals(that.subscriptions));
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
        h ^= (authentication == null) ? 0 : authentication.hashCode();
        h *= 1000003;
        // An absent field contributes 0, while an empty subscriptions list contributes 1
        // (List.hashCode of no elements). A null list and an empty list therefore hash
        // differently, just as they are unequal.
        h ^= (subscriptions == null) ? 0 : subscriptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MagicLinkVerify> {
      /**
       * The child mappers are created once per MagicLinkVerify.Mapper and shared across every
       * object and list element it reads.
       */
      final Authentication.Mapper authenticationFieldMapper = new Authentication.Mapper();

      final Subscription.Mapper subscriptionFieldMapper = new Subscription.Mapper();

      @Override
      public MagicLinkVerify map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Status status;
        // The status text is read as a string and then converted. A missing value stays null and
        // fails the non-null check in the constructor, so a response without status throws instead
        // of producing a MagicLinkVerify.
        String statusValue = reader.readString($responseFields[1]);
        status = statusValue != null ? Status.safeValueOf(statusValue) : null;
        final Authentication authentication = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Authentication>() {
          @Override
          public Authentication read(ResponseReader reader) {
            return authenticationFieldMapper.map(reader);
          }
        });
        // Each list element is read as a nested object through the shared Subscription mapper. If
        // the list is absent, subscriptions stays null.
        final List<Subscription> subscriptions = reader.readList($responseFields[3], new ResponseReader.ListReader<Subscription>() {
          @Override
          public Subscription read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Subscription>() {
              @Override
              public Subscription read(ResponseReader reader) {
                return subscriptionFieldMapper.map(reader);
              }
            });
          }
        });
        return new MagicLinkVerify(__typename, status, authentication, subscriptions);
      }
    }
  }

  public static class Authentication {
    /**
     * All three fields are required strings, so the constructor rejects a response that lacks any
     * of them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("email", "email", null, false, Collections.emptyList()),
      ResponseField.forString("token", "token", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String email;

    final @NotNull String token;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Authentication(@NotNull String __typename, @NotNull String email, @NotNull String token) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.email = Utils.checkNotNull(email, "email == null");
      this.token = Utils.checkNotNull(token, "token == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String email() {
      return this.email;
    }

    public @NotNull String token() {
      return this.token;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in the same order as $responseFields, each looked up by its index.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], email);
          writer.writeString($responseFields[2], token);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Authentication{"
          + "__typename=" + __typename + ", "
          + "email=" + email + ", "
          + "token=" + token
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Authentication) {
        Authentication that = (Authentication) o;
        // Compares all three fields directly, since the constructor ensures none is null.
        return (this.__typename.equals(that.__typename))
         && (this.email.equals(that.email))
         && (this.token.equals(that.token));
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
        h ^= email.hashCode();
        h *= 1000003;
        // Adding token last means two objects differing only in token get different hashes, unless
        // the values happen to collide.
        h ^= token.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Authentication> {
      @Override
      public Authentication map(ResponseReader reader) {
        // Reads the three strings by their field definitions and passes them straight to the
        // constructor, which performs the null checks.
        final String __typename = reader.readString($responseFields[0]);
        final String email = reader.readString($responseFields[1]);
        final String token = reader.readString($responseFields[2]);
        return new Authentication(__typename, email, token);
      }
    }
  }

  public static class Subscription {
    /**
     * tokens is a required list of strings. Unlike MagicLinkVerify.subscriptions it cannot be
     * null, though it may be empty.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("subscription", "subscription", null, false, Collections.emptyList()),
      ResponseField.forList("tokens", "tokens", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String subscription;

    final @NotNull List<String> tokens;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Subscription(@NotNull String __typename, @NotNull String subscription,
        @NotNull List<String> tokens) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subscription = Utils.checkNotNull(subscription, "subscription == null");
      // An empty list is accepted; only a null list is rejected. The list is stored as given, with
      // no copy made.
      this.tokens = Utils.checkNotNull(tokens, "tokens == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String subscription() {
      return this.subscription;
    }

    public @NotNull List<String> tokens() {
      return this.tokens;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], subscription);
          // Each token is written as a plain string list item.
          writer.writeList($responseFields[2], tokens, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Subscription{"
          + "__typename=" + __typename + ", "
          + "subscription=" + subscription + ", "
          + "tokens=" + tokens
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subscription) {
        Subscription that = (Subscription) o;
        return (this.__typename.equals(that.__typename))
         && (this.subscription.equals(that.subscription))
         && (this.tokens.equals(that.tokens));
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
        h ^= subscription.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order. The same tokens in a different order give a
        // different hash and also compare unequal.
        h ^= tokens.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Subscription> {
      @Override
      public Subscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String subscription = reader.readString($responseFields[1]);
        // Each element is read as a plain string. The constructor rejects a missing list but
        // accepts an empty one.
        final List<String> tokens = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Subscription(__typename, subscription, tokens);
      }
    }
  }
}
