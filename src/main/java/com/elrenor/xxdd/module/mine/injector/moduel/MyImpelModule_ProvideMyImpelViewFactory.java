/*
 * Wraps MyImpelModule's provider method as a Factory for the component. get and the static proxy
 * both call provideMyImpelView and throw a NullPointerException with the given message if it
 * returns null, so a null view fails at lookup.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.module.mine.view.MyImpelView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyImpelModule_ProvideMyImpelViewFactory implements Factory<MyImpelView> {
  private final MyImpelModule module;

  public MyImpelModule_ProvideMyImpelViewFactory(MyImpelModule module) {
    this.module = module;
  }

  @Override
  public MyImpelView get() {  
    return Preconditions.checkNotNull(
        module.provideMyImpelView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyImpelModule_ProvideMyImpelViewFactory create(MyImpelModule module) {  
    return new MyImpelModule_ProvideMyImpelViewFactory(module);
  }

  public static MyImpelView proxyProvideMyImpelView(MyImpelModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideMyImpelView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
