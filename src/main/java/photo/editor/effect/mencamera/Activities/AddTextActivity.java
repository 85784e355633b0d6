/*
 * Provides a full-screen screen where the user enters a line of text, styles it, and hands back
 * the styled result as a bitmap. onCreate inflates the layout and initViews wires every control.
 * Text typed into the edit box is copied into resultText when the edit-done button is pressed, and
 * the pickers, seek bars and style buttons then change resultText directly. A row of tool icons
 * shows one options panel at a time, and selectTab restyles the chosen icon. The done icon
 * captures resultText into SecondEditActivity.textBitmap, stores its alpha in BitmapHolder and
 * sets the static textDone flag before finishing; the close icon cancels instead.
 */
package photo.editor.effect.mencamera.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import photo.editor.effect.mencamera.R;
import photo.editor.effect.mencamera.Utilities.AppCleaner;
import photo.editor.effect.mencamera.Utilities.HorizontalListView;
import photo.editor.effect.mencamera.Utilities.BitmapHolder;

import unnamed.TextColorAdapter;
import unnamed.FontAdapter;
import unnamed.PatternAdapter;
import unnamed.BackgroundColorAdapter;

/**
 * The state lives in the view fields below. resultText is both the live preview and the source of
 * the captured bitmap, so every tool writes its effect straight onto it.
 */
@SuppressLint("Range")
public class AddTextActivity extends AppCompatActivity {
    /**
     * Holds the asset paths of the fonts, each prefixed with "font/" by setupFontPicker. It is
     * static, so it is shared across instances and reassigned every time the picker is set up.
     */
    public static String[] fontFiles;
    /**
     * Only the done handler sets this, and only after a bitmap has been captured. This class never
     * sets it back to false.
     */
    public static boolean textDone;
    /**
     * Holds the options panels. Each tab handler makes its own panel visible and hides the others,
     * so at most one of them shows after a tab press.
     */
    LinearLayout fontLayout;
    LinearLayout colorLayout;
    LinearLayout bgLayout;
    LinearLayout opacityLayout;
    LinearLayout textureLayout;
    LinearLayout sizeLayout;
    LinearLayout editorLayout;
    ImageView fontIcon;
    ImageView colorIcon;
    ImageView bgIcon;
    ImageView opacityIcon;
    ImageView textureIcon;
    ImageView sizeIcon;
    ImageView editorIcon;
    /**
     * These labels start invisible, and selectTab shows only the label of the chosen tab.
     */
    TextView fontLabel;
    TextView colorLabel;
    TextView shadowLabel;
    TextView bgLabel;
    TextView opacityLabel;
    TextView sizeLabel;
    TextView textureLabel;
    TextView editorLabel;
    /**
     * Holds the preview text. Typeface, colour shader, background, alpha, size, shadow and style
     * are all applied here, and the done handler captures it.
     */
    TextView resultText;
    EditText editText;
    LinearLayout shadowButton;
    /**
     * This container gets the slide-up animation each time selectTab runs.
     */
    LinearLayout listPanel;
    ImageView normalStyleButton;
    ImageView boldStyleButton;
    ImageView italicStyleButton;
    ImageView underlineStyleButton;
    ImageView strikeStyleButton;
    HorizontalListView fontList;
    HorizontalListView colorList;
    HorizontalListView bgList;
    HorizontalListView textureList;
    private SeekBar opacitySeekBar;
    private SeekBar sizeSeekBar;
    /**
     * loadColorArrays fills this from the rainbow array resource.
     */
    public int[] rainbowColors;
    /**
     * Holds the colours from the textcolorarr resource. Both the text colour list and the
     * background list index into this same array by item position.
     */
    public int[] textColors;
    ImageView shadowIcon;
    Button editDoneButton;
    /**
     * The font list sets these two fields when an item is tapped.
     */
    boolean fontSelected;
    int selectedFontIndex;
    private ImageView closeIcon;
    private ImageView doneIcon;
    private TextView titleText;
    Button bgToggleButton;
    LinearLayout editTextLayout;
    /**
     * Starts true, meaning no shadow is drawn. The shadow button flips it on each press.
     */
    boolean shadowOff = true;
    float scaleFactor = 1.0f;


    /**
     * Bold, italic and normal rebuild the text from its plain string and cover its whole length
     * with one StyleSpan. Because toString drops existing spans, each press replaces the previous
     * style: bold followed by italic gives italic, not bold-italic. Underline and strike-through
     * are paint flags instead, so they survive these span changes.
     */
    private void setupStyleButtons() {
        normalStyleButton = findViewById(R.id.normaltext);
        boldStyleButton = findViewById(R.id.boldtext);
        italicStyleButton = findViewById(R.id.italictext);
        underlineStyleButton = findViewById(R.id.underlinetext);
        strikeStyleButton = findViewById(R.id.striketext);

        normalStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling toString here discards any span left by an earlier style press before
                // the normal span is applied.
                SpannableStringBuilder builder = new SpannableStringBuilder(resultText.getText().toString());
                builder.setSpan(new StyleSpan(Typeface.NORMAL), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                resultText.setText(builder);
                // Masking with the complement clears only the strike-through bit and the underline
                // bit on the next line. All other paint flags are left unchanged.
                resultText.setPaintFlags(resultText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                resultText.setPaintFlags(resultText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            }
        });

        boldStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableStringBuilder builder = new SpannableStringBuilder(resultText.getText().toString());
                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                resultText.setText(builder);
            }
        });

        italicStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableStringBuilder builder = new SpannableStringBuilder(resultText.getText().toString());
                builder.setSpan(new StyleSpan(Typeface.ITALIC), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                resultText.setText(builder);
            }
        });

        underlineStyleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // OR adds the underline bit, and pressing again leaves it set. Only the normal
                // button clears it.
                resultText.setPaintFlags(resultText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        });

        strikeStyleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resultText.setPaintFlags(resultText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });


    }


    /**
     * This must run after setContentView, because every lookup here needs the inflated layout.
     * Some listeners read resultText before the lookup that assigns it, which works because they
     * only read the field when clicked. loadColorArrays runs before the colour and background
     * pickers because their adapters take textColors.
     */
    private void initViews() {


        closeIcon = findViewById(R.id.close);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling resets the preview's text, focus, alpha, background and colour, then
                // returns RESULT_CANCELED.
                resultText.setText("");
                resultText.clearFocus();
                resultText.setAlpha(255);

                // If the progress actually changes, the opacity listener fires and sets the alpha
                // to 255 / 255f, which is 1.0.
                opacitySeekBar.setProgress(255);
                resultText.setBackgroundColor(Color.TRANSPARENT);
                resultText.setTextColor(Color.BLACK);

                setResult(RESULT_CANCELED);
                finish();
            }
        });


        titleText = findViewById(R.id.titleAddText);
        titleText.setTypeface(BitmapHolder.getTypeface(this));
        editDoneButton = (Button) findViewById(R.id.editDone);




        editDoneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only plain text is copied, so spans from earlier style presses are lost.
                // Typeface, shader, paint flags, size and background stay in place.
                resultText.setText(editText.getText().toString());

                hideKeyboard(AddTextActivity.this);
            }
        });


        doneIcon = findViewById(R.id.done);
        doneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("Range")
            public void onClick(View v) {
                // Empty preview text produces an error on the edit box, and the activity keeps
                // running.
                if (resultText.length() != 0) {
                    textDone = true;

                    // The alpha is saved before the reset below overwrites it, because the
                    // captured bitmap and this value are the whole hand-off.
                    BitmapHolder.textAlpha = resultText.getAlpha();

                    // The cursor is hidden so that it is not drawn into the captured bitmap.
                    resultText.setCursorVisible(false);

                    // The capture has to happen before the text is cleared, or the bitmap would
                    // show an empty view.
                    SecondEditActivity.textBitmap = captureViewBitmap(resultText);

                    resultText.setText("");
                    resultText.clearFocus();
                    resultText.setAlpha(255);

                    opacitySeekBar.setProgress(255);
                    resultText.setBackgroundColor(Color.TRANSPARENT);
                    resultText.setTextColor(Color.BLACK);
                    resultText.setHintTextColor(Color.BLACK);


                    // The result is passed only through the static fields set above; no result
                    // intent is built.
                    finish();
                } else {
                    editText.setError("Please Enter Something !!");
                }
            }
        });

        editTextLayout = (LinearLayout) findViewById(R.id.edittextLL);
        // Tapping the edit area toggles the soft keyboard for the preview's window and moves focus
        // to the preview.
        editTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(resultText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                resultText.requestFocus();
            }
        });


        resultText = (TextView) findViewById(R.id.resultTextview);
        editText = (EditText) findViewById(R.id.edittext);

        fontIcon = (ImageView) findViewById(R.id.text_font);
        colorIcon = (ImageView) findViewById(R.id.text_color);
        shadowButton = (LinearLayout) findViewById(R.id.text_shadow);
        listPanel = (LinearLayout) findViewById(R.id.LL_list_panel);
        shadowIcon = (ImageView) findViewById(R.id.ic_shadow);
        bgIcon = (ImageView) findViewById(R.id.text_bg);
        sizeIcon = (ImageView) findViewById(R.id.text_size);
        opacityIcon = (ImageView) findViewById(R.id.text_opacity);
        textureIcon = (ImageView) findViewById(R.id.text_bg_texture);
        editorIcon = (ImageView) findViewById(R.id.text_editor);
        fontLayout = (LinearLayout) findViewById(R.id.textfontLL);
        colorLayout = (LinearLayout) findViewById(R.id.textcolorLL);
        bgLayout = (LinearLayout) findViewById(R.id.textbgLL);
        textureLayout = (LinearLayout) findViewById(R.id.textureLL);
        opacityLayout = (LinearLayout) findViewById(R.id.textopacityLL);
        sizeLayout = (LinearLayout) findViewById(R.id.textsizeLL);
        editorLayout = (LinearLayout) findViewById(R.id.editorLL);
        fontLabel = (TextView) findViewById(R.id.font_text);
        colorLabel = (TextView) findViewById(R.id.color_text);
        shadowLabel = (TextView) findViewById(R.id.shadow_text);
        bgLabel = (TextView) findViewById(R.id.bg_text);
        opacityLabel = (TextView) findViewById(R.id.opacity_text);
        sizeLabel = (TextView) findViewById(R.id.size_text);
        textureLabel = (TextView) findViewById(R.id.texture_text);
        editorLabel = (TextView) findViewById(R.id.editor_text);
        // All tab labels start hidden until selectTab reveals one of them.
        this.fontLabel.setVisibility(View.INVISIBLE);
        this.colorLabel.setVisibility(View.INVISIBLE);
        this.shadowLabel.setVisibility(View.INVISIBLE);
        this.bgLabel.setVisibility(View.INVISIBLE);
        this.opacityLabel.setVisibility(View.INVISIBLE);
        this.sizeLabel.setVisibility(View.INVISIBLE);
        this.textureLabel.setVisibility(View.INVISIBLE);
        this.editorLabel.setVisibility(View.INVISIBLE);
        this.fontList = (HorizontalListView) findViewById(R.id.fontGV);
        this.colorList = (HorizontalListView) findViewById(R.id.colorGV);
        this.bgList = (HorizontalListView) findViewById(R.id.bgGV);
        this.textureList = (HorizontalListView) findViewById(R.id.textureGv);
        this.opacitySeekBar = (SeekBar) findViewById(R.id.seek_opacity);
        this.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is divided by 255. Progress 255 gives full opacity, and progress
                // 128 gives about 0.50.
                resultText.setAlpha(progress / 255f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        this.sizeSeekBar = (SeekBar) findViewById(R.id.seek_size);
        this.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is used directly as a pixel size with no density scaling. Progress
                // 40 gives 40 px text, and 0 gives zero-size text.
                resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The color arrays must load first, because the text colour and background adapters below
        // read textColors.
        loadColorArrays();
        setupTextColorPicker();
        setupFontPicker();
        setupBackgroundPicker();
        setupTexturePicker();
        // fontLayout is not hidden here. It keeps its layout visibility and is the only panel that
        // can show at start.
        colorLayout.setVisibility(View.GONE);
        bgLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.GONE);
        sizeLayout.setVisibility(View.GONE);
        editorLayout.setVisibility(View.GONE);
        textureLayout.setVisibility(View.GONE);
        editorLayout.setVisibility(View.GONE);
        setupStyleButtons();
        // Each tab handler first hides the keyboard and then acts only when its panel is GONE.
        // Tapping the already open tab therefore changes nothing. Otherwise it opens its own
        // panel, hides the others and highlights its icon.
        fontIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(AddTextActivity.this);
                if (fontLayout.getVisibility() == View.GONE) {
                    fontLayout.setVisibility(View.VISIBLE);
                    colorLayout.setVisibility(View.GONE);
                    bgLayout.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);
                    sizeLayout.setVisibility(View.GONE);
                    textureLayout.setVisibility(View.GONE);
                    editorLayout.setVisibility(View.GONE);
                    selectTab(fontIcon, fontLabel);
                }
            }
        });
        colorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(AddTextActivity.this);
                if (colorLayout.getVisibility() == View.GONE) {
                    colorList.setVisibility(View.GONE);
                    colorList.setVisibility(View.VISIBLE);
                    colorLayout.setVisibility(View.VISIBLE);
                    fontLayout.setVisibility(View.GONE);
                    bgLayout.setVisibility(View.GONE);
                    sizeLayout.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);
                    editorLayout.setVisibility(View.GONE);
                    textureLayout.setVisibility(View.GONE);
                    selectTab(colorIcon, colorLabel);
                }
            }
        });
        bgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(AddTextActivity.this);
                if (bgLayout.getVisibility() == View.GONE) {
                    bgLayout.setVisibility(View.VISIBLE);
                    fontLayout.setVisibility(View.GONE);
                    sizeLayout.setVisibility(View.GONE);
                    colorLayout.setVisibility(View.GONE);
                    editorLayout.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);
                    textureLayout.setVisibility(View.GONE);
                    selectTab(bgIcon, bgLabel);
                }
            }
        });
        // Shadow is a toggle rather than a panel. The first press draws a black shadow with radius
        // 3 and offset (-1, 1), and the next press removes it with radius 0. Every press also
        // closes all panels.
        shadowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(AddTextActivity.this);
                if (shadowOff) {
                    resultText.setShadowLayer(3.0f, -1.0f, 1.0f, Color.BLACK);
                    shadowIcon.setImageResource(R.drawable.ic_shadow_fill);
                    shadowOff = false;
                } else {
                    shadowIcon.setImageResource(R.drawable.ic_shadow);
                    resultText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                    shadowOff = true;
                }
                selectTab(shadowIcon, shadowLabel);
                opacityLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.GONE);
                editorLayout.setVisibility(View.GONE);
                bgLayout.setVisibility(View.GONE);
                sizeLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
            }
        });
        opacityIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(AddTextActivity.this);
                if (opacityLayout.getVisibility() == View.GONE) {
                    opacityLayout.setVisibility(View.VISIBLE);
                    fontLayout.setVisibility(View.GONE);
                    colorLayout.setVisibility(View.GONE);
                    editorLayout.setVisibility(View.GONE);
                    bgLayout.setVisibility(View.GONE);
                    sizeLayout.setVisibility(View.GONE);
                    textureLayout.setVisibility(View.GONE);
                    selectTab(opacityIcon, opacityLabel);
                }
            }
        });
        sizeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(AddTextActivity.this);
                if (sizeLayout.getVisibility() == View.GONE) {
                    sizeLayout.setVisibility(View.VISIBLE);
                    fontLayout.setVisibility(View.GONE);
                    colorLayout.setVisibility(View.GONE);
                    bgLayout.setVisibility(View.GONE);
                    editorLayout.setVisibility(View.GONE);
                    textureLayout.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);
                    selectTab(sizeIcon, sizeLabel);
                }
            }
        });
        editorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(AddTextActivity.this);
                if (editorLayout.getVisibility() == View.GONE) {
                    editorLayout.setVisibility(View.VISIBLE);
                    fontLayout.setVisibility(View.GONE);
                    colorLayout.setVisibility(View.GONE);
                    bgLayout.setVisibility(View.GONE);
                    sizeLayout.setVisibility(View.GONE);
                    textureLayout.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);
                    selectTab(editorIcon, editorLabel);
                }
            }
        });
        textureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(AddTextActivity.this);
                if (textureLayout.getVisibility() == View.GONE) {
                    textureLayout.setVisibility(View.VISIBLE);
                    fontLayout.setVisibility(View.GONE);
                    sizeLayout.setVisibility(View.GONE);
                    colorLayout.setVisibility(View.GONE);
                    editorLayout.setVisibility(View.GONE);
                    bgLayout.setVisibility(View.GONE);
                    opacityLayout.setVisibility(View.GONE);
                    selectTab(textureIcon, textureLabel);
                }
            }
        });
    }

    /**
     * Fills a width by height ARGB_8888 bitmap with one solid colour. Both sizes must be positive,
     * or Bitmap.createBitmap throws. The text colour picker tiles the result as a shader.
     */
    public static Bitmap createColorBitmap(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    /**
     * The bitmap size comes from the view's current width and height, so the view must already be
     * laid out. A zero-size view makes createBitmap throw. Pixels that nothing draws over stay
     * transparent, so a transparent preview background gives a bitmap with only the text visible.
     */
    public static Bitmap captureViewBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) bgDrawable.draw(canvas);
        else canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * When nothing has focus, a fresh View supplies the window token passed to
     * hideSoftInputFromWindow, so the call still has a view to read from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    /**
     * The background toggle stores its state only in the button text, and the list stays visible
     * while it reads "ON". Switching back on shows the list but applies no colour until an item is
     * tapped.
     */
    private void setupBackgroundPicker() {
        this.bgToggleButton = (Button) findViewById(R.id.bgonoff);
        this.bgToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reads "ON" (two characters) while the background is enabled
                if (bgToggleButton.getText().length() == 2) {
                    bgToggleButton.setText("OFF");
                    bgList.setVisibility(View.GONE);
                    // A transparent colour removes the background.
                    resultText.setBackgroundColor(Color.TRANSPARENT);
                    return;
                }
                bgToggleButton.setText("ON");
                bgList.setVisibility(View.VISIBLE);
            }
        });
        // The background list uses the same textColors array as the text colour list, so position
        // n means the same colour in both lists.
        BackgroundColorAdapter backgroundAdapter = new BackgroundColorAdapter(this, this.textColors);
        this.bgList.setAdapter(backgroundAdapter);
        this.bgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped position sets an opaque or translucent background, depending on that
                // entry's alpha.
                resultText.setBackgroundColor(textColors[position]);
            }
        });
    }

    /**
     * Lists the "font" asset folder and turns each bare name into an asset path, so x.ttf becomes
     * font/x.ttf. If the listing throws and fontFiles is still null, no adapter or listener is
     * installed and the font list stays empty.
     */
    private void setupFontPicker() {
        try {
            fontFiles = getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fontFiles != null) {
            int i = 0;
            while (i < fontFiles.length) {
                fontFiles[i] = "font/" + fontFiles[i];
                i++;
            }
            FontAdapter fontAdapter = new FontAdapter(this, fontFiles);
            this.fontList.setAdapter(fontAdapter);
            this.fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A new Typeface is loaded from assets on every tap. The position indexes the
                    // prefixed path array built above.
                    resultText.setTypeface(Typeface.createFromAsset(getAssets(), fontFiles[position]));
                    fontSelected = true;
                    selectedFontIndex = position;
                }
            });
        }
    }

    /**
     * Text colour is applied as a tiled shader built from a 100 by 100 solid bitmap, not through
     * setTextColor. The paint holds only one shader, so a colour pick replaces any texture and a
     * later texture replaces the colour.
     */
    private void setupTextColorPicker() {
        TextColorAdapter colorAdapter = new TextColorAdapter(this, this.textColors);
        this.colorList.setAdapter(colorAdapter);
        this.colorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Shader shader = new BitmapShader(createColorBitmap(100, 100, textColors[position]), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // With software rendering the text is drawn through the shader set on the next
                // line, so the shader decides the glyph fill rather than the text colour.
                resultText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                resultText.getPaint().setShader(shader);
            }
        });
    }

    private void setupTexturePicker() {
        // Holds ten pattern drawables. The list position indexes this array, so the adapter and
        // the click handler must share it.
        int[] texturePatterns = new int[]{R.drawable.pattern_01, R.drawable.pattern_02, R.drawable.pattern_03, R.drawable.pattern_04, R.drawable.pattern_05, R.drawable.pattern_06, R.drawable.pattern_07, R.drawable.pattern_08, R.drawable.pattern_09, R.drawable.pattern_10};
        PatternAdapter patternAdapter = new PatternAdapter(this, texturePatterns);
        this.textureList.setAdapter(patternAdapter);

        this.textureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pattern resource is decoded again on each tap and tiled in both directions
                // across the glyphs.
                Shader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), texturePatterns[position]), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // This is the same software-layer switch as in the colour picker, so the texture
                // shader fills the glyphs.
                resultText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                resultText.getPaint().setShader(shader);
            }
        });
    }


    /**
     * Resets all eight tool icons to a gray tint, a transparent background and a 35 dp square, and
     * hides all labels. It then enlarges the chosen icon to 40 dp with the highlight background
     * and white tint, and shows its label. New LayoutParams replace any margins or weights the
     * icons had from the layout.
     */
    private void selectTab(ImageView selectedIcon, TextView selectedLabel) {
        this.fontIcon.setColorFilter(getResources().getColor(R.color.gray));
        this.colorIcon.setColorFilter(getResources().getColor(R.color.gray));
        this.bgIcon.setColorFilter(getResources().getColor(R.color.gray));
        this.opacityIcon.setColorFilter(getResources().getColor(R.color.gray));
        this.textureIcon.setColorFilter(getResources().getColor(R.color.gray));
        this.sizeIcon.setColorFilter(getResources().getColor(R.color.gray));
        this.editorIcon.setColorFilter(getResources().getColor(R.color.gray));
        this.shadowIcon.setColorFilter(getResources().getColor(R.color.gray));
        this.fontLabel.setVisibility(View.INVISIBLE);
        this.colorLabel.setVisibility(View.INVISIBLE);
        this.shadowLabel.setVisibility(View.INVISIBLE);
        this.bgLabel.setVisibility(View.INVISIBLE);
        this.opacityLabel.setVisibility(View.INVISIBLE);
        this.sizeLabel.setVisibility(View.INVISIBLE);
        this.textureLabel.setVisibility(View.INVISIBLE);
        this.editorLabel.setVisibility(View.INVISIBLE);
        // Density scaling is truncated by the int cast. At density 2.0 the small size is 70 px,
        // and at density 1.5 it is 52.5, which becomes 52 px.
        int smallSize = (int) (getResources().getDisplayMetrics().density * 35.0f);
        LinearLayout.LayoutParams smallParam = new LinearLayout.LayoutParams(smallSize, smallSize);
        this.fontIcon.setBackgroundColor(getResources().getColor(R.color.trans));
        this.fontIcon.setLayoutParams(smallParam);
        this.colorIcon.setBackgroundColor(getResources().getColor(R.color.trans));
        this.colorIcon.setLayoutParams(smallParam);
        this.bgIcon.setBackgroundColor(getResources().getColor(R.color.trans));
        this.bgIcon.setLayoutParams(smallParam);
        this.opacityIcon.setBackgroundColor(getResources().getColor(R.color.trans));
        this.opacityIcon.setLayoutParams(smallParam);
        this.textureIcon.setBackgroundColor(getResources().getColor(R.color.trans));
        this.textureIcon.setLayoutParams(smallParam);
        this.sizeIcon.setBackgroundColor(getResources().getColor(R.color.trans));
        this.sizeIcon.setLayoutParams(smallParam);
        this.editorIcon.setBackgroundColor(getResources().getColor(R.color.trans));
        this.editorIcon.setLayoutParams(smallParam);
        this.shadowIcon.setBackgroundColor(getResources().getColor(R.color.trans));
        this.shadowIcon.setLayoutParams(smallParam);
        // At density 2.0 the selected icon becomes 80 px square, compared with 70 px for the
        // others.
        int bigSize = (int) (40.0f * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams bigParam = new LinearLayout.LayoutParams(bigSize, bigSize);
        selectedIcon.setBackground(getDrawable(R.drawable.create_new_bg));
        selectedIcon.setColorFilter(getResources().getColor(R.color.white));
        selectedIcon.setLayoutParams(bigParam);
        selectedLabel.setVisibility(View.VISIBLE);
        selectedLabel.setTextColor(getResources().getColor(R.color.selecter_color));
        // Attaches the bottom-up slide animation to the panel container on every tab change.
        listPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_up_slide));
    }

    /**
     * Copies two colour array resources into int arrays. An entry that cannot be read as a colour
     * becomes 0, which is fully transparent. Each TypedArray is recycled once it has been read.
     */
    public void loadColorArrays() {
        TypedArray cArray = getApplication().getResources().obtainTypedArray(R.array.rainbow);
        this.rainbowColors = new int[cArray.length()];
        for (int i = 0; i < cArray.length(); i++) {
            this.rainbowColors[i] = cArray.getColor(i, 0);
        }
        cArray.recycle();
        cArray = getApplication().getResources().obtainTypedArray(R.array.textcolorarr);
        this.textColors = new int[cArray.length()];
        for (int i = 0; i < cArray.length(); i++) {
            this.textColors[i] = cArray.getColor(i, 0);
        }
        cArray.recycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is removed before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The full-screen flag is passed as both value and mask so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.textdemolayout);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AppCleaner.clean runs on every destroy and gets the application context rather than the
        // activity.
        AppCleaner.clean(getApplicationContext());
    }
}
