/*
 * Builds one paged GraphQL request that lists checklists for a site, with optional filters and a
 * cursor, and decodes its response into nested immutable objects. A caller fills a Builder, whose
 * build() passes the inputs to the constructor, which wraps them in a Variables object; Variables
 * turns the defined inputs into both the variable map and the JSON written into the request.
 * composeRequestBody hands this query to the Apollo body composer, and parse runs the response
 * through Data.Mapper, which descends through Lorsavex, DynamicChecklists, Checklists, PageInfo
 * and Node, then CompletedBy, Profile, Avatar and ChecklistCategory. Each nested class keeps a
 * $responseFields array whose index order is shared by its Mapper and its marshaller. Result
 * objects have only final fields and cache their hash and string forms on first use.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

import com.lorsavex.connect.app.graphql.type.ChecklistFrequency;
import com.lorsavex.connect.app.graphql.type.ChecklistRole;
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
 * Implements Apollo's Query with Data as both the raw and the wrapped result type, so wrapData can
 * return its argument unchanged. One instance carries a single fixed set of variables chosen at
 * construction and never changed afterwards; a different page or filter needs a new query object.
 */
public final class GetChecklistsQuery implements Query<GetChecklistsQuery.Data, GetChecklistsQuery.Data, GetChecklistsQuery.Variables> {
  /**
   * Fixed identifier returned by operationId() for this operation; it is kept as an opaque string,
   * and nothing in this class derives it from QUERY_DOCUMENT or checks it against that text.
   */
  public static final String OPERATION_ID = "5fd83fe77440249ae2a9a0100062c401016bba619e39c9e1b5a707542a272559";

  /**
   * The query text, reduced by QueryDocumentMinifier once at class load. Every field selected here
   * has a matching entry in the $responseFields array of the class that reads it, at the same
   * nesting, so adding or removing a selection means editing both places. Ten variables are
   * declared and only $site is non-null (ID!), which matches site being the one input the Builder
   * requires.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetChecklists($site: ID!, $checklistCategory: ID, $checklistConfig: ID, $frequency: ChecklistFrequency, $date: Date, $overdue: Boolean, $dueToday: Boolean, $first: Int, $after: String, $keyword: String) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    dynamicChecklists {\n"
        + "      __typename\n"
        + "      checklists(hotel: $site, checklistCategory: $checklistCategory, checklistConfig: $checklistConfig, frequency: $frequency, date: $date, overdue: $overdue, dueToday: $dueToday, first: $first, after: $after, keyword: $keyword) {\n"
        + "        __typename\n"
        + "        pageInfo {\n"
        + "          __typename\n"
        + "          hasNextPage\n"
        + "          endCursor\n"
        + "        }\n"
        + "        nodes {\n"
        + "          __typename\n"
        + "          id\n"
        + "          createdAt\n"
        + "          startDate\n"
        + "          dueDate\n"
        + "          completedAt\n"
        + "          completedBy {\n"
        + "            __typename\n"
        + "            id\n"
        + "            profile {\n"
        + "              __typename\n"
        + "              firstName\n"
        + "              lastName\n"
        + "              avatar {\n"
        + "                __typename\n"
        + "                thumb\n"
        + "                full\n"
        + "              }\n"
        + "            }\n"
        + "          }\n"
        + "          nfcStatus\n"
        + "          lastCompletedAt\n"
        + "          checklistConfigId\n"
        + "          name\n"
        + "          frequency\n"
        + "          warn\n"
        + "          role\n"
        + "          colour\n"
        + "          taskCount\n"
        + "          taskDoneCount\n"
        + "          tasksWithWarningCount\n"
        + "          commentCount\n"
        + "          overdue\n"
        + "          checklistCategory {\n"
        + "            __typename\n"
        + "            name\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous instance returned by name(), so every query of this class reports
   * the same operation name whatever its variables are.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetChecklists";
    }
  };

  /**
   * Holds the ten inputs given to the constructor; variables() exposes it to the Apollo request
   * code, which needs its valueMap and its marshaller.
   */
  private final GetChecklistsQuery.Variables variables;

  /**
   * Uses the library's default scalar adapters and fixes autoPersistQueries to false and
   * withQueryDocument to true, the same two flags the general overload below takes as parameters,
   * so the query text is included.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Shortcut that decodes with ScalarTypeAdapters.DEFAULT; custom scalars such as the ID and date
   * fields in Node then take whatever form those default adapters produce. Use the two-argument
   * overload to supply other adapters.
   */
  @Override
  @NotNull
  public Response<GetChecklistsQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public GetChecklistsQuery.Variables variables() {
    return variables;
  }

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed and the same object is
   * returned.
   */
  @Override
  public GetChecklistsQuery.Data wrapData(GetChecklistsQuery.Data data) {
    return data;
  }

  /**
   * Same flags as the no-argument form but with caller-chosen scalar adapters, which decide how
   * the ID and DATE variables written through writeCustom in Variables.marshaller are formatted.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Every other parse overload ends here. SimpleOperationResponseParser receives this query so it
   * can obtain responseFieldMapper() and start the Data.Mapper chain; read failures surface as the
   * declared IOException.
   */
  @Override
  @NotNull
  public Response<GetChecklistsQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * The most general body composer call: both flags are passed straight through, whereas the two
   * other overloads fix them to false and true.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Decodes an in-memory response with the default adapters by way of the ByteString overload
   * below.
   */
  @Override
  @NotNull
  public Response<GetChecklistsQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so in-memory and
   * streamed responses share the same parse path.
   */
  @Override
  @NotNull
  public Response<GetChecklistsQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Every Input wrapper must be non-null even when its value is left out; pass Input.absent() to
   * omit a filter. All ten checks run before Variables is built, so a null argument throws
   * NullPointerException and no half-built query is returned. site is a plain String because the
   * query declares it as required.
   */
  public GetChecklistsQuery(@NotNull String site, @NotNull Input<String> checklistCategory,
      @NotNull Input<String> checklistConfig, @NotNull Input<ChecklistFrequency> frequency,
      @NotNull Input<Object> date, @NotNull Input<Boolean> overdue,
      @NotNull Input<Boolean> dueToday, @NotNull Input<Integer> first,
      @NotNull Input<String> after, @NotNull Input<String> keyword) {
    Utils.checkNotNull(site, "site == null");
    Utils.checkNotNull(checklistCategory, "checklistCategory == null");
    Utils.checkNotNull(checklistConfig, "checklistConfig == null");
    Utils.checkNotNull(frequency, "frequency == null");
    Utils.checkNotNull(date, "date == null");
    Utils.checkNotNull(overdue, "overdue == null");
    Utils.checkNotNull(dueToday, "dueToday == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(keyword, "keyword == null");
    variables = new GetChecklistsQuery.Variables(site, checklistCategory, checklistConfig, frequency, date, overdue, dueToday, first, after, keyword);
  }

  /**
   * Preferred entry point: the Builder starts each optional input as Input.absent(), so only the
   * inputs whose setters are called end up in the request.
   */
  public static Builder builder() {
    return new Builder();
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

  /**
   * Returns a new Data.Mapper on each call; that mapper creates its child mappers in field
   * initializers, so each call gets its own tree of mappers.
   */
  @Override
  public ResponseFieldMapper<GetChecklistsQuery.Data> responseFieldMapper() {
    return new GetChecklistsQuery.Data.Mapper();
  }

  /**
   * One checklist entry of the nodes list. Fields declared non-optional in $responseFields are
   * null-checked in the constructor, while optional ones are stored as given, null included. Date
   * fields are held as Object because their Java type comes from the custom scalar adapters used
   * while parsing.
   */
  public static class Node {
    /**
     * Index order here is a contract: the marshaller and the Mapper address entries by position,
     * from 0 (__typename) to 20 (checklistCategory), so inserting a field in the middle shifts
     * every later index in both. The boolean argument marks whether the field may be null; for
     * example id at index 1 passes false and startDate at index 3 passes true.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, true, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("dueDate", "dueDate", null, true, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("completedAt", "completedAt", null, true, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("completedBy", "completedBy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nfcStatus", "nfcStatus", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("lastCompletedAt", "lastCompletedAt", null, true, CustomType.ISO8601DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("checklistConfigId", "checklistConfigId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("frequency", "frequency", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("warn", "warn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("role", "role", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("colour", "colour", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("taskCount", "taskCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("taskDoneCount", "taskDoneCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("tasksWithWarningCount", "tasksWithWarningCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("commentCount", "commentCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("overdue", "overdue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("checklistCategory", "checklistCategory", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final Object createdAt;

    @Nullable
    final Object startDate;

    @Nullable
    final Object dueDate;

    @Nullable
    final Object completedAt;

    @Nullable
    final List<CompletedBy> completedBy;

    @NotNull
    final String nfcStatus;

    @Nullable
    final Object lastCompletedAt;

    /**
     * Read through readInt and unboxed straight into a primitive, so it relies on index 9 being
     * declared non-optional; equals and hashCode treat it as a plain int.
     */
    @Deprecated
    final int checklistConfigId;

    @Nullable
    final String name;

    @Nullable
    final ChecklistFrequency frequency;

    @Nullable
    final Boolean warn;

    @NotNull
    final ChecklistRole role;

    @Nullable
    final String colour;

    @Nullable
    final Integer taskCount;

    @Nullable
    final Integer taskDoneCount;

    /**
     * Primitive like commentCount below; both come from the non-optional int entries at indexes 17
     * and 18 and are unboxed directly in the Mapper.
     */
    final int tasksWithWarningCount;

    final int commentCount;

    @Nullable
    final Boolean overdue;

    @Nullable
    final ChecklistCategory checklistCategory;

    /**
     * Lazily filled caches for toString and hashCode. They are volatile, so a second thread may
     * recompute the same value, which gives an equal result because every input field is final;
     * transient keeps them out of any serialized form.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * role is required even though the Mapper turns a missing raw role into null: that null
     * reaches checkNotNull here and throws NullPointerException instead of producing a Node. The
     * same holds for __typename, id, createdAt and nfcStatus.
     */
    public Node(@NotNull String __typename, @NotNull String id, @NotNull Object createdAt,
        @Nullable Object startDate, @Nullable Object dueDate, @Nullable Object completedAt,
        @Nullable List<CompletedBy> completedBy, @NotNull String nfcStatus,
        @Nullable Object lastCompletedAt, @Deprecated int checklistConfigId,
        @Nullable String name, @Nullable ChecklistFrequency frequency, @Nullable Boolean warn,
        @NotNull ChecklistRole role, @Nullable String colour, @Nullable Integer taskCount,
        @Nullable Integer taskDoneCount, int tasksWithWarningCount, int commentCount,
        @Nullable Boolean overdue, @Nullable ChecklistCategory checklistCategory) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.startDate = startDate;
      this.dueDate = dueDate;
      this.completedAt = completedAt;
      this.completedBy = completedBy;
      this.nfcStatus = Utils.checkNotNull(nfcStatus, "nfcStatus == null");
      this.lastCompletedAt = lastCompletedAt;
      this.checklistConfigId = checklistConfigId;
      this.name = name;
      this.frequency = frequency;
      this.warn = warn;
      this.role = Utils.checkNotNull(role, "role == null");
      this.colour = colour;
      this.taskCount = taskCount;
      this.taskDoneCount = taskDoneCount;
      this.tasksWithWarningCount = tasksWithWarningCount;
      this.commentCount = commentCount;
      this.overdue = overdue;
      this.checklistCategory = checklistCategory;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public ChecklistCategory checklistCategory() {
      return this.checklistCategory;
    }

    @Deprecated
    public int checklistConfigId() {
      return this.checklistConfigId;
    }

    @Nullable
    public String colour() {
      return this.colour;
    }

    public int commentCount() {
      return this.commentCount;
    }

    @Nullable
    public Object completedAt() {
      return this.completedAt;
    }

    @Nullable
    public List<CompletedBy> completedBy() {
      return this.completedBy;
    }

    @NotNull
    public Object createdAt() {
      return this.createdAt;
    }

    @Nullable
    public Object dueDate() {
      return this.dueDate;
    }

    /**
     * Compares every field, counting two nulls as equal; completedBy and checklistCategory compare
     * by value through their own equals, so two Nodes parsed from the same JSON are equal even
     * though they are distinct objects.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.createdAt.equals(that.createdAt)
         && (this.startDate == null ? that.startDate == null : this.startDate.equals(that.startDate))
         && (this.dueDate == null ? that.dueDate == null : this.dueDate.equals(that.dueDate))
         && (this.completedAt == null ? that.completedAt == null : this.completedAt.equals(that.completedAt))
         && (this.completedBy == null ? that.completedBy == null : this.completedBy.equals(that.completedBy))
         && this.nfcStatus.equals(that.nfcStatus)
         && (this.lastCompletedAt == null ? that.lastCompletedAt == null : this.lastCompletedAt.equals(that.lastCompletedAt))
         && this.checklistConfigId == that.checklistConfigId
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.frequency == null ? that.frequency == null : this.frequency.equals(that.frequency))
         && (this.warn == null ? that.warn == null : this.warn.equals(that.warn))
         && this.role.equals(that.role)
         && (this.colour == null ? that.colour == null : this.colour.equals(that.colour))
         && (this.taskCount == null ? that.taskCount == null : this.taskCount.equals(that.taskCount))
         && (this.taskDoneCount == null ? that.taskDoneCount == null : this.taskDoneCount.equals(that.taskDoneCount))
         && this.tasksWithWarningCount == that.tasksWithWarningCount
         && this.commentCount == that.commentCount
         && (this.overdue == null ? that.overdue == null : this.overdue.equals(that.overdue))
         && (this.checklistCategory == null ? that.checklistCategory == null : this.checklistCategory.equals(that.checklistCategory));
      }
      return false;
    }

    @Nullable
    public ChecklistFrequency frequency() {
      return this.frequency;
    }

    /**
     * Computed once, then memoized. Starting from 1, each field multiplies the running value by
     * 1000003 and XORs in that field's hash, with null contributing 0, and int overflow simply
     * wraps; after the first step h is 1 * 1000003 = 1000003 before __typename's hash is mixed in.
     * $hashCode is written before the flag and both are volatile, so a thread that sees the flag
     * set also sees the stored hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (dueDate == null) ? 0 : dueDate.hashCode();
        h *= 1000003;
        h ^= (completedAt == null) ? 0 : completedAt.hashCode();
        h *= 1000003;
        h ^= (completedBy == null) ? 0 : completedBy.hashCode();
        h *= 1000003;
        h ^= nfcStatus.hashCode();
        h *= 1000003;
        h ^= (lastCompletedAt == null) ? 0 : lastCompletedAt.hashCode();
        h *= 1000003;
        h ^= checklistConfigId;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (frequency == null) ? 0 : frequency.hashCode();
        h *= 1000003;
        h ^= (warn == null) ? 0 : warn.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        h *= 1000003;
        h ^= (colour == null) ? 0 : colour.hashCode();
        h *= 1000003;
        h ^= (taskCount == null) ? 0 : taskCount.hashCode();
        h *= 1000003;
        h ^= (taskDoneCount == null) ? 0 : taskDoneCount.hashCode();
        h *= 1000003;
        h ^= tasksWithWarningCount;
        h *= 1000003;
        h ^= commentCount;
        h *= 1000003;
        h ^= (overdue == null) ? 0 : overdue.hashCode();
        h *= 1000003;
        h ^= (checklistCategory == null) ? 0 : checklistCategory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The GraphQL ID.
     */
    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public Object lastCompletedAt() {
      return this.lastCompletedAt;
    }

    /**
     * Writes the fields back in $responseFields order, the reverse of Mapper.map. Enums go out as
     * their rawValue strings, frequency only when non-null and role without a check because the
     * constructor guarantees it. completedBy items and checklistCategory use their own
     * marshallers, so nested objects are written recursively.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast to CustomTypeField holds because indexes 1 to 5 and 8 are built with
          // forCustomType; changing one of those entries to another factory would make its cast
          // fail.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], createdAt);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], startDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], dueDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], completedAt);
          // The list writer receives a raw List and casts it back to CompletedBy; each element
          // writes itself as one object in the list.
          writer.writeList($responseFields[6], completedBy, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final CompletedBy $item : (List<CompletedBy>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[7], nfcStatus);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], lastCompletedAt);
          writer.writeInt($responseFields[9], checklistConfigId);
          writer.writeString($responseFields[10], name);
          writer.writeString($responseFields[11], frequency != null ? frequency.rawValue() : null);
          writer.writeBoolean($responseFields[12], warn);
          writer.writeString($responseFields[13], role.rawValue());
          writer.writeString($responseFields[14], colour);
          writer.writeInt($responseFields[15], taskCount);
          writer.writeInt($responseFields[16], taskDoneCount);
          writer.writeInt($responseFields[17], tasksWithWarningCount);
          writer.writeInt($responseFields[18], commentCount);
          writer.writeBoolean($responseFields[19], overdue);
          writer.writeObject($responseFields[20], checklistCategory != null ? checklistCategory.marshaller() : null);
        }
      };
    }

    @Nullable
    public String name() {
      return this.name;
    }

    /**
     * The NFC status of a checklist.
     */
    @NotNull
    public String nfcStatus() {
      return this.nfcStatus;
    }

    @Nullable
    public Boolean overdue() {
      return this.overdue;
    }

    @NotNull
    public ChecklistRole role() {
      return this.role;
    }

    @Nullable
    public Object startDate() {
      return this.startDate;
    }

    @Nullable
    public Integer taskCount() {
      return this.taskCount;
    }

    @Nullable
    public Integer taskDoneCount() {
      return this.taskDoneCount;
    }

    public int tasksWithWarningCount() {
      return this.tasksWithWarningCount;
    }

    /**
     * Built on the first call and cached; nested objects add their own cached toString, so a large
     * tree is formatted once per object.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "createdAt=" + createdAt + ", "
          + "startDate=" + startDate + ", "
          + "dueDate=" + dueDate + ", "
          + "completedAt=" + completedAt + ", "
          + "completedBy=" + completedBy + ", "
          + "nfcStatus=" + nfcStatus + ", "
          + "lastCompletedAt=" + lastCompletedAt + ", "
          + "checklistConfigId=" + checklistConfigId + ", "
          + "name=" + name + ", "
          + "frequency=" + frequency + ", "
          + "warn=" + warn + ", "
          + "role=" + role + ", "
          + "colour=" + colour + ", "
          + "taskCount=" + taskCount + ", "
          + "taskDoneCount=" + taskDoneCount + ", "
          + "tasksWithWarningCount=" + tasksWithWarningCount + ", "
          + "commentCount=" + commentCount + ", "
          + "overdue=" + overdue + ", "
          + "checklistCategory=" + checklistCategory
          + "}";
      }
      return $toString;
    }

    @Nullable
    public Boolean warn() {
      return this.warn;
    }

    /**
     * Holds one CompletedBy.Mapper and one ChecklistCategory.Mapper that are reused for every Node
     * this mapper reads, including each element of a nodes list.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final CompletedBy.Mapper completedByFieldMapper = new CompletedBy.Mapper();

      final ChecklistCategory.Mapper checklistCategoryFieldMapper = new ChecklistCategory.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        // Reads fields in the same order as $responseFields. id arrives through the ID custom
        // scalar and is cast to String, so the adapter used for ID must yield a String or this
        // cast throws ClassCastException.
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Object startDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Object dueDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Object completedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        // Each list element is read as an object and handed to the shared completedByFieldMapper.
        final List<CompletedBy> completedBy = reader.readList($responseFields[6], new ResponseReader.ListReader<CompletedBy>() {
          @Override
          public CompletedBy read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CompletedBy>() {
              @Override
              public CompletedBy read(ResponseReader reader) {
                return completedByFieldMapper.map(reader);
              }
            });
          }
        });
        final String nfcStatus = reader.readString($responseFields[7]);
        final Object lastCompletedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        // Unboxed from the reader's Integer into int, as are tasksWithWarningCount and
        // commentCount further down; taskCount and taskDoneCount stay boxed because they may be
        // null.
        final int checklistConfigId = reader.readInt($responseFields[9]);
        final String name = reader.readString($responseFields[10]);
        // frequency and role are read as raw strings and become enums only when the Node is built
        // below.
        final String frequency = reader.readString($responseFields[11]);
        final Boolean warn = reader.readBoolean($responseFields[12]);
        final String role = reader.readString($responseFields[13]);
        final String colour = reader.readString($responseFields[14]);
        final Integer taskCount = reader.readInt($responseFields[15]);
        final Integer taskDoneCount = reader.readInt($responseFields[16]);
        final int tasksWithWarningCount = reader.readInt($responseFields[17]);
        final int commentCount = reader.readInt($responseFields[18]);
        final Boolean overdue = reader.readBoolean($responseFields[19]);
        final ChecklistCategory checklistCategory = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<ChecklistCategory>() {
          @Override
          public ChecklistCategory read(ResponseReader reader) {
            return checklistCategoryFieldMapper.map(reader);
          }
        });
        // Enums are converted with safeValueOf only when the raw string is present, so a missing
        // frequency stays null, while a missing role becomes null and is then rejected by the
        // constructor's null check.
        return new Node(__typename, id, createdAt, startDate, dueDate, completedAt, completedBy, nfcStatus, lastCompletedAt, checklistConfigId, name, frequency != null ? ChecklistFrequency.safeValueOf(frequency) : null, warn, role != null ? ChecklistRole.safeValueOf(role) : null, colour, taskCount, taskDoneCount, tasksWithWarningCount, commentCount, overdue, checklistCategory);
      }
    }
  }

  /**
   * Name and picture of the person who completed a checklist, reached through CompletedBy.profile.
   * Only __typename is required; firstName, lastName and avatar may each be null, and a null
   * avatar is written back as a null object.
   */
  public static class Profile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("avatar", "avatar", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String firstName;

    @Nullable
    final String lastName;

    @Nullable
    final Avatar avatar;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; the other three arguments are optional and stored as given.
     */
    public Profile(@NotNull String __typename, @Nullable String firstName,
        @Nullable String lastName, @Nullable Avatar avatar) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
      this.avatar = avatar;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Avatar avatar() {
      return this.avatar;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Profile) {
        Profile that = (Profile) o;
        return this.__typename.equals(that.__typename)
         && (this.firstName == null ? that.firstName == null : this.firstName.equals(that.firstName))
         && (this.lastName == null ? that.lastName == null : this.lastName.equals(that.lastName))
         && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar));
      }
      return false;
    }

    @Nullable
    public String firstName() {
      return this.firstName;
    }

    /**
     * Same memoized scheme as Node over four fields: multiply by 1000003, then XOR the field's
     * hash, with each null optional field contributing 0 after its multiply step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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

    @Nullable
    public String lastName() {
      return this.lastName;
    }

    /**
     * Writes the four fields in $responseFields order; avatar uses its own marshaller when
     * present.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], firstName);
          writer.writeString($responseFields[2], lastName);
          writer.writeObject($responseFields[3], avatar != null ? avatar.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile{"
          + "__typename=" + __typename + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "avatar=" + avatar
          + "}";
      }
      return $toString;
    }

    /**
     * One Avatar.Mapper is created with this mapper and reused for every Profile it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Profile> {
      final Avatar.Mapper avatarFieldMapper = new Avatar.Mapper();

      @Override
      public Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String firstName = reader.readString($responseFields[1]);
        final String lastName = reader.readString($responseFields[2]);
        final Avatar avatar = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Avatar>() {
          @Override
          public Avatar read(ResponseReader reader) {
            return avatarFieldMapper.map(reader);
          }
        });
        return new Profile(__typename, firstName, lastName, avatar);
      }
    }
  }

  /**
   * Two image strings for a profile picture, thumb and full, both required. Unlike its parent
   * Profile, every field here is non-null, so a response lacking either makes the constructor
   * throw.
   */
  public static class Avatar {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumb", "thumb", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("full", "full", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String thumb;

    @NotNull
    final String full;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three arguments go through checkNotNull, so a JSON null for thumb or full throws
     * NullPointerException while the enclosing Profile is being mapped.
     */
    public Avatar(@NotNull String __typename, @NotNull String thumb, @NotNull String full) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.thumb = Utils.checkNotNull(thumb, "thumb == null");
      this.full = Utils.checkNotNull(full, "full == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Avatar) {
        Avatar that = (Avatar) o;
        return this.__typename.equals(that.__typename)
         && this.thumb.equals(that.thumb)
         && this.full.equals(that.full);
      }
      return false;
    }

    @NotNull
    public String full() {
      return this.full;
    }

    /**
     * Memoized hash over three required strings, so no null branches are needed.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= thumb.hashCode();
        h *= 1000003;
        h ^= full.hashCode();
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
          writer.writeString($responseFields[1], thumb);
          writer.writeString($responseFields[2], full);
        }
      };
    }

    @NotNull
    public String thumb() {
      return this.thumb;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Avatar{"
          + "__typename=" + __typename + ", "
          + "thumb=" + thumb + ", "
          + "full=" + full
          + "}";
      }
      return $toString;
    }

    /**
     * Reads the three strings in index order; no child mappers are needed because Avatar has no
     * nested objects.
     */
    public static final class Mapper implements ResponseFieldMapper<Avatar> {
      @Override
      public Avatar map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String thumb = reader.readString($responseFields[1]);
        final String full = reader.readString($responseFields[2]);
        return new Avatar(__typename, thumb, full);
      }
    }
  }

  /**
   * Paging state returned with each page of checklists. hasNextPage is a required primitive, while
   * endCursor may be null.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Primitive because index 1 is declared non-optional; the Mapper unboxes the reader's Boolean
     * straight into it.
     */
    final boolean hasNextPage;

    @Nullable
    final String endCursor;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * hasNextPage is a primitive, so __typename is the only argument that needs a null check.
     */
    public PageInfo(@NotNull String __typename, boolean hasNextPage, @Nullable String endCursor) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
      this.endCursor = endCursor;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Cursor identifying the end of the page.
     */
    @Nullable
    public String endCursor() {
      return this.endCursor;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return this.__typename.equals(that.__typename)
         && this.hasNextPage == that.hasNextPage
         && (this.endCursor == null ? that.endCursor == null : this.endCursor.equals(that.endCursor));
      }
      return false;
    }

    /**
     * More data available? Page forwards.
     */
    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    /**
     * Boolean.valueOf(...).hashCode() gives 1231 for true and 1237 for false, so the flag changes
     * the hash. With no cursor: after __typename is mixed in, h is multiplied by 1000003, XORed
     * with 1231 or 1237, multiplied again and XORed with 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        h *= 1000003;
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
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
          writer.writeBoolean($responseFields[1], hasNextPage);
          writer.writeString($responseFields[2], endCursor);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "hasNextPage=" + hasNextPage + ", "
          + "endCursor=" + endCursor
          + "}";
      }
      return $toString;
    }

    /**
     * hasNextPage is unboxed from readBoolean's result; endCursor stays nullable.
     */
    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        final String endCursor = reader.readString($responseFields[2]);
        return new PageInfo(__typename, hasNextPage, endCursor);
      }
    }
  }

  /**
   * The category attached to a Node, carrying only an optional name. Node reads it through a
   * shared ChecklistCategory.Mapper and writes it through this class's marshaller.
   */
  public static class ChecklistCategory {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ChecklistCategory(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChecklistCategory) {
        ChecklistCategory that = (ChecklistCategory) o;
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    /**
     * With name null the steps are h = 1, then 1000003, then XOR __typename's hash, then times
     * 1000003, then XOR 0, so the result depends only on __typename.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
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
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ChecklistCategory{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<ChecklistCategory> {
      @Override
      public ChecklistCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new ChecklistCategory(__typename, name);
      }
    }
  }

  /**
   * One entry of a Node's completedBy list: a required id read through the ID custom scalar, as
   * Node.id is, plus an optional Profile. Its Mapper casts the scalar result to String in the same
   * way, with the same need for a String-producing adapter.
   */
  public static class CompletedBy {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final Profile profile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are null-checked; profile may be null, which the marshaller writes as a
     * null object.
     */
    public CompletedBy(@NotNull String __typename, @NotNull String id, @Nullable Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.profile = profile;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CompletedBy) {
        CompletedBy that = (CompletedBy) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.profile == null ? that.profile == null : this.profile.equals(that.profile));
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

    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeObject($responseFields[2], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Nullable
    public Profile profile() {
      return this.profile;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CompletedBy{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "profile=" + profile
          + "}";
      }
      return $toString;
    }

    /**
     * One Profile.Mapper is kept and reused for every CompletedBy in a list.
     */
    public static final class Mapper implements ResponseFieldMapper<CompletedBy> {
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override
      public CompletedBy map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Profile profile = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Profile>() {
          @Override
          public Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        return new CompletedBy(__typename, id, profile);
      }
    }
  }

  /**
   * Holds the checklists connection; its $responseFields entry for checklists also carries the
   * argument bindings that link that field to the query variables.
   */
  public static class DynamicChecklists {
    /**
     * The ten-entry argument map names each argument of checklists and ties it to a query
     * variable: kind Variable with a variableName marks the value as a reference to a variable
     * rather than a literal, matching the checklists(...) call in QUERY_DOCUMENT. The hotel
     * argument is bound to the site variable, the only name that differs. The builder capacities,
     * 10 for the outer map and 2 for each inner one, match their entry counts.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("checklists", "checklists", new UnmodifiableMapBuilder<String, Object>(10)
        .put("hotel", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "site")
        .build())
        .put("checklistCategory", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "checklistCategory")
        .build())
        .put("checklistConfig", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "checklistConfig")
        .build())
        .put("frequency", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "frequency")
        .build())
        .put("date", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "date")
        .build())
        .put("overdue", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "overdue")
        .build())
        .put("dueToday", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "dueToday")
        .build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
        .put("keyword", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "keyword")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Checklists checklists;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * checklists may be null, and equals, hashCode and the marshaller each handle that case
     * explicitly.
     */
    public DynamicChecklists(@NotNull String __typename, @Nullable Checklists checklists) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.checklists = checklists;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Checklists checklists() {
      return this.checklists;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DynamicChecklists) {
        DynamicChecklists that = (DynamicChecklists) o;
        return this.__typename.equals(that.__typename)
         && (this.checklists == null ? that.checklists == null : this.checklists.equals(that.checklists));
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
        h ^= (checklists == null) ? 0 : checklists.hashCode();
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
          // Writes a null object when checklists is absent instead of calling a marshaller on
          // null.
          writer.writeObject($responseFields[1], checklists != null ? checklists.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DynamicChecklists{"
          + "__typename=" + __typename + ", "
          + "checklists=" + checklists
          + "}";
      }
      return $toString;
    }

    /**
     * Reuses one Checklists.Mapper, which in turn owns the PageInfo and Node mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<DynamicChecklists> {
      final Checklists.Mapper checklistsFieldMapper = new Checklists.Mapper();

      @Override
      public DynamicChecklists map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Checklists checklists = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Checklists>() {
          @Override
          public Checklists read(ResponseReader reader) {
            return checklistsFieldMapper.map(reader);
          }
        });
        return new DynamicChecklists(__typename, checklists);
      }
    }
  }

  /**
   * One page of results: required paging state and an optional list of nodes. A null nodes list
   * differs from an empty one in equals, and in hashCode it adds 0 where an empty list adds its
   * own hash of 1.
   */
  public static class Checklists {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final PageInfo pageInfo;

    @Nullable
    final List<Node> nodes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * pageInfo is null-checked, so a response with a null pageInfo makes the constructor throw;
     * nodes is stored as the list reference passed in.
     */
    public Checklists(@NotNull String __typename, @NotNull PageInfo pageInfo,
        @Nullable List<Node> nodes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Checklists) {
        Checklists that = (Checklists) o;
        return this.__typename.equals(that.__typename)
         && this.pageInfo.equals(that.pageInfo)
         && (this.nodes == null ? that.nodes == null : this.nodes.equals(that.nodes));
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
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= (nodes == null) ? 0 : nodes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * pageInfo.marshaller() is called without a null guard because the constructor guarantees
     * pageInfo is set. Each Node in the list writes itself through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], pageInfo.marshaller());
          writer.writeList($responseFields[2], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Node $item : (List<Node>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Returns the list reference held by this object, or null when the response carried no nodes
     * list.
     */
    @Nullable
    public List<Node> nodes() {
      return this.nodes;
    }

    @NotNull
    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Checklists{"
          + "__typename=" + __typename + ", "
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes
          + "}";
      }
      return $toString;
    }

    /**
     * Both child mappers are built once per Checklists.Mapper; the Node.Mapper maps every element
     * of the nodes list.
     */
    public static final class Mapper implements ResponseFieldMapper<Checklists> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Checklists map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // pageInfo is read before nodes, following the order in $responseFields.
        final PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        final List<Node> nodes = reader.readList($responseFields[2], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Checklists(__typename, pageInfo, nodes);
      }
    }
  }

  /**
   * Root of the parsed result, returned inside the Response from parse. Its one field is optional,
   * so a response without it yields a Data whose lorsavex() is null rather than an error.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Lorsavex lorsavex;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    @Nullable
    public Lorsavex lorsavex() {
      return this.lorsavex;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetChecklistsQuery.Data) {
        GetChecklistsQuery.Data that = (GetChecklistsQuery.Data) o;
        return (this.lorsavex == null ? that.lorsavex == null : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    /**
     * With lorsavex null the result is 1 * 1000003 XOR 0 = 1000003.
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

    /**
     * Operation.Data's marshaller: writes the single root field, or a null object when it is
     * absent.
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
     * Top of the mapper tree, reached through responseFieldMapper(); it owns a Lorsavex.Mapper,
     * which owns the DynamicChecklists mapper, and so on down to Avatar.
     */
    public static final class Mapper implements ResponseFieldMapper<GetChecklistsQuery.Data> {
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public GetChecklistsQuery.Data map(ResponseReader reader) {
        final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
          @Override
          public Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new GetChecklistsQuery.Data(lorsavex);
      }
    }
  }

  /**
   * Top-level object of the response, matching the lorsavex selection in QUERY_DOCUMENT; it only
   * leads on to dynamicChecklists, which may be null.
   */
  public static class Lorsavex {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("dynamicChecklists", "dynamicChecklists", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final DynamicChecklists dynamicChecklists;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lorsavex(@NotNull String __typename, @Nullable DynamicChecklists dynamicChecklists) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dynamicChecklists = dynamicChecklists;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public DynamicChecklists dynamicChecklists() {
      return this.dynamicChecklists;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        return this.__typename.equals(that.__typename)
         && (this.dynamicChecklists == null ? that.dynamicChecklists == null : this.dynamicChecklists.equals(that.dynamicChecklists));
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
        h ^= (dynamicChecklists == null) ? 0 : dynamicChecklists.hashCode();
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
          writer.writeObject($responseFields[1], dynamicChecklists != null ? dynamicChecklists.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lorsavex{"
          + "__typename=" + __typename + ", "
          + "dynamicChecklists=" + dynamicChecklists
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final DynamicChecklists.Mapper dynamicChecklistsFieldMapper = new DynamicChecklists.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final DynamicChecklists dynamicChecklists = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DynamicChecklists>() {
          @Override
          public DynamicChecklists read(ResponseReader reader) {
            return dynamicChecklistsFieldMapper.map(reader);
          }
        });
        return new Lorsavex(__typename, dynamicChecklists);
      }
    }
  }

  /**
   * Holds the ten request inputs and exposes them two ways: valueMap for the library and
   * marshaller for the JSON body. Both skip any input whose defined flag is false, so an absent
   * filter is left out of the request entirely rather than sent as null.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String site;

    private final Input<String> checklistCategory;

    private final Input<String> checklistConfig;

    private final Input<ChecklistFrequency> frequency;

    private final Input<Object> date;

    private final Input<Boolean> overdue;

    private final Input<Boolean> dueToday;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<String> keyword;

    /**
     * Insertion-ordered so site always comes first, followed by the defined optional inputs in
     * declaration order. It is filled once in the constructor; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private: instances come from GetChecklistsQuery's constructor, which has already
     * rejected null Input wrappers, so the defined checks below never dereference null. site is
     * added unconditionally.
     */
    Variables(@NotNull String site, Input<String> checklistCategory, Input<String> checklistConfig,
        Input<ChecklistFrequency> frequency, Input<Object> date, Input<Boolean> overdue,
        Input<Boolean> dueToday, Input<Integer> first, Input<String> after, Input<String> keyword) {
      this.site = site;
      this.checklistCategory = checklistCategory;
      this.checklistConfig = checklistConfig;
      this.frequency = frequency;
      this.date = date;
      this.overdue = overdue;
      this.dueToday = dueToday;
      this.first = first;
      this.after = after;
      this.keyword = keyword;
      this.valueMap.put("site", site);
      // An Input made with Input.fromNullable(null) is defined with a null value, so it is put
      // here as an explicit null; Input.absent() is not defined and adds no key.
      if (checklistCategory.defined) {
        this.valueMap.put("checklistCategory", checklistCategory.value);
      }
      if (checklistConfig.defined) {
        this.valueMap.put("checklistConfig", checklistConfig.value);
      }
      // valueMap keeps the ChecklistFrequency enum itself, while the marshaller below writes its
      // rawValue string.
      if (frequency.defined) {
        this.valueMap.put("frequency", frequency.value);
      }
      // date is held as Object because it is sent as the DATE custom scalar; its runtime type must
      // suit the adapter used when the body is written.
      if (date.defined) {
        this.valueMap.put("date", date.value);
      }
      if (overdue.defined) {
        this.valueMap.put("overdue", overdue.value);
      }
      if (dueToday.defined) {
        this.valueMap.put("dueToday", dueToday.value);
      }
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (keyword.defined) {
        this.valueMap.put("keyword", keyword.value);
      }
    }

    /**
     * ID of the site/hotel to fetch the data from
     */
    @NotNull
    public String site() {
      return site;
    }

    /**
     * ID of a checklist category for filtering
     */
    public Input<String> checklistCategory() {
      return checklistCategory;
    }

    /**
     * ID of the checklist configuration for filtering
     */
    public Input<String> checklistConfig() {
      return checklistConfig;
    }

    /**
     * Frequency for the checklist
     */
    public Input<ChecklistFrequency> frequency() {
      return frequency;
    }

    public Input<Object> date() {
      return date;
    }

    public Input<Boolean> overdue() {
      return overdue;
    }

    public Input<Boolean> dueToday() {
      return dueToday;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    public Input<String> keyword() {
      return keyword;
    }

    /**
     * Read-only view of the map: callers cannot add or remove variables, and the view reflects the
     * same backing map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables into the request JSON in the same order as valueMap. IDs and the date
     * go through writeCustom so the scalar adapters format them, frequency is written as its raw
     * string, and a defined null value writes a null.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // site is required, so it is written without a defined check.
          writer.writeCustom("site", CustomType.ID, site);
          if (checklistCategory.defined) {
            writer.writeCustom("checklistCategory", CustomType.ID, checklistCategory.value != null ? checklistCategory.value : null);
          }
          if (checklistConfig.defined) {
            writer.writeCustom("checklistConfig", CustomType.ID, checklistConfig.value != null ? checklistConfig.value : null);
          }
          if (frequency.defined) {
            writer.writeString("frequency", frequency.value != null ? frequency.value.rawValue() : null);
          }
          if (date.defined) {
            writer.writeCustom("date", CustomType.DATE, date.value != null ? date.value : null);
          }
          if (overdue.defined) {
            writer.writeBoolean("overdue", overdue.value);
          }
          if (dueToday.defined) {
            writer.writeBoolean("dueToday", dueToday.value);
          }
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (keyword.defined) {
            writer.writeString("keyword", keyword.value);
          }
        }
      };
    }
  }

  /**
   * Mutable collector for the query inputs with no synchronization. site has no default and must
   * be set before build(); every optional input starts as Input.absent().
   */
  public static final class Builder {
    @NotNull
    private String site;

    private Input<String> checklistCategory = Input.absent();

    private Input<String> checklistConfig = Input.absent();

    private Input<ChecklistFrequency> frequency = Input.absent();

    private Input<Object> date = Input.absent();

    private Input<Boolean> overdue = Input.absent();

    private Input<Boolean> dueToday = Input.absent();

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private Input<String> keyword = Input.absent();

    Builder() {
    }

    /**
     * ID of the site/hotel to fetch the data from
     */
    public Builder site(@NotNull String site) {
      // Not null-checked here; a null or never-set site is caught only by build().
      this.site = site;
      return this;
    }

    /**
     * ID of a checklist category for filtering
     */
    public Builder checklistCategory(@Nullable String checklistCategory) {
      // fromNullable marks the input as defined even for null, so calling this with null sends an
      // explicit null, unlike never calling it. The Input variant below accepts a prepared wrapper
      // such as Input.absent() to leave the input out again.
      this.checklistCategory = Input.fromNullable(checklistCategory);
      return this;
    }

    /**
     * ID of a checklist category for filtering
     */
    public Builder checklistCategoryInput(@NotNull Input<String> checklistCategory) {
      // The wrapper itself must not be null; checkNotNull throws NullPointerException before the
      // assignment, so the previous value stays in place.
      this.checklistCategory = Utils.checkNotNull(checklistCategory, "checklistCategory == null");
      return this;
    }

    /**
     * ID of the checklist configuration for filtering
     */
    public Builder checklistConfig(@Nullable String checklistConfig) {
      this.checklistConfig = Input.fromNullable(checklistConfig);
      return this;
    }

    /**
     * ID of the checklist configuration for filtering
     */
    public Builder checklistConfigInput(@NotNull Input<String> checklistConfig) {
      this.checklistConfig = Utils.checkNotNull(checklistConfig, "checklistConfig == null");
      return this;
    }

    /**
     * Frequency for the checklist
     */
    public Builder frequency(@Nullable ChecklistFrequency frequency) {
      // Stores the enum; it becomes its raw string only when Variables marshals the request.
      this.frequency = Input.fromNullable(frequency);
      return this;
    }

    /**
     * Frequency for the checklist
     */
    public Builder frequencyInput(@NotNull Input<ChecklistFrequency> frequency) {
      this.frequency = Utils.checkNotNull(frequency, "frequency == null");
      return this;
    }

    /**
     * Any Object is accepted here; it must be something the DATE scalar adapter can write.
     */
    public Builder date(@Nullable Object date) {
      this.date = Input.fromNullable(date);
      return this;
    }

    public Builder dateInput(@NotNull Input<Object> date) {
      this.date = Utils.checkNotNull(date, "date == null");
      return this;
    }

    /**
     * overdue and dueToday are three-valued when set, true, false or an explicit null, and left
     * out of the request when never set.
     */
    public Builder overdue(@Nullable Boolean overdue) {
      this.overdue = Input.fromNullable(overdue);
      return this;
    }

    public Builder overdueInput(@NotNull Input<Boolean> overdue) {
      this.overdue = Utils.checkNotNull(overdue, "overdue == null");
      return this;
    }

    public Builder dueToday(@Nullable Boolean dueToday) {
      this.dueToday = Input.fromNullable(dueToday);
      return this;
    }

    public Builder dueTodayInput(@NotNull Input<Boolean> dueToday) {
      this.dueToday = Utils.checkNotNull(dueToday, "dueToday == null");
      return this;
    }

    /**
     * first is passed through unchecked; zero, negative or very large page sizes reach the server
     * as given.
     */
    public Builder first(@Nullable Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder firstInput(@NotNull Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    /**
     * after takes the cursor string as is; null sends an explicit null, which differs from leaving
     * the cursor absent.
     */
    public Builder after(@Nullable String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder afterInput(@NotNull Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder keyword(@Nullable String keyword) {
      this.keyword = Input.fromNullable(keyword);
      return this;
    }

    public Builder keywordInput(@NotNull Input<String> keyword) {
      this.keyword = Utils.checkNotNull(keyword, "keyword == null");
      return this;
    }

    /**
     * Checks site here so a missing site fails at build time with NullPointerException, and the
     * constructor repeats the check. Builder state is not reset, so one builder can produce
     * several queries, each taking the Input references current at that moment; later setter calls
     * replace builder fields, not those of queries already built.
     */
    public GetChecklistsQuery build() {
      Utils.checkNotNull(site, "site == null");
      return new GetChecklistsQuery(site, checklistCategory, checklistConfig, frequency, date, overdue, dueToday, first, after, keyword);
    }
  }
}
