/*
 * Immutable paging request holding a page number and a page size. Gson serializes them under the
 * JSON keys page_no and page_size. Equality and hashing use both fields, so two instances with the
 * same page and size count as the same key in maps and comparisons.
 */
package app.driver;

import com.google.gson.annotations.SerializedName;

public final class BasePagingArgs {
    @SerializedName("page_no")
    private final int page;

    @SerializedName("page_size")
    private final int pageSize;

    public BasePagingArgs(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    @Override
    public String toString() {
        return "BasePagingArgs(" + "page=" + page + ", pageSize=" + pageSize + ')';
    }

    public int hashCode() {
        // Combines the fields as 31 * page + pageSize, so page 2 with size 20 gives 82.
        return Integer.hashCode(page) * 31 + Integer.hashCode(pageSize);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BasePagingArgs)) {
            return false;
        } else {
            BasePagingArgs that = (BasePagingArgs) other;
            if (page != that.page) {
                return false;
            } else {
                return pageSize == that.pageSize;
            }
        }
    }
}
