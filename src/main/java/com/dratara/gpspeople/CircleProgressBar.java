/*
 * Draws a grey ring and a blue arc that grows one step per second and restarts after max steps, so
 * one full sweep lasts the report interval in seconds.
 */
package com.dratara.gpspeople;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：startCartoom(秒)内填满一圈，然后重新开始
 */
public class CircleProgressBar extends View {

	private int max = 100;
	private int progress = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	/**
	 * Posts itself again every second, so a single chain runs until removeCallbacks; with max
	 * 1800, the arc fills the ring after 1800 ticks and the next tick resets it to 0.
	 */
	private final Runnable step = new Runnable() {
		public void run() {
			progress = progress >= max ? 0 : progress + 1;
			invalidate();
			postDelayed(this, 1000);
		}
	};

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(12);
	}

	public void startCartoom(int seconds) {
		removeCallbacks(step);
		// Clamped to at least 1 so onDraw never divides by zero; step is removed first so two
		// chains can't run at double speed.
		max = Math.max(seconds, 1);
		progress = 0;
		invalidate();
		postDelayed(step, 1000);
	}

	public void stopCartoom() {
		removeCallbacks(step);
		progress = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = paint.getStrokeWidth();
		// Insetting by the full stroke width keeps the 12 px stroke, which is centred on the oval,
		// inside the view.
		oval.set(w, w, getWidth() - w, getHeight() - w);
		paint.setColor(Color.parseColor("#333333"));
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(Color.parseColor("#15ADD4"));
		// Starts at -90 degrees, the top of the ring; for example, progress 450 of 1800 sweeps 90
		// degrees clockwise.
		canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
	}
}
