// Stand-in for com.contrarywind:wheelview (not served by the registry), written from this project's callers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel showing five items with the current one in the middle. Dragging moves the items
 * and selects the one nearest the middle on release; tapping an item selects it. The listener is
 * told when a touch changes the selection.
 */
public class WheelView extends View {
  /**
   * Five flat rows are laid out here, unlike the library's WheelView, which by default draws
   * eleven rows on a curved, cylinder-like face.
   */
  private static final int VISIBLE = 5;
  private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int touchSlop;
  private WheelAdapter adapter;
  private int currentItem;
  private boolean cyclic = true;
  private OnItemSelectedListener listener;
  private float lineSpacing = 1.6f;
  private String label;
  private boolean centerLabel = true;
  private float offset;
  private float downY;
  private float lastY;

  public WheelView(Context context) {
    this(context, null);
  }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    centerPaint.setTextAlign(Paint.Align.CENTER);
    outPaint.setTextAlign(Paint.Align.CENTER);
    centerPaint.setColor(0xFF2A2A2A);
    outPaint.setColor(0xFFA8A8A8);
    linePaint.setColor(0xFFD5D5D5);
    setTextSize(18);
  }

  public void setAdapter(WheelAdapter adapter) {
    this.adapter = adapter;
    currentItem = Math.max(0, Math.min(currentItem, count() - 1));
    requestLayout();
    invalidate();
  }

  public WheelAdapter getAdapter() {
    return adapter;
  }

  public void setCurrentItem(int currentItem) {
    this.currentItem = fit(currentItem);
    offset = 0;
    invalidate();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  public void setCyclic(boolean cyclic) {
    this.cyclic = cyclic;
    invalidate();
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.listener = listener;
  }

  /** Size in sp. */
  public void setTextSize(float size) {
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    centerPaint.setTextSize(px);
    outPaint.setTextSize(px * 0.9f);
    requestLayout();
    invalidate();
  }

  public void setTextColorCenter(int color) {
    centerPaint.setColor(color);
    invalidate();
  }

  /** Item height as a multiple of the text height, kept within 1..4. */
  public void setLineSpacingMultiplier(float multiplier) {
    lineSpacing = Math.max(1f, Math.min(4f, multiplier));
    requestLayout();
    invalidate();
  }

  /** Unit shown after the items, once beside the middle item when centerLabel, else after every item. */
  public void setLabel(String label) {
    this.label = label;
    invalidate();
  }

  public void isCenterLabel(boolean centerLabel) {
    this.centerLabel = centerLabel;
    invalidate();
  }

  private int count() {
    return adapter == null ? 0 : adapter.getItemsCount();
  }

  private int fit(int index) {
    int n = count();
    if (n == 0) {
      return 0;
    }
    return cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(index, n - 1));
  }

  private float itemHeight() {
    Paint.FontMetrics m = centerPaint.getFontMetrics();
    return (m.descent - m.ascent) * lineSpacing;
  }

  private String text(int index) {
    String t = String.valueOf(adapter.getItem(index));
    return !centerLabel && label != null ? t + label : t;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    float w = 0;
    for (int i = 0; i < count(); i++) {
      w = Math.max(w, centerPaint.measureText(text(i)));
    }
    if (centerLabel && label != null) {
      w += 2 * centerPaint.measureText(label);
    }
    setMeasuredDimension(resolveSize((int) w + getPaddingLeft() + getPaddingRight() + 8, widthMeasureSpec),
        resolveSize((int) (itemHeight() * VISIBLE), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int n = count();
    float ih = itemHeight();
    float cy = getHeight() / 2f;
    float cx = getWidth() / 2f;
    canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, linePaint);
    canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, linePaint);
    int reach = VISIBLE / 2 + 1 + (int) Math.abs(offset / ih);
    for (int k = -reach; k <= reach; k++) {
      int index = currentItem + k;
      if (n == 0 || (!cyclic && (index < 0 || index >= n))) {
        continue;
      }
      float y = cy + k * ih + offset;
      Paint p = Math.abs(y - cy) < ih / 2 ? centerPaint : outPaint;
      canvas.drawText(text(fit(index)), cx, y - (p.descent() + p.ascent()) / 2, p);
    }
    if (n > 0 && centerLabel && label != null) {
      float x = cx + centerPaint.measureText(text(currentItem)) / 2 + centerPaint.measureText(label) / 2 + 4;
      canvas.drawText(label, x, cy - (centerPaint.descent() + centerPaint.ascent()) / 2, centerPaint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    int n = count();
    if (n == 0) {
      return false;
    }
    float ih = itemHeight();
    switch (e.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = lastY = e.getY();
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        offset += e.getY() - lastY;
        lastY = e.getY();
        if (!cyclic) {
          offset = Math.max((currentItem - n + 1) * ih, Math.min(currentItem * ih, offset));
        }
        invalidate();
        break;
      // Release snaps at once to the nearest row, with no fling or smooth scroll, and the listener
      // is told straight away; the library's WheelView carries a flick on with inertia, scrolls
      // smoothly into place and reports the selection after a short delay.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        int target = e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(e.getY() - downY) < touchSlop
            ? currentItem + Math.round((e.getY() - getHeight() / 2f) / ih)
            : currentItem - Math.round(offset / ih);
        int old = currentItem;
        setCurrentItem(target);
        if (currentItem != old && listener != null) {
          listener.onItemSelected(currentItem);
        }
        break;
      default:
        break;
    }
    return true;
  }
}
