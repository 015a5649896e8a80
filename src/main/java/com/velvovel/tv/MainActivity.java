/*
 * Builds the home screen. It inflates the main layout, gives the title a sliding multicolour
 * gradient, makes the live button pulse, and wires each button and icon to a target. Two buttons
 * open in-app screens. The other five views pass a fixed web address to gotoUrl, which hands it to
 * whichever app handles a view intent, or shows a short message when no app can. Both animations
 * repeat without end, are started once in onCreate, and share no state; the gradient's animator is
 * cancelled when the screen is destroyed.
 */
package com.velvovel.tv;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    private ValueAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TextView txtAppName = findViewById(R.id.txtAppName);
        animateText(txtAppName);

        Button btnNews = findViewById(R.id.btnNewsPortal);
        Button btnVideo = findViewById(R.id.btnVideoNews);
        Button btnLive = findViewById(R.id.btnLiveTV);
        Button btnContent = findViewById(R.id.btnContent);
        ImageView imgFB = findViewById(R.id.imgFacebook);
        ImageView imgInsta = findViewById(R.id.imgInstagram);
        ImageView imgYT = findViewById(R.id.imgYoutube);

        // --- Blinking animation for Live TV button ---
        Animation blinkAnim = new AlphaAnimation(1.0f, 0.4f);
        // One cycle fades alpha from 1.0 to 0.4 over 800 ms. REVERSE makes the next cycle fade
        // back, so a full pulse lasts 1600 ms.
        blinkAnim.setDuration(800); // speed of blink
        blinkAnim.setInterpolator(new LinearInterpolator());
        blinkAnim.setRepeatCount(Animation.INFINITE);
        blinkAnim.setRepeatMode(Animation.REVERSE);
        btnLive.startAnimation(blinkAnim);

        btnNews.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, NewsActivity.class)));
        btnVideo.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, VideoActivity.class)));
        btnLive.setOnClickListener(v -> gotoUrl("https://news-portal.example/live_video_page"));
        btnContent.setOnClickListener(v -> gotoUrl("https://news-portal.example/content"));
        imgFB.setOnClickListener(v -> gotoUrl("https://www.facebook.com/profile.php?id=100000000000000"));
        imgInsta.setOnClickListener(v -> gotoUrl("https://www.instagram.com/example_official?igsh=EXAMPLE_SHARE_ID"));
        imgYT.setOnClickListener(v -> gotoUrl("https://www.youtube.com/@example_channel"));
    }

    /**
     * Asks the system for any activity that can view the parsed Uri. If none exists, startActivity
     * throws ActivityNotFoundException, which is caught and shown to the user as a short message.
     */
    private void gotoUrl(String url) {
        Uri uri = Uri.parse(url);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
    }

    private void animateText(TextView textView) {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.MAGENTA};
        // The gradient spans the text's measured width when this runs, so later text changes keep
        // the old span. MIRROR reflects the colours past that width instead of clamping them.
        Shader shader = new LinearGradient(0, 0,
                textView.getPaint().measureText(textView.getText().toString()), 0,
                colors, null, Shader.TileMode.MIRROR);

        // Set on the view's Paint, so every redraw of the text uses this gradient.
        textView.getPaint().setShader(shader);

        // Slides the gradient 0 to 1000 px every 3 s, then jumps back to 0. For example, at 1.5 s
        // the default interpolator gives fraction 0.5, so the shader is shifted 500 px.
        animator = ValueAnimator.ofFloat(0, 1000);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            Matrix matrix = new Matrix();
            matrix.setTranslate((float) animation.getAnimatedValue(), 0);
            shader.setLocalMatrix(matrix);
            // Changing the shader matrix alone does not redraw the view, so invalidate is needed
            // to show each new offset.
            textView.invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDestroy() {
        // The endless animator would otherwise keep running and hold this screen's views.
        animator.cancel();
        super.onDestroy();
    }
}
