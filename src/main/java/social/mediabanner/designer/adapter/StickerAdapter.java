/*
 * Binds sticker images into a RecyclerView, loading each item's path with Glide into a 60dp square
 * and reporting taps on the image to a registered RecyclerViewItemClickListener. The caller's
 * model list and two Boolean lists are held by reference and read at the same position on each
 * bind, so they must stay the same length. ImageListClick controls the progress bar, while the
 * selection overlay is hidden on every bind.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.R;
import social.mediabanner.designer.utils.Wallpapermodel;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolderList1> {
    Context context;
    List<Wallpapermodel> list = new ArrayList<>();
    /**
     * false keeps the progress bar visible for non-asset items; true hides it.
     */
    List<Boolean> ImageListClick = new ArrayList<>();
    List<Boolean> isClicked = new ArrayList<>();
    List<Integer> listrandoms = new ArrayList<>();
    /**
     * Null until setonRecycleViewItemClickListnerFiles runs, and taps do nothing until then.
     */
    RecyclerViewItemClickListener listener = null;
    private int width, height;
    /**
     * One options object reused by every bind so Glide shows image_thumb while an image loads.
     */
    private RequestOptions requestOptions;

    /**
     * Stores the lists themselves rather than copies; the caller updates them and then notifies
     * the adapter.
     */
    public StickerAdapter(Context context, List<Wallpapermodel> list, List<Boolean> imageListClick, List<Boolean> isClicked) {
        this.context = context;
        this.list = list;
        this.ImageListClick = imageListClick;
        this.isClicked = isClicked;
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int width1 = displaymetrics.widthPixels;
        int height1 = displaymetrics.heightPixels;

        width = width1 / 2;
        height = width + 90;

        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.image_thumb);
    }


    @NonNull
    @Override
    public StickerAdapter.ViewHolderList1 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false since RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_sticker, viewGroup, false);

        return new StickerAdapter.ViewHolderList1(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderList1 holder, final int position) {

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        final String itemPath = list.get(position).getPath();

        // The listener captures the bind-time position and path, and it always passes false as the
        // last argument.
        holder.ImgPersionaliz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(position, view, itemPath, false);
            }
        });
        Resources r = Resources.getSystem();
        float px2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());
        float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, r.getDisplayMetrics());

        // 60dp in system display pixels; at density 3.0 this is 180, so the sticker is 180 x 180
        // px.
        float dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics());
        int dimen = (int) dimension;
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(dimen, dimen);
        params1.setMargins(0, 0, 0, 0);

        // Both branches load the parsed URI with the shared placeholder options, so asset and
        // non-asset stickers load the same way.
        if (list.get(position).isIsfromassets()) {
            Glide.with(context)
                    .load(Uri.parse(itemPath))
                    .apply(requestOptions)
                    .into(holder.ImgPersionaliz)
            ;
        } else {
            Glide.with(context)
                    .load(Uri.parse(itemPath))
                    .apply(requestOptions)
                    .into(holder.ImgPersionaliz);
        }

        // The square params replace whatever size the row layout declared for the image.
        holder.ImgPersionaliz.setLayoutParams(params1);
        holder.ImgPersionaliz.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Asset stickers skip the inner check, so in this branch the bind leaves their progress
        // bar as it was.
        if (!ImageListClick.get(position)) {

            if (!list.get(position).isIsfromassets()) {
                holder.progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
        // Both branches hide the overlay, but isClicked still needs an entry for each position
        // because get runs on every bind.
        if (!isClicked.get(position)) {
            holder.ImgSelected.setVisibility(View.GONE);
        } else {
            holder.ImgSelected.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Counted from the model list alone, so each Boolean list must have at least this many
        // entries.
        return list.size();
    }

    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener) {
        this.listener = listener;


    }

    public class ViewHolderList1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RelativeLayout llLatest;
        ImageView ImgPersionaliz, ImgSelected;


        ProgressBar progressBar;

        public ViewHolderList1(@NonNull View itemView) {
            super(itemView);
            llLatest = (RelativeLayout) itemView.findViewById(R.id.llLatest);
            ImgSelected = (ImageView) itemView.findViewById(R.id.ImgSelected);
            // This image field is bound to the ImgSticker view of row_sticker.
            ImgPersionaliz = (ImageView) itemView.findViewById(R.id.ImgSticker);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
