/** Stand-in for androidx.databinding's runtime (not served): MergedDataBinderMapper, which asks a list
 * of module mappers in turn. Each mapper's dependencies are added with it, every mapper class once. */
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MergedDataBinderMapper extends DataBinderMapper {

    private final Set<Class<? extends DataBinderMapper>> mExistingMappers =
            new HashSet<Class<? extends DataBinderMapper>>();

    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<DataBinderMapper>();

    /**
     * Adds a mapper and, depth first, the mappers it depends on. A mapper whose class was already
     * added is skipped together with its dependencies, so shared modules are asked only once.
     */
    public void addMapper(DataBinderMapper mapper) {
        if (mapper == null) {
            return;
        }
        Class<? extends DataBinderMapper> mapperClass = mapper.getClass();
        synchronized (mExistingMappers) {
            if (!mExistingMappers.add(mapperClass)) {
                return;
            }
        }
        mMappers.add(mapper);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        if (dependencies != null) {
            for (DataBinderMapper dependency : dependencies) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String result = mapper.convertBrIdToString(id);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
