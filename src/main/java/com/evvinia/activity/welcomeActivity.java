/*
 * Runs a two-page intro on one layout by toggling the visibility of two LinearLayouts, with dot
 * images marking the current page. Which branch a click takes depends on which screen is visible:
 * the skip text reads SKIP on page one and BACK on page two, and the next text reads NEXT and
 * DONE. Finishing from either page stores false under PrefsHelper.keyShowWelcome, opens
 * MainActivity and finishes this activity so back does not return here.
 */
package com.evvinia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.util.PrefsHelper;
import com.suryaexim.vpn.sites.unblock.R;

public class welcomeActivity extends AppCompatActivity {

    private LinearLayout firstScreen;
    private LinearLayout secondScreen;
    private TextView skipButton;
    private TextView nextButton;
    private ImageView firstPointer;
    private ImageView secondPointer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        firstScreen = findViewById(R.id.ly_screen_first);
        secondScreen = findViewById(R.id.ly_screen_second);

        skipButton = findViewById(R.id.txt_skip);
        nextButton = findViewById(R.id.txt_next);
        firstPointer = findViewById(R.id.img_pointer_first);
        secondPointer = findViewById(R.id.img_pointer_second);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On page one this skips the intro. On page two the same view acts as BACK and
                // restores page one's labels, visibility and dots.
                if (firstScreen.getVisibility() == View.VISIBLE) {
                    PrefsHelper.putBoolean(PrefsHelper.keyShowWelcome, false);
                    startActivity(new Intent(welcomeActivity.this, MainActivity.class));
                    finish();
                } else if (secondScreen.getVisibility() == View.VISIBLE) {
                    skipButton.setText("SKIP");
                    nextButton.setText("NEXT");
                    firstScreen.setVisibility(View.VISIBLE);
                    secondScreen.setVisibility(View.GONE);
                    firstPointer.setImageResource(R.drawable.dot_sel);
                    secondPointer.setImageResource(R.drawable.dot);

                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page one moves forward. Whenever page one is hidden, the click completes the
                // intro exactly as skipping does.
                if (firstScreen.getVisibility() == View.VISIBLE) {
                    skipButton.setText("BACK");
                    nextButton.setText("DONE");
                    firstScreen.setVisibility(View.GONE);
                    secondScreen.setVisibility(View.VISIBLE);
                    firstPointer.setImageResource(R.drawable.dot);
                    secondPointer.setImageResource(R.drawable.dot_sel);

                } else {
                    PrefsHelper.putBoolean(PrefsHelper.keyShowWelcome, false);
                    startActivity(new Intent(welcomeActivity.this, MainActivity.class));
                    finish();
                }
            }
        });


    }
}
