/** Stand-in for androidx.databinding's runtime (not served): DataBinderMapper, the per-module table
 * from layout ids and layout tags to binding classes. */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout inflated into one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a layout with several root views (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The layout resource id for a root tag like "layout/name_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The BR field name for an id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. None by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
