package com.android.internal.util;

/** Stand-in for the hidden framework interface that android-all 15 no longer holds. */
public interface Predicate<T> {
    boolean apply(T t);
}
