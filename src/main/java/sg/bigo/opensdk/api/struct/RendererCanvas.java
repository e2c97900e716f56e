package sg.bigo.opensdk.api.struct;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A placeholder view that marks where video should render. It draws nothing, and it must be inside
 * a BigoRendererView.
 */
@DataClass
public class RendererCanvas extends View implements Comparable<RendererCanvas> {

    /**
     * A callback function that is executed when layout changed.
     */
    public interface Callback {
        /**
         * A callback function that is executed when layout changed.
         */
        void onLayoutChanged2();
    }

    public static final String TAG = "RendererCanvas";

    public boolean attached;
    public Callback callback;

    public RendererCanvas(Context context) {
        this(context, null);
    }

    public RendererCanvas(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RendererCanvas(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Walks up every ancestor, not just the direct parent. Any BigoRendererView above this view
     * satisfies the check.
     */
    private void checkParentView() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof BigoRendererView) {
                return;
            }
            parent = parent.getParent();
        }
        // Thrown from onAttachedToWindow, so placing this view outside a BigoRendererView fails as
        // soon as it is attached.
        throw new IllegalStateException("BigoCanvas must within BigoRendererView for render correctly");
    }

    /**
     * If RendererCanvas is attached.
     * <p>
     * Returns: true if RendererCanvas is attached.
     * false if RendererCanvas is not attached.
     */
    @Deprecated
    public boolean isAttached() {
        return attached;
    }

    /**
     * Invoked when the RendererCanvas is attached to a window.
     */
    @Override
    public void onAttachedToWindow() {
        // attached is set before the parent check, so it stays true even if checkParentView
        // throws.
        attached = true;
        super.onAttachedToWindow();
        // Layout editors build views without the real hierarchy, so the check is skipped in edit
        // mode.
        if (!isInEditMode()) {
            checkParentView();
        }
    }

    /**
     * Invoked when the RendererCanvas is detached from a window.
     */
    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Invoked when the RendererCanvas layout changed.
     *
     * @param changed Indicates if the layout changed in the current context
     * @param left    The left position of RendererCanvas in the current context
     * @param top     The top position of RendererCanvas in the current context
     * @param right   The right position of RendererCanvas in the current context
     * @param bottom  The bottom position of RendererCanvas in the current context
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Callback callback = this.callback;
        if (changed && callback != null) {
            callback.onLayoutChanged2();
        }
    }

    @Override
    @Deprecated
    public void draw(Canvas canvas) {
        // empty implemented
    }

    /**
     * Set the RendererCanvas callback.
     */
    @Deprecated
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int compareTo(RendererCanvas another) {
        // Returns 0, meaning unordered, when either view is detached, because view paths cannot be
        // compared reliably then.
        if (another == null || another == this || !another.isAttached() || !isAttached()) {
            return 0;
        }

        List<View> basePath = getViewPath(this);
        List<View> otherPath = getViewPath(another);

        // A path shorter than 2 means no BigoRendererView was found above the view, or the view is
        // the root, so there is no ordering.
        if (basePath.size() < 2 || otherPath.size() < 2) {
            return 0;
        }

        // Views under different BigoRendererView roots cannot be ordered against each other.
        if (basePath.get(0) != otherPath.get(0)) {
            return 0;
        }

        int minSize = Math.min(basePath.size(), otherPath.size());
        ViewGroup parent = (ViewGroup) basePath.get(0);
        for (int i = 1; i < minSize; i++){
            View item1 = basePath.get(i);
            View item2 = otherPath.get(i);
            if (item1 != item2){
                // Orders by child index where the paths split. For example, indices 3 and 1 give
                // 2, so this view sorts after the other one.
                return parent.indexOfChild(item1) - parent.indexOfChild(item2);
            }
            parent = (ViewGroup) item1;
        }
        return 0;
    }

    /**
     * Builds the path from the nearest BigoRendererView down to the start view. If no such
     * ancestor exists, it returns the path in reverse, from the view up, without a root.
     */
    private List<View> getViewPath(RendererCanvas startView) {
        View view = startView;
        ArrayList<View> list = new ArrayList<>();
        while (!(view instanceof BigoRendererView)) {
            list.add(view);
            if (view.getParent() instanceof ViewGroup) {
                view = (View) view.getParent();
            } else {
                return list;
            }
        }
        list.add(view);
        Collections.reverse(list);
        return list;
    }
}
