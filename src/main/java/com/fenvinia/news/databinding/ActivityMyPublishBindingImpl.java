/*
 * Binds the publishing screen's layout to its view fields. A static table gives the included top
 * bar and each view id a slot; mapBindings fills a 26-entry array from the view tree, and the
 * private constructor casts each slot into the parent's fields. Dirty bits in one long record what
 * must be rebound. invalidateAll and setViewModel set bits and schedule a rebind; executeBindings
 * clears the bits and runs the included bar's pending bindings. The bar binding shares this
 * binding's lifecycle owner, invalidation and pending state.
 */
package com.fenvinia.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvinia.news.BR;
import com.fenvinia.news.R;

public class ActivityMyPublishBindingImpl extends ActivityMyPublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and slot 1 the included bar, so the 26 slots hold the
        // root, the bar and the 24 id-mapped views at 2 to 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Inside the view at slot 0, the include tagged layout_bar is bound with
        // R.layout.layout_bar and its binding goes into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {com.fenvinia.news.R.layout.layout_bar});
        // Maps a view id to its slot. For example, R.id.et_title goes to slot 2, which the private
        // constructor casts to EditText and passes as the second view argument. A new id needs a
        // free index below 26 and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds.put(R.id.ht_layout, 3);
        sViewsWithIds.put(R.id.ht_tv, 4);
        sViewsWithIds.put(R.id.add_button, 5);
        sViewsWithIds.put(R.id.del_button, 6);
        sViewsWithIds.put(R.id.et_text, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.audio_layout, 9);
        sViewsWithIds.put(R.id.audio_name, 10);
        sViewsWithIds.put(R.id.audio_time, 11);
        sViewsWithIds.put(R.id.iv_close, 12);
        sViewsWithIds.put(R.id.video_layout, 13);
        sViewsWithIds.put(R.id.iv_video_view, 14);
        sViewsWithIds.put(R.id.video_time, 15);
        sViewsWithIds.put(R.id.iv_video_close, 16);
        sViewsWithIds.put(R.id.iv_photo, 17);
        sViewsWithIds.put(R.id.iv_camera, 18);
        sViewsWithIds.put(R.id.iv_video, 19);
        sViewsWithIds.put(R.id.iv_audio, 20);
        sViewsWithIds.put(R.id.iv_talk, 21);
        sViewsWithIds.put(R.id.rl_record, 22);
        sViewsWithIds.put(R.id.tv_time, 23);
        sViewsWithIds.put(R.id.btn_record, 24);
        sViewsWithIds.put(R.id.tv, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built inside the this(...) argument because that call must be the
        // constructor's first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityMyPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields the superclass tracks. Each cast must
        // match the view type found at that slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (com.fenvinia.news.databinding.LayoutBarBinding) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the bar binding as contained in this one, so its rebinding runs under this
        // binding's passes.
        setContainedBinding(this.viewTopBar);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. Assigning it drops any 0x2 left by setViewModel, since a
            // full pass covers that case.
            mDirtyFlags = 0x4L;
        }
        // The included bar is invalidated too, so a full rebind reaches both bindings.
        viewTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts as pending here. This check runs outside the
        // lock.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and any other id returns false. A non-null
        // value of another type throws ClassCastException, while null passes the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.fenvinia.news.viewmodel.EPaiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenvinia.news.viewmodel.EPaiViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets bit 0x2 under the lock. After invalidateAll the flags read 0x6 until
            // executeBindings resets them to 0.
            mDirtyFlags |= 0x2L;
        }
        // Property-change listeners learn of the new view model before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the bar binding follows the same lifecycle.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so every field change is reported as unhandled and
        // causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work runs, so a setViewModel arriving during the
            // pass sets a fresh bit and requests another rebind.
            mDirtyFlags = 0;
        }
        // This pass sets no values on this layout's own views; it only runs the included bar's
        // pending bindings.
        executeBindingsOn(viewTopBar);
    }

    /**
     * Although declared last, this is initialised right after the superclass constructor returns,
     * and the constructor's invalidateAll then overwrites it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
