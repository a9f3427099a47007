/*
 * Loads the address list for a school and an express id.
 */
package com.bridatra.bjwl.errands.presenter;

public interface ExpressInfoPresenter {
     void getExpressAddressList(String schoolId, String expressId);
}
