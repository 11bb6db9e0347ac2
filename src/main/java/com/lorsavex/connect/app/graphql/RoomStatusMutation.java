/*
 * Defines a GraphQL mutation that sets a room's archived, maximised, open and large flags and
 * reads back whether the room is now archived. The constructor or Builder packs the arguments into
 * Variables, which the Apollo request composer turns into the request body together with the query
 * text or its hash. The response is read top-down by a chain of mappers, Data to Myalkimii to
 * Comms to RoomStatus, each reading its fields in the order of its $responseFields array. Each
 * response class can also write itself back out through a marshaller that uses the same field
 * order, and each caches its toString and hashCode.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.CustomType;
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

@SuppressWarnings({"unchecked"}) public final class RoomStatusMutation implements Mutation<RoomStatusMutation.Data, RoomStatusMutation.Data, RoomStatusMutation.Variables> {
  // Hash identifying this operation, returned by operationId(); it stands in for the query text
  // when the request body is composed with persisted queries.
  public static final String OPERATION_ID = "b2b58a90682a08e0f919696263b9885751aa9d9de70c4b0c881318a926e3e5f4";

  // Minified once when the class loads; each selection set asks for __typename, and only
  // roomStatus's isArchived is read back as data.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RoomStatus($room: ID!, $isArchived: Boolean, $isMaximised: Boolean!, $isOpen: Boolean!, $isLarge: Boolean!) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    comms {\n"
        + "      __typename\n"
        + "      roomStatus(room: $room, isArchived: $isArchived, isMaximised: $isMaximised, isOpen: $isOpen, isLarge: $isLarge) {\n"
        + "        __typename\n"
        + "        isArchived\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "RoomStatus";
    }
  };

  private final RoomStatusMutation.Variables variables;

  // Only room and isArchived are objects and are checked for null here; the three boolean flags
  // are primitives and are always sent.
  public RoomStatusMutation(@NotNull String room, @NotNull Input<Boolean> isArchived,
      boolean isMaximised, boolean isOpen, boolean isLarge) {
    Utils.checkNotNull(room, "room == null");
    Utils.checkNotNull(isArchived, "isArchived == null");
    variables = new RoomStatusMutation.Variables(room, isArchived, isMaximised, isOpen, isLarge);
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
  public RoomStatusMutation.Data wrapData(RoomStatusMutation.Data data) {
    return data;
  }

  @Override
  public RoomStatusMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RoomStatusMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    // Defaults to no automatic query persistence, with the full query document included, and the
    // default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<RoomStatusMutation.Data> parse(
      @NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<RoomStatusMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Apollo's response parser reads the JSON, runs this operation's Data.Mapper over the data
    // object, and gathers any errors into the Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<RoomStatusMutation.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<RoomStatusMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so byte strings reuse the BufferedSource parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts out null even though it is marked not-null; build() rejects a room that was never
     * set.
     */
    private @NotNull String room;

    /**
     * Absent by default, so unless a setter is called, isArchived is left out of both the variable
     * map and the written variables.
     */
    private Input<Boolean> isArchived = Input.absent();

    private boolean isMaximised;

    private boolean isOpen;

    private boolean isLarge;

    Builder() {
    }

    public Builder room(@NotNull String room) {
      this.room = room;
      return this;
    }

    public Builder isArchived(@Nullable Boolean isArchived) {
      // Wraps the given value, null included, into an Input that replaces the absent default.
      this.isArchived = Input.fromNullable(isArchived);
      return this;
    }

    public Builder isArchivedInput(@NotNull Input<Boolean> isArchived) {
      // Unlike isArchived(Boolean), this takes a ready Input, so the caller decides whether it is
      // defined; only a null Input itself is refused.
      this.isArchived = Utils.checkNotNull(isArchived, "isArchived == null");
      return this;
    }

    public Builder isMaximised(boolean isMaximised) {
      this.isMaximised = isMaximised;
      return this;
    }

    public Builder isOpen(boolean isOpen) {
      this.isOpen = isOpen;
      return this;
    }

    public Builder isLarge(boolean isLarge) {
      this.isLarge = isLarge;
      return this;
    }

    /**
     * Flags never set stay false; only a missing room stops the build.
     */
    public RoomStatusMutation build() {
      Utils.checkNotNull(room, "room == null");
      return new RoomStatusMutation(room, isArchived, isMaximised, isOpen, isLarge);
    }
  }

  // Immutable holder of the five operation variables, with a name-to-value map and a marshaller
  // that writes them into the request.
  public static final class Variables extends Operation.Variables {
    private final @NotNull String room;

    private final Input<Boolean> isArchived;

    private final boolean isMaximised;

    private final boolean isOpen;

    private final boolean isLarge;

    /**
     * LinkedHashMap keeps insertion order, so entries appear as room, isArchived, isMaximised,
     * isOpen, isLarge; transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String room, Input<Boolean> isArchived, boolean isMaximised, boolean isOpen,
        boolean isLarge) {
      this.room = room;
      this.isArchived = isArchived;
      this.isMaximised = isMaximised;
      this.isOpen = isOpen;
      this.isLarge = isLarge;
      this.valueMap.put("room", room);
      // An undefined isArchived is omitted rather than stored as null; with it absent the map
      // holds four entries, for example room, isMaximised=false, isOpen=true, isLarge=false.
      if (isArchived.defined) {
        this.valueMap.put("isArchived", isArchived.value);
      }
      this.valueMap.put("isMaximised", isMaximised);
      this.valueMap.put("isOpen", isOpen);
      this.valueMap.put("isLarge", isLarge);
    }

    public @NotNull String room() {
      return room;
    }

    public Input<Boolean> isArchived() {
      return isArchived;
    }

    public boolean isMaximised() {
      return isMaximised;
    }

    public boolean isOpen() {
      return isOpen;
    }

    public boolean isLarge() {
      return isLarge;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view is returned so callers cannot change the variables that will be sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // room is written through the ID custom scalar so the configured ScalarTypeAdapters
          // decide its wire form.
          writer.writeCustom("room", CustomType.ID, Variables.this.room);
          // Mirrors the map: an absent isArchived is not written at all, while a defined one is
          // written with its value, which may be null.
          if (isArchived.defined) {
            writer.writeBoolean("isArchived", (Boolean) Variables.this.isArchived.value);
          }
          writer.writeBoolean("isMaximised", Variables.this.isMaximised);
          writer.writeBoolean("isOpen", Variables.this.isOpen);
          writer.writeBoolean("isLarge", Variables.this.isLarge);
        }
      };
    }
  }

  // Root of the response; the myalkimii field is declared optional, so a null here is accepted
  // rather than rejected.
  public static class Data implements Operation.Data {
    /**
     * One entry per response field, in read and write order; the mapper and marshaller both index
     * into it by position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable RoomStatusMutation.Myalkimii myalkimii;

    /**
     * Volatile lazy caches; racing threads may each compute a value, but every thread computes the
     * same one, so the race is harmless.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable RoomStatusMutation.Myalkimii myalkimii) {
      this.myalkimii = myalkimii;
    }

    public @Nullable Myalkimii myalkimii() {
      return this.myalkimii;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null myalkimii is written as a null object instead of calling a marshaller on it.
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
        // Two Data objects are equal when both hold null or their Myalkimii values are equal.
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing as the nested classes, with one field: a null myalkimii gives 1 * 1000003 ^
        // 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h;
        // Set after $hashCode is stored, so a thread that sees the flag true through the volatile
        // write also sees the finished hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Kept as a field so one child mapper serves every read made through this Data mapper.
       */
      final RoomStatusMutation.Myalkimii.Mapper myalkimiiFieldMapper = new RoomStatusMutation.Myalkimii.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The reader gives the nested object reader a reader placed on the myalkimii JSON object
        // and hands back its result, or null when the field is null.
        final Myalkimii myalkimii = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Myalkimii>() {
          @Override
          public Myalkimii read(ResponseReader reader) {
            return myalkimiiFieldMapper.map(reader);
          }
        });
        return new Data(myalkimii);
      }
    }
  }

  // Middle level of the response; unlike Data's field, both of its fields are declared
  // non-optional.
  public static class Myalkimii {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("comms", "comms", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * __typename is requested in every selection set and lets the reader see which concrete
     * GraphQL type the server returned.
     */
    final @NotNull String __typename;

    final @NotNull RoomStatusMutation.Comms comms;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Myalkimii(@NotNull String __typename, @NotNull Comms comms) {
      // Fails on a null type name or comms, so a response missing either cannot produce a
      // Myalkimii.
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
          writer.writeString($responseFields[0], __typename);
          // comms is never null after construction, so its marshaller is called without a null
          // check.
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
        // Compares type name first and then the nested Comms, whose own equals descends further
        // down to RoomStatus.
        return this.__typename.equals(that.__typename)
         && this.comms.equals(that.comms);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing, so field order
        // changes the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= comms.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
      final RoomStatusMutation.Comms.Mapper commsFieldMapper = new RoomStatusMutation.Comms.Mapper();

      @Override
      public Myalkimii map(ResponseReader reader) {
        // Reads fields in the same order as $responseFields: the type name first, then the nested
        // object.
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

  // Holds the roomStatus result; its field description also records the arguments passed to
  // roomStatus.
  public static class Comms {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("roomStatus", "roomStatus", new UnmodifiableMapBuilder<String, Object>(5)
        .put("room", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "room")
        .build())
        .put("isArchived", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isArchived")
        .build())
        .put("isMaximised", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isMaximised")
        .build())
        .put("isOpen", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isOpen")
        .build())
        .put("isLarge", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isLarge")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull RoomStatusMutation.RoomStatus roomStatus;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required, matching the non-optional declarations in $responseFields.
     */
    public Comms(@NotNull String __typename, @NotNull RoomStatus roomStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.roomStatus = Utils.checkNotNull(roomStatus, "roomStatus == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull RoomStatus roomStatus() {
      return this.roomStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // roomStatus is always present after construction, so its marshaller is called directly.
          writer.writeObject($responseFields[1], roomStatus.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Comms{"
          + "__typename=" + __typename + ", "
          + "roomStatus=" + roomStatus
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
        // Equality runs down through RoomStatus, so two Comms are equal only when the returned
        // isArchived values also agree.
        return this.__typename.equals(that.__typename)
         && this.roomStatus.equals(that.roomStatus);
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
        // RoomStatus.hashCode memoizes too, so after the first call this step does not recompute
        // the nested hash.
        h ^= roomStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Comms> {
      final RoomStatusMutation.RoomStatus.Mapper roomStatusFieldMapper = new RoomStatusMutation.RoomStatus.Mapper();

      @Override
      public Comms map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates the nested object to the shared RoomStatus.Mapper, the last level of the
        // chain.
        final RoomStatus roomStatus = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<RoomStatus>() {
          @Override
          public RoomStatus read(ResponseReader reader) {
            return roomStatusFieldMapper.map(reader);
          }
        });
        return new Comms(__typename, roomStatus);
      }
    }
  }

  // Leaf of the response, holding the archived state that the server reports after the change.
  public static class RoomStatus {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isArchived", "isArchived", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * A primitive because the field is declared non-optional; the server's value reflects the
     * result, not necessarily the isArchived variable that was sent.
     */
    final boolean isArchived;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RoomStatus(@NotNull String __typename, boolean isArchived) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isArchived = isArchived;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean isArchived() {
      return this.isArchived;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written as a JSON boolean under the same field description used to read it.
          writer.writeBoolean($responseFields[1], isArchived);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RoomStatus{"
          + "__typename=" + __typename + ", "
          + "isArchived=" + isArchived
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RoomStatus) {
        RoomStatus that = (RoomStatus) o;
        // Compares the type name by value and the flag with ==, which is enough for a primitive
        // boolean.
        return this.__typename.equals(that.__typename)
         && this.isArchived == that.isArchived;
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the archived flag changes
        // the last XOR step.
        h ^= Boolean.valueOf(isArchived).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RoomStatus> {
      @Override
      public RoomStatus map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as a primitive boolean, since the field is declared non-optional in
        // $responseFields.
        final boolean isArchived = reader.readBoolean($responseFields[1]);
        return new RoomStatus(__typename, isArchived);
      }
    }
  }
}
