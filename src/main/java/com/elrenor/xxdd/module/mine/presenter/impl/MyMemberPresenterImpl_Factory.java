/*
 * Dagger factory for MyMemberPresenterImpl: it keeps providers for the view, MineService and
 * MainService. Every get() builds a new presenter from their current values, passed in constructor
 * order: view, mine service, main service. create is a static shorthand for the constructor.
 */
package com.elrenor.xxdd.module.mine.presenter.impl;

import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.mine.model.MineService;
import com.elrenor.xxdd.module.mine.view.MyMemberView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMemberPresenterImpl_Factory implements Factory<MyMemberPresenterImpl> {
  private final Provider<MyMemberView> viewProvider;

  private final Provider<MineService> mineServiceProvider;

  private final Provider<MainService> serviceProvider;

  public MyMemberPresenterImpl_Factory(
 Provider<MyMemberView> viewProvider, Provider<MineService> mineServiceProvider, Provider<MainService> serviceProvider ) {
    this.viewProvider = viewProvider;
    this.mineServiceProvider = mineServiceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyMemberPresenterImpl get() {
    // The two service providers have different types, so swapping them would not compile.
    return new MyMemberPresenterImpl(viewProvider.get(), mineServiceProvider.get(), serviceProvider.get());
  }

  public static MyMemberPresenterImpl_Factory create(
      Provider<MyMemberView> viewProvider, Provider<MineService> mineServiceProvider, Provider<MainService> serviceProvider ) {
    return new MyMemberPresenterImpl_Factory(viewProvider, mineServiceProvider, serviceProvider );
  }
}
