/*
 * Defines a GraphQL query with no variables for the Apollo Java runtime. It fetches a nested
 * menu-preferences tree and maps the JSON response into immutable value objects. Callers obtain an
 * instance through builder(), compose the request body, and pass the response bytes to a parse
 * overload, which runs SimpleOperationResponseParser with the Data.Mapper from
 * responseFieldMapper(). Mapping descends Data, Myalkimii, MenuPreferences, Menu and then each
 * Tab, and each level's Mapper hands nested objects to its child Mapper. Every value class can
 * write itself back through marshaller() and computes its toString and hashCode lazily, caching
 * the results.
 */
package com.lorsavex.connect.app.graphql;

import java.io.IOException;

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

public final class GetHomeMenuPreferencesQuery implements Query<GetHomeMenuPreferencesQuery.Data, GetHomeMenuPreferencesQuery.Data, Operation.Variables> {
  /**
   * Opaque identifier returned by operationId(); the request composer can send it in addition to,
   * or instead of, QUERY_DOCUMENT, so it has to stay paired with that exact document text.
   */
  public static final String OPERATION_ID = "8b59c81f0a31a4ff039c79f5bc31c6e13338a53522117fff4283e991ea544bad";

  /**
   * The minifier collapses this multi-line literal into a compact document. Every selected field
   * here must match a $responseFields entry below, because the mappers read responses only by
   * those names and in that order.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getHomeMenuPreferences {\n"
        + "  myalkimii {\n"
        + "    __typename\n"
        + "    menuPreferences {\n"
        + "      __typename\n"
        + "      menu {\n"
        + "        __typename\n"
        + "        enabled\n"
        + "        tabs {\n"
        + "          __typename\n"
        + "          tabId\n"
        + "          enabled\n"
        + "          pos\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); the body builder and response handling use this value to label the
   * operation.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getHomeMenuPreferences";
    }
  };

  /**
   * The query declares no variables, so the shared EMPTY_VARIABLES instance is returned unchanged
   * by variables().
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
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

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    // Defaults: no automatic persisted query (false), include the document text (true), and the
    // default scalar adapters; only the three-argument overload lets a caller change these.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes the caller's flags straight to the composer, for example autoPersistQuery=true with
    // withQueryDocument=false to send only the identifier.
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<Data> parse(
      @NotNull BufferedSource source) throws IOException {
    // Each parse overload ends in the BufferedSource and ScalarTypeAdapters variant; this one only
    // fills in the default adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON envelope and builds Data from the "data" object through
    // responseFieldMapper(), then wraps it with wrapData.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so ByteString input
    // goes down the same parsing path as streamed input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds no state because the query takes no variables; the package-private constructor means
   * outside code must go through builder().
   */
  public static final class Builder {
    Builder() {
    }

    public GetHomeMenuPreferencesQuery build() {
      return new GetHomeMenuPreferencesQuery();
    }
  }

  /**
   * Root of the response tree. myalkimii is the only field in this query declared optional, so it
   * is the only reference that may be null after parsing.
   */
  public static class Data implements Operation.Data {
    /**
     * The fourth argument, true, marks the field as optional; every nested type below passes
     * false, and their constructors reject null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Myalkimii myalkimii;

    /**
     * The three cache fields are transient and volatile. A race can only compute the same string
     * or hash twice, and since every field is final, both threads store an identical value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Myalkimii myalkimii) {
      this.myalkimii = myalkimii;
    }

    @Nullable
    public Myalkimii myalkimii() {
      return this.myalkimii;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null myalkimii is written as a null object instead of calling marshaller() on it,
          // which would throw.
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
        // Null-safe comparison: two Data objects are equal when both hold null or their Myalkimii
        // values are equal.
        return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 is a legal hash and cannot mark the value as not yet
      // computed. Example: with myalkimii null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (myalkimii == null) ? 0 : myalkimii.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Data.Mapper and reused on every map call; the mapper has
       * no state of its own.
       */
      final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader sends the nested JSON object to Myalkimii.Mapper; Data's
        // constructor accepts a null result because the field is optional.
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

  /**
   * Intermediate level whose two fields are both required; the constructor rejects null through
   * Utils.checkNotNull, using the given message.
   */
  public static class Myalkimii {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("menuPreferences", "menuPreferences", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final MenuPreferences menuPreferences;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Myalkimii(@NotNull String __typename, @NotNull MenuPreferences menuPreferences) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.menuPreferences = Utils.checkNotNull(menuPreferences, "menuPreferences == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public MenuPreferences menuPreferences() {
      return this.menuPreferences;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same index order as $responseFields, and menuPreferences can be
          // dereferenced without a check because the constructor guarantees it is non-null.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], menuPreferences.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Myalkimii{"
          + "__typename=" + __typename + ", "
          + "menuPreferences=" + menuPreferences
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
        // No null checks are needed here because the constructor refused null for both fields.
        return this.__typename.equals(that.__typename)
         && this.menuPreferences.equals(that.menuPreferences);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
      // menuPreferencesHash, with int overflow wrapping silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= menuPreferences.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
      final MenuPreferences.Mapper menuPreferencesFieldMapper = new MenuPreferences.Mapper();

      @Override
      public Myalkimii map(ResponseReader reader) {
        // Reads __typename first and then the nested object, following the $responseFields
        // indexes, which must match the order and names in QUERY_DOCUMENT.
        final String __typename = reader.readString($responseFields[0]);
        final MenuPreferences menuPreferences = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MenuPreferences>() {
          @Override
          public MenuPreferences read(ResponseReader reader) {
            return menuPreferencesFieldMapper.map(reader);
          }
        });
        return new Myalkimii(__typename, menuPreferences);
      }
    }
  }

  /**
   * Same shape as Myalkimii one level down: a required __typename and a required menu object, each
   * checked non-null on construction.
   */
  public static class MenuPreferences {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("menu", "menu", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final Menu menu;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MenuPreferences(@NotNull String __typename, @NotNull Menu menu) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.menu = Utils.checkNotNull(menu, "menu == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Menu menu() {
      return this.menu;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Delegates to Menu's marshaller so the nested object is written with its own field
          // order.
          writer.writeObject($responseFields[1], menu.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MenuPreferences{"
          + "__typename=" + __typename + ", "
          + "menu=" + menu
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MenuPreferences) {
        MenuPreferences that = (MenuPreferences) o;
        return this.__typename.equals(that.__typename)
         && this.menu.equals(that.menu);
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
        // Same multiply-and-XOR scheme as the other levels; field order matters, so swapping two
        // fields changes the hash.
        h ^= menu.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MenuPreferences> {
      final Menu.Mapper menuFieldMapper = new Menu.Mapper();

      @Override
      public MenuPreferences map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // menuFieldMapper builds the Menu from the nested reader, and the MenuPreferences
        // constructor then rejects a null result.
        final Menu menu = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Menu>() {
          @Override
          public Menu read(ResponseReader reader) {
            return menuFieldMapper.map(reader);
          }
        });
        return new MenuPreferences(__typename, menu);
      }
    }
  }

  /**
   * Holds the menu-level enabled flag and the ordered list of tabs. The list must be non-null but
   * may be empty, and it is stored by reference.
   */
  public static class Menu {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enabled", "enabled", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("tabs", "tabs", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * A primitive boolean, so it has no null case; the mapper reads it with readBoolean from a
     * field declared non-optional.
     */
    final boolean enabled;

    @NotNull
    final List<Tab> tabs;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Menu(@NotNull String __typename, boolean enabled, @NotNull List<Tab> tabs) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.enabled = enabled;
      this.tabs = Utils.checkNotNull(tabs, "tabs == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public boolean enabled() {
      return this.enabled;
    }

    @NotNull
    public List<Tab> tabs() {
      return this.tabs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], enabled);
          // The list writer receives the items as a raw List; the cast back to List<Tab> relies on
          // the writer passing back the tabs list given here, and each element writes itself
          // through its own marshaller.
          writer.writeList($responseFields[2], tabs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Tab $item : (List<Tab>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Menu{"
          + "__typename=" + __typename + ", "
          + "enabled=" + enabled + ", "
          + "tabs=" + tabs
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Menu) {
        Menu that = (Menu) o;
        return this.__typename.equals(that.__typename)
         && this.enabled == that.enabled
         && this.tabs.equals(that.tabs);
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so enabled changes the hash
        // even when the other fields match.
        h ^= Boolean.valueOf(enabled).hashCode();
        h *= 1000003;
        // List.hashCode depends on element order and on each Tab.hashCode; an empty list
        // contributes 1.
        h ^= tabs.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Menu> {
      final Tab.Mapper tabFieldMapper = new Tab.Mapper();

      @Override
      public Menu map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean enabled = reader.readBoolean($responseFields[1]);
        // Each JSON array element is read as an object and mapped by the shared Tab.Mapper, so
        // tabs keep the order in which the server sent them.
        final List<Tab> tabs = reader.readList($responseFields[2], new ResponseReader.ListReader<Tab>() {
          @Override
          public Tab read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Tab>() {
              @Override
              public Tab read(ResponseReader reader) {
                return tabFieldMapper.map(reader);
              }
            });
          }
        });
        return new Menu(__typename, enabled, tabs);
      }
    }
  }

  /**
   * Leaf of the tree. tabId and __typename are required strings, while enabled and pos are
   * primitives, so they have no null case.
   */
  public static class Tab {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tabId", "tabId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enabled", "enabled", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pos", "pos", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String tabId;

    final boolean enabled;

    /**
     * Position value read with readInt; this code applies no range check and does not check for
     * duplicate positions across tabs.
     */
    final int pos;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tab(@NotNull String __typename, @NotNull String tabId, boolean enabled, int pos) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.tabId = Utils.checkNotNull(tabId, "tabId == null");
      this.enabled = enabled;
      this.pos = pos;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String tabId() {
      return this.tabId;
    }

    public boolean enabled() {
      return this.enabled;
    }

    public int pos() {
      return this.pos;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], tabId);
          writer.writeBoolean($responseFields[2], enabled);
          // The last of four writes in $responseFields order; writeInt emits pos as a JSON number.
          writer.writeInt($responseFields[3], pos);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tab{"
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
      if (o instanceof Tab) {
        Tab that = (Tab) o;
        // All four fields must match; the primitives are compared with ==, and the strings with
        // equals, since checkNotNull ruled out null.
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
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= tabId.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(enabled).hashCode();
        h *= 1000003;
        // pos is XORed in directly as an int. Example with pos = 2: if the hash before this step
        // is H, the result is (H * 1000003) ^ 2.
        h ^= pos;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps no child mapper because every Tab field is a scalar read straight from the reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Tab> {
      @Override
      public Tab map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String tabId = reader.readString($responseFields[1]);
        final boolean enabled = reader.readBoolean($responseFields[2]);
        // Reads pos through its $responseFields entry, like the three preceding reads, and these
        // indexes must stay aligned with the array and with the tabs selection in QUERY_DOCUMENT.
        final int pos = reader.readInt($responseFields[3]);
        return new Tab(__typename, tabId, enabled, pos);
      }
    }
  }
}
