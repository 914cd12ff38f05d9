// Stand-in for Minecraft 1.20.1 (host API, intermediate names): a registry holder.
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_();

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}
