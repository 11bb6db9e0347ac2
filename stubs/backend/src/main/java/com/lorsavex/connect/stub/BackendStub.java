/*
 * Stand-in for the app's backend, which cannot be had here: one local HTTP port serving
 *   POST /graphql    GraphQL (the app's schema, graphql-java), answered from a JSON seed file and what
 *                    mutations store; Apollo 2's JSON body, its batch array form and its multipart upload form;
 *                    a request whose X-USER-ID header names a stored User has that User as its currentUser
 *   GET  /cable      the ActionCable websocket that SocketClient speaks (see CableStandIn)
 *   POST /broadcast  {"channel": "UserChannel" | "<identifier JSON>" | {...}, "message": {...}}: sends
 *                    {"identifier": ..., "message": ...} to each matching websocket subscription
 *   POST /seed       more seed data in the seed file's form, merged into what is served (as one more seed file)
 *   /s3/<bucket>/<key> (or /<bucket>/<key>)  S3, path style, as AmazonS3Client and TransferUtility call it
 *   any POST with X-Amz-Target: AWSCognitoIdentityService.*  (e.g. POST /cognito)  a plain Cognito sign-in stand-in
 *
 * Start: java -jar target/backend-stub-1.0-all.jar --seed SEED.json[:MORE.json...] [--schema FILE] [--port N]
 * [--port-file F]. Several seed files are merged in order: objects key by key, lists one after the other.
 * (port 0, the default, takes a free port). When ready it prints one line BACKEND_STUB_PORT=<port> to stdout
 * (and writes the port to the --port-file); requests are logged to stderr. In a test: BackendStub.start(schema,
 * seed, 0), then getPort() and stop().
 * A seed's "Week" (the Monday its dates are written for) moves every date and time in the seeds, and in what POST /seed
 * sends, by whole weeks to the week the stand-in runs in (a time at the same local time), so weekdays and "this week" hold.
 *
 * Seed file (JSON; every section optional):
 *   "Query":    the data of queries, in the shape of the response: {"lorsavex": {"currentUser": {...},
 *               "countries": [...], "task": [{"id": "1", ...}, {"id": "2", ...}]}}. A field is read from its
 *               parent object by name. Namespace objects (no id, reached from the root through objects without
 *               id) need not be written. A list (or a connection with nodes/edges/pageInfo, which may be written
 *               as a plain list) holds the seeded items plus the items that mutations created, newest first,
 *               filtered by the arguments whose names the items hold as keys, or by the field one stands for as in a
 *               mutation (status: roomStatus) (a date argument named from…/start… or to…/until…/end… keeps the
 *               items whose own dates, else those of the first object they hold, meet the range, in their order;
 *               the Roster's lists hold no item of another user) (a Boolean argument named like a
 *               time field without its "At", archived: archivedAt, by whether that time is set, but deleted: true
 *               keeps all; search, keyword or filter by the items' texts and those of the objects they hold, a pack
 *               user's pack.name, unless it is a stored object's id), from the item after the cursor an "after"
 *               argument names to the one before the cursor "before" names, the "first" or "last" N of them (a
 *               cursor is an item's place in the list or its id; with an id or "last" the list
 *               is paged by time, oldest first: after an item come the newer ones, before it the older, the last N
 *               are the newest; answered newest first, with pageInfo and cursors to match); a list not
 *               written reads every stored item of its element type (under a
 *               parent object: those that name the parent's id, such as {"task": "5"} under Task 5). A single
 *               object field with an id argument that the seed gives as a list picks the item with that id; not
 *               given, it takes the stored item of that type by id. A list asked for with an argument that names an
 *               enum of the schema (enumValues(enumName: "MomentType")) holds the seeded items whose name is a value
 *               of that enum, or, when none is, each of its values ({"name": ..., "description": ...}).
 *               An interface or union value names its type with "__typename". A non-null field that the seed
 *               leaves out gets a plain default (false, 0, "", now, [] or {}), logged once. A field seeded as
 *               {"__error": {"message": ..., "extensions": {"code": "UNAUTHENTICATED"}}} answers that error.
 *   "Mutation": answers for mutations whose answer is not the object they send, by the same path:
 *               {"public": {"login": {"status": true, "token": "t1", "user": {...}}}}.
 *   "Store":    extra objects by GraphQL type name: {"User": [{"id": "7", ...}]}.
 * Every seeded object with an id is kept in a store by its GraphQL type name. A mutation (the first field
 * below the mutation namespaces) acts on the type it returns (or the object field of its payload, or the
 * type its name contains): a name with delete/remove/destroy removes by id (or by the arguments), a name with
 * create/add/new/send/upload/react adds its arguments (input objects flattened, unless named like a field of the
 * type: poll) as a new object with a new id (its user, a task's createdBy, the seed's current user; an argument naming no field fills
 * the field named like it: parent: parentId, replyTo: repliedTo, the stored object of that id; save a name that
 * ends with a field type of that type and whose id and input name stored objects of both:
 * taskCreateAttachment(id, attachment: {id}) makes that Attachment name the Task, so Task.attachments holds it; a list
 * of dates naming no field makes one object per date in its list of objects with a date field, and sets its from…/to…
 * dates to the first and last: leaveRequestCreate(dates): a RequestedDate per requestDay, fromDate, toDate), and
 * otherwise an id argument (id, or one named like the type: supplier, roomId) merges the arguments into the
 * stored object with that id, a list of ids (ids) into each of those, a name with "all" into every object of the
 * type (a Boolean argument named like a time field without its "At" sets that time to now or clears it:
 * seen: seenAt); with none of these, it sets the field of the query's object at its path named by its name
 * and an argument's (termsAndConditions(accepted) under myalkimii.user: termsAndConditionsAccepted), or, when it
 * returns an object type without id, its arguments in the query object's one field of that type there, which is
 * its answer (pushNotificationSettings(muteUnlessRostered): pushNotifications.muteUnlessRostered), unless it is
 * about no type and an argument lists inputs with ids (approve(leaveRequests: [{id, status}])): each merges into the
 * stored object with its id whose type has the most of its fields. An argument
 * that names no field of the type goes to its one object field whose name ends with it (roomUpdate(status):
 * roomStatus). A create or delete that names no type sets the Boolean field its noun begins (evacueeCreate(user):
 * evacuated) true or false on the stored objects its id arguments name (user: userId); one without arguments
 * (alertCreate, alertReset) moves the status enum of the query's object at its path off its ok value or back to it.
 * Named rules: an evacuee mark or unmark also sends {"evacuee": {id, evacuated}} on the cable's HotelChannel;
 * an Int field named like a Boolean of its object's list items with Count counts them set (evacuatedCount);
 * the evacuation list's people (EvacList.allPeople) come grouped by department, in the order each is first seen;
 * profileRequestChange(personalDetail, paymentDetail) keeps what it sends as the query's profile.pendingChanges, each
 * value's path pending in its statuses (personalDetail.knownBy, bankDetail.accountName), hasPendingChanges true;
 * voteCreate(nominee) stores votedFor and replaces the caller's earlier vote in that voting process;
 * approveLoginRequest(loginRequest, granted) finds the request by its token and stores approved or declined.
 * A created object that names an uploadKey kept in S3 (awsFileUpload) gets that object's url and, as
 * its name, the key; its can… Boolean fields (canEdit, canDelete) are true, as for the one who made it. A mutation's
 * answer is the seed's, if the "Mutation" section has one at that path (then only names that say
 * create/update/edit/delete store), else the stored object (a payload gets it in its object field, true in its
 * Boolean fields, H200/OK/SUCCESS in its status enums, [] in its lists).
 * A forward (messageForward(rooms, message)) creates in each room a copy of the message, forwarded, by the caller.
 * A created vote (pollVoteCreate(message, option)) names its voter, the caller, and the poll of the message (so
 * pollVotes(poll) lists it), or withdraws the caller's vote for that option if there is one; a created reaction's
 * emoji is the character the app pairs with its reaction argument
 * (clap: U+1F44F), and an object's reactionsSummary counts the stored reactions to it. A poll's and an option's totalVotes,
 * an option's votedByMe and a news post's commentCount are counted from the stored votes and comments; a news post's
 * hasUserReaction is the signed-in user's latest stored reaction to it, its reactionCount the others' reactions to it
 * (the app draws "You and N people have reacted"). The schedule dashboard's appointments and shifts count the stored
 * ones that start this week, from Monday; its nextAppointment, nextShift and nextLeaveShift (a shift whose shiftType is
 * holiday) are the earliest stored one that has not ended. A true
 * submitX argument (submitFeedback) sets the type's xSubmitted. A message created or edited, reacted to or voted in, is sent
 * as {"v2_message_data": message} on the cable's RoomChannel of its room's token. A list of inputs that name stored objects of a list field of the type acted on by
 * id (performEmployeeCheckIn(input: {answers: [{question, stringValue}]}): checkInQuestions) sets their values on those
 * objects, or on their one object field that has them (checkInAnswer), where the queries read them.
 * A list of ids of stored objects that names no field goes to the one list field of their type named with it at the
 * end (newsCreate(hotels): targetHotels). Named rules: setMenuPreferences(input) sets its tab of
 * myalkimii.menuPreferences.menu; shiftnoteCreate's note is in the signed-in user's hotel; approve(leaveRequests)
 * counts the dates of each LeaveRequest it touches by status again (totalPendingDates...); a housekeeping room's issues
 * hold the tasks created for it too (taskCreate(propertyRoom)).
 * An ISO8601DateTime that holds only a date (an ISO8601Date input stored as sent: foundDate) is answered as its day's 00:00:00Z.
 */
package com.lorsavex.connect.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import java.io.File;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;

public final class BackendStub {

    public static final String DEFAULT_SCHEMA =
            "src/main/graphql/com/lorsavex/connect/app/graphql/schema.graphqls";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** One HTTP answer. */
    record Reply(int status, String contentType, byte[] body, Map<String, String> headers, String note) {
        static Reply json(int status, Object value, String note) {
            return new Reply(status, "application/json", GSON.toJson(value).getBytes(StandardCharsets.UTF_8),
                    Map.of(), note);
        }
    }

    private final Server server = new Server();
    private final ServerConnector connector = new ServerConnector(server);
    private final GraphQlStandIn graphql;
    private final CableStandIn cable = new CableStandIn();
    private final S3StandIn s3 = new S3StandIn();

    private BackendStub(File schema, List<File> seeds, int port) throws Exception {
        Map<String, Object> data = new LinkedHashMap<>();
        for (File seed : seeds) {
            Map<String, Object> read = GraphQlStandIn.map(GSON.fromJson(Files.readString(seed.toPath()), Object.class));
            if (read != null) merge(data, read);
        }
        long weeks = weeks(data.remove("Week"));
        moveDates(data, weeks);
        graphql = new GraphQlStandIn(schema, data);
        graphql.weeks = weeks;
        graphql.cable = cable;
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        WebSocketUpgradeHandler ws = WebSocketUpgradeHandler.from(server, container -> {
            container.setIdleTimeout(Duration.ofMinutes(30));
            container.addMapping("/cable", (rq, rs, cb) -> cable.newConnection());
        });
        ws.setHandler(new Router());
        server.setHandler(ws);
    }

    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            Object old = into.get(key);
            if (old instanceof Map<?, ?> a && value instanceof Map<?, ?> b) {
                merge((Map<String, Object>) a, (Map<String, Object>) b);
            } else if (old instanceof List<?> a && value instanceof List<?> b) {
                List<Object> both = new ArrayList<>(a);
                both.addAll(b);
                into.put(key, both);
            } else {
                into.put(key, value);
            }
        });
    }

    /** Whole weeks from the seeds' week (a Monday, yyyy-MM-dd) to this week's Monday; 0 without one. */
    static long weeks(Object week) {
        return week == null ? 0 : ChronoUnit.WEEKS.between(LocalDate.parse(String.valueOf(week)), LocalDate.now().with(DayOfWeek.MONDAY));
    }

    /** Moves every date (2026-12-22) and time (2026-12-14T08:00:00Z, at the same local time) in a seed by whole weeks. */
    @SuppressWarnings("unchecked")
    static Object moveDates(Object value, long weeks) {
        if (value instanceof Map<?, ?> m) ((Map<String, Object>) m).replaceAll((k, v) -> moveDates(v, weeks));
        if (value instanceof List<?> l) ((List<Object>) l).replaceAll(v -> moveDates(v, weeks));
        if (!(value instanceof String s) || weeks == 0 || !s.matches("\\d{4}-\\d{2}-\\d{2}(T.*)?")) return value;
        try {
            return Instant.parse(s).atZone(ZoneId.systemDefault()).plusWeeks(weeks).toInstant().toString();
        } catch (DateTimeParseException e) {
            return LocalDate.parse(s.substring(0, 10)).plusWeeks(weeks) + s.substring(10);
        }
    }

    /** Starts the stand-in on the given port (0: a free one). */
    public static BackendStub start(File schema, File seed, int port) throws Exception {
        return start(schema, seed == null ? List.of() : List.of(seed), port);
    }

    /** Starts the stand-in with several seed files, merged in order. */
    public static BackendStub start(File schema, List<File> seeds, int port) throws Exception {
        BackendStub stub = new BackendStub(schema, seeds, port);
        stub.server.start();
        stub.cable.start();
        return stub;
    }

    public int getPort() {
        return connector.getLocalPort();
    }

    public void stop() throws Exception {
        cable.stop();
        server.stop();
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) opts.put(args[i], args[i + 1]);
        List<File> seeds = new ArrayList<>();
        if (opts.containsKey("--seed")) {
            for (String path : opts.get("--seed").split(File.pathSeparator)) seeds.add(new File(path));
        }
        BackendStub stub = start(findSchema(opts.getOrDefault("--schema", DEFAULT_SCHEMA)), seeds,
                Integer.parseInt(opts.getOrDefault("--port", "0")));
        if (opts.containsKey("--port-file")) {
            Files.writeString(new File(opts.get("--port-file")).toPath(), String.valueOf(stub.getPort()));
        }
        System.out.println("BACKEND_STUB_PORT=" + stub.getPort());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                stub.stop();
            } catch (Exception ignored) {
            }
        }));
        stub.server.join();
    }

    /** A relative schema path is looked up from the working folder and the folders above it. */
    private static File findSchema(String path) {
        File f = new File(path);
        for (File dir = new File("").getAbsoluteFile(); !f.isAbsolute() && dir != null && !f.exists(); dir = dir.getParentFile()) {
            File candidate = new File(dir, path);
            if (candidate.exists()) return candidate;
        }
        return f;
    }

    static Map<String, String> queryParams(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private final class Router extends Handler.Abstract {
        @Override
        public boolean handle(Request request, Response response, Callback callback) throws Exception {
            String method = request.getMethod();
            String path = request.getHttpURI().getPath();
            byte[] body = Content.Source.asInputStream(request).readAllBytes();
            Function<String, String> header = name -> request.getHeaders().get(name);
            String target = header.apply("X-Amz-Target");
            String base = "http://127.0.0.1:" + getPort();
            Reply reply;
            try {
                if (target != null && target.startsWith("AWSCognitoIdentityService.")) {
                    reply = CognitoStandIn.handle(target, body);
                } else if (path.equals("/graphql")) {
                    reply = graphql.handle(header.apply("Content-Type"), body, s3, base, header.apply("X-USER-ID"));
                } else if (path.equals("/seed")) {
                    reply = graphql.seed(body);
                } else if (path.equals("/broadcast")) {
                    reply = cable.broadcast(body);
                } else {
                    String key = request.getHttpURI().getDecodedPath();
                    reply = s3.handle(method, key.startsWith("/s3/") ? key.substring(3) : key,
                            queryParams(request.getHttpURI().getQuery()), header, body);
                }
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.json(500, Map.of("error", String.valueOf(e)), null);
            }
            System.err.println("stub: " + method + " " + path + " -> " + reply.status()
                    + (reply.note() == null ? "" : " " + reply.note()));
            response.setStatus(reply.status());
            if (reply.contentType() != null) response.getHeaders().put("Content-Type", reply.contentType());
            reply.headers().forEach((k, v) -> response.getHeaders().put(k, v));
            response.write(true, ByteBuffer.wrap(method.equals("HEAD") ? new byte[0] : reply.body()), callback);
            return true;
        }
    }
}
