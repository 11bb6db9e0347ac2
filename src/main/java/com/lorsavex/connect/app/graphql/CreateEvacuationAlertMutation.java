/*
 * Describes a GraphQL mutation with no variables for the Apollo Java runtime. It supplies the
 * minified query text, a fixed operation id and name, composes request bodies, and parses replies
 * into an immutable tree of Data, Lorsavex, Team and EvacList. When parsing,
 * SimpleOperationResponseParser uses responseFieldMapper(); each Mapper reads its $responseFields
 * in order and hands the nested object to the child Mapper it holds. The marshaller() methods
 * write the same tree back out with the same field descriptors, and each node lazily caches its
 * toString and hashCode.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mutation with no variables; the only data returned is the nullable alertCreate flag, reached
 * through lorsavex, team and evacList, and any of these levels may be null.
 */
public final class CreateEvacuationAlertMutation implements Mutation<CreateEvacuationAlertMutation.Data, CreateEvacuationAlertMutation.Data, Operation.Variables> {
  /**
   * Returned by operationId(). OperationRequestBodyComposer reads it through this operation when
   * the body is built with autoPersistQueries true, so it has to stay paired with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "3a84e719e0eba8ae9d09c85b672992be96944512c70bf0fa809a9a0d7d20f0a5";
  
  /**
   * Minify strips the layout whitespace before the text is stored. Every level asks for __typename
   * because each nested class requires a non-null one. Adding a field here also needs a matching
   * entry in that class's $responseFields, Mapper and marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateEvacuationAlert {\n"
        + "  lorsavex {\n"
        + "    __typename\n"
        + "    team {\n"
        + "      __typename\n"
        + "      evacList {\n"
        + "        __typename\n"
        + "        alertCreate\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );
  
  /**
   * The name has to match the name given after the mutation keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateEvacuationAlert";
    }
  };
  
  /**
   * The mutation declares no variables, so every instance uses the shared empty set.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;
  
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Uses the defaults: no persisted-query hash, the full query text included, and the default
    // scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Forwards to the two-argument overload with the default adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  public Data wrapData(Data data) {
    // Both the raw and wrapped data types are Data, so the parsed value is returned unchanged.
    return data;
  }
  
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  @Override
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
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
    // Copies the bytes into a new okio Buffer so they can go through the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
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
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call builds a new Data.Mapper, which in turn creates its chain of child mappers.
    return new Data.Mapper();
  }
  
  @Override
  public Operation.Variables variables() {
    return variables;
  }
  
  public final static class Builder  {
    /**
     * Package-private, so outside code gets instances through builder(); there is nothing to set
     * because the mutation takes no variables.
     */
    Builder() {
    }
    
    public CreateEvacuationAlertMutation build() {
      return new CreateEvacuationAlertMutation();
    }
  }
  
  public static class Team {
    /**
     * The order of this array matters: Mapper reads index 0 then 1, and marshaller writes them in
     * the same order. The boolean argument marks evacList as optional and __typename as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("evacList", "evacList", null, true, Collections.emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @Nullable
    final EvacList evacList;
    
    /**
     * Stays null until the first toString call. Two threads may both build the string, but the
     * fields are final, so they produce equal results.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    /**
     * This flag is kept apart from $hashCode because a computed hash of 0 is a valid value and
     * cannot mean "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;
    
    public Team(@NotNull String __typename, @Nullable EvacList evacList) {
      // Throws NullPointerException with this message if __typename is null, so a reply without
      // __typename fails during mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.evacList = evacList;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Nullable
    public EvacList evacList() {
      return this.evacList;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Team.this.__typename);
          // A null child is written as null; otherwise the child's own marshaller runs, so writing
          // recurses down the tree.
          writer.writeObject($responseFields[1], Team.this.evacList != null ? Team.this.evacList.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Team{"
          + "__typename=" + __typename + ", "
          + "evacList=" + evacList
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
        // Compares __typename first, then evacList with null treated as equal only to null. This
        // recurses into EvacList.equals.
        return this.__typename.equals(that.__typename)
         && (this.evacList == null ? that.evacList == null : this.evacList.equals(that.evacList));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts from h = 1 and multiplies by 1000003, giving 1000003, then XORs in the __typename
        // hash. The second multiply wraps on int overflow, and the last XOR adds 0 for a null
        // evacList.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (evacList == null) ? 0 : evacList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Team> {
      final EvacList.Mapper evacListFieldMapper = new EvacList.Mapper();
      
      @Override
      public Team map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject calls this ObjectReader only when evacList holds an object, so a null field
        // gives a null evacList. The reusable evacListFieldMapper does the actual mapping.
        final EvacList evacList = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<EvacList>() {
          @Override
          public EvacList read(ResponseReader reader) {
            return evacListFieldMapper.map(reader);
          }
        });
        return new Team(__typename, evacList);
      }
    }
  }
  
  /**
   * Root of the response. lorsavex is null whenever the server omits that field or returns it as
   * null.
   */
  public static class Data implements Operation.Data {
    /**
     * A single optional entry. Unlike the nested classes, the root carries no __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.emptyList())
    };
    
    @Nullable
    final Lorsavex lorsavex;
    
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
          // Same null handling as the nested marshallers: a null lorsavex is written as null,
          // otherwise its marshaller recurses.
          writer.writeObject($responseFields[0], Data.this.lorsavex != null ? Data.this.lorsavex.marshaller() : null);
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects with null lorsavex are equal.
        return (this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null lorsavex, this gives 1000003.
        h ^= (lorsavex == null) ? 0 : lorsavex.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();
      
      @Override
      public Data map(ResponseReader reader) {
        // A missing or null lorsavex gives a null here and skips the nested mapping entirely.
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
  
  public static class EvacList {
    /**
     * alertCreate is marked optional, so a null flag from the server is kept as null rather than
     * read as false.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("alertCreate", "alertCreate", null, true, Collections.emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @Nullable
    final Boolean alertCreate;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public EvacList(@NotNull String __typename, @Nullable Boolean alertCreate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.alertCreate = alertCreate;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Nullable
    public Boolean alertCreate() {
      return this.alertCreate;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], EvacList.this.__typename);
          // Passes the boxed value as is, so a null flag is written as null.
          writer.writeBoolean($responseFields[1], EvacList.this.alertCreate);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvacList{"
          + "__typename=" + __typename + ", "
          + "alertCreate=" + alertCreate
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvacList) {
        EvacList that = (EvacList) o;
        return this.__typename.equals(that.__typename)
         && (this.alertCreate == null ? that.alertCreate == null : this.alertCreate.equals(that.alertCreate));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, with true, h
        // becomes ((1000003 ^ typenameHash) * 1000003) ^ 1231, and with null the last step XORs 0.
        h ^= (alertCreate == null) ? 0 : alertCreate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<EvacList> {
      @Override
      public EvacList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Returns null when the reply has no value for alertCreate, which the constructor accepts.
        final Boolean alertCreate = reader.readBoolean($responseFields[1]);
        return new EvacList(__typename, alertCreate);
      }
    }
  }
  
  public static class Lorsavex {
    /**
     * Same layout as Team: index 0 is the required __typename and index 1 is the optional team,
     * read and written in that order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("team", "team", null, true, Collections.emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @Nullable
    final Team team;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Lorsavex(@NotNull String __typename, @Nullable Team team) {
      // Rejects a null __typename with NullPointerException, so a Lorsavex always has a type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.team = team;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Nullable
    public Team team() {
      return this.team;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Lorsavex.this.__typename);
          // A null team is written as null; otherwise Team's marshaller writes its fields and then
          // EvacList's.
          writer.writeObject($responseFields[1], Lorsavex.this.team != null ? Lorsavex.this.team.marshaller() : null);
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
        // Equality goes through Team.equals and then EvacList.equals, so two Lorsavex objects are
        // equal only if the whole subtree matches.
        return this.__typename.equals(that.__typename)
         && (this.team == null ? that.team == null : this.team.equals(that.team));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // A null team adds 0; otherwise the Team hash is computed, and memoized, on first use.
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
        final String __typename = reader.readString($responseFields[0]);
        // The ObjectReader runs only for a present team object and passes the nested reader on to
        // teamFieldMapper.
        final Team team = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Team>() {
          @Override
          public Team read(ResponseReader reader) {
            return teamFieldMapper.map(reader);
          }
        });
        return new Lorsavex(__typename, team);
      }
    }
  }
}
