/*
 * Supplies HomeService by passing the Retrofit from retrofitProvider to
 * ServiceModule.provideHomeService. The Retrofit is looked up again on each get(), and a null
 * service is rejected. The static proxy method does the same for a caller that already has the
 * module and a Retrofit.
 */
package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.module.home.model.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideHomeServiceFactory implements Factory<HomeService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideHomeServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message text if the module
   * method returns null, so consumers never receive a null HomeService.
   */
  @Override
  public HomeService get() {  
    return Preconditions.checkNotNull(
        module.provideHomeService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideHomeServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideHomeServiceFactory(module, retrofitProvider);
  }

  public static HomeService proxyProvideHomeService(ServiceModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNull(
        instance.provideHomeService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
