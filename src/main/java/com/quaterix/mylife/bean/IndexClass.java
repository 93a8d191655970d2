/*
 * Mutable holder for four string fields (lifename, lifeicon, lifecid and lifecateid), each exposed
 * through a plain getter and setter. Nothing is checked or derived, so any field never set reads
 * back as null.
 */
package com.quaterix.mylife.bean;

/***
 * 主页顶部标签类
 *
 */
public class IndexClass {

    private String lifename;
    private String lifeicon;
    private String lifecid;
    private String lifecateid;

    public String getLifename() {
        return lifename;
    }

    public void setLifename(String lifename) {
        this.lifename = lifename;
    }

    public String getLifeicon() {
        return lifeicon;
    }

    public void setLifeicon(String lifeicon) {
        this.lifeicon = lifeicon;
    }

    public String getLifecid() {
        return lifecid;
    }

    public void setLifecid(String lifecid) {
        this.lifecid = lifecid;
    }

    public String getLifecateid() {
        return lifecateid;
    }

    public void setLifecateid(String lifecateid) {
        this.lifecateid = lifecateid;
    }
}
