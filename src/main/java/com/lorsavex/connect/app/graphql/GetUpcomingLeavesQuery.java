/*
 * Describes one GraphQL read operation that fetches a team's leave entries, each with a start time
 * and shift type, optionally limited by a date range, by user IDs and by whether pending requests
 * are included. A caller sets the four variables through Builder, which wraps each one in Input so
 * that unset, explicitly null and set values stay distinct. Variables then exposes those values in
 * two ways: as an ordered value map, and as a marshaller that writes them into the request body
 * composed with the minified query text and operation ID. On the way back, parse passes the
 * response to the library parser, which runs the nested Mapper chain Data, Lorsavex, Team, Leafe
 * to build objects with final fields. Each of those objects can also marshal itself back out to a
 * response writer.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class GetUpcomingLeavesQuery implements Query<GetUpcomingLeavesQuery.Data, GetUpcomingLeavesQuery.Data, GetUpcomingLeavesQuery.Variables> {
  /**
   * Pairs with QUERY_DOCUMENT as this operation's identifier, so editing the query text without
   * updating this value would leave the two describing different operations.
   */
  public static final String OPERATION_ID = "06b8adb5dd654675a367570967986e873f0ff2cf58023a1240a7cbc6049bc390";

  /**
   * Minified once when the class loads. The variable names declared here must match the keys
   * Variables writes, and the selection set must match the fields declared in Data, Lorsavex, Team
   * and Leafe, or the mappers will look for fields the server never sends.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getUpcomingLeaves($fromDate: ISO8601Date, $toDate: ISO8601Date, $individuals: [ID!], $pendingRequests: Boolean) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      leaves(fromDate: $fromDate, toDate: $toDate, users: $individuals, includeLeaveRequests: $pendingRequests) {\n"
        + "        __typename\n"
        + "        start\n"
        + "        shiftType\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object for every query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getUpcomingLeaves";
    }
  };

  private final GetUpcomingLeavesQuery.Variables variables;

  @Override
  @NotNull
  public OperationName name() {
    return OPERATION_NAME;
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
   * Uses the defaults: no persisted-query negotiation, the full document text included, and the
   * stock scalar adapters.
   */
  @Override
  @NotNull public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * The full form; the two shorter overloads fix autoPersistQueries to false and withQueryDocument
   * to true.
   */
  @Override
  @NotNull public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public GetUpcomingLeavesQuery.Variables variables() {
    return variables;
  }

  @Override
  @NotNull
  public Response<GetUpcomingLeavesQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull public Response<GetUpcomingLeavesQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull public Response<GetUpcomingLeavesQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull public Response<GetUpcomingLeavesQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that both parse entry points end in the same
    // BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Data is both the raw type and the wrapped type of this Query, so the parsed object is returned
   * unchanged.
   */
  @Override
  public GetUpcomingLeavesQuery.Data wrapData(GetUpcomingLeavesQuery.Data data) {
    return data;
  }

  /**
   * Returns a fresh mapper on each call; the parser uses it to walk the response from the
   * top-level lorsavex field downward.
   */
  @Override
  public ResponseFieldMapper<GetUpcomingLeavesQuery.Data> responseFieldMapper() {
    return new GetUpcomingLeavesQuery.Data.Mapper();
  }

  /**
   * Each argument is an Input wrapper, which must not itself be null. An unset variable is passed
   * as Input.absent(), and Variables then leaves it out of both the value map and the request.
   */
  public GetUpcomingLeavesQuery(@NotNull Input<Object> fromDate, @NotNull Input<Object> toDate,
      @NotNull Input<List<String>> individuals, @NotNull Input<Boolean> pendingRequests) {
    Utils.checkNotNull(fromDate, "fromDate == null");
    Utils.checkNotNull(toDate, "toDate == null");
    Utils.checkNotNull(individuals, "individuals == null");
    Utils.checkNotNull(pendingRequests, "pendingRequests == null");
    this.variables = new GetUpcomingLeavesQuery.Variables(fromDate, toDate, individuals, pendingRequests);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * All four variables start absent, so a query built without calling any setter sends no
     * variables.
     */
    private Input<Object> fromDate = Input.absent();

    private Input<Object> toDate = Input.absent();

    private Input<List<String>> individuals = Input.absent();

    private Input<Boolean> pendingRequests = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the variable as defined even for null, so passing null here sends
     * an explicit null. Leaving the setter uncalled sends nothing for this variable.
     */
    public Builder fromDate(@Nullable Object fromDate) {
      this.fromDate = Input.fromNullable(fromDate);
      return this;
    }

    /**
     * This form can put the variable back into the absent state, for example
     * fromDateInput(Input.absent()) after an earlier fromDate call; a null Input is rejected.
     */
    public Builder fromDateInput(@NotNull Input<Object> fromDate) {
      this.fromDate = Utils.checkNotNull(fromDate, "fromDate == null");
      return this;
    }

    public Builder toDate(@Nullable Object toDate) {
      this.toDate = Input.fromNullable(toDate);
      return this;
    }

    public Builder toDateInput(@NotNull Input<Object> toDate) {
      this.toDate = Utils.checkNotNull(toDate, "toDate == null");
      return this;
    }

    public Builder individuals(@Nullable List<String> individuals) {
      this.individuals = Input.fromNullable(individuals);
      return this;
    }

    public Builder individualsInput(@NotNull Input<List<String>> individuals) {
      this.individuals = Utils.checkNotNull(individuals, "individuals == null");
      return this;
    }

    public Builder pendingRequests(@Nullable Boolean pendingRequests) {
      this.pendingRequests = Input.fromNullable(pendingRequests);
      return this;
    }

    public Builder pendingRequestsInput(@NotNull Input<Boolean> pendingRequests) {
      this.pendingRequests = Utils.checkNotNull(pendingRequests, "pendingRequests == null");
      return this;
    }

    /**
     * Each call creates a new query from the current fields. Setters replace the Input objects
     * rather than changing them, so later setter calls leave queries already built untouched.
     */
    public GetUpcomingLeavesQuery build() {
      return new GetUpcomingLeavesQuery(fromDate, toDate, individuals, pendingRequests);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<Object> fromDate;

    private final Input<Object> toDate;

    private final Input<List<String>> individuals;

    private final Input<Boolean> pendingRequests;

    /**
     * Entries are added in constructor order, so the map iterates fromDate, toDate, individuals,
     * pendingRequests for whichever of them are defined; being transient, it is skipped by Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<Object> fromDate, @NotNull Input<Object> toDate,
        @NotNull Input<List<String>> individuals, @NotNull Input<Boolean> pendingRequests) {
      this.fromDate = fromDate;
      this.toDate = toDate;
      this.individuals = individuals;
      this.pendingRequests = pendingRequests;
      // Only defined inputs get an entry, and a defined null is stored as a key whose value is
      // null. For example, builder().toDate(null).build() yields a map whose only entry is
      // toDate=null.
      if (fromDate.defined) {
        this.valueMap.put("fromDate", fromDate.value);
      }
      if (toDate.defined) {
        this.valueMap.put("toDate", toDate.value);
      }
      if (individuals.defined) {
        this.valueMap.put("individuals", individuals.value);
      }
      if (pendingRequests.defined) {
        this.valueMap.put("pendingRequests", pendingRequests.value);
      }
    }

    public Input<Object> fromDate() {
      return fromDate;
    }

    public Input<Object> toDate() {
      return toDate;
    }

    public Input<List<String>> individuals() {
      return individuals;
    }

    public Input<Boolean> pendingRequests() {
      return pendingRequests;
    }

    /**
     * Returns a read-only view of the live map, so callers cannot add or remove variables after
     * construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * A new marshaller is built on each call, and it reads the Input fields directly rather than
     * the value map. The two stay in step only because both test the same defined flags.
     */
    @Override
    @NotNull
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Absent inputs produce no key in the request at all, while defined ones are written
          // through the ISO8601DATE custom type, null included.
          if (fromDate.defined) {
            writer.writeCustom("fromDate", CustomType.ISO8601DATE, fromDate.value != null ? fromDate.value : null);
          }
          if (toDate.defined) {
            writer.writeCustom("toDate", CustomType.ISO8601DATE, toDate.value != null ? toDate.value : null);
          }
          if (individuals.defined) {
            // A null list is written as an explicit null; otherwise each element is written in
            // list order through the ID custom type.
            writer.writeList("individuals", individuals.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (final String $item : individuals.value) {
                  listItemWriter.writeCustom(CustomType.ID, $item);
                }
              }
            } : null);
          }
          // The boxed Boolean is passed through without unboxing, so a defined null reaches the
          // writer as null rather than failing here.
          if (pendingRequests.defined) {
            writer.writeBoolean("pendingRequests", pendingRequests.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * lorsavex is optional, so a null object in the response gives a Data with a null lorsavex
     * instead of an error.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetUpcomingLeavesQuery.Lorsavex lorsavex;

    /**
     * Caches the rendered text. Because all the object's fields are final, the cached string never
     * goes stale, and a race between threads only computes the same text twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is valid and could not otherwise be
     * told apart from one not yet computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetUpcomingLeavesQuery.Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    @Nullable
    public GetUpcomingLeavesQuery.Lorsavex lorsavex() {
      return this.lorsavex;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when lorsavex is null, keeping the nesting of the parsed response.
          writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use from lorsavex's own toString, which caches its result in the same way.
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
      if (o instanceof GetUpcomingLeavesQuery.Data) {
        GetUpcomingLeavesQuery.Data that = (GetUpcomingLeavesQuery.Data) o;
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the flag, and both are volatile, so a thread that sees the
      // flag set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetUpcomingLeavesQuery.Data> {
      /**
       * One nested mapper is created per Data mapper and reused for every read it performs.
       */
      final GetUpcomingLeavesQuery.Lorsavex.Mapper lorsavexFieldMapper = new GetUpcomingLeavesQuery.Lorsavex.Mapper();

      @Override
      public GetUpcomingLeavesQuery.Data map(ResponseReader reader) {
        // The nested reader runs only when the response holds an object here; otherwise lorsavex
        // reaches Data as null without the Lorsavex mapper being called.
        final GetUpcomingLeavesQuery.Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetUpcomingLeavesQuery.Lorsavex>() {
          @Override
          public GetUpcomingLeavesQuery.Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new GetUpcomingLeavesQuery.Data(lorsavex);
      }
    }
  }

  public static class Lorsavex {
    /**
     * The mapper and marshaller refer to these entries by index, 0 for __typename and 1 for team,
     * so reordering the array changes what each index reads and writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("team", "team", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final GetUpcomingLeavesQuery.Team team;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null __typename makes Utils.checkNotNull throw a NullPointerException, while team may be
     * null because its field is declared optional.
     */
    public Lorsavex(@NotNull String __typename, @Nullable GetUpcomingLeavesQuery.Team team) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.team = team;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public GetUpcomingLeavesQuery.Team team() {
      return this.team;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same order, and with the same descriptors, that the mapper
          // reads.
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
      if (o instanceof GetUpcomingLeavesQuery.Lorsavex) {
        GetUpcomingLeavesQuery.Lorsavex that = (GetUpcomingLeavesQuery.Lorsavex) o;
        return this.__typename.equals(that.__typename)
         && ((this.team == null) ? (that.team == null) : this.team.equals(that.team));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in __typename and then team. With a null team, h = (1 * 1000003 ^
      // __typename.hashCode()) * 1000003 ^ 0, so two Lorsavex values with equal typenames and null
      // teams hash the same, as equals requires.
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

    public static final class Mapper implements ResponseFieldMapper<GetUpcomingLeavesQuery.Lorsavex> {
      final GetUpcomingLeavesQuery.Team.Mapper teamFieldMapper = new GetUpcomingLeavesQuery.Team.Mapper();

      @Override
      public GetUpcomingLeavesQuery.Lorsavex map(ResponseReader reader) {
        // The fields are read in the order of $responseFields. A null __typename is passed on and
        // rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final GetUpcomingLeavesQuery.Team team = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetUpcomingLeavesQuery.Team>() {
          @Override
          public GetUpcomingLeavesQuery.Team read(ResponseReader reader) {
            return teamFieldMapper.map(reader);
          }
        });
        return new GetUpcomingLeavesQuery.Lorsavex(__typename, team);
      }
    }
  }

  public static class Team {
    /**
     * The arguments map ties each leaves argument to a query variable by name: users reads
     * individuals and includeLeaveRequests reads pendingRequests. Renaming a variable in
     * QUERY_DOCUMENT or in Variables therefore means updating the variableName entries here as
     * well.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("leaves", "leaves", new UnmodifiableMapBuilder<String, Object>(4)
        .put("fromDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fromDate")
        .build())
        .put("toDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toDate")
        .build())
        .put("users", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "individuals")
        .build())
        .put("includeLeaveRequests", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "pendingRequests")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * The list from the mapper is stored as given, without copying, so equals and hashCode compare
     * it element by element through List.equals and List.hashCode.
     */
    @Nullable
    final List<GetUpcomingLeavesQuery.Leafe> leaves;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Team(@NotNull String __typename, @Nullable List<GetUpcomingLeavesQuery.Leafe> leaves) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.leaves = leaves;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<GetUpcomingLeavesQuery.Leafe> leaves() {
      return this.leaves;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each item is cast back to Leafe, so a list holding any other type fails with a
          // ClassCastException during marshalling.
          writer.writeList($responseFields[1], leaves, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((GetUpcomingLeavesQuery.Leafe) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "leaves=" + leaves
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUpcomingLeavesQuery.Team) {
        GetUpcomingLeavesQuery.Team that = (GetUpcomingLeavesQuery.Team) o;
        return this.__typename.equals(that.__typename)
         && ((this.leaves == null) ? (that.leaves == null) : this.leaves.equals(that.leaves));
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
        h ^= (leaves == null) ? 0 : leaves.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetUpcomingLeavesQuery.Team> {
      final GetUpcomingLeavesQuery.Leafe.Mapper leafeFieldMapper = new GetUpcomingLeavesQuery.Leafe.Mapper();

      @Override
      public GetUpcomingLeavesQuery.Team map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as a nested object and mapped by the shared Leafe mapper,
        // keeping the order of the response.
        final List<GetUpcomingLeavesQuery.Leafe> leaves = reader.readList($responseFields[1], new ResponseReader.ListReader<GetUpcomingLeavesQuery.Leafe>() {
          @Override
          public GetUpcomingLeavesQuery.Leafe read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetUpcomingLeavesQuery.Leafe>() {
              @Override
              public GetUpcomingLeavesQuery.Leafe read(ResponseReader reader) {
                return leafeFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetUpcomingLeavesQuery.Team(__typename, leaves);
      }
    }
  }

  public static class Leafe {
    /**
     * start is a required custom scalar converted through the ISO8601DATETIME type, and shiftType
     * is an optional string; these optional flags match the null checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("start", "start", null, false, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shiftType", "shiftType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Held as Object because its Java type depends on the scalar adapter in use. equals and
     * hashCode rely on that type's own equals and hashCode.
     */
    @NotNull
    final Object start;

    @Nullable
    final String shiftType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both __typename and start are checked and throw on null; shiftType may legitimately be null.
     */
    public Leafe(@NotNull String __typename, @NotNull Object start, @Nullable String shiftType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.start = Utils.checkNotNull(start, "start == null");
      this.shiftType = shiftType;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Object start() {
      return this.start;
    }

    @Nullable
    public String shiftType() {
      return this.shiftType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because forCustomType builds a CustomTypeField; the value is written
          // back through the same custom type.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], start);
          writer.writeString($responseFields[2], shiftType);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Leafe{"
          + "__typename=" + __typename + ", "
          + "start=" + start + ", "
          + "shiftType=" + shiftType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUpcomingLeavesQuery.Leafe) {
        GetUpcomingLeavesQuery.Leafe that = (GetUpcomingLeavesQuery.Leafe) o;
        return this.__typename.equals(that.__typename)
         && this.start.equals(that.start)
         && ((this.shiftType == null) ? (that.shiftType == null) : this.shiftType.equals(that.shiftType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in as h = h * 1000003 ^ field hash. For example, Data with a null
        // lorsavex gives 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= start.hashCode();
        h *= 1000003;
        h ^= (shiftType == null) ? 0 : shiftType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, unlike the other mappers, because Leafe has no nested objects to pass
     * reading on to.
     */
    public static final class Mapper implements ResponseFieldMapper<GetUpcomingLeavesQuery.Leafe> {
      @Override
      public GetUpcomingLeavesQuery.Leafe map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same cast as in the marshaller. The result is whatever the scalar adapter produced,
        // and a null fails the check in the Leafe constructor.
        final Object start = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String shiftType = reader.readString($responseFields[2]);
        return new GetUpcomingLeavesQuery.Leafe(__typename, start, shiftType);
      }
    }
  }
}
