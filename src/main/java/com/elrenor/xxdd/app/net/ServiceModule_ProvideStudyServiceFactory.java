/*
 * Creates StudyService by passing the Retrofit obtained from retrofitProvider to
 * ServiceModule.provideStudyService, and refuses a null value. Every get() resolves the Retrofit
 * through the provider anew. The static proxy method does the same work for a caller holding the
 * module and a Retrofit.
 */
package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.module.study.model.StudyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideStudyServiceFactory implements Factory<StudyService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideStudyServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * checkNotNull throws NullPointerException with the message text when provideStudyService
   * returns null, so StudyService consumers never see null.
   */
  @Override
  public StudyService get() {  
    return Preconditions.checkNotNull(
        module.provideStudyService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideStudyServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new ServiceModule_ProvideStudyServiceFactory(module, retrofitProvider);
  }

  public static StudyService proxyProvideStudyService(ServiceModule instance, Retrofit retrofit) {  
    return Preconditions.checkNotNull(
        instance.provideStudyService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
