package adapter;

/**
 * Stand-in for the expandable row base class of the list-adapter library the record module's
 * reason list was written against (a row that sits at a level of a tree and has an item type).
 * Only what the project's rows declare is here: the row's type and its level.
 */
public abstract class ExpandableItem<T> {
    public abstract int getItemType();

    public abstract int getLevel();
}
