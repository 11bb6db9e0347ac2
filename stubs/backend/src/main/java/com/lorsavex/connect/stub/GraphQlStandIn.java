/*
 * Stand-in for the app's GraphQL backend: serves the app's schema with graphql-java and resolves every field
 * generically from the seed file and from a store of objects by GraphQL type name that mutations change.
 * The rules are written at the top of BackendStub.
 */
package com.lorsavex.connect.stub;

import static graphql.schema.GraphQLTypeUtil.isNonNull;
import static graphql.schema.GraphQLTypeUtil.unwrapAll;
import static graphql.schema.GraphQLTypeUtil.unwrapNonNull;

import graphql.ExecutionInput;
import graphql.GraphqlErrorBuilder;
import graphql.GraphQL;
import graphql.execution.DataFetcherResult;
import graphql.execution.ExecutionStepInfo;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.EnumValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.ObjectValue;
import graphql.language.OperationDefinition;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLEnumType;
import graphql.schema.GraphQLFieldDefinition;
import graphql.schema.GraphQLFieldsContainer;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLInterfaceType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNamedType;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLUnionType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.InterfaceWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.ScalarInfo;
import graphql.schema.idl.ScalarWiringEnvironment;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.UnionWiringEnvironment;
import graphql.schema.idl.WiringFactory;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class GraphQlStandIn {

    private static final Object MISSING = new Object();
    private static final Set<String> DELETE = Set.of("delete", "remove", "destroy");
    /** "react" adds a Reaction (react(reactable, reaction)). */
    private static final Set<String> CREATE = Set.of("create", "add", "new", "send", "upload", "react");
    private static final Set<String> UPDATE = Set.of("update", "edit");
    /** The emoji character the app pairs with each reaction type (its reaction buttons, and findEmoji's drawables). */
    private static final Map<String, String> EMOJI = Map.of("like", "\uD83D\uDC4D", "love", "\u2764", "clap", "\uD83D\uDC4F",
            "laugh", "\uD83D\uDE02", "idea", "\uD83D\uDCA1", "pray", "\uD83D\uDE4F");
    /** What a message push (v2_message_data) holds: the message as the app's rooms read it. */
    private static final String MESSAGES = "query($room: ID) { myalkimii { comms { messages(room: $room) { nodes { id content token"
            + " createdAt updatedAt deletedAt forwarded room { id } files { id preview url thumb isVideo isImage isAudio isDocument }"
            + " user { id fullName profile { firstName lastName avatar { thumb } } } mentions { id targetedAt { id profile { firstName lastName } } }"
            + " reactionsSummary { emojis totalCount } repliedTo { id content token user { id fullName } }"
            + " poll { id isMultiVote isAnonymous token title totalVotes options { id text pollId totalVotes votedByMe } } } } } } }";

    private final GraphQLSchema schema;
    private final GraphQL graphql;
    private final Map<String, Object> seed;
    /** type name -> id -> object */
    private final Map<String, Map<String, Map<String, Object>>> store = new HashMap<>();
    /** type name -> objects that mutations created, newest first */
    private final Map<String, List<Map<String, Object>>> created = new HashMap<>();
    private final Set<String> deleted = new HashSet<>();
    private final Set<String> warned = new HashSet<>();
    private final Map<GraphQLType, Boolean> namespaceTypes = new HashMap<>();
    private long nextId = 100001;
    /** Where uploads are kept, for a created object that names an uploadKey (as awsFileUpload does). */
    private S3StandIn s3;
    private String baseUrl;
    /** The user the request is signed in as (its X-USER-ID header), or null. */
    private String caller;
    /** Where what the backend sends after a write goes (the ActionCable websocket). */
    CableStandIn cable;
    /** Whole weeks that the seeds' dates move by (BackendStub.moveDates), for what POST /seed sends too. */
    long weeks;
    /** Ids of the messages a request created, edited or reacted to, handed on once it is answered. */
    private final List<String> handOn = new ArrayList<>();

    GraphQlStandIn(File schemaFile, Map<String, Object> seed) {
        this.seed = seed;
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring().wiringFactory(new Wiring()).build();
        schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(schemaFile), wiring);
        graphql = GraphQL.newGraphQL(schema).build();
        register(section(schema.getQueryType()), schema.getQueryType());
        if (schema.getMutationType() != null) register(section(schema.getMutationType()), schema.getMutationType());
        Map<String, Object> extra = map(seed.get("Store"));
        if (extra != null) extra.forEach((type, items) -> register(items, schema.getType(type)));
    }

    // ---- HTTP: Apollo 2's JSON body, batch array and multipart upload form ----

    synchronized BackendStub.Reply handle(String contentType, byte[] body, S3StandIn s3, String baseUrl, String caller) {
        this.s3 = s3;
        this.baseUrl = baseUrl;
        this.caller = caller;
        Object request;
        if (contentType != null && contentType.startsWith("multipart/")) {
            Map<String, byte[]> files = new HashMap<>();
            Map<String, String> names = new HashMap<>();
            String operations = null, fileMap = null;
            for (String[] part : multipart(body, contentType, files)) {
                if (part[0].equals("operations")) operations = part[2];
                else if (part[0].equals("map")) fileMap = part[2];
                else names.put(part[0], part[1] == null ? "file" : part[1].replaceAll("[^A-Za-z0-9._-]", "_"));
            }
            request = BackendStub.GSON.fromJson(operations, Object.class);
            Map<String, Object> paths = map(BackendStub.GSON.fromJson(fileMap == null ? "{}" : fileMap, Object.class));
            for (Map.Entry<String, Object> e : paths.entrySet()) {
                String key = s3.put("uploads", nextId++ + "-" + names.get(e.getKey()),
                        files.get(e.getKey()), null);
                for (Object p : (List<?>) e.getValue()) setPath(request, String.valueOf(p), baseUrl + "/s3/uploads/" + key);
            }
        } else {
            request = BackendStub.GSON.fromJson(new String(body, StandardCharsets.UTF_8), Object.class);
        }
        if (request instanceof List<?> batch) {
            List<Object> results = new ArrayList<>();
            List<String> notes = new ArrayList<>();
            for (Object one : batch) {
                results.add(execute(map(one)));
                notes.add(note(map(one), map(results.get(results.size() - 1))));
            }
            return BackendStub.Reply.json(200, results, String.join(", ", notes));
        }
        Map<String, Object> result = execute(map(request));
        return BackendStub.Reply.json(200, result, note(map(request), result));
    }

    /** More seed data while running (POST /seed), merged as one more seed file would be. */
    synchronized BackendStub.Reply seed(byte[] body) {
        Map<String, Object> more = map(BackendStub.GSON.fromJson(new String(body, StandardCharsets.UTF_8), Object.class));
        BackendStub.moveDates(more, weeks);
        BackendStub.merge(seed, more);
        register(section(schema.getQueryType()), schema.getQueryType());
        Map<String, Object> extra = map(more.get("Store"));
        if (extra != null) extra.forEach((type, items) -> register(items, schema.getType(type)));
        return BackendStub.Reply.json(200, Map.of("status", "ok"), null);
    }

    private static String note(Map<String, Object> request, Map<String, Object> result) {
        Object errors = result.get("errors");
        return request.get("operationName")
                + (errors instanceof List<?> l && !l.isEmpty() ? " errors: " + BackendStub.GSON.toJson(l) : "");
    }

    synchronized Map<String, Object> execute(Map<String, Object> request) {
        Map<String, Object> variables = map(request.get("variables"));
        // Some of the app's operations have an empty variable list, "query Name() {", which graphql-java refuses.
        String query = String.valueOf(request.get("query")).replaceFirst("^(\\s*(?:query|mutation)\\s+\\w+)\\s*\\(\\s*\\)", "$1");
        Map<String, Object> result = graphql.execute(ExecutionInput.newExecutionInput()
                .query(query)
                .operationName((String) request.get("operationName"))
                .variables(variables == null ? Map.of() : variables)
                .build()).toSpecification();
        sendMessages();
        return result;
    }

    // ---- field resolution ----

    private Object fetch(DataFetchingEnvironment env) {
        GraphQLFieldDefinition field = env.getFieldDefinition();
        GraphQLObjectType parentType = (GraphQLObjectType) env.getParentType();
        Map<String, Object> parent = isRoot(parentType) ? section(parentType) : map(env.getSource());
        if (parent == null) return null;
        if (parent.get(field.getName()) instanceof Map<?, ?> seeded && seeded.get("__error") instanceof Map<?, ?> e) {
            return DataFetcherResult.newResult().error(GraphqlErrorBuilder.newError(env)
                    .message(String.valueOf(e.get("message"))).extensions(map(e.get("extensions"))).build()).build();
        }
        boolean namespaceChain = namespaceChain(env.getExecutionStepInfo().getParent());
        if (env.getOperationDefinition().getOperation() == OperationDefinition.Operation.MUTATION
                && mutationChain(env.getExecutionStepInfo().getParent())) {
            if (!isNamespaceField(field)) return mutate(field, env.getArguments(), parent, env.getExecutionStepInfo().getPath().getKeysOnly());
            Object namespace = parent.get(field.getName());
            return namespace instanceof Map<?, ?> ? namespace : new LinkedHashMap<>();
        }
        Object value = parent.containsKey(field.getName()) ? parent.get(field.getName()) : MISSING;
        // A request signed in as another stored user (after switchUser) has that user as its current user.
        Map<String, Object> me = field.getName().equals("currentUser") && caller != null && !caller.isEmpty()
                && unwrapNonNull(field.getType()) == schema.getObjectType("User")
                ? lookup(schema.getObjectType("User"), caller, false) : null;
        if (me != null && me != currentUser()) value = me;
        if (field.getName().equals("reactionsSummary") && parent.get("id") != null) value = reactionsSummary(field, parent);
        if (field.getName().matches("taskCount|taskDoneCount|checklistConfigLocations|overallRoomStatus|checklistDoneCount")) value = roomField(field.getName(), value, parent, parentType, env.getArguments());
        if (parent.get("id") != null) value = counted(parentType, field.getName(), parent, value);
        if (parentType.getName().equals("HousekeepingRoom") && field.getName().equals("issues")) value = roomIssues(value, parent);
        if (parentType.getName().equals("ScheduleDashboard") && field.getName().matches("appointments|shifts|next\\w+")) value = schedule(field.getName());
        Integer flagged = flagCount(field, parent, parentType);
        if (flagged != null) value = flagged;
        Object out = shape(value, field, env.getArguments(), parent, parentType, namespaceChain);
        // The evacuation list's people come grouped by department, first seen first, as the backend sends them.
        if (parentType.getName().equals("EvacList") && field.getName().equals("allPeople") && out instanceof List<?> people) {
            out = people.stream().collect(Collectors.groupingBy(p -> String.valueOf(map(p).get("department")), LinkedHashMap::new,
                    Collectors.toList())).values().stream().flatMap(List::stream).collect(Collectors.toList());
        }
        return out;
    }

    private Object shape(Object value, GraphQLFieldDefinition field, Map<String, Object> args,
                         Map<String, Object> parent, GraphQLObjectType parentType, boolean namespaceChain) {
        GraphQLType type = unwrapNonNull(field.getType());
        GraphQLType node = connectionNode(type);
        Object result;
        if (type instanceof GraphQLList list) {
            result = list(value, list.getWrappedType(), args, parent, parentType, namespaceChain);
        } else if (node != null && (value == MISSING || value instanceof List<?> || isConnectionMap(value))) {
            result = connection(value, node, args, parent, parentType, namespaceChain);
        } else if (type instanceof GraphQLFieldsContainer || type instanceof GraphQLUnionType) {
            result = single(value, type, field, args, namespaceChain);
        } else {
            result = value == MISSING ? null : value;
        }
        if (result == null && isNonNull(field.getType())) {
            result = fallback(field.getType(), parentType.getName() + "." + field.getName());
        }
        return result;
    }

    private List<Object> list(Object value, GraphQLType elementType, Map<String, Object> args,
                              Map<String, Object> parent, GraphQLType parentType, boolean namespaceChain) {
        GraphQLType element = unwrapAll(elementType);
        if (!isEntity(element)) {
            // An argument naming an enum of the schema (enumValues(enumName: "MomentType")) asks for its values: the
            // seeded items named like them, else each value of the schema's enum.
            GraphQLEnumType asked = args.values().stream().map(a -> schema.getType(String.valueOf(a)))
                    .filter(t -> t instanceof GraphQLEnumType).map(t -> (GraphQLEnumType) t).findFirst().orElse(null);
            if (asked != null && element instanceof GraphQLFieldsContainer) {
                List<Object> seeded = value instanceof List<?> l ? l.stream().filter(i -> map(i) != null
                        && asked.getValue(str(map(i).get("name"))) != null).collect(Collectors.toList()) : List.of();
                return !seeded.isEmpty() ? new ArrayList<>(seeded) : asked.getValues().stream().map(v -> {
                    Map<String, Object> named = new LinkedHashMap<>();
                    named.put("name", v.getName());
                    named.put("description", v.getDescription());
                    return (Object) named;
                }).collect(Collectors.toList());
            }
            if (value == MISSING || value == null) return null;
            List<Object> plain = value instanceof List<?> l ? new ArrayList<>(l) : new ArrayList<>(List.of(value));
            // Objects without id (team.leaves) are filtered by the arguments as the others are.
            return element instanceof GraphQLFieldsContainer ? filter(plain, args, element) : plain;
        }
        List<Object> base = new ArrayList<>();
        if (value == MISSING) {
            for (Map<String, Object> item : stored(element, false)) {
                if (namespaceChain || references(item, parentType, parent)) base.add(item);
            }
        } else if (value == null) {
            return null;
        } else {
            for (Object item : value instanceof List<?> l ? l : List.of(value)) {
                Object canonical = canonical(item, element);
                if (canonical != null) base.add(canonical);
            }
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : stored(element, true)) {
            if (!containsSame(base, item) && (namespaceChain || references(item, parentType, parent))) items.add(item);
        }
        items.addAll(base);
        // The Roster is the signed-in user's own: its lists hold no item of another user.
        if (parentType == schema.getType("Roster")) items.removeIf(i -> map(i).get("user") != null && !sameId(map(i).get("user"), me()));
        return filter(items, args, element);
    }

    private Map<String, Object> connection(Object value, GraphQLType node, Map<String, Object> args,
                                           Map<String, Object> parent, GraphQLType parentType, boolean namespaceChain) {
        Map<String, Object> out = new LinkedHashMap<>();
        Object items = value;
        if (value instanceof Map<?, ?> given) {
            out.putAll(map(given));
            items = given.containsKey("nodes") ? given.get("nodes") : ((List<?>) given.get("edges")).stream()
                    .map(edge -> map(edge).get("node")).collect(Collectors.toList());
        }
        List<Object> all = list(items, node, args, parent, parentType, namespaceChain);
        if (all == null) all = new ArrayList<>();
        // A "message" argument names the anchor a search load pages from (messages(room, before: id, message: id)):
        // the connection's message is the stored item with that id; before and after give the ones older and newer.
        if (args.get("message") != null) out.put("message", lookup(node, str(args.get("message")), false));
        // The items after the cursor an "after" argument names up to the one "before" names, the "first" or "last" N
        // of them. A cursor is an item's place in the list or its id. The list runs newest first; with an item's id
        // or "last" it is paged by time, oldest first: after an item come the newer ones (the places before it).
        String after = str(args.get("after")), before = str(args.get("before"));
        boolean byTime = args.get("last") != null || place(all, after) > -2 && !isPlace(all, after)
                || place(all, before) > -2 && !isPlace(all, before);
        int start = place(all, byTime ? before : after), end = place(all, byTime ? after : before);
        Object first = args.get(byTime ? "last" : "first"), last = args.get(byTime ? "first" : "last");
        int from = start == -2 ? 0 : start < 0 ? all.size() : start + 1;
        int to = end == -2 ? all.size() : Math.max(from, end);
        if (first instanceof Number n) to = Math.min(to, from + n.intValue());
        if (last instanceof Number n) from = Math.max(from, to - n.intValue());
        List<Object> nodes = new ArrayList<>(all.subList(from, to));
        List<Object> edges = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) edges.add(new LinkedHashMap<>(Map.of("node", nodes.get(i), "cursor", String.valueOf(from + i))));
        out.put("nodes", nodes);
        out.put("edges", edges);
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("hasNextPage", byTime ? from > 0 : to < all.size());
        pageInfo.put("hasPreviousPage", byTime ? to < all.size() : from > 0);
        pageInfo.put("startCursor", nodes.isEmpty() ? null : String.valueOf(from));
        pageInfo.put("endCursor", nodes.isEmpty() ? null : String.valueOf(to - 1));
        out.putIfAbsent("pageInfo", pageInfo);
        out.putIfAbsent("totalCount", all.size());
        return out;
    }

    /** A number below the list's size is an item's place. */
    private static boolean isPlace(List<Object> all, String cursor) {
        return cursor != null && cursor.matches("\\d{1,9}") && Integer.parseInt(cursor) < all.size();
    }

    /** The place a cursor names, by place or by the item's id; -1: no item; -2: no cursor. */
    private static int place(List<Object> all, String cursor) {
        if (cursor == null || cursor.isEmpty()) return -2;
        if (isPlace(all, cursor)) return Integer.parseInt(cursor);
        for (int i = 0; i < all.size(); i++) if (sameId(all.get(i), cursor)) return i;
        return -1;
    }

    private Object single(Object value, GraphQLType type, GraphQLFieldDefinition field, Map<String, Object> args,
                          boolean namespaceChain) {
        String id = idArgument(field, args, type);
        if (value instanceof List<?> collection) {
            if (id == null && !args.isEmpty()) collection = list(value, type, args, null, null, namespaceChain);
            for (Object item : collection) {
                if (id == null || id.equals(str(map(item) == null ? null : map(item).get("id")))) return canonical(item, type);
            }
            return null;
        }
        if (value == MISSING) {
            if (id != null) return lookup(type, id, false);
            return namespaceChain && (!hasId(type) || isNamespaceType(type)) && type instanceof GraphQLObjectType
                    ? new LinkedHashMap<>() : null;
        }
        return canonical(value, type);
    }

    /** An object with an id stands for the stored object of its type with that id (gone once deleted). */
    private Object canonical(Object value, GraphQLType type) {
        if (value == null) return null;
        if (!(value instanceof Map<?, ?>)) {
            return isEntity(type) ? lookup(type, str(value), true) : value;
        }
        Map<String, Object> object = map(value);
        GraphQLObjectType concrete = concreteType(object, type);
        String id = str(object.get("id"));
        if (concrete == null || id == null || !hasId(concrete)) return object;
        if (deleted.contains(concrete.getName() + ":" + id)) return null;
        Map<String, Object> kept = collection(concrete.getName()).get(id);
        return kept != null ? kept : object;
    }

    /** The stored object of a type with an id; when there is none, a bare {"id": id} if asked for, else null. */
    private Map<String, Object> lookup(GraphQLType type, String id, boolean bare) {
        for (String name : concreteNames(type)) {
            if (deleted.contains(name + ":" + id)) return null;
            Map<String, Object> kept = collection(name).get(id);
            if (kept != null) return kept;
        }
        if (!bare || id == null) return null;
        Map<String, Object> reference = new LinkedHashMap<>();
        reference.put("id", id);
        return reference;
    }

    /** Stored objects of a type (or of the types of an interface or union): the created ones or the others. */
    private List<Map<String, Object>> stored(GraphQLType type, boolean createdOnes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String name : concreteNames(type)) {
            List<Map<String, Object>> made = created.getOrDefault(name, List.of());
            if (createdOnes) out.addAll(made);
            else collection(name).values().stream().filter(o -> !containsSame(made, o)).forEach(out::add);
        }
        return out;
    }

    /** Whether an object names the parent object's id under a key like the parent's type (task, taskId, ...). */
    private static boolean references(Map<String, Object> item, GraphQLType parentType, Map<String, Object> parent) {
        String parentId = parent == null ? null : str(parent.get("id"));
        if (parentId == null || !(parentType instanceof GraphQLNamedType named)) return false;
        String parentName = named.getName().toLowerCase();
        if (holds(item, parentName, parentId)) return true;
        for (Map.Entry<String, Object> e : item.entrySet()) {
            String key = e.getKey().toLowerCase().replaceAll("_?id$", "");
            if (key.isEmpty() || !(parentName.endsWith(key) || key.endsWith(parentName))) continue;
            if (sameId(e.getValue(), parentId)) return true;
        }
        return false;
    }

    /** A comment names what it is about by holder and holderType (holder: "5", holderType: dynamic_checklists_task). */
    private static boolean holds(Map<String, Object> item, String parentName, String parentId) {
        return sameId(item.get("holder"), parentId) && str(item.get("holderType")) != null
                && str(item.get("holderType")).replace("_", "").toLowerCase().endsWith(parentName);
    }

    private static boolean sameId(Object value, String id) {
        if (value instanceof Map<?, ?> m) return id.equals(str(m.get("id")));
        if (value instanceof List<?> l) return l.stream().anyMatch(v -> sameId(v, id));
        return id.equals(str(value));
    }

    /**
     * Keeps the items that match each scalar argument whose name the items hold as a key; a date argument named
     * from/start… or to/until/end… is a bound of the items' own dates (span): fromDate 2027-01-01 keeps the items
     * whose span ends on or after it, toDate the ones whose span starts on or before it, and a bounded list comes in
     * the order of its items' start.
     * A Boolean argument that names a time field of the items with "At" (archived: archivedAt) keeps the items
     * whose time is set (true) or not (false), but deleted: true keeps them all; a search, keyword or filter text
     * keeps the items with a text holding it, their own or one of the objects they hold (a pack user's pack.name),
     * unless it is a stored object's id (the maintenance dashboard sends its hotel's id as keyword).
     */
    private List<Object> filter(List<Object> items, Map<String, Object> args, GraphQLType element) {
        args = asFields(items, args, element);
        boolean spans = items.stream().anyMatch(i -> span(i) != null), dated = false;
        for (Map.Entry<String, Object> arg : args.entrySet()) {
            Object wanted = arg.getValue();
            // A list of ids keeps the items that name one of them under its name (authors: ["8"]).
            if (wanted instanceof List<?> ids && !ids.isEmpty()
                    && items.stream().anyMatch(i -> i instanceof Map<?, ?> m && m.containsKey(arg.getKey()))) {
                items = items.stream().filter(i -> i instanceof Map<?, ?> m && ids.stream().anyMatch(w -> sameId(m.get(arg.getKey()), str(w))))
                        .collect(Collectors.toList());
                continue;
            }
            if (wanted == null || wanted instanceof Map<?, ?> || wanted instanceof List<?>) continue;
            String w = str(wanted), key = arg.getKey().toLowerCase();
            int bound = !w.matches("\\d{4}-\\d{2}-\\d{2}.*") ? 0 : key.matches("(from|start).*") ? 1 : key.matches("(to|until|end).*") ? -1 : 0;
            boolean held = items.stream().anyMatch(i -> i instanceof Map<?, ?> m && m.containsKey(arg.getKey()));
            if (bound != 0 && spans) {
                dated = true;
                items = items.stream().filter(i -> span(i) != null && day(span(i)[bound > 0 ? 1 : 0]).compareTo(day(w)) * bound >= 0)
                        .collect(Collectors.toList());
                continue;
            }
            if (!held) {
                String text = str(wanted).toLowerCase();
                // deleted: true asks for the deleted items too (a chat shows them as deleted), false for the others.
                if (wanted instanceof Boolean set && element instanceof GraphQLFieldsContainer c
                        && c.getFieldDefinition(arg.getKey() + "At") != null && !(set && arg.getKey().equals("deleted"))) {
                    items = items.stream().filter(i -> i instanceof Map<?, ?> m && (m.get(arg.getKey() + "At") != null) == set)
                            .collect(Collectors.toList());
                } else if (arg.getKey().matches("search|keyword|filter") && !text.isEmpty()
                        && store.values().stream().noneMatch(objects -> objects.containsKey(str(wanted)))) {
                    items = items.stream().filter(i -> i instanceof Map<?, ?> m && texts(m, element).stream()
                            .anyMatch(v -> v instanceof String t && t.toLowerCase().contains(text))).collect(Collectors.toList());
                }
                continue;
            }
            items = items.stream().filter(i -> i instanceof Map<?, ?> m && sameId(m.get(arg.getKey()), w)).collect(Collectors.toList());
        }
        if (dated) items.sort(java.util.Comparator.comparing(i -> span(i)[0]));
        return items;
    }

    /** An item's own values and those of the objects it holds, as stored (a pack user's pack: its name). */
    private List<Object> texts(Map<?, ?> item, GraphQLType type) {
        List<Object> out = new ArrayList<>(item.values());
        for (Map.Entry<?, ?> e : item.entrySet()) {
            GraphQLFieldDefinition f = type instanceof GraphQLFieldsContainer c ? c.getFieldDefinition(str(e.getKey())) : null;
            Object kept = e.getValue() instanceof Map<?, ?> held && f != null ? canonical(held, unwrapAll(f.getType())) : e.getValue();
            if (kept instanceof Map<?, ?> m) out.addAll(m.values());
        }
        return out;
    }

    /**
     * An item's first and last own date (fromDate-toDate, shiftStart-shiftEnd, validDate-validUntil, momentHappening),
     * save the times its record was changed (…At); with none, those of the first object it holds that has some (a
     * check-in's appointment); else null.
     */
    private static String[] span(Object item) {
        Map<String, Object> m = map(item);
        if (m == null) return null;
        List<Map<String, Object>> held = new ArrayList<>(List.of(m));
        m.values().forEach(v -> { if (map(v) != null) held.add(map(v)); });
        for (Map<String, Object> one : held) {
            List<String> dates = one.entrySet().stream().filter(e -> !e.getKey().endsWith("At") && e.getValue() instanceof String t
                    && t.matches("\\d{4}-\\d{2}-\\d{2}.*")).map(e -> (String) e.getValue()).sorted().collect(Collectors.toList());
            if (!dates.isEmpty()) return new String[] {dates.get(0), dates.get(dates.size() - 1)};
        }
        return null;
    }

    private static String day(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /**
     * An argument that the items hold under no key stands for the field toFields names (status: roomStatus), as in a
     * mutation; a person's id (…By, …To) that names no field, for the one object field that begins with its first word
     * (returnedTo: returnedBy), else for the one User field (authorisedBy: a visitor's user).
     */
    private static Map<String, Object> asFields(List<Object> items, Map<String, Object> args, GraphQLType element) {
        if (!(element instanceof GraphQLObjectType type)) return args;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> arg : args.entrySet()) {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put(arg.getKey(), arg.getValue());
            if (arg.getValue() != null && items.stream().noneMatch(i -> map(i) != null && map(i).containsKey(arg.getKey()))) toFields(type, one);
            if (arg.getValue() != null && one.containsKey(arg.getKey()) && type.getFieldDefinition(arg.getKey()) == null && arg.getKey().matches(".+(By|To)")) {
                String first = arg.getKey().split("(?=[A-Z])")[0];
                List<GraphQLFieldDefinition> objects = type.getFieldDefinitions().stream()
                        .filter(f -> unwrapNonNull(f.getType()) instanceof GraphQLObjectType).collect(Collectors.toList());
                List<GraphQLFieldDefinition> named = objects.stream().filter(f -> f.getName().startsWith(first)).collect(Collectors.toList());
                if (named.isEmpty()) named = objects.stream().filter(f -> ((GraphQLObjectType) unwrapNonNull(f.getType())).getName().equals("User")).collect(Collectors.toList());
                if (named.size() == 1) one.put(named.get(0).getName(), one.remove(arg.getKey()));
            }
            if (one.containsKey(arg.getKey())) out.put(arg.getKey(), arg.getValue());
            else out.putAll(one);
        }
        return out;
    }

    /**
     * An Int field named like a Boolean field of the items of its object's list, with Count (evacuatedCount:
     * allPeople's evacuated), counts the stored items whose flag is set; else null.
     */
    private Integer flagCount(GraphQLFieldDefinition field, Map<String, Object> parent, GraphQLObjectType parentType) {
        String flag = field.getName().replaceAll("Count$", "");
        if (flag.equals(field.getName()) || !(unwrapNonNull(field.getType()) instanceof GraphQLScalarType i && i.getName().equals("Int"))) return null;
        for (GraphQLFieldDefinition f : parentType.getFieldDefinitions()) {
            if (!(unwrapNonNull(f.getType()) instanceof GraphQLList) || !(unwrapAll(f.getType()) instanceof GraphQLObjectType o)
                    || o.getFieldDefinition(flag) == null || !(parent.get(f.getName()) instanceof List<?> items)) continue;
            return (int) items.stream().map(item -> map(canonical(item, o))).filter(item -> item != null && Boolean.TRUE.equals(item.get(flag))).count();
        }
        return null;
    }

    /** A plain value for a non-null field that the seed leaves out. */
    private Object fallback(GraphQLOutputType type, String where) {
        if (warned.add(where)) System.err.println("stub: no seed value for non-null " + where + ", using a default");
        GraphQLType t = unwrapNonNull(type);
        if (t instanceof GraphQLList) return new ArrayList<>();
        if (t instanceof GraphQLFieldsContainer || t instanceof GraphQLUnionType) return new LinkedHashMap<>();
        if (t instanceof GraphQLEnumType e) return success(e) != null ? success(e) : e.getValues().get(0).getName();
        String name = ((GraphQLNamedType) t).getName();
        switch (name) {
            case "Boolean": return false;
            case "Int": return 0;
            case "Float": return 0.0;
            case "ID": return "0";
            default:
                if (name.contains("Time")) return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
                if (name.contains("Date")) return LocalDate.now().toString();
                return "";
        }
    }

    /** The value of a status enum that means success (H200, OK, SUCCESS), if it has one. */
    private static String success(GraphQLEnumType type) {
        return type.getValues().stream().map(v -> v.getName())
                .filter(n -> n.matches("(?i)h?200|ok|success")).findFirst().orElse(null);
    }

    // ---- mutations ----

    private Object mutate(GraphQLFieldDefinition field, Map<String, Object> args, Map<String, Object> parent, List<String> path) {
        String name = field.getName();
        keepStatus(name, args, path);
        Set<String> words = Arrays.stream(name.split("(?<=[a-z0-9])(?=[A-Z])|_"))
                .map(String::toLowerCase).collect(Collectors.toSet());
        boolean delete = words.stream().anyMatch(DELETE::contains);
        boolean update = !delete && words.stream().anyMatch(UPDATE::contains);
        boolean create = !delete && !update && words.stream().anyMatch(CREATE::contains);
        GraphQLObjectType entity = entityType(unwrapAll(field.getType()), name);
        boolean seeded = parent.containsKey(name);
        if (name.equals("approveLoginRequest") && answerLoginRequest(args) instanceof Map<?, ?> request) return request;
        Map<String, Object> object = create && entity != null && !seeded ? join(entity, field, args) : null;
        if (words.contains("forward") && entity != null && !seeded) object = forward(entity, args);
        if (object == null && entity != null && (!seeded || delete || update || create)) {
            object = store(entity, field, args, delete, update, create, words.contains("all"));
            if (name.equals("voteCreate") && object != null) awardVote(object);
        }
        if (object == null && entity == null && !delete && !create) object = mergeEach(args);
        if (object != null && entity != null && !delete) answers(entity, args);
        if (object != null && entity != null && !delete) messageChanged(entity, object);
        Map<String, Object> set = object == null && !delete && !create ? setQueryFields(path, field, args) : null;
        if (object == null && entity == null && (create || delete || args.isEmpty())) flag(path, name, args, create);
        if (name.equals("setMenuPreferences") && map(args.get("input")) != null) return setMenuPreference(map(args.get("input")));
        if (name.equals("shiftnoteCreate") && object != null) inCallersHotel(object);
        if (name.equals("approve")) countDates(args);
        if (name.equals("profileRequestChange")) requestChange(path, args);
        if (seeded) return parent.get(name);
        return set != null ? set : answer(field.getType(), object, entity);
    }

    /**
     * The status the backend keeps after a clock punch or a finished pack: contactlessPunchCreate(type) moves the
     * clocked status of the query's contactlessClocking at its path (PUNCH_1 clocks in, PUNCH_2 clocks out, PUNCH_4
     * starts or ends a break); packCompleted(packId) completes the PackUser of that Pack (PUS_2), no longer a starter pack.
     */
    private void keepStatus(String name, Map<String, Object> args, List<String> path) {
        boolean packDone = name.equals("packCompleted") && args.get("packId") != null;
        for (Map<String, Object> packUser : packDone ? collection("PackUser").values() : List.<Map<String, Object>>of()) {
            if (!sameId(packUser.get("pack"), str(args.get("packId")))) continue;
            packUser.put("status", "PUS_2");
            deleted.add("StarterPack:" + str(packUser.get("id")));
        }
        if (!name.equals("contactlessPunchCreate") || args.get("type") == null) return;
        Map<String, Object> at = section(schema.getQueryType());
        for (String key : path.subList(0, path.size() - 1)) {
            if (!(at.get(key) instanceof Map<?, ?>)) at.put(key, new LinkedHashMap<String, Object>());
            at = map(at.get(key));
        }
        if (!(at.get("contactlessClocking") instanceof Map<?, ?>)) at.put("contactlessClocking", new LinkedHashMap<String, Object>());
        Map<String, Object> clocking = map(at.get("contactlessClocking"));
        if (!(clocking.get("clocked") instanceof Map<?, ?>)) clocking.put("clocked", new LinkedHashMap<String, Object>());
        Map<String, Object> clocked = map(clocking.get("clocked"));
        String type = str(args.get("type"));
        if (type.equals("PUNCH_1") || type.equals("PUNCH_2")) clocked.put("clockIn", type.equals("PUNCH_1"));
        if (type.equals("PUNCH_1") || type.equals("PUNCH_2")) clocked.put("onBreak", false);
        if (type.equals("PUNCH_4")) clocked.put("onBreak", !Boolean.TRUE.equals(clocked.get("onBreak")));
    }

    /**
     * setMenuPreferences(input: {tabId, enabled, pos}) sets that tab of myalkimii.menuPreferences.menu (the home's
     * favourite tools), or adds it, and answers with it.
     */
    private Map<String, Object> setMenuPreference(Map<String, Object> input) {
        Map<String, Object> at = section(schema.getQueryType());
        for (String key : List.of("myalkimii", "menuPreferences", "menu")) {
            if (!(at.get(key) instanceof Map<?, ?>)) at.put(key, new LinkedHashMap<String, Object>());
            at = map(at.get(key));
        }
        if (!(at.get("tabs") instanceof List<?>)) at.put("tabs", new ArrayList<Object>());
        @SuppressWarnings("unchecked")
        List<Object> tabs = (List<Object>) at.get("tabs");
        Map<String, Object> tab = tabs.stream().map(GraphQlStandIn::map)
                .filter(t -> t != null && String.valueOf(input.get("tabId")).equals(str(t.get("tabId")))).findFirst().orElse(null);
        if (tab == null) tabs.add(tab = new LinkedHashMap<>());
        for (Map.Entry<String, Object> e : input.entrySet()) if (e.getValue() != null) tab.put(e.getKey(), e.getValue());
        return tab;
    }

    /**
     * A maintenance room (a ChecklistConfigLocation, or a Checklist) counts its stored checklist's tasks: taskCount
     * them all, taskDoneCount the done ones, so both follow each tick; its overallRoomStatus is not_completed… while a
     * task is still to do, completed… once none is, …_with_issues while a task has a warning or an issue reported from
     * the room is open; checklistConfigLocations(status) keeps the rooms of that status (not_completed: with issues
     * too), and a ChecklistConfig's checklistDoneCount counts the completed rooms.
     */
    private Object roomField(String name, Object value, Map<String, Object> parent, GraphQLObjectType parentType,
                             Map<String, Object> args) {
        if (name.equals("checklistConfigLocations") && value instanceof List<?> rooms && args.get("status") != null) {
            return rooms.stream().filter(r -> roomStatus(map(r)) == null || roomStatus(map(r)).startsWith(str(args.get("status"))))
                    .collect(Collectors.toList());
        }
        if (name.equals("checklistDoneCount")) return !parentType.getName().equals("ChecklistConfig") ? value : (int) collection("ChecklistConfigLocation")
                .values().stream().filter(r -> String.valueOf(roomStatus(r) != null ? roomStatus(r) : r.get("overallRoomStatus")).startsWith("completed")).count();
        if (name.equals("overallRoomStatus")) return roomStatus(parent) == null ? value : roomStatus(parent);
        int[] p = parentType.getName().matches("Checklist|ChecklistConfigLocation") ? roomProgress(parent) : null;
        return p == null ? value : name.equals("taskCount") ? p[0] : p[1];
    }

    private String roomStatus(Map<String, Object> room) {
        int[] p = roomProgress(room);
        return p == null ? null : (p[1] < p[0] ? "not_completed" : "completed") + (p[2] > 0 ? "_with_issues" : "");
    }

    /** {tasks, done, issues: tasks with a warning and open issues in its room} of the stored Checklist with the room's id, or null when none with tasks is stored. */
    private int[] roomProgress(Map<String, Object> room) {
        Map<String, Object> checklist = room == null ? null : collection("Checklist").get(str(room.get("id")));
        Object held = checklist == null ? null : checklist.get("tasks");
        List<?> tasks = held instanceof Map<?, ?> m && m.get("nodes") instanceof List<?> n ? n : held instanceof List<?> l ? l : null;
        if (tasks == null) return null;
        int[] progress = new int[3];
        for (Object t : tasks) {
            Map<String, Object> task = map(canonical(t, schema.getType("Task")));
            if (task == null) continue;
            progress[0]++;
            if (Boolean.TRUE.equals(task.get("done"))) progress[1]++;
            if (Boolean.TRUE.equals(task.get("warning"))) progress[2]++;
        }
        Object place = room.get("propertyRoom");
        for (Map<String, Object> issue : collection("Task").values()) {
            if (place != null && !Boolean.TRUE.equals(issue.get("completed")) && canonical(issue, schema.getType("Task")) != null
                    && sameId(issue.get("room"), str(map(place) != null ? map(place).get("id") : place))) progress[2]++;
        }
        return progress;
    }

    /** A housekeeping room's issues: the seeded ones and the maintenance tasks created for the room (taskCreate(propertyRoom)). */
    private Object roomIssues(Object value, Map<String, Object> room) {
        List<Object> issues = new ArrayList<>(value instanceof List<?> l ? l : List.of());
        created.getOrDefault("Task", List.of()).stream().filter(t -> sameId(t.get("room"), str(room.get("id")))).forEach(issues::add);
        return issues.isEmpty() ? value : issues;
    }

    /** shiftnoteCreate: the note is in the signed-in user's current hotel, as the backend files it (the list is by hotel). */
    private void inCallersHotel(Map<String, Object> note) {
        Map<String, Object> me = caller == null || caller.isEmpty() ? null : lookup(schema.getObjectType("User"), caller, false);
        if (me == null) me = currentUser();
        if (me != null && me.get("hotel") != null) note.putIfAbsent("hotel", me.get("hotel"));
    }

    /** approve(leaveRequests: [{id, status}]): a LeaveRequest holding one of those dates counts its dates by status again. */
    private void countDates(Map<String, Object> args) {
        if (!(args.get("leaveRequests") instanceof List<?> inputs)) return;
        for (Map<String, Object> request : collection("LeaveRequest").values()) {
            Object held = request.get("requestedDates");
            List<?> dates = held instanceof Map<?, ?> m && m.get("nodes") instanceof List<?> n ? n : held instanceof List<?> l ? l : List.of();
            if (dates.stream().noneMatch(d -> inputs.stream().anyMatch(i -> map(i) != null && sameId(d, str(map(i).get("id")))))) continue;
            Map<String, Integer> counts = new HashMap<>();
            for (Object d : dates) {
                Map<String, Object> date = map(canonical(d, schema.getType("RequestedDate")));
                if (date != null) counts.merge(String.valueOf(date.get("status")), 1, Integer::sum);
            }
            request.put("totalPendingDates", counts.getOrDefault("pending", 0));
            request.put("totalApprovedDates", counts.getOrDefault("approve", 0));
            request.put("totalDeclinedDates", counts.getOrDefault("decline", 0));
        }
    }

    /**
     * profileRequestChange(personalDetail, paymentDetail): the request waits for HR as the pendingChanges of the query's
     * profile at its path (myalkimii.team.profile): the values sent over the pending ones (an ID as the stored object
     * it names), each one's path from its …Detail (personalDetail.knownBy, bankDetail.accountName, an ID with Id:
     * personalDetail.citizenshipId) pending in its statuses, and hasPendingChanges true.
     */
    private void requestChange(List<String> path, Map<String, Object> args) {
        Map<String, Object> at = section(schema.getQueryType());
        for (String key : path.subList(0, path.size() - 1)) at = map(at.get(key)) != null ? map(at.get(key)) : new LinkedHashMap<>();
        GraphQLObjectType type = schema.getObjectType("Profile");
        Map<String, Object> profile = map(canonical(at.get("profile"), type));
        if (profile == null) return;
        if (!(profile.get("pendingChanges") instanceof Map<?, ?>)) profile.put("pendingChanges", new LinkedHashMap<String, Object>());
        Map<String, Object> pending = map(profile.get("pendingChanges"));
        // with nothing pending yet, a detail's pending values are its current ones
        args.keySet().forEach(k -> { if (map(profile.get(k)) != null) pending.putIfAbsent(k, BackendStub.GSON.fromJson(BackendStub.GSON.toJson(profile.get(k)), Object.class)); });
        List<Object> statuses = new ArrayList<>(pending.get("statuses") instanceof List<?> l ? l : List.of());
        pendingValues(pending, (GraphQLObjectType) unwrapAll(type.getFieldDefinition("pendingChanges").getType()), args, "", statuses);
        pending.put("statuses", statuses);
        profile.put("hasPendingChanges", true);
    }

    private void pendingValues(Map<String, Object> into, GraphQLObjectType type, Map<String, Object> sent, String path, List<Object> statuses) {
        for (Map.Entry<String, Object> e : sent.entrySet()) {
            GraphQLFieldDefinition f = type.getFieldDefinition(e.getKey());
            if (f == null || e.getValue() == null || e.getKey().equals("id")) continue;
            GraphQLType t = unwrapAll(f.getType());
            String at = (path.isEmpty() || e.getKey().endsWith("Detail") ? "" : path + ".") + e.getKey();
            if (map(e.getValue()) != null && t instanceof GraphQLObjectType o) {
                if (!(into.get(e.getKey()) instanceof Map<?, ?>)) into.put(e.getKey(), new LinkedHashMap<String, Object>());
                pendingValues(map(into.get(e.getKey())), o, map(e.getValue()), at, statuses);
                continue;
            }
            boolean named = hasId(t) && !(e.getValue() instanceof List<?>);
            into.put(e.getKey(), named ? lookup(t, str(e.getValue()), true) : e.getValue());
            String changed = at + (named ? "Id" : "");
            statuses.removeIf(s -> map(s) != null && changed.equals(map(s).get("path")));
            statuses.add(new LinkedHashMap<>(Map.of("path", changed, "status", "pending")));
        }
    }

    /**
     * A mutation about no type whose argument is a list of inputs with ids (approve(leaveRequests: [{id, status}])):
     * each input merges into the stored object with its id whose type has the most of the input's fields. The first.
     */
    private Map<String, Object> mergeEach(Map<String, Object> args) {
        Map<String, Object> first = null;
        for (Object list : args.values()) {
            if (!(list instanceof List<?> inputs)) continue;
            for (Object input : inputs) {
                Map<String, Object> given = map(input);
                if (given == null || given.get("id") == null) continue;
                Map<String, Object> best = null;
                long most = 0;
                for (Map.Entry<String, Map<String, Map<String, Object>>> objects : store.entrySet()) {
                    Map<String, Object> kept = objects.getValue().get(str(given.get("id")));
                    if (kept == null || !(schema.getType(objects.getKey()) instanceof GraphQLObjectType t)) continue;
                    long fields = given.keySet().stream().filter(k -> t.getFieldDefinition(k) != null).count();
                    if (fields > most) { best = kept; most = fields; }
                }
                if (best == null) continue;
                Map<String, Object> target = best;
                given.forEach((k, v) -> { if (v != null && !k.equals("id")) target.put(k, v); });
                if (first == null) first = best;
            }
        }
        return first;
    }

    /**
     * A create mutation named after a field type of the type it acts on (taskCreateAttachment: Task, Attachment),
     * with an id argument that names a stored object of that type and an input that names a stored object of the
     * field type by id: that object comes to name this one ("task": id), so the field's list holds it. Else null.
     */
    private Map<String, Object> join(GraphQLObjectType entity, GraphQLFieldDefinition field, Map<String, Object> args) {
        Map<String, Object> owner = args.get("id") == null ? null : collection(entity.getName()).get(str(args.get("id")));
        if (owner == null) return null;
        for (GraphQLArgument arg : field.getArguments()) {
            Map<String, Object> input = unwrapNonNull(arg.getType()) instanceof GraphQLInputObjectType ? map(args.get(arg.getName())) : null;
            if (input == null || input.get("id") == null) continue;
            for (GraphQLFieldDefinition f : entity.getFieldDefinitions()) {
                if (!(unwrapAll(f.getType()) instanceof GraphQLObjectType other)
                        || !field.getName().toLowerCase().endsWith(other.getName().toLowerCase())) continue;
                Map<String, Object> joined = collection(other.getName()).get(str(input.get("id")));
                if (joined == null) continue;
                joined.put(entity.getName().toLowerCase(), owner.get("id"));
                return owner;
            }
        }
        return null;
    }

    private Map<String, Object> store(GraphQLObjectType entity, GraphQLFieldDefinition field, Map<String, Object> args,
                                      boolean delete, boolean update, boolean create, boolean all) {
        String type = entity.getName();
        Map<String, Object> data = new LinkedHashMap<>();
        for (GraphQLArgument arg : field.getArguments()) {
            Object value = args.get(arg.getName());
            if (value == null) continue;
            // An input object is flattened, unless it is named like a field of the type (messageCreate's poll).
            if (unwrapNonNull(arg.getType()) instanceof GraphQLInputObjectType && entity.getFieldDefinition(arg.getName()) == null) {
                map(value).forEach((k, v) -> { if (v != null) data.put(k, v); });
            } else {
                data.put(arg.getName(), value);
            }
        }
        String[] idArg = create ? null : idArgumentForMutation(field, args, entity, data, update || delete);
        if (!delete) toFields(entity, data);
        if (!delete) toListFields(entity, data);
        if (!delete) byType(entity, data);
        if (!delete) submitted(entity, data);
        Map<String, Map<String, Object>> objects = collection(type);
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        // A Boolean argument that names a time field of the type with "At" sets it (true: now) or clears it.
        for (String key : new ArrayList<>(data.keySet())) {
            if (data.get(key) instanceof Boolean set && entity.getFieldDefinition(key) == null
                    && entity.getFieldDefinition(key + "At") != null) {
                data.remove(key);
                data.put(key + "At", set ? now : null);
            }
        }
        if (delete) {
            List<Map<String, Object>> gone = new ArrayList<>();
            if (idArg != null) {
                Map<String, Object> one = objects.get(idArg[1]);
                gone.add(one != null ? one : new LinkedHashMap<>(Map.of("id", idArg[1])));
            } else {
                objects.values().stream().filter(o -> data.keySet().stream().anyMatch(o::containsKey) && data.entrySet().stream()
                        .allMatch(e -> !o.containsKey(e.getKey()) || sameId(o.get(e.getKey()), str(e.getValue()))))
                        .forEach(gone::add);
            }
            for (Map<String, Object> o : gone) {
                objects.remove(str(o.get("id")));
                created.getOrDefault(type, new ArrayList<>()).removeIf(c -> c == o);
                deleted.add(type + ":" + str(o.get("id")));
            }
            return gone.isEmpty() ? null : gone.get(0);
        }
        if (idArg == null && !create) {
            // A list of ids names the objects to update; without one, a name with "all" updates every object.
            List<Map<String, Object>> targets = new ArrayList<>();
            for (GraphQLArgument arg : field.getArguments()) {
                if (unwrapNonNull(arg.getType()) instanceof GraphQLList && isIdType(arg.getType())
                        && args.get(arg.getName()) instanceof List<?> ids) {
                    data.remove(arg.getName());
                    ids.stream().map(id -> objects.get(str(id))).filter(o -> o != null).forEach(targets::add);
                }
            }
            if (targets.isEmpty() && all) targets.addAll(objects.values());
            for (Map<String, Object> o : targets) {
                o.putAll(data);
                if (entity.getFieldDefinition("updatedAt") != null) o.put("updatedAt", now);
            }
            if (!targets.isEmpty()) return targets.get(0);
        }
        if (idArg != null) {
            Map<String, Object> object = objects.computeIfAbsent(idArg[1], id -> new LinkedHashMap<>(Map.of("id", id)));
            data.remove(idArg[0]);
            data.remove("id");
            object.putAll(data);
            if (entity.getFieldDefinition("updatedAt") != null) object.put("updatedAt", now);
            return object;
        }
        if (!create) return null;
        String id = String.valueOf(nextId++);
        data.put("id", id);
        data.put("__typename", type);
        String upload = s3 == null || data.get("uploadKey") == null ? null : s3.find(str(data.get("uploadKey")));
        if (upload != null) {
            if (entity.getFieldDefinition("url") != null) data.putIfAbsent("url", baseUrl + "/s3/" + upload);
            if (entity.getFieldDefinition("name") != null) data.putIfAbsent("name", str(data.get("uploadKey")));
            uploadKind(entity, data, s3.contentType(upload));
        }
        for (String stamp : List.of("createdAt", "updatedAt")) {
            if (entity.getFieldDefinition(stamp) != null) data.putIfAbsent(stamp, now);
        }
        // The caller is the seed's current user: a created object whose user (a task's createdBy) names none is theirs.
        for (String by : List.of("user", "createdBy")) if (entity.getFieldDefinition(by) != null) data.putIfAbsent(by, currentUser());
        createHeld(entity, data);
        if (entity.getFieldDefinition("voter") != null && vote(data)) return data;
        // A reaction's emoji is the character the app pairs with the reaction it names (react(reactable, reaction): emoji).
        if (entity.getFieldDefinition("emoji") != null) data.putIfAbsent("emoji", EMOJI.getOrDefault(str(data.get("reaction")), str(data.get("reaction"))));
        // An argument that names no field fills the field named like it: parent its parentId, replyTo (a
        // Message id) the object field repliedTo with the stored object of that id, of the field's type or this one.
        for (String arg : new ArrayList<>(data.keySet())) {
            if (entity.getFieldDefinition(arg) != null) continue;
            for (GraphQLFieldDefinition f : entity.getFieldDefinitions()) {
                String name = f.getName();
                if (data.containsKey(name)) continue;
                if (name.equals(arg + "Id")) data.put(name, data.get(arg));
                else if (unwrapAll(f.getType()) instanceof GraphQLObjectType t && arg.length() > 4 && name.startsWith(arg.substring(0, 4))
                        && name.endsWith(arg.replaceAll(".*(?=[A-Z])", ""))) {
                    Map<String, Object> named = lookup(t, str(data.get(arg)), false);
                    data.put(name, named != null ? named : objects.get(str(data.get(arg))));
                }
            }
        }
        // A list of dates that names no field (leaveRequestCreate(dates)) makes one new object per date in the type's
        // list of objects with a date field (requestedDates: RequestedDate.requestDay, with the fields it shares with
        // this one) and sets the type's from…/to… date fields to the first and last of them.
        for (String arg : new ArrayList<>(data.keySet())) {
            if (entity.getFieldDefinition(arg) != null || !(data.get(arg) instanceof List<?> dates) || dates.isEmpty()
                    || !dates.stream().allMatch(d -> d instanceof String t && t.matches("\\d{4}-\\d{2}-\\d{2}.*"))) continue;
            List<String> days = dates.stream().map(d -> day(str(d))).sorted().collect(Collectors.toList());
            for (GraphQLFieldDefinition f : entity.getFieldDefinitions()) {
                GraphQLType list = unwrapNonNull(f.getType()), element = connectionNode(list) != null ? connectionNode(list)
                        : list instanceof GraphQLList ? unwrapAll(list) : null;
                if (unwrapAll(list) instanceof GraphQLScalarType d && d.getName().endsWith("Date")) {
                    if (f.getName().matches("(from|start).*")) data.putIfAbsent(f.getName(), days.get(0));
                    if (f.getName().matches("(to|until|end).*")) data.putIfAbsent(f.getName(), days.get(days.size() - 1));
                }
                if (!(element instanceof GraphQLObjectType o) || !hasId(o) || data.containsKey(f.getName())) continue;
                GraphQLFieldDefinition day = o.getFieldDefinitions().stream().filter(g -> unwrapAll(g.getType())
                        instanceof GraphQLScalarType d && d.getName().endsWith("Date")).findFirst().orElse(null);
                if (day == null) continue;
                List<Object> made = new ArrayList<>();
                for (String date : days) {
                    Map<String, Object> one = new LinkedHashMap<>();
                    one.put("id", String.valueOf(nextId++));
                    one.put("__typename", o.getName());
                    one.put(day.getName(), date);
                    data.forEach((k, v) -> { if (o.getFieldDefinition(k) != null && !k.equals("id")) one.putIfAbsent(k, v); });
                    collection(o.getName()).put(str(one.get("id")), one);
                    made.add(one);
                }
                data.put(f.getName(), made);
            }
        }
        // who creates an object may act on it (canEdit, canDelete)
        entity.getFieldDefinitions().stream().filter(f -> f.getName().matches("can[A-Z]\\w*")
                && unwrapNonNull(f.getType()) instanceof GraphQLScalarType b && b.getName().equals("Boolean"))
                .forEach(f -> data.putIfAbsent(f.getName(), true));
        // a Boolean the create did not set is false (a created Task is not completed)
        entity.getFieldDefinitions().stream().filter(f -> unwrapNonNull(f.getType()) instanceof GraphQLScalarType b
                && b.getName().equals("Boolean")).forEach(f -> data.putIfAbsent(f.getName(), false));
        objects.put(id, data);
        created.computeIfAbsent(type, t -> new ArrayList<>()).add(0, data);
        return data;
    }

    /**
     * The objects a create holds (messageCreate's poll and its options) are created with it: each gets its own id and
     * the id of the object holding it (an option's pollId), and is kept in the store of its type.
     */
    private void createHeld(GraphQLObjectType entity, Map<String, Object> data) {
        for (GraphQLFieldDefinition f : entity.getFieldDefinitions()) {
            if (!(unwrapAll(f.getType()) instanceof GraphQLObjectType o) || !hasId(o)) continue;
            for (Object item : data.get(f.getName()) instanceof List<?> l ? l : Arrays.asList(data.get(f.getName()))) {
                Map<String, Object> one = map(item);
                if (one == null || one.get("id") != null) continue;
                one.put("id", String.valueOf(nextId++));
                one.put("__typename", o.getName());
                String holderId = entity.getName().toLowerCase() + "Id";
                if (o.getFieldDefinition(holderId) != null) one.put(holderId, data.get("id"));
                collection(o.getName()).put(str(one.get("id")), one);
                createHeld(o, one);
            }
        }
    }

    /**
     * A vote (pollVoteCreate(message, option)) names its voter, the signed-in user, and the poll of the message voted in.
     * In a poll that is not multi-vote it replaces the voter's earlier vote in that poll; on an option the voter already
     * voted for it withdraws that vote (true: nothing is stored).
     */
    private boolean vote(Map<String, Object> data) {
        data.putIfAbsent("voter", currentUser());
        Map<String, Object> message = lookup(schema.getObjectType("Message"), str(data.get("message")), false);
        Object poll = message == null ? null : message.get("poll");
        if (poll != null) data.putIfAbsent("poll", poll instanceof Map<?, ?> p ? p.get("id") : poll);
        Map<String, Object> kept = map(canonical(poll, schema.getObjectType("Poll"))), voter = map(data.get("voter"));
        if (kept == null || voter == null || str(data.get("poll")) == null) return false;
        boolean withdrawn = false;
        for (Map<String, Object> old : new ArrayList<>(collection("Vote").values())) {
            if (!sameId(old.get("poll"), str(data.get("poll"))) || !sameId(old.get("voter"), str(voter.get("id")))) continue;
            boolean same = str(data.get("option")) != null && sameId(old.get("optionId"), str(data.get("option")));
            if (!same && !Boolean.FALSE.equals(kept.get("isMultiVote"))) continue;
            withdrawn |= same;
            collection("Vote").remove(str(old.get("id")));
            created.getOrDefault("Vote", new ArrayList<>()).removeIf(v -> v == old);
            deleted.add("Vote:" + str(old.get("id")));
        }
        return withdrawn;
    }

    /**
     * awsFileUpload(uploadKey): the registered upload's kind from the content type it was uploaded with (isImage,
     * isVideo, isAudio, else isDocument); a picture is its own preview and thumb. It is the File a message's files
     * name by its id.
     */
    private void uploadKind(GraphQLObjectType entity, Map<String, Object> data, String contentType) {
        String kind = String.valueOf(contentType).replaceAll("/.*", "");
        for (String is : List.of("Image", "Video", "Audio", "Document")) {
            if (entity.getFieldDefinition("is" + is) != null) data.putIfAbsent("is" + is,
                    is.equalsIgnoreCase(kind) || is.equals("Document") && !kind.matches("image|video|audio"));
        }
        if (kind.equals("image")) List.of("preview", "thumb").forEach(f -> { if (entity.getFieldDefinition(f) != null) data.putIfAbsent(f, data.get("url")); });
        if (entity.getName().equals("Attachment")) collection("File").put(str(data.get("id")), data);
    }

    /**
     * A forward (messageForward(rooms, message)) creates, in each object a list of ids names (rooms: room), a copy of
     * the stored object its id argument names, marked forwarded and made by the signed-in user. The first copy.
     */
    private Map<String, Object> forward(GraphQLObjectType entity, Map<String, Object> args) {
        Map<String, Object> original = lookup(entity, str(args.get(entity.getName().toLowerCase())), false), first = null;
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        for (Map.Entry<String, Object> arg : args.entrySet()) {
            GraphQLFieldDefinition in = entity.getFieldDefinition(arg.getKey().replaceAll("s$", ""));
            if (original == null || in == null || !(arg.getValue() instanceof List<?> ids)) continue;
            for (Object to : ids) {
                Map<String, Object> copy = new LinkedHashMap<>(original);
                copy.keySet().removeAll(List.of("repliedTo", "updatedAt", "deletedAt"));
                copy.put("id", String.valueOf(nextId++));
                copy.put("token", "forward-" + copy.get("id"));
                copy.put(in.getName(), lookup(unwrapAll(in.getType()), str(to), true));
                copy.put("createdAt", now);
                copy.put("forwarded", true);
                if (entity.getFieldDefinition("user") != null) copy.put("user", currentUser());
                collection(entity.getName()).put(str(copy.get("id")), copy);
                created.computeIfAbsent(entity.getName(), t -> new ArrayList<>()).add(0, copy);
                if (first == null) first = copy;
            }
        }
        return first;
    }

    /**
     * A list of inputs that each name a stored object by id under a key that ends the name of a list field's type of
     * the type acted on (performEmployeeCheckIn(input: {answers: [{question, stringValue}]}): CheckIn.checkInQuestions,
     * CheckInQuestion): each input's other values go into that object's field of their name, or else into its one
     * object field whose type has them (checkInAnswer: CheckInAnswer), where the type's query reads them.
     */
    private void answers(GraphQLObjectType entity, Map<String, Object> args) {
        List<Object> lists = new ArrayList<>(args.values());
        args.values().forEach(v -> { if (v instanceof Map<?, ?> m) lists.addAll(m.values()); });
        for (Object list : lists) {
            if (!(list instanceof List<?> inputs)) continue;
            for (Object input : inputs) {
                Map<String, Object> given = map(input);
                for (Map.Entry<String, Object> key : given == null ? Set.<Map.Entry<String, Object>>of() : given.entrySet()) {
                    String end = key.getKey().isEmpty() ? "-" : Character.toUpperCase(key.getKey().charAt(0)) + key.getKey().substring(1);
                    for (GraphQLFieldDefinition f : entity.getFieldDefinitions()) {
                        if (!(unwrapNonNull(f.getType()) instanceof GraphQLList) || !(unwrapAll(f.getType()) instanceof GraphQLObjectType t)
                                || !t.getName().endsWith(end) || key.getValue() instanceof Map<?, ?>) continue;
                        Map<String, Object> target = lookup(t, str(key.getValue()), false);
                        if (target == null) continue;
                        given.forEach((k, v) -> {
                            if (k.equals(key.getKey())) return;
                            if (t.getFieldDefinition(k) != null) { target.put(k, v); return; }
                            t.getFieldDefinitions().stream().filter(g -> unwrapNonNull(g.getType()) instanceof GraphQLObjectType o
                                    && o.getFieldDefinition(k) != null).findFirst().ifPresent(g -> {
                                if (!(target.get(g.getName()) instanceof Map<?, ?>)) target.put(g.getName(),
                                        new LinkedHashMap<>(Map.of("id", String.valueOf(nextId++))));
                                map(target.get(g.getName())).put(k, v);
                            });
                        });
                    }
                }
            }
        }
    }

    /** A reactionsSummary counts the stored reactions to its object: their emojis, each once, and how many there are. */
    private Map<String, Object> reactionsSummary(GraphQLFieldDefinition field, Map<String, Object> parent) {
        List<Map<String, Object>> to = collection("Reaction").values().stream()
                .filter(r -> sameId(r.get("reactable"), str(parent.get("id")))).collect(Collectors.toList());
        Map<String, Object> summary = new LinkedHashMap<>();
        for (GraphQLFieldDefinition f : ((GraphQLObjectType) unwrapNonNull(field.getType())).getFieldDefinitions()) {
            boolean types = unwrapAll(f.getType()) instanceof GraphQLEnumType;
            summary.put(f.getName(), unwrapNonNull(f.getType()) instanceof GraphQLList
                    ? to.stream().map(r -> types ? typeOf(str(r.get("emoji"))) : r.get("emoji")).filter(e -> e != null).distinct().collect(Collectors.toList()) : to.size());
        }
        return summary;
    }

    /** The reaction type an emoji character stands for (a summary's list of types), or the emoji itself. */
    private static String typeOf(String emoji) {
        return EMOJI.entrySet().stream().filter(e -> e.getValue().equals(emoji)).map(Map.Entry::getKey).findFirst().orElse(emoji);
    }

    /**
     * Counts that the backend takes from what it stores: a poll's totalVotes, an option's totalVotes and votedByMe
     * (the signed-in user's vote) from the stored votes; a news post's commentCount from the stored comments on it, its
     * hasUserReaction from the signed-in user's latest stored reaction to it and its reactionCount from the others'.
     */
    private Object counted(GraphQLObjectType type, String field, Map<String, Object> parent, Object value) {
        String id = str(parent.get("id")), name = type.getName();
        if (name.equals("Poll") && field.equals("totalVotes")) {
            return (int) collection("Vote").values().stream().filter(v -> sameId(v.get("poll"), id)).count();
        }
        if (name.equals("Option") && field.matches("totalVotes|votedByMe")) {
            String me = me();
            List<Map<String, Object>> votes = collection("Vote").values().stream().filter(v -> sameId(v.get("optionId"), id))
                    .collect(Collectors.toList());
            return field.equals("totalVotes") ? votes.size() : me != null && votes.stream().anyMatch(v -> sameId(v.get("voter"), me));
        }
        if (name.equals("News") && field.equals("commentCount")) {
            return (int) collection("Comment").values().stream().filter(c -> holds(c, "news", id)).count();
        }
        if (name.equals("News") && field.matches("reactionCount|hasUserReaction")) {
            String me = me();
            List<Map<String, Object>> to = collection("Reaction").values().stream().filter(r -> sameId(r.get("reactable"), id))
                    .collect(Collectors.toList());
            Map<String, Object> mine = to.stream().filter(r -> me != null && sameId(r.get("user"), me)).reduce((a, b) -> b).orElse(null);
            if (field.equals("reactionCount")) return to.size() - (mine == null ? 0 : 1);
            return mine == null ? null : new LinkedHashMap<>(Map.of("reaction", typeOf(str(mine.get("emoji")))));
        }
        return value;
    }

    /**
     * The schedule dashboard's appointments and shifts (Summaries): as many as the stored ones that start this week, from
     * Monday; its nextAppointment, nextShift and nextLeaveShift (shiftType holiday): the first stored one not over yet.
     */
    private Object schedule(String field) {
        boolean shifts = field.matches("shifts|nextShift|nextLeaveShift");
        String start = shifts ? "shiftStart" : "start", end = shifts ? "shiftEnd" : "end", now = java.time.Instant.now().toString();
        LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        List<Map<String, Object>> all = collection(shifts ? "Shift" : "Appointment").values().stream().filter(a -> str(a.get(start)) != null)
                .sorted(java.util.Comparator.comparing(a -> str(a.get(start)))).collect(Collectors.toList());
        if (!field.startsWith("next")) return new LinkedHashMap<>(Map.of("totalCount", (int) all.stream().map(a -> day(str(a.get(start))))
                .filter(d -> d.compareTo(monday.toString()) >= 0 && d.compareTo(monday.plusDays(7).toString()) < 0).count()));
        return all.stream().filter(a -> String.valueOf(str(a.get(end)) == null ? str(a.get(start)) : str(a.get(end))).compareTo(now) > 0
                && (!field.equals("nextLeaveShift") || "holiday".equals(str(a.get("shiftType"))))).findFirst().orElse(null);
    }

    /** A message created or edited, or a chat message reacted to or voted in: it is handed on once the request is answered. */
    private void messageChanged(GraphQLObjectType entity, Map<String, Object> object) {
        if (entity.getName().equals("Message")) handOn.add(str(object.get("id")));
        if (entity.getName().equals("Vote")) handOn.add(str(object.get("message")));
        if (entity.getName().equals("Reaction") && "chat_message".equals(str(object.get("reactableType")))) handOn.add(str(object.get("reactable")));
    }

    /**
     * The backend hands on each message created, edited, reacted to or voted in as {"v2_message_data": message} (with its room)
     * on the cable's RoomChannel of its room's token, where the app's open room takes it in place of its row.
     */
    private void sendMessages() {
        List<String> ids = new ArrayList<>(handOn);
        handOn.clear();
        for (String id : ids) {
            Map<String, Object> message = lookup(schema.getObjectType("Message"), id, false);
            Map<String, Object> room = message == null ? null : map(canonical(message.get("room"), schema.getObjectType("Room")));
            if (cable == null || room == null || str(room.get("token")) == null) continue;
            Map<String, Object> data = map(graphql.execute(ExecutionInput.newExecutionInput().query(MESSAGES)
                    .variables(Map.of("room", str(room.get("id")))).build()).getData());
            for (String key : List.of("myalkimii", "comms", "messages")) data = data == null ? null : map(data.get(key));
            Object node = data == null || !(data.get("nodes") instanceof List<?> nodes) ? null
                    : nodes.stream().filter(n -> map(n) != null && id.equals(str(map(n).get("id")))).findFirst().orElse(null);
            if (node == null) continue;
            Map<String, Object> frame = Map.of("channel", Map.of("channel", "RoomChannel", "token", str(room.get("token"))),
                    "message", Map.of("v2_message_data", node));
            cable.broadcast(BackendStub.GSON.toJson(frame).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A Boolean argument submitX that names no field of the type sets its field xSubmitted when true (submitFeedback: feedbackSubmitted). */
    private static void submitted(GraphQLObjectType entity, Map<String, Object> data) {
        for (String key : new ArrayList<>(data.keySet())) {
            if (!key.matches("submit[A-Z]\\w*") || entity.getFieldDefinition(key) != null || !Boolean.TRUE.equals(data.get(key))) continue;
            String field = Character.toLowerCase(key.charAt(6)) + key.substring(7) + "Submitted";
            if (entity.getFieldDefinition(field) != null) data.put(field, true);
        }
    }

    /** The signed-in user's id: the request's X-USER-ID, else the seed's current user's. */
    private String me() {
        Map<String, Object> user = currentUser();
        return caller != null && !caller.isEmpty() ? caller : user == null ? null : str(user.get("id"));
    }

    /** The seed's current user (Query myalkimii.user.currentUser) as stored, or null. */
    private Map<String, Object> currentUser() {
        Map<String, Object> myalkimii = map(section(schema.getQueryType()).get("myalkimii"));
        Map<String, Object> user = myalkimii == null ? null : map(myalkimii.get("user"));
        Map<String, Object> me = user == null ? null : map(user.get("currentUser"));
        return me == null ? null : lookup(schema.getObjectType("User"), str(me.get("id")), false);
    }

    /** An id argument named like the type of an object field (taskCreate(propertyRoom): Task.room) fills it with that object. */
    private void byType(GraphQLObjectType entity, Map<String, Object> data) {
        for (String key : new ArrayList<>(data.keySet())) {
            if (entity.getFieldDefinition(key) != null || !(data.get(key) instanceof String id)) continue;
            for (GraphQLFieldDefinition f : entity.getFieldDefinitions()) {
                if (unwrapAll(f.getType()) instanceof GraphQLObjectType t && t.getName().equalsIgnoreCase(key)) data.putIfAbsent(f.getName(), lookup(t, id, true));
            }
        }
    }

    /** An argument that names no field of the type stands for its one object field named with it at the end (status: roomStatus). */
    private static void toFields(GraphQLObjectType entity, Map<String, Object> data) {
        for (String key : new ArrayList<>(data.keySet())) {
            if (key.isEmpty() || entity.getFieldDefinition(key) != null) continue;
            String end = Character.toUpperCase(key.charAt(0)) + key.substring(1);
            List<GraphQLFieldDefinition> named = entity.getFieldDefinitions().stream()
                    .filter(f -> f.getName().endsWith(end) && unwrapNonNull(f.getType()) instanceof GraphQLObjectType o && hasId(o))
                    .collect(Collectors.toList());
            if (named.size() == 1) data.put(named.get(0).getName(), data.remove(key));
            // A date names the type's one date field that begins with its first word (momentDate: momentHappening).
            String first = key.split("(?=[A-Z])")[0], date = str(data.get(key));
            List<GraphQLFieldDefinition> dated = entity.getFieldDefinitions().stream()
                    .filter(f -> f.getName().startsWith(first) && unwrapNonNull(f.getType()) instanceof GraphQLScalarType t
                            && t.getName().matches(".*(Date|Time).*")).collect(Collectors.toList());
            if (date != null && date.matches("\\d{4}-\\d{2}-\\d{2}.*") && dated.size() == 1 && data.get(dated.get(0).getName()) == null) {
                data.put(dated.get(0).getName(), date.length() == 10 && dated.get(0).getType().toString().contains("Time") ? date + "T00:00:00Z" : date);
            }
        }
    }

    /**
     * A list of ids of stored objects that names no field of the type goes to its one list field of their type whose
     * name ends with it (newsCreate(hotels): News.targetHotels).
     */
    private void toListFields(GraphQLObjectType entity, Map<String, Object> data) {
        for (String key : new ArrayList<>(data.keySet())) {
            if (key.isEmpty() || entity.getFieldDefinition(key) != null || !(data.get(key) instanceof List<?> ids) || ids.isEmpty()) continue;
            String end = Character.toUpperCase(key.charAt(0)) + key.substring(1);
            List<GraphQLFieldDefinition> named = entity.getFieldDefinitions().stream()
                    .filter(f -> f.getName().endsWith(end) && unwrapNonNull(f.getType()) instanceof GraphQLList
                            && unwrapAll(f.getType()) instanceof GraphQLObjectType o && hasId(o)
                            && ids.stream().allMatch(id -> collection(o.getName()).containsKey(str(id))))
                    .collect(Collectors.toList());
            if (named.size() == 1) data.put(named.get(0).getName(), data.remove(key));
        }
    }

    /**
     * A mutation that stores no object sets the fields of the query's object at its path that its name and an
     * argument's name name (termsAndConditions(accepted) under myalkimii.user: myalkimii.user.termsAndConditionsAccepted);
     * one that returns an object type without id sets the arguments named like its fields in the query's one field
     * of that type at its path (pushNotificationSettings(muteUnlessRostered): myalkimii.user.pushNotifications), and
     * answers with it.
     */
    private Map<String, Object> setQueryFields(List<String> path, GraphQLFieldDefinition field, Map<String, Object> args) {
        GraphQLObjectType type = schema.getQueryType();
        for (String key : path.subList(0, path.size() - 1)) {
            GraphQLFieldDefinition f = type.getFieldDefinition(key);
            if (f == null || !(unwrapNonNull(f.getType()) instanceof GraphQLObjectType next)) return null;
            type = next;
        }
        if (unwrapNonNull(field.getType()) instanceof GraphQLObjectType returned && !hasId(returned)) {
            List<GraphQLFieldDefinition> holders = type.getFieldDefinitions().stream()
                    .filter(f -> unwrapNonNull(f.getType()) == returned).collect(Collectors.toList());
            if (holders.size() == 1 && args.keySet().stream().anyMatch(k -> returned.getFieldDefinition(k) != null)) {
                Map<String, Object> at = section(schema.getQueryType());
                for (String key : path.subList(0, path.size() - 1)) {
                    if (!(at.get(key) instanceof Map<?, ?>)) at.put(key, new LinkedHashMap<String, Object>());
                    at = map(at.get(key));
                }
                if (!(at.get(holders.get(0).getName()) instanceof Map<?, ?>)) at.put(holders.get(0).getName(), new LinkedHashMap<String, Object>());
                Map<String, Object> held = map(at.get(holders.get(0).getName()));
                args.forEach((k, v) -> { if (v != null && returned.getFieldDefinition(k) != null) held.put(k, v); });
                return held;
            }
        }
        Map<String, Object> at = section(schema.getQueryType());
        for (Map.Entry<String, Object> arg : args.entrySet()) {
            String name = field.getName() + Character.toUpperCase(arg.getKey().charAt(0)) + arg.getKey().substring(1);
            if (arg.getValue() == null || type.getFieldDefinition(name) == null) continue;
            for (String key : path.subList(0, path.size() - 1)) {
                if (!(at.get(key) instanceof Map<?, ?>)) at.put(key, new LinkedHashMap<String, Object>());
                at = map(at.get(key));
            }
            at.put(name, arg.getValue());
            at = section(schema.getQueryType());
        }
        return null;
    }

    /**
     * A create or delete whose noun names no type but begins like a Boolean field of a stored type
     * (evacueeCreate(user): AllPeople.evacuated) sets that field true or false on the objects its id arguments name
     * (user: userId). One without arguments (alertCreate, alertReset under evacList) moves the status enum of the
     * query's object at its path: a create away from its ok value (in_progress), any other back to it.
     */
    private void flag(List<String> path, String name, Map<String, Object> args, boolean create) {
        if (args.isEmpty()) {
            GraphQLObjectType type = schema.getQueryType();
            Map<String, Object> at = section(type);
            for (String key : path.subList(0, path.size() - 1)) {
                GraphQLFieldDefinition f = type.getFieldDefinition(key);
                if (f == null || !(unwrapNonNull(f.getType()) instanceof GraphQLObjectType next) || !(at.get(key) instanceof Map<?, ?>)) return;
                type = next;
                at = map(at.get(key));
            }
            GraphQLFieldDefinition status = type.getFieldDefinition("status");
            String ok = status != null && unwrapNonNull(status.getType()) instanceof GraphQLEnumType e ? success(e) : null;
            if (ok != null) at.put("status", create ? ((GraphQLEnumType) unwrapNonNull(status.getType())).getValues().stream()
                    .map(v -> v.getName()).filter(n -> !n.equals(ok)).findFirst().orElse(ok) : ok);
            return;
        }
        String noun = name.split("(?<=[a-z0-9])(?=[A-Z])")[0].replaceAll("e+$", "");
        for (GraphQLNamedType t : schema.getAllTypesAsList()) {
            if (!(t instanceof GraphQLObjectType o) || !hasId(o) || noun.length() < 4) continue;
            for (GraphQLFieldDefinition f : o.getFieldDefinitions()) {
                if (!f.getName().startsWith(noun) || !(unwrapNonNull(f.getType()) instanceof GraphQLScalarType b && b.getName().equals("Boolean"))) continue;
                for (Map<String, Object> object : collection(o.getName()).values()) {
                    if (args.entrySet().stream().anyMatch(a -> a.getValue() != null && sameId(object.get(a.getKey() + "Id"), str(a.getValue())))) {
                        object.put(f.getName(), create);
                        evacuee(name, object, create);
                    }
                }
            }
        }
    }

    /**
     * voteCreate(votingProcess, nominee, comment): the caller's vote for the nominee (a User), which replaces the
     * caller's earlier vote in that voting process (its myVotes).
     */
    private void awardVote(Map<String, Object> vote) {
        vote.put("votedFor", lookup(schema.getObjectType("User"), str(vote.get("nominee")), true));
        vote.putIfAbsent("createdBy", currentUser());
        String process = str(vote.get("votingProcess"));
        Map<String, Object> kept = lookup(schema.getObjectType("VotingProcess"), process, false);
        List<Object> earlier = new ArrayList<>(kept != null && kept.get("myVotes") instanceof List<?> l ? l : List.of());
        earlier.addAll(created.getOrDefault("AwardVote", List.of()).stream().filter(v -> process != null && sameId(v.get("votingProcess"), process)).toList());
        for (Object old : earlier) {
            String id = map(old) == null ? null : str(map(old).get("id"));
            if (id == null || id.equals(vote.get("id"))) continue;
            collection("AwardVote").remove(id);
            created.getOrDefault("AwardVote", new ArrayList<>()).removeIf(v -> id.equals(v.get("id")));
            deleted.add("AwardVote:" + id);
        }
    }

    /** An evacuee marked or unmarked: the backend tells the hotel's staff on the cable ({"evacuee": {id, evacuated}}). */
    private void evacuee(String name, Map<String, Object> person, boolean evacuated) {
        if (cable == null || !name.startsWith("evacuee")) return;
        Map<String, Object> message = Map.of("evacuee", Map.of("id", person.get("id"), "evacuated", evacuated));
        cable.broadcast(BackendStub.GSON.toJson(Map.of("channel", "HotelChannel", "message", message)).getBytes(StandardCharsets.UTF_8));
    }

    /** approveLoginRequest(loginRequest, granted) names the request by its token: it is approved or declined. */
    private Object answerLoginRequest(Map<String, Object> args) {
        for (Map<String, Object> request : collection("LoginRequest").values()) {
            if (args.get("loginRequest") == null || !sameId(request.get("token"), str(args.get("loginRequest")))) continue;
            request.put("confirmationStatus", Boolean.TRUE.equals(args.get("granted")) ? "approved" : "declined");
            return request;
        }
        return null;
    }

    /** The mutation's answer when the seed gives none: the object, or a payload holding it. */
    private Object answer(GraphQLOutputType type, Map<String, Object> object, GraphQLObjectType entity) {
        GraphQLType t = unwrapNonNull(type);
        if (t instanceof GraphQLList list) {
            return object == null ? new ArrayList<>() : new ArrayList<>(List.of(answer((GraphQLOutputType) list.getWrappedType(), object, entity)));
        }
        if (entity != null && concreteNames(t).contains(entity.getName())) return object;
        if (t instanceof GraphQLObjectType payload) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (GraphQLFieldDefinition f : payload.getFieldDefinitions()) {
                GraphQLType ft = unwrapNonNull(f.getType());
                if (hasId(payload) && object != null && object.get(f.getName()) != null && !(ft instanceof GraphQLObjectType)) out.put(f.getName(), object.get(f.getName()));
                else if (ft instanceof GraphQLList) out.put(f.getName(), new ArrayList<>());
                else if (entity != null && concreteNames(ft).contains(entity.getName())) out.put(f.getName(), object);
                else if (ft instanceof GraphQLScalarType s && s.getName().equals("Boolean")) out.put(f.getName(), true);
                else if (ft instanceof GraphQLEnumType e && success(e) != null) out.put(f.getName(), success(e));
            }
            return out;
        }
        if (t instanceof GraphQLScalarType s) {
            if (s.getName().equals("Boolean")) return true;
            if (s.getName().equals("ID") || s.getName().equals("String")) return object == null ? null : object.get("id");
        }
        return null;
    }

    /** The type a mutation acts on: its return type, the object field of its payload, or a type its name holds. */
    private GraphQLObjectType entityType(GraphQLType returned, String name) {
        if (returned instanceof GraphQLObjectType o && hasId(o)) {
            // A payload with an id stands for the object its name starts with (LeaveRequestCreatePayload: LeaveRequest),
            // or for the longest tail of that name that is a type (PollVoteCreatePayload: Vote).
            String base = o.getName().replaceAll("(Create|Update|Delete)Payload$", "");
            for (String tail = base; !tail.isEmpty() && !base.equals(o.getName()); tail = tail.replaceFirst("^[A-Z][a-z0-9]*", "")) {
                if (schema.getType(tail) instanceof GraphQLObjectType t && hasId(t)) return t;
            }
            return o;
        }
        String lower = name.toLowerCase();
        if (returned instanceof GraphQLObjectType payload) {
            GraphQLObjectType first = null;
            for (GraphQLFieldDefinition f : payload.getFieldDefinitions()) {
                if (unwrapNonNull(f.getType()) instanceof GraphQLObjectType o && hasId(o)) {
                    if (lower.contains(f.getName().toLowerCase())) return o;
                    if (first == null) first = o;
                }
            }
            if (first != null) return first;
        }
        // The type named next to the action word (shiftnoteCommentDelete: Comment, taskDeleteComment: Comment).
        String[] words = name.split("(?<=[a-z0-9])(?=[A-Z])|_");
        for (int i = 0; i < words.length; i++) {
            String w = words[i].toLowerCase();
            if (!DELETE.contains(w) && !CREATE.contains(w) && !UPDATE.contains(w)) continue;
            for (int j : new int[] {i + 1, i - 1}) {
                if (j < 0 || j >= words.length) continue;
                GraphQLType t = schema.getType(Character.toUpperCase(words[j].charAt(0)) + words[j].substring(1));
                if (t instanceof GraphQLObjectType o && hasId(o)) return o;
            }
        }
        GraphQLObjectType best = null;
        for (GraphQLNamedType t : schema.getAllTypesAsList()) {
            if (t instanceof GraphQLObjectType o && hasId(o) && !t.getName().startsWith("__")
                    && lower.contains(t.getName().toLowerCase())
                    && (best == null || t.getName().length() > best.getName().length())) best = o;
        }
        // A name that is only a create word stands for the type it is the start of (react: Reaction).
        for (GraphQLNamedType t : schema.getAllTypesAsList()) {
            if (best == null && CREATE.contains(lower) && t instanceof GraphQLObjectType o && hasId(o)
                    && t.getName().toLowerCase().startsWith(lower)) best = o;
        }
        return best;
    }

    /** {argument name, id} of the object that an update or delete is about, or null. */
    private static String[] idArgumentForMutation(GraphQLFieldDefinition field, Map<String, Object> args,
                                                  GraphQLObjectType entity, Map<String, Object> data, boolean byName) {
        String typeName = entity.getName().toLowerCase();
        List<GraphQLArgument> ids = field.getArguments().stream()
                .filter(a -> isIdType(a.getType()) && args.get(a.getName()) != null).collect(Collectors.toList());
        for (GraphQLArgument arg : ids) {
            String key = arg.getName().toLowerCase().replaceAll("_?id$", "");
            if (!key.isEmpty() && (typeName.endsWith(key) || key.endsWith(typeName))) {
                return new String[] {arg.getName(), str(args.get(arg.getName()))};
            }
        }
        if (args.get("id") != null) return new String[] {"id", str(args.get("id"))};
        if (data.get("id") != null) return new String[] {"id", str(data.get("id"))};
        if (byName && ids.size() == 1) return new String[] {ids.get(0).getName(), str(args.get(ids.get(0).getName()))};
        return null;
    }

    /** The id a single-object query field asks for: its id argument, an ID argument named like its type, or its only ID argument. */
    private static String idArgument(GraphQLFieldDefinition field, Map<String, Object> args, GraphQLType type) {
        if (args.get("id") != null) return str(args.get("id"));
        String typeName = type instanceof GraphQLNamedType n ? n.getName().toLowerCase() : "";
        List<GraphQLArgument> ids = field.getArguments().stream()
                .filter(a -> isIdType(a.getType()) && args.get(a.getName()) instanceof String).collect(Collectors.toList());
        for (GraphQLArgument arg : ids) {
            String key = arg.getName().toLowerCase().replaceAll("_?id$", "");
            if (!key.isEmpty() && (typeName.endsWith(key) || key.endsWith(typeName))) return str(args.get(arg.getName()));
        }
        return ids.size() == 1 ? str(args.get(ids.get(0).getName())) : null;
    }

    // ---- seed registration and schema helpers ----

    /** Keeps every seeded object with an id in the store of its type (one object per id). */
    private void register(Object value, GraphQLType type) {
        if (type == null) return;
        GraphQLType node = connectionNode(unwrapAll(type));
        if (value instanceof List<?> list) {
            GraphQLType element = unwrapNonNull(type) instanceof GraphQLList l ? l.getWrappedType() : node != null ? node : type;
            for (Object item : list) register(item, element);
            return;
        }
        Map<String, Object> object = map(value);
        GraphQLObjectType concrete = object == null ? null : concreteType(object, unwrapAll(type));
        if (concrete == null) return;
        String id = str(object.get("id"));
        if (hasId(concrete) && id != null) {
            Map<String, Object> kept = collection(concrete.getName()).putIfAbsent(id, object);
            if (kept != null && kept != object) object.forEach(kept::putIfAbsent);
        }
        for (Map.Entry<String, Object> e : object.entrySet()) {
            GraphQLFieldDefinition f = concrete.getFieldDefinition(e.getKey());
            if (f != null) register(e.getValue(), f.getType());
        }
    }

    private Map<String, Map<String, Object>> collection(String type) {
        return store.computeIfAbsent(type, t -> new LinkedHashMap<>());
    }

    private Map<String, Object> section(GraphQLObjectType root) {
        String key = root == schema.getQueryType() ? "Query" : "Mutation";
        Object found = seed.containsKey(root.getName()) ? seed.get(root.getName()) : seed.get(key);
        if (!(found instanceof Map<?, ?>)) seed.put(key, found = new LinkedHashMap<String, Object>());
        return map(found);
    }

    private boolean isRoot(GraphQLObjectType type) {
        return type == schema.getQueryType() || type == schema.getMutationType();
    }

    /** Whether every field from the root down to this step is a namespace field or one object without id or arguments. */
    private boolean namespaceChain(ExecutionStepInfo step) {
        for (ExecutionStepInfo s = step; s != null && s.getParent() != null; s = s.getParent()) {
            GraphQLFieldDefinition f = s.getFieldDefinition();
            GraphQLType t = unwrapNonNull(f.getType());
            if (!f.getArguments().isEmpty() || !(t instanceof GraphQLObjectType) || hasId(t) && !isNamespaceType(t)) return false;
        }
        return true;
    }

    /** Whether every field from the root down to this step is a namespace field. */
    private boolean mutationChain(ExecutionStepInfo step) {
        for (ExecutionStepInfo s = step; s != null && s.getParent() != null; s = s.getParent()) {
            if (!isNamespaceField(s.getFieldDefinition())) return false;
        }
        return true;
    }

    /** A field without arguments whose type is a namespace type. */
    private boolean isNamespaceField(GraphQLFieldDefinition field) {
        return field.getArguments().isEmpty() && isNamespaceType(unwrapNonNull(field.getType()));
    }

    /**
     * A namespace type groups operations: without an id, it holds fields with arguments or namespaces; with an id
     * (a namespace that shares its name with an object type), it holds a field with arguments that returns one object.
     */
    private boolean isNamespaceType(GraphQLType type) {
        if (!(type instanceof GraphQLObjectType o)) return false;
        Boolean known = namespaceTypes.get(type);
        if (known != null) return known;
        namespaceTypes.put(type, false);
        boolean result = hasId(o)
                ? o.getFieldDefinitions().stream().anyMatch(f -> !f.getArguments().isEmpty()
                        && unwrapNonNull(f.getType()) instanceof GraphQLObjectType r && connectionNode(r) == null)
                : o.getFieldDefinitions().stream().anyMatch(f -> !f.getArguments().isEmpty() || isNamespaceField(f));
        namespaceTypes.put(type, result);
        return result;
    }

    private static boolean hasId(GraphQLType type) {
        return type instanceof GraphQLFieldsContainer c && c.getFieldDefinition("id") != null;
    }

    private static boolean isEntity(GraphQLType type) {
        return hasId(type) || type instanceof GraphQLInterfaceType || type instanceof GraphQLUnionType;
    }

    private static boolean isIdType(GraphQLType type) {
        return unwrapAll(type) instanceof GraphQLScalarType s && s.getName().equals("ID");
    }

    private static boolean isConnectionMap(Object value) {
        return value instanceof Map<?, ?> m && (m.get("nodes") instanceof List<?> || m.get("edges") instanceof List<?>);
    }

    /** The node type of a connection type (one with a list field nodes, or edges holding node), else null. */
    private static GraphQLType connectionNode(GraphQLType type) {
        if (!(type instanceof GraphQLFieldsContainer c)) return null;
        GraphQLFieldDefinition nodes = c.getFieldDefinition("nodes");
        if (nodes != null && unwrapNonNull(nodes.getType()) instanceof GraphQLList) return unwrapAll(nodes.getType());
        GraphQLFieldDefinition edges = c.getFieldDefinition("edges");
        if (edges != null && unwrapNonNull(edges.getType()) instanceof GraphQLList
                && unwrapAll(edges.getType()) instanceof GraphQLFieldsContainer edge && edge.getFieldDefinition("node") != null) {
            return unwrapAll(edge.getFieldDefinition("node").getType());
        }
        return null;
    }

    private List<String> concreteNames(GraphQLType type) {
        if (type instanceof GraphQLObjectType o) return List.of(o.getName());
        if (type instanceof GraphQLInterfaceType i) return schema.getImplementations(i).stream().map(GraphQLObjectType::getName).collect(Collectors.toList());
        if (type instanceof GraphQLUnionType u) return u.getTypes().stream().map(GraphQLNamedType::getName).collect(Collectors.toList());
        return List.of();
    }

    /** The object type of a value: the type itself, or for an interface or union its "__typename", or the best fit. */
    private GraphQLObjectType concreteType(Map<String, Object> object, GraphQLType type) {
        if (type instanceof GraphQLObjectType o) return o;
        List<String> options = concreteNames(type);
        if (options.isEmpty()) return null;
        Object named = object.get("__typename");
        if (named != null && schema.getObjectType(String.valueOf(named)) != null) return schema.getObjectType(String.valueOf(named));
        for (String option : options) {
            GraphQLObjectType o = schema.getObjectType(option);
            if (object.keySet().stream().allMatch(k -> k.equals("__typename") || o.getFieldDefinition(k) != null)) return o;
        }
        return schema.getObjectType(options.get(0));
    }

    private static boolean containsSame(List<?> items, Object item) {
        return items.stream().anyMatch(i -> i == item);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value instanceof Map<?, ?> m ? (Map<String, Object>) m : null;
    }

    static String str(Object value) {
        if (value == null || value instanceof Map<?, ?> || value instanceof List<?>) return null;
        if (value instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return String.valueOf(value);
    }

    /** Sets "variables.file" or "0.variables.files.1" in the parsed operations to the value. */
    @SuppressWarnings("unchecked")
    private static void setPath(Object root, String path, Object value) {
        String[] keys = path.split("\\.");
        Object at = root;
        for (int i = 0; i < keys.length; i++) {
            boolean last = i == keys.length - 1;
            if (at instanceof List<?> l) {
                int index = Integer.parseInt(keys[i]);
                if (last) ((List<Object>) l).set(index, value);
                else at = l.get(index);
            } else if (at instanceof Map<?, ?> m) {
                if (last) ((Map<String, Object>) m).put(keys[i], value);
                else at = m.get(keys[i]);
            }
        }
    }

    /** Parts of a multipart body as {name, file name, text}; file bytes go to files by part name. */
    private static List<String[]> multipart(byte[] body, String contentType, Map<String, byte[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        List<String[]> parts = new ArrayList<>();
        if (!b.find()) return parts;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String partName = name.find() ? name.group(1) : "";
            files.put(partName, content);
            parts.add(new String[] {partName, file.find() ? file.group(1) : null, new String(content, StandardCharsets.UTF_8)});
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Custom scalars (ISO8601DateTime, JSON, Upload, ...) pass their values through unchanged, but an ISO8601DateTime
     * that holds only a date (yyyy-MM-dd, as an ISO8601Date input sends it) is answered as that day's start in UTC.
     */
    @SuppressWarnings("deprecation")
    private static GraphQLScalarType passThrough(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value) {
                return name.equals("ISO8601DateTime") && value instanceof String s && s.matches("\\d{4}-\\d{2}-\\d{2}") ? s + "T00:00:00Z" : value;
            }

            @Override
            public Object parseValue(Object input) {
                return input;
            }

            @Override
            public Object parseLiteral(Object input) {
                return literal((Value<?>) input);
            }
        }).build();
    }

    private static Object literal(Value<?> value) {
        if (value instanceof StringValue s) return s.getValue();
        if (value instanceof IntValue i) return i.getValue().longValue();
        if (value instanceof FloatValue f) return f.getValue().doubleValue();
        if (value instanceof BooleanValue b) return b.isValue();
        if (value instanceof EnumValue e) return e.getName();
        if (value instanceof ArrayValue a) return a.getValues().stream().map(GraphQlStandIn::literal).collect(Collectors.toList());
        if (value instanceof ObjectValue o) {
            Map<String, Object> out = new LinkedHashMap<>();
            o.getObjectFields().forEach(f -> out.put(f.getName(), literal(f.getValue())));
            return out;
        }
        return null;
    }

    private final class Wiring implements WiringFactory {
        private final TypeResolver resolver = env ->
                concreteType(map(env.getObject()) == null ? Map.of() : map(env.getObject()), unwrapAll(env.getFieldType()));

        @Override
        public boolean providesScalar(ScalarWiringEnvironment env) {
            return !ScalarInfo.isGraphqlSpecifiedScalar(env.getScalarTypeDefinition().getName());
        }

        @Override
        public GraphQLScalarType getScalar(ScalarWiringEnvironment env) {
            return passThrough(env.getScalarTypeDefinition().getName());
        }

        @Override
        public boolean providesTypeResolver(InterfaceWiringEnvironment env) {
            return true;
        }

        @Override
        public TypeResolver getTypeResolver(InterfaceWiringEnvironment env) {
            return resolver;
        }

        @Override
        public boolean providesTypeResolver(UnionWiringEnvironment env) {
            return true;
        }

        @Override
        public TypeResolver getTypeResolver(UnionWiringEnvironment env) {
            return resolver;
        }

        @Override
        public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment env) {
            return GraphQlStandIn.this::fetch;
        }
    }
}
