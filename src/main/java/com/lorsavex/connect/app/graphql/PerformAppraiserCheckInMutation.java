/*
 * Defines one GraphQL mutation for the Apollo client. It sends a check-in ID and an input object
 * as variables, and turns the nested lorsavex, team, performAppraiserCheckIn and checkInGoals
 * response into immutable value objects. A mutation is created through the constructor or the
 * Builder, and both reject null arguments. It holds a single Variables object whose marshaller
 * writes the request variables. Parsing goes through SimpleOperationResponseParser, which takes
 * Data.Mapper from responseFieldMapper(); each Mapper reads its level's fields in $responseFields
 * order and passes nested objects to the Mapper one level down. Each value class also has a
 * marshaller that writes the same fields back in that order, and caches its hashCode and toString
 * after the first call.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CheckInGoalAppraiserAnswerType;
import com.lorsavex.connect.app.graphql.type.CheckInStatus;
import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.InputPerformAppraiserCheckIn;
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

public final class PerformAppraiserCheckInMutation implements Mutation<PerformAppraiserCheckInMutation.Data, PerformAppraiserCheckInMutation.Data, PerformAppraiserCheckInMutation.Variables> {
  /**
   * Fixed id returned by operationId(). When composeRequestBody is asked for automatic persisted
   * queries, the library puts this id in the request body as the persisted query hash.
   */
  public static final String OPERATION_ID = "b6e1d0ec35b6b8984bbaa97d43dd3d89e4159a9501063502a54b1825cd0bf07d";

  /**
   * Minified once, when the class loads. Both variables are declared non-null, which matches the
   * null checks in the constructor and Builder. Every selected object asks for __typename because
   * each response class requires it. Field names and nesting here must agree with the
   * $responseFields arrays below, or the mappers will look for keys that are not in the response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation PerformAppraiserCheckIn($checkIn: ID!, $input: InputPerformAppraiserCheckIn!) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      performAppraiserCheckIn(checkIn: $checkIn, input: $input) {\n"
        + "        __typename\n"
        + "        title\n"
        + "        status\n"
        + "        appraiserGoalsNotes\n"
        + "        appraiserNotes\n"
        + "        checkInGoals {\n"
        + "          __typename\n"
        + "          appraiserAnswer\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); the string matches the operation name written after the mutation keyword
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PerformAppraiserCheckIn";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(), so every request body
   * composed from this instance carries the same values.
   */
  private final PerformAppraiserCheckInMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built. A null therefore fails here with the
   * given message, rather than later while the request is being written.
   */
  public PerformAppraiserCheckInMutation(@NotNull String checkIn,
      @NotNull InputPerformAppraiserCheckIn input) {
    Utils.checkNotNull(checkIn, "checkIn == null");
    Utils.checkNotNull(input, "input == null");
    variables = new PerformAppraiserCheckInMutation.Variables(checkIn, input);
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
  public PerformAppraiserCheckInMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PerformAppraiserCheckInMutation.Data> responseFieldMapper() {
    // Returns a new Data.Mapper on each call. That mapper builds its child mapper as a field, and
    // each child does the same, down to CheckInGoal.Mapper, so one parse reuses one mapper per
    // level.
    return new PerformAppraiserCheckInMutation.Data.Mapper();
  }

  @Override
  public PerformAppraiserCheckInMutation.Data wrapData(PerformAppraiserCheckInMutation.Data data) {
    // Data serves as both the operation's data type and its wrapped type, so no conversion is
    // needed and the parsed object is returned unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull Response<PerformAppraiserCheckInMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the parser reads the JSON from source and builds Data
    // with the mapper from responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<PerformAppraiserCheckInMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString form can reuse the BufferedSource
    // path above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<PerformAppraiserCheckInMutation.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters; every
    // response field here is read as a plain string, object or list.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<PerformAppraiserCheckInMutation.Data> parse(@NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The fixed flags mean no automatic persisted query and the full query document in the body.
    // The adapters are used when Variables writes checkIn as the ID custom type.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    // Produces the same body as the overload above, using the default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether to send the persisted-query id and whether to include
    // QUERY_DOCUMENT, for example false for the document once the server knows the id.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder. Its fields start null and the setters accept any value, so nothing is checked
   * until build().
   */
  public static final class Builder {
    private @NotNull String checkIn;

    private @NotNull InputPerformAppraiserCheckIn input;

    Builder() {
    }

    public Builder checkIn(@NotNull String checkIn) {
      this.checkIn = checkIn;
      return this;
    }

    public Builder input(@NotNull InputPerformAppraiserCheckIn input) {
      this.input = input;
      return this;
    }

    /**
     * Throws if either setter was skipped or given null; the constructor it calls repeats the same
     * checks.
     */
    public PerformAppraiserCheckInMutation build() {
      Utils.checkNotNull(checkIn, "checkIn == null");
      Utils.checkNotNull(input, "input == null");
      return new PerformAppraiserCheckInMutation(checkIn, input);
    }
  }

  /**
   * Holds the two operation variables twice: as typed fields for the accessors and the marshaller,
   * and as a name-to-value map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String checkIn;

    private final @NotNull InputPerformAppraiserCheckIn input;

    /**
     * Insertion order keeps checkIn before input, and the map is filled only in the constructor.
     * It is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String checkIn, @NotNull InputPerformAppraiserCheckIn input) {
      this.checkIn = checkIn;
      this.input = input;
      // These keys must match the variable names in QUERY_DOCUMENT and the variableName entries in
      // Team's argument map.
      this.valueMap.put("checkIn", checkIn);
      this.valueMap.put("input", input);
    }

    public @NotNull String checkIn() {
      return checkIn;
    }

    public @NotNull InputPerformAppraiserCheckIn input() {
      return input;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // checkIn is written as the ID custom type, so its value passes through the ID scalar
          // adapter given to composeRequestBody. input delegates to the input type's own
          // marshaller and is written as a nested JSON object.
          writer.writeCustom("checkIn", CustomType.ID, checkIn);
          writer.writeObject("input", input.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the map that backs it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The trailing true marks lorsavex as optional, so a null or missing object maps to a Data with
     * a null lorsavex.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.emptyList())
    };

    /**
     * Null when the response's lorsavex is missing or null, which the optional flag in
     * $responseFields allows.
     */
    final @Nullable Lorsavex lorsavex;

    /**
     * Caches for toString and hashCode. They are volatile so a value written by one thread is seen
     * by others; two threads racing on the first call simply compute the same result twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a computed hash of 0 is a valid result and could not by
     * itself mark the cache as filled.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    public @Nullable Lorsavex lorsavex() {
      return this.lorsavex;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PerformAppraiserCheckInMutation.Data) {
        PerformAppraiserCheckInMutation.Data that = (PerformAppraiserCheckInMutation.Data) o;
        // Equality depends only on lorsavex, compared null-safely and through the nested classes'
        // own equals, so two parses of identical responses compare equal.
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping.
        // With a null lorsavex the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null lorsavex is handed to the writer as a null marshaller rather than skipping the
          // field.
          writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached; the text includes the nested toString of lorsavex and
      // everything below it.
      if ($toString == null) {
        $toString = "Data{"
          + "lorsavex=" + lorsavex
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<PerformAppraiserCheckInMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for each read; it keeps no per-read state.
       */
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public PerformAppraiserCheckInMutation.Data map(ResponseReader reader) {
        // Reads lorsavex through the Lorsavex mapper. A null result is passed on, and Data accepts
        // it.
        final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
          @Override
          public Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new PerformAppraiserCheckInMutation.Data(lorsavex);
      }
    }
  }

  public static class Lorsavex {
    /**
     * __typename is required (optional flag false), while team may be null or absent. The
     * marshaller and Mapper index this array, so its order is the order in which fields are read
     * and written.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("team", "team", null, true, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Team team;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lorsavex(@NotNull String __typename, @Nullable Team team) {
      // If the reader yields null for __typename, this check throws, so a response without it
      // cannot produce a Lorsavex.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.team = team;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Team team() {
      return this.team;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        // __typename is compared directly because the constructor guarantees it is non-null; team
        // is compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.team == null) ? (that.team == null) : this.team.equals(that.team));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same scheme as Data, over two fields. With a null team the result is (1000003 ^
        // __typename.hashCode()) * 1000003, because the final XOR with 0 changes nothing.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (team == null) ? 0 : team.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in $responseFields order, and a null team is passed on as a null
          // marshaller.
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

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final Team.Mapper teamFieldMapper = new Team.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
        // Reads __typename first, then team through the Team.Mapper held in teamFieldMapper.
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
     * The performAppraiserCheckIn field carries its two arguments as variable references. Each map
     * names a key the library looks up in Variables.valueMap(), so these names must match the keys
     * put there. The field is optional, so Team accepts a null result.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("performAppraiserCheckIn", "performAppraiserCheckIn", new UnmodifiableMapBuilder<String, Object>(2)
        .put("checkIn", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "checkIn")
          .build())
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
      .build(), true, Collections.emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the server returns no result for the mutation field.
     */
    final @Nullable PerformAppraiserCheckIn performAppraiserCheckIn;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Team(@NotNull String __typename,
        @Nullable PerformAppraiserCheckIn performAppraiserCheckIn) {
      // Only __typename is required; a null performAppraiserCheckIn is stored as it is.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.performAppraiserCheckIn = performAppraiserCheckIn;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable PerformAppraiserCheckIn performAppraiserCheckIn() {
      return this.performAppraiserCheckIn;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Team) {
        Team that = (Team) o;
        return this.__typename.equals(that.__typename)
         && ((this.performAppraiserCheckIn == null) ? (that.performAppraiserCheckIn == null) : this.performAppraiserCheckIn.equals(that.performAppraiserCheckIn));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Mixes in __typename, then performAppraiserCheckIn, so the nested object's memoized hash
        // feeds into this one.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (performAppraiserCheckIn == null) ? 0 : performAppraiserCheckIn.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], performAppraiserCheckIn != null ? performAppraiserCheckIn.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "performAppraiserCheckIn=" + performAppraiserCheckIn
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Team> {
      final PerformAppraiserCheckIn.Mapper performAppraiserCheckInFieldMapper = new PerformAppraiserCheckIn.Mapper();

      @Override
      public Team map(ResponseReader reader) {
        // Reads fields in $responseFields order; the nested object is built by the
        // PerformAppraiserCheckIn.Mapper held in the field above.
        final String __typename = reader.readString($responseFields[0]);
        final PerformAppraiserCheckIn performAppraiserCheckIn = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PerformAppraiserCheckIn>() {
          @Override
          public PerformAppraiserCheckIn read(ResponseReader reader) {
            return performAppraiserCheckInFieldMapper.map(reader);
          }
        });
        return new Team(__typename, performAppraiserCheckIn);
      }
    }
  }

  public static class PerformAppraiserCheckIn {
    /**
     * Six fields, in the order the marshaller and Mapper index them. title, status and
     * checkInGoals are required like __typename, while the two notes fields are optional. status
     * is sent as a string and becomes an enum only in the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forString("appraiserGoalsNotes", "appraiserGoalsNotes", null, true, Collections.emptyList()),
      ResponseField.forString("appraiserNotes", "appraiserNotes", null, true, Collections.emptyList()),
      ResponseField.forList("checkInGoals", "checkInGoals", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String title;

    /**
     * Stored as the enum type; the marshaller writes it back through rawValue().
     */
    final @NotNull CheckInStatus status;

    final @Nullable String appraiserGoalsNotes;

    final @Nullable String appraiserNotes;

    final @NotNull List<CheckInGoal> checkInGoals;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PerformAppraiserCheckIn(@NotNull String __typename, @NotNull String title,
        @NotNull CheckInStatus status, @Nullable String appraiserGoalsNotes,
        @Nullable String appraiserNotes, @NotNull List<CheckInGoal> checkInGoals) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // status is checked too, so a missing status string, which the Mapper turns into null, makes
      // construction fail.
      this.status = Utils.checkNotNull(status, "status == null");
      this.appraiserGoalsNotes = appraiserGoalsNotes;
      this.appraiserNotes = appraiserNotes;
      // An empty goals list passes this check; only null is rejected.
      this.checkInGoals = Utils.checkNotNull(checkInGoals, "checkInGoals == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String title() {
      return this.title;
    }

    public @NotNull CheckInStatus status() {
      return this.status;
    }

    public @Nullable String appraiserGoalsNotes() {
      return this.appraiserGoalsNotes;
    }

    public @Nullable String appraiserNotes() {
      return this.appraiserNotes;
    }

    public @NotNull List<CheckInGoal> checkInGoals() {
      return this.checkInGoals;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PerformAppraiserCheckIn) {
        PerformAppraiserCheckIn that = (PerformAppraiserCheckIn) o;
        // All six fields take part. The two notes fields are compared null-safely, and
        // checkInGoals uses List.equals, so the order of goals matters.
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title)
         && this.status.equals(that.status)
         && ((this.appraiserGoalsNotes == null) ? (that.appraiserGoalsNotes == null) : this.appraiserGoalsNotes.equals(that.appraiserGoalsNotes))
         && ((this.appraiserNotes == null) ? (that.appraiserNotes == null) : this.appraiserNotes.equals(that.appraiserNotes))
         && this.checkInGoals.equals(that.checkInGoals);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Chains the six fields in the same order as equals. Each null note contributes 0, so with
        // both notes null those two steps reduce to plain multiplications by 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= (appraiserGoalsNotes == null) ? 0 : appraiserGoalsNotes.hashCode();
        h *= 1000003;
        h ^= (appraiserNotes == null) ? 0 : appraiserNotes.hashCode();
        h *= 1000003;
        h ^= checkInGoals.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          // Written as rawValue(), the string form that the Mapper reads back through
          // CheckInStatus.safeValueOf.
          writer.writeString($responseFields[2], status.rawValue());
          writer.writeString($responseFields[3], appraiserGoalsNotes);
          writer.writeString($responseFields[4], appraiserNotes);
          // Each goal is written as a nested object through its own marshaller, in list order. The
          // raw List that the writer passes back is cast to List<CheckInGoal>.
          writer.writeList($responseFields[5], checkInGoals, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CheckInGoal item : (List<CheckInGoal>) items) {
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
        $toString = "PerformAppraiserCheckIn{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "status=" + status + ", "
          + "appraiserGoalsNotes=" + appraiserGoalsNotes + ", "
          + "appraiserNotes=" + appraiserNotes + ", "
          + "checkInGoals=" + checkInGoals
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<PerformAppraiserCheckIn> {
      final CheckInGoal.Mapper checkInGoalFieldMapper = new CheckInGoal.Mapper();

      @Override
      public PerformAppraiserCheckIn map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final CheckInStatus status;
        // status arrives as a string. A null string stays null and is then rejected by the
        // constructor, while any non-null string goes through CheckInStatus.safeValueOf.
        String statusStr = reader.readString($responseFields[2]);
        status = statusStr != null ? CheckInStatus.safeValueOf(statusStr) : null;
        final String appraiserGoalsNotes = reader.readString($responseFields[3]);
        final String appraiserNotes = reader.readString($responseFields[4]);
        // Each list item is read as an object and mapped by the single CheckInGoal.Mapper held by
        // this mapper; items keep their response order.
        final List<CheckInGoal> checkInGoals = reader.readList($responseFields[5], new ResponseReader.ListReader<CheckInGoal>() {
          @Override
          public CheckInGoal read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CheckInGoal>() {
              @Override
              public CheckInGoal read(ResponseReader reader) {
                return checkInGoalFieldMapper.map(reader);
              }
            });
          }
        });
        // Required fields that came back null make this constructor throw, so no partial object is
        // returned.
        return new PerformAppraiserCheckIn(__typename, title, status, appraiserGoalsNotes, appraiserNotes, checkInGoals);
      }
    }
  }

  public static class CheckInGoal {
    /**
     * Both fields are required. appraiserAnswer is sent as a string and mapped to
     * CheckInGoalAppraiserAnswerType by the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("appraiserAnswer", "appraiserAnswer", null, false, Collections.emptyList())
    };

    final @NotNull String __typename;

    final @NotNull CheckInGoalAppraiserAnswerType appraiserAnswer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CheckInGoal(@NotNull String __typename, @NotNull CheckInGoalAppraiserAnswerType appraiserAnswer) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null answer, for example from a missing appraiserAnswer string in the Mapper, fails
      // here.
      this.appraiserAnswer = Utils.checkNotNull(appraiserAnswer, "appraiserAnswer == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull CheckInGoalAppraiserAnswerType appraiserAnswer() {
      return this.appraiserAnswer;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckInGoal) {
        CheckInGoal that = (CheckInGoal) o;
        return this.__typename.equals(that.__typename)
         && this.appraiserAnswer.equals(that.appraiserAnswer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With two fields the result is ((1000003 ^ __typename.hashCode()) * 1000003) ^
        // appraiserAnswer.hashCode(), with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.appraiserAnswer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written back as rawValue(), the same form the Mapper passes to safeValueOf.
          writer.writeString($responseFields[1], appraiserAnswer.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckInGoal{"
          + "__typename=" + __typename + ", "
          + "appraiserAnswer=" + appraiserAnswer
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckInGoal> {
      @Override
      public CheckInGoal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final CheckInGoalAppraiserAnswerType appraiserAnswer;
        String appraiserAnswerStr = reader.readString($responseFields[1]);
        // A null string stays null, so the constructor's check rejects it; any other string is
        // converted by safeValueOf.
        appraiserAnswer = appraiserAnswerStr != null ? CheckInGoalAppraiserAnswerType.safeValueOf(appraiserAnswerStr) : null;
        return new CheckInGoal(__typename, appraiserAnswer);
      }
    }
  }
}
