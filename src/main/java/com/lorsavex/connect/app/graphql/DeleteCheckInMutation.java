/*
 * Defines an Apollo GraphQL mutation that deletes one check-in by its ID and models the nested
 * response lorsavex → team → checkInDelete → deletedAt. A caller builds the operation through the
 * constructor or Builder, and both reject a null ID before it is stored in Variables. Apollo
 * composes the request from the operation ID, the minified document and the Variables marshaller.
 * Every parse overload ends in SimpleOperationResponseParser, which calls Data.Mapper, and each
 * Mapper delegates to the next class's Mapper. The response classes are immutable and compute
 * toString and hashCode lazily, then cache them.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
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

/**
 * Data serves as both the parsed and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class DeleteCheckInMutation implements Mutation<DeleteCheckInMutation.Data, DeleteCheckInMutation.Data, DeleteCheckInMutation.Variables> {
  /**
   * Returned by operationId() as the identifier of this operation, which the request composer can
   * send alongside or instead of the document text.
   */
  public static final String OPERATION_ID = "2ba990bb82ec4ddc546efbc7631e23f8f589702788d92390783649d2e2ce95e5";

  /**
   * The variable name $checkIn has to match the "checkIn" key written by Variables and the
   * variableName in Team's argument map, or the server and the cache keys would not line up.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteCheckIn($checkIn: ID!) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      checkInDelete(checkIn: $checkIn) {\n"
        + "        __typename\n"
        + "        deletedAt\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * GraphQL requires this name to match the named operation in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteCheckIn";
    }
  };

  private final DeleteCheckInMutation.Variables variables;

  /**
   * The null check runs before Variables is built, so Variables never holds a null ID.
   */
  public DeleteCheckInMutation(@NotNull String checkIn) {
    Utils.checkNotNull(checkIn, "checkIn == null");
    variables = new DeleteCheckInMutation.Variables(checkIn);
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
  public DeleteCheckInMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a new root mapper, which builds the Lorsavex, Team and CheckInDelete mappers
   * through its field initialisers.
   */
  @Override
  public ResponseFieldMapper<DeleteCheckInMutation.Data> responseFieldMapper() {
    return new DeleteCheckInMutation.Data.Mapper();
  }

  @Override
  public DeleteCheckInMutation.Data wrapData(DeleteCheckInMutation.Data data) {
    return data;
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Uses autoPersistQueries false and withQueryDocument true, so the full document text is sent
    // with the default scalar adapters for ID and DATETIME.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Passes both flags through unchanged; only this overload lets a caller drop the document text
   * or turn on persisted queries.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<DeleteCheckInMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three parse overloads end here; the parser reads the JSON and builds Data through
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<DeleteCheckInMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<DeleteCheckInMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<DeleteCheckInMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // An okio Buffer is a BufferedSource, so writing the bytes into one reuses the source-based
    // parse path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and not thread-safe; checkIn stays null until the setter is called.
   */
  public static final class Builder {
    @NotNull
    private String checkIn;

    Builder() {
    }

    public Builder checkIn(@NotNull String checkIn) {
      this.checkIn = checkIn;
      return this;
    }

    /**
     * Repeats the constructor's null check with the same message, so a Builder that never received
     * checkIn fails here instead of producing an operation.
     */
    public DeleteCheckInMutation build() {
      Utils.checkNotNull(checkIn, "checkIn == null");
      return new DeleteCheckInMutation(checkIn);
    }
  }

  /**
   * Root of the parsed response; the only field is the optional lorsavex object.
   */
  public static final class Data implements Operation.Data {
    /**
     * Order matters: marshaller() and Mapper address these entries by index. The field is
     * optional, so lorsavex may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Lorsavex lorsavex;

    /**
     * Volatile without locking: two threads may both build the string, but the content is
     * identical, so whichever write wins is correct.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because 0 is a valid hash value, so the hash itself cannot mark
     * whether it has been computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    @Nullable
    public Lorsavex lorsavex() {
      return this.lorsavex;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null lorsavex is written as an explicit null object rather than being omitted.
          writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "lorsavex=" + lorsavex
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteCheckInMutation.Data) {
        DeleteCheckInMutation.Data that = (DeleteCheckInMutation.Data) o;
        // Null-safe, since lorsavex is optional in the response.
        return (this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null lorsavex the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteCheckInMutation.Data> {
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public DeleteCheckInMutation.Data map(ResponseReader reader) {
        // The ObjectReader callback maps the nested JSON object; Apollo's readObject returns null
        // for a null field, which Data accepts because the field is optional.
        final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
          @Override
          public Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new DeleteCheckInMutation.Data(lorsavex);
      }
    }
  }

  /**
   * Middle object of the response; holds the required __typename and the optional team.
   */
  public static class Lorsavex {
    /**
     * In forString and forObject the fourth argument is optionality: false makes __typename
     * required, true lets team be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("team", "team", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Team team;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lorsavex(@NotNull String __typename, @Nullable Team team) {
      // A response missing __typename fails here with a NullPointerException whose message is
      // "__typename == null", rather than producing a partially filled object.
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
          writer.writeObject($responseFields[1], team != null ? team.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lorsavex{"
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
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        // Compares __typename first, so objects of different GraphQL types are never equal even
        // when both teams are null.
        return this.__typename.equals(that.__typename)
         && (this.team == null ? that.team == null : this.team.equals(that.team));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is mixed in as multiply by 1000003, then XOR; for __typename "A" (hash 65)
        // the first step gives 1000003 ^ 65 = 999938 before the next multiply.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (team == null) ? 0 : team.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final Team.Mapper teamFieldMapper = new Team.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
        // Reads happen in $responseFields order, using the same index positions as marshaller().
        final String __typename = reader.readString($responseFields[0]);
        final Team team = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Team>() {
          @Override
          public Team read(ResponseReader reader) {
            return teamFieldMapper.map(reader);
          }
        });
        return new Lorsavex(__typename, team);
      }
    }
  }

  public static class Team {
    /**
     * The argument map tells Apollo that checkInDelete's checkIn argument comes from the operation
     * variable named checkIn, not from a literal value ("kind" = "Variable").
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("checkInDelete", "checkInDelete", new UnmodifiableMapBuilder<String, Object>(1)
        .put("checkIn", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "checkIn")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final CheckInDelete checkInDelete;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null checkInDelete is allowed because the field is optional.
     */
    public Team(@NotNull String __typename, @Nullable CheckInDelete checkInDelete) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.checkInDelete = checkInDelete;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public CheckInDelete checkInDelete() {
      return this.checkInDelete;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing checkInDelete is written as an explicit null instead of being left out,
          // which mirrors how the mapper reads it back.
          writer.writeObject($responseFields[1], checkInDelete != null ? checkInDelete.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "checkInDelete=" + checkInDelete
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
        // The null-safe comparison on checkInDelete treats two missing results as equal.
        return this.__typename.equals(that.__typename)
         && (this.checkInDelete == null ? that.checkInDelete == null : this.checkInDelete.equals(that.checkInDelete));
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
        h ^= (checkInDelete == null) ? 0 : checkInDelete.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Team> {
      final CheckInDelete.Mapper checkInDeleteFieldMapper = new CheckInDelete.Mapper();

      @Override
      public Team map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates to a CheckInDelete.Mapper created once per Team.Mapper, so nested objects
        // reuse one mapper instead of creating one per read.
        final CheckInDelete checkInDelete = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CheckInDelete>() {
          @Override
          public CheckInDelete read(ResponseReader reader) {
            return checkInDeleteFieldMapper.map(reader);
          }
        });
        return new Team(__typename, checkInDelete);
      }
    }
  }

  /**
   * Deepest response object. deletedAt is the DATETIME custom scalar and is typed Object because
   * its Java type depends on the adapter registered for CustomType.DATETIME.
   */
  public static class CheckInDelete {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("deletedAt", "deletedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Object deletedAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CheckInDelete(@NotNull String __typename, @Nullable Object deletedAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.deletedAt = deletedAt;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Object deletedAt() {
      return this.deletedAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid only while index 1 is built with forCustomType; reordering
          // $responseFields would make it throw ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], deletedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckInDelete{"
          + "__typename=" + __typename + ", "
          + "deletedAt=" + deletedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckInDelete) {
        CheckInDelete that = (CheckInDelete) o;
        return this.__typename.equals(that.__typename)
         && (this.deletedAt == null ? that.deletedAt == null : this.deletedAt.equals(that.deletedAt));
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
        // A null deletedAt adds 0, so a record with no deletion timestamp still hashes
        // deterministically from __typename alone.
        h ^= (deletedAt == null) ? 0 : deletedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckInDelete> {
      @Override
      public CheckInDelete map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads through the same CustomTypeField as marshaller(), so the DATETIME adapter is
        // applied in both directions.
        final Object deletedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CheckInDelete(__typename, deletedAt);
      }
    }
  }

  /**
   * Holds the single required variable; both the request body and resolution of Team's argument
   * map use it.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String checkIn;

    /**
     * A LinkedHashMap keeps entries in insertion order, and transient leaves this derived map out
     * of Java serialization, since the constructor rebuilds it from checkIn.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    /**
     * Package-private so that instances come only from the mutation's null-checked constructor.
     */
    Variables(@NotNull String checkIn) {
      this.checkIn = checkIn;
      // The key "checkIn" has to equal the variableName in Team's argument map for the argument to
      // resolve.
      this.valueMap.put("checkIn", checkIn);
    }

    @NotNull
    public String checkIn() {
      return checkIn;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the custom ID scalar, so the ID adapter from the active ScalarTypeAdapters
          // serialises the value instead of a plain string write.
          writer.writeCustom("checkIn", CustomType.ID, checkIn);
        }
      };
    }
  }
}
