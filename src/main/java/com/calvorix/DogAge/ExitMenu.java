package com.calvorix.DogAge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class ExitMenu extends Activity {
    public static final String PREF_FILE_NAME="MyPreferences";
    /**
     * Entry texts are shown as they are by the list adapter, and each one also forms a package
     * name when tapped.
     */
    private String[] trickList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_menu);

        // Each entry's text, with its spaces removed, is appended to "com.calvorix." to form a
        // package name.
        trickList = getResources().getStringArray(R.array.exit_menu);

        // Change the header of activity according the the application name.
        TextView tvHeader = findViewById(R.id.tvExitMenuHeader);
        String appName = getResources().getString(R.string.app_name);
        String exitHeader = "If you liked " + appName + ", you will love these apps.";
        tvHeader.setText(exitHeader);

        ListView list = findViewById(R.id.list);
        // Each row uses exit_menu_listi_tem as its layout, which must be a TextView for this
        // ArrayAdapter constructor.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.exit_menu_listi_tem, trickList);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Example: the entry "Dog Age" becomes "DogAge", which gives the package
                // com.calvorix.DogAge.
                String selectedTrick = list.getItemAtPosition(position).toString();
                //Delete the space in the string that is inputted.
                selectedTrick = selectedTrick.replaceAll(" ", "");

                //Check to see if the packages are installed to the app.
                boolean installed = appInstalledOrNot("com.calvorix." + selectedTrick);
                // The loading toast is shown whether or not launchApp actually started anything.
                if (installed) {
                    try {
                        launchApp("com.calvorix." + selectedTrick);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    Toast t = Toast.makeText(ExitMenu.this, "Loading ...", Toast.LENGTH_SHORT);
                    t.show();
                } else {
                    // No package was found, so the store is searched for the package name. If no
                    // app handles market: URIs, the exception is caught and only logged, and the
                    // toast still appears.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://search?q=com.calvorix." + selectedTrick));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    Toast t = Toast.makeText(ExitMenu.this, "App is not installed om your phone", Toast.LENGTH_SHORT);
                    t.show();
                }
            }

            // Checks to see if the app is installed.
            private boolean appInstalledOrNot(String uri) {
                // getPackageInfo throws NameNotFoundException for an unknown package, and that is
                // the only path that returns false.
                PackageManager packageManager = getPackageManager();
                boolean app_installed = false;
                try {
                    packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                    app_installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    app_installed = false;
                }
                return app_installed;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishing before the superclass call closes this menu.
        finish();
        super.onBackPressed();
    }

    /**
     * Starts the package's launcher entry. A package with no launch intent gives null, and then
     * nothing happens, while a failed start shows a toast. The caller catches the declared
     * NameNotFoundException.
     */
    protected void launchApp(String packageName) throws PackageManager.NameNotFoundException {
        Intent mIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (mIntent != null) {
            try {
                startActivity(mIntent);
            } catch (ActivityNotFoundException err) {
                Toast t = Toast.makeText(getApplicationContext(),
                        "App not found. \n Please check the Android Market.", Toast.LENGTH_SHORT);
                t.show();
            }
        }
    }
}
