/*
 * A list of ResponseValueAddedContentItem values with ordinary ArrayList storage and ordering. The
 * Object-typed lookups and removal screen the argument with instanceof and return false or -1 for
 * anything else, including null; a matching argument is cast and sent to the typed overload, which
 * calls the ArrayList method. Index removal runs through removeAt, and size() through getSize.
 */
package com.talrira.pdm.retrofit.models.responses.valueAddedContent;

import java.util.ArrayList;

public final class ResponseValueAddedContent extends ArrayList<ResponseValueAddedContentItem> {
    public /* bridge */ boolean contains(ResponseValueAddedContentItem responseValueAddedContentItem) {
        return super.contains((Object)responseValueAddedContentItem);
    }

    public /* bridge */ int indexOf(ResponseValueAddedContentItem responseValueAddedContentItem) {
        return super.indexOf((Object)responseValueAddedContentItem);
    }

    public /* bridge */ int lastIndexOf(ResponseValueAddedContentItem responseValueAddedContentItem) {
        return super.lastIndexOf((Object)responseValueAddedContentItem);
    }

    @Override
    public final /* bridge */ ResponseValueAddedContentItem remove(int n) {
        return this.removeAt(n);
    }

    @Override
    public final boolean contains(Object object) {
        // Because null fails instanceof, a null element stored in the list can never be reported
        // as present.
        if (!(object instanceof ResponseValueAddedContentItem)) {
            return false;
        }
        // The cast makes Java choose the typed contains, which calls super; an uncast call would
        // come back here.
        return this.contains((ResponseValueAddedContentItem)object);
    }

    @Override
    public final int indexOf(Object object) {
        if (!(object instanceof ResponseValueAddedContentItem)) {
            return -1;
        }
        // A foreign-typed value is answered with -1 without a search; for example, indexOf on a
        // String is always -1.
        return this.indexOf((ResponseValueAddedContentItem)object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (!(object instanceof ResponseValueAddedContentItem)) {
            return -1;
        }
        return this.lastIndexOf((ResponseValueAddedContentItem)object);
    }

    public /* bridge */ boolean remove(ResponseValueAddedContentItem responseValueAddedContentItem) {
        return super.remove((Object)responseValueAddedContentItem);
    }

    public /* bridge */ ResponseValueAddedContentItem removeAt(int n) {
        // Returns the removed element; ArrayList throws when n is negative or not below the size.
        return super.remove(n);
    }

    @Override
    public final boolean remove(Object object) {
        if (!(object instanceof ResponseValueAddedContentItem)) {
            return false;
        }
        // Removes only the first equal element; a second equal copy stays in the list.
        return this.remove((ResponseValueAddedContentItem)object);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        // getSize is the one that reads the stored count; size just forwards to it.
        return this.getSize();
    }
}
