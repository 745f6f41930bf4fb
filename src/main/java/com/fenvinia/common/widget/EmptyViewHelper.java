package com.fenvinia.common.widget;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvinia.common.base.IBaseView;
import com.fenvinia.common.util.Utils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 空布局/占位布局辅助
 *
 * <p>loadPlaceLayout puts a placeholder (image above a message) in the place of a content view;
 * loadNormallLayout takes it away and shows the content view again. The placeholder is added to
 * the content view's parent with a copy of the content view's layout params, so it takes the
 * same position. Views are built in code.
 */
public class EmptyViewHelper {

    private final Activity mActivity;

    private IBaseView mReloadCallBack;

    /**
     * Placeholder made for each content view, reused on later calls.
     */
    private final Map<View, LinearLayout> mPlaceViews = new WeakHashMap<>();

    public EmptyViewHelper(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 占位布局被点击时回调 onContentReload
     */
    public void setReloadCallBack(IBaseView reloadCallBack) {
        this.mReloadCallBack = reloadCallBack;
    }

    /**
     * 显示正常布局
     */
    public void loadNormallLayout(View view) {
        if (view == null) {
            return;
        }
        LinearLayout placeView = mPlaceViews.remove(view);
        if (placeView != null && placeView.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeView.getParent()).removeView(placeView);
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 显示占位布局
     *
     * @param view     被替换的内容布局
     * @param msg      提示文字
     * @param placeImg 提示图片资源id，0 为不显示图片
     * @param isShow   为 true 时点击占位布局重新加载
     */
    public void loadPlaceLayout(View view, String msg, int placeImg, Boolean isShow) {
        if (view == null || !(view.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();

        LinearLayout placeView = mPlaceViews.get(view);
        if (placeView == null) {
            placeView = createPlaceView();
            mPlaceViews.put(view, placeView);
        }
        bindPlaceView(placeView, msg, placeImg, Boolean.TRUE.equals(isShow));

        if (placeView.getParent() != parent) {
            if (placeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) placeView.getParent()).removeView(placeView);
            }
            // Right after the content view, so it is drawn above it and gets the touches first.
            parent.addView(placeView, parent.indexOfChild(view) + 1, copyLayoutParams(view.getLayoutParams()));
        }
        placeView.setVisibility(View.VISIBLE);
        // In a LinearLayout the placeholder takes its own slot, so the content view must give up
        // its space. Elsewhere the placeholder lies over it and the content view keeps its space,
        // so siblings placed relative to it do not move.
        view.setVisibility(parent instanceof LinearLayout ? View.GONE : View.INVISIBLE);
    }

    private LinearLayout createPlaceView() {
        LinearLayout layout = new LinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Opaque, so content drawn under it does not show through.
        layout.setBackgroundColor(Color.WHITE);

        ImageView imageView = new ImageView(mActivity);
        imageView.setAdjustViewBounds(true);
        layout.addView(imageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(mActivity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = Utils.dp2px(mActivity, 12);
        layout.addView(textView, textParams);
        return layout;
    }

    private void bindPlaceView(LinearLayout placeView, String msg, int placeImg, boolean isShow) {
        ImageView imageView = (ImageView) placeView.getChildAt(0);
        TextView textView = (TextView) placeView.getChildAt(1);

        boolean hasImage = false;
        if (placeImg != 0) {
            try {
                imageView.setImageResource(placeImg);
                hasImage = imageView.getDrawable() != null;
            } catch (Resources.NotFoundException e) {
                hasImage = false;
            }
        }
        imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);

        textView.setText(msg);
        textView.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);

        if (isShow) {
            placeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mReloadCallBack != null) {
                        mReloadCallBack.onContentReload();
                    }
                }
            });
        } else {
            // Still clickable, so taps on the placeholder do not reach views beneath it.
            placeView.setOnClickListener(null);
        }
    }

    /**
     * A copy of the content view's params of the parent's own type, so margins, weight, rules
     * and constraints carry over; each view needs its own params object.
     */
    private ViewGroup.LayoutParams copyLayoutParams(ViewGroup.LayoutParams source) {
        if (source == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (source instanceof ConstraintLayout.LayoutParams) {
            return new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) source);
        }
        if (source instanceof RelativeLayout.LayoutParams) {
            return new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) source);
        }
        if (source instanceof LinearLayout.LayoutParams) {
            return new LinearLayout.LayoutParams((LinearLayout.LayoutParams) source);
        }
        if (source instanceof FrameLayout.LayoutParams) {
            return new FrameLayout.LayoutParams((FrameLayout.LayoutParams) source);
        }
        if (source instanceof ViewGroup.MarginLayoutParams) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) source);
        }
        return new ViewGroup.LayoutParams(source);
    }
}
