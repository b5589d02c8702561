package social.mediabanner.designer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import social.mediabanner.designer.adapter.AplhabetCategoryListAdapter;
import social.mediabanner.designer.adapter.BKGAdapter;
import social.mediabanner.designer.adapter.BKGCategoryListAdapter;
import social.mediabanner.designer.adapter.CategoryListAdapter;
import social.mediabanner.designer.adapter.EraserListAdapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.adapter.StickerAdapter;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.utils.CategoryModule;
import social.mediabanner.designer.utils.Wallpapermodel;

public class EditorActivity extends Activity implements RecyclerViewItemClickListener, StickerView.OnStickerOperationListener,
        StickerImageView.OnStickerImageOperationListener {

    public static EditorActivity activity;

    RecyclerView recycleCategory;
    RecyclerView recycleBKGCategory;
    RecyclerView recycleAplhabetCategory;
    private RecyclerView recycleEraser;
    // Declare Adapter
    private CategoryListAdapter categoryListAdapter;
    private StickerAdapter stickerAdapter;
    private BKGCategoryListAdapter BKGcategoryListAdapter;
    private BKGAdapter bkgAdapter;
    private AplhabetCategoryListAdapter AplhabetCategoryAdapter;
    private EraserListAdapter EraserAdapter;

    ProgressDialog pd;

    // Alphabet entries of the last alphabet response
    JSONArray NewjsonAlphaarray;


    //CategoryList
    private List<CategoryModule> CategoryList = null;
    /**
     * Each item list has two Boolean lists beside it. The handlers keep all three the same length
     * and in the same order, so one index refers to the same entry in each.
     */
    private List<Boolean> CategoryListClick = new ArrayList<>();
    private List<Boolean> CategoryisClieked = new ArrayList<>();

    //StickerList
    private List<Wallpapermodel> Stickerimglist = new ArrayList<>();
    private List<Boolean> StickerlistClick = new ArrayList<>();
    private List<Boolean> StickerisClieked = new ArrayList<>();

    //BKGCategoryList
    private List<CategoryModule> BKGCategoryList = null;
    private List<Boolean> BKGCategoryListClick = new ArrayList<>();
    private List<Boolean> BKGCategoryisClieked = new ArrayList<>();

    //BKGList
    private List<Wallpapermodel> BKGimglist = new ArrayList<>();
    private List<Boolean> BKGlistClick = new ArrayList<>();
    private List<Boolean> BKGisClieked = new ArrayList<>();

    //AplhabetCategory
    private List<Wallpapermodel> AplhabetCategoryimglist = null;
    private List<Boolean> AplhabetCategorylistClick = new ArrayList<>();
    private List<Boolean> AplhabetCategoryisClieked = new ArrayList<>();

    //EraserList
    private List<Wallpapermodel> Eraserimglist = new ArrayList<>();
    private List<Boolean> EraserListClick = new ArrayList<>();
    private List<Boolean> EraserisClieked = new ArrayList<>();

    // Sticker List
    RecyclerView recyclerviewStickers;
    // Background List
    RecyclerView recyclerviewBKG;


    // Create Image List
    private List<String> Imagelist = new ArrayList<>();



    //StickerCategory
    private class ResponseCategoryHandler extends AsyncHttpResponseHandler {

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (response != null) {
                try {

                    // An empty body skips parsing and the adapter rebuild. The dialog is then left
                    // for onFinish to dismiss.
                    if (response.length() > 0) {

                        // If the "result" key is missing or a listed field is absent, a
                        // JSONException is thrown. The catch below dismisses the dialog, and
                        // entries added before the failure stay in the lists.
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String CategoryName = jsonObject.getString("stickers_category");
                            String CategoryUrl = jsonObject.getString("stickers_category");
                            // Spaces are encoded for use in a request path, e.g. "Love Quotes"
                            // becomes "Love%20Quotes". The name itself keeps its spaces.
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            CategoryModule module = new CategoryModule(CategoryName, CategoryUrl);
                            CategoryList.add(module);
                            // Index 0 gets false in both flag lists and every later entry gets
                            // true, so the first category differs from the rest. Entries are
                            // appended without clearing first, so CategoryList and its two flag
                            // lists grow together on each response.
                            if (i == 0) {
                                CategoryListClick.add(false);
                                CategoryisClieked.add(false);
                            } else {
                                CategoryListClick.add(true);
                                CategoryisClieked.add(true);
                            }

                        }

                        // rebuild the adapter with the new data
                        categoryListAdapter = null;
                        // A new adapter is built on every response and set on the RecyclerView,
                        // replacing whichever adapter was shown before.
                        categoryListAdapter = new CategoryListAdapter(EditorActivity.this, CategoryList, CategoryListClick,
                                CategoryisClieked);
                        categoryListAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleCategory.setAdapter(categoryListAdapter);

                        // Setting pd to null after dismissing makes the null check in onFinish
                        // skip it. On the catch path pd is left set, so onFinish dismisses it
                        // again.
                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }
            // This runs even when the response was null, empty or failed to parse. It takes the
            // first category's name to load the first sticker list, so CategoryList must already
            // hold at least one entry.
            String CategoryName = CategoryList.get(0).getCategoryName();
            GetStickerList(CategoryName);
        }

        @Override
        public void onFinish() {
            // onFinish follows success or failure. The dialog is dismissed here only if the
            // success path did not already null pd.
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            pd.dismiss();
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    //StickerList
    private class ResponseStickerHandler extends AsyncHttpResponseHandler {
        private final String Name;

        public ResponseStickerHandler(String s) {
            Name = s;
        }

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (response != null) {
                try {
                    if (response.length() > 0) {
                        // The previous category's stickers are dropped so only the requested
                        // category's items are listed. The two flag lists are cleared with it to
                        // keep their indexes aligned with Stickerimglist.
                        Stickerimglist.clear();
                        // Imagelist is shared with the background and alphabet handlers, so any of
                        // them empties it.
                        Imagelist.clear();
                        StickerlistClick.clear();
                        StickerisClieked.clear();
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String ImgName = jsonObject.getString("stickers_name");

                            String CategoryUrl = jsonObject.getString("stickers_url");
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            // The display name gets a "walpaper" prefix, e.g. "star" becomes
                            // "walpaperstar". The encoded URL fills both URL arguments.
                            Wallpapermodel module = new Wallpapermodel("walpaper" + ImgName, CategoryUrl, CategoryUrl, false);
                            Stickerimglist.add(module);
                            // Every sticker starts with both flags true; unlike the category
                            // lists, no entry is set apart.
                            StickerlistClick.add(true);
                            StickerisClieked.add(true);


                        }


                        // rebuild the adapter with the new data
                        stickerAdapter = null;
                        // The adapter is rebuilt over the refilled lists and replaces the one
                        // shown for the previous category.
                        stickerAdapter = new StickerAdapter(EditorActivity.this, Stickerimglist, StickerlistClick,
                                StickerisClieked);
                        stickerAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recyclerviewStickers.setAdapter(stickerAdapter);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            pd.dismiss();
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }


    //BKGCategory
    private class ResponseBKGCategoryHandler extends AsyncHttpResponseHandler {

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            Log.e("len", "onSuccess" + response);
            if (response != null) {
                try {

                    if (response.length() > 0) {

                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String CategoryName = jsonObject.getString("bkg_category");
                            Log.e("CName==>", "" + CategoryName);
                            String CategoryUrl = jsonObject.getString("bkg_category");
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            CategoryModule module = new CategoryModule(CategoryName, CategoryUrl);
                            Log.e("BKG Name=>", "" + module);
                            BKGCategoryList.add(module);
                            // Same flag rule as the sticker categories: false for index 0, true
                            // for the rest. All three lists are appended to, never cleared, here.
                            if (i == 0) {
                                BKGCategoryListClick.add(false);
                                BKGCategoryisClieked.add(false);
                            } else {
                                BKGCategoryListClick.add(true);
                                BKGCategoryisClieked.add(true);
                            }
                        }

                        // rebuild the adapter with the new data
                        BKGcategoryListAdapter = null;
                        BKGcategoryListAdapter = new BKGCategoryListAdapter(EditorActivity.this, BKGCategoryList, BKGCategoryListClick,
                                BKGCategoryisClieked);
                        BKGcategoryListAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleBKGCategory.setAdapter(BKGcategoryListAdapter);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }
            // As in the sticker category handler, the first background category's name starts the
            // first background list request. This needs BKGCategoryList to be non-empty whether or
            // not this response was parsed.
            Log.e("BKG Cat Name=>", "" + BKGCategoryList.get(0).getCategoryName());
            String BKGCategoryname = BKGCategoryList.get(0).getCategoryName();
            GetBKGList(BKGCategoryname);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            pd.dismiss();
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    //BKGList
    private class ResponseBKGHandler extends AsyncHttpResponseHandler {
        private final String Name;

        public ResponseBKGHandler(String s) {
            Name = s;
        }

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            Log.e("len", "onSuccess" + response);
            if (response != null) {
                try {
                    if (response.length() > 0) {
                        // Clearing before the refill keeps BKGimglist and its two flag lists the
                        // same length and replaces the previous category's backgrounds.
                        BKGimglist.clear();
                        Imagelist.clear();
                        BKGlistClick.clear();
                        BKGisClieked.clear();
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String ImgName = jsonObject.getString("bkg_name");

                            String CategoryUrl = jsonObject.getString("bkg_url");
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            // Same naming as stickers: "walpaper" plus bkg_name, with the encoded
                            // bkg_url used for both URL arguments.
                            Wallpapermodel module = new Wallpapermodel("walpaper" + ImgName, CategoryUrl, CategoryUrl, false);

                            BKGimglist.add(module);
                            BKGlistClick.add(true);
                            BKGisClieked.add(true);


                        }


                        // rebuild the adapter with the new data
                        bkgAdapter = null;
                        bkgAdapter = new BKGAdapter(EditorActivity.this, BKGimglist, BKGlistClick,
                                BKGisClieked);
                        bkgAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recyclerviewBKG.setAdapter(bkgAdapter);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            pd.dismiss();
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    //AplhabetCategory
    private class ResponseAlphbateCategoryHandler extends AsyncHttpResponseHandler {
        private final String Name;


        public ResponseAlphbateCategoryHandler(String s) {
            Name = s;
        }

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            List<Wallpapermodel> AplhabetList = new ArrayList<>();
            if (response != null) {
                try {
                    if (response.length() > 0) {
                        // Both the member list and the flag lists are reset before parsing so a
                        // new response does not add to the old entries.
                        AplhabetCategoryimglist.clear();
                        AplhabetList.clear();
                        Imagelist.clear();
                        AplhabetCategorylistClick.clear();
                        AplhabetCategoryisClieked.clear();
                        JSONObject aplhajsonobject = new JSONObject(response);
                        NewjsonAlphaarray = aplhajsonobject.getJSONArray("result");
                        for (int i = 0; i < NewjsonAlphaarray.length(); i++) {

                            JSONObject jsonObject = NewjsonAlphaarray.getJSONObject(i);

                            // This local Name hides the handler's Name field inside the loop.
                            String Name = jsonObject.getString("alphabet_name");
                            String CategoryUrl = jsonObject.getString("alphabet_url");
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            Wallpapermodel module = new Wallpapermodel(setCustumeName(Name), CategoryUrl, CategoryUrl, false);
                            AplhabetList.add(module);


                        }
                        AplhabetCategoryAdapter = null;
                        // The list is replaced by the result of GetUniqeCategoryList, so the clear
                        // above acted on the previous list object. From here on the adapter and
                        // the flag lists follow this returned list, not the raw array.
                        AplhabetCategoryimglist = GetUniqeCategoryList(AplhabetList);

                        // The flag lists are sized from the returned list, not from
                        // NewjsonAlphaarray, so they stay the same length as what the adapter
                        // shows.
                        for (int j = 0; j < AplhabetCategoryimglist.size(); j++) {
                            AplhabetCategorylistClick.add(true);
                            AplhabetCategoryisClieked.add(true);
                        }

                        // rebuild the adapter with the new data

                        AplhabetCategoryAdapter = new AplhabetCategoryListAdapter(EditorActivity.this, AplhabetCategoryimglist, AplhabetCategorylistClick,
                                AplhabetCategoryisClieked);
                        AplhabetCategoryAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleAplhabetCategory.setAdapter(AplhabetCategoryAdapter);
                        Log.e("newjsonarray", "" + NewjsonAlphaarray);
                        // This passes the whole parsed "result" array, which NewjsonAlphaarray
                        // also keeps, not the list built above.
                        SetAplhabateList("1", NewjsonAlphaarray);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            pd.dismiss();
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    //Eraser List
    private class ResponseEraserHandler extends AsyncHttpResponseHandler {
        private final String Name;


        public ResponseEraserHandler(String s) {
            Name = s;
        }

        @Override
        public void onStart() {
            super.onStart();
        }


        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (response != null) {
                try {

                    if (response.length() > 0) {
                        // The eraser lists are reset together so their indexes stay aligned.
                        // Imagelist is not touched by this handler.
                        Eraserimglist.clear();
                        EraserListClick.clear();
                        EraserisClieked.clear();
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            String ImgName = jsonObject.getString("eraser_name");

                            String CategoryUrl = jsonObject.getString("eraser_url");
                            CategoryUrl = CategoryUrl.replace(" ", "%20");
                            // Names get the "walpaper" prefix here too, and the encoded eraser_url
                            // is used for both URL arguments.
                            Wallpapermodel module = new Wallpapermodel("walpaper" + ImgName, CategoryUrl, CategoryUrl, false);

                            Eraserimglist.add(module);
                            EraserListClick.add(true);
                            EraserisClieked.add(true);


                        }


                        // rebuild the adapter with the new data
                        EraserAdapter = null;
                        EraserAdapter = new EraserListAdapter(EditorActivity.this, Eraserimglist, EraserListClick,
                                EraserisClieked);
                        EraserAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleEraser.setAdapter(EraserAdapter);

                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (pd != null) {
                        pd.dismiss();
                    }
                }

            }

        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (pd != null) {
                pd.dismiss();
            }
        }

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            pd.dismiss();
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

}
