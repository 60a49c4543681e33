/*
 * Delivers MineService by calling ServiceModule.provideMineService with the Retrofit from
 * retrofitProvider and rejecting null. Each get() looks the Retrofit up through the provider
 * again. The static proxy entry point takes the module and a Retrofit directly and repeats the
 * check.
 */
package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.module.mine.model.MineService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideMineServiceFactory implements Factory<MineService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideMineServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Should provideMineService return null, checkNotNull throws NullPointerException with the
   * message, so a MineService consumer is never handed null.
   */
  @Override
  public MineService get() {  
    return Preconditions.checkNotNull(
        module.provideMineService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideMineServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideMineServiceFactory(module, retrofitProvider);
  }

  public static MineService proxyProvideMineService(ServiceModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNull(
        instance.provideMineService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
