/*
 * Supplies one shared instance whose getters each return a fixed string equal to the matching
 * field's own name. For example, getBrand_name() returns "brand_name" and getMDPI() returns
 * "MDPI". The strings are compile-time constants, so they are fixed before INSTANCE is built and
 * never change. Callers reach them through IDName2.INSTANCE, because the getters are instance
 * methods and the constructor is private.
 */
package com.talrira.pdm.db;

public final class IDName2 {
    /**
     * Each constant's text equals its field name. Renaming a field without editing its string
     * keeps the old text. Editing a string changes what every caller of that getter receives.
     */
    private static final String category_id = "category_id";
    private static final String id = "id";
    private static final String name = "name";
    private static final String details = "details";
    private static final String search_key = "search_key";
    private static final String investigation_id = "investigation_id";
    private static final String organization_id = "organization_id";
    private static final String key = "key";
    private static final String value = "value";
    private static final String value_order = "value_order";
    private static final String phone = "phone";
    private static final String address = "address";
    private static final String description = "description";
    private static final String parameter_id = "parameter_id";
    private static final String company_id = "company_id";
    private static final String generic_id = "generic_id";
    private static final String type = "type";
    private static final String MDPI = "MDPI";
    private static final String HDPI = "HDPI";
    private static final String XHDPI = "XHDPI";
    private static final String url = "url";
    private static final String ads_id = "ads_id";
    private static final String LDPI = "LDPI";
    private static final String company_name = "company_name";
    private static final String company_order = "company_order";
    private static final String disease_id = "disease_id";
    private static final String disease_category_id = "disease_category_id";
    private static final String disease_name = "disease_name";
    private static final String brand_id = "brand_id";
    private static final String brand_name = "brand_name";
    private static final String form = "form";
    private static final String strength = "strength";
    private static final String price = "price";
    private static final String packsize = "packsize";
    private static final String therapitic_id = "therapitic_id";
    private static final String therapitic_name = "therapitic_name";
    private static final String systemic_id = "systemic_id";
    private static final String systemic_name = "systemic_name";
    private static final String systemic_parent_id = "systemic_parent_id";
    private static final String banner = "banner";
    private static final String generic_label = "generic_label";
    /**
     * Assigned once, in the static block, when the class is initialised. Being static final, it is
     * the one instance the class creates and it cannot be replaced.
     */
    public static final IDName2 INSTANCE;

    /**
     * Getters read static constants rather than instance state, so every call returns the same
     * String whichever reference it goes through.
     */
    public final String getCategory_id() {
        return category_id;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getDetails() {
        return details;
    }

    public final String getSearch_key() {
        return search_key;
    }

    public final String getInvestigation_id() {
        return investigation_id;
    }

    public final String getOrganization_id() {
        return organization_id;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    public final String getValue_order() {
        return value_order;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getAddress() {
        return address;
    }

    public final String getDescription() {
        return description;
    }

    public final String getParameter_id() {
        return parameter_id;
    }

    public final String getCompany_id() {
        return company_id;
    }

    public final String getGeneric_id() {
        return generic_id;
    }

    public final String getType() {
        return type;
    }

    /**
     * MDPI, HDPI and XHDPI are returned in upper case exactly as stored. LDPI, further down,
     * follows the same rule.
     */
    public final String getMDPI() {
        return MDPI;
    }

    public final String getHDPI() {
        return HDPI;
    }

    public final String getXHDPI() {
        return XHDPI;
    }

    public final String getUrl() {
        return url;
    }

    public final String getAds_id() {
        return ads_id;
    }

    public final String getLDPI() {
        return LDPI;
    }

    public final String getCompany_name() {
        return company_name;
    }

    public final String getCompany_order() {
        return company_order;
    }

    public final String getDisease_id() {
        return disease_id;
    }

    public final String getDisease_category_id() {
        return disease_category_id;
    }

    public final String getDisease_name() {
        return disease_name;
    }

    /**
     * brand_id and brand_name, like the company and generic keys, return their own lower-case
     * names unchanged.
     */
    public final String getBrand_id() {
        return brand_id;
    }

    public final String getBrand_name() {
        return brand_name;
    }

    public final String getForm() {
        return form;
    }

    public final String getStrength() {
        return strength;
    }

    public final String getPrice() {
        return price;
    }

    public final String getPacksize() {
        return packsize;
    }

    public final String getTherapitic_id() {
        return therapitic_id;
    }

    public final String getTherapitic_name() {
        return therapitic_name;
    }

    public final String getSystemic_id() {
        return systemic_id;
    }

    public final String getSystemic_name() {
        return systemic_name;
    }

    public final String getSystemic_parent_id() {
        return systemic_parent_id;
    }

    public final String getBanner() {
        return banner;
    }

    public final String getGeneric_label() {
        return generic_label;
    }

    /**
     * Private, so no code outside the class can build a second instance. The static block below is
     * its only caller.
     */
    private IDName2() {
    }

    static {
        // Runs once at class initialisation. The constants above are compile-time values, so they
        // do not depend on this block running first.
        IDName2 instance = new IDName2();
        INSTANCE = instance;
    }
}
