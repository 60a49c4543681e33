/*
 * Turns the Retrofit named "default" into implementations of six service interfaces, with one
 * provider method per interface. Each method calls only Retrofit.create, which returns a proxy
 * whose methods become HTTP calls described by the interface's annotations. All six services
 * therefore share that Retrofit's base URL, converters and client. @Singleton lets the component
 * reuse one proxy per service rather than calling create again.
 */
package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.login.model.LoginService;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.member.model.MemberService;
import com.elrenor.xxdd.module.mine.model.MineService;
import com.elrenor.xxdd.module.study.model.StudyService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class ServiceModule {
    /**
     * Retrofit.create rejects a class that is not an interface with IllegalArgumentException.
     */
    @Provides
    @Singleton
    public LoginService provideLoginService(@Named("default") Retrofit retrofit) {
        return retrofit.create(LoginService.class);
    }

    @Provides
    @Singleton
    public MainService provideMainService(@Named("default") Retrofit retrofit) {
        return retrofit.create(MainService.class);
    }

    @Provides
    @Singleton
    public HomeService provideHomeService(@Named("default") Retrofit retrofit) {
        return retrofit.create(HomeService.class);
    }

    @Provides
    @Singleton
    public StudyService provideStudyService(@Named("default") Retrofit retrofit) {
        return retrofit.create(StudyService.class);
    }

    @Provides
    @Singleton
    public MemberService provideMemberService(@Named("default") Retrofit retrofit) {
        return retrofit.create(MemberService.class);
    }

    @Provides
    @Singleton
    public MineService provideMineService(@Named("default") Retrofit retrofit) {
        return retrofit.create(MineService.class);
    }

}
