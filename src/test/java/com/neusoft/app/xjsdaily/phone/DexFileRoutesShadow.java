/*
 * Replaces DexFile.getClassNameList under Robolectric so the route class names come from the test
 * class path and not from a dex file. It collects every class-path root that holds the routes
 * package, a directory or a jar, lists the entries under that package and turns each .class path
 * into a dotted class name. The cookie argument is not read.
 */
package com.neusoft.app.xjsdaily.phone;

import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Lets ARouter.init() find its route classes under Robolectric: ARouter scans the APK's dex files with
 * new DexFile(sourceDir).entries(); here the class names come from the JVM class path instead.
 */
@Implements(DexFile.class)
public class DexFileRoutesShadow {
    private static final String ROUTES = "com/alibaba/android/arouter/routes/";

    @Implementation
    protected static String[] getClassNameList(Object cookie) throws Exception {
        List<String> names = new ArrayList<>();
        // getResources returns every root that contains the package, so route classes spread over
        // several jars or directories are all found.
        Enumeration<URL> roots = DexFileRoutesShadow.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            List<String> paths = new ArrayList<>();
            if (root.getProtocol().equals("file")) {
                // Only direct entries of a directory root are listed; subdirectories are dropped
                // later because they do not end in .class.
                for (String f : new File(root.toURI()).list()) paths.add(ROUTES + f);
            } else if (root.getProtocol().equals("jar")) {
                JarURLConnection connection = (JarURLConnection) root.openConnection();
                connection.setUseCaches(false); // own JarFile, safe to close
                try (JarFile jar = connection.getJarFile()) {
                    jar.stream().map(ZipEntry::getName).filter(n -> n.startsWith(ROUTES)).forEach(paths::add);
                }
            }
            for (String p : paths) {
                // Strips the six characters of .class and swaps slashes for dots:
                // com/alibaba/android/arouter/routes/X.class becomes
                // com.alibaba.android.arouter.routes.X.
                if (p.endsWith(".class")) names.add(p.substring(0, p.length() - 6).replace('/', '.'));
            }
        }
        return names.toArray(new String[0]);
    }
}
