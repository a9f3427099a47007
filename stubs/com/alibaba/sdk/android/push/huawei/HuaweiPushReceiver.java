// Stand-in for Aliyun's HuaweiPushReceiver (Aliyun's repository, not served): the Huawei push receiver the app extends.
package com.alibaba.sdk.android.push.huawei;

import com.huawei.hms.support.api.push.PushReceiver;

public class HuaweiPushReceiver extends PushReceiver {
}
