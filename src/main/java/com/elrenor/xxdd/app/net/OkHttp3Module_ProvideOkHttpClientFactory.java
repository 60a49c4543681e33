/*
 * Dagger factory for the OkHttpClient of OkHttp3Module.provideOkHttpClient. It keeps no instance,
 * so every get calls the module method again, and any sharing of the client comes from how the
 * component wraps it.
 */
package com.elrenor.xxdd.app.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttp3Module_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttp3Module module;

  public OkHttp3Module_ProvideOkHttpClientFactory(OkHttp3Module module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    // A null from the module fails here with a NullPointerException carrying this message, rather
    // than reaching the injected code.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttp3Module_ProvideOkHttpClientFactory create(OkHttp3Module module) {  
    return new OkHttp3Module_ProvideOkHttpClientFactory(module);
  }

  /**
   * Static path that skips the factory instance but keeps the same null check.
   */
  public static OkHttpClient proxyProvideOkHttpClient(OkHttp3Module instance) {  
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
