/*
 * Creates Retrofit service proxies that all share one Gson instance. createService and
 * createAuthService differ only in the OkHttpClient they pass to create, and create sets the base
 * URL and the converter.
 */
package kz.welrovik.fura.services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.io.IOException;

import kz.welrovik.fura.models.auth.LoginModel;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Builds Retrofit clients for the backend. The base URL is read from the system property
 * fura.api.url on every call (default http://localhost:8080/); model dates travel as
 * yyyy-MM-dd HH:mm:ss.
 */
public class ServiceGenerator {

    public static final String API_URL_PROPERTY = "fura.api.url";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Built once and shared by every client, so each service reads and writes Date fields with
     * DATE_FORMAT.
     */
    private static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    public static <S> S createService(Class<S> serviceClass) {
        return create(serviceClass, new OkHttpClient());
    }

    /**
     * Every request carries the stored phone and password as HTTP Basic credentials.
     */
    public static <S> S createAuthService(Class<S> serviceClass, LoginModel login) {
        // Encoded once, when the client is built. Changing the LoginModel afterwards does not
        // change the header, so a new service is needed after a new sign-in.
        final String credentials = Credentials.basic(login.getPhone(), login.getPassword());
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(new Interceptor() {
            @Override
            public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
                // header replaces any Authorization value the call already carries instead of
                // adding a second one.
                Request request = chain.request().newBuilder()
                        .header("Authorization", credentials)
                        .build();
                return chain.proceed(request);
            }
        });
        return create(serviceClass, client);
    }

    private static <S> S create(Class<S> serviceClass, OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .client(client)
                .build();
        return retrofit.create(serviceClass);
    }
}
