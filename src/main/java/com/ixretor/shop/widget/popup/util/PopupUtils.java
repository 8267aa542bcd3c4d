/*
 * Static helpers for popups: dp conversion, screen and system bar sizes in pixels, keyboard
 * height, point-in-rect tests and size limits. adjustForKeyboard lifts a BasePopupView's content
 * so its focused EditText sits above the keyboard, using collectEditTexts, getScreenHeight and
 * getStatusBarHeight. resetTranslation animates that lift back to 0. getKeyboardHeight keeps a
 * baseline in the static lastKeyboardHeight between calls, and applyMaxSize posts its work so it
 * runs after a layout pass.
 */
package com.ixretor.shop.widget.popup.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;

import com.ixretor.shop.widget.xpopup.core.BasePopupView;
import com.ixretor.shop.widget.xpopup.core.BottomPopupView;
import com.ixretor.shop.widget.xpopup.core.CenterPopupView;
import com.ixretor.shop.widget.xpopup.impl.FullScreenPopupView;
import com.ixretor.shop.widget.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

public class PopupUtils {

    /**
     * Rounds to nearest: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 处理Edittext被输入法挡住的问题，具体表现为：对于较高的弹窗，弹窗位置不动，而输入法弹出，挡住了输入框，
     * 本方法会移动输入法上方的弹窗的位置，使输入框漏出来
     *
     * @param offset   偏移量
     * @param popupView 弹窗本身
     */
    public static void adjustForKeyboard(int offset, final BasePopupView popupView) {
        // offset is the upward shift wanted in pixels; nothing moves unless the popup opted in
        // through popupInfo.moveUpToKeyboard.
        if (!popupView.popupInfo.moveUpToKeyboard) return;
        ArrayList<EditText> et_list = new ArrayList<>();
        collectEditTexts(et_list, popupView);
        EditText focused = null;
        // Only the first focused EditText in depth-first order is used; with none, focusTop and
        // focusBottom stay 0.
        for (EditText et : et_list) {
            if (et.isFocused()) {
                focused = et;
                break;
            }
        }

        //取内容布局与实现布局测量值中的较小者
        final int usingHeight = popupView.getPopupContentView().getHeight();
        final int usingWidth = popupView.getPopupContentView().getWidth();
        int maxHeight = usingHeight;
        int maxWidth = usingWidth;
        if (popupView.getPopupImplView() != null) {
            maxHeight = Math.min(usingHeight, popupView.getPopupImplView().getMeasuredHeight());
            maxWidth = Math.min(usingWidth, popupView.getPopupImplView().getMeasuredWidth());
        }

        int windowHeight = PopupUtils.getScreenHeight(popupView.getContext());
        int resultH = offset;
        int focusTop=0, focusBottom=0;
        if (focused != null) {
            final int[] location = new int[2];
            focused.getLocationInWindow(location);
            focusTop = location[1];
            focusBottom = focusTop + focused.getMeasuredHeight();
        }

        // Never moves a PartShadowPopupView. Always moves content that does not fill the screen,
        // meaning neither a FullScreenPopupView nor screen width by screen height plus status bar.
        // A full-screen popup moves only when the focused field's bottom plus offset reaches the
        // window height.
        if (popupView instanceof PartShadowPopupView) {
            return;
        } else if (!(popupView instanceof FullScreenPopupView
                || (maxWidth == getScreenWidth(popupView.getContext())
                && maxHeight == getScreenHeight(popupView.getContext()) + getStatusBarHeight()))) {

            //未占满全屏，移动弹窗的位置
        } else if (focusBottom + resultH >= windowHeight) {

            //如果输入框依然被遮盖，那么移动弹窗的位置，把弹窗顶上去
        } else {

            //不移动，直接返回
            return;
        }

        if (popupView instanceof CenterPopupView) {
            // A centered popup already sits half the free space above the bottom, so that much
            // comes off the shift. For example, offset 800, window 2000, height 600 and status bar
            // 60 give 800 - 730 = 70.
            resultH = resultH - (windowHeight - maxHeight + getStatusBarHeight()) / 2;

            //这个情况是弹窗上方被顶出了屏幕，那么试图移动resultH的值以显示顶部的EditText
            if (focused != null) {
                // If the shift would push the focused field above the window top, it is reduced by
                // that overshoot plus the status bar height.
                int top = focusTop - resultH;
                if (top < 0) {
                    resultH = resultH + top - PopupUtils.getStatusBarHeight();
                }
            }
        } else if (popupView instanceof BottomPopupView) {

            //这个情况是弹窗上方被顶出了屏幕，那么试图移动resultH的值以显示顶部的EditText
            if (focused != null) {
                int top = focusTop - resultH;
                if (top < 0) {
                    resultH = resultH + top - PopupUtils.getStatusBarHeight();
                }
            }
        } else {
            //其他类型的弹窗不移动
            resultH = 0;
        }

        // Negative translation moves the content up by resultH; OvershootInterpolator with tension
        // 0 eases to a stop without passing the target.
        popupView.getPopupContentView().animate()
                .translationY(-resultH)
                .setDuration(250)
                .setInterpolator(new OvershootInterpolator(0))
                .start();
    }

    /**
     * 将平移量恢复为0
     */
    public static void resetTranslation(BasePopupView popupView) {
        // PartShadowPopupView is skipped here, as it is in adjustForKeyboard.
        if (popupView instanceof PartShadowPopupView)
            return;

        popupView.getPopupContentView().animate()
                .translationY(0)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(300)
                .start();
    }

    /**
     * 限制ViewGroup使之不能超过最大宽高
     */
    public static void applyMaxSize(ViewGroup container, int maxWidth, int maxHeight) {
        // Posted so the measured sizes read below come from a completed layout pass.
        container.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = container.getLayoutParams();
                View implView = container.getChildAt(0);
                ViewGroup.LayoutParams implParams = implView.getLayoutParams();
                int measuredWidth = container.getMeasuredWidth();
                // A wrap-content child narrows the width to the child's measured width. A maxWidth
                // or maxHeight of 0 means no limit on that side.
                if (implParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    measuredWidth = Math.min(measuredWidth, implView.getMeasuredWidth());
                }
                if(maxWidth!=0) {
                    int lw = Math.min(measuredWidth, maxWidth);
                    params.width = lw;
                }
                int measuredHeight = container.getMeasuredHeight();
                // A match-parent child takes the parent's measured height, written into the
                // container's params.
                if (implParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    //实现部分为matchParent时，使用父布局的高度
                    measuredHeight = ((ViewGroup) container.getParent()).getMeasuredHeight();
                    params.height = measuredHeight;
                }
                if(maxHeight!=0){
                    // When the container spans the full height, the child is capped instead of the
                    // container.
                    if(params.height == ViewGroup.LayoutParams.MATCH_PARENT ||
                            params.height == PopupUtils.getScreenHeight(container.getContext())+getStatusBarHeight()){
                        //这种情况我们只需要限制最大高度的实现部分
                        implParams.height = Math.min(implView.getMeasuredHeight(), maxHeight);
                        implView.setLayoutParams(implParams);
                    }else{
                        int lh = Math.min(measuredHeight, maxHeight);
                        params.height = lh;
                    }
                }
                container.setLayoutParams(params);
            }
        });
    }

    /**
     * 收集一个ViewGroup里面的所有EditText
     */
    public static void collectEditTexts(ArrayList<EditText> et_list, ViewGroup container) {
        // Depth-first and appending: visible EditTexts are added, other ViewGroups are searched
        // whatever their visibility, and the list is not cleared first.
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v instanceof EditText && v.getVisibility() == View.VISIBLE) {
                et_list.add((EditText) v);
            } else if (v instanceof ViewGroup) {
                collectEditTexts(et_list, (ViewGroup)v);
            }
        }
    }

    /**
     * Gap between decor bottom and visible frame seen while no keyboard was up; shared by every
     * call.
     */
    private static int lastKeyboardHeight;
    public static int getKeyboardHeight(Activity activity) {
        View dummyView = activity.getWindow().getDecorView();
        Rect r = new Rect();
        dummyView.getWindowVisibleDisplayFrame(r);
        // A gap no larger than the navigation bar counts as no keyboard. With a 126 px bar, a gap
        // of 126 is stored and 0 returned, and a later gap of 900 returns 774.
        int bh = Math.abs(dummyView.getBottom() - r.bottom);
        if (bh <= getNavigationBarHeight()) {
            lastKeyboardHeight = bh;
            return 0;
        }else {
            return bh - lastKeyboardHeight;
        }
    }

    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks the size up among the platform's own dimens and returns 0 when that resource is
        // absent.
        int resId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (resId != 0) {
            height = resources.getDimensionPixelSize(resId);
        }
        return height;
    }


    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Default display height in pixels, read through WindowManager.
     */
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context){
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getWidth();
    }

    /**
     * 判断点在不在Rect内
     */
    public static boolean isPointInRect(float x, float y, Rect rect) {
        // All four edges count as inside, unlike Rect.contains, which excludes the right and
        // bottom edges.
        return x >= rect.left
                && x <= rect.right
                && y >= rect.top
                && y <= rect.bottom;
    }

    /**
     * Check if the device running this app has a Navigation Bar
     *
     * @return true if it does has a Navigation Bar
     */
    public static boolean hasNavigationBar(Context context){
        // Any exception in the scan, such as a context that is not an Activity, is swallowed and
        // leaves the result false.
        boolean isSupportPreference = false;
        try{
            ViewGroup contentView = ((ViewGroup)((Activity)context).getWindow().getDecorView());
            int size = contentView.getChildCount();
            for(int i=0; i<size; i++){
                View child = contentView.getChildAt(i);
                int id = child.getId();
                // -1 is View.NO_ID; children without an id are skipped before the resource name
                // lookup.
                if(id != -1){
                    String resourceEntryName = context.getResources().getResourceEntryName(id);
                    if("navigationBarBackground".equals(resourceEntryName)
                            && child.getVisibility()==View.VISIBLE){
                        isSupportPreference = true;
                        break;
                    }
                }
            }
        }catch (Exception e){
        }

        if(isSupportPreference) {
            try {
                ViewGroup contentView = ((ViewGroup) ((Activity) context).getWindow().getDecorView());
                int flag = contentView.getSystemUiVisibility();
                // A visible bar background still counts as absent while
                // SYSTEM_UI_FLAG_HIDE_NAVIGATION is set.
                isSupportPreference = ((flag & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0);
            } catch (Exception e) {
            }
        }

        return isSupportPreference;
    }
}
