/*
 * Factory whose get() returns a new SessionState on every call.
 */
package app.ads.appopen.component;

public final class SessionStateFactory implements InstanceFactory {
    @Override
    public final Object get() {
        return new SessionState();
    }
}
