// Stand-in for ChinaPay's CPGlobalInfo (a vendor SDK): init() resets the SDK's state for the next payment.
package com.chinapay.mobilepayment.global;

import com.chinapay.mobilepayment.utils.Utils;

public class CPGlobalInfo {
    public static void init() { Utils.setResultInfo(null); }
}
