package com.velrono.data.server.entity;

import java.io.Serializable;

/**
 * Container to ease passing around a tuple of two Serializable objects.  This object provides a
 * sensible implementation of equals(), returning true if equals() is true on each of the contained
 * objects.
 */
public class SerializablePair<F, S> implements Serializable {
    public final F first;
    public final S second;

    /**
     * Constructor for a Pair.
     *
     * @param first  the first object in the Pair
     * @param second the second object in the pair
     */
    public SerializablePair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Convenience method for creating an appropriately typed pair.
     *
     * @param a the first object in the Pair
     * @param b the second object in the pair
     * @return a Pair that is templatized with the types of a and b
     */
    public static <A, B> SerializablePair<A, B> create(A a, B b) {
        return new SerializablePair<>(a, b);
    }

    /**
     * Null-safe equality, so two nulls count as equal.
     */
    private static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o the {@link SerializablePair} to which this one is to be checked for
     *          equality
     * @return true if the underlying objects of the Pair are both considered
     *          equal
     */
    @Override
    public boolean equals(Object o) {
        // Generic types are erased at runtime, so pairs with different type arguments but equal
        // contents compare equal.
        if (!(o instanceof SerializablePair)) {
            return false;
        }
        SerializablePair<?, ?> p = (SerializablePair<?, ?>) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair
     */
    @Override
    public int hashCode() {
        // XOR gives 0 when first equals second, and also when both are null. The pairs (a, b) and
        // (b, a) share a hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        // String.valueOf lets a null member print as "null" without throwing.
        return "SerializablePair{" + String.valueOf(first) + " " + String.valueOf(second) + "}";
    }
}
