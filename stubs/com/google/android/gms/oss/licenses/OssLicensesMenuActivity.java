/*
 * Stand-in for Play services OSS licences' OssLicensesMenuActivity (com.google.android.gms:
 * play-services-oss-licenses, not served here): a plain screen with the title set through
 * setActivityTitle, as app.about.ui.OpenLicensesClickListener calls it.
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Shows no licence list, whereas the library's screen lists the bundled licences.
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
    }
}
