/*
 * Defines a GraphQL query with no arguments for the Apollo Android runtime. It asks for a chain of
 * nested objects that ends in three numeric balances, and it turns the JSON reply back into
 * immutable Java objects. The runtime asks the query for its id, document and empty variables to
 * compose a request body. parse then passes the reply through SimpleOperationResponseParser, which
 * calls Data.Mapper; each Mapper reads its fields in the order of its $responseFields array and
 * hands child objects to the next type's Mapper. marshaller() writes the same fields in the same
 * order, so those arrays are the shared contract for reading and writing.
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

public final class CRMHolidayBalancesQuery implements Query<CRMHolidayBalancesQuery.Data, CRMHolidayBalancesQuery.Data, Operation.Variables> {
    /**
     * Identifier that goes in the request body when automatic persisted queries are turned on
     * through the three-argument composeRequestBody. It belongs to the query text, so any edit to
     * QUERY_DOCUMENT needs a matching new value.
     */
    public static final String OPERATION_ID = "f3a3c3f8715eea4bb4dd0fbd18e551e7d785758dfb05b2e311b7471b246d269c";
    /**
     * minify strips the layout whitespace from the readable text before it is sent. Each selection
     * asks for __typename, which every model class below reads as a required string. The nesting
     * myalkimii, team, roster, holidayBalances matches the nested classes and their Mappers one to
     * one.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query CRMHolidayBalances {\n" +
                    "  myalkimii {\n" +
                    "    __typename\n" +
                    "    team {\n" +
                    "      __typename\n" +
                    "      roster {\n" +
                    "        __typename\n" +
                    "        holidayBalances {\n" +
                    "          __typename\n" +
                    "          holiday\n" +
                    "          bankHoliday\n" +
                    "          toil\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
    );
    /**
     * The name returned here has to match the operation name written in QUERY_DOCUMENT, because
     * the request body carries both.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "CRMHolidayBalances";
        }
    };
    /**
     * The document declares no variables, so the shared EMPTY_VARIABLES instance is used and
     * nothing is sent as variables.
     */
    private final Operation.Variables variables;

    public CRMHolidayBalancesQuery() {
        this.variables = Operation.EMPTY_VARIABLES;
    }

    @NotNull
    public OperationName name() {
        return OPERATION_NAME;
    }

    @NotNull
    public String operationId() {
        return OPERATION_ID;
    }

    @NotNull
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @NotNull
    public Operation.Variables variables() {
        return this.variables;
    }

    @NotNull
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Builds a new mapper tree on each call. The mappers keep no state between calls, so the
        // tree could also be reused.
        return new Data.Mapper();
    }

    @NotNull
    public Data wrapData(@NotNull Data data) {
        // Data is both the raw and the wrapped type in this Query, so wrapping just returns its
        // input.
        return data;
    }

    @NotNull
    public ByteString composeRequestBody() {
        // Uses the defaults: no persisted-query id (false) and the full query text included
        // (true), with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // With autoPersistQueries true and withQueryDocument false, the body can carry
        // OPERATION_ID in place of QUERY_DOCUMENT.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser reads the JSON envelope, maps its data part through responseFieldMapper() and
        // gathers any GraphQL errors into the Response. Malformed or cut-off input surfaces as
        // IOException.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @NotNull
    public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public Response<Data> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // okio Buffer is a BufferedSource, so the bytes are copied into one and the stream path
        // does the parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * The builder has nothing to set, and build() gives the same result as the public constructor.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        Builder() {
        }

        public CRMHolidayBalancesQuery build() {
            return new CRMHolidayBalancesQuery();
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The root field is marked optional (fourth argument true). A null myalkimii in the reply
         * therefore yields a Data holding null instead of an error. Index 0 is used by both map
         * and marshal.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.emptyList())};
        @Nullable
        final Myalkimii myalkimii;
        /**
         * Caches for toString and hashCode. They are transient so they are left out of
         * serialization, and volatile so a value written by one thread is seen by others. Two
         * threads racing here compute the same value, so the race does no harm.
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

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null child is passed as a null marshaller, which the writer records as a
                    // JSON null for this field.
                    writer.writeObject(Data.$responseFields[0], Data.this.myalkimii != null ? Data.this.myalkimii.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{myalkimii=" + this.myalkimii + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Data) {
                    Data that = (Data)o;
                    // Compares null-safely: two Data objects that both hold null are equal.
                    return this.myalkimii == null ? that.myalkimii == null : this.myalkimii.equals(that.myalkimii);
                } else {
                    return false;
                }
            }
        }

        /**
         * Starts from 1 and, for each field, multiplies by 1000003 and XORs in that field's hash.
         * With a null myalkimii: 1 * 1000003 = 1000003, XOR 0 stays 1000003. A separate memo flag
         * is needed because 0 is a valid hash and can't mean "not computed yet".
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.myalkimii == null ? 0 : this.myalkimii.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Mapper and reused for every nested read, so mapping many replies
             * does not allocate a new child mapper each time.
             */
            final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

            public Mapper() {
            }

            public Data map(ResponseReader reader) {
                // readObject calls this ObjectReader only when the field holds an object. For a
                // null value it returns null, which then flows into the nullable constructor
                // argument.
                Myalkimii myalkimii = (Myalkimii)reader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<Myalkimii>() {
                    public Myalkimii read(ResponseReader reader) {
                        return Data.Mapper.this.myalkimiiFieldMapper.map(reader);
                    }
                });
                return new Data(myalkimii);
            }
        }
    }

    public static class Myalkimii {
        /**
         * __typename is required (optional false) and team is optional. Index 0 and index 1 are
         * relied on by name in both the marshaller and the Mapper below.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("team", "team", null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final Team team;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Myalkimii(@NotNull String __typename, @Nullable Team team) {
            // A null __typename is rejected here with a NullPointerException that carries this
            // message. An object without a type name can therefore never be built.
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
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
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Myalkimii.$responseFields[0], Myalkimii.this.__typename);
                    // A missing team is written as a JSON null, matching how the Mapper reads it
                    // back as null.
                    writer.writeObject(Myalkimii.$responseFields[1], Myalkimii.this.team != null ? Myalkimii.this.team.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Myalkimii{__typename=" + this.__typename + ", team=" + this.team + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Myalkimii) {
                    Myalkimii that = (Myalkimii)o;
                    // __typename is compared directly because the constructor guarantees it is
                    // non-null; team is compared null-safely.
                    return this.__typename.equals(that.__typename) && (this.team == null ? that.team == null : this.team.equals(that.team));
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Uses the same multiply-and-XOR chain as Data.hashCode, with one step per field
                // in declaration order.
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.team == null ? 0 : this.team.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
            final Team.Mapper teamFieldMapper = new Team.Mapper();

            public Mapper() {
            }

            public Myalkimii map(ResponseReader reader) {
                // Fields are read in $responseFields order: the type name first, then the nested
                // team object.
                String __typename = reader.readString(Myalkimii.$responseFields[0]);
                Team team = (Team)reader.readObject(Myalkimii.$responseFields[1], new ResponseReader.ObjectReader<Team>() {
                    public Team read(ResponseReader reader) {
                        return Myalkimii.Mapper.this.teamFieldMapper.map(reader);
                    }
                });
                return new Myalkimii(__typename, team);
            }
        }
    }

    public static class Team {
        /**
         * Has the same shape as Myalkimii: a required type name and an optional child, here
         * roster.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("roster", "roster", null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Nullable
        final Roster roster;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Team(@NotNull String __typename, @Nullable Roster roster) {
            // A null __typename is rejected here with a NullPointerException, the same as in
            // Myalkimii.
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.roster = roster;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Roster roster() {
            return this.roster;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Team.$responseFields[0], Team.this.__typename);
                    // A null roster is written as a JSON null, so a marshalled Team reads back as
                    // the same Team.
                    writer.writeObject(Team.$responseFields[1], Team.this.roster != null ? Team.this.roster.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Team{__typename=" + this.__typename + ", roster=" + this.roster + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Team) {
                    Team that = (Team)o;
                    // Roster is compared null-safely; two Teams without a roster are equal when
                    // their type names match.
                    return this.__typename.equals(that.__typename) && (this.roster == null ? that.roster == null : this.roster.equals(that.roster));
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.roster == null ? 0 : this.roster.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Team> {
            final Roster.Mapper rosterFieldMapper = new Roster.Mapper();

            public Mapper() {
            }

            public Team map(ResponseReader reader) {
                String __typename = reader.readString(Team.$responseFields[0]);
                // For a null roster, readObject returns null without calling the nested Roster
                // mapper.
                Roster roster = (Roster)reader.readObject(Team.$responseFields[1], new ResponseReader.ObjectReader<Roster>() {
                    public Roster read(ResponseReader reader) {
                        return Team.Mapper.this.rosterFieldMapper.map(reader);
                    }
                });
                return new Team(__typename, roster);
            }
        }
    }

    public static class Roster {
        /**
         * Unlike its parents, holidayBalances is marked non-optional (false), so a Roster only
         * exists with its balances present.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("holidayBalances", "holidayBalances", null, false, Collections.emptyList())};
        @NotNull
        final String __typename;
        @NotNull
        final HolidayBalances holidayBalances;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Roster(@NotNull String __typename, @NotNull HolidayBalances holidayBalances) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            // Both arguments are checked, so a reply that carries a roster without balances fails
            // when the Roster is built instead of producing a partial object.
            this.holidayBalances = (HolidayBalances)Utils.checkNotNull(holidayBalances, "holidayBalances == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public HolidayBalances holidayBalances() {
            return this.holidayBalances;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Roster.$responseFields[0], Roster.this.__typename);
                    // Needs no null check: the constructor has already ensured that
                    // holidayBalances is non-null.
                    writer.writeObject(Roster.$responseFields[1], Roster.this.holidayBalances.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Roster{__typename=" + this.__typename + ", holidayBalances=" + this.holidayBalances + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Roster) {
                    Roster that = (Roster)o;
                    // Calls equals directly on holidayBalances, relying on the constructor's
                    // non-null check.
                    return this.__typename.equals(that.__typename) && this.holidayBalances.equals(that.holidayBalances);
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // Hashes the balances object as a whole, which uses the memoized
                // HolidayBalances.hashCode.
                h ^= this.holidayBalances.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Roster> {
            final HolidayBalances.Mapper holidayBalancesFieldMapper = new HolidayBalances.Mapper();

            public Mapper() {
            }

            public Roster map(ResponseReader reader) {
                String __typename = reader.readString(Roster.$responseFields[0]);
                // The nested mapper gives back the balances; a null there reaches the constructor
                // check above.
                HolidayBalances holidayBalances = (HolidayBalances)reader.readObject(Roster.$responseFields[1], new ResponseReader.ObjectReader<HolidayBalances>() {
                    public HolidayBalances read(ResponseReader reader) {
                        return Roster.Mapper.this.holidayBalancesFieldMapper.map(reader);
                    }
                });
                return new Roster(__typename, holidayBalances);
            }
        }
    }

    public static class HolidayBalances {
        /**
         * A type name plus three doubles, all non-optional. Indexes 1 to 3 must keep the order
         * holiday, bankHoliday, toil, because the marshaller and the Mapper address them by
         * position.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("holiday", "holiday", null, false, Collections.emptyList()), ResponseField.forDouble("bankHoliday", "bankHoliday", null, false, Collections.emptyList()), ResponseField.forDouble("toil", "toil", null, false, Collections.emptyList())};
        @NotNull
        final String __typename;
        @Deprecated
        final double holiday;
        @Deprecated
        final double bankHoliday;
        @Deprecated
        final double toil;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public HolidayBalances(@NotNull String __typename, @Deprecated double holiday, @Deprecated double bankHoliday, @Deprecated double toil) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.holiday = holiday;
            this.bankHoliday = bankHoliday;
            this.toil = toil;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Deprecated
        public double holiday() {
            return this.holiday;
        }

        @Deprecated
        public double bankHoliday() {
            return this.bankHoliday;
        }

        @Deprecated
        public double toil() {
            return this.toil;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(HolidayBalances.$responseFields[0], HolidayBalances.this.__typename);
                    // The doubles are written in the same index order the Mapper reads them, so a
                    // marshalled object reads back unchanged.
                    writer.writeDouble(HolidayBalances.$responseFields[1], HolidayBalances.this.holiday);
                    writer.writeDouble(HolidayBalances.$responseFields[2], HolidayBalances.this.bankHoliday);
                    writer.writeDouble(HolidayBalances.$responseFields[3], HolidayBalances.this.toil);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "HolidayBalances{__typename=" + this.__typename + ", holiday=" + this.holiday + ", bankHoliday=" + this.bankHoliday + ", toil=" + this.toil + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof HolidayBalances) {
                    HolidayBalances that = (HolidayBalances)o;
                    // The balances are compared with primitive ==, after the type name.
                    return this.__typename.equals(that.__typename) && this.holiday == that.holiday && this.bankHoliday == that.bankHoliday && this.toil == that.toil;
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // Double.hashCode folds the 64-bit bit pattern into an int (high half XOR low
                // half). A balance of 0.0 has all bits zero, hashes to 0 and leaves h unchanged at
                // this step.
                h ^= Double.valueOf(this.holiday).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(this.bankHoliday).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(this.toil).hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<HolidayBalances> {
            public Mapper() {
            }

            public HolidayBalances map(ResponseReader reader) {
                String __typename = reader.readString(HolidayBalances.$responseFields[0]);
                // readDouble returns a boxed Double, and doubleValue() unboxes it. A null balance
                // from the reader therefore throws NullPointerException here, before the
                // constructor runs.
                double holiday = reader.readDouble(HolidayBalances.$responseFields[1]).doubleValue();
                double bankHoliday = reader.readDouble(HolidayBalances.$responseFields[2]).doubleValue();
                double toil = reader.readDouble(HolidayBalances.$responseFields[3]).doubleValue();
                // Builds the object from the four values read in field order; the constructor
                // rejects a null type name.
                return new HolidayBalances(__typename, holiday, bankHoliday, toil);
            }
        }
    }
}
