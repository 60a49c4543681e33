package com.elrenor.xxdd.app.base.dagger;

import dagger.Module;

/**
 * Root module of AppComponent. It provides nothing the graph uses, so DaggerAppComponent accepts
 * an instance and ignores it.
 */
@Module
public class AppModule {
}
