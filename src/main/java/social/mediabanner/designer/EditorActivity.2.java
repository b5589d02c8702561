package social.mediabanner.designer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.winsontan520.WScratchView;
import java.io.IOException;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.utils.FixedAspectRatioFrameLayout;

/**
 * The editor screen. It is its own click listener for recycler items and receives operation
 * callbacks from both sticker views.
 */
public class EditorActivity extends Activity implements RecyclerViewItemClickListener,
        StickerView.OnStickerOperationListener,
        StickerImageView.OnStickerImageOperationListener {

    ImageView back, ImgBkg, ImgBkgColor, ImgDrawPattern, ImgDrawColor,
            ImgStickers, ImgAlfabet, ImgWriteText, ImgQuotes, ImgShape, ImgLight, ImgEraser, ImgBlure,
            ImgOverlay, BtnAddPhoto, ivPhotoImages, btnECamera, btnEGallary, Camera_Iv, Gallery_Iv,
            ImgCamera, ImgGallery, ImgBackground, btnSClose, btnSearch, btnBKGSClose, btnBKGSearch, done;
    /**
     * These views sit in static fields, so they outlive this activity instance and are replaced
     * each time Initializations runs again.
     */
    public static ImageView color_Iv, Blure_iv, Eraser_iv;
    public static LinearLayout linOverlay, linSticker, cameraview, linColor, LinImgBkg;

    LinearLayout frams, linearCategiory, linearBKGCategiory, LinShap, linShap, linAplhabetCategory, linEraser,
            LinForSearch, LinForBKGSearch;
    private RecyclerView LstOverlay, lisSticker, LstLightMask;
    RecyclerView recycleCategory, recycleBKGCategory, recyclerviewStickers, recyclerviewBKG, recycleShap, recycleAplhabetCategory
            , recycleAplhabet;
    public static ImageView Typeface_IV;
    private SeekBar sizeSeekbar;
    RecyclerView LstColor;

    public static RelativeLayout RelTransparencySeek;
    private ImageView Close_Transparency;
    private VerticalSeekBar TransparencySeek;
    RelativeLayout relMain, RecImage, RecImagebLure;
    FixedAspectRatioFrameLayout flEditor;

    StickerImageView stickerImageView;
    StickerView stickerView;
    private RecyclerView ColorRecyclerView;

    ImageView ivLightMask, overlayImg, ivFrame, ibg, btnResetBrush;
    ImageButton btnStickerClose;
    LinearLayout listLightMask;
    private WScratchView scratchView;
    //Draw
    private RecyclerView recycleBrush, recycleEraser;
    private LinearLayout llBrushDraw, LinColordraw, llDraw;
    LinearLayout linBrush;
    CheckBox Muticolor_cb;
    public ImageView mImageView;

    private Bitmap bitmap;

    private ImageButton btn1;
    private ImageButton btn2;
    private TextView text1, text2, txtGtype;
    EditText inputSearch, inputBKGSearch;


    /**
     * Initial tint colors for btn1 and btn2 respectively.
     */
    public int bgcolor = Color.BLACK;
    public int bgcolor2 = Color.BLACK;

    private ImageLoader imageLoader;
    private DisplayImageOptions optsThumb;

    /**
     * Expects the content view to be set already; otherwise findViewById returns null and the
     * first listener setup throws. It also reads the launching intent, so it needs the "Size"
     * extra.
     */
    private void Initializations() {
        btnSClose = (ImageView) findViewById(R.id.btnSClose);
        btnSearch = (ImageView) findViewById(R.id.btnSearch);
        LinForSearch = (LinearLayout) findViewById(R.id.LinForSearch);
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        frams = (LinearLayout) findViewById(R.id.frams);
        LinShap = (LinearLayout) findViewById(R.id.LinShap);
        llDraw = (LinearLayout) findViewById(R.id.llDraw);
        LinColordraw = (LinearLayout) findViewById(R.id.LinColordraw);
        sizeSeekbar = (SeekBar) findViewById(R.id.sizeSeekbar);
        RelTransparencySeek = (RelativeLayout) findViewById(R.id.RelTransparencySeek);
        Close_Transparency = (ImageView) findViewById(R.id.Close_Transparency);
        TransparencySeek = (VerticalSeekBar) findViewById(R.id.TransparencySeek);
        done = (ImageView) findViewById(R.id.done);


        overlayImg = (ImageView) findViewById(R.id.ivOverlay);
        ivLightMask = (ImageView) findViewById(R.id.ivLightMask);
        ivFrame = (ImageView) findViewById(R.id.ivFrame);
        ibg = (ImageView) findViewById(R.id.ivPhotoImage);
        back = (ImageView) findViewById(R.id.back);
        // Routes the on-screen back button through onBackPressed, so it behaves exactly like the
        // system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Camera_Iv = (ImageView) findViewById(R.id.Camera_Iv);
        Gallery_Iv = (ImageView) findViewById(R.id.Gallery_Iv);
        ImgCamera = (ImageView) findViewById(R.id.ImgCamera);
        ImgGallery = (ImageView) findViewById(R.id.ImgGallery);
        ImgBackground = (ImageView) findViewById(R.id.ImgBackground);
        btnStickerClose = (ImageButton) findViewById(R.id.btnStickerClose);
        // Moves the overlay to the end of its parent's child list, so it draws above its siblings.
        overlayImg.bringToFront();
        linOverlay = (LinearLayout) findViewById(R.id.linOverlay);
        linSticker = (LinearLayout) findViewById(R.id.linSticker);
        cameraview = (LinearLayout) findViewById(R.id.cameraview);
        flEditor = (FixedAspectRatioFrameLayout) findViewById(R.id.flEditor);
        RecImage = (RelativeLayout) findViewById(R.id.RecImage);
        RecImagebLure = (RelativeLayout) findViewById(R.id.RecImagebLure);
        // The "Size" extra must be "<width>x<height>" with a lowercase x and two integers, for
        // example "1080x1920" gives p1 = 1080 and p2 = 1920. A missing extra fails at split, a
        // missing x fails at asize[1], and non-digits throw NumberFormatException.
        String Size = getIntent().getStringExtra("Size");
        String[] asize = Size.split("x");
        int p1 = Integer.parseInt(asize[0]);
        int p2 = Integer.parseInt(asize[1]);

        // These are static, so the ratio applies to every FixedAspectRatioFrameLayout in the
        // process, and a later editor launch overwrites it.
        FixedAspectRatioFrameLayout.mAspectRatioWidth = p1;
        FixedAspectRatioFrameLayout.mAspectRatioHeight = p2;

        relMain = (RelativeLayout) findViewById(R.id.relMain);
        ivPhotoImages = (ImageView) findViewById(R.id.ZoomableImageView);
        // The photo view stays hidden; the zoomable view below shows the bundled default
        // background instead.
        ibg.setVisibility(View.GONE);
        Eraser_iv = (ImageView) findViewById(R.id.Eraser_iv);
        Blure_iv = (ImageView) findViewById(R.id.Blure_iv);
        color_Iv = (ImageView) findViewById(R.id.Color);
        Typeface_IV = (ImageView) findViewById(R.id.Typeface);
        BtnAddPhoto = (ImageView) findViewById(R.id.BtnAddPhoto);
        btnECamera = (ImageView) findViewById(R.id.btnECamera);
        btnEGallary = (ImageView) findViewById(R.id.btnEGallary);

        // The default background is decoded at full resource size on the main thread.
        Bitmap bkg = BitmapFactory.decodeResource(getResources(), R.drawable.bkgg40);
        ivPhotoImages.setImageBitmap(bkg);
        ivPhotoImages.setVisibility(View.VISIBLE);

        stickerView = (StickerView) findViewById(R.id.sticker_view);
        // Both sticker views report their operations back to this activity through the listener
        // interfaces it implements.
        stickerView.setOnStickerOperationListener(this);
        stickerImageView = (StickerImageView) findViewById(R.id.sticker_Imageview);
        stickerImageView.setOnStickerOperationListener(this);

        LstOverlay = (RecyclerView) findViewById(R.id.LstOverlay);
        LstOverlay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lisSticker = (RecyclerView) findViewById(R.id.LstSticker);
        lisSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        LstLightMask = (RecyclerView) findViewById(R.id.LstLightMask);
        LstLightMask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ColorRecyclerView = (RecyclerView) findViewById(R.id.ColorRecyclerView);
        ColorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ImgBkg = (ImageView) findViewById(R.id.ImgBkg);
        ImgBkgColor = (ImageView) findViewById(R.id.ImgBkgColor);
        ImgDrawPattern = (ImageView) findViewById(R.id.ImgDrawPattern);
        ImgDrawColor = (ImageView) findViewById(R.id.ImgDrawColor);
        ImgStickers = (ImageView) findViewById(R.id.ImgStickers);
        ImgAlfabet = (ImageView) findViewById(R.id.ImgAlfabet);
        ImgWriteText = (ImageView) findViewById(R.id.ImgWriteText);
        ImgQuotes = (ImageView) findViewById(R.id.ImgQuotes);
        ImgShape = (ImageView) findViewById(R.id.ImgShape);
        ImgLight = (ImageView) findViewById(R.id.ImgLight);
        ImgEraser = (ImageView) findViewById(R.id.ImgEraser);
        ImgBlure = (ImageView) findViewById(R.id.ImgBlure);
        ImgOverlay = (ImageView) findViewById(R.id.ImgOverlay);
        LstColor = (RecyclerView) findViewById(R.id.LstColor);
        linColor = (LinearLayout) findViewById(R.id.linColor);
        LinImgBkg = (LinearLayout) findViewById(R.id.LinImgBkg);
        scratchView = (WScratchView) findViewById(R.id.scratch_view);
        listLightMask = (LinearLayout) findViewById(R.id.listLightMask);

        //Draw
        linBrush = (LinearLayout) findViewById(R.id.linBrush);
        recycleBrush = (RecyclerView) findViewById(R.id.recycleBrush);
        recycleBrush.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        llBrushDraw = (LinearLayout) findViewById(R.id.llBrushDraw);
        btnResetBrush = (ImageView) findViewById(R.id.btnResetBrush);
        Muticolor_cb = (CheckBox) findViewById(R.id.Muticolor_cb);
        btn1 = findViewById(R.id.img1);
        btn2 = findViewById(R.id.img2);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        txtGtype = findViewById(R.id.txtGtype);
        // The two color buttons, their labels and the gradient type label start invisible but
        // still take their layout space.
        btn1.setVisibility(View.INVISIBLE);
        btn2.setVisibility(View.INVISIBLE);
        text1.setVisibility(View.INVISIBLE);
        text2.setVisibility(View.INVISIBLE);
        txtGtype.setVisibility(View.INVISIBLE);
        // Only IOException is caught. If the asset opens but does not decode, the copy calls below
        // still run on the result.
        try {
            bitmap = BitmapFactory.decodeStream(getAssets().open("1_color-for-change.png"));
            Bitmap orignalBMP = bitmap;
            // Each button gets its own mutable ARGB_8888 copy, so the two tints never share one
            // bitmap and neither touches the decoded asset.
            Bitmap bmp = orignalBMP.copy(Bitmap.Config.ARGB_8888, true);
            btn1.setImageBitmap(FontText_Activity.tintImage(bmp, bgcolor));
            btn2.setImageBitmap(FontText_Activity.tintImage(bitmap.copy(Bitmap.Config.ARGB_8888, true), bgcolor2));
        } catch (IOException e) {
            e.printStackTrace();
        }

        linearCategiory = (LinearLayout) findViewById(R.id.linearCategiory);
        recycleCategory = (RecyclerView) findViewById(R.id.recycleCategory);
        recycleCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerviewStickers = (RecyclerView) findViewById(R.id.recyclerviewStickers);
        recyclerviewStickers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        linearBKGCategiory = (LinearLayout) findViewById(R.id.linearBKGCategiory);
        recycleBKGCategory = (RecyclerView) findViewById(R.id.recycleBKGCategory);
        recycleBKGCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerviewBKG = (RecyclerView) findViewById(R.id.recyclerviewBKG);
        recyclerviewBKG.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        btnBKGSClose = (ImageView) findViewById(R.id.btnBKGSClose);
        btnBKGSearch = (ImageView) findViewById(R.id.btnBKGSearch);
        LinForBKGSearch = (LinearLayout) findViewById(R.id.LinForBKGSearch);
        inputBKGSearch = (EditText) findViewById(R.id.inputBKGSearch);
        linShap = (LinearLayout) findViewById(R.id.linShap);
        recycleShap = (RecyclerView) findViewById(R.id.recycleShap);
        recycleShap.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        linAplhabetCategory = (LinearLayout) findViewById(R.id.linAplhabetCategory);
        recycleAplhabetCategory = (RecyclerView) findViewById(R.id.recycleAplhabetCategory);
        recycleAplhabetCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleAplhabet = (RecyclerView) findViewById(R.id.recycleAplhabet);
        // The alphabet list is a 9-column grid, unlike the other lists, which scroll horizontally.
        recycleAplhabet.setLayoutManager(new GridLayoutManager(this, 9));
        linEraser = (LinearLayout) findViewById(R.id.linEraser);
        recycleEraser = (RecyclerView) findViewById(R.id.recycleEraser);
        recycleEraser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }
    /**
     * Draws a 500x500 transparent overlay with dashed red guide lines at each quarter. With
     * integer division, the lines fall at 125, 250 and 375 px in each direction.
     */
    private void setGrideimage() {
        mImageView = (ImageView) findViewById(R.id.iv);
        Bitmap bit = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bit);
        canvas.drawColor(0x00000000);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.5f);
        // Dashes are 10 px drawn, then 10 px gap, starting at phase 0.
        PathEffect effects = new DashPathEffect(new float[]{10, 10}, 0);
        paint.setPathEffect(effects);
        paint.setAntiAlias(true);
        canvas.drawLine(0, (canvas.getHeight() / 2), canvas.getWidth(), (canvas.getHeight() / 2), paint);
        canvas.drawLine(0, (canvas.getHeight() / 4), canvas.getWidth(), (canvas.getHeight() / 4), paint);
        // The third horizontal line is h/4 + h/2, which is 125 + 250 = 375 for a 500 px canvas.
        // The vertical lines below repeat this with the width.
        canvas.drawLine(0, (canvas.getHeight() / 4) + (canvas.getHeight() / 2), canvas.getWidth(), (canvas.getHeight() / 2) + (canvas.getHeight() / 4), paint);
        canvas.drawLine((canvas.getWidth() / 2), 0, (canvas.getWidth() / 2), canvas.getHeight(), paint);
        canvas.drawLine((canvas.getWidth() / 4), 0, (canvas.getWidth() / 4), canvas.getHeight(), paint);
        canvas.drawLine((canvas.getWidth() / 4) + (canvas.getWidth() / 2), 0, (canvas.getWidth() / 4) + (canvas.getWidth() / 2), canvas.getHeight(), paint);

        mImageView.setImageBitmap(bit);
    }

    /**
     * Puts every tool icon back to its unselected "press" drawable and hides every tool panel, so
     * only one panel shows after a caller opens its own. LinShap and linShap are separate views
     * and both are hidden. frams, linearCategiory and the search rows are left as they are.
     */
    public void SetAllinvisibaleAll() {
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
        LinColordraw.setVisibility(View.GONE);
        LinShap.setVisibility(View.GONE);
        listLightMask.setVisibility(View.GONE);
        linOverlay.setVisibility(View.GONE);
        linSticker.setVisibility(View.GONE);
        linColor.setVisibility(View.GONE);
        linearBKGCategiory.setVisibility(View.GONE);
        LinImgBkg.setVisibility(View.GONE);
        linBrush.setVisibility(View.GONE);
        linEraser.setVisibility(View.GONE);
        linAplhabetCategory.setVisibility(View.GONE);
        linShap.setVisibility(View.GONE);
    }
    /**
     * ImageLoader.getInstance() is a process-wide singleton, so this configuration and its default
     * options apply to every loader user, not just this screen.
     */
    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        // Thumbnails are cached in memory and on disc. resetViewBeforeLoading(false) keeps the
        // previous image in a view while a new one loads.
        optsThumb = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(false)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(optsThumb)
                .build();
        imageLoader.init(config);
    }

}
