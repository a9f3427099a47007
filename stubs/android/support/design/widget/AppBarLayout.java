// Stand-in for the support design library's AppBarLayout, which the served SmartRefreshLayout tests views against
// and listens to: the material class under the old name, with the old listener type.
package android.support.design.widget;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(android.content.Context context) { super(context); }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout layout, int offset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener l) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener) (b, o) -> l.onOffsetChanged(this, o));
    }
}
