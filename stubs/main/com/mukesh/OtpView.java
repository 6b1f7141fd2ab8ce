// Stand-in for the OtpView widget (no registry serves it): an EditText that draws a line under each code cell, in a colour that can be changed.
package com.mukesh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList lineColors;

    public OtpView(Context context) {
        super(context);
        init();
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The lines start in the text's colours.
        lineColors = getTextColors();
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        // The field draws its own lines instead of the theme's underline.
        setBackground(null);
    }

    public ColorStateList getLineColors() {
        return lineColors;
    }

    public void setLineColor(@ColorInt int color) {
        lineColors = ColorStateList.valueOf(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cells = cellCount();
        float gap = linePaint.getStrokeWidth() * 4;
        float left = getPaddingLeft() + getScrollX();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (cells - 1)) / cells;
        float y = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        linePaint.setColor(lineColors.getColorForState(getDrawableState(), lineColors.getDefaultColor()));
        for (int i = 0; i < cells; i++) {
            float start = left + i * (cellWidth + gap);
            canvas.drawLine(start, y, start + cellWidth, y, linePaint);
        }
    }

    /** One cell per character the field accepts (its maxLength), or a single line without one. */
    private int cellCount() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return Math.max(1, ((InputFilter.LengthFilter) filter).getMax());
            }
        }
        return 1;
    }
}
