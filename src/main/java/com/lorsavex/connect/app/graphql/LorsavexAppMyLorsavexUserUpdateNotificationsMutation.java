/*
 * Defines a GraphQL mutation for the Apollo client that sends a list of notification ids plus
 * optional seen and archived flags, and decodes the notifications the server returns. A caller
 * builds the operation through the constructor or Builder, which packs the arguments into a
 * Variables object. Apollo's request composer then serializes the query text and those variables.
 * On the way back, parse hands the response bytes to a chain of mappers that run Data, then
 * Myalkimii, User, Notifications, and finally Error and Notification. Each level rebuilds an
 * immutable value class, and each value class has a marshaller that writes its fields back in the
 * same order.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements Apollo's Mutation with Data as both the raw and the wrapped result type, so the
 * operation returns exactly the tree its mappers build. The only per-instance state is the
 * Variables object fixed at construction, so the same instance can be composed and parsed any
 * number of times.
 */
@SuppressWarnings("ALL")
public final class LorsavexAppMyLorsavexUserUpdateNotificationsMutation implements Mutation<LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data, LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data, LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request composer can send it in place of the
   * full query text when persisted queries are enabled.
   */
  public static final String OPERATION_ID = "41d59bd017027699ef91bcc1f0e18608fe6e4905f1a0e425eea2cbed88bdbea0";

  /**
   * The query text is minified once, when the class is initialized. Every object level asks for
   * __typename, and the selection set must stay in step with the $responseFields arrays of the
   * nested classes, because the mappers read those fields by name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation LorsavexAppMyLorsavexUserUpdateNotifications($ids: [ID!]!, $seen: Boolean, $archived: Boolean) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    user {\n"
        + "      __typename\n"
        + "      notifications(ids: $ids, seen: $seen, archived: $archived) {\n"
        + "        __typename\n"
        + "        errors {\n"
        + "          __typename\n"
        + "          message\n"
        + "          path\n"
        + "        }\n"
        + "        status\n"
        + "        notifications {\n"
        + "          __typename\n"
        + "          id\n"
        + "          title\n"
        + "          createdAt\n"
        + "          updatedAt\n"
        + "          critical\n"
        + "          description\n"
        + "          kind\n"
        + "          targetType\n"
        + "          targetId\n"
        + "          seenAt\n"
        + "          archivedAt\n"
        + "          icon\n"
        + "          link\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance whose name matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LorsavexAppMyLorsavexUserUpdateNotifications";
    }
  };

  /**
   * Created once in the constructor and never replaced, so variables() always hands back the same
   * object.
   */
  private final LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Variables variables;

  /**
   * All three arguments are checked for null before they are stored. An unset flag has to be
   * passed as an absent Input rather than as null, and an absent flag is later left out of the
   * variables entirely.
   */
  public LorsavexAppMyLorsavexUserUpdateNotificationsMutation(@NotNull List<String> ids,
      @NotNull Input<Boolean> seen, @NotNull Input<Boolean> archived) {
    Utils.checkNotNull(ids, "ids == null");
    Utils.checkNotNull(seen, "seen == null");
    Utils.checkNotNull(archived, "archived == null");
    variables = new LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Variables(ids, seen, archived);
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
   * Returns the parsed Data unchanged, because this operation uses the same type for its raw and
   * its wrapped data.
   */
  @Override
  public LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data wrapData(LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data data) {
    return data;
  }

  @Override
  public LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a new Data.Mapper, which in turn creates the nested mappers for the levels
   * below it.
   */
  @Override
  public ResponseFieldMapper<LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data> responseFieldMapper() {
    return new LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data.Mapper();
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Sends the full query document and does not use persisted queries. Callers that want persisted
   * queries must use the three-argument overload.
   */
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Passes both switches through unchanged. For example, (true, false, adapters) asks the composer
   * for an id-only persisted-query body instead of the query text.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data> parse(
      @NotNull BufferedSource bufferedSource) throws IOException {
    return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. Custom scalars such as
   * the date-time fields are therefore decoded by whatever adapter that default set provides.
   */
  @Override
  public Response<LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data> parse(@NotNull BufferedSource bufferedSource,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
  }

  @Override
  public Response<LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data> parse(
      @NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<LorsavexAppMyLorsavexUserUpdateNotificationsMutation.Data> parse(
      @NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into a new okio Buffer so the BufferedSource overload can do the
    // actual parsing.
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
   * Collects the arguments step by step. The ids list is required, while seen and archived may be
   * left unset, and only build() produces the operation.
   */
  public static final class Builder {
    private @NotNull List<String> ids;

    /**
     * Starts out absent, so a builder that never sets this flag leaves it out of the request
     * instead of sending a value for it.
     */
    private @NotNull Input<Boolean> seen = Input.absent();

    private @NotNull Input<Boolean> archived = Input.absent();

    Builder() {
    }

    public Builder ids(@NotNull List<String> ids) {
      this.ids = ids;
      return this;
    }

    /**
     * Wraps a plain Boolean with Input.fromNullable. Use seenInput when you already hold an Input,
     * including an absent one.
     */
    public Builder seen(@Nullable Boolean seen) {
      this.seen = Input.fromNullable(seen);
      return this;
    }

    /**
     * Rejects a null Input reference, so the field can never hold null and the defined check in
     * Variables can be called safely.
     */
    public Builder seenInput(@NotNull Input<Boolean> seen) {
      this.seen = Utils.checkNotNull(seen, "seen == null");
      return this;
    }

    public Builder archived(@Nullable Boolean archived) {
      this.archived = Input.fromNullable(archived);
      return this;
    }

    public Builder archivedInput(@NotNull Input<Boolean> archived) {
      this.archived = Utils.checkNotNull(archived, "archived == null");
      return this;
    }

    /**
     * The ids check here fails fast before construction, and the constructor then repeats the same
     * checks on all three arguments.
     */
    public LorsavexAppMyLorsavexUserUpdateNotificationsMutation build() {
      Utils.checkNotNull(ids, "ids == null");
      return new LorsavexAppMyLorsavexUserUpdateNotificationsMutation(ids, seen, archived);
    }
  }

  /**
   * Holds the operation arguments, and offers them both as a name-to-value map and as a marshaller
   * that writes the JSON variables object.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull List<String> ids;

    private final Input<Boolean> seen;

    private final Input<Boolean> archived;

    /**
     * A LinkedHashMap keeps the keys in insertion order: ids first, then seen and archived when
     * they are present. The field is transient and is rebuilt only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull List<String> ids, Input<Boolean> seen, Input<Boolean> archived) {
      this.ids = ids;
      this.seen = seen;
      this.archived = archived;
      this.valueMap.put("ids", ids);
      // Only defined inputs become map entries. For example, with seen set to true and archived
      // left absent, the map is {ids=[...], seen=true} and has no archived key.
      if (seen.defined) {
        this.valueMap.put("seen", seen.value);
      }
      if (archived.defined) {
        this.valueMap.put("archived", archived.value);
      }
    }

    public @NotNull List<String> ids() {
      return ids;
    }

    public Input<Boolean> seen() {
      return seen;
    }

    public Input<Boolean> archived() {
      return archived;
    }

    /**
     * Callers get a read-only view. Changes made to the underlying map would show through, but the
     * view itself cannot be used to change it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same entries as valueMap, in the same order and following the same defined rule,
     * so the two views of the arguments stay consistent.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each id is written through the CustomType.ID scalar. The adapter set passed to the
              // composer decides how each id is encoded.
              for (String $item : ids) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
          // An absent flag is skipped completely, whereas a defined Input writes its value, so the
          // request can either leave a flag out or send it.
          if (seen.defined) {
            writer.writeBoolean("seen", seen.value);
          }
          if (archived.defined) {
            writer.writeBoolean("archived", archived.value);
          }
        }
      };
    }
  }

  /**
   * Holds the user object from the response, which has a required __typename and a required
   * notifications result.
   */
  public static class User {
    /**
     * The notifications entry carries an arguments map in which each of ids, seen and archived
     * points to the operation variable with the same name. The mutation's arguments are therefore
     * recorded against this field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("notifications", "notifications", new UnmodifiableMapBuilder<String, Object>(3)
        .put("ids", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "ids")
        .build())
        .put("seen", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "seen")
        .build())
        .put("archived", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "archived")
        .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Notifications notifications;

    /**
     * Cached string form, built on the first call to toString. Because every field is final, later
     * calls can reuse it.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag marks a computed hash, so a hash value that happens to be zero is still
     * treated as already computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @NotNull Notifications notifications) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.notifications = Utils.checkNotNull(notifications, "notifications == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Notifications notifications() {
      return this.notifications;
    }

    /**
     * Writes fields in $responseFields index order, the same order that Mapper reads them. If you
     * reorder the array, you must update both sides.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], notifications.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "notifications=" + notifications
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        return this.__typename.equals(that.__typename)
         && this.notifications.equals(that.notifications);
      }
      return false;
    }

    /**
     * Mixes the fields with the constant 1000003, and int overflow wraps silently. For example, h
     * starts at 1, becomes 1000003 after the first multiply, and is then XORed with the __typename
     * hash. Two threads may both compute it, and both store the same value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Notifications.Mapper for its whole lifetime and reuses it for the nested object
     * instead of creating one per read.
     */
    public static final class Mapper implements ResponseFieldMapper<User> {
      final Notifications.Mapper notificationsFieldMapper = new Notifications.Mapper();

      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Notifications notifications = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Notifications>() {
          @Override
          public Notifications read(ResponseReader reader) {
            return notificationsFieldMapper.map(reader);
          }
        });
        return new User(__typename, notifications);
      }
    }
  }

  /**
   * Holds one entry from the errors list of the notifications result: a required message and an
   * optional path of strings.
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("path", "path", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Error message
     */
    final @NotNull String message;

    /**
     * May be null because the path field is marked optional in $responseFields, and equals and
     * hashCode treat null as its own value.
     */
    final @Nullable List<String> path;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(@NotNull String __typename, @NotNull String message, @Nullable List<String> path) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = Utils.checkNotNull(message, "message == null");
      this.path = path;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Error message
     */
    public @NotNull String message() {
      return this.message;
    }

    public @Nullable List<String> path() {
      return this.path;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
          // Passes the nullable path list straight to the writer. When it is non-null, each
          // element is written as a plain string in list order.
          writer.writeList($responseFields[2], path, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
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
      // Two errors are equal when their typename, message and path all match. For path, two nulls
      // count as equal, and a null never equals an empty list.
      if (o instanceof Error) {
        Error that = (Error) o;
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message)
         && ((this.path == null) ? (that.path == null) : this.path.equals(that.path));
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
        h ^= message.hashCode();
        h *= 1000003;
        h ^= (path == null) ? 0 : path.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads typename, message and path in array order. The path items are read as strings through
     * the list reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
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
   * Root of the response tree. Its only field, myalkimii, is optional, so a response can parse
   * successfully with that object missing.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Myalkimii myalkimii;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Myalkimii myalkimii) {
      this.myalkimii = myalkimii;
    }

    public @Nullable Myalkimii myalkimii() {
      return this.myalkimii;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null for the field when myalkimii is missing, instead of asking a
          // missing object for its marshaller.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    /**
     * With a null myalkimii, h = 1 × 1000003, and XOR with 0 leaves it at 1000003. That value is
     * cached from then on.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point of the mapper chain. Parsing the whole response starts here and goes down
     * through the Myalkimii, User and Notifications mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public Data map(ResponseReader reader) {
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
   * Middle level of the response. Its __typename is required, and its user is optional and may be
   * null.
   */
  public static class Myalkimii {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable User user;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Myalkimii(@NotNull String __typename, @Nullable User user) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.user = user;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Myalkimii user
     */
    public @Nullable User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // As with Data, a null user is written as a null object instead of being asked for a
          // marshaller.
          writer.writeObject($responseFields[1], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Myalkimii{"
          + "__typename=" + __typename + ", "
          + "user=" + user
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
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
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
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Its User.Mapper field is created along with this mapper and reused for every read.
     */
    public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public Myalkimii map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final User user = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new Myalkimii(__typename, user);
      }
    }
  }

  /**
   * One notification record as returned by the mutation. Each field in the query selection maps to
   * a final field here.
   */
  public static class Notification {
    /**
     * Fourteen fields, and their positions are shared by the marshaller, by Mapper, and by the
     * casts to CustomTypeField. The id, targetId and the four date-time fields must stay
     * custom-type fields at the indexes those casts use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("updatedAt", "updatedAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("critical", "critical", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("kind", "kind", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("targetType", "targetType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("targetId", "targetId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("seenAt", "seenAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("archivedAt", "archivedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("link", "link", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    /**
     * The title
     */
    final @Nullable String title;

    /**
     * Date time when it was created
     */
    final @NotNull Object createdAt;

    /**
     * Date time when it was updated
     */
    final @NotNull Object updatedAt;

    /**
     * Critical
     */
    final boolean critical;

    /**
     * The description
     */
    final @Nullable String description;

    /**
     * The kind
     */
    final @NotNull String kind;

    /**
     * The target Type
     */
    final @NotNull String targetType;

    /**
     * The target id
     */
    final @NotNull String targetId;

    /**
     * Date time when it was seen
     */
    final @Nullable Object seenAt;

    /**
     * Date time when it was archived
     */
    final @Nullable Object archivedAt;

    /**
     * The icon
     */
    final @Nullable String icon;

    /**
     * The link
     */
    final @Nullable String link;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Enforces non-null for __typename, id, createdAt, updatedAt, kind, targetType and targetId.
     * The remaining reference fields may be null, and critical is a primitive boolean, so it
     * always has a value.
     */
    public Notification(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @NotNull Object createdAt, @NotNull Object updatedAt, boolean critical,
        @Nullable String description, @NotNull String kind, @NotNull String targetType,
        @NotNull String targetId, @Nullable Object seenAt, @Nullable Object archivedAt,
        @Nullable String icon, @Nullable String link) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.updatedAt = Utils.checkNotNull(updatedAt, "updatedAt == null");
      this.critical = critical;
      this.description = description;
      this.kind = Utils.checkNotNull(kind, "kind == null");
      this.targetType = Utils.checkNotNull(targetType, "targetType == null");
      this.targetId = Utils.checkNotNull(targetId, "targetId == null");
      this.seenAt = seenAt;
      this.archivedAt = archivedAt;
      this.icon = icon;
      this.link = link;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    /**
     * The title
     */
    public @Nullable String title() {
      return this.title;
    }

    /**
     * Date time when it was created
     */
    public @NotNull Object createdAt() {
      return this.createdAt;
    }

    /**
     * Date time when it was updated
     */
    public @NotNull Object updatedAt() {
      return this.updatedAt;
    }

    /**
     * Critical
     */
    public boolean critical() {
      return this.critical;
    }

    /**
     * The description
     */
    public @Nullable String description() {
      return this.description;
    }

    /**
     * The kind
     */
    public @NotNull String kind() {
      return this.kind;
    }

    /**
     * The target Type
     */
    public @NotNull String targetType() {
      return this.targetType;
    }

    /**
     * The target id
     */
    public @NotNull String targetId() {
      return this.targetId;
    }

    /**
     * Date time when it was seen
     */
    public @Nullable Object seenAt() {
      return this.seenAt;
    }

    /**
     * Date time when it was archived
     */
    public @Nullable Object archivedAt() {
      return this.archivedAt;
    }

    /**
     * The icon
     */
    public @Nullable String icon() {
      return this.icon;
    }

    /**
     * The link
     */
    public @Nullable String link() {
      return this.link;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and index 1 was
          // created with forCustomType and the ID type.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], createdAt);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], updatedAt);
          writer.writeBoolean($responseFields[5], critical);
          writer.writeString($responseFields[6], description);
          writer.writeString($responseFields[7], kind);
          writer.writeString($responseFields[8], targetType);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], targetId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], seenAt);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[11], archivedAt);
          writer.writeString($responseFields[12], icon);
          writer.writeString($responseFields[13], link);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notification{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "createdAt=" + createdAt + ", "
          + "updatedAt=" + updatedAt + ", "
          + "critical=" + critical + ", "
          + "description=" + description + ", "
          + "kind=" + kind + ", "
          + "targetType=" + targetType + ", "
          + "targetId=" + targetId + ", "
          + "seenAt=" + seenAt + ", "
          + "archivedAt=" + archivedAt + ", "
          + "icon=" + icon + ", "
          + "link=" + link
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notification) {
        Notification that = (Notification) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && this.createdAt.equals(that.createdAt)
         && this.updatedAt.equals(that.updatedAt)
         && this.critical == that.critical
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && this.kind.equals(that.kind)
         && this.targetType.equals(that.targetType)
         && this.targetId.equals(that.targetId)
         && ((this.seenAt == null) ? (that.seenAt == null) : this.seenAt.equals(that.seenAt))
         && ((this.archivedAt == null) ? (that.archivedAt == null) : this.archivedAt.equals(that.archivedAt))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.link == null) ? (that.link == null) : this.link.equals(that.link));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= updatedAt.hashCode();
        h *= 1000003;
        // Boxes the primitive so it can take part in the same multiply and XOR scheme as the
        // reference fields.
        h ^= Boolean.valueOf(critical).hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= kind.hashCode();
        h *= 1000003;
        h ^= targetType.hashCode();
        h *= 1000003;
        h ^= targetId.hashCode();
        h *= 1000003;
        h ^= (seenAt == null) ? 0 : seenAt.hashCode();
        h *= 1000003;
        h ^= (archivedAt == null) ? 0 : archivedAt.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fourteen fields in array order and passes them to the constructor in that same
     * order. A required field that comes back null fails that constructor's check.
     */
    public static final class Mapper implements ResponseFieldMapper<Notification> {
      @Override
      public Notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id comes back through the ID custom-type adapter and is assigned to a String. The
        // date-time fields stay typed as Object, because the adapter decides their runtime type.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Object updatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final boolean critical = reader.readBoolean($responseFields[5]);
        final String description = reader.readString($responseFields[6]);
        final String kind = reader.readString($responseFields[7]);
        final String targetType = reader.readString($responseFields[8]);
        final String targetId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final Object seenAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final Object archivedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final String icon = reader.readString($responseFields[12]);
        final String link = reader.readString($responseFields[13]);
        return new Notification(__typename, id, title, createdAt, updatedAt, critical, description, kind, targetType, targetId, seenAt, archivedAt, icon, link);
      }
    }
  }

  /**
   * The notifications result for the mutation. It holds the returned notifications, a required
   * status, and an optional list of errors.
   */
  public static class Notifications {
    /**
     * The errors list is optional, while status and the notifications list are required. The
     * mapper and the constructor enforce these rules.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * May be null, meaning the response had no errors list. This is different from an empty list,
     * and equals keeps the two cases apart.
     */
    final @Nullable List<Error> errors;

    /**
     * Status of the request
     */
    final @NotNull Status status;

    final @NotNull List<Notification> notifications;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notifications(@NotNull String __typename, @Nullable List<Error> errors,
        @NotNull Status status, @NotNull List<Notification> notifications) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = errors;
      this.status = Utils.checkNotNull(status, "status == null");
      this.notifications = Utils.checkNotNull(notifications, "notifications == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Error> errors() {
      return this.errors;
    }

    /**
     * Status of the request
     */
    public @NotNull Status status() {
      return this.status;
    }

    public @NotNull List<Notification> notifications() {
      return this.notifications;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each error as a nested object using that error's own marshaller. A null errors
          // list is passed to the writer as it is.
          writer.writeList($responseFields[1], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Error item : (List<Error>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // The status enum is written as its raw string value, which mirrors how Mapper rebuilds
          // it with Status.safeValueOf.
          writer.writeString($responseFields[2], status.rawValue());
          writer.writeList($responseFields[3], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Notification item : (List<Notification>) items) {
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
        $toString = "Notifications{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "status=" + status + ", "
          + "notifications=" + notifications
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notifications) {
        Notifications that = (Notifications) o;
        return this.__typename.equals(that.__typename)
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors))
         && this.status.equals(that.status)
         && this.notifications.equals(that.notifications);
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
        h ^= (errors == null) ? 0 : errors.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for errors and one for notifications, and reuses them for every list
     * element it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Notifications> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public Notifications map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and decoded by the shared Error.Mapper.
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
        // A non-null raw string is turned into a Status through safeValueOf. A null raw value
        // leaves status null, and the constructor's null check then rejects it.
        String statusRawValue = reader.readString($responseFields[2]);
        status = statusRawValue != null ? Status.safeValueOf(statusRawValue) : null;
        final List<Notification> notifications = reader.readList($responseFields[3], new ResponseReader.ListReader<Notification>() {
          @Override
          public Notification read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Notification>() {
              @Override
              public Notification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        // The arguments are passed in the same order as $responseFields, which is also the order
        // in which the constructor applies its null checks.
        return new Notifications(__typename, errors, status, notifications);
      }
    }
  }
}
