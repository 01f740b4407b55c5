/*
 * Robolectric tests over the app's generated resources and launch setup: each R field must resolve
 * back to its own type and name, chosen raw files must parse as TrueType fonts, the dev-server
 * settings must be readable by name, and the launcher intent must open MainActivity, whose
 * manifest splash theme is replaced once it is created.
 */
package com.norrovia.stash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import java.awt.Font;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                // Style fields turn the dots of resource names into underscores, so
                // Theme_App_SplashScreen is expected as
                // "com.norrovia.stash:style/Theme.App.SplashScreen".
                String name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
                assertEquals("com.norrovia.stash:" + type.getSimpleName() + "/" + name, res.getResourceName(f.getInt(null)));
            }
        }
    }

    @Test
    public void iconFontsAreTrueType() throws Exception {
        for (Field f : R.raw.class.getFields()) {
            // Only raw resources whose names start with this prefix are checked; createFont throws
            // FontFormatException on bytes that are not a TrueType font, which fails the test.
            if (f.getName().startsWith("node_modules")) {
                try (InputStream in = res.openRawResource(f.getInt(null))) {
                    Font.createFont(Font.TRUETYPE_FONT, in);
                }
            }
        }
    }

    @Test
    public void devServerAddressReadsByName() {
        String pkg = "com.norrovia.stash";
        // getIdentifier returns 0 when no such resource exists, and the lookup then throws
        // Resources.NotFoundException.
        assertEquals("localhost", res.getString(res.getIdentifier("react_native_dev_server_ip", "string", pkg)));
        assertEquals(8081, res.getInteger(res.getIdentifier("react_native_dev_server_port", "integer", pkg)));
    }

    @Test
    public void launcherStartsMainActivity() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.norrovia.stash");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("stash", activity.getTitle().toString());
        // The manifest declares the splash theme, while onCreate sets AppTheme before
        // super.onCreate, so the window background resolved after setup must differ from the
        // launcher background.
        assertEquals(R.style.Theme_App_SplashScreen, activity.getPackageManager().getActivityInfo(launch.getComponent(), 0).theme);
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        assertNotEquals(R.drawable.ic_launcher_background, background.resourceId);
    }
}
