/*
 * Declares the root Dagger graph and one factory method per screen that builds that screen's child
 * graph from the module passed in. MyApplication builds this root once, in onCreate, with
 * DaggerAppComponent.create() and hands it out through getAppComponent(), so every child graph a
 * screen asks for sees the same @Singleton objects of the four listed modules. Each factory call
 * returns a new child graph, whose @ActivityScope bindings are made once for that graph and not
 * shared with other calls. The factories need no call order among themselves; the root only has to
 * exist first. Dagger generates create() only while no listed module needs constructor arguments,
 * so adding such a module means MyApplication must build through the generated builder instead.
 */
package com.elrenor.xxdd.app.base.dagger;

import com.elrenor.xxdd.app.net.OkHttp3Module;
import com.elrenor.xxdd.app.net.Retrofit2Module;
import com.elrenor.xxdd.app.net.ServiceModule;
import com.elrenor.xxdd.module.home.injector.component.BooksDetailComponent;
import com.elrenor.xxdd.module.home.injector.component.BooksRecommendComponent;
import com.elrenor.xxdd.module.home.injector.component.CompanyIntroComponent;
import com.elrenor.xxdd.module.home.injector.component.CourseChoicenessComponent;
import com.elrenor.xxdd.module.home.injector.component.HomeComponent;
import com.elrenor.xxdd.module.home.injector.component.LiveNoticeComponent;
import com.elrenor.xxdd.module.home.injector.component.NewestDynamicComponent;
import com.elrenor.xxdd.module.home.injector.component.OfflineActivityComponent;
import com.elrenor.xxdd.module.home.injector.component.PublicBenefitComponent;
import com.elrenor.xxdd.module.home.injector.component.PublicBenefitDetailComponent;
import com.elrenor.xxdd.module.home.injector.module.BooksDetailModule;
import com.elrenor.xxdd.module.home.injector.module.BooksRecommendModule;
import com.elrenor.xxdd.module.home.injector.module.CompanyIntroModule;
import com.elrenor.xxdd.module.home.injector.module.CourseChoicenessModule;
import com.elrenor.xxdd.module.home.injector.module.HomeModule;
import com.elrenor.xxdd.module.home.injector.module.LiveNoticeModule;
import com.elrenor.xxdd.module.home.injector.module.NewestDynamicModule;
import com.elrenor.xxdd.module.home.injector.module.OfflineActivityModule;
import com.elrenor.xxdd.module.home.injector.module.PublicBenefitDetailModule;
import com.elrenor.xxdd.module.home.injector.module.PublicBenefitModule;
import com.elrenor.xxdd.module.login.injector.SplashComponent;
import com.elrenor.xxdd.module.login.injector.SplashModule;
import com.elrenor.xxdd.module.main.injector.component.BaseVideoComponent;
import com.elrenor.xxdd.module.main.injector.component.BaseVideoDetailComponent;
import com.elrenor.xxdd.module.main.injector.component.MainComponent;
import com.elrenor.xxdd.module.main.injector.module.BaseVideoDetailModule;
import com.elrenor.xxdd.module.main.injector.module.BaseVideoModule;
import com.elrenor.xxdd.module.main.injector.module.MainModule;
import com.elrenor.xxdd.module.member.injector.component.PayComponent;
import com.elrenor.xxdd.module.member.injector.component.VipComponent;
import com.elrenor.xxdd.module.member.injector.component.YellowVComponent;
import com.elrenor.xxdd.module.member.injector.module.PayModule;
import com.elrenor.xxdd.module.member.injector.module.VipModule;
import com.elrenor.xxdd.module.member.injector.module.YellowVModule;
import com.elrenor.xxdd.module.mine.injector.component.BooksConversionComponent;
import com.elrenor.xxdd.module.mine.injector.component.MineComponent;
import com.elrenor.xxdd.module.mine.injector.component.MyImpelComponent;
import com.elrenor.xxdd.module.mine.injector.component.MyMemberComponent;
import com.elrenor.xxdd.module.mine.injector.component.PresentConversionComponent;
import com.elrenor.xxdd.module.mine.injector.component.SettingComponent;
import com.elrenor.xxdd.module.mine.injector.moduel.BooksConversionModule;
import com.elrenor.xxdd.module.mine.injector.moduel.MineModule;
import com.elrenor.xxdd.module.mine.injector.moduel.MyImpelModule;
import com.elrenor.xxdd.module.mine.injector.moduel.MyMemberModule;
import com.elrenor.xxdd.module.mine.injector.moduel.PresentConversionModule;
import com.elrenor.xxdd.module.mine.injector.moduel.SettingModule;
import com.elrenor.xxdd.module.study.injector.BooksChapterComponent;
import com.elrenor.xxdd.module.study.injector.BooksChapterModule;
import com.elrenor.xxdd.module.study.injector.BooksContentComponent;
import com.elrenor.xxdd.module.study.injector.BooksContentModule;
import com.elrenor.xxdd.module.study.injector.FamilyEducationComponent;
import com.elrenor.xxdd.module.study.injector.FamilyEducationModule;
import com.elrenor.xxdd.module.study.injector.LiveComponent;
import com.elrenor.xxdd.module.study.injector.LiveModule;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackComponent;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackDetailComponent;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackDetailModule;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackModule;
import com.elrenor.xxdd.module.study.injector.StudentCourseComponent;
import com.elrenor.xxdd.module.study.injector.StudentCourseModule;
import com.elrenor.xxdd.module.study.injector.StudiesOfChineseBooksComponent;
import com.elrenor.xxdd.module.study.injector.StudiesOfChineseBooksModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide graph: one OkHttpClient, one Retrofit and the area services, shared by every
 * feature sub-component created through the factory methods below.
 */
@Singleton
@Component(modules = {AppModule.class, OkHttp3Module.class, Retrofit2Module.class, ServiceModule.class})
public interface AppComponent {
    // Splash screen of the login package. Like every factory here, two calls give two separate
    // child graphs, each with its own @ActivityScope objects but the same singletons.
    SplashComponent splashStub(SplashModule splashModule);

    // Main screen; this and the next two factories serve the main package.
    MainComponent mainStub(MainModule mainModule);

    // Video list screen; its child graph can use the root's network bindings besides what
    // BaseVideoModule provides.
    BaseVideoComponent baseVideoStub(BaseVideoModule baseVideoModule);

    // Video detail screen; callers reach it under the name baseVideoDetail as it stands.
    BaseVideoDetailComponent baseVideoDetail(BaseVideoDetailModule baseVideoDetailModule);

    // From here to newestDynamicStub the factories serve the screens of the home package.
    HomeComponent homeStub(HomeModule homeModule);

    CompanyIntroComponent companyIntroStub(CompanyIntroModule companyIntroModule);

    PublicBenefitComponent publicBenefitStub(PublicBenefitModule publicBenefitModule);

    // Detail page reached from the public benefit list; it gets its own module, separate from
    // PublicBenefitModule.
    PublicBenefitDetailComponent publicBenefitDetailStub(PublicBenefitDetailModule publicBenefitDetailModule);

    OfflineActivityComponent offlineActivityStub(OfflineActivityModule offlineActivityModule);

    LiveNoticeComponent liveNoticeStub(LiveNoticeModule liveNoticeModule);

    CourseChoicenessComponent courseChoicenessStub(CourseChoicenessModule courseChoicenessModule);

    BooksRecommendComponent booksRecommendStub(BooksRecommendModule booksRecommendModule);

    // Books detail screen, with a child graph distinct from the one of booksRecommendStub.
    BooksDetailComponent booksDetailStub(BooksDetailModule booksDetailModule);

    NewestDynamicComponent newestDynamicStub(NewestDynamicModule newestDynamicModule);

    // From here to booksContentStub the factories serve the study package, whose components and
    // modules share one injector package.
    FamilyEducationComponent familyEducationStub(FamilyEducationModule familyEducationModule);

    LiveComponent liveStub(LiveModule liveModule);

    PreviousLookBackComponent previousLookBackStub(PreviousLookBackModule previousLookBackModule);

    // Detail screen of the previous look back list, with its own module.
    PreviousLookBackDetailComponent previousLookBackDetailStub(PreviousLookBackDetailModule previousLookBackDetailModule);

    StudentCourseComponent studentCourseStub(StudentCourseModule studentCourseModule);

    StudiesOfChineseBooksComponent studiesOfChineseBooksStub(StudiesOfChineseBooksModule studiesOfChineseBooksModule);

    // Chapter list of a book; booksContentStub below serves the content screen.
    BooksChapterComponent booksChapterStub(BooksChapterModule booksChapterModule);

    BooksContentComponent booksContentStub(BooksContentModule booksContentModule);

    // From here to payStub the factories serve the member package.
    VipComponent vipStub(VipModule vipModule);

    YellowVComponent yellowVStub(YellowVModule yellowVModule);

    PayComponent payStub(PayModule payModule);

    // From here to settingStub the factories serve the mine package, whose modules are imported
    // from injector.moduel.
    MyImpelComponent myImpelStub(MyImpelModule myImpelModule);

    MyMemberComponent myMemberStub(MyMemberModule myMemberModule);

    // Present conversion and books conversion screens each get their own child graph.
    PresentConversionComponent presentConversionStub(PresentConversionModule presentConversionModule);

    BooksConversionComponent booksConversionStub(BooksConversionModule booksConversionModule);

    MineComponent mineStub(MineModule mineModule);

    // A new screen is added by declaring one more factory like this one, taking its module and
    // returning a @Subcomponent that lists that module; Dagger then generates its implementation
    // inside DaggerAppComponent.
    SettingComponent settingStub(SettingModule settingModule);
}
