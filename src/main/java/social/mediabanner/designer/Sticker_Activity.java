/*
 * Shows, in a three-column grid loaded by Universal Image Loader, the sticker images of the second
 * folder that getAssets().list returns under others, then the files in the same-named folder under
 * internal storage. A tap decodes the chosen image into Utils.Stickerbmp and finishes with
 * RESULT_OK. The keep-screen-on flag added in onCreate is cleared in onStop and onDestroy.
 */
package social.mediabanner.designer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.adapter.RecyclerBackground_Adapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.utils.Utils;

public class Sticker_Activity extends AppCompatActivity implements RecyclerViewItemClickListener {
    private String[] folders;
    private RecyclerView Mainrecycler;
    private RecyclerBackground_Adapter clickadapter;
    private String[] names;
    private String[] actualnames;
    private List<String> Imagelist = new ArrayList<String>();
    private ImageLoader imgLoader;
    private TextView TopText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_sticker_);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop on, hence the version check.
            getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
        }
        // The loader must be set up before Initializations, which hands imgLoader to the adapter.
        initImageLoader();
        Initializations();
    }

    private void Initializations() {
        Mainrecycler = (RecyclerView) findViewById(R.id.Mainrecycler);
        Mainrecycler.setLayoutManager(new GridLayoutManager(Sticker_Activity.this, 3));

        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TopText = (TextView) findViewById(R.id.TopText);
        // get the  folder list from assets->others
        try {
            // folders[1] below needs at least two entries, and if list throws, folders stays null
            // and that read fails.
            folders = getAssets().list("others");
        } catch (IOException e) {
        }
        //default folder inflating images
        Imagelist.clear();
        names = getNames("others/" + folders[1]);
        for (String name : names) {
            Imagelist.add("assets://" + name);
        }
        //for back(background) adapter
        clickadapter = null;
        clickadapter = new RecyclerBackground_Adapter(Sticker_Activity.this, Imagelist, imgLoader);
        clickadapter.setonRecycleViewItemClickListnerFiles(this);
        Mainrecycler.setAdapter(clickadapter);
        File filterpath = new File(getFilesDir() + "/others/" + folders[1]);
        if (!filterpath.exists()) {
            filterpath.mkdirs();
        }
        // These files are appended after the adapter is attached, after the asset entries that
        // names holds.
        for (File file : filterpath.listFiles()) {
            Imagelist.add("file://" + file.getAbsolutePath());
        }

    }

    //for creating full path
    private String[] getNames(String path) {
        String[] temp = null;
        try {
            temp = getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();

        }
        // If list throws, temp stays null and this loop fails; an empty folder gives an empty
        // array.
        for (int i = 0; i < temp.length; i++) {
            temp[i] = path + "/" + temp[i];
        }
        actualnames = temp;
        return temp;
    }

    //Global initialization of universal image loader
    private void initImageLoader() {
        // Images are cached in memory and on disk, decoded as RGB_565 (2 bytes per pixel, no
        // alpha) and faded in over 400 ms. The weak memory cache lets the collector reclaim
        // bitmaps nothing else holds.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(400)).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new WeakMemoryCache()).defaultDisplayImageOptions(defaultOptions).build();
        imgLoader = ImageLoader.getInstance();
        imgLoader.init(config);
    }


    @Override
    public void onItemClick(int position, View v, String data, boolean longClick) {
        // Returns null to the caller if the asset or file cannot be opened or decoded.
        Utils.Stickerbmp = position < names.length ? getBitmapFromAsset(this, names[position])
                : BitmapFactory.decodeFile(data.substring("file://".length()));
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Also stores the decoded bitmap in Utils.bmp. An IOException from open leaves the result
     * null, and a stream that cannot be decoded gives null and the log line.
     */
    public static Bitmap getBitmapFromAsset(Context context, String filePath) {

        AssetManager assetManager = context.getAssets();

        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
            Utils.bmp = bitmap;
            if (bitmap == null) {
                Log.e("null", "null");
            }
            istr.close();
        } catch (IOException e) {
        }

        return bitmap;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStop() {
        // Clears the flag added in onCreate so the screen can sleep once the activity is no longer
        // visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
}
