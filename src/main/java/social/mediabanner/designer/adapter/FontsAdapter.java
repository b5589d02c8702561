/*
 * Lists font previews in a RecyclerView. Glide loads each row's image from the string at its
 * position, with image_thumb as placeholder. A tap reports position, view and that string to the
 * listener set through setonRecycleViewItemClickListnerFiles. The list is kept by reference, so
 * the caller's later changes appear once it notifies the adapter.
 */
package social.mediabanner.designer.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import social.mediabanner.designer.R;

/**
 * Shows one font preview per thumbnail URL, loaded with Glide. A click passes the position, which
 * the caller uses to index its parallel list of font URLs.
 */
public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ViewHolderList1> {
    /**
     * Stays null until set; taps are ignored until then.
     */
    RecyclerViewItemClickListener listener = null;
    Context context;
    ArrayList<String> list;
    private RequestOptions requestOptions;

    public FontsAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.image_thumb);
    }

    public class ViewHolderList1 extends RecyclerView.ViewHolder {
        ImageView imgFonts;

        public ViewHolderList1(@NonNull View itemView) {
            super(itemView);
            imgFonts = itemView.findViewById(R.id.imgFonts);
        }
    }

    @NonNull
    @Override
    public ViewHolderList1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fonts, parent, false);
        return new ViewHolderList1(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderList1 holder, final int position) {
        // Read once per bind; the click handler uses this copy and the bound position, not a later
        // lookup.
        final String item = this.list.get(position);
        holder.imgFonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, v, item, false);
                }
            }
        });
        // Each string must parse as a uri that Glide can load; the placeholder stays until the
        // load finishes.
        Glide.with(context).load(Uri.parse(item)).apply(requestOptions).into(holder.imgFonts);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setonRecycleViewItemClickListnerFiles(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
