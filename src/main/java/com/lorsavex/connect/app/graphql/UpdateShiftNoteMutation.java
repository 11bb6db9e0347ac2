/*
 * Builds one GraphQL mutation that updates a shift note, and reads the nested result back. Callers
 * fill the variables through Builder or the public constructor. Variables records which optional
 * inputs were set, and its marshaller writes them in the order the query header declares them.
 * OperationRequestBodyComposer turns the operation into a request body. Parsing walks the response
 * through a chain of mappers (Data, Lorsavex, Logbooks, Shiftnote, ShiftnoteUpdate), ending in a
 * list of Error items and a Shiftnote1 that holds the updated id. Each response type caches its
 * toString and hashCode after first use.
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
 * Data serves as both the raw and the wrapped result type, so wrapData hands back its argument
 * unchanged.
 */
public final class UpdateShiftNoteMutation implements Mutation<UpdateShiftNoteMutation.Data, UpdateShiftNoteMutation.Data, UpdateShiftNoteMutation.Variables> {
  /**
   * Minified once when the class loads. The variable names in its header must match the keys
   * written by Variables and the argument maps in Shiftnote.$responseFields, since all of them
   * refer to the variables by these same names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation updateShiftNote($id: ID!, $date: ISO8601DateTime!, $category: ID, $department: ID!, $note: String, $color: String, $propertyRooms: [ID!], $tags: [ID!], $attachments: [InputPreparedAttachment!], $mentions: [InputMention!], $templateAnswers: [InputPreparedTemplatesAnswer!]) {\n"
      + "  lorsavex {\n"
      + "    logbooks {\n"
      + "      shiftnote {\n"
      + "        shiftnoteUpdate(id: $id, date: $date, category: $category, department: $department, note: $note, color: $color, propertyRooms: $propertyRooms, tags: $tags, attachments: $attachments, mentions: $mentions, templateAnswers: $templateAnswers) {\n"
      + "          errors {\n"
      + "            message\n"
      + "            path\n"
      + "            __typename\n"
      + "          }\n"
      + "          shiftnote {\n"
      + "            id\n"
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
      + "}");

  /**
   * Returns the fixed name that also follows the mutation keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateShiftNote";
    }
  };

  /**
   * Returned as is by operationId(). Nothing in this class derives or checks it.
   */
  public static final String OPERATION_ID = "3388351fe00caf0b399ee019f9d91424076c63dc569b8d7a3b716f5369fabe42";

  private final UpdateShiftNoteMutation.Variables variables;

  /**
   * Every parameter must be non-null, including the Input wrappers for optional fields. To leave
   * an optional field out of the request, pass Input.absent() rather than null, which the checks
   * below reject.
   */
  public UpdateShiftNoteMutation(@NotNull String id, @NotNull Object date,
      @NotNull Input<String> category, @NotNull String department, @NotNull Input<String> note,
      @NotNull Input<String> color, @NotNull Input<List<String>> propertyRooms,
      @NotNull Input<List<String>> tags,
      @NotNull Input<List<InputPreparedAttachment>> attachments,
      @NotNull Input<List<InputMention>> mentions,
      @NotNull Input<List<InputPreparedTemplatesAnswer>> templateAnswers) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(date, "date == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(category, "category == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(department, "department == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(note, "note == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(color, "color == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(propertyRooms, "propertyRooms == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(tags, "tags == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(attachments, "attachments == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(mentions, "mentions == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(templateAnswers, "templateAnswers == null");
    // Variables is built only after every check has passed, so a constructed mutation never holds
    // a partly filled variable set.
    variables = new UpdateShiftNoteMutation.Variables(id, date, category, department, note, color, propertyRooms, tags, attachments, mentions, templateAnswers);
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
  public UpdateShiftNoteMutation.Data wrapData(UpdateShiftNoteMutation.Data data) {
    return data;
  }

  @Override
  public UpdateShiftNoteMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call makes a new Data.Mapper, which in turn creates its chain of nested mappers once, at
   * construction.
   */
  @Override
  public ResponseFieldMapper<UpdateShiftNoteMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public Response<UpdateShiftNoteMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters adapters) throws IOException {
    // All the parse overloads end here. The ByteString forms first wrap the bytes in an okio
    // Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  @Override
  @NotNull
  public Response<UpdateShiftNoteMutation.Data> parse(@NotNull ByteString string,
      @NotNull ScalarTypeAdapters adapters) throws IOException {
    return parse(new Buffer().write(string), adapters);
  }

  @Override
  @NotNull
  public Response<UpdateShiftNoteMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<UpdateShiftNoteMutation.Data> parse(@NotNull ByteString string) throws IOException {
    return parse(string, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters adapters) {
    // The default body turns automatic persisted queries off and includes the query document, the
    // two flags named in the three-argument overload below.
    return OperationRequestBodyComposer.compose(this, false, true, adapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters adapters) {
    // Lets callers set both flags themselves; the two overloads above fix them at false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
  }

  /**
   * Entry point for the fluent alternative to the eleven-argument constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the mutation's eleven variables twice: as typed fields for the accessors and the
   * marshaller, and as an insertion-ordered map for valueMap(). Required variables are plain
   * values. Optional ones stay wrapped in Input, so a field that was never set can be told apart
   * from one set to null.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String id;

    /**
     * Typed as Object. The marshaller writes it through the ISO8601DATETIME custom type, so it
     * must be a value the scalar adapters can encode for that type.
     */
    @NotNull
    private final Object date;

    private final Input<String> category;

    @NotNull
    private final String department;

    private final Input<String> note;

    private final Input<String> color;

    private final Input<List<String>> propertyRooms;

    private final Input<List<String>> tags;

    private final Input<List<InputPreparedAttachment>> attachments;

    private final Input<List<InputMention>> mentions;

    private final Input<List<InputPreparedTemplatesAnswer>> templateAnswers;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists its keys in the order the constructor
     * adds them, which matches the order in the query header.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked. It reads .defined on every optional Input, so a null Input
     * would throw here; the enclosing mutation's constructor checks for this first.
     */
    Variables(@NotNull String id, @NotNull Object date, Input<String> category,
        @NotNull String department, Input<String> note, Input<String> color,
        Input<List<String>> propertyRooms, Input<List<String>> tags,
        Input<List<InputPreparedAttachment>> attachments, Input<List<InputMention>> mentions,
        Input<List<InputPreparedTemplatesAnswer>> templateAnswers) {
      this.id = id;
      this.date = date;
      this.category = category;
      this.department = department;
      this.note = note;
      this.color = color;
      this.propertyRooms = propertyRooms;
      this.tags = tags;
      this.attachments = attachments;
      this.mentions = mentions;
      this.templateAnswers = templateAnswers;
      this.valueMap.put("id", id);
      this.valueMap.put("date", date);
      // An undefined Input adds no key at all, while a defined Input with a null value adds the
      // key mapped to null. Example: a builder given only id, date and department yields keys id,
      // date, department. Also calling category(null) adds category mapped to null, placed between
      // date and department.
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
      if (templateAnswers.defined) {
        this.valueMap.put("templateAnswers", templateAnswers.value);
      }
    }

    @NotNull
    public String id() {
      return id;
    }

    @NotNull
    public Object date() {
      return date;
    }

    public Input<String> category() {
      return category;
    }

    @NotNull
    public String department() {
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

    public Input<List<InputPreparedTemplatesAnswer>> templateAnswers() {
      return templateAnswers;
    }

    /**
     * Callers get a read-only view. The backing map is filled only in the constructor, so the view
     * always shows the constructor's choices.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Follows the same rules as the constructor: a required value is always written, and an
      // optional one only when its Input is defined, so absent fields never reach the request.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, Variables.this.id);
          writer.writeCustom("date", CustomType.ISO8601DATETIME, Variables.this.date);
          if (Variables.this.category.defined) {
            // IDs go through the ID custom type, while note and color are written as plain
            // strings, matching the ID and String types in the query header.
            writer.writeCustom("category", CustomType.ID, Variables.this.category.value != null ? Variables.this.category.value : null);
          }
          writer.writeCustom("department", CustomType.ID, Variables.this.department);
          if (Variables.this.note.defined) {
            writer.writeString("note", Variables.this.note.value);
          }
          if (Variables.this.color.defined) {
            writer.writeString("color", Variables.this.color.value);
          }
          if (Variables.this.propertyRooms.defined) {
            // A list that is defined but null is written with a null ListWriter. Otherwise each
            // element is written as an ID. For an empty list the loop simply runs zero times.
            writer.writeList("propertyRooms", Variables.this.propertyRooms.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : Variables.this.propertyRooms.value) {
                  listItemWriter.writeCustom(CustomType.ID, $item);
                }
              }
            } : null);
          }
          if (Variables.this.tags.defined) {
            writer.writeList("tags", Variables.this.tags.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : Variables.this.tags.value) {
                  listItemWriter.writeCustom(CustomType.ID, $item);
                }
              }
            } : null);
          }
          if (Variables.this.attachments.defined) {
            writer.writeList("attachments", Variables.this.attachments.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (InputPreparedAttachment $item : Variables.this.attachments.value) {
                  // Each object element is written through its own marshaller. A null element is
                  // passed on as null rather than dropped, so list positions are kept.
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
          if (Variables.this.mentions.defined) {
            writer.writeList("mentions", Variables.this.mentions.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (InputMention $item : Variables.this.mentions.value) {
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
          if (Variables.this.templateAnswers.defined) {
            writer.writeList("templateAnswers", Variables.this.templateAnswers.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (InputPreparedTemplatesAnswer $item : Variables.this.templateAnswers.value) {
                  listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response. lorsavex is nullable, so a response without it maps to a Data with null
   * lorsavex rather than failing.
   */
  public static class Data implements Operation.Data {
    /**
     * The marshaller and Mapper reach fields only by their index in this array, so adding or
     * reordering a field means updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Lorsavex lorsavex;

    /**
     * These three volatile fields cache toString and hashCode. Racing threads at worst compute the
     * same value twice, because all inputs are final.
     */
    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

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
          // A null lorsavex is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first call and then reused. The fields are final, so the cached text stays
      // correct for the object's life. The first call also triggers toString on the nested
      // objects.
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
        // A null-safe comparison: two Data objects with null lorsavex are equal, while one null
        // and one non-null are not.
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is stored before the volatile flag is set, so a thread that reads the flag as
      // true also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // With lorsavex null the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every call to map.
       */
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A null lorsavex in the response yields null here without entering the nested mapper.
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

  /**
   * Unlike lorsavex itself, __typename is required here. The constructor rejects null for it, so a
   * response object without it cannot be turned into a Lorsavex.
   */
  public static class Lorsavex {
    /**
     * Index 0 is logbooks and index 1 is __typename. The marshaller and Mapper address these
     * fields only by those positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("logbooks", "logbooks", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Logbooks logbooks;

    @NotNull
    final String __typename;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Lorsavex(@Nullable Logbooks logbooks, @NotNull String __typename) {
      this.logbooks = logbooks;
      // checkNotNull validates its argument and returns it, so the check and the assignment happen
      // in one step.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    }

    @Nullable
    public Logbooks logbooks() {
      return this.logbooks;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], logbooks != null ? logbooks.marshaller() : null);
          // Fields are written in the same order as $responseFields, logbooks first.
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        // The constructor guarantees __typename is never null, so it can be compared without a
        // null guard.
        return ((this.logbooks == null) ? (that.logbooks == null) : this.logbooks.equals(that.logbooks))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case: with logbooks null, h is 1000003 after the first XOR. Multiplying by
        // 1000003 again overflows int and wraps silently before the __typename hash is XORed in.
        // The wrap does no harm for hashing.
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

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final Logbooks.Mapper logbooksFieldMapper = new Logbooks.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields. logbooks may come back null, while
        // __typename is checked when the constructor runs.
        final Logbooks logbooks = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Logbooks>() {
          @Override
          public Logbooks read(ResponseReader reader) {
            return logbooksFieldMapper.map(reader);
          }
        });
        // If readString returns null, checkNotNull in the constructor rejects it, so mapping fails
        // here instead of yielding an object without a type name.
        final String __typename = reader.readString($responseFields[1]);
        return new Lorsavex(logbooks, __typename);
      }
    }
  }

  /**
   * Same layout as Lorsavex, one level deeper: a nullable shiftnote plus a required __typename.
   */
  public static class Logbooks {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("shiftnote", "shiftnote", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Shiftnote shiftnote;

    @NotNull
    final String __typename;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Logbooks(@Nullable Shiftnote shiftnote, @NotNull String __typename) {
      this.shiftnote = shiftnote;
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    }

    @Nullable
    public Shiftnote shiftnote() {
      return this.shiftnote;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null shiftnote stops the nested marshalling at this level.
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

    public static final class Mapper implements ResponseFieldMapper<Logbooks> {
      final Shiftnote.Mapper shiftnoteFieldMapper = new Shiftnote.Mapper();

      @Override
      public Logbooks map(ResponseReader reader) {
        // Reuses the single Shiftnote.Mapper held by this mapper for each response.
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
   * Holds the result of the mutation field itself. Its field definition carries the arguments that
   * bind each shiftnoteUpdate argument to a variable.
   */
  public static class Shiftnote {
    /**
     * The argument map has 11 entries, each of kind Variable and naming the variable of the same
     * name. These names must match the keys that Variables puts in valueMap, because the entries
     * refer to those variables by name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("shiftnoteUpdate", "shiftnoteUpdate", new UnmodifiableMapBuilder<String, Object>(11)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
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
        .put("templateAnswers", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "templateAnswers")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final ShiftnoteUpdate shiftnoteUpdate;

    @NotNull
    final String __typename;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Shiftnote(@Nullable ShiftnoteUpdate shiftnoteUpdate, @NotNull String __typename) {
      this.shiftnoteUpdate = shiftnoteUpdate;
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    }

    @Nullable
    public ShiftnoteUpdate shiftnoteUpdate() {
      return this.shiftnoteUpdate;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the mutation field came back null, a null object is written and nothing below
          // this level is marshalled.
          writer.writeObject($responseFields[0], shiftnoteUpdate != null ? shiftnoteUpdate.marshaller() : null);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Shiftnote{"
          + "shiftnoteUpdate=" + shiftnoteUpdate + ", "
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
        return ((this.shiftnoteUpdate == null) ? (that.shiftnoteUpdate == null) : this.shiftnoteUpdate.equals(that.shiftnoteUpdate))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (shiftnoteUpdate == null) ? 0 : shiftnoteUpdate.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Shiftnote> {
      final ShiftnoteUpdate.Mapper shiftnoteUpdateFieldMapper = new ShiftnoteUpdate.Mapper();

      @Override
      public Shiftnote map(ResponseReader reader) {
        // The nested result is read through the shared ShiftnoteUpdate mapper, then __typename is
        // read from the same reader.
        final ShiftnoteUpdate shiftnoteUpdate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ShiftnoteUpdate>() {
          @Override
          public ShiftnoteUpdate read(ResponseReader reader) {
            return shiftnoteUpdateFieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString($responseFields[1]);
        return new Shiftnote(shiftnoteUpdate, __typename);
      }
    }
  }

  /**
   * Carries the mutation's outcome: a nullable list of Error items and a nullable updated
   * shiftnote. The constructor ties neither to the other, so both may be null or both set.
   */
  public static class ShiftnoteUpdate {
    /**
     * Indexes are 0 for errors, 1 for shiftnote and 2 for __typename. errors is a list field, so
     * it is written with writeList and read with readList.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("shiftnote", "shiftnote", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<Error> errors;

    @Nullable
    final Shiftnote1 shiftnote;

    @NotNull
    final String __typename;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public ShiftnoteUpdate(@Nullable List<Error> errors, @Nullable Shiftnote1 shiftnote,
        @NotNull String __typename) {
      this.errors = errors;
      this.shiftnote = shiftnote;
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    }

    @Nullable
    public List<Error> errors() {
      return this.errors;
    }

    @Nullable
    public Shiftnote1 shiftnote() {
      return this.shiftnote;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list item is cast back to Error to reach its marshaller. errors is passed as is,
          // so a null list reaches writeList as null.
          writer.writeList($responseFields[0], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Error) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[1], shiftnote != null ? shiftnote.marshaller() : null);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShiftnoteUpdate{"
          + "errors=" + errors + ", "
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
      if (o instanceof ShiftnoteUpdate) {
        ShiftnoteUpdate that = (ShiftnoteUpdate) o;
        // List equality compares elements in order, so two results holding the same errors in a
        // different order are not equal.
        return ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors))
         && ((this.shiftnote == null) ? (that.shiftnote == null) : this.shiftnote.equals(that.shiftnote))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Uses List.hashCode, which depends on element order and on each Error's cached hash.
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

    public static final class Mapper implements ResponseFieldMapper<ShiftnoteUpdate> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      final Shiftnote1.Mapper shiftnote1FieldMapper = new Shiftnote1.Mapper();

      @Override
      public ShiftnoteUpdate map(ResponseReader reader) {
        // Each list item is read as a nested object. The outer ListReader passes each item to an
        // ObjectReader that delegates to the shared Error mapper.
        final List<Error> errors = reader.readList($responseFields[0], new ResponseReader.ListReader<Error>() {
          @Override
          public Error read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Error>() {
              @Override
              public Error read(ResponseReader reader) {
                return errorFieldMapper.map(reader);
              }
            });
          }
        });
        // The nested shiftnote goes through Shiftnote1's mapper, which reads only id and
        // __typename.
        final Shiftnote1 shiftnote = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Shiftnote1>() {
          @Override
          public Shiftnote1 read(ResponseReader reader) {
            return shiftnote1FieldMapper.map(reader);
          }
        });
        final String __typename = reader.readString($responseFields[2]);
        return new ShiftnoteUpdate(errors, shiftnote, __typename);
      }
    }
  }

  /**
   * One error reported by the mutation. message and __typename are required, and path is an
   * optional list of strings.
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("path", "path", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String message;

    @Nullable
    final List<String> path;

    @NotNull
    final String __typename;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    /**
     * message and __typename are checked, while path may be null. A null path and an empty one
     * stay distinct, and equals treats them as different.
     */
    public Error(@NotNull String message, @Nullable List<String> path, @NotNull String __typename) {
      this.message = com.apollographql.apollo.api.internal.Utils.checkNotNull(message, "message == null");
      this.path = path;
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    public String message() {
      return this.message;
    }

    @Nullable
    public List<String> path() {
      return this.path;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], message);
          // Path items are written back one at a time as strings, each cast from the raw list.
          writer.writeList($responseFields[1], path, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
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

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String message = reader.readString($responseFields[0]);
        // Each path entry is read as a plain string, and the list keeps the order of the response.
        final List<String> path = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        final String __typename = reader.readString($responseFields[2]);
        return new Error(message, path, __typename);
      }
    }
  }

  /**
   * A minimal view of the updated note, holding only its id and __typename.
   */
  public static class Shiftnote1 {
    /**
     * id is declared as a custom ID field, so reads and writes of it go through the scalar
     * adapters for that type, not through plain string handling.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String id;

    @NotNull
    final String __typename;

    private volatile transient String $toString;

    private volatile transient int $hashCode;

    private volatile transient boolean $hashCodeMemoized;

    public Shiftnote1(@NotNull String id, @NotNull String __typename) {
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The cast to CustomTypeField holds because index 0 was built with forCustomType.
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
        // Two notes are equal only when both id and __typename match. Neither can be null after
        // construction.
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

    public static final class Mapper implements ResponseFieldMapper<Shiftnote1> {
      @Override
      public Shiftnote1 map(ResponseReader reader) {
        // The result of readCustomType is cast to String, so an ID adapter that produced some
        // other type would make this line throw ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new Shiftnote1(id, __typename);
      }
    }
  }

  /**
   * Builder for {@link UpdateShiftNoteMutation}.
   */
  public static final class Builder {
    /**
     * id, date and department start as null and have no default. build() checks them, so leaving
     * one unset fails in build(), not in the setter.
     */
    @NotNull
    private String id;

    @NotNull
    private Object date;

    /**
     * Optional fields start as Input.absent(), so a field that is never touched is left out of the
     * variables entirely.
     */
    private Input<String> category = Input.absent();

    @NotNull
    private String department;

    private Input<String> note = Input.absent();

    private Input<String> color = Input.absent();

    private Input<List<String>> propertyRooms = Input.absent();

    private Input<List<String>> tags = Input.absent();

    private Input<List<InputPreparedAttachment>> attachments = Input.absent();

    private Input<List<InputMention>> mentions = Input.absent();

    private Input<List<InputPreparedTemplatesAnswer>> templateAnswers = Input.absent();

    Builder() {
    }

    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder date(@NotNull Object date) {
      this.date = date;
      return this;
    }

    /**
     * Input.fromNullable marks the field as defined even for null. So category(null) sends an
     * explicit null, while never calling it omits the field.
     */
    public Builder category(@Nullable String category) {
      this.category = Input.fromNullable(category);
      return this;
    }

    /**
     * Takes the Input as given, so callers can pass Input.absent() to undo an earlier setter, or
     * build the Input themselves. A null Input is rejected at once.
     */
    public Builder categoryInput(@NotNull Input<String> category) {
      this.category = com.apollographql.apollo.api.internal.Utils.checkNotNull(category, "category == null");
      return this;
    }

    public Builder department(@NotNull String department) {
      this.department = department;
      return this;
    }

    public Builder note(@Nullable String note) {
      this.note = Input.fromNullable(note);
      return this;
    }

    public Builder noteInput(@NotNull Input<String> note) {
      this.note = com.apollographql.apollo.api.internal.Utils.checkNotNull(note, "note == null");
      return this;
    }

    public Builder color(@Nullable String color) {
      this.color = Input.fromNullable(color);
      return this;
    }

    public Builder colorInput(@NotNull Input<String> color) {
      this.color = com.apollographql.apollo.api.internal.Utils.checkNotNull(color, "color == null");
      return this;
    }

    /**
     * Lists follow the same rule: propertyRooms(null) sends null, while an empty list is defined
     * and is sent with no items.
     */
    public Builder propertyRooms(@Nullable List<String> propertyRooms) {
      this.propertyRooms = Input.fromNullable(propertyRooms);
      return this;
    }

    public Builder propertyRoomsInput(@NotNull Input<List<String>> propertyRooms) {
      this.propertyRooms = com.apollographql.apollo.api.internal.Utils.checkNotNull(propertyRooms, "propertyRooms == null");
      return this;
    }

    public Builder tags(@Nullable List<String> tags) {
      this.tags = Input.fromNullable(tags);
      return this;
    }

    public Builder tagsInput(@NotNull Input<List<String>> tags) {
      this.tags = com.apollographql.apollo.api.internal.Utils.checkNotNull(tags, "tags == null");
      return this;
    }

    public Builder attachments(@Nullable List<InputPreparedAttachment> attachments) {
      this.attachments = Input.fromNullable(attachments);
      return this;
    }

    public Builder attachmentsInput(@NotNull Input<List<InputPreparedAttachment>> attachments) {
      this.attachments = com.apollographql.apollo.api.internal.Utils.checkNotNull(attachments, "attachments == null");
      return this;
    }

    public Builder mentions(@Nullable List<InputMention> mentions) {
      this.mentions = Input.fromNullable(mentions);
      return this;
    }

    public Builder mentionsInput(@NotNull Input<List<InputMention>> mentions) {
      this.mentions = com.apollographql.apollo.api.internal.Utils.checkNotNull(mentions, "mentions == null");
      return this;
    }

    public Builder templateAnswers(@Nullable List<InputPreparedTemplatesAnswer> templateAnswers) {
      this.templateAnswers = Input.fromNullable(templateAnswers);
      return this;
    }

    public Builder templateAnswersInput(@NotNull Input<List<InputPreparedTemplatesAnswer>> templateAnswers) {
      this.templateAnswers = com.apollographql.apollo.api.internal.Utils.checkNotNull(templateAnswers, "templateAnswers == null");
      return this;
    }

    /**
     * Only the three required fields are checked here. The optional Inputs cannot be null, because
     * they start as absent and their Input setters reject null. The mutation's constructor repeats
     * every check.
     */
    public UpdateShiftNoteMutation build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(date, "date == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(department, "department == null");
      // Each call makes a new mutation from the current builder state. Calling setters afterwards
      // does not change a mutation that was already built.
      return new UpdateShiftNoteMutation(id, date, category, department, note, color, propertyRooms, tags, attachments, mentions, templateAnswers);
    }
  }
}
