package com.lorsavex.connect.app.testing

import com.google.gson.Gson
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

/**
 * Starts the backend stand-in (stubs/backend) once per test JVM, in a process of its own on a free local port,
 * with the start seed and every area's seed under /seeds in the test resources, merged, and points the app's
 * address settings at it.
 */
object BackendStandIn {
    fun start(): Int {
        System.getProperty("lorsavex.stub.port")?.let { return it.toInt() }
        // The host's default handler (Android's kills the process and logs the crash): a crash on a background thread
        // is printed, instead of Crashlytics' fallback System.exit, which would end the test run without a report.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("crash in $thread"); error.printStackTrace() }
        val start = File(BackendStandIn::class.java.getResource("/start/seed.json")!!.toURI())
        val areas = File(start.parentFile.parentFile, "seeds").listFiles { f -> f.name.endsWith(".json") }.orEmpty().sorted()
        val seeds = (listOf(start) + areas).joinToString(File.pathSeparator) { it.path }
        val portFile = File.createTempFile("stub", ".port").apply { delete() }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
            "com.lorsavex.connect.stub.BackendStub", "--seed", seeds, "--port", "0", "--port-file", portFile.path)
            .redirectErrorStream(true).redirectOutput(File(portFile.parentFile, "stub-${ProcessHandle.current().pid()}.log"))
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30)
        while (!(portFile.exists() && portFile.length() > 0)) {
            check(process.isAlive && System.nanoTime() < deadline) { "the backend stand-in did not start" }
            Thread.sleep(100)
        }
        val port = portFile.readText().trim().toInt()
        System.setProperty("lorsavex.stub.port", "$port")
        System.setProperty("lorsavex.graphql.endpoint", "http://127.0.0.1:$port/graphql")
        System.setProperty("lorsavex.websocket.endpoint", "ws://127.0.0.1:$port/cable")
        System.setProperty("lorsavex.s3.endpoint", "http://127.0.0.1:$port")
        System.setProperty("lorsavex.cognito.endpoint", "http://127.0.0.1:$port/cognito")
        return port
    }

    /** Whole weeks from the seeds' week (the start seed's "Week") to this week, by which the stand-in moves their dates. */
    val weeks by lazy {
        val week = Gson().fromJson(BackendStandIn::class.java.getResource("/start/seed.json")!!.readText(), Map::class.java)["Week"]
        ChronoUnit.WEEKS.between(LocalDate.parse("$week"), LocalDate.now().with(DayOfWeek.MONDAY))
    }

    /** The seeds' [date] (yyyy-MM-dd) moved as the stand-in moves it, in the form [pattern]. */
    fun seedDate(date: String, pattern: String): String = LocalDate.parse(date).plusWeeks(weeks).format(DateTimeFormatter.ofPattern(pattern))

    /** Asks the stand-in the GraphQL [query] and returns its JSON answer: what the backend stored. */
    fun query(query: String): String {
        val http = URL("http://127.0.0.1:${start()}/graphql").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(Gson().toJson(mapOf("query" to query)).toByteArray()) }
        return http.inputStream.bufferedReader().readText()
    }

    /** Merges [json] (in the seed file's form) into what the stand-in serves, as one more seed file would be. */
    fun seed(json: String) {
        val http = URL("http://127.0.0.1:${start()}/seed").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write(json.toByteArray()) }
        check(http.responseCode == 200) { "the stand-in refused the seed" }
    }
}
