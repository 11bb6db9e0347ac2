/*
 * Describes one GraphQL mutation for the Apollo runtime. It holds a single required
 * leaveRequestDefinition argument, supplies the query text and operation id, and turns the
 * server's JSON into a tree of immutable value objects. A caller makes the operation through the
 * constructor or the Builder. Apollo then calls composeRequestBody, which reads variables() and
 * its marshaller, and later parse, which walks responseFieldMapper down the nested Mappers from
 * Data through Myalkimii, Team and LeaveRequestDelete to each Error. Each response class keeps its
 * field descriptors in a static $responseFields array, and its Mapper and marshaller use that
 * array in the same index order.
 */
package com.lorsavex.connect.app.graphql;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.graphql.type.Status;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
 * Uses Data as both the raw response type and the wrapped type, which is why wrapData returns its
 * argument unchanged.
 */
public final class CRMDeleteLeaveRequestsMutation implements Mutation<CRMDeleteLeaveRequestsMutation.Data, CRMDeleteLeaveRequestsMutation.Data, CRMDeleteLeaveRequestsMutation.Variables> {
  /**
   * Returned unchanged by operationId() for the request composer to use alongside the query text.
   */
  public static final String OPERATION_ID = "0dfe2e7cbc5e8b4127bbb12ab123426a37b64d41960e28eacba9f0a0adcc7ba4";

  /**
   * Minified once, when the class loads, so every request sends the same compact text. The
   * selection here must match the $responseFields arrays below, because each Mapper reads exactly
   * those field names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CRMDeleteLeaveRequests($leaveRequestDefinition: ID!) {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      leaveRequestDelete(leaveRequestDefinition: $leaveRequestDefinition) {\n"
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
   * A single stateless instance is shared by every operation, and name() always returns the same
   * fixed name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CRMDeleteLeaveRequests";
    }
  };

  /**
   * Set once in the constructor and never replaced; it is the only request input.
   */
  private final Variables variables;

  /**
   * Rejects a null argument here, because the Variables constructor does not check it.
   */
  public CRMDeleteLeaveRequestsMutation(@NotNull String leaveRequestDefinition) {
    checkNotNull(leaveRequestDefinition, "leaveRequestDefinition == null");
    variables = new Variables(leaveRequestDefinition);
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
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new Mapper tree on each call. Each Mapper keeps its child mapper in a field, so
    // within one parse the same child mapper handles every nested object, including every item of
    // the errors list.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Uses the library's default scalar adapters; the overload that takes adapters is the way to
    // apply custom mappings for the ID scalar.
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Defaults to sending the full query document with automatic persisted queries turned off.
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this operation itself to the library composer, so the body is built from this
    // instance's query, id, name and variables.
    return OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Builds Data through responseFieldMapper(); an IOException from reading the source propagates
    // to the caller.
    return SimpleOperationResponseParser.parse(source, this,scalarTypeAdapters);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new in-memory buffer, so both byte forms share the BufferedSource
    // parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until the setter is called, and build() rejects that case.
     */
    private @NotNull String leaveRequestDefinition;

    Builder() {
    }

    public Builder leaveRequestDefinition(@NotNull String leaveRequestDefinition) {
      this.leaveRequestDefinition = leaveRequestDefinition;
      // Returns the same builder so calls can be chained; a second call overwrites the first
      // value.
      return this;
    }

    public CRMDeleteLeaveRequestsMutation build() {
      // Fails before any operation is created, with the same message the constructor uses.
      checkNotNull(leaveRequestDefinition, "leaveRequestDefinition == null");
      return new CRMDeleteLeaveRequestsMutation(leaveRequestDefinition);
    }
  }

  /**
   * Keeps the argument twice: as a typed field for the marshaller and as a name-to-value entry for
   * valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String leaveRequestDefinition;

    /**
     * LinkedHashMap keeps entries in insertion order. Transient leaves the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String leaveRequestDefinition) {
      this.leaveRequestDefinition = leaveRequestDefinition;
      // This key must match the $leaveRequestDefinition variable in QUERY_DOCUMENT and the
      // variableName in Team's argument map.
      this.valueMap.put("leaveRequestDefinition", leaveRequestDefinition);
    }

    public @NotNull String leaveRequestDefinition() {
      return leaveRequestDefinition;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables; each call wraps the
      // same underlying map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar, so the scalar adapters in use decide its JSON form,
          // matching the ID! type declared in the query.
          writer.writeCustom("leaveRequestDefinition", CustomType.ID, leaveRequestDefinition);
        }
      };
    }
  }

  /**
   * Root of the parsed response. It is immutable, and its equality depends on myalkimii alone.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<Condition>emptyList())
    };

    final @Nullable Myalkimii myalkimii;

    /**
     * Caches toString. The fields are final, so if two threads race to build it, they produce
     * equal strings and no lock is needed.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag lets a hash that happens to be 0 still count as cached.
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
          // Writes null for an absent object instead of calling marshaller() on null.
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
        // Compares null safely, so two Data objects whose myalkimii are both null are equal.
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: with myalkimii null, h becomes 1 * 1000003 = 1000003, and XOR with 0
        // leaves 1000003.
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        // The hash is stored before the flag is set. Both are volatile, so a thread that sees the
        // flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per Mapper instance, reused for every myalkimii object this Mapper reads.
       */
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The read result goes straight into Data, which accepts null for this field.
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

  public static class Myalkimii {
    /**
     * Both entries are non-nullable and sit at indexes 0 and 1. The Mapper and the marshaller
     * refer to them by these positions, so reordering the array means changing all three places.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),

      ResponseField.forObject("team", "team", null, false, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Team team;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Myalkimii(@NotNull String __typename, @NotNull Team team) {
      // checkNotNull returns its argument, so the check and the assignment happen in one step. A
      // response missing __typename or team throws here with the given message.
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.team = checkNotNull(team, "team == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Team team() {
      return this.team;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Unlike Data, there is no null check before team.marshaller(), because the constructor
          // already forbids a null team.
          writer.writeObject($responseFields[1], team.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Myalkimii{"
          + "__typename=" + __typename + ", "
          + "team=" + team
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
        // Both fields are guaranteed non-null by the constructor, so equals is called on them
        // directly.
        return this.__typename.equals(that.__typename)
         && this.team.equals(that.team);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        // With two fields the result is ((1000003 ^ h1) * 1000003) ^ h2 in int arithmetic.
        // Overflow wraps silently, and swapping the field order would change the value.
        h *= 1000003;
        h ^= team.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
      final Team.Mapper teamFieldMapper = new Team.Mapper();

      @Override
      public Myalkimii map(ResponseReader reader) {
        // Reads the fields in $responseFields order. A null __typename from the reader reaches the
        // constructor and is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final Team team = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Team>() {
          @Override
          public Team read(ResponseReader reader) {
            return teamFieldMapper.map(reader);
          }
        });
        return new Myalkimii(__typename, team);
      }
    }
  }

  public static class Team {
    /**
     * The argument map marks leaveRequestDefinition as a Variable named leaveRequestDefinition, so
     * the field's argument resolves from the operation's variables rather than from a literal
     * value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),

      ResponseField.forObject("leaveRequestDelete", "leaveRequestDelete", new UnmodifiableMapBuilder<String, Object>(1)
      .put("leaveRequestDefinition", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "leaveRequestDefinition")
      .build())
      .build(), false, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull LeaveRequestDelete leaveRequestDelete;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both fields are required, so a response without the delete result fails when the Team is
     * built.
     */
    public Team(@NotNull String __typename, @NotNull LeaveRequestDelete leaveRequestDelete) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.leaveRequestDelete = checkNotNull(leaveRequestDelete, "leaveRequestDelete == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull LeaveRequestDelete leaveRequestDelete() {
      return this.leaveRequestDelete;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], leaveRequestDelete.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "leaveRequestDelete=" + leaveRequestDelete
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Team) {
        Team that = (Team) o;
        return this.__typename.equals(that.__typename)
         && this.leaveRequestDelete.equals(that.leaveRequestDelete);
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
        h ^= leaveRequestDelete.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Team> {
      final LeaveRequestDelete.Mapper leaveRequestDeleteFieldMapper = new LeaveRequestDelete.Mapper();

      @Override
      public Team map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Delegates to the single LeaveRequestDelete mapper held by this Mapper.
        final LeaveRequestDelete leaveRequestDelete = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<LeaveRequestDelete>() {
          @Override
          public LeaveRequestDelete read(ResponseReader reader) {
            return leaveRequestDeleteFieldMapper.map(reader);
          }
        });
        return new Team(__typename, leaveRequestDelete);
      }
    }
  }

  /**
   * Result of the delete field: a required status and an optional list of errors.
   */
  public static class LeaveRequestDelete {
    /**
     * status is declared as a plain string and converted to Status in the Mapper. errors is the
     * only nullable entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),

      ResponseField.forString("status", "status", null, false, Collections.<Condition>emptyList()),

      ResponseField.forList("errors", "errors", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Status status;

    /**
     * Null when the response has no errors list. The list is stored as given, without being
     * copied.
     */
    final @Nullable List<Error> errors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LeaveRequestDelete(@NotNull String __typename, @NotNull Status status, @Nullable List<Error> errors) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.status = checkNotNull(status, "status == null");
      this.errors = errors;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Status of the leaveRequest delete
     */
    public @NotNull Status status() {
      return this.status;
    }

    /**
     * The errors that may take place when deleting leaves
     */
    public @Nullable List<Error> errors() {
      return this.errors;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the status back as its raw string form, the reverse of the Mapper's safeValueOf
          // step.
          writer.writeString($responseFields[1], status.rawValue());
          writer.writeList($responseFields[2], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is cast to this file's Error class, so the list must hold only Error
              // objects.
              for (Object item : items) {
                listItemWriter.writeObject(((Error) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LeaveRequestDelete{"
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
      if (o instanceof LeaveRequestDelete) {
        LeaveRequestDelete that = (LeaveRequestDelete) o;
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        // An empty list hashes to 1 under the List contract, while null adds 0, so the two cases
        // produce different results.
        h ^= (errors == null) ? 0 : errors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LeaveRequestDelete> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      @Override
      public LeaveRequestDelete map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String statusStr = reader.readString($responseFields[1]);
        // A missing status string becomes null, which the constructor then rejects. A present
        // string is converted by Status.safeValueOf.
        final Status status = statusStr != null ? Status.safeValueOf(statusStr) : null;
        // Reads each list element as an object through the shared errorFieldMapper, producing one
        // Error per item in the order they arrive.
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
        return new LeaveRequestDelete(__typename, status, errors);
      }
    }
  }

  /**
   * Inside the outer class, the name Error refers to this nested type and shadows java.lang.Error,
   * so code here that needs the JVM error type must use its full name.
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),

      ResponseField.forString("message", "message", null, false, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(@NotNull String __typename, @NotNull String message) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      // message is required, so an error entry without one fails construction.
      this.message = checkNotNull(message, "message == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Error message
     */
    public @NotNull String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        // Both values come straight from the reader with no conversion, because both fields are
        // plain strings.
        return new Error(__typename, message);
      }
    }
  }
}
