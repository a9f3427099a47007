package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.bridatra.bjwl.R;
import com.bridatra.bjwl.main.MainActivity;
import com.bridatra.bjwl.setting.SetSchoolActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import testutil.AppTest;

/** The steps of the start, shared by the start and its tests. */
public abstract class StartSteps extends AppTest {

    /** The launcher activity of the manifest, started with the launch intent. */
    protected Activity launchLauncher() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> c = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, launch).setup().get();
    }

    /** Lets the splash countdown run out and opens the screen it starts. */
    protected MainActivity toMain(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError("the splash did not open MainActivity: " + next);
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** With no home school yet, the home tab asks for one: the user takes the first school of the list. */
    protected void pickSchoolIfAsked(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        if (ask == null || !SetSchoolActivity.class.getName().equals(ask.intent.getComponent().getClassName())) return;
        SetSchoolActivity pick = Robolectric.buildActivity(SetSchoolActivity.class, ask.intent).setup().get();
        ListView list = pick.findViewById(R.id.list_school);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shadowOf(list).performItemClick(0);
        waitFor(pick::isFinishing);
        shadowOf(main).receiveResult(ask.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    /** Waits until the home tab lists the shops of the stand-in. */
    protected void waitForShops(MainActivity main) {
        List<Object> shops = new ArrayList<>();
        server.data().table("shops").forEach(r -> shops.add(r.get("name")));
        waitFor(() -> texts(main.getWindow().getDecorView()).stream().anyMatch(shops::contains));
    }

    /** Prints the screen (its class and visible texts) and writes a PNG of it to target/. */
    protected static void show(String name, View root, String png) throws Exception {
        System.out.println("== screen: " + name);
        for (String t : texts(root)) System.out.println("   " + t);
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File("target", png);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + f.getAbsolutePath());
    }

    /** The texts the user sees, in layout order. */
    protected static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        if (!v.isShown()) return l;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0)
            l.add(((TextView) v).getText().toString().trim().replace('\n', ' '));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }
}
