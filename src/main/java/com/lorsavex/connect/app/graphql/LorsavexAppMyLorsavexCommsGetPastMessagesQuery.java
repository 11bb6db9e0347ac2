/*
 * Builds and decodes one GraphQL query that fetches a page of at most 20 messages from one chat
 * room, chosen by the room ID and an optional `after` cursor, with the `deleted` argument set to
 * true. The outer class carries the query text, operation ID, name and Variables. The Apollo
 * runtime calls composeRequestBody to build the request and parse to turn the JSON reply into an
 * immutable tree of nested value classes. Data.Mapper starts the read and hands each nested object
 * to the child mapper it holds: myalkimii, comms, messages, pageInfo and edges, then each node
 * with its room, files, user, mentions, reactions, replied-to message and poll. Every nested class
 * reads and writes fields by index into its own $responseFields table, so the table, the mapper
 * and the marshaller must list fields in the same order.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.AttachmentTranscodingStatus;
import com.lorsavex.connect.app.graphql.type.CustomType;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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

public final class LorsavexAppMyLorsavexCommsGetPastMessagesQuery implements Query<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data, LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data, LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Variables> {
  /**
   * Returned unchanged by operationId(). OperationRequestBodyComposer can use it to identify this
   * query when automatic persisted queries are on, so it has to be changed together with
   * QUERY_DOCUMENT whenever the query text changes.
   */
  public static final String OPERATION_ID = "32062185a87414db4658336a6bf6805e2bd010059ff0764897a37978c73da2e7";

  /**
   * QueryDocumentMinifier compacts the text once, when the class loads, and queryDocument()
   * returns that compact form. Each selection set here must match the $responseFields tables of
   * the nested classes, because the mappers look fields up by those names in the reply. Only $room
   * and $after are variables; first: 20 and deleted: true are fixed in the text, and
   * Comms.$responseFields repeats them.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query LorsavexAppMyLorsavexCommsGetPastMessages($room: ID!, $after: String) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    comms {\n"
        + "      __typename\n"
        + "      messages(first: 20, room: $room, after: $after, deleted: true) {\n"
        + "        __typename\n"
        + "        totalCount\n"
        + "        pageInfo {\n"
        + "          __typename\n"
        + "          startCursor\n"
        + "          endCursor\n"
        + "          hasPreviousPage\n"
        + "          hasNextPage\n"
        + "        }\n"
        + "        edges {\n"
        + "          __typename\n"
        + "          cursor\n"
        + "          node {\n"
        + "            __typename\n"
        + "            id\n"
        + "            content\n"
        + "            token\n"
        + "            createdAt\n"
        + "            deletedAt\n"
        + "            room {\n"
        + "              __typename\n"
        + "              id\n"
        + "            }\n"
        + "            forwarded\n"
        + "            files {\n"
        + "              __typename\n"
        + "              id\n"
        + "              preview\n"
        + "              url\n"
        + "              isVideo\n"
        + "              isImage\n"
        + "              isAudio\n"
        + "              isDocument\n"
        + "              durationSeconds\n"
        + "              transcodingStatus\n"
        + "            }\n"
        + "            user {\n"
        + "              __typename\n"
        + "              id\n"
        + "              profile {\n"
        + "                __typename\n"
        + "                firstName\n"
        + "                lastName\n"
        + "                avatar {\n"
        + "                  __typename\n"
        + "                  thumb\n"
        + "                }\n"
        + "              }\n"
        + "            }\n"
        + "            mentions {\n"
        + "              __typename\n"
        + "              id\n"
        + "              targetedAt {\n"
        + "                __typename\n"
        + "                id\n"
        + "                profile {\n"
        + "                  __typename\n"
        + "                  firstName\n"
        + "                  lastName\n"
        + "                }\n"
        + "              }\n"
        + "            }\n"
        + "            reactionsSummary {\n"
        + "              __typename\n"
        + "              emojis\n"
        + "              totalCount\n"
        + "            }\n"
        + "            repliedTo {\n"
        + "              __typename\n"
        + "              id\n"
        + "              content\n"
        + "              poll {\n"
        + "                __typename\n"
        + "                id\n"
        + "              }\n"
        + "              token\n"
        + "              user {\n"
        + "                __typename\n"
        + "                id\n"
        + "                fullName\n"
        + "              }\n"
        + "              files {\n"
        + "                __typename\n"
        + "                id\n"
        + "                isImage\n"
        + "                isDocument\n"
        + "                isVideo\n"
        + "                isAudio\n"
        + "              }\n"
        + "            }\n"
        + "            poll {\n"
        + "              __typename\n"
        + "              id\n"
        + "              isMultiVote\n"
        + "              isAnonymous\n"
        + "              token\n"
        + "              title\n"
        + "              totalVotes\n"
        + "              options {\n"
        + "                __typename\n"
        + "                id\n"
        + "                text\n"
        + "                pollId\n"
        + "                totalVotes\n"
        + "                votedByMe\n"
        + "                votes {\n"
        + "                  __typename\n"
        + "                  id\n"
        + "                  optionId\n"
        + "                  createdAt\n"
        + "                  voter {\n"
        + "                    __typename\n"
        + "                    id\n"
        + "                    avatar {\n"
        + "                      __typename\n"
        + "                      thumb\n"
        + "                    }\n"
        + "                    fullName\n"
        + "                  }\n"
        + "                }\n"
        + "              }\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous instance that name() returns. Its string must stay equal to the
   * operation name written after "query" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LorsavexAppMyLorsavexCommsGetPastMessages";
    }
  };

  /**
   * Built once in the constructor and never replaced, so one query object always sends the same
   * room and after values.
   */
  private final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Variables variables;

  /**
   * Public, so callers can skip the Builder. Both arguments must be non-null; to leave the cursor
   * out, pass Input.absent() rather than null.
   */
  public LorsavexAppMyLorsavexCommsGetPastMessagesQuery(@NotNull String room,
      @NotNull Input<String> after) {
    Utils.checkNotNull(room, "room == null");
    // Only the Input wrapper is checked here; its value may still be null when the input was made
    // with Input.fromNullable(null).
    Utils.checkNotNull(after, "after == null");
    // Variables is built from these two values once, and variables() hands out that same instance
    // on every call.
    variables = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Variables(room, after);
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
   * Data is both the raw and the wrapped type parameter of this Query, so no conversion is needed
   * and the parsed object is returned as is.
   */
  @Override
  public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data wrapData(
      LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data data) {
    return data;
  }

  @Override
  public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is created on each call. That mapper builds its child mappers in its field
   * initialisers, so each parse walks the nested mappers from the top.
   */
  @Override
  public ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data> responseFieldMapper(
  ) {
    return new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    // The flags ask for no automatic persisted query (false) and for the full query text in the
    // body (true). The default scalar adapters handle the ID and DATETIME custom types.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Same flags as the no-argument form, but the caller supplies the scalar adapters. This
    // matters when DATETIME fields such as createdAt must map to a specific Java type.
    return OperationRequestBodyComposer
        .compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick both flags. With autoPersistQueries true and withQueryDocument false,
    // the composer can send the operation ID without the query text.
    return OperationRequestBodyComposer
        .compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data> parse(
      @NotNull BufferedSource bufferedSource) throws IOException {
    // Uses the default adapters, so the Object held by createdAt and deletedAt has whatever Java
    // type those adapters produce for DATETIME.
    return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data> parse(
      @NotNull BufferedSource bufferedSource, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // SimpleOperationResponseParser reads the JSON from the source and calls responseFieldMapper()
    // to build Data. Field mapping follows the $responseFields tables below.
    return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data> parse(
      @NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data> parse(
      @NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into a new Okio Buffer so that the BufferedSource overload does the
    // actual parsing with the same adapters.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable helper that collects the two variables before the query object is built. room has no
   * default and must be set before build(); after starts absent, so the key is left out unless a
   * setter is called.
   */
  public static final class Builder {
    @NotNull
    private String room;

    /**
     * Input.absent() leaves "after" out of both valueMap and the marshalled variables, which asks
     * for the first page.
     */
    private Input<String> after = Input.absent();

    Builder() {
    }

    public Builder room(@NotNull String room) {
      // No null check happens here; a missing or null room fails only when build() runs.
      this.room = room;
      return this;
    }

    public Builder after(@Nullable String after) {
      // Input.fromNullable marks the input as defined even for a null argument, so after(null)
      // sends "after": null explicitly. That differs from the default, which omits the key.
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder afterInput(@NotNull Input<String> after) {
      // Gives the caller full control over the Input. For example, passing Input.absent() clears a
      // cursor set earlier; a null Input object is refused at once.
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public LorsavexAppMyLorsavexCommsGetPastMessagesQuery build() {
      // Throws with the message "room == null" when room() was never called or was given null,
      // before any query object exists.
      Utils.checkNotNull(room, "room == null");
      return new LorsavexAppMyLorsavexCommsGetPastMessagesQuery(room, after);
    }
  }

  /**
   * Immutable holder of the two variables in two views that must agree. valueMap() is the map
   * view, and marshaller() writes them into the request JSON. In both, room is always present,
   * while after appears only when its Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    @NotNull
    private final String room;

    private final Input<String> after;

    /**
     * Insertion order is kept by LinkedHashMap, so room always comes before after. The field is
     * transient and is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and does no null checks, so both callers, the public constructor and
     * Builder.build, check first. For example, room "r1" with absent after gives {room=r1}, while
     * after from fromNullable(null) gives {room=r1, after=null}.
     */
    Variables(@NotNull String room, Input<String> after) {
      this.room = room;
      this.after = after;
      this.valueMap.put("room", room);
      // Tests the defined flag, not the value, so an explicit null cursor still gets a map entry.
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
    }

    @NotNull
    public String room() {
      return room;
    }

    public Input<String> after() {
      return after;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map read-only on each call, so callers cannot change what the request sends.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom type to match the $room: ID! declaration, so the ID scalar
          // adapter handles it.
          writer.writeCustom("room", CustomType.ID, room);
          // Same rule as in the constructor: an absent cursor is not written, and a defined null
          // one is written as null.
          if (after.defined) {
            writer.writeString("after", after.value);
          }
        }
      };
    }
  }

  /**
   * Namespace for Data
   */
  public static class Data implements Operation.Data {
    /**
     * The reply root has one field, myalkimii. The true argument marks it optional, so a null
     * value in the JSON maps to a null field and does not fail the parse.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<Condition>emptyList())
    };

    /**
     * Null when the reply has no myalkimii object. Callers must check it before walking down to
     * comms and messages.
     */
    @Nullable
    final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii myalkimii;

    /**
     * Built on the first toString() call and reused afterwards. volatile makes a value written by
     * one thread visible to others.
     */
    private volatile String $toString;

    /**
     * Holds the cached hash. A separate flag is used because a computed hash of 0 is a legitimate
     * value and cannot serve as the "not yet computed" marker.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * No null check is done, matching the optional field in $responseFields.
     */
    public Data(@Nullable Myalkimii myalkimii) {
      this.myalkimii = myalkimii;
    }

    @Nullable
    public Myalkimii myalkimii() {
      return this.myalkimii;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a JSON null for the field when myalkimii is absent, mirroring how the mapper
          // reads it.
          writer.writeObject($responseFields[0], myalkimii != null ? myalkimii.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // If two threads miss the cache together, each builds the same string from the final field
      // and one write wins.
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
      // Compares only myalkimii, which has its own structural equals, so two separate parses of
      // the same reply compare equal.
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data) o;
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the pattern h = 1; then for each field, h *= 1000003 and h ^= the field hash. With
      // myalkimii null this gives 1 × 1000003 = 1000003, XOR 0, which is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every read done by that mapper.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii.Mapper myalkimiiFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data map(ResponseReader reader) {
        // readObject hands the nested JSON object to this anonymous ObjectReader, which only
        // forwards to myalkimiiFieldMapper. The reader takes the field name and optional flag from
        // $responseFields[0].
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii myalkimii = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii read(ResponseReader reader) {
            return myalkimiiFieldMapper.map(reader);
          }
        });
        return new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Data(myalkimii);
      }
    }
  }

  /**
   * Namespace for Myalkimii
   */
  public static class Myalkimii {
    /**
     * __typename is required and comms is optional. Index 0 and index 1 are the positions that
     * both map and marshal use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("comms", "comms", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms comms;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Refuses a null __typename at once; comms may be null.
     */
    public Myalkimii(@NotNull String __typename, @Nullable Comms comms) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.comms = comms;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Comms comms() {
      return this.comms;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in table order, __typename then comms, so the output mirrors the field
          // order of QUERY_DOCUMENT.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], comms != null ? comms.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Myalkimii{"
          + "__typename=" + __typename + ", "
          + "comms=" + comms
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii) o;
        // __typename is compared first with plain equals because it is never null after the
        // constructor; comms gets a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.comms == null) ? (that.comms == null) : this.comms.equals(that.comms));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, with comms null: h becomes 1000003, is XORed with __typename's hash, is
      // multiplied by 1000003 again (int overflow wraps with no error), and is XORed with 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (comms == null) ? 0 : comms.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii> {
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms.Mapper commsFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Myalkimii map(ResponseReader reader) {
        // Reads __typename before comms. The values are then passed to the constructor, which
        // throws if __typename came back null.
        final String __typename = reader.readString($responseFields[0]);
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms comms = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms read(ResponseReader reader) {
            return commsFieldMapper.map(reader);
          }
        });
        return new Myalkimii(__typename, comms);
      }
    }
  }

  /**
   * Namespace for Comms
   */
  public static class Comms {
    /**
     * Repeats the arguments from QUERY_DOCUMENT. first is the literal 20 and deleted is the
     * literal true, while room and after are maps with kind "Variable" that point at the variables
     * of the same names. messages is marked required (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("messages", "messages", new UnmodifiableMapBuilder<String, Object>(4) 
        .put("first", 20)
        .put("room", new UnmodifiableMapBuilder<String, Object>(2) 
         .put("kind", "Variable")
         .put("variableName", "room")
         .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2) 
         .put("kind", "Variable")
         .put("variableName", "after")
         .build())
        .put("deleted", true)
        .build(), false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Required. A null messages object in the reply makes the constructor throw, so a Comms value
     * always has a page to read.
     */
    @NotNull
    final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages messages;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Comms(@NotNull String __typename, @NotNull Messages messages) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are checked, so every later use of messages can skip a null test, as the
      // marshaller does.
      this.messages = Utils.checkNotNull(messages, "messages == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * boite de reception utilisateur
     */
    @NotNull
    public Messages messages() {
      return this.messages;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Calls messages.marshaller() directly, with no null guard, because the constructor
          // already refused null.
          writer.writeObject($responseFields[1], messages.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Comms{"
          + "__typename=" + __typename + ", "
          + "messages=" + messages
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms) o;
        // Both fields are non-null, so plain equals is used for each with no null branches.
        return this.__typename.equals(that.__typename)
         && this.messages.equals(that.messages);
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
        // Folds in messages.hashCode(), which is cached inside Messages, so repeated hashing of
        // Comms does not walk the whole message tree again.
        h ^= messages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms> {
      /**
       * A single Messages.Mapper, which in turn owns the PageInfo and Edge mappers, so the mapper
       * tree is built once per Comms.Mapper.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages.Mapper messagesFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Comms map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader is driven by $responseFields[1], which carries the argument map above as well
        // as the response name "messages".
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages messages = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages read(ResponseReader reader) {
            return messagesFieldMapper.map(reader);
          }
        });
        return new Comms(__typename, messages);
      }
    }
  }

  /**
   * Namespace for Messages
   */
  public static class Messages {
    /**
     * Four fields: __typename, totalCount as a required int, pageInfo as a required object, and
     * edges as an optional list. The mapper and marshaller use these indices 0 to 3.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * A primitive int, because the field is required. It counts the whole connection as the server
     * reports it, not the at most 20 edges in this page.
     */
    final int totalCount;

    @NotNull
    final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo pageInfo;

    /**
     * May be null as a whole when the server returns null; when present, its entries come in the
     * order of the JSON array.
     */
    @Nullable
    final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge> edges;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Messages(@NotNull String __typename, int totalCount, @NotNull PageInfo pageInfo,
        @Nullable List<Edge> edges) {
      // __typename and pageInfo are required and checked; edges is stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.edges = edges;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Total number of objects in the connection.
     */
    public int totalCount() {
      return this.totalCount;
    }

    /**
     * Metadata information to facilitate pagination.
     */
    @NotNull
    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    /**
     * Contains the nodes in this connection.
     */
    @Nullable
    public List<Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          writer.writeObject($responseFields[2], pageInfo.marshaller());
          // The ListWriter casts each entry to Edge and calls its marshaller, so each entry must
          // be a non-null Edge.
          writer.writeList($responseFields[3], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Edge) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Embeds pageInfo and every edge's toString, so the cached string for a full page can be
        // long.
        $toString = "Messages{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages) o;
        // totalCount is compared with ==, the list with List.equals, which checks each Edge in
        // order. The same edges in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && this.totalCount == that.totalCount
         && this.pageInfo.equals(that.pageInfo)
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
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
        // The int is XORed in directly. For example, totalCount 42 flips bits of h by 42 with no
        // extra hashing.
        h ^= totalCount;
        h *= 1000003;
        h ^= pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages> {
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo.Mapper pageInfoFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo.Mapper();

      /**
       * Reused for every element of the edges array within one map call.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge.Mapper edgeFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Messages map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int totalCount = reader.readInt($responseFields[1]);
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo pageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // readList calls this ListReader once per array element, and each element is read as an
        // object through edgeFieldMapper. The resulting list keeps the order of the JSON array.
        final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge> edges = reader.readList($responseFields[3], new ResponseReader.ListReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge>() {
              @Override
              public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor throws if __typename or pageInfo is null; a null edges list passes
        // through.
        return new Messages(__typename, totalCount, pageInfo, edges);
      }
    }
  }

  /**
   * Namespace for PageInfo
   */
  public static class PageInfo {
    /**
     * The two cursors are optional strings; both page flags are required booleans. The field names
     * follow the Relay cursor-connection convention.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("startCursor", "startCursor", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("endCursor", "endCursor", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, false, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String startCursor;

    @Nullable
    final String endCursor;

    /**
     * Primitive, so it is never null; the mapper unboxes the value it reads.
     */
    final boolean hasPreviousPage;

    final boolean hasNextPage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PageInfo(@NotNull String __typename, @Nullable String startCursor,
        @Nullable String endCursor, boolean hasPreviousPage, boolean hasNextPage) {
      // Only __typename is checked; a page with no edges may have null cursors.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.startCursor = startCursor;
      this.endCursor = endCursor;
      this.hasPreviousPage = hasPreviousPage;
      this.hasNextPage = hasNextPage;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Opaque cursor that represents the first `Edge` in this connection.
     */
    @Nullable
    public String startCursor() {
      return this.startCursor;
    }

    /**
     * Opaque cursor that represents the last `Edge` in this connection.
     */
    @Nullable
    public String endCursor() {
      return this.endCursor;
    }

    /**
     * Whether there is any `Edge` before this cursor.
     */
    public boolean hasPreviousPage() {
      return this.hasPreviousPage;
    }

    /**
     * Whether there is any `Edge` after this cursor.
     */
    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], startCursor);
          writer.writeString($responseFields[2], endCursor);
          // Booleans are written as they are; the two cursors may be written as JSON null.
          writer.writeBoolean($responseFields[3], hasPreviousPage);
          writer.writeBoolean($responseFields[4], hasNextPage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "startCursor=" + startCursor + ", "
          + "endCursor=" + endCursor + ", "
          + "hasPreviousPage=" + hasPreviousPage + ", "
          + "hasNextPage=" + hasNextPage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo) o;
        // Null-aware for the two cursors, plain == for the two flags.
        return this.__typename.equals(that.__typename)
         && ((this.startCursor == null) ? (that.startCursor == null) : this.startCursor.equals(that.startCursor))
         && ((this.endCursor == null) ? (that.endCursor == null) : this.endCursor.equals(that.endCursor))
         && this.hasPreviousPage == that.hasPreviousPage
         && this.hasNextPage == that.hasNextPage;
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
        h ^= (startCursor == null) ? 0 : startCursor.hashCode();
        h *= 1000003;
        h ^= (endCursor == null) ? 0 : endCursor.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false. So, for example,
        // hasPreviousPage false XORs 1237 into h at this step.
        h ^= Boolean.valueOf(hasPreviousPage).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo> {
      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String startCursor = reader.readString($responseFields[1]);
        final String endCursor = reader.readString($responseFields[2]);
        // readBoolean returns a Boolean, and assigning it to boolean unboxes it. A null in the
        // JSON for either flag would throw NullPointerException here.
        final boolean hasPreviousPage = reader.readBoolean($responseFields[3]);
        final boolean hasNextPage = reader.readBoolean($responseFields[4]);
        // Values are passed in table order to match the constructor's parameter order.
        return new PageInfo(__typename, startCursor, endCursor, hasPreviousPage, hasNextPage);
      }
    }
  }

  /**
   * Namespace for Edge
   */
  public static class Edge {
    /**
     * cursor is a required string and node is an optional object, so an edge can exist without a
     * message.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Opaque cursor for this `Edge`.
     */
    @NotNull
    final String cursor;

    /**
     * Null when the server returns an edge with no message. Code reading a page must skip such
     * edges.
     */
    @Nullable
    final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node node;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Edge(@NotNull String __typename, @NotNull String cursor, @Nullable Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both strings are checked at once; a reply edge without cursor fails the whole parse here.
      this.cursor = Utils.checkNotNull(cursor, "cursor == null");
      this.node = node;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Opaque cursor for this `Edge`.
     */
    @NotNull
    public String cursor() {
      return this.cursor;
    }

    /**
     * The `Node` at the end of the `Edge`.
     */
    @Nullable
    public Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cursor);
          // Writes JSON null when node is absent, the same way the mapper accepts it.
          writer.writeObject($responseFields[2], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "cursor=" + cursor + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge) o;
        // Two edges match only if both cursor and node match, so the same message under different
        // cursors is not equal.
        return this.__typename.equals(that.__typename)
         && this.cursor.equals(that.cursor)
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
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
        h ^= cursor.hashCode();
        h *= 1000003;
        // node's hash comes from its own cache, so this adds only one lookup per edge.
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge> {
      /**
       * Node.Mapper holds seven child mappers, so building an Edge.Mapper builds that whole
       * subtree once.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node.Mapper nodeFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        // The node reader runs for each edge object, and the resulting Node, or null, goes into
        // the Edge constructor.
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, cursor, node);
      }
    }
  }

  /**
   * Namespace for Node
   */
  public static class Node {
    /**
     * Fourteen fields in QUERY_DOCUMENT order. id is an ID custom type, createdAt and deletedAt
     * are DATETIME, and only deletedAt, repliedTo and poll are optional. The files and mentions
     * lists and the room, user and reactionsSummary objects are required. The marshaller and
     * mapper reach each field by its index here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("token", "token", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("deletedAt", "deletedAt", null, true, CustomType.DATETIME, Collections.<Condition>emptyList()),
      ResponseField.forObject("room", "room", null, false, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("forwarded", "forwarded", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("files", "files", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("user", "user", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("mentions", "mentions", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("reactionsSummary", "reactionsSummary", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("repliedTo", "repliedTo", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("poll", "poll", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String content;

    @NotNull
    final String token;

    /**
     * Typed as Object because DATETIME is a custom scalar; its Java class depends on the
     * ScalarTypeAdapters passed to parse.
     */
    @NotNull
    final Object createdAt;

    /**
     * Optional in the table and left unchecked in the constructor. Because the query passes
     * deleted: true, the page can hold messages for which the server sets this.
     */
    @Nullable
    final Object deletedAt;

    @NotNull
    final Room room;

    final boolean forwarded;

    /**
     * A required list: an empty JSON array gives an empty list, but null fails the constructor.
     */
    @NotNull
    final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File> files;

    @NotNull
    final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User user;

    @NotNull
    final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention> mentions;

    @NotNull
    final ReactionsSummary reactionsSummary;

    /**
     * Uses the RepliedTo type, which has its own reduced selection: id, content, poll id, token,
     * user with fullName, and file type flags.
     */
    @Nullable
    final RepliedTo repliedTo;

    /**
     * Typed Poll1, the full poll with options and votes, while the poll inside RepliedTo uses the
     * smaller Poll type that carries only an id.
     */
    @Nullable
    final Poll1 poll;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks every required reference field, nine of them after __typename, in declaration order.
     * The first null one throws with its own name in the message, for example "room == null".
     */
    public Node(@NotNull String __typename, @NotNull String id, @NotNull String content,
        @NotNull String token, @NotNull Object createdAt, @Nullable Object deletedAt,
        @NotNull Room room, boolean forwarded, @NotNull List<File> files, @NotNull User user,
        @NotNull List<Mention> mentions, @NotNull ReactionsSummary reactionsSummary,
        @Nullable RepliedTo repliedTo, @Nullable Poll1 poll) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.token = Utils.checkNotNull(token, "token == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.deletedAt = deletedAt;
      this.room = Utils.checkNotNull(room, "room == null");
      this.forwarded = forwarded;
      this.files = Utils.checkNotNull(files, "files == null");
      this.user = Utils.checkNotNull(user, "user == null");
      this.mentions = Utils.checkNotNull(mentions, "mentions == null");
      this.reactionsSummary = Utils.checkNotNull(reactionsSummary, "reactionsSummary == null");
      this.repliedTo = repliedTo;
      this.poll = poll;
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
    public String content() {
      return this.content;
    }

    @NotNull
    public String token() {
      return this.token;
    }

    /**
     * Date de creation du message
     */
    @NotNull
    public Object createdAt() {
      return this.createdAt;
    }

    /**
     * Date de suppression du message
     */
    @Nullable
    public Object deletedAt() {
      return this.deletedAt;
    }

    /**
     * Room qui contient le message
     */
    @NotNull
    public Room room() {
      return this.room;
    }

    public boolean forwarded() {
      return this.forwarded;
    }

    /**
     * listes des pieces jointes
     */
    @NotNull
    public List<File> files() {
      return this.files;
    }

    /**
     * Utilisateur qui possede le message
     */
    @NotNull
    public User user() {
      return this.user;
    }

    @NotNull
    public List<Mention> mentions() {
      return this.mentions;
    }

    /**
     * retourne les reactions et le nombre totale de reactions
     */
    @NotNull
    public ReactionsSummary reactionsSummary() {
      return this.reactionsSummary;
    }

    /**
     * Si le message en cour est une reponse il retourne le message original
     */
    @Nullable
    public RepliedTo repliedTo() {
      return this.repliedTo;
    }

    /**
     * Si le message en cour est un message de type sondage il retourne le sondage
     */
    @Nullable
    public Poll1 poll() {
      return this.poll;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fields built with forCustomType are CustomTypeField instances, and writeCustom needs
          // that subtype to pick the scalar adapter, hence the cast.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          writer.writeString($responseFields[3], token);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], createdAt);
          // deletedAt may be null; it goes through the same custom writer, which receives the null
          // value.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], deletedAt);
          writer.writeObject($responseFields[6], room.marshaller());
          writer.writeBoolean($responseFields[7], forwarded);
          // The ListWriter casts each entry to File and writes its marshaller, so the list must
          // hold only non-null File objects.
          writer.writeList($responseFields[8], files, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((File) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[9], user.marshaller());
          // The same pattern is used for mentions: each entry must be a non-null Mention.
          writer.writeList($responseFields[10], mentions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Mention) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[11], reactionsSummary.marshaller());
          // The two optional objects at the end are written as JSON null when absent, which
          // matches the optional flags at indices 12 and 13.
          writer.writeObject($responseFields[12], repliedTo != null ? repliedTo.marshaller() : null);
          writer.writeObject($responseFields[13], poll != null ? poll.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The cached string includes every nested toString, from files and user through poll
        // options and votes.
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "token=" + token + ", "
          + "createdAt=" + createdAt + ", "
          + "deletedAt=" + deletedAt + ", "
          + "room=" + room + ", "
          + "forwarded=" + forwarded + ", "
          + "files=" + files + ", "
          + "user=" + user + ", "
          + "mentions=" + mentions + ", "
          + "reactionsSummary=" + reactionsSummary + ", "
          + "repliedTo=" + repliedTo + ", "
          + "poll=" + poll
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node) o;
        // Compares all fourteen fields. Two messages with the same id but, for example, different
        // reactionsSummary counts are not equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.content.equals(that.content)
         && this.token.equals(that.token)
         && this.createdAt.equals(that.createdAt)
         && ((this.deletedAt == null) ? (that.deletedAt == null) : this.deletedAt.equals(that.deletedAt))
         && this.room.equals(that.room)
         && this.forwarded == that.forwarded
         && this.files.equals(that.files)
         && this.user.equals(that.user)
         && this.mentions.equals(that.mentions)
         && this.reactionsSummary.equals(that.reactionsSummary)
         && ((this.repliedTo == null) ? (that.repliedTo == null) : this.repliedTo.equals(that.repliedTo))
         && ((this.poll == null) ? (that.poll == null) : this.poll.equals(that.poll));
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
        h ^= content.hashCode();
        h *= 1000003;
        h ^= token.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (deletedAt == null) ? 0 : deletedAt.hashCode();
        h *= 1000003;
        h ^= room.hashCode();
        h *= 1000003;
        // Uses the Boolean hash, 1231 or 1237, for forwarded, just as PageInfo does for its flags.
        h ^= Boolean.valueOf(forwarded).hashCode();
        h *= 1000003;
        h ^= files.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= mentions.hashCode();
        h *= 1000003;
        h ^= reactionsSummary.hashCode();
        h *= 1000003;
        h ^= (repliedTo == null) ? 0 : repliedTo.hashCode();
        h *= 1000003;
        h ^= (poll == null) ? 0 : poll.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node> {
      /**
       * The seven child mappers are created with this mapper and reused for every node read by it,
       * including each element of the files and mentions lists.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Room.Mapper roomFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Room.Mapper();

      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File.Mapper fileFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File.Mapper();

      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User.Mapper userFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User.Mapper();

      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention.Mapper mentionFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention.Mapper();

      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.ReactionsSummary.Mapper reactionsSummaryFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.ReactionsSummary.Mapper();

      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.RepliedTo.Mapper repliedToFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.RepliedTo.Mapper();

      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll1.Mapper poll1FieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll1.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType is generic and returns the adapter's result. Assigning it to String
        // relies on the ID adapter yielding a String; any other type would fail with
        // ClassCastException.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String token = reader.readString($responseFields[3]);
        // Stays an Object, so whatever the DATETIME adapter returns is stored without a cast.
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Object deletedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Room room = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Room>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Room read(ResponseReader reader) {
            return roomFieldMapper.map(reader);
          }
        });
        // Unboxes the Boolean; a null forwarded in the JSON would throw NullPointerException at
        // this point.
        final boolean forwarded = reader.readBoolean($responseFields[7]);
        // Each element of the files array is read as an object through fileFieldMapper, in array
        // order.
        final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File> files = reader.readList($responseFields[8], new ResponseReader.ListReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File>() {
              @Override
              public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File read(ResponseReader reader) {
                return fileFieldMapper.map(reader);
              }
            });
          }
        });
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User user = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention> mentions = reader.readList($responseFields[10], new ResponseReader.ListReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention read(
              ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention>() {
              @Override
              public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention read(ResponseReader reader) {
                return mentionFieldMapper.map(reader);
              }
            });
          }
        });
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.ReactionsSummary reactionsSummary = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.ReactionsSummary>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.ReactionsSummary read(
              ResponseReader reader) {
            return reactionsSummaryFieldMapper.map(reader);
          }
        });
        // The repliedTo reader runs only when the reply carries that object. Otherwise the field
        // stays null, as the table allows.
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.RepliedTo repliedTo = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.RepliedTo>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.RepliedTo read(ResponseReader reader) {
            return repliedToFieldMapper.map(reader);
          }
        });
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll1 poll = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll1>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll1 read(ResponseReader reader) {
            return poll1FieldMapper.map(reader);
          }
        });
        // Arguments are passed in table order. The constructor then checks the required ones and
        // throws on the first null.
        return new Node(__typename, id, content, token, createdAt, deletedAt, room, forwarded, files, user, mentions, reactionsSummary, repliedTo, poll);
      }
    }
  }

  /**
   * Namespace for Room
   */
  public static class Room {
    /**
     * Only __typename and the room id are selected, so a Room here identifies the room and carries
     * nothing else.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Room(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are required; a room with no id makes the enclosing Node fail to build.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * id de la room
     */
    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Cast to CustomTypeField so that the ID adapter writes the value.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Room{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Room) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Room that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Room) o;
        // Two rooms are equal when type name and id match, so messages from one room share equal
        // Room values.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Room> {
      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Room map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read through the ID adapter, like every id field in this query.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Room(__typename, id);
      }
    }
  }

  /**
   * Namespace for File
   */
  public static class File {
    /**
     * Ten fields. id and transcodingStatus are required; preview, url, the four type flags and
     * durationSeconds are optional. transcodingStatus is read as a plain string and then turned
     * into an enum.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("preview", "preview", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isVideo", "isVideo", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isImage", "isImage", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isAudio", "isAudio", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isDocument", "isDocument", null, true, Collections.<Condition>emptyList()),
      ResponseField.forInt("durationSeconds", "durationSeconds", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("transcodingStatus", "transcodingStatus", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String preview;

    @Nullable
    final String url;

    /**
     * Boxed Boolean so that a missing flag stays null instead of becoming false. The same holds
     * for isImage, isAudio and isDocument.
     */
    @Nullable
    final Boolean isVideo;

    @Nullable
    final Boolean isImage;

    @Nullable
    final Boolean isAudio;

    @Nullable
    final Boolean isDocument;

    /**
     * Boxed Integer, null when the server sends no duration.
     */
    @Nullable
    final Integer durationSeconds;

    /**
     * Holds the enum, not the raw string, and the constructor makes sure it is non-null.
     */
    @NotNull
    final AttachmentTranscodingStatus transcodingStatus;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public File(@NotNull String __typename, @NotNull String id, @Nullable String preview,
        @Nullable String url, @Nullable Boolean isVideo, @Nullable Boolean isImage,
        @Nullable Boolean isAudio, @Nullable Boolean isDocument,
        @Nullable Integer durationSeconds, @NotNull AttachmentTranscodingStatus transcodingStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.preview = preview;
      this.url = url;
      this.isVideo = isVideo;
      this.isImage = isImage;
      this.isAudio = isAudio;
      this.isDocument = isDocument;
      this.durationSeconds = durationSeconds;
      // Runs last. A null status, including one left null by the mapper, throws here after the
      // other fields have been assigned.
      this.transcodingStatus = Utils.checkNotNull(transcodingStatus, "transcodingStatus == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * thumbnail for file
     */
    @Nullable
    public String preview() {
      return this.preview;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    @Nullable
    public Boolean isVideo() {
      return this.isVideo;
    }

    @Nullable
    public Boolean isImage() {
      return this.isImage;
    }

    @Nullable
    public Boolean isAudio() {
      return this.isAudio;
    }

    @Nullable
    public Boolean isDocument() {
      return this.isDocument;
    }

    @Nullable
    public Integer durationSeconds() {
      return this.durationSeconds;
    }

    @NotNull
    public AttachmentTranscodingStatus transcodingStatus() {
      return this.transcodingStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], preview);
          writer.writeString($responseFields[3], url);
          // writeBoolean and writeInt take the boxed values, so null flags or a null duration are
          // written as JSON null.
          writer.writeBoolean($responseFields[4], isVideo);
          writer.writeBoolean($responseFields[5], isImage);
          writer.writeBoolean($responseFields[6], isAudio);
          writer.writeBoolean($responseFields[7], isDocument);
          writer.writeInt($responseFields[8], durationSeconds);
          // Writes the enum's rawValue(), the string form, since the table declares this field
          // with forString.
          writer.writeString($responseFields[9], transcodingStatus.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "File{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "preview=" + preview + ", "
          + "url=" + url + ", "
          + "isVideo=" + isVideo + ", "
          + "isImage=" + isImage + ", "
          + "isAudio=" + isAudio + ", "
          + "isDocument=" + isDocument + ", "
          + "durationSeconds=" + durationSeconds + ", "
          + "transcodingStatus=" + transcodingStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File) o;
        // Every optional field gets a null-aware comparison; a null flag never equals an explicit
        // false.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.preview == null) ? (that.preview == null) : this.preview.equals(that.preview))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.isVideo == null) ? (that.isVideo == null) : this.isVideo.equals(that.isVideo))
         && ((this.isImage == null) ? (that.isImage == null) : this.isImage.equals(that.isImage))
         && ((this.isAudio == null) ? (that.isAudio == null) : this.isAudio.equals(that.isAudio))
         && ((this.isDocument == null) ? (that.isDocument == null) : this.isDocument.equals(that.isDocument))
         && ((this.durationSeconds == null) ? (that.durationSeconds == null) : this.durationSeconds.equals(that.durationSeconds))
         && this.transcodingStatus.equals(that.transcodingStatus);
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
        h ^= (preview == null) ? 0 : preview.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (isVideo == null) ? 0 : isVideo.hashCode();
        h *= 1000003;
        h ^= (isImage == null) ? 0 : isImage.hashCode();
        h *= 1000003;
        h ^= (isAudio == null) ? 0 : isAudio.hashCode();
        h *= 1000003;
        h ^= (isDocument == null) ? 0 : isDocument.hashCode();
        h *= 1000003;
        // A null duration contributes 0, while Integer.hashCode of a present value is the value
        // itself; for example, 30 seconds XORs 30 into h.
        h ^= (durationSeconds == null) ? 0 : durationSeconds.hashCode();
        h *= 1000003;
        h ^= transcodingStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File> {
      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String preview = reader.readString($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        // These reads keep the boxed Boolean, so no unboxing happens and JSON null stays null.
        final Boolean isVideo = reader.readBoolean($responseFields[4]);
        final Boolean isImage = reader.readBoolean($responseFields[5]);
        final Boolean isAudio = reader.readBoolean($responseFields[6]);
        final Boolean isDocument = reader.readBoolean($responseFields[7]);
        final Integer durationSeconds = reader.readInt($responseFields[8]);
        final String transcodingStatusStr = reader.readString($responseFields[9]);
        // A null raw string stays null, and the File constructor then refuses it. A non-null
        // string is converted by AttachmentTranscodingStatus.safeValueOf.
        final AttachmentTranscodingStatus transcodingStatus = transcodingStatusStr != null ? AttachmentTranscodingStatus.safeValueOf(transcodingStatusStr) : null;
        return new File(__typename, id, preview, url, isVideo, isImage, isAudio, isDocument, durationSeconds, transcodingStatus);
      }
    }
  }

  /**
   * Namespace for User
   */
  public static class User {
    /**
     * The sender of a message: a required id and an optional profile object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * id utilisateur
     */
    @NotNull
    final String id;

    /**
     * The Profile type selects firstName, lastName and avatar thumb. It is separate from Profile1,
     * which mentions use and which has no avatar.
     */
    @Nullable
    final Profile profile;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @NotNull String id, @Nullable Profile profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The id must be present, while a missing profile is allowed.
      this.id = Utils.checkNotNull(id, "id == null");
      this.profile = profile;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * profile utilisateur
     */
    @Nullable
    public Profile profile() {
      return this.profile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Writes JSON null for an absent profile, mirroring the optional flag at index 2.
          writer.writeObject($responseFields[2], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "profile=" + profile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User) o;
        // Null-aware only for profile, since __typename and id are checked non-null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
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

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User> {
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile.Mapper profileFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The profile reader delegates to profileFieldMapper, which in turn reads the avatar
        // through its own child mapper.
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile profile = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile read(ResponseReader reader) {
            return profileFieldMapper.map(reader);
          }
        });
        return new User(__typename, id, profile);
      }
    }
  }

  /**
   * Namespace for Profile
   */
  public static class Profile {
    /**
     * firstName, lastName and avatar are all optional, so a profile can exist with every one of
     * them null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("avatar", "avatar", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Prnom
     */
    @Nullable
    final String firstName;

    /**
     * Nom
     */
    @Nullable
    final String lastName;

    @Nullable
    final Avatar avatar;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Profile(@NotNull String __typename, @Nullable String firstName, @Nullable String lastName,
        @Nullable Avatar avatar) {
      // Only __typename is enforced; the constructor accepts a profile with no names and no
      // avatar.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
      this.avatar = avatar;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Prnom
     */
    @Nullable
    public String firstName() {
      return this.firstName;
    }

    /**
     * Nom
     */
    @Nullable
    public String lastName() {
      return this.lastName;
    }

    @Nullable
    public Avatar avatar() {
      return this.avatar;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], firstName);
          writer.writeString($responseFields[2], lastName);
          // The avatar is written as JSON null when absent.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile) o;
        // Each optional field is compared null-aware, so a profile with firstName null differs
        // from one with an empty first name.
        return this.__typename.equals(that.__typename)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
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
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        // avatar's own cached hash is folded in, or 0 when there is none.
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile> {
      /**
       * Avatar.Mapper has no children, so this is the last level of the sender's mapper chain.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar.Mapper avatarFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String firstName = reader.readString($responseFields[1]);
        final String lastName = reader.readString($responseFields[2]);
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar avatar = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar read(ResponseReader reader) {
            return avatarFieldMapper.map(reader);
          }
        });
        return new Profile(__typename, firstName, lastName, avatar);
      }
    }
  }

  /**
   * Namespace for Avatar
   */
  public static class Avatar {
    /**
     * Within an avatar object thumb is required, even though the avatar itself is optional in
     * Profile.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("thumb", "thumb", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * miniature de l'avatar
     */
    @NotNull
    final String thumb;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Avatar(@NotNull String __typename, @NotNull String thumb) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A present avatar without thumb makes the enclosing Profile fail to build.
      this.thumb = Utils.checkNotNull(thumb, "thumb == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * miniature de l'avatar
     */
    @NotNull
    public String thumb() {
      return this.thumb;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written as a plain string, since thumb is declared with forString.
          writer.writeString($responseFields[1], thumb);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Avatar{"
          + "__typename=" + __typename + ", "
          + "thumb=" + thumb
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar) o;
        return this.__typename.equals(that.__typename)
         && this.thumb.equals(that.thumb);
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
        // With a two-field class the hash is (1000003 ^ typeHash) × 1000003 ^ thumbHash, with int
        // overflow wrapping silently.
        h ^= thumb.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar> {
      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String thumb = reader.readString($responseFields[1]);
        // Values are passed straight to the constructor, whose checks throw if thumb came back
        // null.
        return new Avatar(__typename, thumb);
      }
    }
  }

  /**
   * Namespace for Mention
   */
  public static class Mention {
    /**
     * A mention has a required id and a required targetedAt object that names the user mentioned.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forObject("targetedAt", "targetedAt", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    /**
     * Required. A mention in the reply with no targetedAt makes the Mention constructor throw, and
     * the Node parse fails with it.
     */
    @NotNull
    final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt targetedAt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Mention(@NotNull String __typename, @NotNull String id, @NotNull TargetedAt targetedAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // All three fields are checked, so equals and hashCode can call methods on them without null
      // tests.
      this.targetedAt = Utils.checkNotNull(targetedAt, "targetedAt == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * Utilisateur mentionn
     */
    @NotNull
    public TargetedAt targetedAt() {
      return this.targetedAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Called with no guard because the constructor already ensures targetedAt is non-null.
          writer.writeObject($responseFields[2], targetedAt.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Mention{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "targetedAt=" + targetedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention) o;
        // Plain equals on all three fields, since none can be null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.targetedAt.equals(that.targetedAt);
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
        // targetedAt's cached hash is used, which covers its id and profile.
        h ^= targetedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention> {
      /**
       * One TargetedAt.Mapper, reused for every mention in the list.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt.Mapper targetedAtFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Mention map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The reader is invoked for the required object at index 2; its result is checked in the
        // constructor.
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt targetedAt = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt read(ResponseReader reader) {
            return targetedAtFieldMapper.map(reader);
          }
        });
        return new Mention(__typename, id, targetedAt);
      }
    }
  }

  /**
   * Namespace for TargetedAt
   */
  public static class TargetedAt {
    /**
     * The mentioned user: a required id and an optional profile of the smaller Profile1 shape.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forObject("profile", "profile", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * id utilisateur
     */
    @NotNull
    final String id;

    /**
     * Profile1 carries only firstName and lastName; no avatar is selected for mentioned users.
     */
    @Nullable
    final Profile1 profile;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public TargetedAt(@NotNull String __typename, @NotNull String id, @Nullable Profile1 profile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The id is required, while the profile may be null.
      this.id = Utils.checkNotNull(id, "id == null");
      this.profile = profile;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * profile utilisateur
     */
    @Nullable
    public Profile1 profile() {
      return this.profile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Writes JSON null for an absent profile.
          writer.writeObject($responseFields[2], profile != null ? profile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TargetedAt{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "profile=" + profile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt) o;
        // Null-aware for profile only.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.profile == null) ? (that.profile == null) : this.profile.equals(that.profile));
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

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt> {
      /**
       * Profile1.Mapper has no children.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile1.Mapper profile1FieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile1.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.TargetedAt map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Delegates to profile1FieldMapper; a null profile object gives null without an error.
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile1 profile = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile1>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile1 read(ResponseReader reader) {
            return profile1FieldMapper.map(reader);
          }
        });
        return new TargetedAt(__typename, id, profile);
      }
    }
  }

  /**
   * Namespace for Profile1
   */
  public static class Profile1 {
    /**
     * Both names are optional; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Prnom
     */
    @Nullable
    final String firstName;

    /**
     * Nom
     */
    @Nullable
    final String lastName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Profile1(@NotNull String __typename, @Nullable String firstName,
        @Nullable String lastName) {
      // The constructor accepts any mix of null names.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Prnom
     */
    @Nullable
    public String firstName() {
      return this.firstName;
    }

    /**
     * Nom
     */
    @Nullable
    public String lastName() {
      return this.lastName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], firstName);
          // Null names are written as JSON null.
          writer.writeString($responseFields[2], lastName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile1{"
          + "__typename=" + __typename + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile1) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile1 that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile1) o;
        // Null-aware on both names.
        return this.__typename.equals(that.__typename)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName));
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
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        // A null lastName contributes 0, the same as an absent value, so only equals tells a null
        // apart from a name whose hash is 0.
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile1> {
      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Profile1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String firstName = reader.readString($responseFields[1]);
        final String lastName = reader.readString($responseFields[2]);
        // No checks happen beyond __typename in the constructor.
        return new Profile1(__typename, firstName, lastName);
      }
    }
  }

  /**
   * Namespace for RepliedTo
   */
  public static class RepliedTo {
    /**
     * The quoted message. Its seven fields follow QUERY_DOCUMENT, with poll listed before token,
     * and the indices used by the mapper and marshaller follow that same order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("poll", "poll", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("token", "token", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("user", "user", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("files", "files", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * id du message
     */
    @NotNull
    final String id;

    @NotNull
    final String content;

    /**
     * Typed Poll, which holds only the poll id, not the full Poll1 shape used for the message's
     * own poll.
     */
    @Nullable
    final Poll poll;

    @NotNull
    final String token;

    /**
     * Utilisateur qui possede le message
     */
    @NotNull
    final User1 user;

    /**
     * listes des pieces jointes
     */
    @NotNull
    final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1> files;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RepliedTo(@NotNull String __typename, @NotNull String id, @NotNull String content,
        @Nullable Poll poll, @NotNull String token, @NotNull User1 user,
        @NotNull List<File1> files) {
      // Required: __typename, id, content, token, user and files; poll alone may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.poll = poll;
      this.token = Utils.checkNotNull(token, "token == null");
      this.user = Utils.checkNotNull(user, "user == null");
      this.files = Utils.checkNotNull(files, "files == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * id du message
     */
    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String content() {
      return this.content;
    }

    @Nullable
    public Poll poll() {
      return this.poll;
    }

    @NotNull
    public String token() {
      return this.token;
    }

    /**
     * Utilisateur qui possede le message
     */
    @NotNull
    public User1 user() {
      return this.user;
    }

    /**
     * listes des pieces jointes
     */
    @NotNull
    public List<File1> files() {
      return this.files;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          // poll is written as JSON null when absent, in the same slot, index 3, that it occupies
          // in the table.
          writer.writeObject($responseFields[3], poll != null ? poll.marshaller() : null);
          writer.writeString($responseFields[4], token);
          writer.writeObject($responseFields[5], user.marshaller());
          // Each entry is cast to File1, so the list must contain only non-null File1 objects.
          writer.writeList($responseFields[6], files, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((File1) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RepliedTo{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "poll=" + poll + ", "
          + "token=" + token + ", "
          + "user=" + user + ", "
          + "files=" + files
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.RepliedTo) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.RepliedTo that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.RepliedTo) o;
        // poll is the only null-aware comparison; the other six fields are non-null by
        // construction.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.content.equals(that.content)
         && ((this.poll == null) ? (that.poll == null) : this.poll.equals(that.poll))
         && this.token.equals(that.token)
         && this.user.equals(that.user)
         && this.files.equals(that.files);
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
        h ^= content.hashCode();
        h *= 1000003;
        // A null poll contributes 0 at its position, between content and token, following the
        // table order.
        h ^= (poll == null) ? 0 : poll.hashCode();
        h *= 1000003;
        h ^= token.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= files.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.RepliedTo> {
      /**
       * Three child mappers, one each for the poll, user and file shapes of the quoted message.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll.Mapper pollFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll.Mapper();

      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User1.Mapper user1FieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User1.Mapper();

      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1.Mapper file1FieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.RepliedTo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll poll = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll read(ResponseReader reader) {
            return pollFieldMapper.map(reader);
          }
        });
        // Reads token after poll, keeping the table order that fixes index 4.
        final String token = reader.readString($responseFields[4]);
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User1 user = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User1>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User1 read(ResponseReader reader) {
            return user1FieldMapper.map(reader);
          }
        });
        // Each array element is read as a File1 object in array order; a null files array fails
        // the constructor.
        final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1> files = reader.readList($responseFields[6], new ResponseReader.ListReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1 read(
              ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1>() {
              @Override
              public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1 read(ResponseReader reader) {
                return file1FieldMapper.map(reader);
              }
            });
          }
        });
        return new RepliedTo(__typename, id, content, poll, token, user, files);
      }
    }
  }

  /**
   * Namespace for Poll
   */
  public static class Poll {
    /**
     * Only the poll id is selected here, enough to tell that the quoted message had a poll.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * id du sondage
     */
    @NotNull
    final String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Poll(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are required, so a present poll object always has an id.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * id du sondage
     */
    @NotNull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id is written through the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Poll{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll) o;
        // Two Poll values are equal when their ids match.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll> {
      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read through the ID adapter and assigned to String, like every other id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Poll(__typename, id);
      }
    }
  }

  /**
   * Namespace for User1
   */
  public static class User1 {
    /**
     * The author of a quoted message, with fullName required at this level.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * id utilisateur
     */
    @NotNull
    final String id;

    @NotNull
    final String fullName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public User1(@NotNull String __typename, @NotNull String id, @NotNull String fullName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // A missing fullName throws here, which makes the enclosing RepliedTo fail as well.
      this.fullName = Utils.checkNotNull(fullName, "fullName == null");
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
    public String fullName() {
      return this.fullName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // fullName is written as a plain string after the custom id.
          writer.writeString($responseFields[2], fullName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "fullName=" + fullName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User1) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User1 that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User1) o;
        // All three fields are non-null, so plain equals is used throughout.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.fullName.equals(that.fullName);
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
        h ^= fullName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User1> {
      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.User1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // No null handling is needed here; the constructor enforces it.
        final String fullName = reader.readString($responseFields[2]);
        return new User1(__typename, id, fullName);
      }
    }
  }

  /**
   * Namespace for File1
   */
  public static class File1 {
    /**
     * Four optional type flags and a required id; the flags appear in a different order from File,
     * isImage first, and index order follows this table, not File's.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isImage", "isImage", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isDocument", "isDocument", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isVideo", "isVideo", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isAudio", "isAudio", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * id de la piece jointe
     */
    @NotNull
    final String id;

    @Nullable
    final Boolean isImage;

    @Nullable
    final Boolean isDocument;

    @Nullable
    final Boolean isVideo;

    @Nullable
    final Boolean isAudio;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public File1(@NotNull String __typename, @NotNull String id, @Nullable Boolean isImage,
        @Nullable Boolean isDocument, @Nullable Boolean isVideo, @Nullable Boolean isAudio) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // Flags are stored as boxed Booleans and may be null.
      this.isImage = isImage;
      this.isDocument = isDocument;
      this.isVideo = isVideo;
      this.isAudio = isAudio;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * id de la piece jointe
     */
    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public Boolean isImage() {
      return this.isImage;
    }

    @Nullable
    public Boolean isDocument() {
      return this.isDocument;
    }

    @Nullable
    public Boolean isVideo() {
      return this.isVideo;
    }

    @Nullable
    public Boolean isAudio() {
      return this.isAudio;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Indices 2 to 5 here are isImage, isDocument, isVideo, isAudio, which differs from
          // File's order of isVideo, isImage, isAudio, isDocument.
          writer.writeBoolean($responseFields[2], isImage);
          writer.writeBoolean($responseFields[3], isDocument);
          writer.writeBoolean($responseFields[4], isVideo);
          writer.writeBoolean($responseFields[5], isAudio);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "File1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "isImage=" + isImage + ", "
          + "isDocument=" + isDocument + ", "
          + "isVideo=" + isVideo + ", "
          + "isAudio=" + isAudio
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1 that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1) o;
        // Every flag is compared null-aware, so null and false are different values.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.isImage == null) ? (that.isImage == null) : this.isImage.equals(that.isImage))
         && ((this.isDocument == null) ? (that.isDocument == null) : this.isDocument.equals(that.isDocument))
         && ((this.isVideo == null) ? (that.isVideo == null) : this.isVideo.equals(that.isVideo))
         && ((this.isAudio == null) ? (that.isAudio == null) : this.isAudio.equals(that.isAudio));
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
        // A null flag adds 0 while a present one adds 1231 or 1237, so a missing flag and an
        // explicit false hash differently.
        h ^= (isImage == null) ? 0 : isImage.hashCode();
        h *= 1000003;
        h ^= (isDocument == null) ? 0 : isDocument.hashCode();
        h *= 1000003;
        h ^= (isVideo == null) ? 0 : isVideo.hashCode();
        h *= 1000003;
        h ^= (isAudio == null) ? 0 : isAudio.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1> {
      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.File1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Boxed reads keep nulls as null, with no unboxing risk.
        final Boolean isImage = reader.readBoolean($responseFields[2]);
        final Boolean isDocument = reader.readBoolean($responseFields[3]);
        final Boolean isVideo = reader.readBoolean($responseFields[4]);
        final Boolean isAudio = reader.readBoolean($responseFields[5]);
        return new File1(__typename, id, isImage, isDocument, isVideo, isAudio);
      }
    }
  }

  /**
   * Namespace for ReactionsSummary
   */
  public static class ReactionsSummary {
    /**
     * emojis is a required list of strings and totalCount a required int. The list length and the
     * count are stored separately, and the code does not relate them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("emojis", "emojis", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * emoji parmis les reactions du message
     */
    @NotNull
    final List<String> emojis;

    /**
     * A primitive int read straight from the JSON; it is not computed from emojis.
     */
    final int totalCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ReactionsSummary(@NotNull String __typename, @NotNull List<String> emojis,
        int totalCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // An empty emojis array passes; a null one throws.
      this.emojis = Utils.checkNotNull(emojis, "emojis == null");
      this.totalCount = totalCount;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * emoji parmis les reactions du message
     */
    @NotNull
    public List<String> emojis() {
      return this.emojis;
    }

    /**
     * nombre de reactions sur le message
     */
    public int totalCount() {
      return this.totalCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], emojis, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Each entry is cast to String and written with writeString, so the list must hold
                // only strings.
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeInt($responseFields[2], totalCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ReactionsSummary{"
          + "__typename=" + __typename + ", "
          + "emojis=" + emojis + ", "
          + "totalCount=" + totalCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.ReactionsSummary) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.ReactionsSummary that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.ReactionsSummary) o;
        // Uses List.equals on emojis, so the same emojis in another order are not equal.
        return this.__typename.equals(that.__typename)
         && this.emojis.equals(that.emojis)
         && this.totalCount == that.totalCount;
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
        h ^= emojis.hashCode();
        h *= 1000003;
        // The count is XORed in raw; for example, totalCount 3 flips the low two bits of h.
        h ^= totalCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.ReactionsSummary> {
      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.ReactionsSummary map(
          ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each array element is read as a plain string through readString, in array order.
        final List<String> emojis = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Read after emojis, matching index 2 in the table.
        final int totalCount = reader.readInt($responseFields[2]);
        return new ReactionsSummary(__typename, emojis, totalCount);
      }
    }
  }

  /**
   * Namespace for Poll1
   */
  public static class Poll1 {
    /**
     * The message's own poll, with eight fields. id, both flags, title, totalVotes and options are
     * required, and token is the only optional one.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isMultiVote", "isMultiVote", null, false, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isAnonymous", "isAnonymous", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("totalVotes", "totalVotes", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("options", "options", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    /**
     * Primitive booleans, because both flags are required; the mapper unboxes what it reads.
     */
    final boolean isMultiVote;

    final boolean isAnonymous;

    /**
     * The only nullable scalar in Poll1; the constructor stores it unchecked.
     */
    @Nullable
    final String token;

    @NotNull
    final String title;

    /**
     * A primitive int read from the JSON. The code does not check it against the per-option
     * totals.
     */
    final int totalVotes;

    @NotNull
    final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option> options;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Poll1(@NotNull String __typename, @NotNull String id, boolean isMultiVote,
        boolean isAnonymous, @Nullable String token, @NotNull String title, int totalVotes,
        @NotNull List<Option> options) {
      // Checks __typename, id, title and options; token may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.isMultiVote = isMultiVote;
      this.isAnonymous = isAnonymous;
      this.token = token;
      this.title = Utils.checkNotNull(title, "title == null");
      this.totalVotes = totalVotes;
      this.options = Utils.checkNotNull(options, "options == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * id du sondage
     */
    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * Si trus l'utilisateur peut voter pour plusieur rponses  la fois
     */
    public boolean isMultiVote() {
      return this.isMultiVote;
    }

    /**
     * Si trus les utilisateur qui votent ne sont pas visble par les autres
     */
    public boolean isAnonymous() {
      return this.isAnonymous;
    }

    @Nullable
    public String token() {
      return this.token;
    }

    /**
     * Question du sondage ?!
     */
    @NotNull
    public String title() {
      return this.title;
    }

    /**
     * nombre de vote
     */
    public int totalVotes() {
      return this.totalVotes;
    }

    /**
     * liste des options
     */
    @NotNull
    public List<Option> options() {
      return this.options;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], isMultiVote);
          writer.writeBoolean($responseFields[3], isAnonymous);
          writer.writeString($responseFields[4], token);
          writer.writeString($responseFields[5], title);
          writer.writeInt($responseFields[6], totalVotes);
          // Each entry is cast to Option and written with its marshaller.
          writer.writeList($responseFields[7], options, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Option) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Poll1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "isMultiVote=" + isMultiVote + ", "
          + "isAnonymous=" + isAnonymous + ", "
          + "token=" + token + ", "
          + "title=" + title + ", "
          + "totalVotes=" + totalVotes + ", "
          + "options=" + options
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll1) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll1 that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll1) o;
        // Compares token null-aware and everything else directly, including the full options list
        // in order.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.isMultiVote == that.isMultiVote
         && this.isAnonymous == that.isAnonymous
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
         && this.title.equals(that.title)
         && this.totalVotes == that.totalVotes
         && this.options.equals(that.options);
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
        // Each flag contributes 1231 when true or 1237 when false.
        h ^= Boolean.valueOf(isMultiVote).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isAnonymous).hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= totalVotes;
        h *= 1000003;
        h ^= options.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll1> {
      /**
       * One Option.Mapper, which owns a Vote.Mapper, which owns a Voter.Mapper.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option.Mapper optionFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Poll1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Unboxes each required Boolean; a JSON null for isMultiVote or isAnonymous would throw
        // NullPointerException here.
        final boolean isMultiVote = reader.readBoolean($responseFields[2]);
        final boolean isAnonymous = reader.readBoolean($responseFields[3]);
        final String token = reader.readString($responseFields[4]);
        final String title = reader.readString($responseFields[5]);
        final int totalVotes = reader.readInt($responseFields[6]);
        // Each option object is read in array order through optionFieldMapper; null options fails
        // the constructor.
        final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option> options = reader.readList($responseFields[7], new ResponseReader.ListReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option read(
              ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option>() {
              @Override
              public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option read(ResponseReader reader) {
                return optionFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the table order, which is also the constructor's parameter order.
        return new Poll1(__typename, id, isMultiVote, isAnonymous, token, title, totalVotes, options);
      }
    }
  }

  /**
   * Namespace for Option
   */
  public static class Option {
    /**
     * Both id and pollId go through the ID adapter. totalVotes and votedByMe are required, and
     * votes is an optional list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("text", "text", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("pollId", "pollId", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forInt("totalVotes", "totalVotes", null, false, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("votedByMe", "votedByMe", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("votes", "votes", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * id option
     */
    @NotNull
    final String id;

    @NotNull
    final String text;

    /**
     * id du sondage
     */
    @NotNull
    final String pollId;

    /**
     * nombre de vote
     */
    final int totalVotes;

    /**
     * est ce que l'utilisateur courrent a vot pour ce choi
     */
    final boolean votedByMe;

    /**
     * May be null as a whole; when present, each entry is a full Vote with its voter.
     */
    @Nullable
    final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote> votes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Option(@NotNull String __typename, @NotNull String id, @NotNull String text,
        @NotNull String pollId, int totalVotes, boolean votedByMe, @Nullable List<Vote> votes) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.text = Utils.checkNotNull(text, "text == null");
      // pollId is checked like id, so every option carries the id of its poll.
      this.pollId = Utils.checkNotNull(pollId, "pollId == null");
      this.totalVotes = totalVotes;
      this.votedByMe = votedByMe;
      this.votes = votes;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * id option
     */
    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String text() {
      return this.text;
    }

    /**
     * id du sondage
     */
    @NotNull
    public String pollId() {
      return this.pollId;
    }

    /**
     * nombre de vote
     */
    public int totalVotes() {
      return this.totalVotes;
    }

    /**
     * est ce que l'utilisateur courrent a vot pour ce choi
     */
    public boolean votedByMe() {
      return this.votedByMe;
    }

    /**
     * Liste des votes
     */
    @Nullable
    public List<Vote> votes() {
      return this.votes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], text);
          // pollId is written as a custom ID, the same as id.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], pollId);
          writer.writeInt($responseFields[4], totalVotes);
          writer.writeBoolean($responseFields[5], votedByMe);
          // The list may be null; each entry present is cast to Vote and written with its
          // marshaller.
          writer.writeList($responseFields[6], votes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Vote) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Option{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "text=" + text + ", "
          + "pollId=" + pollId + ", "
          + "totalVotes=" + totalVotes + ", "
          + "votedByMe=" + votedByMe + ", "
          + "votes=" + votes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option) o;
        // votes is the only null-aware comparison; the ints and booleans use ==.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.text.equals(that.text)
         && this.pollId.equals(that.pollId)
         && this.totalVotes == that.totalVotes
         && this.votedByMe == that.votedByMe
         && ((this.votes == null) ? (that.votes == null) : this.votes.equals(that.votes));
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
        h ^= text.hashCode();
        h *= 1000003;
        h ^= pollId.hashCode();
        h *= 1000003;
        // The raw int is XORed in, and the Boolean hash of votedByMe follows at the next step.
        h ^= totalVotes;
        h *= 1000003;
        h ^= Boolean.valueOf(votedByMe).hashCode();
        h *= 1000003;
        h ^= (votes == null) ? 0 : votes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option> {
      /**
       * Reused for every vote across the options handled by this mapper.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote.Mapper voteFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Option map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String text = reader.readString($responseFields[2]);
        final String pollId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final int totalVotes = reader.readInt($responseFields[4]);
        // Unboxes the Boolean; a JSON null would throw here.
        final boolean votedByMe = reader.readBoolean($responseFields[5]);
        // Reads each vote object in array order; a null votes array yields null, which the
        // constructor accepts.
        final List<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote> votes = reader.readList($responseFields[6], new ResponseReader.ListReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote read(
              ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote>() {
              @Override
              public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote read(ResponseReader reader) {
                return voteFieldMapper.map(reader);
              }
            });
          }
        });
        return new Option(__typename, id, text, pollId, totalVotes, votedByMe, votes);
      }
    }
  }

  /**
   * Namespace for Vote
   */
  public static class Vote {
    /**
     * A single vote. id, optionId, createdAt and voter are all required. optionId uses the ID
     * adapter and createdAt the DATETIME adapter.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("optionId", "optionId", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<Condition>emptyList()),
      ResponseField.forObject("voter", "voter", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    /**
     * id du choi
     */
    @NotNull
    final String optionId;

    /**
     * An Object whose class depends on the DATETIME adapter, the same as Node.createdAt.
     */
    @NotNull
    final Object createdAt;

    /**
     * qui a vo (utilisateur)
     */
    @NotNull
    final Voter voter;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Vote(@NotNull String __typename, @NotNull String id, @NotNull String optionId,
        @NotNull Object createdAt, @NotNull Voter voter) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.optionId = Utils.checkNotNull(optionId, "optionId == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      // All five fields are checked, so a vote without a voter fails the whole parse.
      this.voter = Utils.checkNotNull(voter, "voter == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    /**
     * id du choi
     */
    @NotNull
    public String optionId() {
      return this.optionId;
    }

    /**
     * date de creation
     */
    @NotNull
    public Object createdAt() {
      return this.createdAt;
    }

    /**
     * qui a vo (utilisateur)
     */
    @NotNull
    public Voter voter() {
      return this.voter;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], optionId);
          // Written through the DATETIME adapter, which receives the same Object the mapper read.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], createdAt);
          writer.writeObject($responseFields[4], voter.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Vote{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "optionId=" + optionId + ", "
          + "createdAt=" + createdAt + ", "
          + "voter=" + voter
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote) o;
        // Every field is required, so plain equals is used on each, including createdAt's own
        // equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.optionId.equals(that.optionId)
         && this.createdAt.equals(that.createdAt)
         && this.voter.equals(that.voter);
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
        h ^= optionId.hashCode();
        h *= 1000003;
        // The hash of createdAt comes from whatever type the adapter produced for it.
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= voter.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote> {
      /**
       * Voter.Mapper owns an Avatar1.Mapper, the deepest level of the mapper tree.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Voter.Mapper voterFieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Voter.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Vote map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String optionId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        // Kept as Object, so no cast is made for the DATETIME value.
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Voter voter = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Voter>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Voter read(ResponseReader reader) {
            return voterFieldMapper.map(reader);
          }
        });
        return new Vote(__typename, id, optionId, createdAt, voter);
      }
    }
  }

  /**
   * Namespace for Voter
   */
  public static class Voter {
    /**
     * avatar comes before fullName, following QUERY_DOCUMENT. avatar is optional and fullName
     * required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forObject("avatar", "avatar", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("fullName", "fullName", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * id utilisateur
     */
    @NotNull
    final String id;

    @Nullable
    final Avatar1 avatar;

    @NotNull
    final String fullName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Voter(@NotNull String __typename, @NotNull String id, @Nullable Avatar1 avatar,
        @NotNull String fullName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.avatar = avatar;
      // The id and fullName are checked; avatar may be null.
      this.fullName = Utils.checkNotNull(fullName, "fullName == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public Avatar1 avatar() {
      return this.avatar;
    }

    @NotNull
    public String fullName() {
      return this.fullName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // avatar is written as JSON null when absent, before fullName, to keep table order.
          writer.writeObject($responseFields[2], avatar != null ? avatar.marshaller() : null);
          writer.writeString($responseFields[3], fullName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Voter{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "avatar=" + avatar + ", "
          + "fullName=" + fullName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Voter) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Voter that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Voter) o;
        // Null-aware only for avatar.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar))
         && this.fullName.equals(that.fullName);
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
        // A missing avatar contributes 0 between the id and fullName steps.
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= fullName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Voter> {
      /**
       * Avatar1.Mapper has no children.
       */
      final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar1.Mapper avatar1FieldMapper = new LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar1.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Voter map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar1 avatar = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar1>() {
          @Override
          public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar1 read(ResponseReader reader) {
            return avatar1FieldMapper.map(reader);
          }
        });
        // Read after the avatar object, matching index 3.
        final String fullName = reader.readString($responseFields[3]);
        return new Voter(__typename, id, avatar, fullName);
      }
    }
  }

  /**
   * Namespace for Avatar1
   */
  public static class Avatar1 {
    /**
     * The same shape as Avatar, declared as its own class for the voter path; thumb is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("thumb", "thumb", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * miniature de l'avatar
     */
    @NotNull
    final String thumb;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Avatar1(@NotNull String __typename, @NotNull String thumb) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A present avatar without thumb makes the enclosing Voter fail to build.
      this.thumb = Utils.checkNotNull(thumb, "thumb == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * miniature de l'avatar
     */
    @NotNull
    public String thumb() {
      return this.thumb;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // thumb is written as a plain string.
          writer.writeString($responseFields[1], thumb);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Avatar1{"
          + "__typename=" + __typename + ", "
          + "thumb=" + thumb
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar1) {
        LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar1 that = (LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar1) o;
        // Two Avatar1 values are equal when type name and thumb match, but they are never equal to
        // an Avatar with the same values, because the instanceof test is for Avatar1.
        return this.__typename.equals(that.__typename)
         && this.thumb.equals(that.thumb);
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
        // The same two-step hash as Avatar, so equal field values give equal hashes across the two
        // classes, even though equals stays false.
        h ^= thumb.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar1> {
      @Override
      public LorsavexAppMyLorsavexCommsGetPastMessagesQuery.Avatar1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String thumb = reader.readString($responseFields[1]);
        // The constructor checks both values, so a null thumb in the reply throws here.
        return new Avatar1(__typename, thumb);
      }
    }
  }
}
