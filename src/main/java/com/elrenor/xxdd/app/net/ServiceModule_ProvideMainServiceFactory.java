/*
 * Provides MainService by feeding the Retrofit from retrofitProvider into
 * ServiceModule.provideMainService and rejecting null. The provider is queried on each get(), not
 * once at construction. The static proxy variant accepts an already resolved Retrofit plus the
 * module instance.
 */
package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.module.main.model.MainService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideMainServiceFactory implements Factory<MainService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideMainServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null from provideMainService makes checkNotNull throw NullPointerException with the message
   * shown, so callers always get a non-null MainService.
   */
  @Override
  public MainService get() {  
    return Preconditions.checkNotNull(
        module.provideMainService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideMainServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideMainServiceFactory(module, retrofitProvider);
  }

  public static MainService proxyProvideMainService(ServiceModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNull(
        instance.provideMainService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
