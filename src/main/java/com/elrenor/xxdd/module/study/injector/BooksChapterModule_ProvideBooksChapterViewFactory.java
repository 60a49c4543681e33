/*
 * Supplies a BooksChapterView from a BooksChapterModule to Dagger. create binds a factory to one
 * module, and get calls provideBooksChapterView on it. The static proxy does the same for a caller
 * holding a module but no factory. Both paths reject a null result.
 */
package com.elrenor.xxdd.module.study.injector;

import com.elrenor.xxdd.module.study.view.BooksChapterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BooksChapterModule_ProvideBooksChapterViewFactory
        implements Factory<BooksChapterView> {
    private final BooksChapterModule module;

    public BooksChapterModule_ProvideBooksChapterViewFactory(BooksChapterModule module) {
        this.module = module;
    }

    @Override
    public BooksChapterView get() {
        // Throws NullPointerException with this message if the module was built with a null view,
        // so null never reaches an injection site.
        return Preconditions.checkNotNull(
                module.provideBooksChapterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BooksChapterModule_ProvideBooksChapterViewFactory create(BooksChapterModule module) {
        return new BooksChapterModule_ProvideBooksChapterViewFactory(module);
    }

    public static BooksChapterView proxyProvideBooksChapterView(BooksChapterModule instance) {
        return Preconditions.checkNotNull(
                instance.provideBooksChapterView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
