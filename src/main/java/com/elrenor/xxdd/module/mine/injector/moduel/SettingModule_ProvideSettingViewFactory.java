/*
 * Wraps SettingModule's provider method as a Factory for the component. get and the static proxy
 * both call provideSettingView and throw a NullPointerException with the given message if it
 * returns null, so a null view fails at lookup.
 */
package com.elrenor.xxdd.module.mine.injector.moduel;

import com.elrenor.xxdd.module.mine.view.SettingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingViewFactory implements Factory<SettingView> {
  private final SettingModule module;

  public SettingModule_ProvideSettingViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingView get() {  
    return Preconditions.checkNotNull(
        module.provideSettingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingModule_ProvideSettingViewFactory create(SettingModule module) {  
    return new SettingModule_ProvideSettingViewFactory(module);
  }

  public static SettingView proxyProvideSettingView(SettingModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideSettingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
