/*
 * Checks CollectionUtils: map and mapFiltered build new lists from a source, with mapFiltered
 * testing the mapped value rather than the input, and retainMatching edits its list in place.
 */
package ab.system.settings.collections;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtilsTest {
    @Test
    public void mapFiltersMappedValuesAndANullSourceGivesANewEmptyList() {
        assertEquals(asList("1", "22"), CollectionUtils.map(asList(1, 22), String::valueOf));
        // The filter sees squares, not inputs: 1 maps to 1 and is dropped, while 2 and 3 map to 4
        // and 9, which pass square > 3.
        assertEquals(asList(4, 9), CollectionUtils.mapFiltered(asList(1, 2, 3), i -> i * i, square -> square > 3));

        // A null source still yields a list that accepts add, so callers may grow it.
        List<String> none = CollectionUtils.map(null, String::valueOf);
        none.add("mutable");
        assertEquals(asList("mutable"), none);
    }

    @Test
    public void retainMatchingRemovesInPlaceAndANullValidatorKeepsAll() {
        List<Integer> numbers = new ArrayList<>(asList(1, 2, 3, 4));
        CollectionUtils.retainMatching(numbers, i -> i % 2 == 0);
        assertEquals(asList(2, 4), numbers);

        CollectionUtils.retainMatching(numbers, null);
        assertEquals(asList(2, 4), numbers);
    }
}
