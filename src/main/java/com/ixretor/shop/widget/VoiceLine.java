/*
 * Draws three sine waves across the view's width: two use the big amplitude and one the small,
 * each with its own phase. The amplitudes come from XML dimensions capped by the measured height
 * in onSizeChanged, which also records the width. Each onDraw samples every sSampleXLength pixels
 * into the three paths, then posts a runnable 150 ms later. That runnable clears the paths,
 * advances every phase by PI/4 and invalidates, so the next draw repeats the cycle and the waves
 * appear to move.
 */
package com.ixretor.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ixretor.shop.R;

public class VoiceLine extends View {

    /**
     * Both stay 0 until the first onSizeChanged; while width is 0 the sampling loops add no
     * points.
     */
    private int width;
    private int height;

    //振幅   大
    private float bigAmplitude;
    //振幅   小
    private float smallAmplitude;

    //起始角度
    private float phase1=(float) (Math.PI/4) ;
    private float phase2=(float) (3*Math.PI/4);
    private float phase3=(float) (Math.PI);

    //波长
    private float wavelength;
    //采样点的移动距离
    private int sSampleXLength=5;
    //默认线颜色
    private int lineColor;
    //采样点
    private int sampleX=0;
    //画笔
    private Paint paint;
    //波形路径
    private Path wave1Path;
    private Path wave2Path;
    private Path wave3Path;
    //在xml声明的数值
    private float bigAmplitudeAttr;
    private float smallAmplitudeAttr;

    public VoiceLine(Context context) {
        this(context,null);
    }

    public VoiceLine(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VoiceLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.VoiceLine);
        //最大振幅
        bigAmplitudeAttr= typedArray.getDimension(0, 100);
        //最小振幅
        smallAmplitudeAttr=typedArray.getDimension(1, 50);
        //波长
        wavelength=typedArray.getFloat(3,100F);
        //颜色
        lineColor=typedArray.getColor(4,0xFF00FF00);

        paint=new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        wave1Path=new Path();
        wave2Path=new Path();
       wave3Path=new Path();
        typedArray.recycle();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // sampleX is a shared field, so it must start at 0 before each of the three loops.
        sampleX=0;
        //1、画第一条波
        //根据采样点画出波段
        while (sampleX<width){
            //正弦函数   y=振幅/2+振幅/2*sin[(2*PI/波长)*采样点x轴坐标+初相x]+10
            float y= (float) (bigAmplitude/2+bigAmplitude/2*Math.sin((2*Math.PI/wavelength)*sampleX+phase1))+10;
            // The first point uses moveTo so the path does not draw a line in from the previous
            // pen position.
            if (sampleX==0){
                //要先移动初始点
                wave1Path.moveTo(0,y);
            }else{
                wave1Path.lineTo(sampleX,y);
            }
            //下一个生成波的采样点
            sampleX+=sSampleXLength;
        }

        //2、画第二条波
        //复位采样点为（0,0）
        sampleX=0;
        while (sampleX<width){
            //正弦函数   y=振幅/2+振幅/2*sin[(2*PI/波长)*采样点x轴坐标+初相x]+10
            float y= (float) (bigAmplitude/2+bigAmplitude/2*Math.sin((2*Math.PI/wavelength)*sampleX+phase2))+10;
            if (sampleX==0){
                //要先移动初始点
                wave2Path.moveTo(0,y);
            }else{
                wave2Path.lineTo(sampleX,y);
            }
            //下一个生成波的采样点
            sampleX+=sSampleXLength;
        }
        //3、画第三条波
        //复位采样点为（0,0）
        sampleX=0;
        while (sampleX<width){
            //正弦函数   y=振幅/2+振幅/2*sin[(2*PI/波长)*采样点x轴坐标+初相x]+10
            float y= (float) (smallAmplitude/2+smallAmplitude/2*Math.sin((2*Math.PI/wavelength)*sampleX+phase3))+10;
            if (sampleX==0){
                //要先移动初始点
                wave3Path.moveTo(0,y);
            }else{
                wave3Path.lineTo(sampleX,y);
            }
            //下一个生成波的采样点
            sampleX+=sSampleXLength;
        }
        //150ms后初相各增加PI/4并重绘
        postDelayed(new Runnable() {
            @Override
            public void run() {
                sampleX=0;
                // The paths are appended to on every draw, so without reset each frame would stack
                // on top of the earlier ones.
                wave1Path.reset();
                phase1+=Math.PI/4;
                wave2Path.reset();
                phase2+=Math.PI/4;
                wave3Path.reset();
                phase3+=Math.PI/4;
                postInvalidate();
            }
        },150);

        canvas.drawPath(wave1Path,paint);
        canvas.drawPath(wave2Path,paint);
        canvas.drawPath(wave3Path,paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //恢复振幅
        if (height==0) {
            height = getMeasuredHeight();
            bigAmplitude = Math.min(height, bigAmplitudeAttr) - 10 * 2;
            smallAmplitude=Math.min(height,smallAmplitudeAttr)-10*2;
            Log.e("KFJKFJ","高度"+bigAmplitude+"getMeasuredHeight()"+getMeasuredHeight()+"amplitude_big"+bigAmplitudeAttr);
        }
        if (width==0) {
            width = getMeasuredWidth();
        }

    }
}
