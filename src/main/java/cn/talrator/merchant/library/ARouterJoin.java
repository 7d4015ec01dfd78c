/*
 * Collects route-table class names from every classpath location of the ARouter routes folder,
 * whether a directory or a jar. It registers each name with LogisticsCenter by calling its
 * non-public register method through reflection. The names go into a sorted set, so each one is
 * registered once and in a stable order.
 */
package cn.talrator.merchant.library;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Registers the generated route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$*,
 * $$Providers$$*, $$Interceptors$$*) with ARouter, as the arouter-register build plugin would.
 * Without dex files to scan (a plain JVM build) ARouter finds none on its own. Call before
 * ARouter.init.
 */
public final class ARouterJoin {
    private static final String PKG = "com/alibaba/android/arouter/routes/";

    private ARouterJoin() {
    }

    public static void registerRoutes() {
        TreeSet<String> names = new TreeSet<>();
        try {
            // getResources returns every classpath root that holds the folder, so tables from
            // several modules are all found.
            Enumeration<URL> urls = ARouterJoin.class.getClassLoader().getResources(PKG);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) {
                        for (String f : files) {
                            add(names, PKG + f);
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    // Every jar entry is passed on, and add keeps only those under the routes
                    // folder.
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        add(names, e.nextElement().getName());
                    }
                }
            }
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : names) {
                register.invoke(null, name);
            }
        } catch (Exception e) {
            // Any failure, including a missing register method, stops startup with this exception.
            throw new IllegalStateException("ARouter route tables not registered", e);
        }
    }

    private static void add(TreeSet<String> names, String path) {
        // Only Root, Providers and Interceptors tables pass, and Group tables are left out. [^$/]+
        // rejects nested classes such as ARouter$$Root$$app$1.
        if (path.startsWith(PKG) && path.substring(PKG.length())
                .matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$/]+\\.class")) {
            // This drops the six characters of .class and turns slashes into dots, so
            // …/ARouter$$Root$$app.class becomes
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
