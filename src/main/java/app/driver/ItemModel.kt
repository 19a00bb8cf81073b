package app.driver

/**
 * A row of the generic item list: it names the layout that shows it, and that layout id is also
 * its view type in the adapter.
 */
interface ItemModel {
    val layoutId: Int

    val viewType: Int
        get() = layoutId
}
