/*
 * Sends a GraphQL mutation that approves a list of leave requests and turns the JSON reply into a
 * chain of immutable value objects. A caller builds the operation with the constructor or through
 * Builder; either way the non-null list is wrapped in Variables. Apollo then calls
 * composeRequestBody, which writes the query text and the variables through Variables.marshaller,
 * and later parse, which hands the reply to SimpleOperationResponseParser. Parsing descends
 * Data.Mapper, Lorsavex.Mapper, Team.Mapper, LeaveRequests.Mapper and Approve.Mapper in that
 * order, each reading the fields listed in its own $responseFields array by index. The approval
 * status sits at the innermost level.
 */
package com.lorsavex.connect.app.graphql;

import com.lorsavex.connect.app.graphql.type.InputLeaveRequestApproval;
import com.lorsavex.connect.app.graphql.type.LeaveRequestDefinitionOverallStatusEnum;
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
 * The type arguments are the parsed data, the wrapped data and the variables; wrapData returns its
 * input unchanged, so the first two are both Data.
 */
@SuppressWarnings("ALL")
public final class ApproveRequestMutation implements Mutation<ApproveRequestMutation.Data, ApproveRequestMutation.Data, ApproveRequestMutation.Variables> {
  /**
   * Returned by operationId(); the request body composer uses it when the autoPersistQueries flag
   * is set.
   */
  public static final String OPERATION_ID = "0931de3bddef48dda9ded6b76a22c0593b835c30074e2167f86dfae76b6e98fb";

  /**
   * Minified once when the class loads. The nested selection must match the Mapper chain below,
   * since each Mapper reads exactly the fields requested here, and __typename is requested at
   * every nested level because each nested model requires it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ApproveRequest($leaveRequests: [InputLeaveRequestApproval!]!) {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      leaveRequests {\n"
        + "        __typename\n"
        + "        approve(leaveRequests: $leaveRequests) {\n"
        + "          __typename\n"
        + "          overallStatus\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name returned by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ApproveRequest";
    }
  };

  /**
   * The only input of the operation, built once in the constructor and returned unchanged by
   * variables().
   */
  private final ApproveRequestMutation.Variables variables;

  /**
   * Only the list reference is checked here. Its elements are not, and Variables.marshaller writes
   * a null element as a null list item.
   */
  public ApproveRequestMutation(@NotNull List<InputLeaveRequestApproval> leaveRequests) {
    Utils.checkNotNull(leaveRequests, "leaveRequests == null");
    variables = new ApproveRequestMutation.Variables(leaveRequests);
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
  public ApproveRequestMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ApproveRequestMutation.Data> responseFieldMapper() {
    // Each call builds a new mapper tree: every Mapper creates its child mapper as a field, so
    // this one call constructs all five mappers down to Approve.Mapper.
    return new ApproveRequestMutation.Data.Mapper();
  }

  @Override
  public ApproveRequestMutation.Data wrapData(ApproveRequestMutation.Data data) {
    // Data is already the final result type, so no wrapping is needed.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Defaults: persisted-query mode off, query text included and the default scalar adapters, the
    // same as calling the three-argument overload with false and true.
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Same flags as the no-argument overload, but the caller's scalar adapters are used when the
    // variables are written.
    return OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    );
  }

  @Override
  public @NotNull ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags decide whether the operation ID, the query text or both go into the body.
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    );
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<ApproveRequestMutation.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser runs responseFieldMapper() over the data object
    // and collects any GraphQL errors into the returned Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, so the ByteString overloads share the BufferedSource
    // parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Alternative to the constructor for callers that set the list by name.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until leaveRequests() is called, and build() rejects it if that never happens.
     */
    private @NotNull List<InputLeaveRequestApproval> leaveRequests;

    /**
     * Package-private, so code outside this package gets a Builder through builder().
     */
    Builder() {
    }

    public Builder leaveRequests(@NotNull List<InputLeaveRequestApproval> leaveRequests) {
      this.leaveRequests = leaveRequests;
      return this;
    }

    /**
     * The constructor checks the list again, so both paths fail with the same message.
     */
    public ApproveRequestMutation build() {
      Utils.checkNotNull(leaveRequests, "leaveRequests == null");
      return new ApproveRequestMutation(leaveRequests);
    }
  }

  /**
   * Holds the mutation's single variable in two forms: a typed accessor and a name-keyed map.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull List<InputLeaveRequestApproval> leaveRequests;

    /**
     * Insertion-ordered map keyed by the GraphQL variable name. It is transient, so default Java
     * serialization skips it, and valueMap() exposes it read-only.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull List<InputLeaveRequestApproval> leaveRequests) {
      this.leaveRequests = leaveRequests;
      // The key must match $leaveRequests in QUERY_DOCUMENT and the variableName entry in
      // LeaveRequests.$responseFields.
      this.valueMap.put("leaveRequests", leaveRequests);
    }

    public @NotNull List<InputLeaveRequestApproval> leaveRequests() {
      return leaveRequests;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A fresh unmodifiable view on each call, backed by the same map. Callers cannot add or
      // remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the list under the variable name leaveRequests, with each element marshalling
          // itself as an input object.
          writer.writeList("leaveRequests", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // The stored list reference is iterated when the body is composed, not when
              // Variables is built. Changes made to the caller's list in between are therefore
              // sent.
              for (final InputLeaveRequestApproval $item : leaveRequests) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  /**
   * lorsavex is nullable, so a response with a null root field still maps to a Data with lorsavex()
   * returning null.
   */
  public static class Data implements Operation.Data {
    /**
     * Single descriptor: response name and field name lorsavex, no arguments, optional set to true
     * and no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Lorsavex lorsavex;

    /**
     * Cached result of toString(). Concurrent first calls may each build the string, but they
     * build equal strings, so the race is harmless.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode. Because both fields are volatile, a thread that reads true here
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }

    public @Nullable Lorsavex lorsavex() {
      return this.lorsavex;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes through the same descriptor the Mapper reads, so a Data marshals back into the
          // shape it was mapped from; a null lorsavex is written as a JSON null.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ApproveRequestMutation.Data) {
        ApproveRequestMutation.Data that = (ApproveRequestMutation.Data) o;
        // Null-safe comparison: two Data objects with null lorsavex are equal.
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash. With lorsavex null
        // the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is handed to Lorsavex.Mapper. The reader decides whether the read
        // function runs for a null value.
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

  public static class Lorsavex {
    /**
     * Index 0 is the required __typename and index 1 is the optional team. The marshaller and the
     * Mapper both index into this array, so a reorder must change both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("team", "team", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Team team;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lorsavex(@NotNull String __typename, @Nullable Team team) {
      // __typename is required, so a reply without it fails here with the checkNotNull message
      // instead of producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.team = team;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Team team() {
      return this.team;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], team != null ? team.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lorsavex{"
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
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        return this.__typename.equals(that.__typename)
         && ((this.team == null) ? (that.team == null) : this.team.equals(that.team));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Adds the type name into the hash; for example, __typename "A" hashes to 65, so this step
        // gives 1000003 ^ 65 = 999938.
        h ^= __typename.hashCode();
        // This multiply overflows int for most inputs; Java int arithmetic wraps silently, which
        // is acceptable for a hash.
        h *= 1000003;
        h ^= (team == null) ? 0 : team.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final Team.Mapper teamFieldMapper = new Team.Mapper();

      @Override
      public Lorsavex map(ResponseReader reader) {
        // Reads the required type name; a missing value reaches the constructor as null and is
        // rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final Team team = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Team>() {
          @Override
          public Team read(ResponseReader reader) {
            return teamFieldMapper.map(reader);
          }
        });
        // team may be null here, because its descriptor is optional.
        return new Lorsavex(__typename, team);
      }
    }
  }

  public static class Team {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("leaveRequests", "leaveRequests", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable LeaveRequests leaveRequests;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Team(@NotNull String __typename, @Nullable LeaveRequests leaveRequests) {
      // Same rule as Lorsavex: __typename must be present, while the child object may be absent.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.leaveRequests = leaveRequests;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable LeaveRequests leaveRequests() {
      return this.leaveRequests;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null leaveRequests is written as a JSON null, mirroring the optional descriptor at
          // index 1.
          writer.writeObject($responseFields[1], leaveRequests != null ? leaveRequests.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "leaveRequests=" + leaveRequests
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
         && ((this.leaveRequests == null) ? (that.leaveRequests == null) : this.leaveRequests.equals(that.leaveRequests));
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
        h ^= (leaveRequests == null) ? 0 : leaveRequests.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Team> {
      final LeaveRequests.Mapper leaveRequestsFieldMapper = new LeaveRequests.Mapper();

      @Override
      public Team map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final LeaveRequests leaveRequests = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<LeaveRequests>() {
          @Override
          public LeaveRequests read(ResponseReader reader) {
            return leaveRequestsFieldMapper.map(reader);
          }
        });
        // Assembles Team from the two values read in descriptor order.
        return new Team(__typename, leaveRequests);
      }
    }
  }

  public static class LeaveRequests {
    /**
     * approve carries an argument whose value refers to the operation variable leaveRequests
     * rather than a literal. The kind and variableName entries let its value be looked up when the
     * field's arguments are resolved. Unlike the levels above, approve is declared non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("approve", "approve", new UnmodifiableMapBuilder<String, Object>(1)
        .put("leaveRequests", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "leaveRequests")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Approve approve;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LeaveRequests(@NotNull String __typename, @NotNull Approve approve) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // approve is required, so a null approve in the reply fails mapping here instead of yielding
      // a LeaveRequests with no result.
      this.approve = Utils.checkNotNull(approve, "approve == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Approve approve() {
      return this.approve;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // No null check is needed, because the constructor already guaranteed approve is
          // non-null.
          writer.writeObject($responseFields[1], approve.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LeaveRequests{"
          + "__typename=" + __typename + ", "
          + "approve=" + approve
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LeaveRequests) {
        LeaveRequests that = (LeaveRequests) o;
        return this.__typename.equals(that.__typename)
         && this.approve.equals(that.approve);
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
        // approve.hashCode() is Approve's own memoized hash, so the nested hashes are computed
        // only once per object.
        h ^= approve.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LeaveRequests> {
      final Approve.Mapper approveFieldMapper = new Approve.Mapper();

      @Override
      public LeaveRequests map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Approve approve = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Approve>() {
          @Override
          public Approve read(ResponseReader reader) {
            return approveFieldMapper.map(reader);
          }
        });
        return new LeaveRequests(__typename, approve);
      }
    }
  }

  public static class Approve {
    /**
     * overallStatus is declared as a string field even though the model holds an enum; the
     * conversion happens in the Mapper and in the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("overallStatus", "overallStatus", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * The approval result returned by the server for the whole batch.
     */
    final @NotNull LeaveRequestDefinitionOverallStatusEnum overallStatus;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Approve(@NotNull String __typename,
        @NotNull LeaveRequestDefinitionOverallStatusEnum overallStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.overallStatus = Utils.checkNotNull(overallStatus, "overallStatus == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull LeaveRequestDefinitionOverallStatusEnum overallStatus() {
      return this.overallStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the enum as its rawValue string, matching the string descriptor at index 1.
          writer.writeString($responseFields[1], overallStatus.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Approve{"
          + "__typename=" + __typename + ", "
          + "overallStatus=" + overallStatus
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Approve) {
        Approve that = (Approve) o;
        // Enum constants are singletons, so equals here is identity comparison.
        return this.__typename.equals(that.__typename)
         && this.overallStatus.equals(that.overallStatus);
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
        // Enum hashCode is the identity hash from Object, so this value can differ between JVM
        // runs and should not be stored or sent anywhere.
        h ^= overallStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Approve> {
      @Override
      public Approve map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final LeaveRequestDefinitionOverallStatusEnum overallStatus;
        // Read as a raw string first, because the reader has no enum read for this field.
        final String overallStatusStr = reader.readString($responseFields[1]);
        // A missing string gives a null status, which the constructor then rejects. A present
        // string is converted by safeValueOf.
        overallStatus = overallStatusStr != null ? LeaveRequestDefinitionOverallStatusEnum.safeValueOf(overallStatusStr) : null;
        return new Approve(__typename, overallStatus);
      }
    }
  }
}
