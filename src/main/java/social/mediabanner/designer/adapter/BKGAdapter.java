/*
 * Binds a RecyclerView of 60 dp square background tiles, one per Wallpapermodel, loading each
 * entry's path into the tile through Glide with a placeholder. The model list and two Boolean
 * lists from the caller share positions and references; the first Boolean list decides on each
 * bind whether a tile shows its progress spinner. Taps on a tile image pass position, view and
 * path to the listener registered through setonRecycleViewItemClickListnerFiles, and are dropped
 * while none is registered.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.R;
import social.mediabanner.designer.utils.Wallpapermodel;

public class BKGAdapter extends RecyclerView.Adapter<BKGAdapter.ViewHolderList1> {

    /**
     * Remains null until setonRecycleViewItemClickListnerFiles is called; the tap handler tests
     * for null first.
     */
    RecyclerViewItemClickListener listener = null;
    List<Wallpapermodel> list = new ArrayList<>();
    /**
     * Indexed by adapter position during binding, so it must be at least as long as list.
     */
    List<Boolean> ImageListClick = new ArrayList<>();
    List<Boolean> isClicked = new ArrayList<>();
    List<Integer> listrandoms = new ArrayList<>();
    Context context;
    private int width;
    private int height;
    private RequestOptions requestOptions;

    /**
     * All three lists are kept by reference, so the caller's later edits appear on the next bind.
     */
    public BKGAdapter(Context context, List<Wallpapermodel> list, List<Boolean> ImageListClick, List<Boolean> isClicked
                        ) {
        this.context = context;
        this.list = list;
        this.ImageListClick = ImageListClick;
        this.isClicked = isClicked;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = context.getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        // Half the screen width, the height 90 px more: 1440 px wide gives 720 by 810.
        width = deviceWidth / 2;
        height = width + 90;
        requestOptions = new RequestOptions();
        // The placeholder drawable covers each tile until its image arrives.
        requestOptions = requestOptions.placeholder(R.drawable.image_thumb);

    }

    @Override
    public ViewHolderList1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bkg, parent, false);
        return new ViewHolderList1(view1);
    }

    @Override
    public void onBindViewHolder(final ViewHolderList1 holder, final int position) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = context.getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;
        // The path and this bind's position are what a tap reports to the listener.
        final String item = list.get(position).getPath();
        holder.ImgBkg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, v, item, false);
                }
            }
        });

        Resources r = Resources.getSystem();
        float grids5 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());
        float grids4 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, r.getDisplayMetrics());
        // 60 dp here, so background tiles are larger than the 40 dp alphabet tiles; at density 3.0
        // that is 180 px after the int cast below.
        float grids3 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams((int) grids3, (int) grids3);
        relativeParams.setMargins(0, 0, 0, 0);

            // Both branches make the same Uri-based Glide request; the asset flag only affects the
            // spinner.
            if (list.get(position).isIsfromassets()) {
                Glide.with(context).load(Uri.parse(item)).apply(requestOptions).into(holder.ImgBkg);
            } else {
                Glide.with(context).load(Uri.parse(item)).apply(requestOptions).into(holder.ImgBkg);

            }

        holder.ImgBkg.setLayoutParams(relativeParams);
        // FIT_CENTER scales the image to fit the square while keeping its aspect ratio.
        holder.ImgBkg.setScaleType(ImageView.ScaleType.FIT_CENTER);


            // An unclicked non-asset entry shows the spinner; a clicked entry hides it.
            if (!ImageListClick.get(position)) {
                if (!list.get(position).isIsfromassets()) {

                    holder.progressBar.setVisibility(View.VISIBLE);
                }
            } else {
                holder.progressBar.setVisibility(View.INVISIBLE);
            }



            if (!isClicked.get(position)) {
                holder.ImgSelected.setVisibility(View.GONE);
            } else {
                holder.ImgSelected.setVisibility(View.GONE);
            }
    }

    @Override
    public int getItemCount() {
        // One tile per model entry.
        return list.size();

    }


    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listnerFiles) {
        this.listener = listnerFiles;
    }


    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ImgSelected, ImgBkg;
        private final RelativeLayout llBKGLatest;
        ProgressBar progressBar;

        public ViewHolderList1(View itemView) {
            super(itemView);
            llBKGLatest = (RelativeLayout) itemView.findViewById(R.id.llBKGLatest);
            ImgSelected = (ImageView) itemView.findViewById(R.id.ImgSelected);
            ImgBkg = (ImageView) itemView.findViewById(R.id.ImgBkg);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            // This holder-level listener does nothing; image taps are handled by the listener
            // installed in onBindViewHolder.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
        }
    }
}
