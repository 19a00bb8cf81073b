/*
 * Immutable pair of long identifiers, one for news and one for notifications. Equality, hashing
 * and the text form are all based on both values.
 */
package app.driver;

public final class InboxLatestId {
    private final long news;
    private final long notification;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InboxLatestId)) {
            return false;
        }
        InboxLatestId inboxLatestId = (InboxLatestId) obj;
        if (this.news != inboxLatestId.news) {
            return false;
        }
        long notification = this.notification;
        long otherNotification = inboxLatestId.notification;
        return notification == otherNotification;
    }

    public final long getNews() {
        return this.news;
    }

    public final long getNotification() {
        return this.notification;
    }

    @Override
    public int hashCode() {
        // The combined hash is Long.hashCode of news times 31, plus the notification's high and
        // low 32 bits XORed together, which is the same folding that Long.hashCode performs. For
        // example, news 1 and notification 2 give 31 + 2 = 33. Any int overflow wraps silently.
        int hash = Long.hashCode(this.news) * 31;
        long notification = this.notification;
        int result = hash + ((int) (notification ^ (notification >>> 32)));
        return result;
    }

    @Override
    public String toString() {
        String str = "InboxLatestId(news=" + this.news + ", notification=" + this.notification + ')';
        return str;
    }

    public InboxLatestId(long news, long notification) {
        this.news = news;
        this.notification = notification;
    }
}
