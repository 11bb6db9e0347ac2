/*
 * Defines the UpdateProfileAvatar GraphQL mutation for the Apollo client. It holds one required
 * file upload as its only variable, builds the request body, and parses the server reply into an
 * immutable tree: Data, then Myalkimii, then Team, then ProfileRequestChange with its list of
 * Error. Sending goes through composeRequestBody, which reads the query text and variables back
 * from this object. Reading goes through parse, which feeds the reply to Data.Mapper, and each
 * nested mapper reads its fields in the order of its class's $responseFields array. Each response
 * class can also write itself back out through its marshaller using the same field descriptors,
 * and caches its toString and hashCode.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.apollographql.apollo.api.FileUpload;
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
 * The response and wrapped types are both Data, so wrapData passes its argument through unchanged;
 * the only input is the Variables instance built in the constructor.
 */
public final class UpdateProfileAvatarMutation implements Mutation<UpdateProfileAvatarMutation.Data, UpdateProfileAvatarMutation.Data, UpdateProfileAvatarMutation.Variables> {
  /**
   * Opaque identifier returned by operationId for sending the operation by id instead of by its
   * full text.
   */
  public static final String OPERATION_ID = "d8749303de78bee44d3e5cbdc28a85c6f4f26f6ef93d2f377ac7c08d39814754";

  /**
   * Minified once when the class loads, so every request reuses the same string; the selection set
   * here must match the $responseFields arrays below field for field, because the mappers and
   * marshallers read and write by those descriptors.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateProfileAvatar($avatar: Upload!) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      profileRequestChange(avatar: $avatar) {\n"
        + "        __typename\n"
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
   * Reported by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateProfileAvatar";
    }
  };

  private final UpdateProfileAvatarMutation.Variables variables;

  /**
   * Rejects a null avatar with the message "avatar == null", so variables always wraps a non-null
   * upload.
   */
  public UpdateProfileAvatarMutation(@NotNull FileUpload avatar) {
    Utils.checkNotNull(avatar, "avatar == null");
    variables = new UpdateProfileAvatarMutation.Variables(avatar);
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
  public UpdateProfileAvatarMutation.Variables variables() {
    return variables;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    // Defaults are no automatic persisted query, query text included, and the default scalar
    // adapters.
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // OperationRequestBodyComposer pulls the name, id, document and variables from this operation;
    // with withQueryDocument false the query text is left out and the request relies on the server
    // recognizing OPERATION_ID.
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  @Override
  public UpdateProfileAvatarMutation.Data wrapData(UpdateProfileAvatarMutation.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<UpdateProfileAvatarMutation.Data> responseFieldMapper() {
    // Root of response parsing; a new mapper tree is created on each call, and no state is shared
    // between parses.
    return new UpdateProfileAvatarMutation.Data.Mapper();
  }

  @NotNull
  @Override
  public Response<UpdateProfileAvatarMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<UpdateProfileAvatarMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // SimpleOperationResponseParser reads the JSON reply and builds the data part with the mapper
    // from responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<UpdateProfileAvatarMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<UpdateProfileAvatarMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that both ByteString overloads end up on the
    // BufferedSource parsing path.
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
   * The avatar field starts unset; build checks it, so calling build without avatar(...) fails
   * with "avatar == null" before any mutation is created.
   */
  public static final class Builder {
    private @NotNull FileUpload avatar;

    Builder() {
    }

    public Builder avatar(@NotNull FileUpload avatar) {
      // Returns this for chaining; a second call replaces the earlier upload.
      this.avatar = avatar;
      return this;
    }

    public UpdateProfileAvatarMutation build() {
      Utils.checkNotNull(avatar, "avatar == null");
      return new UpdateProfileAvatarMutation(avatar);
    }
  }

  /**
   * Root of the reply. myalkimii is the one field that may be null, unlike every field below it
   * except errors.
   */
  public static class Data implements Operation.Data {
    /**
     * A single root descriptor whose true flag marks the field optional, so a null myalkimii in
     * the reply is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Myalkimii myalkimii;

    /**
     * Lazily built caches; every data field is final, so a cached string or hash never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash; without it a hash of 0 would be
     * recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Myalkimii myalkimii) {
      this.myalkimii = myalkimii;
    }

    public @Nullable Myalkimii myalkimii() {
      return this.myalkimii;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates to Myalkimii's marshaller, or passes null when the field is absent, matching
          // the optional descriptor.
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
      if (o instanceof UpdateProfileAvatarMutation.Data) {
        UpdateProfileAvatarMutation.Data that = (UpdateProfileAvatarMutation.Data) o;
        // A null-safe comparison, so two Data objects that both lack myalkimii are equal.
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003 before folding in the field; with myalkimii null
        // the result is 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h;
        // Set only after $hashCode is stored, so a caller that sees the flag reads the finished
        // value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateProfileAvatarMutation.Data> {
      /**
       * A single child mapper created with this Mapper and reused for every read.
       */
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public UpdateProfileAvatarMutation.Data map(ResponseReader reader) {
        // Reads the object at $responseFields[0] with a reader scoped to that object and hands its
        // fields to myalkimiiFieldMapper.
        final Myalkimii myalkimii = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Myalkimii>() {
          @Override
          public Myalkimii read(ResponseReader reader) {
            return myalkimiiFieldMapper.map(reader);
          }
        });
        return new UpdateProfileAvatarMutation.Data(myalkimii);
      }
    }
  }

  /**
   * Both fields are required; the constructor rejects a null for either.
   */
  public static class Myalkimii {
    /**
     * Index 0 is __typename and index 1 is team; the marshaller and mapper both rely on this
     * order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("team", "team", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Team team;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Myalkimii(@NotNull String __typename, @NotNull Team team) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.team = Utils.checkNotNull(team, "team == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Team team() {
      return this.team;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in descriptor order, __typename first and then the nested team object through
          // its own marshaller.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], team.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Myalkimii{"
          + "__typename=" + __typename + ", "
          + "team=" + team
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
        return (this.__typename.equals(that.__typename))
         && (this.team.equals(that.team));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Computes ((1 * 1000003) ^ __typename hash) * 1000003 ^ team hash with silent int
        // overflow; for example, a __typename hash of 1 gives 1000003 ^ 1 = 1000002 before the
        // second multiply.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= team.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
      final Team.Mapper teamFieldMapper = new Team.Mapper();

      @Override
      public Myalkimii map(ResponseReader reader) {
        // Reads __typename before team, in descriptor order; a null for either fails in the
        // constructor's checkNotNull.
        final String __typename = reader.readString($responseFields[0]);
        final Team team = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Team>() {
          @Override
          public Team read(ResponseReader reader) {
            return teamFieldMapper.map(reader);
          }
        });
        return new Myalkimii(__typename, team);
      }
    }
  }

  /**
   * Both fields are required; profileRequestChange is the only field here that takes an argument.
   */
  public static class Team {
    /**
     * The argument map binds avatar to kind Variable and variableName avatar, so Apollo resolves
     * the argument from the operation's variables under the key "avatar", the same key Variables
     * puts in its valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profileRequestChange", "profileRequestChange", new UnmodifiableMapBuilder<String, Object>(1)
        .put("avatar", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "avatar")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull ProfileRequestChange profileRequestChange;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Team(@NotNull String __typename, @NotNull ProfileRequestChange profileRequestChange) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Fails with "profileRequestChange == null" if the reply carried no result object.
      this.profileRequestChange = Utils.checkNotNull(profileRequestChange, "profileRequestChange == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull ProfileRequestChange profileRequestChange() {
      return this.profileRequestChange;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The nested result is written through its own marshaller, which also writes the errors
          // list.
          writer.writeObject($responseFields[1], profileRequestChange.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "profileRequestChange=" + profileRequestChange
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Team) {
        Team that = (Team) o;
        return (this.__typename.equals(that.__typename))
         && (this.profileRequestChange.equals(that.profileRequestChange));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same two-step fold as in Myalkimii, with profileRequestChange's hash in place of
        // team's.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= profileRequestChange.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Team> {
      final ProfileRequestChange.Mapper profileRequestChangeFieldMapper = new ProfileRequestChange.Mapper();

      @Override
      public Team map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates the nested object to the reused profileRequestChangeFieldMapper, which in turn
        // reads the errors list.
        final ProfileRequestChange profileRequestChange = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ProfileRequestChange>() {
          @Override
          public ProfileRequestChange read(ResponseReader reader) {
            return profileRequestChangeFieldMapper.map(reader);
          }
        });
        return new Team(__typename, profileRequestChange);
      }
    }
  }

  /**
   * __typename is required while errors may be null; null and an empty list are kept distinct.
   */
  public static class ProfileRequestChange {
    /**
     * errors is described with forList and optional true, so the list itself may be absent or null
     * in the reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProfileRequestChange(@NotNull String __typename, @Nullable List<Error> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list is stored as given, with no null check and no copy.
      this.errors = errors;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Error> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter walks the errors list and writes each entry as an object through that
          // Error's marshaller.
          writer.writeList($responseFields[1], errors, new ResponseWriter.ListWriter() {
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
        $toString = "ProfileRequestChange{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof ProfileRequestChange) {
        ProfileRequestChange that = (ProfileRequestChange) o;
        return (this.__typename.equals(that.__typename))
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
        // A null list adds 0 while an empty list adds 1 under the List.hashCode contract, so null
        // and empty errors hash differently, just as equals tells them apart.
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ProfileRequestChange> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public ProfileRequestChange map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once per element, and each element is read as an object by the
        // shared errorFieldMapper.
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
        return new ProfileRequestChange(__typename, errors);
      }
    }
  }

  /**
   * A single error entry; both strings are required.
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(@NotNull String __typename, @NotNull String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A reply entry without a message fails here with "message == null".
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
        return (this.__typename.equals(that.__typename))
         && (this.message.equals(that.message));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        // Reads in descriptor order; both descriptors are non-optional, and the constructor also
        // rejects nulls.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new Error(__typename, message);
      }
    }
  }

  /**
   * Built by the mutation's constructor from an already-checked upload; it exposes that upload
   * both as a typed getter and through valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull FileUpload avatar;

    /**
     * A LinkedHashMap keeps insertion order; its single key "avatar" matches both $avatar in the
     * document and the variableName in Team's argument map.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull FileUpload avatar) {
      this.avatar = avatar;
      this.valueMap.put("avatar", avatar);
    }

    public @NotNull FileUpload avatar() {
      return avatar;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Tagged with CustomType.UPLOAD so the value is written as the document's Upload scalar
          // rather than as a plain value.
          writer.writeCustom("avatar", CustomType.UPLOAD, avatar);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables, while the view still
      // reflects the internal map.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
