package social.mediabanner.designer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import java.io.File;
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
import social.mediabanner.designer.adapter.RecyclerColor_Adapter;
import social.mediabanner.designer.adapter.RecyclerDrawColorAdapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.adapter.ShapListAdapter;
import social.mediabanner.designer.adapter.StickerAdapter;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.utils.AdsUtils;
import social.mediabanner.designer.utils.CategoryModule;
import social.mediabanner.designer.utils.ColorDrawingView;
import social.mediabanner.designer.utils.DrawingView;
import social.mediabanner.designer.utils.Utils;
import social.mediabanner.designer.utils.Wallpapermodel;

// Editor screen. onItemClick routes a list item tap to the matching editor panel,
// such as stickers, backgrounds, brushes, shapes, light masks, alphabets and colours.
public class EditorActivity extends Activity implements RecyclerViewItemClickListener ,StickerView.OnStickerOperationListener, StickerImageView.OnStickerImageOperationListener{
    /**
     * Selection flags for overlay and light mask rows; false marks the selected row.
     */
    List<Boolean> listClick = new ArrayList<>();
    private List<Integer> listColorImage = new ArrayList<>();
    RecyclerColor_Adapter Coloradapter;
    public static ImageView color_Iv;
    /**
     * Selection flags shared by the drawing colour and background colour rows.
     */
    List<Boolean> listclick=new ArrayList<>();
    RecyclerDrawColorAdapter drawcoloradapter;
    RecyclerView recycleAplhabet;
    ImageView ibg;
    Bitmap ShapBitmap;
    /**
     * Static, so the tap count is shared by every EditorActivity instance and lives as long as the
     * process, not the screen. Every branch that ticks it uses the same compare-then-reset rule.
     */
    public static int AdsCount=0;
    private StickerAdapter stickerAdapter;
    private CategoryListAdapter categoryListAdapter;
    CheckBox Muticolor_cb;
    private String[] names;
    int loopi=0;
    private List<Wallpapermodel> Brushimglist = null;
    public static Drawable d2;
    private List<Boolean> BrushListClick = new ArrayList<Boolean>();
    private List<Boolean> BrushisClieked = new ArrayList();
    private BrushListAdapter BrushAdapter;
    private LinearLayout llBrushDraw;
    protected DrawingView Brushdv;
    /**
     * The two gradient ends, both black until a colour is picked.
     */
    public int bgcolor = Color.BLACK;
    public int bgcolor2 = Color.BLACK;
    /**
     * Starts true, so the first gradient end receives colour taps by default.
     */
    protected boolean isbtn1 = true;
    private Bitmap bitmap;
    private ImageButton btn1, btn2;
    protected boolean isbtn2;
    private List<CategoryModule> CategoryList = null;
    private List<Boolean> CategoryListClick = new ArrayList<Boolean>();
    private List<Boolean> CategoryisClieked = new ArrayList();
    private List<Wallpapermodel> Stickerimglist = new ArrayList<>();
    private List<Boolean> StickerlistClick = new ArrayList<Boolean>();
    private List<Boolean> StickerisClieked = new ArrayList();
    private List<CategoryModule> BKGCategoryList = null;
    private List<Boolean> BKGCategoryListClick = new ArrayList<Boolean>();
    private List<Boolean> BKGCategoryisClieked = new ArrayList();
    private List<Wallpapermodel> BKGimglist = new ArrayList<>();
    private List<Boolean> BKGlistClick = new ArrayList<Boolean>();
    private List<Boolean> BKGisClieked = new ArrayList();
    private List<Wallpapermodel> LightMaskimglist = new ArrayList<>();
    private List<Boolean> LightMaskListClick = new ArrayList<Boolean>();
    private List<Boolean> LightMaskisClieked = new ArrayList();
    private List<Wallpapermodel> Shapimglist = new ArrayList<>();
    private List<Boolean> ShapListClick = new ArrayList<Boolean>();
    private List<Boolean> ShapisClieked = new ArrayList();
    private List<Boolean> AplhabetCategorylistClick = new ArrayList<Boolean>();
    private List<Boolean> AplhabetCategoryisClieked = new ArrayList();
    private AplhabetAdapter alphabetAdapter;
    private AplhabetCategoryListAdapter AplhabetCategoryAdapter;
    JSONArray NewjsonAlphaarray;
    private List<Wallpapermodel> Alphabetimglist = new ArrayList<>();
    private List<Boolean> AlphabetlistClick = new ArrayList<Boolean>();
    private List<Boolean> AlphabetisClieked = new ArrayList();
    private List<Wallpapermodel> Eraserimglist = new ArrayList<>();
    private List<Boolean> EraserListClick = new ArrayList<Boolean>();
    private List<Boolean> EraserisClieked = new ArrayList();
    private EraserListAdapter EraserAdapter;
    private RecyclerView LstOverlay;
    private BKGAdapter bkgAdapter;
    private BKGCategoryListAdapter BKGcategoryListAdapter;
    LightMaskListAdapter LightMaskAdapter;
    ShapListAdapter ShapAdapter;
    ImageView overlayImg;
    ImageView ivFrame;
    ImageView ivLightMask;
    /**
     * 0 routes overlay rows to overlayImg; 1 routes them to ivFrame.
     */
    int FrameDlage=0;
    /**
     * Starts at 1, so the asset list first sets the background.
     */
    public int ImgFlage=1;
    ImageView ivPhotoImages;
    List<String> StickerIcon=new ArrayList<String>();
    ImageView ImgBkg;
    Bitmap bmp;
    String path;

    /**
     * Dispatches on the tapped view's id, not on which adapter reported the tap, so all rows
     * sharing an id land in the same branch. position must be a valid index into every list that
     * branch reads or writes, or get and set throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(int position, View view, String changedText, boolean digitsOnly) {
        switch (view.getId()) {

            case R.id.llLatest:
                // "false" marks the selected item: reset the first selected entry, then select the tapped one
                for (int j = 0; j < CategoryListClick.size(); j++) {
                    if (!CategoryListClick.get(j)) {
                        CategoryListClick.set(j, true);
                        break;
                    }
                }
                CategoryListClick.set(position, false);
                for (int j = 0; j < CategoryisClieked.size(); j++) {
                    if (!CategoryisClieked.get(j)) {
                        CategoryisClieked.set(j, true);
                        break;
                    }
                }
                CategoryisClieked.set(position, false);
                categoryListAdapter.notifyDataSetChanged();

                GetStickerList(CategoryList.get(position).getCategoryName());
                // The interstitial shows only when the counter equals the configured count, after
                // which the counter restarts at 0; otherwise it just counts up. With a count of
                // "3", taps one to three raise it to 3 and the fourth tap shows the ad, so one
                // counted tap in four. The string is parsed on every tap, so a value that is not a
                // plain integer throws NumberFormatException here.
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;
            case R.id.ImgSticker:
                for (int j = 0; j < StickerlistClick.size(); j++) {
                    if (!StickerlistClick.get(j)) {
                        StickerlistClick.set(j, true);
                        break;
                    }
                }
                StickerlistClick.set(position, false);
                for (int j = 0; j < StickerisClieked.size(); j++) {
                    if (!StickerisClieked.get(j)) {
                        StickerisClieked.set(j, true);
                        break;
                    }
                }
                StickerisClieked.set(position, false);
                stickerAdapter.notifyDataSetChanged();
                String path = Stickerimglist.get(position).getPath();

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.image_thumb);
                if (Stickerimglist.get(position).isIsfromassets()) {
                    Glide.with(this)
                            .asBitmap()
                            .load(Uri.parse(path))
                            .apply(options)
                            .listener(new RequestListener<Bitmap>() {
                                // Both callbacks put the tapped row back to true, the unselected
                                // value, once loading ends either way, so this flag marks the row
                                // only while its image loads. StickerisClieked is left false and
                                // keeps recording the tap. Returning false lets Glide still hand
                                // the result to the target below.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    StickerlistClick.set(position, true);
                                    stickerAdapter.notifyItemChanged(position);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    StickerlistClick.set(position, true);
                                    stickerAdapter.notifyItemChanged(position);
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The loaded bitmap goes through Utils.bmp before becoming a
                                    // sticker, so Utils.bmp holds whichever sticker, alphabet or
                                    // asset background image loaded last.
                                    Utils.bmp = resource;
                                    setImageSticker(Utils.bmp);
                                }
                            });

                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load(Uri.parse(path))
                            .apply(options)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    StickerlistClick.set(position, true);
                                    stickerAdapter.notifyItemChanged(position);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    StickerlistClick.set(position, true);
                                    stickerAdapter.notifyItemChanged(position);
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Utils.bmp = resource;
                                    setImageSticker(Utils.bmp);
                                }
                            });
                }
                // The counter ticks as soon as the load is requested, not when the image arrives,
                // so a failed load still counts toward the next ad.
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;
            case R.id.llbkgLatest:
                for (int j = 0; j < BKGCategoryListClick.size(); j++) {
                    if (!BKGCategoryListClick.get(j)) {
                        BKGCategoryListClick.set(j, true);
                        break;
                    }
                }
                BKGCategoryListClick.set(position, false);
                for (int j = 0; j < BKGCategoryisClieked.size(); j++) {
                    if (!BKGCategoryisClieked.get(j)) {
                        BKGCategoryisClieked.set(j, true);
                        break;
                    }
                }
                BKGCategoryisClieked.set(position, false);
                BKGcategoryListAdapter.notifyDataSetChanged();

                GetBKGList(BKGCategoryList.get(position).getCategoryName());
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;
            case R.id.ImgBkg:
                for (int j = 0; j < BKGlistClick.size(); j++) {
                    if (!BKGlistClick.get(j)) {
                        BKGlistClick.set(j, true);
                        break;
                    }
                }
                BKGlistClick.set(position, false);
                for (int j = 0; j < BKGisClieked.size(); j++) {
                    if (!BKGisClieked.get(j)) {
                        BKGisClieked.set(j, true);
                        break;
                    }
                }
                BKGisClieked.set(position, false);
                bkgAdapter.notifyDataSetChanged();
                String bkgPath = BKGimglist.get(position).getPath();

                RequestOptions bkgOptions = new RequestOptions()
                        .placeholder(R.drawable.image_thumb);
                if (BKGimglist.get(position).isIsfromassets()) {
                    Glide.with(this)
                            .asBitmap()
                            .load(Uri.parse(bkgPath))
                            .apply(bkgOptions)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    BKGlistClick.set(position, true);
                                    bkgAdapter.notifyItemChanged(position);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    BKGlistClick.set(position, true);
                                    bkgAdapter.notifyItemChanged(position);
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Utils.bmp = resource;

                                    ivPhotoImages.setImageBitmap(Utils.bmp);
                                    ivPhotoImages.setVisibility(View.VISIBLE);
                                }
                            });

                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load(Uri.parse(bkgPath))
                            .apply(bkgOptions)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    BKGlistClick.set(position, true);
                                    bkgAdapter.notifyItemChanged(position);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    BKGlistClick.set(position, true);
                                    bkgAdapter.notifyItemChanged(position);
                                    return false;
                                }
                            })
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bgbmp, Transition<? super Bitmap> transition) {
                                    // Backgrounds not from assets are stored in Utils.bgbmp, while
                                    // asset backgrounds above are stored in Utils.bmp.
                                    Utils.bgbmp = bgbmp;
                                    ivPhotoImages.setImageBitmap(Utils.bgbmp);
                                    ivPhotoImages.setVisibility(View.VISIBLE);
                                }
                            });
                }
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;

            case R.id.ImgLightMask:
                for (int j = 0; j < LightMaskListClick.size(); j++) {
                    if (!LightMaskListClick.get(j)) {
                        LightMaskListClick.set(j, true);
                        break;
                    }
                }
                LightMaskListClick.set(position, false);
                for (int j = 0; j < LightMaskisClieked.size(); j++) {
                    if (!LightMaskisClieked.get(j)) {
                        LightMaskisClieked.set(j, true);
                        break;
                    }
                }
                LightMaskisClieked.set(position, false);
                LightMaskAdapter.notifyDataSetChanged();
                String LightMaskPath = LightMaskimglist.get(position).getPath();
                Glide.with(this)
                        .asBitmap()
                        .load(Uri.parse(LightMaskPath))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                LightMaskListClick.set(position, true);
                                LightMaskAdapter.notifyItemChanged(position);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                LightMaskListClick.set(position, true);
                                LightMaskAdapter.notifyItemChanged(position);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Row 0 clears the light mask instead of using the image, though
                                // that image is still fetched and its row flag still reset.
                                if (position == 0) {
                                    ivLightMask.setImageBitmap(null);
                                } else {
                                    // The asset "mask.png" is the bottom layer and the tapped
                                    // image the top layer of the combined bitmap.
                                    Bitmap bottomImage = Utils.getBitmapFromAsset(getApplicationContext(), "mask.png");
                                    Bitmap topImage = resource;
                                    Bitmap combinedbitmap = Utils.overlay(bottomImage, topImage);
                                    ivLightMask.setImageBitmap(combinedbitmap);
                                }

                            }
                        });
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount = 0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;

            case R.id.ImgShapList:
                for (int j = 0; j < ShapListClick.size(); j++) {
                    if (!ShapListClick.get(j)) {
                        ShapListClick.set(j, true);
                        break;
                    }
                }
                ShapListClick.set(position, false);
                for (int j = 0; j < ShapisClieked.size(); j++) {
                    if (!ShapisClieked.get(j)) {
                        ShapisClieked.set(j, true);
                        break;
                    }
                }
                ShapisClieked.set(position, false);
                ShapAdapter.notifyDataSetChanged();
                String shapepath = Shapimglist.get(position).getPath();
                Glide.with(this)
                        .asBitmap()
                        .load(Uri.parse(shapepath))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                ShapListClick.set(position, true);
                                ShapAdapter.notifyItemChanged(position);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                ShapListClick.set(position, true);
                                ShapAdapter.notifyItemChanged(position);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The tapped shape index and bitmap are kept in fields because the
                                // gallery picker returns later, through onActivityResult with
                                // request code 24; that code has to match there.
                                loopi = position;
                                ShapBitmap = resource;
                                Intent colorIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(colorIntent, 24);
                            }
                        });

                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;
            case R.id.ImgEraserList:
                for (int j = 0; j < EraserListClick.size(); j++) {
                    if (!EraserListClick.get(j)) {
                        EraserListClick.set(j, true);
                        break;
                    }
                }
                EraserListClick.set(position, false);
                for (int j = 0; j < EraserisClieked.size(); j++) {
                    if (!EraserisClieked.get(j)) {
                        EraserisClieked.set(j, true);
                        break;
                    }
                }
                EraserisClieked.set(position, false);
                EraserAdapter.notifyDataSetChanged();
                String Eraserpath = Eraserimglist.get(position).getPath();
                Glide.with(this)
                        .asBitmap()
                        .load(Uri.parse(Eraserpath))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                EraserListClick.set(position, true);
                                EraserAdapter.notifyItemChanged(position);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                EraserListClick.set(position, true);
                                EraserAdapter.notifyItemChanged(position);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // d2 is replaced before the background and drawing view are
                                // rebuilt, so both are built after the new image is in place.
                                d2 = new BitmapDrawable(getResources(), resource);
                                llBrushDraw.setBackground(new BitmapDrawable(getResources(), getBrushBitmap()));
                                // An existing drawing view is swapped for a fresh one, which drops
                                // whatever was drawn on it; when no view exists yet, none is added
                                // here.
                                if (Brushdv != null) {
                                    llBrushDraw.removeView(Brushdv);
                                    Brushdv = new DrawingView(EditorActivity.this);
                                    llBrushDraw.addView(Brushdv);
                                }
                                Brushdv.setbit();

                            }
                        });

                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;
            case R.id.ImgAlphaCategory:



                // The alphabet list is shown again on every category tap, since tapping the last
                // alphabet item hides it.
                recycleAplhabet.setVisibility(View.VISIBLE);
                for (int j = 0; j < AplhabetCategorylistClick.size(); j++) {
                    if (!AplhabetCategorylistClick.get(j)) {
                        AplhabetCategorylistClick.set(j, true);
                        break;
                    }
                }
                AplhabetCategorylistClick.set(position, false);
                for (int j = 0; j < AplhabetCategoryisClieked.size(); j++) {
                    if (!AplhabetCategoryisClieked.get(j)) {
                        AplhabetCategoryisClieked.set(j, true);
                        break;
                    }
                }
                AplhabetCategoryisClieked.set(position, false);
                AplhabetCategoryAdapter.notifyDataSetChanged();

                // Categories are passed as 1-based strings: position 0 sends "1", position 2 sends
                // "3".
                SetAplhabateList((position + 1) + "", NewjsonAlphaarray);
                // Right after the list loads, the tapped category flag goes back to true, so this
                // list keeps no row marked, while AplhabetCategoryisClieked still records the tap.
                AplhabetCategorylistClick.set(position, true);
                AplhabetCategoryAdapter.notifyItemChanged(position);

                break;
            case R.id.ImgAlphabate:

                // The last alphabet item closes the list instead of placing a letter; the ad
                // counter below still ticks for it.
                if(position == AlphabetlistClick.size()-1)
                {
                    recycleAplhabet.setVisibility(View.GONE);
                }
                else {

                    for (int j = 0; j < AlphabetlistClick.size(); j++) {
                        if (!AlphabetlistClick.get(j)) {
                            AlphabetlistClick.set(j, true);
                            break;
                        }
                    }
                    AlphabetlistClick.set(position, false);
                    for (int j = 0; j < AlphabetisClieked.size(); j++) {
                        if (!AlphabetisClieked.get(j)) {
                            AlphabetisClieked.set(j, true);
                            break;
                        }
                    }
                    AlphabetisClieked.set(position, false);
                    alphabetAdapter.notifyDataSetChanged();
                    String AbtPath = Alphabetimglist.get(position).getPath();


                    RequestOptions options1 = new RequestOptions()
                            .placeholder(R.drawable.image_thumb);
                    if (Alphabetimglist.get(position).isIsfromassets()) {
                        Glide.with(this)
                                .asBitmap()
                                .load(Uri.parse(AbtPath))
                                .apply(options1)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        AlphabetlistClick.set(position, true);
                                        alphabetAdapter.notifyItemChanged(position);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        AlphabetlistClick.set(position, true);
                                        alphabetAdapter.notifyItemChanged(position);
                                        return false;
                                    }
                                })
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        Utils.bmp = resource;
                                        setAlphabateSticker(Utils.bmp);
                                    }
                                });

                    } else {
                        Glide.with(this)
                                .asBitmap()
                                .load(Uri.parse(AbtPath))
                                .apply(options1)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        AlphabetlistClick.set(position, true);
                                        alphabetAdapter.notifyItemChanged(position);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        AlphabetlistClick.set(position, true);
                                        alphabetAdapter.notifyItemChanged(position);
                                        return false;
                                    }
                                })
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        Utils.bmp = resource;
                                        setAlphabateSticker(Utils.bmp);
                                    }
                                });
                    }

                }
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }

                break;

            case R.id.Image_recycler:
                Log.e("Clicked","Clicked");
                // ImgFlage 1 makes the asset list set the background image; any other value turns
                // the tapped asset into a sticker.
                if(ImgFlage == 1) {
                    if (ImgFlage==1){
                    // Row 0 keeps whatever ivPhotoImages already shows and only makes it visible.
                    if (position == 0) {

                        ivPhotoImages.setVisibility(View.VISIBLE);
                    } else {
                        // names[position] is an asset file name, so names must have an entry for
                        // every row shown.
                        Bitmap bmp = EditorActivity.getBitmapFromAsset(getApplicationContext(), names[position]);
                        ivPhotoImages.setImageBitmap(bmp);
                        ivPhotoImages.setVisibility(View.VISIBLE);
                    }
                }else{
                        Bitmap sticker = EditorActivity.getBitmapFromAsset(getApplicationContext(), names[position]);
                        setImageSticker(sticker);
                    }
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }
            }else{
                Bitmap sticker = EditorActivity.getBitmapFromAsset(getApplicationContext(), names[position]);
                setImageSticker(sticker);

                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }

            }
                break;

            case R.id.Imgbrush:
                for (int j = 0; j < BrushListClick.size(); j++) {
                    if (!BrushListClick.get(j)) {
                        BrushListClick.set(j, true);
                        break;
                    }
                }
                BrushListClick.set(position, false);
                for (int j = 0; j < BrushisClieked.size(); j++) {
                    if (!BrushisClieked.get(j)) {
                        BrushisClieked.set(j, true);
                        break;
                    }
                }
                BrushisClieked.set(position, false);
                BrushAdapter.notifyDataSetChanged();
                String Brushpath = Brushimglist.get(position).getPath();
                Glide.with(this)
                        .asBitmap()
                        .load(Uri.parse(Brushpath))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                BrushListClick.set(position, true);
                                BrushAdapter.notifyItemChanged(position);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                BrushListClick.set(position, true);
                                BrushAdapter.notifyItemChanged(position);
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Same steps as the eraser branch: replace d2, rebuild the
                                // background, then swap an existing drawing view for a fresh one.
                                d2 = new BitmapDrawable(getResources(), resource);
                                llBrushDraw.setBackground(new BitmapDrawable(getResources(), getBrushBitmap()));
                                if (Brushdv != null) {
                                    llBrushDraw.removeView(Brushdv);
                                    Brushdv = new DrawingView(EditorActivity.this);
                                    llBrushDraw.addView(Brushdv);
                                }
                                Brushdv.setbit();

                            }
                        });
                if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                    AdsUtils.showStartAppInterstitial(this);
                    AdsCount=0;
                } else {
                    AdsCount=AdsCount+1;
                }
                break;

            case R.id.rawStickerImage_Iv:

                // listClick, with a capital C, drives the overlay and light mask rows. listclick,
                // all lower case, is shared by both colour lists, so a tap in one colour list also
                // moves the selection in the other.
                for (int i=0; i<listClick.size(); i++){
                    if (listClick.get(i) == false){
                        listClick.set(i, true);
                        break;
                    }
                }
                listClick.set(position, false);

                // Scrolls sideways by half the tapped row's x offset, so a row at x = 300 moves
                // the list 150 pixels, and vertically by its full y offset.
                LstOverlay.smoothScrollBy((int) view.getX() / 2, (int) view.getY());
                String path2 = StickerIcon.get(position);
                new File(path2).getName();
                Bitmap LightMaskbmp = null;
                try {
                    LightMaskbmp = BitmapFactory.decodeStream(getAssets().open(names[position]));
                } catch (Exception e) {
                    LightMaskbmp = BitmapFactory.decodeFile(path2.replace("file://", ""));
                }
                // Row 0 clears the target instead of setting an image, but still ticks the ad
                // counter.
                if ((position == 0)) {
                    // FrameDlage 1 sends the image to ivFrame; any other value, including the
                    // initial 0, sends it to overlayImg.
                    if(FrameDlage==1)
                    {
                        ivFrame.setImageBitmap(null);
                    }
                    else {
                        overlayImg.setImageBitmap(null);
                    }
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }

                } else {
                    if(FrameDlage==1)
                    {
                        ivFrame.setImageBitmap(LightMaskbmp);
                    }
                    else{
                    overlayImg.setImageBitmap(LightMaskbmp);
                    }
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }
                }

                break;
            case R.id.rawLightMaskImage_Iv:

                for (int i=0; i<listClick.size(); i++){
                    if (listClick.get(i) == false){
                        listClick.set(i, true);
                        break;
                    }
                }
                listClick.set(position, false);

                LstOverlay.smoothScrollBy((int) view.getX() / 2, (int) view.getY());
                String LmPath = StickerIcon.get(position);
                new File(LmPath).getName();
                Bitmap LM = null;
                try {
                    LM = BitmapFactory.decodeStream(getAssets().open(names[position]));
                } catch (Exception e) {
                    LM = BitmapFactory.decodeFile(LmPath.replace("file://", ""));
                }
                if ((position == 0)) {
                    ivLightMask.setImageBitmap(null);
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }
                } else {

                    // Same layering as the list version: mask.png at the bottom, the tapped image
                    // on top.
                    Bitmap bottomImage = Utils.getBitmapFromAsset(getApplicationContext(), "mask.png");
                    Bitmap topImage = LM;
                    Bitmap combinedbitmap = Utils.overlay(bottomImage, topImage);
                    ivLightMask.setImageBitmap(combinedbitmap);
                    if (AdsCount==Integer.parseInt(AdsUtils.StartApp_click_count)) {
                        AdsUtils.showStartAppInterstitial(this);
                        AdsCount=0;
                    } else {
                        AdsCount=AdsCount+1;
                    }

                }

                break;
            case R.id.drawcolor_Iv:

                for (int i=0; i<listclick.size(); i++){
                    if (listclick.get(i) == false){
                        listclick.set(i, true);
                        break;
                    }
                }
                listclick.set(position, false);
                drawcoloradapter.notifyDataSetChanged();
                // The colour comes from listColorImage at the tapped index, so that list must line
                // up row for row with the colour adapter. Colour taps never tick the ad counter.
                ColorDrawingView.setcolor(listColorImage.get(position));
                break;
            case R.id.color_Iv:
                for (int i=0; i<listclick.size(); i++){
                    if (listclick.get(i) == false){
                        listclick.set(i, true);
                        break;
                    }
                }
                listclick.set(position, false);

                Coloradapter.notifyDataSetChanged();

                // The background image is cleared first so the chosen colour or gradient shows
                // through.
                ivPhotoImages.setImageBitmap(null);
                // With multi-colour checked, the colour goes to whichever gradient button is
                // flagged, possibly both; unchecked, it becomes one solid background colour.
                if (Muticolor_cb.isChecked()) {
                    if (isbtn1 == true) {
                        bgcolor = listColorImage.get(position);
                        Bitmap bmp = bitmap;
                        // The tint is applied to a mutable ARGB_8888 copy, so bitmap keeps its
                        // untinted look for the next tint.
                        Bitmap clr = bmp.copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap img = FontText_Activity.tintImage(clr, bgcolor);
                        btn1.setImageBitmap(img);
                    }
                    if (isbtn2 == true) {
                        bgcolor2 = listColorImage.get(position);
                        Bitmap bmp2 = this.bitmap;
                        Bitmap clr2 = bmp2.copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap img2 = FontText_Activity.tintImage(clr2, bgcolor2);
                        btn2.setImageBitmap(img2);
                    }

                    // Runs after both buttons are updated so the gradient is rebuilt from the new
                    // bgcolor and bgcolor2.
                    SetGradiantBackground();
                } else {
                    // bgcolor records the solid colour as well as painting it onto ivPhotoImages.
                    bgcolor = listColorImage.get(position);
                    ivPhotoImages.setBackgroundColor(listColorImage.get(position));
                }
                ivPhotoImages.setVisibility(View.VISIBLE);
                // ibg is cleared too, so only the colour remains behind the photo view.
                ibg.setImageBitmap(null);
                break;



        }
    }


}
