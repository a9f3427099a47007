/*
 * Holds typed, non-null references to three TextViews and the WebView of the sports_webview_news
 * layout, and builds instances by inflating that layout or by binding an already inflated view of
 * it. Each overload lacking a component argument passes DataBindingUtil.getDefaultComponent() to
 * the overload that takes one, which delegates to ViewDataBinding.
 */
package com.ralrono.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrono.sports.R;

/**
 * Typed holder for R.layout.sports_webview_news: the article head and its WebView.
 */
public abstract class SportsWebviewNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView sportsTvNewsDetailData;

  @NonNull
  public final TextView sportsTvNewsDetailSeeNum;

  @NonNull
  public final TextView sportsTvNewsDetailTitle;

  @NonNull
  public final WebView sportsWebviewNewsDetail;

  /**
   * Arguments follow field order (data, see-num, title, WebView), not the order of the layout's
   * slots; a subclass must pass them in this order.
   */
  protected SportsWebviewNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sportsTvNewsDetailData,
      TextView sportsTvNewsDetailSeeNum,
      TextView sportsTvNewsDetailTitle,
      WebView sportsWebviewNewsDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sportsTvNewsDetailData = sportsTvNewsDetailData;
    this.sportsTvNewsDetailSeeNum = sportsTvNewsDetailSeeNum;
    this.sportsTvNewsDetailTitle = sportsTvNewsDetailTitle;
    this.sportsWebviewNewsDetail = sportsWebviewNewsDetail;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated view is added to it.
   */
  @NonNull
  public static SportsWebviewNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component; inflateInternal inflates
   * R.layout.sports_webview_news with it.
   */
  @NonNull
  @Deprecated
  public static SportsWebviewNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportsWebviewNewsBinding>inflateInternal(inflater, R.layout.sports_webview_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller must add the root view itself.
   */
  @NonNull
  public static SportsWebviewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportsWebviewNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SportsWebviewNewsBinding>inflateInternal(inflater, R.layout.sports_webview_news, null, false, component);
  }

  /**
   * Wraps an existing root view of sports_webview_news and casts the library's binding.
   */
  public static SportsWebviewNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportsWebviewNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SportsWebviewNewsBinding)bind(component, view, R.layout.sports_webview_news);
  }
}
