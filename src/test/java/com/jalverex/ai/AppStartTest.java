/*
 * Checks that the manifest's application is MyApplication, reachable through getAppContext, and
 * that each resource id pinned in public.xml matches both AppResources and R.
 */
package com.jalverex.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationIsCreated() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(RuntimeEnvironment.getApplication(), MyApplication.getAppContext());
    }

    /** Every resource the app defines (each pinned in public.xml) has its AppResources id in R. */
    @Test
    public void generatedIdsEqualAppResources() throws Exception {
        String publicXml = Files.readString(Path.of("src/main/res/values/public.xml"));
        // Expects the attributes in the order type, name, id; an entry written in another order is
        // not matched and not checked.
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"([^\"]+)\" id=\"0x(\\w+)\"").matcher(publicXml);
        int compared = 0;
        while (m.find()) {
            // R field names use underscores for dots, so a style named A.B is read from the field
            // A_B.
            String type = m.group(1), name = m.group(2).replace('.', '_');
            // Unsigned parsing accepts any 32-bit hex id, e.g. 7f010000 gives 2130771968.
            int pinned = Integer.parseUnsignedInt(m.group(3), 16);
            assertEquals(type + "/" + name, pinned, Class.forName(AppResources.class.getName() + "$" + type).getField(name).getInt(null));
            assertEquals(type + "/" + name, pinned, Class.forName(R.class.getName() + "$" + type).getField(name).getInt(null));
            compared++;
        }
        // Fails if the pattern matched nothing, so a public.xml with no matching entries cannot
        // pass.
        assertTrue(compared > 0);
    }
}
