/*
 * Supplies a PreviousLookBackView from a PreviousLookBackModule to Dagger. create binds a factory
 * to one module, and get calls providePreviousLookBackView on it each time. The static proxy does
 * the same for a caller that holds a module but no factory. Both paths reject a null result.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.module.study.view.PreviousLookBackView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviousLookBackModule_ProvidePreviousLookBackViewFactory
        implements Factory<PreviousLookBackView> {
    private final PreviousLookBackModule module;

    public PreviousLookBackModule_ProvidePreviousLookBackViewFactory(PreviousLookBackModule module) {
        this.module = module;
    }

    @Override
    public PreviousLookBackView get() {
        // Throws NullPointerException with this message if the module was built with a null view,
        // so null never reaches an injection site.
        return Preconditions.checkNotNull(
                module.providePreviousLookBackView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PreviousLookBackModule_ProvidePreviousLookBackViewFactory create(PreviousLookBackModule module) {
        return new PreviousLookBackModule_ProvidePreviousLookBackViewFactory(module);
    }

    public static PreviousLookBackView proxyProvidePreviousLookBackView(PreviousLookBackModule instance) {
        return Preconditions.checkNotNull(
                instance.providePreviousLookBackView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
