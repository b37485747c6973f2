/*
 * Robolectric host part for ARouter. On a device ARouter finds the route tables that the build
 * generated (com.alibaba.android.arouter.routes.*) by scanning the APK's dex files; under
 * Robolectric there is no APK, so this shadow lists the same classes from the class path.
 * Registered in src/test/resources/robolectric.properties.
 */
package com.calderio.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils")
public class ShadowArouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowArouterClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                try {
                    File[] files = new File(root.toURI()).listFiles();
                    for (File f : files == null ? new File[0] : files) {
                        if (f.getName().endsWith(".class")) {
                            classNames.add(packageName + "." + f.getName().replace(".class", ""));
                        }
                    }
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
            } else if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        classNames.add(name.replace('/', '.').replace(".class", ""));
                    }
                }
            }
        }
        return classNames;
    }
}
