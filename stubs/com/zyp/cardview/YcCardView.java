// Stand-in for com.zyp.cardview.YcCardView (the YcCardView card library is not served): a FrameLayout whose
// content is clipped to a rounded rectangle of the radius set through setRadius (pixels).
package com.zyp.cardview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class YcCardView extends FrameLayout {
  private float radius;

  public YcCardView(Context context) {
    this(context, null);
  }

  public YcCardView(Context context, AttributeSet attrs) {
    // Attributes are ignored, so the radius stays 0 until setRadius is called; unlike the library,
    // no shadow is drawn.
    super(context, attrs);
    setOutlineProvider(new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
      }
    });
    setClipToOutline(true);
  }

  public void setRadius(float radius) {
    this.radius = radius;
    invalidateOutline();
  }
}
