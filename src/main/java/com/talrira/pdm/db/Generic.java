/*
 * Holds a generic identifier and name with getters and setters, and renders both through toString.
 */
package com.talrira.pdm.db;

/**
 * Pairs generic_id with generic_name. The constructor stores both exactly as given, null included.
 */
public final class Generic {
    private String generic_id;
    private String generic_name;

    public final String getGeneric_id() {
        return this.generic_id;
    }

    public final void setGeneric_id(String generic_id) {
        this.generic_id = generic_id;
    }

    public final String getGeneric_name() {
        return this.generic_name;
    }

    public final void setGeneric_name(String generic_name) {
        this.generic_name = generic_name;
    }

    @Override
    public String toString() {
        // Produces "Generic [generic_id=X, generic_name=Y]", with "null" printed for an unset
        // field.
        StringBuilder builder = (new StringBuilder()).append("Generic [generic_id=").append(this.generic_id).append(", generic_name=");
        return builder.append(this.generic_name).append(']').toString();
    }

    /**
     * Always returns null whatever i is and reads no field, so callers must not index or iterate
     * the result.
     */
    public final char[] charAt(int i) {
        return null;
    }

    public Generic(String generic_id, String generic_name) {
        this.generic_id = generic_id;
        this.generic_name = generic_name;
    }
}
