package com.garterio.global.driver.domain.filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.driver.Copyable;

/**
 * A foldable group of a list: its header and its items. Copies are deep, so a shown copy does not
 * change when the source is edited.
 */
public final class Section<H extends Copyable<H>, T extends Copyable<T>> implements Copyable<Section<H, T>> {

    private H header;
    private List<T> list;
    public boolean fold;

    public Section(H header, List<T> list) {
        this.header = header;
        this.list = list == null ? new ArrayList<>() : list;
    }

    public H getHeader() {
        return header;
    }

    public List<T> getList() {
        return list;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    /** The number of items. */
    public int count() {
        return list.size();
    }

    @NonNull
    @Override
    public Section<H, T> clone() {
        Section<H, T> copy = new Section<>(header.clone(), cloneItems());
        copy.fold = fold;
        return copy;
    }

    /** Gives the target this section's fold state and copies of its header and items. */
    public void cloneStatusTo(Section<H, T> target) {
        target.fold = fold;
        target.header = header.clone();
        target.list = cloneItems();
    }

    private List<T> cloneItems() {
        List<T> items = new ArrayList<>(list.size());
        for (T item : list) {
            items.add(item.clone());
        }
        return items;
    }
}
