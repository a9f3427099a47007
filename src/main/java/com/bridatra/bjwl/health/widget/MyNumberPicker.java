/*
 * Restyles the platform number picker. Any EditText child added through addView gets 15 sp text in
 * the app's main text color, and onDraw redraws the selector wheel itself. Before each draw,
 * readDrawingState copies private NumberPicker fields into the same-named fields here by
 * reflection. onDraw then paints the cached value strings from those copies, and falls back to the
 * platform drawing when a needed copy is null or the picker has no wheel.
 */
package com.bridatra.bjwl.health.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.bridatra.bjwl.R;

import java.lang.reflect.Field;

public class MyNumberPicker extends NumberPicker {

	/**
	 * Position of the selected value within mSelectorIndices; with three entries, indexes 0 and 2
	 * are the neighbours drawn above and below it.
	 */
	private static final int SELECTOR_MIDDLE_ITEM_INDEX = 1;

	private int mLeft;
	private int mRight;
	private int mBottom;
	private Context mContext;
	/**
	 * Instance passed to Field.get and Field.set in readDrawingState; it is the same object as
	 * this.
	 */
	NumberPicker picker = this;

	public MyNumberPicker(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	public MyNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public MyNumberPicker(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Each addView overload forwards to updateView, so an EditText child is styled whichever
	 * overload adds it.
	 */
	@Override
	public void addView(View child) {
		super.addView(child);
		updateView(child);
	}

	@Override
	public void addView(View child, android.view.ViewGroup.LayoutParams params) {
		super.addView(child, params);
		updateView(child);
	}

	@Override
	public void addView(View child, int index,android.view.ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		updateView(child);
	}

	private void updateView(View view) {
		// The size is in sp, so it scales with the user's font setting.
		if(view instanceof EditText){
			((EditText) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);// sp
			((EditText) view).setTextColor(getResources().getColor(R.color.mainTextColor));
		}
	}

	/**
	 * Per-frame copies of same-named private NumberPicker fields, overwritten by readDrawingState
	 * on every onDraw; writing to these copies does not change the superclass state.
	 */
	private int mSelectorElementHeight;
	private Paint mSelectorWheelPaint;
	private int mCurrentScrollOffset;
	private EditText mInputText;
	private SparseArray<String> mSelectorIndexToStringCache;
	private int[] mSelectorIndices;
	private boolean mHasSelectorWheel;
	private boolean mHideWheelUntilFocused;
	private Drawable mSelectionDivider;
	private int mTopSelectionDividerTop;
	private int mBottomSelectionDividerBottom;

	// Reads the private drawing state of NumberPicker by reflection.
	private void readDrawingState() {
		try {
			mLeft = super.getLeft();
			mRight = super.getRight();
			mBottom = super.getBottom();
			// Fields are matched by name among NumberPicker's own declared fields; a name that is
			// not found leaves the copy at its last value, which is null, zero or false before the
			// first successful read.
			Field[] fields = NumberPicker.class.getDeclaredFields();
			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mSelectorWheelPaint")){
					mSelectorWheelPaint = (Paint) field.get(picker);
				}
			}

			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mSelectorElementHeight")){
					mSelectorElementHeight = field.getInt(picker);
					break;
				}
			}

			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mCurrentScrollOffset")){
					mCurrentScrollOffset = field.getInt(picker);
					break;
				}
			}

			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mInputText")){
					mInputText = (EditText) field.get(picker);
					// Besides reading the field, this recolors the picker's input text on every
					// draw.
					mInputText.setTextColor(Color.parseColor("#333333"));
					break;
				}
			}

			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mSelectorIndexToStringCache")){
					mSelectorIndexToStringCache = (SparseArray<String>) field.get(picker);
					break;
				}
			}

			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mSelectorIndices")){
					mSelectorIndices = (int[]) field.get(picker);
					break;
				}
			}

			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mHasSelectorWheel")){
					mHasSelectorWheel = field.getBoolean(picker);
					break;
				}
			}

			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mHideWheelUntilFocused")){
					mHideWheelUntilFocused = field.getBoolean(picker);
					break;
				}
			}

			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mScrollState")){
					mScrollState = field.getInt(picker);
					break;
				}
			}

			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mTopSelectionDividerTop")){
					mTopSelectionDividerTop = field.getInt(picker);
					break;
				}
			}

			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mBottomSelectionDividerBottom")){
					mBottomSelectionDividerBottom = field.getInt(picker);
					break;
				}
			}

			// Besides reading it, this replaces the superclass divider with a new gray drawable on
			// every call, so after the first draw mSelectionDivider holds the previous replacement
			// rather than the first divider.
			for(Field field : fields){
				field.setAccessible(true);
				if(field.getName().equals("mSelectionDivider")){
					mSelectionDivider = (Drawable) field.get(picker);
					Drawable mDiver = new ColorDrawable(Color.parseColor("#555555"));
					field.set(picker, mDiver);
					break;
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	private int mScrollState;

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			// State is re-read every frame because the scroll offset and selector indices change
			// while the wheel moves.
			readDrawingState();
			if (mSelectorWheelPaint == null || mSelectorIndices == null
					|| mSelectorIndexToStringCache == null || mInputText == null) {
				super.onDraw(canvas);
				return;
			}
			mSelectorWheelPaint.setColor(Color.parseColor("#1A1C1C"));
			if (!mHasSelectorWheel) {
				super.onDraw(canvas);
				return;
			}
			final boolean showSelectorWheel = mHideWheelUntilFocused ? hasFocus() : true;
			// Horizontal anchor is half the view width using integer division, e.g. left 0 and
			// right 301 give 150.
			final float x = (mRight - mLeft) / 2;
			// The first entry starts at the current scroll offset and each next one is one element
			// height lower, so scrolling shifts all rows together.
			float y = mCurrentScrollOffset;

			final int[] selectorIndices = mSelectorIndices;
			for (int i = 0; i < selectorIndices.length; i++) {
				final int selectorIndex = selectorIndices[i];
				final String scrollSelectorValue = mSelectorIndexToStringCache.get(selectorIndex);
				//设置上下两个数字的颜色
				if (i == SELECTOR_MIDDLE_ITEM_INDEX) {
					mSelectorWheelPaint.setColor(getResources().getColor(R.color.mainTextColor));
					mSelectorWheelPaint.setTextSize(sp2px(15));
				} else {
					mSelectorWheelPaint.setColor(Color.parseColor("#555555"));
					mSelectorWheelPaint.setTextSize(sp2px(15));
				}

				// Do not draw the middle item if input is visible since the input is shown only if the wheel is static.
				if (showSelectorWheel && i != SELECTOR_MIDDLE_ITEM_INDEX
						|| i == SELECTOR_MIDDLE_ITEM_INDEX
						&& mInputText.getVisibility() != View.VISIBLE) {
					Rect textBounds = new Rect();
					mSelectorWheelPaint.getTextBounds(scrollSelectorValue, 0,
							scrollSelectorValue.length(), textBounds);
					canvas.drawText(scrollSelectorValue, x, y, mSelectorWheelPaint);
				}

				y += mSelectorElementHeight;
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Converts sp to pixels with the font scale and rounds to nearest: 15 sp at scaledDensity 2.75
	 * gives 41.25 + 0.5 = 41.75, truncated to 41.
	 */
	private int sp2px(int spValue) {
		final float scale = mContext.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * scale + 0.5f);
	}
}
