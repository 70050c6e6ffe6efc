/*
 * Previews one edge-lighting theme and lets the user select a background. The background index
 * comes from the "Themes" int in the "viewclick" preferences. The edge light is configured from a
 * Theme object passed as a serializable under "theme" inside the "bundle" extra. Toggling the tick
 * view saves that index as "setanimation" in the "click" preferences, which ViewThemeActivity
 * reads. A banner ad is requested on every resume.
 */
package com.fenvadex.edgebordermusic.lc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.fenvadex.edgebordermusic.lc.models.Theme;
import com.fenvadex.edgebordermusic.lc.views.EdgeLightView;
import com.github.teldenor.library.TickView;

public class ThemePreviewActivity extends AppCompatActivity {
    /**
     * Copies of the Theme values taken in onCreate; they are only passed on to the edge light
     * view.
     */
    int[] color;
    public String type;
    public int size, speed, cornerTop, cornerBottom;
    TickView tick_view_accent;
    ImageView img_Back;
    RelativeLayout mainrel;
    EdgeLightView elvColorLight;
    /**
     * Background index read from preferences; 0 to 18 select theme_1 to theme_19.
     */
    int pos, id;

    CardView apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_preview);
        img_Back = findViewById(R.id.img_Back);
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mainrel = findViewById(R.id.mainrel);
        elvColorLight = findViewById(R.id.elvColorLight);
        SharedPreferences prefs = getSharedPreferences("viewclick", MODE_PRIVATE);
        // With no saved choice the preview shows theme_1.
        pos = prefs.getInt("Themes", 0); //0 is the default value.
        Log.d("themeview", pos + "");
        // Index n selects theme_(n+1); for example, 4 selects theme_5. A value outside 0 to 18
        // leaves the layout's own background.
        if (pos == 0) {
            mainrel.setBackgroundResource(R.drawable.theme_1);
        }
        else if (pos == 1) {
            mainrel.setBackgroundResource(R.drawable.theme_2);
        }
        else if (pos == 2) {
            mainrel.setBackgroundResource(R.drawable.theme_3);
        }
        else if (pos == 3) {
            mainrel.setBackgroundResource(R.drawable.theme_4);
        }
        else if (pos == 4) {
            mainrel.setBackgroundResource(R.drawable.theme_5);
        }
        else if (pos == 5) {
            mainrel.setBackgroundResource(R.drawable.theme_6);
        }
        else if (pos == 6) {
            mainrel.setBackgroundResource(R.drawable.theme_7);
        }
        else if (pos == 7) {
            mainrel.setBackgroundResource(R.drawable.theme_8);
        }
        else if (pos == 8) {
            mainrel.setBackgroundResource(R.drawable.theme_9);
        }
        else if (pos == 9) {
            mainrel.setBackgroundResource(R.drawable.theme_10);
        }
        else if (pos == 10) {
            mainrel.setBackgroundResource(R.drawable.theme_11);
        }
        else if (pos == 11) {
            mainrel.setBackgroundResource(R.drawable.theme_12);
        }
        else if (pos == 12) {
            mainrel.setBackgroundResource(R.drawable.theme_13);
        }
        else if (pos == 13) {
            mainrel.setBackgroundResource(R.drawable.theme_14);
        }
        else if (pos == 14) {
            mainrel.setBackgroundResource(R.drawable.theme_15);
        }
        else if (pos == 15) {
            mainrel.setBackgroundResource(R.drawable.theme_16);
        }
        else if (pos == 16) {
            mainrel.setBackgroundResource(R.drawable.theme_17);
        }
        else if (pos == 17) {
            mainrel.setBackgroundResource(R.drawable.theme_18);
        }
        else if (pos == 18) {
            mainrel.setBackgroundResource(R.drawable.theme_19);
        }

        // The Theme arrives inside a nested Bundle rather than as a direct extra, so both lookups
        // must match the sender's keys.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Theme theme = null;
        if (bundle != null) {
            theme = (Theme) bundle.getSerializable("theme");
        }

        // Each Theme field is pushed into EdgeLightView through its own setter. Corners are set
        // together as a top and bottom pair, and the shape string goes last.
        color = theme.getColor();
        elvColorLight.changeColor(color);

        size = theme.getSize();
        elvColorLight.changeSize(size);

        speed = theme.getSpeed();
        cornerTop = theme.getCornerTop();
        cornerBottom = theme.getCornerBottom();
        elvColorLight.changeSpeed(speed);
        elvColorLight.changeBorder(cornerTop, cornerBottom);

        type = theme.getShape();
        elvColorLight.changeType(type);

        tick_view_accent = findViewById(R.id.tick_view_accent);
        // The listener ignores isChecked, so both checking and unchecking show the toast and save
        // the index.
        tick_view_accent.setOnCheckedChangeListener(new TickView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(TickView tickView, boolean isChecked) {
                Toast.makeText(getApplicationContext(), "Theme applied succesfully", Toast.LENGTH_SHORT).show();
                SharedPreferences sharedpreferences = ThemePreviewActivity.this.getSharedPreferences("click", MODE_PRIVATE);
                SharedPreferences.Editor ed;
                ed = sharedpreferences.edit();
                // Saves the background index, not the Theme object, so later screens see only the
                // background choice.
                ed.putInt("setanimation", pos);
                Log.d("pos:", "Theme:" + pos);
                // commit writes synchronously, so the value is on disk before the callback
                // returns.
                ed.commit();
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // Immersive mode is set again on every start, because the system UI flags set on the decor
        // view do not survive the activity going to the background.
        fullScreen();
    }
    private void fullScreen() {
        View decorView = getWindow().getDecorView();
        // Hide navigation bar:
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A banner is requested again on every resume, including returns from other screens.
        AdMobConsent();
    }
    private void AdMobConsent()
    {
        LoadBannerAd();
    }
    private void LoadBannerAd()
    {
        RelativeLayout adLayout;
        adLayout = findViewById(R.id.ad_layout);
        // The banner goes into the ad_layout container of this screen.
        AdNetworkClass.ShowBannerAd(ThemePreviewActivity.this, adLayout);
    }
}
