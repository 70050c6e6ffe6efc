/*
 * Shows a confirm-exit screen with two buttons. The yes button and the Back key close every
 * activity in the task through finishAffinity. The no button sets eu_consent_Helper.is_ad_closed
 * and returns to HomeActivity.
 */
package com.fenvadex.edgebordermusic.lc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {
    RelativeLayout rel_exit_yes, rel_exit_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetView();
    }

    private void SetView() {
        // Any exception while inflating the layout or wiring the buttons is only printed, so the
        // screen stays open with whatever listeners were already attached.
        try {
            setContentView(R.layout.activity_exit);

            rel_exit_yes = findViewById(R.id.app_exit_btn_yes);
            rel_exit_no = findViewById(R.id.app_exit_btn_no);

            rel_exit_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExitApp();
                }
            });

            rel_exit_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartScreen();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void StartScreen() {
        // The shared static flag is set before leaving. HomeActivity sets the same flag again in
        // onResume.
        eu_consent_Helper.is_ad_closed = true;
        Intent sa = new Intent(ExitActivity.this, HomeActivity.class);
        startActivity(sa);
        // Finishing here keeps this exit screen off the back stack under the new HomeActivity.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The super call finishes only this activity, and finishAffinity then closes the rest of
        // the task as well.
        super.onBackPressed();
        ExitApp();
    }

    protected void ExitApp() {
        finishAffinity();
    }
}
