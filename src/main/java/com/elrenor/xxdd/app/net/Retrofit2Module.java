/*
 * Dagger module building two singleton Retrofit instances, named "default" and "up", through one
 * build method. They share the base URL, the RxJava2 call adapter and the Gson converter, and
 * differ only in the OkHttpClient injected, the "default" or the "cache" named one, so any
 * interceptors or caching come from those clients.
 */
package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.R;
import com.elrenor.xxdd.app.myapp.MyApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class Retrofit2Module {

    /**
     * Retrofit of the services in ServiceModule; paths are relative to R.string.app_path.
     */
    @Provides
    @Singleton
    @Named("default")
    public Retrofit provideRetrofit(@Named("default") OkHttpClient okHttpClient) {
        return build(okHttpClient);
    }

    /**
     * Same backend for the update calls, on the client handed in.
     */
    @Provides
    @Singleton
    @Named("up")
    public Retrofit provideUpRetrofit(@Named("cache") OkHttpClient okHttpClient) {
        return build(okHttpClient);
    }

    private Retrofit build(OkHttpClient okHttpClient) {
        // Relative service paths such as "oss/upload" resolve against app_path, which Retrofit
        // requires to end in "/".
        return new Retrofit.Builder()
                .baseUrl(MyApplication.getStrings(R.string.app_path))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
