/*
 * Builds and decodes one GraphQL mutation that sends an optional file as the avatar argument of
 * profileRequestChange, nested under myalkimii and team. The caller supplies the file through the
 * constructor or Builder, and it is held in Variables. Variables exposes it both as a value map
 * and as an input marshaller that writes it as an Upload custom scalar.
 * OperationRequestBodyComposer combines the query document, the operation id and those variables
 * into a request body. A response is parsed through SimpleOperationResponseParser with
 * Data.Mapper, which walks down through Myalkimii, Team, ProfileRequestChange and Profile to build
 * an immutable tree of results.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.Status;
import com.apollographql.apollo.api.FileUpload;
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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data is both the raw and the wrapped result type, so wrapData can return its argument unchanged.
 */
public final class UploadProfilePictureMutation implements Mutation<UploadProfilePictureMutation.Data, UploadProfilePictureMutation.Data, UploadProfilePictureMutation.Variables> {
  /**
   * operationId() returns this fixed id, and the composer uses it alongside QUERY_DOCUMENT, so
   * changing the document text without changing this id leaves them out of step.
   */
  public static final String OPERATION_ID = "119ff4dd217d7fb7ed977890bfc8e5120d14c06d19ee9fc5357115d0dbc29ea0";

  /**
   * Minified once, at class load. The document asks for __typename at every object level because
   * each mapper below reads it as a required string. Its field names and the $avatar argument must
   * match the $responseFields arrays and Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UploadProfilePicture($avatar:Upload) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      profileRequestChange(avatar:$avatar) {\n"
        + "        __typename\n"
        + "        status\n"
        + "        profile {\n"
        + "          __typename\n"
        + "          hasPendingChanges\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name given here is the same one the document declares after the word mutation.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UploadProfilePicture";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every composed body and valueMap() call
   * sees the same avatar input.
   */
  private final UploadProfilePictureMutation.Variables variables;

  /**
   * The Input wrapper itself must be non-null; to leave the avatar out, pass Input.absent() rather
   * than null, or checkNotNull throws.
   */
  public UploadProfilePictureMutation(@NotNull Input<FileUpload> avatar) {
    Utils.checkNotNull(avatar, "avatar == null");
    variables = new UploadProfilePictureMutation.Variables(avatar);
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
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags go straight to the composer, which decides from them whether to include the
    // document text and whether to use persisted queries.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
    // full document is always sent; this one uses the caller's scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public UploadProfilePictureMutation.Variables variables() {
    return variables;
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Delegates with ScalarTypeAdapters.DEFAULT. Any custom scalar adapters must be passed through
    // the two-argument form.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source,
                                    @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser takes this operation to get responseFieldMapper(), so the decoded tree always
    // starts at Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString,
                                    @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so that both ByteString overloads end up at the
    // same BufferedSource parse path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new root mapper on each call; every mapper holds its child mappers as fields.
    return new Data.Mapper();
  }

  /**
   * Avatar starts as Input.absent(), so calling build() without a setter gives a mutation whose
   * variables leave avatar out entirely.
   */
  public static final class Builder {
    private Input<FileUpload> avatar = Input.absent();

    Builder() {
    }

    /**
     * Wraps the value with Input.fromNullable; unlike the default absent state, this path marks
     * the input as set.
     */
    public Builder avatar(@Nullable FileUpload avatar) {
      this.avatar = Input.fromNullable(avatar);
      return this;
    }

    /**
     * Takes a ready-made Input for callers who need to choose between absent and explicit values;
     * a null wrapper is rejected.
     */
    public Builder avatarInput(@NotNull Input<FileUpload> avatar) {
      this.avatar = Utils.checkNotNull(avatar, "avatar == null");
      return this;
    }

    public UploadProfilePictureMutation build() {
      return new UploadProfilePictureMutation(avatar);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The trailing true marks myalkimii as nullable, so the mapper and constructor accept a
     * missing object here.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Myalkimii myalkimii;

    /**
     * These three lazily cached values are transient and volatile and are filled on first use;
     * because every field is final, a recomputed value is equal to the cached one.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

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
          // When myalkimii is null, a null marshaller is handed to the writer, which writes the
          // field with no object content.
          writer.writeObject($responseFields[0], myalkimii != null ? myalkimii.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // If two threads reach this check at once, both may build the string; each stores an equal
      // value, so either result is correct.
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
        // Null-aware comparison, because myalkimii is the only nullable field at this level.
        return (this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with myalkimii null, h goes 1 to 1000003, then XOR with 0 leaves 1000003, which
      // is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        // The hash is stored before the flag, and both are volatile, so a thread that sees the
        // flag set also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the inner reader only for a present object, so a missing myalkimii
        // comes back as null and is accepted by Data.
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

  public static class Myalkimii {
    /**
     * Indexes 0 and 1 are used by position in marshal and map, so reordering this array means
     * updating both methods. Here team is marked non-null.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("team", "team", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final Team team;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Myalkimii(@NotNull String __typename, @NotNull Team team) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A missing team in the response makes checkNotNull throw here, which fails the parse of the
      // whole tree.
      this.team = Utils.checkNotNull(team, "team == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Team team() {
      return this.team;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null check is needed, because the constructor guarantees that team is set.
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
        // Both fields are required and non-null, so plain equals is used without null guards.
        return this.__typename.equals(that.__typename)
         && this.team.equals(that.team);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The multiply-then-XOR steps repeat once per field; int multiplication wraps on overflow,
        // which is harmless for a hash.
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
        final String __typename = reader.readString($responseFields[0]);
        // Reads the nested object with the cached Team.Mapper; the result feeds the non-null check
        // in the constructor.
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

  public static class Team {
    /**
     * The argument map binds profileRequestChange's avatar argument to the operation variable
     * named avatar. Its kind Variable tells the library to look it up by variableName rather than
     * use a literal, so that name must match the key Variables puts in valueMap.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profileRequestChange", "profileRequestChange", new UnmodifiableMapBuilder<String, Object>(1)
        .put("avatar", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "avatar")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final ProfileRequestChange profileRequestChange;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Team(@NotNull String __typename, @NotNull ProfileRequestChange profileRequestChange) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null profileRequestChange, for example when the server returns no result object, makes
      // this throw instead of building a partial Team.
      this.profileRequestChange = Utils.checkNotNull(profileRequestChange, "profileRequestChange == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public ProfileRequestChange profileRequestChange() {
      return this.profileRequestChange;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the nested change result using its own marshaller, so serialization mirrors the
          // mapper's order of descent.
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
        return this.__typename.equals(that.__typename)
         && this.profileRequestChange.equals(that.profileRequestChange);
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
        // The hash folds in the nested result's memoized hash, so repeated calls stay cheap at
        // each level.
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
        // The argument map on $responseFields[1] is handed to the reader along with the field, so
        // it is part of how the field is identified when read.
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

  public static class ProfileRequestChange {
    /**
     * The status field is declared as a string even though it holds an enum, because the mapper
     * converts it and the marshaller writes rawValue(). Profile, at index 2, is the only nullable
     * field here.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final Status status;

    @Nullable
    final Profile profile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProfileRequestChange(@NotNull String __typename, @NotNull Status status,
        @Nullable Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // If the status string is missing, the mapper passes null and this check throws, so a parsed
      // ProfileRequestChange always has a status.
      this.status = Utils.checkNotNull(status, "status == null");
      // Stored without a check, because the profile field is declared nullable.
      this.profile = profile;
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
    public Profile profile() {
      return this.profile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the enum back as its raw string, the inverse of the safeValueOf conversion in
          // the mapper.
          writer.writeString($responseFields[1], status.rawValue());
          writer.writeObject($responseFields[2], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProfileRequestChange{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "profile=" + profile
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
        // Profile is compared with a null guard while the two required fields use plain equals.
        return this.__typename.equals(that.__typename)
         && this.status.equals(that.status)
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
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
        // A null profile adds 0 at this step, so it still counts toward the hash.
        h ^= (profile == null) ? 0 : profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ProfileRequestChange> {
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override
      public ProfileRequestChange map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Status status;
        // Reads the raw string first because Status is built from it; converting only a non-null
        // value keeps the null case for the constructor check.
        String statusValue = reader.readString($responseFields[1]);
        status = statusValue != null ? Status.safeValueOf(statusValue) : null;
        final Profile profile = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        return new ProfileRequestChange(__typename, status, profile);
      }
    }
  }

  public static class Profile {
    /**
     * hasPendingChanges is read with forBoolean and stored in a primitive field.
     */
    static final ResponseField[] $responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasPendingChanges", "hasPendingChanges", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * A primitive, so equals compares it with == and hashCode boxes it first.
     */
    final boolean hasPendingChanges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Profile(@NotNull String __typename, boolean hasPendingChanges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasPendingChanges = hasPendingChanges;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public boolean hasPendingChanges() {
      return this.hasPendingChanges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hasPendingChanges);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile{"
          + "__typename=" + __typename + ", "
          + "hasPendingChanges=" + hasPendingChanges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Profile) {
        Profile that = (Profile) o;
        return this.__typename.equals(that.__typename)
         && this.hasPendingChanges == that.hasPendingChanges;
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states of
        // hasPendingChanges always hash differently.
        h ^= Boolean.valueOf(hasPendingChanges).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Profile> {
      @Override
      public Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean hasPendingChanges = reader.readBoolean($responseFields[1]);
        return new Profile(__typename, hasPendingChanges);
      }
    }
  }

  /**
   * Carries the one operation variable in two forms, a map for inspection and a marshaller for the
   * request body, both decided by whether avatar is defined.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<FileUpload> avatar;

    /**
     * A LinkedHashMap keeps insertion order. It is filled only in the constructor and is
     * transient, so it is not serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<FileUpload> avatar) {
      this.avatar = avatar;
      // An absent Input leaves the map empty, so the avatar key appears only when the caller set a
      // value, even a null one.
      if (avatar.defined) {
        this.valueMap.put("avatar", avatar.value);
      }
    }

    public Input<FileUpload> avatar() {
      return this.avatar;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change which variables are sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes avatar with the UPLOAD custom type only when defined, matching valueMap. An
          // absent input writes nothing at all, rather than a null.
          if (avatar.defined) {
            writer.writeCustom("avatar", CustomType.UPLOAD, avatar.value != null ? avatar.value : null);
          }
        }
      };
    }
  }
}
