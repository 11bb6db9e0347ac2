/*
 * Builds a GraphQL query for roster notes in a date range and turns the JSON response into a tree
 * of immutable value objects. A caller creates the query directly or through Builder, with a
 * required fromDate and an optional untilDate. Both go into Variables, which exposes them as a map
 * and writes them as ISO8601Date custom scalars. Apollo's OperationRequestBodyComposer and
 * SimpleOperationResponseParser do the request and response work, and the parser calls back into
 * responseFieldMapper(). Parsing runs Data to Lorsavex to Team to StaffData to RosterNote, and
 * each level reads and writes its fields in the order of its own $responseFields array.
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

public final class GetRosterNotesQuery implements Query<GetRosterNotesQuery.Data, GetRosterNotesQuery.Data, GetRosterNotesQuery.Variables> {
  /**
   * Returned by operationId() and reaches the request composer only through this object, so the
   * query document is never needed to identify the operation.
   */
  public static final String OPERATION_ID = "59c2dea069ce2d14cdda15b7fd460a8e0fcfacc71c46d02d239efa30c3b3bc66";

  /**
   * Minifying strips layout whitespace once, when the class loads. fromDate is declared non-null
   * (ISO8601Date!) while untilDate may be left out, which matches the constructor and Variables.
   * Every object selection also asks for __typename, which each value class below requires to be
   * non-null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetRosterNotes($fromDate: ISO8601Date!, $untilDate: ISO8601Date) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      staffData {\n"
        + "        __typename\n"
        + "        rosterNotes(fromDate: $fromDate, untilDate: $untilDate) {\n"
        + "          __typename\n"
        + "          content\n"
        + "          startDate\n"
        + "          endDate\n"
        + "          title\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRosterNotes";
    }
  };

  /**
   * Set once in the constructor and never replaced, so composeRequestBody always sends the same
   * arguments for this instance.
   */
  private final GetRosterNotesQuery.Variables variables;

  /**
   * Both arguments must be non-null. An omitted untilDate is passed as Input.absent(), not as
   * null. For example, new GetRosterNotesQuery(date, Input.absent()) sends only fromDate, while a
   * null untilDate throws a NullPointerException with the message "untilDate == null".
   */
  public GetRosterNotesQuery(@NotNull Object fromDate, @NotNull Input<Object> untilDate) {
    Utils.checkNotNull(fromDate, "fromDate == null");
    Utils.checkNotNull(untilDate, "untilDate == null");
    variables = new GetRosterNotesQuery.Variables(fromDate, untilDate);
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
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public GetRosterNotesQuery.Variables variables() {
    return variables;
  }

  /**
   * Default case: no automatic persisted query (false), the full document is included (true), and
   * the default scalar adapters are used.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same flags as the no-argument overload, but with the caller's adapters, which the ISO8601Date
   * variables need when the default adapters cannot write the date objects.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * The most general overload. The other two are fixed cases of it.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Data is also the wrapped type, so parsed data is passed through unchanged.
   */
  @Override
  public GetRosterNotesQuery.Data wrapData(GetRosterNotesQuery.Data data) {
    return data;
  }

  /**
   * The parse overloads funnel into one path: ByteString to Buffer to BufferedSource to
   * SimpleOperationResponseParser, which maps the data part with responseFieldMapper().
   */
  @Override
  @NotNull
  public Response<GetRosterNotesQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetRosterNotesQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetRosterNotesQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetRosterNotesQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so that the source-based overload can consume
    // them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Returns a new root mapper on each call. It builds its nested mappers once and reuses them for
   * the whole parse.
   */
  @Override
  public ResponseFieldMapper<GetRosterNotesQuery.Data> responseFieldMapper() {
    return new GetRosterNotesQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * fromDate starts null and must be set before build(). untilDate starts absent, so leaving it
   * unset keeps it out of the request entirely.
   */
  public static final class Builder {
    private @NotNull Object fromDate;

    private Input<Object> untilDate = Input.absent();

    Builder() {
    }

    public Builder fromDate(@NotNull Object fromDate) {
      this.fromDate = fromDate;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null here
     * sends untilDate as an explicit null rather than leaving it out.
     */
    public Builder untilDate(@Nullable Object untilDate) {
      this.untilDate = Input.fromNullable(untilDate);
      return this;
    }

    /**
     * Accepts a prepared Input, including Input.absent() to undo an earlier untilDate call. A null
     * Input is rejected at once.
     */
    public Builder untilDateInput(@NotNull Input<Object> untilDate) {
      this.untilDate = Utils.checkNotNull(untilDate, "untilDate == null");
      return this;
    }

    /**
     * Only fromDate is checked here, because neither untilDate setter can store null.
     */
    public GetRosterNotesQuery build() {
      Utils.checkNotNull(fromDate, "fromDate == null");
      return new GetRosterNotesQuery(fromDate, untilDate);
    }
  }

  /**
   * Holds the two arguments in two forms: a map for valueMap() and a marshaller for the request
   * JSON. Both forms apply the same rule for untilDate.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Object fromDate;

    private final Input<Object> untilDate;

    /**
     * LinkedHashMap keeps insertion order, so fromDate always comes before untilDate when the map
     * is iterated.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Object fromDate, Input<Object> untilDate) {
      this.fromDate = fromDate;
      this.untilDate = untilDate;
      this.valueMap.put("fromDate", fromDate);
      // Only a defined Input adds the key. When untilDate is absent the key is missing from the
      // map, rather than being present with a null value.
      if (untilDate.defined) {
        this.valueMap.put("untilDate", untilDate.value);
      }
    }

    public @NotNull Object fromDate() {
      return fromDate;
    }

    public Input<Object> untilDate() {
      return untilDate;
    }

    /**
     * Read-only view of the backing map, so callers cannot add or remove variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes fromDate every time and untilDate only when defined, which mirrors valueMap(). Both
      // go through the ISO8601DATE custom type, so the scalar adapter for that type turns the
      // Object values into JSON.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("fromDate", CustomType.ISO8601DATE, fromDate);
          if (untilDate.defined) {
            writer.writeCustom("untilDate", CustomType.ISO8601DATE, untilDate.value != null ? untilDate.value : null);
          }
        }
      };
    }
  }

  /**
   * Data class for operation GetRosterNotesQuery
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one optional object field. The marshaller and Mapper both refer to it as index 0, so
     * the array's order is part of the contract.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.emptyList())
    };

    /**
     * Null when the response carries a null lorsavex, because the field is declared optional.
     */
    final @Nullable GetRosterNotesQuery.Lorsavex lorsavex;

    /**
     * Filled lazily on the first toString(). All data fields are final, so the cached text cannot
     * go stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode. Because both are volatile, a thread that sees true here also sees
     * the finished hash. Two threads racing may each compute it, but they get the same value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetRosterNotesQuery.Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    public @Nullable GetRosterNotesQuery.Lorsavex lorsavex() {
      return this.lorsavex;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null lorsavex is written as a null object instead of calling a marshaller.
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
      if (o instanceof GetRosterNotesQuery.Data) {
        GetRosterNotesQuery.Data that = (GetRosterNotesQuery.Data) o;
        // Two Data objects with a null lorsavex compare equal.
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing the field's hash, and
        // int overflow simply wraps. With a null lorsavex the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRosterNotesQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every lorsavex read through it.
       */
      final GetRosterNotesQuery.Lorsavex.Mapper lorsavexFieldMapper = new GetRosterNotesQuery.Lorsavex.Mapper();

      @Override
      public GetRosterNotesQuery.Data map(ResponseReader reader) {
        // Returns null when the response holds a null lorsavex, because the field is declared
        // optional.
        final GetRosterNotesQuery.Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetRosterNotesQuery.Lorsavex>() {
          @Override
          public GetRosterNotesQuery.Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new GetRosterNotesQuery.Data(lorsavex);
      }
    }
  }

  public static class Lorsavex {
    /**
     * Order matters: index 0 is the required __typename string and index 1 is the optional team
     * object. The marshaller and Mapper both index into this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      
      ResponseField.forObject("team", "team", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable GetRosterNotesQuery.Team team;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lorsavex(@NotNull String __typename, @Nullable GetRosterNotesQuery.Team team) {
      // A response without __typename fails here with a NullPointerException instead of producing
      // a partly filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.team = team;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable GetRosterNotesQuery.Team team() {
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

    /**
     * Nested team text comes from Team.toString(), so the cached string contains the whole
     * subtree.
     */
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
      if (o instanceof GetRosterNotesQuery.Lorsavex) {
        GetRosterNotesQuery.Lorsavex that = (GetRosterNotesQuery.Lorsavex) o;
        return this.__typename.equals(that.__typename)
         && ((this.team == null) ? (that.team == null) : this.team.equals(that.team));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field's hash is folded in order, so swapping the fields would change the result.
        // For example, __typename "A" (hash 65) gives 1000003 ^ 65 = 999938 before the second
        // multiply, and int overflow wraps.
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

    public static final class Mapper implements ResponseFieldMapper<GetRosterNotesQuery.Lorsavex> {
      /**
       * One Team mapper shared by every read through this Lorsavex mapper.
       */
      final GetRosterNotesQuery.Team.Mapper teamFieldMapper = new GetRosterNotesQuery.Team.Mapper();

      @Override
      public GetRosterNotesQuery.Lorsavex map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields, and __typename comes first.
        final String __typename = reader.readString($responseFields[0]);
        final GetRosterNotesQuery.Team team = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetRosterNotesQuery.Team>() {
          @Override
          public GetRosterNotesQuery.Team read(ResponseReader reader) {
            return teamFieldMapper.map(reader);
          }
        });
        return new GetRosterNotesQuery.Lorsavex(__typename, team);
      }
    }
  }

  public static class Team {
    /**
     * Same layout as Lorsavex: index 0 is the required __typename and index 1 is the optional
     * staffData object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      
      ResponseField.forObject("staffData", "staffData", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable GetRosterNotesQuery.StaffData staffData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Team(@NotNull String __typename, @Nullable GetRosterNotesQuery.StaffData staffData) {
      // Rejects a missing __typename. staffData may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.staffData = staffData;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable GetRosterNotesQuery.StaffData staffData() {
      return this.staffData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], staffData != null ? staffData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "staffData=" + staffData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRosterNotesQuery.Team) {
        GetRosterNotesQuery.Team that = (GetRosterNotesQuery.Team) o;
        return this.__typename.equals(that.__typename)
         && ((this.staffData == null) ? (that.staffData == null) : this.staffData.equals(that.staffData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, mixing __typename first and then staffData, where a null staffData
      // contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (staffData == null) ? 0 : staffData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRosterNotesQuery.Team> {
      /**
       * One StaffData mapper is reused for every Team this mapper reads.
       */
      final GetRosterNotesQuery.StaffData.Mapper staffDataFieldMapper = new GetRosterNotesQuery.StaffData.Mapper();

      @Override
      public GetRosterNotesQuery.Team map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final GetRosterNotesQuery.StaffData staffData = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetRosterNotesQuery.StaffData>() {
          @Override
          public GetRosterNotesQuery.StaffData read(ResponseReader reader) {
            return staffDataFieldMapper.map(reader);
          }
        });
        return new GetRosterNotesQuery.Team(__typename, staffData);
      }
    }
  }

  public static class StaffData {
    /**
     * The rosterNotes field carries its arguments as a map. Each argument has kind "Variable" and
     * a variableName that matches a key in Variables, which mirrors rosterNotes(fromDate:
     * $fromDate, untilDate: $untilDate) in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      
      ResponseField.forList("rosterNotes", "rosterNotes", new UnmodifiableMapBuilder<String, Object>(2)
        .put("fromDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fromDate")
        .build())
        .put("untilDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "untilDate")
        .build())
      .build(), true, Collections.emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the response has a null list. An empty list stays an empty list, so callers must
     * tell the two apart.
     */
    final @Nullable List<GetRosterNotesQuery.RosterNote> rosterNotes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StaffData(@NotNull String __typename, @Nullable List<GetRosterNotesQuery.RosterNote> rosterNotes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rosterNotes = rosterNotes;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<GetRosterNotesQuery.RosterNote> rosterNotes() {
      return this.rosterNotes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each note is written through its own marshaller, in list order.
          writer.writeList($responseFields[1], rosterNotes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter receives a raw List, so the items are cast back to the RosterNote
              // element type that this field holds.
              for (GetRosterNotesQuery.RosterNote $item : (List<GetRosterNotesQuery.RosterNote>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StaffData{"
          + "__typename=" + __typename + ", "
          + "rosterNotes=" + rosterNotes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRosterNotesQuery.StaffData) {
        GetRosterNotesQuery.StaffData that = (GetRosterNotesQuery.StaffData) o;
        // Lists compare element by element with RosterNote.equals, so order counts: the same notes
        // in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.rosterNotes == null) ? (that.rosterNotes == null) : this.rosterNotes.equals(that.rosterNotes));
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
        h ^= (rosterNotes == null) ? 0 : rosterNotes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRosterNotesQuery.StaffData> {
      /**
       * One RosterNote mapper shared across all list elements.
       */
      final GetRosterNotesQuery.RosterNote.Mapper rosterNoteFieldMapper = new GetRosterNotesQuery.RosterNote.Mapper();

      @Override
      public GetRosterNotesQuery.StaffData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once for each element, and each element is read as an object
        // and handed to the shared RosterNote mapper.
        final List<GetRosterNotesQuery.RosterNote> rosterNotes = reader.readList($responseFields[1], new ResponseReader.ListReader<GetRosterNotesQuery.RosterNote>() {
          @Override
          public GetRosterNotesQuery.RosterNote read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetRosterNotesQuery.RosterNote>() {
              @Override
              public GetRosterNotesQuery.RosterNote read(ResponseReader reader) {
                return rosterNoteFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetRosterNotesQuery.StaffData(__typename, rosterNotes);
      }
    }
  }

  public static class RosterNote {
    /**
     * Every field is non-null. startDate and endDate are ISO8601DATE custom scalars, so their Java
     * type depends on the scalar adapter in use, which is why they are held as Object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      
      ResponseField.forString("content", "content", null, false, Collections.emptyList()),
      
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.ISO8601DATE, Collections.emptyList()),
      
      ResponseField.forCustomType("endDate", "endDate", null, false, CustomType.ISO8601DATE, Collections.emptyList()),
      
      ResponseField.forString("title", "title", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Deprecated @NotNull String content;

    final @NotNull Object startDate;

    final @NotNull Object endDate;

    final @Deprecated @NotNull String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RosterNote(@NotNull String __typename, @Deprecated @NotNull String content,
        @NotNull Object startDate, @NotNull Object endDate, @Deprecated @NotNull String title) {
      // Any null field, such as a note without a title, makes mapping fail with a
      // NullPointerException instead of producing a note.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Deprecated @NotNull String content() {
      return this.content;
    }

    public @NotNull Object startDate() {
      return this.startDate;
    }

    public @NotNull Object endDate() {
      return this.endDate;
    }

    public @Deprecated @NotNull String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          // The cast is needed because the array is typed as ResponseField. The entries at indexes
          // 2 and 3 were built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], startDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], endDate);
          writer.writeString($responseFields[4], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RosterNote{"
          + "__typename=" + __typename + ", "
          + "content=" + content + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetRosterNotesQuery.RosterNote) {
        GetRosterNotesQuery.RosterNote that = (GetRosterNotesQuery.RosterNote) o;
        // The dates are compared with Object.equals, so equality depends on how the adapter's date
        // class defines equals.
        return this.__typename.equals(that.__typename)
         && this.content.equals(that.content)
         && this.startDate.equals(that.startDate)
         && this.endDate.equals(that.endDate)
         && this.title.equals(that.title);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds all five fields in declaration order, each step multiplying by 1000003 and then
      // XOR-ing the next field's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= startDate.hashCode();
        h *= 1000003;
        h ^= endDate.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetRosterNotesQuery.RosterNote> {
      @Override
      public GetRosterNotesQuery.RosterNote map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        // readCustomType converts the raw JSON value through the adapter registered for
        // ISO8601DATE. RosterNote.$responseFields is the same array as the unqualified
        // $responseFields used on the other lines.
        final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) RosterNote.$responseFields[2]);
        final Object endDate = reader.readCustomType((ResponseField.CustomTypeField) RosterNote.$responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        return new GetRosterNotesQuery.RosterNote(__typename, content, startDate, endDate, title);
      }
    }
  }
}
