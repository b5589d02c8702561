/*
 * Lists the saved designs. onCreate readies the shared Universal Image Loader once per process. It
 * collects the .png files from the app-named folder on external storage, newest first, and hands
 * their absolute paths to SlicingGAllery_Adapter. An empty-state view shows when there are none,
 * and back always goes to StartMain_Activity.
 */
package social.mediabanner.designer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import social.mediabanner.designer.adapter.SlicingGAllery_Adapter;

/**
 * Grid of the designs the editor saved as PNG files in <external storage>/<app_name>/, newest
 * first. A tap opens ViewImage_Activity; back returns to StartMain_Activity.
 */
public class MyCreation_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rows' Share hands on file:// uris, as the presets screen and the editor allow.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        setContentView(R.layout.activity_my_creation);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is a process-wide singleton, so init runs only if no other screen has already
        // done it.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".png"));
        // listFiles gives null when the folder does not exist or cannot be read, e.g. before the
        // first save; that becomes an empty grid.
        if (files == null) {
            files = new File[0];
        }
        // Long.compare rather than subtraction, so large timestamps cannot overflow an int result.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        GridView grid = findViewById(R.id.home_grid);
        grid.setAdapter(new SlicingGAllery_Adapter(this, paths, imageLoader));
        findViewById(R.id.home_empty).setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MyCreation_Activity.this, StartMain_Activity.class);
        // CLEAR_TOP brings back an existing home screen and drops the activities above it, instead
        // of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
