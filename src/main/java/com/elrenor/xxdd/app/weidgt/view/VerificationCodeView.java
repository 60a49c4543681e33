/*
 * Shows a row of single-character numeric boxes, built at runtime inside an inflated LinearLayout,
 * and reports typing and deletion to an InputCompleteListener. The constructor reads size, colour
 * and drawable attributes and falls back to bundled drawables. setupViews then creates the boxes
 * and adds them to the container. Each box's CodeTextWatcher notifies the listener, moves focus to
 * the first empty box and repaints every box: filled ones get the focused drawable, empty ones the
 * normal drawable. The delete key instead clears the last filled box, getInputContent joins the
 * boxes' text, and setEtNumber rebuilds the whole row with a new count.
 */
package com.elrenor.xxdd.app.weidgt.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrenor.xxdd.R;

public class VerificationCodeView extends RelativeLayout {

    /**
     * Number of boxes; read from the styled attributes with a default of 1, and replaced by
     * setEtNumber.
     */
    private int codeCount;
    /**
     * Text size in pixels; each box applies it with COMPLEX_UNIT_PX so it is not scaled a second
     * time.
     */
    private float textSize;
    private int textColor;
    /**
     * Pixel value passed to both setWidth and setHeight of every box.
     */
    private int boxSize;
    /**
     * Background for filled boxes, and for the first box of a freshly built or cleared row.
     */
    private Drawable focusedBackground;
    private Drawable normalBackground;
    private Drawable dividerDrawable;

    private LinearLayout container;
    /**
     * One box per code position, in container order; the whole array is replaced by each
     * setupViews call.
     */
    private EditText[] editTexts;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated first because the container it holds is where the divider is set and the boxes
        // are added.
        LayoutInflater.from(context).inflate(R.layout.layout_verify_code, this);
        container = (LinearLayout) findViewById(R.id.container_et);

        // Attributes are read by index within the VerificationCodeView styleable; the TypedArray
        // is recycled once every value is taken.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0);
        codeCount = ta.getInteger(3, 1);
        boxSize = ta.getDimensionPixelSize(6, 42);
        dividerDrawable = ta.getDrawable(2);
        // The default is 16sp converted to pixels with this context's display metrics.
        textSize = ta.getDimensionPixelSize(5, (int) spToPx(16, context));
        textColor = ta.getColor(4, Color.BLACK);
        focusedBackground = ta.getDrawable(0);
        normalBackground = ta.getDrawable(1);

        ta.recycle();

        // Missing attributes yield null drawables, so bundled defaults are loaded before any box
        // is built.
        if (dividerDrawable == null) {
            dividerDrawable = context.getResources().getDrawable(R.drawable.shape_divider_identifying);
        }
        if (focusedBackground == null) {
            focusedBackground = context.getResources().getDrawable(R.drawable.shape_icv_et_bg_focus);
        }
        if (normalBackground == null) {
            normalBackground = context.getResources().getDrawable(R.drawable.shape_icv_et_bg_normal);
        }
        // Runs only after every attribute and fallback is in place, since the boxes take their
        // size, colour and backgrounds from these fields.
        setupViews();
    }

    private void setupViews() {
        createEditTexts(getContext(), codeCount, boxSize, dividerDrawable, textSize, textColor);
        addEditTextsToContainer(editTexts);
        onSetupDone();
    }

    /**
     * Sets the same background resource on every box. The next text change repaints all boxes from
     * their content, so typing, or a call to resetCodeViewBg, replaces this background.
     */
    public void setErrorStatus(int resId) {
        if (editTexts != null) {
            for (EditText editText : editTexts) {
                editText.setBackgroundResource(resId);
            }
        }
    }

    /**
     * Undoes setErrorStatus: filled boxes get the focused background and empty boxes the normal one.
     */
    public void resetCodeViewBg() {
        if (editTexts != null) {
            for (TextView box : editTexts) {
                if (box.getText().toString().trim().length() == 0) {
                    box.setBackgroundDrawable(normalBackground);
                } else {
                    box.setBackgroundDrawable(focusedBackground);
                }
            }
        }
    }

    public void onInputFinished() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height, as with wrap_content, becomes an exact 50dp (100 px at density 2.0);
        // EXACTLY and UNSPECIFIED heights pass through unchanged.
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec((int) dpToPx(50, getContext()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void createEditTexts(Context context, int codeCount, int boxSize, Drawable boxDivider, float textSize, int textColor) {
        if (boxDivider != null) {
            boxDivider.setBounds(0, 0, boxDivider.getMinimumWidth(), boxDivider.getMinimumHeight());
            container.setDividerDrawable(boxDivider);
        }
        // A fresh array on each call, so setEtNumber can rebuild with a different count after the
        // old views are removed.
        editTexts = new EditText[codeCount];

        for (int i = 0; i < editTexts.length; i++) {
            final EditText et = new EditText(context);
            // LengthFilter(1) keeps each box to one character.
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            et.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            et.setTextColor(textColor);
            et.setWidth(boxSize);
            et.setHeight(boxSize);
            et.setFocusable(true);
            et.setTag(i);
            et.setFocusableInTouchMode(true);
            // When a box gains focus, focus is moved on to the first empty box, so touching a
            // later box still continues input in order. The chain ends because requesting focus on
            // the box that already has it changes nothing. If every box is filled, focus stays
            // where it landed.
            et.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        for (TextView box : editTexts) {
                            if (box.getText().toString().trim().length() == 0) {
                                box.requestFocus();
                                break;
                            }
                        }
                    }
                }
            });
            et.addTextChangedListener(new CodeTextWatcher(et));
            // Only the key-down of DEL is consumed. Returning true keeps the box's own delete
            // handling from running, so deletion goes through onBackspace, which clears the last
            // filled box rather than the focused one.
            et.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean handled = false;
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        onBackspace();
                        handled = true;
                    }
                    return handled;
                }
            });

            // The first box starts with the focused background to mark where input begins.
            if (i == 0) {
                et.setBackgroundDrawable(focusedBackground);
            } else {
                et.setBackgroundDrawable(normalBackground);
            }

            et.setGravity(Gravity.CENTER);
            editTexts[i] = et;
        }
    }

    private void addEditTextsToContainer(TextView[] editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            container.addView(editTexts[i]);
        }
    }

    private void onSetupDone() {

    }

    /**
     * Places text in the first empty box, notifies the listener, then gives that box the normal
     * background and the next box, if any, the focused one. The codeCount - 1 check keeps the last
     * box from indexing past the array. setText itself already fires CodeTextWatcher, so its
     * repaint runs before these background changes.
     */
    private void setText(String text) {
        for (int i = 0; i < editTexts.length; i++) {
            TextView editText = editTexts[i];
            if (editText.getText().toString().trim().equals("")) {
                editText.setText(text);

                if (inputCompleteListener != null) {
                    inputCompleteListener.inputComplete();
                }

                editText.setBackgroundDrawable(normalBackground);

                if (i < codeCount - 1) {
                    editTexts[i + 1].setBackgroundDrawable(focusedBackground);
                }

                break;
            }
        }
    }

    /**
     * Scans from the last box backwards and clears only the last filled one; with boxes 1, 2, _, _
     * the box at index 1 is cleared. If every box is empty, nothing is cleared and only the
     * repaint below runs.
     */
    private void onBackspace() {
        for (int i = editTexts.length - 1; i >= 0; i--) {
            TextView editText = editTexts[i];
            if (editText.getText().toString().trim().equals("")) {
                continue;
            }

            // Clearing the text also fires CodeTextWatcher, so inputComplete runs as well as
            // deleteContent.
            editText.setText("");
            if (inputCompleteListener != null) {
                inputCompleteListener.deleteContent();
            }
            editText.setBackgroundDrawable(focusedBackground);
            if (i < codeCount - 1) {
                editTexts[i + 1].setBackgroundDrawable(normalBackground);
            }
            break;
        }

        // Final repaint by content, the same rule CodeTextWatcher applies, so filled boxes end
        // focused and empty boxes normal whatever was set just above.
        if (editTexts != null) {
            for (TextView box : editTexts) {
                if (box.getText().toString().trim().length() == 0) {
                    box.setBackgroundDrawable(normalBackground);
                } else {
                    box.setBackgroundDrawable(focusedBackground);
                }
            }
        }
    }

    /**
     * Joins each box's trimmed text in order; empty boxes add nothing, so boxes 1, _, 3 give "13".
     */
    public String getInputContent() {
        StringBuffer stringBuffer = new StringBuffer();
        for (EditText editText : editTexts) {
            stringBuffer.append(editText.getText().toString().trim());
        }
        return stringBuffer.toString();
    }

    /**
     * Restores the start state, with the first box focused, the rest normal and every box empty;
     * each setText("") also fires that box's CodeTextWatcher.
     */
    public void clearInputContent() {
        for (int i = 0; i < editTexts.length; i++) {
            if (i == 0) {
                editTexts[i].setBackgroundDrawable(focusedBackground);
            } else {
                editTexts[i].setBackgroundDrawable(normalBackground);
            }
            editTexts[i].setText("");
        }
    }

    /**
     * The old boxes must be removed first because setupViews adds a new set to the same container;
     * the listener field and drawables carry over to the new boxes.
     */
    public void setEtNumber(int etNumber) {
        codeCount = etNumber;
        container.removeAllViews();
        setupViews();
    }

    public int getEtNumber() {
        return codeCount;
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    private class CodeTextWatcher implements TextWatcher {

        private EditText editText;

        public CodeTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs after any edit to this watcher's box, including programmatic setText calls. The
         * listener hears inputComplete, focus moves to the first empty box, and all boxes are
         * repainted by content.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            if (content != null && !content.equals("")) {
            }

            if (inputCompleteListener != null) {
                inputCompleteListener.inputComplete();
            }

            focusFirstEmpty();
            if (editTexts != null) {
                for (TextView box : editTexts) {
                    if (box.getText().toString().trim().length() == 0) {
                        box.setBackgroundDrawable(normalBackground);
                    } else {
                        box.setBackgroundDrawable(focusedBackground);
                    }
                }
            }
        }
    }

    /**
     * dp转像素
     */
    public float dpToPx(float dp, Context context) {
        Resources r = context.getResources();
        // applyDimension multiplies by display density; for example, 50dp at density 2.0 gives 100
        // px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }


    /**
     * sp转像素
     */
    public float spToPx(float sp, Context context) {
        Resources r = context.getResources();
        // For sp the scaled density is used, which also follows the user's font size; 16sp at
        // scaled density 3.0 gives 48 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
        return px;
    }

    /**
     * Focuses the first box whose trimmed text is empty; when all are filled, focus is left
     * unchanged.
     */
    private void focusFirstEmpty() {
        for (EditText box : editTexts) {
            if (box.getText().toString().trim().length() == 0) {
                box.requestFocus();
                break;
            }
        }
    }

    /**
     * 在第一个输入框上延后切换软键盘
     */
    public void showSoftKeyboard() {
        // Posting to the first box defers the call to a later pass of the UI thread.
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown.
        editTexts[0].post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * inputComplete fires after any text change in any box, not only when the code is complete.
     */
    public interface InputCompleteListener {
        void inputComplete();

        /**
         * Called by onBackspace right after it clears a box.
         */
        void deleteContent();
    }
}
