/*
 * Pops up a coin reward. It shows the "Coins" extra as "+N Coin(s)" with the app font. The collect
 * area and the close icon both simply finish. Nothing here reads or writes the stored balance.
 */
package yuga.com.logoword;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class reward extends Activity {

    LinearLayout ll_collect;
    ImageView imvClose;
    TextView tvCollect,tvCoins,tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_coin);
        Typeface face = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirNextLTPro-Regular.ttf");
        ll_collect=findViewById(R.id.ll_collect);
        imvClose=findViewById(R.id.imvClose);
        tvCollect=findViewById(R.id.tvCollect);
        tvCoins=findViewById(R.id.tvCoins);
        tvTitle=findViewById(R.id.tvTitle);
        Bundle bnd=getIntent().getExtras();
        // The launching intent must carry extras. A missing "Coins" string shows as "+null
        // Coin(s)".
        String point=bnd.getString("Coins");
        tvCoins.setText("+"+point+" Coin(s)");
        tvCollect.setTypeface(face);
        tvCoins.setTypeface(face);
        tvTitle.setTypeface(face);
        // Collecting and closing behave the same: both finish without setting a result.
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
