/*
 * Concrete binding for activity_ads that wires the skip text view to the presenter. The
 * constructor maps the layout's views into a six-slot array, fills the base fields from it and
 * marks everything dirty. The first executeBindings then attaches one click listener to the skip
 * view. Clicks arrive at _internalCallbackOnClick, which calls toTabActivity on the current
 * presenter. Dirty bits are kept in mDirtyFlags under this object's lock.
 */
package com.fenvinia.ad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvinia.ad.BR;
import com.fenvinia.ad.R;
import com.fenvinia.ad.generated.callback.OnClickListener;

public class ActivityAdsBindingImpl extends ActivityAdsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills six slots: slot 0 is the root RelativeLayout, slot 1 the skip text
        // view, and slots 2 to 5 the views listed here by id; the constructor casts each slot to
        // its field type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_logo, 2);
        sViewsWithIds.put(R.id.ad_icon, 3);
        sViewsWithIds.put(R.id.splash_back, 4);
        sViewsWithIds.put(R.id.ad_image, 5);
    }
    /**
     * Bit 0x1 marks a presenter change and 0x4 a full rebind; -1 sets every bit until
     * invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public ActivityAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.adSkip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Queues the first pass of executeBindings, which is what attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id matching neither variable, telling the caller this layout does not
     * declare it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.fenvinia.ad.AdMainActivity.Presenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.ad.viewmodel.AdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.fenvinia.ad.AdMainActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Only stores the field: unlike setPresenter it sets no dirty bit and requests no rebind,
     * since executeBindings reads nothing from the view model.
     */
    public void setViewModel(@Nullable com.fenvinia.ad.viewmodel.AdViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change arriving during this
        // pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvinia.ad.AdMainActivity.Presenter Presenter = mPresenter;

        // Only the full-rebind bit attaches the listener; a presenter change (0x1) needs no work
        // here because the click handler reads mPresenter when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.adSkip.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.fenvinia.ad.AdMainActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter was copied to a local first, so a concurrent setPresenter cannot null it
        // between this check and the call.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.toTabActivity();
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
