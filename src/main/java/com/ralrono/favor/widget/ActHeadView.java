/*
 * A header view for an activity page: it inflates its layout into itself, binds the back button,
 * description text and an auto-looping image banner, then fills them from an ActConfigResult
 * through setHeadData. Every constructor runs inflate, bind and banner setup in that order. The
 * back button finishes the Activity held in the context field, or the one found by unwrapping
 * getContext() when that field is null.
 */
package com.ralrono.favor.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlibrary.util.CommonUtil;
import com.example.commonlibrary.util.Kits;
import com.example.commonlibrary.util.KnifeKit;
import com.ralrono.favor.R;
import com.ralrono.favor.R2;
import com.ralrono.favor.adapter.FavorBannerAdapter;
import com.ralrono.favor.bean.ActConfigResult;
import com.ralrono.favor.bean.BannerData;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class ActHeadView extends RelativeLayout {


    /**
     * Set only by the Activity constructor; the three XML constructors leave it null, so click
     * handling falls back to findActivity.
     */
    private Activity context;
    @BindView(R2.id.ll_act_bg)
    LinearLayout llActBg;
    @BindView(R2.id.tv_act_desc)
    TextView tvActDesc;
    @BindView(R2.id.favor_act_banner)
    Banner favorGoodsDetailBanner;
    FavorBannerAdapter favorBannerAdapter;

    @OnClick({R2.id.favor_act_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.favor_act_back) {
            Activity activity = context != null ? context : findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it meets an Activity; e.g. a
     * ContextThemeWrapper around an Activity is unwrapped once and the Activity is returned.
     * Returns null when the chain ends at a context that is neither, which is why the caller
     * null-checks.
     */
    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public ActHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ActHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public ActHeadView(Activity context) {
        super(context);
        this.context = context;
        init(context);
    }

    /**
     * Binding must follow inflation because the bound views exist only once the layout is attached
     * to this view, and initBanner needs the bound banner.
     */
    private void init(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.act_head_view_layout, this);
        KnifeKit.bind(this, v);
        initBanner();
    }

    private void initBanner() {
        favorBannerAdapter = new FavorBannerAdapter(null, context);
        favorGoodsDetailBanner.setAdapter(favorBannerAdapter);
        // Auto-advances every 5000 ms; the indicator is a centred row of circles 8 dp apart, with
        // 20 given as both the normal and the selected width.
        favorGoodsDetailBanner.setLoopTime(5000);
        favorGoodsDetailBanner.isAutoLoop(true);
        favorGoodsDetailBanner.setIndicator(new CircleIndicator(getContext()));
        favorGoodsDetailBanner.setIndicatorSelectedColorRes(R.color.home_store_title_color);
        favorGoodsDetailBanner.setIndicatorNormalColorRes(R.color.defaultBgColor);
        favorGoodsDetailBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        favorGoodsDetailBanner.setIndicatorSpace(BannerUtils.dp2px(8));
        favorGoodsDetailBanner.setIndicatorWidth(20, 20);
    }


    /**
     * data must be non-null. The banner URL string is split by CommonUtil.getPicUrl into image
     * URLs, each wrapped in a BannerData.
     */
    public void setHeadData(ActConfigResult data) {
        String act_desc = CommonUtil.getString(data.getContent());
        tvActDesc.setText(act_desc);
        String img = data.getBannerUrl();
        List<String> listImg = CommonUtil.getPicUrl(img);
        // When no URLs come back, the banner is neither refreshed nor started, so it keeps
        // whatever it showed before.
        if (!Kits.Empty.check(listImg)) {
            List<BannerData> listData = new ArrayList<>();
            for (int i = 0; i < listImg.size(); i++) {
                listData.add(new BannerData(listImg.get(i)));
            }
            favorBannerAdapter.refreshBannerAdapter(listData);
            // Started only after the adapter holds the new items, so looping runs over the current
            // images.
            favorGoodsDetailBanner.start();
        }
    }
}
