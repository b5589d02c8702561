package social.mediabanner.designer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.winsontan520.WScratchView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import social.mediabanner.designer.adapter.BrushListAdapter;
import social.mediabanner.designer.adapter.LightMaskListAdapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.adapter.ShapListAdapter;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.utils.AdsUtils;
import social.mediabanner.designer.utils.Wallpapermodel;

public class EditorActivity extends Activity implements RecyclerViewItemClickListener, StickerView.OnStickerOperationListener, StickerImageView.OnStickerImageOperationListener {

    ShapListAdapter ShapAdapter;
    LightMaskListAdapter LightMaskAdapter;

    private List<Wallpapermodel> Shapimglist = new ArrayList<Wallpapermodel>();
    private List<Boolean> ShapListClick = new ArrayList<Boolean>();
    private List<Boolean> ShapisClieked = new ArrayList<Boolean>();
    private List<Wallpapermodel> LightMaskimglist = new ArrayList<Wallpapermodel>();
    private List<Boolean> LightMaskListClick = new ArrayList<Boolean>();
    private List<Boolean> LightMaskisClieked = new ArrayList<Boolean>();
    ProgressDialog pd;
    private BrushListAdapter BrushAdapter;
    Bitmap mybits;
    File file;
    private WScratchView scratchView;
    private List<Wallpapermodel> Brushimglist = null;
    private List<Boolean> BrushListClick = new ArrayList<Boolean>();
    private List<Boolean> BrushisClieked = new ArrayList<Boolean>();
    private RecyclerView recycleBrush;
    RecyclerView recycleShap;
    private RecyclerView LstLightMask;
    String Tital;

    StickerView stickerView;
    StickerImageView stickerImageView;

    /**
     * Fills the shape list from a JSON body whose "result" array holds shape_mask_name and
     * shape_mask_url entries.
     */
    private class ResponseShapHandler extends AsyncHttpResponseHandler {

        private final String Name;

        @Override
        public void onStart() {
            super.onStart();
        }

        public ResponseShapHandler(String Name) {
            this.Name = Name;
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            // A null or empty response leaves the lists and the current adapter untouched.
            if (response == null) {

            } else {
                if (response.length() > 0) {

                    try {
                        // The three lists are parallel: index i in each refers to the same item,
                        // so they are cleared together and must stay the same length. Clearing
                        // happens before parsing, so a parse error leaves them empty.
                        Shapimglist.clear();
                        ShapListClick.clear();
                        ShapisClieked.clear();

                        JSONObject jobj = new JSONObject(response);

                        // Throws if "result" is missing or not an array. The catch below only logs
                        // it and closes the dialog.
                        JSONArray result = jobj.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject temparray = result.getJSONObject(i);
                            String iscatgeory = temparray.getString("shape_mask_name");
                            String Image = temparray.getString("shape_mask_url");

                            // Every space becomes %20 so the URL can be requested as is, e.g. "a b
                            // c.png" becomes "a%20b%20c.png".
                            Image = Image.replace(" ", "%20");

                            // The id is the shape name prefixed with "walpaper". The same URL is
                            // passed as both image arguments.
                            Wallpapermodel model = new Wallpapermodel("walpaper" + iscatgeory, Image, Image, false);

                            Shapimglist.add(model);
                            // One flag per image in each flag list keeps all three lists at equal
                            // length.
                            ShapListClick.add(true);
                            ShapisClieked.add(true);
                        }
                        // A new adapter is built for every response and replaces the one on the
                        // RecyclerView.
                        ShapAdapter = null;
                        ShapAdapter = new ShapListAdapter(EditorActivity.this, Shapimglist, ShapListClick, ShapisClieked);
                        ShapAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleShap.setAdapter(ShapAdapter);
                        // Setting pd to null here makes onFinish skip its own dismiss. The catch
                        // path leaves pd set, so onFinish dismisses it again.
                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (pd != null) {
                            pd.dismiss();
                        }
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
        public void onFailure(Throwable e, String s) {
            super.onFailure(e, s);
            pd.dismiss();
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same as the shape handler, but the list gets an extra leading local "none" row before the
     * light_mask_name and light_mask_url entries.
     */
    private class ResponseLightMaskHandler extends AsyncHttpResponseHandler {

        private final String Name;

        @Override
        public void onStart() {
            super.onStart();
        }

        public ResponseLightMaskHandler(String Name) {
            this.Name = Name;
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (response == null) {

            } else {
                if (response.length() > 0) {

                    try {
                        LightMaskimglist.clear();
                        LightMaskListClick.clear();
                        LightMaskisClieked.clear();

                        JSONObject jobj = new JSONObject(response);

                        JSONArray result = jobj.getJSONArray("result");
                        Wallpapermodel model;
                        // the first entry is a "none" option, the rest come from the response
                        for (int i = 0; i < result.length() + 1; i++) {

                            if (i == 0) {

                                String Image = "file:///android_asset/none.png";
                                Image = Image.replace(" ", "%20");
                                // The id of this row is "walpaper0", built from the loop index
                                // rather than from a name.
                                model = new Wallpapermodel("walpaper" + i, Image, Image, false);
                                LightMaskimglist.add(model);
                            } else {
                                // Row 0 is the local asset, so response item i - 1 fills row i.
                                // With 3 items there are 4 rows, and row 3 reads item 2.
                                JSONObject temparray = result.getJSONObject(i - 1);
                                String iscatgeory = temparray.getString("light_mask_name");
                                String Image = temparray.getString("light_mask_url");
                                Image = Image.replace(" ", "%20");
                                model = new Wallpapermodel("walpaper" + iscatgeory, Image, Image, false);
                                LightMaskimglist.add(model);
                            }

                            LightMaskListClick.add(true);
                            LightMaskisClieked.add(true);
                        }
                        LightMaskAdapter = null;
                        LightMaskAdapter = new LightMaskListAdapter(EditorActivity.this, LightMaskimglist, LightMaskListClick, LightMaskisClieked);
                        LightMaskAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        LstLightMask.setAdapter(LightMaskAdapter);
                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (pd != null) {
                            pd.dismiss();
                        }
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
        public void onFailure(Throwable e, String s) {
            super.onFailure(e, s);
            pd.dismiss();
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills the brush list from "result" entries holding brush_name and brush_url, in response
     * order.
     */
    private class ResponseBrushHandler extends AsyncHttpResponseHandler {

        private final String Name;

        @Override
        public void onStart() {
            super.onStart();
        }

        public ResponseBrushHandler(String Name) {
            this.Name = Name;
        }

        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (response == null) {

            } else {
                if (response.length() > 0) {

                    try {
                        // Parallel lists, as in the shape handler. All three must change together.
                        Brushimglist.clear();
                        BrushListClick.clear();
                        BrushisClieked.clear();

                        JSONObject jobj = new JSONObject(response);

                        JSONArray result = jobj.getJSONArray("result");
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject temparray = result.getJSONObject(i);
                            String iscatgeory = temparray.getString("brush_name");
                            String Image = temparray.getString("brush_url");

                            Image = Image.replace(" ", "%20");

                            Wallpapermodel model = new Wallpapermodel("walpaper" + iscatgeory, Image, Image, false);

                            Brushimglist.add(model);
                            BrushListClick.add(true);
                            BrushisClieked.add(true);
                        }
                        BrushAdapter = null;
                        BrushAdapter = new BrushListAdapter(EditorActivity.this, Brushimglist, BrushListClick, BrushisClieked);
                        BrushAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
                        recycleBrush.setAdapter(BrushAdapter);
                        if (pd != null) {
                            pd.dismiss();
                            pd = null;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (pd != null) {
                            pd.dismiss();
                        }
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
        public void onFailure(Throwable e, String s) {
            super.onFailure(e, s);
            pd.dismiss();
            Toast.makeText(EditorActivity.this, "Something went wrong! Please try again later.", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Shows a modal, non-cancelable dialog while running, then applies mybits to the scratch view
     * on the main thread.
     */
    public class loadBlureimage extends AsyncTask<Bitmap, Bitmap, Bitmap> {
        int progress = 0;

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This is the activity-wide pd field, the same one the HTTP handlers dismiss and
            // clear.
            pd = new ProgressDialog(EditorActivity.this);
            pd.setMessage("Loading");
            pd.setCancelable(false);
            pd.show();

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            pd.dismiss();

            // The scratch bitmap is set before deFault_blur runs.
            scratchView.setScratchBitmap(mybits);
            deFault_blur();

        }
    }
    /**
     * Saves the edited image off the main thread, then opens the viewer for the saved file.
     */
    class saveImage extends AsyncTask {
        /**
         * This local dialog hides the activity's pd field, so the HTTP handlers never touch it.
         */
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(EditorActivity.this);
            pd.setMessage("Saving the Image!!");
            pd.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Runs on the background thread, so it must not touch views.
            saveEditorImage();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (pd != null) {
                pd.dismiss();
            }
            // The sticker lists are static and outlive this activity. Clearing them stops stickers
            // carrying over into the next editor session.
            StickerImageView.stickers.clear();
            StickerView.stickers.clear();

            Intent i = new Intent(EditorActivity.this, ViewImage_Activity.class);
            // Reads the file field, which must be non-null by now or this throws.
            i.putExtra("imgPath", file.getAbsolutePath());
            i.putExtra("Type", Tital);
            i.putExtra("isfromcreation" , false);
            startActivity(i);
            // This activity is finished before the interstitial is shown with it as the context.
            finish();
            AdsUtils.showStartAppInterstitial(EditorActivity.this);
        }
    }

}
