package com.ralrono.secondhand.net;

import com.example.commonlibrary.mvp.IPresent;

/** The answer of a second-hand request, told apart by its what code. */
public interface NetCallBack extends IPresent {
}
