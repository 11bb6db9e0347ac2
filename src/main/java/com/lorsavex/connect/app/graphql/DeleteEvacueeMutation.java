/*
 * Defines a client-side GraphQL mutation that sends two optional ID variables, user and visitor,
 * and reads back one boolean nested three objects deep. A caller builds an instance through
 * Builder or the constructor, and Variables records only the inputs marked defined, both in
 * valueMap and in the marshaller that writes them as ID custom scalars. composeRequestBody hands
 * the operation to OperationRequestBodyComposer, and the parse overloads hand it to
 * SimpleOperationResponseParser. The parser uses responseFieldMapper, where Data.Mapper calls
 * Lorsavex.Mapper, then Team.Mapper, then EvacList.Mapper. The response classes hold final fields
 * and cache toString and hashCode in volatile transient fields.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Client-side definition of the DeleteEvacuee mutation: request variables, request body
 * composition and a typed tree of the response (Data, Lorsavex, Team, EvacList).
 */
public final class DeleteEvacueeMutation implements Mutation<DeleteEvacueeMutation.Data, DeleteEvacueeMutation.Data, DeleteEvacueeMutation.Variables> {
  /**
   * Returned unchanged by operationId(); it is a fixed constant, not derived from the document at
   * runtime.
   */
  public static final String OPERATION_ID = "3c2772f7663085d3e9003ee9e7c4801c6fee1e4f9cb74a5bab49d8c771611dc1";
  
  /**
   * Minified once at class load; each selected object asks for __typename, which is why every
   * response class below carries a non-null __typename field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteEvacuee($user: ID, $visitor: ID) {\n  lorsavex {\n    __typename\n    team {\n      __typename\n      evacList {\n        __typename\n        evacueeDelete(user: $user, visitor: $visitor)\n      }\n    }\n  }\n}");
  
  /**
   * The name returned here matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "DeleteEvacuee";
    }
  };
  
  private final Variables variables;
  
  /**
   * Absence is expressed as Input.absent(), never as a null wrapper, so both wrappers are rejected
   * when null.
   */
  public DeleteEvacueeMutation(@NotNull Input<String> user, @NotNull Input<String> visitor) {
    Utils.checkNotNull(user, "user == null");
    Utils.checkNotNull(visitor, "visitor == null");
    this.variables = new Variables(user, visitor);
  }
  
  public String operationId() {
    return OPERATION_ID;
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public Variables variables() {
    return this.variables;
  }
  
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * Each call builds a fresh mapper tree, because every Mapper creates its child mapper as a
   * field.
   */
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }
  
  /**
   * The wrapped and unwrapped data types are the same Data class here, so the argument comes back
   * unchanged.
   */
  public Data wrapData(Data data) {
    return data;
  }
  
  @NotNull
  public ByteString composeRequestBody() {
    // Defaults are no automatic persisted queries, with the full query document included, using
    // the default scalar adapters.
    return OperationRequestBodyComposer.compose((Operation)this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose((Operation)this, false, true, scalarTypeAdapters);
  }
  
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The caller controls both flags, for example sending only the operation identifier without
    // the document.
    return OperationRequestBodyComposer.compose((Operation)this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    // Every parse overload funnels into the BufferedSource overload with an adapter set.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, (Operation)this, scalarTypeAdapters);
  }
  
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is copied into a new okio Buffer so it can be read as a BufferedSource.
    return parse((BufferedSource)(new Buffer()).write(byteString), scalarTypeAdapters);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    /**
     * Both inputs start absent, so an unset variable is left out of the request entirely rather
     * than sent as null.
     */
    private Input<String> user = Input.absent();
    
    private Input<String> visitor = Input.absent();
    
    Builder() {}
    
    public Builder user(@Nullable String user) {
      // Input.fromNullable marks the value defined even when it is null, so user(null) sends an
      // explicit null for user, unlike never calling this setter.
      this.user = Input.fromNullable(user);
      return this;
    }
    
    /**
     * Takes a ready-made wrapper, so passing Input.absent() returns user to the unset state.
     */
    public Builder userInput(@NotNull Input<String> user) {
      this.user = Utils.checkNotNull(user, "user == null");
      return this;
    }
    
    public Builder visitor(@Nullable String visitor) {
      this.visitor = Input.fromNullable(visitor);
      return this;
    }
    
    public Builder visitorInput(@NotNull Input<String> visitor) {
      this.visitor = Utils.checkNotNull(visitor, "visitor == null");
      return this;
    }
    
    /**
     * Valid with neither input set; the mutation then carries an empty variable map.
     */
    public DeleteEvacueeMutation build() {
      return new DeleteEvacueeMutation(this.user, this.visitor);
    }
  }
  
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so user always precedes visitor when both are
     * present.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();
    
    private final Input<String> user;
    
    private final Input<String> visitor;
    
    Variables(Input<String> user, Input<String> visitor) {
      this.user = user;
      this.visitor = visitor;
      // Only defined inputs enter the map; with user defined as "42" and visitor absent, the map
      // is {user=42}.
      if (user.defined)
        this.valueMap.put("user", user.value); 
      if (visitor.defined)
        this.valueMap.put("visitor", visitor.value); 
    }
    
    public Input<String> user() {
      return this.user;
    }
    
    public Input<String> visitor() {
      return this.visitor;
    }
    
    public Map<String, Object> valueMap() {
      // Read-only view over the backing map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(this.valueMap);
    }
    
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
          public void marshal(InputFieldWriter writer) throws IOException {
            // The defined flags are checked again here rather than reading valueMap, so this
            // output and valueMap agree only because both test the same flags.
            if (DeleteEvacueeMutation.Variables.this.user.defined)
              writer.writeCustom("user", CustomType.ID, DeleteEvacueeMutation.Variables.this.user.value); 
            if (DeleteEvacueeMutation.Variables.this.visitor.defined)
              writer.writeCustom("visitor", CustomType.ID, DeleteEvacueeMutation.Variables.this.visitor.value); 
          }
        };
    }
  }
  
  public static class Data implements Operation.Data {
    /**
     * Nullable object field: a null lorsavex in the response becomes a null field here, not an
     * error.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.emptyList()) };
    
    /**
     * Stays null when the response has a null lorsavex object.
     */
    @Nullable
    final Lorsavex lorsavex;
    
    /**
     * Filled on the first toString call; fields are final, so the cached text never goes stale.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    /**
     * A separate flag is needed because 0 is a legal hash value and cannot mark "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(@Nullable Lorsavex lorsavex) {
      this.lorsavex = lorsavex;
    }
    
    @Nullable
    public Lorsavex lorsavex() {
      return this.lorsavex;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // A null lorsavex is written as a null object by passing a null marshaller instead of
            // calling one.
            writer.writeObject(DeleteEvacueeMutation.Data.$responseFields[0], (DeleteEvacueeMutation.Data.this.lorsavex != null) ? DeleteEvacueeMutation.Data.this.lorsavex.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Data{lorsavex=" + this.lorsavex + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Data) {
        Data that = (Data)o;
        // Two Data objects with null lorsavex are equal.
        return (this.lorsavex == null) ? ((that.lorsavex == null)) : this.lorsavex.equals(that.lorsavex);
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Seed 1 times 1000003, then XOR each field's hash. With lorsavex null: 1 * 1000003 ^ 0 =
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (this.lorsavex == null) ? 0 : this.lorsavex.hashCode();
        this.$hashCode = h;
        // The hash is stored before the volatile flag is set, so a thread that sees the flag true
        // also sees the stored hash.
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<DeleteEvacueeMutation.Data> {
      final DeleteEvacueeMutation.Lorsavex.Mapper lorsavexFieldMapper = new DeleteEvacueeMutation.Lorsavex.Mapper();
      
      public DeleteEvacueeMutation.Data map(ResponseReader reader) {
        // readObject calls the nested reader only for a non-null object, so the mapper below never
        // sees a null lorsavex.
        DeleteEvacueeMutation.Lorsavex lorsavex = reader.readObject(DeleteEvacueeMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<DeleteEvacueeMutation.Lorsavex>() {
              public DeleteEvacueeMutation.Lorsavex read(ResponseReader reader) {
                return DeleteEvacueeMutation.Data.Mapper.this.lorsavexFieldMapper.map(reader);
              }
            });
        return new DeleteEvacueeMutation.Data(lorsavex);
      }
    }
  }
  
  public static class Lorsavex {
    /**
     * Array position fixes the index used by the marshaller and mapper: 0 is the required
     * __typename, 1 is the nullable team object.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("team", "team", null, true, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    @Nullable
    final Team team;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Lorsavex(@NotNull String __typename, @Nullable Team team) {
      // A null __typename throws here, so mapping a response without it fails at construction.
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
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
          public void marshal(ResponseWriter writer) {
            writer.writeString(DeleteEvacueeMutation.Lorsavex.$responseFields[0], DeleteEvacueeMutation.Lorsavex.this.__typename);
            // Mirrors Data's marshaller: a null team becomes a null object field.
            writer.writeObject(DeleteEvacueeMutation.Lorsavex.$responseFields[1], (DeleteEvacueeMutation.Lorsavex.this.team != null) ? DeleteEvacueeMutation.Lorsavex.this.team.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Lorsavex{__typename=" + this.__typename + ", team=" + this.team + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex)o;
        // The typename must match exactly, and team is compared null-safely.
        return (this.__typename.equals(that.__typename) && ((this.team == null) ? ((that.team == null)) : this.team.equals(that.team)));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        // Each field multiplies the running hash by 1000003 and then XORs in the field hash, with
        // int overflow wrapping silently; a null team adds XOR 0, so the result is (1000003 ^
        // typenameHash) * 1000003.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.team == null) ? 0 : this.team.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      final DeleteEvacueeMutation.Team.Mapper teamFieldMapper = new DeleteEvacueeMutation.Team.Mapper();
      
      public DeleteEvacueeMutation.Lorsavex map(ResponseReader reader) {
        // The typename is read as a plain string; the Lorsavex constructor rejects it if the
        // reader returns null.
        final String __typename = reader.readString(DeleteEvacueeMutation.Lorsavex.$responseFields[0]);
        // The team mapper runs only for a non-null team object, so a null team reaches the
        // constructor directly.
        final DeleteEvacueeMutation.Team team = reader.readObject(DeleteEvacueeMutation.Lorsavex.$responseFields[1], new ResponseReader.ObjectReader<DeleteEvacueeMutation.Team>() {
              public DeleteEvacueeMutation.Team read(ResponseReader reader) {
                return DeleteEvacueeMutation.Lorsavex.Mapper.this.teamFieldMapper.map(reader);
              }
            });
        return new DeleteEvacueeMutation.Lorsavex(__typename, team);
      }
    }
  }
  
  public static class Team {
    /**
     * Same layout as Lorsavex: index 0 is the required __typename, index 1 is the nullable
     * evacList object.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("evacList", "evacList", null, true, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    @Nullable
    final EvacList evacList;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Team(@NotNull String __typename, @Nullable EvacList evacList) {
      // The same non-null rule as Lorsavex; a response missing __typename fails here.
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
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
          public void marshal(ResponseWriter writer) {
            writer.writeString(DeleteEvacueeMutation.Team.$responseFields[0], DeleteEvacueeMutation.Team.this.__typename);
            // A null evacList is written as a null object field.
            writer.writeObject(DeleteEvacueeMutation.Team.$responseFields[1], (DeleteEvacueeMutation.Team.this.evacList != null) ? DeleteEvacueeMutation.Team.this.evacList.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Team{__typename=" + this.__typename + ", evacList=" + this.evacList + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Team) {
        Team that = (Team)o;
        // evacList is compared null-safely, after the typename check.
        return (this.__typename.equals(that.__typename) && ((this.evacList == null) ? ((that.evacList == null)) : this.evacList.equals(that.evacList)));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // A null evacList adds XOR 0, so two Teams with the same typename and no evacList share a
        // hash.
        h ^= (this.evacList == null) ? 0 : this.evacList.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Team> {
      final DeleteEvacueeMutation.EvacList.Mapper evacListFieldMapper = new DeleteEvacueeMutation.EvacList.Mapper();
      
      public DeleteEvacueeMutation.Team map(ResponseReader reader) {
        final String __typename = reader.readString(DeleteEvacueeMutation.Team.$responseFields[0]);
        // The reader calls the inner mapper only for a non-null evacList object.
        final DeleteEvacueeMutation.EvacList evacList = reader.readObject(DeleteEvacueeMutation.Team.$responseFields[1], new ResponseReader.ObjectReader<DeleteEvacueeMutation.EvacList>() {
              public DeleteEvacueeMutation.EvacList read(ResponseReader reader) {
                return DeleteEvacueeMutation.Team.Mapper.this.evacListFieldMapper.map(reader);
              }
            });
        return new DeleteEvacueeMutation.Team(__typename, evacList);
      }
    }
  }
  
  public static class EvacList {
    /**
     * The evacueeDelete field is a non-null boolean whose argument map names the operation's user
     * and visitor variables with kind Variable, rather than holding literal values.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("evacueeDelete", "evacueeDelete", new UnmodifiableMapBuilder<String, Object>(2).put("user", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "user").build()).put("visitor", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "visitor").build()).build(), false, Collections.emptyList()) };
    
    @NotNull
    final String __typename;
    
    /**
     * Primitive because the field is declared non-null, so there is no third, null state.
     */
    final boolean evacueeDelete;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public EvacList(@NotNull String __typename, boolean evacueeDelete) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      this.evacueeDelete = evacueeDelete;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    public boolean evacueeDelete() {
      return this.evacueeDelete;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(DeleteEvacueeMutation.EvacList.$responseFields[0], DeleteEvacueeMutation.EvacList.this.__typename);
            // Boxed for the writer API, which takes a Boolean.
            writer.writeBoolean(DeleteEvacueeMutation.EvacList.$responseFields[1], Boolean.valueOf(DeleteEvacueeMutation.EvacList.this.evacueeDelete));
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "EvacList{__typename=" + this.__typename + ", evacueeDelete=" + this.evacueeDelete + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof EvacList) {
        EvacList that = (EvacList)o;
        // Both the typename and the boolean result must match.
        return (this.__typename.equals(that.__typename) && this.evacueeDelete == that.evacueeDelete);
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Boolean hashes are fixed by Java: true gives 1231 and false gives 1237.
        h ^= Boolean.valueOf(this.evacueeDelete).hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<EvacList> {
      public DeleteEvacueeMutation.EvacList map(ResponseReader reader) {
        String __typename = reader.readString(DeleteEvacueeMutation.EvacList.$responseFields[0]);
        // Unboxing means a null from the reader would throw NullPointerException here rather than
        // producing a default value.
        boolean evacueeDelete = reader.readBoolean(DeleteEvacueeMutation.EvacList.$responseFields[1]).booleanValue();
        return new DeleteEvacueeMutation.EvacList(__typename, evacueeDelete);
      }
    }
  }
}
