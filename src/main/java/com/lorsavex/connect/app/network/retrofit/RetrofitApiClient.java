/*
 * Lazily builds one shared Retrofit instance with Gson conversion and RxJava2 call adapters, then
 * returns that same instance on later calls.
 */
package com.lorsavex.connect.app.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitApiClient {
    public static Retrofit retrofitApps;

    public static Retrofit getRetrofit() {
        // Built on the first call and cached in the public static field. Setting that field to
        // null makes the next call build a new one.
        if (retrofitApps == null) {
            // Increase the allowable time to connect to the serverside backend.
            OkHttpClient.Builder timeoutBuilder = new OkHttpClient.Builder();
            // Connecting, writing and reading may each take up to five minutes before a call fails
            // with a timeout.
            timeoutBuilder.connectTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES);

            OkHttpClient clientRetroFit = timeoutBuilder.build();

            // Set up the Gson processor to go through the Java classes
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // Lenient Gson accepts JSON that strict parsing rejects, such as unquoted names. The
            // RxJava2 adapter lets service interfaces return Observable or Single.
            retrofitApps = new Retrofit.Builder()
                    .baseUrl("https://apps.example")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(clientRetroFit)
                    .build();
        }

        return retrofitApps;
    }
}
