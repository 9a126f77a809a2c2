/*
 * Static helpers for mapping, filtering and pruning collections, where a null source counts as
 * empty instead of failing.
 */
package ab.system.settings.collections;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils {
	private CollectionUtils() {
	}

	@NonNull
	public static <A, B> List<B> map(@Nullable Collection<A> source,
			@NonNull Mapper<A, B> mapper) {
		// A null filter keeps every mapped value.
		return mapFiltered(source, mapper, null);
	}

	@NonNull
	public static <A, B> List<B> mapFiltered(@Nullable Collection<A> source,
			@NonNull Mapper<A, B> mapper, @Nullable Predicate<B> filter) {
		List<B> mapped = new ArrayList<>();
		// A null source gives an empty, modifiable list, never null.
		if (source != null) {
			for (A item : source) {
				B value = mapper.apply(item);
				// The filter tests the mapped value, not the source item: mapping "a" and "bbb" to
				// their lengths with a filter of x > 2 keeps only 3.
				if (filter == null || filter.apply(value)) {
					mapped.add(value);
				}
			}
		}
		return mapped;
	}

	/**
	 * Removes in place, through the iterator, each element the validator rejects; a null or empty
	 * collection, or a null validator, leaves it unchanged.
	 */
	public static <E> void retainMatching(Collection<E> list,
			Predicate<E> validator) {
		if (!isNullOrEmpty(list) && validator != null) {
			Iterator<E> it = list.iterator();
			while (it.hasNext()) {
				if (!validator.apply(it.next())) {
					it.remove();
				}
			}
		}
	}

	public static <E> boolean isNullOrEmpty(@Nullable Collection<E> collection) {
		return collection == null || collection.isEmpty();
	}
}
