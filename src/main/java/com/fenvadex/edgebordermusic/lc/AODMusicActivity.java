/*
 * Lets the user tune an animated border preview and choose when its background service runs.
 * onCreate reads a Theme from the launching intent and copies its colors, size, speed, corner
 * radii and shape into fields. Those values are pushed into the EdgeLightView preview and written
 * to preferences. The seek bars, color swatches, shape tiles and emoji sheet then edit those
 * shared fields, refresh the preview and save again. Most of these handlers also broadcast
 * Contants.Action_ChangeWindownManager when the ControlWindowManager flag is set. Two switches
 * persist on/off flags and start or stop AODMusicService.
 */
package com.fenvadex.edgebordermusic.lc;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.edgebordermusic.lc.adapter.EmojiAdapter;
import com.fenvadex.edgebordermusic.lc.adapter.ThemeAdapter;
import com.fenvadex.edgebordermusic.lc.listner.LisenerGetPostion;
import com.fenvadex.edgebordermusic.lc.models.Theme;
import com.fenvadex.edgebordermusic.lc.service.AODMusicService;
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

/**
 * Settings screen whose fields hold the border state being edited; every handler mutates these
 * fields and then re-applies them to elvColorLight, so the fields and the preview stay in step.
 */
public class AODMusicActivity extends AppCompatActivity {

    /**
     * Created in setupDialogEmoji before any shape tile can be tapped; the tile handlers call
     * changeId(-1) on it, so it must exist by then.
     */
    public EmojiAdapter emojiAdapter;
    ThemeAdapter madapter;
    MyInterstitialAdsManager interstitialAdManager;
    ImageView img_Back;
    RecyclerView theme_recyclerview;
    CardView cv1,cv2,cv3,cv4,cv5,txtMoreType;
    /**
     * Id of the Theme passed in through the intent; stays 0 when no bundle arrives.
     */
    int id;
    TextView txt_setTheme;
    EdgeLightView elvColorLight;
    ColorPickerDialog.Builder builderColor;
    /**
     * Which of the six swatches opened the picker ("color1".."color6"); the picker callback
     * compares it to choose the array slot and preference keys. While still empty, no branch in
     * the callback matches.
     */
    String checkColor = "";
    public SeekBar sbSize, sbRadiusBottom, sbRadiusTop, sbSpeed;
    /**
     * Color array taken from the Theme; slots 0 to 5 back the six swatches, and the whole array is
     * handed to changeColor after every pick.
     */
    int[] color;
    ImageView imgColor1, imgColor2, imgColor3, imgColor4, imgColor5, imgColor6;
    public ImageView imgTypetriangle,imgTypeDot,imgTypeHeart,imgTypeflower,imgTypesquare;
    /**
     * Static list of thumbnail drawable ids for the horizontal theme strip; onCreate clears it
     * before refilling, so reopening the screen does not add the 19 entries twice.
     */
    public static ArrayList<Integer> arrData = new ArrayList<>();

    public BottomSheetDialog sheetDialogEmoji;
    private ArrayList<String> listEmoji;
    private RecyclerView rclEmoji;

    /**
     * Current border parameters, first copied from the Theme, then overwritten by the seek bar and
     * shape handlers and written to preferences on every change.
     */
    public int speed;
    public int size;
    public int cornerTop;
    public int cornerBottom;
    /**
     * Shape key: one of "line", "dot", "heart", "flower", "square", or "emoji" plus an emoji sheet
     * position.
     */
    public String type;

    /**
     * Switch for the charging-related flag; it is wired in Chargingswitchsharedpref and is
     * separate from EODserviceswitch declared further down.
     */
    SwitchCompat AODchargingservice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eodmusic);

        img_Back = findViewById(R.id.img_Back);
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        EODserviceswitch = findViewById(R.id.EODserviceswitch);
        AODchargingservice = findViewById(R.id.AODchargingservice);
        theme_recyclerview = findViewById(R.id.theme_recyclerview);
        txt_setTheme = findViewById(R.id.txt_setTheme);
        elvColorLight = findViewById(R.id.elvColorLight);
        imgColor1 = findViewById(R.id.imgColor1);
        imgColor2 = findViewById(R.id.imgColor2);
        imgColor3 = findViewById(R.id.imgColor3);
        imgColor4 = findViewById(R.id.imgColor4);
        imgColor5 = findViewById(R.id.imgColor5);
        imgColor6 = findViewById(R.id.imgColor6);
        sbSize = findViewById(R.id.sbSize);
        sbRadiusBottom = findViewById(R.id.sbRadiusBottom);
        sbRadiusTop = findViewById(R.id.sbRadiusTop);
        sbSpeed = findViewById(R.id.sbSpeed);
        txtMoreType = findViewById(R.id.txtMoreType);


        cv1 = findViewById(R.id.cv1);
        cv2 = findViewById(R.id.cv2);
        cv3 = findViewById(R.id.cv3);
        cv4 = findViewById(R.id.cv4);
        cv5 = findViewById(R.id.cv5);

        imgTypetriangle = findViewById(R.id.imgTypetriangle);
        imgTypeDot = findViewById(R.id.imgTypeDot);
        imgTypeHeart = findViewById(R.id.imgTypeHeart);
        imgTypeflower = findViewById(R.id.imgTypeflower);
        imgTypesquare = findViewById(R.id.imgTypesquare);
        // Sets the shared open-ad flag to true whenever this screen opens; BackScreen sets it
        // again on the way out.
        eu_consent_Helper.is_show_open_ad = true;

        // The interstitial manager must exist before onBackPressed runs, because that method falls
        // back to finishing directly only when it is null.
        LoadInterstitialAd();
        // Both helpers start the same AODMusicService, which is stopped only when both switches
        // are off. Both also overwrite the shared prefs and checkservicebtn fields.
        switchsharedpref();
        Chargingswitchsharedpref();
        // The Theme travels as a Serializable named "theme" inside a Bundle extra named "bundle".
        // Every theme field read below depends on it.
        Bundle ob = getIntent().getBundleExtra("bundle");
        Theme theme = null;

        if (ob != null) {
            theme = (Theme) ob.getSerializable("theme");
            id = theme.getId();
        }
        // Clears the list before adding the 19 thumbnails, since the static list outlives earlier
        // instances of this activity.
        arrData.clear();

        arrData.add(R.drawable.thumb_1);
        arrData.add(R.drawable.thumb_2);
        arrData.add(R.drawable.thumb_3);
        arrData.add(R.drawable.thumb_4);
        arrData.add(R.drawable.thumb_5);
        arrData.add(R.drawable.thumb_6);
        arrData.add(R.drawable.thumb_7);
        arrData.add(R.drawable.thumb_8);
        arrData.add(R.drawable.thumb_9);
        arrData.add(R.drawable.thumb_10);
        arrData.add(R.drawable.thumb_11);
        arrData.add(R.drawable.thumb_12);
        arrData.add(R.drawable.thumb_13);
        arrData.add(R.drawable.thumb_14);
        arrData.add(R.drawable.thumb_15);
        arrData.add(R.drawable.thumb_16);
        arrData.add(R.drawable.thumb_17);
        arrData.add(R.drawable.thumb_18);
        arrData.add(R.drawable.thumb_19);


        // Copies the Theme values into fields so the handlers below can change them one at a time
        // without touching the Theme object.
        color = theme.getColor();
        size = theme.getSize();
        speed = theme.getSpeed();
        cornerTop = theme.getCornerTop();
        cornerBottom = theme.getCornerBottom();
        type = theme.getShape();

        // Applies the incoming shape before the listeners are attached. It highlights the tile,
        // updates the preview, saves SHAPE and may broadcast.
        initType();

        // convertIntToString drops the alpha byte, so each swatch is tinted fully opaque. For
        // example, 0x80FF0000 becomes "#FF0000".
        imgColor1.setColorFilter(Color.parseColor(convertIntToString(color[0])));
        imgColor2.setColorFilter(Color.parseColor(convertIntToString(color[1])));
        imgColor3.setColorFilter(Color.parseColor(convertIntToString(color[2])));
        imgColor4.setColorFilter(Color.parseColor(convertIntToString(color[3])));
        imgColor5.setColorFilter(Color.parseColor(convertIntToString(color[4])));
        imgColor6.setColorFilter(Color.parseColor(convertIntToString(color[5])));

        // Seeds the six COLORn_aod preferences from the theme, so the stored colors match the
        // preview even if the user picks nothing.
        MySharePreferences.setString(this, MySharePreferences.COLOR1_aod, convertIntToString(color[0]));
        MySharePreferences.setString(this, MySharePreferences.COLOR2_aod, convertIntToString(color[1]));
        MySharePreferences.setString(this, MySharePreferences.COLOR3_aod, convertIntToString(color[2]));
        MySharePreferences.setString(this, MySharePreferences.COLOR4_aod, convertIntToString(color[3]));
        MySharePreferences.setString(this, MySharePreferences.COLOR5_aod, convertIntToString(color[4]));
        MySharePreferences.setString(this, MySharePreferences.COLOR6_aod, convertIntToString(color[5]));
        // Repeats the SHAPE write that initType already made above; either write leaves the same
        // value.
        MySharePreferences.setString(this, MySharePreferences.SHAPE, type);
        // Pushes the full theme color array into the preview once; later updates go through the
        // picker callback.
        elvColorLight.changeColor(color);

        // Builds the emoji bottom sheet now, so emojiAdapter is non-null before any shape tile
        // handler can call it.
        setupDialogEmoji();

        // Each swatch records its slot name in checkColor before opening the picker; the shared
        // callback in pickColor reads it afterwards to update the right slot.
        imgColor1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkColor = "color1";
                pickColor();
            }
        });
        imgColor2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkColor = "color2";
                pickColor();
            }
        });
        imgColor3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkColor = "color3";
                pickColor();
            }
        });
        imgColor4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkColor = "color4";
                pickColor();
            }
        });
        imgColor5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkColor = "color5";
                pickColor();
            }
        });
        imgColor6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkColor = "color6";
                pickColor();
            }
        });

        // Always true here, since 19 thumbnails were just added; the strip scrolls horizontally.
        if (arrData.size() > 0) {
            madapter = new ThemeAdapter(getApplicationContext(), arrData);
            theme_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            theme_recyclerview.setAdapter(madapter);
        }

        // Initial values are set before the listeners below are attached, so these setProgress
        // calls do not fire onProgressChanged or rewrite preferences.
        sbSize.setProgress(size);
        elvColorLight.changeSize(size);

        // The speed bar shows twice the stored speed. A stored speed of 5 sets progress 10, and
        // the listener halves it back to 5.
        sbSpeed.setProgress(speed * 2);
        sbRadiusTop.setProgress(cornerTop);
        sbRadiusBottom.setProgress(cornerBottom);
        elvColorLight.changeSpeed(speed);
        elvColorLight.changeBorder(cornerTop, cornerBottom);

        // Every change, whether from the user or not, writes SIZE through MySharePreferences and
        // "sizee" in the "Color" file. It then resizes the preview and, when ControlWindowManager
        // is set, broadcasts "Border".
        sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                MySharePreferences.setInt(MySharePreferences.SIZE, progress, AODMusicActivity.this);
                size = progress;
                elvColorLight.changeSize(size);
                SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                spo.putInt("sizee",size);
                spo.apply();

                // The broadcast goes out only when the ControlWindowManager preference is true;
                // otherwise the change stays local to the preview and the saved values.
                if (MySharePreferences.getBooleanValue(MySharePreferences.ControlWindowManager, AODMusicActivity.this)) {
                    Intent intent = new Intent(Contants.Action_ChangeWindownManager);
                    intent.putExtra("ControlWindow", "Border");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // the speed bar runs at twice the stored speed
                progress /= 2;
                // Integer division rounds odd positions down. Progress 7 stores speed 3, the same
                // as progress 6.
                MySharePreferences.setInt(MySharePreferences.SPEED, progress, AODMusicActivity.this);
                speed = progress;
                elvColorLight.changeSpeed(speed);
                SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                spo.putInt("speed",speed);
                spo.apply();

                if (MySharePreferences.getBooleanValue(MySharePreferences.ControlWindowManager, AODMusicActivity.this)) {
                    Intent intent = new Intent(Contants.Action_ChangeWindownManager);
                    intent.putExtra("ControlWindow", "Border");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Top radius: saved under RADIUSTOP and "top". The preview gets both radii together, so
        // the current cornerBottom is reused unchanged.
        sbRadiusTop.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                MySharePreferences.setInt(MySharePreferences.RADIUSTOP, progress, AODMusicActivity.this);
                cornerTop = progress;
                elvColorLight.changeBorder(cornerTop, cornerBottom);
                SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                spo.putInt("top",cornerTop);
                spo.apply();

                if (MySharePreferences.getBooleanValue(MySharePreferences.ControlWindowManager, AODMusicActivity.this)) {
                    Intent intent = new Intent(Contants.Action_ChangeWindownManager);
                    intent.putExtra("ControlWindow", "Border");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Bottom radius: saved under RADIUSBOTTOM and "bottom". It is paired with the current
        // cornerTop in changeBorder.
        sbRadiusBottom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                MySharePreferences.setInt(MySharePreferences.RADIUSBOTTOM, progress, AODMusicActivity.this);
                cornerBottom = progress;
                elvColorLight.changeBorder(cornerTop, cornerBottom);
                SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                spo.putInt("bottom",cornerBottom);
                spo.apply();

                if (MySharePreferences.getBooleanValue(MySharePreferences.ControlWindowManager, AODMusicActivity.this)) {
                    Intent intent = new Intent(Contants.Action_ChangeWindownManager);
                    intent.putExtra("ControlWindow", "Border");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Opens the emoji sheet built in setupDialogEmoji; choosing an emoji there sets type to
        // "emoji" plus its position.
        txtMoreType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheetDialogEmoji.show();
            }
        });
        // Each built-in shape tile sets type, saves it as "style" in the "Color" file and
        // re-applies it through initType. It then calls emojiAdapter.changeId(-1), the same value
        // for every tile.
        imgTypetriangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "line";
                SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                spo.putString("style",type);
                spo.apply();
                initType();
                emojiAdapter.changeId(-1);
            }
        });
        imgTypeDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "dot";
                SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                spo.putString("style",type);
                spo.apply();
                initType();
                emojiAdapter.changeId(-1);
            }
        });
        imgTypeHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "heart";
                SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                spo.putString("style",type);
                spo.apply();
                initType();
                emojiAdapter.changeId(-1);
            }
        });
        imgTypeflower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "flower";
                SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                spo.putString("style",type);
                spo.apply();
                initType();
                emojiAdapter.changeId(-1);
            }
        });
        imgTypesquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "square";
                SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                spo.putString("style",type);
                spo.apply();
                initType();
                emojiAdapter.changeId(-1);
            }
        });
    }

    /**
     * Applies the current type in three places: tile highlight, preview shape and the SHAPE
     * preference. Callers must set the type field first, because the method reads it rather than
     * taking an argument.
     */
    public void initType() {
        chooseType(type);
        elvColorLight.changeType(type);
        MySharePreferences.setString(AODMusicActivity.this, MySharePreferences.SHAPE, type);

        // Same gate as the seek bars; the extra "Border" is also used for shape changes.
        if (MySharePreferences.getBooleanValue(MySharePreferences.ControlWindowManager, AODMusicActivity.this)) {
            Intent intent = new Intent(Contants.Action_ChangeWindownManager);
            intent.putExtra("ControlWindow", "Border");
            sendBroadcast(intent);
        }
    }

    /**
     * Resets all five shape icons and cards to the default colors, then recolors the one matching
     * key. An emoji key such as "emoji3" matches no branch and leaves every tile at the default.
     */
    private void chooseType(String key) {
        imgTypetriangle.setColorFilter(Color.parseColor("#ffffff"));
        imgTypeDot.setColorFilter(Color.parseColor("#ffffff"));
        imgTypeHeart.setColorFilter(Color.parseColor("#ffffff"));
        imgTypeflower.setColorFilter(Color.parseColor("#ffffff"));
        imgTypesquare.setColorFilter(Color.parseColor("#ffffff"));

        cv1.setCardBackgroundColor(Color.parseColor("#171828"));
        cv2.setCardBackgroundColor(Color.parseColor("#171828"));
        cv3.setCardBackgroundColor(Color.parseColor("#171828"));
        cv4.setCardBackgroundColor(Color.parseColor("#171828"));
        cv5.setCardBackgroundColor(Color.parseColor("#171828"));

        if (key.equals("line")) {

            imgTypetriangle.setColorFilter(Color.parseColor("#171828"));
            cv1.setCardBackgroundColor(Color.parseColor("#ffffff"));
        } else if (key.equals("dot")) {
            imgTypeDot.setColorFilter(Color.parseColor("#171828"));
            cv2.setCardBackgroundColor(Color.parseColor("#ffffff"));
        } else if (key.equals("heart")) {
            imgTypeHeart.setColorFilter(Color.parseColor("#171828"));
            cv3.setCardBackgroundColor(Color.parseColor("#ffffff"));
        } else if (key.equals("flower")) {
            imgTypeflower.setColorFilter(Color.parseColor("#171828"));
            cv4.setCardBackgroundColor(Color.parseColor("#ffffff"));
        } else if (key.equals("square")) {
            imgTypesquare.setColorFilter(Color.parseColor("#171828"));
            cv5.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
        /**
         * Builds the emoji sheet with a 5-column grid. The adapter is created with an empty list
         * and filled afterwards by readAllAssetImage.
         */
        private void setupDialogEmoji() {
        sheetDialogEmoji = new BottomSheetDialog(this, R.style.TransparentDialog);
        sheetDialogEmoji.setContentView(R.layout.item_bottomsheet_emoji);
        rclEmoji = sheetDialogEmoji.findViewById(R.id.rclEmoji);
        listEmoji = new ArrayList<>();
        // The adapter's callback reports the tapped position. The activity turns that position
        // into a shape key and re-applies it.
        emojiAdapter = new EmojiAdapter(listEmoji, this, new LisenerGetPostion() {
            @Override
            public void getPosition(int pos) {
                // For example, position 3 gives "emoji3". initType runs before the "style" write,
                // so the preview and SHAPE update first.
                type = "emoji" + pos;
                initType();

                SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                spo.putString("style",type);
                spo.apply();
            }
        });
        rclEmoji.setLayoutManager(new GridLayoutManager(this, 5));
        rclEmoji.setAdapter(emojiAdapter);
        // Must run after emojiAdapter is assigned, because readAllAssetImage hands its list to the
        // adapter only when the adapter is non-null.
        readAllAssetImage();
    }
    /**
     * Masks off the alpha byte and prints six uppercase hex digits. For example, -16711936
     * (0xFF00FF00) gives "#00FF00", which Color.parseColor reads back as opaque green.
     */
    private String convertIntToString(int value) {
        return "#" + String.format("%06X", (0xFFFFFF & value));
    }

    public void readAllAssetImage() {
        listEmoji = new ArrayList<>();
        AssetManager assetManager = getAssets();
        String[] files = null;

        try {
            files = assetManager.list("emoji");
            for (int i = 0; i < files.length; i++) {
                listEmoji.add("file:///android_asset/emoji" + File.separator + files[i]);
            }

            if (emojiAdapter != null) {
                emojiAdapter.changeList(listEmoji);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a new picker dialog on every call, with alpha and brightness sliders.
     * Selecting a color runs the callback below, which uses checkColor to decide which slot
     * changes.
     */
    public void pickColor() {
        builderColor = new ColorPickerDialog.Builder(this, 4)
                .setTitle("Choose color")
                .setPreferenceName("MyColorPickerDialog")
                .setPositiveButton("Choose", new ColorEnvelopeListener() {
                    @Override
                    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                        // Each branch tints its swatch and stores "#" plus the picker's hex code
                        // twice: under COLORn_aod, and under "name", "name1" ... "name5" in the
                        // "Color" file for slots 1 to 6. It then updates the matching array slot.
                        if (checkColor.equals("color1")) {
                            imgColor1.setColorFilter(envelope.getColor());
                            MySharePreferences.setString(AODMusicActivity.this, MySharePreferences.COLOR1_aod, "#" + envelope.getHexCode());
                            SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                            spo.putString("name", "#" + envelope.getHexCode());
                            spo.apply();
                            color[0] = envelope.getColor();
                            // Slot 1 also writes index 6 of the array, so the first and the
                            // seventh entries carry the same picked color.
                            color[6] = envelope.getColor();
                        } else if (checkColor.equals("color2")) {
                            imgColor2.setColorFilter(envelope.getColor());
                            MySharePreferences.setString(AODMusicActivity.this, MySharePreferences.COLOR2_aod, "#" + envelope.getHexCode());
                            SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                            spo.putString("name1", "#" + envelope.getHexCode());
                            spo.apply();
                            color[1] = envelope.getColor();
                        } else if (checkColor.equals("color3")) {
                            imgColor3.setColorFilter(envelope.getColor());
                            MySharePreferences.setString(AODMusicActivity.this, MySharePreferences.COLOR3_aod, "#" + envelope.getHexCode());
                            SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                            spo.putString("name2", "#" + envelope.getHexCode());
                            spo.apply();
                            color[2] = envelope.getColor();
                        } else if (checkColor.equals("color4")) {
                            imgColor4.setColorFilter(envelope.getColor());
                            MySharePreferences.setString(AODMusicActivity.this, MySharePreferences.COLOR4_aod, "#" + envelope.getHexCode());
                            SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                            spo.putString("name3", "#" + envelope.getHexCode());
                            spo.apply();
                            color[3] = envelope.getColor();
                        } else if (checkColor.equals("color5")) {
                            imgColor5.setColorFilter(envelope.getColor());
                            MySharePreferences.setString(AODMusicActivity.this, MySharePreferences.COLOR5_aod, "#" + envelope.getHexCode());
                            SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                            spo.putString("name4", "#" + envelope.getHexCode());
                            spo.apply();
                            color[4] = envelope.getColor();
                        } else if (checkColor.equals("color6")) {
                            imgColor6.setColorFilter(envelope.getColor());
                            MySharePreferences.setString(AODMusicActivity.this, MySharePreferences.COLOR6_aod, "#" + envelope.getHexCode());
                            SharedPreferences.Editor spo=getSharedPreferences("Color",MODE_PRIVATE).edit();
                            spo.putString("name5", "#" + envelope.getHexCode());
                            spo.apply();
                            color[5] = envelope.getColor();
                        }
                        // Redraws the preview with the whole array, whichever slot changed. When
                        // the ControlWindowManager flag is set, it broadcasts "Color" rather than
                        // "Border".
                        elvColorLight.changeColor(color);
                        if (MySharePreferences.getBooleanValue(MySharePreferences.ControlWindowManager, AODMusicActivity.this)) {
                            Intent intent = new Intent(Contants.Action_ChangeWindownManager);
                            intent.putExtra("ControlWindow", "Color");
                            sendBroadcast(intent);
                        }
                    }
                })

                .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })

                .attachAlphaSlideBar(true)
                .attachBrightnessSlideBar(true);

        builderColor.show();
    }

    /**
     * Walks the running-service list returned by ActivityManager and compares full class names. It
     * returns true on the first match and false if none match.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by both switch helpers: prefs and checkservicebtn are overwritten by whichever helper
     * runs last.
     */
    SwitchCompat EODserviceswitch;
    boolean checkservicebtn;
    SharedPreferences prefs;

    /**
     * Restores the switch from "EODswitchdata" in the "EODswitchh" file, defaulting to off, and
     * starts or stops the service to match. It sets the checked state before adding the listener,
     * so the restore itself does not toast or write.
     */
    public void switchsharedpref() {
        prefs = getSharedPreferences("EODswitchh", Context.MODE_PRIVATE);
        checkservicebtn = prefs.getBoolean("EODswitchdata", false);
        EODserviceswitch.setChecked(checkservicebtn);
        if (checkservicebtn) {
            startService(new Intent(this, AODMusicService.class));
        } else {
            stopService(new Intent(this, AODMusicService.class));
        }
        // Each toggle shows a toast, saves the new state and then starts or stops AODMusicService.
        EODserviceswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {
                    Toast.makeText(AODMusicActivity.this, "Start Service", Toast.LENGTH_SHORT).show();

                    SharedPreferences.Editor servicedata = getSharedPreferences("EODswitchh", MODE_PRIVATE).edit();
                    servicedata.putBoolean("EODswitchdata", isChecked);
                    servicedata.apply();

                    Log.d("service_switch", isChecked + "");

                    startService(new Intent(AODMusicActivity.this, AODMusicService.class));
                } else {
                    Toast.makeText(AODMusicActivity.this, "Stop Service", Toast.LENGTH_SHORT).show();

                    SharedPreferences.Editor servicedata = getSharedPreferences("EODswitchh", MODE_PRIVATE).edit();
                    servicedata.putBoolean("EODswitchdata", isChecked);
                    servicedata.apply();
                    Log.d("service_switch", isChecked + "");
                    if (!AODchargingservice.isChecked())
                        stopService(new Intent(AODMusicActivity.this, AODMusicService.class));
                }

            }
        });

    }

    /**
     * Mirrors switchsharedpref with the "chargingEODswitchh" file and "chargingEODswitchdata" key.
     * It controls the same AODMusicService class: either switch starts it, and it stops only when
     * both are off.
     */
    public void Chargingswitchsharedpref() {
        prefs = getSharedPreferences("chargingEODswitchh", Context.MODE_PRIVATE);
        checkservicebtn = prefs.getBoolean("chargingEODswitchdata", false);
        AODchargingservice.setChecked(checkservicebtn);
        if (checkservicebtn) {
            startService(new Intent(this, AODMusicService.class));
        } else if (!EODserviceswitch.isChecked()) {
            stopService(new Intent(this, AODMusicService.class));
        }
        AODchargingservice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {
                    Toast.makeText(AODMusicActivity.this, "Start Service", Toast.LENGTH_SHORT).show();

                    SharedPreferences.Editor servicedata = getSharedPreferences("chargingEODswitchh", MODE_PRIVATE).edit();
                    servicedata.putBoolean("chargingEODswitchdata", isChecked);
                    servicedata.apply();

                    Log.d("service_switch", isChecked + "");

                    startService(new Intent(AODMusicActivity.this, AODMusicService.class));
                } else {
                    Toast.makeText(AODMusicActivity.this, "Stop Service", Toast.LENGTH_SHORT).show();

                    SharedPreferences.Editor servicedata = getSharedPreferences("chargingEODswitchh", MODE_PRIVATE).edit();
                    servicedata.putBoolean("chargingEODswitchdata", isChecked);
                    servicedata.apply();
                    Log.d("service_switch", isChecked + "");
                    if (!EODserviceswitch.isChecked())
                        stopService(new Intent(AODMusicActivity.this, AODMusicService.class));
                }

            }
        });

    }


    /**
     * Re-applies the immersive flags each time the activity becomes visible, since the system may
     * clear them while the activity is in the background.
     */
    @Override
    public void onStart() {
        super.onStart();
        fullScreen();
    }

    /**
     * Hides the navigation bar; the sticky immersive flag lets a swipe reveal it briefly before it
     * hides again.
     */
    private void fullScreen() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting to the view defers the read until after the pending layout pass. Reading width
        // and height directly in onResume can return 0 before the first layout.
        elvColorLight.post(() -> {
            int w = elvColorLight.getWidth();
            int h = elvColorLight.getHeight();
            MySharePreferences.setInt(MySharePreferences.WIDTH, w, AODMusicActivity.this);
            MySharePreferences.setInt(MySharePreferences.HEIGHT, h, AODMusicActivity.this);
        });

        // Runs on every resume, so the banner is requested again each time the screen returns to
        // the foreground.
        AdMobConsent();

    }

    private void AdMobConsent() {

        LoadBannerAd();


    }

    private void LoadBannerAd() {
        AdNetworkClass.ShowBannerAd(this, findViewById(R.id.ad_layout));
    }

    private void LoadInterstitialAd() {
        // When the interstitial reports success, BackScreen runs and finishes the activity; on
        // failure nothing extra happens here.
        interstitialAdManager = new MyInterstitialAdsManager(this) {

            @Override
            public void onSuccessInterstitialAd() {

                BackScreen();

            }

            @Override
            public void onFailedInterstitialAd() {

            }


        };


    }

    /**
     * Asks the manager to show an interstitial when one exists, otherwise calls BackScreen
     * directly. Either way, the super call and the zero-duration transition follow immediately.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAdManager != null) {
            interstitialAdManager.ShowInterstitialAd(this);
        } else {
            BackScreen();
        }
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * Sets the open-ad flag, finishes the activity and turns off the exit animation. It can be
     * reached from onBackPressed or from the interstitial success callback.
     */
    private void BackScreen() {

        eu_consent_Helper.is_show_open_ad = true;

        finish();
        overridePendingTransition(0, 0);
    }

}
