/*
 * Shows one saved image whose path arrives in the launching Intent, and lets the user share it,
 * delete it or jump to the creations list. onCreate sets the layout, binds the views, attaches the
 * click handlers, then reads the extras into imgPath, destFile and isfromcreation, which the
 * handlers and onBackPressed read later. Deleting removes the file from disk and from the
 * MediaStore index, then routes to the creations list or the main screen depending on
 * isfromcreation. Back follows the same routing and also shows a StartApp interstitial. The
 * keep-screen-on flag set at creation is cleared in onStop and onDestroy.
 */
package social.mediabanner.designer;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.startapp.sdk.adsbase.StartAppAd;

import java.io.File;
import java.io.IOException;

import social.mediabanner.designer.utils.AdsUtils;

public class ViewImage_Activity extends AppCompatActivity {

    private ImageView ViewImage_Iv, Delete_Iv, Share_Iv;
    Button MYCreation_Iv;
    private ImageView nav_back;
    /**
     * Built from imgPath in onCreate; the share action hands it to FileProvider.
     */
    private File destFile;
    private String imgPath;
/**
 * Read from the "isfromcreation" extra; false sends delete and back to StartMain_Activity instead
 * of MyCreation_Activity.
 */
boolean isfromcreation=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image_);
        // Keeps the display awake while the image is on screen; onStop and onDestroy clear the
        // flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
        // status bar colour.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
        }
        // The views must be looked up before OnClickListenerS attaches handlers to them, and both
        // steps need the layout set above.
        Initializations();
        OnClickListenerS();

        String MyMedia = getIntent().getStringExtra("Type");
        TextView txtTital=(TextView)findViewById(R.id.txtTital);
        txtTital.setText(MyMedia);
        // imgPath feeds the preview, deleteTmpFile and, through destFile, the share action.
        imgPath = getIntent().getExtras().getString("imgPath");
        destFile = new File(imgPath);
        if (imgPath != null) {
            ViewImage_Iv.setImageURI(Uri.parse(imgPath));
        }
        if(getIntent().getExtras()!=null)
        {
            // Defaults to false when the extra is absent, which selects the main-screen route.
            isfromcreation=getIntent().getBooleanExtra("isfromcreation",false);
        }
        // The interstitial is loaded up front so ShowAds can display it when the user leaves with
        // back.
        AdsUtils.loadStartAppInterstitialAds(this);
        RelativeLayout adContainer = findViewById(R.id.ad_container);
        AdsUtils.loadStartAppBannerAds(getApplicationContext(), adContainer);
    }
    private void ShowAds() {
        StartAppAd.showAd(ViewImage_Activity.this);
    }

    private void OnClickListenerS() {
        nav_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Delete_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation stands in front of a delete that cannot be undone; NO only
                // dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(ViewImage_Activity.this, R.style.AlertDialogTheme);
                builder.setTitle("Confirm Delete...");
                builder.setMessage("Are you sure you want delete this file?");

                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                       // deleteTmpFile itself starts the next screen, choosing it by
                       // isfromcreation.
                       deleteTmpFile();
                       finish();
                    }
                });

                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });

        Share_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String application_name = getResources().getString(R.string.app_name);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, application_name);
                // The authority string has to match a FileProvider declared in the manifest, and
                // destFile must lie under one of its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(ViewImage_Activity.this
                        , "social.mediabanner.designer.provider" ,destFile);

                share.setType("image/*");
                share.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});

                share.putExtra(Intent.EXTRA_STREAM, uri);

                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
        MYCreation_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ViewImage_Activity.this, MyCreation_Activity.class);
                // CLEAR_TOP reuses an existing MyCreation_Activity in the task and removes the
                // screens above it, so no second copy is stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });
    }

    private void Initializations() {
        nav_back = (ImageView) findViewById(R.id.ImgBack);

        ViewImage_Iv = (ImageView) findViewById(R.id.Image_Iv);
         Delete_Iv=(ImageView)findViewById(R.id.ImgDelete);
        Share_Iv=(ImageView)findViewById(R.id.ImgShare);
        MYCreation_Iv = (Button) findViewById(R.id.MyCreation_Iv);
    }
    /**
     * Deletes the file at imgPath and its MediaStore row so gallery listings drop it, shows a
     * toast, then opens the creations list or the main screen and finishes. The toast and the
     * navigation happen whether or not a file existed at that path.
     */
    public void deleteTmpFile() {
        String app_name = getApplicationContext().getResources()
                .getString(R.string.app_name);

        File fdelete = new File(imgPath);

        if (fdelete.exists()) {
            fdelete.delete();
            deleteFileFromMediaStore(
                    getApplicationContext().getContentResolver(), fdelete);

        }
        Toast.makeText(getApplicationContext(), "Delete Successfully..", Toast.LENGTH_SHORT).show();
        if(isfromcreation)
        {
            Intent intent = new Intent(getApplicationContext(), MyCreation_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        else {
            Intent intent = new Intent(getApplicationContext(), StartMain_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Removes the row in the MediaStore "external" files table whose DATA column equals the file's
     * path, trying the canonical spelling first and the absolute one second. For example, with
     * absolute path /a/../b.png the canonical form is /b.png; if no row matches /b.png, a second
     * delete runs with /a/../b.png. When both spellings are equal only one delete runs.
     */
    static public void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            // getCanonicalPath can fail with an I/O error; the absolute path is used instead,
            // which then equals the fallback and skips the second delete.
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        // Zero rows deleted means the row may have been stored under the non-canonical spelling of
        // the path.
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(isfromcreation)
        {


            Intent intent = new Intent(getApplicationContext(), MyCreation_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            ShowAds();
            finish();
        }
        else {
            Intent intent = new Intent(getApplicationContext(), StartMain_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            ShowAds();
            finish();
        }
    }

    @Override
    protected void onStop() {
        // Matches the flag added in onCreate, so the screen may sleep once this activity is
        // hidden.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
}
