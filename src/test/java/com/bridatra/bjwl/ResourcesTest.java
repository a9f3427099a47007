/*
 * Checks under Robolectric, with a plain Application, that the package name and the app_name
 * string resolve as the build produces them, which the resource lookups in the other tests depend
 * on.
 */
package com.bridatra.bjwl;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesComeFromTheAaptBuild() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.bridatra.bjwl", app.getPackageName());
        assertEquals("校园服务", app.getString(R.string.app_name));
    }
}
