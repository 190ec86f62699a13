/*
 * A Robolectric check that the layouts and the generated view bindings work with the app theme. It
 * inflates the launcher layout and asserts its view types. It then checks the order of the bottom
 * tabs and three string pairs that other code compares. Last, it inflates every layout file and
 * every binding class found on disk.
 */
package com.obrotix.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void launcherLayoutAndEveryAppLayoutInflateWithTheAppTheme() throws Exception {
        // Theme attributes in the layouts resolve against R.style.Theme_AppStore, as they do in
        // the running app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppStore);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent, so only the view ids and classes are checked here.
        View splash = inflater.inflate(R.layout.activity_splash, null);
        assertTrue(splash.findViewById(R.id.imageViewSplash) instanceof ImageView);
        assertTrue(splash.findViewById(R.id.linearLayout) instanceof LinearLayout);
        assertTrue(splash.findViewById(R.id.textViewTitle) instanceof TextView);
        assertTrue(splash.findViewById(R.id.textViewAppDescription) instanceof TextView);
        assertTrue(splash.findViewById(R.id.progressBar) instanceof ProgressBar);
        assertTrue(splash.findViewById(R.id.btn_try_again_splash_activity) instanceof MaterialButton);

        // MainActivity titles the bottom tabs by position and selects nav_home.
        Menu tabs = ((BottomNavigationView) inflater.inflate(R.layout.activity_main, null)
                .findViewById(R.id.bottomNavigationView)).getMenu();
        assertEquals(R.id.nav_home, tabs.getItem(0).getItemId());
        assertEquals(R.id.navigation_blog, tabs.getItem(1).getItemId());
        assertEquals(R.id.navigation_games, tabs.getItem(2).getItemId());

        // The settings dialogs store a choice only when its text equals the string compared with.
        assertEquals(context.getString(R.string.grid_card), context.getString(R.string.post_big_image));
        assertEquals(context.getString(R.string.list_card), context.getString(R.string.post_small_image));
        assertEquals(context.getString(R.string.bigger_text_size), context.getString(R.string.large_size));

        ViewGroup parent = new FrameLayout(context);
        // Paths are relative to the working directory, so the test has to run from the module
        // root; otherwise list returns null and the sort throws. Sorting makes the order of
        // failures the same on every file system.
        String[] layouts = new File("src/main/res/layout").list();
        Arrays.sort(layouts);
        for (String file : layouts) {
            // Assumes each name ends in .xml; for example, activity_main.xml gives activity_main.
            String name = file.substring(0, file.length() - ".xml".length());
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // A zero id means that file on disk has no compiled layout resource. The layout name
            // is used as the failure message.
            assertNotEquals(name, 0, id);
            // With attachToRoot set to false, the parent only supplies layout params, so no views
            // pile up in it across iterations.
            inflater.inflate(id, parent, false);
        }

        // Each binding's bind() throws when its layout lacks one of its ids or holds another class.
        for (String file : new File("src/main/java/com/obrotix/appstore/databinding").list()) {
            // Each file name, minus .java, is loaded as a class from that package.
            Class<?> binding = Class.forName("com.obrotix.appstore.databinding." + file.replace(".java", ""));
            try {
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
            } catch (InvocationTargetException e) {
                // Reflection wraps the exception the binding throws. Unwrapping it names the
                // binding and keeps the real cause in the report.
                throw new AssertionError(binding.getSimpleName(), e.getCause());
            }
        }
    }
}
