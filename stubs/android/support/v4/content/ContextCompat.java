// Stand-in for the support library's android.support.v4.content.ContextCompat (static calls of the served
// SmartRefreshLayout): the androidx class under the old name; its static methods are inherited.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
