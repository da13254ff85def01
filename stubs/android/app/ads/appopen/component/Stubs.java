// Stand-in for the ads SDK's internals: compile-only, no job runs this code.
package app.ads.appopen.component;

import android.os.IBinder;
import android.os.Parcel;

class ActivityReporter{}
class ActivityReporterFactory implements InstanceFactory{ActivityReporterFactory(Object...a){}}
class AdCache{}
class AdCacheFactory implements InstanceFactory{AdCacheFactory(Object...a){}}
abstract class AdComponent{
    abstract Object getSignals();
    abstract Object getStorage();
    abstract Object createRequest();
    abstract Object getCache();
}
class AdConfigModule{
    ResponseInfo responseInfo(){return null;}
    RequestInfo requestInfo(){return null;}
    String requestId(){return null;}
}
class AdExecutors{static ListeningExecutor mainThread;}
interface AdLoaderBuilder extends BaseComponentBuilder{
    AdLoaderComponent build();
    AdLoaderBuilder config(LoaderConfig a);
    AdLoaderBuilder module(LoaderModule a);
}
interface AdLoaderComponent{}
class AdLoaderComponentImpl implements AdLoaderComponent{AdLoaderComponentImpl(Object...a){}}
class AdRenderer{}
class AdRendererFactory implements InstanceFactory{AdRendererFactory(Object...a){}}
class AdRequest{}
class AdRequests{static AdRequest create(Object...a){return null;}}
class AdResult{}
class AdService{PendingResult request(Object a){return null;}}
class AdStateFactory implements InstanceFactory{AdStateFactory(Object...a){}}
class AdStorage{}
class AdStorageFactory implements InstanceFactory{AdStorageFactory(Object...a){}}
class AdViewFactory implements InstanceFactory{AdViewFactory(Object...a){}}
class AppEventListenerSet{}
class AppEventListenerSetFactory implements InstanceFactory{
    AppEventListenerSetFactory(Object...a){}
}
class AppInfo{}
class AppInfoFactory implements InstanceFactory{AppInfoFactory(Object...a){}}
class AppOpenComponent{
    Object moduleFactory;
    static InstanceProvider adConfigProvider(Object a){return null;}
    static InstanceProvider adImpressionListener(Object a){return null;}
    static InstanceProvider adLifecycleListener(Object a){return null;}
    static InstanceProvider adOpenListener(Object a){return null;}
    static InstanceProvider adSignalListener(Object a){return null;}
    static InstanceProvider appLifecycleListener(Object a){return null;}
    static InstanceProvider contextProvider(Object a){return null;}
    static InstanceProvider customClickListeners(Object a){return null;}
    static InstanceProvider customImpressionListeners(Object a){return null;}
    static InstanceProvider customLifecycleListeners(Object a){return null;}
    static InstanceProvider customOpenListeners(Object a){return null;}
    static InstanceProvider customSignalListeners(Object a){return null;}
    static InstanceProvider defaultAppEventListeners(Object a){return null;}
    static InstanceProvider defaultClickListeners(Object a){return null;}
    static InstanceProvider defaultCloseListeners(Object a){return null;}
    static InstanceProvider defaultImpressionListeners(Object a){return null;}
    static InstanceProvider defaultLifecycleListeners(Object a){return null;}
    static InstanceProvider defaultOpenListeners(Object a){return null;}
    static InstanceProvider defaultPositionListeners(Object a){return null;}
    static InstanceProvider defaultResultListeners(Object a){return null;}
    static InstanceProvider defaultScreenListeners(Object a){return null;}
    static InstanceProvider defaultShowListeners(Object a){return null;}
    static InstanceProvider defaultSignalListeners(Object a){return null;}
    static InstanceProvider defaultVideoListeners(Object a){return null;}
    static InstanceProvider displayInfoProvider(Object a){return null;}
    static InstanceProvider extraSignals(Object a){return null;}
    static InstanceProvider hostContextProvider(Object a){return null;}
    static InstanceProvider loadOptionsProvider(Object a){return null;}
    static InstanceProvider loggerProvider(Object a){return null;}
    static InstanceProvider monitorLifecycleListeners(Object a){return null;}
    static InstanceProvider rendererLifecycleListener(Object a){return null;}
    static InstanceProvider rendererOptionsProvider(Object a){return null;}
    static InstanceProvider renderingConfigProvider(Object a){return null;}
    static InstanceProvider reportingConfigProvider(Object a){return null;}
    static InstanceProvider sdkLifecycleListener(Object a){return null;}
    static InstanceProvider sdkOpenListener(Object a){return null;}
    static InstanceProvider sdkSignalListener(Object a){return null;}
    static AppOpenComponent requestModule(Object a){return null;}
    TargetingParams params(){return null;}
}
interface AsyncMapper{PendingResult apply(Object a);}
interface BaseComponentBuilder{
    BaseComponentBuilder context(ResponseInfo a);
    BaseComponentBuilder clock(RequestClock a);
    BaseComponentBuilder scheduler(TaskQueue a);
}
class BaseProxy{
    BaseProxy(IBinder a,String b){}
    public IBinder asBinder(){return null;}
    Parcel obtainData(){return null;}
    void transact(int a,Parcel b){}
}
class Checks{static void requireNonNull(Object a){}static void requireSet(Object a,Class b){}}
class ClickListener{}
class ClickListenerSet{}
class ClickListenerSetFactory implements InstanceFactory{ClickListenerSetFactory(Object...a){}}
class ClickTracker{}
class ClickTrackerFactory implements InstanceFactory{ClickTrackerFactory(Object...a){}}
class ClockModule{int timeoutMillis(){return 0;}}
class CloseListener{}
class CloseListenerSet{}
class CloseListenerSetFactory implements InstanceFactory{CloseListenerSetFactory(Object...a){}}
class ComponentAccess{}
class ConfigJsonFactory implements InstanceFactory{ConfigJsonFactory(Object...a){}}
class ContainerViewFactory implements InstanceFactory{ContainerViewFactory(Object...a){}}
class ContextLifecycleListenerFactory implements InstanceFactory{
    ContextLifecycleListenerFactory(Object...a){}
}
class DefaultOptionsFactory implements InstanceFactory{
    static DefaultOptionsFactory instance(){return null;}
}
class DefaultSignal{static Object from(Object a){return null;}}
class DelegateFactory implements InstanceFactory{DelegateFactory(Object...a){}}
class DelegateModule{}
class DispatcherCloseListenerFactory implements InstanceFactory{
    DispatcherCloseListenerFactory(Object...a){}
}
class DispatcherCloseListenersFactory implements InstanceFactory{
    DispatcherCloseListenersFactory(Object...a){}
}
class DispatcherImpressionListenerFactory implements InstanceFactory{
    DispatcherImpressionListenerFactory(Object...a){}
}
class DispatcherImpressionListenersFactory implements InstanceFactory{
    DispatcherImpressionListenersFactory(Object...a){}
}
class DispatcherMetadataListenersFactory implements InstanceFactory{
    DispatcherMetadataListenersFactory(Object...a){}
}
class DispatcherOpenListenerFactory implements InstanceFactory{
    DispatcherOpenListenerFactory(Object...a){}
}
class DispatcherScreenListenerFactory implements InstanceFactory{
    DispatcherScreenListenerFactory(Object...a){}
}
class DispatcherShowListenerFactory implements InstanceFactory{
    DispatcherShowListenerFactory(Object...a){}
}
class DispatcherSignalListenerFactory implements InstanceFactory{
    DispatcherSignalListenerFactory(Object...a){}
}
class DispatcherVideoListenerFactory implements InstanceFactory{
    DispatcherVideoListenerFactory(Object...a){}
}
class DisposeListener{}
class DisposeListenerFactory implements InstanceFactory{DisposeListenerFactory(Object...a){}}
class DisposeListenerSet{}
class DisposeListenerSetFactory implements InstanceFactory{DisposeListenerSetFactory(Object...a){}}
class EventDispatcher{}
class EventDispatcherFactory implements InstanceFactory{
    static EventDispatcherFactory instance(){return null;}
}
class EventModule{}
class ExecutionModule{}
class ExecutorDisposeListenersFactory implements InstanceFactory{
    ExecutorDisposeListenersFactory(Object...a){}
}
class ExecutorListener<T>{ExecutorListener(Object...a){}}
class ExecutorPositionListenerFactory implements InstanceFactory{
    ExecutorPositionListenerFactory(Object...a){}
}
class FailureDispatcher{}
class FailureDispatcherFactory implements InstanceFactory{FailureDispatcherFactory(Object...a){}}
class FailureListener{}
class ImpressionListener{}
class ImpressionListenerSet{}
class ImpressionListenerSetFactory implements InstanceFactory{
    ImpressionListenerSetFactory(Object...a){}
}
class ImpressionReporter{}
class ImpressionReporterFactory implements InstanceFactory{ImpressionReporterFactory(Object...a){}}
class ImpressionScreenListenerFactory implements InstanceFactory{
    ImpressionScreenListenerFactory(Object...a){}
}
interface InstanceFactory extends InstanceProvider{}
interface InstanceProvider<T>{default T get(){return null;}}
class LayoutInfo{}
class LayoutInfoFactory implements InstanceFactory{LayoutInfoFactory(Object...a){}}
class LayoutLifecycleListenerFactory implements InstanceFactory{
    LayoutLifecycleListenerFactory(Object...a){}
}
class LayoutMonitor{}
class LayoutMonitorFactory implements InstanceFactory{LayoutMonitorFactory(Object...a){}}
class LayoutScreenListenerFactory implements InstanceFactory{
    LayoutScreenListenerFactory(Object...a){}
}
class LifecycleListener{}
class LifecycleListenerSet{}
class LifecycleListenerSetFactory implements InstanceFactory{
    LifecycleListenerSetFactory(Object...a){}
}
class ListeningExecutor{}
class LoaderConfig{}
class LoaderEventModule{}
class LoaderModule{}
class MetadataListener{}
class MetadataListenerSet{}
class MetadataListenerSetFactory implements InstanceFactory{
    MetadataListenerSetFactory(Object...a){}
}
class OpenListener{}
class OpenListenerSet{}
class OpenListenerSetFactory implements InstanceFactory{OpenListenerSetFactory(Object...a){}}
class ParcelHelper{static void writeBinder(Parcel a,Object b){}}
class PendingResult{}
class Placement{}
class PlacementFactory implements InstanceFactory{PlacementFactory(Object...a){}}
class PositionListener{}
class PositionListenerFactory implements InstanceFactory{PositionListenerFactory(Object...a){}}
class PositionListenerSet{}
class PositionListenerSetFactory implements InstanceFactory{
    PositionListenerSetFactory(Object...a){}
}
class ReadyListener{}
class ReadyListenerFactory implements InstanceFactory{public ReadyListener get(){return null;}}
class RendererCloseListenerFactory implements InstanceFactory{
    RendererCloseListenerFactory(Object...a){}
}
class RendererImpressionListenerFactory implements InstanceFactory{
    RendererImpressionListenerFactory(Object...a){}
}
class RendererLifecycleListenerFactory implements InstanceFactory{
    RendererLifecycleListenerFactory(Object...a){}
}
class RendererOpenListenerFactory implements InstanceFactory{
    RendererOpenListenerFactory(Object...a){}
}
class RendererSignalListenerFactory implements InstanceFactory{
    RendererSignalListenerFactory(Object...a){}
}
class ReportQueue{}
class ReportSender{}
class ReportSenderFactory implements InstanceFactory{ReportSenderFactory(Object...a){}}
class ReporterFailureListenerFactory implements InstanceFactory{
    ReporterFailureListenerFactory(Object...a){}
}
class ReporterMetadataListenerFactory implements InstanceFactory{
    ReporterMetadataListenerFactory(Object...a){}
}
class ReporterOpenListenerFactory implements InstanceFactory{
    ReporterOpenListenerFactory(Object...a){}
}
class ReporterSignalListenerFactory implements InstanceFactory{
    ReporterSignalListenerFactory(Object...a){}
}
class ReportingContext{ReportingContext(Object...a){}}
class ReportingModule{}
class RequestClock{}
class RequestInfo{}
class RequestInfoFactory implements InstanceFactory{RequestInfoFactory(Object...a){}}
class RequestLogger{}
class RequestMetadata{RequestMetadata(Object...a){}}
class RequestOptions{}
class RequestParameters{RequestParameters(Object...a){}}
class RequestTracker{}
class RequestTrackerFactory implements InstanceFactory{RequestTrackerFactory(Object...a){}}
class ResponseInfo{}
class ResponseInfoFactory implements InstanceFactory{ResponseInfoFactory(Object...a){}}
class ResultListenerSet{}
class ResultListenerSetFactory implements InstanceFactory{ResultListenerSetFactory(Object...a){}}
class RootComponent{
    static InstanceProvider backgroundExecutorProvider(Object a){return null;}
    static InstanceProvider clickConfigProvider(Object a){return null;}
    static InstanceProvider deviceSettingsProvider(Object a){return null;}
    static InstanceProvider lightExecutorProvider(Object a){return null;}
    static InstanceProvider mainExecutorProvider(Object a){return null;}
    static InstanceProvider packageInfoProvider(Object a){return null;}
    static InstanceProvider rendererSettingsProvider(Object a){return null;}
    static InstanceProvider reportQueueProvider(Object a){return null;}
    static InstanceProvider reportingClientProvider(Object a){return null;}
    static InstanceProvider scheduledExecutorProvider(Object a){return null;}
    static InstanceProvider sdkInfoProvider(Object a){return null;}
    static InstanceProvider sharedLifecycleListener(Object a){return null;}
    static InstanceProvider stateStoreProvider(Object a){return null;}
    static InstanceProvider taskSchedulerProvider(Object a){return null;}
    static InstanceProvider timeSourceProvider(Object a){return null;}
    static InstanceProvider viewabilityConfigProvider(Object a){return null;}
}
class SchedulingModule{}
class ScopedProvider{static InstanceProvider of(Object a){return null;}}
class ScreenListenerSet{}
class ScreenListenerSetFactory implements InstanceFactory{ScreenListenerSetFactory(Object...a){}}
class ScreenMetrics{}
class ScreenMetricsFactory implements InstanceFactory{ScreenMetricsFactory(Object...a){}}
class ServiceEvent{}
class SessionState{}
class SetProvider{
    static SetProvider builder(int a,int b){return null;}
    SetProvider addProvider(Object a){return null;}
    SetProvider addCollectionProvider(Object a){return null;}
    InstanceProvider build(){return null;}
}
class SettingsFactory implements InstanceFactory{static SettingsFactory instance(){return null;}}
class SharedExecutorFactory implements InstanceFactory{
    static SharedExecutorFactory instance(){return null;}
}
class ShowListener{}
class ShowListenerSet{}
class ShowListenerSetFactory implements InstanceFactory{ShowListenerSetFactory(Object...a){}}
class ShowSignalListenerFactory implements InstanceFactory{ShowSignalListenerFactory(Object...a){}}
class SignalBundle{}
class SignalBundles{static SignalBundle of(Object a){return null;}}
class SignalDispatcher{}
class SignalDispatcherFactory implements InstanceFactory{SignalDispatcherFactory(Object...a){}}
class SignalListener{}
class SignalListenerSet{}
class SignalListenerSetFactory implements InstanceFactory{SignalListenerSetFactory(Object...a){}}
class SignalSet{static SignalSetBuilder builderWithSize(int a){return null;}}
class SignalSetBuilder{void add(Object a){}void addAll(Object a){}Object build(){return null;}}
class StateClickListenerFactory implements InstanceFactory{StateClickListenerFactory(Object...a){}}
class StateLifecycleListenerFactory implements InstanceFactory{
    StateLifecycleListenerFactory(Object...a){}
}
class StateModule{}
class StreamSource{}
class TargetingParams{}
class TaskQueue{}
class TaskScheduler{}
class TimeoutFactory implements InstanceFactory{static TimeoutFactory instance(){return null;}}
class TrackerModule{}
class VideoListener{}
class VideoListenerSet{}
class VideoListenerSetFactory implements InstanceFactory{VideoListenerSetFactory(Object...a){}}
class ViewEventSource{}
class ViewModule{
    LayoutInfo layoutInfo(){return null;}
    ViewEventSource viewEventSource(){return null;}
}
class ViewabilityClickListenersFactory implements InstanceFactory{
    ViewabilityClickListenersFactory(Object...a){}
}
class ViewabilityClient{}
class ViewabilityClientFactory implements InstanceFactory{ViewabilityClientFactory(Object...a){}}
class ViewabilityController{}
class ViewabilityControllerFactory implements InstanceFactory{
    ViewabilityControllerFactory(Object...a){}
}
class ViewabilityResultListenersFactory implements InstanceFactory{
    ViewabilityResultListenersFactory(Object...a){}
}
class ViewabilitySignalListenersFactory implements InstanceFactory{
    ViewabilitySignalListenersFactory(Object...a){}
}
class ViewabilityState{}
class ViewabilityStateFactory implements InstanceFactory{ViewabilityStateFactory(Object...a){}}
class ViewabilityTracker{}
class ViewabilityTrackerFactory implements InstanceFactory{ViewabilityTrackerFactory(Object...a){}}
class VisibilityChecker{}
class VisibilityCheckerFactory implements InstanceFactory{VisibilityCheckerFactory(Object...a){}}
class VisibilityImpressionListenerFactory implements InstanceFactory{
    VisibilityImpressionListenerFactory(Object...a){}
}
