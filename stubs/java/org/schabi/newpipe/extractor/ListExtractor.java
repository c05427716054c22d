// Stand-in for the NewPipe extractor: ListExtractor and its InfoItemsPage.
package org.schabi.newpipe.extractor;

import java.io.IOException;
import java.util.List;

public abstract class ListExtractor<R extends InfoItem> {

    public abstract InfoItemsPage<R> getInitialPage() throws IOException;

    public abstract InfoItemsPage<R> getPage(Page page) throws IOException;

    public static class InfoItemsPage<T extends InfoItem> {
        private final List<T> items;
        private final Page nextPage;

        public InfoItemsPage(List<T> items, Page nextPage) {
            this.items = items;
            this.nextPage = nextPage;
        }

        public List<T> getItems() {
            return items;
        }

        /**
         * Only null means no next page here; NewPipe also treats a page without URL or ids as
         * none.
         */
        public boolean hasNextPage() {
            return nextPage != null;
        }

        public Page getNextPage() {
            return nextPage;
        }
    }
}
