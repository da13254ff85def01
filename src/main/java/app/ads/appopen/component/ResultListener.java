/*
 * Callback that receives one AdResult each time onResult is called.
 */
package app.ads.appopen.component;

public interface ResultListener {
    void onResult(AdResult result);
}
