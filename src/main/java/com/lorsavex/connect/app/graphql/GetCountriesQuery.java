/*
 * Defines a GraphQL query with no variables that asks for the lorsavex object and its list of
 * countries, and turns the JSON response into immutable Data, Lorsavex and Country values. Request
 * bodies come from OperationRequestBodyComposer using this operation's name, id and minified
 * document. Responses go through SimpleOperationResponseParser, which uses responseFieldMapper():
 * Data.Mapper reads lorsavex, Lorsavex.Mapper reads the countries list, and Country.Mapper reads
 * each entry. Each nested class keeps a static $responseFields array that its Mapper and its
 * marshaller both index by position, so reading and writing agree only while that order is kept.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetCountriesQuery implements Query<GetCountriesQuery.Data, GetCountriesQuery.Data, Operation.Variables> {
  /**
   * A fixed identifier returned by operationId(). Nothing in this class derives it from
   * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "a4b5480d59c45b7a621eb1ec1f6711018466e9fdd1cf2db0a78ed15fedb35168";
  
  /**
   * The selection order here is the order the $responseFields arrays of Lorsavex and Country
   * follow. Minifying only strips whitespace, so the text sent stays equivalent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetCountries {\n  lorsavex {\n    __typename\n    countries {\n      __typename\n      id\n      name\n      dialCode\n      countryCode\n    }\n  }\n}");
  
  /**
   * The name returned here matches the operation name written inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "GetCountries";
    }
  };
  
  /**
   * The query takes no arguments, so it holds the library's shared empty variables object and
   * variables() returns that same instance for every query.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;
  
  @NotNull
  public ByteString composeRequestBody() {
    // The default body passes false for auto-persisted queries and true for including the document
    // text, so it equals the three-argument overload called with (false, true,
    // ScalarTypeAdapters.DEFAULT).
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * Data serves as both the raw and the wrapped result type, so no conversion is needed and the
   * same object is returned.
   */
  public Data wrapData(Data data) {
    return data;
  }
  
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  @NotNull
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser reads the JSON and builds Data through
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  @NotNull
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into an okio Buffer, which is a BufferedSource, so the source-based
    // overload can be reused.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  public String operationId() {
    return OPERATION_ID;
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call creates a new mapper chain (Data.Mapper, Lorsavex.Mapper, Country.Mapper). None of
    // these mappers keeps any per-response state.
    return new Data.Mapper();
  }
  
  public Operation.Variables variables() {
    return variables;
  }
  
  public static final class Builder {
    /**
     * The constructor is package-private, so callers outside this package obtain a Builder through
     * builder().
     */
    Builder() {
    }
    
    public GetCountriesQuery build() {
      // There is nothing to configure, so every build returns a fresh query with empty variables.
      return new GetCountriesQuery();
    }
  }
  
  public static class Country {
    /**
     * Positions are 0 typename, 1 id as CustomType.ID, 2 name, 3 dialCode, 4 countryCode; only
     * dialCode and countryCode are marked optional. The marshaller and Mapper index by these
     * positions and cast [1] to CustomTypeField, so moving the id entry makes that cast throw
     * ClassCastException.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("dialCode", "dialCode", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("countryCode", "countryCode", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @NotNull
    final String id;
    
    @NotNull
    final String name;
    
    @Nullable
    final String dialCode;
    
    @Nullable
    final String countryCode;
    
    /**
     * The three transient volatile fields are caches that toString and hashCode fill on their
     * first call.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Country(@NotNull String __typename, @NotNull String id, @NotNull String name,
        @Nullable String dialCode, @Nullable String countryCode) {
      // Required fields are checked here, so a response carrying a null name makes Country.Mapper
      // fail at this line with "name == null" rather than build a Country without a name.
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      this.id = Utils.<String>checkNotNull(id, "id == null");
      this.name = Utils.<String>checkNotNull(name, "name == null");
      this.dialCode = dialCode;
      this.countryCode = countryCode;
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
    public String name() {
      return this.name;
    }
    
    @Nullable
    public String dialCode() {
      return this.dialCode;
    }
    
    @Nullable
    public String countryCode() {
      return this.countryCode;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], Country.this.__typename);
            writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Country.this.id);
            writer.writeString($responseFields[2], Country.this.name);
            writer.writeString($responseFields[3], Country.this.dialCode);
            writer.writeString($responseFields[4], Country.this.countryCode);
          }
        };
    }
    
    public String toString() {
      // All fields are final, so the string built once stays correct. Two threads racing here may
      // each build it, but both produce the same text.
      if (this.$toString == null) {
        this.$toString = "Country{"
          + "__typename=" + this.__typename + ", "
          + "id=" + this.id + ", "
          + "name=" + this.name + ", "
          + "dialCode=" + this.dialCode + ", "
          + "countryCode=" + this.countryCode
          + "}";
      }
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Country) {
        Country that = (Country) o;
        // Optional fields compare null-aware. For example, dialCode null on one side and "+1" on
        // the other gives false, while null on both sides passes that check.
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id))
         && (this.name.equals(that.name))
         && ((this.dialCode == null) ? (that.dialCode == null) : this.dialCode.equals(that.dialCode))
         && ((this.countryCode == null) ? (that.countryCode == null) : this.countryCode.equals(that.countryCode));
      }
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and then XORs in the next field, wrapping on int
        // overflow. For Data with a null lorsavex this gives 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (this.dialCode == null) ? 0 : this.dialCode.hashCode();
        h *= 1000003;
        h ^= (this.countryCode == null) ? 0 : this.countryCode.hashCode();
        // The hash is stored before the flag is set, and both fields are volatile, so a thread
        // that sees the flag as true also sees the finished hash.
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Country> {
      public Country map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id goes through the adapter for CustomType.ID, taken from the scalar adapters passed
        // to parse, and the result is typed as String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String dialCode = reader.readString($responseFields[3]);
        final String countryCode = reader.readString($responseFields[4]);
        return new Country(__typename, id, name, dialCode, countryCode);
      }
    }
  }
  
  public static class Lorsavex {
    /**
     * The list field is marked optional, so a response may omit countries or send null for it. In
     * that case countries is stored as null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("countries", "countries", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    @NotNull
    final String __typename;
    
    @Deprecated
    @Nullable
    final List<Country> countries;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Lorsavex(@NotNull String __typename, @Deprecated @Nullable List<Country> countries) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      // The list is stored as passed.
      this.countries = countries;
    }
    
    @NotNull
    public String __typename() {
      return this.__typename;
    }
    
    @Deprecated
    @Nullable
    public List<Country> countries() {
      return this.countries;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], Lorsavex.this.__typename);
            // The ListWriter writes each Country as a nested object through that Country's own
            // marshaller, which keeps the item shape the same as Country.Mapper reads it.
            writer.writeList($responseFields[1], Lorsavex.this.countries, new ResponseWriter.ListWriter() {
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                    for (Country $item : (List<Country>) items) {
                      listItemWriter.writeObject($item.marshaller());
                    }
                  }
                });
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Lorsavex{"
          + "__typename=" + this.__typename + ", "
          + "countries=" + this.countries
          + "}";
      }
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lorsavex) {
        Lorsavex that = (Lorsavex) o;
        // Lists compare with List.equals, which checks size and then each Country in order using
        // Country.equals.
        return (this.__typename.equals(that.__typename))
         && ((this.countries == null) ? (that.countries == null) : this.countries.equals(that.countries));
      }
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // A null list adds 0. With countries null, h is (1 * 1000003 ^ typename hash) * 1000003,
        // with int overflow wrapping.
        h ^= (this.countries == null) ? 0 : this.countries.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Lorsavex> {
      /**
       * One Country.Mapper is reused for every list item, since mapping a Country needs nothing
       * beyond the reader it is given.
       */
      final Country.Mapper countryFieldMapper = new Country.Mapper();
      
      public Lorsavex map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element, and each element's object reader is
        // passed to countryFieldMapper, so the element order of the JSON array is kept.
        final List<Country> countries = reader.readList($responseFields[1], new ResponseReader.ListReader<Country>() {
              public Country read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.<Country>readObject(new ResponseReader.ObjectReader<Country>() {
                      public Country read(ResponseReader reader) {
                        return countryFieldMapper.map(reader);
                      }
                    });
              }
            });
        return new Lorsavex(__typename, countries);
      }
    }
  }
  
  public static class Data implements Operation.Data {
    /**
     * The only field is an optional object, so a response with lorsavex null or absent still
     * yields a Data.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("lorsavex", "lorsavex", null, true, Collections.<ResponseField.Condition>emptyList())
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
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // When lorsavex is null, a null object is written, so a marshalled copy keeps the field
            // as null instead of dropping it.
            writer.writeObject($responseFields[0], Data.this.lorsavex != null ? Data.this.lorsavex.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Data{"
          + "lorsavex=" + this.lorsavex
          + "}";
      }
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data values that both have a null lorsavex compare equal. Otherwise the comparison
        // falls through to Lorsavex.equals and, from there, down to each Country.
        return ((this.lorsavex == null) ? (that.lorsavex == null) : this.lorsavex.equals(that.lorsavex));
      }
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The hash is built in layers: Data's hash folds in Lorsavex's memoized hash, which in
        // turn folds in the list hash built from each Country hash.
        h ^= (this.lorsavex == null) ? 0 : this.lorsavex.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Lorsavex.Mapper lorsavexFieldMapper = new Lorsavex.Mapper();
      
      public Data map(ResponseReader reader) {
        // readObject gives the nested reader to lorsavexFieldMapper; when the field is null the
        // result is null, and Data stores it unchanged.
        final Lorsavex lorsavex = reader.<Lorsavex>readObject($responseFields[0], new ResponseReader.ObjectReader<Lorsavex>() {
              public Lorsavex read(ResponseReader reader) {
                return lorsavexFieldMapper.map(reader);
              }
            });
        return new Data(lorsavex);
      }
    }
  }
}
