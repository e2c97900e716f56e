/*
 * Image span that centers its drawable on the midpoint between the font's ascent and descent
 * around the baseline, rather than resting it on the baseline.
 */
package com.zaltenex.edu.component.chat.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.util.Log;

/**
 * 垂直居中ImageSpan
 */
public class VerticalAlignImageSpan
    extends ImageSpan
{
  public VerticalAlignImageSpan(Drawable d)
  {
    super(d);
  }
  
  public VerticalAlignImageSpan(Context context, int resourceId)
  {
    super(context, resourceId);
  }
  
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
  {
    Drawable drawable = getDrawable();
    Paint.FontMetrics fm = paint.getFontMetrics();
    
    // Example: baseline y 100, ascent -40 and descent 10 give a text center of 85. Bounds 0 to 30
    // give a center of 15 by integer division, so transY is 70 and the image covers 70 to 100.
    int transY = (int)((y + fm.ascent + y + fm.descent) / 2.0F - (drawable.getBounds().bottom + drawable.getBounds().top) / 2);
    Log.d("VerticalAlignImageSpan", "transY-> " + transY);
    
    canvas.save();
    canvas.translate(x, transY);
    drawable.draw(canvas);
    canvas.restore();
  }
}
