/*
 * Defines one paged GraphQL query that fetches a page of templates for an owner type, along with
 * each template's question settings, and turns the JSON reply into a tree of immutable value
 * objects. Callers supply the three variables through the constructor or the Builder. The
 * Variables object both lists the defined values and writes them into the request body. Request
 * composing and response parsing go through Apollo helpers, which read each level with the nested
 * Mapper classes in the order Data, Lorsavex, Templates, Templates1, then PageInfo and each Node
 * with its QuestionConfig list. Each response class keeps a $responseFields array whose positions
 * its Mapper and marshaller both index, and caches its toString and hashCode on first use.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.TemplateOwnerType;
import com.lorsavex.connect.app.graphql.type.TemplatesQuestionType;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The query's only per-instance state is the Variables built in the constructor, so one instance
 * always sends the same values. Data serves as both the raw and the wrapped result type.
 */
public final class GetTemplatesQuery implements Query<GetTemplatesQuery.Data, GetTemplatesQuery.Data, GetTemplatesQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). It does not depend on the variables, so every
   * instance reports the same value.
   */
  public static final String OPERATION_ID = "daa86d566a20e759e7b2b0d407c2f8838bce2eaaf214a067ccdfb6133c8f4f0d";

  /**
   * Minified once, when the class is initialised. Each selection here must line up with a
   * $responseFields entry in the matching nested class, because the mappers read only by those
   * entries. A field added to this text without an entry is never copied into the objects. The
   * __typename selected at every level feeds the required __typename fields below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getTemplates($ownerType: TemplateOwnerType!, $first: Int, $after: String) {\n"
        + "  lorsavex {\n"
        + "    templates {\n"
        + "      templates(ownerType: $ownerType, first: $first, after: $after) {\n"
        + "        pageInfo {\n"
        + "          hasNextPage\n"
        + "          endCursor\n"
        + "          __typename\n"
        + "        }\n"
        + "        nodes {\n"
        + "          id\n"
        + "          name\n"
        + "          questionConfigs {\n"
        + "            id\n"
        + "            nOrder\n"
        + "            questionType\n"
        + "            answerRequired\n"
        + "            text\n"
        + "            __typename\n"
        + "          }\n"
        + "          __typename\n"
        + "        }\n"
        + "        __typename\n"
        + "      }\n"
        + "      __typename\n"
        + "    }\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name returned by name(). It matches the operation name declared at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getTemplates";
    }
  };

  /**
   * Set once in the constructor and never replaced. variables() hands out this same object each
   * time.
   */
  private final GetTemplatesQuery.Variables variables;

  /**
   * All three arguments must be non-null objects. A missing first or after is expressed with
   * Input.absent(), not with null. The checks must run before Variables is built, because
   * Variables reads first.defined and after.defined with no null guard.
   */
  public GetTemplatesQuery(@NotNull TemplateOwnerType ownerType, @NotNull Input<Integer> first,
      @NotNull Input<String> after) {
    Utils.checkNotNull(ownerType, "ownerType == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    variables = new GetTemplatesQuery.Variables(ownerType, first, after);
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
   * Data is both the parsed type and the wrapped type, so the parsed value is returned unchanged.
   */
  @Override
  public GetTemplatesQuery.Data wrapData(GetTemplatesQuery.Data data) {
    return data;
  }

  @Override
  public GetTemplatesQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Mapper on each call. That Mapper creates the whole chain of child mappers down
   * to QuestionConfig.
   */
  @Override
  public ResponseFieldMapper<GetTemplatesQuery.Data> responseFieldMapper() {
    return new GetTemplatesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * This overload uses fixed defaults: automatic persisting off, query document included, and the
   * default scalar adapters. The three-argument overload below lets the caller choose both flags.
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
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Every parse overload ends in SimpleOperationResponseParser with this query, which builds Data
   * through responseFieldMapper(). The one-argument forms fix the default scalar adapters, and
   * those adapters decide how the custom ID fields are read.
   */
  @Override
  @NotNull
  public Response<GetTemplatesQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetTemplatesQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<GetTemplatesQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<GetTemplatesQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer, so the ByteString path reuses the BufferedSource
    // parser instead of a second code path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * An alternative to the constructor. It starts first and after as absent, so only ownerType has
   * to be given.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the variables in two forms. The Input fields serve the accessors and the marshaller, and
   * valueMap serves the generic map view.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * The LinkedHashMap keeps insertion order ownerType, first, after. Being transient, it is left
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final TemplateOwnerType ownerType;

    private final Input<Integer> first;

    private final Input<String> after;

    /**
     * Package-private, so the public constructor's null checks always run first. ownerType is
     * always put in the map, while first and after are put only when defined, so an absent Input
     * leaves no key at all. Example: ownerType set, first built from 20, after absent gives a map
     * with ownerType and first=20.
     */
    Variables(@NotNull TemplateOwnerType ownerType, Input<Integer> first, Input<String> after) {
      this.ownerType = ownerType;
      this.first = first;
      this.after = after;
      this.valueMap.put("ownerType", ownerType);
      // The defined flag, not the value, decides inclusion. A defined Input holding null still
      // adds the key, with a null value.
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
    }

    @NotNull
    public TemplateOwnerType ownerType() {
      return ownerType;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    /**
     * Returns an unmodifiable view: callers cannot change the map, and nothing changes it after
     * the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same keys that valueMap holds. The difference is that ownerType goes out as the
     * string from rawValue(), while valueMap keeps the enum object itself.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("ownerType", ownerType.rawValue());
          // Only the defined flag decides whether a field is written. A defined null value is
          // still passed to the writer under its name.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
        }
      };
    }
  }

  /**
   * Collects the variables before build(). ownerType has no default and must be set. first and
   * after default to absent and, if left that way, are omitted from the request.
   */
  public static final class Builder {
    @NotNull
    private TemplateOwnerType ownerType;

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    Builder() {
    }

    public Builder ownerType(@NotNull TemplateOwnerType ownerType) {
      this.ownerType = ownerType;
      return this;
    }

    /**
     * Input.fromNullable marks the value defined even when it is null. So first(null) produces a
     * defined null, whereas never calling this method keeps first absent.
     */
    public Builder first(@Nullable Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Stores the given Input as it is, so the caller picks absent or defined directly. A null
     * Input is rejected here at once, not at build().
     */
    public Builder firstInput(@NotNull Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    /**
     * Works like first(): after(null) yields a defined null rather than an absent value.
     */
    public Builder after(@Nullable String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder afterInput(@NotNull Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    /**
     * Only ownerType needs checking. first and after cannot be null here, because they start as
     * Input.absent() and their setters never store null.
     */
    public GetTemplatesQuery build() {
      Utils.checkNotNull(ownerType, "ownerType == null");
      return new GetTemplatesQuery(ownerType, first, after);
    }
  }

  /**
   * Root of the reply. It holds a single optional lorsavex object.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.emptyList())
    };

    @Nullable
    final Lorsavex lorsavex;

    /**
     * Lazily filled caches for toString and hashCode, marked volatile so a value stored by one
     * thread is seen by others. The separate $hashCodeMemoized flag is needed because 0 is a valid
     * hash and cannot mark the empty state.
     */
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
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null lorsavex is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
        }
      };
    }

    /**
     * Built once and then reused. Every field is final, so the cached string never goes stale.
     * Concurrent first calls may each build it, but they build equal strings.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two Data are equal when both lorsavex values are null or equal by value. That comparison
      // recurses through the whole tree down to each QuestionConfig.
      if (o instanceof GetTemplatesQuery.Data) {
        GetTemplatesQuery.Data that = (GetTemplatesQuery.Data) o;
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and then cached. Two threads may compute it at the same time,
      // and both store the same value because it depends only on final fields. Worked number: with
      // lorsavex null, h = 1 * 1000003 ^ 0 = 1000003. Products may overflow and wrap in int, which
      // only changes the mixed bits.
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
     * Holds one Lorsavex.Mapper for its lifetime and reuses it for every read.
     */
    public static final class Mapper implements ResponseFieldMapper<GetTemplatesQuery.Data> {
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @NotNull
      @Override
      public GetTemplatesQuery.Data map(ResponseReader reader) {
        // The ObjectReader passes the sub-reader for the lorsavex object to the shared child
        // mapper. A null lorsavex is accepted, because the field is optional and the Data
        // constructor takes null.
        final Lorsavex lorsavex = reader.readObject(GetTemplatesQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
          @Override
          public Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new GetTemplatesQuery.Data(lorsavex);
      }
    }
  }

  /**
   * Middle level under lorsavex. Unlike Data, it requires its templates child, and its constructor
   * rejects a null one.
   */
  public static class Lorsavex {
    /**
     * The false flag makes templates required at this level. __typename is likewise required at
     * every level of the tree.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("templates", "templates", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final Templates templates;

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * templates is required here. A null read from the response fails this constructor and so the
     * whole Lorsavex.
     */
    public Lorsavex(@NotNull Templates templates, @NotNull String __typename) {
      this.templates = Utils.checkNotNull(templates, "templates == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    public Templates templates() {
      return this.templates;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes templates first and __typename second, the same order and indexes the Mapper reads.
     * templates is non-null by construction, so its marshaller is called without a check.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], templates.marshaller());
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lorsavex{"
          + "templates=" + templates + ", "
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
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        return (this.templates.equals(that.templates))
         && (this.__typename.equals(that.__typename));
      }
      return false;
    }

    /**
     * Uses the same scheme as Data.hashCode with one extra round per field: multiply by 1000003,
     * then XOR in the next field's hash. Because each field is mixed in turn, swapping field order
     * would change the result.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= templates.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final Templates.Mapper templatesFieldMapper = new Templates.Mapper();

      @NotNull
      @Override
      public Lorsavex map(ResponseReader reader) {
        // The nested ObjectReader hands the sub-reader for the templates object to the shared
        // Templates.Mapper.
        final Templates templates = reader.readObject(Lorsavex.$responseFields[0], new ResponseReader.ObjectReader<Templates>() {
          @Override
          public Templates read(ResponseReader reader) {
            return templatesFieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString(Lorsavex.$responseFields[1]);
        return new Lorsavex(templates, __typename);
      }
    }
  }

  /**
   * Wraps the paged result. Its inner templates field is the one that takes the three query
   * arguments.
   */
  public static class Templates {
    /**
     * The arguments map names each argument and points it, by kind Variable, at the operation
     * variable of the same name. This mirrors templates(ownerType: $ownerType, first: $first,
     * after: $after) in the query text. The true flag marks the connection as optional, so it may
     * come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("templates", "templates", new UnmodifiableMapBuilder<String, Object>(3)
        .put("ownerType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ownerType")
        .build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
      .build(), true, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @Nullable
    final Templates1 templates;

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. templates may be null when the reply carries no connection.
     */
    public Templates(@Nullable Templates1 templates, @NotNull String __typename) {
      this.templates = templates;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Nullable
    public Templates1 templates() {
      return this.templates;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null connection is written as a null object, the same way Data writes a null
          // lorsavex.
          writer.writeObject($responseFields[0], templates != null ? templates.marshaller() : null);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Templates{"
          + "templates=" + templates + ", "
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
      if (o instanceof Templates) {
        Templates that = (Templates) o;
        // Compares the optional connection in a null-aware way, then compares the required
        // __typename with plain equals.
        return (this.templates == null ? that.templates == null : this.templates.equals(that.templates))
         && (this.__typename.equals(that.__typename));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (templates == null) ? 0 : templates.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Templates> {
      /**
       * A single instance, named for the connection it reads, is kept and reused for every
       * Templates read.
       */
      final Templates1.Mapper templatesConnectionFieldMapper = new Templates1.Mapper();

      @NotNull
      @Override
      public Templates map(ResponseReader reader) {
        final Templates1 templates = reader.readObject(Templates.$responseFields[0], new ResponseReader.ObjectReader<Templates1>() {
          @Override
          public Templates1 read(ResponseReader reader) {
            return templatesConnectionFieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString(Templates.$responseFields[1]);
        return new Templates(templates, __typename);
      }
    }
  }

  /**
   * One page of the connection: its paging info, the optional list of template nodes, and its
   * __typename.
   */
  public static class Templates1 {
    /**
     * Index 0 is the required pageInfo, index 1 the optional nodes list, and index 2 __typename.
     * The marshaller and Mapper both depend on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.emptyList()),
      ResponseField.forList("nodes", "nodes", null, true, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final PageInfo pageInfo;

    @Nullable
    final List<Node> nodes;

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The nodes list is stored by reference, not copied, and may be null. pageInfo and __typename
     * must be present.
     */
    public Templates1(@NotNull PageInfo pageInfo, @Nullable List<Node> nodes,
        @NotNull String __typename) {
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.nodes = nodes;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    @Nullable
    public List<Node> nodes() {
      return this.nodes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], pageInfo.marshaller());
          // Each node is written as an object through its own marshaller, in list order.
          writer.writeList($responseFields[1], nodes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List given to the ListWriter is cast to List<Node>. The cast holds because
              // this is the same nodes list passed to writeList just above.
              for (Node item : (List<Node>) items) {
                listItemWriter.writeObject(item.marshaller());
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
        $toString = "Templates1{"
          + "pageInfo=" + pageInfo + ", "
          + "nodes=" + nodes + ", "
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
      if (o instanceof Templates1) {
        Templates1 that = (Templates1) o;
        return (this.pageInfo.equals(that.pageInfo))
         && ((this.nodes == null) ? (that.nodes == null) : this.nodes.equals(that.nodes))
         && (this.__typename.equals(that.__typename));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // A null nodes list contributes 0 to the hash. This agrees with equals, where two null
        // lists match.
        h ^= (nodes == null) ? 0 : nodes.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one PageInfo.Mapper and one Node.Mapper. The Node.Mapper is reused for every element
     * of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Templates1> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @NotNull
      @Override
      public Templates1 map(ResponseReader reader) {
        // pageInfo is read first. Its field is required, and the PageInfo constructor in turn
        // rejects a null __typename inside it.
        final PageInfo pageInfo = reader.readObject(Templates1.$responseFields[0], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Each list element gets its own item reader, which reads one object through the shared
        // Node.Mapper. The resulting list keeps the reply's order.
        final List<Node> nodes = reader.readList(Templates1.$responseFields[1], new ResponseReader.ListReader<Node>() {
          @Override
          public Node read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Node>() {
              @Override
              public Node read(ResponseReader reader) {
                return nodeFieldMapper.map(reader);
              }
            });
          }
        });
        final String __typename = reader.readString(Templates1.$responseFields[2]);
        return new Templates1(pageInfo, nodes, __typename);
      }
    }
  }

  /**
   * Paging state for the returned page: whether more pages follow, and an end cursor. The end
   * cursor is a nullable String, so it has the same type as the after variable of a new query.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final boolean hasNextPage;

    @Nullable
    final String endCursor;

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PageInfo(boolean hasNextPage, @Nullable String endCursor, @NotNull String __typename) {
      this.hasNextPage = hasNextPage;
      this.endCursor = endCursor;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    @Nullable
    public String endCursor() {
      return this.endCursor;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], hasNextPage);
          writer.writeString($responseFields[1], endCursor);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "hasNextPage=" + hasNextPage + ", "
          + "endCursor=" + endCursor + ", "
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
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return (this.hasNextPage == that.hasNextPage)
         && ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor))
         && (this.__typename.equals(that.__typename));
      }
      return false;
    }

    /**
     * Worked example: with hasNextPage false, Boolean's hash is 1237 (1231 for true), so the first
     * round gives 1000003 ^ 1237 = 1001110. A null endCursor then XORs in 0 after the next
     * multiply. int overflow only wraps.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        h *= 1000003;
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, because PageInfo holds only scalar fields.
     */
    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @NotNull
      @Override
      public PageInfo map(ResponseReader reader) {
        // Reads the fields in array order, using the same indexes the marshaller writes.
        final boolean hasNextPage = reader.readBoolean(PageInfo.$responseFields[0]);
        final String endCursor = reader.readString(PageInfo.$responseFields[1]);
        final String __typename = reader.readString(PageInfo.$responseFields[2]);
        return new PageInfo(hasNextPage, endCursor, __typename);
      }
    }
  }

  /**
   * One template: its id, its name, and a required list of question settings.
   */
  public static class Node {
    /**
     * id is a custom scalar of type CustomType.ID, so it is read and written through the scalar
     * adapters rather than as a plain string. The false flag on questionConfigs makes the list
     * required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forList("questionConfigs", "questionConfigs", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String id;

    @NotNull
    final String name;

    @NotNull
    final List<QuestionConfig> questionConfigs;

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every field is required. A value missing from the reply fails construction of this Node.
     */
    public Node(@NotNull String id, @NotNull String name,
        @NotNull List<QuestionConfig> questionConfigs, @NotNull String __typename) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.questionConfigs = Utils.checkNotNull(questionConfigs, "questionConfigs == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @NotNull
    public List<QuestionConfig> questionConfigs() {
      return this.questionConfigs;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes id through the custom-scalar path, then name, then the question list item by item,
     * then __typename, all in array order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The cast is valid because index 0 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], name);
          writer.writeList($responseFields[2], questionConfigs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (QuestionConfig item : (List<QuestionConfig>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[3], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "questionConfigs=" + questionConfigs + ", "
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
      if (o instanceof Node) {
        Node that = (Node) o;
        return (this.id.equals(that.id))
         && (this.name.equals(that.name))
         && (this.questionConfigs.equals(that.questionConfigs))
         && (this.__typename.equals(that.__typename));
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
        h ^= name.hashCode();
        h *= 1000003;
        h ^= questionConfigs.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one QuestionConfig.Mapper and reuses it for every element of every Node's list.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final QuestionConfig.Mapper questionConfigFieldMapper = new QuestionConfig.Mapper();

      @NotNull
      @Override
      public Node map(ResponseReader reader) {
        // readCustomType returns the value produced by the adapter registered for CustomType.ID,
        // and that value is assigned to a String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) Node.$responseFields[0]);
        final String name = reader.readString(Node.$responseFields[1]);
        final List<QuestionConfig> questionConfigs = reader.readList(Node.$responseFields[2], new ResponseReader.ListReader<QuestionConfig>() {
          @Override
          public QuestionConfig read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<QuestionConfig>() {
              @Override
              public QuestionConfig read(ResponseReader reader) {
                return questionConfigFieldMapper.map(reader);
              }
            });
          }
        });
        final String __typename = reader.readString(Node.$responseFields[3]);
        return new Node(id, name, questionConfigs, __typename);
      }
    }
  }

  /**
   * One question in a template: its id, its position, its type, whether an answer is required, and
   * its text.
   */
  public static class QuestionConfig {
    /**
     * Six fields in fixed positions 0 to 5. questionType travels as a string and is turned into
     * TemplatesQuestionType by the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forInt("nOrder", "nOrder", null, false, Collections.emptyList()),
      ResponseField.forString("questionType", "questionType", null, false, Collections.emptyList()),
      ResponseField.forBoolean("answerRequired", "answerRequired", null, false, Collections.emptyList()),
      ResponseField.forString("text", "text", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    @NotNull
    final String id;

    final int nOrder;

    @NotNull
    final TemplatesQuestionType questionType;

    final boolean answerRequired;

    @NotNull
    final String text;

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public QuestionConfig(@NotNull String id, int nOrder, @NotNull TemplatesQuestionType questionType,
        boolean answerRequired, @NotNull String text, @NotNull String __typename) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.nOrder = nOrder;
      this.questionType = Utils.checkNotNull(questionType, "questionType == null");
      this.answerRequired = answerRequired;
      this.text = Utils.checkNotNull(text, "text == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public int nOrder() {
      return this.nOrder;
    }

    @NotNull
    public TemplatesQuestionType questionType() {
      return this.questionType;
    }

    public boolean answerRequired() {
      return this.answerRequired;
    }

    @NotNull
    public String text() {
      return this.text;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeInt($responseFields[1], nOrder);
          // The enum is written back as the string from rawValue(), the same string form the
          // Mapper reads it from.
          writer.writeString($responseFields[2], questionType.rawValue());
          writer.writeBoolean($responseFields[3], answerRequired);
          writer.writeString($responseFields[4], text);
          writer.writeString($responseFields[5], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "QuestionConfig{"
          + "id=" + id + ", "
          + "nOrder=" + nOrder + ", "
          + "questionType=" + questionType + ", "
          + "answerRequired=" + answerRequired + ", "
          + "text=" + text + ", "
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
      if (o instanceof QuestionConfig) {
        QuestionConfig that = (QuestionConfig) o;
        return (this.id.equals(that.id))
         && (this.nOrder == that.nOrder)
         && (this.questionType.equals(that.questionType))
         && (this.answerRequired == that.answerRequired)
         && (this.text.equals(that.text))
         && (this.__typename.equals(that.__typename));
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
        // nOrder is an int, so it is XORed in directly with no hashCode call. Example: nOrder 3
        // flips only the two lowest bits of h.
        h ^= nOrder;
        h *= 1000003;
        h ^= questionType.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(answerRequired).hashCode();
        h *= 1000003;
        h ^= text.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless, unlike the other mappers, because QuestionConfig has no nested objects.
     */
    public static final class Mapper implements ResponseFieldMapper<QuestionConfig> {
      @NotNull
      @Override
      public QuestionConfig map(ResponseReader reader) {
        final String id = reader.readCustomType((ResponseField.CustomTypeField) QuestionConfig.$responseFields[0]);
        final int nOrder = reader.readInt(QuestionConfig.$responseFields[1]);
        final TemplatesQuestionType questionType;
        // The raw string is read first and converted only when it is non-null. A null string
        // leaves questionType null, which the constructor then rejects because questionType is
        // required.
        String tmpQuestionType = reader.readString(QuestionConfig.$responseFields[2]);
        if (tmpQuestionType != null) {
          questionType = TemplatesQuestionType.safeValueOf(tmpQuestionType);
        } else {
          questionType = null;
        }
        final boolean answerRequired = reader.readBoolean(QuestionConfig.$responseFields[3]);
        final String text = reader.readString(QuestionConfig.$responseFields[4]);
        final String __typename = reader.readString(QuestionConfig.$responseFields[5]);
        // Arguments are passed in constructor order, which differs from array order only in name,
        // not position. Any required value that is null fails here.
        return new QuestionConfig(id, nOrder, questionType, answerRequired, text, __typename);
      }
    }
  }
}
