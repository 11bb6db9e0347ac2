/*
 * Describes one GraphQL mutation that mutes a room, for the Apollo client runtime. It holds the
 * query text, a fixed id and name, and the request variables, and it turns a JSON reply into a
 * tree of immutable value objects. Callers build an instance through the constructor or Builder.
 * The runtime then calls variables() and a composeRequestBody overload to send it, and parse or
 * responseFieldMapper to read the reply. Parsing goes from Data.Mapper to Myalkimii.Mapper, then
 * Comms.Mapper, then MuteRoom.Mapper, whose isMuted is the answer; each of the four value classes
 * caches its toString and hashCode after first use.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.MuteForEnum;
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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LorsavexAppMyLorsavexCommsMuteRoomMutation implements Mutation<LorsavexAppMyLorsavexCommsMuteRoomMutation.Data, LorsavexAppMyLorsavexCommsMuteRoomMutation.Data, LorsavexAppMyLorsavexCommsMuteRoomMutation.Variables> {
  /**
   * Constant identifier returned by operationId(); it stays fixed so every instance of this
   * operation reports the same id.
   */
  public static final String OPERATION_ID = "75736e733b187f46dc83b724e27d776ee1953eb5d8a9c1252e619d8a253a5f27";

  /**
   * Minified once when the class loads. Both variables feed muteRoom, and each object level asks
   * for __typename because the mappers below pass it to constructors that reject null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation LorsavexAppMyLorsavexCommsMuteRoom($room: ID!, $muteFor: MuteForEnum) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    comms {\n"
        + "      __typename\n"
        + "      muteRoom(room: $room, muteFor: $muteFor) {\n"
        + "        __typename\n"
        + "        isMuted\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name returned by name(); it matches the operation name written inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LorsavexAppMyLorsavexCommsMuteRoom";
    }
  };

  private final LorsavexAppMyLorsavexCommsMuteRoomMutation.Variables variables;

  /**
   * Both arguments are checked for null before anything is stored. muteFor is an Input wrapper, so
   * leaving the variable out is expressed with Input.absent(), not with null; for example, passing
   * a room id and Input.absent() sends only room.
   */
  public LorsavexAppMyLorsavexCommsMuteRoomMutation(@NotNull String room, @NotNull Input<MuteForEnum> muteFor) {
    Utils.checkNotNull(room, "room == null");
    Utils.checkNotNull(muteFor, "muteFor == null");
    variables = new LorsavexAppMyLorsavexCommsMuteRoomMutation.Variables(room, muteFor);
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
   * Data is both the raw and the wrapped type here, so parsed data passes through unchanged.
   */
  @Override
  public LorsavexAppMyLorsavexCommsMuteRoomMutation.Data wrapData(LorsavexAppMyLorsavexCommsMuteRoomMutation.Data data) {
    return data;
  }

  @Override
  public LorsavexAppMyLorsavexCommsMuteRoomMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LorsavexAppMyLorsavexCommsMuteRoomMutation.Data> responseFieldMapper() {
    return new LorsavexAppMyLorsavexCommsMuteRoomMutation.Data.Mapper();
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Defaults are no automatic persisted query, the query document included, and the default
    // scalar adapters; the two overloads below only swap in the caller's choices.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexCommsMuteRoomMutation.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Both ByteString overloads end up here too, after copying their bytes into a Buffer, so every
    // parse path shares one parser call.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexCommsMuteRoomMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // SimpleOperationResponseParser reads the JSON reply and builds Data through this operation's
    // responseFieldMapper, using the given adapters for custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexCommsMuteRoomMutation.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<LorsavexAppMyLorsavexCommsMuteRoomMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the ByteString form can reuse the BufferedSource
    // overload.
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
   * Mutable collector for the two variables. build() needs room to be set, while muteFor starts
   * absent and is left out of the request unless one of its setters is called.
   */
  public static final class Builder {
    private @NotNull String room;

    private Input<MuteForEnum> muteFor = Input.absent();

    Builder() {
    }

    public Builder room(@NotNull String room) {
      this.room = room;
      return this;
    }

    /**
     * Input.fromNullable marks the variable as present even for null, so muteFor(null) sends an
     * explicit null; to omit the variable instead, pass Input.absent() to muteForInput.
     */
    public Builder muteFor(@Nullable MuteForEnum muteFor) {
      this.muteFor = Input.fromNullable(muteFor);
      return this;
    }

    /**
     * Sets {@link Input} for {@code muteFor}.
     */
    public Builder muteForInput(@NotNull Input<MuteForEnum> muteFor) {
      this.muteFor = Utils.checkNotNull(muteFor, "muteFor == null");
      return this;
    }

    public LorsavexAppMyLorsavexCommsMuteRoomMutation build() {
      // room is checked only at this point, so a Builder used without room() fails here with a
      // NullPointerException.
      Utils.checkNotNull(room, "room == null");
      return new LorsavexAppMyLorsavexCommsMuteRoomMutation(room, muteFor);
    }
  }

  /**
   * Holds the values sent with the request in two forms: valueMap for a map view, and marshaller()
   * for writing JSON. Both forms include muteFor only when its Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String room;

    private final Input<MuteForEnum> muteFor;

    /**
     * Filled once in the constructor, keeping insertion order with room first; transient keeps it
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String room, Input<MuteForEnum> muteFor) {
      this.room = room;
      this.muteFor = muteFor;
      this.valueMap.put("room", room);
      // An absent muteFor adds no key at all. A defined null is different: it is stored as a key
      // that maps to null.
      if (muteFor.defined) {
        this.valueMap.put("muteFor", muteFor.value);
      }
    }

    public @NotNull String room() {
      return room;
    }

    public Input<MuteForEnum> muteFor() {
      return muteFor;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map; any attempt to change it through this view throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // room is written as the ID custom scalar, so the adapters given to composeRequestBody
          // decide its JSON form.
          writer.writeCustom("room", CustomType.ID, room);
          if (muteFor.defined) {
            // The enum goes out as its rawValue string, and a defined null is written as an
            // explicit null.
            writer.writeString("muteFor", muteFor.value != null ? muteFor.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed result. Its only field is declared optional (the true flag in forObject),
   * so a null in the reply gives a Data whose myalkimii is null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Myalkimii myalkimii;

    /**
     * $toString, $hashCode and $hashCodeMemoized hold results cached after the first call. Every
     * field these results read is final, so the cached values never go stale.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Myalkimii myalkimii) {
      this.myalkimii = myalkimii;
    }

    public @Nullable Myalkimii myalkimii() {
      return this.myalkimii;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when myalkimii is null, matching the optional field declaration.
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
      if (o instanceof LorsavexAppMyLorsavexCommsMuteRoomMutation.Data) {
        LorsavexAppMyLorsavexCommsMuteRoomMutation.Data that = (LorsavexAppMyLorsavexCommsMuteRoomMutation.Data) o;
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once: start at 1, multiply by 1000003, then XOR in the child's hash, or 0 when
      // the child is null. For example, a null myalkimii gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the single top-level field and passes its nested object to one Myalkimii.Mapper, which
     * every map call reuses.
     */
    public static final class Mapper implements ResponseFieldMapper<LorsavexAppMyLorsavexCommsMuteRoomMutation.Data> {
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public LorsavexAppMyLorsavexCommsMuteRoomMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader is the bridge that hands the nested reader to
        // myalkimiiFieldMapper.
        final Myalkimii myalkimii = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Myalkimii>() {
          @Override
          public Myalkimii read(ResponseReader reader) {
            return myalkimiiFieldMapper.map(reader);
          }
        });
        return new LorsavexAppMyLorsavexCommsMuteRoomMutation.Data(myalkimii);
      }
    }
  }

  /**
   * Both fields are declared non-optional. The constructor rejects null for either one, so a reply
   * missing __typename or comms fails while it is being mapped.
   */
  public static class Myalkimii {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("comms", "comms", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Comms comms;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Myalkimii(@NotNull String __typename, @NotNull Comms comms) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.comms = Utils.checkNotNull(comms, "comms == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Comms comms() {
      return this.comms;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in $responseFields order: __typename first, then comms through its own
          // marshaller.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], comms.marshaller());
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
      if (o instanceof Myalkimii) {
        Myalkimii that = (Myalkimii) o;
        return (this.__typename.equals(that.__typename))
         && (this.comms.equals(that.comms));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, folding in one field at a time: h = ((1 * 1000003) ^ typename hash) *
      // 1000003 ^ comms hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= comms.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
      final Comms.Mapper commsFieldMapper = new Comms.Mapper();

      @Override
      public Myalkimii map(ResponseReader reader) {
        // Reads __typename first, then maps comms through the reused Comms.Mapper, and passes both
        // to the constructor, which checks them for null.
        final String __typename = reader.readString($responseFields[0]);
        final Comms comms = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Comms>() {
          @Override
          public Comms read(ResponseReader reader) {
            return commsFieldMapper.map(reader);
          }
        });
        return new Myalkimii(__typename, comms);
      }
    }
  }

  /**
   * Carries the muteRoom result. Its ResponseField records the room and muteFor arguments as
   * Variable references by name, so they are resolved against each request's variables rather than
   * stored as literal values.
   */
  public static class Comms {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("muteRoom", "muteRoom", new UnmodifiableMapBuilder<String, Object>(2)
        .put("room", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "room")
        .build())
        .put("muteFor", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "muteFor")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull MuteRoom muteRoom;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Comms(@NotNull String __typename, @NotNull MuteRoom muteRoom) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.muteRoom = Utils.checkNotNull(muteRoom, "muteRoom == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull MuteRoom muteRoom() {
      return this.muteRoom;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // muteRoom is non-null by constructor contract, so its marshaller can be called without
          // a null check.
          writer.writeObject($responseFields[1], muteRoom.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Comms{"
          + "__typename=" + __typename + ", "
          + "muteRoom=" + muteRoom
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Comms) {
        Comms that = (Comms) o;
        return (this.__typename.equals(that.__typename))
         && (this.muteRoom.equals(that.muteRoom));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR fold as Myalkimii, with muteRoom's hash as the second term.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= muteRoom.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Comms> {
      final MuteRoom.Mapper muteRoomFieldMapper = new MuteRoom.Mapper();

      @Override
      public Comms map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the nested reader to the reused MuteRoom.Mapper; the Comms constructor then
        // rejects a null result.
        final MuteRoom muteRoom = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MuteRoom>() {
          @Override
          public MuteRoom read(ResponseReader reader) {
            return muteRoomFieldMapper.map(reader);
          }
        });
        return new Comms(__typename, muteRoom);
      }
    }
  }

  /**
   * Leaf of the result tree. isMuted is a primitive holding the server's answer to the mute
   * request.
   */
  public static class MuteRoom {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMuted", "isMuted", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean isMuted;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public MuteRoom(@NotNull String __typename, boolean isMuted) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isMuted = isMuted;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean isMuted() {
      return this.isMuted;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // isMuted is written as a plain boolean; as a primitive it can never be null.
          writer.writeBoolean($responseFields[1], isMuted);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MuteRoom{"
          + "__typename=" + __typename + ", "
          + "isMuted=" + isMuted
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MuteRoom) {
        MuteRoom that = (MuteRoom) o;
        // Two results are equal only when both the type name and the mute state match.
        return (this.__typename.equals(that.__typename))
         && (this.isMuted == that.isMuted);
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two mute states fold
        // into different hashes.
        h ^= Boolean.valueOf(isMuted).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MuteRoom> {
      @Override
      public MuteRoom map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read into a primitive, which matches the non-optional declaration of isMuted in
        // $responseFields.
        final boolean isMuted = reader.readBoolean($responseFields[1]);
        return new MuteRoom(__typename, isMuted);
      }
    }
  }
}
