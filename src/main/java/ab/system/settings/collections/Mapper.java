/*
 * A one-way conversion from A to B, used by CollectionUtils.
 */
package ab.system.settings.collections;

public interface Mapper<A, B> {
	B apply(A item);
}
