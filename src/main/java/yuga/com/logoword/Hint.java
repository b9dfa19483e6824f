/*
 * Lets the player spend the coin balance stored as a string under "Coins" in the "WORD"
 * preferences on four aids: hint for 15 coins, logo for 25, story for 15 (charged once), and
 * skipping the level for 30. Initialize enables or dims each button from the balance and the
 * stored "1" flags. Hint, logo and skip each set their flag, deduct the cost, return RESULT_OK
 * with a Status extra naming the choice, and close. The story instead stays open and shows the
 * current level's text from the WORDTbl database in a dialog.
 */
package yuga.com.logoword;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Every way out of this screen sets RESULT_OK with a "Status" extra: "None", "SkipLevel",
 * "IsRevealLogo" or "IsRevealHint". Revealing the story sets no result.
 */
public class Hint extends Activity {

    /**
     * Reassigned from the same "WORD" file in each handler and in DisplayMessage, so it never goes
     * stale.
     */
    SharedPreferences objPre;
    Button btnRevealHint, btnRevealLogo, btnRevealStory, btnSkipLevel;
    SQLiteDatabase db;
    FrameLayout fl_RevealHint, fl_RevealLogo, fl_RevealStory, fl_skipImage;
    ImageView imvClose;
    /**
     * Balance as last read from preferences, still a string. Each handler overwrites it before
     * parsing, so no value carries between clicks.
     */
    String Coins;
    TextView tvHint, tvSkipLevel, tvCoins1, tvCoins2, tvCoins3, tvCoins4, tvRevealHint, tvRevealLogo, tvRevealStory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint);
        Initialize();
    }

    /**
     * Binds the views, applies one font, registers the click handlers, then sets each button's
     * starting state from the stored balance and flags.
     */
    void Initialize() {
        Typeface face = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNextLTPro-Regular.ttf");
        imvClose = findViewById(R.id.imvClose);
        btnRevealHint = findViewById(R.id.btnRevealHint);
        btnRevealLogo = findViewById(R.id.btnRevealLogo);
        btnRevealStory = findViewById(R.id.btnRevealStory);
        btnSkipLevel = findViewById(R.id.btnSkipLevel);

        fl_RevealHint = findViewById(R.id.fl_RevealHint);
        fl_RevealLogo = findViewById(R.id.fl_RevealLogo);
        fl_RevealStory = findViewById(R.id.fl_RevealStory);
        fl_skipImage = findViewById(R.id.fl_skipImage);

        tvHint = findViewById(R.id.tvHint);
        tvSkipLevel = findViewById(R.id.tvSkipLevel);
        tvCoins1 = findViewById(R.id.tvCoins1);
        tvCoins2 = findViewById(R.id.tvCoins2);
        tvCoins3 = findViewById(R.id.tvCoins3);
        tvCoins4 = findViewById(R.id.tvCoins4);

        tvRevealHint = findViewById(R.id.tvRevealHint);
        tvRevealLogo = findViewById(R.id.tvRevealLogo);
        tvRevealStory = findViewById(R.id.tvRevealStory);
        tvHint.setTypeface(face);
        tvSkipLevel.setTypeface(face);
        tvCoins1.setTypeface(face);
        tvCoins2.setTypeface(face);
        tvCoins3.setTypeface(face);
        tvCoins4.setTypeface(face);
        tvRevealHint.setTypeface(face);
        tvRevealLogo.setTypeface(face);
        tvRevealStory.setTypeface(face);
        btnRevealHint.setTypeface(face);
        btnRevealLogo.setTypeface(face);
        btnRevealStory.setTypeface(face);
        btnSkipLevel.setTypeface(face);
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing without buying reports "None", so the caller receives a result even when
                // nothing was spent.
                Intent i = new Intent();
                i.putExtra("Status", "None");
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
        btnSkipLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                objPre = getSharedPreferences("WORD", MODE_PRIVATE);
                SharedPreferences.Editor edt = objPre.edit();
                // The flag is written and applied before the coins are read, in a separate edit of
                // the same file.
                edt.putString("SkipLevel", "1");
                edt.apply();
                Coins = objPre.getString("Coins", "");
                // Skipping charges 30 coins, with no floor check here; whether the button is
                // enabled is decided in Initialize and again after the story is charged.
                int Coin = Integer.parseInt(Coins) - 30;
                SharedPreferences.Editor edtCoin = objPre.edit();
                edtCoin.putString("Coins", String.valueOf(Coin));
                edtCoin.apply();

                Intent i = new Intent();
                i.putExtra("Status", "SkipLevel");
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
        btnRevealLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                objPre = getSharedPreferences("WORD", MODE_PRIVATE);
                SharedPreferences.Editor edt = objPre.edit();
                edt.putString("IsRevealLogo", "1");
                edt.apply();
                Coins = objPre.getString("Coins", "");
                // There is no balance check here, so the stored value can drop below zero. For
                // example, 20 coins becomes -5. The guard is the button's enabled state.
                int Coin = Integer.parseInt(Coins) - 25;
                SharedPreferences.Editor edtCoin = objPre.edit();
                edtCoin.putString("Coins", String.valueOf(Coin));
                edtCoin.apply();

                Intent i = new Intent();
                i.putExtra("Status", "IsRevealLogo");
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
        btnRevealStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                objPre = getSharedPreferences("WORD", MODE_PRIVATE);
                SharedPreferences.Editor edt = objPre.edit();
                // This write happens on every press, including later presses that only view the
                // story again.
                edt.putString("IsRevealStory", "1");
                edt.apply();
                // Coins are only charged the first time the story is revealed
                if (btnRevealStory.getText().toString().trim().toUpperCase().equals("SELECT")) {
                    btnRevealStory.setText("View");
                    Coins = objPre.getString("Coins", "");
                    int Coin = Integer.parseInt(Coins) - 15;
                    SharedPreferences.Editor edtCoin = objPre.edit();
                    edtCoin.putString("Coins", String.valueOf(Coin));
                    edtCoin.apply();
                    // The other options stay open only while the balance still covers them.
                    if (Coin - 15 < 0) {
                        // This text color is paired with setEnabled(false) at every place a button
                        // is turned off.
                        btnRevealHint.setTextColor(Color.parseColor("#0d1422"));
                        btnRevealHint.setEnabled(false);
                    }
                    if (Coin - 25 < 0) {
                        btnRevealLogo.setTextColor(Color.parseColor("#0d1422"));
                        btnRevealLogo.setEnabled(false);
                    }
                    if (Coin - 40 < 0) {
                        btnSkipLevel.setTextColor(Color.parseColor("#0d1422"));
                        btnSkipLevel.setEnabled(false);
                    }
                }
                // Runs whether or not the story was charged on this press.
                DisplayMessage();
            }
        });
        btnRevealHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                objPre = getSharedPreferences("WORD", MODE_PRIVATE);
                SharedPreferences.Editor edt = objPre.edit();
                edt.putString("IsRevealHint", "1");
                edt.apply();
                Coins = objPre.getString("Coins", "");
                // The hint costs 15. Like the logo, nothing checks the balance here, so the result
                // can be negative.
                int Coin = Integer.parseInt(Coins) - 15;
                SharedPreferences.Editor edtCoin = objPre.edit();
                edtCoin.putString("Coins", String.valueOf(Coin));
                edtCoin.apply();

                Intent i = new Intent();
                i.putExtra("Status", "IsRevealHint");
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        });
        // Button state is set from the stored balance and flags. Every purchase except the story
        // closes the screen, and the story's charge dims what the balance no longer covers.
        objPre = getSharedPreferences("WORD", MODE_PRIVATE);
        // Read once and used by all four checks below. It must already hold a decimal integer
        // string, or parseInt throws NumberFormatException.
        Coins = objPre.getString("Coins", "");
        // An already revealed logo is disabled whatever the balance. Otherwise it is disabled when
        // fewer than 25 coins remain. Example: 20 coins gives 20-25=-5, so it is disabled.
        if (objPre.getString("IsRevealLogo", "").equals("1")) {
            btnRevealLogo.setTextColor(Color.parseColor("#0d1422"));
            btnRevealLogo.setEnabled(false);
        } else {
            int Coin = Integer.parseInt(Coins) - 25;
            if (Coin < 0) {
                btnRevealLogo.setTextColor(Color.parseColor("#0d1422"));
                btnRevealLogo.setEnabled(false);
            }
        }
        if (objPre.getString("IsRevealHint", "").equals("1")) {
            btnRevealHint.setTextColor(Color.parseColor("#0d1422"));
            btnRevealHint.setEnabled(false);
        } else {
            int Coin = Integer.parseInt(Coins) - 15;
            if (Coin < 0) {
                btnRevealHint.setTextColor(Color.parseColor("#0d1422"));
                btnRevealHint.setEnabled(false);
            }
        }
        // An already revealed story stays enabled, labelled "View", so it can be reopened for
        // free. Only an unrevealed story is checked against the 15 coin cost.
        if (objPre.getString("IsRevealStory", "").equals("1")) {
            btnRevealStory.setText("View");
        } else {
            int Coin = Integer.parseInt(Coins) - 15;
            if (Coin < 0) {
                btnRevealStory.setTextColor(Color.parseColor("#0d1422"));
                btnRevealStory.setEnabled(false);
            }
        }
        // Skip has no flag check; it depends only on the balance reaching 40. Example: 35 coins
        // disables it, and 40 coins leaves it enabled.
        if (Integer.parseInt(Coins) - 40 < 0) {
            btnSkipLevel.setTextColor(Color.parseColor("#0d1422"));
            btnSkipLevel.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The "None" result is set before super.onBackPressed(), so it is attached when the
        // activity finishes.
        Intent i = new Intent();
        i.putExtra("Status", "None");
        setResult(Activity.RESULT_OK, i);
        super.onBackPressed();
        finish();
    }

    /**
     * Reads the current "Level" string from preferences and queries WORDTbl for that level's
     * WordHint. It shows the text in a success dialog titled "Story". If no row matches, the
     * dialog body is the empty string it started with.
     */
    void DisplayMessage() {
        String WordHint = "";
        objPre = getSharedPreferences("WORD", MODE_PRIVATE);
        String Level = objPre.getString("Level", "");
        db = openOrCreateDatabase("WORD", MODE_PRIVATE, null);
        // Creating the table if it is absent keeps the query from failing on a fresh database. An
        // empty table simply yields no rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS WORDTbl(Level int,Image1 VARCHAR,Hint1 VARCHAR,Spelling VARCHAR,ScrambledWords VARCHAR,IsComplete int,WordHint VARCHAR);");
        Cursor cr = db.rawQuery("Select WordHint from WORDTbl where Level=?", new String[]{Level});
        // If several rows share the level, the last one read wins.
        while (cr.moveToNext()) {
            WordHint = cr.getString(cr.getColumnIndex("WordHint"));
        }
        // Both are closed before the dialog is built, because the text has already been copied
        // into WordHint.
        cr.close();
        db.close();
        SweetAlertDialog sweetAlert = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlert.setTitleText("Story")
                .setContentText(WordHint)
                .show();

    }
}
