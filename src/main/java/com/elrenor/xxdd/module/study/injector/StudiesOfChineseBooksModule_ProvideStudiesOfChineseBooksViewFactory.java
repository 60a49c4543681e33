/*
 * Supplies a StudiesOfChineseBooksView from a StudiesOfChineseBooksModule to Dagger. create binds
 * a factory to one module, and get calls provideStudiesOfChineseBooksView on it each time. The
 * static proxy does the same for a caller that holds a module but no factory. Both paths reject a
 * null result.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.module.study.view.StudiesOfChineseBooksView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudiesOfChineseBooksModule_ProvideStudiesOfChineseBooksViewFactory
        implements Factory<StudiesOfChineseBooksView> {
    private final StudiesOfChineseBooksModule module;

    public StudiesOfChineseBooksModule_ProvideStudiesOfChineseBooksViewFactory(StudiesOfChineseBooksModule module) {
        this.module = module;
    }

    @Override
    public StudiesOfChineseBooksView get() {
        // Throws NullPointerException with this message if the module was built with a null view,
        // so null never reaches the activity's injected field.
        return Preconditions.checkNotNull(
                module.provideStudiesOfChineseBooksView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StudiesOfChineseBooksModule_ProvideStudiesOfChineseBooksViewFactory create(StudiesOfChineseBooksModule module) {
        return new StudiesOfChineseBooksModule_ProvideStudiesOfChineseBooksViewFactory(module);
    }

    public static StudiesOfChineseBooksView proxyProvideStudiesOfChineseBooksView(StudiesOfChineseBooksModule instance) {
        return Preconditions.checkNotNull(
                instance.provideStudiesOfChineseBooksView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
