package app.driver;

import java.util.List;

import timber.log.Timber;

/**
 * Supplies the list of Timber.Tree entries that make up one batch.
 */
public interface BatchEncoder {
    List<Timber.Tree> encode();
}
