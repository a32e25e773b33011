/*
 * Finds implementations of a type the way the standard service mechanism does. It reads every
 * META-INF/services file named after the type that the class loader can see, gathers the class
 * names they list, and creates one instance of each with its no-argument constructor. A static set
 * remembers each file already read, so within a process each file contributes its names only once.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public final class ServiceLoaderUtil {

    // Service files that have already been read
    public static final HashSet<String> loadedUrls = new HashSet<String>();


    public static <T> Set<T> loadServices(final Class<T> cls, final ClassLoader classLoader) {
        // With no loader, nothing is searched and an empty set comes back.
        if (classLoader == null) {
            return Collections.emptySet();
        }
        final Set<T> list = new HashSet<>();
        final String serviceFile = "META-INF/services/" + cls.getName();
        // A set, so a class named in several files or on several lines is created once.
        final HashSet<String> classNameList = new HashSet<>();
        try {
            final Enumeration<URL> resources = classLoader.getResources(serviceFile);
            while (resources.hasMoreElements()) {
                final URL url = resources.nextElement();
                if (loadedUrls.contains(url.toString())) {
                    continue;
                }
                readServiceFile(url, classNameList);
                loadedUrls.add(url.toString());
            }
        } catch (Throwable t) {
        }
        for (String className : classNameList) {
            try {
                // Each class that cannot be loaded or created is skipped on its own, leaving the
                // others in the result.
                list.add((T) classLoader.loadClass(className).newInstance());
            } catch (Exception ignored) {
            }
        }
        return list;
    }

    /**
     * Adds each class name in the file to classNameList, read as UTF-8 one line at a time.
     */
    public static void readServiceFile(final URL url, final HashSet<String> classNameList) throws IOException {
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = url.openStream();
            reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Strip comments starting with '#'
                final int position = line.indexOf('#');
                if (position >= 0) {
                    // Everything from the first '#' is dropped. For example, "a.B # note" becomes
                    // "a.B " and then "a.B" after trimming.
                    line = line.substring(0, position);
                }
                line = line.trim();
                if (line.length() == 0) {
                    continue;
                }
                classNameList.add(line);
            }
        } finally {
            // Runs even when reading fails, closing the reader first and then the underlying
            // stream.
            CloseUtils.closeQuietly(reader);
            CloseUtils.closeQuietly(inputStream);
        }
    }
}
