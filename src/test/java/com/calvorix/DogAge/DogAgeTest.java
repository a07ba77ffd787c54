/*
 * Robolectric tests that launch the app through its launcher intent, then set the DogAge
 * activity's weight and age spinners or call DogYearsToHumanYears(age, weight) directly, and read
 * the sentence in TextViewAnswer. Each test launches its own activity, so nothing carries over
 * between tests. The ad test reads what the AdView stub logs.
 */
package com.calvorix.DogAge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DogAgeTest {

    /** Starts the app as a launcher does: the manifest's launcher entry names the activity. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the layout and whatever those callbacks do,
        // such as the ad request, already exist before a test looks.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static String answer(Activity activity) {
        return ((TextView) activity.findViewById(R.id.TextViewAnswer)).getText().toString();
    }

    /**
     * Both arguments are spinner positions, weight first; the answer is expected to follow through
     * the activity's own selection handling.
     */
    private static void pick(Activity activity, int weight, int age) {
        ((Spinner) activity.findViewById(R.id.SpinnerWeight)).setSelection(weight);
        ((Spinner) activity.findViewById(R.id.SpinnerActualAge)).setSelection(age);
    }

    @Test
    public void startsFromTheLauncherWithTheDefaultAnswer() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof DogAge);
        assertEquals("In human years your dog is 23.0 years old.", answer(activity));
    }

    @Test
    public void convertsThePickedSizeAndAge() throws Exception {
        Activity activity = launch();
        pick(activity, 4, 0);
        assertEquals("In human years your dog is 2.0 years old.", answer(activity));
        pick(activity, 0, 25);
        assertEquals("In human years your dog is 90.0 years old.", answer(activity));
    }

    @Test
    public void looksUpTheAgeItIsGivenNotTheSelectedOne() throws Exception {
        DogAge activity = (DogAge) launch();
        // The method takes age first, the reverse of pick, so (0, 4) is the same pair as
        // pick(activity, 4, 0). It gives 2.0 while the spinners still show the launch defaults
        // that gave 23.0.
        assertEquals("In human years your dog is 2.0 years old.", activity.DogYearsToHumanYears(0, 4));
    }

    @Test
    public void humanYearsRiseWithAgeInEverySize() throws Exception {
        DogAge activity = (DogAge) launch();
        for (int weight = 0; weight < 5; weight++) {
            double younger = 0;
            for (int age = 0; age < 26; age++) {
                // Token 6 of "In human years your dog is 2.0 years old." is "2.0". Because younger
                // starts at 0, age 0 must already give more than zero.
                double older = Double.parseDouble(activity.DogYearsToHumanYears(age, weight).split(" ")[6]);
                assertTrue(weight + "/" + age, older > younger);
                younger = older;
            }
        }
    }

    @Test
    public void sizeOutsideTheTablesGivesZeroAndAgePastThemThrows() throws Exception {
        DogAge activity = (DogAge) launch();
        // Weight 5, one past the five sizes, yields 0.0 instead of an error, but age 26, one past
        // indexes 0 to 25, throws.
        assertEquals("In human years your dog is 0.0 years old.", activity.DogYearsToHumanYears(7, 5));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> activity.DogYearsToHumanYears(26, 0));
    }

    @Test
    public void asksForATestAdOnTheEmulatorAndTheTestPhone() throws Exception {
        Activity activity = launch();
        // The stub logs the device list through List.toString, so each id is found as a substring
        // of the first AdView entry.
        String request = ShadowLog.getLogsForTag("AdView").get(0).msg;
        assertTrue(request, request.contains(AdRequest.DEVICE_ID_EMULATOR));
        assertTrue(request, request.contains(activity.getString(R.string.test_phone_hash_tag)));
    }

    @Test
    public void backOpensTheExitMenuAndFinishes() throws Exception {
        Activity activity = launch();
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
