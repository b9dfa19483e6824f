/*
 * Adapts a list of SpellingList items to rows inflated from spelling_item. Each row shows only the
 * item's Number text.
 */
package yuga.com.logoword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SpellingAdapter extends ArrayAdapter<SpellingList> {

    Context context;

    public SpellingAdapter(Context context, ArrayList<SpellingList> arr) {
        super(context, 0, arr);
        this.context = context;
    }

    @Override
    public View getView(int position, View ConvertView, ViewGroup parent) {
        SpellingList obj = getItem(position);

        // Recycled rows are reused, and a new row is inflated only when none is passed in.
        if (ConvertView == null) {
            ConvertView = LayoutInflater.from(context).inflate(R.layout.spelling_item, parent, false);
        }
        TextView tvNumber = ConvertView.findViewById(R.id.tvNumber);
        // Number is a String, so this overload sets it as text rather than treating it as a
        // resource id.
        tvNumber.setText(obj.Number);
        return ConvertView;
    }
}
