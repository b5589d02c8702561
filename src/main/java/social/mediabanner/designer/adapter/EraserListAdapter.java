/*
 * Binds each Wallpapermodel path to a row. Glide loads the uri into the row's image, a tap hands
 * position and path to the RecyclerViewItemClickListener, and two flag lists decide the spinner
 * and the selection overlay. The caller owns the lists, changes the flags itself and then notifies
 * the adapter to rebind. The six-argument constructor lets a subclass use its own row layout and
 * image id while keeping this binding.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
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

import java.util.List;

import social.mediabanner.designer.R;
import social.mediabanner.designer.utils.Wallpapermodel;

/**
 * Shows eraser brush thumbnails for Wallpapermodel paths, like BrushListAdapter. The lists are
 * kept by reference; ImageListClick and isClicked must be at least as long as list. The clicked
 * view is the row's image, whose id tells the listener which list was tapped.
 */
public class EraserListAdapter extends RecyclerView.Adapter<EraserListAdapter.ViewHolderList1> {
    /**
     * Null until setonRecycleViewItemClickListnerFiles is called; taps before that do nothing.
     */
    RecyclerViewItemClickListener listener = null;
    Context context;
    private RequestOptions requestOptions;
    List<Wallpapermodel> list;
    /**
     * Indexed by position like list and only read here, never written.
     */
    List<Boolean> ImageListClick;
    /**
     * Only read here; the caller flips entries to move the selection and then rebinds.
     */
    List<Boolean> isClicked;
    private final int layout;
    private final int imageId;

    public EraserListAdapter(Context context, List<Wallpapermodel> list, List<Boolean> ImageListClick, List<Boolean> isClicked) {
        this(context, list, ImageListClick, isClicked, R.layout.row_eraserlist, R.id.ImgEraserList);
    }

    /**
     * Package-private so LightMaskListAdapter can pass row_lightmasklist and ImgLightMask.
     */
    EraserListAdapter(Context context, List<Wallpapermodel> list, List<Boolean> ImageListClick, List<Boolean> isClicked, int layout, int imageId) {
        this.layout = layout;
        this.imageId = imageId;
        this.context = context;
        this.list = list;
        this.ImageListClick = ImageListClick;
        this.isClicked = isClicked;
        requestOptions = new RequestOptions();
        // image_thumb shows in each row until Glide finishes its load.
        requestOptions.placeholder(R.drawable.image_thumb);
    }

    @Override
    public ViewHolderList1 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolderList1(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderList1 holder, final int position) {
        final String item = list.get(position).getPath();
        holder.ImgEraserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the one captured at bind time; the last argument is always false
                    // for this list.
                    listener.onItemClick(position, view, item, false);
                }
            }
        });
        Glide.with(context).load(Uri.parse(item)).apply(requestOptions).into(holder.ImgEraserList);

        Resources r = Resources.getSystem();
        // 60 dp in pixels from the system metrics, e.g. 120 px at density 2.0. The overlay and the
        // image both get this square, centred in the row.
        float pxheight1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, r.getDisplayMetrics());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) pxheight1, (int) pxheight1);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.ImgSelected.setLayoutParams(params);
        holder.ImgEraserList.setLayoutParams(params);
        holder.ImgEraserList.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The spinner shows while a downloaded image is loading and hides once it has loaded.
        if (ImageListClick.get(position)) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        } else {
            // Asset rows are never switched to a visible spinner here; only downloaded rows whose
            // flag is still false are.
            if (!list.get(position).isIsfromassets()) {
                holder.progressBar.setVisibility(View.VISIBLE);
            }
        }
        // The overlay marks the selected row, whose flag is false.
        if (!isClicked.get(position)) {
            holder.ImgSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ImgSelected.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolderList1 extends RecyclerView.ViewHolder {
        ImageView ImgSelected;
        ImageView ImgEraserList;
        ProgressBar progressBar;

        public ViewHolderList1(View itemView) {
            super(itemView);
            // imageId comes from the constructor, so one holder serves both row layouts; each
            // layout must also contain ImgSelected and progressBar.
            ImgEraserList = itemView.findViewById(imageId);
            ImgSelected = itemView.findViewById(R.id.ImgSelected);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
