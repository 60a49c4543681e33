/*
 * Supplies a BooksContentView from a BooksContentModule to Dagger. create binds a factory to one
 * module, and get calls provideBooksContentView on it. The static proxy does the same for a caller
 * holding a module but no factory. Both paths reject a null result.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.module.study.view.BooksContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooksContentModule_ProvideBooksContentViewFactory
        implements Factory<BooksContentView> {
    private final BooksContentModule module;

    public BooksContentModule_ProvideBooksContentViewFactory(BooksContentModule module) {
        this.module = module;
    }

    @Override
    public BooksContentView get() {
        // Throws NullPointerException with this message if the module was built with a null view,
        // so null never reaches an injection site.
        return Preconditions.checkNotNull(
                module.provideBooksContentView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BooksContentModule_ProvideBooksContentViewFactory create(BooksContentModule module) {
        return new BooksContentModule_ProvideBooksContentViewFactory(module);
    }

    public static BooksContentView proxyProvideBooksContentView(BooksContentModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBooksContentView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
