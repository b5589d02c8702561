package social.mediabanner.designer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.loopj.android.http.AsyncHttpClient;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import social.mediabanner.designer.adapter.AplhabetAdapter;
import social.mediabanner.designer.adapter.BrushListAdapter;
import social.mediabanner.designer.adapter.LightMaskListAdapter;
import social.mediabanner.designer.adapter.RecyclerViewItemClickListener;
import social.mediabanner.designer.adapter.ShapListAdapter;
import social.mediabanner.designer.imagesticker.StickerImageView;
import social.mediabanner.designer.online.JSONParser;
import social.mediabanner.designer.stickers.StickerView;
import social.mediabanner.designer.utils.Utils;
import social.mediabanner.designer.utils.Wallpapermodel;

public class EditorActivity extends Activity implements RecyclerViewItemClickListener, StickerView.OnStickerOperationListener, StickerImageView.OnStickerImageOperationListener {
    private RecyclerView recycleBrush;
    private RecyclerView LstLightMask;
    private BrushListAdapter BrushAdapter;
    private AplhabetAdapter alphabetAdapter;
    RecyclerView recycleAplhabet;
    RecyclerView recycleShap;

    LightMaskListAdapter LightMaskAdapter;
    ShapListAdapter ShapAdapter;
    ProgressDialog pd;

    private String MainUrl = "http://service-one.example/webservice/webservice.php";
    private String jsonstr="json";
    private String paramsbrush= "{\"name\":\"brushs\"}";
    private String paramseraser= "{\"name\":\"eraser\"}";
    private String paramsLightMask= "{\"name\":\"lightmask\"}";
    private String paramsShaps= "{\"name\":\"shapemask\"}";
    private String paramsStickerSubcategory= "{\"name\":\"stickers_categories\"}";
    private String paramsAlphbatecategory= "{\"name\":\"alphabet\"}";

    private String MainUrl2 = "http://service-two.example/webservice/webservice.php";

    private List<Wallpapermodel> Brushimglist = null;
    private List<Boolean> BrushListClick = new ArrayList<>();
    private List<Boolean> BrushisClieked = new ArrayList<>();

    private List<Wallpapermodel> LightMaskimglist =new ArrayList<>();
    private List<Boolean> LightMaskListClick = new ArrayList<>();
    private List<Boolean> LightMaskisClieked = new ArrayList<>();

    private List<Wallpapermodel> Shapimglist =new ArrayList<>();
    private List<Boolean> ShapListClick = new ArrayList<>();
    private List<Boolean> ShapisClieked = new ArrayList<>();

    private List<Wallpapermodel> Alphabetimglist =new ArrayList<>();
    private List<Boolean> AlphabetlistClick = new ArrayList<>();
    private List<Boolean> AlphabetisClieked = new ArrayList<>();

    String[] Bruses;

    private void InternetInitBrush (final String Name) {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                pd = new ProgressDialog(EditorActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60000);
                        try {
                            URL url = new URL(MainUrl);
                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramsbrush), new ResponseBrushHandler(Name));

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                }, 0);

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void InternetInitLightMask (final String Name) {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {

                pd = new ProgressDialog(EditorActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60000);
                        try {
                            URL url = new URL(MainUrl2);
                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramsLightMask), new ResponseLightMaskHandler(Name));

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                }, 0);

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void InternetInitShap (final String Name) {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                pd = new ProgressDialog(EditorActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60000);
                        try {
                            URL url = new URL(MainUrl);
                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramsShaps), new ResponseShapHandler(Name));

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                }, 0);

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void InternetInitEraser (final String Name) {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                pd = new ProgressDialog(EditorActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60000);
                        try {
                            URL url = new URL(MainUrl);
                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramseraser), new ResponseEraserHandler(Name));

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                }, 0);

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLightMaskList() {
        LightMaskimglist.clear();
        if (LightMasks == null) {
            AssetManager assetManager = getAssets();

            try {
                LightMasks = assetManager.list("lightmask");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < LightMasks.length; i++) {

            try {
                // Only assets that can be opened are listed
                BitmapFactory.decodeStream(getAssets().open("lightmask/" + LightMasks[i]));

                Wallpapermodel wallpapermodel = new Wallpapermodel("" + i, "file:///android_asset/lightmask/" + LightMasks[i], "" + LightMasks[i], true);
                LightMaskimglist.add(wallpapermodel);

            } catch (IOException e) {

            }

        }

        for (int i = 0; i < LightMaskimglist.size(); i++) {
            LightMaskListClick.add(i, true);
            LightMaskisClieked.add(i, true);
        }
        LightMaskAdapter = new LightMaskListAdapter(this, LightMaskimglist, LightMaskListClick, LightMaskisClieked);
        LightMaskAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);

        LstLightMask.setAdapter(LightMaskAdapter);
    }


    String[] LightMasks;

    private void setBrushList() {
        Brushimglist.clear();
        if (Bruses == null) {
            AssetManager assetManager = getAssets();

            try {
                Bruses = assetManager.list("brush");

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < Bruses.length; i++) {

            try {
                BitmapFactory.decodeStream(getAssets().open("brush/" + Bruses[i]));

                Wallpapermodel wallpapermodel = new Wallpapermodel("" + i, "file:///android_asset/brush/" + Bruses[i], "" + Bruses[i], true);
                Brushimglist.add(wallpapermodel);

            } catch (IOException e) {

            }

        }

        for (int i = 0; i < Brushimglist.size(); i++) {
            BrushListClick.add(i, true);
            BrushisClieked.add(i, true);
        }
        BrushAdapter = new BrushListAdapter(this, Brushimglist, BrushListClick, BrushisClieked);
        BrushAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);

        recycleBrush.setAdapter(BrushAdapter);
    }


    String[] Shapes;

    private void setShapList() {
        Shapimglist.clear();
        if (Shapes == null) {
            AssetManager assetManager = getAssets();

            try {
                Shapes = assetManager.list("Shap");

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < Shapes.length; i++) {

            try {
                BitmapFactory.decodeStream(getAssets().open("Shap/" + Shapes[i]));

                Wallpapermodel wallpapermodel = new Wallpapermodel("" + i, "file:///android_asset/Shap/" + Shapes[i], "" + Shapes[i], true);
                Shapimglist.add(wallpapermodel);

            } catch (IOException e) {

            }

        }

        for (int i = 0; i < Shapimglist.size(); i++) {
            ShapListClick.add(i, true);
            ShapisClieked.add(i, true);
        }
        ShapAdapter = new ShapListAdapter(this, Shapimglist, ShapListClick, ShapisClieked);
        ShapAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);
        recycleShap.setAdapter(ShapAdapter);
    }


    private void InternetInitCategory() {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                if (pd!=null){
                    pd.dismiss();
                    pd=null;
                }else {
                    pd = new ProgressDialog(EditorActivity.this);
                    pd.setCancelable(false);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setMessage("please wait!!");
                    pd.show();
                    pd.setProgress(0);

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            AsyncHttpClient client = new AsyncHttpClient();
                            client.setTimeout(60000);
                            try {
                                URL url = new URL(MainUrl);
                                client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramsStickerSubcategory), new ResponseCategoryHandler());

                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                    }, 0);
                }

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void GetStickerList(String Name) {
        if (Utils.isNetworkAvailable(EditorActivity.this)) {
            InternetInitSticker(Name);
        } else {
            Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
        }
    }

    private void InternetInitSticker(final String Name) {
        try {
            if (pd!=null){
                pd.dismiss();
                pd=null;
            }else {
                pd = new ProgressDialog(EditorActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("please wait!!");
                pd.show();
                pd.setProgress(0);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.setTimeout(60000);
                        try {
                            URL url = new URL(MainUrl);
                            String paramsStickers = "{\"name\":\"stickers\",\"categoryname\":\"" + Name + "\"}";
                            Log.e("paramsStickerss=>",""+paramsStickers);

                            client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr, paramsStickers), new ResponseStickerHandler(Name));

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                    }

                }, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void InternetInitAlphbateCategory() {
        try {
            if (Utils.isNetworkAvailable(EditorActivity.this)) {
                if (pd!=null){
                    pd.dismiss();
                    pd=null;
                }else {
                    pd = new ProgressDialog(EditorActivity.this);
                    pd.setCancelable(false);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setMessage("please wait!!");
                    pd.show();
                    pd.setProgress(0);

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            AsyncHttpClient client = new AsyncHttpClient();
                            client.setTimeout(60000);
                            try {
                                URL url = new URL(MainUrl);
                                client.post(EditorActivity.this, url.toString(), JSONParser.putParams(jsonstr,paramsAlphbatecategory), new ResponseAlphbateCategoryHandler("Sample"));

                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }

                    }, 0);
                }

            } else {
                Toast.makeText(EditorActivity.this, "No Internet Conection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Prefixes the name with "walpaper", zero-padded to eight characters; null for longer names
    private String setCustumeName(String CurrentName) {
        String Name=null;
        if (CurrentName.length()==1) {
            Name = "walpaper0000000" + CurrentName;

        } else if (CurrentName.length()==2) {
            Name = "walpaper000000" + CurrentName;

        } else if (CurrentName.length()==3) {
            Name = "walpaper00000" + CurrentName;

        } else if (CurrentName.length()==4) {
            Name = "walpaper0000" + CurrentName;

        } else if (CurrentName.length()==5) {
            Name = "walpaper000" + CurrentName;

        } else if (CurrentName.length()==6) {
            Name = "walpaper00" + CurrentName;

        } else if (CurrentName.length()==7) {
            Name = "walpaper0" + CurrentName;

        } else if (CurrentName.length()==8) {
            Name = "walpaper" + CurrentName;
        }

        return Name;
    }

    // Keeps the first entry for each distinct id, ordered by id
    private List<Wallpapermodel> GetUniqeCategoryList(List<Wallpapermodel> Countwalllist) {

        List<String> dups = new ArrayList<>();
        for (int i = 0; i < Countwalllist.size(); i++) {
            dups.add(Countwalllist.get(i).getId());
        }

        Set<String> uniques = new HashSet<>();
        for (Wallpapermodel str : Countwalllist) {
            uniques.add(str.getId());
        }


        List<String> unilist = new ArrayList<>(uniques);
        Collections.sort(unilist);

        List<Integer> DupliPosition=new ArrayList<>();

        for (String str2 : unilist) {
            DupliPosition.add(dups.indexOf(str2));
            Log.e("Duplicate Data",""+str2);
            Log.e("Duplicate Data Pos",""+dups.indexOf(str2));
        }


        List<Wallpapermodel> Newlist = new ArrayList<>();
        for (int i = 0; i < DupliPosition.size(); i++) {
            Log.e("POS ",""+DupliPosition.get(i));
            Newlist.add(Countwalllist.get(DupliPosition.get(i)));
            Log.e("Duplicate",""+Countwalllist.get(DupliPosition.get(i)));
        }
        return Newlist;
    }

    private void SetAplhabateList(String Name,JSONArray IMagelist) {
        Alphabetimglist.clear();
        AlphabetlistClick.clear();
        AlphabetisClieked.clear();

        for (int i = 0; i < IMagelist.length(); i++) {

            JSONObject jsonObject = null;
            try {
                jsonObject = IMagelist.getJSONObject(i);
                String alphabet_name= jsonObject.getString("alphabet_name");
                String alphabet_url=jsonObject.getString("alphabet_url").replace(" ","%20");
                Wallpapermodel wallpapermodel = new Wallpapermodel("walpaper"+alphabet_name, alphabet_url,alphabet_url, false);
                if (alphabet_name.equals(Name)) {
                    Alphabetimglist.add(wallpapermodel);
                    AlphabetlistClick.add(true);
                    AlphabetisClieked.add(true);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        Wallpapermodel wallpapermodel = new Wallpapermodel("WForClose", "","", false);
        Alphabetimglist.add(wallpapermodel);
        AlphabetlistClick.add(true);
        AlphabetisClieked.add(true);

        alphabetAdapter = null;
        alphabetAdapter = new AplhabetAdapter(this, Alphabetimglist, AlphabetlistClick, AlphabetisClieked);
        alphabetAdapter.setonRecycleViewItemClickListnerFiles(EditorActivity.this);

        recycleAplhabet.setAdapter(alphabetAdapter);

    }

}
