package com.zaltenex.ghost.widget.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Guide that dims the screen except for a round hole over the target point and shows an html
 * message in a rounded bubble below it.
 */
public class TargetGuideDialog extends GuideDialog {

    /**
     * Black with alpha 0xB3, about 70% opaque.
     */
    private static final int DIM_COLOR = 0xB3000000;

    private final TargetLayout layout;
    private final TextView messageView;

    public TargetGuideDialog(@NonNull Context context) {
        super(context);
        layout = new TargetLayout(context);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        messageView.setPadding(padding, padding, padding, padding);
        layout.addView(messageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Taps anywhere on the layout, the bubble included, go to the next guide.
        setGuideView(layout);
    }

    public void setMessage(String html) {
        messageView.setText(Html.fromHtml(html));
    }

    /**
     * Centre of the highlighted target in window coordinates.
     */
    public void setTargetPosition(int x, int y) {
        layout.targetX = x;
        layout.targetY = y;
        layout.invalidate();
    }

    /**
     * Bubble top (y), bubble left (x) and the corner radius of bubble and hole.
     */
    public void setContentPosition(int top, int left, int round) {
        // The cast holds because the constructor added messageView with FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) messageView.getLayoutParams();
        params.topMargin = top;
        params.leftMargin = left;
        messageView.setLayoutParams(params);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xFF31B066);
        bubble.setCornerRadius(round);
        messageView.setBackground(bubble);
        layout.radius = round;
        layout.invalidate();
    }

    private static class TargetLayout extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int targetX = -1;
        int targetY = -1;
        int radius;

        TargetLayout(Context context) {
            super(context);
            // FrameLayout skips onDraw by default, and the dim is drawn there.
            setWillNotDraw(false);
            // A software layer gives the view its own buffer, so CLEAR cuts a transparent hole
            // instead of painting black.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(DIM_COLOR);
            // The -1 defaults mean no hole is cut until setTargetPosition is called.
            if (targetX >= 0 && targetY >= 0) {
                // The hole radius is twice the corner radius and at least 2 px: round 8 gives 16,
                // round 0 gives 2.
                canvas.drawCircle(targetX, targetY, Math.max(radius, 1) * 2, clearPaint);
            }
        }
    }
}
