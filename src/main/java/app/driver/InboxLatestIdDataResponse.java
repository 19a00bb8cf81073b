/*
 * Immutable pair of long ids, news and notification, as returned by InboxLatestIdApi; equals
 * compares both fields and hashCode combines them.
 */
package app.driver;

public final class InboxLatestIdDataResponse {
    private final long news;
    private final long notification;

    public InboxLatestIdDataResponse(long news, long notification) {
        this.news = news;
        this.notification = notification;
    }

    public final long getNews() {
        return this.news;
    }

    public final long getNotification() {
        return this.notification;
    }

    @Override
    public String toString() {
        return "InboxLatestIdDataResponse(news=" + this.news + ", notification=" + this.notification + ")";
    }

    @Override
    public int hashCode() {
        // Order matters: news is multiplied by 31 before notification is added, so (1, 2) hashes
        // to 33 while (2, 1) hashes to 63.
        return (Long.hashCode(this.news) * 31) + Long.hashCode(this.notification);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxLatestIdDataResponse)) {
            return false;
        }
        InboxLatestIdDataResponse inboxLatestIdDataResponse = (InboxLatestIdDataResponse) obj;
        // Both ids must match, and an object of another class never equals this one.
        return this.news == inboxLatestIdDataResponse.news && this.notification == inboxLatestIdDataResponse.notification;
    }
}
