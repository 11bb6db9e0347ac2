/*
 * Builds and sends a GraphQL mutation that updates one task, then turns the server's JSON reply
 * into immutable Java objects. Callers fill in values through builder() or the constructor, and
 * these end up in a single Variables instance. Variables exposes them twice: as valueMap and as an
 * InputFieldMarshaller that composeRequestBody hands to OperationRequestBodyComposer. Parsing goes
 * the other way through a chain of mappers, Data.Mapper to Lorsavex.Mapper to DynamicTasks.Mapper
 * to TaskUpdate.Mapper to Error.Mapper. In each response class the mapper and the marshaller share
 * the static $responseFields array and address its entries by index, so reordering that array
 * changes both sides.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.DtTaskPriority;
import com.lorsavex.connect.app.graphql.type.DynamicAppEnum;
import com.lorsavex.connect.app.graphql.type.InputPreparedAttachment;
import com.lorsavex.connect.app.graphql.type.Status;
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
 * Edits one task through lorsavex.dynamicTasks.taskUpdate and reads back only its status and error
 * messages. All request values live in Variables and do not change after construction.
 */
public final class CRMeditTaskMutation implements Mutation<CRMeditTaskMutation.Data, CRMeditTaskMutation.Data, CRMeditTaskMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). No code here derives it from QUERY_DOCUMENT, so
   * editing the query text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "7ee5b60ab451178ce6483484f8bdf2aa32504abb61a7ae0d48aa4017d25dedee";

  /**
   * Variables marked with ! (id, name, tags, app, assignees) are taken as plain values and are
   * always sent. Every other variable is taken as an Input and may be left out. The selection set
   * must stay in step with the $responseFields arrays of Data, Lorsavex, DynamicTasks, TaskUpdate
   * and Error, because the mappers read only those fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CRMeditTask($id: ID!, $name: String!, $description: String, $priority: DtTaskPriority, $tags: [ID!]!, $dueDate: DateTime, $department: ID, $owner: ID, $isPrivate: Boolean, $app: DynamicAppEnum!, $assignees: [ID!]!, $attachments: [InputPreparedAttachment!], $inventory: ID) {\n"
      + "  lorsavex {\n"
      + "    __typename\n"
      + "    dynamicTasks {\n"
      + "      __typename\n"
      + "      taskUpdate(id: $id, name: $name, description: $description, priority: $priority, tags: $tags, dueDate: $dueDate, department: $department, owner: $owner, isPrivate: $isPrivate, app: $app, assignees: $assignees, attachments: $attachments, inventory: $inventory) {\n"
      + "        __typename\n"
      + "        status\n"
      + "        errors {\n"
      + "          __typename\n"
      + "          message\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * One shared instance for every CRMeditTaskMutation, returned by name(). The string it yields
   * matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Must equal the name after "mutation" in QUERY_DOCUMENT.
      return "CRMeditTask";
    }
  };

  /**
   * The only per-instance state. It is assigned once in the constructor and returned as-is by
   * variables(), so every request composed from this object carries the same values.
   */
  private final CRMeditTaskMutation.Variables variables;

  /**
   * Required variables arrive as plain values, and optional ones arrive wrapped in Input so that
   * "omit" can be told apart from "send null". Use Input.absent() for a variable that should not
   * appear at all. Builder.build() funnels into this constructor.
   */
  public CRMeditTaskMutation(@NotNull String id, @NotNull String name,
      @NotNull Input<String> description, @NotNull Input<DtTaskPriority> priority,
      @NotNull List<String> tags, @NotNull Input<Object> dueDate, @NotNull Input<String> department,
      @NotNull Input<String> owner, @NotNull Input<Boolean> isPrivate,
      @NotNull DynamicAppEnum app, @NotNull List<String> assignees,
      @NotNull Input<List<InputPreparedAttachment>> attachments, @NotNull Input<String> inventory) {
    // Only the references passed in are checked, not the list elements or the values inside an
    // Input. The first null argument throws here with its name in the message, before any
    // Variables is built.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(name, "name == null");
    Utils.checkNotNull(description, "description == null");
    Utils.checkNotNull(priority, "priority == null");
    Utils.checkNotNull(tags, "tags == null");
    Utils.checkNotNull(dueDate, "dueDate == null");
    Utils.checkNotNull(department, "department == null");
    Utils.checkNotNull(owner, "owner == null");
    Utils.checkNotNull(isPrivate, "isPrivate == null");
    Utils.checkNotNull(app, "app == null");
    Utils.checkNotNull(assignees, "assignees == null");
    Utils.checkNotNull(attachments, "attachments == null");
    Utils.checkNotNull(inventory, "inventory == null");
    // The lists and Inputs are stored as the same references that were passed in. A change the
    // caller makes to a tags or assignees list later therefore shows up in both valueMap and the
    // marshaller output.
    variables = new CRMeditTaskMutation.Variables(id, name, description, priority, tags, dueDate, department, owner, isPrivate, app, assignees, attachments, inventory);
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
   * Returns a new Data.Mapper on each call. Its nested mappers keep no data between responses, so
   * a fresh one costs only allocation.
   */
  @Override
  public ResponseFieldMapper<CRMeditTaskMutation.Data> responseFieldMapper() {
    return new CRMeditTaskMutation.Data.Mapper();
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    // Uses the library's default scalar adapters. The flags are autoPersistQueries off and
    // withQueryDocument on, so the full QUERY_DOCUMENT text goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags. The other two overloads call the
    // same composer with false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);    }

  @Override
  public CRMeditTaskMutation.Variables variables() {
    // Returns the shared instance, not a copy, so its valueMap view reflects the stored lists.
    return variables;
  }

  @NotNull
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public Response<CRMeditTaskMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Parses with ScalarTypeAdapters.DEFAULT. Custom scalars then decode only as far as those
    // defaults allow.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<CRMeditTaskMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the JSON body and builds Data through responseFieldMapper() of this
    // operation.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<CRMeditTaskMutation.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<CRMeditTaskMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into an okio Buffer so it can be read as a BufferedSource and go
    // through the same parse path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public CRMeditTaskMutation.Data wrapData(CRMeditTaskMutation.Data data) {
    // Returns its argument unchanged, because Data fills both the data and the wrapped-data type
    // parameters of Mutation.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Required fields (id, name, tags, app, assignees) start as null and are checked only in
   * build(). Every optional field starts as Input.absent(), so a setter that is never called
   * leaves that variable out of the request entirely.
   */
  public static final class Builder {
    private @NotNull String id;

    private @NotNull String name;

    /**
     * Absent by default, which leaves "description" out of both valueMap and the written
     * variables.
     */
    private Input<String> description = Input.absent();

    private Input<DtTaskPriority> priority = Input.absent();

    private @NotNull List<String> tags;

    private Input<Object> dueDate = Input.absent();

    private Input<String> department = Input.absent();

    private Input<String> owner = Input.absent();

    private Input<Boolean> isPrivate = Input.absent();

    private @NotNull DynamicAppEnum app;

    private @NotNull List<String> assignees;

    private Input<List<InputPreparedAttachment>> attachments = Input.absent();

    private Input<String> inventory = Input.absent();

    /**
     * Package-private, so code outside this package gets a Builder only through
     * CRMeditTaskMutation.builder().
     */
    Builder() {
    }

    public Builder id(@NotNull String id) {
      // A null passed here is not rejected until build() runs.
      this.id = id;
      return this;
    }

    public Builder name(@NotNull String name) {
      this.name = name;
      return this;
    }

    public Builder description(@Nullable String description) {
      // Input.fromNullable marks the value as defined even when it is null. For example,
      // description(null) sends "description": null, while never calling this setter omits the
      // key.
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder descriptionInput(@NotNull Input<String> description) {
      // Takes a ready-made Input, so a caller can pass Input.absent() to undo an earlier
      // description(...) call. Only a null wrapper is rejected.
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder priority(@Nullable DtTaskPriority priority) {
      // As with description, a null priority is sent as an explicit null rather than being
      // omitted.
      this.priority = Input.fromNullable(priority);
      return this;
    }

    public Builder priorityInput(@NotNull Input<DtTaskPriority> priority) {
      // Rejects only a null wrapper. Input.absent() resets priority to omitted.
      this.priority = Utils.checkNotNull(priority, "priority == null");
      return this;
    }

    public Builder tags(@NotNull List<String> tags) {
      // The list is stored without copying or checking its elements. An empty list is allowed and
      // is sent as [].
      this.tags = tags;
      return this;
    }

    public Builder dueDate(@Nullable Object dueDate) {
      // Typed as Object because DateTime is a custom scalar. How it is encoded is left to the
      // ScalarTypeAdapters given to composeRequestBody, under CustomType.DATETIME.
      this.dueDate = Input.fromNullable(dueDate);
      return this;
    }

    public Builder dueDateInput(@NotNull Input<Object> dueDate) {
      // Rejects only a null wrapper, so Input.absent() leaves dueDate out of the request.
      this.dueDate = Utils.checkNotNull(dueDate, "dueDate == null");
      return this;
    }

    public Builder department(@Nullable String department) {
      // A null department is sent as an explicit null, and an unset one is omitted.
      this.department = Input.fromNullable(department);
      return this;
    }

    public Builder departmentInput(@NotNull Input<String> department) {
      // Rejects only a null wrapper.
      this.department = Utils.checkNotNull(department, "department == null");
      return this;
    }

    public Builder owner(@Nullable String owner) {
      // A null owner is sent as an explicit null, and an unset one is omitted.
      this.owner = Input.fromNullable(owner);
      return this;
    }

    public Builder ownerInput(@NotNull Input<String> owner) {
      // Rejects only a null wrapper.
      this.owner = Utils.checkNotNull(owner, "owner == null");
      return this;
    }

    public Builder isPrivate(@Nullable Boolean isPrivate) {
      // A null Boolean is defined and written as null, which differs from leaving isPrivate unset.
      this.isPrivate = Input.fromNullable(isPrivate);
      return this;
    }

    public Builder isPrivateInput(@NotNull Input<Boolean> isPrivate) {
      // Rejects only a null wrapper.
      this.isPrivate = Utils.checkNotNull(isPrivate, "isPrivate == null");
      return this;
    }

    public Builder app(@NotNull DynamicAppEnum app) {
      // Required, and checked for null in build().
      this.app = app;
      return this;
    }

    public Builder assignees(@NotNull List<String> assignees) {
      // Stored without copying. Like tags, an empty list is sent as [].
      this.assignees = assignees;
      return this;
    }

    public Builder attachments(@Nullable List<InputPreparedAttachment> attachments) {
      // A null list is sent as "attachments": null, while an empty list is sent as [].
      this.attachments = Input.fromNullable(attachments);
      return this;
    }

    public Builder attachmentsInput(@NotNull Input<List<InputPreparedAttachment>> attachments) {
      // Rejects only a null wrapper.
      this.attachments = Utils.checkNotNull(attachments, "attachments == null");
      return this;
    }

    public Builder inventory(@Nullable String inventory) {
      // A null inventory is sent as an explicit null, and an unset one is omitted.
      this.inventory = Input.fromNullable(inventory);
      return this;
    }

    public Builder inventoryInput(@NotNull Input<String> inventory) {
      // Rejects only a null wrapper.
      this.inventory = Utils.checkNotNull(inventory, "inventory == null");
      return this;
    }

    /**
     * Checks only the five required fields. The Input fields cannot be null at this point because
     * they start as absent and their setters either wrap the value or check the wrapper, so the
     * constructor's checks on them pass.
     */
    public CRMeditTaskMutation build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(tags, "tags == null");
      Utils.checkNotNull(app, "app == null");
      Utils.checkNotNull(assignees, "assignees == null");
      return new CRMeditTaskMutation(id, name, description, priority, tags, dueDate, department, owner, isPrivate, app, assignees, attachments, inventory);
    }
  }

  /**
   * Holds each value twice over: in typed fields, which the marshaller reads, and in valueMap,
   * which holds the same Java objects keyed by variable name.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String id;

    private final @NotNull String name;

    private final Input<String> description;

    private final Input<DtTaskPriority> priority;

    private final @NotNull List<String> tags;

    private final Input<Object> dueDate;

    private final Input<String> department;

    private final Input<String> owner;

    private final Input<Boolean> isPrivate;

    private final @NotNull DynamicAppEnum app;

    private final @NotNull List<String> assignees;

    private final Input<List<InputPreparedAttachment>> attachments;

    private final Input<String> inventory;

    /**
     * A LinkedHashMap, so valueMap() iterates in the order the constructor puts keys in, which
     * follows the variable order of the query. It is transient and is filled only by the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String id, @NotNull String name, Input<String> description,
        Input<DtTaskPriority> priority, @NotNull List<String> tags, Input<Object> dueDate,
        Input<String> department, Input<String> owner, Input<Boolean> isPrivate,
        @NotNull DynamicAppEnum app, @NotNull List<String> assignees,
        Input<List<InputPreparedAttachment>> attachments, Input<String> inventory) {
      this.id = id;
      this.name = name;
      this.description = description;
      this.priority = priority;
      this.tags = tags;
      this.dueDate = dueDate;
      this.department = department;
      this.owner = owner;
      this.isPrivate = isPrivate;
      this.app = app;
      this.assignees = assignees;
      this.attachments = attachments;
      this.inventory = inventory;
      // Required variables always get a key, even when the list is empty.
      this.valueMap.put("id", id);
      this.valueMap.put("name", name);
      // Only a defined Input adds a key. Input.fromNullable(null) is defined, so it adds
      // "description" with a null value, while Input.absent() adds nothing.
      if (description.defined) {
        this.valueMap.put("description", description.value);
      }
      if (priority.defined) {
        this.valueMap.put("priority", priority.value);
      }
      // The list object itself goes into the map, not a copy and not its wire form.
      this.valueMap.put("tags", tags);
      if (dueDate.defined) {
        this.valueMap.put("dueDate", dueDate.value);
      }
      if (department.defined) {
        this.valueMap.put("department", department.value);
      }
      if (owner.defined) {
        this.valueMap.put("owner", owner.value);
      }
      if (isPrivate.defined) {
        this.valueMap.put("isPrivate", isPrivate.value);
      }
      // The enum constant is stored here, whereas the marshaller writes app.rawValue(). The map
      // and the request body therefore hold different representations of the same value.
      this.valueMap.put("app", app);
      this.valueMap.put("assignees", assignees);
      if (attachments.defined) {
        this.valueMap.put("attachments", attachments.value);
      }
      if (inventory.defined) {
        this.valueMap.put("inventory", inventory.value);
      }
    }

    public @NotNull String id() {
      return id;
    }

    public @NotNull String name() {
      return name;
    }

    public Input<String> description() {
      return description;
    }

    public Input<DtTaskPriority> priority() {
      return priority;
    }

    public @NotNull List<String> tags() {
      return tags;
    }

    public Input<Object> dueDate() {
      return dueDate;
    }

    public Input<String> department() {
      return department;
    }

    public Input<String> owner() {
      return owner;
    }

    public Input<Boolean> isPrivate() {
      return isPrivate;
    }

    public @NotNull DynamicAppEnum app() {
      return app;
    }

    public @NotNull List<String> assignees() {
      return assignees;
    }

    public Input<List<InputPreparedAttachment>> attachments() {
      return attachments;
    }

    public Input<String> inventory() {
      return inventory;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map, not a snapshot. Entries are fixed after construction,
      // but the list values inside can still change through the caller's references.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Returns a new marshaller on each call. It reads the final fields when marshal runs, not
      // when it is created, and writes variables in the same order as the query's variable list.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through the ID custom-scalar adapter rather than as a plain string.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeString("name", name);
          if (description.defined) {
            writer.writeString("description", description.value);
          }
          if (priority.defined) {
            // Sends the enum's rawValue string. A defined null priority is written as null instead
            // of throwing.
            writer.writeString("priority", priority.value != null ? priority.value.rawValue() : null);
          }
          // Each tag is written as an ID scalar, in list order. An empty list produces [].
          writer.writeList("tags", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : tags) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
          if (dueDate.defined) {
            // Only reached for a defined Input, and a defined null value is passed through to the
            // writer as null.
            writer.writeCustom("dueDate", CustomType.DATETIME, dueDate.value != null ? dueDate.value : null);
          }
          if (department.defined) {
            // Department is typed as an ID scalar, matching $department: ID in the query.
            writer.writeCustom("department", CustomType.ID, department.value != null ? department.value : null);
          }
          if (owner.defined) {
            writer.writeCustom("owner", CustomType.ID, owner.value != null ? owner.value : null);
          }
          if (isPrivate.defined) {
            // The value may be null when defined, and it is handed to writeBoolean as is.
            writer.writeBoolean("isPrivate", isPrivate.value);
          }
          // app is non-null by the constructor checks, so rawValue() is called without a null
          // guard.
          writer.writeString("app", app.rawValue());
          writer.writeList("assignees", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Same encoding as tags: one ID scalar per element.
              for (String $item : assignees) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
          if (attachments.defined) {
            // A defined null list passes a null ListWriter, so the field is written with no items.
            // A non-null list writes each element through that element's own marshaller.
            writer.writeList("attachments", attachments.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (InputPreparedAttachment $item : attachments.value) {
                  // A null element is written as a null object instead of being skipped.
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
          if (inventory.defined) {
            // Inventory is typed as an ID scalar and follows the same defined-or-omitted rule as
            // the other optional variables.
            writer.writeCustom("inventory", CustomType.ID, inventory.value != null ? inventory.value : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response. lorsavex is nullable, so a response without it still maps to a Data with
   * a null field.
   */
  public static class Data implements Operation.Data {
    /**
     * One nullable object field. Index 0 is read by Mapper and written by marshaller(), so both
     * must refer to the same entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stays null when the response has no lorsavex object, and callers must check it.
     */
    final @Nullable Lorsavex lorsavex;

    /**
     * Built on the first toString() call and reused afterwards. Every field is final, so the
     * cached text cannot go stale; two threads racing here just build the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    public @Nullable Lorsavex lorsavex() {
      return this.lorsavex;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when lorsavex is null, mirroring what the mapper accepts.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both lorsavex fields are null or they are equal to each
        // other.
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    /**
     * With a null lorsavex, h = 1 * 1000003 ^ 0 = 1000003. Int multiplication wraps on overflow,
     * which does no harm for hashing.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call, which works because it keeps
       * no per-response state.
       */
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested mapper builds Lorsavex from the inner object, and a null lorsavex field
        // yields null here, which Data accepts.
        final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
          @Override
          public Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new Data(lorsavex);
      }
    }
  }

  public static class Lorsavex {
    /**
     * __typename is required (false) and dynamicTasks is nullable (true). The mapper reads index 0
     * before index 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("dynamicTasks", "dynamicTasks", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable DynamicTasks dynamicTasks;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lorsavex(@NotNull String __typename, @Nullable DynamicTasks dynamicTasks) {
      // A response object with no __typename makes this check throw while mapping, which aborts
      // the whole parse.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dynamicTasks = dynamicTasks;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable DynamicTasks dynamicTasks() {
      return this.dynamicTasks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null dynamicTasks is written as a null object.
          writer.writeObject($responseFields[1], dynamicTasks != null ? dynamicTasks.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached the same way as Data's toString, and the text embeds dynamicTasks.toString().
        $toString = "Lorsavex{"
          + "__typename=" + __typename + ", "
          + "dynamicTasks=" + dynamicTasks
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        // __typename is never null after construction, so equals is called on it directly. Only
        // dynamicTasks needs the null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.dynamicTasks == null) ? (that.dynamicTasks == null) : this.dynamicTasks.equals(that.dynamicTasks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in as h = h * 1000003 ^ fieldHash. With dynamicTasks null, the
        // result is (1000003 ^ typenameHash) * 1000003 ^ 0, with int overflow wrapping.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (dynamicTasks == null) ? 0 : dynamicTasks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final DynamicTasks.Mapper dynamicTasksFieldMapper = new DynamicTasks.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
        // The value read here goes through the constructor's non-null check.
        final String __typename = reader.readString($responseFields[0]);
        final DynamicTasks dynamicTasks = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DynamicTasks>() {
          @Override
          public DynamicTasks read(ResponseReader reader) {
            return dynamicTasksFieldMapper.map(reader);
          }
        });
        return new Lorsavex(__typename, dynamicTasks);
      }
    }
  }

  public static class DynamicTasks {
    /**
     * taskUpdate is non-null (false) and carries 13 arguments, each mapping an argument name to
     * the query variable of the same name. These keys must match the argument list of taskUpdate
     * in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("taskUpdate", "taskUpdate", new UnmodifiableMapBuilder<String, Object>(13)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
        .build())
        .put("description", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "description")
        .build())
        .put("priority", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "priority")
        .build())
        .put("tags", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tags")
        .build())
        .put("dueDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dueDate")
        .build())
        .put("department", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "department")
        .build())
        .put("owner", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "owner")
        .build())
        .put("isPrivate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isPrivate")
        .build())
        .put("app", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "app")
        .build())
        .put("assignees", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "assignees")
        .build())
        .put("attachments", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "attachments")
        .build())
        .put("inventory", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "inventory")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required. A response whose taskUpdate is null fails the constructor check instead of
     * producing a partial DynamicTasks.
     */
    final @NotNull TaskUpdate taskUpdate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DynamicTasks(@NotNull String __typename, @NotNull TaskUpdate taskUpdate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // This check enforces the non-null invariant that marshaller() and equals rely on.
      this.taskUpdate = Utils.checkNotNull(taskUpdate, "taskUpdate == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull TaskUpdate taskUpdate() {
      return this.taskUpdate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null guard is needed because the constructor rejects a null taskUpdate.
          writer.writeObject($responseFields[1], taskUpdate.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DynamicTasks{"
          + "__typename=" + __typename + ", "
          + "taskUpdate=" + taskUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DynamicTasks) {
        DynamicTasks that = (DynamicTasks) o;
        // Both fields are non-null after construction, so plain equals suffices for each.
        return this.__typename.equals(that.__typename)
         && this.taskUpdate.equals(that.taskUpdate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Folds in the nested hash, which TaskUpdate itself caches after its first computation.
        h ^= this.taskUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DynamicTasks> {
      final TaskUpdate.Mapper taskUpdateFieldMapper = new TaskUpdate.Mapper();

      @Override
      public DynamicTasks map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each call to map runs the shared TaskUpdate.Mapper on the nested object.
        final TaskUpdate taskUpdate = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TaskUpdate>() {
          @Override
          public TaskUpdate read(ResponseReader reader) {
            return taskUpdateFieldMapper.map(reader);
          }
        });
        return new DynamicTasks(__typename, taskUpdate);
      }
    }
  }

  public static class TaskUpdate {
    /**
     * status is a required string on the wire and is mapped to the Status enum. errors is a
     * nullable list, so a null errors field and an empty one are kept distinct.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Held as the enum, and written back out as its rawValue string.
     */
    final @NotNull Status status;

    /**
     * Stays null when the server omits errors or sends null, and is an empty list when it sends
     * [].
     */
    final @Nullable List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TaskUpdate(@NotNull String __typename, @NotNull Status status,
        @Nullable List<Error> errors) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A status missing from the response becomes null in the mapper and makes this check throw.
      this.status = Utils.checkNotNull(status, "status == null");
      this.errors = errors;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Status status() {
      return this.status;
    }

    public @Nullable List<Error> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], status.rawValue());
          // errors may be null here and is passed to writeList as is. When it is non-null, each
          // Error is written through its own marshaller.
          writer.writeList($responseFields[2], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Error $item : (List<Error>) items) {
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
        $toString = "TaskUpdate{"
          + "__typename=" + __typename + ", "
          + "status=" + status + ", "
          + "errors=" + errors
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TaskUpdate) {
        TaskUpdate that = (TaskUpdate) o;
        // Compares all three fields, treating two null errors lists as equal.
        return this.__typename.equals(that.__typename)
         && this.status.equals(that.status)
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        // A null errors list contributes 0, so it hashes differently from an empty list, whose
        // List.hashCode() is 1.
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TaskUpdate> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public TaskUpdate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String statusStr = reader.readString($responseFields[1]);
        // A null status string skips the conversion and leaves status null, which the constructor
        // then rejects.
        final Status status = statusStr != null ? Status.safeValueOf(statusStr) : null;
        // Reads each list item as an object through errorFieldMapper, and a null errors field
        // gives a null list.
        final List<Error> errors = reader.readList($responseFields[2], new ResponseReader.ListReader<Error>() {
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
        // Status and __typename get their non-null checks inside this constructor, not in the
        // mapper.
        return new TaskUpdate(__typename, status, errors);
      }
    }
  }

  public static class Error {
    /**
     * Both fields are required strings. The marshaller and mapper use indices 0 and 1 in the same
     * order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(@NotNull String __typename, @NotNull String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // An error entry that lacks a message fails this check and aborts parsing of the whole
      // response.
      this.message = Utils.checkNotNull(message, "message == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the message exactly as it was read, with no changes.
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "message=" + message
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
        // Equality is by typename and message text only.
        return this.__typename.equals(that.__typename)
         && this.message.equals(that.message);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // With the same fold as the other classes, two errors with the same typename and message
        // hash alike.
        h ^= this.message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no nested mapper or fields, so one instance can map any number of error objects.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        // Both strings come straight from the reader, and the constructor rejects either one if it
        // is null.
        return new Error(__typename, message);
      }
    }
  }
}
