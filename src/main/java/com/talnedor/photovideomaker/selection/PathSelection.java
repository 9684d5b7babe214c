/*
 * Holds a labelled, keyed and grouped list of IndexedPath entries. addPath keeps a path only when
 * FileUtils.isExistingPath accepts it, and getPaths copies the kept paths out in insertion order.
 * Equality requires a non-empty key on both objects.
 */
package com.talnedor.photovideomaker.selection;

import android.text.TextUtils;

import com.talnedor.photovideomaker.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class PathSelection {
    private List<IndexedPath> items = new ArrayList<>();
    private String key;
    private String label;
    private String group;

    /**
     * The index is stored as given and is not checked for repeats, so two entries with the same
     * index can both be added.
     */
    public void addPath(int index, String str) {
        if (FileUtils.isExistingPath(str)) {
            this.items.add(new IndexedPath(index, str));
        }
    }

    public String getLabel() {
        return this.label;
    }

    public String getGroup() {
        return this.group;
    }

    public List<String> getPaths() {
        List<String> paths = new ArrayList<>(this.items.size());
        for (IndexedPath indexedPath : this.items) {
            paths.add(indexedPath.getPath());
        }
        return paths;
    }

    /**
     * Returns the live list, so changes made through it change this selection.
     */
    public List<IndexedPath> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathSelection)) {
            return false;
        }
        PathSelection pathSelection = (PathSelection) obj;
        // Two selections with empty keys are never equal unless they are the same instance.
        if (TextUtils.isEmpty(this.key) || TextUtils.isEmpty(pathSelection.key)) {
            return false;
        }
        if (TextUtils.equals(this.key, pathSelection.key)) {
            return TextUtils.equals(this.group, pathSelection.group);
        }
        return false;
    }

    public void setDuration(long j) {
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setKey(String str) {
        this.key = str;
    }

    @Override
    public int hashCode() {
        if (TextUtils.isEmpty(this.key)) {
            return TextUtils.isEmpty(this.group) ? 0 : this.group.hashCode();
        }
        // Example: key "a" and group "b" give 97 * 31 + 98 = 3105; with no group the result is 97.
        int hashCode = this.key.hashCode();
        return !TextUtils.isEmpty(this.group) ? (hashCode * 31) + this.group.hashCode() : hashCode;
    }

    public void setGroup(String str) {
        this.group = str;
    }
}
