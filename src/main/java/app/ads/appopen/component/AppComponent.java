/*
 * Wires, at construction, the provider graph for one app-open ad and serves objects from it
 * through three getters and createRequest. Each listener kind (click, signal, impression, open,
 * lifecycle, screen, close and others) gets a SetProvider that merges listeners and collections
 * from AppOpenComponent with listeners built here, and that set is then wrapped in a set object. A
 * few shared providers each feed several of those listener factories: request info from config,
 * one event dispatcher, the ad renderer, the activity reporter and report sender, the viewability
 * controller and the signal dispatcher. AdStorage and AdCache sit at the end of the graph and take
 * the finished sets. createRequest does not use the graph alone: it reads config, the view module,
 * the clock and root-level services and combines them with two of the sets.
 */
package app.ads.appopen.component;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

/**
 * Every field is final and is assigned exactly once in the constructor; the getters and
 * createRequest only read fields.
 */
public final class AppComponent extends AdComponent {
    /**
     * Built in the constructor and shared by three factories: the state click listener, the state
     * lifecycle listener and the impression screen listener.
     */
    public final EventModule eventModule;
    public final AdConfigModule config;
    /**
     * Despite its name this is a ViewModule. It goes to the ad view, container view and layout
     * info factories and to several listener factories, and createRequest reads layout info and
     * view events from it directly.
     */
    public final ViewModule context;
    /**
     * Read only by createRequest, which takes the request timeout in milliseconds from it.
     */
    public final ClockModule clock;
    public final DelegateModule delegateModule;
    public final TrackerModule trackerModule;
    public final AppOpenComponent component;
    /**
     * A plain factory over config, not wrapped in ScopedProvider; it is an input to most of the
     * other factories here.
     */
    public final InstanceProvider<RequestInfo> requestInfoProvider;
    /**
     * Raw InstanceProvider with no type argument. It combines the app-open context, request info
     * and the root state store, and feeds only the state click and state lifecycle listeners.
     */
    public final InstanceProvider adStateProvider;
    public final InstanceProvider<ExecutorListener<ClickListener>> stateClickListenerProvider;
    public final InstanceProvider<AppInfo> appInfoProvider;
    public final InstanceProvider<JSONObject> configJsonProvider;
    public final InstanceProvider<ViewabilityTracker> viewabilityTrackerProvider;
    public final InstanceProvider<ViewabilityClient> viewabilityClientProvider;
    public final InstanceProvider<ViewabilityState> viewabilityStateProvider;
    public final InstanceProvider<ViewabilityController> viewabilityControllerProvider;
    public final InstanceProvider<Set<ExecutorListener<ClickListener>>> viewabilityClickListenersProvider;
    /**
     * The merged list of click listeners; only the click listener set built from it is used
     * further.
     */
    public final InstanceProvider<Set<ExecutorListener<ClickListener>>> clickListenersProvider;
    public final InstanceProvider<ClickListenerSet> clickListenerSetProvider;
    /**
     * One dispatcher, shared by every dispatcher listener factory for impression, signal, show,
     * open, screen and close events.
     */
    public final InstanceProvider<EventDispatcher> eventDispatcherProvider;
    public final InstanceProvider<ExecutorListener<ImpressionListener>> dispatcherImpressionListenerProvider;
    public final InstanceProvider<ResponseInfo> responseInfoProvider;
    public final InstanceProvider<Placement> placementProvider;
    public final InstanceProvider<RequestTracker> requestTrackerProvider;
    public final InstanceProvider<View> adViewProvider;
    public final InstanceProvider<AdRenderer> adRendererProvider;
    public final InstanceProvider<ExecutorListener<ImpressionListener>> rendererImpressionListenerProvider;
    public final InstanceProvider<ActivityReporter> activityReporterProvider;
    public final InstanceProvider<ReportSender> reportSenderProvider;
    public final InstanceProvider<ExecutorListener<SignalListener>> reporterSignalListenerProvider;
    public final InstanceProvider<ExecutorListener<SignalListener>> dispatcherSignalListenerProvider;
    public final InstanceProvider<ExecutorListener<ShowListener>> dispatcherShowListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<ShowListener>>> showListenersProvider;
    public final InstanceProvider<ShowListenerSet> showListenerSetProvider;
    public final InstanceProvider<ExecutorListener<SignalListener>> showSignalListenerProvider;
    public final InstanceProvider<ExecutorListener<SignalListener>> rendererSignalListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<SignalListener>>> viewabilitySignalListenersProvider;
    public final InstanceProvider<Set<ExecutorListener<SignalListener>>> signalListenersProvider;
    public final InstanceProvider<SignalListenerSet> signalListenerSetProvider;
    public final InstanceProvider<SignalDispatcher> signalDispatcherProvider;
    public final InstanceProvider<Set<ExecutorListener<ImpressionListener>>> dispatcherImpressionListenersProvider;
    public final InstanceProvider<ScreenMetrics> screenMetricsProvider;
    public final InstanceProvider<View> containerViewProvider;
    public final InstanceProvider<VisibilityChecker> visibilityCheckerProvider;
    public final InstanceProvider<ExecutorListener<ImpressionListener>> visibilityImpressionListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<ImpressionListener>>> impressionListenersProvider;
    public final InstanceProvider<ImpressionListenerSet> impressionListenerSetProvider;
    public final InstanceProvider<ExecutorListener<OpenListener>> reporterOpenListenerProvider;
    public final InstanceProvider<ExecutorListener<OpenListener>> dispatcherOpenListenerProvider;
    public final InstanceProvider<ExecutorListener<OpenListener>> rendererOpenListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<OpenListener>>> openListenersProvider;
    public final InstanceProvider<OpenListenerSet> openListenerSetProvider;
    public final InstanceProvider<PositionListener> positionListenerProvider;
    public final InstanceProvider<ExecutorListener<PositionListener>> executorPositionListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<PositionListener>>> positionListenersProvider;
    public final InstanceProvider<PositionListenerSet> positionListenerSetProvider;
    public final InstanceProvider<ExecutorListener<LifecycleListener>> stateLifecycleListenerProvider;
    public final InstanceProvider<ExecutorListener<LifecycleListener>> rendererLifecycleListenerProvider;
    public final InstanceProvider<LayoutInfo> layoutInfoProvider;
    public final InstanceProvider<LayoutMonitor> layoutMonitorProvider;
    public final InstanceProvider<ExecutorListener<LifecycleListener>> layoutLifecycleListenerProvider;
    public final InstanceProvider<ExecutorListener<LifecycleListener>> contextLifecycleListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<LifecycleListener>>> lifecycleListenersProvider;
    public final InstanceProvider<LifecycleListenerSet> lifecycleListenerSetProvider;
    public final InstanceProvider<ImpressionReporter> impressionReporterProvider;
    public final InstanceProvider<ExecutorListener<app.ads.core.internal.screen.ScreenListener>> impressionScreenListenerProvider;
    public final InstanceProvider<ExecutorListener<app.ads.core.internal.screen.ScreenListener>> dispatcherScreenListenerProvider;
    public final InstanceProvider<ExecutorListener<app.ads.core.internal.screen.ScreenListener>> layoutScreenListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<app.ads.core.internal.screen.ScreenListener>>> screenListenersProvider;
    public final InstanceProvider<ScreenListenerSet> screenListenerSetProvider;
    public final InstanceProvider<Set<ExecutorListener<app.ads.core.events.AppEventListener>>> appEventListenersProvider;
    public final InstanceProvider<AppEventListenerSet> appEventListenerSetProvider;
    public final InstanceProvider<ExecutorListener<MetadataListener>> reporterMetadataListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<MetadataListener>>> dispatcherMetadataListenersProvider;
    public final InstanceProvider<Set<ExecutorListener<MetadataListener>>> metadataListenersProvider;
    public final InstanceProvider<MetadataListenerSet> metadataListenerSetProvider;
    public final InstanceProvider<ExecutorListener<CloseListener>> dispatcherCloseListenerProvider;
    public final InstanceProvider<ExecutorListener<CloseListener>> rendererCloseListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<CloseListener>>> dispatcherCloseListenersProvider;
    public final InstanceProvider<Set<ExecutorListener<CloseListener>>> closeListenersProvider;
    /**
     * Consumed only by the failure dispatcher.
     */
    public final InstanceProvider<CloseListenerSet> closeListenerSetProvider;
    public final InstanceProvider<ExecutorListener<FailureListener>> reporterFailureListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<FailureListener>>> failureListenersProvider;
    public final InstanceProvider<FailureDispatcher> failureDispatcherProvider;
    public final InstanceProvider<Set<ExecutorListener<ResultListener>>> viewabilityResultListenersProvider;
    public final InstanceProvider<Set<ExecutorListener<ResultListener>>> resultListenersProvider;
    public final InstanceProvider<ResultListenerSet> resultListenerSetProvider;
    public final InstanceProvider<ClickTracker> clickTrackerProvider;
    public final InstanceProvider<app.ads.core.internal.AdDelegate> delegateProvider;
    public final InstanceProvider<ExecutorListener<VideoListener>> dispatcherVideoListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<VideoListener>>> videoListenersProvider;
    public final InstanceProvider<VideoListenerSet> videoListenerSetProvider;
    /**
     * Returned by getStorage.
     */
    public final InstanceProvider<AdStorage> storageProvider;
    public final InstanceProvider<DisposeListener> disposeListenerProvider;
    public final InstanceProvider<Set<ExecutorListener<DisposeListener>>> executorDisposeListenersProvider;
    public final InstanceProvider<Set<ExecutorListener<DisposeListener>>> disposeListenersProvider;
    public final InstanceProvider<DisposeListenerSet> disposeListenerSetProvider;
    /**
     * Returned by getCache.
     */
    public final InstanceProvider<AdCache> cacheProvider;

    /**
     * Only wires providers: nothing in the constructor calls get(), so objects are requested later
     * by the getters and createRequest. Assignments follow dependency order because each factory
     * takes earlier fields as arguments, and Java rejects reading a blank final field through this
     * before it is assigned.
     */
    public AppComponent(AppOpenComponent appopenComponent,
                        AdConfigModule config,
                        ViewModule context,
                        ClockModule clock,
                        ComponentAccess access) {

        // These three modules are created here rather than passed in. eventModule goes to three
        // listener factories, delegateModule only to DelegateFactory and trackerModule only to
        // ClickTrackerFactory.
        this.eventModule = new EventModule();
        this.component = appopenComponent;
        this.config = config;
        this.context = context;
        this.clock = clock;

        this.delegateModule = new DelegateModule();

        this.trackerModule = new TrackerModule();

        this.requestInfoProvider = new RequestInfoFactory(config);
        // Root-level services come through RootComponent static accessors on
        // appopenComponent.moduleFactory. Component-level ones come through AppOpenComponent
        // static accessors on appopenComponent itself.
        this.adStateProvider = ScopedProvider.of(new AdStateFactory(AppOpenComponent.contextProvider(appopenComponent), this.requestInfoProvider, RootComponent.stateStoreProvider(appopenComponent.moduleFactory)));

        // Uses the same eventModule and adStateProvider as the state lifecycle listener built
        // further down.
        this.stateClickListenerProvider = ScopedProvider.of(new StateClickListenerFactory(this.eventModule, this.adStateProvider));

        this.appInfoProvider = ScopedProvider.of(new AppInfoFactory(RootComponent.packageInfoProvider(appopenComponent.moduleFactory)));

        // The config JSON is derived from request info. It goes to the viewability tracker and to
        // all three viewability listener factories.
        this.configJsonProvider = ScopedProvider.of(new ConfigJsonFactory(this.requestInfoProvider));

        // The viewability chain runs tracker, then client and state, then controller. The
        // controller in turn feeds the viewability click, signal and result listeners and
        // AdStorage.
        this.viewabilityTrackerProvider = ScopedProvider.of(new ViewabilityTrackerFactory(this.requestInfoProvider, RootComponent.scheduledExecutorProvider(appopenComponent.moduleFactory), this.configJsonProvider, TimeoutFactory.instance()));

        this.viewabilityClientProvider = ScopedProvider.of(new ViewabilityClientFactory(AppOpenComponent.hostContextProvider(appopenComponent), this.viewabilityTrackerProvider));

        // DefaultOptionsFactory.instance(), like the SharedExecutorFactory.instance() values used
        // below, is cast to the raw InstanceProvider type so it fits the factory parameter; the
        // cast is unchecked.
        this.viewabilityStateProvider = ScopedProvider.of(new ViewabilityStateFactory(this.viewabilityTrackerProvider, this.appInfoProvider, (InstanceProvider)DefaultOptionsFactory.instance()));

        this.viewabilityControllerProvider = ScopedProvider.of(new ViewabilityControllerFactory(this.appInfoProvider, this.viewabilityClientProvider, RootComponent.mainExecutorProvider(appopenComponent.moduleFactory), this.viewabilityStateProvider, RootComponent.viewabilityConfigProvider(appopenComponent.moduleFactory)));
        // This provider yields a whole set, so the click builder adds it as a collection and not
        // as a single provider.
        this.viewabilityClickListenersProvider = ScopedProvider.of(new ViewabilityClickListenersFactory(this.viewabilityControllerProvider, (InstanceProvider)SharedExecutorFactory.instance(), this.configJsonProvider));

        // The builder sizes are the number of single providers and of collection providers added.
        this.clickListenersProvider = SetProvider.builder(1, 3)
            .addCollectionProvider(AppOpenComponent.customClickListeners(appopenComponent))
            .addCollectionProvider(AppOpenComponent.defaultClickListeners(appopenComponent))
            .addProvider(this.stateClickListenerProvider)
            .addCollectionProvider(this.viewabilityClickListenersProvider)
            .build();

        // createRequest puts this set into RequestParameters, and disposeListenerProvider is built
        // from it too.
        this.clickListenerSetProvider = ScopedProvider.of(new ClickListenerSetFactory(this.clickListenersProvider));

        // Each dispatcher listener factory pairs this dispatcher with the main executor, and
        // createRequest also hands it to RequestParameters.
        this.eventDispatcherProvider = ScopedProvider.of(EventDispatcherFactory.instance());

        this.dispatcherImpressionListenerProvider = ScopedProvider.of(new DispatcherImpressionListenerFactory(this.eventDispatcherProvider, RootComponent.mainExecutorProvider(appopenComponent.moduleFactory)));

        // Response info and placement are plain factories over config, like requestInfoProvider.
        // Placement is used only by the request tracker.
        this.responseInfoProvider = new ResponseInfoFactory(config);

        this.placementProvider = new PlacementFactory(config);

        // The request tracker is consumed only by the ad renderer.
        this.requestTrackerProvider = ScopedProvider.of(new RequestTrackerFactory(RootComponent.timeSourceProvider(appopenComponent.moduleFactory), RootComponent.backgroundExecutorProvider(appopenComponent.moduleFactory), this.requestInfoProvider, this.placementProvider));

        // Passed only to the renderer.
        this.adViewProvider = new AdViewFactory(context);

        // The renderer backs five listeners, each built with the shared executor: impression,
        // signal, open, lifecycle and close.
        this.adRendererProvider = ScopedProvider.of(new AdRendererFactory(AppOpenComponent.hostContextProvider(appopenComponent), (InstanceProvider)SharedExecutorFactory.instance(), RootComponent.lightExecutorProvider(appopenComponent.moduleFactory),
            this.responseInfoProvider, this.requestInfoProvider, AppOpenComponent.rendererOptionsProvider(appopenComponent), this.requestTrackerProvider, this.adViewProvider, RootComponent.sdkInfoProvider(appopenComponent.moduleFactory), AppOpenComponent.renderingConfigProvider(appopenComponent), RootComponent.rendererSettingsProvider(appopenComponent.moduleFactory)));

        this.rendererImpressionListenerProvider = new RendererImpressionListenerFactory(this.adRendererProvider, (InstanceProvider)SharedExecutorFactory.instance());

        // The activity reporter and the report sender built next are passed together to the
        // reporter listeners for signal, open, metadata and failure events.
        this.activityReporterProvider = ScopedProvider.of(new ActivityReporterFactory(AppOpenComponent.hostContextProvider(appopenComponent), RootComponent.reportingClientProvider(appopenComponent.moduleFactory), RootComponent.reportQueueProvider(appopenComponent.moduleFactory),
            this.responseInfoProvider, this.requestInfoProvider, RootComponent.timeSourceProvider(appopenComponent.moduleFactory)));

        this.reportSenderProvider = ScopedProvider.of(new ReportSenderFactory(AppOpenComponent.hostContextProvider(appopenComponent), RootComponent.reportingClientProvider(appopenComponent.moduleFactory), this.responseInfoProvider, this.requestInfoProvider, RootComponent.timeSourceProvider(appopenComponent.moduleFactory), RootComponent.taskSchedulerProvider(appopenComponent.moduleFactory), AppOpenComponent.reportingConfigProvider(appopenComponent)));

        this.reporterSignalListenerProvider = ScopedProvider.of(new ReporterSignalListenerFactory(this.activityReporterProvider, (InstanceProvider)SharedExecutorFactory.instance(), this.reportSenderProvider));

        this.dispatcherSignalListenerProvider = ScopedProvider.of(new DispatcherSignalListenerFactory(this.eventDispatcherProvider, RootComponent.mainExecutorProvider(appopenComponent.moduleFactory)));

        this.dispatcherShowListenerProvider = ScopedProvider.of(new DispatcherShowListenerFactory(this.eventDispatcherProvider, RootComponent.mainExecutorProvider(appopenComponent.moduleFactory)));

        // One default collection and the dispatcher show listener, matching builder(1, 1).
        this.showListenersProvider = SetProvider.builder(1, 1)
            .addCollectionProvider(AppOpenComponent.defaultShowListeners(appopenComponent))
            .addProvider(this.dispatcherShowListenerProvider)
            .build();

        // The show set has no getter. Its only consumer is showSignalListenerProvider, which joins
        // the signal listeners.
        this.showListenerSetProvider = ScopedProvider.of(new ShowListenerSetFactory(this.showListenersProvider, this.requestInfoProvider));

        this.showSignalListenerProvider = new ShowSignalListenerFactory(this.showListenerSetProvider, (InstanceProvider)SharedExecutorFactory.instance());

        this.rendererSignalListenerProvider = new RendererSignalListenerFactory(this.adRendererProvider, (InstanceProvider)SharedExecutorFactory.instance());

        this.viewabilitySignalListenersProvider = ScopedProvider.of(new ViewabilitySignalListenersFactory(this.viewabilityControllerProvider, (InstanceProvider)SharedExecutorFactory.instance(), this.configJsonProvider));

        // Six single providers (ad, sdk, reporter, dispatcher, show and renderer listeners) and
        // three collections (custom, default and viewability) give builder(6, 3).
        this.signalListenersProvider = SetProvider.builder(6, 3)
            .addProvider(AppOpenComponent.adSignalListener(appopenComponent))
            .addProvider(AppOpenComponent.sdkSignalListener(appopenComponent))
            .addCollectionProvider(AppOpenComponent.customSignalListeners(appopenComponent))
            .addCollectionProvider(AppOpenComponent.defaultSignalListeners(appopenComponent))
            .addProvider(this.reporterSignalListenerProvider)
            .addProvider(this.dispatcherSignalListenerProvider)
            .addProvider(this.showSignalListenerProvider)
            .addProvider(this.rendererSignalListenerProvider)
            .addCollectionProvider(this.viewabilitySignalListenersProvider)
            .build();

        // getSignals returns this set.
        this.signalListenerSetProvider = ScopedProvider.of(new SignalListenerSetFactory(this.signalListenersProvider));

        // The signal dispatcher is built on top of the signal set and is then passed to the
        // impression, metadata and close listener collections. Those collections are therefore
        // assigned only after this line.
        this.signalDispatcherProvider = ScopedProvider.of(new SignalDispatcherFactory(this.signalListenerSetProvider, this.requestInfoProvider, RootComponent.lightExecutorProvider(appopenComponent.moduleFactory), (InstanceProvider)SharedExecutorFactory.instance()));

        // Yields a collection, so it is added as a collection in the impression builder.
        this.dispatcherImpressionListenersProvider = new DispatcherImpressionListenersFactory(context, this.signalDispatcherProvider);

        // Screen metrics and the container view feed only the visibility checker, and the checker
        // backs only the visibility impression listener.
        this.screenMetricsProvider = new ScreenMetricsFactory(context, AppOpenComponent.hostContextProvider(appopenComponent), AppOpenComponent.displayInfoProvider(appopenComponent));

        this.containerViewProvider = new ContainerViewFactory(context);

        this.visibilityCheckerProvider = ScopedProvider.of(new VisibilityCheckerFactory(this.screenMetricsProvider, AppOpenComponent.hostContextProvider(appopenComponent), RootComponent.deviceSettingsProvider(appopenComponent.moduleFactory), this.containerViewProvider, SettingsFactory.instance()));

        this.visibilityImpressionListenerProvider = new VisibilityImpressionListenerFactory(context, this.visibilityCheckerProvider, (InstanceProvider)SharedExecutorFactory.instance());

        // Four single providers (ad, dispatcher, renderer and visibility impression listeners) and
        // three collections (custom, default and the signal-dispatcher one) give builder(4, 3).
        this.impressionListenersProvider = SetProvider.builder(4, 3)
            .addProvider(AppOpenComponent.adImpressionListener(appopenComponent))
            .addCollectionProvider(AppOpenComponent.customImpressionListeners(appopenComponent))
            .addCollectionProvider(AppOpenComponent.defaultImpressionListeners(appopenComponent))
            .addProvider(this.dispatcherImpressionListenerProvider)
            .addProvider(this.rendererImpressionListenerProvider)
            .addCollectionProvider(this.dispatcherImpressionListenersProvider)
            .addProvider(this.visibilityImpressionListenerProvider)
            .build();

        // The impression set goes to AdStorage and to the impression reporter.
        this.impressionListenerSetProvider = ScopedProvider.of(new ImpressionListenerSetFactory(this.impressionListenersProvider));

        this.reporterOpenListenerProvider = ScopedProvider.of(new ReporterOpenListenerFactory(this.activityReporterProvider, (InstanceProvider)SharedExecutorFactory.instance(), this.reportSenderProvider));

        this.dispatcherOpenListenerProvider = ScopedProvider.of(new DispatcherOpenListenerFactory(this.eventDispatcherProvider, RootComponent.mainExecutorProvider(appopenComponent.moduleFactory)));

        this.rendererOpenListenerProvider = new RendererOpenListenerFactory(this.adRendererProvider, (InstanceProvider)SharedExecutorFactory.instance());

        // Five single providers (ad, sdk, reporter, dispatcher and renderer) and two collections
        // (custom and default) give builder(5, 2). The open set is used only by AdStorage.
        this.openListenersProvider = SetProvider.builder(5, 2)
            .addProvider(AppOpenComponent.adOpenListener(appopenComponent))
            .addProvider(AppOpenComponent.sdkOpenListener(appopenComponent))
            .addCollectionProvider(AppOpenComponent.customOpenListeners(appopenComponent))
            .addCollectionProvider(AppOpenComponent.defaultOpenListeners(appopenComponent))
            .addProvider(this.reporterOpenListenerProvider)
            .addProvider(this.dispatcherOpenListenerProvider)
            .addProvider(this.rendererOpenListenerProvider)
            .build();

        this.openListenerSetProvider = ScopedProvider.of(new OpenListenerSetFactory(this.openListenersProvider));

        // The position listener is built with the background executor, then wrapped again with the
        // shared executor on the next line.
        this.positionListenerProvider = ScopedProvider.of(new PositionListenerFactory(this.requestInfoProvider, RootComponent.backgroundExecutorProvider(appopenComponent.moduleFactory)));

        this.executorPositionListenerProvider = new ExecutorPositionListenerFactory(this.positionListenerProvider, (InstanceProvider)SharedExecutorFactory.instance());

        // One default collection and one executor-wrapped position listener, matching builder(1,
        // 1).
        this.positionListenersProvider = SetProvider.builder(1, 1)
            .addCollectionProvider(AppOpenComponent.defaultPositionListeners(appopenComponent))
            .addProvider(this.executorPositionListenerProvider)
            .build();

        this.positionListenerSetProvider = ScopedProvider.of(new PositionListenerSetFactory(this.positionListenersProvider));

        // Uses the same eventModule and adStateProvider as the state click listener.
        this.stateLifecycleListenerProvider = ScopedProvider.of(new StateLifecycleListenerFactory(this.eventModule, this.adStateProvider));

        this.rendererLifecycleListenerProvider = new RendererLifecycleListenerFactory(this.adRendererProvider, (InstanceProvider)SharedExecutorFactory.instance());

        this.layoutInfoProvider = new LayoutInfoFactory(context);

        // The layout monitor is shared by a lifecycle listener and a screen listener, both built
        // from the view module.
        this.layoutMonitorProvider = ScopedProvider.of(new LayoutMonitorFactory(AppOpenComponent.hostContextProvider(appopenComponent), this.layoutInfoProvider,
            this.requestInfoProvider, RootComponent.scheduledExecutorProvider(appopenComponent.moduleFactory), SettingsFactory.instance()));

        this.layoutLifecycleListenerProvider = new LayoutLifecycleListenerFactory(context, this.layoutMonitorProvider);

        this.contextLifecycleListenerProvider = new ContextLifecycleListenerFactory(context, AppOpenComponent.contextProvider(appopenComponent), RootComponent.scheduledExecutorProvider(appopenComponent.moduleFactory),
            this.requestInfoProvider, AppOpenComponent.displayInfoProvider(appopenComponent));

        // Nine single providers and three collections (custom, default and monitor) give
        // builder(9, 3). The nine are the shared, ad, sdk, app and component renderer listeners
        // plus the state, renderer, layout and context listeners built here. The shared one comes
        // from RootComponent.
        this.lifecycleListenersProvider = SetProvider.builder(9, 3)
            .addProvider(RootComponent.sharedLifecycleListener(appopenComponent.moduleFactory))
            .addProvider(AppOpenComponent.adLifecycleListener(appopenComponent))
            .addProvider(AppOpenComponent.sdkLifecycleListener(appopenComponent))
            .addProvider(AppOpenComponent.appLifecycleListener(appopenComponent))
            .addCollectionProvider(AppOpenComponent.customLifecycleListeners(appopenComponent))
            .addCollectionProvider(AppOpenComponent.defaultLifecycleListeners(appopenComponent))
            .addCollectionProvider(AppOpenComponent.monitorLifecycleListeners(appopenComponent))
            .addProvider(AppOpenComponent.rendererLifecycleListener(appopenComponent))
            .addProvider(this.stateLifecycleListenerProvider)
            .addProvider(this.rendererLifecycleListenerProvider)
            .addProvider(this.layoutLifecycleListenerProvider)
            .addProvider(this.contextLifecycleListenerProvider)
            .build();

        // createRequest hands this set to RequestParameters, next to the click listener set.
        this.lifecycleListenerSetProvider = ScopedProvider.of(new LifecycleListenerSetFactory(this.lifecycleListenersProvider));

        // The impression reporter wraps the impression set. The next line turns it into a screen
        // listener, which links the screen listener set to the impression listeners.
        this.impressionReporterProvider = ScopedProvider.of(new ImpressionReporterFactory(this.impressionListenerSetProvider));

        this.impressionScreenListenerProvider = new ImpressionScreenListenerFactory(this.eventModule, this.impressionReporterProvider);

        this.dispatcherScreenListenerProvider = ScopedProvider.of(new DispatcherScreenListenerFactory(this.eventDispatcherProvider, RootComponent.mainExecutorProvider(appopenComponent.moduleFactory)));

        this.layoutScreenListenerProvider = new LayoutScreenListenerFactory(context, this.layoutMonitorProvider);

        // Three single providers (impression, dispatcher and layout) and one default collection
        // give builder(3, 1). The screen set is used by both AdStorage and AdCache.
        this.screenListenersProvider = SetProvider.builder(3, 1)
            .addCollectionProvider(AppOpenComponent.defaultScreenListeners(appopenComponent))
            .addProvider(this.impressionScreenListenerProvider)
            .addProvider(this.dispatcherScreenListenerProvider)
            .addProvider(this.layoutScreenListenerProvider)
            .build();

        this.screenListenerSetProvider = ScopedProvider.of(new ScreenListenerSetFactory(this.screenListenersProvider));

        // Only the default collection, hence builder(0, 1).
        this.appEventListenersProvider = SetProvider.builder(0, 1)
            .addCollectionProvider(AppOpenComponent.defaultAppEventListeners(appopenComponent))
            .build();

        this.appEventListenerSetProvider = ScopedProvider.of(new AppEventListenerSetFactory(this.appEventListenersProvider));

        this.reporterMetadataListenerProvider = ScopedProvider.of(new ReporterMetadataListenerFactory(this.activityReporterProvider, (InstanceProvider)SharedExecutorFactory.instance(), this.reportSenderProvider));

        this.dispatcherMetadataListenersProvider = new DispatcherMetadataListenersFactory(context, this.signalDispatcherProvider);

        // One reporter listener and one signal-dispatcher collection, matching builder(1, 1).
        this.metadataListenersProvider = SetProvider.builder(1, 1)
            .addProvider(this.reporterMetadataListenerProvider)
            .addCollectionProvider(this.dispatcherMetadataListenersProvider)
            .build();

        this.metadataListenerSetProvider = ScopedProvider.of(new MetadataListenerSetFactory(this.metadataListenersProvider));

        this.dispatcherCloseListenerProvider = ScopedProvider.of(new DispatcherCloseListenerFactory(this.eventDispatcherProvider, RootComponent.mainExecutorProvider(appopenComponent.moduleFactory)));

        this.rendererCloseListenerProvider = new RendererCloseListenerFactory(this.adRendererProvider, (InstanceProvider)SharedExecutorFactory.instance());

        this.dispatcherCloseListenersProvider = new DispatcherCloseListenersFactory(context, this.signalDispatcherProvider);

        // Two single providers (dispatcher and renderer) and two collections (default and
        // signal-dispatcher) give builder(2, 2).
        this.closeListenersProvider = SetProvider.builder(2, 2)
            .addCollectionProvider(AppOpenComponent.defaultCloseListeners(appopenComponent))
            .addProvider(this.dispatcherCloseListenerProvider)
            .addProvider(this.rendererCloseListenerProvider)
            .addCollectionProvider(this.dispatcherCloseListenersProvider)
            .build();

        // Unlike the other listener sets here, this one is assigned without ScopedProvider.of.
        this.closeListenerSetProvider = new CloseListenerSetFactory(this.closeListenersProvider);

        this.reporterFailureListenerProvider = ScopedProvider.of(new ReporterFailureListenerFactory(this.activityReporterProvider, (InstanceProvider)SharedExecutorFactory.instance(), this.reportSenderProvider));

        // Only the reporter failure listener, so builder(1, 0) with no collections.
        this.failureListenersProvider = SetProvider.builder(1, 0)
            .addProvider(this.reporterFailureListenerProvider)
            .build();

        // The failure dispatcher takes the close listener set as well as the failure listeners.
        this.failureDispatcherProvider = ScopedProvider.of(new FailureDispatcherFactory(this.closeListenerSetProvider, this.failureListenersProvider, (InstanceProvider)SharedExecutorFactory.instance()));

        this.viewabilityResultListenersProvider = ScopedProvider.of(new ViewabilityResultListenersFactory(this.viewabilityControllerProvider, (InstanceProvider)SharedExecutorFactory.instance(), this.configJsonProvider));

        // Default results and viewability results, both added as collections, give builder(0, 2).
        this.resultListenersProvider = SetProvider.builder(0, 2)
            .addCollectionProvider(AppOpenComponent.defaultResultListeners(appopenComponent))
            .addCollectionProvider(this.viewabilityResultListenersProvider)
            .build();

        // The result set also takes the app-open context and request info.
        this.resultListenerSetProvider = ScopedProvider.of(new ResultListenerSetFactory(AppOpenComponent.contextProvider(appopenComponent), this.resultListenersProvider, this.requestInfoProvider));

        // The click tracker feeds both the delegate and AdStorage. It is built from trackerModule,
        // the scheduled executor, request info and the root click config.
        this.clickTrackerProvider = ScopedProvider.of(new ClickTrackerFactory(this.trackerModule, AppOpenComponent.contextProvider(appopenComponent), RootComponent.scheduledExecutorProvider(appopenComponent.moduleFactory),
            this.requestInfoProvider, RootComponent.clickConfigProvider(appopenComponent.moduleFactory)));

        this.delegateProvider = ScopedProvider.of(new DelegateFactory(this.delegateModule, AppOpenComponent.contextProvider(appopenComponent), this.clickTrackerProvider));

        // Unlike the other dispatcher listeners, the video one is built from the view module and
        // the main executor, not from eventDispatcherProvider.
        this.dispatcherVideoListenerProvider = new DispatcherVideoListenerFactory(context, RootComponent.mainExecutorProvider(appopenComponent.moduleFactory));

        this.videoListenersProvider = SetProvider.builder(1, 1)
            .addCollectionProvider(AppOpenComponent.defaultVideoListeners(appopenComponent))
            .addProvider(this.dispatcherVideoListenerProvider)
            .build();

        this.videoListenerSetProvider = ScopedProvider.of(new VideoListenerSetFactory(this.videoListenersProvider));

        // AdStorage is the widest consumer here. It takes the open, impression, screen, result and
        // video sets, the viewability controller, the delegate and the click tracker, plus root
        // executors, the time source, the report queue and the task scheduler.
        this.storageProvider = ScopedProvider.of(new AdStorageFactory(this.openListenerSetProvider, this.impressionListenerSetProvider, AppOpenComponent.loadOptionsProvider(appopenComponent), this.screenListenerSetProvider, AppOpenComponent.adConfigProvider(appopenComponent),
            RootComponent.mainExecutorProvider(appopenComponent.moduleFactory), this.resultListenerSetProvider, this.viewabilityControllerProvider, this.delegateProvider, this.clickTrackerProvider, RootComponent.sdkInfoProvider(appopenComponent.moduleFactory), this.videoListenerSetProvider, RootComponent.timeSourceProvider(appopenComponent.moduleFactory),
            RootComponent.backgroundExecutorProvider(appopenComponent.moduleFactory), RootComponent.reportQueueProvider(appopenComponent.moduleFactory), RootComponent.taskSchedulerProvider(appopenComponent.moduleFactory)));

        // Dispose listeners are derived from the click listener set and wrapped into a collection,
        // which is the only entry in builder(0, 1).
        this.disposeListenerProvider = ScopedProvider.of(new DisposeListenerFactory(this.clickListenerSetProvider));

        this.executorDisposeListenersProvider = new ExecutorDisposeListenersFactory(this.disposeListenerProvider);

        this.disposeListenersProvider = SetProvider.builder(0, 1)
            .addCollectionProvider(this.executorDisposeListenersProvider)
            .build();

        this.disposeListenerSetProvider = ScopedProvider.of(new DisposeListenerSetFactory(this.disposeListenersProvider));

        // The cache combines the screen and dispose listener sets.
        this.cacheProvider = ScopedProvider.of(new AdCacheFactory(this.screenListenerSetProvider, this.disposeListenerSetProvider));
    }

    @Override
    public final SignalListenerSet getSignals() {
        return signalListenerSetProvider.get();
    }

    @Override
    public final AdStorage getStorage() {
        return storageProvider.get();
    }

    @Override
    public final AdRequest createRequest() {
        ResponseInfo responseInfo = this.config.responseInfo();
        Checks.requireNonNull(responseInfo);
        RequestInfo requestInfo = this.config.requestInfo();
        Checks.requireNonNull(requestInfo);
        ClickListenerSet clickListeners = this.clickListenerSetProvider.get();
        LifecycleListenerSet lifecycleListeners = this.lifecycleListenerSetProvider.get();
        TargetingParams targeting = AppOpenComponent.requestModule(this.component).params();
        // requestInfo() is read a second time here for the metadata, and responseInfo() is read
        // again for reporting. Each read is checked with Checks.requireNonNull on its own.
        RequestInfo metadataRequestInfo = this.config.requestInfo();
        Checks.requireNonNull(metadataRequestInfo);
        String requestId = this.config.requestId();
        // The logger, and later the context, report queue and task scheduler, come from raw
        // providers and so are cast; a provider of another type fails with ClassCastException.
        RequestLogger logger = (RequestLogger)AppOpenComponent.loggerProvider(this.component).get();
        RequestMetadata metadata = new RequestMetadata(metadataRequestInfo, requestId, logger);
        EventDispatcher dispatcher = this.eventDispatcherProvider.get();
        // The request module's default signal is added first, then the component's extra signals.
        SignalSetBuilder signals = SignalSet.builderWithSize(2);
        signals.add(DefaultSignal.from(AppOpenComponent.requestModule(this.component)));
        signals.addAll(AppOpenComponent.extraSignals(this.component));
        SignalBundle signalBundle = SignalBundles.of(signals.build());
        RequestParameters parameters = new RequestParameters(responseInfo, requestInfo, clickListeners, lifecycleListeners, targeting, metadata, dispatcher, signalBundle);
        Context appContext = (Context)AppOpenComponent.contextProvider(this.component).get();
        // Layout info is not null-checked here, unlike the view event source below.
        LayoutInfo layoutInfo = this.context.layoutInfo();
        int timeout = this.clock.timeoutMillis();
        ReportQueue reportQueue = (ReportQueue)RootComponent.reportQueueProvider(this.component.moduleFactory).get();
        ResponseInfo reportingResponseInfo = this.config.responseInfo();
        Checks.requireNonNull(reportingResponseInfo);
        TaskScheduler taskScheduler = (TaskScheduler)RootComponent.taskSchedulerProvider(this.component.moduleFactory).get();
        // Bundles the root report queue, the response info just read and the root task scheduler.
        ReportingContext reporting = new ReportingContext(reportQueue, reportingResponseInfo, taskScheduler);
        ViewEventSource viewEvents = this.context.viewEventSource();
        Checks.requireNonNull(viewEvents);
        return AdRequests.create(parameters, appContext, layoutInfo, timeout, reporting, viewEvents);
    }

    @Override
    public final AdCache getCache() {
        return cacheProvider.get();
    }
}
