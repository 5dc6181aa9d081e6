/*
 * Holds one chamber record. It has location fields (name, district, area, address and coordinates)
 * and visit details (fees, visiting day and time, phone and details). The seven-argument
 * constructor fills only the location part and leaves the other nine fields null, while the
 * sixteen-argument constructor fills all of them. Numeric ids use boxed Integer, and coordinates
 * and fees are kept as strings, so nothing is parsed or checked on the way in or out.
 */
package com.talrira.pdm.db;

public final class ChamberData {
    /**
     * Boxed Integer fields can be null. Unboxing a null from getId, getDistrict_id, getArea,
     * getCId or getDoctor_id into an int throws NullPointerException.
     */
    private Integer id;
    private String name;
    private Integer district_id;
    private Integer area;
    private String address;
    /**
     * Latitude and longitude are stored as text, so a caller that needs numbers must parse them.
     * For example, Double.parseDouble throws NumberFormatException on a non-numeric string.
     */
    private String latitude;
    private String longitude;
    /**
     * cId is separate from id: both are set by the sixteen-argument constructor, but only id by
     * the seven-argument one.
     */
    private Integer cId;
    private Integer doctor_id;
    /**
     * Fees stay strings exactly as given; no arithmetic or formatting happens here.
     */
    private String new_fee;
    private String revisit_fee;
    private String report_fee;
    private String visiting_day;
    private String visiting_time;
    private String phone;
    private String details;

    /**
     * Leaves cId, doctor_id, the three fees, visiting_day, visiting_time, phone and details null,
     * so their getters return null until they are set.
     */
    public ChamberData(Integer id, String name, Integer district_id, Integer area, String address, String latitude, String longitude) {
        this.id = id;
        this.name = name;
        this.district_id = district_id;
        this.area = area;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Parameters follow the field declaration order. id, district_id, area, cId and doctor_id are
     * all Integer parameters, so mixing up any two of them still compiles.
     */
    public ChamberData(Integer id, String name, Integer district_id, Integer area, String address, String latitude, String longitude, Integer cId, Integer doctor_id, String new_fee, String revisit_fee, String report_fee, String visiting_day, String visiting_time, String phone, String details) {
        this.id = id;
        this.name = name;
        this.district_id = district_id;
        this.area = area;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cId = cId;
        this.doctor_id = doctor_id;
        this.new_fee = new_fee;
        this.revisit_fee = revisit_fee;
        this.report_fee = report_fee;
        this.visiting_day = visiting_day;
        this.visiting_time = visiting_time;
        this.phone = phone;
        this.details = details;
    }

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Integer getDistrict_id() {
        return this.district_id;
    }

    public final void setDistrict_id(Integer district_id) {
        this.district_id = district_id;
    }

    public final Integer getArea() {
        return this.area;
    }

    public final void setArea(Integer area) {
        this.area = area;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final Integer getCId() {
        return this.cId;
    }

    public final void setCId(Integer cId) {
        this.cId = cId;
    }

    public final Integer getDoctor_id() {
        return this.doctor_id;
    }

    public final void setDoctor_id(Integer doctor_id) {
        this.doctor_id = doctor_id;
    }

    public final String getNew_fee() {
        return this.new_fee;
    }

    public final void setNew_fee(String new_fee) {
        this.new_fee = new_fee;
    }

    public final String getRevisit_fee() {
        return this.revisit_fee;
    }

    public final void setRevisit_fee(String revisit_fee) {
        this.revisit_fee = revisit_fee;
    }

    public final String getReport_fee() {
        return this.report_fee;
    }

    public final void setReport_fee(String report_fee) {
        this.report_fee = report_fee;
    }

    public final String getVisiting_day() {
        return this.visiting_day;
    }

    public final void setVisiting_day(String visiting_day) {
        this.visiting_day = visiting_day;
    }

    public final String getVisiting_time() {
        return this.visiting_time;
    }

    public final void setVisiting_time(String visiting_time) {
        this.visiting_time = visiting_time;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getDetails() {
        return this.details;
    }

    public final void setDetails(String details) {
        this.details = details;
    }
}
