// Stand-in for the support design library's CoordinatorLayout, which the served SmartRefreshLayout tests views
// against (instanceof): the androidx class under the old name.
package android.support.design.widget;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(android.content.Context context) { super(context); }
}
