/*
 * Builds one GraphQL query that fetches a single check-in by its ID, with its appointment,
 * questions and answers, goals, core competencies, notes and appraiser profile. A caller creates
 * the query with the check-in ID, either directly or through Builder, and that ID becomes the
 * single entry of Variables. The request body is composed from QUERY_DOCUMENT and those variables
 * by the Apollo OperationRequestBodyComposer. On the way back, parse hands the response to
 * SimpleOperationResponseParser, which walks Data.Mapper and the nested Mapper classes to build a
 * tree of immutable value objects. Each nested class lists its fields once in $responseFields, and
 * its Mapper and marshaller address them by index, so the query text, that array, the reader and
 * the writer must change together.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

import com.lorsavex.connect.app.graphql.type.CheckInGoalAppraiserAnswerType;
import com.lorsavex.connect.app.graphql.type.CheckInGoalEmployeeAnswerType;
import com.lorsavex.connect.app.graphql.type.CheckInQuestionType;
import com.lorsavex.connect.app.graphql.type.CustomType;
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
 * Immutable once built. The only instance state is the Variables object, so one instance can be
 * composed and parsed against repeatedly. Data is both the raw and the wrapped result type in the
 * type parameters, which is why wrapData hands back its argument.
 */
public final class GetCheckinByIDQuery implements Query<GetCheckinByIDQuery.Data, GetCheckinByIDQuery.Data, GetCheckinByIDQuery.Variables> {
  /**
   * Returned as-is by operationId(), which is how the request composer sees it through this
   * object. Treat it as an opaque constant that goes with QUERY_DOCUMENT, not as something to
   * rebuild or edit by hand.
   */
  public static final String OPERATION_ID = "69bfa37a26b766daaa0c51eb542a265b947e8782659b1725e73a527462913ab1";

  /**
   * Minified once, when the class is initialised, so every request reuses the same compact text.
   * The document declares one required variable, $checkIn of type ID!, and only the team.checkIn
   * field consumes it. Each selection set has a matching nested class below, and its field order
   * mirrors that class's $responseFields array. Adding or removing a field means editing this
   * text, the array, the constructor, Mapper, marshaller, toString, equals and hashCode together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetCheckinByID($checkIn: ID!) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      checkIn(checkIn: $checkIn) {\n"
        + "        __typename\n"
        + "        id\n"
        + "        appointment {\n"
        + "          __typename\n"
        + "          id\n"
        + "          start\n"
        + "          end\n"
        + "        }\n"
        + "        title\n"
        + "        checkInQuestionsDescription\n"
        + "        checkInGoalsDescription\n"
        + "        checkInCompetenciesDescription\n"
        + "        checkInQuestions {\n"
        + "          __typename\n"
        + "          id\n"
        + "          question\n"
        + "          checkInAnswer {\n"
        + "            __typename\n"
        + "            id\n"
        + "            intValue\n"
        + "            stringValue\n"
        + "          }\n"
        + "          questionType\n"
        + "        }\n"
        + "        checkInGoals {\n"
        + "          __typename\n"
        + "          id\n"
        + "          goal\n"
        + "          employeeAnswer\n"
        + "          appraiserAnswer\n"
        + "        }\n"
        + "        employeeGoalsNotes\n"
        + "        feedbackSubmitted\n"
        + "        checkInCoreCompetencies {\n"
        + "          __typename\n"
        + "          id\n"
        + "          employeeCompetencyScaleText\n"
        + "          employeeCompetencyScaleValue\n"
        + "          appraiserCompetencyScaleText\n"
        + "          appraiserCompetencyScaleValue\n"
        + "          competencyTemplate {\n"
        + "            __typename\n"
        + "            id\n"
        + "            title\n"
        + "            description\n"
        + "          }\n"
        + "        }\n"
        + "        employeeQuestionsNotes\n"
        + "        employeeCompetenciesNotes\n"
        + "        appraiserNotes\n"
        + "        appraiserQuestionsNotes\n"
        + "        appraiserCompetenciesNotes\n"
        + "        appraiserGoalsNotes\n"
        + "        appraiser {\n"
        + "          __typename\n"
        + "          id\n"
        + "          profile {\n"
        + "            __typename\n"
        + "            fullName\n"
        + "            avatar {\n"
        + "              __typename\n"
        + "              thumb\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared anonymous instance whose name() matches the operation name written after the query
   * keyword in QUERY_DOCUMENT. name() on the query returns this same object every time.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCheckinByID";
    }
  };

  /**
   * Created in the constructor and never replaced. variables() returns this same object, whose
   * valueMap and marshaller carry the ID into the request.
   */
  private final GetCheckinByIDQuery.Variables variables;

  /**
   * Both this constructor and Builder.build() end here, so the null check below is the guard that
   * runs before Variables is made. The package-private Variables constructor does no check of its
   * own.
   */
  public GetCheckinByIDQuery(@NotNull String checkIn) {
    // Utils.checkNotNull throws with the given message on null, so no query object exists without
    // an ID.
    Utils.checkNotNull(checkIn, "checkIn == null");
    variables = new GetCheckinByIDQuery.Variables(checkIn);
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
   * Returns a fresh Data.Mapper on each call. The mappers hold only their child mappers and no
   * per-response state, so recreating them gives the same result as reusing one.
   */
  @Override
  public ResponseFieldMapper<GetCheckinByIDQuery.Data> responseFieldMapper() {
    return new GetCheckinByIDQuery.Data.Mapper();
  }

  @Override
  public GetCheckinByIDQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Starts a Builder with no ID set. build() fails unless checkIn(...) was called with a non-null
   * value first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Identity, because Data serves as both the parsed data type and the wrapped type of this Query.
   */
  @Override
  public GetCheckinByIDQuery.Data wrapData(GetCheckinByIDQuery.Data data) {
    return data;
  }

  /**
   * Default request body: no automatic persisted-query handling, the full query document included,
   * and the built-in scalar adapters. This is the three-argument overload with false, true and
   * ScalarTypeAdapters.DEFAULT.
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

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags and the adapters straight through. The two shorter overloads are this call
    // with autoPersistQueries fixed to false and withQueryDocument fixed to true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetCheckinByIDQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Parses with ScalarTypeAdapters.DEFAULT. Use the two-argument form when custom scalars such
    // as the appointment start and end need adapters registered by the caller.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetCheckinByIDQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser reads the response and, for its data section,
    // drives this query's responseFieldMapper(), so the Mapper classes below decide how each field
    // is read. An IOException from the source reaches the caller unchanged.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetCheckinByIDQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetCheckinByIDQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer, which is a BufferedSource. The ByteString path can
    // therefore reuse the source-based parser above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * The GraphQL abstract data model that refers to the query response.
   */
  public static class Data implements Operation.Data {
    /**
     * Descriptor for the root: one object field whose fourth argument, true, marks it optional, so
     * a response without the root object still parses. Index 0 here is the position both
     * marshaller and Mapper use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carried no root object. Callers must check it before walking down to
     * team and then checkIn, which are optional too.
     */
    @Nullable
    final Myalkimii myalkimii;

    /**
     * Cache for toString(). It is transient so serialization skips it, and volatile so a value
     * written by one thread is seen by others. Two threads may both build the string, but they
     * produce identical text because every field is final.
     */
    private transient volatile String $toString;

    /**
     * Memoized hash. It means something only once $hashCodeMemoized is true, because 0 is also a
     * possible real hash.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so under volatile ordering a thread that reads true also sees the
     * stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Myalkimii myalkimii) {
      // Stored as given; null is allowed here, unlike the required fields checked in the nested
      // constructors.
      this.myalkimii = myalkimii;
    }

    @Nullable
    public Myalkimii myalkimii() {
      return this.myalkimii;
    }

    /**
     * Writes the tree back through a ResponseWriter using the same descriptors that Mapper reads.
     * Each level passes the work on to its child's marshaller.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing root is written as a null object instead of calling a marshaller on null.
          writer.writeObject($responseFields[0], myalkimii != null ? myalkimii.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused. Concatenation pulls in each nested object's own
      // cached toString, so printing Data renders the whole tree.
      if ($toString == null) {
        $toString = "Data{"
          + "myalkimii=" + myalkimii
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity shortcut before any field comparison.
      if (o == this) {
        return true;
      }
      // Structural equality: two Data objects are equal when both roots are null or the roots are
      // equal, and that comparison recurses through every nested class.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1 and is multiplied by 1000003 before each field's hash is XORed in, the same
      // scheme every nested class uses. With a null root: 1 * 1000003 = 1000003, then 1000003 ^ 0
      // = 1000003, which is cached and returned from then on.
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
     * Entry point handed out by responseFieldMapper(). It reads the single root field and hands
     * the nested object to its child mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper, created together with this mapper and reused on every map call.
       */
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field holds an object, and otherwise
        // returns null. The optional descriptor at index 0 accepts that null.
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
   * Top-level object of the response. It carries only its type name and the nested team object,
   * which leads on to the check-in.
   */
  public static class Myalkimii {
    /**
     * __typename is required (false) and team is optional (true). marshaller and Mapper address
     * these two by index 0 and 1.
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

    public Myalkimii(@NotNull String __typename, @Nullable Team team) {
      // The type name must be present. A null here throws and aborts the whole mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Team may be null when the server returns none; no check is made.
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
          // Written in descriptor order, type name first, which is the same order Mapper reads
          // them in.
          writer.writeString($responseFields[0], __typename);
          // A missing team is written as null rather than dereferenced.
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
      // Two-field version of the multiply-then-XOR scheme. 1000003 is XORed with the type name's
      // hash, multiplied by 1000003 again, and then XORed with the team hash, or 0 when there is
      // no team. Products wrap around in 32-bit int arithmetic, which still gives a stable value.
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

    public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
      /**
       * Child mapper for team, reused on every map call.
       */
      final Team.Mapper teamFieldMapper = new Team.Mapper();

      @Override
      public Myalkimii map(ResponseReader reader) {
        // If readString yields null, the constructor's check below rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final Team team = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Team>() {
          @Override
          public Team read(ResponseReader reader) {
            return teamFieldMapper.map(reader);
          }
        });
        // Values reach the constructor in the same order the descriptors list them.
        return new Myalkimii(__typename, team);
      }
    }
  }

  /**
   * Holds the check-in that the query variable selects. The argument is attached to the checkIn
   * field descriptor, not to this class.
   */
  public static class Team {
    /**
     * The checkIn descriptor carries an argument map. Key checkIn points at a nested map with kind
     * Variable and variableName checkIn, which marks the argument as a reference to the operation
     * variable rather than a literal. That name has to match the key Variables puts into valueMap
     * and the $checkIn variable declared in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("checkIn", "checkIn", new UnmodifiableMapBuilder<String, Object>(1)
        .put("checkIn", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "checkIn")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Null when no check-in comes back for the given ID, because the descriptor marks the field
     * optional.
     */
    @Nullable
    final CheckIn checkIn;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Type name is required, and the check-in is stored as given, possibly null.
     */
    public Team(@NotNull String __typename, @Nullable CheckIn checkIn) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.checkIn = checkIn;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public CheckIn checkIn() {
      return this.checkIn;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The child check-in goes through its own marshaller, or is written as null.
          writer.writeObject($responseFields[1], checkIn != null ? checkIn.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "checkIn=" + checkIn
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
         && ((this.checkIn == null) ? (that.checkIn == null) : this.checkIn.equals(that.checkIn));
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
        // A missing check-in contributes 0 in the last step, so the hash then depends on the type
        // name alone.
        h ^= (checkIn == null) ? 0 : checkIn.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Team> {
      /**
       * Child mapper for the check-in, which itself owns five further mappers.
       */
      final CheckIn.Mapper checkInFieldMapper = new CheckIn.Mapper();

      @Override
      public Team map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads through the descriptor that carries the variable argument, then builds the
        // check-in with the shared CheckIn mapper.
        final CheckIn checkIn = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CheckIn>() {
          @Override
          public CheckIn read(ResponseReader reader) {
            return checkInFieldMapper.map(reader);
          }
        });
        return new Team(__typename, checkIn);
      }
    }
  }

  /**
   * Main record of the response. Eight members are required: type name, id, appointment, title,
   * the three lists and appraiser. The other eleven are optional descriptions, notes and the
   * feedback flag.
   */
  public static class CheckIn {
    /**
     * Nineteen descriptors, indexes 0 to 18, in the same order as the selection in QUERY_DOCUMENT,
     * the reads in Mapper and the writes in marshaller. The fourth argument is false for the eight
     * members the constructor null-checks and true for the eleven it stores as given. Inserting a
     * field anywhere but the end shifts every later index used below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("appointment", "appointment", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkInQuestionsDescription", "checkInQuestionsDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkInGoalsDescription", "checkInGoalsDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("checkInCompetenciesDescription", "checkInCompetenciesDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("checkInQuestions", "checkInQuestions", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("checkInGoals", "checkInGoals", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("employeeGoalsNotes", "employeeGoalsNotes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("feedbackSubmitted", "feedbackSubmitted", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("checkInCoreCompetencies", "checkInCoreCompetencies", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("employeeQuestionsNotes", "employeeQuestionsNotes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("employeeCompetenciesNotes", "employeeCompetenciesNotes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appraiserNotes", "appraiserNotes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appraiserQuestionsNotes", "appraiserQuestionsNotes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appraiserCompetenciesNotes", "appraiserCompetenciesNotes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appraiserGoalsNotes", "appraiserGoalsNotes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("appraiser", "appraiser", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * ID is a custom scalar read through readCustomType, but stored here as a String.
     */
    @NotNull
    final String id;

    /**
     * Required nested object, so marshaller can dereference it without a null check.
     */
    @NotNull
    final Appointment appointment;

    @NotNull
    final String title;

    @Nullable
    final String checkInQuestionsDescription;

    @Nullable
    final String checkInGoalsDescription;

    @Nullable
    final String checkInCompetenciesDescription;

    /**
     * Required list. It may be empty but not null, and its items are built by
     * CheckInQuestion.Mapper.
     */
    @NotNull
    final List<CheckInQuestion> checkInQuestions;

    /**
     * Required list of goals, each read and written as a nested object.
     */
    @NotNull
    final List<CheckInGoal> checkInGoals;

    @Nullable
    final String employeeGoalsNotes;

    /**
     * Boxed Boolean with three states: true, false, or null when the server sends nothing. null
     * and false are not equal and hash differently here: null contributes 0, while
     * Boolean.FALSE.hashCode() is 1237 and TRUE is 1231.
     */
    @Nullable
    final Boolean feedbackSubmitted;

    /**
     * Required list of competency entries, kept in the order the server sent them.
     */
    @NotNull
    final List<CheckInCoreCompetency> checkInCoreCompetencies;

    @Nullable
    final String employeeQuestionsNotes;

    @Nullable
    final String employeeCompetenciesNotes;

    @Nullable
    final String appraiserNotes;

    @Nullable
    final String appraiserQuestionsNotes;

    @Nullable
    final String appraiserCompetenciesNotes;

    @Nullable
    final String appraiserGoalsNotes;

    /**
     * Required nested object. A check-in without an appraiser fails construction, while the
     * appraiser's own profile may still be null.
     */
    @NotNull
    final Appraiser appraiser;

    /**
     * Same lazily cached string as in Data. Here it can be long, since it embeds all three lists
     * and their elements.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow descriptor order, so Mapper passes values positionally in the same
     * sequence it reads them.
     */
    public CheckIn(@NotNull String __typename, @NotNull String id, @NotNull Appointment appointment,
        @NotNull String title, @Nullable String checkInQuestionsDescription,
        @Nullable String checkInGoalsDescription, @Nullable String checkInCompetenciesDescription,
        @NotNull List<CheckInQuestion> checkInQuestions, @NotNull List<CheckInGoal> checkInGoals,
        @Nullable String employeeGoalsNotes, @Nullable Boolean feedbackSubmitted,
        @NotNull List<CheckInCoreCompetency> checkInCoreCompetencies,
        @Nullable String employeeQuestionsNotes, @Nullable String employeeCompetenciesNotes,
        @Nullable String appraiserNotes, @Nullable String appraiserQuestionsNotes,
        @Nullable String appraiserCompetenciesNotes, @Nullable String appraiserGoalsNotes,
        @NotNull Appraiser appraiser) {
      // Required values go through Utils.checkNotNull, which returns its argument, so checking and
      // assigning happen in one step. A null throws with the message shown.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.appointment = Utils.checkNotNull(appointment, "appointment == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // Nullable descriptions are stored without checks.
      this.checkInQuestionsDescription = checkInQuestionsDescription;
      this.checkInGoalsDescription = checkInGoalsDescription;
      this.checkInCompetenciesDescription = checkInCompetenciesDescription;
      // Lists are stored as the same references that were passed in, and the hash and string are
      // cached on first use. The lists should therefore be treated as read-only once this object
      // is built.
      this.checkInQuestions = Utils.checkNotNull(checkInQuestions, "checkInQuestions == null");
      this.checkInGoals = Utils.checkNotNull(checkInGoals, "checkInGoals == null");
      this.employeeGoalsNotes = employeeGoalsNotes;
      // Keeps null apart from false, unlike a primitive boolean would.
      this.feedbackSubmitted = feedbackSubmitted;
      this.checkInCoreCompetencies = Utils.checkNotNull(checkInCoreCompetencies, "checkInCoreCompetencies == null");
      this.employeeQuestionsNotes = employeeQuestionsNotes;
      this.employeeCompetenciesNotes = employeeCompetenciesNotes;
      this.appraiserNotes = appraiserNotes;
      this.appraiserQuestionsNotes = appraiserQuestionsNotes;
      this.appraiserCompetenciesNotes = appraiserCompetenciesNotes;
      this.appraiserGoalsNotes = appraiserGoalsNotes;
      // Last of the eight required checks. A failure at any of them means no CheckIn is created.
      this.appraiser = Utils.checkNotNull(appraiser, "appraiser == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public Appointment appointment() {
      return this.appointment;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @Nullable
    public String checkInQuestionsDescription() {
      return this.checkInQuestionsDescription;
    }

    @Nullable
    public String checkInGoalsDescription() {
      return this.checkInGoalsDescription;
    }

    @Nullable
    public String checkInCompetenciesDescription() {
      return this.checkInCompetenciesDescription;
    }

    @NotNull
    public List<CheckInQuestion> checkInQuestions() {
      return this.checkInQuestions;
    }

    @NotNull
    public List<CheckInGoal> checkInGoals() {
      return this.checkInGoals;
    }

    @Nullable
    public String employeeGoalsNotes() {
      return this.employeeGoalsNotes;
    }

    @Nullable
    public Boolean feedbackSubmitted() {
      return this.feedbackSubmitted;
    }

    @NotNull
    public List<CheckInCoreCompetency> checkInCoreCompetencies() {
      return this.checkInCoreCompetencies;
    }

    @Nullable
    public String employeeQuestionsNotes() {
      return this.employeeQuestionsNotes;
    }

    @Nullable
    public String employeeCompetenciesNotes() {
      return this.employeeCompetenciesNotes;
    }

    @Nullable
    public String appraiserNotes() {
      return this.appraiserNotes;
    }

    @Nullable
    public String appraiserQuestionsNotes() {
      return this.appraiserQuestionsNotes;
    }

    @Nullable
    public String appraiserCompetenciesNotes() {
      return this.appraiserCompetenciesNotes;
    }

    @Nullable
    public String appraiserGoalsNotes() {
      return this.appraiserGoalsNotes;
    }

    @NotNull
    public Appraiser appraiser() {
      return this.appraiser;
    }

    /**
     * Writes all nineteen fields in index order. The appointment and appraiser are dereferenced
     * directly because the constructor guarantees they are non-null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because $responseFields is typed as ResponseField[]. Index 1 was
          // created with forCustomType, so the cast holds; moving the id entry elsewhere would
          // make it throw ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeObject($responseFields[2], appointment.marshaller());
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], checkInQuestionsDescription);
          writer.writeString($responseFields[5], checkInGoalsDescription);
          writer.writeString($responseFields[6], checkInCompetenciesDescription);
          // The ListWriter gets the raw List and casts it back to the element type. Each element
          // is written in list order as an object, through its own marshaller.
          writer.writeList($responseFields[7], checkInQuestions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CheckInQuestion $item : (List<CheckInQuestion>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[8], checkInGoals, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CheckInGoal $item : (List<CheckInGoal>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[9], employeeGoalsNotes);
          // A null Boolean reaches the writer as null rather than as false.
          writer.writeBoolean($responseFields[10], feedbackSubmitted);
          // Same list pattern as the questions and goals, applied to the competency entries.
          writer.writeList($responseFields[11], checkInCoreCompetencies, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CheckInCoreCompetency $item : (List<CheckInCoreCompetency>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[12], employeeQuestionsNotes);
          writer.writeString($responseFields[13], employeeCompetenciesNotes);
          writer.writeString($responseFields[14], appraiserNotes);
          writer.writeString($responseFields[15], appraiserQuestionsNotes);
          writer.writeString($responseFields[16], appraiserCompetenciesNotes);
          writer.writeString($responseFields[17], appraiserGoalsNotes);
          // Appraiser is last, matching index 18 and the final read in Mapper.
          writer.writeObject($responseFields[18], appraiser.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Concatenates every field, including the three lists, whose toString renders each element's
      // own cached string.
      if ($toString == null) {
        $toString = "CheckIn{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "appointment=" + appointment + ", "
          + "title=" + title + ", "
          + "checkInQuestionsDescription=" + checkInQuestionsDescription + ", "
          + "checkInGoalsDescription=" + checkInGoalsDescription + ", "
          + "checkInCompetenciesDescription=" + checkInCompetenciesDescription + ", "
          + "checkInQuestions=" + checkInQuestions + ", "
          + "checkInGoals=" + checkInGoals + ", "
          + "employeeGoalsNotes=" + employeeGoalsNotes + ", "
          + "feedbackSubmitted=" + feedbackSubmitted + ", "
          + "checkInCoreCompetencies=" + checkInCoreCompetencies + ", "
          + "employeeQuestionsNotes=" + employeeQuestionsNotes + ", "
          + "employeeCompetenciesNotes=" + employeeCompetenciesNotes + ", "
          + "appraiserNotes=" + appraiserNotes + ", "
          + "appraiserQuestionsNotes=" + appraiserQuestionsNotes + ", "
          + "appraiserCompetenciesNotes=" + appraiserCompetenciesNotes + ", "
          + "appraiserGoalsNotes=" + appraiserGoalsNotes + ", "
          + "appraiser=" + appraiser
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckIn) {
        CheckIn that = (CheckIn) o;
        // Compares field by field. Required fields use equals directly, and nullable ones treat
        // two nulls as equal. List equality is element by element in order, so the same items in a
        // different order make two check-ins unequal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.appointment.equals(that.appointment)
         && this.title.equals(that.title)
         && ((this.checkInQuestionsDescription == null) ? (that.checkInQuestionsDescription == null) : this.checkInQuestionsDescription.equals(that.checkInQuestionsDescription))
         && ((this.checkInGoalsDescription == null) ? (that.checkInGoalsDescription == null) : this.checkInGoalsDescription.equals(that.checkInGoalsDescription))
         && ((this.checkInCompetenciesDescription == null) ? (that.checkInCompetenciesDescription == null) : this.checkInCompetenciesDescription.equals(that.checkInCompetenciesDescription))
         && this.checkInQuestions.equals(that.checkInQuestions)
         && this.checkInGoals.equals(that.checkInGoals)
         && ((this.employeeGoalsNotes == null) ? (that.employeeGoalsNotes == null) : this.employeeGoalsNotes.equals(that.employeeGoalsNotes))
         && ((this.feedbackSubmitted == null) ? (that.feedbackSubmitted == null) : this.feedbackSubmitted.equals(that.feedbackSubmitted))
         && this.checkInCoreCompetencies.equals(that.checkInCoreCompetencies)
         && ((this.employeeQuestionsNotes == null) ? (that.employeeQuestionsNotes == null) : this.employeeQuestionsNotes.equals(that.employeeQuestionsNotes))
         && ((this.employeeCompetenciesNotes == null) ? (that.employeeCompetenciesNotes == null) : this.employeeCompetenciesNotes.equals(that.employeeCompetenciesNotes))
         && ((this.appraiserNotes == null) ? (that.appraiserNotes == null) : this.appraiserNotes.equals(that.appraiserNotes))
         && ((this.appraiserQuestionsNotes == null) ? (that.appraiserQuestionsNotes == null) : this.appraiserQuestionsNotes.equals(that.appraiserQuestionsNotes))
         && ((this.appraiserCompetenciesNotes == null) ? (that.appraiserCompetenciesNotes == null) : this.appraiserCompetenciesNotes.equals(that.appraiserCompetenciesNotes))
         && ((this.appraiserGoalsNotes == null) ? (that.appraiserGoalsNotes == null) : this.appraiserGoalsNotes.equals(that.appraiserGoalsNotes))
         && this.appraiser.equals(that.appraiser);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Nineteen rounds of multiply by 1000003 then XOR, one per field in declaration order, with
      // nulls contributing 0. Since the result is cached, it reflects the lists as they were on
      // the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= appointment.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (checkInQuestionsDescription == null) ? 0 : checkInQuestionsDescription.hashCode();
        h *= 1000003;
        h ^= (checkInGoalsDescription == null) ? 0 : checkInGoalsDescription.hashCode();
        h *= 1000003;
        h ^= (checkInCompetenciesDescription == null) ? 0 : checkInCompetenciesDescription.hashCode();
        h *= 1000003;
        h ^= checkInQuestions.hashCode();
        h *= 1000003;
        h ^= checkInGoals.hashCode();
        h *= 1000003;
        h ^= (employeeGoalsNotes == null) ? 0 : employeeGoalsNotes.hashCode();
        h *= 1000003;
        h ^= (feedbackSubmitted == null) ? 0 : feedbackSubmitted.hashCode();
        h *= 1000003;
        h ^= checkInCoreCompetencies.hashCode();
        h *= 1000003;
        h ^= (employeeQuestionsNotes == null) ? 0 : employeeQuestionsNotes.hashCode();
        h *= 1000003;
        h ^= (employeeCompetenciesNotes == null) ? 0 : employeeCompetenciesNotes.hashCode();
        h *= 1000003;
        h ^= (appraiserNotes == null) ? 0 : appraiserNotes.hashCode();
        h *= 1000003;
        h ^= (appraiserQuestionsNotes == null) ? 0 : appraiserQuestionsNotes.hashCode();
        h *= 1000003;
        h ^= (appraiserCompetenciesNotes == null) ? 0 : appraiserCompetenciesNotes.hashCode();
        h *= 1000003;
        h ^= (appraiserGoalsNotes == null) ? 0 : appraiserGoalsNotes.hashCode();
        h *= 1000003;
        h ^= appraiser.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per nested object or list element type. Each is reused for every
     * element of its list and for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<CheckIn> {
      final Appointment.Mapper appointmentFieldMapper = new Appointment.Mapper();

      final CheckInQuestion.Mapper checkInQuestionFieldMapper = new CheckInQuestion.Mapper();

      final CheckInGoal.Mapper checkInGoalFieldMapper = new CheckInGoal.Mapper();

      final CheckInCoreCompetency.Mapper checkInCoreCompetencyFieldMapper = new CheckInCoreCompetency.Mapper();

      final Appraiser.Mapper appraiserFieldMapper = new Appraiser.Mapper();

      @Override
      public CheckIn map(ResponseReader reader) {
        // Reads follow descriptor order 0 to 18, so each local lines up with its constructor
        // parameter.
        final String __typename = reader.readString($responseFields[0]);
        // Custom scalar read: the reader converts the raw value through the scalar adapters given
        // to parse, and the result is assigned to a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Appointment is required, so a null result here is rejected later by the constructor.
        final Appointment appointment = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Appointment>() {
          @Override
          public Appointment read(ResponseReader reader) {
            return appointmentFieldMapper.map(reader);
          }
        });
        final String title = reader.readString($responseFields[3]);
        final String checkInQuestionsDescription = reader.readString($responseFields[4]);
        final String checkInGoalsDescription = reader.readString($responseFields[5]);
        final String checkInCompetenciesDescription = reader.readString($responseFields[6]);
        // readList calls the ListReader once per element. Each element is read as an object with
        // the shared CheckInQuestion mapper, so the result keeps the server's order.
        final List<CheckInQuestion> checkInQuestions = reader.readList($responseFields[7], new ResponseReader.ListReader<CheckInQuestion>() {
          @Override
          public CheckInQuestion read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CheckInQuestion>() {
              @Override
              public CheckInQuestion read(ResponseReader reader) {
                return checkInQuestionFieldMapper.map(reader);
              }
            });
          }
        });
        // Same two-level reader for goals: the ListReader per element, then an ObjectReader that
        // calls the goal mapper.
        final List<CheckInGoal> checkInGoals = reader.readList($responseFields[8], new ResponseReader.ListReader<CheckInGoal>() {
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
        final String employeeGoalsNotes = reader.readString($responseFields[9]);
        // Stays null when the response has null, which the constructor accepts.
        final Boolean feedbackSubmitted = reader.readBoolean($responseFields[10]);
        // Competency entries are read exactly like the other two lists, with their own child
        // mapper.
        final List<CheckInCoreCompetency> checkInCoreCompetencies = reader.readList($responseFields[11], new ResponseReader.ListReader<CheckInCoreCompetency>() {
          @Override
          public CheckInCoreCompetency read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CheckInCoreCompetency>() {
              @Override
              public CheckInCoreCompetency read(ResponseReader reader) {
                return checkInCoreCompetencyFieldMapper.map(reader);
              }
            });
          }
        });
        final String employeeQuestionsNotes = reader.readString($responseFields[12]);
        final String employeeCompetenciesNotes = reader.readString($responseFields[13]);
        final String appraiserNotes = reader.readString($responseFields[14]);
        final String appraiserQuestionsNotes = reader.readString($responseFields[15]);
        final String appraiserCompetenciesNotes = reader.readString($responseFields[16]);
        final String appraiserGoalsNotes = reader.readString($responseFields[17]);
        // Appraiser is read last, with the mapper that also handles its profile and avatar.
        final Appraiser appraiser = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<Appraiser>() {
          @Override
          public Appraiser read(ResponseReader reader) {
            return appraiserFieldMapper.map(reader);
          }
        });
        // A null among the eight required values makes this constructor throw. A single missing
        // required field therefore fails the whole CheckIn instead of producing a partial object.
        return new CheckIn(__typename, id, appointment, title, checkInQuestionsDescription,
            checkInGoalsDescription, checkInCompetenciesDescription, checkInQuestions, checkInGoals,
            employeeGoalsNotes, feedbackSubmitted, checkInCoreCompetencies, employeeQuestionsNotes,
            employeeCompetenciesNotes, appraiserNotes, appraiserQuestionsNotes,
            appraiserCompetenciesNotes, appraiserGoalsNotes, appraiser);
      }
    }
  }

  /**
   * Time slot of the check-in. start and end are custom date-time scalars kept as Object.
   */
  public static class Appointment {
    /**
     * id is optional here (true), unlike the id of every other nested class in this file. start
     * and end are required and typed ISO8601DATETIME.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("start", "start", null, false, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("end", "end", null, false, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String id;

    /**
     * Typed as Object: the concrete class comes from whatever adapter for the date-time scalar was
     * given to parse. Callers need to check the type before casting.
     */
    @NotNull
    final Object start;

    @NotNull
    final Object end;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Three values are required; only id may be null.
     */
    public Appointment(@NotNull String __typename, @Nullable String id, @NotNull Object start,
        @NotNull Object end) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // No check, so an appointment without an id is accepted.
      this.id = id;
      this.start = Utils.checkNotNull(start, "start == null");
      this.end = Utils.checkNotNull(end, "end == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @NotNull
    public Object start() {
      return this.start;
    }

    @NotNull
    public Object end() {
      return this.end;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // start and end are written through their custom-type descriptors, which lets the writer
          // apply the scalar adapter on the way out.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], start);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], end);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Appointment{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "start=" + start + ", "
          + "end=" + end
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Appointment) {
        Appointment that = (Appointment) o;
        // start and end compare by the equals of whatever class the adapter produced.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && this.start.equals(that.start)
         && this.end.equals(that.end);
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        // The start and end hashes likewise come from that class's hashCode.
        h ^= start.hashCode();
        h *= 1000003;
        h ^= end.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Appointment> {
      @Override
      public Appointment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // readCustomType's result is assigned to Object, so no cast is needed whatever the adapter
        // returns.
        final Object start = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Object end = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new Appointment(__typename, id, start, end);
      }
    }
  }

  /**
   * One question of the check-in, with an optional answer and a required question-type enum.
   */
  public static class CheckInQuestion {
    /**
     * checkInAnswer is the only optional field. questionType arrives as a string and is turned
     * into an enum by Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("question", "question", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("checkInAnswer", "checkInAnswer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("questionType", "questionType", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String question;

    @Nullable
    final CheckInAnswer checkInAnswer;

    /**
     * Required enum, so a question whose type string is missing cannot be built.
     */
    @NotNull
    final CheckInQuestionType questionType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Four of the five arguments are null-checked, and only the answer may be null.
     */
    public CheckInQuestion(@NotNull String __typename, @NotNull String id,
        @NotNull String question, @Nullable CheckInAnswer checkInAnswer,
        @NotNull CheckInQuestionType questionType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.question = Utils.checkNotNull(question, "question == null");
      this.checkInAnswer = checkInAnswer;
      this.questionType = Utils.checkNotNull(questionType, "questionType == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String question() {
      return this.question;
    }

    @Nullable
    public CheckInAnswer checkInAnswer() {
      return this.checkInAnswer;
    }

    @NotNull
    public CheckInQuestionType questionType() {
      return this.questionType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], question);
          writer.writeObject($responseFields[3], checkInAnswer != null ? checkInAnswer.marshaller() : null);
          // The enum goes out as its rawValue() string, the same string form Mapper passes to
          // safeValueOf.
          writer.writeString($responseFields[4], questionType.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckInQuestion{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "question=" + question + ", "
          + "checkInAnswer=" + checkInAnswer + ", "
          + "questionType=" + questionType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckInQuestion) {
        CheckInQuestion that = (CheckInQuestion) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.question.equals(that.question)
         && ((this.checkInAnswer == null) ? (that.checkInAnswer == null) : this.checkInAnswer.equals(that.checkInAnswer))
         && this.questionType.equals(that.questionType);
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
        h ^= question.hashCode();
        h *= 1000003;
        h ^= (checkInAnswer == null) ? 0 : checkInAnswer.hashCode();
        h *= 1000003;
        h ^= questionType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckInQuestion> {
      /**
       * Child mapper for the optional answer.
       */
      final CheckInAnswer.Mapper checkInAnswerFieldMapper = new CheckInAnswer.Mapper();

      @Override
      public CheckInQuestion map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String question = reader.readString($responseFields[2]);
        // For a null answer the ObjectReader is not called, and the null is kept.
        final CheckInAnswer checkInAnswer = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CheckInAnswer>() {
          @Override
          public CheckInAnswer read(ResponseReader reader) {
            return checkInAnswerFieldMapper.map(reader);
          }
        });
        // Enum conversion: a null string gives null, which the constructor then rejects. A
        // non-null string goes through safeValueOf on the enum type.
        final CheckInQuestionType questionType;
        String questionTypeStr = reader.readString($responseFields[4]);
        questionType = questionTypeStr != null ? CheckInQuestionType.safeValueOf(questionTypeStr) : null;
        return new CheckInQuestion(__typename, id, question, checkInAnswer, questionType);
      }
    }
  }

  /**
   * A check-in question answer.
   */
  public static class CheckInAnswer {
    /**
     * id is required, and intValue and stringValue are both optional, so an answer can carry
     * either, both or neither.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("intValue", "intValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stringValue", "stringValue", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    /**
     * Boxed Integer, so a missing value stays null. Integer.hashCode is the value itself, so an
     * intValue of 5 XORs 5 into the hash at its step.
     */
    @Nullable
    final Integer intValue;

    @Nullable
    final String stringValue;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only type name and id are checked; both values may be null.
     */
    public CheckInAnswer(@NotNull String __typename, @NotNull String id, @Nullable Integer intValue,
        @Nullable String stringValue) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.intValue = intValue;
      this.stringValue = stringValue;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public Integer intValue() {
      return this.intValue;
    }

    @Nullable
    public String stringValue() {
      return this.stringValue;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Written as a nullable int, with null passed through.
          writer.writeInt($responseFields[2], intValue);
          writer.writeString($responseFields[3], stringValue);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckInAnswer{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "intValue=" + intValue + ", "
          + "stringValue=" + stringValue
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckInAnswer) {
        CheckInAnswer that = (CheckInAnswer) o;
        // Nullable values compare as equal when both are null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.intValue == null) ? (that.intValue == null) : this.intValue.equals(that.intValue))
         && ((this.stringValue == null) ? (that.stringValue == null) : this.stringValue.equals(that.stringValue));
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
        h ^= (intValue == null) ? 0 : intValue.hashCode();
        h *= 1000003;
        h ^= (stringValue == null) ? 0 : stringValue.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckInAnswer> {
      @Override
      public CheckInAnswer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // readInt returns an Integer, so JSON null stays null instead of becoming 0.
        final Integer intValue = reader.readInt($responseFields[2]);
        final String stringValue = reader.readString($responseFields[3]);
        return new CheckInAnswer(__typename, id, intValue, stringValue);
      }
    }
  }

  /**
   * Captures the employee or appraiser&#39;s response to the check-in goal.
   */
  public static class CheckInGoal {
    /**
     * All five fields are required. The two answers arrive as strings and become enums.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("goal", "goal", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("employeeAnswer", "employeeAnswer", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appraiserAnswer", "appraiserAnswer", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String goal;

    /**
     * Both answer enums are required. If the server omits one, the null-to-null conversion in
     * Mapper ends in a constructor failure.
     */
    @NotNull
    final CheckInGoalEmployeeAnswerType employeeAnswer;

    @NotNull
    final CheckInGoalAppraiserAnswerType appraiserAnswer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All five arguments are null-checked.
     */
    public CheckInGoal(@NotNull String __typename, @NotNull String id, @NotNull String goal,
        @NotNull CheckInGoalEmployeeAnswerType employeeAnswer,
        @NotNull CheckInGoalAppraiserAnswerType appraiserAnswer) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.goal = Utils.checkNotNull(goal, "goal == null");
      this.employeeAnswer = Utils.checkNotNull(employeeAnswer, "employeeAnswer == null");
      this.appraiserAnswer = Utils.checkNotNull(appraiserAnswer, "appraiserAnswer == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String goal() {
      return this.goal;
    }

    @NotNull
    public CheckInGoalEmployeeAnswerType employeeAnswer() {
      return this.employeeAnswer;
    }

    @NotNull
    public CheckInGoalAppraiserAnswerType appraiserAnswer() {
      return this.appraiserAnswer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], goal);
          // Both enums are written as raw strings, the form Mapper reads back.
          writer.writeString($responseFields[3], employeeAnswer.rawValue());
          writer.writeString($responseFields[4], appraiserAnswer.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckInGoal{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "goal=" + goal + ", "
          + "employeeAnswer=" + employeeAnswer + ", "
          + "appraiserAnswer=" + appraiserAnswer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckInGoal) {
        CheckInGoal that = (CheckInGoal) o;
        // Enum fields are compared with equals, like the string fields.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.goal.equals(that.goal)
         && this.employeeAnswer.equals(that.employeeAnswer)
         && this.appraiserAnswer.equals(that.appraiserAnswer);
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
        h ^= goal.hashCode();
        h *= 1000003;
        h ^= employeeAnswer.hashCode();
        h *= 1000003;
        h ^= appraiserAnswer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckInGoal> {
      @Override
      public CheckInGoal map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String goal = reader.readString($responseFields[2]);
        final CheckInGoalEmployeeAnswerType employeeAnswer;
        String employeeAnswerStr = reader.readString($responseFields[3]);
        // Same conversion as questionType: null stays null, and anything else goes through
        // safeValueOf on the employee answer enum.
        employeeAnswer = employeeAnswerStr != null ? CheckInGoalEmployeeAnswerType.safeValueOf(employeeAnswerStr) : null;
        final CheckInGoalAppraiserAnswerType appraiserAnswer;
        String appraiserAnswerStr = reader.readString($responseFields[4]);
        // Same again for the appraiser answer, with its own enum type.
        appraiserAnswer = appraiserAnswerStr != null ? CheckInGoalAppraiserAnswerType.safeValueOf(appraiserAnswerStr) : null;
        return new CheckInGoal(__typename, id, goal, employeeAnswer, appraiserAnswer);
      }
    }
  }

  /**
   * Captures the employee or appraiser&#39;s response to the core competency.
   */
  public static class CheckInCoreCompetency {
    /**
     * A competency entry with optional text and numeric scale values for each side, plus an
     * optional template that describes the competency.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("employeeCompetencyScaleText", "employeeCompetencyScaleText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("employeeCompetencyScaleValue", "employeeCompetencyScaleValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appraiserCompetencyScaleText", "appraiserCompetencyScaleText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("appraiserCompetencyScaleValue", "appraiserCompetencyScaleValue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("competencyTemplate", "competencyTemplate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String employeeCompetencyScaleText;

    /**
     * Boxed Double, whose equals compares bit patterns. 0.0 and -0.0 are therefore unequal and NaN
     * equals NaN, which carries into this class's equals and hashCode.
     */
    @Nullable
    final Double employeeCompetencyScaleValue;

    @Nullable
    final String appraiserCompetencyScaleText;

    @Nullable
    final Double appraiserCompetencyScaleValue;

    @Nullable
    final CompetencyTemplate competencyTemplate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only type name and id are checked; the five remaining values may be null.
     */
    public CheckInCoreCompetency(@NotNull String __typename, @NotNull String id,
        @Nullable String employeeCompetencyScaleText, @Nullable Double employeeCompetencyScaleValue,
        @Nullable String appraiserCompetencyScaleText,
        @Nullable Double appraiserCompetencyScaleValue,
        @Nullable CompetencyTemplate competencyTemplate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.employeeCompetencyScaleText = employeeCompetencyScaleText;
      this.employeeCompetencyScaleValue = employeeCompetencyScaleValue;
      this.appraiserCompetencyScaleText = appraiserCompetencyScaleText;
      this.appraiserCompetencyScaleValue = appraiserCompetencyScaleValue;
      this.competencyTemplate = competencyTemplate;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String employeeCompetencyScaleText() {
      return this.employeeCompetencyScaleText;
    }

    @Nullable
    public Double employeeCompetencyScaleValue() {
      return this.employeeCompetencyScaleValue;
    }

    @Nullable
    public String appraiserCompetencyScaleText() {
      return this.appraiserCompetencyScaleText;
    }

    @Nullable
    public Double appraiserCompetencyScaleValue() {
      return this.appraiserCompetencyScaleValue;
    }

    @Nullable
    public CompetencyTemplate competencyTemplate() {
      return this.competencyTemplate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], employeeCompetencyScaleText);
          // Nullable doubles are handed to writeDouble as they are.
          writer.writeDouble($responseFields[3], employeeCompetencyScaleValue);
          writer.writeString($responseFields[4], appraiserCompetencyScaleText);
          writer.writeDouble($responseFields[5], appraiserCompetencyScaleValue);
          // The template is marshalled only when present.
          writer.writeObject($responseFields[6], competencyTemplate != null ? competencyTemplate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckInCoreCompetency{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "employeeCompetencyScaleText=" + employeeCompetencyScaleText + ", "
          + "employeeCompetencyScaleValue=" + employeeCompetencyScaleValue + ", "
          + "appraiserCompetencyScaleText=" + appraiserCompetencyScaleText + ", "
          + "appraiserCompetencyScaleValue=" + appraiserCompetencyScaleValue + ", "
          + "competencyTemplate=" + competencyTemplate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckInCoreCompetency) {
        CheckInCoreCompetency that = (CheckInCoreCompetency) o;
        // Each optional field uses the both-null-or-equal rule, including the nested template.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.employeeCompetencyScaleText == null) ? (that.employeeCompetencyScaleText == null) : this.employeeCompetencyScaleText.equals(that.employeeCompetencyScaleText))
         && ((this.employeeCompetencyScaleValue == null) ? (that.employeeCompetencyScaleValue == null) : this.employeeCompetencyScaleValue.equals(that.employeeCompetencyScaleValue))
         && ((this.appraiserCompetencyScaleText == null) ? (that.appraiserCompetencyScaleText == null) : this.appraiserCompetencyScaleText.equals(that.appraiserCompetencyScaleText))
         && ((this.appraiserCompetencyScaleValue == null) ? (that.appraiserCompetencyScaleValue == null) : this.appraiserCompetencyScaleValue.equals(that.appraiserCompetencyScaleValue))
         && ((this.competencyTemplate == null) ? (that.competencyTemplate == null) : this.competencyTemplate.equals(that.competencyTemplate));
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
        h ^= (employeeCompetencyScaleText == null) ? 0 : employeeCompetencyScaleText.hashCode();
        h *= 1000003;
        h ^= (employeeCompetencyScaleValue == null) ? 0 : employeeCompetencyScaleValue.hashCode();
        h *= 1000003;
        h ^= (appraiserCompetencyScaleText == null) ? 0 : appraiserCompetencyScaleText.hashCode();
        h *= 1000003;
        h ^= (appraiserCompetencyScaleValue == null) ? 0 : appraiserCompetencyScaleValue.hashCode();
        h *= 1000003;
        h ^= (competencyTemplate == null) ? 0 : competencyTemplate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckInCoreCompetency> {
      /**
       * Child mapper for the optional template.
       */
      final CompetencyTemplate.Mapper competencyTemplateFieldMapper = new CompetencyTemplate.Mapper();

      @Override
      public CheckInCoreCompetency map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String employeeCompetencyScaleText = reader.readString($responseFields[2]);
        // readDouble keeps null apart from 0.0.
        final Double employeeCompetencyScaleValue = reader.readDouble($responseFields[3]);
        final String appraiserCompetencyScaleText = reader.readString($responseFields[4]);
        final Double appraiserCompetencyScaleValue = reader.readDouble($responseFields[5]);
        // When the template is null, the child mapper is not called and the entry keeps a null
        // template.
        final CompetencyTemplate competencyTemplate = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<CompetencyTemplate>() {
          @Override
          public CompetencyTemplate read(ResponseReader reader) {
            return competencyTemplateFieldMapper.map(reader);
          }
        });
        return new CheckInCoreCompetency(__typename, id, employeeCompetencyScaleText, employeeCompetencyScaleValue, appraiserCompetencyScaleText, appraiserCompetencyScaleValue, competencyTemplate);
      }
    }
  }

  /**
   * Describes the competency an entry refers to: required id and title, optional description.
   */
  public static class CompetencyTemplate {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String title;

    @Nullable
    final String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CompetencyTemplate(@NotNull String __typename, @NotNull String id, @NotNull String title,
        @Nullable String description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // Description is stored as given, possibly null.
      this.description = description;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CompetencyTemplate{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CompetencyTemplate) {
        CompetencyTemplate that = (CompetencyTemplate) o;
        // id and title compare directly, and the description by the null-aware rule.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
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
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CompetencyTemplate> {
      @Override
      public CompetencyTemplate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        return new CompetencyTemplate(__typename, id, title, description);
      }
    }
  }

  /**
   * A user.
   */
  public static class Appraiser {
    /**
     * Person attached to the check-in as appraiser: required id, optional profile.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    /**
     * Optional, so reaching fullName or avatar takes two null checks, first on the profile and
     * then on the avatar.
     */
    @Nullable
    final Profile profile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Type name and id are required; the profile is stored as given.
     */
    public Appraiser(@NotNull String __typename, @NotNull String id, @Nullable Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.profile = profile;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * Public profile associated with user
     */
    @Nullable
    public Profile profile() {
      return this.profile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // The profile goes through its marshaller when present, and is written as null
          // otherwise.
          writer.writeObject($responseFields[2], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Appraiser{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Appraiser) {
        Appraiser that = (Appraiser) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (profile == null) ? 0 : profile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Appraiser> {
      /**
       * Child mapper for the profile, which in turn owns the avatar mapper.
       */
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override
      public Appraiser map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // A null profile skips the child mapper and stays null.
        final Profile profile = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        return new Appraiser(__typename, id, profile);
      }
    }
  }

  /**
   * Public profile associated with user
   */
  public static class Profile {
    /**
     * Display data for the appraiser: an optional name and an optional avatar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("avatar", "avatar", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Deprecated @Nullable
    final String fullName;

    /**
     * Null when no avatar is present. When present, its thumb is non-null, because the Avatar
     * constructor checks it.
     */
    @Nullable
    final Avatar avatar;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked, and both other values may be null.
     */
    public Profile(@NotNull String __typename, @Deprecated @Nullable String fullName,
        @Nullable Avatar avatar) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullName = fullName;
      this.avatar = avatar;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * The full name of the employee (first &amp; last) as a single string
     */
    @Deprecated
    @Nullable
    public String fullName() {
      return this.fullName;
    }

    /**
     * The Avatar of the employee.
     */
    @Nullable
    public Avatar avatar() {
      return this.avatar;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fullName);
          writer.writeObject($responseFields[2], avatar != null ? avatar.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile{"
          + "__typename=" + __typename + ", "
          + "fullName=" + fullName + ", "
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
      if (o instanceof Profile) {
        Profile that = (Profile) o;
        // Type name compares directly; name and avatar use the null-aware rule.
        return this.__typename.equals(that.__typename)
         && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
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
        h ^= (fullName == null) ? 0 : fullName.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Profile> {
      /**
       * Child mapper for the optional avatar.
       */
      final Avatar.Mapper avatarFieldMapper = new Avatar.Mapper();

      @Override
      public Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fullName = reader.readString($responseFields[1]);
        // A null avatar skips the child mapper.
        final Avatar avatar = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Avatar>() {
          @Override
          public Avatar read(ResponseReader reader) {
            return avatarFieldMapper.map(reader);
          }
        });
        return new Profile(__typename, fullName, avatar);
      }
    }
  }

  /**
   * The Avatar of the employee.
   */
  public static class Avatar {
    /**
     * Avatar with a required type name and a required thumb string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumb", "thumb", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String thumb;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Avatar(@NotNull String __typename, @NotNull String thumb) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // thumb is required. An avatar object without it fails construction, and the exception then
      // fails the enclosing profile read as well.
      this.thumb = Utils.checkNotNull(thumb, "thumb == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String thumb() {
      return this.thumb;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], thumb);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Avatar{"
          + "__typename=" + __typename + ", "
          + "thumb=" + thumb
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Avatar) {
        Avatar that = (Avatar) o;
        return this.__typename.equals(that.__typename)
         && this.thumb.equals(that.thumb);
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
        // Worked sequence: h = 1 * 1000003, XOR the type name's hash, multiply by 1000003 again,
        // wrapping in 32 bits, then XOR thumb's String hash.
        h ^= thumb.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Avatar> {
      @Override
      public Avatar map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String thumb = reader.readString($responseFields[1]);
        // Both values go to the constructor, which rejects a null in either.
        return new Avatar(__typename, thumb);
      }
    }
  }

  /**
   * Mutable builder for the query. It holds only the check-in ID until build() is called.
   */
  public static final class Builder {
    private @NotNull String checkIn;

    Builder() {
    }

    /**
     * Accepts null without complaint and leaves the check to build(). Calling it twice keeps the
     * last value.
     */
    public Builder checkIn(@NotNull String checkIn) {
      this.checkIn = checkIn;
      return this;
    }

    public GetCheckinByIDQuery build() {
      // Fails before construction when no ID was set, and the query constructor repeats the same
      // check.
      Utils.checkNotNull(checkIn, "checkIn == null");
      return new GetCheckinByIDQuery(checkIn);
    }
  }

  /**
   * Holds the single operation variable and exposes it both as a map and as a marshaller that
   * writes it into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered, and filled once in the constructor with the single checkIn
     * entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String checkIn;

    /**
     * Package-private and unchecked. In this file it is only reached from the query constructor,
     * after that constructor has checked the ID.
     */
    Variables(@NotNull String checkIn) {
      this.checkIn = checkIn;
      // The key checkIn must match the variableName in Team's argument descriptor and the $checkIn
      // name in QUERY_DOCUMENT.
      this.valueMap.put("checkIn", checkIn);
    }

    @NotNull
    public String checkIn() {
      return checkIn;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map. Attempts to modify it throw
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the ID under the name checkIn as the custom ID scalar, so the scalar adapters
          // decide how it is encoded.
          writer.writeCustom("checkIn", CustomType.ID, checkIn);
        }
      };
    }
  }
}
