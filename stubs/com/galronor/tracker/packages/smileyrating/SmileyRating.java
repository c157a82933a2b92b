// Stand-in for the vendored rating widget SmileyRating (not served): a row of five faces, TERRIBLE to GREAT;
// a tap on a face selects it and tells the listener.
package com.galronor.tracker.packages.smileyrating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galronor.tracker.feedback.FeedbackLevel;
import com.galronor.tracker.feedback.FeedbackListener;

public class SmileyRating extends View {
    private static final int[] FACE_COLORS = {
            Color.parseColor("#f25c54"), Color.parseColor("#f29a68"), Color.parseColor("#f2dd68"),
            Color.parseColor("#b5d96b"), Color.parseColor("#6bd98f")};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FeedbackListener listener;
    private FeedbackLevel selected;

    public SmileyRating(Context context) {
        super(context);
    }

    public SmileyRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmileySelectedListener(FeedbackListener listener) {
        this.listener = listener;
    }

    public FeedbackLevel getSelectedSmiley() {
        return selected;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int index = Math.max(0, Math.min(4, (int) (event.getX() * 5 / getWidth())));
            selected = FeedbackLevel.values()[index];
            invalidate();
            if (listener != null) {
                listener.onFeedbackSelected(selected);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / 5f;
        float radius = Math.min(cell, getHeight()) * 0.35f;
        for (int i = 0; i < 5; i++) {
            float cx = cell * i + cell / 2f;
            float cy = getHeight() / 2f;
            boolean isSelected = selected != null && selected.ordinal() == i;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isSelected ? FACE_COLORS[i] : Color.LTGRAY);
            canvas.drawCircle(cx, cy, isSelected ? radius * 1.2f : radius, paint);
            paint.setColor(Color.parseColor("#353431"));
            canvas.drawCircle(cx - radius / 3f, cy - radius / 4f, radius / 8f, paint);
            canvas.drawCircle(cx + radius / 3f, cy - radius / 4f, radius / 8f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 8f);
            float mouth = (i - 2) * radius / 8f;
            canvas.drawLine(cx - radius / 2f, cy + radius / 3f + mouth, cx, cy + radius / 3f - mouth, paint);
            canvas.drawLine(cx, cy + radius / 3f - mouth, cx + radius / 2f, cy + radius / 3f + mouth, paint);
        }
    }
}
