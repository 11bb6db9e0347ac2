/*
 * Sends one GraphQL mutation that updates a single menu-preference entry, and turns the server's
 * JSON reply into typed objects. A caller supplies a non-null InputMenuPreference, through the
 * constructor or through Builder, and it is wrapped in Variables, whose marshaller writes it under
 * the request's "input" key. composeRequestBody hands the operation to
 * OperationRequestBodyComposer. parse sends the reply through SimpleOperationResponseParser, which
 * drives Data.Mapper, then Myalkimii.Mapper, then SetMenuPreferences.Mapper down the nested
 * response. Each response class caches toString and hashCode after first use, which holds only
 * because all their data fields are final.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.InputMenuPreference;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

public final class SetMenuPreferencesMutation implements Mutation<SetMenuPreferencesMutation.Data, SetMenuPreferencesMutation.Data, SetMenuPreferencesMutation.Variables> {
  /**
   * Returned by operationId(); the request composer reads it when automatic persisted queries are
   * turned on.
   */
  public static final String OPERATION_ID = "03a77bba876dbcfd7b943788797586e7661baf4d1d9bde5c43b13011ea3e690d";

  /**
   * Minified once, when the class loads. The fields selected here must match the ResponseField
   * arrays below, because the mappers read exactly these names and types.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SetMenuPreferences($input: InputMenuPreference!) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    setMenuPreferences(input: $input) {\n"
        + "      __typename\n"
        + "      tabId\n"
        + "      enabled\n"
        + "      pos\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SetMenuPreferences";
    }
  };

  private final SetMenuPreferencesMutation.Variables variables;

  /**
   * Rejects a null input at once, so Variables, and with it the request body, always carries a
   * value.
   */
  public SetMenuPreferencesMutation(@NotNull InputMenuPreference input) {
    Utils.checkNotNull(input, "input == null");
    variables = new SetMenuPreferencesMutation.Variables(input);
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
  public SetMenuPreferencesMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SetMenuPreferencesMutation.Data> responseFieldMapper() {
    // A fresh mapper chain on each call. The mappers keep only their child mappers and no state
    // between parses.
    return new SetMenuPreferencesMutation.Data.Mapper();
  }

  @Override
  public SetMenuPreferencesMutation.Data wrapData(SetMenuPreferencesMutation.Data data) {
    return data;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Defaults: no persisted-query flag, query document included, and the default scalar adapters.
    return OperationRequestBodyComposer.compose(
        this, false, true, ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this, false, true, scalarTypeAdapters
    );
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags are up to the caller; with withQueryDocument false, the composer is told to leave
    // QUERY_DOCUMENT out of the body.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  @NotNull
  public com.apollographql.apollo.api.Response<SetMenuPreferencesMutation.Data> parse(
      @NotNull final BufferedSource source) throws IOException {
    // Shorthand for the two-argument form using the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public com.apollographql.apollo.api.Response<SetMenuPreferencesMutation.Data> parse(
      @NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser reads the JSON reply and applies
    // responseFieldMapper() to its data part.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public com.apollographql.apollo.api.Response<SetMenuPreferencesMutation.Data> parse(
      @NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public com.apollographql.apollo.api.Response<SetMenuPreferencesMutation.Data> parse(
      @NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is itself a BufferedSource, so the stream
    // overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects input before construction. The field starts as null, so build() throws if input() was
   * never called or was given null.
   */
  public static final class Builder {
    private @NotNull InputMenuPreference input;

    Builder() {
    }

    public Builder input(@NotNull InputMenuPreference input) {
      this.input = input;
      return this;
    }

    public SetMenuPreferencesMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new SetMenuPreferencesMutation(input);
    }
  }

  /**
   * Holds the request variables in two forms: a map for lookups and a marshaller that writes them
   * into the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull InputMenuPreference input;

    /**
     * Insertion-ordered and transient; it holds only the "input" entry that the constructor fills
     * in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull InputMenuPreference input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @NotNull InputMenuPreference input() {
      return this.input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables behind the
      // marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Hands the field writing to InputMenuPreference's own marshaller, which nests its
          // fields under "input".
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * One returned preference entry; the schema marks all four of its fields non-null.
   */
  public static class SetMenuPreferences {
    /**
     * Order matters here. marshaller and Mapper reach each field by index 0 to 3, so any added
     * field must keep those indices in line in both places.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tabId", "tabId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enabled", "enabled", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pos", "pos", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String tabId;

    final boolean enabled;

    final int pos;

    /**
     * Lazy caches. volatile lets other threads see a value once one thread has written it; two
     * threads that race compute the same result from the final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a real hash of 0 could not otherwise be told apart from
     * "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public SetMenuPreferences(@NotNull String __typename, @NotNull String tabId, boolean enabled,
        int pos) {
      // checkNotNull throws on null, so a reply without tabId fails here instead of later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.tabId = Utils.checkNotNull(tabId, "tabId == null");
      this.enabled = enabled;
      this.pos = pos;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String tabId() {
      return this.tabId;
    }

    public boolean enabled() {
      return this.enabled;
    }

    public int pos() {
      return this.pos;
    }

    /**
     * Writes the four fields out in $responseFields order, the reverse of what Mapper does.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], tabId);
          writer.writeBoolean($responseFields[2], enabled);
          writer.writeInt($responseFields[3], pos);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; a race may build it twice, but with the same text.
      if ($toString == null) {
        $toString = "SetMenuPreferences{"
          + "__typename=" + __typename + ", "
          + "tabId=" + tabId + ", "
          + "enabled=" + enabled + ", "
          + "pos=" + pos
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SetMenuPreferences) {
        SetMenuPreferences that = (SetMenuPreferences) o;
        // Strings are compared by value and primitives with ==, the same fields that hashCode
        // mixes in.
        return this.__typename.equals(that.__typename)
         && this.tabId.equals(that.tabId)
         && this.enabled == that.enabled
         && this.pos == that.pos;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by a multiply and then an XOR, and int overflow simply wraps.
        // Example: 1 times 1000003 gives 1000003; XOR with a __typename hash of 5 changes only the
        // low bits, 011 to 110, giving 1000006.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= tabId.hashCode();
        h *= 1000003;
        // Boolean hash values are 1231 for true and 1237 for false, so the two states differ.
        h ^= Boolean.valueOf(enabled).hashCode();
        h *= 1000003;
        // The int is mixed in directly, without rehashing.
        h ^= pos;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SetMenuPreferencesMutation.SetMenuPreferences> {
      @Override
      public SetMenuPreferencesMutation.SetMenuPreferences map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String tabId = reader.readString($responseFields[1]);
        final boolean enabled = reader.readBoolean($responseFields[2]);
        final int pos = reader.readInt($responseFields[3]);
        return new SetMenuPreferencesMutation.SetMenuPreferences(__typename, tabId, enabled, pos);
      }
    }
  }

  /**
   * Wraps the mutation's result; the result itself is nullable and may be absent.
   */
  public static class Myalkimii {
    /**
     * The second field carries an argument map: its "input" argument is a Variable reference named
     * "input", the same key that Variables writes. true marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("setMenuPreferences", "setMenuPreferences", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable SetMenuPreferencesMutation.SetMenuPreferences setMenuPreferences;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Myalkimii(@NotNull String __typename,
        @Nullable SetMenuPreferencesMutation.SetMenuPreferences setMenuPreferences) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.setMenuPreferences = setMenuPreferences;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable SetMenuPreferencesMutation.SetMenuPreferences setMenuPreferences() {
      return this.setMenuPreferences;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes null when there is no result, instead of calling a marshaller on a missing
          // object.
          writer.writeObject($responseFields[1], setMenuPreferences != null ? setMenuPreferences.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Myalkimii{"
          + "__typename=" + __typename + ", "
          + "setMenuPreferences=" + setMenuPreferences
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Myalkimii) {
        Myalkimii that = (Myalkimii) o;
        // The comparison checks for null because setMenuPreferences may be absent; two absent
        // results count as equal.
        return this.__typename.equals(that.__typename)
         && (this.setMenuPreferences == null ? that.setMenuPreferences == null : this.setMenuPreferences.equals(that.setMenuPreferences));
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
        // An absent result adds 0, which matches the null case in equals.
        h ^= (setMenuPreferences == null) ? 0 : setMenuPreferences.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SetMenuPreferencesMutation.Myalkimii> {
      /**
       * Created once per Myalkimii.Mapper and reused for every nested read.
       */
      final SetMenuPreferencesMutation.SetMenuPreferences.Mapper setMenuPreferencesFieldMapper = new SetMenuPreferencesMutation.SetMenuPreferences.Mapper();

      @Override
      public SetMenuPreferencesMutation.Myalkimii map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The anonymous ObjectReader passes the nested reader to the child mapper. The result may
        // be null, which the nullable field accepts.
        final SetMenuPreferencesMutation.SetMenuPreferences setMenuPreferences = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SetMenuPreferencesMutation.SetMenuPreferences>() {
          @Override
          public SetMenuPreferencesMutation.SetMenuPreferences read(ResponseReader reader) {
            return setMenuPreferencesFieldMapper.map(reader);
          }
        });
        return new SetMenuPreferencesMutation.Myalkimii(__typename, setMenuPreferences);
      }
    }
  }

  /**
   * Root of the parsed reply, the type that parse returns inside its Response.
   */
  public static class Data implements Operation.Data {
    /**
     * A single optional root field, with no arguments (null) and no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable SetMenuPreferencesMutation.Myalkimii myalkimii;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable SetMenuPreferencesMutation.Myalkimii myalkimii) {
      this.myalkimii = myalkimii;
    }

    public @Nullable SetMenuPreferencesMutation.Myalkimii myalkimii() {
      return this.myalkimii;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for an absent root object, in the same way as Myalkimii's marshaller.
          writer.writeObject($responseFields[0], myalkimii != null ? myalkimii.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "myalkimii=" + myalkimii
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
        // Null-aware comparison, because the root object is optional.
        return (this.myalkimii == null ? that.myalkimii == null : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Only one field is mixed in, so the hash is 1000003 XOR the child's hash, or exactly
        // 1000003 when the child is absent.
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SetMenuPreferencesMutation.Data> {
      /**
       * The child mapper lives for as long as this mapper does, so one parse reuses a single
       * instance.
       */
      final SetMenuPreferencesMutation.Myalkimii.Mapper myalkimiiFieldMapper = new SetMenuPreferencesMutation.Myalkimii.Mapper();

      @Override
      public SetMenuPreferencesMutation.Data map(ResponseReader reader) {
        // The root read starts the nested chain: this mapper, then Myalkimii's, then
        // SetMenuPreferences'.
        final SetMenuPreferencesMutation.Myalkimii myalkimii = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SetMenuPreferencesMutation.Myalkimii>() {
          @Override
          public SetMenuPreferencesMutation.Myalkimii read(ResponseReader reader) {
            return myalkimiiFieldMapper.map(reader);
          }
        });
        return new SetMenuPreferencesMutation.Data(myalkimii);
      }
    }
  }
}
