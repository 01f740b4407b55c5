package com.norrovia.stash;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.awt.Font;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field f : type.getFields()) {
                String name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
                assertEquals("com.norrovia.stash:" + type.getSimpleName() + "/" + name, res.getResourceName(f.getInt(null)));
            }
        }
    }

    @Test
    public void iconFontsAreTrueType() throws Exception {
        for (Field f : R.raw.class.getFields()) {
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
        assertEquals("localhost", res.getString(res.getIdentifier("react_native_dev_server_ip", "string", pkg)));
        assertEquals(8081, res.getInteger(res.getIdentifier("react_native_dev_server_port", "integer", pkg)));
    }
}
