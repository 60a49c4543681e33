/*
 * Supplies a PreviousLookBackDetailView from a PreviousLookBackDetailModule to Dagger. create
 * binds a factory to one module, and get calls providePreviousLookBackDetailView on it each time.
 * The static proxy does the same for a caller that holds a module instance but no factory. Both
 * paths reject a null result.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.module.study.view.PreviousLookBackDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviousLookBackDetailModule_ProvidePreviousLookBackDetailViewFactory
        implements Factory<PreviousLookBackDetailView> {
    private final PreviousLookBackDetailModule module;

    public PreviousLookBackDetailModule_ProvidePreviousLookBackDetailViewFactory(PreviousLookBackDetailModule module) {
        this.module = module;
    }

    @Override
    public PreviousLookBackDetailView get() {
        // Throws NullPointerException with this message if the module was built with a null view,
        // so null never reaches the detail activity's injected field.
        return Preconditions.checkNotNull(
                module.providePreviousLookBackDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PreviousLookBackDetailModule_ProvidePreviousLookBackDetailViewFactory create(PreviousLookBackDetailModule module) {
        return new PreviousLookBackDetailModule_ProvidePreviousLookBackDetailViewFactory(module);
    }

    public static PreviousLookBackDetailView proxyProvidePreviousLookBackDetailView(PreviousLookBackDetailModule instance) {
        return Preconditions.checkNotNull(
                instance.providePreviousLookBackDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
