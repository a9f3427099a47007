package com.bridatra.bjwl.base;

import com.example.commonlibrary.base.LibBaseActivity;

/**
 * The app's activities stand on commonlibrary's LibBaseActivity (toolbar, status bar, toasts, progress dialog).
 */
public class BaseActivity extends LibBaseActivity {
}
