/*
 * Builds the app's object graph: a root component creates one OkHttpClient, one Retrofit built on
 * that client, and six service objects built from that Retrofit, then hands out one subcomponent
 * per screen. Control runs from builder() or create() through Builder.build() into the private
 * constructor and initialize(), which only wires cached providers; no client, Retrofit or service
 * object exists until some provider's get() is first called. Each screen factory method wraps the
 * screen module it is given in a new inner subcomponent. That subcomponent's inject builds a
 * presenter from the module's view plus the root's shared services and writes it into the screen's
 * mPresenter field. Services are shared by every subcomponent of one root instance, while each
 * subcomponent caches its own view.
 */
package com.elrenor.xxdd.app.base.dagger;

import com.elrenor.xxdd.app.net.OkHttp3Module;
import com.elrenor.xxdd.app.net.OkHttp3Module_ProvideOkHttpClientFactory;
import com.elrenor.xxdd.app.net.Retrofit2Module;
import com.elrenor.xxdd.app.net.Retrofit2Module_ProvideRetrofitFactory;
import com.elrenor.xxdd.app.net.ServiceModule;
import com.elrenor.xxdd.app.net.ServiceModule_ProvideHomeServiceFactory;
import com.elrenor.xxdd.app.net.ServiceModule_ProvideLoginServiceFactory;
import com.elrenor.xxdd.app.net.ServiceModule_ProvideMainServiceFactory;
import com.elrenor.xxdd.app.net.ServiceModule_ProvideMemberServiceFactory;
import com.elrenor.xxdd.app.net.ServiceModule_ProvideMineServiceFactory;
import com.elrenor.xxdd.app.net.ServiceModule_ProvideStudyServiceFactory;
import com.elrenor.xxdd.module.home.activity.BooksDetailActivity;
import com.elrenor.xxdd.module.home.activity.BooksDetailActivity_MembersInjector;
import com.elrenor.xxdd.module.home.activity.BooksRecommendActivity;
import com.elrenor.xxdd.module.home.activity.BooksRecommendActivity_MembersInjector;
import com.elrenor.xxdd.module.home.activity.CompanyIntroActivity;
import com.elrenor.xxdd.module.home.activity.CompanyIntroActivity_MembersInjector;
import com.elrenor.xxdd.module.home.activity.CourseChoicenessActivity;
import com.elrenor.xxdd.module.home.activity.CourseChoicenessActivity_MembersInjector;
import com.elrenor.xxdd.module.home.activity.LiveNoticeActivity;
import com.elrenor.xxdd.module.home.activity.LiveNoticeActivity_MembersInjector;
import com.elrenor.xxdd.module.home.activity.NewestDynamicActivity;
import com.elrenor.xxdd.module.home.activity.NewestDynamicActivity_MembersInjector;
import com.elrenor.xxdd.module.home.activity.OfflineActivityActivity;
import com.elrenor.xxdd.module.home.activity.OfflineActivityActivity_MembersInjector;
import com.elrenor.xxdd.module.home.activity.PublicBenefitActivity;
import com.elrenor.xxdd.module.home.activity.PublicBenefitActivity_MembersInjector;
import com.elrenor.xxdd.module.home.activity.PublicBenefitDetailActivity;
import com.elrenor.xxdd.module.home.activity.PublicBenefitDetailActivity_MembersInjector;
import com.elrenor.xxdd.module.home.fragment.HomeFragment;
import com.elrenor.xxdd.module.home.fragment.HomeFragment_MembersInjector;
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
import com.elrenor.xxdd.module.home.injector.module.BooksDetailModule_ProvideBooksDetailViewFactory;
import com.elrenor.xxdd.module.home.injector.module.BooksRecommendModule;
import com.elrenor.xxdd.module.home.injector.module.BooksRecommendModule_ProvideBooksRecommendViewFactory;
import com.elrenor.xxdd.module.home.injector.module.CompanyIntroModule;
import com.elrenor.xxdd.module.home.injector.module.CompanyIntroModule_ProvideCompanyIntroViewFactory;
import com.elrenor.xxdd.module.home.injector.module.CourseChoicenessModule;
import com.elrenor.xxdd.module.home.injector.module.CourseChoicenessModule_ProvideCourseChoicenessViewFactory;
import com.elrenor.xxdd.module.home.injector.module.HomeModule;
import com.elrenor.xxdd.module.home.injector.module.HomeModule_ProvideHomeViewFactory;
import com.elrenor.xxdd.module.home.injector.module.LiveNoticeModule;
import com.elrenor.xxdd.module.home.injector.module.LiveNoticeModule_ProvideLiveNoticeViewFactory;
import com.elrenor.xxdd.module.home.injector.module.NewestDynamicModule;
import com.elrenor.xxdd.module.home.injector.module.NewestDynamicModule_ProvideNewestDynamicViewFactory;
import com.elrenor.xxdd.module.home.injector.module.OfflineActivityModule;
import com.elrenor.xxdd.module.home.injector.module.OfflineActivityModule_ProvideOfflineActivityViewFactory;
import com.elrenor.xxdd.module.home.injector.module.PublicBenefitDetailModule;
import com.elrenor.xxdd.module.home.injector.module.PublicBenefitDetailModule_ProvidePublicBenefitDetailViewFactory;
import com.elrenor.xxdd.module.home.injector.module.PublicBenefitModule;
import com.elrenor.xxdd.module.home.injector.module.PublicBenefitModule_ProvidePublicBenefitViewFactory;
import com.elrenor.xxdd.module.home.model.HomeService;
import com.elrenor.xxdd.module.home.presenter.impl.BooksDetailPresenterImpl;
import com.elrenor.xxdd.module.home.presenter.impl.BooksRecommendPresenterImpl;
import com.elrenor.xxdd.module.home.presenter.impl.CompanyIntroPresenterImpl;
import com.elrenor.xxdd.module.home.presenter.impl.CourseChoicenessPresenterImpl;
import com.elrenor.xxdd.module.home.presenter.impl.HomePresenterImpl;
import com.elrenor.xxdd.module.home.presenter.impl.LiveNoticePresenterImpl;
import com.elrenor.xxdd.module.home.presenter.impl.NewestDynamicPresenterImpl;
import com.elrenor.xxdd.module.home.presenter.impl.OfflineActivityPresenterImpl;
import com.elrenor.xxdd.module.home.presenter.impl.PublicBenefitDetailPresenterImpl;
import com.elrenor.xxdd.module.home.presenter.impl.PublicBenefitPresenterImpl;
import com.elrenor.xxdd.module.home.view.BooksDetailView;
import com.elrenor.xxdd.module.home.view.BooksRecommendView;
import com.elrenor.xxdd.module.home.view.CompanyIntroView;
import com.elrenor.xxdd.module.home.view.CourseChoicenessView;
import com.elrenor.xxdd.module.home.view.HomeView;
import com.elrenor.xxdd.module.home.view.LiveNoticeView;
import com.elrenor.xxdd.module.home.view.NewestDynamicView;
import com.elrenor.xxdd.module.home.view.OfflineActivityView;
import com.elrenor.xxdd.module.home.view.PublicBenefitDetailView;
import com.elrenor.xxdd.module.home.view.PublicBenefitView;
import com.elrenor.xxdd.module.login.activity.SplashActivity;
import com.elrenor.xxdd.module.login.activity.SplashActivity_MembersInjector;
import com.elrenor.xxdd.module.login.injector.SplashComponent;
import com.elrenor.xxdd.module.login.injector.SplashModule;
import com.elrenor.xxdd.module.login.injector.SplashModule_ProvideSplashViewFactory;
import com.elrenor.xxdd.module.login.model.LoginService;
import com.elrenor.xxdd.module.login.presenter.SplashPresenterImpl;
import com.elrenor.xxdd.module.login.view.SplashView;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity;
import com.elrenor.xxdd.module.main.activity.BaseVideoDetailActivity_MembersInjector;
import com.elrenor.xxdd.module.main.activity.BaseVideoListActivity;
import com.elrenor.xxdd.module.main.activity.BaseVideoListActivity_MembersInjector;
import com.elrenor.xxdd.module.main.activity.MainActivity;
import com.elrenor.xxdd.module.main.activity.MainActivity_MembersInjector;
import com.elrenor.xxdd.module.main.injector.component.BaseVideoComponent;
import com.elrenor.xxdd.module.main.injector.component.BaseVideoDetailComponent;
import com.elrenor.xxdd.module.main.injector.component.MainComponent;
import com.elrenor.xxdd.module.main.injector.module.BaseVideoDetailModule;
import com.elrenor.xxdd.module.main.injector.module.BaseVideoDetailModule_ProvideBaseVideoDetailViewFactory;
import com.elrenor.xxdd.module.main.injector.module.BaseVideoModule;
import com.elrenor.xxdd.module.main.injector.module.BaseVideoModule_ProvideBaseVideoViewFactory;
import com.elrenor.xxdd.module.main.injector.module.MainModule;
import com.elrenor.xxdd.module.main.injector.module.MainModule_ProvideMainViewFactory;
import com.elrenor.xxdd.module.main.model.MainService;
import com.elrenor.xxdd.module.main.presenter.impl.BaseVideoDetailPresenterImpl;
import com.elrenor.xxdd.module.main.presenter.impl.BaseVideoPresenterImpl;
import com.elrenor.xxdd.module.main.presenter.impl.MainPresenterImpl;
import com.elrenor.xxdd.module.main.view.BaseVideoDetailView;
import com.elrenor.xxdd.module.main.view.BaseVideoView;
import com.elrenor.xxdd.module.main.view.MainView;
import com.elrenor.xxdd.module.member.activity.PayActivity;
import com.elrenor.xxdd.module.member.activity.PayActivity_MembersInjector;
import com.elrenor.xxdd.module.member.fragment.VipFragment;
import com.elrenor.xxdd.module.member.fragment.VipFragment_MembersInjector;
import com.elrenor.xxdd.module.member.fragment.YellowVFragment;
import com.elrenor.xxdd.module.member.fragment.YellowVFragment_MembersInjector;
import com.elrenor.xxdd.module.member.injector.component.PayComponent;
import com.elrenor.xxdd.module.member.injector.component.VipComponent;
import com.elrenor.xxdd.module.member.injector.component.YellowVComponent;
import com.elrenor.xxdd.module.member.injector.module.PayModule;
import com.elrenor.xxdd.module.member.injector.module.PayModule_ProvidePayViewFactory;
import com.elrenor.xxdd.module.member.injector.module.VipModule;
import com.elrenor.xxdd.module.member.injector.module.VipModule_ProvideVipViewFactory;
import com.elrenor.xxdd.module.member.injector.module.YellowVModule;
import com.elrenor.xxdd.module.member.injector.module.YellowVModule_ProvideYellowVViewFactory;
import com.elrenor.xxdd.module.member.model.MemberService;
import com.elrenor.xxdd.module.member.presenter.impl.PayPresenterImpl;
import com.elrenor.xxdd.module.member.presenter.impl.VipPresenterImpl;
import com.elrenor.xxdd.module.member.presenter.impl.YellowVPresenterImpl;
import com.elrenor.xxdd.module.member.view.PayView;
import com.elrenor.xxdd.module.member.view.VipView;
import com.elrenor.xxdd.module.member.view.YellowVView;
import com.elrenor.xxdd.module.mine.activity.MyImpelActivity;
import com.elrenor.xxdd.module.mine.activity.MyImpelActivity_MembersInjector;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity;
import com.elrenor.xxdd.module.mine.activity.MyMemberActivity_MembersInjector;
import com.elrenor.xxdd.module.mine.activity.SettingActivity;
import com.elrenor.xxdd.module.mine.activity.SettingActivity_MembersInjector;
import com.elrenor.xxdd.module.mine.fragment.BooksConversionFragment;
import com.elrenor.xxdd.module.mine.fragment.MineFragment;
import com.elrenor.xxdd.module.mine.fragment.MineFragment_MembersInjector;
import com.elrenor.xxdd.module.mine.fragment.PresentConversionFragment;
import com.elrenor.xxdd.module.mine.fragment.PresentConversionFragment_MembersInjector;
import com.elrenor.xxdd.module.mine.injector.component.BooksConversionComponent;
import com.elrenor.xxdd.module.mine.injector.component.MineComponent;
import com.elrenor.xxdd.module.mine.injector.component.MyImpelComponent;
import com.elrenor.xxdd.module.mine.injector.component.MyMemberComponent;
import com.elrenor.xxdd.module.mine.injector.component.PresentConversionComponent;
import com.elrenor.xxdd.module.mine.injector.component.SettingComponent;
import com.elrenor.xxdd.module.mine.injector.moduel.BooksConversionModule;
import com.elrenor.xxdd.module.mine.injector.moduel.MineModule;
import com.elrenor.xxdd.module.mine.injector.moduel.MineModule_ProvideMineViewFactory;
import com.elrenor.xxdd.module.mine.injector.moduel.MyImpelModule;
import com.elrenor.xxdd.module.mine.injector.moduel.MyImpelModule_ProvideMyImpelViewFactory;
import com.elrenor.xxdd.module.mine.injector.moduel.MyMemberModule;
import com.elrenor.xxdd.module.mine.injector.moduel.MyMemberModule_ProvideMyMemberViewFactory;
import com.elrenor.xxdd.module.mine.injector.moduel.PresentConversionModule;
import com.elrenor.xxdd.module.mine.injector.moduel.PresentConversionModule_ProvidePresentConversionViewFactory;
import com.elrenor.xxdd.module.mine.injector.moduel.SettingModule;
import com.elrenor.xxdd.module.mine.injector.moduel.SettingModule_ProvideSettingViewFactory;
import com.elrenor.xxdd.module.mine.model.MineService;
import com.elrenor.xxdd.module.mine.presenter.impl.MinePresenterImpl;
import com.elrenor.xxdd.module.mine.presenter.impl.MyImpelPresenterImpl;
import com.elrenor.xxdd.module.mine.presenter.impl.MyMemberPresenterImpl;
import com.elrenor.xxdd.module.mine.presenter.impl.PresentConversionPresenterImpl;
import com.elrenor.xxdd.module.mine.presenter.impl.SettingPresenterImpl;
import com.elrenor.xxdd.module.mine.view.MineView;
import com.elrenor.xxdd.module.mine.view.MyImpelView;
import com.elrenor.xxdd.module.mine.view.MyMemberView;
import com.elrenor.xxdd.module.mine.view.PresentConversionView;
import com.elrenor.xxdd.module.mine.view.SettingView;
import com.elrenor.xxdd.module.study.activity.BooksChapterActivity;
import com.elrenor.xxdd.module.study.activity.BooksChapterActivity_MembersInjector;
import com.elrenor.xxdd.module.study.activity.BooksContentActivity;
import com.elrenor.xxdd.module.study.activity.BooksContentActivity_MembersInjector;
import com.elrenor.xxdd.module.study.activity.LiveActivity;
import com.elrenor.xxdd.module.study.activity.LiveActivity_MembersInjector;
import com.elrenor.xxdd.module.study.activity.PreviousLookBackActivity;
import com.elrenor.xxdd.module.study.activity.PreviousLookBackActivity_MembersInjector;
import com.elrenor.xxdd.module.study.activity.PreviousLookBackDetailActivity;
import com.elrenor.xxdd.module.study.activity.PreviousLookBackDetailActivity_MembersInjector;
import com.elrenor.xxdd.module.study.activity.StudiesOfChineseBooksActivity;
import com.elrenor.xxdd.module.study.activity.StudiesOfChineseBooksActivity_MembersInjector;
import com.elrenor.xxdd.module.study.fragment.FamilyEducationFragment;
import com.elrenor.xxdd.module.study.fragment.FamilyEducationFragment_MembersInjector;
import com.elrenor.xxdd.module.study.fragment.StudentCourseFragment;
import com.elrenor.xxdd.module.study.fragment.StudentCourseFragment_MembersInjector;
import com.elrenor.xxdd.module.study.injector.BooksChapterComponent;
import com.elrenor.xxdd.module.study.injector.BooksChapterModule;
import com.elrenor.xxdd.module.study.injector.BooksChapterModule_ProvideBooksChapterViewFactory;
import com.elrenor.xxdd.module.study.injector.BooksContentComponent;
import com.elrenor.xxdd.module.study.injector.BooksContentModule;
import com.elrenor.xxdd.module.study.injector.BooksContentModule_ProvideBooksContentViewFactory;
import com.elrenor.xxdd.module.study.injector.FamilyEducationComponent;
import com.elrenor.xxdd.module.study.injector.FamilyEducationModule;
import com.elrenor.xxdd.module.study.injector.FamilyEducationModule_ProvideFamilyEducationViewFactory;
import com.elrenor.xxdd.module.study.injector.LiveComponent;
import com.elrenor.xxdd.module.study.injector.LiveModule;
import com.elrenor.xxdd.module.study.injector.LiveModule_ProvideLiveViewFactory;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackComponent;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackDetailComponent;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackDetailModule;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackDetailModule_ProvidePreviousLookBackDetailViewFactory;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackModule;
import com.elrenor.xxdd.module.study.injector.PreviousLookBackModule_ProvidePreviousLookBackViewFactory;
import com.elrenor.xxdd.module.study.injector.StudentCourseComponent;
import com.elrenor.xxdd.module.study.injector.StudentCourseModule;
import com.elrenor.xxdd.module.study.injector.StudentCourseModule_ProvideStudentCourseViewFactory;
import com.elrenor.xxdd.module.study.injector.StudiesOfChineseBooksComponent;
import com.elrenor.xxdd.module.study.injector.StudiesOfChineseBooksModule;
import com.elrenor.xxdd.module.study.injector.StudiesOfChineseBooksModule_ProvideStudiesOfChineseBooksViewFactory;
import com.elrenor.xxdd.module.study.model.StudyService;
import com.elrenor.xxdd.module.study.presenter.impl.BooksChapterPresenterImpl;
import com.elrenor.xxdd.module.study.presenter.impl.BooksContentPresenterImpl;
import com.elrenor.xxdd.module.study.presenter.impl.FamilyEducationPresenterImpl;
import com.elrenor.xxdd.module.study.presenter.impl.LivePresenterImpl;
import com.elrenor.xxdd.module.study.presenter.impl.PreviousLookBackDetailPresenterImpl;
import com.elrenor.xxdd.module.study.presenter.impl.PreviousLookBackPresenterImpl;
import com.elrenor.xxdd.module.study.presenter.impl.StudentCoursePresenterImpl;
import com.elrenor.xxdd.module.study.presenter.impl.StudiesOfChineseBooksPresenterImpl;
import com.elrenor.xxdd.module.study.view.BooksChapterView;
import com.elrenor.xxdd.module.study.view.BooksContentView;
import com.elrenor.xxdd.module.study.view.FamilyEducationView;
import com.elrenor.xxdd.module.study.view.LiveView;
import com.elrenor.xxdd.module.study.view.PreviousLookBackDetailView;
import com.elrenor.xxdd.module.study.view.PreviousLookBackView;
import com.elrenor.xxdd.module.study.view.StudentCourseView;
import com.elrenor.xxdd.module.study.view.StudiesOfChineseBooksView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root implementation of AppComponent. The constructor is private, so instances come only from
 * builder() or create(). Every subcomponent it returns is an inner class that reads this
 * instance's provider fields, so all screens injected through one root share the same client,
 * Retrofit and services.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached provider for the HTTP client. It is the only thing the Retrofit provider depends on, so
   * each root instance builds at most one client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached provider for Retrofit. All six service providers are built on it, so every service in
   * this root shares one Retrofit and, through it, one client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Login service provider. Only the splash presenter reads it.
   */
  private Provider<LoginService> provideLoginServiceProvider;

  /**
   * Main service provider. Many presenters take it as an extra argument next to their own
   * section's service.
   */
  private Provider<MainService> provideMainServiceProvider;

  /**
   * Home service provider. It is read by the home-section presenters and by the splash presenter.
   */
  private Provider<HomeService> provideHomeServiceProvider;

  /**
   * Mine service provider. Only the video detail, book detail, MyImpel and MyMember presenters
   * read it.
   */
  private Provider<MineService> provideMineServiceProvider;

  /**
   * Study service provider. It is read by the study-section presenters: family education, live,
   * look-back and its detail, student course, Chinese books, chapter and content.
   */
  private Provider<StudyService> provideStudyServiceProvider;

  /**
   * Member service provider. Only the Vip, YellowV and Pay presenters read it.
   */
  private Provider<MemberService> provideMemberServiceProvider;

  /**
   * Reached only from Builder.build(), which has already replaced every missing module with a
   * default instance. So initialize() never hands a null module to a factory.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each builder yields a separate graph. Two roots built from two builders each create their own
   * client and Retrofit on first use, and share nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a builder with no modules set, so all three modules are default-constructed by
   * build().
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Wires the root providers in dependency order. Each factory's create receives the current value
   * of the provider field it depends on. If the Retrofit line ran before the OkHttp line, or a
   * service line before the Retrofit line, the factory would capture null instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck wraps the factory so the first get() builds the client and every later get()
    // returns that same instance. The first creation is locked, so concurrent callers still end up
    // with a single client.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(OkHttp3Module_ProvideOkHttpClientFactory.create(builder.okHttp3Module));
    // The Retrofit factory receives the cached client provider rather than a client. The client is
    // therefore only built when Retrofit itself is first requested.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            Retrofit2Module_ProvideRetrofitFactory.create(
                builder.retrofit2Module, provideOkHttpClientProvider));
    // The six service providers share the same ServiceModule and the same cached Retrofit
    // provider, and each is wrapped separately. For example, the first LoginService get() builds
    // Retrofit, which builds the client. A later MainService get() builds only the MainService and
    // reuses both.
    this.provideLoginServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLoginServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideMainServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMainServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideHomeServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideHomeServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideMineServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMineServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideStudyServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideStudyServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    // Last in order only by convention. None of the service providers depends on another, so their
    // relative order does not matter, only that they come after Retrofit.
    this.provideMemberServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMemberServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
  }

  /**
   * Each call returns a new subcomponent with its own cached view. Calling this twice with modules
   * A and B gives two independent view caches, while both still draw on this root's shared
   * services. A null module throws from the subcomponent constructor.
   */
  @Override
  public SplashComponent splashStub(SplashModule splashModule) {
    return new SplashComponentImpl(splashModule);
  }

  /**
   * New main-screen subcomponent per call, bound to this root's services.
   */
  @Override
  public MainComponent mainStub(MainModule mainModule) {
    return new MainComponentImpl(mainModule);
  }

  /**
   * New video-list subcomponent per call.
   */
  @Override
  public BaseVideoComponent baseVideoStub(BaseVideoModule baseVideoModule) {
    return new BaseVideoComponentImpl(baseVideoModule);
  }

  /**
   * New video-detail subcomponent per call. Unlike its neighbours, the method name has no Stub
   * suffix, so callers must use this exact name from AppComponent.
   */
  @Override
  public BaseVideoDetailComponent baseVideoDetail(BaseVideoDetailModule baseVideoDetailModule) {
    return new BaseVideoDetailComponentImpl(baseVideoDetailModule);
  }

  /**
   * New home-fragment subcomponent per call.
   */
  @Override
  public HomeComponent homeStub(HomeModule homeModule) {
    return new HomeComponentImpl(homeModule);
  }

  /**
   * New company-intro subcomponent per call. Its presenter uses no root service.
   */
  @Override
  public CompanyIntroComponent companyIntroStub(CompanyIntroModule companyIntroModule) {
    return new CompanyIntroComponentImpl(companyIntroModule);
  }

  /**
   * New public-benefit list subcomponent per call.
   */
  @Override
  public PublicBenefitComponent publicBenefitStub(PublicBenefitModule publicBenefitModule) {
    return new PublicBenefitComponentImpl(publicBenefitModule);
  }

  /**
   * New public-benefit detail subcomponent per call.
   */
  @Override
  public PublicBenefitDetailComponent publicBenefitDetailStub(
      PublicBenefitDetailModule publicBenefitDetailModule) {
    return new PublicBenefitDetailComponentImpl(publicBenefitDetailModule);
  }

  /**
   * New offline-activity subcomponent per call.
   */
  @Override
  public OfflineActivityComponent offlineActivityStub(OfflineActivityModule offlineActivityModule) {
    return new OfflineActivityComponentImpl(offlineActivityModule);
  }

  /**
   * New live-notice subcomponent per call.
   */
  @Override
  public LiveNoticeComponent liveNoticeStub(LiveNoticeModule liveNoticeModule) {
    return new LiveNoticeComponentImpl(liveNoticeModule);
  }

  /**
   * New course-choiceness subcomponent per call.
   */
  @Override
  public CourseChoicenessComponent courseChoicenessStub(
      CourseChoicenessModule courseChoicenessModule) {
    return new CourseChoicenessComponentImpl(courseChoicenessModule);
  }

  /**
   * New book-recommend subcomponent per call.
   */
  @Override
  public BooksRecommendComponent booksRecommendStub(BooksRecommendModule booksRecommendModule) {
    return new BooksRecommendComponentImpl(booksRecommendModule);
  }

  /**
   * New book-detail subcomponent per call.
   */
  @Override
  public BooksDetailComponent booksDetailStub(BooksDetailModule booksDetailModule) {
    return new BooksDetailComponentImpl(booksDetailModule);
  }

  /**
   * New newest-dynamic subcomponent per call.
   */
  @Override
  public NewestDynamicComponent newestDynamicStub(NewestDynamicModule newestDynamicModule) {
    return new NewestDynamicComponentImpl(newestDynamicModule);
  }

  /**
   * New family-education fragment subcomponent per call.
   */
  @Override
  public FamilyEducationComponent familyEducationStub(FamilyEducationModule familyEducationModule) {
    return new FamilyEducationComponentImpl(familyEducationModule);
  }

  /**
   * New live subcomponent per call.
   */
  @Override
  public LiveComponent liveStub(LiveModule liveModule) {
    return new LiveComponentImpl(liveModule);
  }

  /**
   * New look-back list subcomponent per call.
   */
  @Override
  public PreviousLookBackComponent previousLookBackStub(
      PreviousLookBackModule previousLookBackModule) {
    return new PreviousLookBackComponentImpl(previousLookBackModule);
  }

  /**
   * New look-back detail subcomponent per call.
   */
  @Override
  public PreviousLookBackDetailComponent previousLookBackDetailStub(
      PreviousLookBackDetailModule previousLookBackDetailModule) {
    return new PreviousLookBackDetailComponentImpl(previousLookBackDetailModule);
  }

  /**
   * New student-course fragment subcomponent per call.
   */
  @Override
  public StudentCourseComponent studentCourseStub(StudentCourseModule studentCourseModule) {
    return new StudentCourseComponentImpl(studentCourseModule);
  }

  /**
   * New Chinese-books subcomponent per call.
   */
  @Override
  public StudiesOfChineseBooksComponent studiesOfChineseBooksStub(
      StudiesOfChineseBooksModule studiesOfChineseBooksModule) {
    return new StudiesOfChineseBooksComponentImpl(studiesOfChineseBooksModule);
  }

  /**
   * New book-chapter subcomponent per call.
   */
  @Override
  public BooksChapterComponent booksChapterStub(BooksChapterModule booksChapterModule) {
    return new BooksChapterComponentImpl(booksChapterModule);
  }

  /**
   * New book-content subcomponent per call.
   */
  @Override
  public BooksContentComponent booksContentStub(BooksContentModule booksContentModule) {
    return new BooksContentComponentImpl(booksContentModule);
  }

  /**
   * New Vip fragment subcomponent per call.
   */
  @Override
  public VipComponent vipStub(VipModule vipModule) {
    return new VipComponentImpl(vipModule);
  }

  /**
   * New YellowV fragment subcomponent per call.
   */
  @Override
  public YellowVComponent yellowVStub(YellowVModule yellowVModule) {
    return new YellowVComponentImpl(yellowVModule);
  }

  /**
   * New pay subcomponent per call.
   */
  @Override
  public PayComponent payStub(PayModule payModule) {
    return new PayComponentImpl(payModule);
  }

  /**
   * New MyImpel subcomponent per call.
   */
  @Override
  public MyImpelComponent myImpelStub(MyImpelModule myImpelModule) {
    return new MyImpelComponentImpl(myImpelModule);
  }

  /**
   * New MyMember subcomponent per call.
   */
  @Override
  public MyMemberComponent myMemberStub(MyMemberModule myMemberModule) {
    return new MyMemberComponentImpl(myMemberModule);
  }

  /**
   * New present-conversion subcomponent per call.
   */
  @Override
  public PresentConversionComponent presentConversionStub(
      PresentConversionModule presentConversionModule) {
    return new PresentConversionComponentImpl(presentConversionModule);
  }

  /**
   * New book-conversion subcomponent per call. Its module is only null-checked and stored, with no
   * providers built from it.
   */
  @Override
  public BooksConversionComponent booksConversionStub(BooksConversionModule booksConversionModule) {
    return new BooksConversionComponentImpl(booksConversionModule);
  }

  /**
   * New mine-fragment subcomponent per call.
   */
  @Override
  public MineComponent mineStub(MineModule mineModule) {
    return new MineComponentImpl(mineModule);
  }

  /**
   * New settings subcomponent per call.
   */
  @Override
  public SettingComponent settingStub(SettingModule settingModule) {
    return new SettingComponentImpl(settingModule);
  }

  /**
   * Collects the three modules the root reads. Each is optional: a setter rejects null at once,
   * and build() fills in any that were never set.
   */
  public static final class Builder {
    private OkHttp3Module okHttp3Module;

    private Retrofit2Module retrofit2Module;

    private ServiceModule serviceModule;

    private Builder() {}

    /**
     * Does not reset its fields. Calling build() twice on one builder gives two roots that share
     * the same module instances but have separate cached providers, so each root still builds its
     * own client and Retrofit.
     */
    public AppComponent build() {
      if (okHttp3Module == null) {
        this.okHttp3Module = new OkHttp3Module();
      }
      if (retrofit2Module == null) {
        this.retrofit2Module = new Retrofit2Module();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // A null argument still throws here, even though the module is otherwise ignored.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Null is rejected at call time rather than at build(). If the setter is called twice, the
     * last module wins.
     */
    public Builder okHttp3Module(OkHttp3Module okHttp3Module) {
      this.okHttp3Module = Preconditions.checkNotNull(okHttp3Module);
      return this;
    }

    /**
     * Same rules as the OkHttp setter: null throws now, and the last call wins.
     */
    public Builder retrofit2Module(Retrofit2Module retrofit2Module) {
      this.retrofit2Module = Preconditions.checkNotNull(retrofit2Module);
      return this;
    }

    /**
     * The single ServiceModule set here is passed to all six service factories.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }

  /**
   * Splash-screen subcomponent. It is a non-static inner class, so its presenter getter can reach
   * the root's service providers directly; only the view comes from its own module.
   */
  private final class SplashComponentImpl implements SplashComponent {
    /**
     * View provider cached per subcomponent instance. It is assigned in initialize(), so it stays
     * null until the constructor finishes.
     */
    private Provider<SplashView> provideSplashViewProvider;

    /**
     * Kept so initialize() can hand the module to the view factory.
     */
    private final SplashModule splashModule;

    /**
     * The null check and field assignment must come before initialize(), which reads splashModule.
     * If initialize() ran first, the view factory would receive null.
     */
    private SplashComponentImpl(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      initialize();
    }

    /**
     * Builds a new presenter on every call, with arguments in the presenter's constructor order:
     * view, login service, main service, home service. The view is this subcomponent's cached
     * instance, and the three services are root-wide singletons. Requesting a service here may
     * trigger the first Retrofit and client creation.
     */
    private SplashPresenterImpl getSplashPresenterImpl() {
      return new SplashPresenterImpl(
          provideSplashViewProvider.get(),
          provideLoginServiceProvider.get(),
          provideMainServiceProvider.get(),
          provideHomeServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Caching means two inject calls on the same subcomponent give two distinct presenters that
      // hold the same SplashView object.
      this.provideSplashViewProvider =
          DoubleCheck.provider(SplashModule_ProvideSplashViewFactory.create(splashModule));
    }

    /**
     * The activity returned by the helper is discarded. The injection works only through the field
     * write on the passed instance.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Writes a fresh presenter into the activity's mPresenter. A presenter already in that field
      // is replaced, not reused.
      SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenterImpl());
      return instance;
    }
  }

  /**
   * Main-screen subcomponent. The presenter gets this subcomponent's view and the root's
   * MainService.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<MainView> provideMainViewProvider;

    private final MainModule mainModule;

    /**
     * Stores the module before initialize() reads it. A null module throws here.
     */
    private MainComponentImpl(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      initialize();
    }

    /**
     * New presenter per call, arguments in the order view then MainService. The view is cached per
     * subcomponent, and the service is shared with every other screen of the root.
     */
    private MainPresenterImpl getMainPresenterImpl() {
      return new MainPresenterImpl(provideMainViewProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The view is built at most once for this subcomponent, on the first presenter request.
      this.provideMainViewProvider =
          DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(mainModule));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Replaces the activity's mPresenter with a newly built presenter.
      MainActivity_MembersInjector.injectMPresenter(instance, getMainPresenterImpl());
      return instance;
    }
  }

  /**
   * Video-list subcomponent. Its presenter takes the view and MainService.
   */
  private final class BaseVideoComponentImpl implements BaseVideoComponent {
    private Provider<BaseVideoView> provideBaseVideoViewProvider;

    private final BaseVideoModule baseVideoModule;

    /**
     * Null-checks and stores the module, then wires the view provider from it.
     */
    private BaseVideoComponentImpl(BaseVideoModule baseVideoModule) {
      this.baseVideoModule = Preconditions.checkNotNull(baseVideoModule);
      initialize();
    }

    /**
     * A fresh presenter per call. Repeated injections share only the cached view and the root's
     * MainService.
     */
    private BaseVideoPresenterImpl getBaseVideoPresenterImpl() {
      return new BaseVideoPresenterImpl(
          provideBaseVideoViewProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached per subcomponent, like the other view providers.
      this.provideBaseVideoViewProvider =
          DoubleCheck.provider(
              BaseVideoModule_ProvideBaseVideoViewFactory.create(baseVideoModule));
    }

    @Override
    public void inject(BaseVideoListActivity baseVideoListActivity) {
      injectBaseVideoListActivity(baseVideoListActivity);
    }

    private BaseVideoListActivity injectBaseVideoListActivity(BaseVideoListActivity instance) {
      // Sets the list activity's mPresenter to a new presenter.
      BaseVideoListActivity_MembersInjector.injectMPresenter(instance, getBaseVideoPresenterImpl());
      return instance;
    }
  }

  /**
   * Video-detail subcomponent. Its presenter takes three arguments: view, MainService and
   * MineService.
   */
  private final class BaseVideoDetailComponentImpl implements BaseVideoDetailComponent {
    private Provider<BaseVideoDetailView> provideBaseVideoDetailViewProvider;

    private final BaseVideoDetailModule baseVideoDetailModule;

    /**
     * The module must be stored before initialize(), which passes it to the view factory.
     */
    private BaseVideoDetailComponentImpl(BaseVideoDetailModule baseVideoDetailModule) {
      this.baseVideoDetailModule = Preconditions.checkNotNull(baseVideoDetailModule);
      initialize();
    }

    /**
     * The argument order must match the presenter constructor: view, then main service, then mine
     * service. The two services are root singletons, so this presenter shares them with, for
     * example, the book-detail presenter.
     */
    private BaseVideoDetailPresenterImpl getBaseVideoDetailPresenterImpl() {
      return new BaseVideoDetailPresenterImpl(
          provideBaseVideoDetailViewProvider.get(),
          provideMainServiceProvider.get(),
          provideMineServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The view is created once per subcomponent, on the first presenter request.
      this.provideBaseVideoDetailViewProvider =
          DoubleCheck.provider(
              BaseVideoDetailModule_ProvideBaseVideoDetailViewFactory.create(
                  baseVideoDetailModule));
    }

    @Override
    public void inject(BaseVideoDetailActivity baseVideoDetailActivity) {
      injectBaseVideoDetailActivity(baseVideoDetailActivity);
    }

    private BaseVideoDetailActivity injectBaseVideoDetailActivity(
        BaseVideoDetailActivity instance) {
      // Writes a newly built presenter into the detail activity's mPresenter.
      BaseVideoDetailActivity_MembersInjector.injectMPresenter(
          instance, getBaseVideoDetailPresenterImpl());
      return instance;
    }
  }

  /**
   * Home-fragment subcomponent. Its presenter takes the view, HomeService and MainService, in that
   * order.
   */
  private final class HomeComponentImpl implements HomeComponent {
    private Provider<HomeView> provideHomeViewProvider;

    private final HomeModule homeModule;

    /**
     * Null-checks the module, then wires the cached view provider.
     */
    private HomeComponentImpl(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      initialize();
    }

    /**
     * New presenter per call. Reading the home and main services here can trigger the first
     * Retrofit and client creation if no other screen has done so.
     */
    private HomePresenterImpl getHomePresenterImpl() {
      return new HomePresenterImpl(
          provideHomeViewProvider.get(), provideHomeServiceProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One HomeView per subcomponent instance.
      this.provideHomeViewProvider =
          DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(homeModule));
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The fragment's mPresenter is overwritten with a fresh presenter each time inject runs.
      HomeFragment_MembersInjector.injectMPresenter(instance, getHomePresenterImpl());
      return instance;
    }
  }

  /**
   * Company-intro subcomponent. Its presenter takes only the view, so injecting this screen never
   * touches the root's service, Retrofit or client providers.
   */
  private final class CompanyIntroComponentImpl implements CompanyIntroComponent {
    private Provider<CompanyIntroView> provideCompanyIntroViewProvider;

    private final CompanyIntroModule companyIntroModule;

    /**
     * Null-checks and stores the module before wiring the view.
     */
    private CompanyIntroComponentImpl(CompanyIntroModule companyIntroModule) {
      this.companyIntroModule = Preconditions.checkNotNull(companyIntroModule);
      initialize();
    }

    /**
     * Single-argument presenter. Each call still creates a new presenter around the cached view.
     */
    private CompanyIntroPresenterImpl getCompanyIntroPresenterImpl() {
      return new CompanyIntroPresenterImpl(provideCompanyIntroViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached so repeated injections share one CompanyIntroView.
      this.provideCompanyIntroViewProvider =
          DoubleCheck.provider(CompanyIntroModule_ProvideCompanyIntroViewFactory.create(companyIntroModule));
    }

    @Override
    public void inject(CompanyIntroActivity companyIntroActivity) {
      injectCompanyIntroActivity(companyIntroActivity);
    }

    private CompanyIntroActivity injectCompanyIntroActivity(CompanyIntroActivity instance) {
      // Sets the activity's mPresenter to a new presenter.
      CompanyIntroActivity_MembersInjector.injectMPresenter(instance, getCompanyIntroPresenterImpl());
      return instance;
    }
  }

  /**
   * Public-benefit list subcomponent. Its presenter takes the view and HomeService.
   */
  private final class PublicBenefitComponentImpl implements PublicBenefitComponent {
    private Provider<PublicBenefitView> providePublicBenefitViewProvider;

    private final PublicBenefitModule publicBenefitModule;

    /**
     * Module stored before initialize() reads it. A null module throws here.
     */
    private PublicBenefitComponentImpl(PublicBenefitModule publicBenefitModule) {
      this.publicBenefitModule = Preconditions.checkNotNull(publicBenefitModule);
      initialize();
    }

    /**
     * New presenter per call, built on the cached view and the shared HomeService.
     */
    private PublicBenefitPresenterImpl getPublicBenefitPresenterImpl() {
      return new PublicBenefitPresenterImpl(providePublicBenefitViewProvider.get(), provideHomeServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // View created once per subcomponent instance.
      this.providePublicBenefitViewProvider =
          DoubleCheck.provider(PublicBenefitModule_ProvidePublicBenefitViewFactory.create(publicBenefitModule));
    }

    @Override
    public void inject(PublicBenefitActivity publicBenefitActivity) {
      injectPublicBenefitActivity(publicBenefitActivity);
    }

    private PublicBenefitActivity injectPublicBenefitActivity(PublicBenefitActivity instance) {
      // Replaces the activity's mPresenter.
      PublicBenefitActivity_MembersInjector.injectMPresenter(instance, getPublicBenefitPresenterImpl());
      return instance;
    }
  }

  /**
   * Public-benefit detail subcomponent. Like the list screen, it pairs its view with HomeService.
   */
  private final class PublicBenefitDetailComponentImpl implements PublicBenefitDetailComponent {
    private Provider<PublicBenefitDetailView> providePublicBenefitDetailViewProvider;

    private final PublicBenefitDetailModule publicBenefitDetailModule;

    /**
     * Stores the module, then builds the view provider from it.
     */
    private PublicBenefitDetailComponentImpl(PublicBenefitDetailModule publicBenefitDetailModule) {
      this.publicBenefitDetailModule = Preconditions.checkNotNull(publicBenefitDetailModule);
      initialize();
    }

    /**
     * New presenter per call. The detail and list presenters share the same HomeService instance
     * when both come from one root.
     */
    private PublicBenefitDetailPresenterImpl getPublicBenefitDetailPresenterImpl() {
      return new PublicBenefitDetailPresenterImpl(providePublicBenefitDetailViewProvider.get(), provideHomeServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached view for this subcomponent.
      this.providePublicBenefitDetailViewProvider =
          DoubleCheck.provider(PublicBenefitDetailModule_ProvidePublicBenefitDetailViewFactory.create(publicBenefitDetailModule));
    }

    @Override
    public void inject(PublicBenefitDetailActivity publicBenefitDetailActivity) {
      injectPublicBenefitDetailActivity(publicBenefitDetailActivity);
    }

    private PublicBenefitDetailActivity injectPublicBenefitDetailActivity(PublicBenefitDetailActivity instance) {
      // Writes a fresh presenter into the detail activity.
      PublicBenefitDetailActivity_MembersInjector.injectMPresenter(instance, getPublicBenefitDetailPresenterImpl());
      return instance;
    }
  }

  /**
   * Offline-activity subcomponent. Its presenter takes the view and HomeService.
   */
  private final class OfflineActivityComponentImpl implements OfflineActivityComponent {
    private Provider<OfflineActivityView> provideOfflineActivityViewProvider;

    private final OfflineActivityModule offlineActivityModule;

    /**
     * Module null-checked and stored before initialize().
     */
    private OfflineActivityComponentImpl(OfflineActivityModule offlineActivityModule) {
      this.offlineActivityModule = Preconditions.checkNotNull(offlineActivityModule);
      initialize();
    }

    /**
     * Builds a new presenter from the cached view and the shared HomeService.
     */
    private OfflineActivityPresenterImpl getOfflineActivityPresenterImpl() {
      return new OfflineActivityPresenterImpl(provideOfflineActivityViewProvider.get(), provideHomeServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // View built at most once here.
      this.provideOfflineActivityViewProvider =
          DoubleCheck.provider(OfflineActivityModule_ProvideOfflineActivityViewFactory.create(offlineActivityModule));
    }

    @Override
    public void inject(OfflineActivityActivity offlineActivityActivity) {
      injectOfflineActivityActivity(offlineActivityActivity);
    }

    private OfflineActivityActivity injectOfflineActivityActivity(OfflineActivityActivity instance) {
      // Sets mPresenter on the offline-activity screen.
      OfflineActivityActivity_MembersInjector.injectMPresenter(instance, getOfflineActivityPresenterImpl());
      return instance;
    }
  }

  /**
   * Live-notice subcomponent. Its presenter takes the view and HomeService.
   */
  private final class LiveNoticeComponentImpl implements LiveNoticeComponent {
    private Provider<LiveNoticeView> provideLiveNoticeViewProvider;

    private final LiveNoticeModule liveNoticeModule;

    /**
     * Null check first, then initialize() reads the stored module.
     */
    private LiveNoticeComponentImpl(LiveNoticeModule liveNoticeModule) {
      this.liveNoticeModule = Preconditions.checkNotNull(liveNoticeModule);
      initialize();
    }

    /**
     * New presenter per call, view first and then service.
     */
    private LiveNoticePresenterImpl getLiveNoticePresenterImpl() {
      return new LiveNoticePresenterImpl(provideLiveNoticeViewProvider.get(), provideHomeServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One LiveNoticeView per subcomponent.
      this.provideLiveNoticeViewProvider =
          DoubleCheck.provider(LiveNoticeModule_ProvideLiveNoticeViewFactory.create(liveNoticeModule));
    }

    @Override
    public void inject(LiveNoticeActivity liveNoticeActivity) {
      injectLiveNoticeActivity(liveNoticeActivity);
    }

    private LiveNoticeActivity injectLiveNoticeActivity(LiveNoticeActivity instance) {
      // Overwrites the activity's mPresenter.
      LiveNoticeActivity_MembersInjector.injectMPresenter(instance, getLiveNoticePresenterImpl());
      return instance;
    }
  }

  /**
   * Course-choiceness subcomponent. Its presenter takes three arguments: view, HomeService,
   * MainService.
   */
  private final class CourseChoicenessComponentImpl implements CourseChoicenessComponent {
    private Provider<CourseChoicenessView> provideCourseChoicenessViewProvider;

    private final CourseChoicenessModule courseChoicenessModule;

    /**
     * Stores the module before wiring its view provider.
     */
    private CourseChoicenessComponentImpl(CourseChoicenessModule courseChoicenessModule) {
      this.courseChoicenessModule = Preconditions.checkNotNull(courseChoicenessModule);
      initialize();
    }

    /**
     * The order view, home, main must match the presenter constructor. Swapping the two services
     * would not compile only if their types differ, which they do here.
     */
    private CourseChoicenessPresenterImpl getCourseChoicenessPresenterImpl() {
      return new CourseChoicenessPresenterImpl(provideCourseChoicenessViewProvider.get(), provideHomeServiceProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached view for this subcomponent.
      this.provideCourseChoicenessViewProvider =
          DoubleCheck.provider(CourseChoicenessModule_ProvideCourseChoicenessViewFactory.create(courseChoicenessModule));
    }

    @Override
    public void inject(CourseChoicenessActivity courseChoicenessActivity) {
      injectCourseChoicenessActivity(courseChoicenessActivity);
    }

    private CourseChoicenessActivity injectCourseChoicenessActivity(CourseChoicenessActivity instance) {
      // Writes a new presenter into the activity.
      CourseChoicenessActivity_MembersInjector.injectMPresenter(instance, getCourseChoicenessPresenterImpl());
      return instance;
    }
  }

  /**
   * Book-recommend subcomponent. Its presenter takes the view and HomeService.
   */
  private final class BooksRecommendComponentImpl implements BooksRecommendComponent {
    private Provider<BooksRecommendView> provideBooksRecommendViewProvider;

    private final BooksRecommendModule booksRecommendModule;

    /**
     * Module null-checked and stored, then view wired.
     */
    private BooksRecommendComponentImpl(BooksRecommendModule booksRecommendModule) {
      this.booksRecommendModule = Preconditions.checkNotNull(booksRecommendModule);
      initialize();
    }

    /**
     * New presenter per call around the cached view.
     */
    private BooksRecommendPresenterImpl getBooksRecommendPresenterImpl() {
      return new BooksRecommendPresenterImpl(provideBooksRecommendViewProvider.get(), provideHomeServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // View created once per subcomponent instance.
      this.provideBooksRecommendViewProvider =
          DoubleCheck.provider(BooksRecommendModule_ProvideBooksRecommendViewFactory.create(booksRecommendModule));
    }

    @Override
    public void inject(BooksRecommendActivity booksRecommendActivity) {
      injectBooksRecommendActivity(booksRecommendActivity);
    }

    private BooksRecommendActivity injectBooksRecommendActivity(BooksRecommendActivity instance) {
      // Sets the activity's mPresenter.
      BooksRecommendActivity_MembersInjector.injectMPresenter(instance, getBooksRecommendPresenterImpl());
      return instance;
    }
  }

  /**
   * Book-detail subcomponent. Like splash, its presenter takes four arguments: view, HomeService,
   * MainService and MineService.
   */
  private final class BooksDetailComponentImpl implements BooksDetailComponent {
    private Provider<BooksDetailView> provideBooksDetailViewProvider;

    private final BooksDetailModule booksDetailModule;

    /**
     * Module stored before initialize() uses it.
     */
    private BooksDetailComponentImpl(BooksDetailModule booksDetailModule) {
      this.booksDetailModule = Preconditions.checkNotNull(booksDetailModule);
      initialize();
    }

    /**
     * Draws three root services at once. On a fresh root, the first of these get() calls builds
     * Retrofit and the client, and the other two reuse them.
     */
    private BooksDetailPresenterImpl getBooksDetailPresenterImpl() {
      return new BooksDetailPresenterImpl(provideBooksDetailViewProvider.get(), provideHomeServiceProvider.get(), provideMainServiceProvider.get(), provideMineServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One BooksDetailView per subcomponent.
      this.provideBooksDetailViewProvider =
          DoubleCheck.provider(BooksDetailModule_ProvideBooksDetailViewFactory.create(booksDetailModule));
    }

    @Override
    public void inject(BooksDetailActivity booksDetailActivity) {
      injectBooksDetailActivity(booksDetailActivity);
    }

    private BooksDetailActivity injectBooksDetailActivity(BooksDetailActivity instance) {
      // Replaces the activity's mPresenter with a new presenter.
      BooksDetailActivity_MembersInjector.injectMPresenter(instance, getBooksDetailPresenterImpl());
      return instance;
    }
  }

  /**
   * Newest-dynamic subcomponent. Its presenter takes the view and HomeService.
   */
  private final class NewestDynamicComponentImpl implements NewestDynamicComponent {
    private Provider<NewestDynamicView> provideNewestDynamicViewProvider;

    private final NewestDynamicModule newestDynamicModule;

    /**
     * Null-checks the module, then wires the view.
     */
    private NewestDynamicComponentImpl(NewestDynamicModule newestDynamicModule) {
      this.newestDynamicModule = Preconditions.checkNotNull(newestDynamicModule);
      initialize();
    }

    /**
     * New presenter per call, sharing the cached view and HomeService.
     */
    private NewestDynamicPresenterImpl getNewestDynamicPresenterImpl() {
      return new NewestDynamicPresenterImpl(provideNewestDynamicViewProvider.get(), provideHomeServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached view provider.
      this.provideNewestDynamicViewProvider =
          DoubleCheck.provider(NewestDynamicModule_ProvideNewestDynamicViewFactory.create(newestDynamicModule));
    }

    @Override
    public void inject(NewestDynamicActivity newestDynamicActivity) {
      injectNewestDynamicActivity(newestDynamicActivity);
    }

    private NewestDynamicActivity injectNewestDynamicActivity(NewestDynamicActivity instance) {
      // Writes a fresh presenter into the activity.
      NewestDynamicActivity_MembersInjector.injectMPresenter(instance, getNewestDynamicPresenterImpl());
      return instance;
    }
  }

  /**
   * Family-education fragment subcomponent. Its presenter takes the view, StudyService and
   * MainService.
   */
  private final class FamilyEducationComponentImpl implements FamilyEducationComponent {
    private Provider<FamilyEducationView> provideFamilyEducationViewProvider;

    private final FamilyEducationModule familyEducationModule;

    /**
     * Module stored before initialize() reads it.
     */
    private FamilyEducationComponentImpl(FamilyEducationModule familyEducationModule) {
      this.familyEducationModule = Preconditions.checkNotNull(familyEducationModule);
      initialize();
    }

    /**
     * Argument order is view, study, main. Most study-section presenters with two services use
     * this order.
     */
    private FamilyEducationPresenterImpl getFamilyEducationPresenterImpl() {
      return new FamilyEducationPresenterImpl(provideFamilyEducationViewProvider.get(), provideStudyServiceProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One view per subcomponent instance.
      this.provideFamilyEducationViewProvider =
          DoubleCheck.provider(FamilyEducationModule_ProvideFamilyEducationViewFactory.create(familyEducationModule));
    }

    @Override
    public void inject(FamilyEducationFragment familyEducationFragment) {
      injectFamilyEducationFragment(familyEducationFragment);
    }

    private FamilyEducationFragment injectFamilyEducationFragment(FamilyEducationFragment instance) {
      // Sets the fragment's mPresenter to a new presenter.
      FamilyEducationFragment_MembersInjector.injectMPresenter(instance, getFamilyEducationPresenterImpl());
      return instance;
    }
  }

  /**
   * Live subcomponent. Its presenter takes the view, StudyService and MainService.
   */
  private final class LiveComponentImpl implements LiveComponent {
    private Provider<LiveView> provideLiveViewProvider;

    private final LiveModule liveModule;

    /**
     * Null check, then wire the view provider from the module.
     */
    private LiveComponentImpl(LiveModule liveModule) {
      this.liveModule = Preconditions.checkNotNull(liveModule);
      initialize();
    }

    /**
     * New presenter per call, with the same service order as the family-education presenter.
     */
    private LivePresenterImpl getLivePresenterImpl() {
      return new LivePresenterImpl(provideLiveViewProvider.get(), provideStudyServiceProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached LiveView for this subcomponent.
      this.provideLiveViewProvider =
          DoubleCheck.provider(LiveModule_ProvideLiveViewFactory.create(liveModule));
    }

    @Override
    public void inject(LiveActivity liveActivity) {
      injectLiveActivity(liveActivity);
    }

    private LiveActivity injectLiveActivity(LiveActivity instance) {
      // Writes a fresh presenter into the live activity.
      LiveActivity_MembersInjector.injectMPresenter(instance, getLivePresenterImpl());
      return instance;
    }
  }

  /**
   * Look-back list subcomponent. Its presenter takes the view and StudyService.
   */
  private final class PreviousLookBackComponentImpl implements PreviousLookBackComponent {
    private Provider<PreviousLookBackView> providePreviousLookBackViewProvider;

    private final PreviousLookBackModule previousLookBackModule;

    /**
     * Module stored first, then initialize().
     */
    private PreviousLookBackComponentImpl(PreviousLookBackModule previousLookBackModule) {
      this.previousLookBackModule = Preconditions.checkNotNull(previousLookBackModule);
      initialize();
    }

    /**
     * New presenter per call from the cached view and the shared StudyService.
     */
    private PreviousLookBackPresenterImpl getPreviousLookBackPresenterImpl() {
      return new PreviousLookBackPresenterImpl(providePreviousLookBackViewProvider.get(), provideStudyServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // View created once per subcomponent.
      this.providePreviousLookBackViewProvider =
          DoubleCheck.provider(PreviousLookBackModule_ProvidePreviousLookBackViewFactory.create(previousLookBackModule));
    }

    @Override
    public void inject(PreviousLookBackActivity previousLookBackActivity) {
      injectPreviousLookBackActivity(previousLookBackActivity);
    }

    private PreviousLookBackActivity injectPreviousLookBackActivity(PreviousLookBackActivity instance) {
      // Replaces the activity's mPresenter.
      PreviousLookBackActivity_MembersInjector.injectMPresenter(instance, getPreviousLookBackPresenterImpl());
      return instance;
    }
  }

  /**
   * Look-back detail subcomponent. Its presenter takes the view, MainService and StudyService.
   */
  private final class PreviousLookBackDetailComponentImpl implements PreviousLookBackDetailComponent {
    private Provider<PreviousLookBackDetailView> providePreviousLookBackDetailViewProvider;

    private final PreviousLookBackDetailModule previousLookBackDetailModule;

    /**
     * Null-checks and stores the module before wiring.
     */
    private PreviousLookBackDetailComponentImpl(PreviousLookBackDetailModule previousLookBackDetailModule) {
      this.previousLookBackDetailModule = Preconditions.checkNotNull(previousLookBackDetailModule);
      initialize();
    }

    /**
     * Here the main service comes before the study service, the reverse of the family-education
     * and live presenters. The order follows this presenter's own constructor.
     */
    private PreviousLookBackDetailPresenterImpl getPreviousLookBackDetailPresenterImpl() {
      return new PreviousLookBackDetailPresenterImpl(providePreviousLookBackDetailViewProvider.get(), provideMainServiceProvider.get(), provideStudyServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached view for the detail screen.
      this.providePreviousLookBackDetailViewProvider =
          DoubleCheck.provider(PreviousLookBackDetailModule_ProvidePreviousLookBackDetailViewFactory.create(previousLookBackDetailModule));
    }

    @Override
    public void inject(PreviousLookBackDetailActivity previousLookBackDetailActivity) {
      injectPreviousLookBackDetailActivity(previousLookBackDetailActivity);
    }

    private PreviousLookBackDetailActivity injectPreviousLookBackDetailActivity(PreviousLookBackDetailActivity instance) {
      // Sets mPresenter on the detail activity.
      PreviousLookBackDetailActivity_MembersInjector.injectMPresenter(instance, getPreviousLookBackDetailPresenterImpl());
      return instance;
    }
  }

  /**
   * Student-course fragment subcomponent. Its presenter takes the view, StudyService and
   * MainService.
   */
  private final class StudentCourseComponentImpl implements StudentCourseComponent {
    private Provider<StudentCourseView> provideStudentCourseViewProvider;

    private final StudentCourseModule studentCourseModule;

    /**
     * Module stored before initialize() reads it.
     */
    private StudentCourseComponentImpl(StudentCourseModule studentCourseModule) {
      this.studentCourseModule = Preconditions.checkNotNull(studentCourseModule);
      initialize();
    }

    /**
     * New presenter per call, in the order view, study, main.
     */
    private StudentCoursePresenterImpl getStudentCoursePresenterImpl() {
      return new StudentCoursePresenterImpl(provideStudentCourseViewProvider.get(), provideStudyServiceProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One view per subcomponent instance.
      this.provideStudentCourseViewProvider =
          DoubleCheck.provider(StudentCourseModule_ProvideStudentCourseViewFactory.create(studentCourseModule));
    }

    @Override
    public void inject(StudentCourseFragment studentCourseFragment) {
      injectStudentCourseFragment(studentCourseFragment);
    }

    private StudentCourseFragment injectStudentCourseFragment(StudentCourseFragment instance) {
      // Writes a fresh presenter into the fragment.
      StudentCourseFragment_MembersInjector.injectMPresenter(instance, getStudentCoursePresenterImpl());
      return instance;
    }
  }

  /**
   * Chinese-books subcomponent. Its presenter takes the view and StudyService.
   */
  private final class StudiesOfChineseBooksComponentImpl implements StudiesOfChineseBooksComponent {
    private Provider<StudiesOfChineseBooksView> provideStudiesOfChineseBooksViewProvider;

    private final StudiesOfChineseBooksModule studiesOfChineseBooksModule;

    /**
     * Null check, then the view provider is wired from the module.
     */
    private StudiesOfChineseBooksComponentImpl(StudiesOfChineseBooksModule studiesOfChineseBooksModule) {
      this.studiesOfChineseBooksModule = Preconditions.checkNotNull(studiesOfChineseBooksModule);
      initialize();
    }

    /**
     * New presenter per call around the cached view.
     */
    private StudiesOfChineseBooksPresenterImpl getStudiesOfChineseBooksPresenterImpl() {
      return new StudiesOfChineseBooksPresenterImpl(provideStudiesOfChineseBooksViewProvider.get(), provideStudyServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached view provider.
      this.provideStudiesOfChineseBooksViewProvider =
          DoubleCheck.provider(StudiesOfChineseBooksModule_ProvideStudiesOfChineseBooksViewFactory.create(studiesOfChineseBooksModule));
    }

    @Override
    public void inject(StudiesOfChineseBooksActivity studiesOfChineseBooksActivity) {
      injectStudiesOfChineseBooksActivity(studiesOfChineseBooksActivity);
    }

    private StudiesOfChineseBooksActivity injectStudiesOfChineseBooksActivity(StudiesOfChineseBooksActivity instance) {
      // Replaces the activity's mPresenter.
      StudiesOfChineseBooksActivity_MembersInjector.injectMPresenter(instance, getStudiesOfChineseBooksPresenterImpl());
      return instance;
    }
  }

  /**
   * Book-chapter subcomponent. Its presenter takes the view and StudyService.
   */
  private final class BooksChapterComponentImpl implements BooksChapterComponent {
    private Provider<BooksChapterView> provideBooksChapterViewProvider;

    private final BooksChapterModule booksChapterModule;

    /**
     * Module stored before initialize().
     */
    private BooksChapterComponentImpl(BooksChapterModule booksChapterModule) {
      this.booksChapterModule = Preconditions.checkNotNull(booksChapterModule);
      initialize();
    }

    /**
     * New presenter per call. It shares StudyService with the content and look-back presenters of
     * the same root.
     */
    private BooksChapterPresenterImpl getBooksChapterPresenterImpl() {
      return new BooksChapterPresenterImpl(provideBooksChapterViewProvider.get(), provideStudyServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // View built once per subcomponent.
      this.provideBooksChapterViewProvider =
          DoubleCheck.provider(BooksChapterModule_ProvideBooksChapterViewFactory.create(booksChapterModule));
    }

    @Override
    public void inject(BooksChapterActivity booksChapterActivity) {
      injectBooksChapterActivity(booksChapterActivity);
    }

    private BooksChapterActivity injectBooksChapterActivity(BooksChapterActivity instance) {
      // Writes a new presenter into the chapter activity.
      BooksChapterActivity_MembersInjector.injectMPresenter(instance, getBooksChapterPresenterImpl());
      return instance;
    }
  }

  /**
   * Book-content subcomponent. Its presenter takes the view and StudyService.
   */
  private final class BooksContentComponentImpl implements BooksContentComponent {
    private Provider<BooksContentView> provideBooksContentViewProvider;

    private final BooksContentModule booksContentModule;

    /**
     * Null-checks the module, then wires the view.
     */
    private BooksContentComponentImpl(BooksContentModule booksContentModule) {
      this.booksContentModule = Preconditions.checkNotNull(booksContentModule);
      initialize();
    }

    /**
     * New presenter per call from the cached view and the shared service.
     */
    private BooksContentPresenterImpl getBooksContentPresenterImpl() {
      return new BooksContentPresenterImpl(provideBooksContentViewProvider.get(), provideStudyServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached view provider.
      this.provideBooksContentViewProvider =
          DoubleCheck.provider(BooksContentModule_ProvideBooksContentViewFactory.create(booksContentModule));
    }

    @Override
    public void inject(BooksContentActivity booksContentActivity) {
      injectBooksContentActivity(booksContentActivity);
    }

    private BooksContentActivity injectBooksContentActivity(BooksContentActivity instance) {
      // Sets the content activity's mPresenter.
      BooksContentActivity_MembersInjector.injectMPresenter(instance, getBooksContentPresenterImpl());
      return instance;
    }
  }

  /**
   * Vip fragment subcomponent. Its presenter takes the view, MemberService and MainService.
   */
  private final class VipComponentImpl implements VipComponent {
    private Provider<VipView> provideVipViewProvider;

    private final VipModule vipModule;

    /**
     * Module stored before initialize() reads it.
     */
    private VipComponentImpl(VipModule vipModule) {
      this.vipModule = Preconditions.checkNotNull(vipModule);
      initialize();
    }

    /**
     * The order view, member, main matches the YellowV presenter. The member service is shared
     * with the YellowV and Pay presenters of the same root.
     */
    private VipPresenterImpl getVipPresenterImpl() {
      return new VipPresenterImpl(provideVipViewProvider.get(), provideMemberServiceProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One VipView per subcomponent.
      this.provideVipViewProvider =
          DoubleCheck.provider(VipModule_ProvideVipViewFactory.create(vipModule));
    }

    @Override
    public void inject(VipFragment vipFragment) {
      injectVipFragment(vipFragment);
    }

    private VipFragment injectVipFragment(VipFragment instance) {
      // Writes a fresh presenter into the fragment.
      VipFragment_MembersInjector.injectMPresenter(instance, getVipPresenterImpl());
      return instance;
    }
  }

  /**
   * YellowV fragment subcomponent. Its presenter takes the view, MemberService and MainService,
   * like the Vip one.
   */
  private final class YellowVComponentImpl implements YellowVComponent {
    private Provider<YellowVView> provideYellowVViewProvider;

    private final YellowVModule yellowVModule;

    /**
     * Null check, then the view is wired from the module.
     */
    private YellowVComponentImpl(YellowVModule yellowVModule) {
      this.yellowVModule = Preconditions.checkNotNull(yellowVModule);
      initialize();
    }

    /**
     * New presenter per call around the cached view.
     */
    private YellowVPresenterImpl getYellowVPresenterImpl() {
      return new YellowVPresenterImpl(provideYellowVViewProvider.get(), provideMemberServiceProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached view provider.
      this.provideYellowVViewProvider =
          DoubleCheck.provider(YellowVModule_ProvideYellowVViewFactory.create(yellowVModule));
    }

    @Override
    public void inject(YellowVFragment yellowVFragment) {
      injectYellowVFragment(yellowVFragment);
    }

    private YellowVFragment injectYellowVFragment(YellowVFragment instance) {
      // Replaces the fragment's mPresenter.
      YellowVFragment_MembersInjector.injectMPresenter(instance, getYellowVPresenterImpl());
      return instance;
    }
  }

  /**
   * Pay subcomponent. Its presenter takes the view and MemberService.
   */
  private final class PayComponentImpl implements PayComponent {
    private Provider<PayView> providePayViewProvider;

    private final PayModule payModule;

    /**
     * Module stored first, then initialize().
     */
    private PayComponentImpl(PayModule payModule) {
      this.payModule = Preconditions.checkNotNull(payModule);
      initialize();
    }

    /**
     * New presenter per call. Only member-section presenters read this service.
     */
    private PayPresenterImpl getPayPresenterImpl() {
      return new PayPresenterImpl(providePayViewProvider.get(), provideMemberServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // View created once per subcomponent.
      this.providePayViewProvider =
          DoubleCheck.provider(PayModule_ProvidePayViewFactory.create(payModule));
    }

    @Override
    public void inject(PayActivity payActivity) {
      injectPayActivity(payActivity);
    }

    private PayActivity injectPayActivity(PayActivity instance) {
      // Sets the pay activity's mPresenter.
      PayActivity_MembersInjector.injectMPresenter(instance, getPayPresenterImpl());
      return instance;
    }
  }

  /**
   * MyImpel subcomponent. Its presenter takes the view and MineService.
   */
  private final class MyImpelComponentImpl implements MyImpelComponent {
    private Provider<MyImpelView> provideMyImpelViewProvider;

    private final MyImpelModule myImpelModule;

    /**
     * Null-checks and stores the module before wiring.
     */
    private MyImpelComponentImpl(MyImpelModule myImpelModule) {
      this.myImpelModule = Preconditions.checkNotNull(myImpelModule);
      initialize();
    }

    /**
     * New presenter per call from the cached view and the shared MineService.
     */
    private MyImpelPresenterImpl getMyImpelPresenterImpl() {
      return new MyImpelPresenterImpl(provideMyImpelViewProvider.get(), provideMineServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached view provider.
      this.provideMyImpelViewProvider =
          DoubleCheck.provider(MyImpelModule_ProvideMyImpelViewFactory.create(myImpelModule));
    }

    @Override
    public void inject(MyImpelActivity myImpelActivity) {
      injectMyImpelActivity(myImpelActivity);
    }

    private MyImpelActivity injectMyImpelActivity(MyImpelActivity instance) {
      // Writes a fresh presenter into the activity.
      MyImpelActivity_MembersInjector.injectMPresenter(instance, getMyImpelPresenterImpl());
      return instance;
    }
  }

  /**
   * MyMember subcomponent. Its presenter takes the view, MineService and MainService.
   */
  private final class MyMemberComponentImpl implements MyMemberComponent {
    private Provider<MyMemberView> provideMyMemberViewProvider;

    private final MyMemberModule myMemberModule;

    /**
     * Module stored before initialize() reads it.
     */
    private MyMemberComponentImpl(MyMemberModule myMemberModule) {
      this.myMemberModule = Preconditions.checkNotNull(myMemberModule);
      initialize();
    }

    /**
     * Argument order is view, mine, main, which must match the presenter constructor.
     */
    private MyMemberPresenterImpl getMyMemberPresenterImpl() {
      return new MyMemberPresenterImpl(provideMyMemberViewProvider.get(), provideMineServiceProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One view per subcomponent instance.
      this.provideMyMemberViewProvider =
          DoubleCheck.provider(MyMemberModule_ProvideMyMemberViewFactory.create(myMemberModule));
    }

    @Override
    public void inject(MyMemberActivity myMemberActivity) {
      injectMyMemberActivity(myMemberActivity);
    }

    private MyMemberActivity injectMyMemberActivity(MyMemberActivity instance) {
      // Replaces the activity's mPresenter.
      MyMemberActivity_MembersInjector.injectMPresenter(instance, getMyMemberPresenterImpl());
      return instance;
    }
  }

  /**
   * Present-conversion fragment subcomponent. Like company intro, its presenter takes only the
   * view, so no root service is requested when injecting it.
   */
  private final class PresentConversionComponentImpl implements PresentConversionComponent {
    private Provider<PresentConversionView> providePresentConversionViewProvider;

    private final PresentConversionModule presentConversionModule;

    /**
     * Null check, then the view provider is wired from the module.
     */
    private PresentConversionComponentImpl(PresentConversionModule presentConversionModule) {
      this.presentConversionModule = Preconditions.checkNotNull(presentConversionModule);
      initialize();
    }

    /**
     * New single-argument presenter per call around the cached view.
     */
    private PresentConversionPresenterImpl getPresentConversionPresenterImpl() {
      return new PresentConversionPresenterImpl(providePresentConversionViewProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached view provider.
      this.providePresentConversionViewProvider =
          DoubleCheck.provider(PresentConversionModule_ProvidePresentConversionViewFactory.create(presentConversionModule));
    }

    @Override
    public void inject(PresentConversionFragment presentConversionFragment) {
      injectPresentConversionFragment(presentConversionFragment);
    }

    private PresentConversionFragment injectPresentConversionFragment(
        PresentConversionFragment instance) {
      // Writes a fresh presenter into the fragment's mPresenter.
      PresentConversionFragment_MembersInjector.injectMPresenter(
          instance, getPresentConversionPresenterImpl());
      return instance;
    }
  }

  /**
   * Book-conversion subcomponent. Unlike the others, it builds no providers, and its inject leaves
   * the fragment as it was passed.
   */
  private final class BooksConversionComponentImpl implements BooksConversionComponent {
    private final BooksConversionModule booksConversionModule;

    /**
     * A null module still throws here, even though nothing is derived from it.
     */
    private BooksConversionComponentImpl(BooksConversionModule booksConversionModule) {
      this.booksConversionModule = Preconditions.checkNotNull(booksConversionModule);
    }

    @Override
    public void inject(BooksConversionFragment booksConversionFragment) {}
  }

  /**
   * Mine fragment subcomponent. Its presenter takes the view and MainService.
   */
  private final class MineComponentImpl implements MineComponent {
    private Provider<MineView> provideMineViewProvider;

    private final MineModule mineModule;

    /**
     * Module stored before initialize() uses it.
     */
    private MineComponentImpl(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      initialize();
    }

    /**
     * New presenter per call. Despite the section, it reads MainService rather than MineService.
     */
    private MinePresenterImpl getMinePresenterImpl() {
      return new MinePresenterImpl(provideMineViewProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // One MineView per subcomponent.
      this.provideMineViewProvider =
          DoubleCheck.provider(MineModule_ProvideMineViewFactory.create(mineModule));
    }

    @Override
    public void inject(MineFragment mineFragment) {
      injectMineFragment(mineFragment);
    }

    private MineFragment injectMineFragment(MineFragment instance) {
      // Replaces the fragment's mPresenter with a new presenter.
      MineFragment_MembersInjector.injectMPresenter(instance, getMinePresenterImpl());
      return instance;
    }
  }

  /**
   * Settings subcomponent. Its presenter takes the view and MainService.
   */
  private final class SettingComponentImpl implements SettingComponent {
    private Provider<SettingView> provideSettingViewProvider;

    private final SettingModule settingModule;

    /**
     * Null-checks and stores the module, then wires the view provider.
     */
    private SettingComponentImpl(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      initialize();
    }

    /**
     * New presenter per call from the cached view and the shared MainService.
     */
    private SettingPresenterImpl getSettingPresenterImpl() {
      return new SettingPresenterImpl(provideSettingViewProvider.get(), provideMainServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // View created at most once for this subcomponent.
      this.provideSettingViewProvider =
          DoubleCheck.provider(SettingModule_ProvideSettingViewFactory.create(settingModule));
    }

    @Override
    public void inject(SettingActivity settingActivity) {
      injectSettingActivity(settingActivity);
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      // Writes a fresh presenter into the settings activity's mPresenter.
      SettingActivity_MembersInjector.injectMPresenter(instance, getSettingPresenterImpl());
      return instance;
    }
  }
}
