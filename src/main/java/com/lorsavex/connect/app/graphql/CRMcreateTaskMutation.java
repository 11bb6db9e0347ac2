/*
 * Defines one GraphQL mutation that creates a task and asks back only for the new task's id, and
 * turns the JSON reply into a tree of immutable Java objects. Callers build it through Builder or
 * the constructor, which wrap the eleven arguments in Variables. Variables gives Apollo both a
 * name-to-value map and a marshaller that writes each argument with its GraphQL scalar or enum
 * encoding. Parsing hands the reply to SimpleOperationResponseParser with Data.Mapper, which reads
 * down the nested types Data, Lorsavex, DynamicTasks, TaskCreate and Task, each mapper calling the
 * next. Each response type reads and writes its fields through its own $responseFields array, so
 * that array's order links the mapper and the marshaller.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.DtTaskCategoryEnum;
import com.lorsavex.connect.app.graphql.type.DtTaskPriority;
import com.lorsavex.connect.app.graphql.type.DynamicAppEnum;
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
 * Data is both the parsed type and the wrapped type, which is why wrapData can return its argument
 * unchanged.
 */
public final class CRMcreateTaskMutation implements Mutation<CRMcreateTaskMutation.Data, CRMcreateTaskMutation.Data, CRMcreateTaskMutation.Variables> {
	/**
	 * Fixed at construction; variables() returns this same instance each time, so every request
	 * body composed from this object carries the same argument values.
	 */
	private final CRMcreateTaskMutation.Variables variables;

	/**
	 * Constant identifier that operationId() returns for this operation, kept as an opaque value
	 * and used by the request body composer when persisted queries are turned on.
	 */
	public static final String OPERATION_ID = "b53e8e8437581c138b2faf02b66bbb299cf720a86b11366689672fb67659073f";
	/**
	 * Minified once when the class loads; each $-variable declared here must match a key in
	 * Variables.valueMap and a name written by its marshaller, or the server rejects the request
	 * for an unknown or missing variable.
	 */
	public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
			"mutation CRMcreateTask($category: DtTaskCategoryEnum!, $app: DynamicAppEnum!, $name: String!, $description: String, $boardId: ID, $listId: ID, $dueDate: DateTime, $assignees: [ID!], $priority: DtTaskPriority, $createdBy: ID, $tags: [ID!]!) {\n"
					+ "  lorsavex {\n"
					+ "    __typename\n"
					+ "    dynamicTasks {\n"
					+ "      __typename\n"
					+ "      taskCreate(category: $category, app: $app, name: $name, description: $description, boardId: $boardId, listId: $listId, dueDate: $dueDate, assignees: $assignees, priority: $priority, createdBy: $createdBy, tags: $tags) {\n"
					+ "        __typename\n"
					+ "        task {\n"
					+ "          __typename\n"
					+ "          id\n"
					+ "        }\n"
					+ "      }\n"
					+ "    }\n"
					+ "  }\n"
					+ "}");

	/**
	 * Name the operation reports through name(); it matches the name in QUERY_DOCUMENT.
	 */
	public static final OperationName OPERATION_NAME = new OperationName() {
		@Override
		public String name() {
			return "CRMcreateTask";
		}
	};

	@Override
	@NotNull
	public ByteString composeRequestBody() {
		// Defaults to no persisted-query hash and the full query text, using the default scalar
		// adapters, so custom scalars such as ID and DateTime are encoded the standard way.
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
	}

	@Override
	@NotNull
	public Response<CRMcreateTaskMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
		// Delegates to the two-argument overload with default adapters, so every parse path ends
		// in SimpleOperationResponseParser.
		return parse(source, ScalarTypeAdapters.DEFAULT);
	}

	@Override
	public CRMcreateTaskMutation.Variables variables() {
		return variables;
	}

	@Override
	public CRMcreateTaskMutation.Data wrapData(CRMcreateTaskMutation.Data data) {
		return data;
	}

	@Override
	@NotNull
	public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
		// Same as the no-argument form, but the caller supplies the adapters used for custom
		// scalars such as DateTime.
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
	}

	@Override
	@NotNull
	public Response<CRMcreateTaskMutation.Data> parse(@NotNull BufferedSource source,
			@NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
		// The parser reads the JSON and uses responseFieldMapper() of this operation to build
		// Data, so the mapper chain below sets which fields are read.
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
	}

	@Override
	@NotNull
	public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
			@NotNull ScalarTypeAdapters scalarTypeAdapters) {
		// Lets the caller choose whether to send a persisted-query hash and whether to include
		// QUERY_DOCUMENT; both flags pass straight to the composer.
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	}

	@Override
	@NotNull
	public Response<CRMcreateTaskMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
		// Byte-string entry point: uses the default adapters, then follows the same path as the
		// BufferedSource overloads.
		return parse(byteString, ScalarTypeAdapters.DEFAULT);
	}

	@Override
	@NotNull
	public Response<CRMcreateTaskMutation.Data> parse(@NotNull ByteString byteString,
			@NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
		// Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so the
		// source-based overload does the actual parsing.
		return parse(new Buffer().write(byteString), scalarTypeAdapters);
	}

	/**
	 * Optional arguments come as Input wrappers, so an absent value (left out of the request)
	 * differs from a present null (sent as null); the wrappers themselves must not be null.
	 */
	public CRMcreateTaskMutation(@NotNull DtTaskCategoryEnum category, @NotNull DynamicAppEnum app,
			@NotNull String name, @NotNull Input<String> description, @NotNull Input<String> boardId,
			@NotNull Input<String> listId, @NotNull Input<Object> dueDate, @NotNull Input<List<String>> assignees,
			@NotNull Input<DtTaskPriority> priority, @NotNull Input<String> createdBy, @NotNull List<String> tags) {
		// Every argument is checked before Variables is built, so a null fails here with a message
		// naming the argument and never reaches serialization.
		Utils.checkNotNull(category, "category == null");
		Utils.checkNotNull(app, "app == null");
		Utils.checkNotNull(name, "name == null");
		Utils.checkNotNull(description, "description == null");
		Utils.checkNotNull(boardId, "boardId == null");
		Utils.checkNotNull(listId, "listId == null");
		Utils.checkNotNull(dueDate, "dueDate == null");
		Utils.checkNotNull(assignees, "assignees == null");
		Utils.checkNotNull(priority, "priority == null");
		Utils.checkNotNull(createdBy, "createdBy == null");
		Utils.checkNotNull(tags, "tags == null");
		// All values move into Variables, which builds the value map at once; nothing can change
		// after this, because the class keeps no setters.
		this.variables = new CRMcreateTaskMutation.Variables(category, app, name, description, boardId, listId, dueDate,
				assignees, priority, createdBy, tags);
	}

	/**
	 * Preferred way to build: optional arguments the caller never sets stay absent rather than
	 * null.
	 */
	public static CRMcreateTaskMutation.Builder builder() {
		return new CRMcreateTaskMutation.Builder();
	}

	@Override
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

	@Override
	public ResponseFieldMapper<CRMcreateTaskMutation.Data> responseFieldMapper() {
		return new CRMcreateTaskMutation.Data.Mapper();
	}

	/**
	 * Mutable, one-shot collector; category, app, name and tags have no default and must be set
	 * before build(), while the other seven start as absent Inputs.
	 */
	public static final class Builder {
		@NotNull
		private DtTaskCategoryEnum category;
		@NotNull
		private DynamicAppEnum app;
		@NotNull
		private String name;
		/**
		 * Starting as Input.absent() keeps an unset field out of both valueMap and the marshaller
		 * output, so the server never sees that variable.
		 */
		@NotNull
		private Input<String> description = Input.absent();
		@NotNull
		private Input<String> boardId = Input.absent();
		@NotNull
		private Input<String> listId = Input.absent();
		@NotNull
		private Input<Object> dueDate = Input.absent();
		@NotNull
		private Input<List<String>> assignees = Input.absent();
		@NotNull
		private Input<DtTaskPriority> priority = Input.absent();
		@NotNull
		private Input<String> createdBy = Input.absent();
		/**
		 * No default, so build() throws if tags(...) was never called, even when the caller means
		 * an empty list.
		 */
		@NotNull
		private List<String> tags;

		Builder() {
		}

		public CRMcreateTaskMutation.Builder category(@NotNull DtTaskCategoryEnum category) {
			this.category = category;
			return this;
		}

		public CRMcreateTaskMutation.Builder app(@NotNull DynamicAppEnum app) {
			this.app = app;
			return this;
		}

		public CRMcreateTaskMutation.Builder name(@NotNull String name) {
			this.name = name;
			return this;
		}

		public CRMcreateTaskMutation.Builder description(@Nullable String description) {
			// fromNullable keeps a null argument as a defined Input with a null value, so the
			// variable is still sent, as explicit null; only leaving this setter uncalled keeps it
			// absent. The same holds for the other nullable setters below.
			this.description = Input.fromNullable(description);
			return this;
		}

		public CRMcreateTaskMutation.Builder descriptionInput(@NotNull Input<String> description) {
			// Input variant for callers that already hold an Input, such as Input.absent() to
			// clear an earlier value; a null wrapper is rejected here.
			this.description = Utils.checkNotNull(description, "description == null");
			return this;
		}

		public CRMcreateTaskMutation.Builder boardId(@Nullable String boardId) {
			this.boardId = Input.fromNullable(boardId);
			return this;
		}

		public CRMcreateTaskMutation.Builder boardIdInput(@NotNull Input<String> boardId) {
			this.boardId = Utils.checkNotNull(boardId, "boardId == null");
			return this;
		}

		public CRMcreateTaskMutation.Builder listId(@Nullable String listId) {
			this.listId = Input.fromNullable(listId);
			return this;
		}

		public CRMcreateTaskMutation.Builder listIdInput(@NotNull Input<String> listId) {
			this.listId = Utils.checkNotNull(listId, "listId == null");
			return this;
		}

		/**
		 * Typed as Object because the DateTime scalar has no fixed Java type here; the value is
		 * later written through CustomType.DATETIME, so its encoding depends on the configured
		 * scalar adapters.
		 */
		public CRMcreateTaskMutation.Builder dueDate(@Nullable Object dueDate) {
			this.dueDate = Input.fromNullable(dueDate);
			return this;
		}

		public CRMcreateTaskMutation.Builder dueDateInput(@NotNull Input<Object> dueDate) {
			this.dueDate = Utils.checkNotNull(dueDate, "dueDate == null");
			return this;
		}

		/**
		 * Null sends an explicit null list, while an empty list sends an empty array; both differ
		 * from never calling this setter.
		 */
		public CRMcreateTaskMutation.Builder assignees(@Nullable List<String> assignees) {
			this.assignees = Input.fromNullable(assignees);
			return this;
		}

		public CRMcreateTaskMutation.Builder assigneesInput(@NotNull Input<List<String>> assignees) {
			this.assignees = Utils.checkNotNull(assignees, "assignees == null");
			return this;
		}

		public CRMcreateTaskMutation.Builder priority(@Nullable DtTaskPriority priority) {
			this.priority = Input.fromNullable(priority);
			return this;
		}

		public CRMcreateTaskMutation.Builder priorityInput(@NotNull Input<DtTaskPriority> priority) {
			this.priority = Utils.checkNotNull(priority, "priority == null");
			return this;
		}

		public CRMcreateTaskMutation.Builder createdBy(@Nullable String createdBy) {
			this.createdBy = Input.fromNullable(createdBy);
			return this;
		}

		public CRMcreateTaskMutation.Builder createdByInput(@NotNull Input<String> createdBy) {
			this.createdBy = Utils.checkNotNull(createdBy, "createdBy == null");
			return this;
		}

		/**
		 * Stores the list as given with no null check; a null only fails later in build().
		 */
		public CRMcreateTaskMutation.Builder tags(@NotNull List<String> tags) {
			this.tags = tags;
			return this;
		}

		/**
		 * Checks only the four required fields; the optional Inputs are non-null by default or
		 * were checked by their *Input setters, so the constructor's checks on them always pass
		 * when built through here.
		 */
		public CRMcreateTaskMutation build() {
			Utils.checkNotNull(category, "category == null");
			Utils.checkNotNull(app, "app == null");
			Utils.checkNotNull(name, "name == null");
			Utils.checkNotNull(tags, "tags == null");
			return new CRMcreateTaskMutation(category, app, name, description, boardId, listId, dueDate, assignees,
					priority, createdBy, tags);
		}
	}

	/**
	 * Holds the eleven argument values in two forms, the typed fields read by the marshaller and
	 * valueMap for generic access, both filled in the constructor.
	 */
	public static final class Variables extends Operation.Variables {
		/**
		 * LinkedHashMap keeps insertion order, so valueMap() lists required arguments first, then
		 * the defined optionals in declaration order, then tags. Marked transient, so Java
		 * serialization skips it.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap();
		@NotNull
		private final DtTaskCategoryEnum category;
		@NotNull
		private final DynamicAppEnum app;
		@NotNull
		private final String name;
		private final Input<String> description;
		private final Input<String> boardId;
		private final Input<String> listId;
		private final Input<Object> dueDate;
		private final Input<List<String>> assignees;
		private final Input<DtTaskPriority> priority;
		private final Input<String> createdBy;
		@NotNull
		private final List<String> tags;

		Variables(@NotNull DtTaskCategoryEnum category, @NotNull DynamicAppEnum app, @NotNull String name,
				Input<String> description, Input<String> boardId, Input<String> listId, Input<Object> dueDate,
				Input<List<String>> assignees, Input<DtTaskPriority> priority, Input<String> createdBy,
				@NotNull List<String> tags) {
			this.category = category;
			this.app = app;
			this.name = name;
			this.description = description;
			this.boardId = boardId;
			this.listId = listId;
			this.dueDate = dueDate;
			this.assignees = assignees;
			this.priority = priority;
			this.createdBy = createdBy;
			this.tags = tags;
			// Enum objects go into the map as they are; only the marshaller turns them into their
			// raw string form.
			this.valueMap.put("category", category);
			this.valueMap.put("app", app);
			this.valueMap.put("name", name);
			// Only defined Inputs get a key, so a caller can tell an omitted argument (no key)
			// from an explicit null (key mapped to null) with containsKey.
			if (description.defined) {
				this.valueMap.put("description", description.value);
			}

			if (boardId.defined) {
				this.valueMap.put("boardId", boardId.value);
			}

			if (listId.defined) {
				this.valueMap.put("listId", listId.value);
			}

			if (dueDate.defined) {
				this.valueMap.put("dueDate", dueDate.value);
			}

			if (assignees.defined) {
				this.valueMap.put("assignees", assignees.value);
			}

			if (priority.defined) {
				this.valueMap.put("priority", priority.value);
			}

			if (createdBy.defined) {
				this.valueMap.put("createdBy", createdBy.value);
			}

			// Tags is required, so its key is always present, even for an empty list.
			this.valueMap.put("tags", tags);
		}

		@NotNull
		public DtTaskCategoryEnum category() {
			return this.category;
		}

		@NotNull
		public DynamicAppEnum app() {
			return this.app;
		}

		@NotNull
		public String name() {
			return this.name;
		}

		public Input<String> description() {
			return this.description;
		}

		public Input<String> boardId() {
			return this.boardId;
		}

		public Input<String> listId() {
			return this.listId;
		}

		public Input<Object> dueDate() {
			return this.dueDate;
		}

		public Input<List<String>> assignees() {
			return this.assignees;
		}

		public Input<DtTaskPriority> priority() {
			return this.priority;
		}

		public Input<String> createdBy() {
			return this.createdBy;
		}

		@NotNull
		public List<String> tags() {
			return this.tags;
		}

		@Override
		@NotNull
		public Map<String, Object> valueMap() {
			// Returns a read-only view each call; the backing map is never changed after
			// construction.
			return Collections.unmodifiableMap(this.valueMap);
		}

		@Override
		@NotNull
		public InputFieldMarshaller marshaller() {
			// A new marshaller is made on each call but reads the same final fields, so repeated
			// marshalling gives the same output.
			return new InputFieldMarshaller() {
				@Override
				public void marshal(@NotNull InputFieldWriter writer) throws IOException {
					// Enums are written through rawValue(), the string the schema expects, rather
					// than Java's enum name.
					writer.writeString("category", Variables.this.category.rawValue());
					writer.writeString("app", Variables.this.app.rawValue());
					writer.writeString("name", Variables.this.name);
					if (Variables.this.description.defined) {
						// Written as a plain String, with no custom-scalar adapter, unlike the ID
						// fields below.
						writer.writeString("description", (String) Variables.this.description.value);
					}

					if (Variables.this.boardId.defined) {
						// IDs go through CustomType.ID so the scalar adapters encode them; a
						// defined null still writes the key with a null value.
						writer.writeCustom("boardId", CustomType.ID,
								Variables.this.boardId.value != null ? Variables.this.boardId.value : null);
					}

					if (Variables.this.listId.defined) {
						writer.writeCustom("listId", CustomType.ID,
								Variables.this.listId.value != null ? Variables.this.listId.value : null);
					}

					if (Variables.this.dueDate.defined) {
						// DateTime values go through the DATETIME adapter, so the configured
						// adapter must accept the object passed to dueDate.
						writer.writeCustom("dueDate", CustomType.DATETIME,
								Variables.this.dueDate.value != null ? Variables.this.dueDate.value : null);
					}

					if (Variables.this.assignees.defined) {
						// A null list is written as null; otherwise the ListWriter writes each
						// element as an ID, keeping list order, and an empty list writes an empty
						// array.
						writer.writeList("assignees",
								Variables.this.assignees.value != null ? new InputFieldWriter.ListWriter() {
									@Override
									public void write(@NotNull InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
										for (String item : Variables.this.assignees.value) {
											listItemWriter.writeCustom(CustomType.ID, item);
										}
									}
								} : null);
					}

					if (Variables.this.priority.defined) {
						// The cast is needed because Input.value is read as a raw value here; a
						// present null priority writes null instead of calling rawValue().
						writer.writeString("priority",
								Variables.this.priority.value != null ? ((DtTaskPriority) Variables.this.priority.value).rawValue()
										: null);
					}

					if (Variables.this.createdBy.defined) {
						writer.writeCustom("createdBy", CustomType.ID,
								Variables.this.createdBy.value != null ? Variables.this.createdBy.value : null);
					}

					// Always written, with no defined check, because the query declares tags as a
					// required list; each element is written as an ID.
					writer.writeList("tags", new InputFieldWriter.ListWriter() {
						@Override
						public void write(@NotNull InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
							for (String item : Variables.this.tags) {
								listItemWriter.writeCustom(CustomType.ID, item);
							}
						}
					});
				}
			};
		}
	}

	/**
	 * Root of the response; lorsavex is nullable, so a response with that field null still parses
	 * into a Data holding null.
	 */
	public static class Data implements Operation.Data {
		/**
		 * A single nullable field with no arguments; index 0 is shared by the marshaller and
		 * Data.Mapper.
		 */
		static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forObject("lorsavex",
				"lorsavex", (Map) null, true, Collections.emptyList()) };
		@Nullable
		final CRMcreateTaskMutation.Lorsavex lorsavex;
		/**
		 * Caches for toString and hashCode; all fields are final, so a race on the first call just
		 * computes the same value twice.
		 */
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;

		public Data(@Nullable CRMcreateTaskMutation.Lorsavex lorsavex) {
			this.lorsavex = lorsavex;
		}

		@Nullable
		public CRMcreateTaskMutation.Lorsavex lorsavex() {
			return this.lorsavex;
		}

		@NotNull
		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(@NotNull ResponseWriter writer) {
					// A null lorsavex writes a null object; otherwise the child's own marshaller
					// writes its subtree.
					writer.writeObject(Data.$responseFields[0], Data.this.lorsavex != null ? Data.this.lorsavex
							.marshaller() : null);
				}
			};
		}

		public String toString() {
			// Built once and reused; the text nests the children's toString output, so it can be
			// long for deep replies.
			if (this.$toString == null) {
				this.$toString = "Data{" + "lorsavex=" + this.lorsavex + "}";
			}

			return this.$toString;
		}

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof CRMcreateTaskMutation.Data)) {
				return false;
			} else {
				CRMcreateTaskMutation.Data that = (CRMcreateTaskMutation.Data) o;
				// Compares the whole nested tree through each child's equals, treating two null
				// roots as equal.
				return this.lorsavex == null ? that.lorsavex == null : this.lorsavex.equals(that.lorsavex);
			}
		}

		/**
		 * Worked example: with lorsavex null, h = 1 * 1000003 ^ 0 = 1000003; otherwise the child's
		 * hash is XORed into 1000003.
		 */
		public int hashCode() {
			// The flag is set after $hashCode is stored, so a thread that sees the flag true also
			// sees the stored hash.
			if (!this.$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= this.lorsavex == null ? 0 : this.lorsavex.hashCode();
				this.$hashCode = h;
				this.$hashCodeMemoized = true;
			}

			return this.$hashCode;
		}

		public static final class Mapper implements ResponseFieldMapper<CRMcreateTaskMutation.Data> {
			/**
			 * One child mapper per Data.Mapper, reused for every lorsavex object this mapper
			 * reads.
			 */
			final CRMcreateTaskMutation.Lorsavex.Mapper lorsavexFieldMapper = new CRMcreateTaskMutation.Lorsavex.Mapper();

			@Override
			public CRMcreateTaskMutation.Data map(@NotNull ResponseReader reader) {
				// The reader calls the ObjectReader only for a non-null JSON object; for a null
				// field it returns null and the callback never runs.
				CRMcreateTaskMutation.Lorsavex lorsavex = (CRMcreateTaskMutation.Lorsavex) reader
						.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<CRMcreateTaskMutation.Lorsavex>() {
							public CRMcreateTaskMutation.Lorsavex read(@NotNull ResponseReader reader) {
								return Mapper.this.lorsavexFieldMapper.map(reader);
							}
						});
				return new CRMcreateTaskMutation.Data(lorsavex);
			}
		}
	}

	/**
	 * First level under the root; carries its GraphQL __typename and a nullable dynamicTasks
	 * object.
	 */
	public static class Lorsavex {
		/**
		 * Index 0 is __typename (non-null) and index 1 is dynamicTasks (nullable); the mapper and
		 * marshaller depend on this order.
		 */
		static final ResponseField[] $responseFields = new ResponseField[] {
				ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
				ResponseField.forObject("dynamicTasks", "dynamicTasks", (Map) null, true, Collections.emptyList()) };
		@NotNull
		final String __typename;
		@Nullable
		final CRMcreateTaskMutation.DynamicTasks dynamicTasks;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;

		public Lorsavex(@NotNull String __typename, @Nullable CRMcreateTaskMutation.DynamicTasks dynamicTasks) {
			// A missing __typename fails parsing here with a NullPointerException naming the
			// field.
			this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
			this.dynamicTasks = dynamicTasks;
		}

		@NotNull
		public String __typename() {
			return this.__typename;
		}

		@Nullable
		public CRMcreateTaskMutation.DynamicTasks dynamicTasks() {
			return this.dynamicTasks;
		}

		@NotNull
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(@NotNull ResponseWriter writer) {
					writer.writeString(Lorsavex.$responseFields[0], Lorsavex.this.__typename);
					// Writes the nested object only when present, matching the nullable response
					// field.
					writer.writeObject(Lorsavex.$responseFields[1], Lorsavex.this.dynamicTasks != null
							? Lorsavex.this.dynamicTasks.marshaller() : null);
				}
			};
		}

		public String toString() {
			if (this.$toString == null) {
				this.$toString = "Lorsavex{" + "__typename=" + this.__typename + ", " + "dynamicTasks="
						+ this.dynamicTasks + "}";
			}

			return this.$toString;
		}

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof CRMcreateTaskMutation.Lorsavex)) {
				return false;
			} else {
				CRMcreateTaskMutation.Lorsavex that = (CRMcreateTaskMutation.Lorsavex) o;
				// __typename is compared first; dynamicTasks follows only if the type names match,
				// and two null dynamicTasks count as equal.
				return this.__typename.equals(that.__typename) && (this.dynamicTasks == null
						? that.dynamicTasks == null
						: this.dynamicTasks.equals(that.dynamicTasks));
			}
		}

		/**
		 * Mixes the fields in declaration order: each step multiplies the running value by
		 * 1000003, then XORs in the next field's hash, with null counting as 0.
		 */
		public int hashCode() {
			if (!this.$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= this.__typename.hashCode();
				h *= 1000003;
				h ^= this.dynamicTasks == null ? 0 : this.dynamicTasks.hashCode();
				this.$hashCode = h;
				this.$hashCodeMemoized = true;
			}

			return this.$hashCode;
		}

		public static final class Mapper implements ResponseFieldMapper<CRMcreateTaskMutation.Lorsavex> {
			/**
			 * One reusable child mapper per Lorsavex.Mapper, like the mappers above.
			 */
			final CRMcreateTaskMutation.DynamicTasks.Mapper dynamicTasksFieldMapper = new CRMcreateTaskMutation.DynamicTasks.Mapper();

			@Override
			public CRMcreateTaskMutation.Lorsavex map(@NotNull ResponseReader reader) {
				// Fields are read in $responseFields order; the reader is handed the field
				// descriptors by index, so reordering the array changes which value lands in which
				// variable.
				String __typename = reader.readString(CRMcreateTaskMutation.Lorsavex.$responseFields[0]);
				CRMcreateTaskMutation.DynamicTasks dynamicTasks = (CRMcreateTaskMutation.DynamicTasks) reader.readObject(
						CRMcreateTaskMutation.Lorsavex.$responseFields[1],
						new ResponseReader.ObjectReader<CRMcreateTaskMutation.DynamicTasks>() {
							public CRMcreateTaskMutation.DynamicTasks read(@NotNull ResponseReader reader) {
								return Mapper.this.dynamicTasksFieldMapper.map(reader);
							}
						});
				return new CRMcreateTaskMutation.Lorsavex(__typename, dynamicTasks);
			}
		}
	}

	/**
	 * Second level of the reply; its non-null taskCreate carries the result of the create call.
	 */
	public static class DynamicTasks {
		/**
		 * The taskCreate field records its eleven arguments, each as a variable reference (kind
		 * Variable with the variable's name), so the arguments resolve from Variables by name
		 * rather than holding literal values.
		 */
		static final ResponseField[] $responseFields = new ResponseField[] {
				ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
				ResponseField.forObject("taskCreate", "taskCreate",
						new UnmodifiableMapBuilder(11).put("category", new UnmodifiableMapBuilder(2)
								.put("kind", "Variable").put("variableName", "category").build())
								.put("app",
										new UnmodifiableMapBuilder(2).put("kind", "Variable")
												.put("variableName", "app").build())
								.put("name",
										new UnmodifiableMapBuilder(2).put("kind", "Variable")
												.put("variableName", "name").build())
								.put("description", new UnmodifiableMapBuilder(2).put("kind", "Variable")
										.put("variableName", "description").build())
								.put("boardId",
										new UnmodifiableMapBuilder(2).put("kind", "Variable")
												.put("variableName", "boardId").build())
								.put("listId",
										new UnmodifiableMapBuilder(2).put("kind", "Variable")
												.put("variableName", "listId").build())
								.put("dueDate",
										new UnmodifiableMapBuilder(2).put("kind", "Variable")
												.put("variableName", "dueDate").build())
								.put("assignees", new UnmodifiableMapBuilder(2).put("kind", "Variable")
										.put("variableName", "assignees").build())
								.put("priority",
										new UnmodifiableMapBuilder(2).put("kind", "Variable")
												.put("variableName", "priority").build())
								.put("createdBy",
										new UnmodifiableMapBuilder(2).put("kind", "Variable")
												.put("variableName", "createdBy").build())
								.put("tags",
										new UnmodifiableMapBuilder(2).put("kind", "Variable")
												.put("variableName", "tags").build())
								.build(), false, Collections.emptyList()) };
		@NotNull
		final String __typename;
		@NotNull
		final CRMcreateTaskMutation.TaskCreate taskCreate;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;

		public DynamicTasks(@NotNull String __typename, @NotNull CRMcreateTaskMutation.TaskCreate taskCreate) {
			this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
			// taskCreate is non-null in the schema, so a reply with a null taskCreate fails
			// parsing here rather than building a partial object.
			this.taskCreate = (CRMcreateTaskMutation.TaskCreate) Utils.checkNotNull(taskCreate, "taskCreate == null");
		}

		@NotNull
		public String __typename() {
			return this.__typename;
		}

		@NotNull
		public CRMcreateTaskMutation.TaskCreate taskCreate() {
			return this.taskCreate;
		}

		@NotNull
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(@NotNull ResponseWriter writer) {
					writer.writeString(DynamicTasks.$responseFields[0], DynamicTasks.this.__typename);
					// No null check is needed, because the constructor guarantees taskCreate is
					// present.
					writer.writeObject(DynamicTasks.$responseFields[1], DynamicTasks.this.taskCreate.marshaller());
				}
			};
		}

		public String toString() {
			if (this.$toString == null) {
				this.$toString = "DynamicTasks{" + "__typename=" + this.__typename + ", " + "taskCreate="
						+ this.taskCreate + "}";
			}

			return this.$toString;
		}

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof CRMcreateTaskMutation.DynamicTasks)) {
				return false;
			} else {
				CRMcreateTaskMutation.DynamicTasks that = (CRMcreateTaskMutation.DynamicTasks) o;
				// Both fields are non-null, so this compares them directly, with no null branches.
				return this.__typename.equals(that.__typename) && this.taskCreate.equals(that.taskCreate);
			}
		}

		public int hashCode() {
			if (!this.$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= this.__typename.hashCode();
				h *= 1000003;
				h ^= this.taskCreate.hashCode();
				this.$hashCode = h;
				this.$hashCodeMemoized = true;
			}

			return this.$hashCode;
		}

		public static final class Mapper implements ResponseFieldMapper<CRMcreateTaskMutation.DynamicTasks> {
			/**
			 * Reuses one TaskCreate mapper for every taskCreate object read by this mapper.
			 */
			final CRMcreateTaskMutation.TaskCreate.Mapper taskCreateFieldMapper = new CRMcreateTaskMutation.TaskCreate.Mapper();

			@Override
			public CRMcreateTaskMutation.DynamicTasks map(@NotNull ResponseReader reader) {
				String __typename = reader.readString(CRMcreateTaskMutation.DynamicTasks.$responseFields[0]);
				// A null taskCreate in the JSON reaches the constructor as null and makes it
				// throw.
				CRMcreateTaskMutation.TaskCreate taskCreate = (CRMcreateTaskMutation.TaskCreate) reader.readObject(
						CRMcreateTaskMutation.DynamicTasks.$responseFields[1],
						new ResponseReader.ObjectReader<CRMcreateTaskMutation.TaskCreate>() {
							public CRMcreateTaskMutation.TaskCreate read(@NotNull ResponseReader reader) {
								return Mapper.this.taskCreateFieldMapper.map(reader);
							}
						});
				return new CRMcreateTaskMutation.DynamicTasks(__typename, taskCreate);
			}
		}
	}

	/**
	 * Result of the create call: its __typename plus a nullable task, so a reply can carry a
	 * TaskCreate with no task inside.
	 */
	public static class TaskCreate {
		/**
		 * Index 1 is nullable, so callers must check task() for null before reading the new id.
		 */
		static final ResponseField[] $responseFields = new ResponseField[] {
				ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
				ResponseField.forObject("task", "task", (Map) null, true, Collections.emptyList()) };
		@NotNull
		final String __typename;
		@Nullable
		final CRMcreateTaskMutation.Task task;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;

		public TaskCreate(@NotNull String __typename, @Nullable CRMcreateTaskMutation.Task task) {
			this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
			this.task = task;
		}

		@NotNull
		public String __typename() {
			return this.__typename;
		}

		@Nullable
		public CRMcreateTaskMutation.Task task() {
			return this.task;
		}

		@NotNull
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(@NotNull ResponseWriter writer) {
					writer.writeString(TaskCreate.$responseFields[0], TaskCreate.this.__typename);
					// A null task writes a null object, the reverse of the mapper's handling.
					writer.writeObject(TaskCreate.$responseFields[1],
							TaskCreate.this.task != null ? TaskCreate.this.task.marshaller() : null);
				}
			};
		}

		public String toString() {
			if (this.$toString == null) {
				this.$toString = "TaskCreate{" + "__typename=" + this.__typename + ", " + "task=" + this.task + "}";
			}

			return this.$toString;
		}

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof CRMcreateTaskMutation.TaskCreate)) {
				return false;
			} else {
				CRMcreateTaskMutation.TaskCreate that = (CRMcreateTaskMutation.TaskCreate) o;
				return this.__typename.equals(that.__typename) && (this.task == null ? that.task == null
						: this.task.equals(that.task));
			}
		}

		public int hashCode() {
			if (!this.$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= this.__typename.hashCode();
				h *= 1000003;
				h ^= this.task == null ? 0 : this.task.hashCode();
				this.$hashCode = h;
				this.$hashCodeMemoized = true;
			}

			return this.$hashCode;
		}

		public static final class Mapper implements ResponseFieldMapper<CRMcreateTaskMutation.TaskCreate> {
			/**
			 * Terminal stage of the mapper chain above Task; Task.Mapper holds no child mapper
			 * because Task has only scalar fields.
			 */
			final CRMcreateTaskMutation.Task.Mapper taskFieldMapper = new CRMcreateTaskMutation.Task.Mapper();

			@Override
			public CRMcreateTaskMutation.TaskCreate map(@NotNull ResponseReader reader) {
				String __typename = reader.readString(CRMcreateTaskMutation.TaskCreate.$responseFields[0]);
				// Returns null when the reply's task is null, and TaskCreate accepts that.
				CRMcreateTaskMutation.Task task = (CRMcreateTaskMutation.Task) reader.readObject(
						CRMcreateTaskMutation.TaskCreate.$responseFields[1],
						new ResponseReader.ObjectReader<CRMcreateTaskMutation.Task>() {
							public CRMcreateTaskMutation.Task read(@NotNull ResponseReader reader) {
								return Mapper.this.taskFieldMapper.map(reader);
							}
						});
				return new CRMcreateTaskMutation.TaskCreate(__typename, task);
			}
		}
	}

	/**
	 * Leaf of the reply, holding the new task's __typename and its id.
	 */
	public static class Task {
		/**
		 * The id is a custom-scalar field of type ID, so reading and writing it go through the
		 * scalar adapters instead of a plain string read.
		 */
		static final ResponseField[] $responseFields = new ResponseField[] {
				ResponseField.forString("__typename", "__typename", (Map) null, false, Collections.emptyList()),
				ResponseField.forCustomType("id", "id", (Map) null, false, CustomType.ID, Collections.emptyList()) };
		@NotNull
		final String __typename;
		@NotNull
		final String id;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;

		public Task(@NotNull String __typename, @NotNull String id) {
			this.__typename = (String) Utils.checkNotNull(__typename, "__typename == null");
			// The id is required; a null id from the adapter fails here.
			this.id = (String) Utils.checkNotNull(id, "id == null");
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
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(@NotNull ResponseWriter writer) {
					writer.writeString(Task.$responseFields[0], Task.this.__typename);
					// The cast matches the descriptor built with forCustomType at index 1, which
					// the ID adapter needs.
					writer.writeCustom((ResponseField.CustomTypeField) Task.$responseFields[1], Task.this.id);
				}
			};
		}

		public String toString() {
			if (this.$toString == null) {
				this.$toString = "Task{" + "__typename=" + this.__typename + ", " + "id=" + this.id + "}";
			}

			return this.$toString;
		}

		public boolean equals(Object o) {
			if (o == this) {
				return true;
			} else if (!(o instanceof CRMcreateTaskMutation.Task)) {
				return false;
			} else {
				CRMcreateTaskMutation.Task that = (CRMcreateTaskMutation.Task) o;
				return this.__typename.equals(that.__typename) && this.id.equals(that.id);
			}
		}

		public int hashCode() {
			// For example, with __typename "A" (hash 65) the first step gives 1000003 ^ 65 =
			// 999938, and multiplying that by 1000003 overflows int and wraps to -786380154 before
			// id's hash is XORed in.
			if (!this.$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= this.__typename.hashCode();
				h *= 1000003;
				h ^= this.id.hashCode();
				this.$hashCode = h;
				this.$hashCodeMemoized = true;
			}

			return this.$hashCode;
		}

		public static final class Mapper implements ResponseFieldMapper<CRMcreateTaskMutation.Task> {
			@Override
			public CRMcreateTaskMutation.Task map(@NotNull ResponseReader reader) {
				String __typename = reader.readString(CRMcreateTaskMutation.Task.$responseFields[0]);
				// The ID adapter's result is cast to String, so a scalar adapter set up to return
				// another type for ID would fail with a ClassCastException here.
				String id = (String) reader.readCustomType((ResponseField.CustomTypeField) CRMcreateTaskMutation.Task.$responseFields[1]);
				return new CRMcreateTaskMutation.Task(__typename, id);
			}
		}
	}
}
