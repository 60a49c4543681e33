/*
 * Supplies a Retrofit for Dagger by passing an OkHttpClient from its provider to the module's
 * provideRetrofit. The provider is asked afresh on every get(), and a null Retrofit ends in a
 * NullPointerException with the message given.
 */
package com.elrenor.xxdd.app.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Factory for the Retrofit from provideRetrofit, built from the injected OkHttpClient provider.
 */
public final class Retrofit2Module_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Retrofit2Module module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public Retrofit2Module_ProvideRetrofitFactory(Retrofit2Module module,
      Provider<OkHttpClient> okHttpClientProvider) {  
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {  
    // Nothing is cached here: each call builds through provideRetrofit again.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Retrofit2Module_ProvideRetrofitFactory create(Retrofit2Module module,
      Provider<OkHttpClient> okHttpClientProvider) {  
    return new Retrofit2Module_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * For callers that already hold the module and a client; the same null check applies, with no
   * Provider involved.
   */
  public static Retrofit proxyProvideRetrofit(Retrofit2Module instance, OkHttpClient okHttpClient) {  
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
