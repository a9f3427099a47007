/*
 * Runs the app's start once against the stub, printing each screen's texts and saving PNGs under
 * target/. It launches the launcher, confirms the agreement dialog if one shows, goes from the
 * splash to the main screen, picks a school if asked, waits for the stub's shops, then launches
 * again.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.MainActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start: the app as Android starts it (MyApplication, then the manifest's launcher) against the server stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class Start extends StartSteps {

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + server.url());
        Activity splash = launchLauncher();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            show(splash.getClass().getName() + " + " + agreement.getClass().getName(), agreement.getWindow().getDecorView(), "start-agreement.png");
            agreement.findViewById(R.id.text_confirm).performClick();
        }
        MainActivity main = toMain(splash);
        pickSchoolIfAsked(main);
        waitForShops(main);
        show(main.getClass().getName(), main.getWindow().getDecorView(), "start-main.png");
        // These are the dialogs shown so far, and a larger count after the second launch means it
        // showed the agreement again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Activity again = launchLauncher();
        System.out.println("== second start: " + again.getClass().getName()
                + (ShadowDialog.getShownDialogs().size() > dialogs ? " shows the agreement dialog again" : " skips the agreement dialog"));
    }
}
