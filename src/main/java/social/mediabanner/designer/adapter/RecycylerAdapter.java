/*
 * Displays image URI strings from listClick as 60dp square thumbnails via the caller's Universal
 * Image Loader, with one Boolean per row in list controlling the OK_Iv overlay. The item count
 * comes from listClick, so list must have at least as many entries. A tap on the image reports the
 * bind-time position, an empty name and that row's Boolean to one RecyclerViewItemClickListener.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.R;

public class RecycylerAdapter extends RecyclerView.Adapter<RecycylerAdapter.ViewHolderList> {
    RecyclerViewItemClickListener listener = null;
    Context context;
    /**
     * Holds the image URI strings; its size is the row count.
     */
    List<String> listClick = new ArrayList<>();
    /**
     * Per-row flag: true hides OK_Iv, and the same value is sent as the click's boolean argument.
     */
    List<Boolean> list = new ArrayList<Boolean>();
    ImageLoader imgloader;

    public RecycylerAdapter(Context context, List<String> listClick, List<Boolean> list, ImageLoader imgloader) {
        this.context = context;
        this.list = list;
        this.listClick = listClick;
        this.imgloader = imgloader;
    }

    public class ViewHolderList extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView OK_Iv;

        public ViewHolderList(View view) {
            super(view);
            iv = view.findViewById(R.id.rawStickerImage_Iv);
            OK_Iv = view.findViewById(R.id.OK_Iv);


            // Every listed density gets CENTER_CROP, and other densities keep the layout's scale
            // type; onBindViewHolder then sets FIT_XY on every bind, which replaces this.
            int density = context.getResources().getDisplayMetrics().densityDpi;
            switch (density) {
                case DisplayMetrics.DENSITY_LOW:
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
            }

        }
    }

    @Override
    public ViewHolderList onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recyclerview, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderList holder, final int position) {
        final String item = this.listClick.get(position);

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    // The flag is read from list when the tap happens, so a change to list reaches
                    // the callback even without a rebind.
                    listener.onItemClick(position, arg0, "", RecycylerAdapter.this.list.get(position));
                }
            }
        });

        imgloader.displayImage(item, holder.iv);

        float finalwidth;

        finalwidth = 60;

        // 60dp converted with the system display metrics, e.g. 60 x 2.0 = 120 pixels on a
        // density-2.0 screen.
        int finalwidth1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, finalwidth, Resources.getSystem().getDisplayMetrics());

        RelativeLayout.LayoutParams paramsImageView =new RelativeLayout.LayoutParams(finalwidth1, finalwidth1);
        paramsImageView.setMargins(0, 0, 0, 0);
        holder.iv.setLayoutParams(paramsImageView);

        holder.iv.setScaleType(ImageView.ScaleType.FIT_XY);

        // OK_Iv is hidden for flagged rows and always for position 0; e.g. flags [false, false,
        // true] give hidden, shown, hidden.
        if (this.list.get(position)) {
            holder.OK_Iv.setVisibility(View.INVISIBLE);
        } else {
            if (position == 0) {
                holder.OK_Iv.setVisibility(View.INVISIBLE);
            } else {
                holder.OK_Iv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listClick.size();
    }
    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener){
        this.listener = listener;
    }
}
