/*
 * Yields MemberService by giving ServiceModule.provideMemberService the Retrofit that
 * retrofitProvider returns, and rejecting a null service. The Retrofit is fetched from the
 * provider again on every get(). The static proxy method performs the same call and check without
 * a provider.
 */
package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.module.member.model.MemberService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideMemberServiceFactory implements Factory<MemberService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideMemberServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * checkNotNull turns a null from provideMemberService into a NullPointerException with this
   * message, so injection of MemberService fails early instead of yielding null.
   */
  @Override
  public MemberService get() {  
    return Preconditions.checkNotNull(
        module.provideMemberService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideMemberServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideMemberServiceFactory(module, retrofitProvider);
  }

  public static MemberService proxyProvideMemberService(ServiceModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNull(
        instance.provideMemberService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
