/*
 * Declares the operations a payment launcher offers: opening a payment page and reading its
 * returned result.
 */
package unnamed;

import android.content.Intent;

public interface PayLauncher {

  void openPostWebView();

  void handleResult(Intent intent, PayCallback callback);

  void openInBrowser();  // 立即打开浏览器
}
