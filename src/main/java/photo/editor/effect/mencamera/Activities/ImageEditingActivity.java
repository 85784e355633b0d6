/*
 * Runs the first editing screen. It shows the shared photo from BitmapHolder in a square frame
 * over a blurred copy of it, and offers colour effects, frames, a see-through overlay, and
 * contrast, brightness, saturation and hue sliders. Bottom buttons switch which horizontal list or
 * slider panel is visible, and highlightTab restyles them to mark the active one. All four sliders
 * feed one ColorMatrixColorFilter built by buildColorFilter. Adjust mode is either committed by
 * save into the saved* fields or rolled back to those fields on back. Saving outside adjust mode
 * renders the square frame into the static editedBitmap and opens SecondEditActivity, while the
 * gallery button loads a new picture into BitmapHolder and opens CropImageActivity, and onResume
 * redraws from BitmapHolder.bitmap on return.
 */
package photo.editor.effect.mencamera.Activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zomato.photofilters.imageprocessors.Filter;

import java.io.IOException;
import java.util.ArrayList;

import photo.editor.effect.mencamera.AdHelper;
import photo.editor.effect.mencamera.R;
import photo.editor.effect.mencamera.Utilities.AppCleaner;
import photo.editor.effect.mencamera.Utilities.BitmapHolder;
import photo.editor.effect.mencamera.Utilities.BlurHelper;
import photo.editor.effect.mencamera.Utilities.HorizontalListView;
import photo.editor.effect.mencamera.Utilities.HueFilter;

import unnamed.EditCallback;
import unnamed.EditControl;
import unnamed.EffectListAdapter;
import unnamed.FilterFactory;
import unnamed.FrameListAdapter;
import unnamed.OverlayListAdapter;
import unnamed.PhotoTouchHandler;
import unnamed.ThumbItem;

/**
 * The activity is itself the click listener for every bottom button, so onClick tells them apart
 * by view id.
 */
public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the composite that captureEdit draws from the square frame just before
     * SecondEditActivity starts. It is static, so it outlives this instance.
     */
    public static Bitmap editedBitmap;

    /**
     * Set to true right before CropImageActivity is started with a newly picked gallery image.
     */
    public static boolean cropRequested;

    private ImageView galleryButton;

    /**
     * Read only by editCallback. While it is null, onEdit does nothing.
     */
    public static EditControl editControl;

    /**
     * Created once in the static block. It is called on touches of the main frame and when the
     * overlay or adjustment buttons are tapped, to clear editControl's in-edit state.
     */
    public static EditCallback editCallback;
    private FrameLayout listPanel;

    private HorizontalListView frameList;
    private ArrayList<ThumbItem> frameItems;
    private FrameListAdapter frameAdapter;

    private LinearLayout adjustPanel, contrastPanel, saturationPanel,
            adjustOptionPanel, brightnessPanel, huePanel;
    private SeekBar brightnessBar, contrastBar, saturationBar, hueBar;

    private LinearLayout mainOptionsPanel;
    private HorizontalListView effectList;
    private FrameLayout mainFrame;

    private ImageView backButton;
    ArrayList<ThumbItem> effectItems;
    private EffectListAdapter effectAdapter;
    /**
     * Index of the last tapped effect, from 0 to 16.
     */
    private int selectedEffect;
    /**
     * A fresh mutable ARGB_8888 copy of BitmapHolder.bitmap is made for each effect tap, so the
     * filter is handed the copy and not the shared bitmap.
     */
    private Bitmap effectBitmap;
    /**
     * Filter built for the last tapped effect position from 1 to 16. Position 0 leaves it
     * unchanged.
     */
    Filter effectFilter;
    private FrameLayout stickerLayer;

    TextView galleryText;
    TextView overlayText;
    TextView adjustText;
    TextView effectText;
    TextView frameText;

    TextView hueText;
    TextView saturationText;
    TextView contrastText;
    TextView brightnessText;
    
    private TextView titleText;
    public LinearLayout effectProgressLayout;

    HorizontalListView overlayList;
    SeekBar opacityBar;
    ImageView overlayImage;
    private ImageView frameButton, adjustButton, resetButton, saveButton,
            saturationButton, contrastButton, brightnessButton, hueButton,
            overlayButton;
    private ImageView effectButton;

    private ImageView frameImage;

    private int screenWidth;
    private int screenHeight;

    private ImageView blurBackground;

    ImageView photoView;

    /**
     * Cleared together with stickerLayer's children when the user confirms a reset.
     */
    private ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * One-shot flag. Effect position 0 sets it, and the posted runnable clears it once the
     * original is shown.
     */
    private boolean useOriginal = false;

    static {
        // Loads the native library behind the photo filter processors when the class is first
        // loaded, so it is in place before any Filter runs.
        System.loadLibrary("NativeImageProcessor");
        editCallback = new EditCallback() {

            @Override
            public void onEdit() {
                // Without an editControl there is nothing to take out of edit mode, so the call is
                // skipped.
                if (editControl != null) {
                    editControl.setInEdit(false);
                }
            }
        };
    }

    /**
     * Context.getDrawable(int), used below, needs API 21, which this annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void highlightTab(ImageView tabButton, TextView selectedTextView) {
        // Every bottom button is greyed first, so only tabButton ends up white. Reset and save are
        // tinted but keep their size, since they get no new layout params.
        galleryButton.setColorFilter(getResources().getColor(R.color.gray));
        frameButton.setColorFilter(getResources().getColor(R.color.gray));
        effectButton.setColorFilter(getResources().getColor(R.color.gray));
        overlayButton.setColorFilter(getResources().getColor(R.color.gray));
        adjustButton.setColorFilter(getResources().getColor(R.color.gray));
        contrastButton.setColorFilter(getResources().getColor(R.color.gray));
        saturationButton.setColorFilter(getResources().getColor(R.color.gray));
        hueButton.setColorFilter(getResources().getColor(R.color.gray));
        brightnessButton.setColorFilter(getResources().getColor(R.color.gray));
        resetButton.setColorFilter(getResources().getColor(R.color.gray));
        saveButton.setColorFilter(getResources().getColor(R.color.gray));

        // All labels are hidden, and only selectedTextView is shown again at the end.
        galleryText.setVisibility(View.INVISIBLE);
        overlayText.setVisibility(View.INVISIBLE);
        adjustText.setVisibility(View.INVISIBLE);
        effectText.setVisibility(View.INVISIBLE);
        frameText.setVisibility(View.INVISIBLE);
        hueText.setVisibility(View.INVISIBLE);
        saturationText.setVisibility(View.INVISIBLE);
        contrastText.setVisibility(View.INVISIBLE);
        brightnessText.setVisibility(View.INVISIBLE);

        // Converts dp to pixels. 35 dp at density 2.0 gives 70 px. One LayoutParams object is
        // shared by all nine resized buttons.
        int smallSize = (int) (35 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(smallSize, smallSize);
        galleryButton.setBackgroundColor(getResources().getColor(R.color.trans));
        galleryButton.setLayoutParams(lp);
        frameButton.setBackgroundColor(getResources().getColor(R.color.trans));
        frameButton.setLayoutParams(lp);
        effectButton.setBackgroundColor(getResources().getColor(R.color.trans));
        effectButton.setLayoutParams(lp);
        overlayButton.setBackgroundColor(getResources().getColor(R.color.trans));
        overlayButton.setLayoutParams(lp);
        adjustButton.setBackgroundColor(getResources().getColor(R.color.trans));
        adjustButton.setLayoutParams(lp);
        contrastButton.setBackgroundColor(getResources().getColor(R.color.trans));
        contrastButton.setLayoutParams(lp);
        saturationButton.setBackgroundColor(getResources().getColor(R.color.trans));
        saturationButton.setLayoutParams(lp);
        hueButton.setBackgroundColor(getResources().getColor(R.color.trans));
        hueButton.setLayoutParams(lp);
        brightnessButton.setBackgroundColor(getResources().getColor(R.color.trans));
        brightnessButton.setLayoutParams(lp);

        // The active button grows to 40 dp, which is 80 px at density 2.0, against 35 dp for the
        // rest.
        int bigSize = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bigSize, bigSize);
        tabButton.setBackground(getDrawable(R.drawable.create_new_bg));
        tabButton.setColorFilter(getResources().getColor(R.color.white));
        tabButton.setLayoutParams(layoutParams);
        selectedTextView.setVisibility(View.VISIBLE);
        selectedTextView.setTextColor(getResources().getColor(R.color.selecter_color));

        // Attaches the slide-up animation to the shared list panel each time a tab is chosen.
        listPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_up_slide));
    }

    /**
     * Opens a chooser for any image type. The pick comes back in onActivityResult.
     */
    private void openGallery() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_PICK);
        // onActivityResult checks for request code 110 to recognise this pick.
        startActivityForResult(Intent.createChooser(i, "Select Picture"), 110);
    }

    /**
     * Finds the four slider panels and wires the brightness, contrast, saturation and hue bars.
     * Progress is set before each listener is attached, so no filter is applied during setup. Each
     * listener rebuilds the whole filter from all four bars, so every bar must be found before the
     * user can move one.
     */
    private void setupAdjustControls() {
        adjustPanel = (LinearLayout) findViewById(R.id.ll_adjust);
        contrastPanel = (LinearLayout) findViewById(R.id.ll_contrast);
        saturationPanel = (LinearLayout) findViewById(R.id.ll_saturation);
        brightnessPanel = (LinearLayout) findViewById(R.id.ll_brightness);
        huePanel = (LinearLayout) findViewById(R.id.ll_hue);

        brightnessBar = (SeekBar) findViewById(R.id.seek_brightness);
        // Progress is clamped to whatever maximum the bar has at this moment, so 100 must fit
        // before setMax(200) runs. The final range is 0 to 200, with 100 as the neutral middle.
        brightnessBar.setProgress(100);
        brightnessBar.setMax(200);
        brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                    // Brightness is progress minus 100, added as an offset on the 0 to 255 channel
                    // scale. Progress 150 adds 50 to R, G and B, and progress 40 subtracts 60.
                    photoView.setColorFilter(buildColorFilter(
                            contrastBar.getProgress() / 100f, progress - 100,
                            saturationBar.getProgress() / 256f));

            }
        });
        // Contrast starts at 100, which gives a factor of 1.0.
        contrastBar = (SeekBar) findViewById(R.id.seek_contrast);
        contrastBar.setProgress(100);
        contrastBar.setMax(150);
        contrastBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Contrast is progress / 100, so the range 0–150 maps to a factor of 0.0–1.5, and the
            // start value 100 gives 1.0, which keeps the picture as it is.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                    photoView.setColorFilter(buildColorFilter(
                            progress / 100f,
                            brightnessBar.getProgress() - 100,
                            saturationBar.getProgress() / 256f));

            }
        });
        saturationBar = (SeekBar) findViewById(R.id.seek_saturation);
        // The maximum is raised to 512 before the progress is set, so 256 is not clamped to a
        // smaller default maximum.
        saturationBar.setMax(512);
        saturationBar.setProgress(256);
        saturationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                    // Saturation is progress divided by 256. 256 gives 1.0 (unchanged), 512 gives
                    // 2.0, 128 gives 0.5, and 0 gives greyscale.
                    photoView.setColorFilter(buildColorFilter(contrastBar.getProgress() / 100f, brightnessBar.getProgress() - 100, progress / 256f));
            }
        });
        hueBar = (SeekBar) findViewById(R.id.seek_hue);
        hueBar.setProgress(0);
        // The range is 0 to 360, with 0 as the start value. buildColorFilter reads this bar
        // directly through HueFilter.matrix.
        hueBar.setMax(360);
        hueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // An ImageView holds a single colour filter, so the hue goes into the one filter
                // that also carries contrast, brightness and saturation.
                photoView.setColorFilter(buildColorFilter(contrastBar.getProgress() / 100f, brightnessBar.getProgress() - 100, saturationBar.getProgress() / 256f));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    /**
     * Fills the effect strip with one thumbnail per effect and maps each tap to a Filter, which is
     * applied to a fresh copy of the original on the UI thread's next message-loop pass.
     */
    private void setupEffectList() {
        effectList = (HorizontalListView) findViewById(R.id.hlv_effect);
        effectItems = new ArrayList<>();

        // There are 17 placeholder thumbnails, one for each of the switch cases 0 to 16 below.
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));
        effectItems.add(new ThumbItem(R.mipmap.theme_thumb));

        effectAdapter = new EffectListAdapter(this, effectItems);
        effectList.setAdapter(effectAdapter);
        // Stays hidden until the effect button, the reset dialog, save in adjust mode or back from
        // adjust mode shows it.
        effectList.setVisibility(View.GONE);
        effectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter is told about the new selection and refreshed, so the highlighted
                // thumbnail moves.
                effectAdapter.select(position);
                effectAdapter.notifyDataSetChanged();
                selectedEffect = position;
                // Position 0 asks for the unfiltered original. Positions 1 to 16 each build a new
                // Filter from FilterFactory and keep it in effectFilter for the runnable.
                switch (position) {
                    case 0:
                        useOriginal = true;
                        break;
                    case 1:
                        effectFilter = FilterFactory.filter1(getApplicationContext());
                        break;
                    case 2:
                        effectFilter = FilterFactory.filter2(getApplicationContext());
                        break;
                    case 3:
                        effectFilter = FilterFactory.filter3(getApplicationContext());
                        break;
                    case 4:
                        effectFilter = FilterFactory.filter4(getApplicationContext());
                        break;
                    case 5:
                        effectFilter = FilterFactory.filter5(getApplicationContext());
                        break;
                    case 6:
                        effectFilter = FilterFactory.filter6(getApplicationContext());
                        break;
                    case 7:
                        effectFilter = FilterFactory.filter7(getApplicationContext());
                        break;
                    case 8:
                        effectFilter = FilterFactory.filter8(getApplicationContext());
                        break;
                    case 9:
                        effectFilter = FilterFactory.filter9(getApplicationContext());
                        break;
                    case 10:
                        effectFilter = FilterFactory.filter10(getApplicationContext());
                        break;
                    case 11:
                        effectFilter = FilterFactory.filter11(getApplicationContext());
                        break;
                    case 12:
                        effectFilter = FilterFactory.filter12(getApplicationContext());
                        break;
                    case 13:
                        effectFilter = FilterFactory.filter13(getApplicationContext());
                        break;
                    case 14:
                        effectFilter = FilterFactory.filter14(getApplicationContext());
                        break;
                    case 15:
                        effectFilter = FilterFactory.filter15(getApplicationContext());
                        break;
                    case 16:
                        effectFilter = FilterFactory.filter16(getApplicationContext());
                        break;
                }

                // A zero delay still defers the work to the next pass of the current thread's
                // message loop, after this click handler has returned.
                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {

                        if (useOriginal) {
                            // Shows the original without copying it, then clears the flag so the
                            // next tap filters again.
                            photoView.setImageBitmap(BitmapHolder.bitmap);
                            useOriginal = false;
                        } else {
                            // Every effect starts from a new copy of the original, so effects do
                            // not stack. Tapping 3 and then 5 gives filter 5 on the original, not
                            // on the result of filter 3.
                            effectBitmap = BitmapHolder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            photoView.setImageBitmap(effectFilter.processFilter(effectBitmap));
                            // crossFade fades the view out, swaps in effectBitmap when the
                            // fade-out ends, and then fades it back in.
                            crossFade(getApplication(), photoView, effectBitmap);
                        }
                    }
                };
                handler.postDelayed(r, 0);
            }
        });
    }

    /**
     * Fills the frame strip and shows the chosen frame drawable in frameImage above the photo.
     */
    private void setupFrameList() {
        frameList = (HorizontalListView) findViewById(R.id.hlv_frame);
        frameItems = new ArrayList<>();
        // Position 0 is the no-frame entry. Every item passes the same drawable for both of its
        // resource ids.
        frameItems.add(new ThumbItem(R.drawable.nofram, R.drawable.nofram));
        frameItems.add(new ThumbItem(R.drawable.frame_00001, R.drawable.frame_00001));
        frameItems.add(new ThumbItem(R.drawable.frame_00002, R.drawable.frame_00002));
        frameItems.add(new ThumbItem(R.drawable.frame_00003, R.drawable.frame_00003));
        frameItems.add(new ThumbItem(R.drawable.frame_00004, R.drawable.frame_00004));
        frameItems.add(new ThumbItem(R.drawable.frame_00005, R.drawable.frame_00005));
        frameItems.add(new ThumbItem(R.drawable.frame_00006, R.drawable.frame_00006));
        frameItems.add(new ThumbItem(R.drawable.frame_00007, R.drawable.frame_00007));
        frameItems.add(new ThumbItem(R.drawable.frame_00008, R.drawable.frame_00008));
        frameItems.add(new ThumbItem(R.drawable.frame_00009, R.drawable.frame_00009));
        frameItems.add(new ThumbItem(R.drawable.frame_00010, R.drawable.frame_00010));
        frameItems.add(new ThumbItem(R.drawable.frame_00011, R.drawable.frame_00011));
        frameItems.add(new ThumbItem(R.drawable.frame_00012, R.drawable.frame_00012));
        frameItems.add(new ThumbItem(R.drawable.frame_00013, R.drawable.frame_00013));
        frameItems.add(new ThumbItem(R.drawable.frame_00014, R.drawable.frame_00014));
        frameItems.add(new ThumbItem(R.drawable.frame_00015, R.drawable.frame_00015));
        frameItems.add(new ThumbItem(R.drawable.frame_00016, R.drawable.frame_00016));
        frameItems.add(new ThumbItem(R.drawable.frame_00017, R.drawable.frame_00017));
        frameItems.add(new ThumbItem(R.drawable.frame_00018, R.drawable.frame_00018));
        frameItems.add(new ThumbItem(R.drawable.frame_00019, R.drawable.frame_00019));
        frameItems.add(new ThumbItem(R.drawable.frame_00020, R.drawable.frame_00020));

        frameAdapter = new FrameListAdapter(this, frameItems);
        frameList.setAdapter(frameAdapter);
        // Preselects the entry for BitmapHolder.frameBitmap before the list is first drawn.
        frameAdapter.select(BitmapHolder.frameBitmap);
        frameAdapter.notifyDataSetChanged();
        frameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                frameAdapter.select(position);
                frameAdapter.notifyDataSetChanged();
                // Position 0 hides the frame. Any other position shows the drawable of that item.
                if (position == 0) {
                    frameImage.setVisibility(View.GONE);
                } else {
                    frameImage.setVisibility(View.VISIBLE);
                    frameImage.setImageResource(frameItems.get(position).getResourceId());
                }
            }
        });
        // The frame list starts visible, matching the frame button that initViews highlights.
        frameList.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the overlay strip. A tap shows the chosen drawable in overlayImage, and the opacity
     * slider sets that image's alpha.
     */
    private void setupOverlayList() {
        // There are 18 entries. Index 0 is the no-overlay choice, and each other index maps
        // directly to its drawable.
        final int[] overlayIcons = {R.drawable.noeefec, R.drawable.effect_00001,
                R.drawable.effect_00002, R.drawable.effect_00003,
                R.drawable.effect_00004, R.drawable.effect_00005,
                R.drawable.effect_00006, R.drawable.effect_00008,
                R.drawable.effect_00009, R.drawable.effect_00010,R.drawable.effect_00011, R.drawable.effect_00012,
                R.drawable.effect_00013, R.drawable.effect_00014,R.drawable.effect_00015, R.drawable.effect_00016,
                R.drawable.effect_00017, R.drawable.effect_00018};


        overlayList = (HorizontalListView) findViewById(R.id.hlv_overlay);
        final OverlayListAdapter overlayAdapter = new OverlayListAdapter(this,
                overlayIcons);
        overlayList.setAdapter(overlayAdapter);

        opacityBar = (SeekBar) findViewById(R.id.seek_opacity);
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Progress is divided by 255, so 255 gives alpha 1.0 (opaque) and 128 gives about
                // 0.50.
                overlayImage.setAlpha(progress / 255f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        overlayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index,
                                    long id) {

                // Index 0 hides both the overlay and its opacity slider. The overlay's alpha is
                // not reset here, so the last opacity carries over to a newly picked overlay.
                overlayImage.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                if (index != 0) {
                    overlayImage.setImageResource(overlayIcons[index]);
                }

                opacityBar.setVisibility(index == 0 ? View.GONE : View.VISIBLE);

                // The highlight moves only after the overlay image has been updated.
                overlayAdapter.select(index);
                overlayAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fades photoView out, sets bitmap on it when the fade-out ends, then fades it in. Because the
     * swap waits for the fade-out, the new picture never appears at full opacity before the fade.
     */
    public static void crossFade(Context ctx, final ImageView photoView, final Bitmap bitmap) {
        final Animation animationOut = AnimationUtils.loadAnimation(ctx,
                android.R.anim.fade_out);
        final Animation animationIn = AnimationUtils.loadAnimation(ctx,
                android.R.anim.fade_in);
        animationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs when the fade-out ends, so the swap happens while the view is faded.
                photoView.setImageBitmap(bitmap);
                animationIn.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });
                photoView.startAnimation(animationIn);
            }
        });
        // Starting the fade-out is what sets off the whole chain.
        photoView.startAnimation(animationOut);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        overlayImage = (ImageView) findViewById(R.id.overlay_img);
        // buttons
        frameButton = (ImageView) findViewById(R.id.frame);
        frameButton.setOnClickListener(this);
        adjustButton = (ImageView) findViewById(R.id.adjust);
        adjustButton.setOnClickListener(this);
        mainOptionsPanel = (LinearLayout) findViewById(R.id.LL_mainOptions);
        adjustOptionPanel = (LinearLayout) findViewById(R.id.ll_adjust_option);
        adjustOptionPanel.setVisibility(View.GONE);
        saturationButton = (ImageView) findViewById(R.id.saturation);
        saturationButton.setOnClickListener(this);
        contrastButton = (ImageView) findViewById(R.id.contrast);
        contrastButton.setOnClickListener(this);
        hueButton = (ImageView) findViewById(R.id.hue);
        hueButton.setOnClickListener(this);
        overlayButton = (ImageView) findViewById(R.id.overlay);
        overlayButton.setOnClickListener(this);
        brightnessButton = (ImageView) findViewById(R.id.brightness);
        brightnessButton.setOnClickListener(this);
        effectButton = (ImageView) findViewById(R.id.effect);
        effectButton.setOnClickListener(this);
        effectProgressLayout = (LinearLayout) findViewById(R.id.effectProgressLL);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.titleImageEditing);
        backButton.setOnClickListener(this);
        resetButton = (ImageView) findViewById(R.id.reset);
        resetButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        // image
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        mainFrame = (FrameLayout) findViewById(R.id.fl_main);

        // Makes the edit area a square as wide as the screen. A 1080 px wide screen gives a 1080
        // by 1080 frame, centred.
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
                screenWidth,
                screenWidth, Gravity.CENTER);
        mainFrame.setLayoutParams(lParams);
        mainFrame.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the edit area takes editControl out of edit mode.
                editCallback.onEdit();
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });
        photoView = (ImageView) findViewById(R.id.fl_gallery_img);
        photoView.setImageBitmap(BitmapHolder.bitmap);

        photoView.setOnTouchListener(new PhotoTouchHandler());

        frameImage = (ImageView) findViewById(R.id.frame_img);

        // blurred copy of the photo as background
        blurBackground = (ImageView) findViewById(R.id.blurbg);
        // The blurred background is recomputed in onResume as well, so it follows any change to
        // BitmapHolder.bitmap.
        blurBackground.setImageBitmap(BlurHelper.blur(this, BitmapHolder.bitmap));

        stickerLayer = (FrameLayout) findViewById(R.id.fl_sticker);
        stickerLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the sticker layer closes the opacity slider. Returning false leaves the
                // touch free for other handlers.
                if (opacityBar.getVisibility() == View.VISIBLE) {
                    opacityBar.setVisibility(View.GONE);
                }
                return false;
            }
        });

        galleryButton = (ImageView) findViewById(R.id.gallery);
        galleryButton.setOnClickListener(this);
        galleryText = (TextView) findViewById(R.id.gallary_text);
        overlayText = (TextView) findViewById(R.id.overlay_text);
        adjustText = (TextView) findViewById(R.id.adjust_text);
        effectText = (TextView) findViewById(R.id.effect_text);
        frameText = (TextView) findViewById(R.id.frame_text);

        hueText = (TextView) findViewById(R.id.hue_text);
        saturationText = (TextView) findViewById(R.id.saturation_text);
        contrastText = (TextView) findViewById(R.id.contrast_text);
        brightnessText = (TextView) findViewById(R.id.brightness_text);

        galleryText.setVisibility(View.INVISIBLE);
        overlayText.setVisibility(View.INVISIBLE);
        adjustText.setVisibility(View.INVISIBLE);
        effectText.setVisibility(View.INVISIBLE);
        frameText.setVisibility(View.INVISIBLE);

        hueText.setVisibility(View.INVISIBLE);
        saturationText.setVisibility(View.INVISIBLE);
        contrastText.setVisibility(View.INVISIBLE);
        brightnessText.setVisibility(View.INVISIBLE);

        // Must be found before highlightTab runs, because highlightTab attaches its animation.
        listPanel = (FrameLayout) findViewById(R.id.fl_list_panel);

        setupFrameList();

        // Each setup method finds its own views. setupAdjustControls has to run before reset, save
        // or back can read the slider bars.
        setupAdjustControls();

        setupEffectList();

        setupOverlayList();


        // The frame tab starts as the active one.
        highlightTab(frameButton, frameText);
    }



    /**
     * Asks for confirmation, and on YES puts the screen back to the original photo with no frame,
     * no stickers and neutral sliders, with the effect list showing.
     */
    private void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to revert all changes?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                photoView.invalidate();
                // Looks photoView up again and gives it the original bitmap, replacing any effect
                // result.
                photoView = (ImageView) findViewById(R.id.fl_gallery_img);
                photoView.setImageBitmap(BitmapHolder.bitmap);
                frameImage.setVisibility(View.GONE);

                stickerLayer.removeAllViews();
                stickerViews.clear();

                // Each setProgress fires its listener, so the colour filter is rebuilt from the
                // restored values.
                brightnessBar.setProgress(100);
                contrastBar.setProgress(100);
                saturationBar.setProgress(256);
                hueBar.setProgress(0);

                // Swaps the close icon used in adjust mode back to the normal back icon.
                backButton.setImageResource(R.drawable.ic_black);

                // Leaves the same panel layout that onBackPressed shows when it leaves adjust
                // mode.
                frameList.setVisibility(View.GONE);
                adjustPanel.setVisibility(View.GONE);
                effectList.setVisibility(View.VISIBLE);
                overlayList.setVisibility(View.GONE);
                mainOptionsPanel.setVisibility(View.VISIBLE);
                adjustOptionPanel.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
                brightnessPanel.setVisibility(View.VISIBLE);
                contrastPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                huePanel.setVisibility(View.GONE);

                highlightTab(effectButton, effectText);
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // NO just dismisses the dialog and changes nothing.
                dialog.cancel();
            }
        });
        builder.show();
    }


    private void captureEdit() {
        // Must run before SecondEditActivity starts, so editedBitmap is set by then.
        editedBitmap = renderLayout(mainFrame);
    }

    /**
     * Draws frameLayout and its children into a new ARGB_8888 bitmap the same size as the view, so
     * the result includes colour filters, overlay alpha and whatever children are visible. The
     * view must be laid out first, because Bitmap.createBitmap throws for a width or height of 0.
     */
    private Bitmap renderLayout(FrameLayout frameLayout) {
        Bitmap bmSticker = Bitmap.createBitmap(frameLayout.getWidth(),
                frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas stickerCanvas = new Canvas(bmSticker);
        frameLayout.draw(stickerCanvas);
        return bmSticker;
    }

    /**
     * These are written only by save while adjust mode is open, and read back by
     * reapplySavedAdjustments when back leaves adjust mode.
     */
    public int savedBrightness = 100, savedContrast = 100, savedSaturation = 256, savedHue;

    /**
     * Restores the slider values stored by the save button. Before the first save they are the
     * sliders' neutral start values: 100, 100, 256 and 0. A negative value falls back to them,
     * while 0 is a real slider position, such as greyscale saturation, and is kept.
     */
    public void reapplySavedAdjustments() {
        if (savedBrightness < 0) savedBrightness = 100;
        if (savedContrast < 0) savedContrast = 100;
        if (savedSaturation < 0) savedSaturation = 256;
        if (savedHue < 0) savedHue = 0;
        // A bar's listener fires only when its progress actually changes. The direct
        // setColorFilter below applies the saved look even when none did.
        brightnessBar.setProgress(savedBrightness);
        contrastBar.setProgress(savedContrast);
        saturationBar.setProgress(savedSaturation);
        hueBar.setProgress(savedHue);
        // Contrast, brightness and saturation go through the same divisors as the slider
        // listeners, and the hue slider already holds savedHue, so a restored value looks exactly
        // as it did when it was saved.
        photoView.setColorFilter(buildColorFilter(
                savedContrast / 100f,
                savedBrightness - 100,
                savedSaturation / 256f));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Loads the picked image into BitmapHolder and hands it to the crop screen.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or a missing URI leaves the current bitmap untouched.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            if (null != data) {
                if (data.getData() != null) {
                    Uri selectedImageUri = data.getData();
                    try {
                        // Decodes the full image from its content URI. An IOException is only
                        // logged, and the current bitmap stays.
                        BitmapHolder.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                        cropRequested = true;
                        // When the user comes back, onResume shows the updated
                        // BitmapHolder.bitmap.
                        startActivity(new Intent(ImageEditingActivity.this, CropImageActivity.class));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While adjust mode is open, back works as cancel. It closes the panels, shows the effect
        // list, and rolls the sliders back to the last saved values.
        if (adjustPanel.getVisibility() == View.VISIBLE) {
            adjustPanel.setVisibility(View.GONE);
            effectList.setVisibility(View.VISIBLE);
            mainOptionsPanel.setVisibility(View.VISIBLE);
            frameList.setVisibility(View.GONE);
            adjustOptionPanel.setVisibility(View.GONE);
            overlayList.setVisibility(View.GONE);

            brightnessPanel.setVisibility(View.VISIBLE);
            contrastPanel.setVisibility(View.GONE);
            saturationPanel.setVisibility(View.GONE);
            huePanel.setVisibility(View.GONE);

            highlightTab(effectButton, effectText);
            backButton.setImageResource(R.drawable.ic_black);
            reapplySavedAdjustments();
            return;
        }
        // Outside adjust mode, back closes the screen.
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back icon goes through onBackPressed, so in adjust mode it cancels instead
                // of closing the screen.
                onBackPressed();
                break;
            case R.id.gallery:
                openGallery();
                break;
            case R.id.frame:
                // Toggles the frame list and hides the effect and overlay lists.
                if (frameList.getVisibility() == View.VISIBLE)
                    frameList.setVisibility(View.GONE);
                else
                    frameList.setVisibility(View.VISIBLE);
                effectList.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                highlightTab(frameButton ,frameText);
                break;
            case R.id.adjust:
                // Enters adjust mode. The adjust panel is toggled, but the option row is always
                // shown, the main options are hidden, and the back icon becomes a close icon.
                if (adjustPanel.getVisibility() == View.VISIBLE) {
                    adjustPanel.setVisibility(View.GONE);
                } else {
                    adjustPanel.setVisibility(View.VISIBLE);
                }
                backButton.setImageResource(R.drawable.ic_close);
                adjustOptionPanel.setVisibility(View.VISIBLE);
                overlayList.setVisibility(View.GONE);
                mainOptionsPanel.setVisibility(View.GONE);
                frameList.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                // Brightness is highlighted as the first sub-tab, but its panel keeps whatever
                // visibility it already had.
                highlightTab(brightnessButton , brightnessText);
                break;
            case R.id.effect:
                if (effectList.getVisibility() == View.VISIBLE)
                    effectList.setVisibility(View.GONE);
                else
                    effectList.setVisibility(View.VISIBLE);
                frameList.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                highlightTab(effectButton ,effectText);
                break;

            case R.id.overlay:
                // Takes editControl out of edit mode before the overlay list is shown or hidden.
                editCallback.onEdit();
                if (overlayList.getVisibility() == View.VISIBLE)
                    overlayList.setVisibility(View.GONE);
                else
                    overlayList.setVisibility(View.VISIBLE);
                frameList.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                highlightTab(overlayButton ,overlayText);
                break;
            case R.id.contrast:
                // Each slider sub-tab toggles its own panel and hides the other three, so at most
                // one slider panel is open after any of these clicks.
                editCallback.onEdit();
                if (contrastPanel.getVisibility() == View.VISIBLE) {
                    contrastPanel.setVisibility(View.GONE);
                } else {
                    contrastPanel.setVisibility(View.VISIBLE);
                }
                brightnessPanel.setVisibility(View.GONE);
                huePanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                highlightTab(contrastButton ,contrastText);
                break;
            case R.id.saturation:
                editCallback.onEdit();
                if (saturationPanel.getVisibility() == View.VISIBLE) {
                    saturationPanel.setVisibility(View.GONE);
                } else {
                    saturationPanel.setVisibility(View.VISIBLE);
                }
                brightnessPanel.setVisibility(View.GONE);
                contrastPanel.setVisibility(View.GONE);
                huePanel.setVisibility(View.GONE);
                highlightTab(saturationButton ,saturationText);
                break;
            case R.id.hue:
                editCallback.onEdit();
                if (huePanel.getVisibility() == View.VISIBLE) {
                    huePanel.setVisibility(View.GONE);
                } else {
                    huePanel.setVisibility(View.VISIBLE);
                }
                brightnessPanel.setVisibility(View.GONE);
                contrastPanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                highlightTab(hueButton ,hueText);
                break;
            case R.id.brightness:
                editCallback.onEdit();
                if (brightnessPanel.getVisibility() == View.VISIBLE) {
                    brightnessPanel.setVisibility(View.GONE);
                } else {
                    brightnessPanel.setVisibility(View.VISIBLE);
                }
                contrastPanel.setVisibility(View.GONE);
                huePanel.setVisibility(View.GONE);
                saturationPanel.setVisibility(View.GONE);
                highlightTab(brightnessButton , brightnessText);
                break;


            case R.id.reset:
                showResetDialog();
                break;
            case R.id.save:
                // In adjust mode, save commits. It stores the current slider values as the new
                // rollback point and returns to the effect view without leaving the screen.
                if (adjustPanel.getVisibility() == View.VISIBLE) {
                    adjustPanel.setVisibility(View.GONE);
                    adjustOptionPanel.setVisibility(View.GONE);
                    mainOptionsPanel.setVisibility(View.VISIBLE);
                    effectList.setVisibility(View.VISIBLE);
                    highlightTab(effectButton, effectText);
                    backButton.setImageResource(R.drawable.ic_black);
                    // These four values are what back, through reapplySavedAdjustments, restores
                    // later.
                    savedBrightness = brightnessBar.getProgress();
                    savedContrast = contrastBar.getProgress();
                    savedSaturation = saturationBar.getProgress();
                    savedHue = hueBar.getProgress();
                    return;
                }
                // Outside adjust mode, the lists and sliders are closed before the edit area is
                // rendered.
                mainOptionsPanel.setVisibility(View.VISIBLE);
                frameList.setVisibility(View.GONE);
                adjustPanel.setVisibility(View.GONE);
                effectList.setVisibility(View.GONE);
                overlayList.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                adjustOptionPanel.setVisibility(View.GONE);
                // editedBitmap is set here, before SecondEditActivity is started on the next line.
                captureEdit();
                startActivity(new Intent(ImageEditingActivity.this, SecondEditActivity.class));
                AdHelper.show(ImageEditingActivity.this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up a fullscreen window without a title, then inflates the layout and calls
        // initViews.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to come before setContentView, which Android enforces by
        // throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_editing);
        // The layout must be inflated before initViews, or every findViewById would return null.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls AppCleaner.clean with the application context once teardown has finished.
        AppCleaner.clean(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the current BitmapHolder.bitmap, which the crop screen may have replaced. This
        // also runs right after onCreate on first launch.
        photoView.setImageBitmap(BitmapHolder.bitmap);
        blurBackground.setImageBitmap(BlurHelper.blur(this, BitmapHolder.bitmap));
    }

    /**
     * Builds one matrix that first scales each RGB channel by contrast and adds brightness as an
     * offset on the 0–255 scale. The saturation matrix is then post-concatenated, so it acts on
     * the already scaled colour, and the hue slider's turn comes last. Alpha passes through
     * unchanged. With the slider defaults (contrast 100 → 1.0, brightness 100 → 0, saturation
     * 256 → 1.0, hue 0) every colour stays as it is.
     */
    public ColorMatrixColorFilter buildColorFilter(float contrast, float brightness, float saturation) {
        ColorMatrix matrix1 = new ColorMatrix();
        // With 1.0 this is the identity matrix, and with 0 it turns every pixel grey.
        matrix1.setSaturation(saturation);
        ColorMatrix matrix2 = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0});
        matrix2.postConcat(matrix1);
        // Hue is read from hueBar and not passed in, so the bar must already hold the wanted
        // value. reapplySavedAdjustments sets it first for this reason.
        matrix2.postConcat(HueFilter.matrix(hueBar.getProgress()));
        // A new filter object is returned on every call, and the caller sets it on photoView.
        return new ColorMatrixColorFilter(matrix2);
    }
}
