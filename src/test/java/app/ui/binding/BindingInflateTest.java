/*
 * Finds binding classes by listing the binding source folder, loads each by name and calls its
 * static inflate(LayoutInflater, ViewGroup, boolean), collecting every failure so one run reports
 * them all.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.jalverex.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /**
     * Every binding class in the build inflates its layout through inflate(inflater, parent,
     * false) and finds each view it binds, with the class it casts it to.
     */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A themed context lets the layouts resolve the app theme's attributes.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_JalveRex_AI);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup parent = new FrameLayout(context);
        // The relative path needs the module directory as working directory; otherwise listFiles
        // gives null and the loop throws.
        File[] sources = new File("src/main/java/app/ui/binding").listFiles();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (File source : sources) {
            String name = "app.ui.binding." + source.getName().replace(".java", "");
            Class<?> binding;
            try {
                binding = Class.forName(name);
            } catch (ClassNotFoundException notInBuild) {
                // A source file with no compiled class is skipped.
                continue;
            }
            try {
                // getMethod is outside the catch, so a class with no such inflate ends the test
                // with an error instead of a listed failure.
                ViewBinding result = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class,
                        ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
                if (result.getRoot() == null) {
                    failures.add(name + ": no root");
                }
                inflated++;
            } catch (InvocationTargetException e) {
                // The cause is what inflate itself threw, for example a bound view that is missing
                // or of another class.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Keeps the test from passing when no binding class was found at all.
        assertTrue(inflated > 0);
    }
}
