// Stand-in for the ads SDK's internals: compile-only, no job runs this code.
package app.ads.core.internal.screen;

public interface ScreenListener {
}
