/*
 * Flies a small image from startView to endView along a quadratic Bezier curve inside layout, then
 * gives endView a short scale bounce. bezierCurveAnimation converts both views' window positions
 * into layout coordinates and adds a temporary ImageView to layout. A ValueAnimator drives that
 * image's x and y from points produced by BezierTypeEvaluator. The image is removed from layout
 * when the curve animator ends, and the scale animators on endView start only after it.
 */
package com.bridatra.bjwl.shopcar.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

public class BezierShopCarModule {
    private ViewGroup layout;
    private View startView;
    private View endView;

    public BezierShopCarModule(ViewGroup layout, View startView, View endView) {
        this.layout = layout;
        this.startView = startView;
        this.endView = endView;
    }

    /**
     * 贝塞尔曲线动画
     *
     * @param context
     * @param duration      动画时长
     * @param drawableResId 图片资源
     * @param width         图片宽度
     * @param height        图片高度
     * @return
     */
    public boolean bezierCurveAnimation(Context context, int duration, int drawableResId, int width, int height) {
        int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        int[] endLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        int[] layoutLocation = new int[2];//获取当前布局位于窗口的位置
        layout.getLocationInWindow(layoutLocation);
        startView.getLocationInWindow(startLocation);// 获取当前按钮的位置
        endView.getLocationInWindow(endLocation);// 获取当前按钮的位置

        // 二阶贝塞尔三个坐标
        PointF start = new PointF();
        PointF end = new PointF();
        PointF middle = new PointF();

        start.x = startLocation[0] - layoutLocation[0];
        // The offset of layout is subtracted from both x and y, giving layout coordinates.
        start.y = startLocation[1] - layoutLocation[1];
        // The end point is shifted right by half the difference between endView's width and the
        // image width, so the image lands horizontally centered over endView; e.g. an endView 100
        // px wide and a width of 40 add 30.
        end.x = endLocation[0] - layoutLocation[0] + (endView.getWidth() - width) / 2;
        end.y = endLocation[1] - layoutLocation[1];
        // 控制点坐标，这个控制点的坐标需要去调整已达到最佳效果
        middle.x = end.x;
        middle.y = start.y;

        //创建添加图片
        ImageView imageView = new ImageView(context);
        // The view is added before its layout params are touched because a fresh ImageView has
        // none until addView gives it default ones.
        layout.addView(imageView);
        imageView.setImageResource(drawableResId);
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
        imageView.setVisibility(View.VISIBLE);
        imageView.setX(start.x);
        imageView.setY(start.y);
        // 计算曲线
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(middle), start, end);
        valueAnimator.addUpdateListener(animation -> {
            PointF pointF = (PointF) animation.getAnimatedValue();
            imageView.setX(pointF.x);
            imageView.setY(pointF.y);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                layout.removeView(imageView);
            }
        });
        // 属性动画集合（主要做一个回弹效果）
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(endView, "scaleX", 0.8f, 1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(endView, "scaleY", 0.8f, 1f);
        scaleXAnim.setInterpolator(new AccelerateInterpolator());
        scaleYAnim.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        // Both scale animators play together only after the curve finishes, and setDuration on the
        // set gives each child the same duration, so the whole effect lasts twice duration.
        animatorSet.play(scaleXAnim).with(scaleYAnim).after(valueAnimator);

        // 动画时长和开始
        animatorSet.setDuration(duration);
        animatorSet.start();
        return true;
    }

    /**
     * Returns a new point on a quadratic Bezier at fraction time, with pointF2 as the fixed
     * control point and the animator's start and end values as pointF0 and pointF1. At time 0.5
     * the weights are 0.25, 0.5 and 0.25, so start (0,400), control (300,400) and end (300,0) give
     * (225,300).
     */
    public class BezierTypeEvaluator implements TypeEvaluator<PointF> {
        private PointF pointF2;

        public BezierTypeEvaluator(PointF pointF2) {
            this.pointF2 = pointF2;
        }

        @Override
        public PointF evaluate(float time, PointF pointF0, PointF pointF1) {
            PointF pointF = new PointF();
            pointF.x = (1 - time) * (1 - time) * pointF0.x + 2 * time * (1 - time) * pointF2.x + time * time * pointF1.x;
            pointF.y = (1 - time) * (1 - time) * pointF0.y + 2 * time * (1 - time) * pointF2.y + time * time * pointF1.y;
            return pointF;
        }
    }
}
