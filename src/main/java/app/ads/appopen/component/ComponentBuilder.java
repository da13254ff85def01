/*
 * Fluent builder that collects a loader module, config, response info, clock and task queue; each
 * setter stores its argument and returns this so calls can chain. build passes these values, the
 * root component and new module instances to AdLoaderComponentImpl.
 */
package app.ads.appopen.component;

public final class ComponentBuilder implements AdLoaderBuilder {
    public final RootComponent rootComponent;
    public ResponseInfo context;
    public LoaderConfig config;
    public RequestClock clock;
    public LoaderModule module;
    public TaskQueue scheduler;

    public ComponentBuilder(RootComponent rootComponent, ComponentAccess access) {
        this.rootComponent = rootComponent;
    }

    @Override
    public final AdLoaderComponent build() {
        // Only module and config are checked here. context, clock and scheduler may still be null
        // when passed on, and every build call creates new module objects.
        Checks.requireSet(module, LoaderModule.class);
        Checks.requireSet(config, LoaderConfig.class);
        return new AdLoaderComponentImpl(rootComponent, new LoaderEventModule(), new ExecutionModule(), new StateModule(), new ReportingModule(), module, config, new SchedulingModule(), context, clock, scheduler, null);
    }

    @Override
    public final AdLoaderBuilder config(LoaderConfig config) {
        this.config = config;
        return this;
    }

    @Override
    public final BaseComponentBuilder context(ResponseInfo context) {
        this.context = context;
        return this;
    }

    @Override
    public final AdLoaderBuilder module(LoaderModule module) {
        this.module = module;
        return this;
    }

    @Override
    public final BaseComponentBuilder clock(RequestClock clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public final BaseComponentBuilder scheduler(TaskQueue scheduler) {
        this.scheduler = scheduler;
        return this;
    }
}
