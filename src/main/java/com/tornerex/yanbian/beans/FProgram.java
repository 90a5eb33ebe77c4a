/*
 * Serializable, read-only programme record holding an id, title, play address, image and start
 * time, all as strings. With no setters, its values come only from however the object is built.
 */
package com.tornerex.yanbian.beans;

import java.io.Serializable;

/**
 * 节目单或回看节目
 */
public class FProgram implements Serializable {
    private String programmeId;
    private String programmeTitle;
    private String programmeUrl;
    private String programmeImage;
    /**
     * Kept as raw text and not parsed in this class.
     */
    private String startTime;

    public String getProgrammeId() {
        return programmeId;
    }

    public String getProgrammeTitle() {
        return programmeTitle;
    }

    public String getProgrammeUrl() {
        return programmeUrl;
    }

    public String getProgrammeImage() {
        return programmeImage;
    }

    public String getStartTime() {
        return startTime;
    }
}
