/*
 * Wraps MyMemberModule's provider method as a Factory for the component. get and the static proxy
 * both call provideMyMemberView and throw a NullPointerException with the given message if it
 * returns null, so a null view fails at lookup.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.module.mine.view.MyMemberView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMemberModule_ProvideMyMemberViewFactory implements Factory<MyMemberView> {
  private final MyMemberModule module;

  public MyMemberModule_ProvideMyMemberViewFactory(MyMemberModule module) {
    this.module = module;
  }

  @Override
  public MyMemberView get() {  
    return Preconditions.checkNotNull(
        module.provideMyMemberView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyMemberModule_ProvideMyMemberViewFactory create(MyMemberModule module) {  
    return new MyMemberModule_ProvideMyMemberViewFactory(module);
  }

  public static MyMemberView proxyProvideMyMemberView(MyMemberModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideMyMemberView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
