/*
 * Empty public base class that declares no fields or methods.
 */
package app.ads.appopen.component;

public class BaseHolder {
}
