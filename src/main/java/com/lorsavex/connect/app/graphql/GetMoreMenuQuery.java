/*
 * Defines a fixed GraphQL query with no variables that fetches two menu configurations, moreMenu
 * and mobileMenu, under myalkimii.system, and maps the JSON reply into immutable nested value
 * classes. The query object gives the Apollo runtime its document, operation id and name. It
 * builds request bodies through OperationRequestBodyComposer and parses replies with
 * SimpleOperationResponseParser, which drives Data.Mapper down the tree. Each nested class pairs a
 * static $responseFields table with a Mapper that reads those fields from a ResponseReader and a
 * marshaller that writes them back by the same indexes, so the table, the mapper, the marshaller
 * and the query text must change together. Every value class caches its toString and hashCode
 * after first use.
 */
package com.lorsavex.connect.app.graphql;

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

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 * Operation.Variables is the plain base type because the query takes no arguments.
 */
public final class GetMoreMenuQuery implements Query<GetMoreMenuQuery.Data, GetMoreMenuQuery.Data, Operation.Variables> {
    /**
     * Identifier handed out by operationId(); it is kept as opaque text here and is not derived
     * from anything else in this class.
     */
    public static final String OPERATION_ID = "6fa937a2dd6442012cc2619ffc21c0933c3b3b6d78a2e21be2eac17848d256d9";

    /**
     * The multi-line text is the readable form of the query, and minify collapses its whitespace
     * once, at class initialisation, so every caller shares the compact string. Each field
     * selected here, including every __typename, needs a matching entry in the $responseFields of
     * the class that maps that level of the tree, or the mappers will not pick it up.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetMoreMenu {\n"
                    + "  myalkimii {\n"
                    + "    __typename\n"
                    + "    system {\n"
                    + "      __typename\n"
                    + "      moreMenu {\n"
                    + "        __typename\n"
                    + "        menu {\n"
                    + "          __typename\n"
                    + "          enabled\n"
                    + "          tabs {\n"
                    + "            __typename\n"
                    + "            tabId\n"
                    + "            enabled\n"
                    + "            description\n"
                    + "            pos\n"
                    + "          }\n"
                    + "        }\n"
                    + "      }\n"
                    + "      mobileMenu {\n"
                    + "        __typename\n"
                    + "        tabbar {\n"
                    + "          __typename\n"
                    + "          enabled\n"
                    + "          tabs {\n"
                    + "            __typename\n"
                    + "            tabId\n"
                    + "            enabled\n"
                    + "            description\n"
                    + "            pos\n"
                    + "          }\n"
                    + "        }\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}");

    /**
     * Anonymous OperationName whose name() matches the operation name declared in QUERY_DOCUMENT.
     * The request composer receives this query object, so both the name and the document reach the
     * body it builds.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetMoreMenu";
        }
    };

    /**
     * The query declares no variables, so the shared empty instance is used and variables()
     * returns it unchanged on every call.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @NotNull
    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @NotNull
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @NotNull
    @Override
    public Data wrapData(@NotNull GetMoreMenuQuery.Data data) {
        // Raw and wrapped data are the same type, so the parsed Data is handed back as it is.
        return data;
    }

    @NotNull
    @Override
    public ByteString composeRequestBody() {
        // Default body: persisted-query flag off, query document included, and default scalar
        // adapters. The next overload keeps the same two flags and only swaps in the caller's
        // adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public @NotNull ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public @NotNull ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument, @NotNull ScalarTypeAdapters scalarTypeAdapters) {
        // Full form of composeRequestBody; the two shorter overloads are fixed choices of these
        // same arguments. Here the caller decides whether to use the persisted-query mode and
        // whether the query document goes into the body.
        return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public @NotNull Response<GetMoreMenuQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
        // Delegates with ScalarTypeAdapters.DEFAULT. This query selects only strings, booleans and
        // ints, so the selection contains no custom scalar that would need other adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public @NotNull Response<GetMoreMenuQuery.Data> parse(@NotNull BufferedSource source, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Every parse overload ends here. SimpleOperationResponseParser reads the reply from the
        // source and maps its data through responseFieldMapper(); an IOException from reading the
        // source propagates to the caller unchanged.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public @NotNull Response<GetMoreMenuQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public @NotNull Response<GetMoreMenuQuery.Data> parse(@NotNull ByteString byteString, @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in a fresh okio Buffer so the BufferedSource overload can read them. A
        // ByteString is immutable, so the caller's value is left intact.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new Data.Mapper is returned on each call. Each Mapper creates its child mappers in its
        // own fields, so one call yields a complete mapper tree down to Tab and Tab1.
        return new Data.Mapper();
    }

    /**
     * The query holds no per-instance data besides the shared empty variables, so every build()
     * returns a new but equivalent instance.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Package-private, so code outside this package obtains a Builder only through builder().
         */
        Builder() {
        }

        public GetMoreMenuQuery build() {
            return new GetMoreMenuQuery();
        }
    }

    /**
     * Root of the parsed result, the value that parse returns inside a Response; it holds only the
     * optional myalkimii object.
     */
    public static class Data implements Operation.Data {
        /**
         * forObject with optional set to true, so myalkimii may be null in the reply; the field
         * then stays null instead of failing construction.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("myalkimii", "myalkimii", null, true, Collections.<ResponseField.Condition>emptyList())
        };
        @Nullable
        final Myalkimii myalkimii;
        /**
         * Cache for toString; volatile makes a string stored by one thread visible to the others.
         * If two threads race on first use, each builds the text from the same final fields.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * A separate flag is needed because 0 is a valid hash value and cannot by itself mark the
         * cache as unset.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable Myalkimii myalkimii) {
            this.myalkimii = myalkimii;
        }

        @Nullable
        public Myalkimii myalkimii() {
            return myalkimii;
        }

        @Override
        public @NotNull ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null myalkimii is written as a null object instead of being skipped,
                    // matching its optional entry in $responseFields.
                    writer.writeObject($responseFields[0], myalkimii != null ? myalkimii.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards; nested values supply their own cached
            // text through string concatenation.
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
            // instanceof also accepts subclasses, because Data is not final; equality then rests
            // only on myalkimii.
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-aware comparison: two Data instances that both lack myalkimii are equal.
                return ((this.myalkimii == null) ? (that.myalkimii == null) : this.myalkimii.equals(that.myalkimii));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked case: with myalkimii null, h = 1 * 1000003 = 1000003, and 1000003 ^ 0 stays
            // 1000003. That value is cached and returned on every later call.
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
         * Holds only its child mapper, so one Data.Mapper can be reused across several replies.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Myalkimii.Mapper myalkimiiFieldMapper = new Myalkimii.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The anonymous ObjectReader adapts the shared myalkimiiFieldMapper to the reader
                // API. A null myalkimii in the reply leaves this local null, which the Data
                // constructor accepts.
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
     * Second level of the tree: the required GraphQL __typename and the optional system object.
     */
    public static class Myalkimii {
        /**
         * __typename is required and system is optional. The marshaller and the Mapper address
         * entries by array index, so reordering this array means updating both of them.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("system", "system", null, true, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull
        final String __typename;
        @Nullable
        final System system;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Myalkimii(@NotNull String __typename, @Nullable System system) {
            // A null __typename is rejected here with the message shown, so every Myalkimii
            // carries a type name, even one built by hand.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.system = system;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public System system() {
            return this.system;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes fields by the same indexes as $responseFields; the null check on
                    // system matches its optional flag.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], system != null ? system.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Myalkimii{"
                        + "__typename=" + __typename + ", "
                        + "system=" + system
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
                // __typename is compared directly because the constructor guarantees it is
                // non-null; system uses a null-aware check.
                return this.__typename.equals(that.__typename)
                        && ((this.system == null) ? (that.system == null) : this.system.equals(that.system));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same fold as Data: start at 1, then for each field multiply by 1000003 and XOR in
            // that field's hash. int overflow simply wraps, and a null system contributes 0.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (system == null) ? 0 : system.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Myalkimii> {
            /**
             * Child mapper created once per Myalkimii.Mapper and reused on every map call.
             */
            final System.Mapper systemFieldMapper = new System.Mapper();

            @Override
            public Myalkimii map(ResponseReader reader) {
                // Reads the required __typename; the constructor's checkNotNull still guards
                // against a null result.
                final String __typename = reader.readString($responseFields[0]);
                final System system = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<System>() {
                    @Override
                    public System read(ResponseReader reader) {
                        return systemFieldMapper.map(reader);
                    }
                });
                return new Myalkimii(__typename, system);
            }
        }
    }

    /**
     * Inside GetMoreMenuQuery this nested System hides java.lang.System, so code in this file that
     * needs the platform class must write java.lang.System in full.
     */
    public static class System {
        /**
         * All three entries are required, unlike myalkimii and system above, so moreMenu and
         * mobileMenu can be used without null checks.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("moreMenu", "moreMenu", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("mobileMenu", "mobileMenu", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull
        final String __typename;
        @NotNull
        final MoreMenu moreMenu;
        @NotNull
        final MobileMenu mobileMenu;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks each argument in parameter order, so when several are null the first one decides
         * which message is reported.
         */
        public System(@NotNull String __typename, @NotNull MoreMenu moreMenu, @NotNull MobileMenu mobileMenu) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.moreMenu = Utils.checkNotNull(moreMenu, "moreMenu == null");
            this.mobileMenu = Utils.checkNotNull(mobileMenu, "mobileMenu == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public MoreMenu moreMenu() {
            return this.moreMenu;
        }

        @NotNull
        public MobileMenu mobileMenu() {
            return this.mobileMenu;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // No null guard here, unlike Myalkimii, because the constructor has already
                    // ensured that both menus are non-null.
                    writer.writeObject($responseFields[1], moreMenu.marshaller());
                    writer.writeObject($responseFields[2], mobileMenu.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Nested menus are rendered through their own cached toString, so each node in the
            // tree builds its text only once.
            if ($toString == null) {
                $toString = "System{"
                        + "__typename=" + __typename + ", "
                        + "moreMenu=" + moreMenu + ", "
                        + "mobileMenu=" + mobileMenu
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof System) {
                System that = (System) o;
                return this.__typename.equals(that.__typename)
                        && this.moreMenu.equals(that.moreMenu)
                        && this.mobileMenu.equals(that.mobileMenu);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked step: after the first field h = 1000003 ^ typenameHash. It is multiplied by
            // 1000003 and XORed with moreMenu's hash, then the same again for mobileMenu, so
            // exchanging the two menus usually changes the result.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= moreMenu.hashCode();
                h *= 1000003;
                h ^= mobileMenu.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one mapper for each child object. map reads __typename, then moreMenu, then
         * mobileMenu, each through its own ObjectReader.
         */
        public static final class Mapper implements ResponseFieldMapper<System> {
            final MoreMenu.Mapper moreMenuFieldMapper = new MoreMenu.Mapper();
            final MobileMenu.Mapper mobileMenuFieldMapper = new MobileMenu.Mapper();

            @Override
            public System map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final MoreMenu moreMenu = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<MoreMenu>() {
                    @Override
                    public MoreMenu read(ResponseReader reader) {
                        return moreMenuFieldMapper.map(reader);
                    }
                });
                final MobileMenu mobileMenu = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<MobileMenu>() {
                    @Override
                    public MobileMenu read(ResponseReader reader) {
                        return mobileMenuFieldMapper.map(reader);
                    }
                });
                return new System(__typename, moreMenu, mobileMenu);
            }
        }
    }

    /**
     * Wrapper selected as moreMenu: a type name and one required menu object.
     */
    public static class MoreMenu {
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

        public MoreMenu(@NotNull String __typename, @NotNull Menu menu) {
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
                    // menu is non-null by construction, so its marshaller is written without a
                    // guard.
                    writer.writeObject($responseFields[1], menu.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "MoreMenu{"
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
            if (o instanceof MoreMenu) {
                MoreMenu that = (MoreMenu) o;
                // Both fields are non-null by construction, so plain equals calls are enough.
                return this.__typename.equals(that.__typename)
                        && this.menu.equals(that.menu);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same multiply-then-XOR fold, over __typename and then menu.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= menu.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<MoreMenu> {
            final Menu.Mapper menuFieldMapper = new Menu.Mapper();

            @Override
            public MoreMenu map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The anonymous ObjectReader adapts the shared menuFieldMapper to the reader API.
                // It is created anew on each map call but holds no state of its own.
                final Menu menu = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Menu>() {
                    @Override
                    public Menu read(ResponseReader reader) {
                        return menuFieldMapper.map(reader);
                    }
                });
                return new MoreMenu(__typename, menu);
            }
        }
    }

    /**
     * One menu configuration: an enabled flag plus a list of Tab entries in the order the reply
     * gives them. Nothing in this class sorts the tabs by pos.
     */
    public static class Menu {
        /**
         * Both enabled and tabs are required, so enabled is a primitive boolean and tabs is never
         * null; an empty JSON array yields an empty list.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("enabled", "enabled", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("tabs", "tabs", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull
        final String __typename;
        final boolean enabled;
        @NotNull
        final List<Tab> tabs;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The tabs list is stored as given, without a copy, so the caller and this Menu share the
         * same list object.
         */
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
                    // The ListWriter receives the raw list and casts each element to Tab to get
                    // its marshaller, so every element must be a Tab.
                    writer.writeList($responseFields[2], tabs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Tab) item).marshaller());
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
                // List.equals requires equal Tab values in the same order, so the same tabs in a
                // different order make two menus unequal.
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
                // Boolean.valueOf(enabled).hashCode() is 1231 for true and 1237 for false.
                // Example: for an enabled menu with type-name hash T and tabs hash L, h =
                // ((1000003 ^ T) * 1000003 ^ 1231) * 1000003 ^ L, where an empty list gives L = 1.
                h ^= Boolean.valueOf(enabled).hashCode();
                h *= 1000003;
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
                // readList calls this ListReader once per array element. Each element is read as
                // an object and passed to the single tabFieldMapper, so the resulting list keeps
                // the order of the reply.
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
     * One entry in menu.tabs: a required id, flag and position, with description as the only
     * optional field.
     */
    public static class Tab {
        /**
         * description is the only entry flagged optional, so readString may return null for it,
         * and the constructor accepts that.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("tabId", "tabId", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("enabled", "enabled", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("pos", "pos", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull
        final String __typename;
        @NotNull
        final String tabId;
        final boolean enabled;
        @Nullable
        final String description;
        /**
         * Primitive int read with readInt; nothing in this class checks its range or whether two
         * tabs share a position.
         */
        final int pos;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename and tabId are null-checked. description may be null, and the primitives
         * cannot be.
         */
        public Tab(@NotNull String __typename, @NotNull String tabId, boolean enabled, @Nullable String description, int pos) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.tabId = Utils.checkNotNull(tabId, "tabId == null");
            this.enabled = enabled;
            this.description = description;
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

        @Nullable
        public String description() {
            return this.description;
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
                    // description is passed even when it is null, which the optional flag on its
                    // field allows.
                    writer.writeString($responseFields[3], description);
                    writer.writeInt($responseFields[4], pos);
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
                        + "description=" + description + ", "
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
            // A Tab never equals a Tab1 holding identical values, because this instanceof check
            // names Tab alone.
            if (o instanceof Tab) {
                Tab that = (Tab) o;
                return this.__typename.equals(that.__typename)
                        && this.tabId.equals(that.tabId)
                        && this.enabled == that.enabled
                        && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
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
                h ^= (description == null) ? 0 : description.hashCode();
                h *= 1000003;
                // pos is XORed in directly because an int is its own hash. Example: if the fold up
                // to description gives H, a tab at pos 2 ends with H * 1000003 ^ 2.
                h ^= pos;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Has no child mappers because Tab holds only scalars. It reads the five fields in table
         * order and builds the Tab, whose constructor rejects a null __typename or tabId.
         */
        public static final class Mapper implements ResponseFieldMapper<Tab> {
            @Override
            public Tab map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String tabId = reader.readString($responseFields[1]);
                final boolean enabled = reader.readBoolean($responseFields[2]);
                // For the optional description, a null in the reply passes through as null.
                final String description = reader.readString($responseFields[3]);
                final int pos = reader.readInt($responseFields[4]);
                return new Tab(__typename, tabId, enabled, description, pos);
            }
        }
    }

    /**
     * Wrapper selected as mobileMenu: a type name and one required tabbar object, parallel to
     * MoreMenu.
     */
    public static class MobileMenu {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("tabbar", "tabbar", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull
        final String __typename;
        @NotNull
        final Tabbar tabbar;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public MobileMenu(@NotNull String __typename, @NotNull Tabbar tabbar) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // tabbar is required, so later methods use it without null checks.
            this.tabbar = Utils.checkNotNull(tabbar, "tabbar == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public Tabbar tabbar() {
            return this.tabbar;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // tabbar is non-null by construction, so its marshaller is written directly.
                    writer.writeObject($responseFields[1], tabbar.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "MobileMenu{"
                        + "__typename=" + __typename + ", "
                        + "tabbar=" + tabbar
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MobileMenu) {
                MobileMenu that = (MobileMenu) o;
                // Both fields are guaranteed non-null, so plain equals calls are used.
                return this.__typename.equals(that.__typename)
                        && this.tabbar.equals(that.tabbar);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same multiply-then-XOR fold, over __typename and then tabbar.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= tabbar.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<MobileMenu> {
            final Tabbar.Mapper tabbarFieldMapper = new Tabbar.Mapper();

            @Override
            public MobileMenu map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Delegates to the shared tabbarFieldMapper for the nested object; the result goes
                // to the constructor, which rejects null.
                final Tabbar tabbar = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Tabbar>() {
                    @Override
                    public Tabbar read(ResponseReader reader) {
                        return tabbarFieldMapper.map(reader);
                    }
                });
                return new MobileMenu(__typename, tabbar);
            }
        }
    }

    /**
     * Same shape as Menu but holding Tab1 entries, so the two menu trees stay separate types even
     * though their fields match.
     */
    public static class Tabbar {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("enabled", "enabled", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("tabs", "tabs", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull
        final String __typename;
        final boolean enabled;
        /**
         * Stored as given, without a copy; it is never null after construction, and an empty reply
         * array gives an empty list.
         */
        @NotNull
        final List<Tab1> tabs;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Tabbar(@NotNull String __typename, boolean enabled, @NotNull List<Tab1> tabs) {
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
        public List<Tab1> tabs() {
            return this.tabs;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], enabled);
                    // Every element must be a Tab1; the cast gives each item's marshaller, and
                    // items are written in list order.
                    writer.writeList($responseFields[2], tabs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Tab1) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Tabbar{"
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
            if (o instanceof Tabbar) {
                Tabbar that = (Tabbar) o;
                // The tab lists must hold equal Tab1 values in the same order for two tabbars to
                // be equal.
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
                // 1231 for an enabled tabbar and 1237 for a disabled one, folded in the same way
                // as in Menu.
                h ^= Boolean.valueOf(enabled).hashCode();
                h *= 1000003;
                h ^= tabs.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Tabbar> {
            final Tab1.Mapper tab1FieldMapper = new Tab1.Mapper();

            @Override
            public Tabbar map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final boolean enabled = reader.readBoolean($responseFields[1]);
                // One call per array element, each mapped by the single tab1FieldMapper, so the
                // list keeps the reply's order.
                final List<Tab1> tabs = reader.readList($responseFields[2], new ResponseReader.ListReader<Tab1>() {
                    @Override
                    public Tab1 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Tab1>() {
                            @Override
                            public Tab1 read(ResponseReader reader) {
                                return tab1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new Tabbar(__typename, enabled, tabs);
            }
        }
    }

    /**
     * Structural twin of Tab, used for mobileMenu.tabbar.tabs. Each class has its own
     * $responseFields, Mapper and marshaller, so a change to one tab selection in QUERY_DOCUMENT
     * belongs in the class that maps that selection.
     */
    public static class Tab1 {
        /**
         * Same five entries as Tab; description is the only optional one.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("tabId", "tabId", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("enabled", "enabled", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("pos", "pos", null, false, Collections.<ResponseField.Condition>emptyList())
        };
        @NotNull
        final String __typename;
        @NotNull
        final String tabId;
        final boolean enabled;
        @Nullable
        final String description;
        final int pos;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename and tabId are null-checked; description may be null.
         */
        public Tab1(@NotNull String __typename, @NotNull String tabId, boolean enabled, @Nullable String description, int pos) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.tabId = Utils.checkNotNull(tabId, "tabId == null");
            this.enabled = enabled;
            this.description = description;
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

        @Nullable
        public String description() {
            return this.description;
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
                    // A null description is written as null, as its optional flag allows.
                    writer.writeString($responseFields[3], description);
                    writer.writeInt($responseFields[4], pos);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Tab1{"
                        + "__typename=" + __typename + ", "
                        + "tabId=" + tabId + ", "
                        + "enabled=" + enabled + ", "
                        + "description=" + description + ", "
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
            // Only another Tab1 can be equal here; a Tab with the same values is not.
            if (o instanceof Tab1) {
                Tab1 that = (Tab1) o;
                return this.__typename.equals(that.__typename)
                        && this.tabId.equals(that.tabId)
                        && this.enabled == that.enabled
                        && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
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
                h ^= (description == null) ? 0 : description.hashCode();
                h *= 1000003;
                // pos is XORed in directly, as in Tab, so tabs that differ only in pos still
                // usually hash differently.
                h ^= pos;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the five scalar fields in table order with no child mappers, and relies on the
         * constructor to reject a null __typename or tabId.
         */
        public static final class Mapper implements ResponseFieldMapper<Tab1> {
            @Override
            public Tab1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String tabId = reader.readString($responseFields[1]);
                final boolean enabled = reader.readBoolean($responseFields[2]);
                // For the optional description, a null in the reply passes through as null.
                final String description = reader.readString($responseFields[3]);
                final int pos = reader.readInt($responseFields[4]);
                return new Tab1(__typename, tabId, enabled, description, pos);
            }
        }
    }
}
