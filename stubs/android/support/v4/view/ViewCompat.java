// Stand-in for the support library's android.support.v4.view.ViewCompat (static calls of the served
// SmartRefreshLayout): the androidx class under the old name; its static methods are inherited.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
