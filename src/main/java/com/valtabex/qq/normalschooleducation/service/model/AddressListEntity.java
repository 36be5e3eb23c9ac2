/*
 * A read-only record with getters and no setters, so its private fields can be filled only by
 * reflection, as a JSON converter does.
 */
package com.valtabex.qq.normalschooleducation.service.model;

/**
 * A saved delivery address of the user; defaultStatus 1 marks the default one.
 */
public class AddressListEntity {

    private String city;
    /**
     * A field absent from the parsed data stays at its Java default: null for the strings, and 0
     * for id and defaultStatus.
     */
    private int defaultStatus;
    private String detailAddress;
    private int id;
    private String name;
    private String phoneNumber;
    private String province;
    private String region;

    public String getCity() {
        return city;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }
}
