/*
 * Shown after a word is solved. It displays the spelling in upper case and the coins won, both
 * taken from the launching intent's extras. It reads the stored "Level", and above 65 it resets
 * the level and usage flags in "WORD" preferences and offers a restart. The next button only
 * finishes the activity, and back does nothing, so that button is the only way out.
 */
package yuga.com.logoword;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuccessInfo extends Activity {

    TextView tvMessage, tvSpelling, tvWonCoins, tvNext;
    SharedPreferences objPre;
    LinearLayout ll_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.success_info);
        Typeface face = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNextLTPro-Regular.ttf");
        objPre = getSharedPreferences("WORD", MODE_PRIVATE);
        String TotalLevel = objPre.getString("Level", "");
        // "Level" must already be stored as an integer string, or parseInt throws
        // NumberFormatException.
        int Level = Integer.parseInt(TotalLevel);
        tvMessage = findViewById(R.id.tvMessage);
        tvSpelling = findViewById(R.id.tvSpelling);
        tvWonCoins = findViewById(R.id.tvWonCoins);
        tvNext = findViewById(R.id.tvNext);
        tvMessage.setTypeface(face);
        tvSpelling.setTypeface(face);
        tvWonCoins.setTypeface(face);
        tvNext.setTypeface(face);
        ll_next = findViewById(R.id.ll_next);
        Bundle bnd = getIntent().getExtras();
        String Spelling = bnd.getString("Spelling");
        String WonCoins = bnd.getString("WonCoins");
        // Past the last level the game resets to level 1
        if (Level > 65) {
            SharedPreferences.Editor edt = objPre.edit();
            edt.putString("Level", "1");
            edt.putString("IsHint1Used", "0");
            edt.putString("IsHint2Used", "0");
            edt.putString("IsBothHintUsed", "0");
            edt.putString("SkipLevel", "0");
            edt.apply();
            tvNext.setText("RESTART");
            tvMessage.setText("YOU WON GAME");
            // The shake animation runs only on the restart path, drawing attention to the button.
            ll_next.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_image));
        } else {
            tvMessage.setText("YOU GOT");
            tvNext.setText("NEXT");
        }

        tvSpelling.setText(Spelling.toUpperCase());
        // WonCoins is shown exactly as passed. No balance is changed here.
        tvWonCoins.setText("+" + WonCoins + " Coins");
        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The empty body swallows the back press, so the screen can only be left through ll_next.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Only forwards to the superclass; no result is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
