/*
 * The app's fragment base, which adds nothing to commonlibrary's BaseFragment of the same name.
 */
package com.bridatra.bjwl.base;

public class BaseFragment extends com.example.commonlibrary.base.BaseFragment {
}
