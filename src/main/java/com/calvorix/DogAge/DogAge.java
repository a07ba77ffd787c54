/*
 * Shows a dog's age in human years, picked from two spinners: one for size class and one for age.
 * Each spinner's selection callback stores its position in dogWeight or dogAge. It then recomputes
 * the answer from both fields through DogYearsToHumanYears, so the text follows the latest pair.
 * onCreate wires the description, the spinners and a banner ad, and pressing back opens ExitMenu
 * and finishes this activity.
 */
package com.calvorix.DogAge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Converts "Dog Age" to years.
 *
 * This Activity allows the user to set the weight and dog's age and then it turns
 * the dogs age in human years.
 *
 */
public class DogAge extends Activity {
    /**
     * results holds the computed sentence, which both spinner callbacks overwrite.
     */
    private TextView des, results;
    /**
     * dogWeight and dogAge hold spinner positions, not kilograms or years, and both stay 0 until
     * their spinner's first selection callback.
     */
    double dogWeight;
    double dogAge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dog_age);

        des = findViewById(R.id.TextViewDescription);
        des.setText(getResources().getString(R.string.description));

        results = findViewById(R.id.TextViewAnswer);
        results.setText("Select your dogs size and age.");

        setUpSpinners();

        callAdMob();
    }

    /**
     * Looks up human years in one of five 26-entry tables, chosen by weight 0 (toyDogAge) to 4
     * (giantDogAge) and indexed by the integer part of age, so age must lie from 0 to 25. A weight
     * outside 0 to 4 leaves the result at 0. Example: age 7 and weight 2 pick mediumDogAge[7] =
     * 23, and concatenating the double gives "23.0 years old".
     */
    public String DogYearsToHumanYears(double age, double weight) {
        double calculatedAge = 0;

        int[] toyDogAge = {2,6,10,12,14,16,20,24,28,31,35,38,42,45,49,52,56,59,63,66,70,74,78,82,86,90};
        int[] smallDogAge = {2,6,10,12,14,16,20,24,28,32,36,40,44,48,52,56,60,64,68,72,76,80,84,88,92,96};
        int[] mediumDogAge = {2,6,10,12,14,16,20,23,28,33,37,42,46,51,55,60,64,69,73,78,82,87,91,96,100,105};
        int[] largeDogAge = {2,6,10,12,14,16,20,22,28,34,41,48,50,56,61,67,72,78,83,89,94,100,105,111,116,122};
        int[] giantDogAge = {2,4,6,8,10,12,14,20,28,35,43,50,58,65,73,80,88,95,103,110,118,125,132,139,146,151};

        if(weight == 0) {
            calculatedAge = toyDogAge[(int)age];
        }
        else if(weight == 1){
            calculatedAge = smallDogAge[(int)age];
        }
        else if(weight == 2) {
            calculatedAge = mediumDogAge[(int)age];
        }
        else if(weight == 3) {
            calculatedAge = largeDogAge[(int)age];
        }
        else if(weight == 4) {
            calculatedAge = giantDogAge[(int)age];
        }

        return "In human years your dog is " + calculatedAge + " years old.";
    }

    @Override
    public void onBackPressed() {
        // Opens the exit menu before this activity finishes, so back leads to that menu.
        startActivity(new Intent(getApplicationContext(), ExitMenu.class));
        finish();
        super.onBackPressed();
    }

    private void setUpSpinners() {
        // SpinnerWeight dog weight
        Spinner sweight = findViewById(R.id.SpinnerWeight);
        ArrayAdapter<CharSequence> adapterWeight = ArrayAdapter.createFromResource(
            this, R.array.weight_array, android.R.layout.simple_spinner_item);
        adapterWeight.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sweight.setAdapter(adapterWeight);
        // Position 2 is the preselected size, which selects mediumDogAge when the initial
        // selection callback fires.
        sweight.setSelection(2);
        sweight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                // For an ArrayAdapter the item id equals the position, so this stores the index 0
                // to 4 that DogYearsToHumanYears expects.
                dogWeight = parent.getItemIdAtPosition(position);
                results.setText(DogYearsToHumanYears(dogAge,dogWeight));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Another interface callback
            }
        });

        // Sprinner age choices.
        Spinner sage = findViewById(R.id.SpinnerActualAge);
        ArrayAdapter<CharSequence> adapterAge = ArrayAdapter.createFromResource(
            this, R.array.age_array, android.R.layout.simple_spinner_item);
        adapterAge.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sage.setAdapter(adapterAge);
        sage.setSelection(7);
        sage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                // The table index is this position, so the entry order in age_array must match the
                // order of the tables.
                dogAge = parent.getItemIdAtPosition(position);
                results.setText(DogYearsToHumanYears(dogAge,dogWeight));
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Another interface callback
            }
        });
    }

    /**
     * Requests a banner ad for the layout's adView and marks the emulator and the device whose id
     * string comes from resources as test devices.
     */
    private void callAdMob() {
        // ad mob
        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getResources().getString(R.string.test_phone_hash_tag))
                .build();
        adView.loadAd(adRequest);
    }
}
