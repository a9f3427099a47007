package com.bridatra.bjwl.canteen.view;

import com.bridatra.bjwl.canteen.been.CanteenCodeInfo;
import com.bridatra.bjwl.login.bean.UserInfo;

public interface ICanteenDeskView {
    void setCanteenCodeInfo(CanteenCodeInfo canteenCodeInfo);

    void onConfirmResult(boolean submit, String msg);

    void setUserInfo(UserInfo userInfo);
}
