/*
 * Launch screen with two buttons: new design opens SelectTypeScreenActivity and my creations opens
 * MyCreation_Activity. It also tints the status bar and, on Android 6 and later, asks for storage
 * access when write access is missing.
 */
package social.mediabanner.designer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen and launcher: a new design starts at the canvas presets, saved designs open in
 * MyCreation_Activity. Every "home" path of the app returns here; back leaves the app.
 */
public class StartMain_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_main);
        // setStatusBarColor exists from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
        }
        // The editor saves into and the gallery reads from external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1. The buttons below are wired straight away; the screen does not wait
            // for the user's answer.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        findViewById(R.id.home_new_design).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartMain_Activity.this, SelectTypeScreenActivity.class));
            }
        });
        findViewById(R.id.home_my_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartMain_Activity.this, MyCreation_Activity.class));
            }
        });
    }
}
