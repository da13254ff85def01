/*
 * Async mapper that ignores its input's content and starts a request. Each apply call takes an
 * AdService from serviceProvider and returns the pending result of requesting it with the stored
 * options.
 */
package app.ads.appopen.component;

public final class ServiceMapper implements AsyncMapper {
    public final InstanceProvider serviceProvider;
    public final RequestOptions options;

    public ServiceMapper(InstanceProvider serviceProvider, RequestOptions options) {
        this.serviceProvider = serviceProvider;
        this.options = options;
    }

    @Override
    public final PendingResult apply(Object object) {
        // The input must be a ServiceEvent; its content is not used.
        ServiceEvent event = (ServiceEvent)object;
        return ((AdService)this.serviceProvider.get()).request(this.options);
    }
}
