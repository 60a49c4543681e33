/*
 * Wraps MineModule's provider method as a Factory for the component. get and the static proxy both
 * call provideMineView and throw a NullPointerException if it returns null, so a null view fails
 * at lookup.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.module.mine.view.MineView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineViewFactory implements Factory<MineView> {
  private final MineModule module;

  public MineModule_ProvideMineViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public MineView get() {  
    return Preconditions.checkNotNull(
        module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MineModule_ProvideMineViewFactory create(MineModule module) {  
    return new MineModule_ProvideMineViewFactory(module);
  }

  public static MineView proxyProvideMineView(MineModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
