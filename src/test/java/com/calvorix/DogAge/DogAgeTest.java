package com.calvorix.DogAge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DogAgeTest {

    /** Starts the app as a launcher does: the manifest's launcher entry names the activity. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static String answer(Activity activity) {
        return ((TextView) activity.findViewById(R.id.TextViewAnswer)).getText().toString();
    }

    @Test
    public void startsFromTheLauncherWithTheDefaultAnswer() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof DogAge);
        assertEquals("In human years your dog is 23.0 years old.", answer(activity));
    }

    @Test
    public void looksUpTheAgeItIsGivenNotTheSelectedOne() throws Exception {
        DogAge activity = (DogAge) launch();
        assertEquals("In human years your dog is 2.0 years old.", activity.DogYearsToHumanYears(0, 4));
    }
}
