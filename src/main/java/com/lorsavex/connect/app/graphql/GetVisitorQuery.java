/*
 * Builds one GraphQL request for a single visitor record, keyed by an ID, and turns the JSON reply
 * into a tree of read-only Java objects. The request path runs from the constructor or Builder
 * into Variables, then through composeRequestBody, which reads operationId(), queryDocument() and
 * variables() back from this object. The reply path runs through parse into the library parser,
 * which walks responseFieldMapper() down nested Mapper classes, one per selection level. Each
 * level pairs a static $responseFields array with a Mapper that reads entries by index and a
 * marshaller() that writes them back by the same index, so the array, the reader, the writer and
 * the selections in QUERY_DOCUMENT must stay in step. Every value class keeps final fields and
 * caches its toString and hashCode on first use.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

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
 * This is the single GetVisitor operation. It takes one required ID variable and maps the nested
 * path lorsavex → logbooks → visitor → visitor(id) into the immutable value classes below. Parsing
 * and request composition are handed to the Apollo helpers. This class only supplies the query
 * text, the variables and the field mappers.
 */
public final class GetVisitorQuery implements Query<GetVisitorQuery.Data, GetVisitorQuery.Data, GetVisitorQuery.Variables> {
    /**
     * Opaque identifier handed out by operationId() and passed to the request composer with the
     * rest of the operation. It is a fixed constant, so editing QUERY_DOCUMENT does not change it;
     * the two are only kept together by hand.
     */
    public static final String OPERATION_ID = "0a2b59f389c028322f335c43435bfaa7a1f966bd53c8d186dc8c688ec742624a";

    /**
     * Minified once, when the class is loaded, and shared by every instance. The nesting and field
     * order here are mirrored by the $responseFields arrays below, which the mappers read by
     * position. Every object level selects __typename, which is why every value class has a
     * required __typename field. The one variable, $id of type ID!, is required, which is why the
     * constructor and Builder both reject a null id.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetVisitor($id: ID!) {\n"
                    + "  lorsavex {\n"
                    + "    __typename\n"
                    + "    logbooks {\n"
                    + "      __typename\n"
                    + "      visitor {\n"
                    + "        __typename\n"
                    + "        visitor(id: $id) {\n"
                    + "          __typename\n"
                    + "          id\n"
                    + "          name\n"
                    + "          company\n"
                    + "          hotWorkPermit\n"
                    + "          reason\n"
                    + "          validDate\n"
                    + "          validUntil\n"
                    + "          givenBy {\n"
                    + "            __typename\n"
                    + "            id\n"
                    + "            profile {\n"
                    + "              __typename\n"
                    + "              fullName\n"
                    + "              firstName\n"
                    + "              lastName\n"
                    + "            }\n"
                    + "          }\n"
                    + "          givenAt\n"
                    + "          returnedBy {\n"
                    + "            __typename\n"
                    + "            id\n"
                    + "            profile {\n"
                    + "              __typename\n"
                    + "              fullName\n"
                    + "              firstName\n"
                    + "              lastName\n"
                    + "            }\n"
                    + "          }\n"
                    + "          returnedAt\n"
                    + "          user {\n"
                    + "            __typename\n"
                    + "            profile {\n"
                    + "              __typename\n"
                    + "              fullName\n"
                    + "              firstName\n"
                    + "              lastName\n"
                    + "              avatar {\n"
                    + "                __typename\n"
                    + "                thumb\n"
                    + "              }\n"
                    + "            }\n"
                    + "          }\n"
                    + "          createdAt\n"
                    + "          attachments {\n"
                    + "            __typename\n"
                    + "            id\n"
                    + "            isVideo\n"
                    + "            isImage\n"
                    + "            preview\n"
                    + "            thumb\n"
                    + "            url\n"
                    + "          }\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * One shared anonymous instance, returned by name() for every query object. Its text matches
     * the operation name after the word query in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            // Returned on every call; nothing here reads instance state, so all GetVisitorQuery
            // objects report the same name.
            return "GetVisitor";
        }
    };

    /**
     * Set once in the constructor and final, so a query object always sends the same id. To ask
     * for another visitor, build a new GetVisitorQuery rather than reusing one.
     */
    private final GetVisitorQuery.Variables variables;

    /**
     * Only null is rejected here, through Utils.checkNotNull with the message "id == null"; any
     * other string is accepted and its format is not checked before it reaches the server.
     */
    public GetVisitorQuery(@NotNull String id) {
        Utils.checkNotNull(id, "id == null");
        // Variables is built after the null check, so a Variables object reached through this
        // constructor never holds a null id.
        variables = new GetVisitorQuery.Variables(id);
    }

    @Override
    public String operationId() {
        // Returns the constant, not a value computed from this instance, so every query object has
        // the same id whatever its variables hold.
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * The query is declared as Query<Data, Data, Variables>, so the raw and wrapped types are the
     * same class and the data is passed through unchanged.
     */
    @Override
    public GetVisitorQuery.Data wrapData(GetVisitorQuery.Data data) {
        return data;
    }

    @Override
    public GetVisitorQuery.Variables variables() {
        return variables;
    }

    /**
     * A new Data.Mapper is made on each call. Because each Mapper creates its child mappers in
     * field initializers, this one call builds the whole chain down to the Avatar and Attachment
     * mappers. The mappers keep no state between map calls beyond those child references.
     */
    @Override
    public ResponseFieldMapper<GetVisitorQuery.Data> responseFieldMapper() {
        return new GetVisitorQuery.Data.Mapper();
    }

    @Override
    @NotNull
    public ByteString composeRequestBody() {
        // The two flags follow the parameter order of the three-argument overload below:
        // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
        // query text. The library's default scalar adapters are used, which decide how the ID
        // variable is written.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Same flags as the no-argument form, but the caller supplies the scalar adapters, which
        // matters when custom types such as CustomType.ID need a registered adapter other than the
        // default.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Gives the caller control of both flags; each of the other two overloads ends up in
        // OperationRequestBodyComposer.compose with the flags fixed.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public Response<GetVisitorQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
        // Uses the default adapters, so custom scalars such as validDate come back in whatever
        // form those adapters produce, and the id casts to String in the mappers depend on that
        // form.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public Response<GetVisitorQuery.Data> parse(@NotNull BufferedSource source,
                                         @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Hands the stream and this operation to the library parser, which reads the data section
        // through responseFieldMapper(). An IOException from the source, or a failed null check in
        // a value constructor, propagates to the caller.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    @NotNull
    public Response<GetVisitorQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
        // Delegates to the two-argument ByteString form with default adapters, so all four parse
        // overloads end in the stream-based one.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public Response<GetVisitorQuery.Data> parse(@NotNull ByteString byteString,
                                         @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The bytes are written into a fresh okio Buffer, which is a BufferedSource, so the
        // ByteString path reuses the stream path instead of parsing separately.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Each call returns a new Builder, so builders are never shared between callers through this
     * method.
     */
    public static GetVisitorQuery.Builder builder() {
        return new GetVisitorQuery.Builder();
    }

    /**
     * Mutable holder for the one variable. id stays null until id(...) is called, and build() can
     * be called more than once, each time making a new query from the current value. Example:
     * builder().id("42").build() gives a query whose variables().id() returns "42".
     */
    public static final class Builder {
        private @NotNull String id;

        /**
         * Package-private, so code outside this package must go through GetVisitorQuery.builder().
         */
        Builder() {
        }

        /**
         * No null check is made here; a null passes through and is only rejected when build()
         * runs. Returning this allows chained calls.
         */
        public Builder id(@NotNull String id) {
            this.id = id;
            return this;
        }

        public GetVisitorQuery build() {
            // Fails with "id == null" when id(...) was never called or was called with null; the
            // constructor below repeats the same check.
            Utils.checkNotNull(id, "id == null");
            return new GetVisitorQuery(id);
        }
    }

    /**
     * Holds the single variable in two forms: the id field, which the marshaller writes, and
     * valueMap, which the library reads by name. Both are filled in the constructor and never
     * changed after it.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * transient keeps the map out of Java serialization of this object. LinkedHashMap keeps
         * insertion order, and the only key ever put is "id".
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final @NotNull String id;

        /**
         * Package-private, so the public path here is through GetVisitorQuery, which checks id for
         * null first. Example: id "42" gives id() returning "42" and valueMap() returning {id=42}.
         */
        Variables(@NotNull String id) {
            this.id = id;
            // The key must match the variable name $id in QUERY_DOCUMENT and the variableName
            // entry in Logbooks.Visitor's argument map, or lookups by name would find nothing.
            this.valueMap.put("id", id);
        }

        @NotNull
        public String id() {
            return id;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Wraps the map in an unmodifiable view on each call, so a caller that tries to put or
            // remove entries gets an UnsupportedOperationException rather than changing the
            // variables.
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * A new marshaller is made on each call; it reads the final id field through
         * Variables.this, so it writes the same value however many times it runs.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as a custom scalar of CustomType.ID, not as a plain string, so the
                    // scalar adapters passed to composeRequestBody decide its JSON form. The name
                    // "id" must match $id in the query text.
                    writer.writeCustom("id", CustomType.ID, Variables.this.id);
                }
            };
        }
    }

    /**
     * This is the root of the response. lorsavex is optional, so a response without it still maps
     * to a Data whose lorsavex() returns null.
     */
    public static class Data implements Operation.Data {
        /**
         * forObject takes the response name, the field name, the arguments (none here), whether
         * the field is optional, and the conditions (none). The single entry sits at index 0,
         * which both the marshaller and Mapper use.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Package-private and final; callers outside the package read it through lorsavex().
         */
        final @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex lorsavex;

        /**
         * Filled on the first toString call and reused afterwards. volatile makes a string built
         * by one thread visible to others; two threads racing may each build it, but they build
         * equal strings from the same final fields.
         */
        private transient volatile String $toString;

        /**
         * Only meaningful once $hashCodeMemoized is true; before that its default 0 is never
         * returned.
         */
        private transient volatile int $hashCode;

        /**
         * Written after $hashCode in hashCode(), so a thread that reads true here also sees the
         * stored hash through the volatile write order.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex lorsavex) {
            this.lorsavex = lorsavex;
        }

        public @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex lorsavex() {
            return this.lorsavex;
        }

        /**
         * A new marshaller is made on each call; it writes the tree back in the same shape the
         * query selects.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When lorsavex is null a null marshaller is passed, so the writer records the
                    // field as null instead of calling into a missing object; otherwise the
                    // child's marshaller writes its own fields in turn.
                    writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The cache is never cleared, which holds only because lorsavex is final; a nested
            // value's text is taken once, through its own cached toString.
            if ($toString == null) {
                $toString = "Data{"
                        + "lorsavex=" + lorsavex
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            // Identity is checked first so comparing an object with itself skips the field walk.
            if (o == this) {
                return true;
            }
            // instanceof also rejects null, so equals(null) returns false without a null check.
            if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Data) {
                com.lorsavex.connect.app.graphql.GetVisitorQuery.Data that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Data) o;
                // A null-aware comparison, because lorsavex is optional: two Data objects with
                // null lorsavex are equal.
                return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed at most once per thread that sees the flag false; because the
            // fields are final, a second computation gives the same number, so a race costs only
            // repeated work.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // h starts at 1, not 0, so a Data whose lorsavex is null hashes to 1 * 1000003 ^ 0
                // = 1000003.
                h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The child mapper is created once per Data.Mapper and reused for every map call, since it
         * keeps no per-call state.
         */
        public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Data> {
            final com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex.Mapper lorsavexFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex.Mapper();

            @Override
            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Data map(ResponseReader reader) {
                // The inner reader is only called when the response has an object at this field. A
                // missing or null lorsavex comes back as null and is stored without a check.
                final com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex lorsavex = reader.readObject($responseFields[0],
                        new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex>() {
                            @Override
                            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex read(ResponseReader reader) {
                                return lorsavexFieldMapper.map(reader);
                            }
                        });
                return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Data(lorsavex);
            }
        }
    }

    /**
     * This is the `lorsavex` level. It carries its __typename and an optional logbooks object.
     */
    public static class Lorsavex {
        /**
         * Index 0 is a required __typename and index 1 the optional logbooks object. The
         * marshaller and Mapper below refer to these by position, so reordering the array without
         * changing both would read and write the wrong fields.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("logbooks", "logbooks", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Required; the constructor fails when it is null, so a response level that lacks
         * __typename cannot be mapped.
         */
        final @NotNull String __typename;

        /**
         * Optional; a missing or null logbooks value is kept as null and written back as null.
         */
        final @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks logbooks;

        /**
         * Same caching scheme as in Data: built once from final fields and reused afterwards.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Fails with "__typename == null" when the response left the field out, which stops the
         * whole parse at this level; logbooks is stored as given, null included.
         */
        public Lorsavex(@NotNull String __typename, @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks logbooks) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.logbooks = logbooks;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks logbooks() {
            return this.logbooks;
        }

        /**
         * Writes index 0 then index 1, the same order as the array and the Mapper.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // A null logbooks writes a null object instead of a child marshaller, matching
                    // how the Mapper reads it.
                    writer.writeObject($responseFields[1], logbooks != null ? logbooks.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The string embeds the nested Logbooks text, which is built through its own cache on
            // first use.
            if ($toString == null) {
                $toString = "Lorsavex{"
                        + "__typename=" + __typename + ", "
                        + "logbooks=" + logbooks
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex) {
                com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex) o;
                // __typename is compared first, so two values whose fields match but whose
                // __typename differs are not equal.
                return this.__typename.equals(that.__typename)
                        && ((this.logbooks == null) ? (that.logbooks == null) : this.logbooks.equals(that.logbooks));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: with __typename "A" (hash 65) and logbooks null, h goes 1, then
            // 1000003, then 1000003 ^ 65 = 999938, then 999938 * 1000003, which wraps past the int
            // range to -786380154, and the final XOR with 0 leaves -786380154.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                // Multiplying before each field makes the result depend on field order, so the
                // same values in different fields give different hashes.
                h *= 1000003;
                h ^= (logbooks == null) ? 0 : logbooks.hashCode();
                $hashCode = h;
                // The flag is set only after $hashCode is stored, which is what lets other threads
                // trust the cached value once they see true.
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The child mapper is built with this Mapper and reused across calls.
         */
        public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex> {
            final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Mapper logbooksFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Mapper();

            @Override
            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex map(ResponseReader reader) {
                // Read first, by index 0. A null here reaches the constructor, whose check then
                // fails with "__typename == null".
                final String __typename = reader.readString($responseFields[0]);
                // The object reader is only invoked when the response carries an object for
                // logbooks; a null or missing value comes back as null and is kept.
                final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks logbooks = reader.readObject($responseFields[1],
                        new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks>() {
                            @Override
                            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks read(ResponseReader reader) {
                                return logbooksFieldMapper.map(reader);
                            }
                        });
                return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Lorsavex(__typename, logbooks);
            }
        }
    }

    /**
     * The logbooks level: a required __typename plus an optional visitor group, mapped and written
     * back with the same index order as the levels above it.
     */
    public static class Logbooks {
        /**
         * Index 0 is the required __typename and index 1 the optional visitor group; the Mapper
         * and marshaller both address these by position.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("visitor", "visitor", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String __typename;

        /**
         * The type is the nested Logbooks.Visitor group, which wraps the looked-up record; it is
         * not the record itself, which lives one level further down as VisitorDetails.
         */
        final @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor visitor;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked; a null visitor group is accepted and stored.
         */
        public Logbooks(@NotNull String __typename, @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor visitor) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.visitor = visitor;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor visitor() {
            return this.visitor;
        }

        /**
         * Writes the two fields in array order, so the written shape matches what the Mapper
         * reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // A null visitor group is written as a null object rather than through a
                    // marshaller.
                    writer.writeObject($responseFields[1], visitor != null ? visitor.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once; the nested Visitor text comes from that object's own cached toString.
            if ($toString == null) {
                $toString = "Logbooks{"
                        + "__typename=" + __typename + ", "
                        + "visitor=" + visitor
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks) {
                com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks) o;
                // The nested visitor is compared with a null-aware check because it is optional,
                // while __typename uses plain equals because the constructor makes it non-null.
                return this.__typename.equals(that.__typename)
                        && ((this.visitor == null) ? (that.visitor == null) : this.visitor.equals(that.visitor));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as the other levels: start at 1, and for each field multiply by 1000003
            // and XOR its hash, using 0 for a null visitor.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (visitor == null) ? 0 : visitor.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The Visitor mapper is created once here and reused for every map call.
         */
        public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks> {
            final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.Mapper visitorFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.Mapper();

            @Override
            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks map(ResponseReader reader) {
                // Index 0 of this class's array, not the enclosing one; each level has its own
                // $responseFields.
                final String __typename = reader.readString($responseFields[0]);
                // The inner reader runs only when a visitor object is present, so a null group
                // passes through as null.
                final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor visitor = reader.readObject($responseFields[1],
                        new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor>() {
                            @Override
                            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor read(ResponseReader reader) {
                                return visitorFieldMapper.map(reader);
                            }
                        });
                return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks(__typename, visitor);
            }
        }

        /**
         * The group that holds the field taking the $id argument. Unlike the levels above it, its
         * child is required, so a null record in the response makes the constructor fail instead
         * of yielding a null.
         */
        public static class Visitor {
            /**
             * The argument map for index 1 has one entry, "id", whose value names kind Variable
             * and variableName id, so the library takes the argument from the operation variable
             * named id rather than from a literal. The fourth argument, false, marks the nested
             * visitor field as required.
             */
            static final ResponseField[] $responseFields = {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forObject("visitor", "visitor", new UnmodifiableMapBuilder<String, Object>(1)
                            .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                    .put("kind", "Variable")
                                    .put("variableName", "id")
                                    .build())
                                    .build(), false, Collections.<ResponseField.Condition>emptyList())
            };

            final @NotNull String __typename;

            /**
             * Required, matching the false optional flag at index 1; the constructor rejects null.
             */
            final @NotNull com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails visitor;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Both fields are checked, with __typename first, so when both are missing the message
             * is "__typename == null".
             */
            public Visitor(@NotNull String __typename, @NotNull com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails visitor) {
                this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                // A null inner record stops mapping here with "visitor == null" rather than
                // producing a Visitor whose record accessor could return null.
                this.visitor = Utils.checkNotNull(visitor, "visitor == null");
            }

            public @NotNull String __typename() {
                return this.__typename;
            }

            public @NotNull com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails visitor() {
                return this.visitor;
            }

            /**
             * No null branch is needed before visitor.marshaller(), because the constructor
             * guarantees the field is set.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeString($responseFields[0], __typename);
                        writer.writeObject($responseFields[1], visitor.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                // Built once; it includes the full record text, so the first call on a large
                // record does the most work.
                if ($toString == null) {
                    $toString = "Visitor{"
                            + "__typename=" + __typename + ", "
                            + "visitor=" + visitor
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor) {
                    com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor) o;
                    // Both fields are required, so plain equals is used on each without null
                    // handling.
                    return this.__typename.equals(that.__typename)
                            && this.visitor.equals(that.visitor);
                }
                return false;
            }

            @Override
            public int hashCode() {
                // visitor.hashCode() is called without a null check because the field is never
                // null; its own hash is cached in the record.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.__typename.hashCode();
                    h *= 1000003;
                    h ^= visitor.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * The record mapper is built once here and reused.
             */
            public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor> {
                final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Mapper visitorDetailsFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Mapper();

                @Override
                public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor map(ResponseReader reader) {
                    // The __typename read comes before the record read, following array order.
                    final String __typename = reader.readString($responseFields[0]);
                    // When the response has null for the record, the object reader is skipped, the
                    // null reaches the constructor, and mapping fails with "visitor == null".
                    final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails visitor = reader.readObject($responseFields[1],
                            new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails>() {
                                @Override
                                public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails read(ResponseReader reader) {
                                    return visitorDetailsFieldMapper.map(reader);
                                }
                            });
                    return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor(__typename, visitor);
                }
            }

            /**
             * The visitor record itself: fifteen fields in query order, from __typename to
             * attachments. Required fields are checked in the constructor, optional ones are
             * stored as given, and nested objects and the attachment list each map through their
             * own Mapper.
             */
            public static class VisitorDetails {
                /**
                 * Index plan used by both the marshaller and Mapper: 0 __typename, 1 id, 2 name, 3
                 * company, 4 hotWorkPermit, 5 reason, 6 validDate, 7 validUntil, 8 givenBy, 9
                 * givenAt, 10 returnedBy, 11 returnedAt, 12 user, 13 createdAt, 14 attachments.
                 * Entries 4 and 8 to 11 are optional. Entries 1, 6, 7, 9, 11 and 13 are built with
                 * forCustomType, which is why only those indices are cast to CustomTypeField.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forString("company", "company", null, false, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forBoolean("hotWorkPermit", "hotWorkPermit", null, true, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forString("reason", "reason", null, false, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forCustomType("validDate", "validDate", null, false, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forCustomType("validUntil", "validUntil", null, false, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forObject("givenBy", "givenBy", null, true, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forCustomType("givenAt", "givenAt", null, true, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forObject("returnedBy", "returnedBy", null, true, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forCustomType("returnedAt", "returnedAt", null, true, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forObject("user", "user", null, false, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                        ResponseField.forList("attachments", "attachments", null, false, Collections.<ResponseField.Condition>emptyList())
                };

                final @NotNull String __typename;

                /**
                 * Comes from a CustomType.ID field; the Mapper casts the adapter's result to
                 * String.
                 */
                final @NotNull String id;

                final @NotNull String name;

                final @NotNull String company;

                /**
                 * A nullable Boolean, so it has three states: true, false and null when the
                 * response gives no value.
                 */
                final @Nullable Boolean hotWorkPermit;

                final @NotNull String reason;

                /**
                 * Kept as Object because it is a CustomType.ISO8601DATETIME field, and the Java
                 * type depends on the scalar adapter used at parse time.
                 */
                final @NotNull Object validDate;

                final @NotNull Object validUntil;

                final @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy givenBy;

                /**
                 * Optional like givenBy; the two are mapped independently, so either one can be
                 * null while the other is set.
                 */
                final @Nullable Object givenAt;

                final @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy returnedBy;

                final @Nullable Object returnedAt;

                /**
                 * Required: the constructor rejects null, unlike givenBy and returnedBy.
                 */
                final @NotNull com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User user;

                /**
                 * A CustomType.DATETIME field, a different custom type from validDate and the
                 * other time fields, so a different adapter may shape its value.
                 */
                final @NotNull Object createdAt;

                /**
                 * Required but may be empty: an empty JSON list maps to an empty list and passes
                 * the null check, while a null list fails it.
                 */
                final @NotNull List<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment> attachments;

                private transient volatile String $toString;

                private transient volatile int $hashCode;

                private transient volatile boolean $hashCodeMemoized;

                /**
                 * Checks run in parameter order, so the first missing required field decides the
                 * message, for example "name == null" when name and company are both null.
                 * Optional fields are stored without checks.
                 */
                public VisitorDetails(@NotNull String __typename, @NotNull String id, @NotNull String name,
                                      @NotNull String company, @Nullable Boolean hotWorkPermit, @NotNull String reason,
                                      @NotNull Object validDate, @NotNull Object validUntil,
                                      @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy givenBy,
                                      @Nullable Object givenAt,
                                      @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy returnedBy,
                                      @Nullable Object returnedAt,
                                      @NotNull com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User user,
                                      @NotNull Object createdAt,
                                      @NotNull List<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment> attachments) {
                    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                    this.id = Utils.checkNotNull(id, "id == null");
                    this.name = Utils.checkNotNull(name, "name == null");
                    this.company = Utils.checkNotNull(company, "company == null");
                    this.hotWorkPermit = hotWorkPermit;
                    this.reason = Utils.checkNotNull(reason, "reason == null");
                    this.validDate = Utils.checkNotNull(validDate, "validDate == null");
                    this.validUntil = Utils.checkNotNull(validUntil, "validUntil == null");
                    this.givenBy = givenBy;
                    this.givenAt = givenAt;
                    this.returnedBy = returnedBy;
                    this.returnedAt = returnedAt;
                    this.user = Utils.checkNotNull(user, "user == null");
                    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
                    // The list is stored as passed in, without a copy in this constructor.
                    this.attachments = Utils.checkNotNull(attachments, "attachments == null");
                }

                public @NotNull String __typename() {
                    return this.__typename;
                }

                public @NotNull String id() {
                    return this.id;
                }

                public @NotNull String name() {
                    return this.name;
                }

                public @NotNull String company() {
                    return this.company;
                }

                public @Nullable Boolean hotWorkPermit() {
                    return this.hotWorkPermit;
                }

                public @NotNull String reason() {
                    return this.reason;
                }

                public @NotNull Object validDate() {
                    return this.validDate;
                }

                public @NotNull Object validUntil() {
                    return this.validUntil;
                }

                public @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy givenBy() {
                    return this.givenBy;
                }

                public @Nullable Object givenAt() {
                    return this.givenAt;
                }

                public @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy returnedBy() {
                    return this.returnedBy;
                }

                public @Nullable Object returnedAt() {
                    return this.returnedAt;
                }

                public @NotNull com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User user() {
                    return this.user;
                }

                public @NotNull Object createdAt() {
                    return this.createdAt;
                }

                public @NotNull List<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment> attachments() {
                    return this.attachments;
                }

                /**
                 * Each write uses the same index as the matching read in the Mapper, and the
                 * writer call type (string, custom, boolean, object, list) matches the factory
                 * used for that entry in the array.
                 */
                public ResponseFieldMarshaller marshaller() {
                    return new ResponseFieldMarshaller() {
                        @Override
                        public void marshal(ResponseWriter writer) {
                            writer.writeString($responseFields[0], __typename);
                            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                            writer.writeString($responseFields[2], name);
                            writer.writeString($responseFields[3], company);
                            writer.writeBoolean($responseFields[4], hotWorkPermit);
                            writer.writeString($responseFields[5], reason);
                            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], validDate);
                            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], validUntil);
                            // Optional nested objects get a null marshaller when absent; user at
                            // index 12 is required and is written without that check.
                            writer.writeObject($responseFields[8], givenBy != null ? givenBy.marshaller() : null);
                            // A null givenAt is passed straight to writeCustom, which lets the
                            // writer record the optional field as null.
                            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], givenAt);
                            writer.writeObject($responseFields[10], returnedBy != null ? returnedBy.marshaller() : null);
                            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[11], returnedAt);
                            writer.writeObject($responseFields[12], user.marshaller());
                            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[13], createdAt);
                            // The writer hands back the items as a raw List, so each one is cast
                            // to Attachment before its marshaller is used; the list holds only
                            // Attachment objects when it comes from the Mapper.
                            writer.writeList($responseFields[14], attachments, new ResponseWriter.ListWriter() {
                                @Override
                                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                                    for (Object item : items) {
                                        listItemWriter.writeObject(((com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment) item).marshaller());
                                    }
                                }
                            });
                        }
                    };
                }

                @Override
                public String toString() {
                    // Built once; it includes the nested user, givenBy, returnedBy and the
                    // attachment list's own toString, which calls each Attachment's cached text.
                    if ($toString == null) {
                        $toString = "Visitor1{"
                                + "__typename=" + __typename + ", "
                                + "id=" + id + ", "
                                + "name=" + name + ", "
                                + "company=" + company + ", "
                                + "hotWorkPermit=" + hotWorkPermit + ", "
                                + "reason=" + reason + ", "
                                + "validDate=" + validDate + ", "
                                + "validUntil=" + validUntil + ", "
                                + "givenBy=" + givenBy + ", "
                                + "givenAt=" + givenAt + ", "
                                + "returnedBy=" + returnedBy + ", "
                                + "returnedAt=" + returnedAt + ", "
                                + "user=" + user + ", "
                                + "createdAt=" + createdAt + ", "
                                + "attachments=" + attachments
                                + "}";
                    }
                    return $toString;
                }

                @Override
                public boolean equals(Object o) {
                    if (o == this) {
                        return true;
                    }
                    if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails) {
                        com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails) o;
                        // Required fields use plain equals; the five optional fields use
                        // null-aware checks, so null equals null there. attachments uses
                        // List.equals, which compares element by element in order, so the same
                        // attachments in another order are not equal.
                        return this.__typename.equals(that.__typename)
                                && this.id.equals(that.id)
                                && this.name.equals(that.name)
                                && this.company.equals(that.company)
                                && ((this.hotWorkPermit == null) ? (that.hotWorkPermit == null) : this.hotWorkPermit.equals(that.hotWorkPermit))
                                && this.reason.equals(that.reason)
                                && this.validDate.equals(that.validDate)
                                && this.validUntil.equals(that.validUntil)
                                && ((this.givenBy == null) ? (that.givenBy == null) : this.givenBy.equals(that.givenBy))
                                && ((this.givenAt == null) ? (that.givenAt == null) : this.givenAt.equals(that.givenAt))
                                && ((this.returnedBy == null) ? (that.returnedBy == null) : this.returnedBy.equals(that.returnedBy))
                                && ((this.returnedAt == null) ? (that.returnedAt == null) : this.returnedAt.equals(that.returnedAt))
                                && this.user.equals(that.user)
                                && this.createdAt.equals(that.createdAt)
                                && this.attachments.equals(that.attachments);
                    }
                    return false;
                }

                @Override
                public int hashCode() {
                    // Worked example for hotWorkPermit at its step: Boolean.TRUE contributes 1231,
                    // Boolean.FALSE 1237 and null 0, so the three states hash differently even
                    // when every other field matches.
                    if (!$hashCodeMemoized) {
                        int h = 1;
                        h *= 1000003;
                        h ^= this.__typename.hashCode();
                        h *= 1000003;
                        h ^= this.id.hashCode();
                        h *= 1000003;
                        h ^= this.name.hashCode();
                        h *= 1000003;
                        h ^= this.company.hashCode();
                        h *= 1000003;
                        h ^= (hotWorkPermit == null) ? 0 : hotWorkPermit.hashCode();
                        h *= 1000003;
                        h ^= this.reason.hashCode();
                        h *= 1000003;
                        h ^= this.validDate.hashCode();
                        h *= 1000003;
                        h ^= this.validUntil.hashCode();
                        h *= 1000003;
                        h ^= (givenBy == null) ? 0 : givenBy.hashCode();
                        h *= 1000003;
                        h ^= (givenAt == null) ? 0 : givenAt.hashCode();
                        h *= 1000003;
                        h ^= (returnedBy == null) ? 0 : returnedBy.hashCode();
                        h *= 1000003;
                        h ^= (returnedAt == null) ? 0 : returnedAt.hashCode();
                        h *= 1000003;
                        h ^= this.user.hashCode();
                        h *= 1000003;
                        h ^= this.createdAt.hashCode();
                        h *= 1000003;
                        // List.hashCode depends on element order and on each Attachment's own
                        // cached hash.
                        h ^= this.attachments.hashCode();
                        $hashCode = h;
                        $hashCodeMemoized = true;
                    }
                    return $hashCode;
                }

                /**
                 * Four child mappers are held, one each for givenBy, returnedBy, user and the
                 * attachment items; each is created once and reused for every record mapped.
                 */
                public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails> {
                    final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Mapper givenByFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Mapper();

                    final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.Mapper returnedByFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.Mapper();

                    final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.Mapper userFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.Mapper();

                    final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment.Mapper attachmentFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment.Mapper();

                    @Override
                    public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails map(ResponseReader reader) {
                        // Reads run in array order, index 0 to 14, matching the order the
                        // constructor takes its arguments.
                        final String __typename = reader.readString($responseFields[0]);
                        // The cast assumes the adapter for CustomType.ID yields a String; an
                        // adapter that returns another type would make this line throw
                        // ClassCastException.
                        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                        final String name = reader.readString($responseFields[2]);
                        final String company = reader.readString($responseFields[3]);
                        // Returns null when the response has no value, which the nullable
                        // hotWorkPermit field keeps as the third state.
                        final Boolean hotWorkPermit = reader.readBoolean($responseFields[4]);
                        final String reason = reader.readString($responseFields[5]);
                        // Left as Object; the value's class is whatever the ISO8601DATETIME
                        // adapter produced.
                        final Object validDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
                        final Object validUntil = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
                        // The GivenBy reader runs only when an object is present; a missing
                        // givenBy stays null and is accepted by the constructor.
                        final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy givenBy = reader.readObject($responseFields[8],
                                new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy>() {
                                    @Override
                                    public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy read(ResponseReader reader) {
                                        return givenByFieldMapper.map(reader);
                                    }
                                });
                        final Object givenAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
                        // Handled like givenBy, but through the separate ReturnedBy mapper, so the
                        // two results are different types even though their fields match.
                        final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy returnedBy = reader.readObject($responseFields[10],
                                new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy>() {
                                    @Override
                                    public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy read(ResponseReader reader) {
                                        return returnedByFieldMapper.map(reader);
                                    }
                                });
                        final Object returnedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
                        // Read like the optional objects, but a null result is rejected by the
                        // constructor with "user == null".
                        final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User user = reader.readObject($responseFields[12],
                                new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User>() {
                                    @Override
                                    public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User read(ResponseReader reader) {
                                        return userFieldMapper.map(reader);
                                    }
                                });
                        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
                        // The list reader is called once per element; a null list comes back as
                        // null and fails the constructor check with "attachments == null".
                        final List<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment> attachments = reader.readList($responseFields[14],
                                new ResponseReader.ListReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment>() {
                                    @Override
                                    public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment read(ResponseReader.ListItemReader listItemReader) {
                                        // Each element is read as an object and handed to the one
                                        // shared Attachment mapper, so elements are mapped one at
                                        // a time in list order.
                                        return listItemReader.readObject(new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment>() {
                                            @Override
                                            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment read(
                                                    ResponseReader reader) {
                                                return attachmentFieldMapper.map(reader);
                                            }
                                        });
                                    }
                                });
                        // Arguments are passed in the same order as the array indices; swapping
                        // two values of the same type here would not be caught by the compiler.
                        return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails(__typename, id, name, company, hotWorkPermit,
                                reason, validDate, validUntil, givenBy, givenAt, returnedBy, returnedAt, user, createdAt,
                                attachments);
                    }
                }

                /**
                 * The person named in givenBy: a required __typename and id, plus an optional
                 * profile, mapped through its own Mapper.
                 */
                public static class GivenBy {
                    /**
                     * Index 0 __typename, index 1 the id as CustomType.ID, index 2 the optional
                     * profile object.
                     */
                    static final ResponseField[] $responseFields = {
                            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
                    };

                    final @NotNull String __typename;

                    final @NotNull String id;

                    /**
                     * Optional; the constructor stores null as given.
                     */
                    final @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile profile;

                    private transient volatile String $toString;

                    private transient volatile int $hashCode;

                    private transient volatile boolean $hashCodeMemoized;

                    /**
                     * __typename is checked before id, so a value missing both fails with
                     * "__typename == null".
                     */
                    public GivenBy(@NotNull String __typename, @NotNull String id, @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile profile) {
                        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                        this.id = Utils.checkNotNull(id, "id == null");
                        this.profile = profile;
                    }

                    public @NotNull String __typename() {
                        return this.__typename;
                    }

                    public @NotNull String id() {
                        return this.id;
                    }

                    public @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile profile() {
                        return this.profile;
                    }

                    public ResponseFieldMarshaller marshaller() {
                        return new ResponseFieldMarshaller() {
                            @Override
                            public void marshal(ResponseWriter writer) {
                                writer.writeString($responseFields[0], __typename);
                                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                                // A null profile writes a null object instead of a marshaller.
                                writer.writeObject($responseFields[2], profile != null ? profile.marshaller() : null);
                            }
                        };
                    }

                    @Override
                    public String toString() {
                        if ($toString == null) {
                            // Built once; the profile text comes from the Profile cache.
                            $toString = "GivenBy{"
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
                        if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy) {
                            com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy) o;
                            // id is required, so it is compared with plain equals; the optional
                            // profile uses a null-aware check.
                            return this.__typename.equals(that.__typename)
                                    && this.id.equals(that.id)
                                    && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
                        }
                        return false;
                    }

                    @Override
                    public int hashCode() {
                        // Three fields, each folded in after a multiply by 1000003, with 0 for a
                        // null profile.
                        if (!$hashCodeMemoized) {
                            int h = 1;
                            h *= 1000003;
                            h ^= this.__typename.hashCode();
                            h *= 1000003;
                            h ^= this.id.hashCode();
                            h *= 1000003;
                            h ^= (profile == null) ? 0 : profile.hashCode();
                            $hashCode = h;
                            $hashCodeMemoized = true;
                        }
                        return $hashCode;
                    }

                    /**
                     * The profile mapper is created once per GivenBy mapper and reused.
                     */
                    public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy> {
                        final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile.Mapper profileFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile.Mapper();

                        @Override
                        public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy map(ResponseReader reader) {
                            final String __typename = reader.readString($responseFields[0]);
                            // The same String cast as in VisitorDetails, with the same reliance on
                            // the ID adapter returning a String.
                            final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                            final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile profile = reader.readObject($responseFields[2],
                                    new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile>() {
                                        @Override
                                        public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile read(ResponseReader reader) {
                                            return profileFieldMapper.map(reader);
                                        }
                                    });
                            return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy(__typename, id, profile);
                        }
                    }

                    /**
                     * The givenBy person's profile: a required __typename and three optional name
                     * strings, none of them checked beyond __typename.
                     */
                    public static class Profile {
                        static final ResponseField[] $responseFields = {
                                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                                ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
                                ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
                                ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList())
                        };

                        final @NotNull String __typename;

                        final @Deprecated @Nullable String fullName;

                        final @Nullable String firstName;

                        final @Nullable String lastName;

                        private transient volatile String $toString;

                        private transient volatile int $hashCode;

                        private transient volatile boolean $hashCodeMemoized;

                        /**
                         * Only __typename is checked; any mix of present and null name fields is
                         * accepted.
                         */
                        public Profile(@NotNull String __typename, @Deprecated @Nullable String fullName,
                                       @Nullable String firstName, @Nullable String lastName) {
                            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                            this.fullName = fullName;
                            this.firstName = firstName;
                            this.lastName = lastName;
                        }

                        public @NotNull String __typename() {
                            return this.__typename;
                        }

                        /**
                         * The annotation is on the accessor as well as the field, so callers see
                         * the deprecation warning.
                         */
                        @Deprecated
                        public @Nullable String fullName() {
                            return this.fullName;
                        }

                        public @Nullable String firstName() {
                            return this.firstName;
                        }

                        public @Nullable String lastName() {
                            return this.lastName;
                        }

                        /**
                         * Writes four strings in array order; null name fields are written as
                         * null.
                         */
                        public ResponseFieldMarshaller marshaller() {
                            return new ResponseFieldMarshaller() {
                                @Override
                                public void marshal(ResponseWriter writer) {
                                    writer.writeString($responseFields[0], __typename);
                                    writer.writeString($responseFields[1], fullName);
                                    writer.writeString($responseFields[2], firstName);
                                    writer.writeString($responseFields[3], lastName);
                                }
                            };
                        }

                        @Override
                        public String toString() {
                            if ($toString == null) {
                                $toString = "Profile{"
                                        + "__typename=" + __typename + ", "
                                        + "fullName=" + fullName + ", "
                                        + "firstName=" + firstName + ", "
                                        + "lastName=" + lastName
                                        + "}";
                            }
                            return $toString;
                        }

                        @Override
                        public boolean equals(Object o) {
                            if (o == this) {
                                return true;
                            }
                            if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile) {
                                com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile) o;
                                // All three name fields are nullable, so each uses a null-aware
                                // comparison.
                                return this.__typename.equals(that.__typename)
                                        && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
                                        && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
                                        && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName));
                            }
                            return false;
                        }

                        @Override
                        public int hashCode() {
                            // Worked example: a null fullName, firstName or lastName each
                            // contributes 0 at its step, so a profile with all three null hashes
                            // from __typename alone, followed by three more multiplications by
                            // 1000003.
                            if (!$hashCodeMemoized) {
                                int h = 1;
                                h *= 1000003;
                                h ^= this.__typename.hashCode();
                                h *= 1000003;
                                h ^= (fullName == null) ? 0 : fullName.hashCode();
                                h *= 1000003;
                                h ^= (firstName == null) ? 0 : firstName.hashCode();
                                h *= 1000003;
                                h ^= (lastName == null) ? 0 : lastName.hashCode();
                                $hashCode = h;
                                $hashCodeMemoized = true;
                            }
                            return $hashCode;
                        }

                        /**
                         * No child mappers are needed, since every field at this level is a scalar
                         * string.
                         */
                        public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile> {
                            @Override
                            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile map(ResponseReader reader) {
                                // Reads use this class's own array, indices 0 to 3, in the order
                                // the constructor takes them.
                                final String __typename = reader.readString($responseFields[0]);
                                final String fullName = reader.readString($responseFields[1]);
                                final String firstName = reader.readString($responseFields[2]);
                                final String lastName = reader.readString($responseFields[3]);
                                return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.GivenBy.Profile(__typename, fullName, firstName, lastName);
                            }
                        }
                    }
                }

                /**
                 * The person named in returnedBy. Its shape matches GivenBy, but it is a separate
                 * class, and equals uses instanceof on its own type, so a ReturnedBy never equals
                 * a GivenBy with the same values.
                 */
                public static class ReturnedBy {
                    /**
                     * Same index plan as GivenBy: 0 __typename, 1 id as CustomType.ID, 2 the
                     * optional profile.
                     */
                    static final ResponseField[] $responseFields = {
                            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
                    };

                    final @NotNull String __typename;

                    final @NotNull String id;

                    /**
                     * Typed as ReturnedByProfile, not GivenBy.Profile, so profiles from the two
                     * branches cannot be swapped.
                     */
                    final @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile profile;

                    private transient volatile String $toString;

                    private transient volatile int $hashCode;

                    private transient volatile boolean $hashCodeMemoized;

                    /**
                     * __typename and id are checked in that order; profile may be null.
                     */
                    public ReturnedBy(@NotNull String __typename, @NotNull String id,
                                      @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile profile) {
                        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                        this.id = Utils.checkNotNull(id, "id == null");
                        this.profile = profile;
                    }

                    public @NotNull String __typename() {
                        return this.__typename;
                    }

                    public @NotNull String id() {
                        return this.id;
                    }

                    public @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile profile() {
                        return this.profile;
                    }

                    public ResponseFieldMarshaller marshaller() {
                        return new ResponseFieldMarshaller() {
                            @Override
                            public void marshal(ResponseWriter writer) {
                                writer.writeString($responseFields[0], __typename);
                                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                                // Null profile writes a null object; otherwise the
                                // ReturnedByProfile marshaller writes its four strings.
                                writer.writeObject($responseFields[2], profile != null ? profile.marshaller() : null);
                            }
                        };
                    }

                    @Override
                    public String toString() {
                        if ($toString == null) {
                            $toString = "ReturnedBy{"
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
                        if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy) {
                            com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy) o;
                            // Plain equals on the required fields and a null-aware check on
                            // profile, as in GivenBy.
                            return this.__typename.equals(that.__typename)
                                    && this.id.equals(that.id)
                                    && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
                        }
                        return false;
                    }

                    @Override
                    public int hashCode() {
                        // Computed once from the three final fields, with 0 for a null profile.
                        if (!$hashCodeMemoized) {
                            int h = 1;
                            h *= 1000003;
                            h ^= this.__typename.hashCode();
                            h *= 1000003;
                            h ^= this.id.hashCode();
                            h *= 1000003;
                            h ^= (profile == null) ? 0 : profile.hashCode();
                            $hashCode = h;
                            $hashCodeMemoized = true;
                        }
                        return $hashCode;
                    }

                    /**
                     * The profile mapper is built once here and reused for each ReturnedBy mapped.
                     */
                    public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy> {
                        final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile.Mapper returnedByProfileFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile.Mapper();

                        @Override
                        public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy map(ResponseReader reader) {
                            final String __typename = reader.readString($responseFields[0]);
                            // Relies on the ID adapter returning a String, like the other id
                            // reads.
                            final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                            final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile profile = reader.readObject($responseFields[2],
                                    new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile>() {
                                        @Override
                                        public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile read(ResponseReader reader) {
                                            return returnedByProfileFieldMapper.map(reader);
                                        }
                                    });
                            return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy(__typename, id, profile);
                        }
                    }

                    /**
                     * The returnedBy person's profile: same four fields and rules as
                     * GivenBy.Profile, kept as its own type.
                     */
                    public static class ReturnedByProfile {
                        static final ResponseField[] $responseFields = {
                                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                                ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
                                ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
                                ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList())
                        };

                        final @NotNull String __typename;

                        final @Deprecated @Nullable String fullName;

                        final @Nullable String firstName;

                        final @Nullable String lastName;

                        private transient volatile String $toString;

                        private transient volatile int $hashCode;

                        private transient volatile boolean $hashCodeMemoized;

                        /**
                         * Only __typename is required; the three name strings may be null in any
                         * combination.
                         */
                        public ReturnedByProfile(@NotNull String __typename, @Deprecated @Nullable String fullName,
                                                 @Nullable String firstName, @Nullable String lastName) {
                            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                            this.fullName = fullName;
                            this.firstName = firstName;
                            this.lastName = lastName;
                        }

                        public @NotNull String __typename() {
                            return this.__typename;
                        }

                        @Deprecated
                        public @Nullable String fullName() {
                            return this.fullName;
                        }

                        public @Nullable String firstName() {
                            return this.firstName;
                        }

                        public @Nullable String lastName() {
                            return this.lastName;
                        }

                        /**
                         * Writes four strings in array order, nulls included.
                         */
                        public ResponseFieldMarshaller marshaller() {
                            return new ResponseFieldMarshaller() {
                                @Override
                                public void marshal(ResponseWriter writer) {
                                    writer.writeString($responseFields[0], __typename);
                                    writer.writeString($responseFields[1], fullName);
                                    writer.writeString($responseFields[2], firstName);
                                    writer.writeString($responseFields[3], lastName);
                                }
                            };
                        }

                        @Override
                        public String toString() {
                            if ($toString == null) {
                                // Built once from the final fields and reused.
                                $toString = "Profile1{"
                                        + "__typename=" + __typename + ", "
                                        + "fullName=" + fullName + ", "
                                        + "firstName=" + firstName + ", "
                                        + "lastName=" + lastName
                                        + "}";
                            }
                            return $toString;
                        }

                        @Override
                        public boolean equals(Object o) {
                            if (o == this) {
                                return true;
                            }
                            if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile) {
                                com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile) o;
                                // Null-aware comparison for each optional name, plain equals for
                                // __typename.
                                return this.__typename.equals(that.__typename)
                                        && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
                                        && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
                                        && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName));
                            }
                            return false;
                        }

                        @Override
                        public int hashCode() {
                            // Computed once; each optional name contributes 0 when null.
                            if (!$hashCodeMemoized) {
                                int h = 1;
                                h *= 1000003;
                                h ^= this.__typename.hashCode();
                                h *= 1000003;
                                h ^= (fullName == null) ? 0 : fullName.hashCode();
                                h *= 1000003;
                                h ^= (firstName == null) ? 0 : firstName.hashCode();
                                h *= 1000003;
                                h ^= (lastName == null) ? 0 : lastName.hashCode();
                                $hashCode = h;
                                $hashCodeMemoized = true;
                            }
                            return $hashCode;
                        }

                        /**
                         * Scalar-only level, so the mapper holds no child mappers.
                         */
                        public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile> {
                            @Override
                            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile map(ResponseReader reader) {
                                final String __typename = reader.readString($responseFields[0]);
                                final String fullName = reader.readString($responseFields[1]);
                                final String firstName = reader.readString($responseFields[2]);
                                final String lastName = reader.readString($responseFields[3]);
                                return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.ReturnedBy.ReturnedByProfile(__typename, fullName, firstName, lastName);
                            }
                        }
                    }
                }

                /**
                 * The user attached to the record: a required __typename and an optional profile,
                 * which in turn carries an optional avatar. The enclosing VisitorDetails requires
                 * this object, but not its profile.
                 */
                public static class User {
                    /**
                     * Index 0 is the required __typename and index 1 the optional profile object.
                     */
                    static final ResponseField[] $responseFields = {
                            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
                    };

                    final @NotNull String __typename;

                    /**
                     * Optional; a User with a null profile is valid and maps without error.
                     */
                    final @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile profile;

                    private transient volatile String $toString;

                    private transient volatile int $hashCode;

                    private transient volatile boolean $hashCodeMemoized;

                    /**
                     * Only __typename is checked.
                     */
                    public User(@NotNull String __typename, @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile profile) {
                        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                        this.profile = profile;
                    }

                    public @NotNull String __typename() {
                        return this.__typename;
                    }

                    public @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile profile() {
                        return this.profile;
                    }

                    public ResponseFieldMarshaller marshaller() {
                        return new ResponseFieldMarshaller() {
                            @Override
                            public void marshal(ResponseWriter writer) {
                                writer.writeString($responseFields[0], __typename);
                                // A null profile writes a null object instead of a marshaller.
                                writer.writeObject($responseFields[1], profile != null ? profile.marshaller() : null);
                            }
                        };
                    }

                    @Override
                    public String toString() {
                        if ($toString == null) {
                            // Built once; includes the profile text and through it the avatar
                            // text.
                            $toString = "User{"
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
                        if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User) {
                            com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User) o;
                            // Plain equals for __typename, null-aware comparison for profile.
                            return this.__typename.equals(that.__typename)
                                    && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
                        }
                        return false;
                    }

                    @Override
                    public int hashCode() {
                        // Two fields folded in with the multiply-then-XOR step, 0 for a null
                        // profile.
                        if (!$hashCodeMemoized) {
                            int h = 1;
                            h *= 1000003;
                            h ^= this.__typename.hashCode();
                            h *= 1000003;
                            h ^= (profile == null) ? 0 : profile.hashCode();
                            $hashCode = h;
                            $hashCodeMemoized = true;
                        }
                        return $hashCode;
                    }

                    /**
                     * The profile mapper is created once per User mapper.
                     */
                    public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User> {
                        final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Mapper userProfileFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Mapper();

                        @Override
                        public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User map(ResponseReader reader) {
                            final String __typename = reader.readString($responseFields[0]);
                            // The object reader runs only when a profile is present; otherwise
                            // null is kept.
                            final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile profile = reader.readObject($responseFields[1],
                                    new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile>() {
                                        @Override
                                        public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile read(ResponseReader reader) {
                                            return userProfileFieldMapper.map(reader);
                                        }
                                    });
                            return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User(__typename, profile);
                        }
                    }

                    /**
                     * The user's profile: the three name strings of the other profile classes plus
                     * an optional avatar object.
                     */
                    public static class UserProfile {
                        /**
                         * Index 0 __typename, indices 1 to 3 the optional names, index 4 the
                         * optional avatar object.
                         */
                        static final ResponseField[] $responseFields = {
                                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                                ResponseField.forString("fullName", "fullName", null, true, Collections.<ResponseField.Condition>emptyList()),
                                ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
                                ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
                                ResponseField.forObject("avatar", "avatar", null, true, Collections.<ResponseField.Condition>emptyList())
                        };

                        final @NotNull String __typename;

                        final @Deprecated @Nullable String fullName;

                        final @Nullable String firstName;

                        final @Nullable String lastName;

                        /**
                         * Optional; an Avatar, when present, must itself carry a non-null thumb.
                         */
                        final @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar avatar;

                        private transient volatile String $toString;

                        private transient volatile int $hashCode;

                        private transient volatile boolean $hashCodeMemoized;

                        /**
                         * Only __typename is checked; names and avatar may each be null.
                         */
                        public UserProfile(@NotNull String __typename, @Deprecated @Nullable String fullName,
                                           @Nullable String firstName, @Nullable String lastName,
                                           @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar avatar) {
                            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                            this.fullName = fullName;
                            this.firstName = firstName;
                            this.lastName = lastName;
                            this.avatar = avatar;
                        }

                        public @NotNull String __typename() {
                            return this.__typename;
                        }

                        /**
                         * Deprecated on both field and accessor, as in the other two profile
                         * classes.
                         */
                        @Deprecated
                        public @Nullable String fullName() {
                            return this.fullName;
                        }

                        public @Nullable String firstName() {
                            return this.firstName;
                        }

                        public @Nullable String lastName() {
                            return this.lastName;
                        }

                        public @Nullable com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar avatar() {
                            return this.avatar;
                        }

                        /**
                         * Four string writes, then the avatar object at index 4, in the order the
                         * Mapper reads them.
                         */
                        public ResponseFieldMarshaller marshaller() {
                            return new ResponseFieldMarshaller() {
                                @Override
                                public void marshal(ResponseWriter writer) {
                                    writer.writeString($responseFields[0], __typename);
                                    writer.writeString($responseFields[1], fullName);
                                    writer.writeString($responseFields[2], firstName);
                                    writer.writeString($responseFields[3], lastName);
                                    // A null avatar writes a null object; otherwise the avatar's
                                    // marshaller writes its two strings.
                                    writer.writeObject($responseFields[4], avatar != null ? avatar.marshaller() : null);
                                }
                            };
                        }

                        @Override
                        public String toString() {
                            if ($toString == null) {
                                // Built once from the final fields, including the nested avatar
                                // text.
                                $toString = "Profile2{"
                                        + "__typename=" + __typename + ", "
                                        + "fullName=" + fullName + ", "
                                        + "firstName=" + firstName + ", "
                                        + "lastName=" + lastName + ", "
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
                            if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile) {
                                com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile) o;
                                // Every field except __typename is optional, so four null-aware
                                // comparisons follow the plain one.
                                return this.__typename.equals(that.__typename)
                                        && ((this.fullName == null) ? (that.fullName == null) : this.fullName.equals(that.fullName))
                                        && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
                                        && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
                                        && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
                            }
                            return false;
                        }

                        @Override
                        public int hashCode() {
                            // Five fields folded in order, with 0 for each null optional field.
                            if (!$hashCodeMemoized) {
                                int h = 1;
                                h *= 1000003;
                                h ^= this.__typename.hashCode();
                                h *= 1000003;
                                h ^= (fullName == null) ? 0 : fullName.hashCode();
                                h *= 1000003;
                                h ^= (firstName == null) ? 0 : firstName.hashCode();
                                h *= 1000003;
                                h ^= (lastName == null) ? 0 : lastName.hashCode();
                                h *= 1000003;
                                h ^= (avatar == null) ? 0 : avatar.hashCode();
                                $hashCode = h;
                                $hashCodeMemoized = true;
                            }
                            return $hashCode;
                        }

                        /**
                         * The avatar mapper is created once here and reused.
                         */
                        public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile> {
                            final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar.Mapper avatarFieldMapper = new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar.Mapper();

                            @Override
                            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile map(ResponseReader reader) {
                                final String __typename = reader.readString($responseFields[0]);
                                final String fullName = reader.readString($responseFields[1]);
                                final String firstName = reader.readString($responseFields[2]);
                                final String lastName = reader.readString($responseFields[3]);
                                // Read last, at index 4; the avatar reader runs only when an
                                // avatar object is present.
                                final com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar avatar = reader.readObject($responseFields[4],
                                        new ResponseReader.ObjectReader<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar>() {
                                            @Override
                                            public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar read(ResponseReader reader) {
                                                return avatarFieldMapper.map(reader);
                                            }
                                        });
                                return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile(__typename, fullName, firstName, lastName, avatar);
                            }
                        }

                        /**
                         * The avatar object: both __typename and thumb are required, so a present
                         * avatar always carries a thumb string.
                         */
                        public static class Avatar {
                            /**
                             * Both entries are built with optional set to false, matching the two
                             * null checks in the constructor.
                             */
                            static final ResponseField[] $responseFields = {
                                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                                    ResponseField.forString("thumb", "thumb", null, false, Collections.<ResponseField.Condition>emptyList())
                            };

                            final @NotNull String __typename;

                            final @NotNull String thumb;

                            private transient volatile String $toString;

                            private transient volatile int $hashCode;

                            private transient volatile boolean $hashCodeMemoized;

                            /**
                             * __typename is checked first, then thumb; a null thumb in the
                             * response fails with "thumb == null" and stops the whole parse.
                             */
                            public Avatar(@NotNull String __typename, @NotNull String thumb) {
                                this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                                this.thumb = Utils.checkNotNull(thumb, "thumb == null");
                            }

                            public @NotNull String __typename() {
                                return this.__typename;
                            }

                            public @NotNull String thumb() {
                                return this.thumb;
                            }

                            /**
                             * Writes both strings in array order.
                             */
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
                                    // Built once from the two final fields.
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
                                if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar) {
                                    com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar) o;
                                    // Both fields are required, so both use plain equals.
                                    return this.__typename.equals(that.__typename)
                                            && this.thumb.equals(that.thumb);
                                }
                                return false;
                            }

                            @Override
                            public int hashCode() {
                                // Field order matters: __typename "A" with thumb "B" starts from
                                // 1000003 ^ 65 = 999938, while the swap starts from 1000003 ^ 66 =
                                // 999937, so after the same later steps the two hashes differ.
                                if (!$hashCodeMemoized) {
                                    int h = 1;
                                    h *= 1000003;
                                    h ^= this.__typename.hashCode();
                                    h *= 1000003;
                                    h ^= this.thumb.hashCode();
                                    $hashCode = h;
                                    $hashCodeMemoized = true;
                                }
                                return $hashCode;
                            }

                            /**
                             * Reads the two strings by index and builds the Avatar; a missing
                             * thumb fails in the constructor.
                             */
                            public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar> {
                                @Override
                                public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar map(ResponseReader reader) {
                                    final String __typename = reader.readString($responseFields[0]);
                                    final String thumb = reader.readString($responseFields[1]);
                                    return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.User.UserProfile.Avatar(__typename, thumb);
                                }
                            }
                        }
                    }
                }

                /**
                 * One item of the attachments list: a required __typename and id, two optional
                 * flags and three optional strings.
                 */
                public static class Attachment {
                    /**
                     * Index 0 __typename, index 1 id as CustomType.ID, indices 2 and 3 the
                     * optional flags, indices 4 to 6 the optional strings.
                     */
                    static final ResponseField[] $responseFields = {
                            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forBoolean("isVideo", "isVideo", null, true, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forBoolean("isImage", "isImage", null, true, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forString("preview", "preview", null, true, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forString("thumb", "thumb", null, true, Collections.<ResponseField.Condition>emptyList()),
                            ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
                    };

                    final @NotNull String __typename;

                    final @NotNull String id;

                    /**
                     * A nullable Boolean, so an attachment can be marked true, false, or left
                     * unknown as null.
                     */
                    final @Nullable Boolean isVideo;

                    final @Nullable Boolean isImage;

                    final @Nullable String preview;

                    final @Nullable String thumb;

                    final @Nullable String url;

                    private transient volatile String $toString;

                    private transient volatile int $hashCode;

                    private transient volatile boolean $hashCodeMemoized;

                    /**
                     * Only __typename and id are checked, in that order; every other field may be
                     * null.
                     */
                    public Attachment(@NotNull String __typename, @NotNull String id, @Nullable Boolean isVideo,
                                      @Nullable Boolean isImage, @Nullable String preview, @Nullable String thumb,
                                      @Nullable String url) {
                        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
                        this.id = Utils.checkNotNull(id, "id == null");
                        this.isVideo = isVideo;
                        this.isImage = isImage;
                        this.preview = preview;
                        this.thumb = thumb;
                        this.url = url;
                    }

                    public @NotNull String __typename() {
                        return this.__typename;
                    }

                    public @NotNull String id() {
                        return this.id;
                    }

                    public @Nullable Boolean isVideo() {
                        return this.isVideo;
                    }

                    public @Nullable Boolean isImage() {
                        return this.isImage;
                    }

                    public @Nullable String preview() {
                        return this.preview;
                    }

                    public @Nullable String thumb() {
                        return this.thumb;
                    }

                    public @Nullable String url() {
                        return this.url;
                    }

                    /**
                     * Writes the seven fields in array order, with the id as a custom scalar to
                     * match the Mapper's readCustomType.
                     */
                    public ResponseFieldMarshaller marshaller() {
                        return new ResponseFieldMarshaller() {
                            @Override
                            public void marshal(ResponseWriter writer) {
                                writer.writeString($responseFields[0], __typename);
                                // The cast holds because index 1 was built with forCustomType.
                                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                                writer.writeBoolean($responseFields[2], isVideo);
                                writer.writeBoolean($responseFields[3], isImage);
                                writer.writeString($responseFields[4], preview);
                                writer.writeString($responseFields[5], thumb);
                                writer.writeString($responseFields[6], url);
                            }
                        };
                    }

                    @Override
                    public String toString() {
                        if ($toString == null) {
                            // Built once; the list's toString in VisitorDetails calls this for
                            // each element.
                            $toString = "Attachment{"
                                    + "__typename=" + __typename + ", "
                                    + "id=" + id + ", "
                                    + "isVideo=" + isVideo + ", "
                                    + "isImage=" + isImage + ", "
                                    + "preview=" + preview + ", "
                                    + "thumb=" + thumb + ", "
                                    + "url=" + url
                                    + "}";
                        }
                        return $toString;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (o == this) {
                            return true;
                        }
                        if (o instanceof com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment) {
                            com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment that = (com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment) o;
                            // Plain equals for __typename and id, null-aware checks for the five
                            // optional fields.
                            return this.__typename.equals(that.__typename)
                                    && this.id.equals(that.id)
                                    && ((this.isVideo == null) ? (that.isVideo == null) : this.isVideo.equals(that.isVideo))
                                    && ((this.isImage == null) ? (that.isImage == null) : this.isImage.equals(that.isImage))
                                    && ((this.preview == null) ? (that.preview == null) : this.preview.equals(that.preview))
                                    && ((this.thumb == null) ? (that.thumb == null) : this.thumb.equals(that.thumb))
                                    && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
                        }
                        return false;
                    }

                    @Override
                    public int hashCode() {
                        // Computed once; VisitorDetails' list hash calls it for each element, so
                        // the cached value saves repeated work there. A null flag or string
                        // contributes 0 at its step.
                        if (!$hashCodeMemoized) {
                            int h = 1;
                            h *= 1000003;
                            h ^= this.__typename.hashCode();
                            h *= 1000003;
                            h ^= this.id.hashCode();
                            h *= 1000003;
                            h ^= (isVideo == null) ? 0 : isVideo.hashCode();
                            h *= 1000003;
                            h ^= (isImage == null) ? 0 : isImage.hashCode();
                            h *= 1000003;
                            h ^= (preview == null) ? 0 : preview.hashCode();
                            h *= 1000003;
                            h ^= (thumb == null) ? 0 : thumb.hashCode();
                            h *= 1000003;
                            h ^= (url == null) ? 0 : url.hashCode();
                            $hashCode = h;
                            $hashCodeMemoized = true;
                        }
                        return $hashCode;
                    }

                    /**
                     * Called once per list element by the VisitorDetails mapper through a single
                     * shared instance, which keeps no state between elements.
                     */
                    public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment> {
                        @Override
                        public com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment map(ResponseReader reader) {
                            final String __typename = reader.readString($responseFields[0]);
                            // Assumes the ID adapter yields a String, as in the other id reads;
                            // another type would throw ClassCastException here.
                            final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                            // A missing flag comes back as null and is kept as the unknown third
                            // state.
                            final Boolean isVideo = reader.readBoolean($responseFields[2]);
                            final Boolean isImage = reader.readBoolean($responseFields[3]);
                            final String preview = reader.readString($responseFields[4]);
                            final String thumb = reader.readString($responseFields[5]);
                            final String url = reader.readString($responseFields[6]);
                            return new com.lorsavex.connect.app.graphql.GetVisitorQuery.Logbooks.Visitor.VisitorDetails.Attachment(__typename, id, isVideo, isImage, preview, thumb, url);
                        }
                    }
                }
            }
        }
    }
}
