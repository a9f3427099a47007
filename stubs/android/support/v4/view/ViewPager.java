// Stand-in for the support library's android.support.v4.view.ViewPager, which the served SmartRefreshLayout tests
// views against (instanceof): the androidx class under the old name.
package android.support.v4.view;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(android.content.Context context) { super(context); }
}
