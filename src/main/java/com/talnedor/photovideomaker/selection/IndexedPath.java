/*
 * Pairs a file path with an integer index and a usage counter. equals and hashCode use only the
 * index, so two entries with index 3 but different paths are equal and take the same slot in a
 * HashSet.
 */
package com.talnedor.photovideomaker.selection;

public class IndexedPath {
    public int usageCount = 0;
    public int index;
    public String path;

    public IndexedPath(int index, String str) {
        this.index = index;
        this.path = str;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedPath)) {
            return false;
        }
        IndexedPath indexedPath = (IndexedPath) obj;
        return this.index == indexedPath.index;
    }

    @Override
    public int hashCode() {
        return this.index;
    }

    public IndexedPath() {
    }
}
