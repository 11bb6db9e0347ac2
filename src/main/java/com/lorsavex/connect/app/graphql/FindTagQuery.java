/*
 * Sends a GraphQL query that looks up one tag by an identity string and turns the JSON answer into
 * a tree of immutable value objects. A caller supplies the identity through the constructor or
 * Builder; the Apollo runtime then takes the operation id, document and Variables to compose the
 * request body, and parse() hands the response to Data.Mapper. Each mapper reads its own fields
 * and passes each nested object to the next mapper, down the path Data, Lorsavex, NfcTags,
 * FindTag, Taggable, with Task answers also reading a nested Checklist. Taggable is resolved into
 * AsTask, AsChecklist or AsNfcTagTaggable. Every node can write itself back out through its
 * marshaller and caches its hash code and string form after first use.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data is both the raw and the wrapped result type, so a parsed Response carries the same Data
 * object that Data.Mapper builds.
 */
public final class FindTagQuery implements Query<FindTagQuery.Data, FindTagQuery.Data, FindTagQuery.Variables> {
  /**
   * Fixed identifier handed out by operationId(); the request composer can send it with, or
   * instead of, the document when persisted queries are asked for.
   */
  public static final String OPERATION_ID =
      "c3f0a6a2e94d6364ce02e4f8f91f15454625dd0bc3c0b821d9811aba32cec72a";

  /**
   * Minified once at class load. Each field a mapper reads must be selected here, or the reader
   * finds nothing under that key; for example, AsTask.Mapper reads __typename, which is selected
   * at the taggable level rather than inside the Task fragment. The inline fragments on Task and
   * Checklist are what Taggable.Mapper tests for.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query FindTag($identity: String!) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    nfcTags {\n"
        + "      __typename\n"
        + "      findTag(identity: $identity) {\n"
        + "        __typename\n"
        + "        id\n"
        + "        identity\n"
        + "        taggable {\n"
        + "          ... on Task {\n"
        + "            id\n"
        + "            text\n"
        + "            checklist {\n"
        + "              __typename\n"
        + "              id\n"
        + "            }\n"
        + "          }\n"
        + "          ... on Checklist {\n"
        + "            id\n"
        + "          }\n"
        + "          __typename\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The single name reported by name(); it matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FindTag";
    }
  };

  /**
   * Holds the single identity argument. It is built once in the constructor and never reassigned,
   * so every request from this instance sends the same value.
   */
  private final FindTagQuery.Variables variables;

  /**
   * A null identity is rejected before Variables is built, so Variables never holds null; an empty
   * string passes and is sent as is.
   */
  public FindTagQuery(@NotNull String identity) {
    Utils.checkNotNull(identity, "identity == null");
    variables = new FindTagQuery.Variables(identity);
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
  public FindTagQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is returned on each call; it holds only child mappers and no parse state.
   */
  @Override
  public ResponseFieldMapper<FindTagQuery.Data> responseFieldMapper() {
    return new FindTagQuery.Data.Mapper();
  }

  @Override
  public FindTagQuery.Data wrapData(FindTagQuery.Data data) {
    // Because both type parameters are Data, wrapping is the identity.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    // Defaults: no persisted-query id in place of the text, document included, and the default
    // scalar adapters, which decide how CustomType.ID values are encoded.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The other two overloads delegate here with fixed flags, so this is the only overload that
    // lets a caller turn on persisted queries or drop the document.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<FindTagQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    // All four parse overloads end in the last one: a ByteString is copied into an okio Buffer,
    // which is a BufferedSource, and the default adapters are used when none are given.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<FindTagQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<FindTagQuery.Data> parse(@NotNull BufferedSource bufferedSource) throws IOException {
    return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<FindTagQuery.Data> parse(@NotNull BufferedSource bufferedSource,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser drives responseFieldMapper(), so Data.Mapper is where reading of the data object
    // starts.
    return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
  }

  /**
   * Alternative to the constructor for callers that set the argument by name.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts out null despite the annotation; only build() checks it.
     */
    private @NotNull String identity;

    Builder() {
    }

    /**
     * Null is accepted here and caught only when build() runs.
     */
    public Builder identity(@NotNull String identity) {
      this.identity = identity;
      return this;
    }

    /**
     * Calling build() without ever setting identity fails here with the same message the
     * constructor would give.
     */
    public FindTagQuery build() {
      Utils.checkNotNull(identity, "identity == null");
      return new FindTagQuery(identity);
    }
  }

  /**
   * Common type for the three shapes a taggable can take; a caller tells them apart with
   * instanceof and casts to reach id, text or checklist.
   */
  public interface Taggable {
    @NotNull String __typename();

    ResponseFieldMarshaller marshaller();

    /**
     * Tries the Task fragment first, then Checklist, then falls back; the order matters only if a
     * typename could satisfy both conditions, which the two distinct condition lists rule out
     * here.
     */
    final class Mapper implements ResponseFieldMapper<Taggable> {
      /**
       * Both entries read the __typename key and differ only in their type condition; the null
       * checks that follow rely on readFragment yielding null when the response typename fails the
       * condition.
       */
      static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"Task"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"Checklist"})))
      };

      /**
       * The three child mappers are created once per Taggable.Mapper and reused for every taggable
       * it reads.
       */
      final AsTask.Mapper asTaskFieldMapper = new AsTask.Mapper();

      final AsChecklist.Mapper asChecklistFieldMapper = new AsChecklist.Mapper();

      final AsNfcTagTaggable.Mapper asNfcTagTaggableFieldMapper = new AsNfcTagTaggable.Mapper();

      /**
       * Example: a typename of Task returns at the first check and Checklist is never tried;
       * Checklist fails the first condition and returns at the second; any other typename fails
       * both and reaches the fallback.
       */
      @Override
      public Taggable map(ResponseReader reader) {
        final AsTask asTask = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsTask>() {
          @Override
          public AsTask read(ResponseReader reader) {
            return asTaskFieldMapper.map(reader);
          }
        });
        if (asTask != null) {
          return asTask;
        }
        final AsChecklist asChecklist = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsChecklist>() {
          @Override
          public AsChecklist read(ResponseReader reader) {
            return asChecklistFieldMapper.map(reader);
          }
        });
        if (asChecklist != null) {
          return asChecklist;
        }
        // No fragment matched: fall back to the plain taggable
        return asNfcTagTaggableFieldMapper.map(reader);

      }
    }
  }

  /**
   * Fallback shape holding only the typename, used when the taggable is neither a Task nor a
   * Checklist.
   */
  public static class AsNfcTagTaggable implements FindTagQuery.Taggable {
    /**
     * Declared non-null, so a taggable object missing __typename fails the constructor check in
     * Mapper.map.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Throws on a null typename, so every instance has one and equals and hashCode need no null
     * checks.
     */
    public AsNfcTagTaggable(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Only the typename is written, since it is the only field this shape carries.
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      // Equality rests on the typename alone: two fallback taggables with the same typename are
      // equal whatever else the response held for them.
      if (o == this) {
        return true;
      }
      if (o instanceof AsNfcTagTaggable) {
        AsNfcTagTaggable that = (AsNfcTagTaggable) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Cached hash with a flag rather than a zero sentinel, so a hash that really is 0 is not
     * recomputed on every call.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Worked example: h starts at 1, becomes 1000003 after the multiply, then is XORed with the
     * typename hash; int overflow in larger classes wraps without error.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        // The value is stored before the flag is set, and both are volatile, so a thread that sees
        // the flag set also sees the stored hash. Two threads racing compute the same value, so
        // the race does no harm.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Built on first call and cached; the fields are final, so the cached text never goes stale.
     */
    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsNfcTagTaggable{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * Reads only the typename; the reader is positioned on the taggable object by the time
     * Taggable.Mapper hands it over.
     */
    public static final class Mapper implements ResponseFieldMapper<FindTagQuery.AsNfcTagTaggable> {
      @Override
      public FindTagQuery.AsNfcTagTaggable map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new FindTagQuery.AsNfcTagTaggable(__typename);
      }
    }
  }

  /**
   * Taggable shape for a Checklist answer, carrying the typename and an id.
   */
  public static class AsChecklist implements FindTagQuery.Taggable {
    /**
     * The id is declared as CustomType.ID and passes through the scalar adapters, but is stored
     * and compared as a String.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    /**
     * Both fields are required; a Checklist answer without an id fails here during parsing.
     */
    public AsChecklist(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @Override
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds only because entry 1 was built with forCustomType; reordering or
          // changing that array entry breaks this line and the matching read in Mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // An AsChecklist never equals a Checklist with the same typename and id, because they are
      // different classes.
      if (o instanceof AsChecklist) {
        AsChecklist that = (AsChecklist) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each field folds in as h = (h * 1000003) ^ field hash, so field order changes the result:
     * swapping typename and id gives a different hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsChecklist{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<FindTagQuery.AsChecklist> {
      @Override
      public FindTagQuery.AsChecklist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads in the same order as the field array, typename first, then id through the
        // custom-type path.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new FindTagQuery.AsChecklist(__typename, id);
      }
    }
  }

  /**
   * The tag found for the identity: its own id, the identity it was looked up by, and an optional
   * taggable.
   */
  public static class FindTag {
    /**
     * taggable is the only nullable entry here (true); the other three must be present or the
     * constructor check fails.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("identity", "identity", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("taggable", "taggable", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String identity;

    /**
     * Null when the response has no taggable for this tag.
     */
    @Nullable
    final Taggable taggable;

    public FindTag(@NotNull String __typename, @NotNull String id, @NotNull String identity,
        @Nullable Taggable taggable) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.identity = Utils.checkNotNull(identity, "identity == null");
      // Not checked, unlike the three fields above, because a tag may have no taggable.
      this.taggable = taggable;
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
    public String identity() {
      return this.identity;
    }

    @Nullable
    public Taggable taggable() {
      return this.taggable;
    }

    /**
     * Writes the fields in array order, delegating the taggable to whichever Taggable
     * implementation it holds.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], identity);
          // A missing taggable is written as null instead of calling a marshaller on null.
          writer.writeObject($responseFields[3], taggable != null ? taggable.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FindTag) {
        FindTag that = (FindTag) o;
        // The taggable comparison is null-safe: two tags without a taggable can still be equal if
        // the other fields match.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.identity.equals(that.identity)
         && ((this.taggable == null) ? (that.taggable == null) : this.taggable.equals(that.taggable));
      }
      return false;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Four-step fold in field order; a null taggable contributes 0 in the last step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.identity.hashCode();
        h *= 1000003;
        h ^= (taggable == null) ? 0 : taggable.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FindTag{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "identity=" + identity + ", "
          + "taggable=" + taggable
          + "}";
      }
      return $toString;
    }

    /**
     * One Taggable.Mapper per FindTag.Mapper, reused for each tag read.
     */
    public static final class Mapper implements ResponseFieldMapper<FindTag> {
      final FindTagQuery.Taggable.Mapper taggableFieldMapper = new FindTagQuery.Taggable.Mapper();

      @Override
      public FindTag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String identity = reader.readString($responseFields[2]);
        // The taggable may come back null, as its field is declared nullable; the ObjectReader
        // only runs when an object is present.
        final Taggable taggable = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Taggable>() {
          @Override
          public Taggable read(ResponseReader reader) {
            return taggableFieldMapper.map(reader);
          }
        });
        // Construction is where missing required fields surface, as a failed null check rather
        // than a parse error.
        return new FindTag(__typename, id, identity, taggable);
      }
    }
  }

  /**
   * Root of the parsed tree and the type that parse() returns inside its Response.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * lorsavex may be null, so a response without it yields a Data holding null instead of failing.
     */
    @Nullable
    final Lorsavex lorsavex;

    /**
     * No null check, so an absent lorsavex is kept as null.
     */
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
          // Writes null for an absent lorsavex; otherwise the whole subtree is written through the
          // nested marshallers.
          writer.writeObject($responseFields[0], lorsavex != null ? lorsavex.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects with null lorsavex are equal.
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Single-step fold: an empty Data hashes to 1 * 1000003 ^ 0, that is 1000003.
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

    private transient volatile String $toString;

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
     * Entry point of parsing; it creates the chain of child mappers, so one Data.Mapper holds a
     * mapper for every level below it.
     */
    public static final class Mapper implements ResponseFieldMapper<FindTagQuery.Data> {
      final FindTagQuery.Lorsavex.Mapper lorsavexFieldMapper = new FindTagQuery.Lorsavex.Mapper();

      @Override
      public FindTagQuery.Data map(ResponseReader reader) {
        // The Lorsavex mapper runs only when the response has a lorsavex object.
        final Lorsavex lorsavex = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FindTagQuery.Lorsavex>() {
          @Override
          public FindTagQuery.Lorsavex read(ResponseReader reader) {
            return lorsavexFieldMapper.map(reader);
          }
        });
        return new FindTagQuery.Data(lorsavex);
      }
    }
  }

  /**
   * Taggable shape for a Task answer: its id, text and the checklist the task belongs to.
   */
  public static class AsTask implements FindTagQuery.Taggable {
    /**
     * checklist is declared non-null (false), unlike findTag and taggable, so a Task answer
     * without a checklist cannot be parsed.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("checklist", "checklist", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String text;

    /**
     * A separate Checklist type, not AsChecklist, because it is a nested field of a Task and not a
     * taggable.
     */
    @NotNull
    final Checklist checklist;

    /**
     * All four arguments are checked, so getters and the marshaller can use them without null
     * checks.
     */
    public AsTask(@NotNull String __typename, @NotNull String id, @NotNull String text,
        @NotNull Checklist checklist) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.text = Utils.checkNotNull(text, "text == null");
      this.checklist = Utils.checkNotNull(checklist, "checklist == null");
    }

    @Override
    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String text() {
      return this.text;
    }

    @NotNull
    public FindTagQuery.Checklist checklist() {
      return this.checklist;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], text);
          // No null guard, unlike the nullable fields elsewhere, since the constructor guarantees
          // a checklist.
          writer.writeObject($responseFields[3], checklist.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Deep equality: two tasks differ if their checklists differ in typename or id.
      if (o instanceof AsTask) {
        AsTask that = (AsTask) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.text.equals(that.text)
         && this.checklist.equals(that.checklist);
      }
      return false;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Four-step fold over typename, id, text and the checklist's own cached hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.text.hashCode();
        h *= 1000003;
        h ^= this.checklist.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTask{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "text=" + text + ", "
          + "checklist=" + checklist
          + "}";
      }
      return $toString;
    }

    /**
     * Its Checklist.Mapper is created once and reused for each task read.
     */
    public static final class Mapper implements ResponseFieldMapper<FindTagQuery.AsTask> {
      final FindTagQuery.Checklist.Mapper checklistFieldMapper = new FindTagQuery.Checklist.Mapper();

      @Override
      public FindTagQuery.AsTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String text = reader.readString($responseFields[2]);
        // A null checklist is not filtered here; it reaches the constructor, whose check throws.
        final Checklist checklist = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Checklist>() {
          @Override
          public Checklist read(ResponseReader reader) {
            return checklistFieldMapper.map(reader);
          }
        });
        return new FindTagQuery.AsTask(__typename, id, text, checklist);
      }
    }
  }

  /**
   * Holder level between Lorsavex and the tag lookup; the query argument is attached to its
   * findTag field.
   */
  public static class NfcTags {
    /**
     * The argument map tells the reader and writer that findTag takes an identity argument bound
     * to the operation variable named identity, matching $identity in QUERY_DOCUMENT and the key
     * written by Variables.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("findTag", "findTag",
          new UnmodifiableMapBuilder<String, Object>(1)
          .put("identity", new UnmodifiableMapBuilder<String, Object>(2)
           .put("kind", "Variable")
           .put("variableName", "identity")
           .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Null when the lookup returns nothing, so callers must check it before reading the tag.
     */
    @Nullable
    final FindTag findTag;

    public NfcTags(@NotNull String __typename,
        @Nullable FindTag findTag) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Kept as given, including null, to represent a tag that was not found.
      this.findTag = findTag;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public FindTag findTag() {
      return this.findTag;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes null for a missing tag instead of calling a marshaller on null.
          writer.writeObject($responseFields[1], findTag != null ? findTag.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Null-safe compare on findTag, so two empty lookups with the same typename are equal.
      if (o instanceof NfcTags) {
        NfcTags that = (NfcTags) o;
        return this.__typename.equals(that.__typename)
         && ((this.findTag == null) ? (that.findTag == null) : this.findTag.equals(that.findTag));
      }
      return false;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (findTag == null) ? 0 : findTag.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NfcTags{"
          + "__typename=" + __typename + ", "
          + "findTag=" + findTag
          + "}";
      }
      return $toString;
    }

    /**
     * One FindTag.Mapper per NfcTags.Mapper; it in turn owns the taggable mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<NfcTags> {
      final FindTag.Mapper findTagFieldMapper = new FindTag.Mapper();

      @Override
      public NfcTags map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The tag mapper runs only when the response holds a findTag object.
        final FindTag findTag = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<FindTag>() {
          @Override
          public FindTag read(ResponseReader reader) {
            return findTagFieldMapper.map(reader);
          }
        });
        return new NfcTags(__typename, findTag);
      }
    }
  }

  /**
   * Middle level of the tree; it has to hold an NfcTags, unlike Data, which may lack a Lorsavex.
   */
  public static class Lorsavex {
    /**
     * nfcTags is declared non-null, unlike lorsavex and findTag. A null nfcTags in the response
     * fails the constructor check.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("nfcTags", "nfcTags", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Guaranteed non-null after construction, so nfcTags() needs no null check by callers.
     */
    @NotNull
    final NfcTags nfcTags;

    public Lorsavex(@NotNull String __typename, @NotNull NfcTags nfcTags) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // This check is where a response with a null nfcTags fails.
      this.nfcTags = Utils.checkNotNull(nfcTags, "nfcTags == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public NfcTags nfcTags() {
      return this.nfcTags;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Called without a null guard because the constructor check guarantees a value.
          writer.writeObject($responseFields[1], nfcTags.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        return this.__typename.equals(that.__typename)
         && this.nfcTags.equals(that.nfcTags);
      }
      return false;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.nfcTags.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lorsavex{"
          + "__typename=" + __typename + ", "
          + "nfcTags=" + nfcTags
          + "}";
      }
      return $toString;
    }

    /**
     * Reads typename, then hands the nfcTags object to its own mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<FindTagQuery.Lorsavex> {
      final FindTagQuery.NfcTags.Mapper nfcTagsFieldMapper = new FindTagQuery.NfcTags.Mapper();

      @Override
      public FindTagQuery.Lorsavex map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null nfcTags from the reader passes through here and throws in the constructor.
        final NfcTags nfcTags = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<NfcTags>() {
          @Override
          public NfcTags read(ResponseReader reader) {
            return nfcTagsFieldMapper.map(reader);
          }
        });
        return new FindTagQuery.Lorsavex(__typename, nfcTags);
      }
    }
  }

  /**
   * The checklist a Task belongs to, holding only its typename and id.
   */
  public static class Checklist {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    /**
     * Both fields are required, so a Task whose checklist lacks an id fails while parsing.
     */
    public Checklist(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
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
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Matches only other Checklist objects, never AsChecklist, even with the same typename and
      // id.
      if (o instanceof Checklist) {
        Checklist that = (Checklist) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Checklist{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    /**
     * Reads typename then id, the same order as the field array, so the cast on entry 1 holds.
     */
    public static final class Mapper implements ResponseFieldMapper<FindTagQuery.Checklist> {
      @Override
      public FindTagQuery.Checklist map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new FindTagQuery.Checklist(__typename, id);
      }
    }
  }

  /**
   * The single operation argument, exposed both as a map and through a marshaller; both must use
   * the key identity.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; with one key this only fixes the order if more
     * arguments are added. Marked transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String identity;

    /**
     * No null check here; FindTagQuery's constructor has already checked identity before calling
     * this.
     */
    Variables(@NotNull String identity) {
      this.identity = identity;
      // The map key must match the variable name in QUERY_DOCUMENT and in the findTag argument
      // map.
      this.valueMap.put("identity", identity);
    }

    public @NotNull String identity() {
      return identity;
    }

    /**
     * Writes the identity into the request's variables object when the body is composed.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same identity key as valueMap, so both views of the arguments agree.
          writer.writeString("identity", identity);
        }
      };
    }

    /**
     * Returns a read-only view of the backing map rather than a copy; callers cannot change the
     * arguments through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
