package collection;

import java.util.HashMap;

/**
 * A map looked up by key, whose values may be maps again.
 */
public class KeyedMap extends HashMap<Object, Object> {
}
