/*
 * Screen that shows the canteen dining index list. On creation it builds a presenter with itself
 * as the view and asks for the user info. When the user info comes back with a school, it asks the
 * presenter for that school's list. The presenter answers through the view methods: it hands over
 * a ready adapter for the list view, and it reports whether the list is empty, which shows or
 * hides the placeholder.
 */
package com.bridatra.bjwl.canteen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cy.translucentparent.StatusNavigationUtils;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.base.BaseActivity;
import com.bridatra.bjwl.canteen.adapter.CanteenMarkAdapter;
import com.bridatra.bjwl.canteen.presenter.CanteenMarkPresenter;
import com.bridatra.bjwl.canteen.presenter.impl.CanteenMarkPresenterImpl;
import com.bridatra.bjwl.canteen.view.ICanteenMarkView;
import com.bridatra.bjwl.login.bean.UserInfo;

/**
  * @describe 食堂就餐指数页面
 **/
public class CanteenMarkActivity extends BaseActivity implements ICanteenMarkView {

    @BindView(R.id.list_canteen_view)
    ListView mCanteenListView;
    @BindView(R.id.linear_empty_view)
    RelativeLayout mRelativeEmptyView;
    @BindView(R.id.text_empty)
    TextView mTextEmpty;
    @BindView(R.id.image_empty)
    ImageView mImageEmpty;


    private CanteenMarkPresenter mCanteenMarkPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canteen_mark);
        StatusNavigationUtils.setStatusBarColor(this, Color.TRANSPARENT);
        initStatusBarColor();
        // The annotated view fields are only filled by this binding, so it must follow
        // setContentView and come before the placeholder setup below.
        ButterKnife.bind(this);

        initToolBar(true);
        mTitle.setText("食堂就餐指数");
        mCanteenMarkPresenter=new CanteenMarkPresenterImpl(this,this);
        mCanteenMarkPresenter.getUserInfo();

        mTextEmpty.setText(getString(R.string.text_empty_date));
        mImageEmpty.setImageResource(R.drawable.ic_enable_module);
    }

    @Override
    public void onLoadFail(String message) {
        showWarning(message);
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // Without a school the list request is skipped and only a warning shows, so the list and
        // placeholder keep whatever state they had.
        if(userInfo.getSchool()==null){
            showWarning("请先设置学校");
        } else {
            mCanteenMarkPresenter.getCanteenMarkList(userInfo.getSchool());
        }
    }

    @Override
    public void setCanteenMarkAdapter(CanteenMarkAdapter adapter) {
        mCanteenListView.setAdapter(adapter);
    }

    @Override
    public void onEmpty(boolean isEmpty) {
        if(isEmpty){
            mRelativeEmptyView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the placeholder keeps its space in the layout while
            // hidden.
            mRelativeEmptyView.setVisibility(View.INVISIBLE);
        }
    }
}
