/*
 * Drives the coin shop activity under Robolectric, setting coins and bought-flags in the "WORD"
 * preferences before each launch and then reading preferences, button state, dialogs and the
 * activity result back. The open helper must commit preferences before the activity is built,
 * because the shop reads them when it starts. Purchases of a hint, logo or skip each spend coins,
 * set their flag and finish with that flag as "Status". Buying the story spends coins once and
 * keeps the shop open, showing the level's story in a dialog.
 */
package yuga.com.logoword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HintTest {

    /**
     * Text colour the shop gives a dimmed button; assertDimmed treats a button as dimmed only when
     * it is disabled and has exactly this colour.
     */
    static final int DIM = Color.parseColor("#0d1422");

    /** Leaves the "WORD" preferences as the game does, then opens the shop. */
    Hint open(String coins, String... flags) {
        // Coins are stored as a string, and each flag is marked bought with "1", matching what the
        // assertions read back.
        SharedPreferences.Editor edt = prefs().edit().putString("Coins", coins);
        for (String flag : flags) {
            edt.putString(flag, "1");
        }
        // commit rather than apply, so the values are written before onCreate reads them in the
        // next line.
        edt.commit();
        return Robolectric.buildActivity(Hint.class).setup().get();
    }

    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("WORD", Context.MODE_PRIVATE);
    }

    /**
     * Checks both halves of the dimmed state together, so a button that is disabled but keeps its
     * normal colour, or the reverse, fails.
     */
    void assertDimmed(Button button, boolean dimmed) {
        assertEquals(!dimmed, button.isEnabled());
        assertEquals(dimmed, button.getCurrentTextColor() == DIM);
    }

    /**
     * A leaving path must finish with RESULT_OK and report which option was taken through the
     * "Status" extra.
     */
    void assertResult(Activity activity, String status) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(status, shadow.getResultIntent().getStringExtra("Status"));
    }

    @Test
    public void openShopDimsBoughtAndUnaffordableOptions() {
        // At 20 coins the hint is dimmed because it is already bought, the logo and skip because
        // they are unaffordable, while the story stays usable.
        Hint hint = open("20", "IsRevealHint");
        assertDimmed(hint.btnRevealHint, true);
        assertDimmed(hint.btnRevealLogo, true);
        assertDimmed(hint.btnRevealStory, false);
        assertDimmed(hint.btnSkipLevel, true);
    }

    @Test
    public void optionsDimAtTheirCoinThresholds() {
        // 40 coins is the lowest balance that leaves every option usable.
        Hint hint = open("40");
        assertDimmed(hint.btnRevealHint, false);
        assertDimmed(hint.btnRevealLogo, false);
        assertDimmed(hint.btnRevealStory, false);
        assertDimmed(hint.btnSkipLevel, false);
        // Skip dims below 40 even though a skip charges 30.
        assertDimmed(open("39").btnSkipLevel, true);
        // The logo's threshold is 25, so 25 stays usable and 24 dims.
        assertDimmed(open("25").btnRevealLogo, false);
        assertDimmed(open("24").btnRevealLogo, true);
        // At 14 coins both 15-coin options, hint and story, dim.
        hint = open("14");
        assertDimmed(hint.btnRevealHint, true);
        assertDimmed(hint.btnRevealStory, true);
    }

    @Test
    public void boughtLogoIsDimmedAndBoughtStoryIsRelabelled() {
        // A bought story is not dimmed like a bought logo; its label changes to "View" so it can
        // be reopened.
        Hint hint = open("100", "IsRevealLogo", "IsRevealStory");
        assertDimmed(hint.btnRevealLogo, true);
        assertDimmed(hint.btnRevealStory, false);
        assertEquals("View", hint.btnRevealStory.getText().toString());
    }

    /**
     * Every purchase starts from 100 coins, so the remaining balance gives the price: 85 means 15,
     * 75 means 25, 70 means 30.
     */
    void assertPurchase(int buttonId, String flag, int coinsLeft) {
        Hint hint = open("100");
        hint.findViewById(buttonId).performClick();
        assertEquals("1", prefs().getString(flag, ""));
        assertEquals(String.valueOf(coinsLeft), prefs().getString("Coins", ""));
        assertResult(hint, flag);
    }

    @Test
    public void buyHint() {
        assertPurchase(R.id.btnRevealHint, "IsRevealHint", 85);
    }

    @Test
    public void revealLogo() {
        assertPurchase(R.id.btnRevealLogo, "IsRevealLogo", 75);
    }

    @Test
    public void skipLevel() {
        assertPurchase(R.id.btnSkipLevel, "SkipLevel", 70);
    }

    @Test
    public void readStoryChargesOnceAndShowsTheLevelsWordHint() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = context.openOrCreateDatabase("WORD", Context.MODE_PRIVATE, null);
        // Creates the table the shop reads the story from; only Level and WordHint are filled, and
        // a decoy row for level 2 proves the lookup uses the current level.
        db.execSQL("CREATE TABLE WORDTbl(Level int,Image1 VARCHAR,Hint1 VARCHAR,Spelling VARCHAR,ScrambledWords VARCHAR,IsComplete int,WordHint VARCHAR)");
        db.execSQL("INSERT INTO WORDTbl(Level,WordHint) VALUES (?,?),(?,?)",
                new Object[]{2, "Other level", 3, "Founded in 1971"});
        db.close();
        // The shop reads the current level as a string, here "3", which selects the "Founded in
        // 1971" row.
        prefs().edit().putString("Level", "3").commit();
        Hint hint = open("50");
        for (int tap = 0; tap < 2; tap++) {
            hint.btnRevealStory.performClick();
            // Checked on both taps: the first takes 50 down to 35, the second must not charge
            // again.
            assertEquals("35", prefs().getString("Coins", ""));
            assertEquals("View", hint.btnRevealStory.getText().toString());
            SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog.getAlerType());
            assertEquals("Story", dialog.getTitleText());
            assertEquals("Founded in 1971", dialog.getContentText());
            dialog.dismiss();
        }
        assertEquals("1", prefs().getString("IsRevealStory", ""));
        // Unlike the other purchases, reading the story leaves the shop open.
        assertFalse(hint.isFinishing());
    }

    @Test
    public void storyChargeDimsOptionsNoLongerAffordable() {
        // 40 minus the 15-coin story leaves 25, which keeps hint and logo usable but drops below
        // skip's threshold of 40.
        Hint hint = open("40");
        hint.btnRevealStory.performClick();
        assertDimmed(hint.btnRevealHint, false);
        assertDimmed(hint.btnRevealLogo, false);
        assertDimmed(hint.btnSkipLevel, true);
        // Preferences persist across launches within a test, so the story flag is cleared before
        // the second case or the next click would not charge.
        prefs().edit().remove("IsRevealStory").commit();
        // 20 minus 15 leaves 5, so the hint dims while the bought story stays usable.
        hint = open("20");
        hint.btnRevealStory.performClick();
        assertDimmed(hint.btnRevealHint, true);
        assertDimmed(hint.btnRevealStory, false);
    }

    @Test
    public void storyOnAFreshDatabaseShowsEmptyText() {
        // No story row is written for level 1, so the dialog is expected to show empty text.
        prefs().edit().putString("Level", "1").commit();
        open("50").btnRevealStory.performClick();
        assertEquals("", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
    }

    @Test
    public void leaveShopByCloseOrBack() {
        Hint hint = open("100");
        hint.imvClose.performClick();
        assertResult(hint, "None");
        hint = open("100");
        hint.onBackPressed();
        assertResult(hint, "None");
        // Neither way out charges anything, so the balance stays at 100.
        assertEquals("100", prefs().getString("Coins", ""));
    }
}
