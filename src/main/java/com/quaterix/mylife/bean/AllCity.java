package com.quaterix.mylife.bean;

/**
 * A city of the city list; the field names are the JSON keys.
 */
public class AllCity {

    private String cityname;
    private String cityid;
    private String cityFirstName;

    public String getCityname() {
        return cityname;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCityFirstName() {
        return cityFirstName;
    }

    /**
     * The only setter: cityname and cityid are never set here, only read.
     */
    public void setCityFirstName(String cityFirstName) {
        this.cityFirstName = cityFirstName;
    }
}
