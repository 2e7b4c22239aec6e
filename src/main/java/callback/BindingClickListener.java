/*
 * Forwards each click to a ClickCallback along with the fixed source id given at construction, so
 * one callback object can serve several bound views and still tell them apart.
 */
package callback;

import android.view.View;

/**
 * The click listener that data-binding classes create for method-reference callbacks: it hands the
 * click to the binding together with the id of the expression that owns it.
 */
public final class BindingClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The listener is never null-checked, so the constructor must receive a non-null callback.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
