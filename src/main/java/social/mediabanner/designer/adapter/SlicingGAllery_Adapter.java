/*
 * Fills a grid or list of saved creation images, given as file paths, giving each row a thumbnail,
 * a label taken from the file name, and delete and share buttons. The constructor copies the paths
 * into its own list, so deletes change only this adapter's copy, and getView reuses rows through a
 * ViewHolder tag while installing fresh click handlers on every bind. The host context must be a
 * MyCreation_Activity, because opening an image and deleting the last one both cast it and finish
 * it. Deleting removes the file, its MediaStore row and the list entry, then refreshes the view.
 */
package social.mediabanner.designer.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import social.mediabanner.designer.MyCreation_Activity;
import social.mediabanner.designer.R;
import social.mediabanner.designer.ViewImage_Activity;

public class SlicingGAllery_Adapter extends BaseAdapter {
    /**
     * Adapter-owned copy of the paths; every callback indexes into it by position.
     */
    ArrayList<String> data = new ArrayList<String>();
    String bucket;
    /**
     * Half the screen width, used as both sides of the thumbnail.
     */
    int width = 0;
    ImageLoader imageLoader;
    int height;
    String id;
    private final Context mContext;

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Shifts later entries down by one; callers must call notifyDataSetChanged afterwards, as
     * deleteTmpFile does.
     */
    void remove(int position) {
        data.remove(position);
    }

    private LayoutInflater infalter;

    public SlicingGAllery_Adapter(Context context, ArrayList<String> list, ImageLoader imageLoader) {

        mContext = context;
        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // addAll copies the element references into this adapter's own list, so removals here
        // leave the caller's list untouched.
        data.addAll(list);
        this.imageLoader = imageLoader;

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        width = displaymetrics.widthPixels;
        height = displaymetrics.heightPixels;
        width = width / 2;
        height = width + 90;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views cached in a ViewHolder stored as the tag; otherwise the cached holder is read
        // back.
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.row_mycreationgallery, null);
            holder = new ViewHolder();

            holder.ivThumb = (ImageView) convertView
                    .findViewById(R.id.rowimage_Iv);

            holder.txtType = (TextView) convertView.findViewById(R.id.txtType);
            holder.rowtemp_Iv = (ImageView) convertView.findViewById(R.id.rowtemp_Iv);
            holder.btnDel = (Button) convertView.findViewById(R.id.btndelete);
            holder.btnshare = (Button) convertView.findViewById(R.id.btnshare);
            // Set only when the row is first inflated, and recycled rows keep it; on a 1080 px
            // wide screen width is 540, giving a 540 x 540 thumbnail.
            holder.ivThumb.setLayoutParams(new FrameLayout.LayoutParams(width, width));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.color.trans) //Display Stub Image

                .showImageForEmptyUri(R.color.trans) //If Empty image found

                .cacheInMemory()

                .cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.ALPHA_8)
                .delayBeforeLoading(100)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        imageLoader.displayImage(Uri.parse("file://" + data.get(position).toString()).toString(), holder.ivThumb);
        // Takes the text between the last underscore and the last dot of the file name:
        // /a/b/Banner_12_Quote.jpg gives Banner_12_Quote.jpg, then Quote.jpg, then Quote. With no
        // underscore the whole name is kept, because lastIndexOf returns -1 and adding 1 gives 0;
        // a name with no dot makes substring(0, -1) throw StringIndexOutOfBoundsException.
        String fileName = data.get(position).substring(data.get(position).lastIndexOf("/") + 1);
        final String typeWithExtension = fileName.substring(fileName.lastIndexOf("_") + 1);
        final String finalFilename = typeWithExtension.substring(0, typeWithExtension.lastIndexOf("."));
        holder.txtType.setText(finalFilename);
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the path, a flag marking the image as opened from the creations screen,
                // and the derived label, then finishes the host activity.
                Intent intent = new Intent(mContext, ViewImage_Activity.class);
                intent.putExtra("imgPath", "" + data.get(position).toString());
                intent.putExtra("isfromcreation", true);
                intent.putExtra("Type", finalFilename);
                Log.i(">>>Path>>", "  " + data.get(position).toString());
                mContext.startActivity(intent);
                ((MyCreation_Activity) mContext).finish();
            }
        });

        holder.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the positive button deletes; the negative button reuses this listener and
                // falls through the switch without any action.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:

                                // Uses the position captured at this bind; after a delete,
                                // notifyDataSetChanged rebinds the rows, so the handlers receive
                                // updated positions.
                                deleteTmpFile(position);
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("Delete this Photo?").setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();

            }
        });

        holder.btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final File photoFile = new File(data.get(position));
                String subjectBody = mContext.getResources().getString(R.string.app_name);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subjectBody);
                Uri uri = Uri.fromFile(photoFile);
                sharingIntent.setType("image/jpg");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                mContext.startActivity(Intent.createChooser(sharingIntent, "Share Image"));
            }
        });

        return convertView;
    }

    /**
     * Deletes the file at the given position only if it still exists, and removes the list entry
     * only in that case, while the toast is shown either way.
     */
    public void deleteTmpFile(int position) {


        String subjectBody = mContext.getResources().getString(R.string.app_name);

        String filepath = data.get(position);
        File photoFile = new File(filepath);
        if (photoFile.exists()) {
            photoFile.delete();
            // The matching MediaStore row is removed as well, so the media index no longer lists
            // the file.
            deleteFileFromMediaStore(mContext.getContentResolver(), photoFile);


            remove(position);
            notifyDataSetChanged();
            // When the last item is gone, MyCreation_Activity is started again with CLEAR_TOP and
            // NEW_TASK and the current host finishes, instead of the empty list being shown.
            if (data.size() <= 0) {
                Intent intent = new Intent(mContext, MyCreation_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                ((MyCreation_Activity) mContext).finish();
            }

        }

        Toast.makeText(mContext, "Delete Successfully..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the external-volume Files rows whose DATA column equals the file's path. The
     * canonical path is tried first, falling back to the absolute path if resolving it throws
     * IOException. If no row matched and the absolute path differs from the canonical one, as when
     * the path passes through a symbolic link, the delete is retried with the absolute path.
     */
    public static void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Caches the row's views so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        ImageView ivThumb;
        Button btnshare, btnDel;
        TextView txtType;
        ImageView rowtemp_Iv;
    }
}
