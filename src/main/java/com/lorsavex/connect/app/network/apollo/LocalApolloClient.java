/*
 * Builds and caches the one static Apollo client that the app's GraphQL calls share. It records
 * the app and module scope the client was built for, and rebuilds the client when a caller asks
 * for a different scope or after resetClient. Each build creates an OkHttp client with the token
 * and logging interceptors, four date adapters for custom scalar types, and a memory cache chained
 * in front of an SQLite cache keyed by id. The server URL carries optional app and module query
 * parameters. An application interceptor scans every parsed response for UNAUTHENTICATED or 403
 * error codes and posts a string event on the application bus before passing the response on.
 */
package com.lorsavex.connect.app.network.apollo;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.core.utils.ConstantsV2;
import com.lorsavex.connect.app.graphql.type.CustomType;
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.cache.http.HttpCachePolicy;
import com.apollographql.apollo.cache.normalized.CacheKey;
import com.apollographql.apollo.cache.normalized.CacheKeyResolver;
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory;
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy;
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory;
import com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;
import com.apollographql.apollo.internal.batch.BatchConfig;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

public class LocalApolloClient {

    /**
     * Scope of the cached client. When both are null, the client targets the plain URL.
     */
    private static String currentApp, currentModule;
    /**
     * Filled from the application context on the first build unless setContext ran earlier. The
     * interceptor also reads it to decide whether to skip its checks.
     */
    private static Context context;
    private static ApolloClient apolloClient;

    private static String URL = ConstantsV2.LORSAVEX_GRAPHQL_URL;

    static Context getContext() {
        return context;
    }

    /**
     * Returns a client for the plain URL. A client built for any app or module is discarded and
     * rebuilt unscoped. For example, after getApolloClient("a", "b"), the first call here builds a
     * new client and later calls reuse it.
     */
    public static ApolloClient getApolloClient() {
        if (apolloClient == null || currentApp != null || currentModule != null){
            currentApp = null;
            currentModule = null;
            apolloClient = apolloClient(currentApp,currentModule);
        }
        return apolloClient;
    }

    /**
     * Rebuilds when there is no client, or when app or module is not the same reference as the
     * recorded one. Strings equal in content but held in different objects therefore also trigger
     * a rebuild. The scope is recorded even when only one of the two is non-null, although the URL
     * changes only when both are set.
     */
    public static ApolloClient getApolloClient(String app, String module) {
        if (apolloClient == null || currentApp != app || currentModule != module){
            currentApp = app;
            currentModule = module;
            apolloClient = apolloClient(currentApp,currentModule);
        }
        return apolloClient;
    }

    /**
     * Every call creates a new OkHttp client, new cache factories and new adapters, sharing
     * nothing with a previous build.
     */
    private static ApolloClient apolloClient(String app, String module){

        // Only the first build falls back to the application context. Later builds keep whatever
        // context is stored.
        if (context == null)
            context = LorsavexApplication.getContext();

        // OkHttp runs interceptors in the order they are added, so the logging interceptor sees
        // each request after the token interceptor has changed it. The read timeout is longer than
        // the connect and write timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor(context)) // authorization token to interceptor
                .addInterceptor(new HttpLoggingInterceptor().setLevel(isDebuggable(context) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE)) // <- message body in debuggable builds
                .build();

        CustomTypeAdapter datetimeAdapter = new CustomTypeAdapter<Date>() {

            @Override
            public Date decode(@NotNull CustomTypeValue value) {
                try {
                    // OffsetDateTime.parse accepts the UTC form ending in Z and other offsets. An
                    // unparseable value fails decoding.
                    return Date.from(OffsetDateTime.parse(value.value.toString()).toInstant());
                } catch (Exception e) {
                    // Keeps the original parse error as the cause.
                    throw new IllegalArgumentException(e);
                }
            }

            // The POSIX locale keeps ASCII digits whatever the device locale. An instant at 12:30
            // UTC is written with the time 12:30:00.000Z on any device zone.
            @NotNull
            @Override
            public CustomTypeValue encode(@NotNull Date value) {
                // The Z is a literal, so the digits are written in UTC.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("en", "US", "POSIX"));
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String str = dateFormat.format(value);
                return new CustomTypeValue.GraphQLString(String.format(str));
            }
        };

        CustomTypeAdapter iso8601datetimeAdapter = new CustomTypeAdapter<Date>() {

            @Override
            public Date decode(@NotNull CustomTypeValue value) {
                try {
                    // Instant.parse accepts only the UTC form ending in Z. Moving the instant to
                    // the system zone and back leaves it unchanged. Offsets such as +02:00 fail
                    // here and go to the next catch.
                    return Date.from(Instant.parse(value.value.toString()).atZone(ZoneId.systemDefault()).toInstant());
                }catch (DateTimeParseException e){
                    // An exception thrown inside this catch is not handled by the catch below. A
                    // value that neither parser accepts therefore propagates out of decode.
                    return Date.from(OffsetDateTime.parse(value.value.toString()).toInstant());
                }
                catch (Exception e) {
                    // Any other exception, such as a null value, yields the current time instead
                    // of failing.
                    e.printStackTrace();
                    return new Date();
                }
            }

            @NotNull
            @Override
            public CustomTypeValue encode(@NotNull Date value) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", new Locale("en", "US", "POSIX"));
                dateFormat.setTimeZone(TimeZone.getDefault());
                try {
                    // This replaces the formatter built above, so the ssXXX pattern is the one
                    // used. As a new instance, it takes the device default zone. XXX writes the
                    // offset with a colon, or Z at zero offset. An instant at 12:00 UTC on a
                    // device at UTC+2 ends in T14:00:00+02:00.
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", new Locale("en", "US", "POSIX"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String str = dateFormat.format(value);
                return new CustomTypeValue.GraphQLString(str);
            }
        };

        CustomTypeAdapter ISO8601Date = new CustomTypeAdapter<Date>() {
            // All encode calls share this one formatter. encode is synchronized because
            // SimpleDateFormat keeps mutable state.
            private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "US", "POSIX"));

            @Override
            public Date decode(@NotNull CustomTypeValue value) {
                try {
                    // A date-only value becomes local midnight of that day in the system zone.
                    // Unparseable values yield the current time.
                    return Date.from(LocalDate.parse(value.value.toString()).atStartOfDay(ZoneId.systemDefault()).toInstant());
                } catch (Exception e) {
                    e.printStackTrace();
                    return new Date();
                }
            }

            @NotNull
            @Override
            public synchronized CustomTypeValue encode(@NotNull Date value) {
                // Reads the zone at each call, so a date decoded as local midnight encodes back to
                // the same day while the zone is unchanged.
                formatter.setTimeZone(TimeZone.getDefault());
                String str = formatter.format(value);
                return new CustomTypeValue.GraphQLString(str);
            }
        };

        CustomTypeAdapter dateAdapter = new CustomTypeAdapter<Date>() {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "US", "POSIX"));

            @Override
            public Date decode(@NotNull CustomTypeValue value) {
                try {
                    // Same local-midnight rule as the ISO8601DATE adapter. A bad value yields the
                    // current time.
                    return Date.from(LocalDate.parse(value.value.toString()).atStartOfDay(ZoneId.systemDefault()).toInstant());
                } catch (Exception e) {
                    e.printStackTrace();
                    return new Date();
                }
            }

            @NotNull
            @Override
            public CustomTypeValue encode(@NotNull Date value) {
                // A new formatter per call, so encode needs no locking.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("en", "US", "POSIX"));
                dateFormat.setTimeZone(TimeZone.getDefault());
                String str = dateFormat.format(value);
                return new CustomTypeValue.GraphQLString(String.format(str));
            }
        };

        // Keys records by their id, so the same object reached through different queries shares
        // one cache entry.
        CacheKeyResolver cacheKeyResolver = new CacheKeyResolver() {
            @NotNull
            @Override
            public CacheKey fromFieldArguments(@NotNull ResponseField field, @NotNull Operation.Variables variables) {
                try {
                    // A non-String id argument throws ClassCastException, and the field falls back
                    // to NO_KEY.
                    return CacheKey.from((String) field.resolveArgument("id", variables));
                } catch (Exception exception) {
                    return CacheKey.NO_KEY;
                }
            }

            @NotNull
            @Override
            public CacheKey fromFieldRecordSet(@NotNull ResponseField field, @NotNull Map<String, Object> recordSet) {
                try {
                    // Same rule for a record's own id field.
                    return CacheKey.from((String) recordSet.get("id"));
                } catch (Exception exception) {
                    return CacheKey.NO_KEY;
                }
            }
        };

        SqlNormalizedCacheFactory sqlCacheFactory = new SqlNormalizedCacheFactory(context, "db_name");
        // The memory layer holds up to 10 * 1024 * 1024 = 10,485,760 bytes. It sits in front of
        // the SQLite store, which persists records on disk.
        LruNormalizedCacheFactory memoryCacheFactory = new LruNormalizedCacheFactory(EvictionPolicy.builder().maxSizeBytes(10 * 1024 * 1024).build());
        NormalizedCacheFactory cacheFactory = memoryCacheFactory.chain(sqlCacheFactory);

        String appUrl = URL;
        // Parameters are added only when both are set. App "x" and module "y" give
        // URL?app=x&app_module=y.
        if (app != null && module != null){
            appUrl = URL+"?app="+app+"&app_module="+module;
        }

        // Both default fetch policies use the network only, so the normalized cache is not read
        // unless a call chooses another fetcher.
        return ApolloClient.builder()
                .serverUrl(appUrl)
                .defaultHttpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                .defaultResponseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                .normalizedCache(cacheFactory, cacheKeyResolver)
                .batchingConfiguration(new BatchConfig(true, 10, 5))
                .addCustomTypeAdapter(CustomType.DATETIME, datetimeAdapter)
                .addCustomTypeAdapter(CustomType.DATE, dateAdapter)
                .addCustomTypeAdapter(CustomType.ISO8601DATE, ISO8601Date)
                .addCustomTypeAdapter(CustomType.ISO8601DATETIME, iso8601datetimeAdapter)
                .okHttpClient(okHttpClient)
                .addApplicationInterceptor(makeApolloInterceptor())
                .build();
    }

    /**
     * Wraps each call's callback so that error codes are checked before the caller sees the
     * response. Failures and the other events pass through unchanged.
     */
    private static ApolloInterceptor makeApolloInterceptor() {
        return new ApolloInterceptor() {
            @Override
            public void interceptAsync(@NonNull InterceptorRequest request,
                                       @NonNull ApolloInterceptorChain chain,
                                       @NonNull Executor dispatcher,
                                       @NonNull CallBack callBack) {

                chain.proceedAsync(request, dispatcher, new CallBack() {
                    @Override
                    public void onResponse(@NonNull InterceptorResponse response) {
                        // The checks are skipped when no context is stored or when the stored
                        // context is a LoginVerificationActivity.
                        if ( LocalApolloClient.getContext() != null &&
                                !(LocalApolloClient.getContext() instanceof LoginVerificationActivity)){
                            if ( response.parsedResponse.get().hasErrors()) {
                                response.parsedResponse.get().getExtensions();
                                for (com.apollographql.apollo.api.Error error : (List<com.apollographql.apollo.api.Error>) response.parsedResponse.get().getErrors()) {
                                    // Only errors with an extensions entry are examined. Their
                                    // code value is cast to String and compared.
                                    if ( error.getCustomAttributes().containsKey("extensions")){
                                        Map<String, Object> map = (Map) error.getCustomAttributes().get("extensions");
                                        // Each matching error sends one bus event, so a response
                                        // carrying several errors can send several. The cast
                                        // requires getContext to return the LorsavexApplication
                                        // instance.
                                        if ( map.get("code") != null && ((String)map.get("code")).equals("UNAUTHENTICATED")){
                                            // The response is still passed to callBack after the
                                            // loop, even when the chain was disposed here.
                                            chain.dispose();
                                            LorsavexApplication application = (LorsavexApplication) LorsavexApplication.getContext();
                                            application.bus().send(new String("localApolloMessage"));
                                        } else
                                            if ( map.get("code") != null && ((String)map.get("code")).equals("403")){
                                                chain.dispose();
                                                LorsavexApplication application = (LorsavexApplication) LorsavexApplication.getContext();
                                                application.bus().send(new String("error403"));
                                            }
                                    }
                                }
                            }
                        }
                        // Runs after any bus events have been sent, whether or not errors were
                        // found.
                        callBack.onResponse(response);
                    }

                    @Override
                    public void onCompleted() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onFailure(@NonNull ApolloException e) {
                        callBack.onFailure(e);
                    }

                    @Override
                    public void onFetch(FetchSourceType sourceType) {
                        callBack.onFetch(sourceType);
                    }
                });
            }

            // The interceptor holds nothing, so there is nothing to release.
            @Override
            public void dispose() {
            }
        };
    }

    /**
     * Drops the cached client so the next getApolloClient call builds a new one. The recorded
     * scope is left unchanged.
     */
    public static void resetClient(){
        apolloClient = null;
    }

    /**
     * A null context counts as not debuggable, which turns body logging off.
     */
    private static boolean isDebuggable(Context context) {
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * An instance method that writes the static field, so a LocalApolloClient object is needed to
     * call it. The new context affects the next build and the interceptor check. It does not
     * affect the TokenInterceptor of an existing client.
     */
    public void setContext(Context context) {
        LocalApolloClient.context = context;
    }
}
