/*
 * A list of ResponseShowCardItem values that otherwise works as a plain ArrayList. The
 * Object-typed contains, indexOf, lastIndexOf and remove first reject any argument that is not a
 * ResponseShowCardItem, then cast it and call the typed overload, which calls the ArrayList
 * method. remove(int) goes through removeAt, and size() goes through getSize, which reads the
 * ArrayList count.
 */
package com.talrira.pdm.retrofit.models.responses.showCards;

import java.util.ArrayList;

public final class ResponseShowCard extends ArrayList<ResponseShowCardItem> {
    public /* bridge */ boolean contains(ResponseShowCardItem responseShowCardItem) {
        return super.contains((Object)responseShowCardItem);
    }

    public /* bridge */ int indexOf(ResponseShowCardItem responseShowCardItem) {
        return super.indexOf((Object)responseShowCardItem);
    }

    public /* bridge */ int lastIndexOf(ResponseShowCardItem responseShowCardItem) {
        return super.lastIndexOf((Object)responseShowCardItem);
    }

    @Override
    public final /* bridge */ ResponseShowCardItem remove(int n) {
        return this.removeAt(n);
    }

    @Override
    public final boolean contains(Object object) {
        // A null argument also fails this check, so contains(null) is false even if the list holds
        // a null element.
        if (!(object instanceof ResponseShowCardItem)) {
            return false;
        }
        // The cast selects the typed overload; without it this call would pick contains(Object)
        // again and recurse.
        return this.contains((ResponseShowCardItem)object);
    }

    @Override
    public final int indexOf(Object object) {
        if (!(object instanceof ResponseShowCardItem)) {
            // Same rule as contains: a null or foreign-typed argument gives -1 without searching.
            return -1;
        }
        return this.indexOf((ResponseShowCardItem)object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (!(object instanceof ResponseShowCardItem)) {
            return -1;
        }
        return this.lastIndexOf((ResponseShowCardItem)object);
    }

    public /* bridge */ boolean remove(ResponseShowCardItem responseShowCardItem) {
        return super.remove((Object)responseShowCardItem);
    }

    public /* bridge */ ResponseShowCardItem removeAt(int n) {
        // An index outside 0 to size minus 1 makes ArrayList throw IndexOutOfBoundsException.
        return super.remove(n);
    }

    @Override
    public final boolean remove(Object object) {
        if (!(object instanceof ResponseShowCardItem)) {
            return false;
        }
        return this.remove((ResponseShowCardItem)object);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        // Both size and getSize report the same ArrayList count.
        return this.getSize();
    }
}
