/*
 * Immutable holder of three values of any type, with value equality: two triples are equal when
 * each position matches under Objects.equals, nulls included.
 */
package app.cache;

import java.util.Objects;

public final class Triple
{
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static Triple of(Object first, Object second, Object third)
    {
        Triple ret = new Triple(first, second, third);
        return ret;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        // Also returns false for null, since instanceof fails on it.
        if (!(obj instanceof Triple))
            return false;

        Triple triple = (Triple) obj;

        if (Objects.equals(triple.first, this.first) && Objects.equals(triple.second, this.second) && Objects.equals(triple.third, this.third))
            result = true;
        return result;
    }

    @Override
    public int hashCode()
    {
        int h = 0;
        // XOR of the three component hashes, with null counted as 0. Order does not affect it, so
        // (a,b,c) and (b,a,c) share a hash yet are unequal, and (x,x,null) hashes to 0.
        int hash = h ^ ((this.first == null) ? 0 : this.first.hashCode()) ^ ((this.second == null) ? 0 : this.second.hashCode()) ^ ((this.third == null) ? 0 : this.third.hashCode());
        return hash;
    }

    @Override
    public String toString()
    {
        // Example: Triple.of(1, null, "b") prints "Triple{1, null, b}".
        StringBuilder builder = new StringBuilder();
        builder.append("Triple{");
        String part = String.valueOf(this.first) + ", ";
        builder.append(part);
        part = String.valueOf(this.second) + ", ";
        builder.append(part);
        part = String.valueOf(this.third) + "}";
        builder.append(part);
        return builder.toString();
    }
}
