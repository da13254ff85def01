// Stand-in for the native ad templates library: the look of a TemplateView; the default look only.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
}
