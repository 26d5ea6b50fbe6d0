package app.collections;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * A modifiable list holding the one element.
     */
    public static <T> List<T> listOf(T element) {
        List<T> list = new ArrayList<>();
        list.add(element);
        return list;
    }
}
