/*
 * Opens a payment page built from the stored payload, either in an in-app web view activity or an
 * external browser. Afterwards it reads the returned intent's URI and hands its "jsonData"
 * parameter to a callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.boc.epay.BocEpayWebViewActivity;

public class PayLauncherImpl implements PayLauncher {

  private Activity activity = null;

  private String label = null;

  private String payload = null;

  public PayLauncherImpl(Activity activity, String label, String payload) {
    this.activity = activity;
    this.label = label;
    this.payload = payload;
  }

  @Override
  public void openPostWebView() {
    String s = PayUrlUtil.build(activity, payload);
    Intent i = new Intent(activity, BocEpayWebViewActivity.class);
    // The web view activity receives the built string under the "poststring" extra key.
    i.putExtra("poststring", s);
    activity.startActivity(i);
  }

  @Override
  public void openInBrowser() {
    String url = PayUrlUtil.build(activity, payload);
    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    activity.startActivity(i);
  }

  @Override
  public void handleResult(Intent intent, PayCallback callback) {
    Uri uri = intent.getData();
    // The result comes back as the "jsonData" query parameter of the returned URI
    if (uri != null) {
      String s = uri.getQueryParameter("jsonData");
      callback.onResult(s);
    } else {
      // Without a URI the callback still fires, receiving an empty string rather than null.
      callback.onResult("");
    }
  }
}
