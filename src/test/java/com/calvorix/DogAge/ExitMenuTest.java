/*
 * Robolectric tests of ExitMenu cover its header, a list that mirrors the exit_menu string array,
 * and a tap on the first entry. That tap maps to the package "com.calvorix." plus the entry with
 * its spaces removed. The tests shape the shadow package manager so that this package is missing,
 * launchable, or installed without a launcher activity.
 */
package com.calvorix.DogAge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitMenuTest {
    /**
     * JUnit makes a new instance for each test, so this initialiser gives every test its own
     * freshly set-up activity.
     */
    private final ExitMenu menu = Robolectric.buildActivity(ExitMenu.class).setup().get();

    /** The package that a tap on the first entry looks for. */
    private final String first =
        "com.calvorix." + menu.getResources().getStringArray(R.array.exit_menu)[0].replace(" ", "");

    /**
     * Clicks position 0 with no view and id 0, so ExitMenu's click handling is exercised only
     * through the position.
     */
    private void tapFirst() {
        ((ListView) menu.findViewById(R.id.list)).performItemClick(null, 0, 0);
    }

    @Test
    public void showsTheHeaderAndTheRelatedApps() {
        TextView header = menu.findViewById(R.id.tvExitMenuHeader);
        assertEquals("If you liked Dog Age, you will love these apps.", header.getText().toString());
        ListAdapter adapter = ((ListView) menu.findViewById(R.id.list)).getAdapter();
        String[] apps = menu.getResources().getStringArray(R.array.exit_menu);
        // Items are compared by toString in order, so count, order and text must all match the
        // array.
        String[] shown = new String[adapter.getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = adapter.getItem(i).toString();
        }
        assertArrayEquals(apps, shown);
    }

    @Test
    public void tapOnAMissingAppSearchesTheStore() {
        tapFirst();
        Intent search = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // For example, an entry "Foo Bar" would be searched as "com.calvorix.FooBar".
        assertEquals("market://search?q=" + first, search.getDataString());
        assertEquals("App is not installed om your phone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnAnInstalledAppLaunchesIt() {
        // Registering the activity alone does not make it launchable; the MAIN/LAUNCHER filter
        // added below is what lets the package's launch intent resolve to it.
        ComponentName main = new ComponentName(first, first + ".Main");
        ShadowPackageManager packages = shadowOf(menu.getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        tapFirst();
        assertEquals(main, shadowOf(menu).getNextStartedActivity().getComponent());
        assertEquals("Loading ...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnAnInstalledAppWithoutLauncherStartsNothing() {
        // A package with no activities counts as installed but has no launch intent. The "Loading
        // ..." toast still appears, so it depends on installation rather than on a launcher.
        PackageInfo app = new PackageInfo();
        app.packageName = first;
        shadowOf(menu.getPackageManager()).installPackage(app);
        tapFirst();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("Loading ...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishes() {
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
