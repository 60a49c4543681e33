/*
 * Keeps the caller's text in mRawText and, during measurement, displays a copy with explicit line
 * breaks computed for the available width. mSplitWidth remembers the width of the last split, so
 * re-measuring at the same width skips the work. setText(String) resets it to force a new split.
 */
package com.elrenor.xxdd.app.weidgt.text;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that breaks its text itself, character by character at the available width, so mixed
 * Chinese/Latin text fills every line instead of wrapping early at word boundaries.
 */
public class AutoSplitTextView extends AppCompatTextView {

    private String mRawText;
    /**
     * -1 means the current text has not been split yet.
     */
    private int mSplitWidth = -1;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this String overload records mRawText and clears the cached width.
     */
    public void setText(String text) {
        mRawText = text;
        mSplitWidth = -1;
        super.setText(text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width gives no bound to split at, so the text is left as it is.
        if (mRawText != null && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            if (available > 0 && available != mSplitWidth) {
                mSplitWidth = available;
                // Uses super.setText so that mRawText and mSplitWidth are kept.
                super.setText(split(mRawText, available));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String split(String text, int width) {
        Paint paint = getPaint();
        // Removes carriage returns. The -1 limit keeps trailing empty strings, so blank lines at
        // the end survive.
        String[] lines = text.replaceAll("\r", "").split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (paint.measureText(line) <= width) {
                sb.append(line);
            } else {
                float lineWidth = 0;
                for (int c = 0; c < line.length(); c++) {
                    char ch = line.charAt(c);
                    float w = paint.measureText(String.valueOf(ch));
                    // The lineWidth > 0 check puts a character wider than the whole width alone on
                    // a line instead of emitting empty lines. Example: width 100 and 30px
                    // characters give a break before the fourth, three per line.
                    if (lineWidth + w > width && lineWidth > 0) {
                        sb.append('\n');
                        lineWidth = 0;
                    }
                    sb.append(ch);
                    lineWidth += w;
                }
            }
            if (i < lines.length - 1) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
