/*
 * Robolectric builds its sandbox with this loader, injecting the same configuration, SDK and
 * instrumentor as the parent class, so only library lookup changes.
 */
package org.quarenia.gw;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.Sdk;

/**
 * Robolectric's sandbox class loader, which finds the app's native libraries in java.library.path
 * before the JDK's own, as an Android app's class loader finds those of its lib folder: the JDK's
 * libzip would otherwise stand for the app's "zip". Robolectric takes it through
 * META-INF/services.
 */
public class AppClassLoader extends AndroidSandbox.SdkSandboxClassLoader {
    @Inject
    public AppClassLoader(InstrumentationConfiguration config, @Named("runtimeSdk") Sdk runtimeSdk,
            ClassInstrumentor classInstrumentor) {
        super(config, runtimeSdk, classInstrumentor);
    }

    @Override
    protected String findLibrary(String name) {
        // Directories are tried in java.library.path order, and the first existing file wins.
        for (String dir : System.getProperty("java.library.path").split(File.pathSeparator)) {
            // mapLibraryName adds the platform's prefix and suffix, so zip becomes libzip.so on
            // Linux.
            File library = new File(dir, System.mapLibraryName(name));
            if (library.exists()) {
                return library.getAbsolutePath();
            }
        }
        // Null leaves the lookup to the JVM's usual search.
        return null;
    }
}
