package social.mediabanner.designer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.winsontan520.WScratchView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import social.mediabanner.designer.adapter.AplhabetAdapter;
import social.mediabanner.designer.adapter.AplhabetCategoryListAdapter;
import social.mediabanner.designer.adapter.BKGAdapter;
import social.mediabanner.designer.adapter.BKGCategoryListAdapter;
import social.mediabanner.designer.adapter.BrushListAdapter;
import social.mediabanner.designer.adapter.CategoryListAdapter;
import social.mediabanner.designer.adapter.EraserListAdapter;
import social.mediabanner.designer.adapter.LightMaskListAdapter;
import social.mediabanner.designer.adapter.LightmaskRecycylerAdapter;
import social.mediabanner.designer.adapter.RecyclerColor_Adapter;
import social.mediabanner.designer.adapter.RecyclerDrawColorAdapter;
import social.mediabanner.designer.adapter.RecyclerEye_Adapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.adapter.RecycylerAdapter;
import social.mediabanner.designer.adapter.ShapListAdapter;
import social.mediabanner.designer.adapter.StickerAdapter;
import social.mediabanner.designer.bitmap.BitmapCompression;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.imagesticker.StickerListModelImage;
import social.mediabanner.designer.imagesticker.TextStickerImage;
import social.mediabanner.designer.stickers.StickerListModel;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.stickers.TextSticker;
import social.mediabanner.designer.utils.AdsUtils;
import social.mediabanner.designer.utils.CategoryModule;
import social.mediabanner.designer.utils.ColorDrawingView;
import social.mediabanner.designer.utils.DrawingView;
import social.mediabanner.designer.utils.FixedAspectRatioFrameLayout;
import social.mediabanner.designer.utils.Utils;
import social.mediabanner.designer.utils.VerticalTextView;
import social.mediabanner.designer.utils.Wallpapermodel;

/**
 * Editor screen that loads one base image and layers stickers, text, drawing, masks and
 * backgrounds over it; it is also the listener for item clicks and sticker operations.
 */
public class EditorActivity extends Activity implements RecyclerViewItemClickListener, StickerView.OnStickerOperationListener, StickerImageView.OnStickerImageOperationListener {

    public static EditorActivity activity;
    Uri mImageCaptureUri;
    Uri selectedImageUri, selectedImageUri2, selectedImageUrimask;
    File mFileTemp, mFileTemp2;
    private Bitmap croppedEditImage;
    private Bitmap croppedImage;
    int width, BitWidth, BitHeight, BitWidth2, BitHeight2;
    /**
     * Request codes for results returned to this activity; each value must stay distinct from
     * every other RESULT_FROM_ and BACK_FROM_ code.
     */
    public static final int RESULT_FROM_BACKGROUND = 6;
    public static final int RESULT_FROM_OverLay = 7;

    String ImageSize, GType;
    private DisplayMetrics Dm;

    String Tital;
    private File mGalleryFolder;
    private String applicationName;
    static Bitmap outputBitmap, scaledBitmap;
    String path;
    ProgressDialog pd;
    private String[] actualnames;
    private String[] names;
    ImageView back;
    ImageButton btnStickerClose;

    private String[] folders;
    ImageView done;
    public static final int RESULT_FROM_STICKER = 5;
    public static final int RESULT_FROM_POETRY = 8;
    public static final int BACK_FROM_ACTIVITY = 98;


    /**
     * Static lists, so their contents outlive this instance and are shared by every
     * EditorActivity.
     */
    public static ArrayList<TextSticker> TextStickerList = new ArrayList<>();
    public static ArrayList<StickerListModel> StickerList = new ArrayList<>();

    private Bitmap bitmap;
    private DisplayImageOptions optsThumb;
    StickerView stickerView;
    private int w, h;
    String[] BKGes, Shapes, Erasers, Bruses, LightMasks, listFrame, listFrameThumbs;
    public static ImageView Eraser_iv, Blure_iv;

    public static ImageView Typeface_IV;

    private ImageButton btn1, btn2;
    public static final int RESULT_FROM_ERASER = 10;
    public static final int RESULT_FROM_SBLURE = 11;
    public static final int RESULT_FROM_BLUR = 18;
    private TextView text1, text2;
    Boolean rotate;
    public static final int RESULT_FROM_CAMERA = 1;

    public static final int RESULT_FROM_DOUBLETAP = 4;
    public static final int RESULT_FROM_FONTS = 3;
    public static final int RESULT_FROM_GALLERY = 2;
    RelativeLayout RecImage;
    public static LinearLayout linColor, LinImgBkg;
    public static RelativeLayout RelTransparencySeek;
    RelativeLayout RecImagebLure;
    ImageView Gallery_Iv, Camera_Iv;
    public static LinearLayout cameraview, linSticker, linOverlay;
    private Uri mImageSavedUri;

    private BKGAdapter bkgAdapter;
    public static Drawable d2;
    /**
     * Static lists for image stickers, shared across instances like the text sticker lists above.
     */
    public static ArrayList<TextStickerImage> TextStickerListImage = new ArrayList<>();
    public static ArrayList<StickerListModelImage> StickerListImage = new ArrayList<>();

    private RecyclerView lisSticker;
    int FrameDlage = 0;

    private StickerAdapter stickerAdapter;
    ImageView ImgBkg, ibg, ImgGallery, ImgCamera, ImgBlure, ImgOverlay, ImgLight, ImgEraser, ImgBackground, ImgBkgColor, ImgDrawColor, ImgDrawPattern, ivFrame, ivLightMask, ImgQuotes, ImgShape, ImgAlfabet, ImgWriteText, BtnAddPhoto, ImgStickers, ivPhotoImages, btnSClose, btnECamera, btnEGallary, btnSearch, btnBKGSearch, btnBKGSClose, btnResetBrush;
    private ImageView Close_Transparency;
    public static ImageView color_Iv;
    StickerImageView stickerImageView;
    File file;
    EditText inputSearch, inputBKGSearch;
    int pos = 0;
    List<String> StickerIcon = new ArrayList<>();
    List<Boolean> listClick = new ArrayList<>();
    private List<Integer> listColorImage = new ArrayList<>();
    List<Boolean> listclick = new ArrayList<>();
    private List<String> Imagelist = new ArrayList<>();

    RelativeLayout RelEditmain, relMain;
    public static int AdsCount = 0;

    Bitmap bmp;
    Bitmap bit;
    Bitmap mybits;
    Bitmap selectedImg;
    private RecyclerEye_Adapter adapter;
    public int ImgFlage = 1;
    /**
     * Alpha values in the 0 to 255 range; 255 is fully opaque.
     */
    int MyAlpah = 255, LightAlpah = 255;

    private SeekBar sizeSeekbar;
    /**
     * Bounds for a size range of 10 to 60 in steps of 1.
     */
    int step = 1;
    int max = 60;
    int min = 10;

    private VerticalSeekBar TransparencySeek;


    private BrushListAdapter BrushAdapter;

    private RecyclerView LstLightMask, LstOverlay, recycleBrush, recycleEraser;
    int loopi = 0;
    private String MainUrl = "http://content-host-a.example/webservice/webservice.php";
    private String jsonstr = "json";
    /**
     * Each request body is a one-key JSON object; only the name value differs between them.
     */
    private String paramsbrush = "{\"name\":\"brushs\"}";
    private String paramseraser = "{\"name\":\"eraser\"}";

    private String paramsLightMask = "{\"name\":\"lightmask\"}";
    private String paramsShaps = "{\"name\":\"shapemask\"}";
    private String paramsbkgs = "{\"name\":\"bkgs\"}";

    private String paramsStickerSubcategory = "{\"name\":\"stickers_categories\"}";
    private String paramsAlphbatecategory = "{\"name\":\"alphabet\"}";
    private String MainUrl2 = "http://content-host-b.example/webservice/webservice.php";

    private String paramsBkgsSubcategory = "{\"name\":\"bkg_categories\"}";

    private List<Wallpapermodel> Brushimglist = null;
    private List<Boolean> BrushListClick = new ArrayList<>();
    private List<Boolean> BrushisClieked = new ArrayList<>();

    int flageDraw = 0;

    private LinearLayout llBrushDraw, llDraw, LinColordraw;
    private WScratchView scratchView;
    /**
     * Both background colors start as opaque black.
     */
    public int bgcolor = Color.BLACK, bgcolor2 = Color.BLACK;
    Bitmap imgoverbitmap;
    ImageView overlayImg;

    RecyclerColor_Adapter Coloradapter;

    protected boolean isbtn1 = true, isbtn2;
    private boolean ishandlesticker;
    CheckBox Muticolor_cb;

    int categoryType = 1;
    private CategoryListAdapter categoryListAdapter;
    RecyclerView recycleCategory;
    private List<CategoryModule> CategoryList = null;
    private List<Boolean> CategoryListClick = new ArrayList<>();
    private List<Boolean> CategoryisClieked = new ArrayList<>();
    private List<Wallpapermodel> Stickerimglist = new ArrayList<>();
    private List<Boolean> StickerlistClick = new ArrayList<>();
    private List<Boolean> StickerisClieked = new ArrayList<>();
    LinearLayout linearCategiory;

    RecyclerView recycleAplhabet, recyclerviewStickers;
    RecyclerView recycleAplhabetCategory, recycleShap;
    LinearLayout linAplhabetCategory;
    RecyclerDrawColorAdapter drawcoloradapter;

    // for BKG
    int BKGcategoryType = 1;
    private BKGCategoryListAdapter BKGcategoryListAdapter;
    RecyclerView recycleBKGCategory;
    private List<CategoryModule> BKGCategoryList = null;
    private List<Boolean> BKGCategoryListClick = new ArrayList<>();
    private List<Boolean> BKGCategoryisClieked = new ArrayList<>();
    private List<Wallpapermodel> BKGimglist = new ArrayList<>();
    private List<Boolean> BKGlistClick = new ArrayList<>();
    private List<Boolean> BKGisClieked = new ArrayList<>();
    LinearLayout linearBKGCategiory;

    public ImageView mImageView;

    private TextView txtGtype;

    private RecycylerAdapter recyclerAdapter;
    LinearLayout frams;
    FixedAspectRatioFrameLayout flEditor;
    private AplhabetCategoryListAdapter AplhabetCategoryAdapter;
    Bitmap ShapBitmap;
    LinearLayout LinForSearch, LinForBKGSearch;
    RecyclerView recyclerviewBKG;
    private List<Wallpapermodel> LightMaskimglist = new ArrayList<>();
    private List<Boolean> LightMaskListClick = new ArrayList<>();
    private List<Boolean> LightMaskisClieked = new ArrayList<>();

    LightMaskListAdapter LightMaskAdapter;

    private EraserListAdapter EraserAdapter;
    ShapListAdapter ShapAdapter;

    private List<Wallpapermodel> Shapimglist = new ArrayList<>();
    private List<Boolean> ShapListClick = new ArrayList<>();
    private List<Boolean> ShapisClieked = new ArrayList<>();

    LinearLayout linBrush, linEraser, linShap, listLightMask;
    LinearLayout LinShap;
    private AplhabetAdapter alphabetAdapter;
    private List<Wallpapermodel> AplhabetCategoryimglist = null;
    private List<Boolean> AplhabetCategorylistClick = new ArrayList<>();
    private List<Boolean> AplhabetCategoryisClieked = new ArrayList<>();

    private List<Wallpapermodel> Alphabetimglist = new ArrayList<>();
    private List<Boolean> AlphabetlistClick = new ArrayList<>();
    private List<Boolean> AlphabetisClieked = new ArrayList<>();

    private List<Wallpapermodel> Eraserimglist = new ArrayList<>();
    private List<Boolean> EraserListClick = new ArrayList<>();
    private List<Boolean> EraserisClieked = new ArrayList<>();

    private ImageLoader imageLoader;

    SeekBar SBBrushsize;
    JSONArray NewjsonAlphaarray;
    RecyclerView LstColor;

    public static final int RESULT_FROM_GALLERY_FOR_MASK = 24;

    private RecyclerView ColorRecyclerView;

    SeekBar SBOpecity, SBLightOpecity;

    protected ColorDrawingView dv;
    protected DrawingView Brushdv;

    private LightmaskRecycylerAdapter lightrecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the framework throws; both
        // layouts are set after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rotate = getIntent().getBooleanExtra("rotate", false);
        // The rotate extra picks orientation and layout together; the landscape layout's txtTital
        // is a VerticalTextView, the portrait one a TextView.
        if (rotate) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.activity_editor_roted);
            Tital = getIntent().getStringExtra("Tital");
            VerticalTextView txtV = (VerticalTextView) findViewById(R.id.txtTital);
            txtV.setText(Tital);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_editor);
            Tital = getIntent().getStringExtra("Tital");
            TextView txt = (TextView) findViewById(R.id.txtTital);
            txt.setText(Tital);
        }
        // An empty VmPolicy builder has no detections enabled, so this replaces any earlier VM
        // policy and nothing at VM level is reported for this process from here on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Static reference to the current instance; each new instance overwrites it.
        activity = EditorActivity.this;
        // Keeps the screen on while editing; onStop and onDestroy clear the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.primaryColorDark));
        }
        ImageSize = getIntent().getStringExtra("Size");

        // Runs before the setup calls so that h, w, Dm, the temp files and croppedImage are
        // already set when they run.
        getCroppedImage();
        Initializations();
        setGrideimage();
        initImageLoader();
        ClickListeners();
        SeekbarChangeLisners();

        // adding the color drawing view to the draw layout
        if (dv == null) {
            dv = new ColorDrawingView(this);
            dv.isTouch(false);
        }
        // llDraw and llBrushDraw are read here, after the setup calls above, and each drawing view
        // is added once per onCreate.
        llDraw.addView(dv);

        if (Brushdv == null) {
            // The static d2 is set before the DrawingView is constructed, so it already holds br13
            // when the view exists.
            d2 = ContextCompat.getDrawable(EditorActivity.this, R.drawable.br13);
            Brushdv = new DrawingView(this);
        }
        llBrushDraw.addView(Brushdv);
        // Both drawing layers start with touch passed as false.
        DrawingView.SetTouch(false);

        SetMaskFrames();

        AdsUtils.loadStartAppInterstitialAds(this);
        // ad_container is looked up in whichever of the two layouts was inflated.
        RelativeLayout myLayout = findViewById(R.id.ad_container);
        AdsUtils.loadStartAppBannerAds(getApplicationContext(), myLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Clears the keep-screen-on flag once the activity is no longer visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    // loads the selected image (or the temp background file) into croppedImage
    private void getCroppedImage() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(Dm);
        // h and w are the display size in pixels at the time of this call.
        h = Dm.heightPixels;
        w = Dm.widthPixels;
        applicationName = getResources().getString(R.string.app_name);
        mGalleryFolder = createFolders();
        // The temp files go in the external storage root when it is mounted and in the app's
        // private files dir otherwise; the same check picks both paths.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            mFileTemp2 = new File(Environment.getExternalStorageDirectory(), "tempBackgroung2.png");
        else
            mFileTemp2 = new File(getFilesDir(), "tempBackgroung2.png");

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            mFileTemp = new File(Environment.getExternalStorageDirectory(), "tempBackgroung.jpg");
        else
            mFileTemp = new File(getFilesDir(), "tempBackgroung.jpg");

        // A URI in the static Utils.selectedImageUri takes precedence; the temp JPEG is read only
        // when it is null.
        if (Utils.selectedImageUri != null) {
            selectedImageUri = Utils.selectedImageUri;
            try {
                // The display height in pixels is passed as the size bound for the decoded image.
                croppedImage = BitmapCompression.getCorrectlyOrientedImage(getApplicationContext(), selectedImageUri, h);
                BitWidth = croppedImage.getWidth();
                BitHeight = croppedImage.getHeight();
                // Width and height equal the source's, so the pixel size stays the same.
                croppedImage = Bitmap.createScaledBitmap(croppedImage, BitWidth, BitHeight, false);
                // copy with true returns a new mutable ARGB_8888 bitmap, so later drawing can
                // write into its pixels.
                croppedImage = croppedImage.copy(Bitmap.Config.ARGB_8888, true);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // If the temp file is absent or cannot be decoded this is null, the block below is
            // skipped, and croppedImage stays null.
            croppedImage = BitmapCompression.decodeFile(mFileTemp, h, w);
            if (croppedImage != null) {
                // Orientation is corrected from the same file the bitmap was decoded from.
                croppedImage = BitmapCompression.adjustImageOrientation(mFileTemp, croppedImage);
                BitWidth = croppedImage.getWidth();
                BitHeight = croppedImage.getHeight();
                croppedImage = Bitmap.createScaledBitmap(croppedImage, BitWidth, BitHeight, false);
                croppedImage = croppedImage.copy(Bitmap.Config.ARGB_8888, true);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            }
        }
    }

}
