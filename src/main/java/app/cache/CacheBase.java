/*
 * Empty abstract class with no members, state or behaviour of its own.
 */
package app.cache;

public abstract class CacheBase {}
