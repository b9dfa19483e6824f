/*
 * Shows the drawable named by the "Image" extra as the background of an ImageView. A close icon
 * finishes the activity.
 */
package yuga.com.logoword;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Image_View extends Activity {

    ImageView imvClose, imv_image_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_view);
        imv_image_view = findViewById(R.id.ll_image_view);
        imvClose = findViewById(R.id.imvClose);
        // The launching intent must carry extras with an "Image" string. Without extras,
        // getExtras() returns null and this line throws.
        String ImageName = getIntent().getExtras().getString("Image");

        // getIdentifier returns 0 when no drawable has that name. getDrawable(0) then throws
        // Resources.NotFoundException.
        int imageResource1 = getResources().getIdentifier("drawable/" + ImageName, null, getPackageName());
        Drawable res1 = getResources().getDrawable(imageResource1);
        imv_image_view.setBackground(res1);
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
