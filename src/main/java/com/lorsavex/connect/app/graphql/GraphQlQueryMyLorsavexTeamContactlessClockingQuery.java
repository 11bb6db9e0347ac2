/*
 * Defines a GraphQL query without variables for the Apollo runtime. It selects a nested chain
 * myalkimii, team, contactlessClocking, clocked, which ends in six boolean flags, with __typename
 * at every level. The outer class covers the request side: id, minified document, name, empty
 * variables and request body composition. Its parse overloads pass the response bytes to
 * SimpleOperationResponseParser, which builds the result through Data.Mapper. Each nested class is
 * an immutable holder with a Mapper that reads it and a marshaller that writes it back, both
 * indexing the same $responseFields array, so that array's order is the contract between reading
 * and writing.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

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

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public final class GraphQlQueryMyLorsavexTeamContactlessClockingQuery implements Query<GraphQlQueryMyLorsavexTeamContactlessClockingQuery.Data, GraphQlQueryMyLorsavexTeamContactlessClockingQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId() so the runtime can identify this operation, for example when
   * composing a persisted-query request; it must stay paired with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "cfa481c005b1ae4648481239affa7f32fc5e674e6d6a3384f7dfc8d889ff0f4c";

  /**
   * Minified once when the class loads. Every selected field here has a matching ResponseField
   * descriptor in the nested classes, and the mappers read only through those descriptors, so a
   * field added to the text but not to a descriptor array is never read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GraphQlQueryMyLorsavexTeamContactlessClocking {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      contactlessClocking {\n"
        + "        __typename\n"
        + "        clocked {\n"
        + "          __typename\n"
        + "          clockIn\n"
        + "          onBreak\n"
        + "          hasPendingStarterPack\n"
        + "          hasProfilePicturePendingValidation\n"
        + "          hasValidatedProfilePicture\n"
        + "          clockInWithoutPicture\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Matches the operation name written in QUERY_DOCUMENT; name() hands back this single shared
   * instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GraphQlQueryMyLorsavexTeamContactlessClocking";
    }
  };

  /**
   * The query declares no variables, so the shared EMPTY_VARIABLES from Operation is used and
   * variables() returns it.
   */
  private final Operation.Variables variables = EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper on every call; its constructor builds the whole chain of child mappers down to
    // Clocked.Mapper.
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Defaults to not using persisted queries and to including the full document text, with the
    // default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Callers choose the mode here; with withQueryDocument false the body leaves out the document
    // text and depends on the operation id to identify the query.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // Data is used both as the raw and as the wrapped type in the Query type parameters, so no
    // wrapping is needed.
    return data;
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON body, builds Data via responseFieldMapper(), and collects any
    // errors into the Response; read failures surface as IOException.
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
    // Wrapping the bytes in an okio Buffer, which is a BufferedSource, lets both byte-string
    // overloads reuse the stream path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes no settings because the query has no variables; the package-private constructor means
   * callers outside the package go through builder().
   */
  public static final class Builder {
    Builder() {
    }

    public GraphQlQueryMyLorsavexTeamContactlessClockingQuery build() {
      return new GraphQlQueryMyLorsavexTeamContactlessClockingQuery();
    }
  }

  /**
   * Root of the parsed response; myalkimii is null when the response holds null there, and then
   * none of the deeper levels exist.
   */
  public static class Data implements Operation.Data {
    @Nullable
    final Myalkimii myalkimii;

    /**
     * Index 0 is shared by Mapper.map and marshal. The descriptor marks the field optional and
     * attaches no conditions.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public Data(@Nullable Myalkimii myalkimii) {
      this.myalkimii = myalkimii;
    }

    @Nullable
    public Myalkimii myalkimii() {
      return myalkimii;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when myalkimii is absent, otherwise delegates to its marshaller, which
          // recurses level by level down to Clocked.
          writer.writeObject($responseFields[0], myalkimii != null ? myalkimii.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once; each gets an equal value, and volatile
      // makes the stored one visible to others.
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
      // The result is cached after the first call. Example: with myalkimii null, h = 1 * 1000003 ^
      // 0 = 1000003.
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
     * Cache fields are transient so they are left out of Java serialization; they are not part of
     * equals.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader receives a reader scoped to the nested object and hands it to
        // the child mapper, so each level parses only its own fields.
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
   * Second level of the response; always carries a type name and may hold no team.
   */
  public static class Myalkimii {
    @NotNull
    final String __typename;

    @Nullable
    final Team team;

    /**
     * Index 0 is the non-optional type name, index 1 the optional team; map and marshal must keep
     * using these positions.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("team", "team", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public Myalkimii(@NotNull String __typename, @Nullable Team team) {
      // Throws NullPointerException with this message if the response gave no type name, so a
      // Myalkimii never holds a null __typename.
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
          writer.writeString($responseFields[0], __typename);
          // A null team is written as null rather than skipped, keeping the written shape aligned
          // with the descriptors.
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
        // __typename is dereferenced directly because the constructor rules out null; only team
        // needs a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.team == null) ? (that.team == null) : this.team.equals(that.team));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed by multiplying by 1000003 and then XORing its hash, so swapping field
      // values changes the result; with team null the last step XORs 0.
      if (!$hashCodeMemoized) {
        int h = 1;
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
        // Read in descriptor order, type name first, then the nested team object.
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
   * Third level; holds the type name and an optional contactlessClocking object.
   */
  public static class Team {
    @NotNull
    final String __typename;

    @Nullable
    final ContactlessClocking contactlessClocking;

    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("contactlessClocking", "contactlessClocking", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public Team(@NotNull String __typename, @Nullable ContactlessClocking contactlessClocking) {
      // Same non-null rule as in Myalkimii: a missing type name fails here rather than later in
      // equals or hashCode.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.contactlessClocking = contactlessClocking;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public ContactlessClocking contactlessClocking() {
      return this.contactlessClocking;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Recurses into the child marshaller only when the child is present.
          writer.writeObject($responseFields[1], contactlessClocking != null ? contactlessClocking.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "contactlessClocking=" + contactlessClocking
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
        // Equality needs equal type names and either both children null or equal children.
        return this.__typename.equals(that.__typename)
         && ((this.contactlessClocking == null) ? (that.contactlessClocking == null) : this.contactlessClocking.equals(that.contactlessClocking));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same mixing scheme as the other levels, so equal Team values always give equal hashes.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (contactlessClocking == null) ? 0 : contactlessClocking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Team> {
      final ContactlessClocking.Mapper contactlessClockingFieldMapper = new ContactlessClocking.Mapper();

      @Override
      public Team map(ResponseReader reader) {
        // The child mapper field is created once per Team.Mapper and reused for every object this
        // mapper reads.
        final String __typename = reader.readString($responseFields[0]);
        final ContactlessClocking contactlessClocking = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ContactlessClocking>() {
          @Override
          public ContactlessClocking read(ResponseReader reader) {
            return contactlessClockingFieldMapper.map(reader);
          }
        });
        return new Team(__typename, contactlessClocking);
      }
    }
  }

  /**
   * Fourth level; wraps the optional clocked object that carries the flags.
   */
  public static class ContactlessClocking {
    @NotNull
    final String __typename;

    @Nullable
    final Clocked clocked;

    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clocked", "clocked", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public ContactlessClocking(@NotNull String __typename, @Nullable Clocked clocked) {
      // Rejects a null type name with NullPointerException.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clocked = clocked;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Clocked clocked() {
      return this.clocked;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes index 1 as null when clocked is absent, otherwise the clocked flags via its
          // marshaller.
          writer.writeObject($responseFields[1], clocked != null ? clocked.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ContactlessClocking{"
          + "__typename=" + __typename + ", "
          + "clocked=" + clocked
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContactlessClocking) {
        ContactlessClocking that = (ContactlessClocking) o;
        // Null-safe on clocked, direct on __typename because of the constructor check.
        return this.__typename.equals(that.__typename)
         && ((this.clocked == null) ? (that.clocked == null) : this.clocked.equals(that.clocked));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Combines the type name hash with clocked's hash, or 0 when clocked is null.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (clocked == null) ? 0 : clocked.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<ContactlessClocking> {
      final Clocked.Mapper clockedFieldMapper = new Clocked.Mapper();

      @Override
      public ContactlessClocking map(ResponseReader reader) {
        // Type name first, then clocked, matching $responseFields positions 0 and 1.
        final String __typename = reader.readString($responseFields[0]);
        final Clocked clocked = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Clocked>() {
          @Override
          public Clocked read(ResponseReader reader) {
            return clockedFieldMapper.map(reader);
          }
        });
        return new ContactlessClocking(__typename, clocked);
      }
    }
  }

  /**
   * Leaf of the chain: a type name plus six primitive flags, none of which may be null.
   */
  public static class Clocked {
    @NotNull
    final String __typename;

    final boolean clockIn;

    final boolean onBreak;

    final boolean hasPendingStarterPack;

    final boolean hasProfilePicturePendingValidation;

    final boolean hasValidatedProfilePicture;

    final boolean clockInWithoutPicture;

    /**
     * Seven descriptors at fixed indices 0 to 6. The mapper reads and the marshaller writes by
     * these same positions, so inserting or reordering a flag means updating both in step.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("clockIn", "clockIn", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("onBreak", "onBreak", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasPendingStarterPack", "hasPendingStarterPack", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasProfilePicturePendingValidation", "hasProfilePicturePendingValidation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasValidatedProfilePicture", "hasValidatedProfilePicture", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("clockInWithoutPicture", "clockInWithoutPicture", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    public Clocked(@NotNull String __typename, boolean clockIn, boolean onBreak,
        boolean hasPendingStarterPack, boolean hasProfilePicturePendingValidation,
        boolean hasValidatedProfilePicture, boolean clockInWithoutPicture) {
      // Only the type name needs a check; the six flags are primitives and cannot be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clockIn = clockIn;
      this.onBreak = onBreak;
      this.hasPendingStarterPack = hasPendingStarterPack;
      this.hasProfilePicturePendingValidation = hasProfilePicturePendingValidation;
      this.hasValidatedProfilePicture = hasValidatedProfilePicture;
      this.clockInWithoutPicture = clockInWithoutPicture;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public boolean clockIn() {
      return this.clockIn;
    }

    public boolean onBreak() {
      return this.onBreak;
    }

    public boolean hasPendingStarterPack() {
      return this.hasPendingStarterPack;
    }

    public boolean hasProfilePicturePendingValidation() {
      return this.hasProfilePicturePendingValidation;
    }

    public boolean hasValidatedProfilePicture() {
      return this.hasValidatedProfilePicture;
    }

    public boolean clockInWithoutPicture() {
      return this.clockInWithoutPicture;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Order follows the descriptor indices; writing a flag under the wrong index would send
          // its value under another field's name.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], clockIn);
          writer.writeBoolean($responseFields[2], onBreak);
          writer.writeBoolean($responseFields[3], hasPendingStarterPack);
          writer.writeBoolean($responseFields[4], hasProfilePicturePendingValidation);
          writer.writeBoolean($responseFields[5], hasValidatedProfilePicture);
          writer.writeBoolean($responseFields[6], clockInWithoutPicture);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // All seven values are included; booleans print as true or false.
        $toString = "Clocked{"
          + "__typename=" + __typename + ", "
          + "clockIn=" + clockIn + ", "
          + "onBreak=" + onBreak + ", "
          + "hasPendingStarterPack=" + hasPendingStarterPack + ", "
          + "hasProfilePicturePendingValidation=" + hasProfilePicturePendingValidation + ", "
          + "hasValidatedProfilePicture=" + hasValidatedProfilePicture + ", "
          + "clockInWithoutPicture=" + clockInWithoutPicture
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clocked) {
        Clocked that = (Clocked) o;
        // The flags are compared with == as primitives; the type name uses equals.
        return this.__typename.equals(that.__typename)
         && this.clockIn == that.clockIn
         && this.onBreak == that.onBreak
         && this.hasPendingStarterPack == that.hasPendingStarterPack
         && this.hasProfilePicturePendingValidation == that.hasProfilePicturePendingValidation
         && this.hasValidatedProfilePicture == that.hasValidatedProfilePicture
         && this.clockInWithoutPicture == that.clockInWithoutPicture;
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
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: with clockIn true,
        // this step XORs 1231 into h after the multiply by 1000003.
        h ^= Boolean.valueOf(clockIn).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(onBreak).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasPendingStarterPack).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasProfilePicturePendingValidation).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasValidatedProfilePicture).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(clockInWithoutPicture).hashCode();
        // Stored before the memo flag is set, so a thread that sees the flag as true also sees the
        // finished hash through the volatile fields.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Clocked> {
      @Override
      public Clocked map(ResponseReader reader) {
        // Descriptor index 0 is the type name; it goes on to the constructor's non-null check.
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean yields a Boolean that is unboxed into a primitive here, so every flag must
        // be present in the response, as the non-optional descriptors state.
        final boolean clockIn = reader.readBoolean($responseFields[1]);
        final boolean onBreak = reader.readBoolean($responseFields[2]);
        final boolean hasPendingStarterPack = reader.readBoolean($responseFields[3]);
        final boolean hasProfilePicturePendingValidation = reader.readBoolean($responseFields[4]);
        final boolean hasValidatedProfilePicture = reader.readBoolean($responseFields[5]);
        final boolean clockInWithoutPicture = reader.readBoolean($responseFields[6]);
        // Argument order must match the constructor's parameter order; all seven are booleans
        // apart from the type name, so a swap would still compile.
        return new Clocked(__typename, clockIn, onBreak, hasPendingStarterPack,
            hasProfilePicturePendingValidation, hasValidatedProfilePicture, clockInWithoutPicture);
      }
    }
  }
}
