/*
 * Stand-in for androidx.databinding:viewbinding (not served by the registry here):
 * the interface every generated *Binding class implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
