/*
 * Binds light-mask thumbnails with Universal Image Loader. Each row shows the image string from
 * listClick at its position in a 60 dp square, and the Boolean flag in list decides whether the
 * OK_Iv tick shows. A tap reports position, view, an empty string and that flag to the listener.
 * getItemCount follows listClick.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import social.mediabanner.designer.R;

/**
 * Light mask version of RecycylerAdapter: listClick holds the image URI strings and list the
 * Boolean flags, so list must be at least as long as listClick.
 */
public class LightmaskRecycylerAdapter extends RecyclerView.Adapter<LightmaskRecycylerAdapter.ViewHolderList> {
    RecyclerViewItemClickListener listener = null;
    Context context;
    List<String> listClick;
    List<Boolean> list;
    ImageLoader imgloader;

    public LightmaskRecycylerAdapter(Context context, List<String> listClick, List<Boolean> list, ImageLoader imgloader) {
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
            iv = view.findViewById(R.id.rawLightMaskImage_Iv);
            OK_Iv = view.findViewById(R.id.OK_Iv);
        }
    }

    @Override
    public ViewHolderList onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lightmask_recyclerview, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderList holder, final int position) {
        final String item = this.listClick.get(position);

        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    // The item argument is always empty, so the listener tells rows apart by
                    // position and flag. The flag is read at click time and so reflects later
                    // changes to list.
                    listener.onItemClick(position, arg0, "", LightmaskRecycylerAdapter.this.list.get(position));
                }
            }
        });

        imgloader.displayImage(item, holder.iv);

        // E.g. 60 dp is 180 px at density 3.0. FIT_XY below stretches the image to fill that
        // square whatever its shape.
        int finalwidth1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, Resources.getSystem().getDisplayMetrics());
        holder.iv.setLayoutParams(new RelativeLayout.LayoutParams(finalwidth1, finalwidth1));
        holder.iv.setScaleType(ImageView.ScaleType.FIT_XY);

        // Row 0 clears the mask, so it never shows the tick; other rows show it when the flag is false.
        if (this.list.get(position) || position == 0) {
            holder.OK_Iv.setVisibility(View.INVISIBLE);
        } else {
            holder.OK_Iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counted from listClick, so extra entries in list are never shown.
        return listClick.size();
    }

    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
