/*
 * Builds an ImageReaderHandle from four int arguments and one long.
 */
package app.driver;

public interface TileFactory {
    ImageReaderHandle createTile(int i, int i2, int i3, int i4, long j);
}
