/*
 * Draws a 6-pixel bar along the bottom of a horizontal row of tabs, one child wide, and scroll
 * moves it as the pager scrolls.
 */
package view.indicater;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// 选项卡下的指示条,随ViewPager滚动
public class ViewPagerIndicator extends LinearLayout {

	private Paint mPaint = new Paint();
	private float mTranslationX;

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.parseColor("#ffc21f"));
	}

	public void scroll(int position, float offset) {
		// Example: with 3 children, width 900, position 1 and offset 0.5, this gives 1.5 * 900 / 3
		// = 450.
		mTranslationX = (position + offset) * getWidth() / getChildCount();
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children, so the bar sits on top of them. Its width uses int division,
		// so a width of 1000 with 3 children gives 333.
		canvas.drawRect(mTranslationX, getHeight() - 6, mTranslationX + getWidth() / getChildCount(), getHeight(), mPaint);
	}

}
