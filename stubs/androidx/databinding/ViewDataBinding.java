/** Stand-in for androidx.databinding's runtime (not served): ViewDataBinding, the base of the generated
 * binding classes. It maps tagged views into the bindings array, schedules rebinds on the main Looper,
 * routes included bindings through their parent and waits for a LifecycleOwner's start. */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    /**
     * Key of the keyed view tag under which setRootTag stores the binding. The library's own id
     * resource is not available here, so this is a made-up id in package 0x7e, clear of the app's
     * (0x7f) and the framework's (0x01) resources. View.setTag(int, Object) only needs a key whose
     * top byte is at least 2.
     */
    static final int BINDING_TAG_KEY = 0x7edb0001;

    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final DataBindingComponent mBindingComponent;

    private final View mRoot;

    private final Handler mUIThreadHandler;

    private final Runnable mRebindRunnable;

    /** True while a rebind is posted and has not run yet. */
    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    /** The binding of the layout that includes this one; rebinds are asked of it instead. */
    private ViewDataBinding mContainingBinding;

    private LifecycleOwner mLifecycleOwner;

    private StartListener mStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mUIThreadHandler = new Handler(Looper.getMainLooper());
        mRebindRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    mPendingRebind = false;
                }
                executePendingBindings();
            }
        };
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Sets a variable by its BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Whether some binding expression still has to be evaluated. */
    public abstract boolean hasPendingBindings();

    /** Marks every binding expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** Evaluates the dirty binding expressions; generated per layout. */
    protected abstract void executeBindings();

    /**
     * Called when the object watched on local field localFieldId changed (fieldId is the BR id of
     * the property, 0 for all). Returns true when that makes some expression dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Sets the owner whose lifecycle scopes this binding: while it is not started, rebinds wait for its ON_START. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartListener == null) {
                mStartListener = new StartListener(this);
            }
            // If the owner is already started this runs the pending bindings right away.
            lifecycleOwner.getLifecycle().addObserver(mStartListener);
        }
    }

    /**
     * Evaluates the pending bindings now, on the calling thread. An included binding asks its
     * containing binding, whose executeBindings runs the included one.
     */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    /** Drops a posted rebind; this binding observes nothing else. */
    public void unbind() {
        mUIThreadHandler.removeCallbacks(mRebindRunnable);
        synchronized (this) {
            mPendingRebind = false;
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            // Asked again while evaluating: do it in a later pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs an included binding's pending expressions as part of this binding's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    /**
     * Schedules executePendingBindings on the main Looper, once however often it is asked before
     * it runs. An included binding forwards to its containing binding. With a lifecycle owner that
     * is not started yet nothing is posted; the owner's ON_START runs the bindings.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Makes this binding the container of an included binding, so its rebinds go through here. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Stores this binding on its root view, where DataBindingUtil.getBinding and bind find it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** The binding stored on this view by setRootTag, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view,
                layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
                    + " instance of DataBindingComponent, not "
                    + bindingComponent.getClass().getName());
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * Walks the view tree under root and returns the numBindings views and included bindings of
     * the layout, by index: the root's "layout/name_N" tag gives N, a "binding_N" tag gives N, a
     * view whose id is in viewsWithIds gets the index mapped to that id, and an included layout
     * listed in includes under its parent's index is bound (DataBindingUtil.bind) into its slot.
     * The walk does not enter included layouts or other bound layouts.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** The same for a layout with several root views (a merge layout). */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            // Already the root of another binding.
            return;
        }
        Object tagObj = view.getTag();
        String tag = tagObj instanceof String ? (String) tagObj : null;
        boolean otherLayoutRoot = false;
        int index = -1;
        if (tag != null) {
            if (tag.startsWith(LAYOUT_TAG_PREFIX)) {
                if (isRoot) {
                    index = parseIndex(tag, tag.lastIndexOf('_') + 1);
                } else {
                    // The root of a layout with a binding of its own, not listed as an include.
                    otherLayoutRoot = true;
                }
            } else if (tag.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(tag, BINDING_TAG_PREFIX.length());
            }
        }
        if (index >= bindings.length) {
            index = -1;
        }
        if (index < 0 && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                index = viewsWithIds.get(id, -1);
                if (index >= bindings.length) {
                    index = -1;
                }
            }
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (otherLayoutRoot || !(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        String[] includedNames = null;
        if (includes != null && index >= 0 && index < includes.layouts.length) {
            includedNames = includes.layouts[index];
        }
        int count = viewGroup.getChildCount();
        int i = 0;
        while (i < count) {
            View child = viewGroup.getChildAt(i);
            int includeAt = includedNames == null ? -1 : findInclude(includedNames, child);
            if (includeAt < 0) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                i++;
                continue;
            }
            // The following siblings with the same layout name are further roots of the same
            // (merge) include.
            String name = layoutNameOf((String) child.getTag());
            int end = i + 1;
            while (end < count && name.equals(layoutNameOf(viewGroup.getChildAt(end).getTag()))) {
                end++;
            }
            int slot = includes.indexes[index][includeAt];
            int layoutId = includes.layoutIds[index][includeAt];
            if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
                ViewDataBinding included;
                if (end - i == 1) {
                    included = getBinding(child);
                    if (included == null) {
                        included = DataBindingUtil.bind(bindingComponent, child, layoutId);
                    }
                } else {
                    View[] roots = new View[end - i];
                    for (int k = 0; k < roots.length; k++) {
                        roots[k] = viewGroup.getChildAt(i + k);
                    }
                    included = DataBindingUtil.bind(bindingComponent, roots, layoutId);
                }
                bindings[slot] = included;
            }
            i = end;
        }
    }

    /** The position in names of the layout whose root tag this view has, or -1. */
    private static int findInclude(String[] names, View view) {
        String name = layoutNameOf(view.getTag());
        if (name == null) {
            return -1;
        }
        for (int i = 0; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        return -1;
    }

    /** "name" for a tag "layout/name_N", else null. */
    private static String layoutNameOf(Object tagObj) {
        if (!(tagObj instanceof String)) {
            return null;
        }
        String tag = (String) tagObj;
        int underscore = tag.lastIndexOf('_');
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || underscore <= LAYOUT_TAG_PREFIX.length()) {
            return null;
        }
        return tag.substring(LAYOUT_TAG_PREFIX.length(), underscore);
    }

    /** The non-negative number at tag[start..], or -1 when it is not one. */
    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The included layouts of a binding layout, by the binding index of the view that holds the
     * include tags: their layout names, their slots in the bindings array and their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts. */
    private static final class StartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        StartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<ViewDataBinding>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding binding = mBinding.get();
            if (binding != null) {
                binding.executePendingBindings();
            }
        }
    }
}
