/*
 * Shows a theme full screen above the keyguard and keeps the display on while it is visible. The
 * background comes from the "setanimation" index in the "click" preferences, which
 * ThemePreviewActivity writes. The edge light comes from an optional Theme passed inside the
 * "bundle" extra. When a Theme is given, "lockscreen" is saved as "0" in the "clicks" preferences.
 * On pause the screen brings its own task back to the front, and it consumes every key press, so
 * the apply card is the way out.
 */
package com.fenvadex.edgebordermusic.lc;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.fenvadex.edgebordermusic.lc.models.Theme;
import com.fenvadex.edgebordermusic.lc.views.EdgeLightView;

public class ViewThemeActivity extends AppCompatActivity {
    private EdgeLightView elvColorLight;
    private int[] color;
    private int pos;
    private RelativeLayout mainrel;
    private CardView apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are added before setContentView so the window opens already full screen and
        // above the lock screen.
        setWindowFlags();
        setContentView(R.layout.activity_view_theme);

        // Views must be bound first, because loadThemeFromPreferences and handleApplyClick use
        // mainrel and apply.
        initViews();
        loadThemeFromPreferences();
        handleApplyClick();

        Theme theme = getThemeFromIntent();
        // Without a Theme, the edge light keeps the settings from the layout and no lock-screen
        // preference is written.
        if (theme != null) {
            updateThemeSettings(theme);
        }
    }

    private void setWindowFlags() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void initViews() {
        mainrel = findViewById(R.id.mainrel);
        apply = findViewById(R.id.apply);
        elvColorLight = findViewById(R.id.elvColorLight);
    }

    private void loadThemeFromPreferences() {
        SharedPreferences prefs = getSharedPreferences("click", MODE_PRIVATE);
        pos = prefs.getInt("setanimation", 0);
        Log.d("position:", String.valueOf(pos));

        int backgroundResId = getThemeResourceByPosition(pos);
        mainrel.setBackgroundResource(backgroundResId);
    }

    private Theme getThemeFromIntent() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            return (Theme) bundle.getSerializable("theme");
        }
        return null;
    }

    private void updateThemeSettings(Theme theme) {
        color = theme.getColor();
        elvColorLight.changeColor(color);
        elvColorLight.changeSize(theme.getSize());
        elvColorLight.changeSpeed(theme.getSpeed());
        elvColorLight.changeBorder(theme.getCornerTop(), theme.getCornerBottom());
        elvColorLight.changeType(theme.getShape());

        // Written only when a Theme was supplied, after the edge light has been configured.
        saveLockScreenPreference();
    }

    private void saveLockScreenPreference() {
        SharedPreferences sharedPreferences = getSharedPreferences("clicks", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lockscreen", "0");
        editor.apply();
    }

    private void handleApplyClick() {
        // Leaves through onBackPressed, then writes back the same index read in onCreate; nothing
        // on this screen changes pos.
        apply.setOnClickListener(view -> {
            onBackPressed();
            SharedPreferences sharedPreferences = getSharedPreferences("click", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("setanimation", pos);
            editor.apply();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Bringing its own task back to the front on every pause makes the screen return after the
        // user switches away.
        if (activityManager != null) {
            activityManager.moveTaskToFront(getTaskId(), 0);
        }
    }

    // Consumes every key press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Maps the saved index to a background, where n gives theme_(n+1). There is no case 9, so 9
     * reaches the default and gets theme_10, which matches that pattern. Negative values and
     * values above 18 also get theme_10.
     */
    private int getThemeResourceByPosition(int position) {
        switch (position) {
            case 0:
                return R.drawable.theme_1;
            case 1:
                return R.drawable.theme_2;
            case 2:
                return R.drawable.theme_3;
            case 3:
                return R.drawable.theme_4;
            case 4:
                return R.drawable.theme_5;
            case 5:
                return R.drawable.theme_6;
            case 6:
                return R.drawable.theme_7;
            case 7:
                return R.drawable.theme_8;
            case 8:
                return R.drawable.theme_9;
            case 10:
                return R.drawable.theme_11;
            case 11:
                return R.drawable.theme_12;
            case 12:
                return R.drawable.theme_13;
            case 13:
                return R.drawable.theme_14;
            case 14:
                return R.drawable.theme_15;
            case 15:
                return R.drawable.theme_16;
            case 16:
                return R.drawable.theme_17;
            case 17:
                return R.drawable.theme_18;
            case 18:
                return R.drawable.theme_19;
            default:
                return R.drawable.theme_10;
        }
    }
}
