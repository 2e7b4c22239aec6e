// Stand-in for androidx.databinding:databinding-adapters (not served).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
  public static void setText(TextView view, CharSequence text) {
    // A null text over an empty view still reaches setText here, while the library's adapter
    // returns early in that case.
    if (!TextUtils.equals(view.getText(), text)) {
      view.setText(text);
    }
  }
}
