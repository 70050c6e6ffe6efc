/*
 * The edge-light twin of AODMusicActivity: tunes the light shown over other apps while music plays
 * or the phone charges. onCreate reads a Theme from the launching intent into the preview; the
 * swatches, bars, shape tiles, emoji sheet and the notch and hole controls then change it. Every
 * change is saved to the "Edge_Color" file (read back by HomeActivity) and to MySharePreferences
 * (read by the overlay window), and broadcast to the overlay while it shows. Two switches persist
 * on/off flags and start or stop MusicService.
 */
package com.fenvadex.edgebordermusic.lc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.edgebordermusic.lc.adapter.EmojiAdapter;
import com.fenvadex.edgebordermusic.lc.listner.LisenerGetPostion;
import com.fenvadex.edgebordermusic.lc.models.Theme;
import com.fenvadex.edgebordermusic.lc.service.MusicService;
import com.fenvadex.edgebordermusic.lc.utils.Contants;
import com.fenvadex.edgebordermusic.lc.utils.MySharePreferences;
import com.fenvadex.edgebordermusic.lc.views.EdgeLightView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EdgeLightsOnMusicActivity extends AppCompatActivity {

    /**
     * Both key arrays are indexed by swatch slot: COLOR_KEYS[i] is the MySharePreferences key and
     * EDGE_COLOR_KEYS[i] the "Edge_Color" key for swatch i. They must stay six long and in the
     * same order as imgColors.
     */
    private static final String[] COLOR_KEYS = {MySharePreferences.COLOR1, MySharePreferences.COLOR2, MySharePreferences.COLOR3,
            MySharePreferences.COLOR4, MySharePreferences.COLOR5, MySharePreferences.COLOR6};
    private static final String[] EDGE_COLOR_KEYS = {"Edge_name", "Edge_name1", "Edge_name2", "Edge_name3", "Edge_name4", "Edge_name5"};
    /**
     * The order must match cards and typeImages: "line" is the triangle tile, then dot, heart,
     * flower and square. Emoji types are not listed, so when an emoji is chosen no tile is
     * highlighted.
     */
    private static final String[] TYPES = {"line", "dot", "heart", "flower", "square"};

    /**
     * Built in setupDialogEmoji. changeId gets the picked position for an emoji, or -1 when a
     * plain tile is chosen.
     */
    public EmojiAdapter emojiAdapter;
    /**
     * Created in LoadInterstitialAd. While it is set, back goes through its ad, and its success
     * callback finishes the screen.
     */
    MyInterstitialAdsManager interstitialAdManager;
    ImageView img_Back;
    CardView txtMoreType;
    CardView[] cards;
    ImageView[] typeImages;
    EdgeLightView elvColorLight;
    ImageView[] imgColors;
    /** Slot (0 to 5) of the swatch that opened the picker. */
    int checkColor;
    /** The Theme's colours; slots 0 to 5 back the swatches, and slot 6 repeats slot 0. */
    int[] color;
    public SeekBar sbSize, sbRadiusBottom, sbRadiusTop, sbSpeed;
    SwitchCompat serviceswitch, chargingservice, swNotch, swHole;
    SeekBar sbWidthTop, sbWidthBottom, sbHeightNotch, sbNotchRadiusTop, sbNotchRadiusBottom;
    SeekBar sbHoleRadius, sbHoleRadiusY, sbHoleCorner, sbCenterX, sbCenterY;
    public BottomSheetDialog sheetDialogEmoji;
    /**
     * Holds one of TYPES, or "emoji" followed by the sheet position, for example "emoji3";
     * initType applies and saves it.
     */
    public String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_lights_on_music);

        img_Back = findViewById(R.id.img_Back);
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        serviceswitch = findViewById(R.id.serviceswitch);
        chargingservice = findViewById(R.id.chargingservice);
        elvColorLight = findViewById(R.id.elvColorLight);
        imgColors = new ImageView[]{findViewById(R.id.imgColor1), findViewById(R.id.imgColor2), findViewById(R.id.imgColor3),
                findViewById(R.id.imgColor4), findViewById(R.id.imgColor5), findViewById(R.id.imgColor6)};
        sbSize = findViewById(R.id.sbSize);
        sbSpeed = findViewById(R.id.sbSpeed);
        sbRadiusTop = findViewById(R.id.sbRadiusTop);
        sbRadiusBottom = findViewById(R.id.sbRadiusBottom);
        txtMoreType = findViewById(R.id.txtMoreType);
        cards = new CardView[]{findViewById(R.id.cv1), findViewById(R.id.cv2), findViewById(R.id.cv3), findViewById(R.id.cv4), findViewById(R.id.cv5)};
        typeImages = new ImageView[]{findViewById(R.id.imgTypetriangle), findViewById(R.id.imgTypeDot), findViewById(R.id.imgTypeHeart),
                findViewById(R.id.imgTypeflower), findViewById(R.id.imgTypesquare)};
        swNotch = findViewById(R.id.swNotch);
        sbWidthTop = findViewById(R.id.sbWidthTop);
        sbWidthBottom = findViewById(R.id.sbWidthBottom);
        sbHeightNotch = findViewById(R.id.sbHeightNotch);
        sbNotchRadiusTop = findViewById(R.id.sbNotchRadiusTop);
        sbNotchRadiusBottom = findViewById(R.id.sbNotchRadiusBottom);
        swHole = findViewById(R.id.swHole);
        sbHoleRadius = findViewById(R.id.sbHoleRadius);
        sbHoleRadiusY = findViewById(R.id.sbHoleRadiusY);
        sbHoleCorner = findViewById(R.id.sbHoleCorner);
        sbCenterX = findViewById(R.id.sbCenterX);
        sbCenterY = findViewById(R.id.sbCenterY);
        // The flag is set on entering here and set again on leaving in BackScreen.
        eu_consent_Helper.is_show_open_ad = true;

        LoadInterstitialAd();
        // Each switch has its own preferences file and key. Restoring one may start MusicService
        // at once, before the theme below is read.
        switchsharedpref(serviceswitch, "switchh", "switchdata");
        switchsharedpref(chargingservice, "chargingswitchh", "chargingswitchdata");

        // The launching intent must carry a Bundle extra "bundle" that holds a Serializable Theme
        // under "theme".
        Bundle ob = getIntent().getBundleExtra("bundle");
        Theme theme = (Theme) ob.getSerializable("theme");
        // color needs at least seven entries: the loop reads slots 0 to 5, and onColorPicked
        // writes slot 6.
        color = theme.getColor();
        type = theme.getShape();

        // Saves every colour of the theme, so the overlay shows what the preview shows even if the
        // user changes nothing.
        for (int i = 0; i < imgColors.length; i++) {
            // convertIntToString drops the alpha byte, so the swatch shows and the store gets an
            // opaque #RRGGBB; for example, 0x80FF0000 becomes "#FF0000".
            imgColors[i].setColorFilter(Color.parseColor(convertIntToString(color[i])));
            MySharePreferences.setString(this, COLOR_KEYS[i], convertIntToString(color[i]));
            // A final copy of i, so each listener keeps its own swatch index.
            final int slot = i;
            imgColors[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkColor must be set before the dialog opens, because the picker's
                    // callback reads it.
                    checkColor = slot;
                    pickColor();
                }
            });
        }
        // The preview gets the whole array, slot 6 included.
        elvColorLight.changeColor(color);
        // Built before the tile listeners below, which call emojiAdapter.changeId.
        setupDialogEmoji();
        // Run once here so the theme's shape is saved and broadcast even if no tile is tapped.
        initType();

        // Progress is set before the listener is attached, then saved once by changeBorder.
        sbSize.setProgress(theme.getSize());
        // The bar holds twice the speed: theme speed 5 sets progress 10, and changeBorder halves
        // it back to 5. An odd progress from dragging rounds down, so 7 saves as 3.
        sbSpeed.setProgress(theme.getSpeed() * 2);
        sbRadiusTop.setProgress(theme.getCornerTop());
        sbRadiusBottom.setProgress(theme.getCornerBottom());
        changeBorder();
        // One listener serves all four bars, because changeBorder reads every bar rather than just
        // the one that moved.
        SeekBar.OnSeekBarChangeListener border = onProgress(new Runnable() {
            @Override
            public void run() {
                changeBorder();
            }
        });
        sbSize.setOnSeekBarChangeListener(border);
        sbSpeed.setOnSeekBarChangeListener(border);
        sbRadiusTop.setOnSeekBarChangeListener(border);
        sbRadiusBottom.setOnSeekBarChangeListener(border);

        // Notch and hole start from what was saved, else from the bars' own defaults.
        swNotch.setChecked(MySharePreferences.getBooleanValue(MySharePreferences.NOTCH, this));
        // HOLE is stored as "Yes" or "No" and defaults to "No"; any other value turns the switch
        // on.
        swHole.setChecked(!"No".equals(MySharePreferences.getString(MySharePreferences.HOLE, "No", this)));
        restore(sbWidthTop, MySharePreferences.NOTCH_WIDTH_TOP);
        restore(sbWidthBottom, MySharePreferences.NOTCH_WIDTH_BOTTOM);
        restore(sbHeightNotch, MySharePreferences.NOTCH_HEIGHT);
        restore(sbNotchRadiusTop, MySharePreferences.NOTCH_RADIUS_TOP);
        restore(sbNotchRadiusBottom, MySharePreferences.NOTCH_RADIUS_BOTTOM);
        restore(sbHoleRadius, MySharePreferences.HOLE_RADIUS_X);
        restore(sbHoleRadiusY, MySharePreferences.HOLE_RADIUS_Y);
        restore(sbHoleCorner, MySharePreferences.HOLE_CORNER);
        restore(sbCenterX, MySharePreferences.HOLE_X);
        restore(sbCenterY, MySharePreferences.HOLE_Y);
        // The restores above ran before any listener was attached, so they trigger no saves. This
        // single call saves and broadcasts the restored state.
        changeNotch();
        SeekBar.OnSeekBarChangeListener notch = onProgress(new Runnable() {
            @Override
            public void run() {
                changeNotch();
            }
        });
        // The ten notch and hole bars share one listener, and every tick rewrites all the notch
        // and hole settings.
        for (SeekBar bar : new SeekBar[]{sbWidthTop, sbWidthBottom, sbHeightNotch, sbNotchRadiusTop, sbNotchRadiusBottom,
                sbHoleRadius, sbHoleRadiusY, sbHoleCorner, sbCenterX, sbCenterY}) {
            bar.setOnSeekBarChangeListener(notch);
        }
        // Both switches use the same callback, because changeNotch reads both of their states.
        CompoundButton.OnCheckedChangeListener notchSwitch = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                changeNotch();
            }
        };
        swNotch.setOnCheckedChangeListener(notchSwitch);
        swHole.setOnCheckedChangeListener(notchSwitch);

        txtMoreType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetDialogEmoji.show();
            }
        });
        for (int i = 0; i < TYPES.length; i++) {
            // Each tile listener captures its own type; after applying it, -1 clears the emoji
            // selection in the sheet.
            final String tileType = TYPES[i];
            typeImages[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    type = tileType;
                    initType();
                    emojiAdapter.changeId(-1);
                }
            });
        }
    }

    private void restore(SeekBar bar, String key) {
        // The bar's current progress, from the layout, is the fallback when the key was never
        // saved.
        bar.setProgress(MySharePreferences.getInt(key, bar.getProgress(), this));
    }

    /**
     * Wraps a Runnable as a listener that runs on every progress change, whether it comes from the
     * user or from setProgress; touch start and stop are ignored.
     */
    private SeekBar.OnSeekBarChangeListener onProgress(final Runnable change) {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                change.run();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
    }

    /** Size, speed (the bar runs at twice the speed) and radii: preview, both saves, "Border". */
    private void changeBorder() {
        int size = sbSize.getProgress();
        // Integer division, so the saved speed is half the progress rounded down.
        int speed = sbSpeed.getProgress() / 2;
        int cornerTop = sbRadiusTop.getProgress();
        int cornerBottom = sbRadiusBottom.getProgress();
        elvColorLight.changeSize(size);
        elvColorLight.changeSpeed(speed);
        elvColorLight.changeBorder(cornerTop, cornerBottom);
        MySharePreferences.setInt(MySharePreferences.SIZE, size, this);
        MySharePreferences.setInt(MySharePreferences.SPEED, speed, this);
        MySharePreferences.setInt(MySharePreferences.RADIUSTOP, cornerTop, this);
        MySharePreferences.setInt(MySharePreferences.RADIUSBOTTOM, cornerBottom, this);
        // The "Edge_Color" file uses its own keys, separate from the MySharePreferences ones.
        // apply writes to disk in the background.
        getSharedPreferences("Edge_Color", MODE_PRIVATE).edit().putInt("Edge_sizee", size).putInt("Edge_speed", speed)
                .putInt("Edge_top", cornerTop).putInt("Edge_bottom", cornerBottom).apply();
        sendChange("Border");
    }

    /** Notch and hole: preview, saved settings, "Notch". */
    private void changeNotch() {
        // Uses the same "Yes"/"No" strings that onCreate compares against.
        String hole = swHole.isChecked() ? "Yes" : "No";
        // The bottom width goes before the top width, the same order in which
        // EdgeLightAnimate.changeNotch takes wNotch and wMaxNotch.
        elvColorLight.changeNotch(swNotch.isChecked(), sbWidthBottom.getProgress(), sbWidthTop.getProgress(),
                sbHeightNotch.getProgress(), sbNotchRadiusTop.getProgress(), sbNotchRadiusBottom.getProgress());
        // Arguments go radius X, radius Y, centre X, centre Y, corner, the order
        // EdgeLightAnimate.changeHole takes (w, h, x, y, r).
        elvColorLight.changeHole(hole, sbHoleRadius.getProgress(), sbHoleRadiusY.getProgress(), sbCenterX.getProgress(),
                sbCenterY.getProgress(), sbHoleCorner.getProgress());
        MySharePreferences.putBoolean(MySharePreferences.NOTCH, swNotch.isChecked(), this);
        MySharePreferences.setInt(MySharePreferences.NOTCH_WIDTH_TOP, sbWidthTop.getProgress(), this);
        MySharePreferences.setInt(MySharePreferences.NOTCH_WIDTH_BOTTOM, sbWidthBottom.getProgress(), this);
        MySharePreferences.setInt(MySharePreferences.NOTCH_HEIGHT, sbHeightNotch.getProgress(), this);
        MySharePreferences.setInt(MySharePreferences.NOTCH_RADIUS_TOP, sbNotchRadiusTop.getProgress(), this);
        MySharePreferences.setInt(MySharePreferences.NOTCH_RADIUS_BOTTOM, sbNotchRadiusBottom.getProgress(), this);
        MySharePreferences.setString(this, MySharePreferences.HOLE, hole);
        MySharePreferences.setInt(MySharePreferences.HOLE_RADIUS_X, sbHoleRadius.getProgress(), this);
        MySharePreferences.setInt(MySharePreferences.HOLE_RADIUS_Y, sbHoleRadiusY.getProgress(), this);
        MySharePreferences.setInt(MySharePreferences.HOLE_CORNER, sbHoleCorner.getProgress(), this);
        MySharePreferences.setInt(MySharePreferences.HOLE_X, sbCenterX.getProgress(), this);
        MySharePreferences.setInt(MySharePreferences.HOLE_Y, sbCenterY.getProgress(), this);
        sendChange("Notch");
    }

    /** Tells the overlay window what changed, while MusicService shows it. */
    private void sendChange(String what) {
        // The flag is read on every call; while it is false, changes are saved but not sent.
        if (MySharePreferences.getBooleanValue(MySharePreferences.ControlWindowManager, this)) {
            Intent intent = new Intent(Contants.Action_ChangeWindownManager);
            // The extra names the group that changed: this class sends "Border", "Notch" or
            // "Color".
            intent.putExtra("ControlWindow", what);
            sendBroadcast(intent);
        }
    }

    /** Applies the current type: tile highlight, preview shape, both saves, "Border". */
    public void initType() {
        for (int i = 0; i < TYPES.length; i++) {
            boolean chosen = TYPES[i].equals(type);
            // The chosen tile swaps colours, a white card with a dark icon, while the rest get a
            // dark card with a white icon.
            typeImages[i].setColorFilter(Color.parseColor(chosen ? "#171828" : "#ffffff"));
            cards[i].setCardBackgroundColor(Color.parseColor(chosen ? "#ffffff" : "#171828"));
        }
        elvColorLight.changeType(type);
        // An emoji type is saved in the same way, for example "emoji3" under both SHAPE and
        // "Edge_style".
        MySharePreferences.setString(this, MySharePreferences.SHAPE, type);
        getSharedPreferences("Edge_Color", MODE_PRIVATE).edit().putString("Edge_style", type).apply();
        sendChange("Border");
    }

    private void setupDialogEmoji() {
        sheetDialogEmoji = new BottomSheetDialog(this, R.style.TransparentDialog);
        sheetDialogEmoji.setContentView(R.layout.item_bottomsheet_emoji);
        RecyclerView rclEmoji = sheetDialogEmoji.findViewById(R.id.rclEmoji);
        emojiAdapter = new EmojiAdapter(readAllAssetImage(), this, new LisenerGetPostion() {
            @Override
            public void getPosition(int pos) {
                // The position is encoded in the type string, so picking position 3 gives
                // "emoji3".
                type = "emoji" + pos;
                initType();
                emojiAdapter.changeId(pos);
            }
        });
        rclEmoji.setLayoutManager(new GridLayoutManager(this, 5));
        rclEmoji.setAdapter(emojiAdapter);
    }

    private String convertIntToString(int value) {
        // Masks to 24 bits and pads to six upper-case hex digits; for example, 255 gives
        // "#0000FF".
        return "#" + String.format("%06X", (0xFFFFFF & value));
    }

    private ArrayList<String> readAllAssetImage() {
        ArrayList<String> listEmoji = new ArrayList<>();
        AssetManager assetManager = getAssets();
        try {
            for (String file : assetManager.list("emoji")) {
                listEmoji.add("file:///android_asset/emoji" + File.separator + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return listEmoji;
    }

    public void pickColor() {
        new ColorPickerDialog.Builder(this, 4)
                .setTitle("Choose color")
                .setPreferenceName("MyColorPickerDialog")
                .setPositiveButton("Choose", new ColorEnvelopeListener() {
                    @Override
                    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                        // fromUser is ignored, so every press of Choose applies the colour to the
                        // slot in checkColor at that moment.
                        onColorPicked(checkColor, envelope.getColor());
                    }
                })
                .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .attachAlphaSlideBar(true)
                .attachBrightnessSlideBar(true)
                .show();
    }

    /** A picked colour: swatch, preview, both saves, "Color". */
    void onColorPicked(int slot, int picked) {
        String hex = convertIntToString(picked);
        // The swatch gets the full colour with alpha, while the saves below use hex, which drops
        // it.
        imgColors[slot].setColorFilter(picked);
        color[slot] = picked;
        // Slot 6 mirrors slot 0 so the sweep gradient ends on the colour it starts with; picking
        // red for slot 0 makes color[0] and color[6] both red.
        if (slot == 0) color[6] = picked;
        elvColorLight.changeColor(color);
        // Slot 6 has no key of its own, so only slots 0 to 5 are saved.
        MySharePreferences.setString(this, COLOR_KEYS[slot], hex);
        getSharedPreferences("Edge_Color", MODE_PRIVATE).edit().putString(EDGE_COLOR_KEYS[slot], hex).apply();
        sendChange("Color");
    }

    /**
     * Restores a switch from its file and key, defaulting to off, and starts MusicService when it
     * is on; each toggle saves the new state and starts the service, or stops it once both
     * switches are off.
     */
    public void switchsharedpref(SwitchCompat serviceSwitch, final String file, final String key) {
        SharedPreferences prefs = getSharedPreferences(file, Context.MODE_PRIVATE);
        boolean checkservicebtn = prefs.getBoolean(key, false);
        // setChecked runs before the listener is attached, so restoring does not toast, save or
        // stop the service.
        serviceSwitch.setChecked(checkservicebtn);
        if (checkservicebtn) {
            startService(new Intent(this, MusicService.class));
        }
        serviceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Toast.makeText(EdgeLightsOnMusicActivity.this, isChecked ? "Start Service" : "Stop Service", Toast.LENGTH_SHORT).show();
                getSharedPreferences(file, MODE_PRIVATE).edit().putBoolean(key, isChecked).apply();
                if (isChecked) {
                    startService(new Intent(EdgeLightsOnMusicActivity.this, MusicService.class));
                } else if (!serviceswitch.isChecked() && !chargingservice.isChecked()) {
                    stopService(new Intent(EdgeLightsOnMusicActivity.this, MusicService.class));
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the navigation bar; in sticky immersive mode a swipe shows it briefly, then it
        // hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overlay window takes the preview's size.
        elvColorLight.post(() -> {
            MySharePreferences.setInt(MySharePreferences.WIDTH, elvColorLight.getWidth(), EdgeLightsOnMusicActivity.this);
            MySharePreferences.setInt(MySharePreferences.HEIGHT, elvColorLight.getHeight(), EdgeLightsOnMusicActivity.this);
        });
        // Runs on every resume, so the purchase, store and network check is made again each time.
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    private void LoadInterstitialAd() {
        interstitialAdManager = new MyInterstitialAdsManager(this) {
            @Override
            public void onSuccessInterstitialAd() {
                // A successful interstitial finishes the screen through BackScreen; a failed one
                // does nothing here.
                BackScreen();
            }

            @Override
            public void onFailedInterstitialAd() {

            }
        };
    }

    @Override
    public void onBackPressed() {
        // With a manager, the interstitial is asked to show, and BackScreen runs only when there
        // is none. super.onBackPressed follows in both cases.
        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        super.onBackPressed();
        // Passing 0 for both removes the closing animation.
        overridePendingTransition(0, 0);
    }

    private void BackScreen() {
        // The flag is set true again whenever this screen is left through an interstitial or
        // without a manager.
        eu_consent_Helper.is_show_open_ad = true;
        finish();
        overridePendingTransition(0, 0);
    }
}
