/*
 * Pairs a brand id with a generic id as plain strings. toString prints both, for example Sponsor
 * [brand_id=3, generic_id=9], and the setters replace either one without checks.
 */
package com.talrira.pdm.db;

public final class Sponsor {

    private String brand_id;
    private String generic_id;

    @Override
    public String toString() {
        return "Sponsor [brand_id=" + this.brand_id + ", generic_id=" + this.generic_id + ']';
    }

    public Sponsor(String brand_id, String generic_id) {
        this.brand_id = brand_id;
        this.generic_id = generic_id;
    }

    public final String getBrand_id() {
        return this.brand_id;
    }

    public final String getGeneric_id() {
        return this.generic_id;
    }

    public final void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public final void setGeneric_id(String generic_id) {
        this.generic_id = generic_id;
    }
}
