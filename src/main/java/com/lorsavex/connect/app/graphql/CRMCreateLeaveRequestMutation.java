/*
 * Describes one GraphQL mutation that creates a leave request from a list of dates, a request type
 * and an optional note, and turns the server's reply into a tree of immutable value objects. A
 * caller builds the operation with the constructor or the Builder. Variables holds the inputs and
 * writes them, with dates as ISO8601Date custom scalars, when OperationRequestBodyComposer
 * assembles the request body. On the way back, parse hands the body to
 * SimpleOperationResponseParser, which drives Data.Mapper. Each Mapper reads its fields in
 * $responseFields order and passes nested objects to the child Mapper it holds, down through
 * Myalkimii, Team, LeaveRequestCreate, RequestedDates, Node and NotesFromHr. Each response class
 * can write itself back out through marshaller() using the same field table, and caches its
 * toString and hashCode after first use.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum;
import com.lorsavex.connect.app.graphql.type.LeaveRequestStatusEnum;
import com.lorsavex.connect.app.graphql.type.LeaveRequestType;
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
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class CRMCreateLeaveRequestMutation implements Mutation<CRMCreateLeaveRequestMutation.Data, CRMCreateLeaveRequestMutation.Data, CRMCreateLeaveRequestMutation.Variables> {
    /**
     * Returned by operationId(), which OperationRequestBodyComposer reads when it builds a request
     * body.
     */
    public static final String OPERATION_ID = "093f1a6f7395614cdbfb9eba97b2c340e529359d03cedab62aa1aed795fcdf00";

    /**
     * Whitespace is stripped once, when the class loads. The selection set must match the
     * $responseFields tables below field for field, because each mapper reads exactly those names
     * from the reply. Every object level asks for __typename because each response class requires
     * it to be non-null.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation CRMCreateLeaveRequest($dates: [ISO8601Date!]!, $requestType:  LeaveRequestType!, $note: String) {\n" +
                    "  myalkimii {\n" +
                    "    __typename\n" +
                    "    team {\n" +
                    "      __typename\n" +
                    "      leaveRequestCreate(dates: $dates, requestType: $requestType, note: $note) {\n" +
                    "        __typename\n" +
                    "        id\n" +
                    "        note\n" +
                    "        requestType\n" +
                    "        overallStatus\n" +
                    "        requestedDates {\n" +
                    "          __typename\n" +
                    "          nodes {\n" +
                    "            __typename\n" +
                    "            status\n" +
                    "            requestDay\n" +
                    "            notesFromHr {\n" +
                    "              __typename\n" +
                    "              declineMsg\n" +
                    "            }\n" +
                    "          }\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * A single shared instance returned by name(); its string matches the operation name declared
     * in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "CRMCreateLeaveRequest";
        }
    };

    /**
     * Set once in the constructor and never replaced, so the inputs of an operation cannot change
     * after construction.
     */
    private final CRMCreateLeaveRequestMutation.Variables variables;

    /**
     * The note is an Input rather than a String so that an omitted note (Input.absent()) can be
     * told apart from an explicit null. All three arguments must themselves be non-null, or
     * checkNotNull fails with the named message before Variables is built.
     */
    public CRMCreateLeaveRequestMutation(@NotNull List<Object> dates, @NotNull LeaveRequestType requestType, @NotNull Input<String> note) {
        Utils.checkNotNull(dates, "dates == null");
        Utils.checkNotNull(requestType, "requestType == null");
        Utils.checkNotNull(note, "note == null");
        // This one Variables instance is what variables() returns, what the body composer reads
        // and what the marshaller writes from.
        variables = new CRMCreateLeaveRequestMutation.Variables(dates, requestType, note);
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
    public CRMCreateLeaveRequestMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new Mapper on each call. Each Mapper builds its own chain of child mappers, so
        // no mapper state is shared between parses.
        return new CRMCreateLeaveRequestMutation.Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the parsed and the wrapped type, so the argument is returned unchanged.
        return data;
    }

    @Override
    @NotNull
    public ByteString composeRequestBody() {
        // The defaults are no automatic persisted queries, the full query document always
        // included, and the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Same defaults as the no-argument form, but with caller-supplied scalar adapters. These
        // matter here because the dates variable is written as the ISO8601DATE custom type.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // The fully explicit form; the two shorter overloads above reduce to this call with fixed
        // flags.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
        // Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which then
        // decodes the ID and DATE custom scalars in the reply.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source,
                                @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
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
        // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
        // actual parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Entry point for callers who set inputs by name; build() enforces the same non-null rules as
     * the constructor.
     */
    public static CRMCreateLeaveRequestMutation.Builder builder() {
        return new CRMCreateLeaveRequestMutation.Builder();
    }

    /**
     * Collects the three inputs one setter at a time; nothing is checked until build() runs.
     */
    public static final class Builder {
        @NotNull
        private List<Object> dates;

        @NotNull
        private LeaveRequestType requestType;

        /**
         * Starts as absent, so a builder that never calls note or noteInput sends no note key at
         * all.
         */
        private Input<String> note = Input.absent();

        Builder() {
        }

        public Builder dates(@NotNull List<Object> dates) {
            this.dates = dates;
            return this;
        }

        public Builder requestType(@NotNull LeaveRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        /**
         * Input.fromNullable marks the value as defined even when note is null. Passing null here
         * therefore sends an explicit null note, which differs from never calling the setter.
         */
        public Builder note(@Nullable String note) {
            this.note = Input.fromNullable(note);
            return this;
        }

        /**
         * Lets a caller pass Input.absent() back in to clear an earlier note; the Input itself
         * must not be null.
         */
        public Builder noteInput(@NotNull Input<String> note) {
            this.note = Utils.checkNotNull(note, "note == null");
            return this;
        }

        /**
         * dates and requestType start as null in a fresh builder, so build fails with the matching
         * message if either setter was skipped. An empty dates list passes this check.
         */
        public CRMCreateLeaveRequestMutation build() {
            Utils.checkNotNull(dates, "dates == null");
            Utils.checkNotNull(requestType, "requestType == null");
            return new CRMCreateLeaveRequestMutation(dates, requestType, note);
        }
    }

    /**
     * Holds the operation's inputs in two forms. The typed fields are read by the marshaller when
     * the request body is written, and valueMap holds the same values keyed by the GraphQL
     * variable names.
     */
    public static final class Variables extends Operation.Variables {
        @NotNull
        private final List<Object> dates;

        @NotNull
        private final LeaveRequestType requestType;

        private final Input<String> note;

        /**
         * LinkedHashMap keeps insertion order, so the entries stay in the order dates,
         * requestType, note. Marking the field transient leaves it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@NotNull List<Object> dates, @NotNull LeaveRequestType requestType,
                  Input<String> note) {
            this.dates = dates;
            this.requestType = requestType;
            this.note = note;
            this.valueMap.put("dates", dates);
            this.valueMap.put("requestType", requestType);
            // Only a defined note gets a key. The map has two entries when the note is absent and
            // three otherwise; the third holds a null value when the note was set explicitly to
            // null.
            if (note.defined) {
                this.valueMap.put("note", note.value);
            }
        }

        @NotNull
        public List<Object> dates() {
            return dates;
        }

        @NotNull
        public LeaveRequestType requestType() {
            return requestType;
        }

        public Input<String> note() {
            return note;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view backed by the same map, so they cannot add or remove
            // variables.
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Each call returns a fresh marshaller, which reads the final fields of this Variables
         * when it writes.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Each date goes through the adapter registered for CustomType.ISO8601DATE,
                    // which decides how the object becomes JSON. An empty list produces an array
                    // with no items.
                    writer.writeList("dates", new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            // Items are written in list order, so the server receives the dates in
                            // the order the caller supplied them.
                            for (Object $item : dates) {
                                listItemWriter.writeCustom(CustomType.ISO8601DATE, $item);
                            }
                        }
                    });
                    // The enum is sent as its rawValue string, not as its Java constant name.
                    writer.writeString("requestType", requestType.rawValue());
                    // Follows the same rule as valueMap: an absent note is left out of the JSON,
                    // while a defined null is written as a null string value.
                    if (note.defined) {
                        writer.writeString("note", note.value);
                    }
                }
            };
        }
    }

    /**
     * Root of the parsed reply. Its single field is marked optional in the field table, so
     * myalkimii can be null.
     */
    public static class Data implements Operation.Data {
        /**
         * The arguments are responseName, fieldName, field arguments, optional and conditions. The
         * true in the fourth place is what allows myalkimii to be null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final Myalkimii myalkimii;

        /**
         * Caches the toString result on first use. volatile makes the cached string visible to
         * other threads, and because every data field is final, a race only means the same string
         * is built twice.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Set to true only after $hashCode has been written, so a thread that sees true also sees
         * the stored hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable Myalkimii myalkimii) {
            this.myalkimii = myalkimii;
        }

        @Nullable
        public Myalkimii myalkimii() {
            return this.myalkimii;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null myalkimii is passed to the writer as a null marshaller, instead of
                    // calling marshaller() on it.
                    writer.writeObject(CRMCreateLeaveRequestMutation.Data.$responseFields[0], CRMCreateLeaveRequestMutation.Data.this.myalkimii != null ? CRMCreateLeaveRequestMutation.Data.this.myalkimii.marshaller() : null);
                }
            };
        }

        /**
         * The string embeds the toString of each nested object, so the first call walks the whole
         * reply tree; later calls return the cached copy.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{myalkimii=" + this.myalkimii + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CRMCreateLeaveRequestMutation.Data) {
                CRMCreateLeaveRequestMutation.Data that = (CRMCreateLeaveRequestMutation.Data)o;
                // Compares the only field in a null-safe way, so two Data objects whose myalkimii
                // is null are equal.
                return (this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Every class below mixes its hash the same way: start at 1, then for each field
                // multiply by 1000003 and XOR in the field's hash, using 0 for null. With
                // myalkimii null the result is 1 * 1000003 ^ 0 = 1000003. The int multiplication
                // wraps on overflow.
                h *= 1000003;
                h ^= (this.myalkimii == null) ? 0 : this.myalkimii.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads the root object through a ResponseReader; parse() gets one of these from
         * responseFieldMapper().
         */
        public static final class Mapper implements ResponseFieldMapper<CRMCreateLeaveRequestMutation.Data> {
            /**
             * Created once per Data.Mapper and reused for the nested read it performs.
             */
            final CRMCreateLeaveRequestMutation.Myalkimii.Mapper myalkimiiFieldMapper = new CRMCreateLeaveRequestMutation.Myalkimii.Mapper();

            public CRMCreateLeaveRequestMutation.Data map(ResponseReader reader) {
                // The ObjectReader receives a reader positioned on the nested object and passes it
                // to the shared child mapper. Because the field is optional, the result may be
                // null.
                final CRMCreateLeaveRequestMutation.Myalkimii myalkimii = reader.<CRMCreateLeaveRequestMutation.Myalkimii>readObject(CRMCreateLeaveRequestMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<CRMCreateLeaveRequestMutation.Myalkimii>() {
                    public CRMCreateLeaveRequestMutation.Myalkimii read(ResponseReader reader) {
                        return CRMCreateLeaveRequestMutation.Data.Mapper.this.myalkimiiFieldMapper.map(reader);
                    }
                });
                return new CRMCreateLeaveRequestMutation.Data(myalkimii);
            }
        }
    }

    /**
     * Middle layer of the reply. Both __typename and team are required, so the constructor rejects
     * a null for either.
     */
    public static class Myalkimii {
        /**
         * Index 0 and index 1 are the same slots that marshaller and Mapper use. Adding or
         * reordering entries must be done in all three places together.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("team", "team", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final CRMCreateLeaveRequestMutation.Team team;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Myalkimii(@NotNull String __typename, @NotNull CRMCreateLeaveRequestMutation.Team team) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.team = Utils.<CRMCreateLeaveRequestMutation.Team>checkNotNull(team, "team == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public CRMCreateLeaveRequestMutation.Team team() {
            return this.team;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CRMCreateLeaveRequestMutation.Myalkimii.$responseFields[0], CRMCreateLeaveRequestMutation.Myalkimii.this.__typename);
                    // team is non-null by construction, so its marshaller() is called directly,
                    // without the null guard used in Data.
                    writer.writeObject(CRMCreateLeaveRequestMutation.Myalkimii.$responseFields[1], CRMCreateLeaveRequestMutation.Myalkimii.this.team.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Myalkimii{__typename=" + this.__typename + ", " + "team=" + this.team + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CRMCreateLeaveRequestMutation.Myalkimii) {
                CRMCreateLeaveRequestMutation.Myalkimii that = (CRMCreateLeaveRequestMutation.Myalkimii)o;
                // No null checks are needed, because the constructor already refused null for both
                // fields.
                return (this.__typename.equals(that.__typename) && this.team.equals(that.team));
            }
            return false;
        }

        /**
         * Two fields give two rounds: ((1 * 1000003) ^ typenameHash) * 1000003 ^ teamHash, all in
         * wrapping int arithmetic.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.team.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Keeps one Team.Mapper for the nested read of this level.
         */
        public static final class Mapper implements ResponseFieldMapper<CRMCreateLeaveRequestMutation.Myalkimii> {
            final CRMCreateLeaveRequestMutation.Team.Mapper teamFieldMapper = new CRMCreateLeaveRequestMutation.Team.Mapper();

            public CRMCreateLeaveRequestMutation.Myalkimii map(ResponseReader reader) {
                // Nothing is validated here. A null for either required field is rejected later by
                // the constructor's checkNotNull.
                final String __typename = reader.readString(CRMCreateLeaveRequestMutation.Myalkimii.$responseFields[0]);
                final CRMCreateLeaveRequestMutation.Team team = reader.<CRMCreateLeaveRequestMutation.Team>readObject(CRMCreateLeaveRequestMutation.Myalkimii.$responseFields[1], new ResponseReader.ObjectReader<CRMCreateLeaveRequestMutation.Team>() {
                    public CRMCreateLeaveRequestMutation.Team read(ResponseReader reader) {
                        return CRMCreateLeaveRequestMutation.Myalkimii.Mapper.this.teamFieldMapper.map(reader);
                    }
                });
                return new CRMCreateLeaveRequestMutation.Myalkimii(__typename, team);
            }
        }
    }

    /**
     * Carries the result of the leaveRequestCreate call, the only field in the reply that takes
     * arguments.
     */
    public static class Team {
        /**
         * The argument map ties each argument of leaveRequestCreate to the operation variable of
         * the same name through its kind and variableName entries. These three names must match
         * the arguments written in QUERY_DOCUMENT. The UnmodifiableMapBuilder sizes are the entry
         * counts: 3 for the outer map and 2 for each inner one.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("leaveRequestCreate", "leaveRequestCreate", new UnmodifiableMapBuilder<String, Object>(3)
                .put("dates", new UnmodifiableMapBuilder<>(2)
                        .put("kind", "Variable")
                        .put("variableName", "dates")
                        .build())
                .put("requestType", new UnmodifiableMapBuilder<>(2)
                        .put("kind", "Variable")
                        .put("variableName", "requestType")
                        .build()).put("note", new UnmodifiableMapBuilder<>(2)
                        .put("kind", "Variable")
                        .put("variableName", "note")
                        .build())
                .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final CRMCreateLeaveRequestMutation.LeaveRequestCreate leaveRequestCreate;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * leaveRequestCreate is required, so a reply with a null mutation result cannot become a
         * Team.
         */
        public Team(@NotNull String __typename, @NotNull CRMCreateLeaveRequestMutation.LeaveRequestCreate leaveRequestCreate) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.leaveRequestCreate = Utils.<CRMCreateLeaveRequestMutation.LeaveRequestCreate>checkNotNull(leaveRequestCreate, "leaveRequestCreate == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public CRMCreateLeaveRequestMutation.LeaveRequestCreate leaveRequestCreate() {
            return this.leaveRequestCreate;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CRMCreateLeaveRequestMutation.Team.$responseFields[0], CRMCreateLeaveRequestMutation.Team.this.__typename);
                    // The nested request is written through its own marshaller without a null
                    // guard, because the constructor has already checked it.
                    writer.writeObject(CRMCreateLeaveRequestMutation.Team.$responseFields[1], CRMCreateLeaveRequestMutation.Team.this.leaveRequestCreate.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Team{__typename=" + this.__typename + ", " + "leaveRequestCreate=" + this.leaveRequestCreate + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CRMCreateLeaveRequestMutation.Team) {
                CRMCreateLeaveRequestMutation.Team that = (CRMCreateLeaveRequestMutation.Team)o;
                return (this.__typename.equals(that.__typename) && this.leaveRequestCreate.equals(that.leaveRequestCreate));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.leaveRequestCreate.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * One LeaveRequestCreate.Mapper serves the nested read of this level.
         */
        public static final class Mapper implements ResponseFieldMapper<CRMCreateLeaveRequestMutation.Team> {
            final CRMCreateLeaveRequestMutation.LeaveRequestCreate.Mapper leaveRequestCreateFieldMapper = new CRMCreateLeaveRequestMutation.LeaveRequestCreate.Mapper();

            public CRMCreateLeaveRequestMutation.Team map(ResponseReader reader) {
                // __typename is read first, matching index 0 of the field table.
                final String __typename = reader.readString(CRMCreateLeaveRequestMutation.Team.$responseFields[0]);
                final CRMCreateLeaveRequestMutation.LeaveRequestCreate leaveRequestCreate = reader.<CRMCreateLeaveRequestMutation.LeaveRequestCreate>readObject(CRMCreateLeaveRequestMutation.Team.$responseFields[1], new ResponseReader.ObjectReader<CRMCreateLeaveRequestMutation.LeaveRequestCreate>() {
                    public CRMCreateLeaveRequestMutation.LeaveRequestCreate read(ResponseReader reader) {
                        return CRMCreateLeaveRequestMutation.Team.Mapper.this.leaveRequestCreateFieldMapper.map(reader);
                    }
                });
                return new CRMCreateLeaveRequestMutation.Team(__typename, leaveRequestCreate);
            }
        }
    }

    /**
     * The created leave request as returned in the reply: its id, an optional note, the request
     * type, an overall status and a breakdown per day.
     */
    public static class LeaveRequestCreate {
        /**
         * Six fields, in the order the mapper reads them. id is an ID custom scalar and note is
         * the only optional entry. requestType and overallStatus arrive as plain strings, which
         * the mapper turns into enums.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
                Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("note", "note", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("requestType", "requestType", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("overallStatus", "overallStatus", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("requestedDates", "requestedDates", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        /**
         * The only nullable scalar in this class. equals treats two null notes as equal, and
         * hashCode counts a null note as 0.
         */
        @Nullable
        final String note;

        @NotNull
        final LeaveRequestType requestType;

        @NotNull
        final LeaveRequestDefinitionOverallStatusEnum overallStatus;

        @NotNull
        final CRMCreateLeaveRequestMutation.RequestedDates requestedDates;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Every argument except note is checked for null, in parameter order, so the first missing
         * required field names itself in the failure message.
         */
        public LeaveRequestCreate(@NotNull String __typename, @NotNull String id, @Nullable String note, @NotNull LeaveRequestType requestType, @NotNull LeaveRequestDefinitionOverallStatusEnum overallStatus, @NotNull CRMCreateLeaveRequestMutation.RequestedDates requestedDates) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.id = Utils.<String>checkNotNull(id, "id == null");
            this.note = note;
            this.requestType = Utils.<LeaveRequestType>checkNotNull(requestType, "requestType == null");
            this.overallStatus = Utils.<LeaveRequestDefinitionOverallStatusEnum>checkNotNull(overallStatus, "overallStatus == null");
            this.requestedDates = Utils.<CRMCreateLeaveRequestMutation.RequestedDates>checkNotNull(requestedDates, "requestedDates == null");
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
        public String note() {
            return this.note;
        }

        @NotNull
        public LeaveRequestType requestType() {
            return this.requestType;
        }

        @NotNull
        public LeaveRequestDefinitionOverallStatusEnum overallStatus() {
            return this.overallStatus;
        }

        @NotNull
        public CRMCreateLeaveRequestMutation.RequestedDates requestedDates() {
            return this.requestedDates;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[0], CRMCreateLeaveRequestMutation.LeaveRequestCreate.this.__typename);
                    // The cast holds because index 1 was built with forCustomType, which yields a
                    // CustomTypeField. The ID adapter then writes the string.
                    writer.writeCustom((ResponseField.CustomTypeField)CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[1], CRMCreateLeaveRequestMutation.LeaveRequestCreate.this.id);
                    writer.writeString(CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[2], CRMCreateLeaveRequestMutation.LeaveRequestCreate.this.note);
                    // Both enums are written back as their rawValue strings, the same form the
                    // mapper reads them from.
                    writer.writeString(CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[3], CRMCreateLeaveRequestMutation.LeaveRequestCreate.this.requestType.rawValue());
                    writer.writeString(CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[4], CRMCreateLeaveRequestMutation.LeaveRequestCreate.this.overallStatus.rawValue());
                    writer.writeObject(CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[5], CRMCreateLeaveRequestMutation.LeaveRequestCreate.this.requestedDates.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "LeaveRequestCreate{__typename=" + this.__typename + ", " + "id=" + this.id + ", " + "note=" + this.note + ", " + "requestType=" + this.requestType + ", " + "overallStatus=" + this.overallStatus + ", " + "requestedDates=" + this.requestedDates + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CRMCreateLeaveRequestMutation.LeaveRequestCreate) {
                CRMCreateLeaveRequestMutation.LeaveRequestCreate that = (CRMCreateLeaveRequestMutation.LeaveRequestCreate)o;
                // Compares the fields in declaration order and stops at the first mismatch; only
                // note needs a null-safe branch.
                return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.note == null) ? (that.note == null) : this.note.equals(that.note)) && this.requestType.equals(that.requestType) && this.overallStatus.equals(that.overallStatus) && this.requestedDates.equals(that.requestedDates));
            }
            return false;
        }

        /**
         * Six rounds of multiply-by-1000003 then XOR, one round per field in declaration order; a
         * null note adds 0 in its round.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (this.note == null) ? 0 : this.note.hashCode();
                h *= 1000003;
                h ^= this.requestType.hashCode();
                h *= 1000003;
                h ^= this.overallStatus.hashCode();
                h *= 1000003;
                h ^= this.requestedDates.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds one RequestedDates.Mapper for the per-day breakdown.
         */
        public static final class Mapper implements ResponseFieldMapper<CRMCreateLeaveRequestMutation.LeaveRequestCreate> {
            final CRMCreateLeaveRequestMutation.RequestedDates.Mapper requestedDatesFieldMapper = new CRMCreateLeaveRequestMutation.RequestedDates.Mapper();

            public CRMCreateLeaveRequestMutation.LeaveRequestCreate map(ResponseReader reader) {
                final String __typename = reader.readString(CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[0]);
                // The id is decoded by the adapter for CustomType.ID and typed as String here.
                final String id = reader.<String>readCustomType((ResponseField.CustomTypeField)CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[1]);
                final String note = reader.readString(CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[2]);
                final String requestTypeStr = reader.readString(CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[3]);
                // A missing string yields a null enum, which the constructor then rejects. A
                // present string goes through safeValueOf, and LeaveRequestType decides how values
                // outside its constants are handled.
                final LeaveRequestType requestType = requestTypeStr != null ? LeaveRequestType.safeValueOf(requestTypeStr) : null;
                final String overallStatusStr = reader.readString(CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[4]);
                // Same conversion for the overall status, through
                // LeaveRequestDefinitionOverallStatusEnum.safeValueOf.
                final LeaveRequestDefinitionOverallStatusEnum overallStatus = overallStatusStr != null ? LeaveRequestDefinitionOverallStatusEnum.safeValueOf(overallStatusStr) : null;
                final CRMCreateLeaveRequestMutation.RequestedDates requestedDates = reader.<CRMCreateLeaveRequestMutation.RequestedDates>readObject(CRMCreateLeaveRequestMutation.LeaveRequestCreate.$responseFields[5], new ResponseReader.ObjectReader<CRMCreateLeaveRequestMutation.RequestedDates>() {
                    public CRMCreateLeaveRequestMutation.RequestedDates read(ResponseReader reader) {
                        return CRMCreateLeaveRequestMutation.LeaveRequestCreate.Mapper.this.requestedDatesFieldMapper.map(reader);
                    }
                });
                // No required value read above is validated until this constructor call.
                return new CRMCreateLeaveRequestMutation.LeaveRequestCreate(__typename, id, note, requestType, overallStatus, requestedDates);
            }
        }
    }

    /**
     * Wraps the per-day list. nodes may be null as a whole; when present, each element is a Node.
     */
    public static class RequestedDates {
        /**
         * forList marks nodes as optional through the true in the fourth place, so the reader may
         * return null instead of a list.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final List<CRMCreateLeaveRequestMutation.Node> nodes;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; the list is kept by reference, exactly as passed.
         */
        public RequestedDates(@NotNull String __typename, @Nullable List<CRMCreateLeaveRequestMutation.Node> nodes) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.nodes = nodes;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public List<CRMCreateLeaveRequestMutation.Node> nodes() {
            return this.nodes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CRMCreateLeaveRequestMutation.RequestedDates.$responseFields[0], CRMCreateLeaveRequestMutation.RequestedDates.this.__typename);
                    // The writer hands the list back as items. Each item is cast to Node, and that
                    // Node's own marshaller writes it as an object.
                    writer.writeList(CRMCreateLeaveRequestMutation.RequestedDates.$responseFields[1], CRMCreateLeaveRequestMutation.RequestedDates.this.nodes, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object $item : items) {
                                listItemWriter.writeObject(((CRMCreateLeaveRequestMutation.Node)$item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RequestedDates{__typename=" + this.__typename + ", " + "nodes=" + this.nodes + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CRMCreateLeaveRequestMutation.RequestedDates) {
                CRMCreateLeaveRequestMutation.RequestedDates that = (CRMCreateLeaveRequestMutation.RequestedDates)o;
                return (this.__typename.equals(that.__typename) && ((this.nodes == null) ? (that.nodes == null) : this.nodes.equals(that.nodes)));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // A null list hashes as 0, while an empty list uses List.hashCode, which is 1. The
                // two therefore produce different results, and equals also treats them as unequal.
                h ^= (this.nodes == null) ? 0 : this.nodes.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * One Node.Mapper serves every element of the list.
         */
        public static final class Mapper implements ResponseFieldMapper<CRMCreateLeaveRequestMutation.RequestedDates> {
            final CRMCreateLeaveRequestMutation.Node.Mapper nodeFieldMapper = new CRMCreateLeaveRequestMutation.Node.Mapper();

            public CRMCreateLeaveRequestMutation.RequestedDates map(ResponseReader reader) {
                final String __typename = reader.readString(CRMCreateLeaveRequestMutation.RequestedDates.$responseFields[0]);
                // readList calls the ListReader once per element, reads each element as an object
                // and hands it to the shared Node mapper. A reply with three requested days yields
                // a list of three Node objects in reply order.
                final List<CRMCreateLeaveRequestMutation.Node> nodes = reader.readList(CRMCreateLeaveRequestMutation.RequestedDates.$responseFields[1], new ResponseReader.ListReader<CRMCreateLeaveRequestMutation.Node>() {
                    public CRMCreateLeaveRequestMutation.Node read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.<CRMCreateLeaveRequestMutation.Node>readObject(new ResponseReader.ObjectReader<CRMCreateLeaveRequestMutation.Node>() {
                            public CRMCreateLeaveRequestMutation.Node read(ResponseReader reader) {
                                return CRMCreateLeaveRequestMutation.RequestedDates.Mapper.this.nodeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new CRMCreateLeaveRequestMutation.RequestedDates(__typename, nodes);
            }
        }
    }

    /**
     * One requested day, with its approval status, the date itself and any note from HR.
     */
    public static class Node {
        /**
         * requestDay uses the DATE custom scalar, not the ISO8601DATE type used for the dates
         * variable, so the two go through different adapters. notesFromHr is the only optional
         * field.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("status",
                "status", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("requestDay", "requestDay", null, false, CustomType.DATE,
                Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("notesFromHr", "notesFromHr", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final LeaveRequestStatusEnum status;

        /**
         * Typed as Object because its Java type is whatever the DATE adapter produces. equals and
         * hashCode rely on that type's own equals and hashCode.
         */
        @NotNull
        final Object requestDay;

        @Nullable
        final CRMCreateLeaveRequestMutation.NotesFromHr notesFromHr;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Three required fields are checked here; notesFromHr may be null and is stored as given.
         */
        public Node(@NotNull String __typename, @NotNull LeaveRequestStatusEnum status, @NotNull Object requestDay, @Nullable CRMCreateLeaveRequestMutation.NotesFromHr notesFromHr) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.status = Utils.<LeaveRequestStatusEnum>checkNotNull(status, "status == null");
            this.requestDay = Utils.checkNotNull(requestDay, "requestDay == null");
            this.notesFromHr = notesFromHr;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public LeaveRequestStatusEnum status() {
            return this.status;
        }

        @NotNull
        public Object requestDay() {
            return this.requestDay;
        }

        @Nullable
        public CRMCreateLeaveRequestMutation.NotesFromHr notesFromHr() {
            return this.notesFromHr;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CRMCreateLeaveRequestMutation.Node.$responseFields[0], CRMCreateLeaveRequestMutation.Node.this.__typename);
                    writer.writeString(CRMCreateLeaveRequestMutation.Node.$responseFields[1], CRMCreateLeaveRequestMutation.Node.this.status.rawValue());
                    writer.writeCustom((ResponseField.CustomTypeField)CRMCreateLeaveRequestMutation.Node.$responseFields[2], CRMCreateLeaveRequestMutation.Node.this.requestDay);
                    // notesFromHr is optional, so it gets the same null guard as the root field in
                    // Data.
                    writer.writeObject(CRMCreateLeaveRequestMutation.Node.$responseFields[3], (CRMCreateLeaveRequestMutation.Node.this.notesFromHr != null) ? CRMCreateLeaveRequestMutation.Node.this.notesFromHr.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Node{__typename=" + this.__typename + ", " + "status=" + this.status + ", " + "requestDay=" + this.requestDay + ", " + "notesFromHr=" + this.notesFromHr + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CRMCreateLeaveRequestMutation.Node) {
                CRMCreateLeaveRequestMutation.Node that = (CRMCreateLeaveRequestMutation.Node)o;
                // requestDay is compared with its own equals, so without an override in the
                // adapter's type two days match only when they are the same object.
                return (this.__typename.equals(that.__typename) && this.status.equals(that.status) && this.requestDay.equals(that.requestDay) && ((this.notesFromHr == null) ? (that.notesFromHr == null) :
                        this.notesFromHr.equals(that.notesFromHr)));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.status.hashCode();
                h *= 1000003;
                h ^= this.requestDay.hashCode();
                h *= 1000003;
                h ^= (this.notesFromHr == null) ? 0 : this.notesFromHr.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds one NotesFromHr.Mapper for the optional nested note.
         */
        public static final class Mapper implements ResponseFieldMapper<CRMCreateLeaveRequestMutation.Node> {
            final CRMCreateLeaveRequestMutation.NotesFromHr.Mapper notesFromHrFieldMapper = new CRMCreateLeaveRequestMutation.NotesFromHr.Mapper();

            public CRMCreateLeaveRequestMutation.Node map(ResponseReader reader) {
                final String __typename = reader.readString(CRMCreateLeaveRequestMutation.Node.$responseFields[0]);
                final String statusStr = reader.readString(CRMCreateLeaveRequestMutation.Node.$responseFields[1]);
                // A null status string yields a null enum, which makes the constructor fail.
                final LeaveRequestStatusEnum status = statusStr != null ? LeaveRequestStatusEnum.safeValueOf(statusStr) : null;
                // The value comes back as whatever the DATE adapter decodes and is stored without
                // a cast.
                final Object requestDay = reader.readCustomType((ResponseField.CustomTypeField)CRMCreateLeaveRequestMutation.Node.$responseFields[2]);
                final CRMCreateLeaveRequestMutation.NotesFromHr notesFromHr = reader.<CRMCreateLeaveRequestMutation.NotesFromHr>readObject(CRMCreateLeaveRequestMutation.Node.$responseFields[3], new ResponseReader.ObjectReader<CRMCreateLeaveRequestMutation.NotesFromHr>() {
                    public CRMCreateLeaveRequestMutation.NotesFromHr read(ResponseReader reader) {
                        return CRMCreateLeaveRequestMutation.Node.Mapper.this.notesFromHrFieldMapper.map(reader);
                    }
                });
                return new CRMCreateLeaveRequestMutation.Node(__typename, status, requestDay, notesFromHr);
            }
        }
    }

    /**
     * An optional note attached to a requested day; only __typename is required.
     */
    public static class NotesFromHr {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false,
                Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("declineMsg", "declineMsg", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final String declineMsg;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * declineMsg may be null and is stored as is.
         */
        public NotesFromHr(@NotNull String __typename, @Nullable String declineMsg) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.declineMsg = declineMsg;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public String declineMsg() {
            return this.declineMsg;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CRMCreateLeaveRequestMutation.NotesFromHr.$responseFields[0], CRMCreateLeaveRequestMutation.NotesFromHr.this.__typename);
                    writer.writeString(CRMCreateLeaveRequestMutation.NotesFromHr.$responseFields[1], CRMCreateLeaveRequestMutation.NotesFromHr.this.declineMsg);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "NotesFromHr{__typename=" + this.__typename + ", " + "declineMsg=" + this.declineMsg + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CRMCreateLeaveRequestMutation.NotesFromHr) {
                CRMCreateLeaveRequestMutation.NotesFromHr that = (CRMCreateLeaveRequestMutation.NotesFromHr)o;
                return (this.__typename.equals(that.__typename) && ((this.declineMsg == null) ? (that.declineMsg == null) : this.declineMsg.equals(that.declineMsg)));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // Worked case: with declineMsg null, h = ((1 * 1000003) ^ typenameHash) * 1000003
                // ^ 0, which is just the wrapped product from the first round.
                h ^= (this.declineMsg == null) ? 0 : this.declineMsg.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * A leaf mapper: there are no nested objects, so it keeps no child mappers and reads both
         * strings directly.
         */
        public static final class Mapper implements ResponseFieldMapper<CRMCreateLeaveRequestMutation.NotesFromHr> {
            public CRMCreateLeaveRequestMutation.NotesFromHr map(ResponseReader reader) {
                final String __typename = reader.readString(CRMCreateLeaveRequestMutation.NotesFromHr.$responseFields[0]);
                final String declineMsg = reader.readString(CRMCreateLeaveRequestMutation.NotesFromHr.$responseFields[1]);
                // __typename is still required, so the constructor fails if the reply carried
                // none.
                return new CRMCreateLeaveRequestMutation.NotesFromHr(__typename, declineMsg);
            }
        }
    }
}
