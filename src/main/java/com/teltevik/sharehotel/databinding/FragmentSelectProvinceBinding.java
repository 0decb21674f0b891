/*
 * Binds the select-province layout to one String variable, curProvince, which is shown in a
 * TextView that has no id. The list, the dialog text and the SideBar are exposed as fields for the
 * caller to drive. Callers get an instance through inflate or bind, then set curProvince directly
 * or through setVariable. Each change sets a dirty bit and asks for a rebind, and executeBindings
 * later takes and clears those bits and pushes the value into the TextView. The dirty bits are
 * shared between setters and the binding pass, so every read and write of them is synchronized.
 */
package com.teltevik.sharehotel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.comm.library.view.SideBar;
import com.teltevik.sharehotel.BR;
import com.teltevik.sharehotel.R;

public class FragmentSelectProvinceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 of the bindings array hold the views that have ids. Slot 0 is the root and
        // slot 1 is the TextView bound to curProvince; neither has an id.
        sViewsWithIds.put(R.id.list_view, 2);
        sViewsWithIds.put(R.id.dialog, 3);
        sViewsWithIds.put(R.id.sidrbar, 4);
    }

    public final TextView dialog;
    
    public final ListView listView;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    
    public final SideBar sidrbar;
    private String mCurProvince;

    public FragmentSelectProvinceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root, the curProvince TextView and the three views with ids. The
        // zero passed to super means no observable fields are watched, which is why onFieldChange
        // always returns false.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dialog = (TextView) bindings[3];
        this.listView = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.sidrbar = (SideBar) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the current curProvince into the
        // TextView even if no setter is ever called.
        invalidateAll();
    }
    
    public static FragmentSelectProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSelectProvinceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_select_province, root, attachToRoot, bindingComponent);
    }
    public static FragmentSelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds, so the caller must add the
        // root to a hierarchy itself.
        return bind(inflater.inflate(R.layout.fragment_select_province, null, false), bindingComponent);
    }
    public static FragmentSelectProvinceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectProvinceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout carries a different tag, so binding it fails at
        // once with a RuntimeException that names the tag.
        if (!"layout/fragment_select_province_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectProvinceBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only curProvince is accepted, and any other id returns false. The cast throws
            // ClassCastException for a value that is not a String.
            if (BR.curProvince == variableId) {
                setCurProvince((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public String getCurProvince() {
        return mCurProvince;
    }
    public void setCurProvince(@Nullable String curProvince) {
        // The field is written before the bit is set under the lock. A pass that later takes the
        // lock and sees bit 0x1 therefore also sees the new value.
        this.mCurProvince = curProvince;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.curProvince);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter that runs after this sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String curProvince = mCurProvince;
        // The 0x3 mask covers both the curProvince bit and the invalidate-all bit. For example,
        // after setCurProvince alone the flags are 0x1, 0x1 & 0x3 = 0x1, so the text is updated.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, curProvince);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the all-ones starting value with
                // just the invalidate-all bit, which the 0x3 mask still catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): curProvince
        flag 1 (0x2L): null
    flag mapping end*/
}
