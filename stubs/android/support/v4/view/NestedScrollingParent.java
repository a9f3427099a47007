// Stand-in for the support library's android.support.v4.view.NestedScrollingParent, which the served
// SmartRefreshLayout (built against the old support library) implements: the androidx interface under the old name.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
