/*
 * Pairs a ready listener with the shared main-thread executor. Each get() call builds a new
 * ExecutorListener from the listener provider's current result.
 */
package app.ads.appopen.component;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements InstanceFactory {
    public final InstanceProvider<ReadyListener> listenerProvider;
    public final InstanceProvider<Executor> executorProvider;

    public ExecutorFactory(InstanceProvider<ReadyListener> listenerProvider, InstanceProvider<Executor> executorProvider) {
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The cast requires listenerProvider to be a ReadyListenerFactory; any other provider
        // fails here with ClassCastException.
        ReadyListener component = ((ReadyListenerFactory)this.listenerProvider).get();
        // The shared main-thread executor is used; the stored executor provider is not consulted.
        ListeningExecutor delegator = AdExecutors.mainThread;
        Checks.requireNonNull(delegator);
        return new ExecutorListener<>(component, delegator);
    }
}
