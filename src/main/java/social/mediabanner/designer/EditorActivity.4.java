package social.mediabanner.designer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import social.mediabanner.designer.adapter.LightmaskRecycylerAdapter;
import social.mediabanner.designer.adapter.RecyclerEye_Adapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.adapter.RecycylerAdapter;
import social.mediabanner.designer.imagesticker.DrawableStickerImage;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.utils.ColorDrawingView;
import social.mediabanner.designer.utils.DrawingView;
import social.mediabanner.designer.utils.Utils;

/**
 * Main editing screen; it receives list item clicks and sticker operations through the interfaces
 * it implements.
 */
public class EditorActivity extends Activity implements RecyclerViewItemClickListener, StickerView.OnStickerOperationListener, StickerImageView.OnStickerImageOperationListener {


    public static RelativeLayout RelTransparencySeek;
    String[] listFrameThumbs;
    String[] listFrame;
    Bitmap selectedImg;
    List<String> StickerIcon = new ArrayList<>();
    List<Boolean> listClick = new ArrayList<>();
    protected DrawingView Brushdv;
    LinearLayout frams;
    private String[] names;
    SeekBar SBBrushsize;
    SeekBar SBOpecity, SBLightOpecity;
    LinearLayout linearCategiory;
    LinearLayout linAplhabetCategory;
    LinearLayout linEraser, linShap;
    private String[] folders;
    private String applicationName;
    private List<String> Imagelist = new ArrayList<>();
    private ImageView Close_Transparency;
    private VerticalSeekBar TransparencySeek;
    ImageView ivLightMask, overlayImg;
    private RecyclerView LstLightMask, LstOverlay;

    private RecyclerEye_Adapter adapter;
    private LightmaskRecycylerAdapter lightrecyclerAdapter;
    private RecycylerAdapter recyclerAdapter;
    private RecyclerView lisSticker;
    private LinearLayout llBrushDraw;
    private ImageLoader imageLoader;
    private boolean ishandlesticker;
    public int ImgFlage = 1;
    int MyAlpah = 255;
    int LightAlpah = 255;
    StickerImageView stickerImageView;
    RelativeLayout RecImage;
    RelativeLayout RecImagebLure;
    ImageView ImgBkg, ImgBkgColor, ImgDrawPattern, ImgDrawColor, ImgStickers, ImgAlfabet, ImgWriteText, ImgQuotes, ImgShape, ImgLight, ImgEraser, ImgBlure, ImgOverlay;
    ImageView btnResetBrush;
    private SeekBar sizeSeekbar;
    int step = 1;
    int min = 10;
    int loopi = 0;
    String path;
    File file;
    private Uri mImageSavedUri;


    private Bitmap getBGBitmap() {
        RecImage.postInvalidate();
        RecImage.setDrawingCacheEnabled(true);
        RecImage.buildDrawingCache();
        // Copy the drawing cache before destroying it; returning getDrawingCache() directly would
        // hand back a bitmap that destroyDrawingCache() releases on the next line.
        Bitmap b = Bitmap.createBitmap(RecImage.getDrawingCache());
        RecImage.destroyDrawingCache();
        return b;
    }

    private Bitmap getRecImagebLureitmap() {
        RecImagebLure.postInvalidate();
        RecImagebLure.setDrawingCacheEnabled(true);
        RecImagebLure.buildDrawingCache();
        // Same order as getBGBitmap: copy first, then destroy the cache, so the returned bitmap
        // stays usable.
        Bitmap b = Bitmap.createBitmap(RecImagebLure.getDrawingCache());
        RecImagebLure.destroyDrawingCache();
        return b;
    }

    private void SeekbarChangeLisners() {
        // Set before the listener is attached, so this initial value does not reach
        // ColorDrawingView.setsize.
        sizeSeekbar.setProgress(30);


        sizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Size is min + progress * step, so with min 10 and step 1 a progress of 30 gives
                // 40.
                ColorDrawingView.setsize(min + (progress * step));
            }
        });


        Close_Transparency.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                RelTransparencySeek.setVisibility(View.GONE);
            }
        });
        // The range 0..255 matches the alpha range passed to setAlpha below.
        TransparencySeek.setMax(255);
        TransparencySeek.setProgress(255);
        TransparencySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            // Whether a sticker is selected is decided once per drag, here; onProgressChanged only
            // acts while ishandlesticker is true.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (stickerImageView.handlingSticker != null) {
                    ishandlesticker = true;
                } else {
                    Toast.makeText(EditorActivity.this, "please Pick the sticker!!", Toast.LENGTH_SHORT).show();
                    ishandlesticker = false;
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The fromUser check keeps the programmatic setProgress(255) calls from touching
                // the image.
                if (fromUser) {

                    if (ishandlesticker) {
                        Drawable d = stickerImageView.handlingSticker.getDrawable();
                        if (stickerImageView.stickers.size() != 0) {
                            int positionb = (stickerImageView.stickers
                                    .indexOf(stickerImageView.handlingSticker));
                            if (positionb >= 0) {
                                if (stickerImageView.stickers.get(positionb) != null) {
                                    // Only DrawableStickerImage stickers take the new alpha; other
                                    // sticker types are left unchanged.
                                    if (stickerImageView.stickers
                                            .get(positionb) instanceof DrawableStickerImage) {
                                        DrawableStickerImage flexibleImage = (DrawableStickerImage) stickerImageView.stickers
                                                .get(positionb);
                                        // Keeps a bitmap of the sticker's drawable in
                                        // Utils.tempbitmap before the alpha changes.
                                        Utils.tempbitmap = Utils.drawableToBitmap(flexibleImage.getDrawable());
                                        flexibleImage.setAlpha(progress);
                                        stickerImageView.invalidate();

                                    }

                                }
                                stickerImageView.invalidate();

                            }
                        }
                        int position = (stickerImageView.stickers
                                .indexOf(stickerImageView.handlingSticker));

                        stickerImageView.invalidate();
                    }

                }
            }
        });

        SBOpecity = (SeekBar) findViewById(R.id.SBOpecity);
        SBOpecity.setProgress(255);

        SBOpecity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Stored in MyAlpah as well as applied, so the chosen overlay opacity is kept
                    // as a value and not only on the view.
                    MyAlpah = progress;
                    overlayImg.setImageAlpha(progress);
                }
            }
        });

        SBLightOpecity = (SeekBar) findViewById(R.id.SBLightOpecity);
        SBLightOpecity.setProgress(255);
        SBLightOpecity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // LightAlpah keeps the chosen light-mask opacity alongside the value set on
                    // the view.
                    LightAlpah = progress;
                    ivLightMask.setImageAlpha(progress);
                }
            }
        });

        SBBrushsize = (SeekBar) findViewById(R.id.SBBrushsize);
        // Brush size is 30 + progress, so the range 0..90 maps to sizes 30..120.
        SBBrushsize.setMax(90);
        SBBrushsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                llBrushDraw.setBackground(new BitmapDrawable(getResources(), getBrushBitmap()));
                // Each change replaces the existing DrawingView with a fresh one on top of the new
                // brush background.
                if (Brushdv != null) {
                    llBrushDraw.removeView(Brushdv);
                    Brushdv = new DrawingView(EditorActivity.this);
                    llBrushDraw.addView(Brushdv);
                }
                Brushdv.setBrusSize(30 + (progress * 1));
                Brushdv.setbit();
            }
        });

    }

    /**
     * Puts every tool icon back to its default drawable and hides the brush reset button and all
     * option panels.
     */
    private void ResetallClike() {
        ImgBkg.setImageResource(R.drawable.bgpress);
        ImgBkgColor.setImageResource(R.drawable.bgcolorpress);
        ImgDrawPattern.setImageResource(R.drawable.patternpress);
        ImgDrawColor.setImageResource(R.drawable.drawcolorpress);
        ImgStickers.setImageResource(R.drawable.stickerspress);
        ImgAlfabet.setImageResource(R.drawable.alphabetpress);
        ImgWriteText.setImageResource(R.drawable.quotespress);
        ImgQuotes.setImageResource(R.drawable.quotesstickerspress);
        ImgShape.setImageResource(R.drawable.shapemaskpress);
        ImgLight.setImageResource(R.drawable.lightmaskpress);
        ImgEraser.setImageResource(R.drawable.eraserpress);
        ImgBlure.setImageResource(R.drawable.blurepress);
        ImgOverlay.setImageResource(R.drawable.overlaypress);


        btnResetBrush.setVisibility(View.GONE);
        linearCategiory.setVisibility(View.GONE);
        linAplhabetCategory.setVisibility(View.GONE);
        linEraser.setVisibility(View.GONE);
        linShap.setVisibility(View.GONE);
    }

    private void setEyestickers(int position) {

        try {
            // Each subfolder of assets/stickers is one category; position picks the category by
            // index.
            folders = getAssets().list("stickers");
        } catch (IOException e1) {
        }


        Imagelist.clear();
        names = null;
        names = getNames("stickers/" + folders[position]);

        for (String name : names) {
            Imagelist.add("assets://" + name);
        }


        adapter = new RecyclerEye_Adapter(
                getApplicationContext(), Imagelist, imageLoader, ImgFlage);
        adapter.setonRecycleViewItemClickListnerFiles(this);
        lisSticker.setAdapter(adapter);


        // Per-category folder under the app's files directory for stickers stored on the device,
        // created on demand.
        File fc = new File(getApplicationContext().getFilesDir() + "/Stickers/" + folders[position]);
        if (!fc.exists()) {
            fc.mkdirs();
        }
        File[] childfiles = fc.listFiles();
        for (File fl :
                childfiles) {
            Imagelist.add("file://" + fl.getAbsolutePath());
        }

    }

    private void SetLightMask(String folder) {
        StickerIcon.clear();
        names = null;
        names = getNames(folder);

        for (String name : names) {

            StickerIcon.add("assets://" + name);
        }
        for (int i = 0; i < names.length; i++) {

            // Every bundled asset item starts flagged true in listClick.
            listClick.add(i, true);
        }
        // The folder name is appended to the files directory without a separator, so it must start
        // with "/" to land inside it.
        File fc = new File(getFilesDir() + folder);
        // Created on demand so listFiles() returns an array for a folder the user has not used
        // yet.
        if (!fc.exists()) {
            fc.mkdirs();
        }
        File[] childfiles = fc.listFiles();
        for (File fl :
                childfiles) {
            StickerIcon.add("file://" + fl.getAbsolutePath());
        }

        lightrecyclerAdapter = new LightmaskRecycylerAdapter(
                EditorActivity.this, StickerIcon, listClick, imageLoader);
        lightrecyclerAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
        LstLightMask.setHasFixedSize(true);
        LstLightMask.setAdapter(lightrecyclerAdapter);
    }

    private void SetStickericon(String folder) {
        StickerIcon.clear();
        names = null;
        names = getNames(folder);
        for (String name : names) {
            StickerIcon.add("assets://" + name);
        }
        for (int i = 0; i < names.length; i++) {

            listClick.add(i, true);
        }
        // Same path rule as SetLightMask: folder must begin with "/".
        File fc = new File(getFilesDir() + folder);
        if (!fc.exists()) {
            fc.mkdirs();
        }
        File[] childfiles = fc.listFiles();
        for (File fl :
                childfiles) {
            StickerIcon.add("file://" + fl.getAbsolutePath());
        }

        recyclerAdapter = new RecycylerAdapter(
                EditorActivity.this, StickerIcon, listClick, imageLoader);
        recyclerAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
        LstOverlay.setHasFixedSize(true);
        LstOverlay.setAdapter(recyclerAdapter);
    }

    private void SetMaskFrames() {
        // The asset lists are read only on the first call and reused afterwards.
        if (listFrameThumbs == null) {
            AssetManager assetManager = getAssets();
            try {
                listFrame = assetManager.list("photoframemask");
                listFrameThumbs = assetManager.list("photoframe");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < listFrameThumbs.length; i++) {

            try {
                final int index = i;
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                ImageView iv;

                iv = new ImageView(EditorActivity.this);
                InputStream open = getAssets().open("photoframe/" + listFrameThumbs[i]);

                Drawable d = Drawable.createFromStream(open, null);

                // Each frame thumbnail is a fixed 150 x 150 px tile with 10 px padding on every
                // side.
                iv.setLayoutParams(new LinearLayout.LayoutParams(150, 150));

                iv.setPadding(10, 10, 10, 10);
                iv.setImageDrawable(d);
                // The stream is closed only after the drawable has been decoded from it.
                open.close();
                iv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Remembers which frame was tapped before the gallery picker opens.
                        loopi = index;

                        Intent imageIntent;

                        imageIntent = new Intent(
                                "android.intent.action.PICK",
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        // Request code 24 identifies this gallery pick when its result comes back.
                        startActivityForResult(imageIntent, 24);

                    }
                });

                frams.addView(iv);

            } catch (IOException e) {

                e.printStackTrace();
            }
        }


    }

    /**
     * Returns a folder named after applicationName in external storage, or the storage root itself
     * when that folder cannot be created.
     */
    private File createFolders() {
        File baseDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = Environment
                    .getExternalStorageDirectory();
        }

        if (baseDir == null)
            return Environment.getExternalStorageDirectory();

        File aviaryFolder = new File(baseDir, applicationName);

        if (aviaryFolder.exists())
            return aviaryFolder;
        if (aviaryFolder.mkdirs())
            return aviaryFolder;

        return Environment.getExternalStorageDirectory();

    }

    protected boolean saveEditorImage() {

        path = getOutPutPath();
        file = new File(path);
        // Removes any earlier file at the output path so the new image replaces it.
        if (file.exists()) {
            file.delete();
        }

        try {
            selectedImg = getFrameBitmap();
            // Set before writing, so it names the target path even if the save then fails.
            mImageSavedUri = Uri.parse("file://" + file.getPath());

            FileOutputStream out = new FileOutputStream(file);

            // Trim first, then scale, so scaling works on the trimmed content.
            selectedImg = Utils.TrimBitmap(selectedImg);
            selectedImg = ScaleImageSize(selectedImg);

            // PNG is lossless, so the quality value 100 has no effect on the output.
            selectedImg.compress(Bitmap.CompressFormat.PNG, 100, out);


            out.flush();
            out.close();

            // Registers the file with the media scanner as image/png so gallery apps can list it.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);

            refreshGallery(file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
