/*
 * Sends one GraphQL mutation, createShiftNote, and turns its JSON reply into immutable value
 * objects. A Builder, or the constructor given Input wrappers, produces a Variables object with
 * two required values, date and department, and twelve optional ones. Variables backs both
 * valueMap and the marshaller that writes the request variables. composeRequestBody pairs those
 * variables with QUERY_DOCUMENT, and parse runs the reply through Data.Mapper, which descends
 * Lorsavex, Logbooks, Shiftnote and ShiftnoteCreate to the Error list and the new note's id in
 * Shiftnote1. Beyond the variables, the only mutable state is each response class's lazily cached
 * toString and hashCode.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.InputMention;
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment;
import com.lorsavex.connect.app.graphql.type.InputPreparedTemplatesAnswer;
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
 * Implements Mutation with Data as both the raw and the wrapped result type, so wrapData hands
 * back its argument unchanged. An instance carries nothing but its Variables, which are fixed at
 * construction, so one instance can be composed and parsed repeatedly.
 */
public final class CreateShiftNoteMutation implements Mutation<CreateShiftNoteMutation.Data, CreateShiftNoteMutation.Data, CreateShiftNoteMutation.Variables> {
    /**
     * Constant returned by operationId(); nothing here computes it from QUERY_DOCUMENT, so editing
     * the document leaves this value as it is.
     */
    public static final String OPERATION_ID = "ce46e266a1202e6bcdcd111b513e6261ac9b2cb2fcaea8cf006f564349b19a9e";

    /**
     * Minified once when the class loads. The variable names in the header must match the keys
     * used by Variables and by the argument map in Shiftnote.$responseFields. Each selected field
     * must match a $responseFields entry in the class for that level. Every level asks for
     * __typename, which is why each nested class below carries a required __typename. Renaming a
     * field in only one of these places breaks the request or the parse.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation createShiftNote($date: ISO8601DateTime!, $category: ID, $department: ID!, $note: String, $color: String, $propertyRooms: [ID!], $tags: [ID!], $attachments: [InputPreparedAttachment!], $mentions: [InputMention!], $templateConfig: ID, $templateAnswers: [InputPreparedTemplatesAnswer!], $notifiedUsers: [ID!], $notifiedGroups: [ID!], $notifiedGroupsScopedHotels: [ID!]) {\n" +
                    "  lorsavex {\n" +
                    "    logbooks {\n" +
                    "      shiftnote {\n" +
                    "        shiftnoteCreate(date: $date, category: $category, department: $department, note: $note, color: $color, propertyRooms: $propertyRooms, tags: $tags, attachments: $attachments, mentions: $mentions, templateConfig: $templateConfig, templateAnswers: $templateAnswers, notifiedUsers: $notifiedUsers, notifiedGroups: $notifiedGroups, notifiedGroupsScopedHotels: $notifiedGroupsScopedHotels) {\n" +
                    "          errors {\n" +
                    "            message\n" +
                    "            path\n" +
                    "            __typename\n" +
                    "          }\n" +
                    "          shiftnote {\n" +
                    "            id\n" +
                    "            __typename\n" +
                    "          }\n" +
                    "          __typename\n" +
                    "        }\n" +
                    "        __typename\n" +
                    "      }\n" +
                    "      __typename\n" +
                    "    }\n" +
                    "    __typename\n" +
                    "  }\n" +
                    "}");

    /**
     * The name returned here must stay equal to the name after the mutation keyword in
     * QUERY_DOCUMENT; it is the operation name the request composer sends with the body.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "createShiftNote";
        }
    };

    /**
     * Sole per-instance state. It is built in the constructor from arguments that have already
     * been checked, returned as is by variables(), and read by the request composer.
     */
    private final CreateShiftNoteMutation.Variables variables;

    /**
     * Every argument must be non-null. Optional values are passed as Input wrappers, with
     * Input.absent() meaning the variable is left out of the request. Only date and department are
     * bare values, matching the two non-null variables ($date: ISO8601DateTime!, $department: ID!)
     * in QUERY_DOCUMENT.
     */
    public CreateShiftNoteMutation(@NotNull Object date, @NotNull Input<String> category, @NotNull String department,
            @NotNull Input<String> note, @NotNull Input<String> color, @NotNull Input<List<String>> propertyRooms,
            @NotNull Input<List<String>> tags, @NotNull Input<List<InputPreparedAttachment>> attachments,
            @NotNull Input<List<InputMention>> mentions, @NotNull Input<String> templateConfig,
            @NotNull Input<List<InputPreparedTemplatesAnswer>> templateAnswers,
            @NotNull Input<List<String>> notifiedUsers, @NotNull Input<List<String>> notifiedGroups,
            @NotNull Input<List<String>> notifiedGroupsScopedHotels) {
        // Each check throws as soon as it meets a null and names the argument, so the first null
        // in parameter order is the one reported.
        Utils.checkNotNull(date, "date == null");
        Utils.checkNotNull(category, "category == null");
        Utils.checkNotNull(department, "department == null");
        Utils.checkNotNull(note, "note == null");
        Utils.checkNotNull(color, "color == null");
        Utils.checkNotNull(propertyRooms, "propertyRooms == null");
        Utils.checkNotNull(tags, "tags == null");
        Utils.checkNotNull(attachments, "attachments == null");
        Utils.checkNotNull(mentions, "mentions == null");
        Utils.checkNotNull(templateConfig, "templateConfig == null");
        Utils.checkNotNull(templateAnswers, "templateAnswers == null");
        Utils.checkNotNull(notifiedUsers, "notifiedUsers == null");
        Utils.checkNotNull(notifiedGroups, "notifiedGroups == null");
        Utils.checkNotNull(notifiedGroupsScopedHotels, "notifiedGroupsScopedHotels == null");
        // Built only after all checks pass. The Variables constructor reads .defined on every
        // Input without checking for null, so a null wrapper reaching it would fail there with a
        // less helpful error than the named checks above give.
        variables = new CreateShiftNoteMutation.Variables(date, category, department, note, color, propertyRooms, tags,
                attachments, mentions, templateConfig, templateAnswers, notifiedUsers, notifiedGroups,
                notifiedGroupsScopedHotels);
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
     * Returns the same instance every time; the request composer reads its marshaller, and
     * valueMap() exposes the same values as a map.
     */
    @Override
    public CreateShiftNoteMutation.Variables variables() {
        return variables;
    }

    /**
     * A fresh Data.Mapper per call. It only holds child mappers created in its field initializers,
     * so the result is the same whichever instance is used.
     */
    @Override
    public ResponseFieldMapper<CreateShiftNoteMutation.Data> responseFieldMapper() {
        return new CreateShiftNoteMutation.Data.Mapper();
    }

    /**
     * Identity, because this mutation declares Data as both the parsed and the wrapped type.
     */
    @Override
    public CreateShiftNoteMutation.Data wrapData(CreateShiftNoteMutation.Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Defaults: no persisted-query flag, include the full QUERY_DOCUMENT, and use
     * ScalarTypeAdapters.DEFAULT for custom scalars such as the ID and ISO8601DateTime variables.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this,
                false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Produces the same body as the no-argument form, but custom scalars are encoded with the
     * given adapters. This is where an adapter for CustomType.ISO8601DATETIME decides how the
     * untyped date object is written.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(
            @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this,
                false, true, scalarTypeAdapters);
    }

    /**
     * Hands all three choices to OperationRequestBodyComposer. Passing withQueryDocument false
     * leaves QUERY_DOCUMENT out of the body.
     */
    @Override
    @NotNull
    public ByteString composeRequestBody(boolean autoPersistQueries,
            boolean withQueryDocument,
            @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this,
                autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The four parse overloads funnel into the BufferedSource form at the end; this one and the
     * next fill in DEFAULT adapters or wrap raw bytes.
     */
    @Override
    @NotNull
    public Response<CreateShiftNoteMutation.Data> parse(@NotNull
            ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    @NotNull
    public Response<CreateShiftNoteMutation.Data> parse(@NotNull
            ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Writes the bytes into a new okio Buffer so the final overload can read them as a
        // BufferedSource.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override @NotNull
    public Response<CreateShiftNoteMutation.Data> parse(@NotNull
            BufferedSource bufferedSource) throws IOException {
        return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * SimpleOperationResponseParser reads the JSON reply, builds Data from its data object with
     * responseFieldMapper(), and finishes it with wrapData. GraphQL errors at the top of the reply
     * end up on the Response, while errors listed by shiftnoteCreate end up inside Data.
     */
    @Override @NotNull
    public Response<CreateShiftNoteMutation.Data> parse(@NotNull
            BufferedSource bufferedSource, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
    }

    /**
     * Starts an empty Builder; date and department must be set on it before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable, with chained setters that each return this. date and department have no default and
     * start null. The other twelve start as Input.absent(), so a setter that is never called
     * leaves its variable out of the request entirely.
     */
    public static final class Builder {
        /**
         * Held as Object because the ISO8601DateTime value is handed unchanged to the scalar
         * adapter when the request is written.
         */
        private @NotNull
        Object date;

        /**
         * absent, not null: Variables leaves an absent input out of valueMap, and the marshaller
         * skips it.
         */
        private Input<String> category = Input.absent();

        private @NotNull
        String department;

        private Input<String> note = Input.absent();

        private Input<String> color = Input.absent();

        private Input<List<String>> propertyRooms = Input.absent();

        private Input<List<String>> tags = Input.absent();

        private Input<List<InputPreparedAttachment>> attachments = Input.absent();

        private Input<List<InputMention>> mentions = Input.absent();

        private Input<String> templateConfig = Input.absent();

        private Input<List<InputPreparedTemplatesAnswer>> templateAnswers = Input.absent();

        private Input<List<String>> notifiedUsers = Input.absent();

        private Input<List<String>> notifiedGroups = Input.absent();

        private Input<List<String>> notifiedGroupsScopedHotels = Input.absent();

        Builder() {
        }

        /**
         * Not checked here; a null date is caught in build().
         */
        public Builder date(@NotNull Object date) {
            this.date = date;
            return this;
        }

        /**
         * Input.fromNullable marks the value defined even when it is null. So category(null) sends
         * an explicit JSON null for category, while never calling a category setter omits the key,
         * and category("c1") sends "c1".
         */
        public Builder category(@Nullable String category) {
            this.category = Input.<String>fromNullable(category);
            return this;
        }

        /**
         * Lets the caller pass a prepared Input, such as Input.absent() to undo an earlier
         * category(...) call. The wrapper itself must not be null; that is checked here rather
         * than in build().
         */
        public Builder categoryInput(@NotNull Input<String> category) {
            this.category = Utils.checkNotNull(category, "category == null");
            return this;
        }

        /**
         * Not checked here; build() rejects a missing department.
         */
        public Builder department(@NotNull String department) {
            this.department = department;
            return this;
        }

        /**
         * Same rule as category: note(null) sends an explicit null, unlike leaving note unset.
         */
        public Builder note(@Nullable String note) {
            this.note = Input.<String>fromNullable(note);
            return this;
        }

        public Builder noteInput(@NotNull Input<String> note) {
            this.note = Utils.checkNotNull(note, "note == null");
            return this;
        }

        public Builder color(@Nullable String color) {
            this.color = Input.<String>fromNullable(color);
            return this;
        }

        public Builder colorInput(@NotNull Input<String> color) {
            this.color = Utils.checkNotNull(color, "color == null");
            return this;
        }

        /**
         * A null list becomes an explicit null variable. An empty list is defined and non-null, so
         * it is written as an empty JSON array.
         */
        public Builder propertyRooms(@Nullable List<String> propertyRooms) {
            this.propertyRooms = Input.<List<String>>fromNullable(propertyRooms);
            return this;
        }

        public Builder propertyRoomsInput(@NotNull Input<List<String>> propertyRooms) {
            this.propertyRooms = Utils.checkNotNull(propertyRooms, "propertyRooms == null");
            return this;
        }

        public Builder tags(@Nullable List<String> tags) {
            this.tags = Input.<List<String>>fromNullable(tags);
            return this;
        }

        public Builder tagsInput(@NotNull Input<List<String>> tags) {
            this.tags = Utils.checkNotNull(tags, "tags == null");
            return this;
        }

        public Builder attachments(
                @Nullable List<InputPreparedAttachment> attachments) {
            // Items are not inspected here; each is written later through its own marshaller when
            // the request body is composed.
            this.attachments = Input.<List<InputPreparedAttachment>>fromNullable(attachments);
            return this;
        }

        public Builder attachmentsInput(
                @NotNull Input<List<InputPreparedAttachment>> attachments) {
            this.attachments = Utils.checkNotNull(attachments, "attachments == null");
            return this;
        }

        public Builder mentions(@Nullable List<InputMention> mentions) {
            this.mentions = Input.<List<InputMention>>fromNullable(mentions);
            return this;
        }

        public Builder mentionsInput(@NotNull Input<List<InputMention>> mentions) {
            this.mentions = Utils.checkNotNull(mentions, "mentions == null");
            return this;
        }

        /**
         * templateConfig is a single ID, unlike the list-valued setters around it, and is written
         * with CustomType.ID.
         */
        public Builder templateConfig(@Nullable String templateConfig) {
            this.templateConfig = Input.<String>fromNullable(templateConfig);
            return this;
        }

        public Builder templateConfigInput(@NotNull Input<String> templateConfig) {
            this.templateConfig = Utils.checkNotNull(templateConfig, "templateConfig == null");
            return this;
        }

        public Builder templateAnswers(
                @Nullable List<InputPreparedTemplatesAnswer> templateAnswers) {
            this.templateAnswers = Input.<List<InputPreparedTemplatesAnswer>>fromNullable(templateAnswers);
            return this;
        }

        public Builder templateAnswersInput(
                @NotNull Input<List<InputPreparedTemplatesAnswer>> templateAnswers) {
            this.templateAnswers = Utils.checkNotNull(templateAnswers, "templateAnswers == null");
            return this;
        }

        /**
         * notifiedUsers, notifiedGroups and notifiedGroupsScopedHotels each hold ID lists and
         * follow the same null and absent rules as propertyRooms.
         */
        public Builder notifiedUsers(@Nullable List<String> notifiedUsers) {
            this.notifiedUsers = Input.<List<String>>fromNullable(notifiedUsers);
            return this;
        }

        public Builder notifiedUsersInput(@NotNull Input<List<String>> notifiedUsers) {
            this.notifiedUsers = Utils.checkNotNull(notifiedUsers, "notifiedUsers == null");
            return this;
        }

        public Builder notifiedGroups(@Nullable List<String> notifiedGroups) {
            this.notifiedGroups = Input.<List<String>>fromNullable(notifiedGroups);
            return this;
        }

        public Builder notifiedGroupsInput(@NotNull Input<List<String>> notifiedGroups) {
            this.notifiedGroups = Utils.checkNotNull(notifiedGroups, "notifiedGroups == null");
            return this;
        }

        public Builder notifiedGroupsScopedHotels(@Nullable List<String> notifiedGroupsScopedHotels) {
            this.notifiedGroupsScopedHotels = Input.<List<String>>fromNullable(notifiedGroupsScopedHotels);
            return this;
        }

        public Builder notifiedGroupsScopedHotelsInput(
                @NotNull Input<List<String>> notifiedGroupsScopedHotels) {
            this.notifiedGroupsScopedHotels = Utils.checkNotNull(notifiedGroupsScopedHotels, "notifiedGroupsScopedHotels == null");
            return this;
        }

        /**
         * Only date and department need checking here. Every other field starts as Input.absent(),
         * and the Input setters refuse null, so those wrappers are never null. The constructor
         * repeats all checks. The builder is left unchanged, so calling build() again yields
         * another mutation with the same values.
         */
        public CreateShiftNoteMutation build() {
            Utils.checkNotNull(date, "date == null");
            Utils.checkNotNull(department, "department == null");
            return new CreateShiftNoteMutation(date, category, department, note, color, propertyRooms, tags, attachments, mentions, templateConfig, templateAnswers, notifiedUsers, notifiedGroups, notifiedGroupsScopedHotels);
        }
    }

    /**
     * Keeps each variable twice: as a typed field, read by the accessors and the marshaller, and
     * as an entry in valueMap. Both are fixed in the constructor and follow the same rule of
     * including an optional key only when its Input is defined.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap, so keys keep the insertion order used below, which follows the variable
         * order in QUERY_DOCUMENT. transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final @NotNull
        Object date;

        private final Input<String> category;

        private final @NotNull
        String department;

        private final Input<String> note;

        private final Input<String> color;

        private final Input<List<String>> propertyRooms;

        private final Input<List<String>> tags;

        private final Input<List<InputPreparedAttachment>> attachments;

        private final Input<List<InputMention>> mentions;

        private final Input<String> templateConfig;

        private final Input<List<InputPreparedTemplatesAnswer>> templateAnswers;

        private final Input<List<String>> notifiedUsers;

        private final Input<List<String>> notifiedGroups;

        private final Input<List<String>> notifiedGroupsScopedHotels;

        /**
         * Package-private and without null checks. It relies on the outer constructor having
         * rejected null arguments, since every Input below is dereferenced.
         */
        Variables(@NotNull Object date, Input<String> category,
                @NotNull String department, Input<String> note, Input<String> color,
                Input<List<String>> propertyRooms, Input<List<String>> tags,
                Input<List<InputPreparedAttachment>> attachments, Input<List<InputMention>> mentions,
                Input<String> templateConfig, Input<List<InputPreparedTemplatesAnswer>> templateAnswers,
                Input<List<String>> notifiedUsers, Input<List<String>> notifiedGroups,
                Input<List<String>> notifiedGroupsScopedHotels) {
            this.date = date;
            this.category = category;
            this.department = department;
            this.note = note;
            this.color = color;
            this.propertyRooms = propertyRooms;
            this.tags = tags;
            this.attachments = attachments;
            this.mentions = mentions;
            this.templateConfig = templateConfig;
            this.templateAnswers = templateAnswers;
            this.notifiedUsers = notifiedUsers;
            this.notifiedGroups = notifiedGroups;
            this.notifiedGroupsScopedHotels = notifiedGroupsScopedHotels;
            // date and department go in unconditionally. For each optional variable the key
            // appears only when its Input is defined, and the stored value may then be null. For
            // example, an absent category gives no "category" key, category(null) gives "category"
            // mapped to null, and category("c1") gives "c1".
            this.valueMap.put("date", date);
            if (category.defined) {
                this.valueMap.put("category", category.value);
            }
            this.valueMap.put("department", department);
            if (note.defined) {
                this.valueMap.put("note", note.value);
            }
            if (color.defined) {
                this.valueMap.put("color", color.value);
            }
            if (propertyRooms.defined) {
                this.valueMap.put("propertyRooms", propertyRooms.value);
            }
            if (tags.defined) {
                this.valueMap.put("tags", tags.value);
            }
            if (attachments.defined) {
                this.valueMap.put("attachments", attachments.value);
            }
            if (mentions.defined) {
                this.valueMap.put("mentions", mentions.value);
            }
            if (templateConfig.defined) {
                this.valueMap.put("templateConfig", templateConfig.value);
            }
            if (templateAnswers.defined) {
                this.valueMap.put("templateAnswers", templateAnswers.value);
            }
            if (notifiedUsers.defined) {
                this.valueMap.put("notifiedUsers", notifiedUsers.value);
            }
            if (notifiedGroups.defined) {
                this.valueMap.put("notifiedGroups", notifiedGroups.value);
            }
            if (notifiedGroupsScopedHotels.defined) {
                this.valueMap.put("notifiedGroupsScopedHotels", notifiedGroupsScopedHotels.value);
            }
        }

        /**
         * Returns the raw object the caller supplied, not a parsed or formatted date.
         */
        public @NotNull
        Object date() {
            return date;
        }

        /**
         * Returns the wrapper rather than its value, so a caller can tell an omitted variable
         * (defined false) from an explicit null.
         */
        public Input<String> category() {
            return category;
        }

        public @NotNull
        String department() {
            return department;
        }

        public Input<String> note() {
            return note;
        }

        public Input<String> color() {
            return color;
        }

        public Input<List<String>> propertyRooms() {
            return propertyRooms;
        }

        public Input<List<String>> tags() {
            return tags;
        }

        public Input<List<InputPreparedAttachment>> attachments() {
            return attachments;
        }

        public Input<List<InputMention>> mentions() {
            return mentions;
        }

        public Input<String> templateConfig() {
            return templateConfig;
        }

        public Input<List<InputPreparedTemplatesAnswer>> templateAnswers() {
            return templateAnswers;
        }

        public Input<List<String>> notifiedUsers() {
            return notifiedUsers;
        }

        public Input<List<String>> notifiedGroups() {
            return notifiedGroups;
        }

        public Input<List<String>> notifiedGroupsScopedHotels() {
            return notifiedGroupsScopedHotels;
        }

        /**
         * Read-only view of the map filled in the constructor; writing through it throws
         * UnsupportedOperationException.
         */
        @Override public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the same keys as valueMap, in the same order, but with type information. date is
         * written as ISO8601DATETIME; category, department and templateConfig as ID; note and
         * color as plain strings; ID lists item by item; and input-object lists through each
         * item's marshaller. A variable whose Input is absent is not written at all.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // date and department are written unconditionally because the document
                    // declares both non-null.
                    writer.writeCustom("date", CustomType.ISO8601DATETIME, date);
                    if (category.defined) {
                        writer.writeCustom("category", CustomType.ID, category.value != null? category.value: null);
                    }
                    writer.writeCustom("department", CustomType.ID, department);
                    // note and color are plain String variables, so writeString is used; a defined
                    // null is written as null.
                    if (note.defined) {
                        writer.writeString("note", note.value);
                    }
                    if (color.defined) {
                        writer.writeString("color", color.value);
                    }
                    // A defined null list reaches writeList as a null ListWriter, which writes a
                    // JSON null; otherwise the anonymous ListWriter is called back to write the
                    // items. For example, propertyRooms(["r1", "r2"]) produces the array ["r1",
                    // "r2"], with each item passing through the ID adapter.
                    if (propertyRooms.defined) {
                        writer.writeList("propertyRooms", propertyRooms.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                // Reads the final propertyRooms field at write time; the callback
                                // runs inside writeList, after the null check on the enclosing
                                // expression.
                                for (String $item : propertyRooms.value) {
                                    listItemWriter.writeCustom(CustomType.ID, $item);
                                }
                            }
                        } : null);
                    }
                    if (tags.defined) {
                        writer.writeList("tags", tags.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (String $item : tags.value) {
                                    listItemWriter.writeCustom(CustomType.ID, $item);
                                }
                            }
                        } : null);
                    }
                    if (attachments.defined) {
                        // Input-object items are written through their own marshaller, and a null
                        // item in the list is written as a null object.
                        writer.writeList("attachments", attachments.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (InputPreparedAttachment $item : attachments.value) {
                                    listItemWriter.writeObject($item != null? $item.marshaller(): null);
                                }
                            }
                        } : null);
                    }
                    if (mentions.defined) {
                        writer.writeList("mentions", mentions.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (InputMention $item : mentions.value) {
                                    listItemWriter.writeObject($item != null? $item.marshaller(): null);
                                }
                            }
                        } : null);
                    }
                    // A single ID, written the same way as category.
                    if (templateConfig.defined) {
                        writer.writeCustom("templateConfig", CustomType.ID, templateConfig.value != null? templateConfig.value: null);
                    }
                    if (templateAnswers.defined) {
                        writer.writeList("templateAnswers", templateAnswers.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (InputPreparedTemplatesAnswer $item : templateAnswers.value) {
                                    listItemWriter.writeObject($item != null? $item.marshaller(): null);
                                }
                            }
                        } : null);
                    }
                    // The three notified lists end the request, following the variable order in
                    // QUERY_DOCUMENT.
                    if (notifiedUsers.defined) {
                        writer.writeList("notifiedUsers", notifiedUsers.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (String $item : notifiedUsers.value) {
                                    listItemWriter.writeCustom(CustomType.ID, $item);
                                }
                            }
                        } : null);
                    }
                    if (notifiedGroups.defined) {
                        writer.writeList("notifiedGroups", notifiedGroups.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (String $item : notifiedGroups.value) {
                                    listItemWriter.writeCustom(CustomType.ID, $item);
                                }
                            }
                        } : null);
                    }
                    if (notifiedGroupsScopedHotels.defined) {
                        writer.writeList("notifiedGroupsScopedHotels", notifiedGroupsScopedHotels.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (String $item : notifiedGroupsScopedHotels.value) {
                                    listItemWriter.writeCustom(CustomType.ID, $item);
                                }
                            }
                        } : null);
                    }
                }
            };
        }
    }

    /**
     * Root of the response. lorsavex is optional, so a response where it is null maps to a Data
     * whose lorsavex() returns null.
     */
    public static class Data implements Operation.Data {
        /**
         * One entry, at the position used by marshaller() and Mapper. The true argument marks
         * lorsavex optional, and the null arguments value means the field takes no arguments.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @Nullable Lorsavex lorsavex;

        /**
         * No null check: a null lorsavex is a valid result.
         */
        public Data(@Nullable Lorsavex lorsavex) {
            this.lorsavex = lorsavex;
        }

        public @Nullable Lorsavex lorsavex() {
            return this.lorsavex;
        }

        /**
         * Writes the object back out in response form, delegating to lorsavex's own marshaller so
         * the whole tree is written in one pass.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
                }
            };
        }

        /**
         * Built on first call and cached in the volatile $toString. Since the fields are final,
         * concurrent first calls build equal strings, and either one may be kept.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "lorsavex=" + lorsavex
                        + "}";
            }
            return $toString;
        }

        /**
         * The nullable field is compared null-safely. This matches hashCode, where a null lorsavex
         * contributes 0.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Memoized, because every field is final and the value cannot change. With lorsavex
            // null the result is 1 * 1000003 ^ 0 = 1000003. Two threads calling first at the same
            // time may both compute it, and they store the same number.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Set only after $hashCode is stored, so a thread that reads true here also sees the
         * stored hash through the volatile ordering.
         */
        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<CreateShiftNoteMutation.Data> {
            /**
             * Created once per Mapper and reused for every lorsavex object this mapper reads.
             */
            final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

            @Override
            public CreateShiftNoteMutation.Data map(ResponseReader reader) {
                // The nested reader builds the Lorsavex only from the lorsavex object in the
                // response. When that field is null, lorsavex stays null.
                final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
                    @Override
                    public Lorsavex read(ResponseReader reader) {
                        return lorsavexFieldMapper.map(reader);
                    }
                });
                return new CreateShiftNoteMutation.Data(lorsavex);
            }
        }
    }

    /**
     * Mirrors the lorsavex selection. logbooks is optional; __typename is required, and the
     * constructor throws when it is null.
     */
    public static class Lorsavex {
        /**
         * Order matters: marshaller and Mapper index this array by position, with logbooks at 0
         * and __typename at 1. logbooks is marked optional (true) and __typename required (false).
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("logbooks", "logbooks", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @Nullable Logbooks logbooks;

        final @NotNull String __typename;

        public Lorsavex(@Nullable Logbooks logbooks, @NotNull String __typename) {
            this.logbooks = logbooks;
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public @Nullable Logbooks logbooks() {
            return this.logbooks;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        /**
         * Writes fields in $responseFields order; a null logbooks is written as null rather than
         * skipped.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], logbooks != null ? logbooks.marshaller() : null);
                    writer.writeString($responseFields[1], __typename);
                }
            };
        }

        /**
         * Includes the nested objects' toString, so the first call renders the whole subtree below
         * this object.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Lorsavex{"
                        + "logbooks=" + logbooks + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        /**
         * __typename is compared with equals directly because the constructor guarantees it is
         * non-null; logbooks is compared null-safely.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Lorsavex) {
                Lorsavex that = (Lorsavex) o;
                return ((this.logbooks == null) ? (that.logbooks == null) : this.logbooks.equals(that.logbooks))
                 && this.__typename.equals(that.__typename);
            }
            return false;
        }

        /**
         * Combines fields by multiplying by 1000003 and then XOR-ing, letting int overflow freely.
         * With logbooks null: 1 * 1000003 = 1000003, XOR 0 keeps 1000003, multiplying by 1000003
         * wraps to -721379959, and XOR with __typename.hashCode() gives the result.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (logbooks == null) ? 0 : logbooks.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Reads the nested logbooks through a reused Logbooks.Mapper, then the required
         * __typename. A null __typename cannot produce a Lorsavex, since the constructor rejects
         * it.
         */
        public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
            final Logbooks.Mapper logbooksFieldMapper = new Logbooks.Mapper();

            @Override
            public Lorsavex map(ResponseReader reader) {
                final Logbooks logbooks = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Logbooks>() {
                    @Override
                    public Logbooks read(ResponseReader reader) {
                        return logbooksFieldMapper.map(reader);
                    }
                });
                final String __typename = reader.readString($responseFields[1]);
                return new Lorsavex(logbooks, __typename);
            }
        }
    }

    /**
     * Mirrors the logbooks selection: an optional shiftnote and a required __typename, with the
     * same caching and equality rules as Lorsavex.
     */
    public static class Logbooks {
        /**
         * shiftnote is at index 0 and __typename at 1; marshaller and Mapper rely on these
         * positions.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("shiftnote", "shiftnote", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @Nullable Shiftnote shiftnote;

        final @NotNull String __typename;

        /**
         * Rejects a null __typename immediately, so every Logbooks built from a reply carries one.
         */
        public Logbooks(@Nullable Shiftnote shiftnote, @NotNull String __typename) {
            this.shiftnote = shiftnote;
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public @Nullable Shiftnote shiftnote() {
            return this.shiftnote;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], shiftnote != null ? shiftnote.marshaller() : null);
                    writer.writeString($responseFields[1], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Logbooks{"
                        + "shiftnote=" + shiftnote + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Logbooks) {
                Logbooks that = (Logbooks) o;
                return ((this.shiftnote == null) ? (that.shiftnote == null) : this.shiftnote.equals(that.shiftnote))
                 && this.__typename.equals(that.__typename);
            }
            return false;
        }

        /**
         * Same scheme as Lorsavex.hashCode, with shiftnote in place of logbooks, so two Logbooks
         * with equal fields hash alike, as equals requires.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (shiftnote == null) ? 0 : shiftnote.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Reads one level further down through the reused Shiftnote.Mapper; a null shiftnote in
         * the reply leaves the field null.
         */
        public static final class Mapper implements ResponseFieldMapper<Logbooks> {
            final Shiftnote.Mapper shiftnoteFieldMapper = new Shiftnote.Mapper();

            @Override
            public Logbooks map(ResponseReader reader) {
                final Shiftnote shiftnote = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Shiftnote>() {
                    @Override
                    public Shiftnote read(ResponseReader reader) {
                        return shiftnoteFieldMapper.map(reader);
                    }
                });
                final String __typename = reader.readString($responseFields[1]);
                return new Logbooks(shiftnote, __typename);
            }
        }
    }

    /**
     * Holds the result of the shiftnoteCreate call; it is the only level in this response whose
     * field takes arguments.
     */
    public static class Shiftnote {
        /**
         * The argument map lists all fourteen shiftnoteCreate arguments. Each maps to {kind:
         * Variable, variableName: name}, saying its value comes from the operation variable of the
         * same name rather than from a literal. The builder capacity of 14 matches that count. A
         * variable added to the shiftnoteCreate call in QUERY_DOCUMENT needs an entry here too.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("shiftnoteCreate", "shiftnoteCreate", new UnmodifiableMapBuilder<String, Object>(14)
                        .put("date", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "date")
                                .build())
                        .put("category", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "category")
                                .build())
                        .put("department", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "department")
                                .build())
                        .put("note", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "note")
                                .build())
                        .put("color", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "color")
                                .build())
                        .put("propertyRooms", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "propertyRooms")
                                .build())
                        .put("tags", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "tags")
                                .build())
                        .put("attachments", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "attachments")
                                .build())
                        .put("mentions", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "mentions")
                                .build())
                        .put("templateConfig", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "templateConfig")
                                .build())
                        .put("templateAnswers", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "templateAnswers")
                                .build())
                        .put("notifiedUsers", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "notifiedUsers")
                                .build())
                        .put("notifiedGroups", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "notifiedGroups")
                                .build())
                        .put("notifiedGroupsScopedHotels", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "notifiedGroupsScopedHotels")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @Nullable ShiftnoteCreate shiftnoteCreate;

        final @NotNull String __typename;

        /**
         * shiftnoteCreate is optional and may be null; a null __typename throws.
         */
        public Shiftnote(@Nullable ShiftnoteCreate shiftnoteCreate, @NotNull String __typename) {
            this.shiftnoteCreate = shiftnoteCreate;
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public @Nullable ShiftnoteCreate shiftnoteCreate() {
            return this.shiftnoteCreate;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        /**
         * Writes shiftnoteCreate and then __typename, matching positions 0 and 1 of
         * $responseFields.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], shiftnoteCreate != null ? shiftnoteCreate.marshaller() : null);
                    writer.writeString($responseFields[1], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Shiftnote{"
                        + "shiftnoteCreate=" + shiftnoteCreate + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Shiftnote) {
                Shiftnote that = (Shiftnote) o;
                return ((this.shiftnoteCreate == null) ? (that.shiftnoteCreate == null) : this.shiftnoteCreate.equals(that.shiftnoteCreate))
                 && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (shiftnoteCreate == null) ? 0 : shiftnoteCreate.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Delegates shiftnoteCreate to a reused ShiftnoteCreate.Mapper, which in turn reads the
         * errors list and the created note.
         */
        public static final class Mapper implements ResponseFieldMapper<Shiftnote> {
            final ShiftnoteCreate.Mapper shiftnoteCreateFieldMapper = new ShiftnoteCreate.Mapper();

            @Override
            public Shiftnote map(ResponseReader reader) {
                final ShiftnoteCreate shiftnoteCreate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ShiftnoteCreate>() {
                    @Override
                    public ShiftnoteCreate read(ResponseReader reader) {
                        return shiftnoteCreateFieldMapper.map(reader);
                    }
                });
                final String __typename = reader.readString($responseFields[1]);
                return new Shiftnote(shiftnoteCreate, __typename);
            }
        }
    }

    /**
     * Payload of shiftnoteCreate: an optional list of Error entries and an optional Shiftnote1
     * with the new note's id. Nothing here ties the two together, so a caller has to check both
     * for null.
     */
    public static class ShiftnoteCreate {
        /**
         * errors is a list field at 0, shiftnote an object at 1, and __typename at 2; marshaller
         * and Mapper use all three positions.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("shiftnote", "shiftnote", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @Nullable List<Error> errors;

        final @Nullable Shiftnote1 shiftnote;

        final @NotNull String __typename;

        public ShiftnoteCreate(@Nullable List<Error> errors, @Nullable Shiftnote1 shiftnote,
                @NotNull String __typename) {
            this.errors = errors;
            this.shiftnote = shiftnote;
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public @Nullable List<Error> errors() {
            return this.errors;
        }

        public @Nullable Shiftnote1 shiftnote() {
            return this.shiftnote;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // errors goes to writeList as is; the ListWriter receives the items and writes
                    // each one through its Error marshaller.
                    writer.writeList($responseFields[0], errors, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Error $item : (List<Error>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // A null shiftnote is written as null.
                    writer.writeObject($responseFields[1], shiftnote != null ? shiftnote.marshaller() : null);
                    writer.writeString($responseFields[2], __typename);
                }
            };
        }

        @Override
        public String toString() {
            // errors renders through List.toString, which calls each Error's toString.
            if ($toString == null) {
                $toString = "ShiftnoteCreate{"
                        + "errors=" + errors + ", "
                        + "shiftnote=" + shiftnote + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        /**
         * errors compares with List.equals, so order matters: the same two errors in swapped order
         * are not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ShiftnoteCreate) {
                ShiftnoteCreate that = (ShiftnoteCreate) o;
                return ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors))
                 && ((this.shiftnote == null) ? (that.shiftnote == null) : this.shiftnote.equals(that.shiftnote))
                 && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // errors contributes List.hashCode, which also depends on element order, keeping
            // hashCode consistent with equals.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (errors == null) ? 0 : errors.hashCode();
                h *= 1000003;
                h ^= (shiftnote == null) ? 0 : shiftnote.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<ShiftnoteCreate> {
            final Error.Mapper errorFieldMapper = new Error.Mapper();

            final Shiftnote1.Mapper shiftnote1FieldMapper = new Shiftnote1.Mapper();

            @Override
            public ShiftnoteCreate map(ResponseReader reader) {
                // Each list element is read as an object through the reused errorFieldMapper; a
                // null errors field leaves the list null.
                final List<Error> errors = reader.readList($responseFields[0], new ResponseReader.ListReader<Error>() {
                    @Override
                    public Error read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Error>() {
                            @Override
                            public Error read(ResponseReader reader) {
                                return errorFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The created note is read through shiftnote1FieldMapper. It is a separate type
                // from Shiftnote because it selects id rather than shiftnoteCreate.
                final Shiftnote1 shiftnote = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Shiftnote1>() {
                    @Override
                    public Shiftnote1 read(ResponseReader reader) {
                        return shiftnote1FieldMapper.map(reader);
                    }
                });
                final String __typename = reader.readString($responseFields[2]);
                return new ShiftnoteCreate(errors, shiftnote, __typename);
            }
        }
    }

    /**
     * One entry of shiftnoteCreate's errors list: a required message, an optional path of strings
     * and the required __typename.
     */
    public static class Error {
        /**
         * message and __typename are marked required (false), path optional (true).
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("path", "path", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String message;

        final @Nullable List<String> path;

        final @NotNull String __typename;

        /**
         * message and __typename are checked; path may be null.
         */
        public Error(@NotNull String message, @Nullable List<String> path,
                @NotNull String __typename) {
            this.message = Utils.checkNotNull(message, "message == null");
            this.path = path;
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public @NotNull String message() {
            return this.message;
        }

        public @Nullable List<String> path() {
            return this.path;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], message);
                    // path may be null and is handed to writeList as is; when there is a list, the
                    // ListWriter writes each string in order.
                    writer.writeList($responseFields[1], path, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeString($item);
                            }
                        }
                    });
                    writer.writeString($responseFields[2], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Error{"
                        + "message=" + message + ", "
                        + "path=" + path + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Error) {
                Error that = (Error) o;
                // message and __typename are compared directly, path null-safely and in order.
                return this.message.equals(that.message)
                 && ((this.path == null) ? (that.path == null) : this.path.equals(that.path))
                 && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= message.hashCode();
                h *= 1000003;
                h ^= (path == null) ? 0 : path.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Holds no child mappers, because path elements are plain strings.
         */
        public static final class Mapper implements ResponseFieldMapper<Error> {
            @Override
            public Error map(ResponseReader reader) {
                final String message = reader.readString($responseFields[0]);
                final List<String> path = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                final String __typename = reader.readString($responseFields[2]);
                return new Error(message, path, __typename);
            }
        }
    }

    /**
     * The created note as selected: only its id and __typename, both required.
     */
    public static class Shiftnote1 {
        /**
         * id is a custom-type field tied to CustomType.ID, so it is read and written through the
         * ID scalar adapter instead of as a plain string.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String id;

        final @NotNull String __typename;

        public Shiftnote1(@NotNull String id, @NotNull String __typename) {
            this.id = Utils.checkNotNull(id, "id == null");
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public @NotNull String id() {
            return this.id;
        }

        public @NotNull String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The cast is needed because writeCustom takes a CustomTypeField, which is the
                    // type forCustomType creates for index 0.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
                    writer.writeString($responseFields[1], __typename);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Shiftnote1{"
                        + "id=" + id + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Shiftnote1) {
                Shiftnote1 that = (Shiftnote1) o;
                return this.id.equals(that.id)
                 && this.__typename.equals(that.__typename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= __typename.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Shiftnote1> {
            @Override
            public Shiftnote1 map(ResponseReader reader) {
                // readCustomType converts the value with the adapter for CustomType.ID and returns
                // it as a String; a null id is rejected by the constructor.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
                final String __typename = reader.readString($responseFields[1]);
                return new Shiftnote1(id, __typename);
            }
        }
    }
}
