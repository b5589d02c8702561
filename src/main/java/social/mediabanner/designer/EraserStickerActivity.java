/*
 * Erasing screen for an image sticker. onCreate sizes a WScratchView to the sticker and hands it
 * the bitmap, and the seek bar drives the reveal size. Undo and redo move whole strokes between
 * the view's own mPathList and this activity's moldPathList. OK stores the view's bitmap in
 * Utils.EraserAfter and returns RESULT_OK; the back icon leaves without a result.
 */
package social.mediabanner.designer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.winsontan520.WScratchView;

import java.util.ArrayList;
import java.util.List;

import social.mediabanner.designer.utils.Utils;

/**
 * Lets the user rub parts of an image sticker away to transparency. The sticker comes in through
 * Utils.Eraserbmp and OK hands the erased copy back through Utils.EraserAfter.
 */
public class EraserStickerActivity extends Activity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** Strokes taken off the scratch view by undo, the newest last. */
    private final List<Path> moldPathList = new ArrayList<Path>();
    private WScratchView scratchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blur_eraser_sticker);
        scratchView = (WScratchView) findViewById(R.id.scratch_view);
        Bitmap sticker = Utils.Eraserbmp;
        // The sticker keeps its shape, fitted into a square as wide as the screen.
        float side = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080-pixel-wide screen and a 540x270 sticker give scale min(2, 4) = 2, so the
        // view is 1080x540.
        float scale = Math.min(side / sticker.getWidth(), side / sticker.getHeight());
        scratchView.setLayoutParams(new FrameLayout.LayoutParams((int) (sticker.getWidth() * scale),
                (int) (sticker.getHeight() * scale), Gravity.CENTER));
        scratchView.setScratchBitmap(sticker);

        SeekBar seekbar = (SeekBar) findViewById(R.id.seekbarBlur);
        seekbar.setOnSeekBarChangeListener(this);
        // The listener is set first so that this starting value reaches setRevealSize through
        // onProgressChanged.
        seekbar.setProgress(40);
        for (int id : new int[] {R.id.blur_undo, R.id.blur_redo, R.id.blurOk_Iv, R.id.blurbtnBack_iv}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blur_undo:
                // Undo takes the last stroke off the view's list and redo puts it back from
                // moldPathList; only Path objects move. Nothing here empties moldPathList, so
                // strokes undone earlier stay available to redo.
                moveStroke(scratchView.mPathList, moldPathList, "Can't Undo More");
                break;
            case R.id.blur_redo:
                moveStroke(moldPathList, scratchView.mPathList, "Can't Redo More");
                break;
            case R.id.blurOk_Iv:
                // Same size as the sticker, so it does not jump when the editor swaps it in.
                Utils.EraserAfter = scratchView.getBitmap();
                setResult(RESULT_OK);
                finish();
                break;
            // Reached by blurbtnBack_iv, the only other id given this listener.
            default:
                onBackPressed();
        }
    }

    /** Moves the newest stroke from one list to the other, or tells that there is none. */
    private void moveStroke(List<Path> from, List<Path> to, String none) {
        // On an empty list only the toast appears and nothing moves.
        if (from.isEmpty()) {
            Toast.makeText(getApplicationContext(), none, Toast.LENGTH_SHORT).show();
        } else {
            to.add(from.remove(from.size() - 1));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also called for the setProgress(40) in onCreate; fromUser is not checked.
        scratchView.setRevealSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
