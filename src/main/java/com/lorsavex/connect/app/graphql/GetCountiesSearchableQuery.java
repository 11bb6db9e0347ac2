/*
 * Builds one GraphQL query that searches a country's counties by keyword with cursor paging, and
 * turns the JSON reply into immutable value objects. A caller creates the query through Builder or
 * the constructor, and the four arguments go into Variables; OperationRequestBodyComposer then
 * writes them into the request body together with the operation name, ID and minified document. On
 * the way back, every parse overload ends in SimpleOperationResponseParser, which walks the reply
 * with Data.Mapper. Each Mapper reads its fields in the order of its $responseFields array and
 * passes nested objects down the chain Data, Lorsavex, CountiesSearchable, then PageInfo and Node.
 * Each value class writes itself back through a marshaller that uses the same array, and caches
 * its toString and hashCode after the first call.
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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the parsed type and the wrapped type, because wrapData returns its argument
 * unchanged.
 */
public final class GetCountiesSearchableQuery implements Query<GetCountiesSearchableQuery.Data, GetCountiesSearchableQuery.Data, GetCountiesSearchableQuery.Variables> {
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "GetCountiesSearchable";
        }
    };
    /**
     * operationId() returns this same literal again rather than this constant, so a change to one
     * must be made in the other as well.
     */
    public static final String OPERATION_ID = "8f9f8307421473cada7b6f14722aab0123703e5ee02bd52eb8dbc4b4df8784ca";
    /**
     * Minified once, when the class loads. Only $country is declared required (ID!), while the
     * other three may be left out. The Java variable search feeds the server argument keyword.
     * Every selection also asks for __typename, which is why each value class below stores that
     * field first.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetCountiesSearchable($country: ID!, $search: String, $first: Int, $after: String) {\n  lorsavex {\n    __typename\n    countiesSearchable(country: $country, keyword: $search, first: $first, after: $after) {\n      __typename\n      pageInfo {\n        __typename\n        hasNextPage\n        endCursor\n      }\n      nodes {\n        __typename\n        id\n        name\n      }\n    }\n  }\n}");
    /**
     * Set once by the constructor and never replaced; the request body composer reads it back
     * through variables().
     */
    private final GetCountiesSearchableQuery.Variables variables;

    @NotNull
    public ByteString composeRequestBody() {
        // Sends the full document text (withQueryDocument true) with automatic persisted queries
        // off (autoPersistQueries false), using the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public Response<GetCountiesSearchableQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
        // Delegates to the adapter-taking overload with the default adapters, so every parse path
        // ends in the same parser call.
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public GetCountiesSearchableQuery.Variables variables() {
        return this.variables;
    }

    /**
     * Identity, since this query has no separate wrapper type around Data.
     */
    public GetCountiesSearchableQuery.Data wrapData(GetCountiesSearchableQuery.Data data) {
        return data;
    }

    @NotNull
    public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Same flags as the no-argument form, but the caller supplies the adapters for custom
        // scalars such as the ID type used by country and Node.id.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @NotNull
    public Response<GetCountiesSearchableQuery.Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // SimpleOperationResponseParser reads the JSON and builds Data through this operation's
        // responseFieldMapper().
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Fully explicit form; the two other composeRequestBody overloads fix both flags and
        // differ only in which adapters they pass.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @NotNull
    public Response<GetCountiesSearchableQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public Response<GetCountiesSearchableQuery.Data> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so they can be read as a BufferedSource and go down
        // the same path as a streamed reply.
        return this.parse((BufferedSource)(new Buffer()).write(byteString), scalarTypeAdapters);
    }

    /**
     * All four arguments must be non-null objects. An optional value that is not set is passed as
     * Input.absent(), never as null. The checks run before Variables is built because its
     * constructor reads .defined on each Input and would otherwise fail there without these
     * messages.
     */
    public GetCountiesSearchableQuery(@NotNull String country, @NotNull Input<String> search, @NotNull Input<Integer> first, @NotNull Input<String> after) {
        Utils.checkNotNull(country, "country == null");
        Utils.checkNotNull(search, "search == null");
        Utils.checkNotNull(first, "first == null");
        Utils.checkNotNull(after, "after == null");
        this.variables = new GetCountiesSearchableQuery.Variables(country, search, first, after);
    }

    /**
     * Starts with country unset and the three optional inputs absent.
     */
    public static GetCountiesSearchableQuery.Builder builder() {
        return new GetCountiesSearchableQuery.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public String operationId() {
        return "8f9f8307421473cada7b6f14722aab0123703e5ee02bd52eb8dbc4b4df8784ca";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Returns a new root mapper on each call; it creates the mappers for the nested levels in its
     * own fields.
     */
    public ResponseFieldMapper<GetCountiesSearchableQuery.Data> responseFieldMapper() {
        return new GetCountiesSearchableQuery.Data.Mapper();
    }

    /**
     * One item of the nodes list, holding the id and name selected in the query.
     */
    public static class Node {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", (Map)null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", (Map)null, false, Collections.emptyList())};
        @NotNull
        final String __typename;
        @NotNull
        final String id;
        @NotNull
        final String name;
        /**
         * These three caches are volatile so that a value stored by one thread is seen by the
         * others. Two threads may both compute a value, but they get the same result because every
         * field they read is final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * A null in any of the three arguments is rejected, so the getters never return null.
         */
        public Node(@NotNull String __typename, @NotNull String id, @NotNull String name) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.id = (String)Utils.checkNotNull(id, "id == null");
            this.name = (String)Utils.checkNotNull(name, "name == null");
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
        public String name() {
            return this.name;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes in the same order and with the same field descriptors as the Mapper
                    // reads, so marshal and map round-trip.
                    writer.writeString(Node.$responseFields[0], Node.this.__typename);
                    // Goes through writeCustom so the adapter registered for the ID type
                    // serializes the value.
                    writer.writeCustom((ResponseField.CustomTypeField)Node.$responseFields[1], Node.this.id);
                    writer.writeString(Node.$responseFields[2], Node.this.name);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // Built only once; because the fields are final, the cached text cannot go stale.
                this.$toString = "Node{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Node) {
                    Node that = (Node)o;
                    // __typename is part of equality, so two nodes with the same id and name but
                    // different typenames are not equal.
                    return this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.name.equals(that.name);
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The hash multiplies by 1000003 before each field is mixed in. With field hashes
                // a, b and c it is ((1000003 ^ a) * 1000003 ^ b) * 1000003 ^ c, and overflow wraps
                // around as Java int arithmetic does.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                // The hash is stored before the flag is set. A thread that sees $hashCodeMemoized
                // as true, through the volatile write, therefore also sees the finished hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Holds no state, so one instance can map any number of items.
         */
        public static final class Mapper implements ResponseFieldMapper<GetCountiesSearchableQuery.Node> {
            public Mapper() {
            }

            public GetCountiesSearchableQuery.Node map(ResponseReader reader) {
                String __typename = reader.readString(GetCountiesSearchableQuery.Node.$responseFields[0]);
                // The cast requires the adapter for the ID type to produce a String.
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField)GetCountiesSearchableQuery.Node.$responseFields[1]);
                String name = reader.readString(GetCountiesSearchableQuery.Node.$responseFields[2]);
                // The constructor's null checks reject any of the three values that comes back
                // null.
                return new GetCountiesSearchableQuery.Node(__typename, id, name);
            }
        }
    }

    /**
     * Paging state of one result page: whether another page follows, and the cursor that marks the
     * end of this one.
     */
    public static class PageInfo {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forBoolean("hasNextPage", "hasNextPage", (Map)null, false, Collections.emptyList()), ResponseField.forString("endCursor", "endCursor", (Map)null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        /**
         * Primitive field, so it cannot hold null and does not need a null check.
         */
        final boolean hasNextPage;
        @Nullable
        final String endCursor;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public PageInfo(@NotNull String __typename, boolean hasNextPage, @Nullable String endCursor) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.hasNextPage = hasNextPage;
            // Not checked, because the cursor may be absent, for example on a page that has no
            // items.
            this.endCursor = endCursor;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public boolean hasNextPage() {
            return this.hasNextPage;
        }

        @Nullable
        public String endCursor() {
            return this.endCursor;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PageInfo.$responseFields[0], PageInfo.this.__typename);
                    writer.writeBoolean(PageInfo.$responseFields[1], PageInfo.this.hasNextPage);
                    // A null endCursor is passed to writeString unchanged.
                    writer.writeString(PageInfo.$responseFields[2], PageInfo.this.endCursor);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PageInfo{__typename=" + this.__typename + ", hasNextPage=" + this.hasNextPage + ", endCursor=" + this.endCursor + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof PageInfo) {
                    PageInfo that = (PageInfo)o;
                    // endCursor is compared null-safely: two nulls are equal, and a null never
                    // equals a present cursor.
                    return this.__typename.equals(that.__typename) && this.hasNextPage == that.hasNextPage && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor));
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
                // Boxing uses Boolean.hashCode, which gives 1231 for true and 1237 for false.
                h ^= ((Boolean)this.hasNextPage).hashCode();
                h *= 1000003;
                // A null cursor adds 0, so a PageInfo without a cursor still hashes without error.
                h ^= this.endCursor == null ? 0 : this.endCursor.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetCountiesSearchableQuery.PageInfo> {
            public Mapper() {
            }

            public GetCountiesSearchableQuery.PageInfo map(ResponseReader reader) {
                String __typename = reader.readString(GetCountiesSearchableQuery.PageInfo.$responseFields[0]);
                // readBoolean returns a Boolean, which is unboxed into the primitive here, so a
                // null from the reader would throw NullPointerException at this point.
                boolean hasNextPage = reader.readBoolean(GetCountiesSearchableQuery.PageInfo.$responseFields[1]);
                // May be null, which the constructor accepts.
                String endCursor = reader.readString(GetCountiesSearchableQuery.PageInfo.$responseFields[2]);
                return new GetCountiesSearchableQuery.PageInfo(__typename, hasNextPage, endCursor);
            }
        }
    }

    /**
     * One page of search results: the required paging info plus an optional list of matches.
     */
    public static class CountiesSearchable {
        /**
         * pageInfo is a required object, while nodes is an optional list; the flags match the
         * field annotations.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forObject("pageInfo", "pageInfo", (Map)null, false, Collections.emptyList()), ResponseField.forList("nodes", "nodes", (Map)null, true, Collections.emptyList())};
        @NotNull
        final String __typename;
        @NotNull
        final GetCountiesSearchableQuery.PageInfo pageInfo;
        /**
         * Null and an empty list are different states here: equals treats them as unequal, and
         * hashCode gives 0 for null but the list's own hash for an empty list.
         */
        @Nullable
        final List<GetCountiesSearchableQuery.Node> nodes;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public CountiesSearchable(@NotNull String __typename, @NotNull GetCountiesSearchableQuery.PageInfo pageInfo, @Nullable List<GetCountiesSearchableQuery.Node> nodes) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.pageInfo = (GetCountiesSearchableQuery.PageInfo)Utils.checkNotNull(pageInfo, "pageInfo == null");
            // The list is stored as passed, without a copy. It must not be changed afterwards,
            // because toString and hashCode are cached on their first call.
            this.nodes = nodes;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public GetCountiesSearchableQuery.PageInfo pageInfo() {
            return this.pageInfo;
        }

        @Nullable
        public List<GetCountiesSearchableQuery.Node> nodes() {
            return this.nodes;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetCountiesSearchableQuery.CountiesSearchable.$responseFields[0], CountiesSearchable.this.__typename);
                    // pageInfo is written as a nested object through its own marshaller.
                    writer.writeObject(GetCountiesSearchableQuery.CountiesSearchable.$responseFields[1], CountiesSearchable.this.pageInfo.marshaller());
                    // The ListWriter calls marshaller() on every item, so each element of nodes
                    // must be non-null.
                    writer.writeList(GetCountiesSearchableQuery.CountiesSearchable.$responseFields[2], CountiesSearchable.this.nodes, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                GetCountiesSearchableQuery.Node $item = (GetCountiesSearchableQuery.Node)iterator.next();
                                listItemWriter.writeObject($item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CountiesSearchable{__typename=" + this.__typename + ", pageInfo=" + this.pageInfo + ", nodes=" + this.nodes + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof CountiesSearchable) {
                    CountiesSearchable that = (CountiesSearchable)o;
                    // nodes is compared null-safely. When both lists are present, List.equals
                    // compares them in order, element by element, using Node.equals.
                    return this.__typename.equals(that.__typename) && this.pageInfo.equals(that.pageInfo) && (this.nodes == null ? that.nodes == null : this.nodes.equals(that.nodes));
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
                // Uses PageInfo's hashCode, which is itself memoized.
                h ^= this.pageInfo.hashCode();
                h *= 1000003;
                // List.hashCode combines the element hashes in order, so the same nodes in another
                // order give a different result.
                h ^= this.nodes == null ? 0 : this.nodes.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetCountiesSearchableQuery.CountiesSearchable> {
            /**
             * Both child mappers are created once per CountiesSearchable.Mapper and reused for
             * every nested read, including each list element.
             */
            final GetCountiesSearchableQuery.PageInfo.Mapper pageInfoFieldMapper = new GetCountiesSearchableQuery.PageInfo.Mapper();
            final GetCountiesSearchableQuery.Node.Mapper nodeFieldMapper = new GetCountiesSearchableQuery.Node.Mapper();

            public Mapper() {
            }

            public GetCountiesSearchableQuery.CountiesSearchable map(ResponseReader reader) {
                String __typename = reader.readString(GetCountiesSearchableQuery.CountiesSearchable.$responseFields[0]);
                // The reader hands the nested pageInfo object to the ObjectReader, which delegates
                // to PageInfo.Mapper.
                GetCountiesSearchableQuery.PageInfo pageInfo = (GetCountiesSearchableQuery.PageInfo)reader.readObject(GetCountiesSearchableQuery.CountiesSearchable.$responseFields[1], new ResponseReader.ObjectReader<GetCountiesSearchableQuery.PageInfo>() {
                    public GetCountiesSearchableQuery.PageInfo read(ResponseReader reader) {
                        return Mapper.this.pageInfoFieldMapper.map(reader);
                    }
                });
                // The ListReader is called once per element and reads each one as an object
                // through Node.Mapper, so the resulting list keeps the order of the reply.
                List<GetCountiesSearchableQuery.Node> nodes = reader.readList(GetCountiesSearchableQuery.CountiesSearchable.$responseFields[2], new ResponseReader.ListReader<GetCountiesSearchableQuery.Node>() {
                    public GetCountiesSearchableQuery.Node read(ResponseReader.ListItemReader listItemReader) {
                        return (GetCountiesSearchableQuery.Node)listItemReader.readObject(new ResponseReader.ObjectReader<GetCountiesSearchableQuery.Node>() {
                            public GetCountiesSearchableQuery.Node read(ResponseReader reader) {
                                return Mapper.this.nodeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetCountiesSearchableQuery.CountiesSearchable(__typename, pageInfo, nodes);
            }
        }
    }

    /**
     * Holds the countiesSearchable result found under the lorsavex field at the root of the reply.
     */
    public static class Lorsavex {
        /**
         * The argument map repeats QUERY_DOCUMENT's arguments. Each server argument is bound to a
         * variable by name: country to country, keyword to search, first to first and after to
         * after. The numbers passed to the builders are their entry counts, and the map must
         * change together with the document text.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forObject("countiesSearchable", "countiesSearchable", new UnmodifiableMapBuilder(4).put("country", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "country").build()).put("keyword", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "search").build()).put("first", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "first").build()).put("after", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "after").build()).build(), false, Collections.emptyList())};
        @NotNull
        final String __typename;
        @NotNull
        final GetCountiesSearchableQuery.CountiesSearchable countiesSearchable;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Lorsavex(@NotNull String __typename, @NotNull GetCountiesSearchableQuery.CountiesSearchable countiesSearchable) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            // countiesSearchable is required at this level, so a Lorsavex always holds a page of
            // results.
            this.countiesSearchable = (GetCountiesSearchableQuery.CountiesSearchable)Utils.checkNotNull(countiesSearchable, "countiesSearchable == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public GetCountiesSearchableQuery.CountiesSearchable countiesSearchable() {
            return this.countiesSearchable;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetCountiesSearchableQuery.Lorsavex.$responseFields[0], Lorsavex.this.__typename);
                    // The whole result page is written as a nested object through
                    // CountiesSearchable's marshaller.
                    writer.writeObject(GetCountiesSearchableQuery.Lorsavex.$responseFields[1], Lorsavex.this.countiesSearchable.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Lorsavex{__typename=" + this.__typename + ", countiesSearchable=" + this.countiesSearchable + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof Lorsavex) {
                    Lorsavex that = (Lorsavex)o;
                    // Equality reaches all the way down, through CountiesSearchable, to PageInfo
                    // and every Node.
                    return this.__typename.equals(that.__typename) && this.countiesSearchable.equals(that.countiesSearchable);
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
                h ^= this.countiesSearchable.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetCountiesSearchableQuery.Lorsavex> {
            /**
             * Created once and reused for each map call.
             */
            final GetCountiesSearchableQuery.CountiesSearchable.Mapper countiesSearchableFieldMapper = new GetCountiesSearchableQuery.CountiesSearchable.Mapper();

            public Mapper() {
            }

            public GetCountiesSearchableQuery.Lorsavex map(ResponseReader reader) {
                String __typename = reader.readString(GetCountiesSearchableQuery.Lorsavex.$responseFields[0]);
                // The reader hands the nested countiesSearchable object to
                // CountiesSearchable.Mapper, which in turn maps pageInfo and nodes.
                GetCountiesSearchableQuery.CountiesSearchable countiesSearchable = (GetCountiesSearchableQuery.CountiesSearchable)reader.readObject(GetCountiesSearchableQuery.Lorsavex.$responseFields[1], new ResponseReader.ObjectReader<GetCountiesSearchableQuery.CountiesSearchable>() {
                    public GetCountiesSearchableQuery.CountiesSearchable read(ResponseReader reader) {
                        return Mapper.this.countiesSearchableFieldMapper.map(reader);
                    }
                });
                return new GetCountiesSearchableQuery.Lorsavex(__typename, countiesSearchable);
            }
        }
    }

    /**
     * Root of the parsed response, holding the optional lorsavex field.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * lorsavex is optional at the root. A response can map to Data with a null lorsavex, and
         * every nested access must check for that first.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("lorsavex", "lorsavex", (Map)null, true, Collections.emptyList())};
        @Nullable
        final GetCountiesSearchableQuery.Lorsavex lorsavex;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Unlike the nested classes, this constructor runs no null check, because the root field
         * is optional.
         */
        public Data(@Nullable GetCountiesSearchableQuery.Lorsavex lorsavex) {
            this.lorsavex = lorsavex;
        }

        @Nullable
        public GetCountiesSearchableQuery.Lorsavex lorsavex() {
            return this.lorsavex;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // When lorsavex is null, a null marshaller is passed so the field is written as
                    // null rather than skipped.
                    writer.writeObject(GetCountiesSearchableQuery.Data.$responseFields[0], GetCountiesSearchableQuery.Data.this.lorsavex != null ? GetCountiesSearchableQuery.Data.this.lorsavex.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{lorsavex=" + this.lorsavex + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof GetCountiesSearchableQuery.Data) {
                    GetCountiesSearchableQuery.Data that = (GetCountiesSearchableQuery.Data)o;
                    // Two Data objects without lorsavex are equal; otherwise equality comes from
                    // Lorsavex.equals.
                    return this.lorsavex == null ? that.lorsavex == null : this.lorsavex.equals(that.lorsavex);
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // With lorsavex null this gives 1 * 1000003 ^ 0 = 1000003.
                h ^= this.lorsavex == null ? 0 : this.lorsavex.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GetCountiesSearchableQuery.Data> {
            /**
             * Root of the mapper chain; it is created once per Data.Mapper.
             */
            final GetCountiesSearchableQuery.Lorsavex.Mapper lorsavexFieldMapper = new GetCountiesSearchableQuery.Lorsavex.Mapper();

            public Mapper() {
            }

            public GetCountiesSearchableQuery.Data map(ResponseReader reader) {
                // Only the single lorsavex field is read; everything below it comes from the
                // nested mappers.
                GetCountiesSearchableQuery.Lorsavex lorsavex = (GetCountiesSearchableQuery.Lorsavex)reader.readObject(GetCountiesSearchableQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<GetCountiesSearchableQuery.Lorsavex>() {
                    public GetCountiesSearchableQuery.Lorsavex read(ResponseReader reader) {
                        return Mapper.this.lorsavexFieldMapper.map(reader);
                    }
                });
                return new GetCountiesSearchableQuery.Data(lorsavex);
            }
        }
    }

    /**
     * Keeps the four arguments in two forms: the Input wrappers, which the marshaller writes into
     * the request, and valueMap, a plain name-to-value view. Both forms include only the inputs
     * that are defined.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        @NotNull
        private final String country;
        private final Input<String> search;
        private final Input<Integer> first;
        private final Input<String> after;
        /**
         * A LinkedHashMap keeps insertion order: country first, then whichever of search, first
         * and after are defined. It is transient, so it is not serialized.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(@NotNull String country, Input<String> search, Input<Integer> first, Input<String> after) {
            this.country = country;
            this.search = search;
            this.first = first;
            this.after = after;
            // country is always entered, because it is required.
            this.valueMap.put("country", country);
            // defined separates an input that was left unset from one explicitly set to null. For
            // example, after country(c), first(20) and after(null), valueMap is {country=c,
            // first=20, after=null}, and search is omitted.
            if (search.defined) {
                this.valueMap.put("search", search.value);
            }

            if (first.defined) {
                this.valueMap.put("first", first.value);
            }

            if (after.defined) {
                this.valueMap.put("after", after.value);
            }

        }

        @NotNull
        public String country() {
            return this.country;
        }

        public Input<String> search() {
            return this.search;
        }

        public Input<Integer> first() {
            return this.first;
        }

        public Input<String> after() {
            return this.after;
        }

        /**
         * Returns a read-only view: callers cannot change the map through it, but the view reads
         * the same underlying map.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // country is written through the custom ID type, while the other three are
                    // written as a plain String or Int.
                    writer.writeCustom("country", CustomType.ID, GetCountiesSearchableQuery.Variables.this.country);
                    // The same defined checks as in the constructor, so the request body and
                    // valueMap agree on which variables exist. An explicitly null value is still
                    // passed to the writer.
                    if (GetCountiesSearchableQuery.Variables.this.search.defined) {
                        writer.writeString("search", (String)GetCountiesSearchableQuery.Variables.this.search.value);
                    }

                    if (GetCountiesSearchableQuery.Variables.this.first.defined) {
                        writer.writeInt("first", (Integer)GetCountiesSearchableQuery.Variables.this.first.value);
                    }

                    if (GetCountiesSearchableQuery.Variables.this.after.defined) {
                        writer.writeString("after", (String)GetCountiesSearchableQuery.Variables.this.after.value);
                    }

                }
            };
        }
    }

    /**
     * Collects the query arguments one at a time. country has no default and must be set before
     * build().
     */
    public static final class Builder {
        @NotNull
        private String country;
        private Input<String> search;
        private Input<Integer> first;
        private Input<String> after;

        /**
         * The three optional inputs start absent, so any that are never set are left out of the
         * request rather than sent as null.
         */
        Builder() {
            this.search = Input.absent();
            this.first = Input.absent();
            this.after = Input.absent();
        }

        /**
         * Not checked here; a missing country is caught only in build().
         */
        public GetCountiesSearchableQuery.Builder country(@NotNull String country) {
            this.country = country;
            return this;
        }

        /**
         * Input.fromNullable makes even null a defined input, so search(null) sends an explicit
         * null. To leave the variable out, pass Input.absent() to searchInput instead.
         */
        public GetCountiesSearchableQuery.Builder search(@Nullable String search) {
            this.search = Input.fromNullable(search);
            return this;
        }

        /**
         * Takes a ready Input, so a caller can reset the value to Input.absent(). A null Input is
         * rejected at once.
         */
        public GetCountiesSearchableQuery.Builder searchInput(@NotNull Input<String> search) {
            this.search = (Input)Utils.checkNotNull(search, "search == null");
            return this;
        }

        /**
         * As with search, first(null) sends an explicit null rather than leaving the variable out.
         */
        public GetCountiesSearchableQuery.Builder first(@Nullable Integer first) {
            this.first = Input.fromNullable(first);
            return this;
        }

        public GetCountiesSearchableQuery.Builder firstInput(@NotNull Input<Integer> first) {
            this.first = (Input)Utils.checkNotNull(first, "first == null");
            return this;
        }

        /**
         * after usually takes the endCursor of the previous page's PageInfo; null sends an
         * explicit null.
         */
        public GetCountiesSearchableQuery.Builder after(@Nullable String after) {
            this.after = Input.fromNullable(after);
            return this;
        }

        public GetCountiesSearchableQuery.Builder afterInput(@NotNull Input<String> after) {
            this.after = (Input)Utils.checkNotNull(after, "after == null");
            return this;
        }

        public GetCountiesSearchableQuery build() {
            // Only country needs checking here, because the other three fields are never null.
            // They start absent, and their setters either wrap the value or reject a null Input.
            // The constructor then checks all four again.
            Utils.checkNotNull(this.country, "country == null");
            return new GetCountiesSearchableQuery(this.country, this.search, this.first, this.after);
        }
    }
}
