/*
 * Describes a single GraphQL query that takes no variables and fetches an evacuation list, and
 * turns the server's JSON reply into immutable Java objects. The outer class gives the Apollo
 * runtime the query text, its name and id, and the request body, and it parses the response.
 * Parsing hands the reader to Data.Mapper, which passes each nested object to the mapper of the
 * next level: Lorsavex, Team, EvacList, then one AllPeople per list item. The marshaller() methods
 * walk the same tree in reverse to write it back out. Each level's $responseFields table sets the
 * field names and order that both directions must follow.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.ClockStatus;
import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.EvacListStatus;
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

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetEvacuationListQuery implements Query<GetEvacuationListQuery.Data, GetEvacuationListQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId(); the request composer sends it as the persisted-query identifier
   * when composeRequestBody is called with autoPersistQueries set to true.
   */
  public static final String OPERATION_ID = "5e2ddbc092fffb3f6b290d6a9e7450a4efe06dc3f1f2334717e77193eb0f0081";

  /**
   * Minified once, when the class loads. The fields selected here must match the $responseFields
   * tables of Data, Lorsavex, Team, EvacList and AllPeople, which read and write the response by
   * these names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetEvacuationListQuery {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      evacList {\n"
        + "        __typename\n"
        + "        status\n"
        + "        statusId\n"
        + "        allPeople {\n"
        + "          __typename\n"
        + "          id\n"
        + "          userId\n"
        + "          visitorId\n"
        + "          fullName\n"
        + "          evacuated\n"
        + "          department\n"
        + "          profileImage\n"
        + "          clockedIn\n"
        + "          onBreak\n"
        + "        }\n"
        + "        evacuatedCount\n"
        + "        allPeopleCount\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here must match the operation name written in QUERY_DOCUMENT, because the
   * runtime reports and sends the operation under this name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetEvacuationListQuery";
    }
  };

  /**
   * The query declares no variables, so this is always the shared empty instance and the request
   * body carries an empty variables object.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  /**
   * Takes no arguments because the query has no variables; builder() is the other way to get an
   * instance and simply calls this.
   */
  public GetEvacuationListQuery() {
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  @NotNull
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the parsed type and the type handed to callers, so wrapping is the identity and
   * returns the same object.
   */
  @Override
  public GetEvacuationListQuery.Data wrapData(GetEvacuationListQuery.Data data) {
    return data;
  }

  /**
   * A fresh Mapper each call; it builds its own chain of nested mappers, so parses that use
   * different Mapper instances do not share mapper objects.
   */
  @Override
  @NotNull
  public ResponseFieldMapper<GetEvacuationListQuery.Data> responseFieldMapper() {
    return new GetEvacuationListQuery.Data.Mapper();
  }

  @Override
  @NotNull
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Uses the default scalar adapters, with automatic persisted queries off and the full query
   * document included in the body.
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
   * Lets the caller choose whether to send OPERATION_ID as a persisted-query hash and whether to
   * include the document text; the two shorter overloads fix these to false and true.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Both parse overloads that take no adapters delegate with ScalarTypeAdapters.DEFAULT, so the ID
   * custom fields are decoded by the default adapters.
   */
  @Override
  @NotNull
  public Response<GetEvacuationListQuery.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The library parser reads the JSON envelope, runs responseFieldMapper() over the data part, and
   * collects any errors into the returned Response.
   */
  @Override
  @NotNull
  public Response<GetEvacuationListQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetEvacuationListQuery.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into an okio Buffer, which is a BufferedSource, so all parse paths end in the
   * same SimpleOperationResponseParser call.
   */
  @Override
  @NotNull
  public Response<GetEvacuationListQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The constructor is package-private, so code outside this package gets a builder only through
   * builder(); there is nothing to set because the query has no variables.
   */
  public static final class Builder {
    Builder() {
    }

    public GetEvacuationListQuery build() {
      return new GetEvacuationListQuery();
    }
  }

  /**
   * The root of the response. The only selected field is lorsavex, and it may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, nullable (the true flag); the marshaller and Mapper address it by index 0, so the
     * index must stay in step with this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Lorsavex lorsavex;

    /**
     * Cached on first toString() call; it is safe to cache because every field is final and the
     * child objects are themselves immutable.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * The flag is needed because a computed hash of 0 could not be told apart from "not yet
     * computed". Two threads may race and both compute, but they store the same value.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    @Nullable
    public Lorsavex lorsavex() {
      return this.lorsavex;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetEvacuationListQuery.Data) {
        GetEvacuationListQuery.Data that = (GetEvacuationListQuery.Data) o;
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked hash: when lorsavex is null, h = 1 * 1000003 ^ 0 = 1000003; otherwise the child's
      // hash is XORed into 1000003. Caching is correct only because every field is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        // The hash is stored before the flag is set; since both are volatile, a thread that sees
        // the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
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
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null lorsavex is written as a null object, not left out.
          writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
        }
      };
    }

    /**
     * Holds a Lorsavex.Mapper and reuses it for every call, so the whole mapper chain is built
     * once per Data.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetEvacuationListQuery.Data> {
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public GetEvacuationListQuery.Data map(ResponseReader reader) {
        // The nullable lorsavex object is read through the nested mapper held by this Mapper; Data
        // accepts null here.
        final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
          @Override
          public Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new GetEvacuationListQuery.Data(lorsavex);
      }
    }
  }

  /**
   * Holds the lorsavex level of the response: its GraphQL type name, which is required, and an
   * optional team object.
   */
  public static class Lorsavex {
    /**
     * Index 0 is the non-null __typename and index 1 the nullable team; map() and the marshaller
     * use these indices, so the entries must not be reordered.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("team", "team", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Team team;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Lorsavex(@NotNull String __typename, @Nullable Team team) {
      // A missing __typename in the response makes this throw rather than build a half-empty
      // object, while a null team is accepted.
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

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        // The type name is compared first; team is compared null-safely, so two objects that both
        // lack a team count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.team == null) ? (that.team == null) : this.team.equals(that.team));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field mixes in with multiply-then-XOR. For __typename "A" (String hash 65), after the
      // first field h = 1000003 ^ 65 = 999938; the next multiply overflows int and wraps silently,
      // which is fine for a hash.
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

    /**
     * Writes fields in the same order and under the same keys that Mapper reads, so a marshalled
     * object parses back to an equal one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], team != null ? team.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final Team.Mapper teamFieldMapper = new Team.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
        // Fields are read by their table entry, not by position in the JSON, so the order of reads
        // here need not follow the server's key order.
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

  /**
   * Same pattern as Lorsavex one level down: a required type name and an optional evacList object,
   * read and written through index 0 and 1 of its table.
   */
  public static class Team {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("evacList", "evacList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final EvacList evacList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Team(@NotNull String __typename, @Nullable EvacList evacList) {
      // A null __typename throws here; a null evacList is kept as null and later written as a JSON
      // null by the marshaller.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.evacList = evacList;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public EvacList evacList() {
      return this.evacList;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Team) {
        Team that = (Team) o;
        return this.__typename.equals(that.__typename)
         && ((this.evacList == null) ? (that.evacList == null) : this.evacList.equals(that.evacList));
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
        h ^= (evacList == null) ? 0 : evacList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "evacList=" + evacList
          + "}";
      }
      return $toString;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], evacList != null ? evacList.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Team> {
      /**
       * One EvacList.Mapper per Team.Mapper, reused for every team read through this mapper.
       */
      final EvacList.Mapper evacListFieldMapper = new EvacList.Mapper();

      @Override
      public Team map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final EvacList evacList = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<EvacList>() {
          @Override
          public EvacList read(ResponseReader reader) {
            return evacListFieldMapper.map(reader);
          }
        });
        return new Team(__typename, evacList);
      }
    }
  }

  /**
   * The evacuation list itself: a status, a status id, the people on the list and two
   * server-supplied counts. All six fields are required.
   */
  public static class EvacList {
    /**
     * Every entry has the nullable flag set to false. statusId uses CustomType.ID, so its value
     * passes through the scalar adapters rather than being read as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("statusId", "statusId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("allPeople", "allPeople", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("evacuatedCount", "evacuatedCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("allPeopleCount", "allPeopleCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final EvacListStatus status;

    @NotNull
    final String statusId;

    @NotNull
    final List<AllPeople> allPeople;

    /**
     * Primitive ints, so unlike the optional fields they have no null state; nothing here checks
     * them against allPeople.size().
     */
    final int evacuatedCount;

    final int allPeopleCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public EvacList(@NotNull String __typename, @NotNull EvacListStatus status,
        @NotNull String statusId, @NotNull List<AllPeople> allPeople, int evacuatedCount,
        int allPeopleCount) {
      // All four object fields are checked, so a response that lacks any of them fails while
      // EvacList is being built, not later when a getter is called.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.statusId = Utils.checkNotNull(statusId, "statusId == null");
      this.allPeople = Utils.checkNotNull(allPeople, "allPeople == null");
      this.evacuatedCount = evacuatedCount;
      this.allPeopleCount = allPeopleCount;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public EvacListStatus status() {
      return this.status;
    }

    @NotNull
    public String statusId() {
      return this.statusId;
    }

    @NotNull
    public List<AllPeople> allPeople() {
      return this.allPeople;
    }

    public int evacuatedCount() {
      return this.evacuatedCount;
    }

    public int allPeopleCount() {
      return this.allPeopleCount;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvacList) {
        EvacList that = (EvacList) o;
        // allPeople is compared with List.equals, which goes element by element in order, so the
        // same people in a different order make two lists unequal.
        return this.__typename.equals(that.__typename)
         && this.status.equals(that.status)
         && this.statusId.equals(that.statusId)
         && this.allPeople.equals(that.allPeople)
         && this.evacuatedCount == that.evacuatedCount
         && this.allPeopleCount == that.allPeopleCount;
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
        h ^= statusId.hashCode();
        h *= 1000003;
        h ^= allPeople.hashCode();
        h *= 1000003;
        // Ints are XORed in directly with no boxing. For example, evacuatedCount 3 flips the two
        // lowest bits of the running value before the next multiply by 1000003.
        h ^= evacuatedCount;
        h *= 1000003;
        h ^= allPeopleCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvacList{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "statusId=" + statusId + ", "
          + "allPeople=" + allPeople + ", "
          + "evacuatedCount=" + evacuatedCount + ", "
          + "allPeopleCount=" + allPeopleCount
          + "}";
      }
      return $toString;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum is written back as its raw string, which mirrors how map() turns the string
          // into an EvacListStatus through safeValueOf.
          writer.writeString($responseFields[1], status.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], statusId);
          // The writer gives the list back as a raw List, so the callback casts it to AllPeople
          // and writes each element through that element's own marshaller, in list order.
          writer.writeList($responseFields[3], allPeople, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (AllPeople $item : (List<AllPeople>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeInt($responseFields[4], evacuatedCount);
          writer.writeInt($responseFields[5], allPeopleCount);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<EvacList> {
      /**
       * The AllPeople mapper is created once here and reused for every list item, since it holds
       * no state.
       */
      final AllPeople.Mapper allPeopleFieldMapper = new AllPeople.Mapper();

      @Override
      public EvacList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String statusStr = reader.readString($responseFields[1]);
        // When the status string is missing this leaves status null, and the constructor below
        // then throws on its non-null check.
        final EvacListStatus status = statusStr != null ? EvacListStatus.safeValueOf(statusStr) : null;
        // The ID value comes back through the scalar adapters for the CustomType.ID field, and is
        // then taken as a String.
        final String statusId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        // Each list item is read as a nested object and mapped into one AllPeople, so the list
        // keeps the order of the JSON array.
        final List<AllPeople> allPeople = reader.readList($responseFields[3], new ResponseReader.ListReader<AllPeople>() {
          @Override
          public AllPeople read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AllPeople>() {
              @Override
              public AllPeople read(ResponseReader reader) {
                return allPeopleFieldMapper.map(reader);
              }
            });
          }
        });
        final int evacuatedCount = reader.readInt($responseFields[4]);
        final int allPeopleCount = reader.readInt($responseFields[5]);
        // Arguments go in constructor order, which is not the same thing as table order; both
        // happen to match here.
        return new EvacList(__typename, status, statusId, allPeople, evacuatedCount, allPeopleCount);
      }
    }
  }

  /**
   * One person on the evacuation list. Only __typename, id, fullName and clockedIn are required;
   * the other six fields may be null.
   */
  public static class AllPeople {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("userId", "userId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("visitorId", "visitorId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("evacuated", "evacuated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("department", "department", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("profileImage", "profileImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clockedIn", "clockedIn", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("onBreak", "onBreak", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Unique identifier of record
     */
    @NotNull
    final String id;

    @Nullable
    final String userId;

    @Nullable
    final String visitorId;

    /**
     * Full name of the user
     */
    @NotNull
    final String fullName;

    /**
     * if the employee is evacuated or not
     */
    @Nullable
    final Boolean evacuated;

    /**
     * Department of the employee
     */
    @Nullable
    final String department;

    /**
     * Url of the profile image to be displayed.
     */
    @Nullable
    final String profileImage;

    /**
     * Current status of employee
     */
    @NotNull
    final ClockStatus clockedIn;

    /**
     * If staff is onBreak
     */
    @Nullable
    final String onBreak;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only the four required fields are checked; the optional ones, including the boxed Boolean
     * evacuated, are stored as given, null included.
     */
    public AllPeople(@NotNull String __typename, @NotNull String id, @Nullable String userId,
        @Nullable String visitorId, @NotNull String fullName, @Nullable Boolean evacuated,
        @Nullable String department, @Nullable String profileImage, @NotNull ClockStatus clockedIn,
        @Nullable String onBreak) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.userId = userId;
      this.visitorId = visitorId;
      this.fullName = Utils.checkNotNull(fullName, "fullName == null");
      this.evacuated = evacuated;
      this.department = department;
      this.profileImage = profileImage;
      this.clockedIn = Utils.checkNotNull(clockedIn, "clockedIn == null");
      this.onBreak = onBreak;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Unique identifier of record
     */
    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String userId() {
      return this.userId;
    }

    @Nullable
    public String visitorId() {
      return this.visitorId;
    }

    /**
     * Full name of the user
     */
    @NotNull
    public String fullName() {
      return this.fullName;
    }

    /**
     * if the employee is evacuated or not
     */
    @Nullable
    public Boolean evacuated() {
      return this.evacuated;
    }

    /**
     * Department of the employee
     */
    @Nullable
    public String department() {
      return this.department;
    }

    /**
     * Url of the profile image to be displayed.
     */
    @Nullable
    public String profileImage() {
      return this.profileImage;
    }

    /**
     * Current status of employee
     */
    @NotNull
    public ClockStatus clockedIn() {
      return this.clockedIn;
    }

    /**
     * If staff is onBreak
     */
    @Nullable
    public String onBreak() {
      return this.onBreak;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AllPeople) {
        AllPeople that = (AllPeople) o;
        // Required fields are compared directly, optional ones null-safely. A null evacuated
        // equals only another null, and is not equal to FALSE.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.visitorId == null) ? (that.visitorId == null) : this.visitorId.equals(that.visitorId))
         && this.fullName.equals(that.fullName)
         && ((this.evacuated == null) ? (that.evacuated == null) : this.evacuated.equals(that.evacuated))
         && ((this.department == null) ? (that.department == null) : this.department.equals(that.department))
         && ((this.profileImage == null) ? (that.profileImage == null) : this.profileImage.equals(that.profileImage))
         && this.clockedIn.equals(that.clockedIn)
         && ((this.onBreak == null) ? (that.onBreak == null) : this.onBreak.equals(that.onBreak));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-XOR scheme over all ten fields in table order; a null optional field adds 0,
      // so a null field and a field whose hash is 0 mix in the same way.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (visitorId == null) ? 0 : visitorId.hashCode();
        h *= 1000003;
        h ^= fullName.hashCode();
        h *= 1000003;
        h ^= (evacuated == null) ? 0 : evacuated.hashCode();
        h *= 1000003;
        h ^= (department == null) ? 0 : department.hashCode();
        h *= 1000003;
        h ^= (profileImage == null) ? 0 : profileImage.hashCode();
        h *= 1000003;
        h ^= clockedIn.hashCode();
        h *= 1000003;
        h ^= (onBreak == null) ? 0 : onBreak.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AllPeople{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "userId=" + userId + ", "
          + "visitorId=" + visitorId + ", "
          + "fullName=" + fullName + ", "
          + "evacuated=" + evacuated + ", "
          + "department=" + department + ", "
          + "profileImage=" + profileImage + ", "
          + "clockedIn=" + clockedIn + ", "
          + "onBreak=" + onBreak
          + "}";
      }
      return $toString;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each of the three ID fields goes out through writeCustom with its CustomTypeField
          // entry, so the scalar adapters encode them the same way they were decoded.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], userId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], visitorId);
          writer.writeString($responseFields[4], fullName);
          writer.writeBoolean($responseFields[5], evacuated);
          writer.writeString($responseFields[6], department);
          writer.writeString($responseFields[7], profileImage);
          // clockedIn is an enum in Java but a string on the wire, so it is written through
          // rawValue(); onBreak, by contrast, stays a plain nullable string.
          writer.writeString($responseFields[8], clockedIn.rawValue());
          writer.writeString($responseFields[9], onBreak);
        }
      };
    }

    /**
     * Has no nested objects, so unlike the other mappers it holds no child mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<AllPeople> {
      @Override
      public AllPeople map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String userId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String visitorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String fullName = reader.readString($responseFields[4]);
        final Boolean evacuated = reader.readBoolean($responseFields[5]);
        final String department = reader.readString($responseFields[6]);
        final String profileImage = reader.readString($responseFields[7]);
        final String clockedInStr = reader.readString($responseFields[8]);
        // A missing clockedIn string becomes null here, and the constructor's non-null check then
        // throws.
        final ClockStatus clockedIn = clockedInStr != null ? ClockStatus.safeValueOf(clockedInStr) : null;
        final String onBreak = reader.readString($responseFields[9]);
        // The ten arguments follow the constructor's order; reordering the local reads is
        // harmless, but these arguments must stay in this order.
        return new AllPeople(__typename, id, userId, visitorId, fullName, evacuated, department, profileImage, clockedIn, onBreak);
      }
    }
  }
}
