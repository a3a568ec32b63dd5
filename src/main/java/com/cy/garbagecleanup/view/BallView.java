/*
 * Draws an 80 dp round button with a blue wedge and a number in the middle, both showing the
 * percentage that AnimationActivity.getClearedP returns. myClick starts a worker thread for each
 * run. Unless St.shareIsToTime returns true for "memorypercent", the run kills processes through
 * MyMemoryInfo and works out how much memory was freed. It then posts a toast, animates the wedge
 * down to zero and fills it back up. The worker thread only changes fields and sends messages to
 * the Handler made in init, and that Handler does the invalidate and toast calls on the thread
 * that built the view. ballClickEnable is cleared while a run is in progress and is checked at the
 * start of each run.
 */
package com.cy.garbagecleanup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.app.memory.R;
import com.cy.common.MyMemoryInfo;
import com.cy.common.St;
import com.cy.garbagecleanup.control.PhoneControl;
import com.cy.garbagecleanup.desktop.AnimationActivity;
import com.cy.garbagecleanup.desktop.WmActivity;

import java.util.Timer;
import java.util.TimerTask;

public class BallView extends View {
    private Context context;
    private MyMemoryInfo myMemoryInfo;
    private PhoneControl phoneControl;
    /**
     * The percentage being drawn, not degrees: dispatchDraw multiplies it by 3.6, so 50 sweeps 180
     * degrees. Both the click thread and the first draw write it.
     */
    private int angle = 0;
    private Canvas canvas;
    private Handler mHandler;
    /**
     * Counts started runs; from the second run on, ballShowToastEnable is cleared when the run
     * begins.
     */
    private int ballClickCount;
    private boolean ballClickEnable = true;//是否可以点击
    /**
     * Only init uses this value: the fixed 80 is not 100, so it becomes 0.8 and
     * ballShowToastEnable starts false.
     */
    private float Bfb;
    /**
     * Counts dispatchDraw calls. Only the first draw loads angle from getAngle; later draws show
     * whatever value the click thread last wrote.
     */
    private int count;//绘制次数
    private int bgHeight;
    private int bgWidth;
    /**
     * Memory freed by the last run, in the units that St.getTotalMemory uses. Message 2 reads it,
     * and 0 gives the "best state" toast instead of the amount.
     */
    private int clearSize;
    /**
     * myClick reads this flag to choose backangle; the timer tasks set it back to true.
     */
    private boolean ballShowToastEnable = true;
    /**
     * A single Timer shared by all runs. Each run adds one more five-minute task to its thread.
     */
    Timer timer = new Timer();//执行计时器的线程实例

    public BallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public BallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BallView(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    private void init() {
        phoneControl = PhoneControl.getInstance(context);
        myMemoryInfo = new MyMemoryInfo(context);
        Bfb = 80;
        if (Bfb==100.0f) {
            Bfb=1;
            ballShowToastEnable=true;
        }else {
            Bfb=Bfb/100.0f;
            ballShowToastEnable=false;
        }
        // Message 1 redraws the view and message 2 shows the result toast. Both run here because
        // the worker thread in myClick must not touch the view or show toasts itself.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        invalidate();
                        break;
                    case 2:
                        if(clearSize>0){
                            String  toastText = context.getResources().getString(R.string.appwidget_toast);
                            // The resource string is a format pattern, and the freed amount is put
                            // into it after St.getMB converts it.
                            toastText = String.format(toastText, St.getMB(clearSize));
                            St.showToast(context, toastText);
                        }else {
                            St.showToast(context, getResources().getString(R.string.phone_state_best));
                        }
                        break;
                }
            }
        };
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        this.canvas = canvas;
        if (canvas == null) {
            canvas = new Canvas();
        }
        // The background bitmap is decoded again on each draw. Its size sets the wedge's bounding
        // oval, inset 5 dp on every side.
        Bitmap bg = BitmapFactory.decodeResource(this.getResources(), R.drawable.btn_clean_bg);
        canvas.drawBitmap(bg, 0, 0, null);
        bgHeight = bg.getHeight();
        bgWidth = bg.getWidth();
        Paint paint = new Paint();// 创建画笔
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#006ab4"));         //设定画笔颜色
        RectF oval = new RectF();
        oval.top = TopBar.dip2px(this.context, 5);
        oval.left = TopBar.dip2px(this.context, 5);
        oval.right = bg.getWidth() - TopBar.dip2px(this.context, 5);
        oval.bottom = bg.getHeight() - TopBar.dip2px(this.context, 5);
        count++;
        // The stored percentage is read once, on the first draw, so the wedge appears before any
        // click has happened.
        if (count == 1) {
            angle = getAngle();
        }
        // The wedge below starts at -90 degrees, which is twelve o'clock, and sweeps clockwise
        // angle*3.6 degrees; for example, 75 sweeps 270 degrees as a filled pie slice.
        St.writeLog("angle======" + angle);
        // 绘制角度
        canvas.drawArc(oval, -90, (int) (angle * 3.6), true, paint);
        Bitmap rocket = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.btn_clean_rocket_norocket);
        canvas.drawBitmap(rocket, 0, 0, null);
        Paint tPaint = new Paint();
        tPaint.setTextSize(TopBar.dip2px(this.context, 26));
        tPaint.setColor(this.getResources().getColor(R.color.wm_process_color));
        tPaint.setAntiAlias(true);
        // The number sits 16 dp left of the rocket bitmap's center, and the smaller "%" sits 12 dp
        // right of it; both are 8 dp below the center.
        canvas.drawText(new StringBuilder().append(Angle2Bfb(angle)).toString(), rocket.getWidth() / 2 - TopBar.dip2px(this.context, 16), rocket.getHeight() / 2 + TopBar.dip2px(this.context, 8), tPaint);// 画文字
        tPaint.setTextSize(TopBar.dip2px(this.context, 12));
        canvas.drawText("%", rocket.getWidth() / 2 + TopBar.dip2px(this.context, 12), rocket.getHeight() / 2 + TopBar.dip2px(this.context, 8),
                tPaint);
    }

    /**
     * Does its work on a new thread so that the sleeps in the animation loops don't block the UI
     * thread; every step of the run happens inside that thread.
     */
    public void myClick() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ballClickEnable) {
                    ballClickCount++;
                    if (ballClickCount > 1) {
                        ballShowToastEnable = false;
                    }
                    // The task sets ballShowToastEnable back to true five minutes after this run
                    // starts.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ballShowToastEnable = true;
                        }
                    }, 1000 * 60 * 5);//延迟多少毫秒后执行

                    ballClickEnable = false;
                    // When St.shareIsToTime returns true, no processes are killed and clearSize is
                    // 0.
                    if (!St.shareIsToTime(context, "memorypercent")) {
                        int startPercent = AnimationActivity.getClearedP(context);
                        myMemoryInfo.killProcesses();
                        AnimationActivity.setClearedTime(context);
                        int endPercent = AnimationActivity.getClearedP(context);
                        // Percent points freed, scaled by total memory: a start of 70 and an end
                        // of 55 with a total of 2048 give (15/100)*2048 = 307.
                        clearSize = (int) (((startPercent - endPercent) / 100.0f) * St.getTotalMemory());
                        St.OutPutLog("start:" + startPercent + "end:" + AnimationActivity.getClearedP(context) + "cleared:" +
                                clearSize);
                    } else {
                        clearSize = 0;
                    }

                    // This is sent before the animation, so the toast appears while the arc is
                    // still moving; clicks are re-enabled once the arc has refilled.
                    mHandler.sendEmptyMessage(2);

                    // Counts down from the value getAngle returns now, one step every 10 ms. From
                    // 70 that is 71 frames, about 0.7 s.
                    for (int i = getAngle(); i >= 0; i--) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        angle = i;
                        mHandler.sendEmptyMessage(1);
                    }

                    int backangle;
                    if (ballShowToastEnable) {
                        backangle = (int) ((Float.valueOf(getAngle())) * 1f);
                    } else {
                        backangle = getAngle();
                    }
                    // Refills from 0 up to backangle - 1. Both branches above take their value
                    // from getAngle, so the wedge climbs back to the stored percentage.
                    for (int i = 0; i < backangle; i++) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        angle = i;
                        mHandler.sendEmptyMessage(1);
                        // If backangle is 0, this loop never runs, so clearIsClickEnable is not
                        // set by this click.
                        if (i == backangle - 1) {
                            // 第一次清理完监听启动
                            WmActivity.clearIsClickEnable = true;
                        }
                    }
                    // Set only after both loops finish, so a click during the animation finds
                    // ballClickEnable false and does nothing.
                    ballClickEnable = true;
                }
            }
        }).start();
    }

    /**
     * Reads the stored percentage each time it is called and writes a log line on every call.
     */
    public int getAngle() {
        St.writeLog("!ballShowToastEnable");
        return AnimationActivity.getClearedP(context);
    }

    /**
     * Percent to degrees: 50 gives 180.
     */
    public int B2Angle(int b) {
        return (int) (b * 3.6f);
    }

    /**
     * Returns its input unchanged, because angle already holds a percentage.
     */
    public int Angle2Bfb(int angle) {
        return angle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always reports 80x80 dp and ignores the measure specs the parent passes in.
        setMeasuredDimension(TopBar.dip2px(this.context, 80), TopBar.dip2px(this.context, 80));
    }
}
