/*
 * Checks the smaller screens: the success screen after a level, the coin reward, the full-screen
 * image and the spelling list adapter. The success tests set the level and a few flags in the
 * "WORD" preferences and then open the screen. Level 65 is treated as an ordinary level, while
 * level 66 wins the game and resets the progress flags to "0" and the level to "1". The other
 * screens are built from intent extras and checked through their views and finishing state.
 */
package yuga.com.logoword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("WORD", Context.MODE_PRIVATE);
    }

    SuccessInfo solve(String level) {
        // Marks hint and skip flags as "1" so the win case can prove they are reset to "0".
        prefs().edit().putString("Level", level).putString("IsHint1Used", "1").putString("SkipLevel", "1").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessInfo.class)
                .putExtra("Spelling", "nike").putExtra("WonCoins", "10");
        // Only create() is run; the text and preference changes checked below already happen at
        // that stage.
        return Robolectric.buildActivity(SuccessInfo.class, intent).create().get();
    }

    @Test
    public void levelSolved() {
        // Level 65 is an ordinary solve: the spelling is shown uppercased, the level is unchanged
        // and the next button is not animated.
        SuccessInfo info = solve("65");
        assertEquals("YOU GOT", info.tvMessage.getText().toString());
        assertEquals("NIKE", info.tvSpelling.getText().toString());
        assertEquals("+10 Coins", info.tvWonCoins.getText().toString());
        assertEquals("NEXT", info.tvNext.getText().toString());
        assertNull(info.ll_next.getAnimation());
        assertEquals("65", prefs().getString("Level", ""));
        // Back is ignored here; only the next button leaves the screen.
        info.onBackPressed();
        assertFalse(info.isFinishing());
        info.ll_next.performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void solvingPastTheLastLevelWinsAndResetsTheGame() {
        // Level 66 counts as past the last level, switching to the win message, an animated
        // restart button and a full progress reset.
        SuccessInfo info = solve("66");
        assertEquals("YOU WON GAME", info.tvMessage.getText().toString());
        assertEquals("RESTART", info.tvNext.getText().toString());
        assertNotNull(info.ll_next.getAnimation());
        // The level goes back to "1" and every hint and skip flag to "0".
        assertEquals("1", prefs().getString("Level", ""));
        assertEquals("0", prefs().getString("IsHint1Used", ""));
        assertEquals("0", prefs().getString("IsHint2Used", ""));
        assertEquals("0", prefs().getString("IsBothHintUsed", ""));
        assertEquals("0", prefs().getString("SkipLevel", ""));
    }

    /**
     * The amount travels as a string extra named "Coins" and is shown as "+<amount> Coin(s)".
     */
    reward collect(String coins) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), reward.class).putExtra("Coins", coins);
        return Robolectric.buildActivity(reward.class, intent).setup().get();
    }

    @Test
    public void coinRewardShowsAmountAndBothControlsFinish() {
        reward screen = collect("5");
        assertEquals("+5 Coin(s)", screen.tvCoins.getText().toString());
        screen.ll_collect.performClick();
        assertTrue(screen.isFinishing());
        screen = collect("5");
        screen.imvClose.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fullScreenImageShowsTheNamedDrawable() {
        // The "Image" extra is a drawable resource name; "close" must resolve to R.drawable.close
        // as the view's background.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_View.class).putExtra("Image", "close");
        Image_View screen = Robolectric.buildActivity(Image_View.class, intent).setup().get();
        assertEquals(R.drawable.close, shadowOf(screen.imv_image_view.getBackground()).getCreatedFromResId());
        screen.imvClose.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void spellingListShowsEachNumberAndReusesRows() {
        // Rows are built from SpellingList values; position 1 must show the second item's number
        // "2".
        SpellingAdapter adapter = new SpellingAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(new SpellingList("apple", "1"), new SpellingList("nike", "2"))));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, parent);
        assertEquals("2", ((TextView) row.findViewById(R.id.tvNumber)).getText().toString());
        // Passing an existing row back in must return that same view, rebound to position 0's
        // number.
        assertSame(row, adapter.getView(0, row, parent));
        assertEquals("1", ((TextView) row.findViewById(R.id.tvNumber)).getText().toString());
    }
}
