/*
 * Supplies a FamilyEducationView from a FamilyEducationModule to Dagger. create binds a factory to
 * one module, and get calls provideFamilyEducationView on it. The static proxy does the same for a
 * caller that holds a module but no factory. Both paths reject a null result.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.module.study.view.FamilyEducationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FamilyEducationModule_ProvideFamilyEducationViewFactory
        implements Factory<FamilyEducationView> {
    private final FamilyEducationModule module;

    public FamilyEducationModule_ProvideFamilyEducationViewFactory(FamilyEducationModule module) {
        this.module = module;
    }

    @Override
    public FamilyEducationView get() {
        // Throws NullPointerException with this message if the module was built with a null view,
        // so null never reaches the injected fragment.
        return Preconditions.checkNotNull(
                module.provideFamilyEducationView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FamilyEducationModule_ProvideFamilyEducationViewFactory create(FamilyEducationModule module) {
        return new FamilyEducationModule_ProvideFamilyEducationViewFactory(module);
    }

    public static FamilyEducationView proxyProvideFamilyEducationView(FamilyEducationModule instance) {
        return Preconditions.checkNotNull(
                instance.provideFamilyEducationView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
