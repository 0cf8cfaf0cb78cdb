// Stand-in for the Fabric loader's class loader: defines game and mod classes itself, passed through Mixin.
package net.fabricmc.loader.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

final class TransformingClassLoader extends ClassLoader {
    // The JDK, Mixin, the libraries and this launcher stay shared with the parent.
    private static final String[] PARENT_FIRST = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.",
        "com.google.gson.", "org.slf4j.", "org.joml.", "org.lwjgl.", "net.fabricmc.loader.standin."
    };

    private final IMixinTransformer transformer;

    TransformingClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("standin", parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        // Child-first: the same classes sit on the parent's class path, and a delegated class is never transformed.
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                // Null bytes let Mixin generate its synthetic classes; whatever it doesn't know is left to the parent.
                byte[] bytes = transformer.transformClassBytes(name, name, readBytes(getParent(), name));
                if (bytes == null) {
                    return super.loadClass(name, resolve);
                }
                // The class is defined with no code source and no package, while Fabric's Knot
                // loader gives each class its jar's code source and defines its package.
                type = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(type);
            }
            return type;
        }
    }

    static byte[] readBytes(ClassLoader from, String name) {
        try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
