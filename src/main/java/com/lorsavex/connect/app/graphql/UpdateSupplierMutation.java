/*
 * Wraps the UpdateSupplier GraphQL mutation for the Apollo client: it holds a supplier id and an
 * InputSupplier as request variables, supplies a fixed query document, and turns the JSON response
 * back into a tree of immutable objects. A request starts at the constructor or Builder and goes
 * into Variables, whose marshaller writes the request variables when composeRequestBody is called.
 * A response goes through parse, which hands Data.Mapper to Apollo's parser. Each Mapper reads its
 * fields by index from its class's $responseFields and passes nested objects down the chain
 * Lorsavex, Logbooks, Suppliers, SupplierUpdate. Each response class caches its toString and
 * hashCode on first use.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.InputSupplier;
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
 * Uses Data for both the raw and the wrapped result type, which is why wrapData can return its
 * argument as is.
 */
public final class UpdateSupplierMutation implements Mutation<UpdateSupplierMutation.Data, UpdateSupplierMutation.Data, UpdateSupplierMutation.Variables> {
    /**
     * Returned by operationId(); it does not depend on the variables, so every instance reports
     * the same value.
     */
    public static final String OPERATION_ID = "fc84c90f73d04302c097df68a351e9e2a2bd9abfb1aa411ae8942b5c2a676229";

    /**
     * The document is minified once, when the class loads. Its nesting lorsavex → logbooks →
     * suppliers → supplierUpdate must match the nested response classes and the order of their
     * $responseFields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateSupplier($id: ID!, $input: InputSupplier!) {\n  lorsavex {\n    __typename\n    logbooks {\n      __typename\n      suppliers {\n        __typename\n        supplierUpdate(supplier: $id, input: $input) {\n          __typename\n          id\n        }\n      }\n    }\n  }\n}");

    /**
     * Names the operation exactly as the mutation header inside QUERY_DOCUMENT does.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "UpdateSupplier";
        }
    };

    /**
     * Set once in the constructor and never replaced, so each mutation instance carries one fixed
     * pair of variables.
     */
    private final Variables variables;

    /**
     * Both arguments are checked before Variables is built, so a null throws here rather than
     * later when the request body is composed.
     */
    public UpdateSupplierMutation(@NotNull String id, @NotNull InputSupplier input) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(input, "input == null");
        this.variables = new Variables(id, input);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Variables variables() {
        return this.variables;
    }

    /**
     * Returns a new Mapper on each call; its field initializers also create the nested mappers, so
     * the chain down to SupplierUpdate.Mapper is allocated again each time.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public Data wrapData(Data data) {
        return data;
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @NotNull
    public Response<Data> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an Okio Buffer so that the BufferedSource overload does the actual
        // parsing.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @NotNull
    public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
        // Same as the two-argument form with ScalarTypeAdapters.DEFAULT, so any adapters the
        // caller keeps elsewhere are not applied.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the
        // full minified QUERY_DOCUMENT along with the variables.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @NotNull
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // The only overload that lets the caller change both flags; the other two keep the query
        // document in and automatic persisted queries off.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Stores the variables twice: as typed fields, which marshaller() uses for the request body,
     * and in valueMap, which valueMap() exposes.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps id ahead of input, the order the constructor inserts them;
         * transient, so Java serialization leaves it out.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @NotNull
        private final String id;

        @NotNull
        private final InputSupplier input;

        /**
         * Package-private, so instances come only from the enclosing constructor, which has
         * already rejected null arguments.
         */
        Variables(@NotNull String id, @NotNull InputSupplier input) {
            this.id = id;
            this.input = input;
            this.valueMap.put("id", id);
            this.valueMap.put("input", input);
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @NotNull
        public InputSupplier input() {
            return this.input;
        }

        public InputFieldMarshaller marshaller() {
            // The keys "id" and "input" must match $id and $input in QUERY_DOCUMENT. The id goes
            // through the ID custom scalar, so the adapters given to composeRequestBody decide its
            // encoding. The input is written as a nested object by InputSupplier's own marshaller.
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("id", CustomType.ID, UpdateSupplierMutation.Variables.this.id);
                    writer.writeObject("input", UpdateSupplierMutation.Variables.this.input.marshaller());
                }
            };
        }

        public Map<String, Object> valueMap() {
            // Read-only view of the live map; callers cannot add, remove or replace variables
            // through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Mutable and unchecked while it is filled in; a missing id or input is caught only in
     * build(). Each setter returns this for chaining.
     */
    public static final class Builder {
        @NotNull
        private String id;

        @NotNull
        private InputSupplier input;

        /**
         * Package-private; callers outside the package get one through builder().
         */
        Builder() {}

        public Builder id(@NotNull String id) {
            this.id = id;
            return this;
        }

        public Builder input(@NotNull InputSupplier input) {
            this.input = input;
            return this;
        }

        public UpdateSupplierMutation build() {
            // Checks the same fields the constructor checks again, so a missing value throws with
            // the same message on either path.
            Utils.checkNotNull(this.id, "id == null");
            Utils.checkNotNull(this.input, "input == null");
            return new UpdateSupplierMutation(this.id, this.input);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Root of the response tree; its only field is the lorsavex object, read from and written to
     * index 0 of $responseFields.
     */
    public static class Data implements Operation.Data {
        /**
         * Index order is relied on by marshaller() and Mapper. lorsavex is marked nullable, so Data
         * may hold null.
         */
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.emptyList())
        };

        @Nullable
        final Lorsavex lorsavex;

        /**
         * Cache for toString; volatile makes a stored value visible to other threads, and
         * transient keeps it out of serialization. Two threads may both build it at once, but they
         * get equal strings because the fields are final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because a computed hash can itself be 0, which $hashCode alone
         * could not tell apart from a hash not yet computed.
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
            return (writer) -> {
                // A null lorsavex is written as a null object rather than being skipped.
                writer.writeObject($responseFields[0], (this.lorsavex != null) ? this.lorsavex.marshaller() : null);
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Data{lorsavex=" + this.lorsavex + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Data) {
                Data that = (Data)o;
                // lorsavex may be null, so the comparison is null-safe: two Data with null lorsavex
                // are equal.
                return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Worked number: with lorsavex null, h = (1 * 1000003) ^ 0 = 1000003.
                h *= 1000003;
                h ^= ((this.lorsavex == null) ? 0 : this.lorsavex.hashCode());
                this.$hashCode = h;
                // The flag is written after the hash, and both are volatile, so a thread that
                // reads the flag as true also sees the stored hash.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds one Lorsavex.Mapper and reuses it on every map call made through this instance.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final UpdateSupplierMutation.Lorsavex.Mapper lorsavexFieldMapper = new UpdateSupplierMutation.Lorsavex.Mapper();

            public UpdateSupplierMutation.Data map(ResponseReader reader) {
                // readObject hands the nested reader to the ObjectReader for a present lorsavex
                // object; a null value in the response gives a null lorsavex, which Data accepts.
                UpdateSupplierMutation.Lorsavex lorsavex = (UpdateSupplierMutation.Lorsavex)reader.<UpdateSupplierMutation.Lorsavex>readObject(UpdateSupplierMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<UpdateSupplierMutation.Lorsavex>() {
                    public UpdateSupplierMutation.Lorsavex read(ResponseReader reader) {
                        return UpdateSupplierMutation.Data.Mapper.this.lorsavexFieldMapper.map(reader);
                    }
                });
                return new UpdateSupplierMutation.Data(lorsavex);
            }
        }
    }

    /**
     * Second level of the tree, with a required __typename and an optional logbooks object.
     */
    public static class Lorsavex {
        /**
         * Index 0 is __typename (non-nullable) and index 1 is logbooks (nullable); marshaller()
         * and Mapper both depend on these positions.
         */
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("logbooks", "logbooks", null, true, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final Logbooks logbooks;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Lorsavex(@NotNull String __typename, @Nullable Logbooks logbooks) {
            // A null __typename throws, so a response that lacks it fails while mapping instead of
            // yielding a partial object.
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.logbooks = logbooks;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Logbooks logbooks() {
            return this.logbooks;
        }

        public ResponseFieldMarshaller marshaller() {
            return (writer) -> {
                writer.writeString($responseFields[0], this.__typename);
                // A null logbooks is written as a null object, the same rule Data applies to
                // lorsavex.
                writer.writeObject($responseFields[1], (this.logbooks != null) ? this.logbooks.marshaller() : null);
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Lorsavex{__typename=" + this.__typename + ", logbooks=" + this.logbooks + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Lorsavex) {
                Lorsavex that = (Lorsavex)o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null; logbooks is compared null-safely.
                return (this.__typename.equals(that.__typename) && ((this.logbooks == null) ? (that.logbooks == null) : this.logbooks.equals(that.logbooks)));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Worked shape: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ logbooksHash, with
                // int overflow wrapping silently; a null logbooks adds 0.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= ((this.logbooks == null) ? 0 : this.logbooks.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
            final UpdateSupplierMutation.Logbooks.Mapper logbooksFieldMapper = new UpdateSupplierMutation.Logbooks.Mapper();

            public UpdateSupplierMutation.Lorsavex map(ResponseReader reader) {
                // Reads fields in index order, __typename then logbooks, the same order
                // marshaller() writes them.
                String __typename = reader.readString(UpdateSupplierMutation.Lorsavex.$responseFields[0]);
                UpdateSupplierMutation.Logbooks logbooks = (UpdateSupplierMutation.Logbooks)reader.<UpdateSupplierMutation.Logbooks>readObject(UpdateSupplierMutation.Lorsavex.$responseFields[1], new ResponseReader.ObjectReader<UpdateSupplierMutation.Logbooks>() {
                    public UpdateSupplierMutation.Logbooks read(ResponseReader reader) {
                        return UpdateSupplierMutation.Lorsavex.Mapper.this.logbooksFieldMapper.map(reader);
                    }
                });
                return new UpdateSupplierMutation.Lorsavex(__typename, logbooks);
            }
        }
    }

    /**
     * Third level, shaped like Lorsavex: a required __typename and an optional suppliers object,
     * at indexes 0 and 1.
     */
    public static class Logbooks {
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("suppliers", "suppliers", null, true, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final Suppliers suppliers;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Logbooks(@NotNull String __typename, @Nullable Suppliers suppliers) {
            // Rejects a null __typename just as Lorsavex does, so mapping fails at the first level
            // that lacks one.
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.suppliers = suppliers;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Suppliers suppliers() {
            return this.suppliers;
        }

        public ResponseFieldMarshaller marshaller() {
            return (writer) -> {
                writer.writeString($responseFields[0], this.__typename);
                // A null suppliers is written as a null object, not skipped.
                writer.writeObject($responseFields[1], (this.suppliers != null) ? this.suppliers.marshaller() : null);
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Logbooks{__typename=" + this.__typename + ", suppliers=" + this.suppliers + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Logbooks) {
                Logbooks that = (Logbooks)o;
                // suppliers may be null, so two Logbooks with the same __typename and no suppliers
                // compare equal.
                return (this.__typename.equals(that.__typename) && ((this.suppliers == null) ? (that.suppliers == null) : this.suppliers.equals(that.suppliers)));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // A null suppliers contributes 0, the same as in the other levels.
                h ^= ((this.suppliers == null) ? 0 : this.suppliers.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Logbooks> {
            final UpdateSupplierMutation.Suppliers.Mapper suppliersFieldMapper = new UpdateSupplierMutation.Suppliers.Mapper();

            public UpdateSupplierMutation.Logbooks map(ResponseReader reader) {
                String __typename = reader.readString(UpdateSupplierMutation.Logbooks.$responseFields[0]);
                // Delegates to the Suppliers.Mapper created with this Mapper, so nested reads
                // reuse one instance.
                UpdateSupplierMutation.Suppliers suppliers = (UpdateSupplierMutation.Suppliers)reader.<UpdateSupplierMutation.Suppliers>readObject(UpdateSupplierMutation.Logbooks.$responseFields[1], new ResponseReader.ObjectReader<UpdateSupplierMutation.Suppliers>() {
                    public UpdateSupplierMutation.Suppliers read(ResponseReader reader) {
                        return UpdateSupplierMutation.Logbooks.Mapper.this.suppliersFieldMapper.map(reader);
                    }
                });
                return new UpdateSupplierMutation.Logbooks(__typename, suppliers);
            }
        }
    }

    /**
     * Holds the supplierUpdate result; it is the only field in the tree that takes arguments.
     */
    public static class Suppliers {
        /**
         * supplierUpdate's arguments are recorded as Variable references: supplier takes variable
         * id and input takes variable input, mirroring supplierUpdate(supplier: $id, input:
         * $input) in QUERY_DOCUMENT. The nullable flag set to true is why Suppliers accepts a null
         * supplierUpdate.
         */
        static final ResponseField[] $responseFields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("supplierUpdate", "supplierUpdate", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("supplier", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id").build())
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input").build())
                        .build(), true, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        @Nullable
        final SupplierUpdate supplierUpdate;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Suppliers(@NotNull String __typename, @Nullable SupplierUpdate supplierUpdate) {
            // Rejects a null __typename; supplierUpdate is left nullable to match its field
            // definition.
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            this.supplierUpdate = supplierUpdate;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public SupplierUpdate supplierUpdate() {
            return this.supplierUpdate;
        }

        public ResponseFieldMarshaller marshaller() {
            return (writer) -> {
                writer.writeString($responseFields[0], this.__typename);
                // A null supplierUpdate is written as a null object, keeping the same field
                // position in the output.
                writer.writeObject($responseFields[1], (this.supplierUpdate != null) ? this.supplierUpdate.marshaller() : null);
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Suppliers{__typename=" + this.__typename + ", supplierUpdate=" + this.supplierUpdate + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Suppliers) {
                Suppliers that = (Suppliers)o;
                // supplierUpdate is compared null-safely because the field may be absent from the
                // response.
                return (this.__typename.equals(that.__typename) && ((this.supplierUpdate == null) ? (that.supplierUpdate == null) : this.supplierUpdate.equals(that.supplierUpdate)));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // A null supplierUpdate contributes 0 to the hash.
                h ^= ((this.supplierUpdate == null) ? 0 : this.supplierUpdate.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Suppliers> {
            final UpdateSupplierMutation.SupplierUpdate.Mapper supplierUpdateFieldMapper = new UpdateSupplierMutation.SupplierUpdate.Mapper();

            public UpdateSupplierMutation.Suppliers map(ResponseReader reader) {
                String __typename = reader.readString(UpdateSupplierMutation.Suppliers.$responseFields[0]);
                // Reads supplierUpdate through the SupplierUpdate.Mapper held by this Mapper,
                // after reading __typename at index 0.
                UpdateSupplierMutation.SupplierUpdate supplierUpdate = (UpdateSupplierMutation.SupplierUpdate)reader.<UpdateSupplierMutation.SupplierUpdate>readObject(UpdateSupplierMutation.Suppliers.$responseFields[1], new ResponseReader.ObjectReader<UpdateSupplierMutation.SupplierUpdate>() {
                    public UpdateSupplierMutation.SupplierUpdate read(ResponseReader reader) {
                        return UpdateSupplierMutation.Suppliers.Mapper.this.supplierUpdateFieldMapper.map(reader);
                    }
                });
                return new UpdateSupplierMutation.Suppliers(__typename, supplierUpdate);
            }
        }
    }

    /**
     * Leaf of the tree; unlike the levels above it, both of its fields are required to be
     * non-null.
     */
    public static class SupplierUpdate {
        /**
         * id is declared with CustomType.ID, so it is read and written through the scalar adapters
         * rather than as a plain string.
         */
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public SupplierUpdate(@NotNull String __typename, @NotNull String id) {
            this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
            // Both checks throw on null, so a response whose supplierUpdate lacks id fails mapping
            // here.
            this.id = Utils.<String>checkNotNull(id, "id == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        public ResponseFieldMarshaller marshaller() {
            // Writes the same two fields in index order as the lambdas above, __typename then id,
            // but as an anonymous class.
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(UpdateSupplierMutation.SupplierUpdate.$responseFields[0], UpdateSupplierMutation.SupplierUpdate.this.__typename);
                    // The cast is needed because writeCustom takes a CustomTypeField, which
                    // forCustomType created for index 1.
                    writer.writeCustom((ResponseField.CustomTypeField)UpdateSupplierMutation.SupplierUpdate.$responseFields[1], UpdateSupplierMutation.SupplierUpdate.this.id);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "SupplierUpdate{__typename=" + this.__typename + ", id=" + this.id + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof SupplierUpdate) {
                SupplierUpdate that = (SupplierUpdate)o;
                // No null branch is needed because the constructor guarantees that both __typename
                // and id are non-null.
                return (this.__typename.equals(that.__typename) && this.id.equals(that.id));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Both fields are non-null, so each multiply-and-xor step always mixes in a real
                // string hash.
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<SupplierUpdate> {
            public UpdateSupplierMutation.SupplierUpdate map(ResponseReader reader) {
                String __typename = reader.readString(UpdateSupplierMutation.SupplierUpdate.$responseFields[0]);
                // readCustomType returns Object converted through the adapter for CustomType.ID,
                // and it is cast to String to fit the field; a null id then throws in the
                // constructor.
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField)UpdateSupplierMutation.SupplierUpdate.$responseFields[1]);
                return new UpdateSupplierMutation.SupplierUpdate(__typename, id);
            }
        }
    }
}
