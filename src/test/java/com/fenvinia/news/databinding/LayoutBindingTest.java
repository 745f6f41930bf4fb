/*
 * Catches layouts whose generated data-binding class fails to inflate or leaves a field unset. For
 * each mapper it reads the tag-to-layout table by reflection, derives the binding class name from
 * the tag, inflates the layout through DataBindingUtil into a detached FrameLayout, and checks
 * every public final instance field of View or ViewDataBinding type for null. Problems are
 * collected instead of thrown, so one run reports every broken layout. The total is pinned at 128,
 * so a table that lists fewer layouts fails too.
 */
package com.fenvinia.news.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every layout the app's, com.fenvinia.news's and com.fenvinia.ad's mappers list (read from each
 * mapper's own tag-to-layout table) inflates through DataBindingUtil to its binding class with every
 * view and included binding field set.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /**
     * Each mapper's package decides where its binding classes are looked up: its databinding
     * subpackage.
     */
    private static final Class<?>[] MAPPERS = {
            com.neusoft.app.xjsdaily.phone.DataBinderMapperImpl.class,
            com.fenvinia.news.DataBinderMapperImpl.class,
            com.fenvinia.ad.DataBinderMapperImpl.class,
    };

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so the activity and its inflater carry AppTheme. Layouts
        // that depend on theme attributes need that to inflate.
        controller.get().setTheme(com.neusoft.app.xjsdaily.phone.R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Used only for layout params: inflate is called with attachToRoot false, so nothing is
        // ever added to it.
        FrameLayout parent = new FrameLayout(activity);

        List<String> failures = new ArrayList<>();
        int layouts = 0;
        for (Class<?> mapper : MAPPERS) {
            String pkg = mapper.getName().substring(0, mapper.getName().lastIndexOf('.'));
            for (Map.Entry<String, Integer> entry : layoutTable(mapper).entrySet()) {
                String tag = entry.getKey();
                // Strips the layout/ prefix and everything from the last underscore on, so
                // layout/item_news_0 becomes item_news, which camel turns into ItemNewsBinding.
                String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
                layouts++;
                try {
                    Class<?> bindingClass = Class.forName(pkg + ".databinding." + camel(name) + "Binding");
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), parent, false);
                    // Also covers a null binding, because isInstance(null) is false.
                    if (!bindingClass.isInstance(binding)) {
                        failures.add(name + ": got " + (binding == null ? "null" : binding.getClass().getName()));
                        continue;
                    }
                    for (Field field : bindingClass.getFields()) {
                        int mod = field.getModifiers();
                        boolean viewOrBinding = View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType());
                        // Only final instance fields of view or binding type are checked, and each
                        // null one is reported as layout.field.
                        if (viewOrBinding && Modifier.isFinal(mod) && !Modifier.isStatic(mod) && field.get(binding) == null) {
                            failures.add(name + "." + field.getName() + " is null");
                        }
                    }
                } catch (Throwable t) {
                    Throwable root = t;
                    // Follows the cause chain to its end, stopping at a throwable that names
                    // itself as its cause. The report then shows both the outer error and the root
                    // one.
                    while (root.getCause() != null && root.getCause() != root) {
                        root = root.getCause();
                    }
                    failures.add(name + ": " + t + (root != t ? " <- " + root : ""));
                }
            }
        }
        // Pins the total, so an emptied or shortened table cannot pass with zero failures.
        assertEquals("layouts the three mappers list", 128, layouts);
        assertTrue(failures.size() + " failure(s) over " + layouts + " layouts:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** The mapper's InnerLayoutIdLookup.sKeys: "layout/<name>_0" to R.layout id, sorted by tag. */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> layoutTable(Class<?> mapper) throws Exception {
        // sKeys is a static field of the nested InnerLayoutIdLookup class, hence get(null).
        // setAccessible lets reflection read it whatever its access modifier.
        Field keys = Class.forName(mapper.getName() + "$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        // The copy into a TreeMap orders layouts by tag, so failures are reported in a stable
        // order.
        return new TreeMap<>((Map<String, Integer>) keys.get(null));
    }

    /**
     * Joins the underscore-separated parts, each with its first letter upper-cased. Empty parts
     * from doubled underscores are skipped, so a__b gives AB.
     */
    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }
}
