/*
 * Hands out the OkHttpClient that OkHttp3Module.provideAutoCacheOkHttpClient builds, and rejects a
 * null result.
 */
package com.elrenor.xxdd.app.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttp3Module_ProvideAutoCacheOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttp3Module module;

  public OkHttp3Module_ProvideAutoCacheOkHttpClientFactory(OkHttp3Module module) {
    this.module = module;
  }

  /**
   * Calls the module on every invocation. Preconditions.checkNotNull throws NullPointerException
   * with this message if the module returns null.
   */
  @Override
  public OkHttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideAutoCacheOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttp3Module_ProvideAutoCacheOkHttpClientFactory create(OkHttp3Module module) {  
    return new OkHttp3Module_ProvideAutoCacheOkHttpClientFactory(module);
  }

  /**
   * Same null check, for callers that hold the module instance directly instead of a factory.
   */
  public static OkHttpClient proxyProvideAutoCacheOkHttpClient(OkHttp3Module instance) {  
    return Preconditions.checkNotNull(
        instance.provideAutoCacheOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
