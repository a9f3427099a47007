package com.bridatra.bjwl.canteen.view;

import com.bridatra.bjwl.canteen.adapter.CanteenMarkAdapter;
import com.bridatra.bjwl.login.bean.UserInfo;

public interface ICanteenMarkView {
    void setCanteenMarkAdapter(CanteenMarkAdapter adapter);

    void setUserInfo(UserInfo userInfo);

    void onLoadFail(String message);

    void onEmpty(boolean isEmpty);
}
