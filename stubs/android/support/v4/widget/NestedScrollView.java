// Stand-in for the support library's android.support.v4.widget.NestedScrollView, which the served SmartRefreshLayout
// tests views against (instanceof, then fling): the androidx class under the old name.
package android.support.v4.widget;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(android.content.Context context) { super(context); }
}
