/*
 * Declares the scoped subcomponent that injects a BooksConversionFragment, using the view supplied
 * by BooksConversionModule. @ActivityScope bindings are created once per subcomponent instance.
 */
package com.elrenor.xxdd.module.mine.injector.component;

import com.elrenor.xxdd.app.base.dagger.ActivityScope;
import com.elrenor.xxdd.module.mine.fragment.BooksConversionFragment;
import com.elrenor.xxdd.module.mine.injector.moduel.BooksConversionModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = BooksConversionModule.class)
public interface BooksConversionComponent {
    void inject(BooksConversionFragment bookConversionFragment);
}
