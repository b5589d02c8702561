/*
 * Crops the photo for a new design to the canvas preset's shape. onCreate picks the source, capped
 * at the screen height, and shows it. The source is either the picked uri, read through
 * BitmapCompression.getCorrectlyOrientedImage, or else the shared temp file, decoded and turned
 * upright. OK runs saveCrop. It cuts the largest centred rectangle with the preset's
 * width-to-height ratio and writes it: PNG to the cache for a picked photo, JPEG over the temp
 * file otherwise. It then returns RESULT_OK.
 */
package social.mediabanner.designer;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import social.mediabanner.designer.bitmap.BitmapCompression;
import social.mediabanner.designer.utils.Utils;

/**
 * The editor's photo step (request 98): shows the picked photo (Utils.selectedImageUri) or the
 * camera's temp file tempBackgroung.jpg when that is null, and on OK crops it, centred, to the
 * preset's aspect ratio ("ImageSize", "WxH"). The result is left where the editor reads it: a new
 * Utils.selectedImageUri for a picked photo, the temp file itself for a camera photo.
 */
public class Crop_Activity extends AppCompatActivity {

    /**
     * The upright, down-sampled photo. It is set once in onCreate and read by saveCrop, which can
     * only run after the null check has passed.
     */
    private Bitmap source;
    private File mFileTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // The same temp file the editor gives the camera.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "tempBackgroung.jpg");
        else
            mFileTemp = new File(getFilesDir(), "tempBackgroung.jpg");
        // This one value is both limits of the decode, so neither side of the decoded photo
        // exceeds the screen height.
        int maxSize = getResources().getDisplayMetrics().heightPixels;
        try {
            if (Utils.selectedImageUri != null) {
                source = BitmapCompression.getCorrectlyOrientedImage(this, Utils.selectedImageUri, maxSize);
            } else {
                source = BitmapCompression.adjustImageOrientation(mFileTemp, BitmapCompression.decodeFile(mFileTemp, maxSize, maxSize));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any failed decode ends the screen without a result: an IOException, or a temp file that
        // is missing or holds no image.
        if (source == null) {
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.home_crop_image)).setImageBitmap(source);
        findViewById(R.id.home_crop_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
    }

    private void saveCrop() {
        String[] size = getIntent().getStringExtra("ImageSize").split("x");
        float ratio = Float.parseFloat(size[0]) / Float.parseFloat(size[1]);
        int width = source.getWidth(), height = source.getHeight();
        // Keep the full height when the photo is wider than the ratio, else keep the full width.
        // Example: a 1200x1600 photo with ImageSize 1080x1920 gives ratio 0.5625. Since 1200 >
        // 1600 * 0.5625 = 900, width becomes 900 and the crop starts (1200 - 900) / 2 = 150 pixels
        // from the left edge, at the top.
        if (width > height * ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        // A picked photo is written to the app cache rather than over its source. A camera photo
        // replaces its own temp file, which is where the editor looks when the uri is null.
        File out = Utils.selectedImageUri != null ? new File(getCacheDir(), "cropped.png") : mFileTemp;
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(out == mFileTemp ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        // The uri is only replaced after a successful write, so a failed save leaves it untouched.
        if (Utils.selectedImageUri != null) {
            Utils.selectedImageUri = Uri.fromFile(out);
        }
        setResult(RESULT_OK);
        finish();
    }
}
