// Stand-in for the vendored rating widget SmileyRating (not served): a row of five faces, TERRIBLE to GREAT;
// a tap on a face selects it and tells the listener. The faces' shapes and colours are app.palette.PaletteWheel.
package com.galronor.tracker.packages.smileyrating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galronor.tracker.feedback.FeedbackLevel;
import com.galronor.tracker.feedback.FeedbackListener;

import app.palette.PaletteWheel;

public class SmileyRating extends View {
    // The faces TERRIBLE, BAD, OKAY, GOOD, GREAT are the app's PaletteWheel variants 4 (the orange one), 0, 3, 1, 2.
    private final PaletteWheel[] faces = {
            new PaletteWheel(4), new PaletteWheel(0), new PaletteWheel(3), new PaletteWheel(1), new PaletteWheel(2)};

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
        float size = Math.min(cell, getHeight()) * 0.8f;
        for (int i = 0; i < 5; i++) {
            PaletteWheel face = faces[i];
            boolean isSelected = selected != null && selected.ordinal() == i;
            float left = cell * i + (cell - size) / 2f;
            float top = (getHeight() - size) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(isSelected ? face.faceColor : Color.LTGRAY);
            canvas.drawCircle(left + size / 2f, top + size / 2f, size / 2f, paint);
            paint.setColor(face.featureColor);
            // The right eye is the left one mirrored about the face's vertical centre line.
            RectF eye = new RectF(left + 0.26f * size, top + 0.33f * size, left + 0.4f * size, top + 0.47f * size);
            canvas.drawArc(eye, face.startAngle, face.sweepAngle, true, paint);
            canvas.save();
            canvas.scale(-1f, 1f, left + size / 2f, 0f);
            canvas.drawArc(eye, face.startAngle, face.sweepAngle, true, paint);
            canvas.restore();
            Path mouth = new Path();
            face.addMouth(mouth, size, left, top);
            canvas.drawPath(mouth, paint);
        }
    }
}
