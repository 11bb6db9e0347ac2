/*
 * Builds and runs a GraphQL mutation that sends a room ID and an optional boolean flag, then reads
 * back the room status nested under myalkimii and comms. The outer class holds one Variables
 * instance, made either by its constructor or by Builder, and gives Apollo the document, operation
 * ID, name and root mapper. Every composeRequestBody and parse overload leads to
 * OperationRequestBodyComposer or SimpleOperationResponseParser, and ScalarTypeAdapters.DEFAULT
 * stands in when no adapters are passed. Parsing starts at Data.Mapper, which descends through
 * Myalkimii.Mapper and Comms.Mapper to RoomStatus.Mapper, each reading fields in its
 * $responseFields order. Each response class is immutable, caches toString and hashCode lazily,
 * and can marshal itself back through the same field descriptors.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomStatusUpdateMutation implements Mutation<RoomStatusUpdateMutation.Data, RoomStatusUpdateMutation.Data, RoomStatusUpdateMutation.Variables> {
  /**
   * Returned by operationId(); the request composer reads it when it identifies the operation, for
   * example when automatic persisted queries are switched on.
   */
  public static final String OPERATION_ID = "4fcf3215a0704c2d6487352dc101bad783be3ada09d263aae6f5f54c96793aec";

  /**
   * Minified once at class load, so every request body that carries the document sends this
   * compact form. $room is declared ID! and so must be non-null, while $isActiveOnMobile is
   * nullable and may be left out of the variables entirely.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation RoomStatusUpdate($room: ID!, $isActiveOnMobile: Boolean) {\n"
          + "  myalkimii {\n"
          + "    __typename\n"
          + "    comms {\n"
          + "      __typename\n"
          + "      roomStatus(room: $room, isActiveOnMobile: $isActiveOnMobile) {\n"
          + "        __typename\n"
          + "        isActiveOnMobile\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}"
  );

  /**
   * Must match the name after the mutation keyword in QUERY_DOCUMENT, since both describe the same
   * operation.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RoomStatusUpdate";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance for
   * the whole life of the mutation.
   */
  private final RoomStatusUpdateMutation.Variables variables;

  /**
   * Both arguments must be non-null: checkNotNull throws NullPointerException with the given
   * message. An unset flag is passed as Input.absent(), never as null. The room string is not
   * checked for being empty.
   */
  public RoomStatusUpdateMutation(@NotNull String room, @NotNull Input<Boolean> isActiveOnMobile) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(room, "room == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(isActiveOnMobile, "isActiveOnMobile == null");
    variables = new com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Variables(room, isActiveOnMobile);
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
  public com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data wrapData(
      com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data data) {
    // Data is both the raw and the wrapped type of this mutation, so the parsed value passes
    // through unchanged.
    return data;
  }

  @Override
  public com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data> responseFieldMapper(
      ) {
    // Each call builds a fresh mapper tree, and each mapper holds its own child mappers.
    return new com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data.Mapper();
  }

  @NotNull
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    // Default flags are autoPersistQueries false and withQueryDocument true, so the full document
    // goes in the body together with the variables.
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
    // Both flags are passed through unchanged, so callers choose whether the body carries the
    // document, the persisted-query data, or both.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data> parse(@NotNull
      BufferedSource source) throws IOException {
    // Same as the two-argument form, using the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data> parse(@NotNull
      BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data> parse(
      @NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data> parse(
      @NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that ByteString input follows the same
    // BufferedSource parsing path as stream input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * room starts as null and build() rejects it. isActiveOnMobile starts absent, so the flag is
   * left out of the variables unless one of its setters is called.
   */
  public static final class Builder {
    private @NotNull String room;

    private Input<Boolean> isActiveOnMobile = Input.absent();

    Builder() {
    }

    public Builder room(@NotNull String room) {
      this.room = room;
      return this;
    }

    public Builder isActiveOnMobile(@Nullable Boolean isActiveOnMobile) {
      // fromNullable marks the input as defined even when given null. isActiveOnMobile(null)
      // therefore puts "isActiveOnMobile" → null into valueMap and writes an explicit null, unlike
      // never calling the setter.
      this.isActiveOnMobile = Input.fromNullable(isActiveOnMobile);
      return this;
    }

    /**
     * Takes an Input directly, so a caller can pass Input.absent() to drop a value set earlier. A
     * null Input is rejected.
     */
    public Builder isActiveOnMobileInput(@NotNull Input<Boolean> isActiveOnMobile) {
      this.isActiveOnMobile = com.apollographql.apollo.api.internal.Utils.checkNotNull(isActiveOnMobile, "isActiveOnMobile == null");
      return this;
    }

    public RoomStatusUpdateMutation build() {
      // Only room needs checking here: neither flag setter can leave isActiveOnMobile null,
      // because fromNullable always returns an Input and the other setter rejects null.
      com.apollographql.apollo.api.internal.Utils.checkNotNull(room, "room == null");
      return new RoomStatusUpdateMutation(room, isActiveOnMobile);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single root field with no arguments. The true flag marks it optional, so a null myalkimii
     * in the response is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned null for myalkimii.
     */
    final @Nullable Myalkimii myalkimii;

    /**
     * The three transient volatile fields cache the derived values. If two threads race they may
     * both compute, but the fields they read are final, so both store the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot serve as the "not yet
     * computed" marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Myalkimii myalkimii) {
      this.myalkimii = myalkimii;
    }

    public @Nullable Myalkimii myalkimii() {
      return this.myalkimii;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When myalkimii is null, a null marshaller is passed, so the field is written as null.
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
      if (o instanceof com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data) {
        com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data that = (com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data) o;
        // Null-safe comparison: two Data objects with null myalkimii are equal.
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: h = 1 × 1000003 = 1000003. With a null myalkimii the XOR adds 0, so the hash is
        // 1000003. Otherwise it is 1000003 XOR the child's hash.
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data> {
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public @NotNull com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data map(
          @NotNull ResponseReader reader) {
        // The nested reader hands the sub-object to the one myalkimiiFieldMapper created with this
        // Mapper, so all reads share that instance.
        final Myalkimii myalkimii = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Myalkimii>() {
          @Override
          public @NotNull Myalkimii read(@NotNull ResponseReader reader) {
            return myalkimiiFieldMapper.map(reader);
          }
        });
        return new com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Data(myalkimii);
      }
    }
  }

  public static class Myalkimii {
    /**
     * Both fields are marked non-optional (false), matching the null checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("comms", "comms", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Comms comms;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Myalkimii(@NotNull String __typename, @NotNull Comms comms) {
      // A response missing __typename or comms fails here with NullPointerException and does not
      // yield a partly filled object.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.comms = com.apollographql.apollo.api.internal.Utils.checkNotNull(comms, "comms == null");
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
          // comms is never null after construction, so its marshaller is called directly without a
          // null test.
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
        com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Myalkimii that = (com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Myalkimii) o;
        // Dereferences without null checks because the constructor guarantees both fields are
        // non-null.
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
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, so swapping two
        // field values usually changes the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= comms.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Myalkimii> {
      final Comms.Mapper commsFieldMapper = new Comms.Mapper();

      @Override
      public @NotNull com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Myalkimii map(
          @NotNull ResponseReader reader) {
        // Fields are read in $responseFields order: __typename first, then comms.
        final String __typename = reader.readString($responseFields[0]);
        final Comms comms = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Comms>() {
          @Override
          public @NotNull Comms read(@NotNull ResponseReader reader) {
            return commsFieldMapper.map(reader);
          }
        });
        return new com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Myalkimii(__typename, comms);
      }
    }
  }

  public static class Comms {
    /**
     * The roomStatus descriptor lists its arguments. Each one is a Variable reference by name, so
     * the library fills in the values of $room and $isActiveOnMobile from this operation's
     * variables when it needs them, for example for cache keys.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("roomStatus", "roomStatus", new UnmodifiableMapBuilder<String, Object>(2)
        .put("room", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "room")
        .build())
        .put("isActiveOnMobile", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isActiveOnMobile")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull RoomStatus roomStatus;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Comms(@NotNull String __typename, @NotNull RoomStatus roomStatus) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // roomStatus is required here even though its own isActiveOnMobile field may be null.
      this.roomStatus = com.apollographql.apollo.api.internal.Utils.checkNotNull(roomStatus, "roomStatus == null");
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
          // Writes both fields through the same descriptors the Mapper reads, so marshalled output
          // keeps the response shape.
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
        com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Comms that = (com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Comms) o;
        // Equality compares __typename and the nested roomStatus, which compares recursively down
        // the tree.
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
        // Same fold as in Myalkimii: roomStatus.hashCode() is itself cached inside RoomStatus.
        h ^= roomStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Comms> {
      final RoomStatus.Mapper roomStatusFieldMapper = new RoomStatus.Mapper();

      @Override
      public @NotNull com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Comms map(
          @NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested reader reuses the one roomStatusFieldMapper field created with this Mapper.
        final RoomStatus roomStatus = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<RoomStatus>() {
          @Override
          public @NotNull RoomStatus read(@NotNull ResponseReader reader) {
            return roomStatusFieldMapper.map(reader);
          }
        });
        return new com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.Comms(__typename, roomStatus);
      }
    }
  }

  public static class RoomStatus {
    /**
     * The true flag marks isActiveOnMobile as optional, so the server may return null for it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isActiveOnMobile", "isActiveOnMobile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean isActiveOnMobile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RoomStatus(@NotNull String __typename, @Nullable Boolean isActiveOnMobile) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // Not null-checked, so null is kept as is, matching the optional descriptor.
      this.isActiveOnMobile = isActiveOnMobile;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean isActiveOnMobile() {
      return this.isActiveOnMobile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the Boolean as given, including null.
          writer.writeBoolean($responseFields[1], isActiveOnMobile);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RoomStatus{"
          + "__typename=" + __typename + ", "
          + "isActiveOnMobile=" + isActiveOnMobile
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
        com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.RoomStatus that = (com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.RoomStatus) o;
        // Null-safe for isActiveOnMobile: two RoomStatus objects with the same __typename and both
        // flags null are equal.
        return this.__typename.equals(that.__typename)
         && ((this.isActiveOnMobile == null) ? (that.isActiveOnMobile == null) : this.isActiveOnMobile.equals(that.isActiveOnMobile));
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
        // A null flag adds 0 to the hash, the same as a field whose hash is 0.
        h ^= (isActiveOnMobile == null) ? 0 : isActiveOnMobile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.RoomStatus> {
      @Override
      public @NotNull com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.RoomStatus map(
          @NotNull ResponseReader reader) {
        // Reads __typename first, then the nullable boolean, matching the descriptor order.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isActiveOnMobile = reader.readBoolean($responseFields[1]);
        return new com.lorsavex.connect.app.graphql.RoomStatusUpdateMutation.RoomStatus(__typename, isActiveOnMobile);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String room;

    /**
     * Always an Input, never null, because both constructor paths reject null. Whether it is
     * defined decides if the flag is sent.
     */
    private final Input<Boolean> isActiveOnMobile;

    /**
     * LinkedHashMap keeps insertion order, so room always comes before isActiveOnMobile. Marked
     * transient, so it is not part of the serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String room, Input<Boolean> isActiveOnMobile) {
      this.room = room;
      this.isActiveOnMobile = isActiveOnMobile;
      this.valueMap.put("room", room);
      // An absent input leaves the key out entirely, so the server sees no variable. A defined
      // input, even with a null value, adds the key.
      if (isActiveOnMobile.defined) {
        this.valueMap.put("isActiveOnMobile", isActiveOnMobile.value);
      }
    }

    public @NotNull String room() {
      return room;
    }

    public Input<Boolean> isActiveOnMobile() {
      return isActiveOnMobile;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the variables sent with the request.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // room is written through the ID custom scalar type, so the scalar adapters in use
          // decide how the string is encoded.
          writer.writeCustom("room", CustomType.ID, room);
          // Uses the same defined test as the constructor, so the marshalled variables and
          // valueMap always hold the same keys.
          if (isActiveOnMobile.defined) {
            writer.writeBoolean("isActiveOnMobile", isActiveOnMobile.value);
          }
        }
      };
    }
  }
}
