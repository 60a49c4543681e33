/*
 * Produces LoginService by handing the Retrofit obtained from retrofitProvider to
 * ServiceModule.provideLoginService, and refuses a null result. get() asks the provider for a
 * Retrofit on every call. The static proxy path takes the module and Retrofit directly and applies
 * the same check.
 */
package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.module.login.model.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideLoginServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * If provideLoginService returns null, checkNotNull throws NullPointerException carrying the
   * message, so no null LoginService reaches a consumer.
   */
  @Override
  public LoginService get() {  
    return Preconditions.checkNotNull(
        module.provideLoginService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideLoginServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideLoginServiceFactory(module, retrofitProvider);
  }

  public static LoginService proxyProvideLoginService(ServiceModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNull(
        instance.provideLoginService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
