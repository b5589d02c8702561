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
public class EraserStickerActivity extends Activity {
    /** Strokes taken off the scratch view by undo, the newest last. */
    public List<Path> moldPathList = new ArrayList<Path>();
    private WScratchView scratchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blur_eraser_sticker);
        scratchView = (WScratchView) findViewById(R.id.scratch_view);
        Bitmap sticker = Utils.Eraserbmp;
        // The sticker keeps its shape, fitted into a square as wide as the screen.
        float side = getResources().getDisplayMetrics().widthPixels;
        float scale = Math.min(side / sticker.getWidth(), side / sticker.getHeight());
        scratchView.setLayoutParams(new FrameLayout.LayoutParams((int) (sticker.getWidth() * scale),
                (int) (sticker.getHeight() * scale), Gravity.CENTER));
        scratchView.setScratchBitmap(sticker);

        SeekBar seekbar = (SeekBar) findViewById(R.id.seekbarBlur);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                scratchView.setRevealSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekbar.setProgress(40);

        findViewById(R.id.blur_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int k = scratchView.mPathList.size();
                if (k > 0) {
                    moldPathList.add(scratchView.mPathList.remove(k - 1));
                } else {
                    Toast.makeText(getApplicationContext(), "Can't Undo More", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.blur_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moldPathList.size() > 0) {
                    scratchView.mPathList.add(moldPathList.remove(moldPathList.size() - 1));
                } else {
                    Toast.makeText(getApplicationContext(), "Can't Redo More", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.blurOk_Iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same size as the sticker, so it does not jump when the editor swaps it in.
                Utils.EraserAfter = scratchView.getBitmap();
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.blurbtnBack_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
