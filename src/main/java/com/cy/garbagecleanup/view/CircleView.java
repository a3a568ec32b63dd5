/*
 * Draws a full background circle and, over it, an arc that grows from zero toward endAngle
 * degrees, with its sweep starting at startAngle. startAnimation runs a worker thread that steps
 * nowAngle by speed every animationSpeed ms and sends message 1 to mHandler, which invalidates the
 * view so dispatchDraw can paint the current arc. Set the style with initProperty or the setters
 * before starting, because dispatchDraw reads those fields on each frame.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.app.memory.R;
import com.cy.common.St;
import com.cy.garbagecleanup.callback.ViewAnimationCallBack;

//提供百分比动画
public class CircleView extends MyRootView{
	
	private int startAngle=0;//开始角度
	private int endAngle=360;//结束角度 
	/**
	 * The current sweep in degrees; only the animation thread writes it.
	 */
	private int nowAngle;//当前角度
	private int speed=1;//动画幅度
	private int thickness=4;//厚度
	private int color_bg=R.color.transparency;//背景颜色
	private int color_circle=R.color.white;//动画圆颜色
	private boolean useCenter=false;//以中心点为圆点
	private int animationSpeed=2;
	private ViewAnimationCallBack animationCallBack;
	public CircleView(Context context) {
		super(context);
	}
	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * The two colors are resource ids, and the thickness is in dp; dispatchDraw converts it to
	 * pixels.
	 */
	public void initProperty(int speed,int thickness,int bgColorResId,int circleColorResId,boolean useCenter){
		this.speed=speed;
		this.thickness=thickness;
		this.color_bg=bgColorResId;
		this.color_circle=circleColorResId;
		this.useCenter=useCenter;
	}
	
	public void startAnimation(int startAngle,int endAngl){
		this.startAngle=startAngle;
		this.endAngle=endAngl;
		new Thread(new Runnable() {
			public void run() {
				// speed must be positive for this loop to end. With endAngle 360 and speed 7, i
				// runs 0, 7, …, 357. On i = 357, 357 + 7 >= 360, so the callback fires, and
				// nowAngle never goes past 357.
				for (int i = 0; i < endAngle; i+=speed) {
					nowAngle = i;
					try {
						Thread.sleep(animationSpeed);
						// If the sleep is interrupted, this frame's redraw message is not sent,
						// but the loop carries on.
						mHandler.sendEmptyMessage(1);
					} catch (InterruptedException e) {
						St.writeLog("CircleView刷新动画线程出错");
					}
					// The callback fires on the last pass, whatever the speed. It runs on this
					// worker thread.
					if(i+speed>=endAngle){
						if(animationCallBack!=null)
							animationCallBack.AnimationEnd();
					}
					
				}
			}
		}).start();
	}
	
	//当内容绘制完毕后
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		RectF oval=new RectF();
		oval.top=TopBar.dip2px(context, 5);
		oval.left=TopBar.dip2px(context, 5);
		// viewWidth and viewHeight are taken as dp and converted here, with a 5 dp inset on each
		// side.
		oval.right=TopBar.dip2px(context, viewWidth)-TopBar.dip2px(context, 5);
		oval.bottom=TopBar.dip2px(context, viewHeight)-TopBar.dip2px(context, 5);
		//创建画笔
		Paint bgPaint=new Paint();
		Paint circlePaint=new Paint();
		//设置拾笔样式
		if(!useCenter){
			// When useCenter is false, both arcs are rings that are thickness dp wide. When it is
			// true, they are filled wedges joined to the center.
			bgPaint.setStyle(Paint.Style.STROKE);
			circlePaint.setStyle(Paint.Style.STROKE);
			bgPaint.setStrokeWidth(TopBar.dip2px(context, thickness));
			circlePaint.setStrokeWidth(TopBar.dip2px(context, thickness));
		}
		bgPaint.setAntiAlias(true);
		circlePaint.setAntiAlias(true);
		bgPaint.setColor(context.getResources().getColor(color_bg));//背景圆环
		circlePaint.setColor(context.getResources().getColor(color_circle));//动画圆环
		//画外层背景
		canvas.drawArc(oval, 0, 360, useCenter, bgPaint);
		canvas.drawArc(oval, startAngle, nowAngle, useCenter, circlePaint);
	}
	
	/**
	 * Percent to degrees: 25 gives 90. Angle2Bfb below turns it back, so 90 gives 25.
	 */
	public int B2Angle(int b){
		return (int) (b*3.6f);
	}
	
	/**
	 * 角度转换百分数
	 */
	public  int Angle2Bfb(int angle){
		//角度除以360再乘以100 得到百分值
		return (int) ((Float.valueOf(angle)/360)*100);
	}
	public void setStartAngle(int startAngle) {
		this.startAngle = startAngle;
	}
	
	public void setEndAngle(int endAngle) {
		this.endAngle = endAngle;
	}
	
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	
	public void setThickness(int thickness) {
		this.thickness = thickness;
	}
	
	public void setColor_bg(int color_bg) {
		this.color_bg = color_bg;
	}
	
	public void setColor_circle(int color_circle) {
		this.color_circle = color_circle;
	}
	
	public void setUseCenter(boolean useCenter) {
		this.useCenter = useCenter;
	}
	
	public void setAnimationSpeed(int animationSpeed) {
		this.animationSpeed = animationSpeed;
	}
	/**
	 * Created as a field, so it is tied to the looper of the thread that builds the view. It
	 * handles only message 1.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				invalidate();
				break;

			}
		};
	};
	
	/**
	 * An implementation that touches views has to post that work to the UI thread, because the
	 * callback is called from the animation thread.
	 */
	public void setAnimationCallBack(ViewAnimationCallBack animationCallBack
		) {
		this.animationCallBack = animationCallBack;
	}
}
