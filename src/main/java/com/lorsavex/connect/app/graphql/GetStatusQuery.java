/*
 * Describes one GraphQL query with no variables that fetches a nested status tree and turns the
 * JSON reply into immutable Java objects. The tree runs myalkimii → team → profile →
 * pendingChanges, where pendingChanges holds a list of path/status pairs and a personal detail
 * with an avatar. GetStatusQuery supplies the query text, name and id, builds request bodies
 * through OperationRequestBodyComposer, and parses replies through SimpleOperationResponseParser,
 * which drives Data.Mapper. Each nested class pairs a static $responseFields array with a Mapper
 * that reads those fields by index and a marshaller that writes them back in the same order. Every
 * model class caches its toString and hashCode after the first call.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

import com.lorsavex.connect.app.graphql.type.AttributeStatus;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Raw and wrapped data are both Data, and the only instance field is the shared empty variables
 * object, so an instance carries no per-request state.
 */
public final class GetStatusQuery implements Query<GetStatusQuery.Data, GetStatusQuery.Data, Operation.Variables> {
  /**
   * Returned as-is by operationId() for every instance; the request body composer reads it through
   * this query object.
   */
  public static final String OPERATION_ID = "b0758d30a23e5f651912a7ab4cbcbca5ebc311e2dc572722a89b9463a6f5ed0c";

  /**
   * Minified once when the class loads, so queryDocument() returns the same compacted string on
   * each call without redoing the work. The alias profileStatuses: statuses must match the
   * response name and field name given to forList in PendingChanges.$responseFields, or the mapper
   * would look under the wrong key.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetStatus {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      profile {\n"
        + "        __typename\n"
        + "        hasPendingChanges\n"
        + "        pendingChanges {\n"
        + "          __typename\n"
        + "          profileStatuses: statuses {\n"
        + "            __typename\n"
        + "            path\n"
        + "            status\n"
        + "          }\n"
        + "          personalDetail {\n"
        + "            __typename\n"
        + "            avatar\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous constant whose name() returns "GetStatus", matching the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetStatus";
    }
  };

  /**
   * The query declares no variables, so every instance holds the library's empty variables object
   * and the builder needs no setters.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Defaults to a body that carries the full query document without automatic persisted queries
    // (autoPersistQueries false, withQueryDocument true) and uses the default scalar adapters.
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // All three overloads end here; the composer reads the document, id, name and variables from
    // this query object.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload funnels into this one, which hands the source and this query to
    // SimpleOperationResponseParser, so the object mapping comes from responseFieldMapper() and
    // the result passes through wrapData.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into a fresh okio Buffer, which is a BufferedSource, so byte input reuses
    // the streaming path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * With no variables to set, build() only returns a new query; the package-private constructor
   * means callers outside the package get a Builder through builder().
   */
  public static final class Builder {
    Builder() {
    }

    public GetStatusQuery build() {
      return new GetStatusQuery();
    }
  }

  /**
   * Root of the reply; it holds only the optional myalkimii object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Field layout shared by Mapper and marshaller: index 0 is the myalkimii object, flagged
     * optional (true), with no arguments or conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.emptyList())
    };

    @Nullable
    final Myalkimii myalkimii;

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
          // Passes null instead of a marshaller when myalkimii is absent, so a missing child is
          // never dereferenced.
          writer.writeObject($responseFields[0], myalkimii != null ? myalkimii.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached in $toString; concurrent first calls may each build it,
      // but they produce equal text, so whichever write lands gives the same result.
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
        // Equal when both myalkimii values are null or they match by Myalkimii.equals, which in
        // turn compares the whole nested tree.
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then memoized; the flag is written after $hashCode, and both are
      // volatile, so a thread that sees the flag true also sees the stored hash. With a null
      // myalkimii the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because zero is a valid hash and cannot mark "not computed"; all
     * three cache fields are transient, so they are left out of serialized state.
     */
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on each call to map.
       */
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads field index 0 and hands the nested JSON object to the Myalkimii mapper.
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
   * Second level of the tree: __typename is required and checked in the constructor, while team
   * may be null.
   */
  public static class Myalkimii {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("team", "team", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Team team;

    public Myalkimii(@NotNull String __typename, @Nullable Team team) {
      // Utils.checkNotNull throws with the given message on a null typename, so a reply without
      // __typename fails here instead of yielding a half-built object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.team = team;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Team team() {
      return this.team;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written by the same indexes and in the same order as $responseFields, which Mapper.map
          // also follows.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], team != null ? team.marshaller() : null);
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
        return this.__typename.equals(that.__typename)
         && ((this.team == null) ? (that.team == null) : this.team.equals(that.team));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with int
        // overflow wrapping. When team is null it adds 0, so the result is (1000003 ^
        // __typename.hashCode()) * 1000003.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (team == null) ? 0 : team.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
      final Team.Mapper teamFieldMapper = new Team.Mapper();

      @Override
      public Myalkimii map(ResponseReader reader) {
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
   * Same pattern as Myalkimii one level down: a required __typename and an optional profile.
   */
  public static class Team {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Profile profile;

    public Team(@NotNull String __typename, @Nullable Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.profile = profile;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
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
          writer.writeObject($responseFields[1], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Team) {
        Team that = (Team) o;
        return this.__typename.equals(that.__typename)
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
        h ^= (profile == null) ? 0 : profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Team> {
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override
      public Team map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads typename first, then the nested profile through the Profile mapper that this
        // Team.Mapper reuses, matching the index order of $responseFields.
        final Profile profile = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        return new Team(__typename, profile);
      }
    }
  }

  /**
   * Carries the hasPendingChanges flag beside the optional pendingChanges details. The two are
   * read independently, and nothing here checks that they agree.
   */
  public static class Profile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("hasPendingChanges", "hasPendingChanges", null, false, Collections.emptyList()),
      ResponseField.forObject("pendingChanges", "pendingChanges", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Primitive boolean, so it is never null; its response field is marked non-optional (false).
     */
    final boolean hasPendingChanges;

    @Nullable
    final PendingChanges pendingChanges;

    public Profile(@NotNull String __typename, boolean hasPendingChanges,
        @Nullable PendingChanges pendingChanges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasPendingChanges = hasPendingChanges;
      this.pendingChanges = pendingChanges;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public boolean hasPendingChanges() {
      return this.hasPendingChanges;
    }

    @Nullable
    public PendingChanges pendingChanges() {
      return this.pendingChanges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written with writeBoolean at index 1, between the typename and the nested object, in
          // the same order the mapper reads.
          writer.writeBoolean($responseFields[1], hasPendingChanges);
          writer.writeObject($responseFields[2], pendingChanges != null ? pendingChanges.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile{"
          + "__typename=" + __typename + ", "
          + "hasPendingChanges=" + hasPendingChanges + ", "
          + "pendingChanges=" + pendingChanges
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
         && this.hasPendingChanges == that.hasPendingChanges
         && ((this.pendingChanges == null) ? (that.pendingChanges == null) : this.pendingChanges.equals(that.pendingChanges));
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two profiles that differ
        // only in this flag get different values at this step.
        h ^= Boolean.valueOf(hasPendingChanges).hashCode();
        h *= 1000003;
        h ^= (pendingChanges == null) ? 0 : pendingChanges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Profile> {
      final PendingChanges.Mapper pendingChangesFieldMapper = new PendingChanges.Mapper();

      @Override
      public Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The boxed result is unboxed into the primitive here; a null from the reader would throw
        // NullPointerException at this line.
        final boolean hasPendingChanges = reader.readBoolean($responseFields[1]);
        final PendingChanges pendingChanges = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PendingChanges>() {
          @Override
          public PendingChanges read(ResponseReader reader) {
            return pendingChangesFieldMapper.map(reader);
          }
        });
        return new Profile(__typename, hasPendingChanges, pendingChanges);
      }
    }
  }

  /**
   * Holds the pending change details: a nullable list of per-path statuses, received under the
   * field name statuses, and an optional personal detail.
   */
  public static class PendingChanges {
    /**
     * Index 1 uses response name profileStatuses and field name statuses because the query aliases
     * it; indexes 1 and 2 are both optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("profileStatuses", "statuses", null, true, Collections.emptyList()),
      ResponseField.forObject("personalDetail", "personalDetail", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * The list itself may be null, but each element is a ProfileStatus whose fields are all
     * required.
     */
    @Nullable
    final List<ProfileStatus> profileStatuses;

    @Nullable
    final PersonalDetail personalDetail;

    public PendingChanges(@NotNull String __typename, @Nullable List<ProfileStatus> profileStatuses,
        @Nullable PersonalDetail personalDetail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.profileStatuses = profileStatuses;
      this.personalDetail = personalDetail;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<ProfileStatus> profileStatuses() {
      return this.profileStatuses;
    }

    @Nullable
    public PersonalDetail personalDetail() {
      return this.personalDetail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The list writer gets profileStatuses and casts each raw item back to ProfileStatus to
          // write it as an object; a null element would throw NullPointerException at the
          // marshaller() call.
          writer.writeList($responseFields[1], profileStatuses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ProfileStatus) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[2], personalDetail != null ? personalDetail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PendingChanges{"
          + "__typename=" + __typename + ", "
          + "profileStatuses=" + profileStatuses + ", "
          + "personalDetail=" + personalDetail
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PendingChanges) {
        PendingChanges that = (PendingChanges) o;
        // Lists compare with List.equals, so order counts: the same two statuses in swapped order
        // make the objects unequal.
        return this.__typename.equals(that.__typename)
         && ((this.profileStatuses == null) ? (that.profileStatuses == null) : this.profileStatuses.equals(that.profileStatuses))
         && ((this.personalDetail == null) ? (that.personalDetail == null) : this.personalDetail.equals(that.personalDetail));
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
        // List.hashCode also depends on order, which keeps it consistent with equals above.
        h ^= (profileStatuses == null) ? 0 : profileStatuses.hashCode();
        h *= 1000003;
        h ^= (personalDetail == null) ? 0 : personalDetail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<PendingChanges> {
      /**
       * Both child mappers are created with this mapper and reused for every list item and object
       * it reads.
       */
      final ProfileStatus.Mapper profileStatusFieldMapper = new ProfileStatus.Mapper();

      final PersonalDetail.Mapper personalDetailFieldMapper = new PersonalDetail.Mapper();

      @Override
      public PendingChanges map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The list reader is called for each element; each one is read as a nested object and
        // mapped to a ProfileStatus, keeping the order of the reply.
        final List<ProfileStatus> profileStatuses = reader.readList($responseFields[1], new ResponseReader.ListReader<ProfileStatus>() {
          @Override
          public ProfileStatus read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ProfileStatus>() {
              @Override
              public ProfileStatus read(ResponseReader reader) {
                return profileStatusFieldMapper.map(reader);
              }
            });
          }
        });
        final PersonalDetail personalDetail = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PersonalDetail>() {
          @Override
          public PersonalDetail read(ResponseReader reader) {
            return personalDetailFieldMapper.map(reader);
          }
        });
        return new PendingChanges(__typename, profileStatuses, personalDetail);
      }
    }
  }

  /**
   * Leaf entry pairing a path string with an AttributeStatus; all three fields are required and
   * checked in the constructor.
   */
  public static class ProfileStatus {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("path", "path", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String path;

    /**
     * Stored as AttributeStatus but sent and received as a string: rawValue() when writing,
     * AttributeStatus.safeValueOf when reading.
     */
    @NotNull
    final AttributeStatus status;

    public ProfileStatus(@NotNull String __typename, @NotNull String path,
        @NotNull AttributeStatus status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.path = Utils.checkNotNull(path, "path == null");
      this.status = Utils.checkNotNull(status, "status == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String path() {
      return this.path;
    }

    @NotNull
    public AttributeStatus status() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], path);
          // Written as its raw string, matching the forString entry at index 2.
          writer.writeString($responseFields[2], status.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProfileStatus{"
          + "__typename=" + __typename + ", "
          + "path=" + path + ", "
          + "status=" + status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProfileStatus) {
        ProfileStatus that = (ProfileStatus) o;
        return this.__typename.equals(that.__typename)
         && this.path.equals(that.path)
         && this.status.equals(that.status);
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
        h ^= path.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Needs no nested mappers, since every field here is a scalar.
     */
    public static final class Mapper implements ResponseFieldMapper<ProfileStatus> {
      @Override
      public ProfileStatus map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String path = reader.readString($responseFields[1]);
        final AttributeStatus status;
                // The status arrives as a string and is converted here. If it is null, status
                // stays null, and the constructor's checkNotNull throws with "status == null".
                String statusStr = reader.readString($responseFields[2]);
                status = statusStr != null ? AttributeStatus.safeValueOf(statusStr) : null;
        return new ProfileStatus(__typename, path, status);
      }
    }
  }

  /**
   * Leaf holding an optional avatar string beside the required typename.
   */
  public static class PersonalDetail {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("avatar", "avatar", null, true, Collections.emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Null when the reply has no avatar; equals, hashCode and the marshaller each handle that
     * case.
     */
    @Nullable
    final String avatar;

    public PersonalDetail(@NotNull String __typename, @Nullable String avatar) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.avatar = avatar;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String avatar() {
      return this.avatar;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The avatar is passed to writeString even when null, so the optional field is written
          // as it stands.
          writer.writeString($responseFields[1], avatar);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PersonalDetail{"
          + "__typename=" + __typename + ", "
          + "avatar=" + avatar
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PersonalDetail) {
        PersonalDetail that = (PersonalDetail) o;
        return this.__typename.equals(that.__typename)
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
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
        // A null avatar adds 0, giving (1000003 ^ __typename.hashCode()) * 1000003 with int
        // overflow wrapping.
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<PersonalDetail> {
      @Override
      public PersonalDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The avatar is flagged optional (true) in $responseFields, so a null here goes straight
        // to the constructor, which checks only __typename.
        final String avatar = reader.readString($responseFields[1]);
        return new PersonalDetail(__typename, avatar);
      }
    }
  }
}
