/*
 * Lists background images, loading each item's path through Glide into a centered 60dp square that
 * is stretched to fill it. A selection overlay and a progress bar on each row are driven by two
 * Boolean lists read at the same position as the items. A tap on the image reports the position
 * and the path to a registered listener. The item list is held by reference, so changes the caller
 * makes to it show on the next refresh.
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

public class BKGListAdapter extends RecyclerView.Adapter<BKGListAdapter.ViewHolderList1> {
    /**
     * Null until the setter runs, and image taps are ignored while it is null.
     */
    RecyclerViewItemClickListener listener = null;
    Context context;
    private int width;
    private int height;
    private RequestOptions requestOptions;
    List<Wallpapermodel> list = new ArrayList<>();
    /**
     * Read in parallel with list, and each entry decides whether that row's progress bar is
     * hidden.
     */
    List<Boolean> ImageListClick = new ArrayList<>();
    /**
     * Read in parallel with list: false shows the row's selection overlay and true hides it.
     */
    List<Boolean> isClicked = new ArrayList<>();
    List<Integer> listrandoms = new ArrayList<>();


    public BKGListAdapter(Context context, List<Wallpapermodel> list, List<Boolean> ImageListClick, List<Boolean> isClicked) {
        this.context = context;
        this.list = list;
        this.ImageListClick = ImageListClick;
        this.isClicked = isClicked;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeigth = dm.heightPixels;

        // For a 1080-pixel-wide screen this gives a width of 540 and a height of 630.
        width = screenWidth / 2;
        height = width + 90;
        requestOptions = new RequestOptions();
        // Glide shows this drawable in the image view while the picture loads.
        requestOptions.placeholder(R.drawable.image_thumb);


    }

    @Override
    public ViewHolderList1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bkglist, parent, false);
        return new ViewHolderList1(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderList1 holder, final int position) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeigth = dm.heightPixels;

        // The path is both the image source and the value passed to the listener, and it is
        // captured at bind time together with the position.
        final String item = list.get(position).getPath();
        holder.Imgbkglist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, view, item, false);
                }
            }
        });
        // The dp values are turned into pixels with the system density, so 50dp by 70dp at density
        // 2.0 gives 100 by 140 pixels.
        float dp1 = 50f;
        Resources r = Resources.getSystem();
        float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp1, r.getDisplayMetrics());
        float dp2 = 70f;
        float px2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp2, r.getDisplayMetrics());

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) px1, (int) px2);
        params1.setMargins(3, 3, 3, 3);


        // Glide parses the path as a Uri and loads it with the placeholder options into the row's
        // image.
        if (list.get(position).isIsfromassets()) {
            Glide.with(context).load(Uri.parse(item)).apply(requestOptions).into(holder.Imgbkglist);
        } else {
            Glide.with(context).load(Uri.parse(item)).apply(requestOptions).into(holder.Imgbkglist);

        }
        float dpheight1 = 60f;
        float pxheight1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpheight1, r.getDisplayMetrics());
        // 60dp at density 3.0 gives a square of 180 pixels. One params object centers both the
        // overlay and the image at that size, so they overlap exactly.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) pxheight1, (int) pxheight1);
        params.setMargins(0, 0, 0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.ImgSelected.setLayoutParams(params);
        holder.Imgbkglist.setLayoutParams(params);
        // FIT_XY stretches the image to fill the square whatever its aspect ratio.
        holder.Imgbkglist.setScaleType(ImageView.ScaleType.FIT_XY);
        // A true entry hides the bar. A false entry shows it only for items not from assets, and
        // an asset row's bar keeps whatever visibility it already had.
        if (ImageListClick.get(position)) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        } else {
            if (!list.get(position).isIsfromassets()) {

                holder.progressBar.setVisibility(View.VISIBLE);
            }

        }
        // The overlay is visible for rows not clicked and hidden for clicked ones.
        if(!isClicked.get(position))
        {
            holder.ImgSelected.setVisibility(View.VISIBLE);
        }else
        {
            holder.ImgSelected.setVisibility(View.INVISIBLE);

        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    // Setter Method
    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ImgSelected;
        ImageView Imgbkglist;
        ProgressBar progressBar;
        private final RelativeLayout llLatest;

        public ViewHolderList1(View itemView) {
            super(itemView);
            llLatest = (RelativeLayout) itemView.findViewById(R.id.llLatest);
            Imgbkglist = itemView.findViewById(R.id.Imgbkglist);
            ImgSelected = itemView.findViewById(R.id.ImgSelected);

            progressBar = itemView.findViewById(R.id.progressBar);
            // Row clicks go to this holder's empty handler, and selection is reported only through
            // the listener set on Imgbkglist during binding.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {


        }
    }


}
