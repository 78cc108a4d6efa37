package velvato.core.InventoryMenuAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Splits items into pages of pageSize. There is always at least one page, so no items give one
 * empty page.
 */
public class Pagifier<T> {

    private final int pageSize;
    private final List<List<T>> pages = new ArrayList<List<T>>();

    public Pagifier(int pageSize) {
        this.pageSize = pageSize;
        pages.add(new ArrayList<T>());
    }

    public void addItem(T item) {
        List<T> last = pages.get(pages.size() - 1);
        if (last.size() >= pageSize) {
            last = new ArrayList<T>();
            pages.add(last);
        }
        last.add(item);
    }

    public List<List<T>> getPages() {
        return pages;
    }

    public Optional<List<T>> getPage(int page) {
        if (page < 0 || page >= pages.size()) {
            return Optional.empty();
        }
        return Optional.of(pages.get(page));
    }

}
