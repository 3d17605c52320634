/*
 * Plain holder for one web history row, which DbHelper fills from the database and takes when
 * saving. predefined is stored as 1 or 0 and added as epoch milliseconds.
 */
package com.fenribex.download.core;

import java.util.Date;

public class WebHistory {

    private boolean predefined;
    private String title;
    private String url;
    private String thumbWide;
    private String thumbNarrow;
    /**
     * DbHelper needs this to be non-null when saving, because it calls getTime on it.
     */
    private Date added;

    public boolean isPredefined() {
        return predefined;
    }

    public void setPredefined(boolean predefined) {
        this.predefined = predefined;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbWide() {
        return thumbWide;
    }

    public void setThumbWide(String thumbWide) {
        this.thumbWide = thumbWide;
    }

    public String getThumbNarrow() {
        return thumbNarrow;
    }

    public void setThumbNarrow(String thumbNarrow) {
        this.thumbNarrow = thumbNarrow;
    }

    public Date getAdded() {
        return added;
    }

    public void setAdded(Date added) {
        this.added = added;
    }
}
